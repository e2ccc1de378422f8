/*
 * Starts the app at the splash screen, waits for it to finish, and follows it to HomeActivity. It
 * then checks that the candidate home shows the name from one profile fetch.
 */
package com.telnorel.haryana.candidate.ui_pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.launcher.AppHost;

import org.junit.Test;

import telnorel.inc.mofar.R;

public class StartupTest extends AppTestCase {

    @Test
    public void splashOpensCandidateHomeFilledFromTheProfile() {
        api.answer("/api/candidate/profile/12",
                "{\"profile\":{\"name\":\"Asha Devi\",\"assembly\":\"North Ward\",\"photo\":\"a.jpg\"}}");
        Activity splash = AppHost.start(SplashActivity.class);
        // The splash finishes itself once it has moved on; the limit is 10_000.
        AppHost.runUntil(splash::isFinishing, 10_000);
        // startNext starts the activity the splash launched; the cast fails if that was not
        // HomeActivity.
        HomeActivity home = (HomeActivity) AppHost.startNext(splash);
        settle();
        assertTrue(screen(home) instanceof CandidateHome);
        assertEquals("Asha Devi", text(home, R.id.name));
        // Exactly one fetch, so the profile is not requested again while the home fills.
        assertEquals(1, api.requests("/api/candidate/profile/12").size());
    }
}
