/*
 * Checks the approval flows reached from the candidate's overview: booth agents, volunteers and
 * profile update requests. Each test answers the list path, opens the shortcut, then `decide`
 * picks approve or reject in the first row's dialog with a remark and confirms. Assertions read
 * the form body sent to the approval path and the toast from its message, plus the empty, error
 * and expired-token cases of the lists.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Test;

import telnorel.inc.mofar.R;

/** Approving or rejecting new booth agents, volunteers and profile updates from the overview. */
public class ManageRequestsJobsTest extends ManageTestCase {

    @Test
    public void boothAgentIsApprovedAndLeavesTheList() {
        api.answer("/emsapi/get/unapproved/booth/agents", example("emsapi/get/unapproved/booth/agents.json"));
        api.answer("/emsapi/approve/booth/incharge/31", "{\"message\":\"Booth agent approved\"}");
        AgentActivity agent = overviewShortcut(R.id.new_agent_request);
        View list = rows(agent, R.id.recycler_view_list);
        assertTrue(shown(list), shown(list).contains("Suresh Kumar"));
        // Position 1 is approve, with a remark that holds a space.
        decide(list, 1, "Documents checked");
        // Approving sends `approve=1` and the remark with spaces as `%20`.
        assertEquals("remark=Documents%20checked&approve=1",
                api.requests("/emsapi/approve/booth/incharge/31").get(0).getBody().readUtf8());
        assertEquals("Booth agent approved", lastToast());
        // The list held one agent; once it is approved the list is empty and the empty message
        // shows.
        assertEquals(View.VISIBLE, agent.findViewById(R.id.error_message).getVisibility());
        assertEquals("No Record Found", text(agent, R.id.error_message));
    }

    @Test
    public void boothAgentListShowsTheServersError() {
        api.answer("/emsapi/get/unapproved/booth/agents", 500, "{\"error\":\"server\",\"error_msg\":\"Could not load agents\"}");
        AgentActivity agent = overviewShortcut(R.id.new_agent_request);
        assertEquals("Could not load agents", text(agent, R.id.error_message));
    }

    @Test
    public void volunteerIsRejectedWithAReason() {
        api.answer("/emsapi/get/unapproved/volunteers", example("emsapi/get/unapproved/volunteers.json"));
        api.answer("/emsapi/approve/volunteer/32", "{\"message\":\"Volunteer rejected\"}");
        AgentActivity agent = overviewShortcut(R.id.new_volunteers);
        View list = rows(agent, R.id.requested_agentuser);
        assertTrue(shown(list), shown(list).contains("Anita Devi"));
        // Position 2 is reject.
        decide(list, 2, "Not from this booth");
        // Rejecting sends `approve=0`, not 2.
        assertEquals("remark=Not%20from%20this%20booth&approve=0",
                api.requests("/emsapi/approve/volunteer/32").get(0).getBody().readUtf8());
        assertEquals("Volunteer rejected", lastToast());
    }

    @Test
    public void emptyVolunteerListShowsTheEmptyMessage() {
        // The volunteer list sits under `data.data`; an empty array must hide the list and show
        // the empty message.
        api.answer("/emsapi/get/unapproved/volunteers", "{\"data\":{\"data\":[]}}");
        AgentActivity agent = overviewShortcut(R.id.new_volunteers);
        assertEquals(View.GONE, agent.findViewById(R.id.requested_agentuser).getVisibility());
        assertEquals(View.VISIBLE, agent.findViewById(R.id.error_message).getVisibility());
        assertEquals("No Record Found", text(agent, R.id.error_message));
    }

    @Test
    public void expiredTokenOnTheVolunteerListReturnsToTheLogin() {
        api.answer("/emsapi/get/unapproved/volunteers", 401, "{\"error\":\"token_expired\",\"error_msg\":\"token_expired\"}");
        AgentActivity agent = overviewShortcut(R.id.new_volunteers);
        // A 401 on the volunteer list leads to the login home being started.
        assertEquals(HomeActivity.class.getName(), shadowOf(agent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileUpdateRequestIsApproved() {
        api.answer("/emsapi/get/update/requests", example("emsapi/get/update/requests.POST.json"));
        api.answer("/emsapi/update/profile/request", "{\"message\":\"Profile update approved\"}");
        AgentActivity agent = overviewShortcut(R.id.pending_request);
        // The profile update list is fetched with the query `type=pending`.
        assertEquals("type=pending", api.requests("/emsapi/get/update/requests").get(0).getRequestUrl().query());
        View list = rows(agent, R.id.recycler_view_list);
        assertTrue(shown(list), shown(list).contains("Village Incharge Example"));
        // An empty remark is still typed and confirmed.
        decide(list, 1, "");
        // The empty remark is sent as an empty `rejected_msg`, with `status=1` for approval.
        assertEquals("req_id=71&rejected_msg=&status=1",
                api.requests("/emsapi/update/profile/request").get(0).getBody().readUtf8());
        assertEquals("Profile update approved", lastToast());
    }

    /** The candidate's overview, then the shortcut. */
    private AgentActivity overviewShortcut(int shortcut) {
        // Answers homepage info before logging in so the overview can fill in, then clicks through
        // to the shortcut.
        api.answer("/emsapi/get/homepage/info", example("emsapi/get/homepage/info.json"));
        AgentActivity agent = loginWith("candidate");
        click(agent, R.id.vote_manage);
        click(agent, shortcut);
        return agent;
    }

    /** Opens the first row's approval dialog and confirms the choice (1 approve, 2 reject) with the remark. */
    static void decide(View list, int choice, String remark) {
        // Tapping the first row opens its approval dialog, which is then the top dialog.
        tapRow(list, 0);
        Dialog dialog = topDialog();
        ((Spinner) dialog.findViewById(R.id.type_choosen_approval)).setSelection(choice);
        type(dialog, R.id.remarks, remark);
        // Confirming sends the decision; the caller reads the request body and the toast.
        click(dialog, R.id.buttonConfirm);
    }
}
