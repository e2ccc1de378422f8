/*
 * Shows a list of voter contact rows in a RecyclerView, one PersonalInfoItem per row, with call,
 * SMS and WhatsApp actions. onCreateViewHolder inflates the row layout and stores its Context,
 * then onBindViewHolder copies the item's fields into the holder's TextViews. Those views come
 * from ButterKnife binding in the ViewHolder constructor. Call taps are passed to the fragment
 * listener as a "makecall" message, while SMS and WhatsApp taps go straight to
 * GooglePlayStoreOpener with the item's name followed by the session's share message text. The
 * list passed to the constructor is used as the data source without copying.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.PersonalInfoItem;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import telnorel.inc.mofar.R;

public class MobileContactRecyclerViewAdapter extends RecyclerView.Adapter<MobileContactRecyclerViewAdapter.ViewHolder> {

    private final List<PersonalInfoItem> mValues;
    AgentRoleListFragmentListener mListener;
    /**
     * Set from the row view when a holder is created, so it is null until the first
     * onCreateViewHolder call.
     */
    Context context;
    private static final String TAG = "MobileInfoAdapter";


    public MobileContactRecyclerViewAdapter(List<PersonalInfoItem> items,
                                            AgentRoleListFragmentListener listener) {
        mValues = items;
        mListener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_info_display_list_item, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    /**
     * Formats a string resource with the first vararg, or "N/A" when it is null, empty or only
     * whitespace; for example "  " trims to "" and becomes "N/A". It needs context, so it works
     * only after a holder has been created.
     */
    String getFormattedString(int resid, String... value) {
        String formatvalue =null;
        String neww="N/A";

       if(Constants.isDebug) Log.d(TAG, "getFormattedString: "+value[0]);

        if(value[0]!=null && !value[0].isEmpty())
            neww=value[0].trim();

        // Catches the whitespace case: the check above passes "  ", but trimming leaves length 0.
        if(neww.length()<=0)neww="N/A";

       formatvalue  = context.getResources().getString(resid, neww);
       if(Constants.isDebug) Log.d(TAG, "getFormattedString formatvalue   : "+formatvalue);

        return formatvalue;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is kept on the holder so the click listeners read the currently bound item when
        // tapped.
        holder.mItem = mValues.get(position);

        holder.booth.setText(holder.mItem.getVillage());
        holder.name.setText(holder.mItem.getName());
        // getPatron must not return null here, since isEmpty is called on it directly.
        if(!holder.mItem.getPatron().isEmpty()) {
            holder.patron.setText(holder.mItem.getPatron());
            holder.patron.setVisibility(View.VISIBLE);
        }else{
            // Visibility is set in both branches because holders are recycled and may carry
            // VISIBLE or GONE from an earlier row.
            holder.patron.setVisibility(View.GONE);
        }
        holder.address.setText(holder.mItem.getAddress());
        holder.dob.setText(holder.mItem.getDob());
        // Concatenating with "" turns the role value into a String before it is set as text.
        holder.role.setText(""+holder.mItem.getRole());

        // A number shorter than 10 characters, such as a 9-character string, hides the number and
        // both message actions together.
        if(holder.mItem.getMobile() ==null || holder.mItem.getMobile().length()<10  ) {
            holder.mobile.setVisibility(View.GONE);
            holder.sms.setVisibility(View.GONE);
            holder.whatsappLink.setVisibility(View.GONE);

        } else {
            holder.mobile.setText(holder.mItem.getMobile());
            holder.mobile.setVisibility(View.VISIBLE);
            holder.sms.setVisibility(View.VISIBLE);
            holder.whatsappLink.setVisibility(View.VISIBLE);

            holder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Debug builds call a fixed test number instead of the voter
                    if(Constants.isDebug) mListener.sendMessage("makecall" +"5550100000");
                    else mListener.sendMessage("makecall" + holder.mItem.getMobile());
                }
            });

            // The message text is the item's name with the share message appended directly, with
            // no separator added.
            holder.whatsappLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GooglePlayStoreOpener.getInstance().openWhatsAppSocialMessage(view.getContext(), holder.mItem.getMobile(), holder.mItem.getName() + SessionStorage.getInstance().getShareMessageTempletes());

                }
            });

            holder.sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GooglePlayStoreOpener.getInstance().openSMSMessage(view.getContext(), holder.mItem.getMobile(), holder.mItem.getName() + SessionStorage.getInstance().getShareMessageTempletes());

                }
            });
        }





        // Tapping the whole row is given a listener that does nothing; the assignment below
        // replaces this one with the same behaviour.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item clicks are not handled
            }
        });
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item clicks are not handled
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds one row's views; non-static so it belongs to an adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.dob) TextView dob;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.patron) TextView patron;
        @BindView(R.id.booth) TextView booth;
        @BindView(R.id.address) TextView address;
        @BindView(R.id.role) TextView role;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.sms)
        TextView sms;
        @BindView(R.id.whatsapp_link)
        TextView whatsappLink;

        public PersonalInfoItem mItem;

        public ViewHolder(View view) {
            super(view);
            // Binds before mView is assigned; the generated binding fills every annotated field
            // from this view.
            ButterKnife.bind(this, view);
            mView = view;
        }

        @Override
        public String toString() {
            // Appends the shown name text to aid logging of a holder.
            return super.toString() + " '" + name.getText() + "'";
        }
    }

}
