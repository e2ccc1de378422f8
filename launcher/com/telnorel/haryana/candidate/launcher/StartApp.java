/*
 * Launches the app from its splash screen, follows it to the next activity, and prints that
 * activity, its visible fragment and its on-screen texts.
 */
package com.telnorel.haryana.candidate.launcher;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telnorel.haryana.candidate.ui_pack.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command runs this under Robolectric (the Android host here): it launches the app
 * from SplashActivity, the activity the manifest starts, lets the splash delay pass, starts the
 * activity the app asked for, and reports which activity and screen are showing and their texts.
 * The app's API clients point at the stand-in server that start.sh runs (stubs/).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Done before the first activity starts, so any code that activity runs finds the
        // providers already created.
        AppHost.startProviders();
        Activity splash = AppHost.start(SplashActivity.class);
        System.out.println("Started " + splash.getClass().getSimpleName());
        // The return value is ignored: if the splash has not finished after 10 s, startNext still
        // runs and reports whatever was started, or nothing.
        AppHost.runUntil(splash::isFinishing, 10_000);
        Activity host = AppHost.startNext(splash);
        if (host == null) {
            System.out.println("The splash screen started no activity.");
            return;
        }
        // The start.wait.ms system property sets the wait; Long.getLong gives 3000 when it is
        // unset or not a number.
        AppHost.runFor(Long.getLong("start.wait.ms", 3_000));
        System.out.println("Activity: " + host.getClass().getName());
        if (host instanceof FragmentActivity) {
            Fragment screen = AppHost.currentFragment((FragmentActivity) host);
            System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getName()));
        }
        System.out.println("Visible texts:");
        // The decor view covers the whole window, not only the content view.
        for (String text : AppHost.visibleTexts(host.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
