/*
 * Signs in to AgentActivity through FieldScreenSupport's login with a role and stubs the EMS
 * endpoints the screens call. The tests then drive tiles, lists and dialogs and check request
 * bodies, toasts and started intents. Responses arrive asynchronously, so later results are polled
 * with soon. The block-level tests share VILLAGES, whose ids are the booth ids offered in the
 * booth dialogs and posted when booths are assigned.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole.AddAgentVillagerRoleFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Test;

import telnorel.inc.mofar.R;

/** Team activity and members, new agents, credentials and broadcasts. */
public class TeamJobsTest extends FieldScreenSupport {

    /**
     * Ids 4101 and 4102 are what the booth dialog rows post as booth_ids[], in this order.
     */
    static final String VILLAGES = "{\"data\":{\"villages\":[{\"id\":4101,\"village\":\"Rampur\"},"
            + "{\"id\":4102,\"village\":\"Sonpur\"}]},\"error\":false}";

    @Test
    public void teamActivityCountsOpenTheActiveMembersAndCallOne() {
        // CALL_PHONE is granted up front so that tapping a member's number can start an
        // ACTION_CALL intent.
        grant(Manifest.permission.CALL_PHONE);
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/get/users/active/status/count",
                "{\"data\":{\"total\":5,\"active\":3,\"non_active\":2,\"pending\":1}}");
        api.answer("/emsapi/get/users/active/status/active", "{\"data\":{\"current_page\":1,\"last_page\":1,"
                + "\"data\":[{\"profile\":{\"name\":\"Ravi Kumar\",\"role\":\"booth\",\"mobile\":\"9000000031\"}}]}}");
        click(agent, R.id.vote_manage);
        click(agent, R.id.team_activity);
        // The counts load after the tile opens. Active 3 and non_active 2 are shown, while total
        // and pending go unchecked.
        assertTrue(soon(() -> "3".equals(text(agent, R.id.member_active_count))));
        assertEquals("2", text(agent, R.id.member_inactive_count));

