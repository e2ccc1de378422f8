/*
 * Embeds a YouTube player that plays one video id. getInstance stores the id in a static field and
 * in the "url" argument, then starts player initialization with the developer key. On success, the
 * player gets fullscreen flags and then either resumes a restored session or loads the video from
 * the start and plays it. Because the id is static, every instance loads the id from the most
 * recent getInstance call. The instance is retained across configuration changes. onStop leaves
 * fullscreen while playing, and onDestroy releases the player.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.os.Bundle;
import android.util.Log;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.telnorel.haryana.candidate.utils.Constants;

public class YoutubePlayFragment extends YouTubePlayerSupportFragmentX implements YouTubePlayer.OnFullscreenListener {
    public YoutubePlayFragment() {
        super();
    }

    /**
     * The log tag and the base tag use CandidateHome's simple class name, not this class's.
     */
    public static final String TAG = CandidateHome.class.getSimpleName();
    private static String currentVideoID = "video_id";
    private YouTubePlayer activePlayer;

    public static YoutubePlayFragment getInstance(String current) {
        YoutubePlayFragment fragment = new YoutubePlayFragment();
        currentVideoID = current;
        Bundle arg = new Bundle();
        arg.putString("url", currentVideoID);
        fragment.setArguments(arg);
        fragment.init();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so activePlayer, across configuration changes such as the
        // rotation that the landscape fullscreen flag can cause.
        setRetainInstance(true);
    }

    public String getBaseTag() {
        return TAG;
    }

    private void init() {
        initialize(Constants.DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onInitializationFailure: " + result);
                }
            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                activePlayer = player;
                // The player controls orientation in fullscreen, always goes fullscreen in
                // landscape, and manages the system UI while fullscreen.
                activePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION);
                activePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);
                activePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);

                // A restored player already holds its video and position, so it only resumes.
                if (wasRestored) {
                    activePlayer.play();

                }
                else {

                    try {
                        // Loads from a start time of 0 ms.
                        activePlayer.loadVideo(currentVideoID, 0);
                        activePlayer.play();


                    }
                    catch (Exception e) {
                        // If loading throws, initialization is requested again, which starts a new
                        // attempt through this same listener.
                        init();
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Fullscreen is left only when the player is playing.
        if (activePlayer != null && activePlayer.isPlaying()) {

            activePlayer.setFullscreen(false);
        }
    }

    @Override
    public void onDestroy() {

        if (activePlayer != null) {
            // Frees the player before the fragment finishes its own teardown.
            activePlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {

        // The fullscreen change is passed to the player only while it is playing.
        if (activePlayer != null && activePlayer.isPlaying()) {

            activePlayer.setFullscreen(isFullscreen);
        }
    }
}
