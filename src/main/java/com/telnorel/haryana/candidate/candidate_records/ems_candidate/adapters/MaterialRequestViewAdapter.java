/*
 * Lists material requests in a RecyclerView, with an extra footer row that shows either a spinner
 * or a "no more data" message when the list has more than one entry. Each request row shows the
 * request and its requester's details, and maps the status key to a label from a shared status
 * list that gains a "Choose Action" prompt at index 0. Tapping the history text hands the item to
 * the fragment listener. For users with management rights, tapping a row opens a dialog where an
 * action and remarks are chosen and then sent to the server through postData. The context used by
 * the dialog, the toasts and the network call is captured in onCreateViewHolder.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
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
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.requestmaterial.RequestMaterialItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.action_status.MaterialrequestItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.io.Reader;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialRequestViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder. Any type
     * other than VIEW_TYPE_ITEM gets the loading footer.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private final AgentRoleListFragmentListener mListener;
    protected List<RequestMaterialItem> items;
    /**
     * Assigned only in onCreateViewHolder from the parent's context. Formatting, the dialog and
     * postData all use it, so they work only after at least one holder has been created.
     */
    protected Context context;
    private final String TAG = MaterialRequestViewAdapter.class.getName();
    /**
     * Read from AppProvider when the object is built, before the constructor body runs. The
     * constructor may then add a prompt entry to the front of this same list.
     */
    List<MaterialrequestItem> statusItems = AppProvider.getInstance().getActionStatusData().getMaterialrequest();
    /**
     * The dialog currently or most recently shown by showInputMessageBox. The confirm, cancel and
     * dismiss handlers refer to it through this field.
     */
    AlertDialog mApprovalDialog = null;
    LocalParentExtendedFragmentListUpdateListener mFragmentViewUpdateLister;

    /**
     * statusItems must contain at least one entry, because the first key is read without a size
     * check. If the list already starts with key "-1", it is left unchanged.
     */
    public MaterialRequestViewAdapter(List<RequestMaterialItem> items, AgentRoleListFragmentListener mListener, LocalParentExtendedFragmentListUpdateListener mFragmentViewUpdateLister) {
        this.items = items;
        this.mListener = mListener;
        this.mFragmentViewUpdateLister = mFragmentViewUpdateLister;
        // Prepend a prompt entry (key "-1") that serves as the disabled first spinner item
        if (!statusItems.get(0).getKey().equals("-1")) {
            MaterialrequestItem materialrequestItem = new MaterialrequestItem();
            materialrequestItem.setKey("-1");
            materialrequestItem.setValue("Choose Action");
            statusItems.add(0, materialrequestItem);
        }

    }


    private OnLoadMoreListener mOnLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder creation overwrites the shared context, and later dialogs and network calls
        // use the last value stored.
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_material_request_list_item, parent, false);
            return new RequestMaterialInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);

        }

    }

    /**
     * Trims the first argument, substitutes "N/A" when it is null, empty or only spaces, and fills
     * it into the string resource resid. Callers must pass at least one argument.
     */
    String getFormattedString(int resid, String... args) {
        if (Constants.isDebug) Log.d(TAG, "getFormattedString: " + args[0]);
        String value = "N/A";
        if (args[0] != null && !args[0].isEmpty()) {
            value = args[0].trim();
        }
        value = value.length() > 0 ? value : "N/A";
        String formatvalue = context.getResources().getString(resid, value);
        if (Constants.isDebug) Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;
    }

    /**
     * Applies the same null, empty and trimming rule as getFormattedString but returns the bare
     * value without a resource template. For example, "  x " becomes "x" and null becomes "N/A".
     */
    String getTextString(String... args) {
        if (Constants.isDebug) Log.d(TAG, "getFormattedString: " + args[0]);
        String value = "N/A";
        if (args[0] != null && !args[0].isEmpty()) {
            value = args[0].trim();
        }
        value = value.length() > 0 ? value : "N/A";
        if (Constants.isDebug) Log.d(TAG, "getFormattedString formatvalue   : " + value);
        return value;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (Constants.isDebug) Log.d(TAG, "onBindViewHolder: ");

        // Which branch runs depends on the holder type chosen by getItemViewType, so the footer
        // position never reads from items.
        if (holder instanceof RequestMaterialInfoViewHolder) {
            final RequestMaterialItem item = items.get(position);
            final RequestMaterialInfoViewHolder id_holder = (RequestMaterialInfoViewHolder) holder;

            id_holder.materialTitle.setText(getFormattedString(R.string.title_wc, item.getTitle()));
            id_holder.materialDescription.setText(getFormattedString(R.string.description_wc, item.getDescription()));
            // The requester fields come from item.getUser(), which must be non-null for every
            // listed item.
            id_holder.requestedBy.setText(getFormattedString(R.string.name_wc, item.getUser().getName()));
            id_holder.villageName.setText(getFormattedString(R.string.village_name_wc, item.getUser().getVillName()));
            id_holder.mobileNumber.setText(getFormattedString(R.string.mobile_number_wc, item.getUser().getMobile()));
            // Role and booth are concatenated with an empty string so they can pass through the
            // String-based formatter.
            id_holder.typeRole.setText(getFormattedString(R.string.role_wc, item.getUser().getRole() + ""));
            id_holder.booth.setText(getFormattedString(R.string.booth_name_wc, item.getUser().getBooth() + ""));
            // The status key is compared without regard to case. If several entries match, the
            // last one sets the text. If none match, materialStatus is not set in this bind.
            for (MaterialrequestItem statusItem : statusItems) {
                if (statusItem.getKey().equalsIgnoreCase(item.getStatus())) {
                    id_holder.materialStatus.setText(getFormattedString(R.string.status_wc, statusItem.getValue() + ""));
                }
            }
            id_holder.materialStatusHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-empty history is passed to the fragment under the tag "History".
                    // Otherwise a long toast reports that there is no history.
                    if (item.getHistory() != null && !item.getHistory().isEmpty()) {
                        mFragmentViewUpdateLister.adapterResponse("History", item);
                    } else {
                        Toast.makeText(v.getContext(), R.string.no_history_exist, Toast.LENGTH_LONG).show();

                    }


                }
            });

            id_holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The approval dialog opens only for users with management rights, and only
                    // for items with a non-zero id. Other taps do nothing.
                    if (AppProvider.getInstance().isManagementRights()) {
                        if (item != null && item.getId() != 0) {
                            showInputMessageBox(item.getId());
                        }
                    }

                }
            });


        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // When not loading, the footer shows the no-more-data text and hides the progress bar.
            // When loading, it shows an indeterminate progress bar instead.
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
        // The loading type is chosen only when position equals the number of items and there is
        // more than one item.
        final int lastPos = items != null ? items.size() : 0;
        // For example, with 5 items the count is 6, and position 5 is the footer. With 1 item the
        // count stays 1, so position 1 is never asked for.
        boolean viewtype = (position == lastPos && lastPos > 1) ? true : false;
        int finalViewType = viewtype ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        Log.d(TAG, "getItemViewType: " + position + "  count " + lastPos);
        Log.d(TAG, "getItemViewType: " + viewtype);
        return finalViewType;

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty. One extra slot holds the footer when there is more than
        // one item.
        final int size = items != null ? items.size() : 0;
        // For example, 3 items give a count of 4. 0 or 1 items give 0 or 1, with no footer row.
        return size > 1 ? size + 1 : size;
    }


    /**
     * Holds one request row's views, bound by ButterKnife through the matching binding class.
     * mView is the whole row and receives the tap that opens the approval dialog.
     */
    public class RequestMaterialInfoViewHolder extends RecyclerView.ViewHolder {


        public final View mView;
        @BindView(R.id.village_name)
        TextView villageName;
        @BindView(R.id.materialTitle)
        TextView materialTitle;
        @BindView(R.id.materialDescription)
        TextView materialDescription;
        @BindView(R.id.requested_by)
        TextView requestedBy;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.type_role)
        TextView typeRole;
        @BindView(R.id.booth)
        TextView booth;
        @BindView(R.id.materialStatusHistory)
        TextView materialStatusHistory;
        @BindView(R.id.materialStatus)
        TextView materialStatus;

        public RequestMaterialInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + materialTitle.getText() + "'";
        }
    }

    /**
     * Footer holder. Its two views are looked up directly by id rather than through ButterKnife.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
            no_more_data = (AppCompatTextView) itemView.findViewById(R.id.no_more_info);

        }
    }

    /**
     * Read only when the footer is bound. Changing it through setLoaded does not redraw an
     * existing footer until that row is bound again.
     */
    private boolean isLoading;

    /**
     * The argument is stored as the loading flag itself: true shows the spinner in the footer, and
     * false shows the no-more-data text.
     */
    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Replaces the list reference rather than copying it, and sends no change notification, so the
     * caller must notify the adapter afterwards.
     */
    public void setUpdatedList(List<RequestMaterialItem> updated_list) {
        this.items = updated_list;
    }

    /**
     * Builds and shows a dialog from dialog_confirm_approval_request with a remarks field, an
     * action spinner over statusItems and an error text. The request id is captured for use when
     * the user confirms.
     */
    private void showInputMessageBox(final int id) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View promptView = layoutInflater.inflate(R.layout.dialog_confirm_approval_request, null);

        final AppCompatButton buttonConfirm = (AppCompatButton) promptView.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel = (ImageButton) promptView.findViewById(R.id.buttonCancel);
        final TextInputEditText editTextRemarks = (TextInputEditText) promptView.findViewById(R.id.remarks);
        TextView text_title = (TextView) promptView.findViewById(R.id.title);
        text_title.setText("Material Request");
        final Spinner type_choosen_approval = (Spinner) promptView.findViewById(R.id.type_choosen_approval);
        final TextView wrong_input = (TextView) promptView.findViewById(R.id.wrong_input);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // The spinner uses statusItems directly, so each entry's text is whatever
        // MaterialrequestItem gives the adapter for display.
        ArrayAdapter<MaterialrequestItem> adapter = new ArrayAdapter<MaterialrequestItem>(context,
                android.R.layout.simple_spinner_dropdown_item, statusItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                // The prompt at index 0 is drawn in grey so it reads as a hint, and every real
                // action is drawn in black.
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling index 0 means the prompt cannot be picked from the dropdown. It is
                // still the spinner's initial selection, which the confirm handler checks for.
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }


        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        type_choosen_approval.setAdapter(adapter);

        alertDialogBuilder.setView(promptView);


        mApprovalDialog = alertDialogBuilder.create();
        mApprovalDialog.show();
        // Touching outside the dialog does not close it, so it ends only through confirm, cancel
        // or back.
        mApprovalDialog.setCanceledOnTouchOutside(false);


        // Validates the action first and then the remarks, showing one message at a time in
        // wrong_input. The request is sent and the dialog closed only when an action other than
        // the prompt is chosen and the trimmed remarks are not empty.
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remarks = editTextRemarks.getText().toString().trim();
                int pos = type_choosen_approval.getSelectedItemPosition();
                if (pos == 0) {
                    wrong_input.setText("Please choose type of action");
                    wrong_input.setVisibility(View.VISIBLE);
                } else if (!remarks.isEmpty()) {
                    // The key of the chosen entry is sent as the action, not its display label.
                    MaterialrequestItem materialrequestItem = (MaterialrequestItem) type_choosen_approval.getSelectedItem();
                    postData(remarks, materialrequestItem.getKey(), id);
                    mApprovalDialog.dismiss();
                } else {
                    if (remarks.isEmpty()) {
                        wrong_input.setText("Please provide remarks");
                        wrong_input.setVisibility(View.VISIBLE);
                    }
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
            public void onDismiss(DialogInterface dialog) {
                mApprovalDialog.dismiss();
            }
        });


    }

    /**
     * Shows a progress dialog, then sends the id, remarks and action key through Retrofit
     * asynchronously. The progress dialog is dismissed on every outcome, whether success, error
     * response or failure.
     */
    public void postData(String remarks, String action, int id) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating status");
        progressDialog.show();
        Call<UpdateResponse> addMaterialResponsecall = RetroFitClientAccessor.getSWTokenClient().updateMaterialRequestStatus(id, remarks, action);
        addMaterialResponsecall.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                progressDialog.dismiss();
                // On success the server's message is shown as a toast. Any exception here, such as
                // a null body, is caught and ignored.
                if (response.isSuccessful()) {
                    try {
                        UpdateResponse addMaterialResponse = response.body();
                        Toast.makeText(context, addMaterialResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }

                } else {
                    try {
                        // An error body is parsed as JSON into UpdateResponse, and its error
                        // message is shown if present. A parsing problem is only logged, and only
                        // in debug builds.
                        Gson gson = new Gson();
                        Reader reader = response.errorBody().charStream();
                        UpdateResponse error = gson.fromJson(reader, UpdateResponse.class);
                        if (error != null && error.getErrorMsg() != null) {
                            Toast.makeText(context, error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) Log.e(TAG, "onResponse: " + e.getMessage());
                    }


                }

            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A network failure only closes the progress dialog. No message is shown to the
                // user.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Turns null into an empty string and returns any other string unchanged.
     */
    private CharSequence getDisplayText(String src) {
        if (src == null) {
            return "";
        } else {
            return src;
        }
    }

}
