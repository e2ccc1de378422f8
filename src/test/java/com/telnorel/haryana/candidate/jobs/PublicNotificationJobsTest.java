/*
 * Covers the notification inbox kept on the device. Pushes are fed straight to the home activity
 * and counted in the action bar subtitle; the test then lists them, opens one, deletes one and
 * clears them all. Each delete is checked twice, in SessionStorage's saved list and in the
 * on-screen adapter, so storage and view must stay in step.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.NotificationListFragment;
import com.telnorel.haryana.candidate.candidate_records.NotificationSingleFragment;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import telnorel.inc.mofar.R;

/** The notification inbox of the public app (kept on the device). */
public class PublicNotificationJobsTest extends PublicTestCase {

    /**
     * Builds a record from the candidate notifications holder with only title and body varying;
     * every other argument is fixed, so the three pushes differ only in their text.
     */
    private static NotificationInformation.NotificationRecord push(String title, String body) {
        return NotificationInformation.getCandidateNotifications().getNotificationRecord(title, body,
                1_700_000_000_000L, "", "", "", "12", null, "public", "general", null, null, null);
    }

    @Test
    public void userReadsOpensDeletesAndClearsNotifications() {
        HomeActivity home = home();
        home.onNotificationReceived(push("Rally on Sunday", "Join us at the town hall at 10 am"));
        home.onNotificationReceived(push("Road work", "The new road opens next week"));
        home.onNotificationReceived(push("Water supply", "Tankers reach ward 4 daily"));
        assertEquals("3 new notifications", home.getSupportActionBar().getSubtitle());

        openDrawerItem(home, "Notifications");
        assertTrue(screen(home) instanceof NotificationListFragment);
        // Opening the inbox clears the unread subtitle.
        assertNull(home.getSupportActionBar().getSubtitle());
        RecyclerView list = home.findViewById(R.id.notificaton_list);
        assertTrue(AppHost.visibleTexts(list).contains("Join us at the town hall at 10 am"));

        // The middle of three rows opens the second push in the single view.
        list.getChildAt(1).performClick();
        settle();
        assertTrue(screen(home) instanceof NotificationSingleFragment);
        assertEquals("Road work", text(home, R.id.news_heading));
        assertEquals("The new road opens next week", text(home, R.id.newsTextInformation));
        home.onBackPressed();
        settle();

        // Looked up afresh after going back, so the assertions below read the list view now on
        // screen.
        list = home.findViewById(R.id.notificaton_list);
        list.getChildAt(0).findViewById(R.id.notification_message_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes!");
        settle();
        assertEquals(2, SessionStorage.getInstance().getSavedCandidateNotifications().size());
        assertEquals(2, list.getAdapter().getItemCount());

        // Clear all asks for the same confirmation as a single delete; afterwards storage is empty
        // and the empty-state view shows.
        click(home, R.id.fab_clear_all);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes!");
        settle();
        assertTrue(SessionStorage.getInstance().getSavedCandidateNotifications().isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_notifications).getVisibility());
    }
}
