/*
 * Shows the full list of agents returned by one unpaged request. A floating button asks the host
 * to open the add-agent screen, and a "Show Profile" action from the adapter opens a profile
 * dialog. Each resume rebuilds the adapter on the current list and refetches it behind a progress
 * dialog. A successful response replaces the list and refreshes the adapter, while an error shows
 * a message in place of the list. Any varargs callback from the adapter triggers a fresh fetch.
 * The request in flight is cancelled in onPause.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.TeamMembresListAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.block_agents.BlockAgentsItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.block_agents.BlockAgentsResponse;
import com.telnorel.haryana.candidate.candidate_records.dialogs.UserProfileDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info.UserDetailInfoData;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.telnorel.haryana.candidate.utils.Constants.isDebug;

public class TeamMembersInfoFragment extends AgentRoleBase implements
        LocalParentExtendedFragmentListUpdateListener
{
    public static final String TAG = "TeamMembersInfoFragment";
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.fab_addAgentuser)
    FloatingActionButton fab_addAgentuser;
    /**
     * Created once in onCreate, replaced wholesale by each successful response, and passed to the
     * adapter when it is built or updated.
     */
    List<BlockAgentsItem> mRegisterRequestsList = null;
    /**
     * Kept so that onPause can cancel the request in flight.
     */
    Call<BlockAgentsResponse> call = null;
    private static TeamMembersInfoFragment fragment;
    private TeamMembresListAdapter mTeamMembresListAdapter;
    private LinearLayoutManager linearLayoutManager; // For Scrolling adapter.


    /**
     * Returns the same instance until onDestroy clears the static field.
     */
    public static TeamMembersInfoFragment getInstance() {
        if (fragment == null) {
            fragment = new TeamMembersInfoFragment();
        }
        return fragment;
    }


    @Override
    public String getBaseTag() {
        // Sets the toolbar flag as a side effect of being asked for the tag.
        setToolBarRequired(true);
        return TAG;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root =
                inflater.inflate(R.layout.fragment_team_member_list, container, false);
        ButterKnife.bind(this, root);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        if (isDebug) Log.d(TAG, "onCreateView: ");
        return root;
    }

    /**
     * Opens the add-agent page when the add button is clicked.
     */
    @OnClick(R.id.fab_addAgentuser)
    public void createNewAgentRequest() {
        // mListener comes from the base class; the host receives the screen name as a string.
        mListener.onFragmentInteraction("AddAgentFragment");

    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDebug) Log.d(TAG, "onStart: ");

    }


    @Override
    public void onResume() {
        super.onResume();
        if (isDebug) Log.d(TAG, "onResume: ");
        // The adapter is rebuilt before the fetch, so updateAdapterData always finds one when the
        // response arrives.
        setRecycleViewAdapter();
        getAllAgentsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, the list survives configuration changes, and the null
        // check below creates it only the first time.
        setRetainInstance(true);

        if (mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<>();
        }

    }

    @Override
    public void adapterResponse(String actionLabel, Object adapterData) {
        // Only the "Show Profile" label is handled. adapterData must be a UserDetailInfoData,
        // otherwise the cast throws ClassCastException.
        if ("Show Profile".equals(actionLabel)) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            UserProfileDialogFragment userProfileDialog = new UserProfileDialogFragment();
            userProfileDialog.setArgument(getActivity(), null);
            userProfileDialog.setInfo((UserDetailInfoData) adapterData);
            userProfileDialog.show(fm, actionLabel);
        }
    }

    @Override
    public void adapterResponse(String... args) {

        // Every varargs callback from the adapter refetches the whole list, whatever its
        // arguments.
        getAllAgentsList();
    }

    @Override
    public void onPause() {

        // A call cancelled here ends in onFailure, which returns right after dismissing the
        // dialog.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) fragment = null;
    }

    private void updateAdapterData() {

        // An empty list hides the list and shows the message. A null list is not treated as empty
        // and takes the else branch.
        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            // Visibility is changed only when it differs from the wanted state.
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }

            if (error_message.getVisibility() != View.GONE) {
                error_message.setVisibility(View.GONE);
            }

            mTeamMembresListAdapter.setUpdatedList(mRegisterRequestsList);
            mTeamMembresListAdapter.notifyDataSetChanged();
        }
    }

    private void setRecycleViewAdapter() {
        // A new layout manager and adapter are made on every resume. Registering this fragment as
        // the adapter's listener is what routes adapterResponse calls here.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mTeamMembresListAdapter =
                new TeamMembresListAdapter(mRegisterRequestsList, mListListener);
        mTeamMembresListAdapter.setListUpdateListener(this);
        recyclerView.setAdapter(mTeamMembresListAdapter);
    }


    /**
     * Pull the list of agents requests from the network.
     */
    public void getAllAgentsList() {
        if (isDebug) Log.d(TAG, "getAllAgentsList: ");
        // A new dialog is shown for each fetch and dismissed in both callbacks, including when the
        // call was cancelled.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        RetroAgentInterface swTokenClient = RetroFitClientAccessor.getSWTokenClient();

        call = swTokenClient.getUserByBlockInfo();

        call.enqueue(new Callback<BlockAgentsResponse>() {
            @Override
            public void onResponse(Call<BlockAgentsResponse> call,
                                   Response<BlockAgentsResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // Replaces the list reference; updateAdapterData then hands the new list
                        // to the adapter.
                        mRegisterRequestsList = response.body().getData();
                        updateAdapterData();

                        if (isDebug) Log.d(TAG, "onResponse data: " + mRegisterRequestsList);


                    }
                    if (isDebug) Log.d(TAG, "onResponse: response.isSuccessful() "
                            + response.toString());

                } else {
                    // Declared outside the try block so that the message choice below can use it.
                    // Any exception while parsing leaves it null.
                    ErrorResponse errorResponse = null;
                    try {
                        if (isDebug) Log.d(TAG, "onResponse error: " + response.toString());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(response.errorBody().charStream(),
                                ErrorResponse.class);

                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                                || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }

                    } catch (Exception e) {
                        if (isDebug) Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                    }

                    // Redraws whatever list is held. The next line then shows the message even
                    // when that list is not empty.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);

                    // Shows the server's message when the error body was parsed, and a fixed
                    // string resource otherwise.
                    if (errorResponse != null) {
                        error_message.setText(errorResponse.getErrorMsg());
                    } else {
                        error_message.setText(getString(R.string.no_agents_registred));
                    }

                    if (isDebug && errorResponse != null)
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                }


                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BlockAgentsResponse> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // For a cancelled call only the dialog is dismissed; the list is left as it was.
                if (call.isCanceled()) {
                    return;
                }
                updateAdapterData();
                if (isDebug) Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

    @Override
    public String getTitle() {
        return "Team Members";
    }
}
