/*
 * Shows counts of team members by status (total, active, inactive, pending) and opens a member
 * list when a count or its label is tapped. On resume it first draws the counts cached in
 * AppProvider, then fetches fresh counts; a successful reply updates the field, the shared cache
 * and the views. onPause cancels the request, dismisses its dialog and drops the field, so each
 * resume starts again from the cache. Token errors go to the listener; other errors show a toast.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.active_status;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state.TeamActiveStatusResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state.TeamActiveStausData;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamMemberActiveStatusFragment extends AgentRoleBase {
    public static final String TAG = "TeamActiveStatus";

    @BindView(R.id.member_total_count)
    TextView member_total_count;
    @BindView(R.id.member_active_count)
    TextView member_active_count;
    @BindView(R.id.member_inactive_count)
    TextView member_inactive_count;
    @BindView(R.id.member_pending_count)
    TextView member_pending_count;


    /**
     * Shared instance from getInstance, created once on the first call.
     */
    private static TeamMemberActiveStatusFragment fragment = null;

    /**
     * Counts currently drawn; null until loaded from the cache or the server.
     */
    TeamActiveStausData mTeamActiveStatus = null;
    Call<TeamActiveStatusResponse> call =null;
    private ProgressDialog mProgressDialog = null;

    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    public static TeamMemberActiveStatusFragment getInstance() {

        if (fragment == null) {
            fragment = new TeamMemberActiveStatusFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_member_active_status, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Tapping either the label or the number opens the same list.
     */
    @OnClick({R.id.member_total, R.id.member_total_count})
    public void showTotalMemberList() {
        openNextFragment("all", "0", "TeamInfoMemberList");
    }

    @OnClick({R.id.member_inactive, R.id.member_inactive_count})
    public void showInactiveMemberList() {
        openNextFragment("inactive", "1", "TeamInfoMemberList");
    }

    /**
     * Every click handler here passes a non-null type, so the first branch runs with the tag
     * "TeamInfoMemberList"; defTag is used only when type is null.
     */
    void openNextFragment(final String type, final String value, String defTag) {
        if (type != null)
            mListener.onFragmentInteraction(type, value, "TeamInfoMemberList");
        else {
            mListener.onFragmentInteraction(defTag);
        }
    }

    @OnClick({R.id.member_active, R.id.member_active_count})
    public void showActiveMemberList() {
        openNextFragment("active", "2", "TeamInfoMemberList");
    }

    @Override
    public void onPause() {
        if(call!=null&&!call.isCanceled()){
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared so the next onResume reloads from the AppProvider cache instead of keeping
        // values here.
        mTeamActiveStatus = null;
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mTeamActiveStatus = null;
    }
    @Override
    public String getTitle() {
        return "Team Activity";
    }

    /**
     * Skips drawing when no counts are held or the fragment is not visible, so a reply that
     * arrives while it is hidden writes nothing.
     */
    void updateViewInformation() {
        if (mTeamActiveStatus != null && isVisible()) {
            this.member_total_count.setText(String.valueOf(mTeamActiveStatus.getTotal()));
            this.member_active_count.setText(String.valueOf(mTeamActiveStatus.getActive()));
            this.member_inactive_count.setText(String.valueOf(mTeamActiveStatus.getNonActive()));

            member_pending_count.setText(String.valueOf(mTeamActiveStatus.getPending()));
            // Only the pending count gets the small text style.
            member_pending_count.setTextAppearance(getActivity(),R.style.TextAppearance_AppCompat_Small);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached counts at once, before the fetch below returns.
        mTeamActiveStatus = AppProvider.getInstance().getTeamMemberActiveStatus();

        updateViewInformation();

        fetch();
    }


    void fetch() {

        // Cancel-on-outside-touch is left at its default here; the dialog is stored so onPause can
        // dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Info...");
        progressDialog.show();
        mProgressDialog = progressDialog;
         call= RetroFitClientAccessor.getSWTokenClient().getTeamActiveStatus();
        call.enqueue(new Callback<TeamActiveStatusResponse>() {
            @Override
            public void onResponse(Call<TeamActiveStatusResponse> call, Response<TeamActiveStatusResponse> response) {

                // Dismissed first, so every reply path closes the dialog.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mTeamActiveStatus = response.body().getData();
                        // Stored in the shared cache so the next onResume can draw these counts
                        // before its own request returns.
                        AppProvider.getInstance().setTeamMemberActiveStatus(mTeamActiveStatus);

                        updateViewInformation();
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.toString());
                    }
                } else {

                    // The token check reads getError, while the log and the toast read
                    // getErrorMsg. A token_expired or token_invalid value goes to the listener;
                    // any other error shows its message as a short toast.
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.getErrorMsg());
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getError()) || "token_invalid".equals(errorResponse.getError())))
                            mListListener.sendMessage("token_expired");
                        else {
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Any exception while reading or handling the error body ends up here and
                        // shows a long, centered toast instead.
                        if (getActivity() != null) {
                            AppProvider.showToast(getActivity(), "Team active Status information from server not able to access for this role! try later", Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }

                }
            }

            // Failures, including a cancel from onPause, only log and close the dialog; the counts
            // already shown stay.
            @Override
            public void onFailure(Call<TeamActiveStatusResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure error: " + t.toString());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
