/*
 * Shows lead records in a RecyclerView, one row per LeadGenItem. Each row has labelled text lines
 * and a status cell whose text and background colour come from the item's numeric lead status. A
 * holder's views are looked up once when it is created and are filled again on every bind. Tapping
 * a row passes the item's id and the row position to the listener, along with the name of an
 * update screen. The adapter keeps the list it was given, and setUpdatedList refills that same
 * list object in place, so the caller's reference sees the new contents too.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report.LeadGenItem;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link LeadGenItem}
 */
public class LeadGenListViewAdapter
        extends RecyclerView.Adapter<LeadGenListViewAdapter.ViewHolder> {

    /**
     * Receives row taps. It must not be null, because the click handler calls it without a check.
     */
    private final AgentRoleFragmentListener mListener;
    /**
     * The list passed to the constructor, used as is. getItemCount and onBindViewHolder read it
     * directly, and setUpdatedList clears and refills it.
     */
    private final List<LeadGenItem> mValues;
    public static final String TAG = LeadGenListViewAdapter.class.getSimpleName();

    /**
     * Used only to resolve colour and string resources, so it must be set before any row is bound.
     */
    private Context mContext = null;

    public LeadGenListViewAdapter(Context mContext, List<LeadGenItem> mValues, AgentRoleFragmentListener listener) {
        this.mValues = mValues;
        this.mListener = listener;
        this.mContext = mContext;
    }

    @Override
    public LeadGenListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // but leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_lead_gen_item_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LeadGenListViewAdapter.ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        // These defaults remain for any lead status other than 1 to 4, so an unknown code shows
        // "Status: none" on the card colour.
        String status = "none";
        int colorback = R.color.card;

        // For example, status 3 gives the text "Status: Doubt" and the doubt background. A status
        // of 0 or 7 matches no case and keeps the defaults.
        switch(holder.mItem.getLeadStatus()){
            case 1:
                colorback = R.color.status_yes_bg_color;
                status = "Yes";
                break;
            case 2:
                status = "Discuss";
                colorback = R.color.status_discuss_bg_color;
                break;
            case 3:
                status = "Doubt";
                colorback = R.color.status_doubt_bg_color;
                break;
            case 4:
                status = "No";
                colorback = R.color.status_no_bg_color;
                break;
        }

        holder.status.setText("Status: "+status);
        // colorback holds a colour resource id, so it is resolved to an actual colour through the
        // stored context before it is applied.
        holder.status.setBackgroundColor(mContext.getResources().getColor(colorback));

        holder.name.setText("Voter Name: "+holder.mItem.getName());
        holder.mobile.setText("Voter Mobile: "+holder.mItem.getMobile());
        holder.address.setText("Address: "+holder.mItem.getAddress());

        holder.ref_name.setText("Ref Name: "+holder.mItem.getRefName());
        holder.ref_mobile.setText("Ref Mobile: "+holder.mItem.getRefMobile());
        holder.ref_address.setText("Ref Address: "+holder.mItem.getRefAddress());

        holder.booth.setText("Booth: "+ holder.mItem.getBooth());
        holder.village.setText("Village: "+holder.mItem.getVillage());
        // The ward value is shown under the label "Section".
        holder.ward.setText("Section: "+holder.mItem.getWard());

        // A new listener is set on every bind, replacing the one from the holder's previous item.
        // It captures the position as it was at bind time.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both numbers are sent as strings. For example, id 42 at position 3 becomes "42"
                // and "3", along with the target name "LeadGenUpdateFrgmnt".
                mListener.onFragmentInteraction(holder.mItem.getId()+"", position + "", "LeadGenUpdateFrgmnt");
            }
        });

    }



    /**
     * Formats the string resource resid with the first argument, trimmed, or with "N/A" when that
     * argument is null or empty. At least one argument is required, because args[0] is read
     * unconditionally, including in the debug log.
     */
    String getFormattedString(int resid, String... args) {
        if (Constants.isDebug) Log.d(TAG, "getFormattedString: " + args[0]);
        String value = "N/A";
        if (args[0] != null && !args[0].isEmpty()) {
            value = args[0].trim();
        }
        // A value made only of spaces is empty after trimming, so "   " also ends up as "N/A",
        // while " Rohtak " becomes "Rohtak".
        value = value.length() > 0 ? value : "N/A";
        String formatvalue = mContext.getResources().getString(resid, value);
        if (Constants.isDebug) Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Replaces the contents of the list given at construction with the updated list (copied
     * first, as it may be that same list). No change notification is sent here, so the caller
     * must notify the adapter afterwards.
     */
    public void setUpdatedList(List<LeadGenItem> updated_list) {
        List<LeadGenItem> updated = new ArrayList<>(updated_list);
        mValues.clear();
        mValues.addAll(updated);
    }



    /**
     * Holds one row's views, which ButterKnife fills in the constructor through the matching
     * binding class, together with the item most recently bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.ref_name)
        TextView ref_name;
        @BindView(R.id.ref_mobile)
        TextView ref_mobile;
        @BindView(R.id.ref_address)
        TextView ref_address;
        @BindView(R.id.village)
        TextView village;
        @BindView(R.id.booth)
        TextView booth;
        @BindView(R.id.ward)
        TextView ward;

        /**
         * Set in onBindViewHolder and read later by the click handler, so a tap always refers to
         * the item bound last.
         */
        public LeadGenItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            // Adds the row's current name text to the default description, which helps in debug
            // output.
            return super.toString() + " '" + name.getText() + "'";
        }
    }
}
