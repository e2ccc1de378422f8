/*
 * Tests the events tile on the candidate home: the list from the user's events call, the server's
 * error text, a 401 that returns to login, opening one event, and posting new events as the
 * logged-in candidate. The public tests start through openApp. The posting test goes through
 * loginCandidate, which also installs the gallery the picture picker needs. Posted events are read
 * back from the recorded multipart bodies with body and part.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.telnorel.haryana.candidate.candidate_records.CandidateEventCreate;
import com.telnorel.haryana.candidate.candidate_records.CandidateEventSingleViewFragment;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.ui_pack.features.user.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

public class PublicEventsJobsTest extends PublicHomeJobs {

    /**
     * Every test answers this path before opening the tile, and the list asks for user 12.
     */
    private static final String EVENTS = "/api/events/user/12";

    @Test
    public void eventsTileListsTheCandidatesEvents() {
        api.answer(EVENTS, example("api/events/user/12.json"));
        HomeActivity home = openApp();
        click(home, R.id.events);
        assertEquals("Village meeting at Rampur", text(rowView(home, R.id.eventlist, 0), R.id.my_event_name));
        assertEquals("18-05-2024 09:00", text(rowView(home, R.id.eventlist, 1), R.id.my_event_date));
        // The public user gets no create button.
        assertEquals(View.GONE, home.findViewById(R.id.createEvent).getVisibility());
    }

    @Test
    public void aFailedListShowsTheServersErrorText() {
        api.answer(EVENTS, 500, "{\"error\":\"server\",\"error_msg\":\"Events are down\"}");
        HomeActivity home = openApp();
        click(home, R.id.events);
        assertEquals("Events are down", text(home, R.id.error_message));
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_message).getVisibility());
    }

    @Test
    public void anExpiredTokenReturnsToTheLoginScreen() {
        // A 401 carrying token_expired sends the screen back to LoginFragment.
        api.answer(EVENTS, 401, "{\"error\":\"auth\",\"error_msg\":\"token_expired\"}");
        HomeActivity home = openApp();
        click(home, R.id.events);
        assertTrue(screen(home) instanceof LoginFragment);
    }

    @Test
    public void anEventRowOpensTheEventAndCountsTheView() {
        api.answer(EVENTS, example("api/events/user/12.json"));
        api.answer("/api/event/user/view/301", example("api/event/user/view/301.json"));
        HomeActivity home = openApp();
        click(home, R.id.events);
        // Tapping row 0 opens event 301. The view call is made exactly once, and the toolbar title
        // becomes the event's title.
        tapRow(home, R.id.eventlist, 0);
        assertTrue(screen(home) instanceof CandidateEventSingleViewFragment);
        assertEquals("Community hall, Rampur", text(home, R.id.location));
        assertEquals("42", text(home, R.id.number_of_view));
        assertEquals("Village meeting at Rampur", home.getSupportActionBar().getTitle().toString());
        assertEquals(1, api.requests("/api/event/user/view/301").size());
    }

    @Test
    public void theCandidatePostsAnEventWithAndWithoutAPicture() throws Exception {
        api.answer(EVENTS, example("api/events/user/12.json"));
        api.answer("/api/candidate/event/submit", example("api/candidate/event/submit.POST.json"));
        HomeActivity home = loginCandidate();
        click(home, R.id.events);
        click(home, R.id.createEvent);
        assertTrue(screen(home) instanceof CandidateEventCreate);

        // The photo button shows a list dialog, and item 1 starts the gallery pick that
        // pickFromGallery answers with stage.jpg.
        click(home, R.id.event_photo);
        chooseInDialog(1);
        pickFromGallery(home, "stage.jpg");
        fillEvent(home);
        click(home, R.id.postEvent);
        // After a successful post a toast appears and the form is cleared, so the second fill
        // starts from empty fields.
        assertEquals("Event submitted.", lastToast());
        assertEquals("", text(home, R.id.event_title));

        // The second post is sent without choosing a picture.
        fillEvent(home);
        click(home, R.id.postEvent);

        // Requests are recorded in order, so index 0 is the post with the picture and index 1 the
        // plain one.
        RecordedRequest withPicture = api.requests("/api/candidate/event/submit").get(0);
        RecordedRequest plain = api.requests("/api/candidate/event/submit").get(1);
        // The plain post still carries the candidate-API token.
        assertEquals(CANDIDATE_TOKEN, plain.getHeader("Authorization"));
        String sent = body(plain);
        assertEquals("Town rally", part(sent, "title"));
        assertEquals("Main square", part(sent, "location"));
        // The date picker is accepted unchanged, so the posted date is today in dd-MM-yyyy form.
        assertEquals(String.format("%1$td-%1$tm-%1$tY", Calendar.getInstance()), part(sent, "date"));
        assertEquals("10:30", part(sent, "time"));
        assertEquals("A rally on the new bus routes for all villages.", part(sent, "desciption"));
        // Without a picture there is no img part. With one, the part carries the picked file's
        // name.
        assertFalse(sent.contains("name=\"img\""));
        assertTrue(body(withPicture).contains("name=\"img\"; filename=\"stage.jpg\""));
    }

    /** Title, location, description, and the date and time through their pickers. */
    private static void fillEvent(HomeActivity home) {
        type(home, R.id.event_title, "Town rally");
        type(home, R.id.location_event_title, "Main square");
        type(home, R.id.description_value, "A rally on the new bus routes for all villages.");
        // The date picker is accepted as it opens, which keeps today's date.
        click(home, R.id.doe);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(home, R.id.toe);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set to 10:30 before confirming, and that is what the posted time part shows.
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
