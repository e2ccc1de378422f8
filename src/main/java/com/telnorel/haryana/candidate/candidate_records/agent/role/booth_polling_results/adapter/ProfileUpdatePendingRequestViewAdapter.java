/*
 * Feeds a RecyclerView with pending profile-update requests and lets a user with management rights
 * approve or reject each one. onCreateViewHolder inflates either a request row or a loading footer
 * and stores the parent's context, which the formatting helpers, the approval dialog and postData
 * all use afterwards. Tapping a row opens a dialog, and the choice made there goes to postData,
 * which sends the decision through Retrofit. On success, removeViewAt drops the row from the
 * shared list and tells the fragment listener when no rows are left. The loading footer shows a
 * spinner or a no-more-data label, depending on the flag set through setLoaded.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import static com.telnorel.haryana.candidate.utils.Constants.BASE_URL_SW_INCHARGE_PIC;
import static com.telnorel.haryana.candidate.utils.Constants.isDebug;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.registerAgentRequest.RegisteredAgentRequestItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdatePendingRequestViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are returned by getItemViewType and checked in onCreateViewHolder; any
     * code other than VIEW_TYPE_ITEM gets the loading footer.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final String TAG = ProfileUpdatePendingRequestViewAdapter.class.getName();
    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first holder is
     * created, and every method that uses it relies on that having happened.
     */
    protected Context context;
    /**
     * The backing list is shared with the caller. removeViewAt removes from it in place and
     * getItemCount reads its size, so it must be non-null and mutable.
     */
    protected List<RegisteredAgentRequestItem> list;
    private final AgentRoleFragmentListener mListener;
    /**
     * True while more data is being fetched; the footer then shows its spinner, and when false it
     * shows the no-more-data label.
     */
    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;

    public ProfileUpdatePendingRequestViewAdapter(List<RegisteredAgentRequestItem> items,  AgentRoleFragmentListener listener,  LocalParentFragmentListUpdateListener ls) {
        list = items;
        mListener = listener;
        mFragmentViewUpdateLister = ls;
    }

    /**
     * Holds the most recently opened approval dialog; the dialog's button listeners dismiss it
     * through this field.
     */
    AlertDialog mApprovalDialog = null;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_registered_list_agent_unapproved_request_list_item, parent, false);
            return new AgentRegisterInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * A null, empty or blank first argument becomes N/A; any other value is trimmed. The result is
     * then formatted into the string resource as its single argument. Only the first vararg is
     * read, and it is overwritten in the caller's array. For example, " abc " becomes "abc", while
     * " " trims to empty and becomes N/A.
     */
    String  getFormattedString(int id,String... string)
    {
        if (isDebug)
            Log.d(TAG, "getFormattedString: "+string[0]);
        if (string[0] == null || (string[0]).isEmpty())
            string[0] = "N/A";
        else
            string[0] = string[0].trim();

        // This second check catches input that was only whitespace and became empty after
        // trimming.
        string[0] = string[0].length() > 0 ? string[0] : "N/A";
        String formatvalue = context.getResources().getString(id, string[0]);
        if (isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : "+formatvalue);
        return formatvalue;
    }
    /**
     * Uses the same null, blank and trim rules as getFormattedString but returns the cleaned value
     * without applying a resource template.
     */
    String  getTextString(String... string)
    {
        if (isDebug)
            Log.d(TAG, "getFormattedString: "+string[0]);
        if (string[0] == null || (string[0]).isEmpty())
            string[0] = "N/A";
        else
            string[0] = string[0].trim();

        string[0] = string[0].length() > 0 ? string[0] : "N/A";
        if (isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : "+string[0]);
        return string[0];
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (isDebug)
            Log.d(TAG, "onBindViewHolder: ");

        if (holder instanceof AgentRegisterInfoViewHolder)
        {
            // position is used directly as an index into list, so it must be below list.size().
            final RegisteredAgentRequestItem item = list.get(position);
            AgentRegisterInfoViewHolder holderLocal = (AgentRegisterInfoViewHolder) holder;
            holderLocal.agentName.setText(getFormattedString(R.string.name_wc, item.getName()));
            holderLocal.mFname.setText(getFormattedString(R.string.fname_wc, item.getPatron()));
            holderLocal.mVoterId.setText(getFormattedString(R.string.voter_id_wc, item.getVoterId()));
            holderLocal.mContactName.setText(getFormattedString(R.string.mobile_number_wc, item.getMobile()));
            // The formatted gender string already holds N/A for missing input and is never null,
            // so getTextString here only trims it.
            holderLocal.gender.setText(getTextString(getFormattedString(R.string.blank_wc, item.getGender())));
            holderLocal.mDob.setText(getFormattedString(R.string.dob_wc, item.getDob()));
            holderLocal.agent_profile_status.setText(getFormattedString(R.string.status_wc, item.getStatus()));
            // The registeredType label is shown only when the request has no user attached;
            // otherwise it is hidden and takes no space.
            holderLocal.registeredType.setVisibility(item.getUser() == null ? View.VISIBLE : View.GONE);
            holderLocal.userBy.setText(getFormattedString(R.string.email_wc, item.getEmail()));
            holderLocal.userByVillage.setText(getFormattedString(R.string.twitter_link_wc, item.getTwitter()));
            holderLocal.userByBooth.setText(getFormattedString(R.string.ref_name_wc, item.getReferenceName()));
            holderLocal.userByMobile.setText(getFormattedString(R.string.ref_contact_wc, item.getReferenceNumber()));

            // The photo URL is the base URL joined with the item's photo value; the launcher icon
            // is shown while the image loads and if the load fails.
            Picasso.get()
                    .load(BASE_URL_SW_INCHARGE_PIC + item.getPhoto())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holderLocal.imageUrl);

            // The listener captures this bind's position and item. removeViewAt calls
            // notifyItemRangeChanged, so the rows that shift up are rebound and capture their new
            // positions.
            holderLocal.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppProvider.getInstance();
                    boolean hasmanagementRights = AppProvider.isManagementRights();
                    if (hasmanagementRights) {
                        // An id of 0 counts as having no request to act on, so no dialog opens.
                        if (item != null && item.getId() != 0) {
                            showInputMessageBox(item.getId(), position);
                        }
                    }
                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            if (isLoading == false) {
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
        // The loading type is returned only when position equals getItemCount() and the list holds
        // more than one item; every other position gets a request row.
        boolean isLoader = position == getItemCount() && getItemCount() > 1;
        Log.d(TAG, "getItemViewType: " + position + "  count " + getItemCount());
        Log.d(TAG, "getItemViewType: " + (isLoader));

        return isLoader ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The argument is stored directly as isLoading, so passing true makes the footer show its
     * spinner the next time it is bound.
     */
    public void setLoaded(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller must refresh the view.
     */
    public void setUpdatedList(List<RegisteredAgentRequestItem> list) {
        this.list = list;
    }

    public class AgentRegisterInfoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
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


        public AgentRegisterInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + agentName.getText() + "'";
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;


        public LoadingViewHolder(View view) {
            super(view);
            // Both views are looked up by id and cast, so the loading layout must contain a
            // ProgressBar and an AppCompatTextView with these ids.
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_data = (AppCompatTextView) view.findViewById(R.id.no_more_info);
        }
    }

    /**
     * Builds a dialog with a remarks field and a spinner holding Choose Option, Approved and
     * Rejected. It uses context, so onCreateViewHolder must have run first.
     */
    private void showInputMessageBox(int id, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_approval_request, null);
        AppCompatButton btnConfirm = view.findViewById(R.id.buttonConfirm);
        ImageButton btnCancel = view.findViewById(R.id.buttonCancel);

        final TextInputEditText editTextRemarks = view.findViewById(R.id.remarks);
        final Spinner type_choosen_approval = view.findViewById(R.id.type_choosen_approval);
        final TextView wrongInput = view.findViewById(R.id.wrong_input);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // Spinner positions: 0 is the placeholder, 1 approves and 2 rejects; the confirm handler
        // acts on these positions.
        String[] types = {"Choose Option", "Approved", "Rejected"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, types);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type_choosen_approval.setAdapter(adapter);

        builder.setView(view);

        mApprovalDialog = builder.create();
        mApprovalDialog.show();
        // Touching outside does not close the dialog, so only the two buttons or the back key
        // dismiss it.
        mApprovalDialog.setCanceledOnTouchOutside(false);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remarks = editTextRemarks.getText().toString().trim();
                int choosen_type = type_choosen_approval.getSelectedItemPosition();
                // Rejection needs non-empty trimmed remarks, while approval is sent even with
                // empty remarks. The placeholder choice shows an error and keeps the dialog open.
                if (choosen_type == 2) {
                    if (!remarks.isEmpty()) {
                        // The selected item's text, Rejected on this path, is what postData maps
                        // to its numeric option.
                        postData(remarks, type_choosen_approval.getSelectedItem().toString(), id, position);
                        mApprovalDialog.dismiss();
                    } else {
                        wrongInput.setText("Please provide reason of rejection");
                        wrongInput.setVisibility(View.VISIBLE);
                    }
                } else if (choosen_type == 1) {
                    postData(remarks, type_choosen_approval.getSelectedItem().toString(), id, position);
                    mApprovalDialog.dismiss();
                } else {
                    wrongInput.setText("Please choose type");
                    wrongInput.setVisibility(View.VISIBLE);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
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
     * Shows a progress dialog and sends the request id, remarks and numeric decision. On a
     * successful reply it removes the row at index, and the progress dialog is dismissed on every
     * outcome.
     */
    public void postData(String remarks, String type, int requestId, int index) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating Approval status");
        progressDialog.show();

        // 1 = approved, 2 = rejected
        int opt = 2;
        // Any text other than Approved, compared ignoring case, leaves opt at 2, so Rejected maps
        // to 2.
        if ("Approved".equalsIgnoreCase(type))
            opt = 1;

        Call<UpdateResponse> approvalUpdationCall = RetroFitClientAccessor.getSWTokenClient().updateProfileRequests(requestId, remarks, opt);
        approvalUpdationCall.enqueue(new
            Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                    progressDialog.dismiss();
                    // isSuccessful is true only for HTTP 2xx codes; any other code goes to the
                    // error-body branch.
                    if (response.isSuccessful()) {
                        // Exceptions here are caught and ignored. For example, a null body throws
                        // before removeViewAt runs, so the row stays in place.
                        try {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            removeViewAt(index);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            // The error body is parsed as the same UpdateResponse type. A toast
                            // appears only when it carries an error message, and parse failures
                            // are logged only in debug builds.
                            UpdateResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), UpdateResponse.class);
                            if (errorResponse != null && errorResponse.getErrorMsg() != null) {
                                Toast.makeText(context, errorResponse.getErrorMsg(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            if (isDebug)
                                Log.e(TAG, "onResponse: " + e.getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    // A network failure only closes the progress dialog; the row stays and no
                    // message is shown.
                    progressDialog.dismiss();
                }
            });
    }

    /**
     * The row is removed only for an index below the size of a non-empty list, and the range
     * notify then rebinds the rows after it. For example, removing index 1 of 4 leaves 3 items and
     * rebinds from position 1 onward.
     */
    public void removeViewAt(int position) {
        if (list != null && !(list.isEmpty()) && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, list.size());
        }

        // Runs even when nothing was removed, so a list that was already empty also reports No
        // Record Found to the fragment.
        if ( list != null && list.isEmpty())
            mFragmentViewUpdateLister.adapterResponse("No Record Found");
    }

    /**
     * Maps null to an empty string so the result can be passed to setText.
     */
    private CharSequence getDisplayText(String text) {
        return text == null ? "" : text;
    }

}
