/*
 * Dialog that shows the voters mapped to one worker, fetched from the server by the id of the
 * voter given through setVoterInfo. onActivityCreated closes the dialog at once if no voter was
 * set. Otherwise initViews enqueues the fetch, titles the dialog with the fragment's tag and
 * attaches a MappedVotterRecyclerViewAdapter over the items list. When the reply arrives, the
 * callback refills items, appends each voter id to voter_id_list and calls updateAdapter, which
 * shows either the list or the no-voter message. Selecting an entry dismisses the dialog, and
 * onDismiss asks the AgentRoleBase, when one was given, to refresh the view named by the same tag.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.MappedVotterRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.BasicVoterInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MappedWorkerDialogFragment extends DialogFragment implements ListSelectedInterface {
    private static final String TAG = MappedWorkerDialogFragment.class.getCanonicalName();
    @BindView(R.id.dialog_header)
    TextView dialogHeader;
    @BindView(R.id.no_voter_info)
    TextView noVoterInfo;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter is built over this list object, and the callback later clears and refills the
     * same object in place.
     */
    List<VoterBasicInfoItem> items;
    SingleVoterNew sBinderVoterId = null;
    AgentRoleBase agentRoleBase;
    Context context;
    View view;
    OnFragmentInteractionListener mListener;
    /**
     * Receives the id of each fetched voter and is handed to the adapter in updateAdapter;
     * successful replies append to it without clearing it.
     */
    ArrayList<Integer> voter_id_list;
    private MappedVotterRecyclerViewAdapter mListAdapter;

    public void setVoterInfo(SingleVoterNew item) {
        this.sBinderVoterId = item;
    }

    /**
     * Only this overload sets agentRoleBase, so a dialog set up with the one-argument form skips
     * the refresh in onDismiss.
     */
    public void setVoterInfo(SingleVoterNew item, AgentRoleBase agentRoleBase) {
        this.sBinderVoterId = item;
        this.agentRoleBase = agentRoleBase;
    }

    public void setArgument(Context context, OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_worker_mapped_voter_fragment, null, false);
        // disable title
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the system recreates the dialog, the voter is no longer set.
        if (sBinderVoterId == null) {
            dismiss();
            return;
        }
        initViews();
    }

    private void initViews() {
        // The fetch is enqueued before items and voter_id_list are assigned further down. This
        // works because Retrofit posts the callback to the main thread, where it runs only after
        // initViews has returned and both fields exist.
        getMappedVotersOnly();

        dialogHeader.setText(getTag());

        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // This replaces items with a new empty list; the null check below means the adapter is
        // created only the first time, so a rebuilt view keeps its existing adapter.
        getMappaedListAdaper();
        if (mListAdapter == null) {
            mListAdapter = new MappedVotterRecyclerViewAdapter(items, this.sBinderVoterId, this);
        }
        recyclerView.setAdapter(mListAdapter);
        // defult list
        voter_id_list = new ArrayList<Integer>();
    }


    public List<VoterBasicInfoItem> getMappaedListAdaper() {
        items = new ArrayList<>();
        return items;
    }


    @Override
    public void selectedItem(String... args) {
        dismiss();
    }


    /**
     * True after the last fetch failed or returned an error, false after data arrived.
     * updateAdapter passes it to the adapter only when items is non-empty, and it is reset to
     * false after every call.
     */
    private boolean isClear = false;

    private void updateAdapter() {
        // With an empty list the adapter is not touched, and noVoterInfo is shown instead, holding
        // the error text when the callback set one.
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noVoterInfo.setVisibility(View.VISIBLE);
        } else {
            if (mListAdapter != null) {
                mListAdapter.setUpdatedVoterList(items, isClear);
                mListAdapter.notifyDataSetChanged();
                mListAdapter.setVoterIdContainerList(voter_id_list);

                recyclerView.setVisibility(View.VISIBLE);
                noVoterInfo.setVisibility(View.GONE);

            }
        }
        isClear = false;
    }


    public void getMappedVotersOnly() {
        // show progress dailog
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Mapped voters ...");
        progressDialog.show();
        Call<BasicVoterInfoResponse> call = RetroFitClientAccessor.getSWTokenClient()
                .getMappedVoterWithWorker(sBinderVoterId.getId());
        call.enqueue(new Callback<BasicVoterInfoResponse>() {
            @Override
            public void onResponse(Call<BasicVoterInfoResponse> call, Response<BasicVoterInfoResponse> response) {
                // The progress dialog closes before any branch runs, so it goes away whatever the
                // response.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        // Data can be null here. addAll below is skipped then.
                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            isClear = false;
                        }
                        // Clearing in place keeps the same list object the adapter was constructed
                        // with.
                        items.clear();
                        if (response.body().getData() != null) {
                            items.addAll(response.body().getData());
                        }
                        // voter_id_list is not cleared, so a reply with voters 11 and 12 that
                        // follows a reply with voter 11 leaves it as [11, 11, 12].
                        for (VoterBasicInfoItem item : items) {
                            voter_id_list.add(item.getId());
                        }
                        updateAdapter();
                    }
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());

                } else {
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                    // Any items still present from an earlier reply are then passed to the adapter
                    // together with isClear true.
                    isClear = true;
                    try {
                        // A null or unparsable error body throws, and the catch below replaces the
                        // message with a fixed string resource.
                        ErrorResponse error = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        noVoterInfo.setText(error.getErrorMsg());
                        // The toast appears only in debug builds; otherwise the error reaches the
                        // user only through noVoterInfo, which is visible when items is empty.
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + error.toString());
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + ex.getMessage());
                        noVoterInfo.setText(R.string.not_able_to_fetch_try_later);
                    }
                    updateAdapter();
                }

            }

            @Override
            public void onFailure(Call<BasicVoterInfoResponse> call, Throwable t) {
                // Failures set the same flag as error replies, so updateAdapter behaves the same
                // way for both.
                isClear = true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) Log.d(TAG, "onFailure error: " + t.toString());
                updateAdapter();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including the immediate one from onActivityCreated when no
        // voter was set.
        if (agentRoleBase != null) {
            agentRoleBase.updateCurrentView(getTag());
        }
    }
}
