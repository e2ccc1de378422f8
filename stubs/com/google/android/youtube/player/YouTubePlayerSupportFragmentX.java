// Stand-in for YouTubePlayerSupportFragmentX, the AndroidX port of the YouTube Android Player
// API's player fragment: in no artifact, not served by any registry; only the members this app
// calls. As there is no YouTube player service here, initialize() reports SERVICE_MISSING.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
