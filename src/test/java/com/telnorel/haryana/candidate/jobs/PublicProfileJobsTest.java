/*
 * Checks the candidate profile tile as the public sees it, together with its contact actions. It
 * also checks the candidate's own profile edit with a new photo and banner. Each contact tap is
 * observed through the next activity Robolectric recorded as started, so every tap must be checked
 * before the next one is made. The edit test submits a multipart form and then expects the profile
 * to be fetched one more time.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.telnorel.haryana.candidate.candidate_records.CandidateProfileEditView;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

public class PublicProfileJobsTest extends PublicHomeJobs {

    @Test
    public void profileTileShowsTheCandidateAndTheContactsOpenCallMailAndPages() {
        HomeActivity home = openApp();
        click(home, R.id.candidate_profile);
        assertEquals("Kavita Sample", text(home, R.id.name));
        assertEquals("Example People's Party", text(home, R.id.party));
        assertEquals("District council member since 2015; ward councillor 2010 to 2015.", text(home, R.id.political));
        assertEquals(View.GONE, home.findViewById(R.id.edit_profile).getVisibility());

        click(home, R.id.contact_number);
        // Without the call permission the first tap only starts the permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same tap starts a direct call to the stored number.
        click(home, R.id.contact_number);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000012", call.getDataString());

        click(home, R.id.email);
        // The mail intent arrives wrapped inside a chooser, so it is read from the EXTRA_INTENT
        // extra.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"candidate@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(home, R.id.whatsapp_link);
        // This link is started through the application context, so it is read from the
        // application's shadow; the intent targets the messaging app's package.
        Intent whatsapp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://api.whatsapp.com/send?phone=919000000012", whatsapp.getDataString());
        assertEquals("com.whatsapp", whatsapp.getPackage());
    }

    @Test
    public void theCandidateEditsTheProfileWithPhotoAndBanner() throws Exception {
        api.answer("/api/profile/post/12", example("api/profile/post/12.POST.json"));
        HomeActivity home = loginCandidate();
        click(home, R.id.candidate_profile);
        click(home, R.id.edit_profile);
        assertTrue(screen(home) instanceof CandidateProfileEditView);
        assertEquals("Kavita Sample", text(home, R.id.name_layout_value));

        type(home, R.id.name_layout_value, "Kavita S. Sample");
        click(home, R.id.candidate_image);
        pickFromGallery(home, "face.jpg");
        click(home, R.id.banner_update);
        pickFromGallery(home, "crowd.jpg");
        // Records how many profile fetches happened before saving, so the final assertion sees
        // exactly one more.
        int fetched = api.requests("/api/candidate/profile/12").size();
        click(home, R.id.update_profile);

        RecordedRequest post = api.requests("/api/profile/post/12").get(0);
        assertEquals(CANDIDATE_TOKEN, post.getHeader("Authorization"));
        String sent = body(post);
        assertEquals("Kavita S. Sample", part(sent, "name"));
        // Fields left unedited, such as assembly and mobile, are sent along with their current
        // values.
        assertEquals("41", part(sent, "assembly"));
        assertEquals("9000000012", part(sent, "mobile"));
        assertTrue(sent.contains("name=\"img\"; filename=\"face.jpg\""));
        assertTrue(sent.contains("name=\"banner\"; filename=\"crowd.jpg\""));
        assertEquals("Profile updated.", lastToast());
        assertEquals(fetched + 1, api.requests("/api/candidate/profile/12").size());
    }
}
