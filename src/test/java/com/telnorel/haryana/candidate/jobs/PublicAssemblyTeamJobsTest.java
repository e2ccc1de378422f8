/*
 * Tests the candidate's team screen for each assembly. After login, the drawer opens the team
 * fragment, whose expandable list is filled from the level management POST. The first test expands
 * a zone and calls an in-charge: the first tap asks for the phone permission and the second dials.
 * It then switches assembly, which posts the chosen id and loads the team again. The second test
 * checks the text shown when the team call fails.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.CandidateAssemblyInfoFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import telnorel.inc.mofar.R;

/** The candidate's team per assembly: zones, blocks, in-charges; call one; switch assembly. */
public class PublicAssemblyTeamJobsTest extends PublicTestCase {

    /**
     * One zone with one in-charge, and one block with one block in-charge. The texts asserted
     * after expanding come from here.
     */
    private static final String TEAM = "{\"data\":[{\"name\":\"Zone A\",\"zone_incharges\":[{\"name\":\"Anil\",\"mobile\":\"9855555555\"}],"
            + "\"blocks\":[{\"name\":\"Block 1\",\"villages\":[],\"block_incharge\":[{\"name\":\"Bimla\",\"address\":\"Rampur\","
            + "\"mobile\":\"9866666666\"}]}]}]}";

    @Test
    public void candidateSeesTeamCallsZoneInchargeAndSwitchesAssembly() {
        api.answer("POST /emsapi/get/level/mngment/info", TEAM);
        api.answer("POST /emsapi/post/candidate/assembly/update", "{\"data\":\"Assembly updated\"}");
        // Puts assembly 42 at the front of the login's assemblies array, so it becomes the first
        // row of the switch dialog. The replace only matches the example file's exact spacing
        // after "assemblies":.
        AgentActivity agent = loginAs(example("examples/login-candidate.json").replace("\"assemblies\": [",
                "\"assemblies\": [{\"id\":42,\"assembly\":\"South Hills\",\"ac_number\":42},"));
        openDrawerItem(agent, "Team - AC");
        assertTrue(screen(agent) instanceof CandidateAssemblyInfoFragment);
        ExpandableListView zones = agent.findViewById(R.id.expan);
        // A group's children are laid out only once it is expanded, so the texts below need this.
        zones.expandGroup(0);
        settle();
        assertTrue(AppHost.visibleTexts(zones).containsAll(List.of("Zone: Zone A", "In-charge: Anil",
                "In-charge mobile: 9855555555", "Block 1", "Bimla", "9866666666")));

        View contact = zones.getChildAt(0).findViewById(R.id.zone_incharge_contact);
        // Without CALL_PHONE granted, the tap asks for the permission, which Robolectric records
        // as the permission request activity.
        contact.performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(agent).getNextStartedActivity().getAction());
        shadowOf(agent.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same tap dials the zone in-charge's number.
        contact.performClick();
        assertEquals("tel:9855555555", shadowOf(agent).getNextStartedActivity().getDataString());

        click(agent, R.id.change_assembly);
        RecyclerView assemblies = ShadowDialog.getLatestDialog().findViewById(R.id.card_recycler_view);
        assertTrue(AppHost.visibleTexts(assemblies).contains("South Hills( 42)"));
        // Row 0 is assembly 42 because it was put first in the array.
        assemblies.getChildAt(0).performClick();
        settle();
        // The update posts the form field assembly=42, and the team is fetched again, giving two
        // requests in all.
        assertEquals("assembly=42", api.requests("/emsapi/post/candidate/assembly/update").get(0).getBody().readUtf8());
        assertEquals(2, api.requests("/emsapi/get/level/mngment/info").size());
    }

    @Test
    public void emptyOrFailedTeamAnswerShowsTheNoInformationText() {
        // A 500 answer ends on the same no-information text as an empty one.
        api.answer("POST /emsapi/get/level/mngment/info", 500, "{\"error\":\"server\"}");
        AgentActivity agent = loginAs(example("examples/login-candidate.json"));
        openDrawerItem(agent, "Team - AC");
        assertEquals(View.VISIBLE, agent.findViewById(R.id.error_message).getVisibility());
        assertEquals("No assembly information", text(agent, R.id.error_message));
    }
}