        click(agent, R.id.member_active);
        assertShows(agent, "Name: Ravi Kumar");
        // The active member list is fetched from page 1.
        assertEquals("1", sent("/emsapi/get/users/active/status/active").getRequestUrl().queryParameter("page"));
        tap(root(agent), "Mobile number: 9000000031");
        Intent call = shadowOf(agent).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000031", call.getDataString());
    }

    @Test
    public void blockTeamMemberShowsProfileAndGetsBoothsReassigned() {
        // Registered before login, unlike the stubs below, so it is ready for requests made while
        // the block login sets up.
        api.answer("/emsapi/get/mapped/vills/booths/by/block/31", VILLAGES);
        AgentActivity agent = login("block");
        // Agent 51 has login 61. The profile tap fetches /user/info/61, while booth assignment
        // posts agent_id=51.
        api.answer("/emsapi/get/booth/incharge/by/block", "{\"data\":[{\"id\":51,\"login_id\":61,\"name\":\"Sunita Devi\","
                + "\"mobile\":\"9000000051\",\"assigned_booths\":[{\"booth_id\":4101,\"booth\":10}]}]}");
        api.answer("/emsapi/get/user/info/61", "{\"data\":{\"profile\":{\"name\":\"Sunita Devi\",\"gender\":\"Female\","
                + "\"village\":\"Rampur\"},\"incharge\":{\"name\":\"Block Incharge Example\"}}}");
        api.answer("/emsapi/assign/booths", "{\"message\":\"Booths assigned\"}");
        click(agent, R.id.candidate_reporting);
        // The list shows the assigned booth number 10, not its id 4101.
        assertShows(agent, "Booths: (10),");

        tap(root(agent), "Name: Sunita Devi");
        Dialog profile = topDialog();
        assertTrue(soon(() -> shown(profile).contains("Village: Rampur")));
        profile.dismiss();

        longTap(root(agent), "Name: Sunita Devi");
        AlertDialog booths = (AlertDialog) topDialog();
        // Row 0 starts checked because booth 4101 is already assigned; clicking row 1 adds 4102.
        assertTrue(booths.getListView().isItemChecked(0));
        booths.getListView().performItemClick(null, 1, 1);
        booths.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // booth_ids%5B%5D is booth_ids[] form-encoded, with one entry per checked row: 4101, then
        // 4102.
        assertEquals("agent_id=51&booth_ids%5B%5D=4101&booth_ids%5B%5D=4102", body(sent("/emsapi/assign/booths")));
        assertTrue(soon(() -> "Booths assigned".equals(lastToast())));
        // After the assignment, the incharge list is fetched a second time.
        assertTrue(soon(() -> api.requests("/emsapi/get/booth/incharge/by/block").size() == 2));
    }

    @Test
    public void blockInchargeRegistersANewBoothAgentWithPhotoLocationAndOtp() throws Exception {
        // The fix's latitude comes back as lat=28.61 in the multipart form.
        locationFix(28.61, 77.2);
        installCamera();
        api.answer("/emsapi/get/mapped/vills/booths/by/block/31", VILLAGES);
        AgentActivity agent = login("block");
        api.answer("/emsapi/get/booth/incharge/by/block", "{\"data\":[]}");
        // token 4321, token_id 9 and id 77 are echoed into the verify body together with
        // type=booth_incharge.
        api.answer("/emsapi/post/booth/incharge/by/village", "{\"token\":4321,\"token_id\":9,\"id\":77}");
        api.answer("/signup/booth/incharge/verify", "{\"data\":\"verified\"}");
        click(agent, R.id.candidate_reporting);
        click(agent, R.id.fab_addAgentuser);
        assertTrue(screen(agent) instanceof AddAgentVillagerRoleFragment);

        click(agent, R.id.profilePhoto);
        takePicture(agent);
        type(agent, R.id.edit_name, "Meena Kumari");
        type(agent, R.id.edit_fname, "Ram Lal");
        type(agent, R.id.edit_voter_id, "HRA1234567");
        type(agent, R.id.edit_mobilenumber1, "9000000071");
        click(agent, R.id.female);
        click(agent, R.id.booth_selector);
        AlertDialog booths = (AlertDialog) topDialog();
        // No booth is assigned yet, so only row 1 is checked and the form posts booth_ids[] 4102.
        booths.getListView().performItemClick(null, 1, 1);
        booths.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(agent, R.id.postChanges);

        String form = body(sent("/emsapi/post/booth/incharge/by/village"));
        assertEquals("Female", part(form, "gender"));
        assertEquals("28.61", part(form, "lat"));
        assertEquals("4102", part(form, "booth_ids[]"));
        // The picture taken with the installed camera is sent as a file part whose name starts
        // with IMG_.
        assertTrue(form.contains("name=\"photo\"; filename=\"IMG_"));
        // The OTP dialog appears only after the post's response, so the test waits for a dialog
        // that holds the OTP field.
        assertTrue(soon(() -> topDialog().findViewById(R.id.editTextOtp) != null));
        Dialog otp = topDialog();
        ((EditText) otp.findViewById(R.id.editTextOtp)).setText("4321");
        otp.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("token=4321&token_id=9&type=booth_incharge&id=77", body(sent("/signup/booth/incharge/verify")));
        assertTrue(soon(() -> "New Agent request submitted".equals(lastToast())));
    }

    @Test
    public void credentialsListShowsTheUnapprovedAgents() {
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/get/unapproved/booth/agents", "{\"data\":{\"data\":[{\"id\":81,\"name\":\"Kamla Devi\","
                + "\"mobile\":\"9000000081\",\"status\":\"pending\",\"booth\":12}]}}");
        openDrawerItem(agent, "Credentials");
        assertShows(agent, "Name: Kamla Devi");
        assertShows(agent, "Mobile number: 9000000081");
    }

    @Test
    public void broadcastSendsTitleAndMessageToAppUsers() {
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/broadcast/notifications", "{\"message\":\"Notification sent\"}");
        openDrawerItem(agent, "Broadcast For App users");
        type(agent, R.id.input_description_title, "Rally today");
        type(agent, R.id.input_description, "Meet at the school ground at 5 pm");
        click(agent, R.id.postSuggestion);
        // Title and message are form-encoded with spaces as %20, and the title field is cleared
        // once the send succeeds.
        assertEquals("title=Rally%20today&descrip=Meet%20at%20the%20school%20ground%20at%205%20pm",
                body(sent("/emsapi/broadcast/notifications")));
        assertTrue(soon(() -> "Notification sent".equals(lastToast())));
        assertEquals("", text(agent, R.id.input_description_title));
    }

    @Test
    public void expiredTokenOnBroadcastReturnsToLogin() {
        AgentActivity agent = login("candidate");
        // A 401 with token_expired makes the activity finish and start HomeActivity.
        api.answer("/emsapi/broadcast/notifications", 401, "{\"error\":\"token_expired\",\"error_msg\":\"token_expired\"}");
        openDrawerItem(agent, "Broadcast For App users");
        type(agent, R.id.input_description_title, "Rally today");
        type(agent, R.id.input_description, "Meet at the school ground at 5 pm");
        click(agent, R.id.postSuggestion);
        assertTrue(soon(agent::isFinishing));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(agent).getNextStartedActivity().getComponent().getClassName());
    }
}
