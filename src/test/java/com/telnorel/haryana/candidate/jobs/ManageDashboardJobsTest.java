/*
 * Checks the candidate's home counters and the management dashboards reached from them. Tests log
 * in through `loginWith`, open a tile or a drawer entry, and check either the shown counts or
 * which fragment `screen` reports on top. The overview test opens each shortcut in turn and pops
 * the back stack between them, so every click starts from the overview. Expired tokens are checked
 * to end the session and return to the login home.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentHomeFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.RoleOverviewStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterInfoFragmentList;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.PendingRequestListFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.GroundReportsListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.MaterialRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.NewAgentRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.NewVolunteerRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.SocialMediaUserFbkFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.SurveyReportFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import org.junit.Test;

import telnorel.inc.mofar.R;

/** The vote counter home, the overview and its shortcuts, the approvals and vote-statistics dashboards. */
public class ManageDashboardJobsTest extends ManageTestCase {

    @Test
    public void voteCounterHomeShowsTheCounts() {
        AgentActivity agent = loginWith("candidate");
        // The three counts are joined into one string so a single assertion covers total, polled
        // and pending; 1850 = 640 + 1210.
        assertEquals("1850/640/1210", text(agent, R.id.total_vote_count) + "/" + text(agent, R.id.polled_vote_count)
                + "/" + text(agent, R.id.pending_vote_count));
    }

    @Test
    public void expiredTokenOnTheCounterReturnsToTheLogin() {
        // Answered before `loginAs`, so the counter fetch made on login gets the 401.
        api.answer("/emsapi/get/vote/status/counter", 401, "{\"error\":\"token_expired\",\"error_msg\":\"token_expired\"}");
        AgentActivity agent = loginAs(example("examples/login-candidate.json"));
        // Activities were not drained here, so the first started activity recorded is the one the
        // 401 caused.
        Intent next = shadowOf(agent).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Besides the screen change, the session must be logged out.
        assertFalse(SessionStorage.getInstance().isLoggedIn());
    }

    @Test
    public void overviewShowsItsCountsAndOpensEachShortcut() {
        api.answer("/emsapi/get/homepage/info", example("emsapi/get/homepage/info.json"));
        AgentActivity agent = loginWith("candidate");
        click(agent, R.id.vote_manage);
        assertTrue(screen(agent) instanceof RoleOverviewStatisticsFragment);
        assertEquals("New reports: 4/New requests: 3", text(agent, R.id.reports) + "/" + text(agent, R.id.requests));
        // Pairs each overview shortcut's view id with the fragment it must open.
        Object[][] shortcuts = {
                {R.id.new_agent_request, NewAgentRequestListsFragment.class},
                {R.id.new_volunteers, NewVolunteerRequestListsFragment.class},
                {R.id.ground_report, GroundReportsListsFragment.class},
                {R.id.request_material, MaterialRequestListsFragment.class},
                {R.id.survey_reports, SurveyReportFragment.class},
                {R.id.social_feedback, SocialMediaUserFbkFragment.class},
                {R.id.pending_request, PendingRequestListFragment.class},
                {R.id.voter_info_screen, AgentHomeFragment.class},
        };
        for (Object[] shortcut : shortcuts) {
            click(agent, (Integer) shortcut[0]);
            Fragment opened = screen(agent);
            // Compared by simple class name, so the check does not depend on the package of the
            // opened fragment.
            assertEquals(((Class<?>) shortcut[1]).getSimpleName(), opened.getClass().getSimpleName());
            // Popping back before the next click returns to the overview; otherwise the next
            // shortcut's view would not be on screen. Settling lets the pop finish.
            agent.getSupportFragmentManager().popBackStackImmediate();
            settle();
        }
    }

    @Test
    public void approvalsDashboardShowsCountsAndOpensTheVolunteerRequests() {
        AgentActivity agent = loginWith("candidate");
        openDrawerItem(agent, "Candidate Approval");
        // The approval tiles show the same three figures in a different order, total last.
        assertEquals("640/1210/1850", text(agent, R.id.new_booth_incharge_count) + "/"
                + text(agent, R.id.volunteer_incharge_request_count) + "/" + text(agent, R.id.requesst_material_count));
        click(agent, R.id.volunteer_request_ll);
        assertTrue(screen(agent) instanceof NewVolunteerRequestListsFragment);
    }

    @Test
    public void voteStatisticsOpensTheOverviewForManagement() {
        api.answer("/emsapi/get/homepage/info", example("emsapi/get/homepage/info.json"));
        AgentActivity agent = loginWith("candidate");
        openDrawerItem(agent, "Vote Statistics");
        assertEquals("1850", text(agent, R.id.total_vote_count));
        click(agent, R.id.vote_manage);
        assertTrue(screen(agent) instanceof RoleOverviewStatisticsFragment);
    }

    /** A voter analyst's count tiles open the voter list with their own filter. */
    @Test
    public void voteStatisticsTileOpensItsFilterForAnAnalyst() {
        AgentActivity agent = loginWith("volunteer");
        openDrawerItem(agent, "Vote Statistics");
        click(agent, R.id.vote_total);
        assertTrue(screen(agent) instanceof VoterInfoFragmentList);
        // The `vote_total` tile leaves the filter "all" in the list's static `sConstraints` field,
        // which the list reads when it loads.
        assertEquals("all", VoterInfoFragmentList.sConstraints);
    }
}
