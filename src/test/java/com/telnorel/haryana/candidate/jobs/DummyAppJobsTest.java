/*
 * Drives the dummy flavour's join flow from start to finish. The splash screen finishes and the
 * home screen shows the join fragment. An assembly name typed as plain text is refused until a
 * suggestion is picked from its list. The push token given to the messaging service then appears
 * in the posted registration form, the input form hides, and the finish button starts an activity
 * whose data is a market link.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.telnorel.haryana.candidate.candidate_records.JoinAppMainFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.ui_pack.SplashActivity;
import com.telnorel.haryana.candidate.utils.fcmnotifications.CandidateMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import telnorel.inc.mofar.R;

/**
 * The dummy app's join screen. Constants reads the flavour once per JVM: this runs in the
 * build's dummy-flavour execution only.
 */
public class DummyAppJobsTest extends PublicTestCase {

    @Test
    public void dummyAppUserJoinsWithPickedAssemblyThenIsSentToTheNextApp() {
        // Both answers are registered before any screen starts, so requests made at any point in
        // the flow find them.
        api.answer("/api/assembly", "{\"assembly\":[{\"id\":41,\"assembly\":\"North Valley\"}]}");
        api.answer("POST /register/fcm", "{\"data\":\"Registered\"}");
        Activity splash = AppHost.start(SplashActivity.class);
        // The splash moves on by itself. Waiting up to 10 000 ms for it to finish makes sure it
        // has asked for the next activity before startNext reads that request.
        AppHost.runUntil(splash::isFinishing, 10_000);
        HomeActivity home = (HomeActivity) AppHost.startNext(splash);
        settle();
        assertTrue(screen(home) instanceof JoinAppMainFragment);
        // FCM hands the app's push service the device's token.
        Robolectric.setupService(CandidateMessagingService.class).onNewToken("fcm-token-1");
        type(home, R.id.name, "Geeta Rani");
        type(home, R.id.phone, "9844444444");
        AutoCompleteTextView assembly = home.findViewById(R.id.assembly_name);
        // Setting the text directly fills the box without choosing a suggestion, so the join press
        // below must be refused with the toast.
        assembly.setText("North Valley");
        click(home, R.id.join);
        assertEquals("Please choose assembly from list after type 3 char of assembly name", lastToast());

        // Three characters are what the refusal message asks for before a suggestion counts as
        // chosen.
        pick(assembly, "Nor");
        click(home, R.id.join);
        // reg_id carries the token passed to onNewToken above, so the token must arrive before
        // join is pressed. assembly_id 41 is the id of the picked suggestion from the
        // /api/assembly answer.
        assertEquals("reg_id=fcm-token-1&nextmla_user_id=12&candidate_id=7&name=Geeta%20Rani&mobile=9844444444"
                + "&assembly_id=41&assembly_name=North%20Valley", api.requests("/register/fcm").get(0).getBody().readUtf8());
        // After the registered answer the input form is gone.
        assertEquals(View.GONE, home.findViewById(R.id.input_form).getVisibility());

        click(home, R.id.task_finish);
        assertEquals("market://details?id=com.rajneetilive",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
