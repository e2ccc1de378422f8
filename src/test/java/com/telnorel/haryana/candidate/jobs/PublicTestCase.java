/*
 * Prepares each public test. A @Before hook clears the singleton fields of screens that keep
 * state, and home() loads the candidate profile on HomeActivity. candidateHome() builds on home()
 * by signing in and returning to Home. pick and clickText act on views the way a user would.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import telnorel.inc.mofar.R;

/** Shared by the public and candidate job tests: the candidate's profile, a candidate login kept on HomeActivity. */
public abstract class PublicTestCase extends AppTestCase {

    /** A new process: the screens that keep data in their fields are created anew (each is a static singleton). */
    @Before
    public void freshScreens() throws ReflectiveOperationException {
        // Class names are relative to com.telnorel.haryana.candidate. A misspelt name throws
        // ClassNotFoundException and fails the setup of every test.
        for (String name : ("ui_pack.features.user.RegisterFragment candidate_records.JoinAppMainFragment "
                + "candidate_records.JoinTeamUserFragment candidate_records.CandidateResultStatisticsFragment "
                + "candidate_records.agent.role.SingleChatFragment candidate_records.agent.role.CandidateAssemblyInfoFragment").split(" ")) {
            Class<?> screen = Class.forName("com.telnorel.haryana.candidate." + name);
            for (Field field : screen.getDeclaredFields()) {
                // Only static fields whose type is the screen class itself are cleared, so the
                // screen's other statics survive between tests.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == screen) {
                    field.setAccessible(true);
                    // A null receiver is accepted for static fields; setting null drops the
                    // instance kept from an earlier test.
                    field.set(null, null);
                }
            }
        }
    }

    /** HomeActivity with the candidate's profile loaded (the public user's start). */
    protected HomeActivity home() {
        // The profile stub is registered before launch, and settle lets the request started on
        // launch finish.
        api.answer("/api/candidate/profile/12", example("api/candidate/profile/12.json"));
        HomeActivity home = launch(HomeActivity.class);
        settle();
        return home;
    }

    /** The candidate logs in on HomeActivity (the management app it opens gets the candidate API's token) and goes Home. */
    protected HomeActivity candidateHome() {
        api.answer("/jwtLogin", example("examples/login-candidate.json"));
        // This token is what the candidate's later API calls send as "Bearer cand-token".
        api.answer("/api/auto/login", "{\"error\":false,\"token\":\"cand-token\"}");
        HomeActivity home = home();
        openDrawerItem(home, "Login");
        type(home, R.id.editName, "9000000012");
        type(home, R.id.editPassword, "secret1");
        click(home, R.id.btnSignIn);
        // Sign-in starts another activity asynchronously. The test waits until it is queued, with
        // 5_000 as runUntil's limit, and then startNext brings it up.
        AppHost.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000);
        AppHost.startNext(home);
        settle();
        // After sign-in, the drawer's Home entry returns to the home screen the candidate tests
        // start from.
        openDrawerItem(home, "Home");
        return home;
    }

    /** Types into the field and picks the first suggestion shown, as a user would. */
    protected static void pick(AutoCompleteTextView field, String typed) {
        field.requestFocus();
        field.setText(typed);
        settle();
        // The drop-down is opened and row 0 selected explicitly, so performCompletion takes the
        // first filtered suggestion. Each settle lets filtering and the list update run in
        // between.
        field.showDropDown();
        settle();
        field.setListSelection(0);
        settle();
        field.performCompletion();
        settle();
    }

    /** Taps the shown view that carries this text. */
    protected static boolean clickText(View root, String label) {
        // contentEquals compares against the CharSequence, so styled text still matches. A match
        // returns whatever performClick reports, which is false when the view has no click
        // listener.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        // The search is depth-first in child order, and the first match stops it. A view that is
        // not a ViewGroup skips the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }
}
