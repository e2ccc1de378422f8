/*
 * Shows a home screen with total, polled and pending vote counts plus action tiles, and picks
 * which tiles appear, what they say and where they lead from the session's last login type. On
 * resume, manageVisibilityAsRole first recomputes the role group and the volunteer analyst flag.
 * When the role allows it, the screen then paints the PollStatus cached in AppProvider and, except
 * for login type 7, fetches fresh counts over Retrofit, writing the result back to that cache.
 * Most click handlers first check the session's chooser flag and open the booth chooser instead of
 * navigating while it is set; otherwise they pass string keys to mListener.onFragmentInteraction.
 * onPause cancels the pending request, dismisses its progress dialog and drops the held status.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.app.ProgressDialog;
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
import butterknife.OnLongClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.ResponsibilitiesItem;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PollStatus;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is shared through getInstance, so instance fields such as role_management and
 * isVoteAnalystRole carry over between visits to the screen, while isFetchedQuery and loginType
 * are static.
 */
public class AgentHomeFragment extends AgentRoleBase {

    public static final String TAG = "AgentHomeFragment";
    /**
     * Becomes true once any fetch finishes, by success, error or failure; after that, later
     * fetches run without the progress dialog. Being static, it stays true for the life of the
     * process.
     */
    private static boolean isFetchedQuery;
    /**
     * Role groups that manageVisibilityAsRole maps login types into; role_management holds one of
     * these, or -1 before any mapping.
     */
    private static final int MANAGEMENT = 0;
    private static final int AGENT = 1;
    private static final int VOLUNTEER = 2;
    /**
     * Counts currently shown; filled from AppProvider's cache on resume and from each successful
     * fetch, and cleared in onPause.
     */
    PollStatus mPollStatus = null;
    /**
     * The in-flight status request, kept so onPause can cancel it.
     */
    Call<PollStatus> call = null;
    /**
     * Dialog of the latest fetch, kept so onPause can dismiss it when the response has not yet
     * arrived.
     */
    private ProgressDialog mProgressDialog = null;
    @BindView(R.id.total_vote_count)
    TextView total_vote_count;
    @BindView(R.id.pending_vote_count)
    TextView pending_vote_count;
    @BindView(R.id.polled_vote_count)
    TextView polled_vote_count;
    @BindView(R.id.manage_vote)
    TextView manage_vote;
    @BindView(R.id.candidate_report)
    TextView candidate_report;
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
    private static AgentHomeFragment fragment;
    /**
     * Whether a volunteer may see the vote tiles; recomputed in manageVisibilityAsRole and read by
     * openNextFragment and onResume.
     */
    boolean isVoteAnalystRole = false;
    private static int loginType = -1;
    /**
     * The switch default leaves this unchanged, so an unmapped login type keeps the group from the
     * previous resume, or -1 on first use.
     */
    int role_management = -1;

