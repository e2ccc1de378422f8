package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.JoinTeamUserFragment;
import com.telnorel.haryana.candidate.candidate_records.TeamMemberProfile;
import com.telnorel.haryana.candidate.candidate_records.TeamMemberMemberRequestListFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.SelectDateDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import telnorel.inc.mofar.R;

/** A citizen asks to join the candidate's team, with OTP, and the candidate reviews the requests. */
public class PublicTeamJobsTest extends PublicTestCase {

    @Test
    public void citizenAsksToJoinTeamPickingAssemblyAndConfirmsOtp() {
        api.answer("/api/assembly", "{\"assembly\":[{\"id\":41,\"assembly\":\"North Valley\"},{\"id\":42,\"assembly\":\"South Hills\"}]}");
        api.answer("/api/assembly/42", "{\"data\":[{\"id\":7,\"village\":\"Rampur\"}]}");
        api.answer("POST /api/team-join/12", "{\"data\":\"Request received\",\"id\":9,\"token_id\":55,\"token\":2468}");
        api.answer("POST /api/team/verify", "{\"data\":\"Welcome to the team\"}");
        HomeActivity home = home();
        click(home, R.id.joinTeam);
        assertTrue(screen(home) instanceof JoinTeamUserFragment);
        assertEquals("state=1", api.requests("/api/assembly").get(0).getRequestUrl().query());

        type(home, R.id.name_layout_value, "Mohan Lal");
        type(home, R.id.father_name_layout_value, "Shyam Lal");
        type(home, R.id.mobile_layout_value, "9811111111");
        type(home, R.id.address_value, "Ward 4, Rampur");
        type(home, R.id.voter_id, "HR1234567");
        click(home, R.id.dob);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("12-05-1990", text(home, R.id.dob));

        pick(home.findViewById(R.id.assembly_id_layout_value), "Sou");
        assertEquals(1, api.requests("/api/assembly/42").size());
        type(home, R.id.village_name_id_layout_value, "Rampur");
        click(home, R.id.postJoinTeamRequest);
        assertEquals("Please select Gender", lastToast());
        assertTrue(api.requests("/api/team-join/12").isEmpty());
        ((RadioButton) home.findViewById(R.id.male)).setChecked(true);
        click(home, R.id.postJoinTeamRequest);

        String sent = api.requests("/api/team-join/12").get(0).getBody().readUtf8();
        for (String field : List.of("name=Mohan%20Lal", "father=Shyam%20Lal", "mobile=9811111111", "dob=12-05-1990",
                "gender=male", "voter_id=HR1234567", "assembly_id_no=42", "assembly_id=South%20Hills", "village_id=Rampur")) {
            assertTrue(sent, sent.contains(field));
        }
        Dialog otp = ShadowDialog.getLatestDialog();
        ((TextView) otp.findViewById(R.id.editTextOtp)).setText("2468");
        otp.findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertEquals("id=55&token=2468", api.requests("/api/team/verify").get(0).getBody().readUtf8());
        assertEquals("Welcome to the team", lastToast());
        assertEquals("", text(home, R.id.name_layout_value));
    }

    @Test
    public void joinRequestWithoutABirthDateIsNotSent() {
        HomeActivity home = home();
        click(home, R.id.joinTeam);
        type(home, R.id.name_layout_value, "Mohan Lal");
        type(home, R.id.father_name_layout_value, "Shyam Lal");
        type(home, R.id.mobile_layout_value, "9811111111");
        click(home, R.id.postJoinTeamRequest);
        assertEquals("Please provide Date Of Birth", lastToast());
        assertTrue(api.requests("/api/team-join/12").isEmpty());
    }

    @Test
    public void anOpenBirthDatePickerClosesWhenTheScreenIsRecreated() {
        HomeActivity home = home();
        click(home, R.id.joinTeam);
        click(home, R.id.dob);
        HomeActivity again = (HomeActivity) AppHost.recreate(home);
        settle();
        assertTrue(screen(again) instanceof JoinTeamUserFragment);
        assertTrue(again.getSupportFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof SelectDateDialogFragment));
    }

    @Test
    public void candidateSeesJoinRequestsAndOpensMemberDetails() {
        api.answer("/api/teamjoin/get/12", "{\"result\":[{\"name\":\"Mohan Lal\",\"father\":\"Shyam Lal\",\"mobile\":\"9811111111\","
                + "\"gender\":\"male\",\"dob\":\"12-05-1990\",\"assembly\":\"North Valley\",\"address\":\" \"}]}");
        HomeActivity home = candidateHome();
        click(home, R.id.joinTeam);
        assertTrue(screen(home) instanceof TeamMemberMemberRequestListFragment);
        assertEquals("Bearer cand-token", api.requests("/api/teamjoin/get/12").get(0).getHeader("Authorization"));
        RecyclerView list = home.findViewById(R.id.myteam_list);
        assertTrue(AppHost.visibleTexts(list).containsAll(List.of("Mohan Lal", "9811111111", "North Valley")));

        list.getChildAt(0).performClick();
        settle();
        List<String> details = AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details.toString(), details.containsAll(List.of("Name: Mohan Lal", "Father's / husband's name: Shyam Lal",
                "Mobile number: 9811111111", "Assembly: North Valley")));
        assertTrue(details.toString(), details.stream().anyMatch(t -> t.endsWith(": N/A")));

        // A rotation recreates the open details without their member; they close.
        HomeActivity again = (HomeActivity) AppHost.recreate(home);
        settle();
        assertTrue(again.getSupportFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof TeamMemberProfile));
    }
}
