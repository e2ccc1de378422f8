/*
 * Drives the lead-generator responsibility end to end against the fake server. The @Before answers
 * the profile and every lookup the form and list make, keyed by the assembly, village, booth and
 * lead ids of the example data, so each test adds only the answer for the post it makes. Creating
 * a lead walks the village, booth and ward pickers in order; each choice triggers the next lookup,
 * and the test waits for that lookup before choosing again. Updating reaches the list from the
 * form's history button, edits one lead, checks the posted form, and then checks that the list was
 * fetched a second time.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenFormFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenListsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenUpdateFormFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Before;
import org.junit.Test;

import telnorel.inc.mofar.R;

/** Create a lead; list and update my leads. */
public class VolunteerLeadJobsTest extends VolunteerJobBase {

    @Before
    public void leadGenerator() throws Exception {
        // These are reset along with the two role screens that resetScreens always clears.
        resetScreens("ui.volunteer.LeadGenFormFragment", "ui.volunteer.LeadGenListsFragment",
                "ui.volunteer.LeadGenUpdateFormFragment");
        // The assembly_id 41 in this profile matches the 41 in the ward and village lookup paths
        // answered below.
        api.answer("/emsapi/fetch/profile", "{\"data\":{\"id\":30,\"assembly_id\":41,\"mobile\":\"9000000030\"}}");
        // Each path is answered with the example file of the same name plus .json; for example,
        // emsapi/get/villages/41 serves emsapi/get/villages/41.json.
        for (String path : new String[]{"get/assembly/wards/41", "emsapi/get/villages/41",
                "emsapi/get/booth/by/village/4102", "emsapi/get/ward/by/booth/911", "emsapi/get/lead/list",
                "emsapi/get/single/lead/31"}) {
            api.answer("/" + path, example(path + ".json"));
        }
    }

    @Test
    public void leadGeneratorPostsALeadForAWardFoundThroughVillageAndBooth() throws Exception {
        AgentActivity agent = loginAs(login("os_leadgen", "LeadGenFrgmnt"));
        // Blocks, for up to five seconds, until the start-up profile request reaches the fake
        // server, so the steps that follow do not race it.
        sent("/emsapi/fetch/profile");
        openResponsibility(agent, "LeadGenFrgmnt");
        assertTrue(screen(agent) instanceof LeadGenFormFragment);
        type(agent, R.id.et_name, "Mohan Lal");
        type(agent, R.id.mobile, "9000000301");
        type(agent, R.id.address, "Bazar Road");
        type(agent, R.id.ref_name, "Suresh");
        type(agent, R.id.ref_mobile, "9000000302");
        // Taking the first suggestion for the prefix selects the village. That choice is what
        // sends the booth lookup for village 4102 awaited next, and picking a booth in turn asks
        // for the wards of booth 911.
        choose(agent.findViewById(R.id.village_name_id_layout_value), "Sun");
        sent("/emsapi/get/booth/by/village/4102");
        choose(agent.findViewById(R.id.booth_name_id_layout_value), "Boo");
        sent("/emsapi/get/ward/by/booth/911");
        choose(agent.findViewById(R.id.ward_name_id_layout_value), "Ward 8");
        // The post is answered only now, just before the click that sends it.
        api.answer("/emsapi/zone/lead", example("emsapi/zone/lead.POST.json"));
        click(agent, R.id.postLead);

        // ref_address and remarks go out empty because nothing was typed into them. ward_id 8
        // matches the ward chosen in the picker.
        assertEquals("ward_id=8&name=Mohan Lal&mobile=9000000301&ref_name=Suresh&ref_mobile=9000000302"
                + "&address=Bazar Road&ref_address=&remarks=", form(sent("/emsapi/zone/lead")));
        assertEquals("Lead saved", lastToast());
        // An emptied name field shows the form was reset after the successful save.
        assertEquals("", text(agent, R.id.et_name));
    }

    @Test
    public void leadGeneratorUpdatesALeadAndReturnsToTheRefreshedList() {
        // Answered before login, since no other answer covers this path.
        api.answer("/emsapi/update/zone/lead/31", example("emsapi/update/zone/lead/31.POST.json"));
        AgentActivity agent = loginAs(login("os_leadgen", "LeadGenFrgmnt"));
        sent("/emsapi/fetch/profile");
        openResponsibility(agent, "LeadGenFrgmnt");
        // The history button on the lead form switches to the list of the user's leads.
        click(agent, R.id.fab_history);
        assertTrue(screen(agent) instanceof LeadGenListsFragment);
        assertShows(agent, "Status: Discuss, Voter Name: Mohan Lal");

        // tap climbs from the row's text to the clickable row, which opens lead 31 in the update
        // form.
        tap(agent.findViewById(R.id.recycler_view_list), "Voter Name: Mohan Lal");
        assertTrue(screen(agent) instanceof LeadGenUpdateFormFragment);
        sent("/emsapi/get/single/lead/31");
        // These fields come from the single-lead answer, which is why the test waits for that
        // request first.
        assertEquals("Suresh|Call back", text(agent, R.id.ref_name) + "|" + text(agent, R.id.remarks));
        assertTrue(((RadioButton) agent.findViewById(R.id.discuss)).isChecked());
        // Choosing yes is what shows up as lead_status=1 at the end of the posted form.
        click(agent, R.id.yes);
        type(agent, R.id.remarks, "Agreed");
        click(agent, R.id.postLead);

        assertEquals("ward_id=8&name=Mohan Lal&mobile=9000000301&ref_name=Suresh&ref_mobile=9000000302"
                + "&address=Bazar Road&ref_address=Mill Road&remarks=Agreed&lead_status=1",
                form(sent("/emsapi/update/zone/lead/31")));
        assertEquals("Cheers Lead updated", lastToast());
        // Two list requests: one when the list first opened and one after the update brought the
        // list back.
        assertEquals(2, sentCount("/emsapi/get/lead/list", 2));
        assertTrue(screen(agent) instanceof LeadGenListsFragment);
        assertEquals(1, ((RecyclerView) agent.findViewById(R.id.recycler_view_list)).getAdapter().getItemCount());
    }
}
