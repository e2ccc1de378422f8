// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader: not served by any
// registry; only the members this app calls. No loader is ever handed out here (see
// YouTubeThumbnailView), so nothing implements it.
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {
    void setVideo(String videoId);

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void release();

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    // Used by the app only as a parameter type; with no loader, no reason is ever reported.
    enum ErrorReason {
    }
}
