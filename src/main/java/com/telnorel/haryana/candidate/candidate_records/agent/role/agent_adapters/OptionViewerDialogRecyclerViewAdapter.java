/*
 * Lists social media options in a dialog. Each row is styled from its SocialContent entry with a
 * background, an optional icon, a label and a text colour. Tapping a row passes that row's item to
 * the ListDialogInterfaceListener. The item list and listener are fixed at construction.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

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

public class OptionViewerDialogRecyclerViewAdapter extends RecyclerView.Adapter<OptionViewerDialogRecyclerViewAdapter.ViewHolder> {
    private final List<SocialContent> mValues;
    private final ListDialogInterfaceListener mListener;
    /**
     * Used to load icon drawables and resolve text colours, so it must not be null when rows are
     * bound.
     */
    private Context mContext = null;

    public OptionViewerDialogRecyclerViewAdapter(Context context, List<SocialContent> items, ListDialogInterfaceListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_social_media_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.platformLayout.setBackgroundResource(mValues.get(position).getSocialBackgroundResource());

        // An icon value of -1 means no icon is set on this row.
        if (mValues.get(position).getSocialMediaIcon() != -1) {
            Drawable drawable = mContext.getResources().getDrawable(mValues.get(position).getSocialMediaIcon());
            // setCompoundDrawables draws using the drawable's own bounds, so without this 60 by 60
            // pixel box the icon would not be sized.
            drawable.setBounds(0, 0, 60, 60);
            holder.mNameView.setCompoundDrawables(drawable, null, null, null);
        }

        holder.mNameView.setText(mValues.get(position).getSocialMediaName());
        // getTextColor is read as a colour resource id and resolved through ContextCompat, not as
        // a colour value.
        holder.mNameView.setTextColor(ContextCompat.getColor(mContext, mValues.get(position).getTextColor()));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // holder.mItem is read at click time, so a recycled holder reports the item
                    // bound to it most recently.
                    mListener.selectItem(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mValues is used directly, so a null list given to the constructor throws here.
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
            mNameView = (TextView) view.findViewById(R.id.profile_name);
            platformLayout = (RelativeLayout) view.findViewById(R.id.platformLayout);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNameView.getText() + "'";
        }
    }
}
