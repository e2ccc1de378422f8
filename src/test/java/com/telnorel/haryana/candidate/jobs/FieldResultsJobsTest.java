package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.FollowerStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.WorkerListFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import org.junit.Test;

import telnorel.inc.mofar.R;

/** Booth choice, boothwise results, selected-booth status, summary and follower trends. */
public class FieldResultsJobsTest extends FieldScreenSupport {

    static final String COUNTER = "/emsapi/get/vote/status/counter/by/booth";

    static String boothStatus(String booth, String name, int polled, int pending) {
        return "{\"total\":" + (polled + pending) + ",\"poled\":" + polled + ",\"unpoled\":" + pending
                + ",\"booth_info\":{\"booth\":\"" + booth + "\",\"booth_name\":\"" + name + "\"}}";
    }

    @Test
    public void blockInchargeChangesBoothAndSeesItsStatus() {
        api.answer("/emsapi/get/mapped/vills/booths/by/block/31", TeamJobsTest.VILLAGES);
        AgentActivity agent = login("block");
        api.answer(COUNTER, boothStatus("10", "Rampur School", 40, 60));
        api.answer("/emsapi/select/booth/4102", "{\"data\":{\"id\":24,\"booth_id\":4102}}");
        click(agent, R.id.vote_manage);
        assertShows(agent, "Rampur School");

        api.answer(COUNTER, boothStatus("11", "Sonpur School", 120, 180));
        click(agent, R.id.candidate_report);
        tap(root(topDialog()), "Sonpur");
        sent("/emsapi/select/booth/4102");
        assertShows(agent, "Sonpur School");
        assertEquals("120", text(agent, R.id.polled_vote_count));
        assertEquals("Change booth ( No.-11)", text(agent, R.id.candidate_report));
        assertEquals(4102, SessionStorage.getInstance().getSelectedBooth());
    }

    @Test
    public void boothwiseResultRowShowsThatBoothsStatus() {
        AgentActivity agent = login("block");
        api.answer("/emsapi/get/booths/voters/status", "{\"data\":[{\"booth_id\":911,\"booth\":11,"
                + "\"booth_name\":\"Sonpur School\",\"polledVoters\":30,\"unpolledVoters\":90}]}");
        api.answer("/emsapi/select/booth/911", "{\"data\":{\"id\":24,\"booth_id\":911}}");
        api.answer(COUNTER, boothStatus("11", "Sonpur School", 30, 90));
        click(agent, R.id.vote_total);
        assertShows(agent, "11 - Sonpur School");
        assertShows(agent, "25%");

        tap(root(agent), "11 - Sonpur School");
        sent("/emsapi/select/booth/911");
        assertTrue(soon(() -> api.requests(COUNTER).size() == 2));
        assertShows(agent, "Change booth ( No.-11)");
        assertEquals("120", text(agent, R.id.total_vote_count));
    }

    @Test
    public void invalidTokenOnBoothStatusReturnsToLogin() {
        AgentActivity agent = login("block");
        api.answer(COUNTER, 401, "{\"error\":\"token_invalid\",\"error_msg\":\"Token is invalid\"}");
        click(agent, R.id.vote_manage);
        assertTrue(soon(agent::isFinishing));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(agent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void summaryShowsTargetsAndOpensFollowerTrends() {
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/get/votes/summary", "{\"data\":[{\"party_name\":\"FF\",\"target_vote\":900,"
                + "\"current_vote\":650,\"last_term\":700}]}");
        api.answer("/emsapi/get/all/followers", "{\"data\":[{\"full_name\":\"Farmers Front\",\"followerCount\":25,"
                + "\"total\":100}]}");
        agent.findViewById(R.id.candidate_reporting).performLongClick();
        tap(root(topDialog()), "Summary");
        assertShows(agent, "Target votes: 900");

        click(agent, R.id.follower_info_list);
        assertShows(agent, "Farmers Front");
        assertShows(agent, "25%");
    }

    @Test
    public void summaryScreenOpensTheWorkerListAndTheFollowerTrends() {
        AgentActivity agent = login("candidate");
        openDrawerItem(agent, "Summary");
        click(agent, R.id.worker_list);
        assertTrue(screen(agent) instanceof WorkerListFragment);
        agent.onBackPressed();
        settle();
        click(agent, R.id.follower_info_list);
        assertTrue(screen(agent) instanceof FollowerStatisticsFragment);
    }

    @Test
    public void summaryFailureShowsTheServerMessage() {
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/get/votes/summary", 500, "{\"error\":\"server_error\",\"error_msg\":\"Summary not ready\"}");
        agent.findViewById(R.id.candidate_reporting).performLongClick();
        tap(root(topDialog()), "Summary");
        assertShows(agent, "Summary not ready");
    }
}
