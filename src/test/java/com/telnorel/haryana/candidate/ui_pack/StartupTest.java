package com.telnorel.haryana.candidate.ui_pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.telnorel.haryana.candidate.ApiServer;
import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.launcher.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telnorel.inc.mofar.R;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        AppHost.startProviders();
        api = new ApiServer().answer("/api/candidate/profile/12",
                "{\"profile\":{\"name\":\"Asha Devi\",\"assembly\":\"North Ward\",\"photo\":\"a.jpg\"}}").start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void splashOpensCandidateHomeFilledFromTheProfile() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.runUntil(splash::isFinishing, 10_000);
        HomeActivity home = (HomeActivity) AppHost.startNext(splash);
        AppHost.runFor(500);
        assertTrue(AppHost.currentFragment(home) instanceof CandidateHome);
        assertEquals("Asha Devi", ((TextView) home.findViewById(R.id.name)).getText().toString());
        assertEquals(1, api.requests("/api/candidate/profile/12").size());
    }
}
