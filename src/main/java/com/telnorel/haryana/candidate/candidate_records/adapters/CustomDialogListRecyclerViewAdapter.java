/*
 * Lists social media accounts, each row showing the platform name and a "screen name( platform)"
 * line, both tinted with the item's colour resource. A tap passes the bound SocialContent to
 * selectItem on the ListDialogInterfaceListener. The holder's row views are filled through
 * annotated bindings when it is built.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.ListDialogInterfaceListener;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link SocialContent} and makes a call to the
 * specified {@link ListDialogInterfaceListener}.
 * <p>
 */
public class CustomDialogListRecyclerViewAdapter extends RecyclerView.Adapter<CustomDialogListRecyclerViewAdapter.ViewHolder> {

  /**
   * Starts as the constructor context and is replaced with the inflated row's context on each
   * onCreateViewHolder; it is used to resolve the colour resources.
   */
  private Context mContext = null;

  private final List<SocialContent> mValues;
  private final ListDialogInterfaceListener mListener;

  public CustomDialogListRecyclerViewAdapter(Context context, List<SocialContent> items, ListDialogInterfaceListener listener) {
    mValues = items;
    mListener = listener;
    mContext = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_custom_dialog_row_view, parent, false);
    mContext = view.getContext();
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    // Kept on the holder so a tap reports the item currently bound, since holders are reused
    // across positions.
    holder.mItem = mValues.get(position);
    holder.mNameView.setText(mValues.get(position).getSocialMediaName());
    // getTextColor is passed to ContextCompat.getColor as a colour resource id, which is resolved
    // into a colour value through mContext.
    holder.mNameView.setTextColor(ContextCompat.getColor(mContext, mValues.get(position).getTextColor()));
    // For example, screen name "alpha" on platform "beta" shows as "alpha( beta)".
    holder.mNameView_info.setText(mValues.get(position).getScreenName()+"( "+mValues.get(position).getSocialMediaName()+")");
    holder.mNameView_info.setTextColor(ContextCompat.getColor(mContext, mValues.get(position).getTextColor()));
    holder.mView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (null != mListener) {
          // Notify the active callbacks interface (the activity, if the
          // fragment is attached to one) that an item has been selected.

          mListener.selectItem(holder.mItem);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // The list must not be null, since size() is called on it directly.
    return mValues.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public final View mView;
    @BindView(R.id.platformLayout)
    RelativeLayout platformLayout;
    @BindView(R.id.profile_name)
    TextView mNameView;
    @BindView(R.id.profile_name_info)
    TextView mNameView_info;
    public SocialContent mItem;

    public ViewHolder(View view) {
      super(view);
      mView = view;
      // Fills the three @BindView fields from this row's view; they stay null until this call.
      ButterKnife.bind(this,view);
    }

    @Override
    public String toString() {
      return super.toString() + " '" + mNameView.getText() + "'";
    }
  }
}
