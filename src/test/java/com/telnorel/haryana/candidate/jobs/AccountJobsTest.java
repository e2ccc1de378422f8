/*
 * Drives the login flows through HomeActivity with each server endpoint's answer stubbed by
 * api.answer, then checks the exact request bodies the app sent and which screen it lands on.
 * signIn is the shared form-filling step: it taps sign in without waiting, so each caller stubs
 * /jwtLogin first and waits afterwards where it needs to. The two-step OTP and forgotten-password
 * flows each make two requests, and the second request carries back values taken from the first
 * answer. Session state outlives an activity, so any test that logs in more than once must finish
 * all activities and log out in between.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentHomeFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import org.junit.Test;

import telnorel.inc.mofar.R;

/** Logging in for each role, with the two-step OTP, and resetting a forgotten password. */
public class AccountJobsTest extends ManageTestCase {

    /** Each role the login knows: its login type and the tiles AgentHome then shows. */
    @Test
    public void eachRoleLogsInToItsHome() {
        // Each expected value is "loginType:tiles", where the tiles are either the fixed phrase
        // "volunteer tasks" or the two tile texts joined by "/"; for example "block" must give
        // type 4 with "Current booth information/Block agents".
        String[][] roles = {
                {"candidate", "0:View information/Team locator"},
                {"zone", "1:View information/Team locator"},
                {"village", "2:View information/Team locator"},
                {"block", "4:Current booth information/Block agents"},
                {"ward", "5:Manage voters/Booth info"},
                {"volunteer", "5:Manage voters/Booth info"},
                {"os_leadgen", "5:volunteer tasks"},
                {"officeExecutive", "7:volunteer tasks"},
                // Last: the booth login subscribes to Firebase messaging (LoginFragment.saveLoginInfo).
                {"booth", "3:Manage voters/Booth information"},
        };
        // All roles run in one test, one after another, so whatever one login stores would reach
        // the next role without the cleanup at the end of the loop.
        for (String[] role : roles) {
            AgentActivity agent = loginWith(role[0]);
            assertTrue(role[0], screen(agent) instanceof AgentHomeFragment);
            // When the volunteer layout is visible, the two text tiles are never read, which is
            // why those rows expect the fixed phrase.
            String tiles = agent.findViewById(R.id.volunteer_role_layout).getVisibility() == View.VISIBLE
                    ? "volunteer tasks" : text(agent, R.id.manage_vote) + "/" + text(agent, R.id.candidate_report);
            // The role name is the assertion message, so a failure names the role whose type or
            // tiles differ.
            assertEquals(role[0], role[1], SessionStorage.getInstance().getLastLoginType() + ":" + tiles);
            // Finishing and then logging out is needed: a stored login changes what HomeActivity
            // shows, as loggedInUserGoesOnWithClickHere relies on.
            AppHost.finishAll();
            SessionStorage.getInstance().logoutUser();
        }
    }

    @Test
    public void twoStepLoginSendsTheOtpAndOpensTheRolesHome() {
        // otpRequired makes the app ask for an OTP, and it must keep token_id 55 and id 21 for the
        // second request.
        api.answer("/jwtLogin", "{\"error\":false,\"otpRequired\":true,\"token_id\":55,\"id\":21}");
        api.answer("/emsapi/complete/two/step/authentication", example("examples/login-zone.json"));
        HomeActivity home = signIn();
        Dialog otp = topDialog();
        type(otp, R.id.editTextOtp, "4321");
        click(otp, R.id.buttonConfirm);
        // Trace: the typed 4321 becomes token, and token_id 55 and user_id 21 come from the first
        // answer; the keys appear in alphabetical order.
        assertEquals("token=4321&token_id=55&user_id=21",
                api.requests("/emsapi/complete/two/step/authentication").get(0).getBody().readUtf8());
        // Completing the login is asynchronous, so the test waits up to 5000 ms for an activity
        // start before starting it.
        AppHost.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000);
        AgentActivity agent = (AgentActivity) AppHost.startNext(home);
        settle();
        assertTrue(screen(agent) instanceof AgentHomeFragment);
        // 1 is the zone type, the same value as the zone row in the role table.
        assertEquals(1, SessionStorage.getInstance().getLastLoginType());
    }

    @Test
    public void loggedInUserGoesOnWithClickHere() {
        // loginWith leaves a stored session behind, so the relaunched HomeActivity offers "Click
        // Here" instead of the login form.
        loginWith("zone");
        AppHost.finishAll();
        HomeActivity home = launch(HomeActivity.class);
        assertEquals("Click Here", text(home, R.id.success_logged_in_message));
        click(home, R.id.success_logged_in_message);
        assertEquals(AgentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginShowsTheServersText() {
        // With status 401 the error_msg text appears on the login screen, and no activity starts.
        api.answer("/jwtLogin", 401, "{\"error\":\"invalid_credentials\",\"error_msg\":\"Wrong mobile or password\"}");
        HomeActivity home = signIn();
        assertEquals("Wrong mobile or password", text(home, R.id.error_message));
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtpTheServerSent() {
        // id 21, token_id 56 and token 2468 from this answer must reappear in the verify request.
        api.answer("/forget/password/request", "{\"data\":\"OTP sent\",\"id\":21,\"token_id\":56,\"token\":2468}");
        api.answer("/forget/password/verify", "{\"data\":\"New password sent by SMS\",\"error\":false}");
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, "Login");
        click(home, R.id.btnForgetPassword);
        AlertDialog ask = (AlertDialog) topDialog();
        type(ask, R.id.registerNumberEt, "9000000021");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // candidate_id=7 is added by the app itself; the test types only the mobile number.
        assertEquals("candidate_id=7&reg_mobile=9000000021",
                api.requests("/forget/password/request").get(0).getBody().readUtf8());
        Dialog otp = topDialog();
        type(otp, R.id.editTextOtp, "2468");
        click(otp, R.id.buttonConfirm);
        // The verify body adds type=forget_password to the OTP that was typed and the ids from the
        // first answer.
        assertEquals("token=2468&token_id=56&type=forget_password&user_id=21",
                api.requests("/forget/password/verify").get(0).getBody().readUtf8());
        // The verify answer's data text is shown to the user as a toast.
        assertEquals("New password sent by SMS", lastToast());
    }

    private HomeActivity signIn() {
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, "Login");
        type(home, R.id.editName, "9000000021");
        type(home, R.id.editPassword, "secret1");
        click(home, R.id.btnSignIn);
        return home;
    }
}
