/*
 * Shows a list of UserCredentialInfo records in a RecyclerView, one card per record, with a
 * separate loading row type. onCreateViewHolder stores the parent's Context in context, and
 * getFormattedString and postData use it, so both rely on a holder having been created first.
 * onBindViewHolder fills each card's text views through getFormattedString and getTextString,
 * which trim the value and fall back to "N/A". postData sends a status update over Retrofit, shows
 * a progress dialog while the call runs and reports the server's message in a toast.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.super_admin.cred_response.UserCredentialInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final String TAG = UserInfoListViewAdapter.class.getName();
    private final AgentRoleListFragmentListener mListener;
    /**
     * May be null, in which case getItemCount reports zero rows; setUpdatedList replaces it
     * wholesale.
     */
    protected List<UserCredentialInfo> list;
    LocalParentExtendedFragmentListUpdateListener mFragmentViewUpdateLister;
    /**
     * Set in onCreateViewHolder from the parent rather than in the constructor, so it stays null
     * until the first row is created.
     */
    protected Context context;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; any type other
     * than VIEW_TYPE_ITEM gets a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public UserInfoListViewAdapter(List<UserCredentialInfo> listItems, AgentRoleListFragmentListener listener, LocalParentExtendedFragmentListUpdateListener fragmentUpdateLister) {
        this.list = listItems;
        this.mListener = listener;
        this.mFragmentViewUpdateLister = fragmentUpdateLister;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if(viewType == VIEW_TYPE_ITEM) {
            // Passing parent with attachToRoot false takes the layout params from parent while
            // leaving RecyclerView to attach the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_user_credential_info_item, parent, false);
            return new AgentRegisterInfoViewHolder(view);
        }else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(itemView);
        }
    }

    private CharSequence getDisplayText(String value) {

        return value == null ? "" :  value;

    }
    /**
     * Only values[0] is read, so calling with no values throws ArrayIndexOutOfBoundsException. The
     * value is trimmed and becomes the single format argument of the resId resource, with
     * "N/A" used when it is null or empty.
     */
    String getFormattedString(int resId, String... values) {
        if(Constants.isDebug)
        Log.d(TAG, "getFormattedString: "+values[0]);

        // Leading and trailing spaces are removed, so " abc " becomes "abc"; null or an empty
        // string becomes "N/A".
        String fromattedValue = (values[0] != null && !values[0].isEmpty()) ? values[0].trim() : "N/A";
        // Catches values made only of spaces: "   " is not empty, trims to "", and is replaced by
        // "N/A" here.
        fromattedValue = fromattedValue.length()>0 ? fromattedValue : "N/A";
        // The chosen text fills the resource's format argument.
        String formatvalue = context.getResources().getString(resId,fromattedValue);
        if(Constants.isDebug)
        Log.d(TAG, "getFormattedString formatvalue   : "+formatvalue);
        return formatvalue;
    }
    /**
     * Uses the same trimming and "N/A" fallback as getFormattedString but returns the text without
     * a resource template; it also reads only values[0].
     */
    String getTextString(String... values) {
        if(Constants.isDebug)
            Log.d(TAG, "getFormattedString: "+values[0]);

        String fromattedValue = (values[0] != null && !values[0].isEmpty())? values[0].trim() : "N/A";
        fromattedValue = fromattedValue.length()>0 ? fromattedValue : "N/A";
        if(Constants.isDebug)
        Log.d(TAG, "getFormattedString formatvalue   : "+fromattedValue);
        return fromattedValue;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(Constants.isDebug)
        Log.d(TAG, "onBindViewHolder: ");
        // Loading rows are left as inflated; only item rows are filled from the list.
        if (holder instanceof AgentRegisterInfoViewHolder) {
            AgentRegisterInfoViewHolder viewHolder = (AgentRegisterInfoViewHolder) holder;
            // RecyclerView supplies a position below getItemCount, so it indexes list directly.
            UserCredentialInfo agentRegisterInfo = list.get(position);
            viewHolder.userName.setText(getFormattedString(R.string.title_wc,agentRegisterInfo.getName()));
            viewHolder.userPassword.setText(getFormattedString(R.string.report_title_msg_text_wc,agentRegisterInfo.getHint()));
            viewHolder.role.setText(getFormattedString(R.string.report_by_wc,agentRegisterInfo.getRole()));

            viewHolder.mobileNumber.setText(getTextString(agentRegisterInfo.getUsername()));
            // Prefixing an empty string turns the value into text before it reaches
            // getFormattedString.
            viewHolder.ban_status.setText(getFormattedString(R.string.role_wc,""+agentRegisterInfo.getValue()));
            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppProvider.getInstance().isManagementRights();
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        int tital_itmes = getItemCount();
        int viewtype = VIEW_TYPE_ITEM;
        // The loading type is picked only when there are at least two items and position equals
        // the item count; every other position is an item row.
        if(tital_itmes>1 && position==tital_itmes) {
            viewtype = VIEW_TYPE_LOADING;
        }
        return  viewtype;
    }

    @Override
    public int getItemCount() {
        return list!=null ? list.size() : 0;
    }
    /**
     * Swaps the backing list without notifying RecyclerView, so the caller must call a notify
     * method for the rows to refresh.
     */
    public void setUpdatedList(List<UserCredentialInfo> response)
    {
        this.list = response;
    }
    AlertDialog mApprovalDialog = null;
    /**
     * Sends reportId, happenedAt and message to updateGroundReportStatus asynchronously. The
     * dialog shown first is dismissed in both onResponse and onFailure, so it closes on every
     * outcome of the call.
     */
    public void postData(String happenedAt,String message,int reportId) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating status");
        progressDialog.show();
        final Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().updateGroundReportStatus(reportId,happenedAt, message);
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Any exception here, such as one from a null body, is caught, and no toast is
                    // shown.
                    try {
                        UpdateResponse responseBody = response.body();
                        Toast.makeText(context,responseBody.getMessage(),Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                } else {

                    try {
                        // A non-2xx reply is read by parsing its error body with Gson into the
                        // same UpdateResponse type; a toast appears only when that yields an error
                        // message.
                        UpdateResponse response2 = new Gson().fromJson(response.errorBody().charStream(), UpdateResponse.class);

                        if (response2 != null && response2.getErrorMsg() != null) {
                            Toast.makeText(context,response2.getErrorMsg(),Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if(Constants.isDebug)
                            Log.e(TAG, "onResponse: "+e.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A network or conversion failure only closes the dialog, and nothing is shown to
                // the user.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Row for the loading item type; its views are looked up directly by id rather than through
     * ButterKnife.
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

    /**
     * The annotated fields are package-visible because the ButterKnife binding class assigns them
     * directly. They stay null until bind runs in the constructor.
     */
    public class AgentRegisterInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mediaIcon)
        ImageView mediaIcon;

        @BindView(R.id.village_name)
        TextView villageName;

        @BindView(R.id.userName)
        TextView userName;

        @BindView(R.id.userPassword)
        TextView userPassword;
        @BindView(R.id.role)
        TextView role;

        @BindView(R.id.mobile_number)
        TextView mobileNumber;

        @BindView(R.id.assembly)
        TextView assembly;

        @BindView(R.id.ban_status)
        TextView ban_status;

        public final View mView;

        public AgentRegisterInfoViewHolder(View view) {
            super(view);
            mView = view;
            // Must follow the assignment of mView, since binding searches that view for every
            // annotated id.
            ButterKnife.bind(this, mView);
        }

        @Override
        public String toString() {
            // Reads userName, which is set only after the constructor's bind call.
            return super.toString() + " '" + userName.getText() + "'";
        }
    }
}
