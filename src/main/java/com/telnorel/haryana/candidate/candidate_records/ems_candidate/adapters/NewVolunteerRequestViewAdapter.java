/*
 * Shows a list of volunteer registration requests in a RecyclerView and lets a user with
 * management rights approve or reject one. Each request becomes a card row whose text comes from
 * getFormattedString. When the list is non-empty, one extra footer row is added that shows either
 * a spinner or a no-more-data message, depending on the isLoading flag. Tapping a row opens an
 * approval dialog, and its choice is sent by postData as an asynchronous Retrofit call. On a
 * successful reply, removeViewAt drops the row and tells the fragment listener when the list
 * becomes empty. The context used for dialogs, toasts and string formatting is captured in
 * onCreateViewHolder, so these paths need a view holder to have been created first.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.ResponsibilitiesItem;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest.RegisteredAgentRequestItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

public class NewVolunteerRequestViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = NewVolunteerRequestViewAdapter.class.getName();
    /**
     * Taken from the parent in onCreateViewHolder; null until the first holder is created.
     */
    protected Context context;
    /**
     * The backing rows, held by reference: removeViewAt removes from the same list object passed
     * to the constructor or to setUpdatedList.
     */
    protected List<RegisteredAgentRequestItem> list;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * When true, the footer row shows an indeterminate progress bar; when false, it shows the
     * no-more-data text.
     */
    private boolean isLoading;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates the footer for any
     * value other than VIEW_TYPE_ITEM.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private final AgentRoleListFragmentListener mListener;
    /**
     * Receives "No Record Found" from removeViewAt once the list is empty.
     */
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;

    public NewVolunteerRequestViewAdapter(List<RegisteredAgentRequestItem> items, AgentRoleListFragmentListener listener, LocalParentFragmentListUpdateListener viewUpdateLister) {
        list = items;
        mListener = listener;
        mFragmentViewUpdateLister = viewUpdateLister;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored in the field because getFormattedString, showInputMessageBox and postData all
        // read it later.
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_register_volunteer_request_unapproved_list_item, parent, false);
            return new NewVolunteerRequestViewAdapter.AgentRegisterInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new NewVolunteerRequestViewAdapter.LoadingViewHolder(view);
        }
    }

    /**
     * Only data[0] is used, and calling with no value throws ArrayIndexOutOfBoundsException. A
     * null or blank value becomes "N/A" before it is inserted into the string resource iD as its
     * format argument. For example, "  Ram " gives "Ram", and "   " trims to "" and so becomes
     * "N/A".
     */
    String getFormattedString(int iD, String... data) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + data[0]);
        String s = data[0];
        if (s != null && !data[0].isEmpty()) {
            s = data[0].trim();
        } else {
            s = "N/A";
        }
        // Catches values that were non-empty but only whitespace, which trim has reduced to an
        // empty string.
        if (s.length() <= 0) {
            s = "N/A";
        }
        // Reads context, so this works only after onCreateViewHolder has run.
        String formatvalue = context.getResources().getString(iD, s);
        if (Constants.isDebug)
            Log.d(TAG,"getFormattedString formatvalue   : " +formatvalue);
        return formatvalue;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug)
            Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof AgentRegisterInfoViewHolder) {
            final RegisteredAgentRequestItem item = list.get(position);
            final AgentRegisterInfoViewHolder infoViewHolder = (AgentRegisterInfoViewHolder) holder;
            infoViewHolder.agentName.setText(getFormattedString(R.string.name_wc, item.getName()));
            infoViewHolder.mFname.setText(getFormattedString(R.string.fname_wc, item.getPatron()));
            infoViewHolder.mVoterId.setText(getFormattedString(R.string.voter_id_wc, item.getVoterId()));
            infoViewHolder.mContactName.setText(getFormattedString(R.string.mobile_number_wc, item.getMobile()));
            infoViewHolder.agent_profile_status.setText(getFormattedString(R.string.status_wc, item.getStatus()));
            // When the request has no user, the literal "N/A" is passed in and comes out of
            // getFormattedString unchanged.
            infoViewHolder.userBy.setText(getFormattedString(R.string.name_wc, (item.getUser() != null) ? item.getUser().getName() : "N/A"));
            infoViewHolder.userByVillage.setText(getFormattedString(R.string.village_name_wc, (item.getUser() != null) ? item.getUser().getVillName() : "N/A"));
            infoViewHolder.userByBooth.setText(getFormattedString(R.string.booth_number_wc, (item.getUser() != null) ? item.getUser().getBooth() : "N/A"));
            infoViewHolder.userByMobile.setText(getFormattedString(R.string.mobile_number_wc, (item.getUser() != null) ? item.getUser().getMobile() : "N/A"));
            // Responsibility names are joined with a comma and no space, e.g. "Booth,Polling". With
            // no responsibilities the text shows "N/A".
            if ((item.getResponsibilities() != null) && (!item.getResponsibilities().isEmpty())) {
                StringBuffer sb = new StringBuffer();
                for (ResponsibilitiesItem roles : item.getResponsibilities()) {
                    if (sb.length() != 0)
                        sb.append(",");
                    sb.append(roles.getName());
                }
                infoViewHolder.responsibility.setText(getFormattedString(R.string.role_wc, sb.toString()));
            } else {
                // getFormattedString turns this empty string into "N/A".
                infoViewHolder.responsibility.setText(getFormattedString(R.string.role_wc, ""));
            }
            infoViewHolder.mDob.setText(getFormattedString(R.string.dob_wc, item.getDob()));
            // The photo value is appended to a fixed base URL. The launcher icon shows while the
            // image loads and stays if the load fails.
            Picasso.get().load(Constants.BASE_URL_SW_INCHARGE_PIC + item.getPhoto()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(infoViewHolder.imageUrl);
            // The listener captures this bind-time position, which showInputMessageBox later hands
            // to postData and removeViewAt.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login type 3 takes the first branch. Otherwise only users with management
                    // rights get the approval dialog. Rows with id 0 are ignored in both cases.
                    if (SessionStorage.getInstance().getLastLoginType() == 3) {
                        if ((item != null) && (item.getId() != 0))
                            showRoleUpdater(item.getId(), position);
                    } else if (AppProvider.getInstance().isManagementRights()) {
                        if ((item != null) && (item.getId() != 0))
                            showInputMessageBox(item.getId(), position);
                    }
                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            NewVolunteerRequestViewAdapter.LoadingViewHolder loadingViewHolder = (NewVolunteerRequestViewAdapter.LoadingViewHolder) holder;
            // The footer reflects isLoading at bind time. setLoaded does not notify the
            // RecyclerView, so a change appears only when this row is next bound.
            if (!isLoading) {
                loadingViewHolder.no_more_data.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                loadingViewHolder.progressBar.setIndeterminate(true);
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.no_more_data.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        int count = list.size();
        // With count items, positions 0 to count-1 are rows and position count is the footer. For
        // example, 3 requests give rows at positions 0–2 and the footer at 3. An empty list has no
        // footer.
        boolean isLastItem = (position == count && count > 0);
        Log.d(TAG, "getItemViewType: " + position + "  count " + count);
        Log.d(TAG, "getItemViewType: " + isLastItem);
        return isLastItem ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, except when the list is empty, in which case nothing is
        // shown.
        return list.isEmpty() ? 0 : list.size() + 1;
    }

    /**
     * Despite its name, true turns the footer spinner on and false shows the no-more-data text.
     */
    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Swaps the reference without notifying the RecyclerView, so any refresh has to come from the
     * caller.
     */
    public void setUpdatedList(List<RegisteredAgentRequestItem> updatedList) {
        this.list = updatedList;
    }

    private CharSequence getDisplayText(String text) {
        return text == null ? "" : text;
    }

    private void showRoleUpdater(int itemId, int position) {
    }

    /**
     * Holds the dialog most recently built by showInputMessageBox so its button listeners can
     * dismiss it; opening another dialog overwrites it.
     */
    AlertDialog mApprovalDialog = null;

    private void showInputMessageBox(int id, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View confirmationView = inflater.inflate(R.layout.dialog_confirm_approval_request, null);
        AppCompatButton buttonConfirm = (AppCompatButton) confirmationView.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel = (ImageButton) confirmationView.findViewById(R.id.buttonCancel);
        TextInputEditText editTextRemarks = (TextInputEditText) confirmationView.findViewById(R.id.remarks);
        Spinner type_choosen_approval = (Spinner) confirmationView.findViewById(R.id.type_choosen_approval);
        TextView wrong_input = confirmationView.findViewById(R.id.wrong_input);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Index 0 is a prompt, 1 means approve and 2 means reject; the confirm handler checks
        // these indexes.
        String[] data = new String[]{"Choose Option", "Approved", "Rejected"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context
                , android.R.layout.simple_spinner_dropdown_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type_choosen_approval.setAdapter(adapter);
        builder.setView(confirmationView);
        mApprovalDialog = builder.create();
        mApprovalDialog.show();
        // A tap outside the dialog does not close it, so the choice is ended through the confirm
        // or cancel button.
        mApprovalDialog.setCanceledOnTouchOutside(false);
        // Handle the confirm button click
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarks = editTextRemarks.getText().toString().trim();
                int selectedItemPosition = type_choosen_approval.getSelectedItemPosition();
                // Rejection needs non-empty remarks, approval accepts empty remarks, and leaving
                // the prompt selected shows an error instead of sending.
                if (selectedItemPosition == 2) {
                    if (!remarks.isEmpty()) {
                        // The selected label is passed as text, and postData turns it into a 1 or
                        // 0 flag.
                        String approval = type_choosen_approval.getSelectedItem().toString();
                        postData(remarks, approval, id, position);
                        mApprovalDialog.dismiss();
                    } else {
                        wrong_input.setText("Please provide reason of rejection");
                        wrong_input.setVisibility(View.VISIBLE);
                    }
                } else if (selectedItemPosition == 1) {
                    String approval = type_choosen_approval.getSelectedItem().toString();
                    postData(remarks, approval, id, position);
                    mApprovalDialog.dismiss();
                } else {
                    wrong_input.setText("Please choose type");
                    wrong_input.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApprovalDialog.dismiss();
            }
        });
        mApprovalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mApprovalDialog.dismiss();
            }
        });
    }


    public void removeViewAt(int position) {
        // A position at or past the end of the list removes nothing.
        if ((list != null) && (!list.isEmpty()) && (position < list.size())) {
            list.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one shift down by one, so they are rebound and their click
            // listeners capture their new positions.
            notifyItemRangeChanged(position, list.size());
        }
        // Runs even when nothing was removed, so calling this on an already empty list also
        // reports "No Record Found".
        if ((list != null) && (list.isEmpty())) {
            mFragmentViewUpdateLister.adapterResponse("No Record Found");
        }
    }

    /**
     * Shows a progress dialog, sends the decision for request id and, on a successful reply,
     * removes the row at fposition.
     */
    public void postData(String remarks, String approval, int id, int fposition) {
        ProgressDialog mProgress = new ProgressDialog(context);
        mProgress.setMessage("Updating Approval status");
        mProgress.show();
        boolean approvedStatus = false;
        // Only "Approved", in any letter case, sends 1; every other label, including "Rejected",
        // sends 0.
        if ("Approved".equalsIgnoreCase(approval))
            approvedStatus = true;
        retrofit2.Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().updateApprovaleVolunteerRequst(id, remarks, (approvedStatus) ? 1 : 0);
        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, so they can show toasts and change the list directly.
        call.enqueue(new retrofit2.Callback<UpdateResponse>() {
            @Override
            public void onResponse(retrofit2.Call<UpdateResponse> call, retrofit2.Response<UpdateResponse> response) {
                mProgress.dismiss();
                if (response.isSuccessful()) {
                    try {
                        UpdateResponse body = response.body();
                        // The server's message is shown before the row is removed.
                        Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                        removeViewAt(fposition);
                    } catch (Exception e) {
                    }

                } else {
                    try {
                        // On an error status, the error body is parsed as the same UpdateResponse
                        // JSON, and only its error message is shown.
                        UpdateResponse errorbody = new Gson().fromJson(response.errorBody().charStream(), UpdateResponse.class);
                        if ((errorbody != null) && (errorbody.getErrorMsg() != null)) {
                            Toast.makeText(context, errorbody.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        if (Constants.isDebug)
                            Log.e(TAG, "onResponse: " + ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UpdateResponse> call, Throwable e) {
                // A network failure only closes the progress dialog, and the row stays in the
                // list.
                mProgress.dismiss();
            }
        });
    }

    /**
     * Row holder whose fields are filled by ButterKnife through the generated binding class, which
     * assigns these package-visible fields directly.
     */
    public class AgentRegisterInfoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.agentThumb)
        ImageView imageUrl;

        @BindView(R.id.agent_profile_name)
        TextView agentName;

        @BindView(R.id.agent_profile_fname)
        TextView mFname;

        @BindView(R.id.voter_id)
        TextView mVoterId;

        @BindView(R.id.dob)
        TextView mDob;

        /**
         * Bound to the mobile number view and set from the request's mobile value.
         */
        @BindView(R.id.mobile_number)
        TextView mContactName;

        @BindView(R.id.responsibility)
        TextView responsibility;

        /**
         * This field and the three after it describe the request's user, or show "N/A" when there
         * is none.
         */
        @BindView(R.id.user_by)
        TextView userBy;

        @BindView(R.id.user_by_village)
        TextView userByVillage;

        @BindView(R.id.user_by_booth)
        TextView userByBooth;

        @BindView(R.id.user_by_mobile)
        TextView userByMobile;


        @BindView(R.id.agent_profile_status)
        TextView agent_profile_status;



        public AgentRegisterInfoViewHolder(final View itemView) {
            super(itemView);
            mView = itemView;
            // Fills every @BindView field from itemView; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }


        @Override
        public String toString() {
            // Appends the bound name text, so it relies on agentName having been bound.
            return super.toString() + " '" + agentName.getText() + "'";
        }

    }


    /**
     * Footer holder; its two views are looked up directly by ID rather than through ButterKnife.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;


        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_data = (AppCompatTextView) view.findViewById(R.id.no_more_info);
        }
    }
}
