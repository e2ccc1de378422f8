/*
 * Checks that each action string reaches the right screen. Each row of the ROUTES table gives the
 * host activity, an optional screen to show first, the fragment or activity expected, and the
 * arguments passed to the host's onFragmentInteraction. The single test walks the table in order
 * and keeps one live host per host type, reusing it from row to row until something thrown while
 * showing or routing forces a fresh one. Fragments are checked through the host's current fragment
 * and activities through the next intent the host started. Mismatches are collected instead of
 * failing at once, so one run lists every broken route.
 */
package com.telnorel.haryana.candidate.hosts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.CandidateEventCreate;
import com.telnorel.haryana.candidate.candidate_records.CandidateEventListFragment;
import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.candidate_records.CandidateInterviewCreate;
import com.telnorel.haryana.candidate.candidate_records.CandidateInterviewFragmentList;
import com.telnorel.haryana.candidate.candidate_records.CandidateNewsCreate;
import com.telnorel.haryana.candidate.candidate_records.CandidateNewsListFragment;
import com.telnorel.haryana.candidate.candidate_records.CandidateProfileEditView;
import com.telnorel.haryana.candidate.candidate_records.CandidateProfileView;
import com.telnorel.haryana.candidate.candidate_records.JoinTeamUserFragment;
import com.telnorel.haryana.candidate.candidate_records.SuggestionFragment;
import com.telnorel.haryana.candidate.candidate_records.SuggestionListFragment;
import com.telnorel.haryana.candidate.candidate_records.TeamMemberMemberRequestListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.VoteStatusFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentHomeFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentProfileFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentProfileUpdateFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.CandidateAssemblyInfoFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.CandidateChatFragmentlist;
import com.telnorel.haryana.candidate.candidate_records.agent.role.RoleOverviewStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.SingleChatFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.TeamMemberInfoFragmentList;
import com.telnorel.haryana.candidate.candidate_records.agent.role.TeamMembersInfoFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.UpdateVoterDetails;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VolunteerProfileFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VolunteerProfileUpdateFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterInfoFragmentList;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.BoothsPollingResultStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.EmployeeListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.FollowerStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.PendingRequestListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.SarpanchListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.TargetSummaryStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.UpcomingBirthdayListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.WorkerListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.AddInfluencerFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.AddVolunteerAgentRoleFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.HeadOfFamilyWiseFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.InfluencerListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.MisscallInfoListCustomFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.MisscallInfoListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.VoterByMobileCallFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.active_status.TeamMemberActiveStatusFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.SocialMessagesToDoFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.VoterStatusUpdateFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole.AddAgentVillagerRoleFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.GroundReportFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenFormFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenListsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenUpdateFormFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LocalPromoterTaskListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.MaterialRequestFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.OfficeExecutiveTaskListFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.GroundReportsListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.MaterialRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.NewAgentRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.NewVolunteerRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.SocialMediaUserFbkFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.SurveyReportFragment;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.PublicIssuesQuesFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.BaseActivity;
import com.telnorel.haryana.candidate.ui_pack.EmployeeActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.ui_pack.MapsActivity;
import com.telnorel.haryana.candidate.ui_pack.employee.EmployeeSearchVoterFragment;
import com.telnorel.haryana.candidate.ui_pack.features.user.LoginFragment;
import com.telnorel.haryana.candidate.ui_pack.features.user.RegisterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Every action string the hosts handle, sent to its host as its sender sends it
 * (from the sender's screen where the host's answer depends on it), opens its screen.
 * "volunteer_transport_incharge" and "surveyerHandler" are left out: no screen exists for them
 * and LoginFragment never sends them.
 */
public class ActionRoutingTest extends AppTestCase {

    /**
     * Short names for the two hosts most rows use, so that each row of the table fits on one line.
     */
    private static final Class<HomeActivity> H = HomeActivity.class;
    private static final Class<AgentActivity> A = AgentActivity.class;

