/*
 * Lists voter search results, each row having a button that links the clicked voter to the voter
 * held in mBinderVoterId. Clicking calls linkVoter, which sends an asynchronous Retrofit request
 * and shows a progress dialog until a response or a failure arrives. A response whose data is
 * non-empty tells mListner to dismiss with "dismiss". The Context used for the dialog and the
 * toasts is the one saved in onCreateViewHolder. setUpdatedVoterList merges new results into the
 * list and drops duplicates, and the caller must refresh the view afterwards.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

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

import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchVoterInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = SearchVoterInfoRecyclerViewAdapter.class.getName();
    protected java.util.List<VoterDataInfo> list;
    protected Context context;

    ListSelectedInterface mListner;
    /**
     * Voter that every clicked row is linked to. Its voter id and id are sent with each link
     * request.
     */
    SingleVoterNew mBinderVoterId;

    public SearchVoterInfoRecyclerViewAdapter(List<VoterDataInfo> list, SingleVoterNew singleVoter, ListSelectedInterface selectionListner) {
        this.list = list;
        this.mBinderVoterId = singleVoter;
        this.mListner = selectionListner;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for later use by linkVoter's dialog and toasts, which run outside any view
        // callback.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_voterinfo_seach_view, parent, false);
        return new VoterInfoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (Constants.isDebug) Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof VoterInfoViewHolder) {
            final VoterDataInfo user = list.get(position);


            // A null entry leaves the recycled row showing whatever it displayed before, including
            // its old click listener.
            if (user != null) {
                final VoterInfoViewHolder voterInfoViewHolder = (VoterInfoViewHolder) holder;

                voterInfoViewHolder.voterId.setText(user.getVoterId());
                voterInfoViewHolder.name.setText(user.getName());
                voterInfoViewHolder.fatherName.setText(user.getPatron());
                // Numbers shorter than 10 characters are shown as "N/A". For example, "98765"
                // shows "N/A", while "9876543210" is shown as is.
                voterInfoViewHolder.mobileNumber.setText((user.getMobileNo() != null && user.getMobileNo().length() >= 10) ? user.getMobileNo() : "N/A");
                voterInfoViewHolder.house_no.setText(user.getHouse_no());
                // Concatenating with "" turns the value into a String, so setText shows it as
                // text. A bare int would instead pick TextView's resource-id overload.
                voterInfoViewHolder.sr_no.setText(user.getSr_no() + "");
                voterInfoViewHolder.linkVote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // The voter id captured when this row was bound is the one sent, so a
                       // recycled row sends the id of its latest binding.
                       linkVoter(user.getVoterId());
                    }
                });
            } else {
                if (Constants.isDebug) Log.d(TAG, "onBindViewHolder null item : " + position);
            }
        }

    }

    private void linkVoter(String voter_id) {
        // The request carries the binding voter's voter id and id, followed by the clicked voter's
        // id.
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().linkVoter(mBinderVoterId.getVoterId(),
                mBinderVoterId.getId(),voter_id);
        // Shown before enqueue and dismissed in both callbacks, so the dialog closes whether the
        // call succeeds or fails.
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Linking Requests...");
        progressDialog.show();

        // On Android, Retrofit delivers these callbacks on the main thread, so the dialog and
        // toasts are touched directly.
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (progressDialog!=null&& progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getData() != null && response.body().getData()!=null&&!response.body().getData().isEmpty())
                        {
                            // Non-empty data in the response body counts as a successful link and
                            // tells the listener to close.
                            mListner.selectedItem("dismiss");
                        }
                        Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();

                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                    // Retrofit gives no parsed body for unsuccessful responses
                    if (response.body() != null)
                        Toast.makeText(context, response.body().getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A network failure closes the dialog and shows the user no message; it is only
                // logged in debug builds.
                if (progressDialog!=null&& progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure error: " + t.toString());
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so those ids must exist in
     * the search row layout.
     */
    public class VoterInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.voter_id)
        TextView voterId;
        @BindView(R.id.link_vote)
        Button linkVote;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sr_no)
        TextView sr_no;
        @BindView(R.id.father_name)
        TextView fatherName;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.house_no)
        TextView house_no;

        public VoterDataInfo mItem;
        public final View mView;


        public VoterInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }


    /**
     * Appends the new results, then rebuilds the list from a HashSet to drop duplicates.
     * Duplicates are judged by VoterDataInfo's equals and hashCode, and the result follows HashSet
     * iteration order, not the order of arrival. No change notification is sent, and a null
     * argument makes addAll throw.
     */
    public void setUpdatedVoterList(List<VoterDataInfo> updatedData) {
        if (list==null)
        {
            list=new ArrayList<>();
            list.addAll(updatedData);
            HashSet<VoterDataInfo> listSet=new HashSet<>(list);
            // Copying back from the set creates a new list object, so any list the caller passed
            // to the constructor is no longer the one shown.
            list=new ArrayList<>(listSet);
        }else {
            list.addAll(updatedData);
            HashSet<VoterDataInfo> listSet=new HashSet<>(list);
            list=new ArrayList<>(listSet);

        }
    }
}
