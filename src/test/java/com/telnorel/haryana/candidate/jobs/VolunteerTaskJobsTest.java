/*
 * Checks three responsibilities reached in different ways. Social-media tasks open from the
 * volunteer's responsibility dialog. Local-promoter and office-executive lists are switched
 * between through the profile screen's role switch. Today's vote figures are fetched by a POST.
 * Each test answers the paths it needs before login, then asserts on what is visible, the intents
 * started, or the requests the fake server received.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.SocialMessagesToDoFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.VoterStatusUpdateFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LocalPromoterTaskListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.OfficeExecutiveTaskListFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Before;
import org.junit.Test;

import telnorel.inc.mofar.R;

/** Social-media tasks; local-promoter and office-executive tasks; today's vote update. */
public class VolunteerTaskJobsTest extends VolunteerJobBase {

    @Before
    public void newScreens() throws Exception {
        // Each screen visited below is reset besides the two role screens.
        resetScreens("ui.common.socialmessage.SocialMessagesToDoFragment", "ui.volunteer.LocalPromoterTaskListFragment",
                "ui.volunteer.OfficeExecutiveTaskListFragment", "ui.common.socialmessage.VoterStatusUpdateFragment");
    }

    @Test
    public void volunteerOpensASocialMediaTaskWithTheCommentCopied() {
        // Answered before login, so the answer is in place whenever the screen asks for it.
        api.answer("/emsapi/get/social/messages", example("emsapi/get/social/messages.json"));
        AgentActivity agent = loginAs(login("volunteer", "Social Media"));
        openResponsibility(agent, "Social Media");
        assertTrue(screen(agent) instanceof SocialMessagesToDoFragment);
        assertShows(agent, "Share the rally video, Post it today");

        // Tapping a task does three things: it starts an activity aimed at a specific app package
        // with the task's link, puts the task's comment on the clipboard, and reports task 7 as
        // visited.
        tap(agent.findViewById(R.id.social_media_list), "Share the rally video");
        Intent opened = shadowOf(agent).getNextStartedActivity();
        assertEquals("com.facebook.katana", opened.getPackage());
        // Only the end of the data string is checked, so the app may put any prefix before the
        // link.
        assertTrue(opened.getDataString().endsWith("https://facebook.com/posts/7"));
        assertEquals("Great rally!", ((ClipboardManager) agent.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText());
        // Exactly one visit report is expected, even after the wait and settle.
        assertEquals(1, sentCount("/emsapi/social/message/visited/7", 1));
    }

    @Test
    public void officeExecutiveSeesLocalPromoterTasksAndTheErrorTextOfItsOwnList() {
        api.answer("/emsapi/fetch/profile", "{\"data\":{\"id\":40,\"name\":\"Office Example\"}}");
        api.answer("/emsapi/get/local/promoter/task", example("emsapi/get/local/promoter/task.json"));
        // A 500 answer for the executive's own list, whose error_msg text is expected on that
        // screen.
        api.answer("/emsapi/get/office/executive/task", 500, "{\"error\":\"none\",\"error_msg\":\"No task assigned\"}");
        AgentActivity agent = loginAs(login("officeExecutive", "Local Promoter", "Executive"));
        sent("/emsapi/fetch/profile");
        // Roles are switched from the profile screen; the switch button opens the same Roles
        // dialog the volunteer tile does.
        openDrawerItem(agent, "My profile");
        click(agent, R.id.switch_role);
        tap(dialog(agent, "Roles"), "Local Promoter");
        assertTrue(screen(agent) instanceof LocalPromoterTaskListFragment);
        assertShows(agent, "Door to door, Visit 20 houses in ward 8");

        // Back leaves the promoter list, so the switch button can be pressed again for the second
        // role.
        agent.onBackPressed();
        settle();
        click(agent, R.id.switch_role);
        tap(dialog(agent, "Roles"), "Executive");
        assertTrue(screen(agent) instanceof OfficeExecutiveTaskListFragment);
        assertShows(agent, "No task assigned");
    }

    @Test
    public void volunteerSeesTodaysVoteUpdate() {
        api.answer("/emsapi/daily/update/report", example("emsapi/daily/update/report.POST.json"));
        AgentActivity agent = loginAs(login("volunteer", "VoterStatusUpdate"));
        openResponsibility(agent, "VoterStatusUpdate");
        assertTrue(screen(agent) instanceof VoterStatusUpdateFragment);
        // This is a substring check on everything visible, so it passes if any shown text contains
        // 152.
        assertShows(agent, "152");
        // The daily figures are requested with POST, not GET.
        assertEquals("POST", sent("/emsapi/daily/update/report").getMethod());
    }
}