    /**
     * Packs one row as host, starting screen, expected class and arguments, in that index order.
     * The test reads them back by position 0 to 3 with casts, so the order must not change. A null
     * starting screen means the action goes to whatever the host shows at that moment.
     */
    private static Object[] route(Class<? extends BaseActivity> host, Supplier<Fragment> from, Class<?> opens,
                                  String... args) {
        return new Object[]{host, from, opens, args};
    }

    /**
     * Rows run top to bottom on shared hosts, so a row without a starting screen begins from
     * whatever the previous row on that host left. All arguments go to onFragmentInteraction as
     * one array, exactly as listed: in the multi-argument rows such as "polled", "1", "Voter List"
     * the action string is last, and "EmployeeListFragment " keeps its trailing space. The same
     * string can appear twice with different starting screens, as "Update Profile" and
     * "LoginFragment" do, because the host's answer depends on the screen showing.
     */
    private static final Object[][] ROUTES = {
            route(H, null, CandidateEventListFragment.class, "All Events"),
            route(H, null, CandidateNewsListFragment.class, "All News"),
            route(H, null, CandidateProfileView.class, "Candidate Profile"),
            route(H, null, CandidateInterviewFragmentList.class, "Interviews & Videos"),
            route(H, null, PublicIssuesQuesFragment.class, "PublicIssuesQuesFrag"),
            route(H, null, SuggestionFragment.class, "Suggestion"),
            route(H, null, SuggestionListFragment.class, "Suggestions For Me"),
            route(H, null, JoinTeamUserFragment.class, "Join Team"),
            route(H, null, TeamMemberMemberRequestListFragment.class, "TeamMemberMemberRequestList"),
            route(H, RegisterFragment::getInstance, LoginFragment.class, "LoginFragment"),
            // CandidateHome sends it on each resume: it stays.
            route(H, CandidateHome::getInstance, CandidateHome.class, "LoginFragment"),
            route(H, LoginFragment::getInstance, CandidateHome.class, "CandidateHome"),
            route(H, LoginFragment::getInstance, RegisterFragment.class, "Agent Sign UP"),
            route(H, LoginFragment::getInstance, AgentActivity.class, "agent_incharge"),
            route(H, CandidateEventListFragment::getInstance, CandidateEventCreate.class, CandidateEventCreate.TAG),
            route(H, CandidateNewsListFragment::getInstance, CandidateNewsCreate.class, CandidateNewsCreate.TAG),
            route(H, CandidateInterviewFragmentList::getInstance, CandidateInterviewCreate.class,
                    CandidateInterviewCreate.class.getName()),
            route(H, CandidateProfileView::getInstance, CandidateProfileEditView.class, "Profile Update"),
            route(EmployeeActivity.class, null, EmployeeSearchVoterFragment.class, "EmployeeHomeFragment"),
            route(A, null, BoothsPollingResultStatisticsFragment.class, "BoothsPollingResult"),
            route(A, null, VoteStatusFragment.class, "Vote Status"),
            route(A, null, RoleOverviewStatisticsFragment.class, "RoleOverviewStatistics"),
            route(A, null, VoterInfoFragmentList.class, "polled", "1", "Voter List"),
            route(A, null, VoterInfoFragmentList.class, "Voter List"),
            route(A, null, MapsActivity.class, "OpenMap"),
            route(A, null, TeamMembersInfoFragment.class, "TeamMembersInfoFragment"),
            route(A, null, GroundReportFragment.class, "GroundReportFrgmnt"),
            route(A, null, SingleChatFragment.class, "SingleChatFragment"),
            route(A, null, MisscallInfoListFragment.class, "MisscallListFragment"),
            route(A, null, MaterialRequestFragment.class, "MaterialRequestFrgmnt"),
            route(A, null, HeadOfFamilyWiseFragment.class, "HofFragment"),
            route(A, null, MisscallInfoListCustomFragment.class, "MiscalListCustomFrgmnt"),
            route(A, null, TargetSummaryStatisticsFragment.class, "TargetSummaryStatistics"),
            route(A, null, InfluencerListFragment.class, "InfluencerListFragment"),
            // responsibility names (RoleDialogFragment)
            route(A, null, SocialMessagesToDoFragment.class, "Social Media"),
            route(A, null, LocalPromoterTaskListFragment.class, "Local Promoter"),
            route(A, null, OfficeExecutiveTaskListFragment.class, "Executive"),
            route(A, null, VoterStatusUpdateFragment.class, "VoterStatusUpdate"),
            route(A, null, LeadGenFormFragment.class, "LeadGenFrgmnt"),
            // the booth and assembly choosers refresh the screen they were opened from
            route(A, VoteStatusFragment::getInstance, VoteStatusFragment.class, "updateView"),
            route(A, CandidateAssemblyInfoFragment::getInstance, CandidateAssemblyInfoFragment.class, "Choose Assembly"),
            route(A, null, SarpanchListFragment.class, "SarpanchListFragment"),
            route(A, null, EmployeeListFragment.class, "EmployeeListFragment "),
            route(A, null, NewAgentRequestListsFragment.class, "NewAgentsRequestList"),
            route(A, null, NewVolunteerRequestListsFragment.class, "NewVolunteerRequestList"),
            route(A, null, GroundReportsListsFragment.class, "GroundReportsLists"),
            route(A, null, MaterialRequestListsFragment.class, "MaterialRequestList"),
            route(A, null, SurveyReportFragment.class, "SurveyReportFragment"),
            route(A, null, SocialMediaUserFbkFragment.class, "SocialMediaUsrFbk"),
            route(A, RoleOverviewStatisticsFragment::getInstance, AgentHomeFragment.class, "AgentHomeFragment"),
            route(A, null, TeamMemberActiveStatusFragment.class, "TeamActiveStatus"),
            route(A, null, WorkerListFragment.class, "WorkerListFragment"),
            route(A, null, UpcomingBirthdayListFragment.class, "UpcomingBirthdayList"),
            route(A, null, PendingRequestListFragment.class, "PendingRequestListFrg"),
            route(A, null, FollowerStatisticsFragment.class, "FollowerStatFragment"),
            route(A, null, VoteStatusFragment.class, "Choose Booth"),
            route(A, null, AddAgentVillagerRoleFragment.class, "AddAgentFragment"),
            route(A, null, AddVolunteerAgentRoleFragment.class, "AddVolunteerFragment"),
            route(A, null, VoterByMobileCallFragment.class, "VoterByMobileFragment"),
            route(A, null, AddInfluencerFragment.class, "AddInfluencerFragment"),
            route(A, null, TeamMemberInfoFragmentList.class, "active", "3", "TeamInfoMemberList"),
            route(A, null, LeadGenListsFragment.class, "LeadGenListsFragment"),
            route(A, null, LeadGenUpdateFormFragment.class, "21", "0", "LeadGenUpdateFrgmnt"),
            route(A, null, CandidateChatFragmentlist.class, "CandidateChatList"),
            route(A, null, UpdateVoterDetails.class, "UpdateVoterDetails"),
            route(A, AgentProfileFragment::getInstance, AgentProfileUpdateFragment.class, "Update Profile"),
            route(A, VolunteerProfileFragment::getInstance, VolunteerProfileUpdateFragment.class, "Update Profile"),
    };

