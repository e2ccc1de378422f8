/*
 * Exercises the employee screen against a scripted API server. It covers password login, OTP-only
 * login with a resent code, forgotten-password recovery and a refused login, then a village-scoped
 * person search that opens a profile and dials the person's number. The helpers build on each
 * other: startLoggedOut puts the shared login screen in password mode, logIn answers /jwtLogin
 * with LOGIN and waits for the search fragment, and openProfileOfFoundPerson starts from logIn.
 * The static sent, pick and waitOneMinute helpers are imported by FarmerJobsTest, which is why
 * sent also has a form that takes the server as an argument.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.ApiServer;
import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterProfileFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.EmployeeActivity;
import com.telnorel.haryana.candidate.ui_pack.employee.EmployeeSearchVoterFragment;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

/** Employee login, person search and profile, calling the person. */
public class EmployeeJobsTest extends AppTestCase {

    /**
     * A login answer with otpRequired false. Its token is the bearer header later requests carry,
     * and its user's assembly_id 41 is what the village lookup is checked against.
     */
    static final String LOGIN = "{\"otpRequired\":false,\"data\":{\"role\":\"surveyHandler\",\"authId\":3,"
            + "\"token\":\"emp-token\",\"user\":{\"id\":31,\"name\":\"Ravi\",\"assembly_id\":41}}}";

    /**
     * Every test that logs in starts here, so the login mode toggle is set to password mode before
     * any typing.
     */
    private EmployeeActivity startLoggedOut() {
        EmployeeActivity activity = launch(EmployeeActivity.class);
        // The login screen is one instance for the process: start each test in password mode.
        if (!activity.findViewById(R.id.editPassword).isShown()) {
            // The toggle flips between OTP and password modes, so one click from OTP mode brings
            // back the password field.
            click(activity, R.id.loginwithotp);
        }
        return activity;
    }

    private EmployeeActivity logIn() {
        api.answer("/jwtLogin", LOGIN);
        EmployeeActivity activity = startLoggedOut();
        type(activity, R.id.editName, "9811111111");
        type(activity, R.id.editPassword, "secret1");
        click(activity, R.id.login_btn);
        // The login answer is handled asynchronously. This waits up to 5 000 ms for the search
        // fragment, then settles the remaining main-thread work.
        AppHost.runUntil(() -> screen(activity) instanceof EmployeeSearchVoterFragment, 5_000);
        settle();
        return activity;
    }