    /**
     * Lazily creates the shared fragment on the first call and returns that same object on later
     * calls.
     */
    public static AgentHomeFragment getInstance() {
        if (fragment == null)
            fragment = new AgentHomeFragment();

        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Besides returning the tag, asks the base class to show the toolbar each time the tag is
        // read.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.agent_home_view, container, false);
        // Binding must follow the inflate: until it runs, the @BindView fields are null and no
        // tile has a click handler.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Example: type 4 maps to MANAGEMENT, shows all four tiles and relabels them block_agents and
     * show_current_booth_info; type 3 maps to AGENT with manage_voter and booth_info; type 5
     * without analyst rights hides the tiles and shows the volunteer layout.
     */
    void manageVisibilityAsRole() {
        int logInType = SessionStorage.getInstance().getLastLoginType();
        // map the stored login type to its role group
        switch (logInType) {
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
            case 7:
                role_management = VOLUNTEER;
                break;
            default:
                break;
        }

        // Reset before the volunteer checks so an earlier analyst result or volunteer layout does
        // not carry into this resume.
        isVoteAnalystRole = false;
        volunteerRoleLayout.setVisibility(View.GONE);
        if (role_management == VOLUNTEER) {
            // Any exception from the profile or role lookups is only logged and leaves
            // isVoteAnalystRole false, so the volunteer gets the non-analyst layout.
            try {
                // Type 7 skips the lookup and stays non-analyst; type 5 qualifies when the
                // EmsSoftwareRole is "ward" or any responsibility is named "Voter Analyst".
                if (SessionStorage.getInstance().getLastLoginType() != 7 &&
                        AppProvider.getInstance().getAgentProfile().getUser() != null) {
                    String mRole = SessionStorage.getInstance().getUserRole("EmsSoftwareRole").getRole();
                    isVoteAnalystRole = "ward".equals(mRole);
                    for (ResponsibilitiesItem role : AppProvider.getInstance().getAgentProfile().getUser().getResponsibilities()) {
                        if ("Voter Analyst".equals(role.getName())) {
                            isVoteAnalystRole = true;
                        }
                    }
                }
            } catch (Exception e) {
                Log.i(TAG, "manageVoteList: ");
            }
        }
        if (role_management == VOLUNTEER) {
            if (isVoteAnalystRole) {
                votePolled.setVisibility(View.VISIBLE);
                vote_total.setVisibility(View.VISIBLE);
                votePending.setVisibility(View.VISIBLE);
                voteManage.setVisibility(View.VISIBLE);
                volunteerRoleLayout.setVisibility(View.GONE);
            } else {
                vote_total.setVisibility(View.GONE);
                votePolled.setVisibility(View.GONE);
                votePending.setVisibility(View.GONE);
                voteManage.setVisibility(View.GONE);
                volunteerRoleLayout.setVisibility(View.VISIBLE);

            }

        } else if (MANAGEMENT == role_management) {
            vote_total.setVisibility(View.VISIBLE);
            votePolled.setVisibility(View.VISIBLE);
            votePending.setVisibility(View.VISIBLE);
            voteManage.setVisibility(View.VISIBLE);
            volunteerRoleLayout.setVisibility(View.GONE);
            if (SessionStorage.getInstance().getLastLoginType() == 4) {
                candidate_report.setText(getString(R.string.block_agents));
                manage_vote.setText(R.string.show_current_booth_info);
            } else {
                manage_vote.setText(R.string.view_info);
                candidate_report.setText(getString(R.string.team_locator));
            }
        } else {
            vote_total.setVisibility(View.VISIBLE);
            votePolled.setVisibility(View.VISIBLE);
            votePending.setVisibility(View.VISIBLE);
            voteManage.setVisibility(View.VISIBLE);
            manage_vote.setText(R.string.manage_voter);
            candidate_report.setText(R.string.booth_info);
            volunteerRoleLayout.setVisibility(View.GONE);
        }
        // Checked after the layout is set, so the chooser opens over a configured screen whenever
        // the session's chooser flag is set.
        if (SessionStorage.getInstance().isNeedToShowChooser()) {
            showBoothChooserTypeDialog();
        }
    }


    /**
     * The edit feature is turned off before navigating; type 4 goes to the booth polling results,
     * and other types go through openNextFragment with the "all" filter.
     */
    @OnClick({R.id.vote_total, R.id.total_vote_count})
    public void showTotalVoteList() {
        if (SessionStorage.getInstance().isNeedToShowChooser()) {
            showBoothChooserTypeDialog();
            return;
        }

        AppProvider.setDisplayEditFeature(false);
        if (SessionStorage.getInstance().getLastLoginType() == 4) {
            mListener.onFragmentInteraction("BoothsPollingResult");
        } else {
            openNextFragment("all", "0", "Voter List");
        }
    }

    /**
     * Same flow as showTotalVoteList, but with the "polled" filter.
     */
    @OnClick({R.id.vote_polled, R.id.polled_vote_count})
    public void showPolledVoteList() {
        if (SessionStorage.getInstance().isNeedToShowChooser()) {
            showBoothChooserTypeDialog();
            return;
        }

        AppProvider.setDisplayEditFeature(false);
        if (SessionStorage.getInstance().getLastLoginType() == 4) {
            mListener.onFragmentInteraction("BoothsPollingResult");
        } else {
            openNextFragment("polled", "1", "Voter List");
        }
    }

    /**
     * Same flow as showTotalVoteList, but with the "pending" filter.
     */
    @OnClick({R.id.pending_vote_count, R.id.pending_vote})
    public void showPendingVoteList() {
        if (SessionStorage.getInstance().isNeedToShowChooser()) {
            showBoothChooserTypeDialog();
            return;
        }

        AppProvider.setDisplayEditFeature(false);
        if (SessionStorage.getInstance().getLastLoginType() == 4) {
            mListener.onFragmentInteraction("BoothsPollingResult");
        } else {
            openNextFragment("pending", "2", "Voter List");
        }
    }

    /**
     * Management types go to a statistics screen, "Vote Status" for type 4. Other roles set the
     * booth-changed flag, turn the edit feature on and call openNextFragment with no filter, which
     * then navigates by title.
     */
    @OnClick({R.id.manage_vote_count, R.id.vote_manage})
    public void manageVoteList() {
        if (SessionStorage.getInstance().isNeedToShowChooser()) {
            showBoothChooserTypeDialog();
            return;
        }

        if (role_management == MANAGEMENT) {
            if (SessionStorage.getInstance().getLastLoginType() == 4) {
                mListener.onFragmentInteraction("Vote Status");
            } else {
                mListener.onFragmentInteraction("RoleOverviewStatistics");
            }
        } else {
            SessionStorage.getInstance().setBoothChangedStatus(true);
            AppProvider.setDisplayEditFeature(true);
            openNextFragment(null, null, "Voter List");
        }
    }

    /**
     * Routes by login type. Types 0 to 2 navigate only when no filter is given, so their count
     * tiles do nothing here. Type 5 navigates only as an analyst and otherwise shows a toast.
     * Other types send the filter and c when a filter is given, else the title. Example: type 3
     * with "polled", "1" calls onFragmentInteraction("polled", "1", "Voter List").
     */
    void openNextFragment(String filter, String c, String title) {
        // This local variable shadows the static loginType field.
        int loginType = SessionStorage.getInstance().getLastLoginType();
        switch (loginType) {
            case 0:
            case 1:
            case 2:
                if (filter == null)
                    mListener.onFragmentInteraction("RoleOverviewStatistics");
                break;
            case 5:
                if (isVoteAnalystRole) {
                    if (filter != null) {
                        // Analyst volunteers also mark the booth as changed before opening a
                        // filtered list, which the default branch does not do.
                        SessionStorage.getInstance().setBoothChangedStatus(true);
                        mListener.onFragmentInteraction(filter, c, "Voter List");
                    } else {
                        mListener.onFragmentInteraction(title);
                    }
                } else {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "This is current status of votes in assembly", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if (filter != null) {
                    mListener.onFragmentInteraction(filter, c, "Voter List");
                } else {
                    mListener.onFragmentInteraction(title);
                }
                break;
        }
    }

    /**
     * Each login type opens its own screen. Type 3 opens the six-option booth info chooser
     * instead, and types outside 0 to 5 open the chat screen.
     */
    @OnClick(R.id.candidate_reporting)
    public void candidateReporting() {
        if (SessionStorage.getInstance().isNeedToShowChooser()) {
            showBoothChooserTypeDialog();
        } else {
            int logType = SessionStorage.getInstance().getLastLoginType();
            switch (logType) {
                case 0:
                    mListener.onFragmentInteraction("OpenMap");
                    break;
                case 1:
                    mListener.onFragmentInteraction("TeamMembersInfoFragment");
                    break;
                case 2:
                    mListener.onFragmentInteraction("GroundReportFrgmnt");
                    break;
                case 3:
                    showBoothInfoChooserTypeDialog();
                    break;
                case 4:
                    mListener.onFragmentInteraction("TeamMembersInfoFragment");
                    break;
                case 5:
                    mListener.onFragmentInteraction("GroundReportFrgmnt");
                    break;
                default:
                    mListener.onFragmentInteraction("SingleChatFragment");
                    break;
            }
        }
    }


    // ground report , material , influencer , strong hold, misscall
    @OnLongClick(R.id.candidate_reporting)
    public boolean showBoothInfoChooserTypeDialog() {
        // A long press on candidate_reporting lands here; returning true consumes the press so no
        // click follows. Each SocialContent pairs a label with a key, a title and an icon.
        List<SocialContent> items = new ArrayList<>();
        items.add(new SocialContent("Material Requests", "MaterialRequestFrgmnt", "Material Request", R.drawable.ic_receipt));
        items.add(new SocialContent("Ground Reports   ", "GroundReportFrgmnt", "Ground Report", R.drawable.ic_clipboard));
        items.add(new SocialContent("Head Of Family   ", "HofFragment", "H O F Wise", R.drawable.ic_call));
        items.add(new SocialContent("MissCall Contacts", "MiscalListCustomFrgmnt", "MissCall Contacts", R.drawable.ic_call_missed));
        items.add(new SocialContent("Summary     ", "TargetSummaryStatistics", "Summary", R.drawable.ic_pie_graph));
        items.add(new SocialContent("Jan Pratinidhi ", "InfluencerListFragment", "Strong Hold", R.drawable.ic_avatar_cap));
        showOptionViewDialog(items);
        return true;
    }

    public void showOptionViewDialog(List<SocialContent> items) {
        // Must run while the fragment is attached, since the fragment manager comes from
        // getActivity().
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        OptionViewerDialogFragment dialogFragment = new OptionViewerDialogFragment();
        dialogFragment.setArgument(getActivity(), mListener);
        dialogFragment.setOptions(items);
        dialogFragment.show(fragmentManager, "Choices");
    }

    @OnClick({R.id.volunteer_role_layout, R.id.volunteer_role})
    public void showRoleTypeDialog() {
        // Type 7 goes straight to the miss-call list; other types pick a role in
        // RoleDialogFragment, which receives the activity and mListener.
        if (7 == SessionStorage.getInstance().getLastLoginType()) {
            mListener.onFragmentInteraction("MisscallListFragment");
        } else {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            RoleDialogFragment dialogFragment = new RoleDialogFragment();
            dialogFragment.setArgument(getActivity(), mListener);
            dialogFragment.show(fragmentManager, "Roles");
        }
    }

    /**
     * Opens the booth chooser titled "Choose Booth"; the count and action handlers call this
     * instead of navigating while the chooser flag is set.
     */
    public void showBoothChooserTypeDialog() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        BoothChooserDialogFragment dialogFragment = new BoothChooserDialogFragment();
        dialogFragment.setArgument(getActivity(), mListener);
        dialogFragment.setType("Choose Booth");
        dialogFragment.show(fragmentManager, "Choose Booth");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Must run first, because the condition below reads isVoteAnalystRole, which this call
        // recomputes.
        manageVisibilityAsRole();
        // Type 5 users get counts only as analysts, and every other type gets them; type 7 sees
        // the cached counts but never starts a fetch.
        if ((isVoteAnalystRole && (SessionStorage.getInstance().getLastLoginType() == 5 || SessionStorage.getInstance().getLastLoginType() == 5))
                || SessionStorage.getInstance().getLastLoginType() != 5) {

            //show the info if available
            mPollStatus = AppProvider.getInstance().getPollStatus();
            updateViewInformation();
            if (SessionStorage.getInstance().getLastLoginType() != 7) {
                fetch();
            }
        }
        // Cleared on every resume, whatever the role.
        AppProvider.getInstance().setAddVoter(false);
    }

    void updateViewInformation() {
        // With no status held, the labels keep their previous text.
        if (mPollStatus != null) {
            polled_vote_count.setText(String.valueOf(mPollStatus.getPoled()));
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
        // Cancelling stops a late response from updating this screen after pause; Retrofit then
        // reports the cancel through onFailure, which only sets isFetchedQuery and dismisses the
        // dialog.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared so the next resume starts from AppProvider's cache rather than this fragment's
        // own copy.
        mPollStatus = null;
        super.onPause();
    }

    /**
     * Requests the vote status with the token client. A successful body is stored here and in
     * AppProvider, so the next resume can paint it at once, and then the labels are refreshed.
     */
    void fetch() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Info...");
        // The dialog appears only until some fetch has completed in this process; later refreshes
        // run silently.
        if (!isFetchedQuery)
            progressDialog.show();
        mProgressDialog = progressDialog;
        call = RetroFitClientAccessor.getSWTokenClient().getVoterStatus();
        call.enqueue(new Callback<PollStatus>() {
            @Override
            public void onResponse(Call<PollStatus> call, Response<PollStatus> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Set before the outcome is checked, so even an error response turns off future
                // dialogs.
                isFetchedQuery = true;

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mPollStatus = response.body();
                        AppProvider.getInstance().setPollStatus(mPollStatus);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mPollStatus.toString());
                        updateViewInformation();
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    // The error body is parsed as ErrorResponse. token_expired or token_invalid is
                    // forwarded to mListListener as "token_expired", other messages are toasted,
                    // and any exception from parsing or a null result falls through to the generic
                    // long toast.
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.getErrorMsg());
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                                || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        } else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        if (getActivity() != null) {
                            AppProvider.showToast(getActivity(), "Home Vote Status information from server not able to access for this role! try later", Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PollStatus> call, Throwable t) {
                // A failure, including a cancel from onPause, only ends the loading state and
                // shows no message.
                isFetchedQuery = true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure error: " + t.toString());
            }
        });
    }

    @Override
    public String getTitle() {
        return "Voter Info";
    }
}
