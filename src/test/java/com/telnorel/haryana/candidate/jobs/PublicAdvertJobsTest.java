package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.telnorel.haryana.candidate.candidate_records.CandidateResultStatisticsFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import telnorel.inc.mofar.R;

/** Footer and full-screen adverts, and live results of the candidate's assembly. */
public class PublicAdvertJobsTest extends PublicTestCase {

    private static final String OFFER = "https://www.example.com/offers";

    /** The advert images come from the image host (*.example); here Picasso gets them from this handler. */
    private static void serveImages() throws Exception {
        setPicasso(new Picasso.Builder(RuntimeEnvironment.getApplication()).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                return data.uri.getHost().endsWith(".example");
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                return new Result(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
            }
        }).build());
    }

    private static void setPicasso(Picasso picasso) throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, picasso);
    }

    @After
    public void restorePicasso() throws Exception {
        setPicasso(null);
    }

    @Test
    public void loginFooterOpensTheAdvertsLink() {
        api.answer("/api/get/footer/banner", example("api/get/footer/banner.json"));
        HomeActivity home = home();
        openDrawerItem(home, "Login");
        assertEquals("candidate_id=12", api.requests("/api/get/footer/banner").get(0).getRequestUrl().query());
        click(home, R.id.applink_layout);
        assertEquals(OFFER, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void liveResultsShowBannerAndTheFullScreenAdvertOncePerDay() throws Exception {
        serveImages();
        api.answer("/api/get/footer/banner", example("api/get/footer/banner.json"));
        api.answer("/api/results/nextmla/41", "{\"result\":[{\"mlaname\":\"Kavita Sample\",\"per\":\"48.5\"},"
                + "{\"mlaname\":\"Arjun Example\",\"per\":\"39.1\"}]}");
        HomeActivity home = candidateHome();
        openDrawerItem(home, "Live Results");
        assertTrue(home.getCurrentFragment() instanceof CandidateResultStatisticsFragment);
        assertEquals("state=1", api.requests("/api/results/nextmla/41").get(0).getRequestUrl().query());
        assertEquals("North Valley Vote Statistics", text(home, R.id.opinion_result));
        assertTrue(AppHost.visibleTexts(home.findViewById(R.id.opinion_result_list))
                .containsAll(java.util.List.of("Kavita Sample", "48.5%", "Arjun Example", "39.1%")));

        AppHost.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("full_adv") != null, 5_000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.applink_layout).getVisibility());
        DialogFragment advert = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("full_adv");
        advert.getDialog().findViewById(R.id.full_screen).performClick();
        assertEquals(OFFER, shadowOf(home).getNextStartedActivity().getDataString());
        settle();
        advert.getDialog().findViewById(R.id.imageButton).performClick();
        settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("full_adv"));

        openDrawerItem(home, "Home");
        openDrawerItem(home, "Live Results");
        AppHost.runFor(1_000);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("full_adv"));
    }

    @Test
    public void theFullScreenAdvertClosesWhenTheScreenIsRecreated() throws Exception {
        serveImages();
        api.answer("/api/get/footer/banner", example("api/get/footer/banner.json"));
        api.answer("/api/results/nextmla/41", "{\"result\":[]}");
        HomeActivity home = candidateHome();
        openDrawerItem(home, "Live Results");
        AppHost.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("full_adv") != null, 5_000);
        HomeActivity again = (HomeActivity) AppHost.recreate(home);
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("full_adv"));
    }

    @Test
    public void liveResultsShowServerErrorOrTheRetryText() {
        api.answer("/api/results/nextmla/41", 404, "{\"error\":\"none\",\"error_msg\":\"No results declared yet\"}");
        HomeActivity home = home();
        openDrawerItem(home, "Live Results");
        assertEquals("No results declared yet", text(home, R.id.opinion_error));

        api.answer("/api/results/nextmla/41", 502, "<html>Bad gateway</html>");
        openDrawerItem(home, "Home");
        openDrawerItem(home, "Live Results");
        assertEquals("Could not fetch the data. Please try again later.", text(home, R.id.opinion_error));
    }
}