    @Test
    public void everyActionStringOpensItsScreenInItsHost() {
        // Logs in as a candidate first, so every host built below starts with a session.
        loginAs(example("examples/login-candidate.json"));
        // One controller per host type, reused across rows; a host is ended and dropped from the
        // map when a row's screen throws.
        Map<Class<?>, ActivityController<? extends BaseActivity>> hosts = new HashMap<>();
        // Each entry reads like "polled|1|Voter List in AgentActivity: null", giving the
        // arguments, the host and what was shown instead.
        List<String> wrong = new ArrayList<>();
        for (Object[] route : ROUTES) {
            @SuppressWarnings("unchecked")
            Class<? extends BaseActivity> hostType = (Class<? extends BaseActivity>) route[0];
            @SuppressWarnings("unchecked")
            Supplier<Fragment> from = (Supplier<Fragment>) route[1];
            Class<?> opens = (Class<?>) route[2];
            String[] args = (String[]) route[3];
            // A host is used again until a screen in it throws (screens without data may).
            ActivityController<? extends BaseActivity> controller = hosts.get(hostType);
            // A host that is finishing cannot show screens any more, so it is rebuilt just like a
            // missing one.
            if (controller == null || controller.get().isFinishing()) {
                controller = Robolectric.buildActivity(hostType);
                hosts.put(hostType, controller);
                // What the host's own first screen throws during setup is dropped, since it says
                // nothing about the routes.
                List<Throwable> ignored = new ArrayList<>();
                try {
                    controller.setup();
                } catch (Throwable e) {
                    ignored.add(e);
                }
                runLooper(ignored);
            }
            BaseActivity host = controller.get();
            List<Throwable> thrown = new ArrayList<>();
            // The starting screen is shown and the looper is run so its transaction is done before
            // the action arrives. Its errors count as thrown and retire the host after this row.
            if (from != null) {
                host.showFragment(from.get());
                runLooper(thrown);
            }
            // Forgets activities started earlier by setup or by the starting screen, so the intent
            // read below can only come from this action.
            shadowOf(host).clearNextStartedActivities();
            String shown;
            try {
                host.onFragmentInteraction(args);
                // Runs the work the action queued; without it getCurrentFragment could still
                // return the previous screen.
                runLooper(thrown);
                Intent started = shadowOf(host).getNextStartedActivity();
                // The expected class decides where to look: an Activity subclass such as
                // MapsActivity is read from the started intent, and a fragment from the host's
                // current fragment. With no fragment shown, the result is the string "null", which
                // never equals a class name, so the row is reported.
                shown = android.app.Activity.class.isAssignableFrom(opens)
                        ? (started == null ? "no activity" : started.getComponent().getClassName())
                        : String.valueOf(host.getCurrentFragment() == null ? null : host.getCurrentFragment().getClass().getName());
            } catch (RuntimeException e) {
                // thrown by the host itself, not by a screen
                shown = e.toString();
            }
            // Compares full class names, so an exception text from the catch also fails here. For
            // example, if "OpenMap" started nothing, shown is "no activity" and the row is listed.
            if (!opens.getName().equals(shown)) {
                wrong.add(String.join("|", args) + " in " + hostType.getSimpleName() + ": " + shown);
            }
            // Any throw while showing or running screens retires the host even when the route
            // matched, so the next row starts on a fresh host instead of a half-broken one.
            if (!thrown.isEmpty()) {
                end(hosts.remove(hostType));
            }
        }
        // Ends the hosts still alive before asserting, so a failing assertion does not leave them
        // running into later tests.
        hosts.values().forEach(ActionRoutingTest::end);
        assertTrue("action strings that do not open their screen:\n" + String.join("\n", wrong), wrong.isEmpty());
    }

    /**
     * Ends the host step by step: a screen throwing on pause must not keep the host (and the
     * singleton screens in it) alive for the next tests.
     */
    private static void end(ActivityController<? extends BaseActivity> host) {
        List<Throwable> ignored = new ArrayList<>();
        // Each step runs even if the one before it threw. The looper runs after every step, so
        // work queued by pause or stop is done before destroy.
        for (Runnable step : new Runnable[]{host::pause, host::stop, host::destroy}) {
            try {
                step.run();
            } catch (Throwable e) {
                ignored.add(e);
            }
            runLooper(ignored);
        }
    }

    /**
     * Runs the main looper until its queue is done, keeping what the screens threw.
     */
    private static void runLooper(List<Throwable> thrown) {
        // An idle that throws stops at the failing task and leaves the rest queued, so it is tried
        // again. Each throw is kept, and after 20 throws the queue is left as it is instead of
        // looping forever on a task that always fails.
        for (int i = 0; i < 20; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                // An idle that finishes without throwing means the queue is empty.
                return;
            } catch (Throwable e) {
                thrown.add(e);
            }
        }
    }
}
