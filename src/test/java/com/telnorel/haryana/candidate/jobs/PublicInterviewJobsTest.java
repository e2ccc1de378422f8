/*
 * Drives the public home screen's interview tile end to end against canned API answers: listing
 * videos, the empty and failed list states, playing a video, and, after a candidate login, posting
 * and deleting interview links. Each test registers the answer for the list path first, then opens
 * the app, taps the tile and inspects either the views or the requests the mock server recorded.
 * Tests started with openApp see the public view, where the create button is hidden. Tests started
 * with loginCandidate get the candidate view, where posting and deleting are possible.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnorel.haryana.candidate.candidate_records.CandidateInterviewCreate;
import com.telnorel.haryana.candidate.candidate_records.YoutubePlayFragment;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

public class PublicInterviewJobsTest extends PublicHomeJobs {

    private static final String INTERVIEWS = "/api/candidate/interview/12";
    /**
     * Shared two-video list answer; the post and delete tests reuse it so that the list already
     * has rows before they act on them.
     */
    private static final String TWO = example("api/candidate/interview/12.json");

    @Test
    public void interviewsTileListsTheVideosAndPlaysOne() {
        api.answer(INTERVIEWS, TWO);
        HomeActivity home = openApp();
        click(home, R.id.candidate_interview);
        assertEquals(2, rowCount(home, R.id.candidate_interview_list));
        assertEquals("Evening debate on roads", text(rowView(home, R.id.candidate_interview_list, 1), R.id.content_info));
        assertEquals(View.GONE, home.findViewById(R.id.no_interview).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.createInterviews).getVisibility());
        rowView(home, R.id.candidate_interview_list, 1).findViewById(R.id.imageView_thumbnail).performClick();
        settle();
        // Tapping the second row's thumbnail replaces the screen with the player, whose url
        // argument carries that row's video id from the example answer.
        assertEquals("example0072", ((YoutubePlayFragment) home.getCurrentFragment()).getArguments().getString("url"));
    }

    @Test
    public void anEmptyListSaysThereAreNoInterviews() {
        api.answer(INTERVIEWS, "{\"data\":[]}");
        HomeActivity home = openApp();
        click(home, R.id.candidate_interview);
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_interview).getVisibility());
        assertEquals("No interviews", text(home, R.id.no_interview));
    }

    @Test
    public void aFailedListShowsTheServersErrorText() {
        // A 500 status with a JSON error body: the error_msg field, not a generic text, is what
        // lands in the empty-state view.
        api.answer(INTERVIEWS, 500, "{\"error\":\"server\",\"error_msg\":\"Videos are down\"}");
        HomeActivity home = openApp();
        click(home, R.id.candidate_interview);
        assertEquals("Videos are down", text(home, R.id.no_interview));
    }

    @Test
    public void theCandidatePostsAnInterviewLink() {
        api.answer(INTERVIEWS, TWO);
        api.answer("/api/post/interview", example("api/post/interview.POST.json"));
        HomeActivity home = loginCandidate();
        click(home, R.id.candidate_interview);
        click(home, R.id.createInterviews);
        assertTrue(screen(home) instanceof CandidateInterviewCreate);
        type(home, R.id.interview_title, "Radio talk");
        type(home, R.id.youtube_link_input, "https://youtu.be/xyz789");
        click(home, R.id.postInterview);
        RecordedRequest post = api.requests("/api/post/interview").get(0);
        assertEquals(CANDIDATE_TOKEN, post.getHeader("Authorization"));
        // The link is sent form-encoded: spaces become %20 and the URL's colon and slashes are
        // percent-escaped.
        assertEquals("title=Radio%20talk&video_id=https%3A%2F%2Fyoutu.be%2Fxyz789", body(post));
        assertEquals("Interview posted.", lastToast());
        assertEquals("", text(home, R.id.interview_title));
    }

    @Test
    public void theCandidateDeletesAnInterview() {
        api.answer(INTERVIEWS, TWO);
        api.answer("/api/interview/delete/71", example("api/interview/delete/71.POST.json"));
        HomeActivity home = loginCandidate();
        click(home, R.id.candidate_interview);
        rowView(home, R.id.candidate_interview_list, 0).performLongClick();
        tapInDialog("Yes!");
        RecordedRequest delete = api.requests("/api/interview/delete/71").get(0);
        assertEquals(CANDIDATE_TOKEN, delete.getHeader("Authorization"));
        assertEquals("Interview deleted.", lastToast());
        // The long-clicked first row maps to id 71 in the delete path; after the confirmed delete
        // the list drops from two rows to one.
        assertEquals(1, rowCount(home, R.id.candidate_interview_list));
    }
}
