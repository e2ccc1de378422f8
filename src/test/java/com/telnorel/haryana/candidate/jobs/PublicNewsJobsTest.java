package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnorel.haryana.candidate.candidate_records.CandidateNewsCreate;
import com.telnorel.haryana.candidate.candidate_records.CandidateSingleNewsView;
import com.telnorel.haryana.candidate.candidate_records.YoutubePlayFragment;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

public class PublicNewsJobsTest extends PublicHomeJobs {

    private static final String NEWS = "/api/posts/user/12";
    private static final String POST = "/api/candidate/news/post";

    /** A new process: the create screen, a static singleton, is created anew with its news type. */
    @Before
    public void freshCreateScreen() throws ReflectiveOperationException {
        Field fragment = CandidateNewsCreate.class.getDeclaredField("fragment");
        fragment.setAccessible(true);
        fragment.set(null, null);
    }

    @Test
    public void newsTileListsTheNewsWithPicturesAndVideos() {
        api.answer(NEWS, example("api/posts/user/12.json"));
        HomeActivity home = openApp();
        click(home, R.id.news);
        assertEquals(3, rowCount(home, R.id.news_list));
        assertEquals("New water line approved", text(rowView(home, R.id.news_list, 0), R.id.title));
        assertEquals(View.VISIBLE, rowView(home, R.id.news_list, 0).findViewById(R.id.newsThumbnailView).getVisibility());
        assertEquals(View.VISIBLE, rowView(home, R.id.news_list, 2).findViewById(R.id.newsYouTubeThumbnailView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.createNews).getVisibility());
    }

    @Test
    public void aFailedListShowsTheServersErrorText() {
        api.answer(NEWS, 500, "{\"error\":\"server\",\"error_msg\":\"News is down\"}");
        HomeActivity home = openApp();
        click(home, R.id.news);
        assertEquals("News is down", text(home, R.id.error_message));

        home.onBackPressed();
        settle();
        api.answer(NEWS, 502, "<html>Bad gateway</html>");
        click(home, R.id.news);
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_message).getVisibility());
    }

    @Test
    public void aNewsRowOpensTheWholeNews() {
        api.answer(NEWS, example("api/posts/user/12.json"));
        HomeActivity home = openApp();
        click(home, R.id.news);
        tapRow(home, R.id.news_list, 1);
        assertTrue(screen(home) instanceof CandidateSingleNewsView);
        assertEquals("Road repair finished", text(home, R.id.name));
        assertTrue(text(home, R.id.description).startsWith("The road from Sundar Nagar"));
        assertEquals("Road repair finished", home.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aVideoThumbnailOpensThePlayerOnItsVideo() {
        api.answer(NEWS, example("api/posts/user/12.json"));
        HomeActivity home = openApp();
        click(home, R.id.news);
        rowView(home, R.id.news_list, 2).findViewById(R.id.newsYouTubeThumbnailView).performClick();
        settle();
        YoutubePlayFragment player = (YoutubePlayFragment) home.getCurrentFragment();
        assertEquals("example0503", player.getArguments().getString("url"));
    }

    @Test
    public void theCandidatePostsTextImageAndVideoNews() throws Exception {
        HomeActivity home = openCreateNews();
        assertTrue(screen(home) instanceof CandidateNewsCreate);

        fillNews(home);
        click(home, R.id.postNews);
        assertEquals("News posted.", lastToast());
        assertEquals("", text(home, R.id.news_title));

        pickPhoto(home);
        fillNews(home);
        click(home, R.id.postNews);

        click(home, R.id.news_video);
        fillNews(home);
        type(home, R.id.youtube_link_input, "https://youtu.be/abc123XYZ");
        click(home, R.id.postNews);

        String text = body(api.requests(POST).get(0));
        assertEquals(CANDIDATE_TOKEN, api.requests(POST).get(0).getHeader("Authorization"));
        assertEquals("Flood relief camp opens", part(text, "title"));
        assertEquals("Relief camp at the school.", part(text, "news"));
        assertFalse(text.contains("name=\"video_id\"") || text.contains("name=\"img\""));
        assertTrue(body(api.requests(POST).get(1)).contains("name=\"img\"; filename=\"flood.jpg\""));
        assertEquals("https://youtu.be/abc123XYZ", part(body(api.requests(POST).get(2)), "video_id"));
    }

    @Test
    public void videoNewsSendsItsLinkThoughAPhotoWasPickedBefore() throws Exception {
        HomeActivity home = openCreateNews();
        pickPhoto(home);
        click(home, R.id.news_video);
        fillNews(home);
        type(home, R.id.youtube_link_input, "https://youtu.be/abc123XYZ");
        click(home, R.id.postNews);
        String sent = body(api.requests(POST).get(0));
        assertEquals("https://youtu.be/abc123XYZ", part(sent, "video_id"));
        assertFalse(sent.contains("name=\"img\""));
    }

    @Test
    public void theCandidateDeletesANewsItem() {
        api.answer(NEWS, example("api/posts/user/12.json"));
        api.answer("/api/news/delete/501", example("api/news/delete/501.POST.json"));
        HomeActivity home = loginCandidate();
        click(home, R.id.news);
        rowView(home, R.id.news_list, 0).performLongClick();
        tapInDialog("Yes!");
        RecordedRequest delete = api.requests("/api/news/delete/501").get(0);
        assertEquals("POST", delete.getMethod());
        assertEquals(CANDIDATE_TOKEN, delete.getHeader("Authorization"));
        assertEquals("News deleted.", lastToast());
        assertEquals(2, rowCount(home, R.id.news_list));
    }

    /** The candidate logs in and opens the news form. */
    private HomeActivity openCreateNews() {
        api.answer(NEWS, example("api/posts/user/12.json"));
        api.answer(POST, example("api/candidate/news/post.POST.json"));
        HomeActivity home = loginCandidate();
        click(home, R.id.news);
        click(home, R.id.createNews);
        return home;
    }

    private static void pickPhoto(HomeActivity home) throws Exception {
        click(home, R.id.news_image);
        click(home, R.id.news_photo);
        chooseInDialog(1);
        pickFromGallery(home, "flood.jpg");
    }

    private static void fillNews(HomeActivity home) {
        type(home, R.id.news_title, "Flood relief camp opens");
        type(home, R.id.description_value, "Relief camp at the school.");
    }
}