    /**
     * Reads the latest dialog, so the caller must have just opened the OTP dialog. Otherwise the
     * lookups hit some other dialog.
     */
    private static void typeOtpAndConfirm(String otp) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextOtp)).setText(otp);
        dialog.findViewById(R.id.buttonConfirm).performClick();
        settle();
    }

    @Test
    public void employeeLogsInWithPasswordAndReachesThePersonSearch() {
        EmployeeActivity activity = logIn();
        // Password login posts the mobile as username, together with the typed password,
        // form-encoded.
        assertEquals("username=9811111111&password=secret1", api.requests("/jwtLogin").get(0).getBody().readUtf8());
        assertTrue(screen(activity) instanceof EmployeeSearchVoterFragment);
    }

    @Test
    public void employeeLogsInWithOtpOnlyAndResendsIt() {
        api.answer("/jwtLogin", "{\"otpRequired\":true,\"token_id\":77,\"id\":31}");
        api.answer("/emsapi/complete/two/step/authentication", LOGIN);
        api.answer("/emsapi/resend/otp/v2", "{\"message\":\"OTP sent again\"}");
        EmployeeActivity activity = startLoggedOut();
        // startLoggedOut left password mode, so this click switches to OTP mode, and the toggle
        // then offers password login instead.
        click(activity, R.id.loginwithotp);
        assertEquals(activity.getString(R.string.login_with_pwd), text(activity, R.id.loginwithotp));
        type(activity, R.id.editName, "9811111111");
        click(activity, R.id.login_btn);
        // In OTP mode the password field carries the marker value login_with_otp, which is also
        // sent as its own field.
        assertEquals("username=9811111111&password=login_with_otp&login_with_otp=login_with_otp",
                sent("/jwtLogin").getBody().readUtf8());

        // The resend view is taken while the OTP dialog is the latest one. It shows only after the
        // one-minute countdown runs out.
        View resend = ShadowDialog.getLatestDialog().findViewById(R.id.resend);
        waitOneMinute();
        assertTrue(resend.isShown());
        resend.performClick();
        // The resend carries the typed mobile and token_id 77 from the first /jwtLogin answer.
        assertEquals("mobile=9811111111&token_id=77", sent("/emsapi/resend/otp/v2").getBody().readUtf8());
        assertEquals("OTP sent again", lastToast());

        typeOtpAndConfirm("4321");
        // Confirmation sends the typed code, token_id 77, and id 31 from the first answer as
        // user_id. Its answer is the full LOGIN, which leads on to the search screen.
        assertEquals("token=4321&token_id=77&user_id=31",
                sent("/emsapi/complete/two/step/authentication").getBody().readUtf8());
        assertTrue(screen(activity) instanceof EmployeeSearchVoterFragment);
    }

    @Test
    public void forgottenPasswordSendsTheOtpBack() {
        api.answer("/forget/password/request", "{\"data\":\"OTP sent\",\"id\":31,\"token_id\":5,\"token\":2468}");
        api.answer("/forget/password/verify", "{\"data\":\"New password sent by SMS\"}");
        EmployeeActivity activity = startLoggedOut();
        click(activity, R.id.forget_btn);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.registerNumberEt)).setText("9811111111");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the end of the body is checked, where reg_mobile is the last field.
        assertTrue(sent("/forget/password/request").getBody().readUtf8().endsWith("&reg_mobile=9811111111"));

        typeOtpAndConfirm("2468");
        // The verify call reuses id 31 and token_id 5 from the request answer, with type fixed to
        // forget_password.
        assertEquals("token=2468&token_id=5&type=forget_password&user_id=31",
                sent("/forget/password/verify").getBody().readUtf8());
        assertEquals("New password sent by SMS", lastToast());
    }

    @Test
    public void failedLoginShowsTheServersError() {
        // A 401 status whose error_msg text is what the error_message view must show.
        api.answer("/jwtLogin", 401, "{\"error\":\"invalid_credentials\",\"error_msg\":\"Wrong mobile or password\"}");
        EmployeeActivity activity = startLoggedOut();
        type(activity, R.id.editName, "9811111111");
        type(activity, R.id.editPassword, "secret1");
        click(activity, R.id.login_btn);
        // Waiting for the request lets the error answer be handled before the view is read.
        sent("/jwtLogin");
        assertEquals("Wrong mobile or password", text(activity, R.id.error_message));
    }

    /** Lets the OTP dialog's one-minute countdown run out. */
    static void waitOneMinute() {
        // Idling the main looper for 61 seconds runs every callback posted within that time, one
        // second past the countdown's minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    /** The first request the app sent to the path, once it has arrived. */
    RecordedRequest sent(String path) {
        return sent(api, path);
    }

    /**
     * Waits up to 5 000 ms for any request on the path, then settles pending main-thread work so
     * the screen can be read. When several requests arrived, the first is returned.
     */
    static RecordedRequest sent(ApiServer api, String path) {
        AppHost.runUntil(() -> !api.requests(path).isEmpty(), 5_000);
        settle();
        return api.requests(path).get(0);
    }

    /** Picks a suggestion of the box as a tap on its drop-down row does. */
    static void pick(AutoCompleteTextView box, int position) {
        // The listener receives a new list backed by the box's own adapter, the same data a
        // drop-down row offers, so no popup has to be shown.
        ListView list = new ListView(box.getContext());
        list.setAdapter(box.getAdapter());
        box.getOnItemClickListener().onItemClick(list, null, position, 0);
        settle();
    }

    /**
     * Logs in, picks the first village, searches by name and taps the first result's map button,
     * returning once the profile request has gone out. All answers are set before logIn because
     * the village list is requested as soon as the search screen appears.
     */
    private EmployeeActivity openProfileOfFoundPerson() {
        api.answer("/api/village/by/assembly", "{\"data\":[{\"id\":501,\"village\":\"Rampur\"}]}");
        api.answer("/emsapi/custom/search/voters/v2", "{\"data\":[{\"id\":9001,\"voter_id\":\"HR/01/123\","
                + "\"name\":\"Sita Ram\",\"patron\":\"Hari Ram\",\"mobile_no\":\"9822222222\",\"sr_no\":12}]}");
        api.answer("/emsapi/get/next/previous/voter/", "{\"data\":{\"id\":\"9001\",\"voter_id\":\"HR/01/123\","
                + "\"name\":\"Sita Ram\",\"mobile\":\"9822222222\"}}");
        EmployeeActivity activity = logIn();
        // The village lookup uses assembly_id 41 from the user in the login answer.
        assertEquals("41", sent("/api/village/by/assembly").getRequestUrl().queryParameter("assembly_id"));
        pick(activity.findViewById(R.id.village_name_id_layout_value), 0);
        type(activity, R.id.search_voter_et, "Sita");
        click(activity, R.id.search_voter_button);
        sent("/emsapi/custom/search/voters/v2");
        RecyclerView results = activity.findViewById(R.id.card_recycler_view);
        // The rows exist only after measuring and laying out the list, here at 1000 x 2000.
        // Without this, getChildAt(0) has no row to return.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        assertEquals("Sita Ram", ((TextView) results.getChildAt(0).findViewById(R.id.name)).getText().toString());
        results.getChildAt(0).findViewById(R.id.map_vote).performClick();
        sent("/emsapi/get/next/previous/voter/");
        return activity;
    }

    @Test
    public void searchedPersonOpensTheirProfile() {
        EmployeeActivity activity = openProfileOfFoundPerson();
        RecordedRequest search = api.requests("/emsapi/custom/search/voters/v2").get(0);
        // The search carries the login's emp-token as a bearer header.
        assertEquals("emp-token", search.getHeader("Authorization").replace("Bearer ", ""));
        String form = search.getBody().readUtf8();
        assertTrue(form, form.contains("village_id=501") && form.contains("search_by=name") && form.contains("query=Sita"));
        assertTrue(screen(activity) instanceof VoterProfileFragment);
        // The voter_id is form-encoded, so its slashes appear as %2F.
        assertTrue(sent("/emsapi/get/next/previous/voter/").getBody().readUtf8().contains("voter_id=HR%2F01%2F123"));
        assertEquals("Sita Ram", text(activity, R.id.voter_name));
    }

    @Test
    public void emptySearchSaysNothingWasFound() {
        api.answer("/api/village/by/assembly", "{\"data\":[{\"id\":501,\"village\":\"Rampur\"}]}");
        api.answer("/emsapi/custom/search/voters/v2", "{\"data\":[]}");
        EmployeeActivity activity = logIn();
        sent("/api/village/by/assembly");
        pick(activity.findViewById(R.id.village_name_id_layout_value), 0);
        type(activity, R.id.search_voter_et, "Nobody");
        click(activity, R.id.search_voter_button);
        sent("/emsapi/custom/search/voters/v2");
        assertEquals("No information exist", text(activity, R.id.no_voter_info));
    }

    @Test
    public void tappingTheMobileNumberPlacesTheCall() {
        // Granted before anything runs, because the test expects ACTION_CALL, which Android allows
        // only with CALL_PHONE.
        shadowOf(activityApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        EmployeeActivity activity = openProfileOfFoundPerson();
        click(activity, R.id.mobilenumber1);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822222222", call.getDataString());
    }

    private static android.app.Application activityApplication() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
