/*
 * Lists ground reports in a RecyclerView, plus one footer row that shows a spinner or a
 * no-more-data notice. Row count and view type follow the same rule, so the footer exists only for
 * two or more reports. Binding formats each field through getFormattedString. Clicks open history
 * through the fragment listener, a read-only full-text dialog, or an action dialog whose choice
 * postData sends to the server. The context captured in onCreateViewHolder serves formatting and
 * both dialogs. The status list prepared in the constructor feeds both the status label and the
 * action spinner.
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
import android.widget.ImageView;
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
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.ground_report.GroundReportItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.action_status.GroundreportItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroundReportsListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder. The loading type
     * applies only to the position just past the last report.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final String TAG = GroundReportsListViewAdapter.class.getName();
    /**
     * Taken from the parent in onCreateViewHolder. Formatting and both dialogs read it, so they
     * work only after at least one row has been created.
     */
    protected Context context;
    /**
     * Holds whichever dialog was opened last, the action dialog or the full-text dialog. Both
     * dialogs assign it, and their buttons dismiss through it.
     */
    AlertDialog mApprovalDialog = null;
    protected List<GroundReportItem> list;
    /**
     * Status keys and labels from AppProvider, with a "-1" Choose Action entry at index 0 that the
     * spinner treats as a disabled hint.
     */
    List<GroundreportItem> statusItems;

    private final AgentRoleListFragmentListener mListener;
    LocalParentExtendedFragmentListUpdateListener mFragmentViewUpdateLister;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Decides what the footer row shows; it changes only through setLoaded.
     */
    private boolean isLoading;

    public class AgentRegisterInfoViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        @BindView(R.id.village_name)
        TextView villageName;
        @BindView(R.id.booth_name)
        TextView booth_name;
        @BindView(R.id.report_by)
        TextView reportBy;
        @BindView(R.id.reportMessage)
        TextView reportMessage;
        @BindView(R.id.reportTitle)
        TextView reportTitle;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.role)
        TextView role;
        @BindView(R.id.reportStatusHistory)
        TextView reportStatusHistory;
        @BindView(R.id.reportStatus)
        TextView reportStatus;
        @BindView(R.id.mediaIcon)
        ImageView mediaIcon;
        @BindView(R.id.full_msg_view)
        TextView full_msg_view;

        public AgentRegisterInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + reportTitle.getText() + "'";
        }
    }

    /**
     * Footer holder. Binding calls setVisibility on both views, so layout_loading_item must
     * contain progressBar1 and no_more_info, or those calls hit null fields.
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

    public GroundReportsListViewAdapter(List<GroundReportItem> items, AgentRoleListFragmentListener listener, LocalParentExtendedFragmentListUpdateListener FragmentViewUpdateLister) {

        // The status list must be non-empty, since get(0) below reads it without a size check.
        this.statusItems = AppProvider.getInstance().getActionStatusData().getGroundreport();
        this.list = items;
        mListener = listener;
        this.mFragmentViewUpdateLister = FragmentViewUpdateLister;
        // Inserts the hint entry only when the first key isn't already "-1". If the returned list
        // already starts with the hint, no second hint is added.
        if(!statusItems.get(0).getKey().equals("-1")) {
            GroundreportItem choose = new GroundreportItem();
            choose.setKey("-1");
            choose.setValue("Choose Action");
            statusItems.add(0, choose);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reassigned on every creation, so later dialogs use the context of the most recent
        // parent.
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_ground_report_list_item, parent, false);


            return new AgentRegisterInfoViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);

            return new LoadingViewHolder(itemView);
        }
    }

    String getFormattedString(int resId, String... required_value) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + required_value[0]);
        String formatvalue;
        String cuurent_text;
        // Only the first argument is read. Null or empty becomes "N/A"; anything else is trimmed.
        // If trimming leaves nothing, as with "   ", the next line turns it into "N/A" too. For "
        // Rampur " the resource receives "Rampur".
        cuurent_text = required_value[0] == null || required_value[0].isEmpty() ? "N/A" : required_value[0].trim();
        formatvalue = cuurent_text.length() > 0 ? cuurent_text : "N/A";
        // The value fills the resource's format placeholder, so resId must name a string that has
        // one.
        String v1 = context.getResources().getString(resId, formatvalue);
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + v1);
        return v1;
    }

    /**
     * Applies the same blank-to-"N/A" rule as getFormattedString but returns the bare value, so no
     * string resource or context is needed.
     */
    String getTextString(String... required_value) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + required_value[0]);
        String formatvalue;
        String cuurent_text;
        cuurent_text = required_value[0] == null || required_value[0].isEmpty() ? "N/A" : required_value[0].trim();
        formatvalue = cuurent_text.length() > 0 ? cuurent_text : "N/A";
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug)
            Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof AgentRegisterInfoViewHolder) {
            final AgentRegisterInfoViewHolder finalHolder = (AgentRegisterInfoViewHolder) holder;
            // The position is always below list.size() here, because the footer position gets a
            // LoadingViewHolder. getUser() must be non-null for the lines below.
            final GroundReportItem item = list.get(position);
            finalHolder.villageName.setText(getFormattedString(R.string.village_name_wc, item.getUser().getVillName()));
            finalHolder.booth_name.setText(getFormattedString(R.string.booth_name_wc, item.getUser().getBooth()));
            finalHolder.reportTitle.setText(getFormattedString(R.string.title_wc, item.getTitle()));
            finalHolder.reportMessage.setText(getFormattedString(R.string.report_title_msg_text_wc, item.getDescription()));
            finalHolder.reportBy.setText(getFormattedString(R.string.report_by_wc, item.getUser().getName()));
            finalHolder.mobileNumber.setText(getFormattedString(R.string.mobile_number_short_wc, item.getUser().getMobile()));
            // Concatenation turns the role into text whatever its type. A null role would become
            // "null" and so would not fall back to "N/A".
            finalHolder.role.setText(getFormattedString(R.string.role_wc, "" + item.getUser().getRole()));
            // Matches the report status against each key, ignoring case. If several keys match,
            // the last one wins. If none matches, the label isn't set in this call and keeps any
            // text the recycled row showed before.
            for (GroundreportItem items : statusItems) {
                if (items.getKey().equalsIgnoreCase(item.getStatus()))
                    finalHolder.reportStatus.setText("" + items.getValue());
            }
            // The photo path is appended to the base URL. The launcher icon shows while loading
            // and when the load fails.
            Picasso.get().load(Constants.BASE_URL_SW + item.getPhoto())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(finalHolder.mediaIcon);
            finalHolder.reportStatusHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An absent or empty history gets a toast instead of a listener call, so the
                    // fragment receives only reports that have history entries.
                    if (item.getHistory() == null || item.getHistory().isEmpty()) {
                        Toast.makeText(view.getContext(), R.string.no_history_exist, Toast.LENGTH_LONG).show();
                    } else {
                        mFragmentViewUpdateLister.adapterResponse("History", item);
                    }
                }
            });
            finalHolder.full_msg_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    displayFullView(item);
                }
            });
            // Visibility is set on every bind, because a recycled row may still carry the state of
            // another report.
            finalHolder.full_msg_view.setVisibility(AppProvider.getInstance().isManagementRights() ? View.VISIBLE : View.GONE);
            finalHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without management rights the row click does nothing. Otherwise the report
                    // id becomes the target of the status update.
                    if (AppProvider.getInstance().isManagementRights())
                        showInputMessageBox(item.getId());
                }
            });


        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The footer reflects isLoading at bind time, so after setLoaded the footer row has to
            // be rebound before the change shows.
            if (!isLoading) {
                loadingViewHolder.no_more_data.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            } else {//is loading mode
                loadingViewHolder.progressBar.setIndeterminate(true);
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.no_more_data.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size, just past the last report, and only when there are two or
        // more reports. With 5 reports, positions 0–4 are items and 5 is the loader; with 1 report
        // there is no footer.
        int size = list != null ? list.size() : 0;
        boolean isLoader = position == size && size > 1;
        Log.d(TAG, "getItemViewType: " + position + "  count " + getItemCount());
        Log.d(TAG, "getItemViewType: " + (isLoader));
        return isLoader ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Mirrors getItemViewType: more than one report adds one footer row. So 5 reports give 6
        // rows, 1 report gives 1 row, and a null list gives 0.
        return list != null ? (list.size() > 1 ? list.size() + 1 : list.size()) : 0;
    }


    /**
     * Only sets the flag; it neither notifies the adapter nor rebinds the footer.
     */
    public void setLoaded(boolean loading) {
        isLoading = loading;

    }

    public boolean isLoading() {
        return isLoading;
    }


    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh
     * afterwards. Counting and binding read the new list from then on.
     */
    public void setUpdatedList(List<GroundReportItem> loadData) {
        this.list = loadData;
    }

    /**
     * Builds the action dialog, with a spinner over statusItems and a remarks field. Confirm
     * checks both before postData sends the chosen key for itemID.
     */
    private void showInputMessageBox(final int itemID) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View promptView = layoutInflater.inflate(R.layout.dialog_confirm_approval_request, null);

        AppCompatButton buttonConfirm = (AppCompatButton) promptView.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel = (ImageButton) promptView.findViewById(R.id.buttonCancel);

        final TextInputEditText editTextRemarks = (TextInputEditText) promptView.findViewById(R.id.remarks);
        TextView title = promptView.findViewById(R.id.title);
        title.setText("Ground Report");
        final Spinner type_choosen_approval = promptView.findViewById(R.id.type_choosen_approval);
        final TextView wrong_input = promptView.findViewById(R.id.wrong_input);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        //spinner data

        ArrayAdapter<GroundreportItem> adapter = new ArrayAdapter<GroundreportItem>(context,
                android.R.layout.simple_spinner_dropdown_item, statusItems) {
            // Dropdown row 0 is the Choose Action hint and is drawn gray; real actions are drawn
            // black.
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Makes the hint row unselectable in the dropdown. The spinner still starts on it,
                // which the confirm check catches.
                return position != 0;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        type_choosen_approval.setAdapter(adapter);

        builder.setView(promptView);
        mApprovalDialog = builder.create();
        mApprovalDialog.show();
        // Touches outside don't close the dialog, so it ends through its buttons or the back key.
        mApprovalDialog.setCanceledOnTouchOutside(false);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remarks = editTextRemarks.getText().toString().trim();
                // The action is checked before the remarks, so when neither is given only the
                // action message appears. On any error the dialog stays open.
                if (type_choosen_approval.getSelectedItemPosition() == 0) {
                    wrong_input.setText("Please choose type of action");
                    wrong_input.setVisibility(View.VISIBLE);
                } else if (!remarks.isEmpty()) {
                    //do postData here
                    GroundreportItem item = (GroundreportItem) type_choosen_approval.getSelectedItem();
                    // The key of the chosen GroundreportItem is what the server receives as the
                    // action type.
                    postData(remarks, item.getKey(), itemID);
                    mApprovalDialog.dismiss();
                } else if (remarks.isEmpty()) {
                    wrong_input.setText("Please provide remarks");
                    wrong_input.setVisibility(View.VISIBLE);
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
     * Sends the status update asynchronously while a progress dialog shows, then reports the
     * server's message or error message as a toast.
     */
    public void postData(String remarks, String action_type, int itemID) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating status");
        progressDialog.show();
        // Retrofit's enqueue runs the call in the background and, on Android, delivers the
        // callbacks on the main thread, which is why the toasts below can run there.
        Call<UpdateResponse> stringCall = RetroFitClientAccessor.getSWTokenClient().updateGroundReportStatus(itemID, remarks, action_type);
        stringCall.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                progressDialog.dismiss();
                // A successful response toasts the body's message. A null body throws inside the
                // try, and no toast is shown.
                if (response.isSuccessful()) {
                    try {
                        Toast.makeText(GroundReportsListViewAdapter.this.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                } else {
                    UpdateResponse error = null;
                    try {
                        // A response that isn't successful carries its error as JSON, parsed into
                        // the same UpdateResponse type. A parse failure is caught and logged only
                        // when debugging is on.
                        error = new Gson().fromJson(response.errorBody().charStream(), UpdateResponse.class);
                        if (error != null && error.getErrorMsg() != null) {
                            Toast.makeText(GroundReportsListViewAdapter.this.context, "" + error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                        if (Constants.isDebug)
                            Log.e(TAG, "onResponse: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A network failure only closes the progress dialog; the user sees no message.
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Read-only dialog showing a report's formatted title and full description; both buttons just
     * close it.
     */
    private void displayFullView(GroundReportItem modal) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View promptView = layoutInflater.inflate(R.layout.display_full_view_request, null);

        AppCompatButton buttonConfirm = (AppCompatButton) promptView.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel = (ImageButton) promptView.findViewById(R.id.buttonCancel);

        TextView title = promptView.findViewById(R.id.title);
        title.setText("Ground Report");
        TextView title_view = promptView.findViewById(R.id.title_txt);
        TextView msg_view = promptView.findViewById(R.id.message_txt);

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);


        title_view.setText(getFormattedString(R.string.title_wc, modal.getTitle()));
        msg_view.setText(getFormattedString(R.string.report_title_msg_text_wc, modal.getDescription()));


        builder.setView(promptView);
        mApprovalDialog = builder.create();
        mApprovalDialog.show();
        mApprovalDialog.setCanceledOnTouchOutside(false);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mApprovalDialog.dismiss();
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
     * Maps null to an empty string so the result can be set as text directly.
     */
    private CharSequence getDisplayText(String string) {
        if (string == null) return "";
        else return string;
    }

}
