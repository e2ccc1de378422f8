/*
 * Exercises the work the host activities do beyond routing: the splash choosing the flavour's
 * host, lookup loading at login, session restore after a restart, token expiry and log out, push
 * and SMS handling, the home tiles and the volunteer role dialog. Each test registers the API
 * answers it needs through api.answer before acting, drives the hosts through the AppTestCase
 * helpers, and calls settle before asserting on what they show. The expired-token and log-out
 * tests share loginAgainOnTheHomeBelow. It follows the intent from the finishing AgentActivity to
 * the HomeActivity, checks the login form there and logs in again.
 */
package com.telnorel.haryana.candidate.hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.CandidateEventListFragment;
import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.SocialMessagesToDoFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.EmployeeActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.ui_pack.SplashActivity;
import com.telnorel.haryana.candidate.ui_pack.employee.EmployeeLoginFragment;
import com.telnorel.haryana.candidate.ui_pack.farmer.FarmerActivity;
import com.telnorel.haryana.candidate.ui_pack.farmer.FarmerRegFragment;
import com.telnorel.haryana.candidate.ui_pack.features.user.LoginFragment;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.telnorel.haryana.candidate.utils.fcmnotifications.CandidateMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import telnorel.inc.mofar.R;

/**
 * The jobs the host activities do themselves.
 */
public class HostJobsTest extends AppTestCase {

    /**
     * The candidate profile path; the tile test counts requests to it to see that a tap asks
     * again.
     */
    private static final String PROFILE = "/api/candidate/profile/12";

    /**
     * The flavour is read once per JVM (utils/Constants, system property app.flavour), so this
     * checks the flavour the tests run with; run with -Dapp.flavour=employee or farmer for the
     * others.
     */
    @Test
    public void splashOpensTheFirstScreenOfTheFlavoursHost() {
        // Without the property the candidate flavour is assumed, which expects HomeActivity
        // opening on CandidateHome.
        String flavour = System.getProperty("app.flavour", "candidate");
        Class<?> host = "employee".equals(flavour) ? EmployeeActivity.class
                : "farmer".equals(flavour) ? FarmerActivity.class : HomeActivity.class;
        Class<?> first = "employee".equals(flavour) ? EmployeeLoginFragment.class
                : "farmer".equals(flavour) ? FarmerRegFragment.class : CandidateHome.class;
        // Waits until the splash is finishing, bounded by 10_000, before taking the activity it
        // started.
        Activity splash = AppHost.start(SplashActivity.class);
        AppHost.runUntil(splash::isFinishing, 10_000);
        FragmentActivity started = (FragmentActivity) AppHost.startNext(splash);
        settle();
        assertEquals(host, started.getClass());
        assertEquals(first, screen(started).getClass());
    }

    /**
     * For the flavours the JVM does not run with: their hosts open on their first screen.
     */
    @Test
    public void employeeAndFarmerHostsOpenOnTheirFirstScreen() {
        assertTrue(screen(launch(EmployeeActivity.class)) instanceof EmployeeLoginFragment);
        assertTrue(screen(launch(FarmerActivity.class)) instanceof FarmerRegFragment);
    }

