/*
 * Shows a scrolling list of voters, one row per VoterBasicInfoItem, with name, patron, village,
 * voter id, birth date, serial and house numbers. RecyclerView calls onCreateViewHolder to inflate
 * a row and bind its TextViews, then onBindViewHolder to fill that row for a position. A row whose
 * mobile number has at least ten characters also shows the number and its SMS and WhatsApp
 * controls. Tapping the number sends a "makecall" message to the listener, and tapping SMS or
 * WhatsApp opens a message to that number. The context saved at inflation is the one
 * getFormattedString reads resources from.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link VoterBasicInfoItem}.
 */
public class UpcomingBirthdayRecyclerViewAdapter extends RecyclerView.Adapter<UpcomingBirthdayRecyclerViewAdapter.ViewHolder> {

    /**
     * Read by position in onBindViewHolder and by size in getItemCount; the caller's list object
     * is kept as is, not copied.
     */
    private final List<VoterBasicInfoItem> mValues;
    AgentRoleListFragmentListener mListener;
    Context context;
    private static final String TAG = "UpcomingBirthdayAdapter";

    public UpcomingBirthdayRecyclerViewAdapter(List<VoterBasicInfoItem> items, AgentRoleListFragmentListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upcomming_birthday_list_item, parent, false);
        // Saved for getFormattedString, which needs resources, so that method can be used only
        // after at least one row has been inflated.
        context = view.getContext();
        return new ViewHolder(view);
    }
    /**
     * Formats the string resource stringID with only the first argument, trimmed; a null, empty or
     * whitespace-only first argument becomes "N/A". For example, "  12 " gives "12", while "   "
     * trims to empty and falls back to "N/A". At least one argument must be passed, because
     * args[0] is read by the debug log before any check.
     */
    String getFormattedString(int stringID, String... args) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: "+args[0]);
        String value= "N/A";
        if (args[0] != null && !args[0].isEmpty())
        {
            value= args[0].trim();

        }
        // Catches arguments that were non-empty but only whitespace, which the trim above reduced
        // to an empty string.
        if (value.length() <= 0)
        {
            value = "N/A";
        }
        String formatvalue = context.getResources().getString(stringID, value);
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue  "+" : " + formatvalue);

        return formatvalue;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click handlers read holder.mItem when clicked, so they always act on whichever item
        // the holder shows at that moment.
        holder.mItem = mValues.get(position);
        holder.booth.setText(holder.mItem.getVillage());
        holder.name.setText(holder.mItem.getName());
        holder.patron.setText(holder.mItem.getPatron());
        holder.voterId.setText(holder.mItem.getVoterId());
        holder.dob.setText(holder.mItem.getDob());
        // Appending an empty string turns the serial number into text; if getSrNo returns an int,
        // passing it bare would pick setText's resource-id overload.
        holder.srNo.setText(holder.mItem.getSrNo()+"");
        // A number counts as usable only if it is non-null and at least ten characters long;
        // "98765" hides the call, SMS and WhatsApp controls, while any ten-character value shows
        // them.
        if (holder.mItem.getMobileNo() !=null&&
                holder.mItem.getMobileNo().length() >= 10) {
            holder.mobile.setText(holder.mItem.getMobileNo());
            holder.mobile.setVisibility(View.VISIBLE);
            holder.sms.setVisibility(View.VISIBLE);
            holder.whatsappLink.setVisibility(View.VISIBLE);

            holder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message is "makecall" followed directly by the number with no separator;
                    // in debug builds a fixed number replaces the voter's.
                    if (Constants.isDebug)
                        mListener. sendMessage("makecall" +
                                "5550000000");
                    else
                    mListener.sendMessage("makecall" +
                            holder.mItem.getMobileNo());
                }
            });
            holder.whatsappLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is the getNameHi value with the session's share template appended
                    // directly, without a space; the SMS handler below builds the same text.
                    GooglePlayStoreOpener.getInstance().openWhatsAppSocialMessage(v.getContext(), holder.mItem.getMobileNo(),
                            (holder.mItem.getNameHi() + SessionStorage.getInstance().getShareMessageTempletes()));
                }
            });
            holder.sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GooglePlayStoreOpener.getInstance().openSMSMessage(v.getContext(), holder.mItem.getMobileNo(),
                            (holder.mItem.getNameHi() + SessionStorage.getInstance().getShareMessageTempletes()));
                }
            });

        }
        else
        {
            holder.mobile.setVisibility(View.GONE);
            holder.sms.setVisibility(View.GONE);
            holder.whatsappLink.setVisibility(View.GONE);
        }

        holder. houseNo.setText(holder.mItem.getHouseNo());
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                }
            }
        });
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Row holder whose TextView fields are filled by ButterKnife in the constructor; mItem is set
     * on each bind and read by the click handlers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.dob)
        TextView dob;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.patron)
        TextView patron;
        @BindView(R.id.booth)
        TextView booth;
        @BindView(R.id.voter_id)
        TextView voterId;
        @BindView(R.id.sr_no)
        TextView srNo;
        @BindView(R.id.house_no)
        TextView houseNo;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.sms)
        TextView sms;
        @BindView(R.id.whatsapp_link)
        TextView whatsappLink;
        public VoterBasicInfoItem mItem;

        public ViewHolder(View view) {
            super(view);
            // After this call all ten TextViews are non-null, because the binding throws if any of
            // them is missing from the layout.
            ButterKnife.bind(this, view);
            mView = view;
        }

        @Override
        public String toString() {
            // Adds the row's name text to the default description, so a logged holder can be
            // identified by its voter.
            return super.toString() + " '" + name.getText() + "'";
        }
    }
}
