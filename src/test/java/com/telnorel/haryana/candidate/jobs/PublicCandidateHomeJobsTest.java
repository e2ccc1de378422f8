/*
 * Tests the candidate home that opens from the splash: the profile's name and assembly, the hidden
 * toolbar, what happens without a profile, the share chooser and the social media dialog. openApp
 * from PublicHomeJobs answers the profile and assembly calls before starting. The no-profile test
 * launches HomeActivity directly, without answering the profile first.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.CandidateConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import telnorel.inc.mofar.R;

/**
 * Extends PublicHomeJobs for openApp, the launch and text helpers, and the recorded requests.
 */
public class PublicCandidateHomeJobsTest extends PublicHomeJobs {

    @Test
    public void theHomeShowsTheCandidateFromTheProfileWithoutAToolbar() {
        HomeActivity home = openApp();
        assertTrue(screen(home) instanceof CandidateHome);
        assertEquals("Kavita Sample", text(home, R.id.name));
        assertEquals("North Valley", text(home, R.id.assembly_info));
        assertEquals(View.GONE, home.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void withoutAProfileATileSaysSoAndFetchesItAgain() {
        HomeActivity home = launch(HomeActivity.class);
        // Tapping a tile without a profile shows the toast, stays on CandidateHome and asks for
        // the profile again, so two profile requests are recorded in all.
        click(home, R.id.events);
        assertEquals(home.getString(R.string.not_able_to_fetch_try_later), lastToast());
        assertTrue(screen(home) instanceof CandidateHome);
        assertEquals(2, api.requests("/api/candidate/profile/12").size());
    }

    @Test
    public void shareSendsTheAppLinkThroughAChooser() {
        HomeActivity home = openApp();
        click(home, R.id.shareprofile);
        // The share intent is wrapped in ACTION_CHOOSER. The inner intent travels in EXTRA_INTENT,
        // and its text ends with the app link from CandidateConfig.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("For Support as Next MLA Candidature for Kavita Sample", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(CandidateConfig.getAppURL()));
    }

    @Test
    public void socialMediaListsThePagesAndOpensTheChosenOne() {
        HomeActivity home = openApp();
        click(home, R.id.social_media);
        // The dialog fragment is found by its tag, Social Media.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Social Media");
        View list = dialog.getView();
        assertEquals("Facebook", socialName(list, 0));
        assertEquals("Instagram", socialName(list, 3));
        ((RecyclerView) list.findViewById(R.id.card_recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // The page is started from the application context, so it is read from the application's
        // shadow and not the activity's.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first row opens the Facebook page through its app scheme and package.
        assertEquals("fb://page/100000000000012", page.getDataString());
        assertEquals("com.facebook.katana", page.getPackage());
        // After the tap the dialog is either being removed or already gone.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    /**
     * Reads the name on a row. The row must be laid out, or findViewHolderForAdapterPosition gives
     * null.
     */
    private static String socialName(View dialog, int position) {
        return text(((RecyclerView) dialog.findViewById(R.id.card_recycler_view))
                .findViewHolderForAdapterPosition(position).itemView, R.id.profile_name);
    }
}
