package com.telnorel.haryana.candidate.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric: starts activities the way Android would,
 * runs the main looper while the app's network calls come back, and reads what is on screen.
 */
public final class AppHost {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppHost() {
    }

    /** Starts the activity (created, started, resumed and shown), as a launch by Android would. */
    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Runs the activity through a rotation, as Android does, and returns the new instance. */
    public static Activity recreate(Activity activity) {
        return controllerOf(activity).recreate().get();
    }

    /** Sends the activity to the background and back, as a trip to the camera or gallery does. */
    public static void leaveAndReturn(Activity activity) {
        controllerOf(activity).pause().stop().restart().start().resume();
    }

    /** Sends the activity to the background, as pressing Home does, and leaves it there. */
    public static void leave(Activity activity) {
        controllerOf(activity).pause().stop();
    }

    private static ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException(activity + " was not started here");
    }

    /** Destroys every activity started here, the last one first, as Android does when the app ends. */
    public static void finishAll() {
        finishAbove(-1);
    }

    /** Destroys the activities started after the one at that index, the last one first. */
    private static void finishAbove(int index) {
        for (int i = started.size() - 1; i > index; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            if (!controller.get().isDestroyed()) {
                // Each step on its own: a screen failing in one step still gets destroyed.
                for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
                    try {
                        step.run();
                    } catch (RuntimeException ignored) {
                        // The app's own fault in that step is not the host's to report here.
                    }
                }
            }
            started.remove(i);
        }
    }

    /**
     * Creates the content providers of the manifest, as Android does before the app runs
     * (Robolectric creates one only when its authority is first asked for; Picasso.get() needs its
     * provider to have started).
     */
    public static void startProviders() {
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper (and its delayed messages) until the condition holds or the time is up;
     * Retrofit posts its answers to the main looper from OkHttp's threads.
     */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main looper for the given time, letting network answers arrive. */
    public static void runFor(long millis) {
        runUntil(() -> false, millis);
    }

    /**
     * Starts the activity that the given one started last, as Android would, and returns it. With
     * CLEAR_TOP and SINGLE_TOP a running activity of that class gets the intent in onNewIntent and
     * comes to the front, the activities above it finished.
     */
    public static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            int singleTop = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            if ((next.getFlags() & singleTop) == singleTop) {
                for (int i = started.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> controller = started.get(i);
                    if (controller.get().getClass() == type && !controller.get().isDestroyed()) {
                        finishAbove(i);
                        controller.pause().newIntent(next).resume();
                        return controller.get();
                    }
                }
            }
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragment shown in the activity's fragment container, the last one added. */
    public static Fragment currentFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The texts of every shown TextView (buttons and fields included), in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
