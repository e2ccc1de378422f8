/*
 * Lists pending agent registration requests, followed by one footer row that shows either a
 * spinner or a "no more data" label. Each request row formats its fields through string resources,
 * with "N/A" for blank values. It shows the registering user's details when there is one, and
 * booth and village details otherwise. Tapping a row with management rights opens a dialog to
 * approve or reject the request. Confirming it posts the decision with Retrofit, and on success
 * the row is removed and the fragment listener is told when the list becomes empty. The context
 * field is captured in onCreateViewHolder, so the formatting, dialog and network code assume a
 * holder has already been created.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest.RegisteredAgentRequestItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAgentRequestViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private final String TAG = NewAgentRequestViewAdapter.class.getName();
    /**
     * This is the same list object the caller passed in. removeViewAt removes entries from it
     * directly.
     */
    protected List<RegisteredAgentRequestItem> list;
    private final AgentRoleListFragmentListener mListener;
    /**
     * Null until the first onCreateViewHolder call; later calls replace it with the parent's
     * context.
     */
    protected Context context;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Read only when the footer is bound: true shows the spinner and false shows the "no more
     * data" label.
     */
    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;


    public NewAgentRequestViewAdapter(List<RegisteredAgentRequestItem> list, AgentRoleListFragmentListener listener, LocalParentFragmentListUpdateListener fragmentViewUpdateLister) {
        this.list = list;
        this.mListener = listener;
        this.mFragmentViewUpdateLister = fragmentViewUpdateLister;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_registered_list_agent_unapproved_request_list_item, parent, false);
            return new AgentRegisterInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new NewAgentRequestViewAdapter.LoadingViewHolder(view);
        }

    }

    /**
     * Only values[0] is used, so at least one value must be passed. A null, empty or
     * whitespace-only value becomes "N/A" before it is inserted into the string resource. For
     * example, "  " trims to "", its length is 0, so "N/A" is used.
     */
    String getFormattedString(int id, String... values) {
        if (Constants.isDebug) Log.d(TAG, "getFormattedString: " + values[0]);
        String value = values[0] == null || values[0].isEmpty() ? "N/A" : values[0].trim();
        if (value.length() <= 0) {
            value = "N/A";
        }
        String formatvalue = context.getResources().getString(id, value);
        if (Constants.isDebug) Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;

    }

    /**
     * Uses the same blank-to-"N/A" rule as getFormattedString, but returns the trimmed text
     * without applying any string resource.
     */
    String getTextString(String... values) {
        if (Constants.isDebug) Log.d(TAG, "getFormattedString: " + values[0]);
        String value = values[0] == null || values[0].isEmpty() ? "N/A" : values[0].trim();
        if (value.length() <= 0) {
            value = "N/A";
        }
        if (Constants.isDebug) Log.d(TAG, "getFormattedString formatvalue   : " + value);
        return value;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug) Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof AgentRegisterInfoViewHolder) {
            AgentRegisterInfoViewHolder agentRegisterInfoViewHolder = (AgentRegisterInfoViewHolder) holder;
            // Position is always below list.size() here, because getItemViewType returns the
            // loading type for position list.size().
            RegisteredAgentRequestItem item = list.get(position);
            agentRegisterInfoViewHolder.agentName.setText(getFormattedString(R.string.name_wc, item.getName()));
            agentRegisterInfoViewHolder.mFname.setText(getFormattedString(R.string.fname_wc, item.getPatron()));
            agentRegisterInfoViewHolder.mVoterId.setText(getFormattedString(R.string.voter_id_wc, item.getVoterId()));
            agentRegisterInfoViewHolder.mContactName.setText(getFormattedString(R.string.mobile_number_wc, item.getMobile()));
            // The gender is formatted first. getTextString then trims that formatted text and
            // returns "N/A" only if the result is empty.
            agentRegisterInfoViewHolder.gender.setText(getTextString(getFormattedString(R.string.blank_wc,item.getGender())));
            agentRegisterInfoViewHolder.mDob.setText(getFormattedString(R.string.dob_wc, item.getDob()));
            agentRegisterInfoViewHolder.agent_profile_status.setText(getFormattedString(R.string.status_wc, item.getStatus()));
            // registeredType is shown only when the item has no user. Its visibility then picks
            // which branch fills the four detail fields.
            agentRegisterInfoViewHolder.registeredType.setVisibility(item.getUser() == null ? View.VISIBLE : View.GONE);
            if (agentRegisterInfoViewHolder.registeredType.getVisibility() == View.GONE) {
                agentRegisterInfoViewHolder.userBy.setText(getFormattedString(R.string.name_wc, item.getUser().getName()));
                agentRegisterInfoViewHolder.userByVillage.setText(getFormattedString(R.string.village_name_wc, item.getUser().getVillName()));
                agentRegisterInfoViewHolder.userByBooth.setText(getFormattedString(R.string.block_name_wc, item.getUser().getBlock()));
                agentRegisterInfoViewHolder.userByMobile.setText(getFormattedString(R.string.mobile_number_wc, item.getUser().getMobile()));
            } else {

                // String.valueOf turns a null value into the text "null", which is not empty, so
                // it is shown as-is rather than replaced by "N/A".
                agentRegisterInfoViewHolder.userBy.setText(getFormattedString(R.string.booth_number_wc, String.valueOf(item.getBooth())));
                agentRegisterInfoViewHolder.userByVillage.setText(getFormattedString(R.string.village_name_wc, String.valueOf(item.getVillage())));
                agentRegisterInfoViewHolder.userByBooth.setText(getFormattedString(R.string.booth_location_wc, String.valueOf(item.getBooth_name())));
                agentRegisterInfoViewHolder.userByMobile.setText(getFormattedString(R.string.zone_name_wc, String.valueOf(item.getZoneId())));
            }
            // The photo URL is the fixed base plus the item's photo value. The launcher icon is
            // shown while loading and if loading fails.
            Picasso.get().load(Constants.BASE_URL_SW_INCHARGE_PIC + item.getPhoto())
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(agentRegisterInfoViewHolder.imageUrl);

            // The listener is set again on every bind. It captures the item and the position as
            // they were when this row was bound.
            agentRegisterInfoViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppProvider.getInstance();
                    if (AppProvider.isManagementRights()) {
                        // An id of 0 is treated as no id, so the dialog is not opened.
                        if (item != null && item.getId() != 0)
                            showInputMessageBox(item.getId(), position);

                    }
                }
            });
        } else if (holder instanceof NewAgentRequestViewAdapter.LoadingViewHolder) {
            NewAgentRequestViewAdapter.LoadingViewHolder loadingViewHolder = (NewAgentRequestViewAdapter.LoadingViewHolder) holder;
            // Footer state depends only on isLoading at bind time. Changing it later takes effect
            // only after the footer is bound again.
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
        int itemCount = list.size();
        // Returns the loading type only for a position equal to the list size when the list is not
        // empty. Every other position is bound as an agent row.
        boolean isLoading = position == itemCount && itemCount > 0;
        Log.d(TAG, "getItemViewType: " + position + "  count " + itemCount);
        Log.d(TAG, "getItemViewType: " + isLoading);
        return isLoading ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the footer only when there are items. For example, 5 items give 6
        // slots with the footer at position 5, and 0 items give 0 slots with no footer.
        return list.isEmpty() ? 0 : list.size() + 1;
    }

    /**
     * Sets isLoading; true makes the footer show the spinner. No notify call is made here.
     */
    public void setLoaded(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    public void setUpdatedList(List<RegisteredAgentRequestItem> list) {
        this.list = list;
    }

    /**
     * Holds the most recently built approval dialog. The confirm and cancel listeners read this
     * field when they are clicked.
     */
    AlertDialog mApprovalDialog = null;

    private void showInputMessageBox(int id, int position) {

        // No parent is passed because the dialog supplies the container once setView is called.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_approval_request, null);
        AppCompatButton confirmButton = view.findViewById(R.id.buttonConfirm);
        ImageButton cancelButton = view.findViewById(R.id.buttonCancel);
        TextInputEditText editTextRemarks = view.findViewById(R.id.remarks);
        Spinner type_choosen_approval = view.findViewById(R.id.type_choosen_approval);
        TextView wrong_input = view.findViewById(R.id.wrong_input);

        // Set up the AlertDialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Position 0 is a prompt, 1 is "Approved" and 2 is "Rejected". The confirm handler checks
        // these positions, and postData matches the "Approved" text.
        String[] items = {"Choose Option", "Approved", "Rejected"}; // Spinner items
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type_choosen_approval.setAdapter(adapter);

        builder.setView(view);

        mApprovalDialog = builder.create();

        mApprovalDialog.show();
        // Tapping outside does not close the dialog; it closes through the cancel button or a
        // successful confirm.
        mApprovalDialog.setCanceledOnTouchOutside(false);


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarks = editTextRemarks.getText().toString().trim();
                int selectedPosition = type_choosen_approval.getSelectedItemPosition();
                // A rejection needs non-empty remarks, while an approval may send empty remarks.
                // Position 0 only shows the error text and keeps the dialog open.
                if (selectedPosition == 2) {
                    if (!remarks.isEmpty()) {
                        postData(remarks, type_choosen_approval.getSelectedItem().toString(), id, position);
                        // The dialog is dismissed right after the request is queued. The outcome
                        // arrives later in the postData callback.
                        mApprovalDialog.dismiss();
                    } else {
                        wrong_input.setText("Please provide reason of rejection");
                        wrong_input.setVisibility(View.VISIBLE);
                    }
                } else if (selectedPosition == 1) {
                    postData(remarks, type_choosen_approval.getSelectedItem().toString(), id, position);
                    mApprovalDialog.dismiss();
                } else {
                    wrong_input.setText("Please choose type");
                    wrong_input.setVisibility(View.VISIBLE);
                }
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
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

    private CharSequence getDisplayText(String string) {
        if (string == null) {
            return "";
        }
        return string;
    }

    /**
     * The bounds check skips positions at or past the end. notifyItemRangeChanged rebinds the rows
     * after the removed one so their click listeners capture their new positions. For example,
     * removing index 1 from 3 items leaves 2 items and rebinds from position 1 for 2 items.
     */
    public void removeViewAt(int position) {
        if (list != null && !list.isEmpty() && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, list.size());
        }
        // An empty list also makes getItemCount 0, so the footer disappears along with the last
        // row.
        if (list != null && list.isEmpty()) {

            mFragmentViewUpdateLister.adapterResponse("No Record Found");
        }
    }

    /**
     * Shows a progress dialog, maps the selection to the flag the server expects, and sends the
     * update asynchronously. The row is removed only after the server answers successfully.
     */
    public void postData(String remarks, String selectedValue, int id, int position) {


        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating Approval status");
        progressDialog.show();

        int updated_for;
        // Only "Approved" (case-insensitive) gives 1; "Rejected" or any other text gives 0.
        if ("Approved".equalsIgnoreCase(selectedValue)) {
            updated_for = 1;
        } else {
            updated_for = 0;
        }

        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, where the toasts and list changes are made.
        Call<UpdateResponse> tokenCall = RetroFitClientAccessor.getSWTokenClient().updateApprovaleAgentRequest(id, remarks, updated_for);
        tokenCall.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    try {
                        UpdateResponse mUpdateResponse = response.body();
                        Toast.makeText(context, mUpdateResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        // Removes the position captured when the row was bound and clicked, not a
                        // position looked up by the item's id.
                        removeViewAt(position);

                    } catch (Exception e) {

                    }
                } else {
                    try {
                        // The error body is parsed as an UpdateResponse, and its error message is
                        // shown only if one is present. Parse failures are logged only in debug
                        // builds.
                        UpdateResponse mUpdateResponse = new Gson().fromJson(response.errorBody().charStream(), UpdateResponse.class);
                        if (mUpdateResponse != null && mUpdateResponse.getErrorMsg() != null) {
                            Toast.makeText(context, mUpdateResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) Log.e(TAG, "onResponse: " + e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // On a network failure the progress dialog is closed, and the row stays in the
                // list with no message shown.
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Holder for one request row. Its annotated fields are filled by the generated _ViewBinding
     * class when ButterKnife.bind runs in the constructor.
     */
    public class AgentRegisterInfoViewHolder
            extends RecyclerView.ViewHolder
    {
        @BindView(R.id.agentThumb)
        ImageView imageUrl;
        @BindView(R.id.gender)
        TextView gender;
        @BindView(R.id.agent_profile_name)
        TextView agentName;
        @BindView(R.id.agent_profile_fname)
        TextView mFname;
        @BindView(R.id.voter_id)
        TextView mVoterId;
        @BindView(R.id.dob)
        TextView mDob;
        @BindView(R.id.mobile_number)
        TextView mContactName;

        @BindView(butterknife.R.id.info)
        TextView info;


        @BindView(R.id.user_by)
        TextView userBy;
        @BindView(R.id.user_by_village)
        TextView userByVillage;
        @BindView(R.id.user_by_booth)
        TextView userByBooth;
        @BindView(R.id.user_by_mobile)
        TextView userByMobile;

        @BindView(R.id.registeredType)
        TextView registeredType;

        @BindView(R.id.agent_profile_status)
        TextView agent_profile_status;

        @BindView(R.id.register_by_layout)
        RelativeLayout registerByLayout;
        public final View mView;


        public AgentRegisterInfoViewHolder(View view) {
            super(view);
            mView = view;
            // Builds the generated binding, which fails here if any annotated id is missing from
            // the inflated layout.
            ButterKnife.bind(this, view);

        }


        @Override
        public String toString() {
            return super.toString() + " '" + agentName.getText() + "'";
        }
    }


    /**
     * Holder for the footer row; its two views are looked up directly with findViewById.
     */
    public class LoadingViewHolder
            extends RecyclerView.ViewHolder
    {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_data = view.findViewById(R.id.no_more_info);
        }

    }
}
