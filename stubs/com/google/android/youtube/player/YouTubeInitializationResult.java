// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: not served by any
// registry; only the value the stand-ins report. No player service exists here.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
