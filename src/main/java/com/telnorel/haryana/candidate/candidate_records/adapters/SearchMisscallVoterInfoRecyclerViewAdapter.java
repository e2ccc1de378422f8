/*
 * Shows voter records as rows. A row's link button posts a request that ties that row's voter id
 * to the mobile number of the MisscallInfo given at construction, together with the village id set
 * through setVillageId. onCreateViewHolder saves the parent's context, and postData later uses it
 * for its progress dialog and toast. A successful response with a body shows the returned text and
 * calls the listener's selectedItem. setUpdatedVoterList merges new records into the list and
 * drops duplicates.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchMisscallVoterInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = SearchMisscallVoterInfoRecyclerViewAdapter.class.getName();
    protected List<VoterDataInfo> list;
    protected Context context;
    ListSelectedInterface mListner;
    /**
     * Supplies the mobile number that gets linked to whichever voter row the user picks.
     */
    MisscallInfo mBinderVoterId;
    /**
     * Sent with every link request; it stays 0 until setVillageId is called.
     */
    int mVillageId;

    public int getVillageId() {
        return mVillageId;
    }

    public void setVillageId(int villageId) {
        this.mVillageId = villageId;
    }

    public SearchMisscallVoterInfoRecyclerViewAdapter(List<VoterDataInfo> list, MisscallInfo voterId, ListSelectedInterface listener) {
        this.list = list;
        this.mBinderVoterId = voterId;
        this.mListner = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for postData, which needs a context for its ProgressDialog and Toast.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_voterinfo_seach_view, parent, false);
        return new VoterInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (Constants.isDebug) {
            Log.d(TAG, "onBindViewHolder: ");
        }

        // Only VoterInfoViewHolder rows are filled; onCreateViewHolder creates no other holder
        // type.
        if (holder instanceof SearchMisscallVoterInfoRecyclerViewAdapter.VoterInfoViewHolder) {
            final VoterDataInfo user = list.get(position);
            // For a null entry nothing is set, so a recycled holder keeps the text and click
            // listener it had before.
            if (user != null) {
                SearchMisscallVoterInfoRecyclerViewAdapter.VoterInfoViewHolder holder1 = (SearchMisscallVoterInfoRecyclerViewAdapter.VoterInfoViewHolder) holder;
                holder1.voterId.setText(user.getVoterId());
                holder1.name.setText(user.getName());
                holder1.fatherName.setText(user.getPatron());
                // A null number, or one shorter than 10 characters, shows "N/A". For example,
                // "98765" shows N/A and "9876543210" is shown as is.
                holder1.mobileNumber.setText(user.getMobileNo() != null && user.getMobileNo().length() >= 10 ? user.getMobileNo() : "N/A");
                holder1.house_no.setText(user.getHouse_no());
                // The listener is set again on every bind, so a recycled holder posts the voter it
                // is bound to now, captured in the final user variable.
                holder1.linkVote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        postData(user.getVoterId(), mBinderVoterId.getMobileNo());
                    }
                });

            } else {
                if (Constants.isDebug) {
                    Log.d(TAG, "onBindViewHolder null item : " + position);
                }
            }
        }
    }


    private void postData(String voterId, String mobileNumber) {

        // mVillageId is read when the button is clicked, not when the row is bound.
        Call<UpdateResponse> uploadGallery = RetroFitClientAccessor.getSWTokenClient().updateMisscallMapperVoterMobileNumber(voterId, mobileNumber, mVillageId);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating Record...");
        // A touch outside does not close the dialog; only the two callbacks below dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        uploadGallery.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // The dialog closes before the status is checked, so it closes for every HTTP
                // status.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A non-2xx status shows no toast and does not notify the listener; the error body
                // is parsed only to feed debug logs.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + response.body().getData());
                        }
                        Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();
                        // The listener is called only when the status is 2xx and the body is
                        // present.
                        mListner.selectedItem();
                    }
                } else {
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse errorResponse: " + errorResponse.getErrorMsg());
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Appends the new records and then rebuilds the list through a HashSet. That drops entries
     * that are equal under VoterDataInfo's equals and hashCode, and it does not keep their order.
     * For example, [A,B] plus [B,C] gives A, B and C in hash order. The field then points to a new
     * ArrayList, not the caller's list. Nothing here notifies the adapter.
     */
    public void setUpdatedVoterList(List<VoterDataInfo> voterInfoResponseList) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(voterInfoResponseList);
        // Convert ArrayList to HashSet to remove duplicates
        HashSet<VoterDataInfo> hashSet = new HashSet<VoterDataInfo>(list);
        // Create a new ArrayList
        this.list = new ArrayList<VoterDataInfo>(hashSet);
    }

    public class VoterInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.voter_id)
        TextView voterId;
        @BindView(R.id.link_vote)
        Button linkVote;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.father_name)
        TextView fatherName;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.house_no)
        TextView house_no;

        public final View mView;
        public VoterDataInfo mItem;

        public VoterInfoViewHolder(View view) {
            super(view);
            mView = view;
            // Fills the @BindView fields from the row view; it has to run after super() has set
            // itemView.
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }
}
