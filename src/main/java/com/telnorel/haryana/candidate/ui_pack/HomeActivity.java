/*
 * Runs the candidate app on the shared host: onCreate fills the route map and the drawer, then
 * picks the first screen from the build constant, the intent and the session. Screens name their
 * next screen by TAG through onFragmentInteraction and hand list items to the
 * onListFragmentInteraction overloads. Most single-item screens get their item through
 * setArgmentData before showFragment; member profiles and app settings open as dialogs. A logout
 * in any host arrives as EXTRA_SHOW_LOGIN, at creation or through onNewIntent, and makes the login
 * the root screen.
 */
package com.telnorel.haryana.candidate.ui_pack;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.telnorel.haryana.candidate.candidate_records.AppSettingsFragment;
import com.telnorel.haryana.candidate.candidate_records.CandidateEventCreate;
import com.telnorel.haryana.candidate.candidate_records.CandidateEventListFragment;
import com.telnorel.haryana.candidate.candidate_records.CandidateEventSingleViewFragment;
import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.candidate_records.CandidateInterviewCreate;
import com.telnorel.haryana.candidate.candidate_records.CandidateInterviewFragmentList;
import com.telnorel.haryana.candidate.candidate_records.CandidateNewsCreate;
import com.telnorel.haryana.candidate.candidate_records.CandidateNewsListFragment;
import com.telnorel.haryana.candidate.candidate_records.CandidateProfileEditView;
import com.telnorel.haryana.candidate.candidate_records.CandidateProfileView;
import com.telnorel.haryana.candidate.candidate_records.CandidateResultStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.CandidateSingleNewsView;
import com.telnorel.haryana.candidate.candidate_records.DiscussionFragment;
import com.telnorel.haryana.candidate.candidate_records.DisplaySingleNewsView;
import com.telnorel.haryana.candidate.candidate_records.JoinAppMainFragment;
import com.telnorel.haryana.candidate.candidate_records.JoinTeamUserFragment;
import com.telnorel.haryana.candidate.candidate_records.LiveStreamFragment;
import com.telnorel.haryana.candidate.candidate_records.LiveStreamFragmentList;
import com.telnorel.haryana.candidate.candidate_records.NotificationListFragment;
import com.telnorel.haryana.candidate.candidate_records.NotificationSingleFragment;
import com.telnorel.haryana.candidate.candidate_records.PublicIssuesFragment;
import com.telnorel.haryana.candidate.candidate_records.RajneetiLiveFragment;
import com.telnorel.haryana.candidate.candidate_records.SuggestionFragment;
import com.telnorel.haryana.candidate.candidate_records.SuggestionListFragment;
import com.telnorel.haryana.candidate.candidate_records.TeamMemberListFragment;
import com.telnorel.haryana.candidate.candidate_records.TeamMemberMemberRequestListFragment;
import com.telnorel.haryana.candidate.candidate_records.TeamMemberProfile;
import com.telnorel.haryana.candidate.candidate_records.YoutubePlayFragment;
import com.telnorel.haryana.candidate.candidate_records.adapters.AppSettingsItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen.IPostServeyQuestionnaires;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen.SurveyHomeScreenFragment;
import com.telnorel.haryana.candidate.candidate_records.models.DiscussionBlogs;
import com.telnorel.haryana.candidate.candidate_records.models.LiveSteamContents;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.candidate_records.models.SuggestionContentInfo;
import com.telnorel.haryana.candidate.candidate_records.models.TeamJoinMember;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews.NewsContent;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview.YouTubeItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.events.EventsItem;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.PublicIssuesQuesFragment;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.ui_pack.features.user.ChangePasswordFragment;
import com.telnorel.haryana.candidate.ui_pack.features.user.LoginFragment;
import com.telnorel.haryana.candidate.ui_pack.features.user.RegisterFragment;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import telnorel.inc.mofar.R;

/**
 * Host of the candidate (public) app: the candidate's home grid and its screens, the login and the
 * sign-up. A logged-in user reaches the management app (AgentActivity) from the login screen.
 */
