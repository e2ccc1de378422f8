/*
 * Covers the agent screens for workers, influencers, birthdays and village contacts, using helpers
 * from FieldScreenSupport. Each test registers its answers, logs in with a role and opens a list
 * from the menu, then checks what is shown. It then drives an edit and inspects the request body.
 * The edits are a location or photo for a worker or influencer, a new influencer filed under the
 * agent's booth, an SMS greeting, or remarks with a party for a sarpanch or employee.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Test;

import telnorel.inc.mofar.R;

/** Workers, influencers, birthdays, village dignitaries and employees. */
public class FieldContactsJobsTest extends FieldScreenSupport {

    /**
     * Party id 2 is what the remark tests send as party_id. Sarpanch, picked at spinner position 1
     * in the influencer form, is sent as type.
     */
    static final String BASIC_INFO = "{\"parties\":[{\"id\":\"2\",\"short_name\":\"FF\"}],"
            + "\"political_posts\":[\"Sarpanch\"]}";
    static final String WORKERS = "/emsapi/get/worker/marker";

    @Test
    public void workerGetsHouseLocationAndPhoto() throws Exception {
        // The fix set before login is what the location dialog shows and the marker post sends.
        locationFix(28.61, 77.2);
        installCamera();
        AgentActivity agent = login("candidate");
        // last_page 1 means a single page, so one request fills the list.
        api.answer(WORKERS, "{\"last_page\":1,\"data\":[{\"id\":5,\"name\":\"Suresh\",\"voter_id\":\"HRA7654321\"}]}");
        api.answer("/emsapi/post/worker/marker", "{\"message\":\"Location saved\",\"msg\":\"Photo saved\"}");
        click(agent, R.id.vote_manage);
        click(agent, R.id.all_workers);
        assertShows(agent, "Name: Suresh");

        click(agent, R.id.house_location);
        Dialog location = topDialog();
        assertTrue(shown(location).contains("New Location:\nLatitude: 28.61\nLongitude: 77.2"));
        location.findViewById(R.id.postUpdateLocation).performClick();
        // Location posts are form-encoded and carry the worker's voter_id from the list answer.
        assertEquals("voter_id=HRA7654321&latitude=28.61&longitude=77.2", body(sent("/emsapi/post/worker/marker")));
        assertTrue(soon(() -> "Location saved".equals(lastToast())));

        click(agent, R.id.photo);
        choose(0);
        takePicture(agent);
        topDialog().findViewById(R.id.postUpdateLocation).performClick();
        // The photo goes to the same path as the location, so the second request is the upload.
        assertTrue(soon(() -> api.requests("/emsapi/post/worker/marker").size() == 2));
        String form = body(api.requests("/emsapi/post/worker/marker").get(1));
        assertEquals("HRA7654321", part(form, "voter_id"));
        // The multipart image part's filename begins with IMG_.
        assertTrue(form.contains("name=\"image\"; filename=\"IMG_"));
        assertTrue(soon(() -> "Photo saved".equals(lastToast())));
    }

    @Test
    public void workersOpenedAgainStartFromTheFirstPage() {
        AgentActivity agent = login("candidate");
        api.answer(WORKERS, "{\"last_page\":2,\"data\":[{\"id\":5,\"name\":\"Suresh\",\"voter_id\":\"HRA7654321\"}]}");
        click(agent, R.id.vote_manage);
        click(agent, R.id.all_workers);
        // With last_page 2 the list asks for both pages, so each opening makes two requests.
        assertTrue(soon(() -> api.requests(WORKERS).size() == 2));
        agent.onBackPressed();
        settle();
        click(agent, R.id.all_workers);
        assertTrue(soon(() -> api.requests(WORKERS).size() == 4));
        // The third request is the first of the second opening. Its page 1 shows the page count
        // starts over instead of going on to 3.
        assertEquals("1", api.requests(WORKERS).get(2).getRequestUrl().queryParameter("page"));
        assertShows(agent, "Name: Suresh");
    }

    @Test
    public void influencerPhotoIsSentForThatInfluencer() throws Exception {
        installCamera();
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/get/political/influencers",
                "{\"last_page\":1,\"data\":[{\"id\":2,\"name\":\"Bimla\",\"type\":\"Sarpanch\",\"village\":\"Rampur\"}]}");
        api.answer("/emsapi/post/worker/marker", "{\"msg\":\"Photo saved\"}");
        click(agent, R.id.vote_manage);
        click(agent, R.id.influencer_people);
        assertShows(agent, "Name: Bimla");
        assertShows(agent, "Sarpanch");

