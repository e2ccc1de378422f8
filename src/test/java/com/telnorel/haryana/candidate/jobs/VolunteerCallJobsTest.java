package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.HeadOfFamilyWiseFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.MisscallInfoListCustomFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.MisscallInfoListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.VoterByMobileCallFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.utils.AppProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telnorel.inc.mofar.R;

/**
 * Missed-call contacts (sync, browse, feedback); link a caller's number to a voter; heads
 * of family and their numbers; call voters and record feedback, gated by the call recording.
 */
public class VolunteerCallJobsTest extends VolunteerJobBase {

    static final String CALLERS = "/emsapi/get/misscall/sync/list";
    static final String VILLAGES = "/api/village/by/assembly";
    static final String NUMBER_ADD = "/emsapi/post/booth/mobile/hof/number/add";

    @After
    public void systemTimeZone() {
        TimeZone.setDefault(null);
    }

    @Before
    public void newScreens() throws Exception {
        resetScreens("ui.agentrole.MisscallInfoListCustomFragment", "ui.agentrole.MisscallInfoListFragment",
                "ui.agentrole.HeadOfFamilyWiseFragment", "ui.agentrole.VoterByMobileCallFragment");
        for (String path : new String[]{"emsapi/get/misscall/sync/list", "emsapi/get/misscall/sync", "emsapi/get/booth/hof",
                "emsapi/get/booth/mobile", "emsapi/get/booth/mobile/house.POST", "emsapi/get/feedback/options.POST"}) {
            api.answer("/" + path.replace(".POST", ""), example(path + ".json"));
        }
        api.answer(NUMBER_ADD, example("emsapi/post/booth/mobile/hof/number/add.POST.json"));
        api.answer(VILLAGES, "{\"data\":[{\"id\":4102,\"village\":\"Sundar Nagar\"}]}");
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A home option the long press on the report tile offers. */
    static void openOption(AgentActivity agent, String option) {
        agent.findViewById(R.id.candidate_reporting).performLongClick();
        settle();
        tap(dialog(agent, "Choices"), option);
    }

    @Test
    public void volunteerSyncsMissedCallsAndRecordsACallersFeedback() throws Exception {
        AgentActivity agent = loginAs(example("examples/login-volunteer.json"));
        openOption(agent, "MissCall Contacts");
        assertTrue(screen(agent) instanceof MisscallInfoListCustomFragment);
        assertShows(agent, "9000000401");
        click(agent, R.id.fab_sync_list);
        assertEquals(2, sentCount(CALLERS, 2));
        assertEquals("2 new callers", lastToast());

        tap(agent.findViewById(R.id.hof_recycler_view), "9000000401");
        View form = dialog(agent, "MapVoter");
        assertEquals("assembly_id=41", sent(VILLAGES).getRequestUrl().query());
        choose(form.findViewById(R.id.village_name_id_layout_value), "Sun");
        ((EditText) form.findViewById(R.id.name_et)).setText("Geeta");
        ((EditText) form.findViewById(R.id.patron_et)).setText("Hari");
        ((EditText) form.findViewById(R.id.feedback)).setText("Wants a water tank");
        api.answer("/emsapi/misscall/fdbk/sync", example("emsapi/misscall/fdbk/sync.POST.json"));
        tap(form, "Submit");
        assertEquals("assembly_id=41&village_id=4102&mobile_no=9000000401&name=Geeta&patron=Hari"
                + "&remarks=Wants a water tank&out_of_scope=0", form(sent("/emsapi/misscall/fdbk/sync")));
        assertEquals("Feedback saved", lastToast());
        assertEquals(0, ((RecyclerView) agent.findViewById(R.id.hof_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackSavedWhileTheAppIsAwayClosesItsForm() throws Exception {
        AgentActivity agent = loginAs(example("examples/login-volunteer.json"));
        openOption(agent, "MissCall Contacts");
        tap(agent.findViewById(R.id.hof_recycler_view), "9000000401");
        View form = dialog(agent, "MapVoter");
        choose(form.findViewById(R.id.village_name_id_layout_value), "Sun");
        ((EditText) form.findViewById(R.id.name_et)).setText("Geeta");
        api.answerLate("/emsapi/misscall/fdbk/sync", example("emsapi/misscall/fdbk/sync.POST.json"), 1_000);
        form.findViewById(R.id.post).performClick();
        AppHost.leave(agent);
        settle();
        assertEquals("Feedback saved", lastToast());
        assertNull(agent.getSupportFragmentManager().findFragmentByTag("MapVoter"));
    }

    @Test
    public void officeExecutiveLinksACallersNumberToAVoter() throws Exception {
        AgentActivity agent = loginAs(example("examples/login-officeExecutive.json"));
        View search = searchVotersForTheFirstCaller(agent);
        assertEquals("search=Ram&fk_village_id=4102", form(sent("/emsapi/custom/search/voters")));
        assertShows(search, "HRV501, Ram Kumar, Shyam, N/A, 12, Link");

        tap(search, "Link");
        assertEquals("voter_id=HRV501&voter_mobile_no=9000000401&misscallMapper=4102",
                form(sent(NUMBER_ADD)));
        assertEquals("Number linked", lastToast());
        assertNull(agent.getSupportFragmentManager().findFragmentByTag("SearchVoter"));
    }

    @Test
    public void numberLinkedWhileTheAppIsAwayClosesTheSearch() throws Exception {
        AgentActivity agent = loginAs(example("examples/login-officeExecutive.json"));
        View search = searchVotersForTheFirstCaller(agent);
        api.answerLate(NUMBER_ADD, example("emsapi/post/booth/mobile/hof/number/add.POST.json"), 1_000);
        find(search, "Link").performClick();
        AppHost.leave(agent);
        settle();
        assertEquals("Number linked", lastToast());
        assertNull(agent.getSupportFragmentManager().findFragmentByTag("SearchVoter"));
    }

    /** Opens the first caller's voter search, picks the village and searches the voters named Ram. */
    private View searchVotersForTheFirstCaller(AgentActivity agent) throws Exception {
        click(agent, R.id.volunteer_role_layout);
        assertTrue(screen(agent) instanceof MisscallInfoListFragment);
        tap(agent.findViewById(R.id.hof_recycler_view), "9000000401");
        View search = dialog(agent, "SearchVoter");
        sent(VILLAGES);
        choose(search.findViewById(R.id.village_name_id_layout_value), "Sun");
        ((EditText) search.findViewById(R.id.search_voter_et)).setText("Ram");
        api.answer("/emsapi/custom/search/voters", "{\"data\":[{\"id\":\"501\",\"voter_id\":\"HRV501\","
                + "\"name\":\"Ram Kumar\",\"patron\":\"Shyam\",\"house_no\":\"12\"}]}");
        search.findViewById(R.id.search_voter_button).performClick();
        settle();
        return search;
    }

    @Test
    public void searchBeforeChoosingAVillageAsksForOne() {
        AgentActivity agent = loginAs(example("examples/login-officeExecutive.json"));
        click(agent, R.id.volunteer_role_layout);
        tap(agent.findViewById(R.id.hof_recycler_view), "9000000401");
        dialog(agent, "SearchVoter").findViewById(R.id.search_voter_button).performClick();
        settle();
        assertEquals("Please choose from village dropdown", lastToast());
    }

    @Test
    public void volunteerSeesHeadsOfFamilyAndLinksANewNumber() {
        AgentActivity agent = loginAs(example("examples/login-volunteer.json"));
        openOption(agent, "Head Of Family   ");
        assertTrue(screen(agent) instanceof HeadOfFamilyWiseFragment);
        assertEquals("H.O.F List : Total( 1 )", agent.getSupportActionBar().getTitle());
        assertShows(agent, "1, Ram Kumar, 12, 4, HRV501");

        tap(agent.findViewById(R.id.hof_recycler_view), "Ram Kumar");
        assertEquals("house_no=12", form(sent("/emsapi/get/booth/mobile/house")));
        assertShows(dialogView(), "Ram Kumar, 9000000401");
        tap(dialogView(), "Link new number");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mobile_number)).setText("9000000402");
        tap(dialogView(), "Save number");
        assertEquals("voter_id=HRV501&voter_mobile_no=9000000402", form(sent(NUMBER_ADD)));
        assertEquals("Number linked", lastToast());
        assertEquals(2, sentCount("/emsapi/get/booth/mobile/house", 2));
    }

    AgentActivity openCallerList() {
        api.answer("/emsapi/fetch/profile", "{\"data\":{\"id\":26,\"mobile\":\"9000000026\"}}");
        AgentActivity agent = loginAs(example("examples/login-volunteer.json"));
        sent("/emsapi/fetch/profile");
        openOption(agent, "Head Of Family   ");
        click(agent, R.id.fab_caller_list);
        assertTrue(screen(agent) instanceof VoterByMobileCallFragment);
        assertShows(agent, "9000000403");
        assertEquals("tos=call_feedback", form(sent("/emsapi/get/feedback/options")));
        return agent;
    }

    @Test
    public void volunteerCallsAVoterAndGivesFeedbackForTheRecordedCallOnly() {
        // The call is made in the afternoon, local time.
        int offset = 15 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        AgentActivity agent = openCallerList();
        View list = agent.findViewById(R.id.hof_recycler_view);
        tap(list, "9000000401");
        Intent call = shadowOf(agent).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:9000000401", call.getAction() + " " + call.getDataString());
        // The call is answered, lasts 95 s and ends.
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        long before = System.currentTimeMillis();
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        long after = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(95));
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);

        ((View) find(list, "9000000403").getParent()).findViewById(R.id.feedback).performClick();
        settle();
        assertShows(dialogView(), "Last called saved mobile number user mismatch");
        ShadowDialog.getLatestDialog().dismiss();

        ((View) find(list, "9000000401").getParent()).findViewById(R.id.feedback).performClick();
        settle();
        Dialog form = ShadowDialog.getLatestDialog();
        ((Spinner) form.findViewById(R.id.feedback_option)).setSelection(1);
        ((EditText) form.findViewById(R.id.fab_call_feedback)).setText("Will come at noon");
        api.answer("/emsapi/post/feedback/call", example("emsapi/post/feedback/call.POST.json"));
        tap(dialogView(), "Submit");
        String posted = form(sent("/emsapi/post/feedback/call"));
        Matcher post = Pattern.compile("voter_id=HRV501&voter_mobile_no=9000000401&fbk_type=3&custom_fbk=Will come at noon"
                + "&time_duration=95&recording_name=call_9000000401_(\\d+)\\.amr&call_time=(.*)&agent_mobile=9000000026")
                .matcher(posted);
        assertTrue(posted, post.matches());
        long callTime = Long.parseLong(post.group(1));
        assertTrue(callTime >= before && callTime <= after);
        assertEquals(AppProvider.getDate(callTime, "dd-MM-yyyy HH:mm:ss"), post.group(2));
        assertEquals("Feedback recorded", lastToast());
    }

    @Test
    public void callHistoryShowsThePastFeedback() {
        api.answer("/emsapi/get/feedback/call/history", example("emsapi/get/feedback/call/history.POST.json"));
        AgentActivity agent = openCallerList();
        ((View) find(agent.findViewById(R.id.hof_recycler_view), "9000000401").getParent())
                .findViewById(R.id.call_history).performClick();
        settle();
        assertEquals("voter_id=HRV501&voter_mobile_no=9000000401",
                form(sent("/emsapi/get/feedback/call/history")));
        assertShows(dialogView(), "Will vote, Will come, 95, Volunteer Example");
    }
}
