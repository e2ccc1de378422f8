/*
 * Shows a list of chat users, one row each with booth number, name and village, each text built
 * from a string resource with "N/A" for missing values. Tapping a row builds a ChaterDetails from
 * the bound item, hands it to the AgentRoleListFragmentListener, then sends "Close Dialog" to the
 * list update listener. The list is held by reference and not copied, so changes to it show only
 * after the owner notifies the adapter.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChaterDetails;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.SentTo;
import com.telnorel.haryana.candidate.candidate_records.models.ChatUserBoothInfo;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ChatUserBoothInfo} and makes a call to the
 * specified {@link AgentRoleListFragmentListener}.
 * <p>
 */
public class ChatUserListRecyclerViewAdapter extends RecyclerView.Adapter<ChatUserListRecyclerViewAdapter.ViewHolder> {
    public static final String TAG = ChatUserListRecyclerViewAdapter.class.getSimpleName();
    /**
     * Set by the constructor and used only in getFormattedString to resolve the string resources.
     */
    private Context mContext = null;
    /**
     * Receives the "Close Dialog" message after a row tap; it is reached only inside the mListener
     * null check.
     */
    LocalParentFragmentListUpdateListener mFragmentListUpdateListener;
    private final List<ChatUserBoothInfo> mValues;
    private final AgentRoleListFragmentListener mListener;

    /**
     * items is stored as given; a null list makes getItemCount report zero rows.
     */
    public ChatUserListRecyclerViewAdapter(Context context, List<ChatUserBoothInfo> items, AgentRoleListFragmentListener listener, LocalParentFragmentListUpdateListener mFragmentListUpdateListener1) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mFragmentListUpdateListener= mFragmentListUpdateListener1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_booth_incharge_users_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Keeping the item on the holder lets the click handler read whichever item the recycled
        // holder is bound to at tap time, not one from an earlier bind.
        holder.mItem = mValues.get(position);
        holder.mIdView.setText(getFormattedString(R.string.booth_number_wc, holder.mItem.getBooth()));
        holder.mNameView.setText(getFormattedString(R.string.name_wc, mValues.get(position).getName()));
        holder.mVillageName.setText(getFormattedString(R.string.booth_location_wc, mValues.get(position).getVillage()));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.

                    ChaterDetails chaterDetails = new ChaterDetails();
                    // The sender id comes from the item id, while the recipient id comes from
                    // loginId, turned into a String by concatenation; for example 42 becomes "42".
                    chaterDetails.setMyId(holder.mItem.getId());
                    SentTo sendTo = new SentTo();
                    sendTo.setId(""+holder.mItem.getLoginId());
                    sendTo.setName(holder.mItem.getName());
                    chaterDetails.setSentTo(sendTo);
                    // The listener gets the chat details first, and only then is the host asked to
                    // close its dialog.
                    mListener.onListFragmentInteraction(chaterDetails);
                    mFragmentListUpdateListener.adapterResponse("Close Dialog");
                }
            }
        });
    }
    /**
     * Only value[0] is read; it is trimmed and used as the single format argument of the resource
     * param, so " 12 " is formatted as "12".
     */
    String getFormattedString(int param, String... value ){
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString: "+value[0]);
        }
        String formatvalue;
        // fall back to N/A for missing or blank values
        if (value[0] != null && !value[0].isEmpty()){
            formatvalue = value[0].trim();
        } else {
            formatvalue = "N/A";
        }

        // Whitespace-only input such as "   " passes the check above but trims to "", so this
        // second check also turns it into "N/A".
        if(formatvalue.length() == 0) {
            formatvalue = "N/A";
        }
        String formatedString = mContext.getResources().getString(param, formatvalue);
        if (Constants.isDebug) {
            Log.d(TAG,"getFormattedString formatvalue   : "+ formatedString);
        }
        return formatedString;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position.
        return mValues != null ? mValues.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mNameView;
        public final TextView mVillageName;
        public ChatUserBoothInfo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The three row TextViews are looked up once per inflated row, and each later bind
            // reuses them.
            mIdView = (TextView) view.findViewById(R.id.display_booth_id);
            mNameView = (TextView) view.findViewById(R.id.profile_name);
            mVillageName = (TextView) view.findViewById(R.id.village_name);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNameView.getText() + "'";
        }
    }
}
