/*
 * Covers the ground-report screen, reached through the volunteer's reporting tile, and the
 * material-request screen, reached by a long press on the same tile and a Choices dialog.
 * openGroundReport logs in and types a title and description. Each report test then sets up what
 * the post needs (location, camera, photo, the server's answer) and checks the multipart body the
 * fake server received, the toast, and whether the form was cleared. The material test checks a
 * form-encoded body instead.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.GroundReportFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.MaterialRequestFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Before;
import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

/** Post a ground report with and without a photo; request material. */
public class VolunteerReportJobsTest extends VolunteerJobBase {

    /**
     * The ground-report post path: the tests both answer it and read it back.
     */
    static final String REPORT = "/emsapi/add/ground/report";

    @Before
    public void newScreens() throws Exception {
        resetScreens("ui.volunteer.GroundReportFragment");
    }

    /**
     * Location and camera set-up has to come before this call, as in the first test. It returns
     * with the title and description typed and nothing posted yet.
     */
    AgentActivity openGroundReport() {
        AgentActivity agent = loginAs(example("examples/login-volunteer.json"));
        click(agent, R.id.candidate_reporting);
        assertTrue(screen(agent) instanceof GroundReportFragment);
        type(agent, R.id.input_title_info, "Broken hand pump");
        type(agent, R.id.input_description, "The hand pump near the school is broken.");
        return agent;
    }

    @Test
    public void volunteerPostsAGroundReportWithPhotoAndPlace() throws Exception {
        allowLocation();
        installCamera();
        AgentActivity agent = openGroundReport();
        // The fix arrives only after the screen is open. The permission and provider were set up
        // before login.
        fix(28.61, 77.21);
        click(agent, R.id.media_attachement);
        // The attachment button shows a list dialog; choosing the camera entry starts the capture
        // intent that takePhoto waits for.
        pick("Take Photo");
        takePhoto(agent);
        api.answer(REPORT, example("emsapi/add/ground/report.POST.json"));
        click(agent, R.id.postSuggestion);

        RecordedRequest sent = sent(REPORT);
        // The position travels as separate lat and lon parts, carrying the fix's 28.61 and 77.21
        // as given.
        assertEquals("Broken hand pump|28.61|77.21",
                part(sent, "title") + "|" + part(sent, "lat") + "|" + part(sent, "lon"));
        // Only the photo part's file-name prefix IMG_ is checked, since the rest of the name is
        // not fixed by the test.
        assertTrue(sent.getBody().clone().readUtf8().contains("name=\"media\"; filename=\"IMG_"));
        assertEquals("Report posted", lastToast());
        assertEquals("", text(agent, R.id.input_title_info));
    }

    @Test
    public void groundReportWithoutPhotoOrFixIsSentAndTheServersRefusalShown() {
        AgentActivity agent = openGroundReport();
        // A 422 answer whose error_msg text is expected to reach the toast unchanged.
        api.answer(REPORT, 422, "{\"error\":\"invalid\",\"error_msg\":\"Report already posted\"}");
        click(agent, R.id.postSuggestion);

        RecordedRequest sent = sent(REPORT);
        // Without a photo the media part is missing altogether. Without a fix, lat carries a fixed
        // text instead of a number.
        assertNull(part(sent, "media"));
        assertEquals("Location Not Detected", part(sent, "lat"));
        assertEquals("Report already posted", lastToast());
        // Unlike a successful post, the refused report leaves the typed title in place.
        assertEquals("Broken hand pump", text(agent, R.id.input_title_info));
    }

    @Test
    public void volunteerRequestsMaterial() {
        AgentActivity agent = loginAs(example("examples/login-volunteer.json"));
        // The long press on the reporting tile opens a dialog fragment tagged Choices, searched by
        // tap below.
        agent.findViewById(R.id.candidate_reporting).performLongClick();
        settle();
        tap(dialog(agent, "Choices"), "Material Requests");
        assertTrue(screen(agent) instanceof MaterialRequestFragment);
        type(agent, R.id.input_title_info, "Posters");
        // The spaces around the description are absent from the expected body, so the app trims
        // them before sending.
        type(agent, R.id.input_description, "  200 posters for the ward meeting  ");
        api.answer("/emsapi/volunteer/request/items", example("emsapi/volunteer/request/items.POST.json"));
        click(agent, R.id.postRequest);

        assertEquals("title=Posters&description=200 posters for the ward meeting",
                form(sent("/emsapi/volunteer/request/items")));
        assertEquals("Request noted", lastToast());
        assertEquals("", text(agent, R.id.input_title_info));
    }
}
