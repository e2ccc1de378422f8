/*
 * Shows total, polled and pending vote counts and routes taps to other screens according to the
 * login type stored in SessionStorage. On each resume it maps the login type to a management,
 * agent or volunteer role and shows or hides the count tiles and the role panel. Then, unless the
 * user is a volunteer without the analyst responsibility, it paints the cached poll status from
 * AppProvider and starts a request that refreshes both that cache and the labels. The request is
 * kept in a field so onPause can cancel it. Navigation goes through the inherited mListener, and
 * token expiry is reported through the inherited mListListener.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.RoleDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.ResponsibilitiesItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PollStatus;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoteStatisticsReportFragment extends AgentRoleBase {

    /**
     * Internal role codes held in role_management; they are not the raw login-type numbers, which
     * manageVisibilityAsRole maps onto them.
     */
    private static final int MANAGEMENT = 0;
    private static final int AGENT = 1;
    private static final int VOLUNTEER = 2;
    public static final String TAG = "VoteStatisticsFragment";
    @BindView(R.id.total_vote_count)
    TextView total_vote_count;
    @BindView(R.id.pending_vote_count)
    TextView pending_vote_count;
    @BindView(R.id.polled_vote_count)
    TextView polled_vote_count;
    @BindView(R.id.manage_vote)
    TextView manage_vote;

    @BindView(R.id.vote_total)
    LinearLayout vote_total;
    @BindView(R.id.vote_polled)
    LinearLayout votePolled;
    @BindView(R.id.vote_pending)
    LinearLayout votePending;
    @BindView(R.id.vote_manage)
    LinearLayout voteManage;
    @BindView(R.id.volunteer_role_layout)
    LinearLayout volunteerRoleLayout;



    /**
     * Last known poll status, seeded from AppProvider's cache in onResume and replaced by each
     * successful response body.
     */
    PollStatus mPollStatus = null;
    /**
     * Most recent request, held so onPause can cancel it; every fetch overwrites it.
     */
    Call<PollStatus> call = null;

    /**
     * Shared instance handed out by getInstance; the shown code never clears it.
     */
    private static VoteStatisticsReportFragment fragment = null;
    /**
     * True only when a volunteer's profile lists a responsibility named exactly "Voter Analyst";
     * reset to false at the start of each manageVisibilityAsRole.
     */
    boolean isVoteAnalystRole = false;
    /**
     * Stays -1 until a known login type is seen, and keeps its previous value for login types
     * outside the switch cases.
     */
    int role_management = -1;
    /**
     * Creates the instance on the first call and returns that same object afterwards, so all
     * callers share its fields.
     */
    public static VoteStatisticsReportFragment getInstance() {
        if (fragment == null) {
            fragment = new VoteStatisticsReportFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Every tag query also asks the base class to show the toolbar.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Vote Statistics";
    }

    public VoteStatisticsReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agent_home_view, container, false);
        // Must run before manageVisibilityAsRole or updateViewInformation touch the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * 0=candidate role//management
     * 1=agent role
     * 2=volunteer role
     */
    void manageVisibilityAsRole(){

        // Unknown login types keep the previously resolved role
        switch (SessionStorage.getInstance().getLastLoginType()) {

            // Example: login types 0, 1, 2 and 4 all become MANAGEMENT, 3 becomes AGENT and 5
            // becomes VOLUNTEER.
            case 0:
            case 1:
            case 2:
            case 4:
                role_management = MANAGEMENT;
                break;
            case 3:
                role_management = AGENT;
                break;
            case 5:
                role_management = VOLUNTEER;
                break;
        }
        isVoteAnalystRole=false;

        // Hidden by default; only the non-analyst volunteer branch shows it again.
        volunteerRoleLayout.setVisibility(View.GONE);
        if (role_management==VOLUNTEER){
            // If the profile or its responsibilities list is null, the exception is logged and
            // isVoteAnalystRole stays false.
            try {
                if (AppProvider.getInstance().getAgentProfile().getUser()!=null) {
                    for (ResponsibilitiesItem responsibilitiesItem : AppProvider.getInstance().getAgentProfile().getUser().getResponsibilities()) {
                        if ("Voter Analyst".equals(responsibilitiesItem.getName())) {
                            isVoteAnalystRole = true;
                        }
                    }
                }
            }catch (Exception ee){Log.i(TAG, "manageVoteList: ");}



            // Analyst volunteers see all four tiles, as the other roles do.
            if (isVoteAnalystRole) {
                votePolled.setVisibility(View.VISIBLE);
                vote_total.setVisibility(View.VISIBLE);
                votePending.setVisibility(View.VISIBLE);
                voteManage.setVisibility(View.VISIBLE);
                volunteerRoleLayout.setVisibility(View.GONE);
            }else{

                // Non-analyst volunteers get only the role panel, which opens the role dialog.
                vote_total.setVisibility(View.GONE);
                votePolled.setVisibility(View.GONE);
                votePending.setVisibility(View.GONE);
                voteManage.setVisibility(View.GONE);

                volunteerRoleLayout.setVisibility(View.VISIBLE);
            }
        }else{
            if (role_management==MANAGEMENT) {
                vote_total.setVisibility(View.VISIBLE);
                votePolled.setVisibility(View.VISIBLE);
                votePending.setVisibility(View.VISIBLE);
                voteManage.setVisibility(View.VISIBLE);
                volunteerRoleLayout.setVisibility(View.GONE);
                // Resource lookup needs an attached activity, so the label changes only while one
                // is present. The management and agent branches differ only in this label:
                // view_info here, manage_voter below.
                if(getActivity()!=null && !getActivity().isFinishing()) {
                    manage_vote.setText(getResources().getString(R.string.view_info));
                }
            }else{

                vote_total.setVisibility(View.VISIBLE);
                votePolled.setVisibility(View.VISIBLE);
                votePending.setVisibility(View.VISIBLE);
                voteManage.setVisibility(View.VISIBLE);
                if(getActivity()!=null && !getActivity().isFinishing()) {
                    manage_vote.setText(getResources().getString(R.string.manage_voter));
                }
                volunteerRoleLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Each list handler passes a filter key, a numeric code and a title; for example, the polled
     * tiles send "polled" and "1".
     */
    @OnClick(value = {R.id.total_vote_count, R.id.vote_total})
    public void showTotalVoteList() {
        openNextFragment("all", "0", "Voter List");
    }
    @OnClick(value = {R.id.polled_vote_count, R.id.vote_polled})
    public void showPolledVoteList() {
        openNextFragment("polled", "1", "Voter List");
    }
    @OnClick(value = {R.id.pending_vote_count, R.id.pending_vote})
    public void showPendingVoteList(){
        openNextFragment("pending", "2", "Voter List");
    }
    @OnClick(value = {R.id.vote_manage, R.id.manage_vote_count})
    public void manageVoteList(){
        // Management opens the role overview directly; other roles go through openNextFragment
        // with a null filter, which takes its tag-only route.
        if(role_management==MANAGEMENT) {
            mListener.onFragmentInteraction("RoleOverviewStatistics");
        }else{
            openNextFragment(null, null, "Voter List");
        }
    }
    /**
     * Chooses the route by the raw login type rather than role_management. Types 0, 1, 2 and 4
     * only show a toast, and also open the role overview when vote is null. Type 5 navigates only
     * for analysts. Any other type, such as 3, navigates directly: a null vote sends only the tag,
     * otherwise the filter, the code and the title "Voter List".
     */
    void openNextFragment(String vote, String voteCode, final String tag){

        switch (SessionStorage.getInstance().getLastLoginType()) {

            case 0:
            case 1:
            case 2:
            case 4:
                if(getActivity()!=null) {
                    Toast.makeText(getActivity(), "This is current status of votes in assembly", Toast.LENGTH_SHORT).show();
                }
                if(vote==null) {
                    mListener.onFragmentInteraction("RoleOverviewStatistics");
                }
                break;

            case 5:
                if(isVoteAnalystRole) {
                    if (vote != null) {
                        mListener.onFragmentInteraction(vote, voteCode, "Voter List");
                    } else {
                        mListener.onFragmentInteraction(tag);
                    }
                }else{
                    if(getActivity()!=null) {
                        Toast.makeText(getActivity(), "This is current status of votes in assembly", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                if(vote!=null) {
                    mListener.onFragmentInteraction(vote, voteCode, "Voter List");
                }else{
                    mListener.onFragmentInteraction(tag);
                }
                break;
        }
    }

    @OnClick(R.id.candidate_reporting)
    public void candidateReporting(){
        // Picks the reporting screen by login type: 0 opens the chat list, 2 and 5 open the ground
        // report, and any other type opens a single chat.
        switch (SessionStorage.getInstance().getLastLoginType()) {
            case 0:
                mListener.onFragmentInteraction("CandidateChatList");
                break;
            case 2:
            case 5:
                mListener.onFragmentInteraction("GroundReportFrgmnt");
                break;
            default:
                mListener.onFragmentInteraction("SingleChatFragment");
                break;

        }
    }

    @OnClick(value = {R.id.volunteer_role, R.id.volunteer_role_layout})
    public void showRoleTypeDialog(){
        // Shows the role chooser as a dialog and passes it the same listener, so its choices are
        // routed like other navigation.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        RoleDialogFragment roleDialogFragment = new RoleDialogFragment();
        roleDialogFragment.setArgument(getActivity(),mListener);
        roleDialogFragment.show(fm, "Roles");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a change of login type in SessionStorage is picked up.
        manageVisibilityAsRole();
        // Evaluates to true for every login type except 5, and for type 5 only when the profile
        // marks the user as a voter analyst.
        if((isVoteAnalystRole && (SessionStorage.getInstance().getLastLoginType()==5|| SessionStorage.getInstance().getLastLoginType()==5)||SessionStorage.getInstance().getLastLoginType()!=5)) {
            // The cached status is painted at once, so the labels are filled before the request
            // returns.
            mPollStatus = AppProvider.getInstance().getPollStatus();
            updateViewInformation();
            fetch();
        }
    }

    void updateViewInformation(){
        // Before any cache entry or response exists this is null, and the labels are left
        // unchanged.
        if(mPollStatus!=null){
            polled_vote_count.setText(String.valueOf(mPollStatus.getPoled()));
            // The pending count comes from the status's unpolled value.
            pending_vote_count.setText(String.valueOf(mPollStatus.getUnpoled()));
            total_vote_count.setText(String.valueOf(mPollStatus.getTotal()));
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    @Override
    public void onPause() {
        // Cancelling keeps a late response from updating a paused fragment; Retrofit then delivers
        // the cancelled call to onFailure.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }

        super.onPause();
    }

    void fetch(){

        call = RetroFitClientAccessor.getSWTokenClient().getVoterStatus();

            // On Android, Retrofit runs these callbacks on the main thread, so they can update the
            // views directly.
            call.enqueue(new Callback<PollStatus>() {

            @Override
            public void onResponse(Call<PollStatus> call, Response<PollStatus> response) {
                if (response.isSuccessful()) {
                    // A successful response with an empty body changes nothing.
                    if (response.body() != null) {
                        mPollStatus = response.body();
                        // Writes back to the shared cache so the next resume starts from these
                        // counts.
                        AppProvider.getInstance().setPollStatus(mPollStatus);
                        if(Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mPollStatus.toString());
                        updateViewInformation();
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    try{
                        // Parses the error body as JSON; a parse failure or a missing body falls
                        // into the catch, which shows a long, centered toast.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(),
                                ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.getErrorMsg());
                        // Both expired and invalid tokens are reported upward as "token_expired";
                        // any other message is shown as a short toast.
                        if (errorResponse!= null && ("token_expired".equals(errorResponse.getErrorMsg()) ||"token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }else{
                            if (getActivity()!=null)
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        if (getActivity()!=null) {
                        AppProvider.showToast(getActivity(), "Vote Statistics Status information from server not able to access for this role! try later", Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PollStatus> call, Throwable t) {
                // Network failures and cancellations are only logged in debug builds, and the
                // labels keep their last values.
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure error: " + t.toString());
            }
        });
    }
}
