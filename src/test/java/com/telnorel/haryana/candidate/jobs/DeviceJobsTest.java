package com.telnorel.haryana.candidate.jobs;

import static com.telnorel.haryana.candidate.jobs.EmployeeJobsTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.CandidateEventCreate;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import telnorel.inc.mofar.R;

/** Pickers, calls, SMS reply, leaving for other apps, inbox, remembered login, app settings. */
public class DeviceJobsTest extends AppTestCase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lays a list out so that its rows exist, and returns the row. */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    /** Taps the button with that text in the latest dialog. */
    private static void tapInDialog(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
    }

    @Test
    public void pickersFillTheEventsDateAndTime() {
        HomeActivity home = launch(HomeActivity.class);
        home.onFragmentInteraction(CandidateEventCreate.TAG);
        settle();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        click(home, R.id.doe);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(String.format("%02d-%02d-%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.YEAR)), text(home, R.id.doe));

        click(home, R.id.toe);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("09:05", text(home, R.id.toe));
    }

    @Test
    public void callAsksForThePermissionThenDials() {
        HomeActivity home = launch(HomeActivity.class);
        home.sendMessage("makecall9822222222");
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Android's permission screen opens; no call is placed yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822222222", call.getDataString());
    }

    /** The candidate app, its candidate profile loaded as on its home screen. */
    private HomeActivity homeWithProfile() {
        api.answer("/api/candidate/profile/12", example("api/candidate/profile/12.json"));
        HomeActivity home = launch(HomeActivity.class);
        sent(api, "/api/candidate/profile/12");
        return home;
    }

    @Test
    public void candidateRepliesToASuggestionBySms() {
        api.answer("/api/writeme/get/12", "{\"result\":[{\"id\":4,\"name\":\"Meena\",\"mobile\":\"9855555555\","
                + "\"message\":\"Fix the hand pump\"}]}");
        HomeActivity home = homeWithProfile();
        home.onFragmentInteraction("Suggestions For Me");
        sent(api, "/api/writeme/get/12");
        row(home.findViewById(R.id.writeme_list), 0).performClick();
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        reply.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals("9855555555", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertTrue(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText()
                .startsWith("Meena ,Thank you for your feedback!"));
        assertEquals("Message Sent", lastToast());
    }

    @Test
    public void profileLinksAndStorePagesLeaveForTheirApps() {
        HomeActivity home = homeWithProfile();
        home.onFragmentInteraction("Candidate Profile");
        settle();
        click(home, R.id.facebookURL);
        Intent facebook = shadowOf(app()).getNextStartedActivity();
        assertEquals("fb://page/100000000000012", facebook.getDataString());
        assertEquals("com.facebook.katana", facebook.getPackage());
        click(home, R.id.website);
        assertEquals("https://www.example.com/kavita", shadowOf(app()).getNextStartedActivity().getDataString());

        openDrawerItem(home, "Rajneeti Live");
        click(home, R.id.applink);
        assertEquals("market://details?id=" + app().getPackageName(),
                shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutTheSocialAppThePageOpensInTheBrowser() {
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browse");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app()).checkActivities(true);
        HomeActivity home = homeWithProfile();
        home.onFragmentInteraction("Candidate Profile");
        settle();
        click(home, R.id.facebookURL);
        assertEquals("https://www.facebook.com/kavita.sample", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    private static NotificationInformation.NotificationRecord notice(String title) {
        return NotificationInformation.getCandidateNotifications().getNotificationRecord(title, "Come along",
                System.currentTimeMillis(),
                "", "", "", "12", null, null, "general", null, null, null);
    }

    @Test
    public void notificationInboxKeepsDeletesAndClears() {
        HomeActivity home = launch(HomeActivity.class);
        home.onNotificationReceived(notice("Rally at five"));
        home.onNotificationReceived(notice("Booth meeting"));
        openDrawerItem(home, "Notifications");
        RecyclerView inbox = home.findViewById(R.id.notificaton_list);
        assertEquals(2, inbox.getAdapter().getItemCount());
        row(inbox, 0).findViewById(R.id.notification_message_delete).performClick();
        tapInDialog(ShadowDialog.getLatestDialog(), "Yes!");
        assertEquals("Booth meeting", SessionStorage.getInstance().getSavedCandidateNotifications().get(0).title);

        click(home, R.id.fab_clear_all);
        tapInDialog(ShadowDialog.getLatestDialog(), "Yes!");
        assertTrue(SessionStorage.getInstance().getSavedCandidateNotifications().isEmpty());
        assertTrue(home.findViewById(R.id.no_notifications).isShown());
    }

    @Test
    public void rememberedLoginFillsTheLoginAfterLogout() {
        HomeActivity home = logInAsTheCandidate(true);
        AgentActivity agent = (AgentActivity) AppHost.startNext(home);
        settle();
        openDrawerItem(agent, agent.getString(R.string.nav_logout));
        AppHost.finishAll();
        HomeActivity reopened = launch(HomeActivity.class);
        openDrawerItem(reopened, "Login");
        assertEquals("9876543210", text(reopened, R.id.editName));
        assertEquals("secret1", text(reopened, R.id.editPassword));
        assertTrue(((CheckBox) reopened.findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void loginWithoutRememberMeKeepsNoPassword() {
        logInAsTheCandidate(false);
        assertNull(SessionStorage.getInstance().getLastLoginUsere().get("pwd"));
    }

    /** Logs in on the login screen with remember-me ticked or not; returns once the next screen is asked for. */
    private HomeActivity logInAsTheCandidate(boolean rememberMe) {
        api.answer("/jwtLogin", example("examples/login-candidate.json"));
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, "Login");
        type(home, R.id.editName, "9876543210");
        type(home, R.id.editPassword, "secret1");
        ((CheckBox) home.findViewById(R.id.checkBox)).setChecked(rememberMe);
        click(home, R.id.btnSignIn);
        AppHost.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000);
        return home;
    }

    @Test
    public void appSettingsOpenFromTheDrawer() {
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, home.getString(R.string.nav_app_settings));
        DialogFragment settings = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AppSettings");
        RecyclerView rows = settings.getDialog().findViewById(R.id.card_recycler_view);
        View language = row(rows, 0);
        assertTrue(AppHost.visibleTexts(language).containsAll(java.util.Arrays.asList("Language Setting", "English", "Hindi")));
        language.findViewById(R.id.add_remark).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(confirm.getWindow().getDecorView()).contains("Application language changes"));
        tapInDialog(confirm, "Yes!");
        assertFalse(confirm.isShowing());
    }
}
