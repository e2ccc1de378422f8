/*
 * Covers the team screens reached from the drawer. A ward in-charge lists volunteers and adds one
 * with a role, a photo, a GPS position and an OTP confirmation. The add is refused locally when no
 * photo was taken. A village in-charge reaches the agent list through two drawer entries and opens
 * the add-agent form from each. The full add flow depends on order: location and camera are set up
 * before login, the fix comes before the list opens, the photo before the post, and the OTP dialog
 * only after the post's answer.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.telnorel.haryana.candidate.candidate_records.agent.role.RegisterAgentFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.AddVolunteerAgentRoleFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole.AddAgentVillagerRoleFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

/** Volunteers list and add a volunteer with OTP; village agents list and the registered agents. */
public class VolunteerTeamJobsTest extends VolunteerJobBase {

    @Before
    public void newScreens() throws Exception {
        // The volunteer, village and registered-agent screens visited below are all cleared,
        // besides the two role screens.
        resetScreens("ui.agentrole.AgentVolunteerRoleFragment", "ui.agentrole.AddVolunteerAgentRoleFragment",
                "ui.villagerrole.VillagerRoleFragment", "ui.villagerrole.AddAgentVillagerRoleFragment",
                "role.RegisterAgentFragment");
    }

    @Test
    public void wardInChargeListsVolunteersAndAddsOneWithPhotoPlaceAndOtp() throws Exception {
        allowLocation();
        installCamera();
        api.answer("/emsapi/get/volunteers/responsiblities", example("emsapi/get/volunteers/responsiblities.json"));
        api.answer("/emsapi/get/volunteers", example("emsapi/get/volunteers.json"));
        AgentActivity agent = loginAs(example("examples/login-ward.json"));
        // The responsibilities lookup goes out at login, and the test waits for it before
        // continuing.
        sent("/emsapi/get/volunteers/responsiblities");
        // The fix is delivered before the list opens, so the position is known by the time the
        // volunteer is posted.
        fix(28.61, 77.21);
        openDrawerItem(agent, "Volunteer's List");
        assertShows(agent, "Name: Ravi Kumar, Father's / husband's name: Mohan Lal");
        // The role row joins responsibility names with a comma and no space.
        assertShows(agent, "Role: Social Media,Local Promoter");

        click(agent, R.id.fab_addAgentuser);
        assertTrue(screen(agent) instanceof AddVolunteerAgentRoleFragment);
        type(agent, R.id.edit_name, "Sita Devi");
        type(agent, R.id.edit_fname, "Ram Lal");
        type(agent, R.id.edit_voter_id, "HRV0000123");
        type(agent, R.id.edit_mobilenumber1, "9000000102");
        click(agent, R.id.female);
        // The role is picked by tapping its text inside the role group. Its id, 3, is what appears
        // as responsibility_id[] below.
        tap(agent.findViewById(R.id.group_role), "Social Media");
        // The photo button starts the capture directly, without the list dialog the ground report
        // uses, so takePhoto follows straight away.
        click(agent, R.id.profilePhoto);
        takePhoto(agent);
        api.answer("/emsapi/post/volunteer/incharge/by/booth", example("emsapi/post/volunteer/incharge/by/booth.POST.json"));
        click(agent, R.id.postChanges);

        RecordedRequest sent = sent("/emsapi/post/volunteer/incharge/by/booth");
        // The expected values trace back to the inputs: gender from the female button, lat and lon
        // from the fix, and 3 from the role picked.
        assertEquals("Sita Devi|Female|28.61|77.21|3", part(sent, "name") + "|" + part(sent, "gender") + "|"
                + part(sent, "lat") + "|" + part(sent, "lon") + "|" + part(sent, "responsibility_id[]"));
        // Only the photo part's file-name prefix is checked.
        assertTrue(sent.getBody().clone().readUtf8().contains("name=\"photo\"; filename=\"IMG_"));
        // After the post is answered the OTP dialog is the newest dialog; the code typed into it
        // goes out as the token field.
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.editTextOtp)).setText("4821");
        api.answer("/emsapi/volunteer/complete/signup", example("emsapi/volunteer/complete/signup.POST.json"));
        otp.findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertEquals("token=4821&token_id=9&type=volunteer&id=55",
                form(sent("/emsapi/volunteer/complete/signup")));
        assertEquals("Volunteer added", lastToast());
        // An emptied name field shows the form was reset once the signup was confirmed.
        assertEquals("", text(agent, R.id.edit_name));
    }

    @Test
    public void addingAVolunteerWithoutAPhotoSaysThePhotoIsMissing() {
        // No location or camera set-up here; the test never reaches the point of taking a photo.
        api.answer("/emsapi/get/volunteers/responsiblities", example("emsapi/get/volunteers/responsiblities.json"));
        AgentActivity agent = loginAs(example("examples/login-ward.json"));
        sent("/emsapi/get/volunteers/responsiblities");
        openDrawerItem(agent, "Volunteer's List");
        click(agent, R.id.fab_addAgentuser);
        type(agent, R.id.edit_name, "Sita Devi");
        type(agent, R.id.edit_fname, "Ram Lal");
        type(agent, R.id.edit_voter_id, "HRV0000123");
        tap(agent.findViewById(R.id.group_role), "Social Media");
        // Mobile number and gender are left unset, and the photo message is the one expected.
        click(agent, R.id.postChanges);
        assertEquals("Live image missing! Please capture photo first", lastToast());
        // Checked directly, without waiting, since no post should ever be sent.
        assertTrue(api.requests("/emsapi/post/volunteer/incharge/by/booth").isEmpty());
    }

    @Test
    public void villageInChargeListsAgentsAndOpensTheAgentForm() {
        // Both village tests use this one list answer; they differ only in the drawer entry used.
        api.answer("/emsapi/get/booth/incharge/by/village", example("emsapi/get/booth/incharge/by/village.json"));
        AgentActivity agent = loginAs(example("examples/login-village.json"));
        openDrawerItem(agent, "Village Agents");
        assertShows(agent, "Name: Sunil, Father's / husband's name: Om Prakash");
        assertShows(agent, "Mobile number: 9000000201, Male, Status: approved");
        click(agent, R.id.fab_addAgentuser);
        assertTrue(screen(agent) instanceof AddAgentVillagerRoleFragment);
    }

    @Test
    public void registeredAgentsListsTheAgentsAndOpensTheAgentForm() {
        api.answer("/emsapi/get/booth/incharge/by/village", example("emsapi/get/booth/incharge/by/village.json"));
        AgentActivity agent = loginAs(example("examples/login-village.json"));
        // This entry opens the registered-agent screen, which shows the same agent list and the
        // same add button as Village Agents.
        openDrawerItem(agent, "Registered agents");
        assertTrue(screen(agent) instanceof RegisterAgentFragment);
        assertShows(agent, "Name: Sunil, Father's / husband's name: Om Prakash");
        click(agent, R.id.fab_addAgentuser);
        assertTrue(screen(agent) instanceof AddAgentVillagerRoleFragment);
    }
}
