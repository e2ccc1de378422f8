/*
 * Shows employee contact cards in a RecyclerView and lets the user act on them. Each row shows
 * name, village, patron, address, date of birth and department. When a usable mobile number
 * exists, it also offers call, SMS and WhatsApp actions. A long press opens a dialog to pick a
 * party and enter remarks. Confirming copies both onto the EmployeeItem and sends it to the server
 * through Retrofit, which reports its message in a toast. The formatting helper, the dialog and
 * the progress dialog all use the Context taken from the most recently created row view, so they
 * need onCreateViewHolder to have run.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.EmployeeItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PartiesItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeInfoContactRecyclerViewAdapter extends RecyclerView.Adapter<EmployeeInfoContactRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "MobileInfoAdapter";
    /**
     * Set in onCreateViewHolder from the inflated row's context; stays null until the first row
     * view is created.
     */
    Context context;
    /**
     * Holds the dialog from the latest long press. Each postInfo call replaces it, and the dialog
     * buttons dismiss whatever this field holds when they are clicked.
     */
    AlertDialog mApprovalDialog = null;
    AgentRoleListFragmentListener mListener;
    private final List<EmployeeItem> mValues;

    public EmployeeInfoContactRecyclerViewAdapter(List<EmployeeItem> items, AgentRoleListFragmentListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public EmployeeInfoContactRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contact_info_display_list_item, parent, false);
        context = view.getContext();
        return new EmployeeInfoContactRecyclerViewAdapter.ViewHolder(view);
    }

    /**
     * Fills a string resource template with the first argument only. A null or empty value becomes
     * "N/A"; any other value is trimmed, so " abc " fills in as "abc". At least one argument and a
     * set context are required.
     */
    String getFormattedString(int templetes, String... arguments){
        if(Constants.isDebug) Log.d(TAG, "getFormattedString: " + arguments[0]);
        String value = arguments[0] == null || arguments[0].isEmpty() ? "N/A" : arguments[0].trim() ;
        // A value made only of spaces passes the first check but trims to empty, so this second
        // check also turns it into "N/A".
        value = value.length() > 0 ?  value : "N/A";
        String formatvalue = context.getResources().getString(templetes, value);
        if(Constants.isDebug)Log.d(TAG, "getFormattedString formatvalue   : "  + formatvalue);
        return  formatvalue;
    }

    @Override
    public void onBindViewHolder(final EmployeeInfoContactRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.booth.setText(holder.mItem.getVillage());
        holder.name.setText(holder.mItem.getName());
        // getPatron must not return null here. An empty patron hides the line, so a reused row
        // does not keep showing an earlier item's patron.
        if(!holder.mItem.getPatron().isEmpty()) {
            holder.patron.setText(holder.mItem.getPatron());
            holder.patron.setVisibility(View.VISIBLE);
        } else {
            holder.patron.setVisibility(View.GONE);
        }

        holder.address.setText(holder.mItem.getAddress());
        holder.dob.setText(holder.mItem.getDob());
        holder.role.setText(holder.mItem.getDepartmentName());
        // Contact actions appear only for a number of at least ten characters. For example,
        // "12345" hides the number, SMS and WhatsApp views.
        if(holder.mItem.getMobile() != null && holder.mItem.getMobile().length() >= 10) {
            holder.mobile.setText(holder.mItem.getMobile());
            holder.mobile.setVisibility(View.VISIBLE);
            holder.sms.setVisibility(View.VISIBLE);
            holder.whatsappLink.setVisibility(View.VISIBLE);

            holder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In debug mode the listener receives "makecall" followed by a fixed digit
                    // string. Otherwise the prefix is joined directly to the stored number, with
                    // no separator.
                    if(Constants.isDebug) {
                        mListener.sendMessage("makecall0000000000");
                    } else {
                        mListener.sendMessage("makecall" + holder.mItem.getMobile());
                    }
                }
            });

            holder.whatsappLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The message is the employee's name followed directly by the session's share
                    // template, with nothing in between; the SMS action below builds the same
                    // text.
                    GooglePlayStoreOpener.getInstance().openWhatsAppSocialMessage(view.getContext(),
                            holder.mItem.getMobile(),
                            "" + holder.mItem.getName() + SessionStorage.getInstance().getShareMessageTempletes());
                }
            });

            holder.sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GooglePlayStoreOpener.getInstance().openSMSMessage(view.getContext(),
                            holder.mItem.getMobile(),
                            "" + holder.mItem.getName() + SessionStorage.getInstance().getShareMessageTempletes());
                }
            });

        } else {
            // Hiding all three matters because holders are reused. Their earlier click listeners
            // stay attached, but the views are gone.
            holder.mobile.setVisibility(View.GONE);
            holder.sms.setVisibility(View.GONE);
            holder.whatsappLink.setVisibility(View.GONE);
        }

        // Returning false leaves the long press unconsumed. The dialog opens only when a listener
        // was given, although postInfo itself does not use the listener.
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mListener != null) {
                    postInfo(holder.mItem);
                }
                return false;
            }
        });
    }

    /**
     * Builds and shows the party-and-remarks dialog for one item. The spinner lists the parties
     * from AppProvider's basic info, and selecting position 0 is rejected with "Please Choose
     * Party". Confirm checks the party first and then the remarks, showing one message at a time
     * in wrong_input. Only when both pass does it write remarks and party id onto the item, start
     * postData and close the dialog.
     */
    private void postInfo(EmployeeItem item) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_post_remarks,null);
        AppCompatButton buttonConfirm = (AppCompatButton) mView.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel =  (ImageButton) mView.findViewById(R.id.buttonCancel);
        TextInputEditText editTextRemarks = (TextInputEditText) mView.findViewById(R.id.remarks);
        Spinner typeChoosenApproval = (Spinner) mView.findViewById(R.id.type_choosen_approval);
        TextView wrongInput = (TextView) mView.findViewById(R.id.wrong_input);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        List<PartiesItem> partiesItems = AppProvider.getInstance().getBasicInfo().getParties();

        ArrayAdapter<PartiesItem> adapter = new ArrayAdapter<PartiesItem>(context, android.R.layout.simple_spinner_dropdown_item,
                partiesItems);
                adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                typeChoosenApproval.setAdapter(adapter);

        builder.setView(mView);
        mApprovalDialog = builder.create();
        mApprovalDialog.show();
        // Touching outside does not close the dialog; the cancel button, a valid confirm or the
        // back key do.
        mApprovalDialog.setCanceledOnTouchOutside(false);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remarks are trimmed first, so input made only of spaces counts as empty and is
                // rejected.
                String remarks = editTextRemarks.getText().toString().trim();
                int approvalTypeID = typeChoosenApproval.getSelectedItemPosition();

                PartiesItem choosenApproval = (PartiesItem) typeChoosenApproval.getSelectedItem();
                if(approvalTypeID == 0){
                    wrongInput.setText("Please Choose Party");
                    wrongInput.setVisibility(View.VISIBLE);
                } else if(remarks.isEmpty()){
                    wrongInput.setText("Please provide remarks");
                    wrongInput.setVisibility(View.VISIBLE);
                } else {
                    // This changes the adapter's own EmployeeItem before the request runs, so the
                    // new remarks and party stay on the item even if the request fails.
                    item.setRemarks(remarks);
                    item.setPartyId(choosenApproval.getId());
                    postData(item);
                    mApprovalDialog.dismiss();
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mApprovalDialog.dismiss();
            }
        });

        mApprovalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mApprovalDialog.dismiss();
            }
        });
    }

    /**
     * Shows a progress dialog, then sends the item to updateEmployeeInfo keyed by its id. Retrofit
     * runs the call in the background and calls back on the main thread, where every outcome first
     * dismisses the progress dialog.
     */
    public void postData(EmployeeItem item){
        final ProgressDialog progressBar = new ProgressDialog(context);
        progressBar.setMessage("Updating status Info");
        progressBar.show();
        RetroFitClientAccessor.getSWTokenClient().updateEmployeeInfo(item.getId(), item).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                progressBar.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // Any exception here, such as from a null body, is caught and ignored, so
                        // no toast appears.
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {}
                } else {
                    try {
                        // For an unsuccessful reply the error body is parsed as JSON into
                        // UpdateResponse. A toast appears only when it carries an error message,
                        // and parse errors are logged only in debug mode.
                        UpdateResponse resultResponse = new Gson().fromJson(response.errorBody().charStream(), UpdateResponse.class);
                        if (resultResponse != null && resultResponse.getErrorMsg() != null){
                            Toast.makeText(context, resultResponse.getErrorMsg(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {if(Constants.isDebug) Log.e(TAG, "onResponse: "+e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A network or conversion failure only closes the progress dialog; the user sees
                // no message.
                progressBar.dismiss();
            }
        });
    }
        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Holds the row's bound views plus the item last bound to it, which every listener set in
         * onBindViewHolder reads.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            @BindView(R.id.name) TextView name;
            @BindView(R.id.booth) TextView booth;
            @BindView(R.id.address) TextView address;
            @BindView(R.id.role) TextView role;
            @BindView(R.id.mobile) TextView mobile;
            @BindView(R.id.dob) TextView dob;
            @BindView(R.id.sms) TextView sms;
            @BindView(R.id.patron) TextView patron;
            @BindView(R.id.whatsapp_link) TextView whatsappLink;

            public EmployeeItem mItem;
            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                mView = view;
            }

            @Override
            public String toString() {
                return super.toString() + " '" + name.getText() + "'";
            }
        }
}