    /**
     * Entering the management app loads the lookup lists into AppProvider and SessionStorage
     * and the candidate API token; a restart restores the logged-in user.
     */
    @Test
    public void loginLoadsTheLookupDataAndARestartRestoresTheSession() throws Exception {
        // Answers are registered before the login so that the loading it triggers reads them; each
        // one feeds one of the assertions below.
        api.answer("/get/various", "{\"error\":false,\"parties\":[{\"id\":\"4\",\"party_name\":\"Lotus\",\"short_name\":\"LP\"}]}");
        api.answer("/emsapi/get/status/translations", "{\"error\":false,\"data\":{\"groundreport\":[]}}");
        api.answer("/emsapi/get/volunteers/responsiblities", "{\"data\":[{\"id\":3,\"name\":\"Social Media\"}]}");
        api.answer("/emsapi/get/share/message", "{\"error\":false,\"data\":\"Greetings from Kavita\"}");
        api.answer("/emsapi/get/mapped/vills/booths/by/block/0",
                "{\"error\":false,\"data\":{\"villages\":[{\"id\":5,\"village\":\"Rampur\"}]}}");
        api.answer("/api/auto/login", "{\"error\":false,\"token\":\"candidate-api-token\"}");
        loginAs(example("examples/login-candidate.json"));

        AppProvider provider = AppProvider.getInstance();
        // The answered party is read from the end of the list, so entries placed before it do not
        // break the check.
        assertEquals("Lotus", provider.getBasicInfo().getParties().get(provider.getBasicInfo().getParties().size() - 1).getPartyName());
        assertTrue(provider.getActionStatusData().getGroundreport().isEmpty());
        assertEquals("Social Media", provider.getSavedResponsibility().getData().get(0).getName());
        assertEquals("Greetings from Kavita", SessionStorage.getInstance().getShareMessageTempletes());
        assertEquals("Rampur", provider.getVillageList().get(0).getVillage());
        assertEquals("candidate-api-token", SessionStorage.getInstance().getNxtMLAAPIToken());
        // The lookup request must carry state_id=1 as its whole query.
        assertEquals("state_id=1", api.requests("/get/various").get(0).getRequestUrl().query());

        // A new process: nothing in memory, the session in the preferences.
        Field instance = AppProvider.class.getDeclaredField("ourInstance");
        // Clearing AppProvider's singleton through reflection leaves only what was saved in the
        // preferences, as after a process restart.
        instance.setAccessible(true);
        instance.set(null, null);
        launch(AgentActivity.class);
        // The agent profile comes back with the user name from the login example.
        assertEquals("Kavita Sample", AppProvider.getInstance().getAgentProfile().getUser().getName());
        // A second lookup request shows that the relaunched host loaded the lists again: one
        // request at login and one at restart.
        assertEquals(2, api.requests("/get/various").size());
    }

    /**
     * A screen told by the API that the token expired sends the user back to the login.
     */
    @Test
    public void anExpiredTokenReturnsToTheLoginScreen() {
        // A 401 with token_expired is answered to the vote counter request made once the agent
        // host is up.
        api.answer("/emsapi/get/vote/status/counter", 401, "{\"error\":\"token_expired\",\"error_msg\":\"token_expired\"}");
        AgentActivity agent = loginAs(example("examples/login-candidate.json"));
        assertTrue(agent.isFinishing());
        assertFalse(SessionStorage.getInstance().isLoggedIn());
        // This path is answered normally now, so the second login below is not sent back to the
        // login screen again.
        api.answer("/emsapi/get/vote/status/counter", "{\"error\":false}");
        loginAgainOnTheHomeBelow(agent);
    }

    /**
     * A push that FCM hands the app's messaging service reaches the host on screen: counted in
     * the toolbar and listed with the notifications.
     */
    @Test
    public void aPushNotificationIsCountedAndListed() {
        HomeActivity home = launch(HomeActivity.class);
        // Robolectric builds and creates the service, and the message, which has only data fields,
        // is handed straight to onMessageReceived.
        Robolectric.setupService(CandidateMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("12@fcm.googleapis.com").addData("title", "Booth meeting")
                        .addData("body", "At five today").addData("notificationType", "general").build());
        settle();
        // One push gives a count of 1 in the toolbar subtitle.
        assertEquals("1 new notifications", String.valueOf(home.getSupportActionBar().getSubtitle()));
        openDrawerItem(home, "Notifications");
        assertTrue(AppHost.visibleTexts(home.findViewById(R.id.fragment_container)).contains("Booth meeting"));
    }

