/*
 * Draws each SocialContent as a row with its background resource, an optional left icon, its name
 * and a text colour; tapping a row hands that item to the listener. mContext comes from the view
 * inflated in onCreateViewHolder, and onBindViewHolder relies on it having been set there first.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.ListDialogInterfaceListener;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a SocialContent and makes a call to the
 * specified {@link ListDialogInterfaceListener}.
 */
public class SocialListRecyclerViewAdapter extends RecyclerView.Adapter<SocialListRecyclerViewAdapter.ViewHolder> {

    private final List<SocialContent> mValues;
    private final ListDialogInterfaceListener mListener;
    /**
     * Stays null until the first onCreateViewHolder call.
     */
    private Context mContext = null;

    public SocialListRecyclerViewAdapter(Context context, List<SocialContent> items, ListDialogInterfaceListener listener) {
        mValues = items;
        mListener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_social_media_row_view, parent, false);
        this.mContext = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // getSocialBackgroundResource returns a resource id that is used as the row background.
        holder.platformLayout.setBackgroundResource(mValues.get(position).getSocialBackgroundResource());
        // -1 means the item has no icon; then the TextView's compound drawables are left as they
        // are.
        if (mValues.get(position).getSocialMediaIcon() != -1) {
            Drawable socialIcon = mContext.getResources().getDrawable(mValues.get(position).getSocialMediaIcon());
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to a 60×60
            // pixel box.
            socialIcon.setBounds(0, 0, 60, 60);
            holder.mNameView.setCompoundDrawables(socialIcon, null, null, null);
        }

        holder.mNameView.setText(mValues.get(position).getSocialMediaName());
        // getTextColor is a color resource id; ContextCompat resolves it to a color value.
        holder.mNameView.setTextColor(ContextCompat.getColor(mContext, mValues.get(position).getTextColor()));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notify the active callbacks interface (the activity, if the
                // fragment is attached to one) that an item has been selected.
                if (null != mListener) {
                    // holder.mItem is read when the click happens, so the listener gets the item
                    // last bound to this holder.
                    mListener.selectItem(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mValues is never null-checked; a null list would throw here.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mNameView;
        public RelativeLayout platformLayout;
        public SocialContent mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // A plain findViewById; it returns null if the layout lacks the id.
            mNameView = (TextView) view.findViewById(R.id.profile_name);
            platformLayout = (RelativeLayout) view.findViewById(R.id.platformLayout);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNameView.getText() + "'";
        }
    }
}