        click(agent, R.id.photo);
        choose(0);
        takePicture(agent);
        topDialog().findViewById(R.id.postUpdateLocation).performClick();
        // The influencer's id 2, not a voter_id, marks whom the photo is for.
        assertEquals("2", part(body(sent("/emsapi/post/worker/marker")), "id"));
        assertTrue(soon(() -> "Photo saved".equals(lastToast())));
    }

    @Test
    public void boothAgentAddsAnInfluencerWhereHeStands() {
        locationFix(29.06, 76.09);
        api.answer("/get/various", BASIC_INFO);
        // The profile's booth 910 and village 4101 are what the new influencer is filed under.
        api.answer("/emsapi/fetch/profile", "{\"data\":{\"id\":23,\"booth_id\":910,\"village_id\":4101}}");
        AgentActivity agent = login("booth");
        api.answer("/emsapi/get/political/influencers", "{\"last_page\":1,\"data\":[]}");
        api.answer("/emsapi/create/influencer", "{\"data\":\"Influencer added\"}");
        click(agent, R.id.candidate_reporting);
        // The last choice is below the dialog's fold: scrolled to, as a person would.
        ((RecyclerView) root(topDialog()).findViewById(R.id.card_recycler_view)).scrollToPosition(5);
        // The category's list is empty, so the no-data text shows.
        tap(root(topDialog()), "Jan Pratinidhi");
        assertShows(agent, "No Data Exist!!!");

        click(agent, R.id.add_person);
        type(agent, R.id.edit_name, "Bimla Devi");
        type(agent, R.id.edit_fname, "Hari Ram");
        type(agent, R.id.edit_voter, "HRB1234567");
        type(agent, R.id.edit_Age, "52");
        type(agent, R.id.edit_effectiveMobile, "9000000061");
        click(agent, R.id.female);
        ((Spinner) agent.findViewById(R.id.spinner_political_post_info)).setSelection(1);
        settle();
        click(agent, R.id.createPerson);
        // Empty address and remarks are still sent. latitude and longitude come from the fix set
        // at the start of the test.
        assertEquals("name=Bimla%20Devi&patron=Hari%20Ram&age=52&gender=F&mobile=9000000061&address=&type=Sarpanch"
                        + "&voter_id=HRB1234567&village_id=4101&booth_id=910&remarks=&latitude=29.06&longitude=76.09",
                body(sent("/emsapi/create/influencer")));
        assertTrue(soon(() -> "Influencer added".equals(lastToast())));
        // A successful create clears the form.
        assertEquals("", text(agent, R.id.edit_name));
    }

    @Test
    public void upcomingBirthdayIsGreetedBySms() {
        // The share message follows the person's name to make the SMS body, giving "Kamla ji,
        // happy birthday!".
        api.answer("/emsapi/get/share/message", "{\"data\":\" ji, happy birthday!\"}");
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/get/upcoming/birthday", "{\"data\":[{\"name\":\"Kamla\",\"name_hi\":\"Kamla\","
                + "\"dob\":\"1970-05-02\",\"mobile_no\":\"9000000041\"}]}");
        click(agent, R.id.vote_manage);
        click(agent, R.id.birthday);
        assertShows(agent, "1970-05-02");
        click(agent, R.id.sms);
        Intent sms = shadowOf(agent).getNextStartedActivity();
        assertEquals("smsto:9000000041", sms.getDataString());
        assertEquals("Kamla ji, happy birthday!", sms.getStringExtra("sms_body"));
    }

    @Test
    public void villageSarpanchGetsPartyAndRemarks() {
        api.answer("/emsapi/get/mapped/vills/booths/by/block/0", TeamJobsTest.VILLAGES);
        api.answer("/get/various", BASIC_INFO);
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/get/sarpanchs/and/panchs/4102", "{\"data\":[{\"id\":33,\"name\":\"Om Prakash\","
                + "\"patron\":\"\",\"role\":\"Sarpanch\",\"mobile\":\"9000000033\"}]}");
        api.answer("/emsapi/update/sarpanch/and/panch/33", "{\"message\":\"Remarks saved\"}");
        click(agent, R.id.vote_manage);
        click(agent, R.id.sarpanch_member_info);
        tap(root(topDialog()), "Sonpur");
        // Tapping Sonpur requests the path ending in 4102, with the village name as a query
        // parameter.
        assertEquals("Sonpur", sent("/emsapi/get/sarpanchs/and/panchs/4102").getRequestUrl().queryParameter("village"));
        assertShows(agent, "Om Prakash");

        // A long tap on the row opens the remarks dialog that postRemarks fills.
        longTap(root(agent), "Om Prakash");
        postRemarks("Supports us");
        // party_id 2 is the party from BASIC_INFO that the spinner's position 1 picks.
        assertEquals("remarks=Supports%20us&party_id=2", body(sent("/emsapi/update/sarpanch/and/panch/33")));
        assertTrue(soon(() -> "Remarks saved".equals(lastToast())));
    }

    @Test
    public void villageEmployeeGetsPartyAndRemarks() {
        api.answer("/emsapi/get/mapped/vills/booths/by/block/0", TeamJobsTest.VILLAGES);
        api.answer("/get/various", BASIC_INFO);
        AgentActivity agent = login("candidate");
        api.answer("/emsapi/get/employees/4101", "{\"data\":[{\"id\":44,\"name\":\"Geeta\",\"patron\":\"Mohan\","
                + "\"department_name\":\"Education\",\"mobile\":\"9000000044\"}]}");
        api.answer("/emsapi/update/employee/44", "{\"message\":\"Employee updated\"}");
        click(agent, R.id.vote_manage);
        click(agent, R.id.employee_list_info);
        tap(root(topDialog()), "Rampur");
        assertShows(agent, "Education");

        longTap(root(agent), "Geeta");
        postRemarks("Will help");
        // The employee update is sent as JSON, unlike the form-encoded sarpanch update, so the
        // fields are matched as JSON pairs.
        String json = body(sent("/emsapi/update/employee/44"));
        assertTrue(json, json.contains("\"remarks\":\"Will help\"") && json.contains("\"party_id\":\"2\""));
        assertTrue(soon(() -> "Employee updated".equals(lastToast())));
    }

    /**
     * Works on the topmost dialog, so the caller must have just opened the remarks dialog. It
     * picks spinner position 1, sets the remarks, confirms and settles.
     */
    private static void postRemarks(String remarks) {
        Dialog dialog = topDialog();
        ((Spinner) dialog.findViewById(R.id.type_choosen_approval)).setSelection(1);
        ((EditText) dialog.findViewById(R.id.remarks)).setText(remarks);
        dialog.findViewById(R.id.buttonConfirm).performClick();
        settle();
    }
}