    /**
     * An OTP SMS, broadcast as the system does, fills the login's OTP dialog and stops its timer.
     */
    @Test
    public void anOtpFromAnSmsFillsTheOtpDialog() {
        // An otpRequired answer makes the sign-in open the OTP dialog instead of logging in.
        api.answer("/jwtLogin", "{\"error\":false,\"otpRequired\":true}");
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, "Login");
        type(home, R.id.editName, "9876543210");
        type(home, R.id.editPassword, "secret1");
        click(home, R.id.btnSignIn);
        // The dialog is taken before the broadcast, so the assertions look at the same window the
        // SMS should fill.
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The extras carry the PDU list and its format, as the system's SMS broadcast does; the
        // OTP is the six digits at the start of the text.
        sms.putExtra("pdus", new Object[]{smsDeliverPdu("482913 is your OTP, valid for 10 minutes")});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        settle();
        assertEquals("482913", ((EditText) otpDialog.findViewById(R.id.editTextOtp)).getText().toString());
        // The timer's view is hidden once the code arrives.
        assertEquals(View.GONE, otpDialog.findViewById(R.id.timeout).getVisibility());
    }

    /**
     * An SMS-DELIVER PDU (3GPP TS 23.040) as a phone receives it, from 9876500000, the text in UCS-2.
     */
    private static byte[] smsDeliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // No service centre address; SMS-DELIVER; the sender: 10 digits, national, in swapped nibbles.
        pdu.writeBytes(new byte[]{0x00, 0x04, 0x0A, (byte) 0x81, (byte) 0x89, 0x67, 0x05, 0x00, 0x00});
        // Protocol id; UCS-2 text; the service centre's time stamp.
        pdu.writeBytes(new byte[]{0x00, 0x08, 0x42, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00});
        // UTF_16BE gives two bytes per character, so the OTP text's 40 characters become 80 bytes.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // write(int) keeps only the low 8 bits, so the length byte is right only up to 255 bytes,
        // that is, for texts of at most 127 characters.
        pdu.write(body.length);
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }

    /**
     * A home tile tapped before the candidate profile came shows the server issue and asks
     * for the profile again; once it came, the tile opens its screen.
     */
    @Test
    public void aHomeTileWithoutTheProfileShowsTheServerIssueAndRetries() {
        HomeActivity home = launch(HomeActivity.class);
        // Requests made during the launch are counted first, so the check below sees exactly the
        // one the tap adds.
        int asked = api.requests(PROFILE).size();
        // The profile answer is set only after the launch, so the first tap finds no profile yet.
        api.answer(PROFILE, "{\"profile\":{\"name\":\"Asha Devi\",\"assembly\":\"North Ward\",\"photo\":\"a.jpg\"}}");
        click(home, R.id.grid_image_events);
        assertEquals(home.getString(R.string.not_able_to_fetch_try_later), lastToast());
        assertEquals(asked + 1, api.requests(PROFILE).size());
        // The retry's answer already fills the home's name field, and the second tap then opens
        // the events list.
        assertEquals("Asha Devi", text(home, R.id.name));
        click(home, R.id.grid_image_events);
        assertTrue(screen(home) instanceof CandidateEventListFragment);
    }

    /**
     * A volunteer picks one of his responsibilities from the role dialog and its screen opens.
     */
    @Test
    public void aVolunteerOpensOneOfHisResponsibilities() {
        // The volunteer example's responsibility is swapped for "Social Media", which the role
        // dialog lists and which opens the social messages screen.
        AgentActivity agent = loginAs(example("examples/login-volunteer.json").replace("Voter Analyst", "Social Media"));
        click(agent, R.id.volunteer_role);
        // The dialog is found by its tag "Roles"; its row 0 is clicked once the list shows "Social
        // Media".
        DialogFragment roles = (DialogFragment) agent.getSupportFragmentManager().findFragmentByTag("Roles");
        RecyclerView list = roles.getDialog().findViewById(R.id.card_recycler_view);
        assertTrue(AppHost.visibleTexts(list).contains("Social Media"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(screen(agent) instanceof SocialMessagesToDoFragment);
    }

    /**
     * Log out from the drawer ends the session and shows the login.
     */
    @Test
    public void logOutFromTheDrawerReturnsToTheLogin() {
        AgentActivity agent = loginAs(example("examples/login-candidate.json"));
        openDrawerItem(agent, "Log out");
        // Log out finishes the agent host as well as ending the session.
        assertTrue(agent.isFinishing());
        assertFalse(SessionStorage.getInstance().isLoggedIn());
        loginAgainOnTheHomeBelow(agent);
    }

    /**
     * The logged-out host's intent reaches the HomeActivity below it, as Android delivers it with
     * CLEAR_TOP and SINGLE_TOP: that shows the login form, and a login from it opens the
     * management app again.
     */
    private void loginAgainOnTheHomeBelow(AgentActivity agent) {
        // startNext delivers the intent the finishing agent started and returns the HomeActivity
        // that receives it.
        HomeActivity home = (HomeActivity) AppHost.startNext(agent);
        settle();
        // By now the agent host is destroyed, not only finishing.
        assertTrue(agent.isDestroyed());
        assertTrue(screen(home) instanceof LoginFragment);
        assertTrue(AppHost.visibleTexts(home.findViewById(R.id.fragment_container)).containsAll(
                Arrays.asList("My account", "Log in", "Forgot password?")));
        // signIn returns the activity the login opens; for the candidate that is AgentActivity.
        assertTrue(signIn(home) instanceof AgentActivity);
        assertTrue(SessionStorage.getInstance().isLoggedIn());
    }
}