public class HomeActivity extends BaseActivity implements OnFragmentInteractionListener,
        OnListFragmentInteractionListener, IPostServeyQuestionnaires {

    private static final String TAG = "HomeActivity";
    /**
     * Set by a host that logged the user out: show the login screen.
     */
    public static final String EXTRA_SHOW_LOGIN = "show_login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpHostView();
        // Keys are screen TAGs, so a screen opens another by sending its TAG; routes are
        // registered before the first screen is shown below.
        mRoutes.put(CandidateEventListFragment.TAG, CandidateEventListFragment::getInstance);
        mRoutes.put(CandidateNewsListFragment.TAG, CandidateNewsListFragment::getInstance);
        mRoutes.put(CandidateProfileView.TAG, CandidateProfileView::getInstance);
        mRoutes.put(CandidateInterviewFragmentList.TAG, CandidateInterviewFragmentList::getInstance);
        mRoutes.put(PublicIssuesQuesFragment.TAG, PublicIssuesQuesFragment::getInstance);
        mRoutes.put(SuggestionFragment.TAG, SuggestionFragment::getInstance);
        mRoutes.put(SuggestionListFragment.TAG, SuggestionListFragment::getInstance);
        mRoutes.put(JoinTeamUserFragment.TAG, JoinTeamUserFragment::getInstance);
        mRoutes.put(TeamMemberMemberRequestListFragment.TAG, TeamMemberMemberRequestListFragment::getInstance);
        mRoutes.put(LoginFragment.TAG, LoginFragment::getInstance);
        mRoutes.put(CandidateHome.TAG, CandidateHome::getInstance);
        mRoutes.put(RegisterFragment.TAG, RegisterFragment::getInstance);
        mRoutes.put(CandidateEventCreate.TAG, CandidateEventCreate::getInstance);
        mRoutes.put(CandidateNewsCreate.TAG, CandidateNewsCreate::getInstance);
        mRoutes.put(CandidateInterviewCreate.TAG, CandidateInterviewCreate::getInstance);
        mRoutes.put(CandidateProfileEditView.TAG, CandidateProfileEditView::getInstance);
        // The login sends this for the survey team's role.
        mRoutes.put("surveyerHandler", SurveyHomeScreenFragment::new);

        // Home is added with a string title instead of through addDrawerScreen; menu order follows
        // call order, so Home is the first item.
        addDrawerEntry(getString(R.string.nav_home), CandidateHome.TAG, () -> showFragment(CandidateHome.getInstance()));
        // Each addDrawerScreen call builds one instance at once to read its title, which is why
        // these run after setUpHostView.
        addDrawerScreen(LoginFragment::getInstance);
        addDrawerScreen(NotificationListFragment::getInstance);
        addDrawerScreen(CandidateResultStatisticsFragment::getInstance);
        addDrawerScreen(PublicIssuesFragment::getInstance);
        addDrawerScreen(RajneetiLiveFragment::getInstance);
        addDrawerScreen(LiveStreamFragmentList::getInstance);
        addDrawerScreen(DiscussionFragment::getInstance);
        addDrawerScreen(TeamMemberListFragment::getInstance);
        addDrawerScreen(ChangePasswordFragment::getInstance);
        // Settings opens as a dialog, not in fragment_container, so it never becomes the current
        // fragment and adds no host back stack entry.
        addDrawerEntry(getString(R.string.nav_app_settings), AppSettingsFragment.TAG, () -> {
            AppSettingsFragment settings = new AppSettingsFragment();
            settings.setArgument(this, this, AppSettingsItem.getInstance().getSettingMap());
            settings.show(getSupportFragmentManager(), AppSettingsFragment.TAG);
        });

        // On recreation the restored screens stay; the first screen is chosen only on a fresh
        // start.
        if (savedInstanceState == null) {
            showRootFragment(getFirstScreen());
        }
    }

    /**
     * The join screen for the dummy app; the login for a logged-in user (it leads on to the
     * management app) or after a logout; else the candidate's home.
     */
    private Fragment getFirstScreen() {
        // Compares a build constant, so a given build always takes the same branch.
        if ("com.nextcm.voterplus".equalsIgnoreCase(Constants.DUMMY_APP_PACKAGE_NAME)) {
            return JoinAppMainFragment.getInstance();
        }
        // EXTRA_SHOW_LOGIN is set by BaseActivity.showLoginScreen of a host that logged the user
        // out.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_LOGIN, false) || SessionStorage.getInstance().isLoggedIn()) {
            return LoginFragment.getInstance();
        }
        return CandidateHome.getInstance();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps these extras for later getIntent calls, which would otherwise still
        // return the intent that created the activity.
        setIntent(intent);
        if (intent.getBooleanExtra(EXTRA_SHOW_LOGIN, false)) {
            showLoginScreen();
        }
    }

    /**
     * CandidateHome sends "LoginFragment" each time it resumes: that refreshes its header from the
     * candidate profile instead of leaving it. From any other screen "LoginFragment" opens the
     * login.
     */
    @Override
    public void onFragmentInteraction(String... args) {
        String action = args[args.length - 1];
        Fragment current = getCurrentFragment();
        // AgentActivity starts on top, and this host stays below it in the task.
        if ("agent_incharge".equals(action)) {
            startActivity(new Intent(this, AgentActivity.class));
        } else if (LoginFragment.TAG.equals(action) && current instanceof CandidateHome) {
            updateCandidateHome((CandidateHome) current);
        } else {
            super.onFragmentInteraction(args);
        }
    }

    private void updateCandidateHome(CandidateHome home) {
        // With a profile cached in AppProvider the header redraws at once; otherwise
        // CandidateConfig fetches it, with the home screen as the receiver of the result.
        if (AppProvider.getInstance().getCandidateProfile() != null) {
            home.updateUI();
        } else {
            CandidateConfig.getInstance().getCandidateProfile(home);
        }
    }

    @Override
    protected void showLoginScreen() {
        // Replaces the base version, which would start this same activity again; here the login
        // simply becomes the root screen in place.
        showRootFragment(LoginFragment.getInstance());
    }

    @Override
    protected void showNotification(NotificationInformation.NotificationRecord record) {
        // The candidate app's notification screen takes the record through the argument slot
        // instead of the agent view of the base class.
        showArgumentScreen(NotificationSingleFragment.getInstance(), record);
    }

    /**
     * The single-item screens read their item from the shared argument slot.
     */
    private void showArgumentScreen(AppBaseFragment screen, Object item) {
        // The item is set before showFragment commits, so it is already in place when the screen's
        // view is built.
        screen.setArgmentData(item);
        showFragment(screen);
    }

    @Override
    public void onListFragmentInteraction(NewsContent item) {
        showArgumentScreen(CandidateSingleNewsView.getInstance(), item);
    }

    @Override
    public void onListFragmentInteraction(DiscussionBlogs.Discussion item) {
        showArgumentScreen(DisplaySingleNewsView.getInstance(), item);
    }

    @Override
    public void onListFragmentInteraction(LiveSteamContents.LiveStream item) {
        // The chosen stream is not passed on; LiveStreamFragment is opened without it.
        showFragment(LiveStreamFragment.getInstance());
    }

    @Override
    public void onListFragmentInteraction(YouTubeItem item) {
        // Only the item's video reaches the player screen.
        showFragment(YoutubePlayFragment.getInstance(item.getVideo()));
    }

    @Override
    public void onListFragmentInteraction(TeamJoinMember joinMember) {
        // The member is set before show(), and the profile opens as a dialog over the current
        // screen instead of replacing it.
        TeamMemberProfile profile = new TeamMemberProfile();
        profile.setArgument(this, joinMember);
        profile.show(getSupportFragmentManager(), TeamMemberProfile.TAG);
    }

    @Override
    public void onListFragmentInteraction(EventsItem eventsItem) {
        showArgumentScreen(CandidateEventSingleViewFragment.getInstance(), eventsItem);
    }

    /**
     * The suggestion list opens its reply dialog itself.
     */
    @Override
    public void onListFragmentInteraction(SuggestionContentInfo suggestionContentInfo) {
        if (Constants.isDebug) Log.d(TAG, "onListFragmentInteraction: " + suggestionContentInfo);
    }

    /**
     * No list sends social content to the host.
     */
    @Override
    public void onListFragmentInteraction(SocialContent content) {
        if (Constants.isDebug) Log.d(TAG, "onListFragmentInteraction: " + content);
    }

    /**
     * The public survey was submitted: back to the screen it was opened from.
     */
    @Override
    public void postDataFeedback() {
        // Pops asynchronously; if the survey is the root screen, there is nothing to pop and it
        // stays.
        getSupportFragmentManager().popBackStack();
    }
}
