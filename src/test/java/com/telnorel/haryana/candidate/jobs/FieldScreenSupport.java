/*
 * Shared helpers for the screen tests: logging in with a fresh record of started activities,
 * waiting until the app catches up, and finding and tapping views by the text they show. Waits go
 * through `soon`, which lets `AppHost` run until a condition holds, so network answers and UI
 * updates land before anything is checked. Lookups walk the visible view tree of an activity or of
 * the top dialog. The rest sets up the device for location, camera and permission flows and reads
 * request bodies.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the management-screen tests share: reading and tapping what a screen or dialog shows.
 */
abstract class FieldScreenSupport extends AppTestCase {

    /** Logs in with the example login of the role; the activities started so far are forgotten. */
    AgentActivity login(String role) {
        // Each call to the shadow's `getNextStartedActivity` pops one recorded start, so looping
        // until null empties the list; later checks then see only activities started by the test's
        // own steps.
        AgentActivity agent = loginAs(example("examples/login-" + role + ".json"));
        while (shadowOf(agent).getNextStartedActivity() != null) {
            // drained
        }
        // Activities started for a result are kept in a separate list and are drained the same
        // way, so `takePicture` gets the capture the test caused.
        while (shadowOf(agent).getNextStartedActivityForResult() != null) {
            // drained
        }
        return agent;
    }

    /** Lets the app run until the condition holds (network answers included); false if it never does. */
    static boolean soon(BooleanSupplier condition) {
        // Returns false instead of failing, so callers decide whether a timeout is an error.
        return AppHost.runUntil(condition, 10_000);
    }

    static void assertShows(Activity activity, String text) {
        // The message is built before `soon` runs, so on failure it lists the texts shown before
        // the wait began.
        assertTrue("no \"" + text + "\" in " + shown(activity), soon(() -> shown(activity).contains(text)));
    }

    /** The first request the app sent to the path, waiting for it. */
    RecordedRequest sent(String path) {
        // Waits until at least one request has reached the path, then returns the earliest one
        // recorded.
        assertTrue("nothing sent to " + path, soon(() -> !api.requests(path).isEmpty()));
        return api.requests(path).get(0);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static List<String> shown(Activity activity) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView());
    }

    static List<String> shown(Dialog dialog) {
        return AppHost.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The dialog on top (progress dialogs left out). */
    static Dialog topDialog() {
        // Settles first so a dialog opened by the last click is already in the shown list.
        settle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, because the last one shown and still showing is the
        // one on top; dismissed and progress dialogs are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && !(dialogs.get(i) instanceof ProgressDialog)) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /** Taps the view showing the text, or the list row that holds it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs to the nearest ancestor that has a click listener, so tapping a row's label
        // clicks the row itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static void longTap(View root, String text) {
        View view = find(root, text);
        // Same climb as `tap`, but stops at the first long-clickable view.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        settle();
    }

    static View find(View root, String text) {
        // The wait's result is ignored; the search below is repeated once so a timeout becomes an
        // assertion that lists what was visible.
        soon(() -> search(root, text) != null);
        View found = search(root, text);
        if (found == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + AppHost.visibleTexts(root));
        }
        return found;
    }

    private static View search(View view, String text) {
        // A view that is not visible hides its whole subtree, so text inside a hidden or gone
        // parent is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text after trimming both sides, never a substring, so "Sonpur" does
        // not match "Sonpur School".
        if (view instanceof TextView && text.trim().equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order; the first match wins when several views show the same
            // text.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = search(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an item of the list dialog on top. */
    static void choose(int item) {
        ((androidx.appcompat.app.AlertDialog) topDialog()).getListView().performItemClick(null, item, item);
        // `performItemClick` passes no row view, with the position also used as the id; settling
        // lets the dialog's handler run.
        settle();
    }

    static String body(RecordedRequest request) {
        // Reading consumes the recorded body buffer, so a second call on the same request returns
        // an empty string.
        return request.getBody().readUtf8();
    }

    /** The value of a part of a multipart body. */
    static String part(String multipart, String name) {
        // Finds the part's header by its `name="…"` attribute and fails if the part is absent.
        int at = multipart.indexOf("name=\"" + name + "\"");
        assertTrue("no part " + name, at >= 0);
        // The value starts after the blank line (CRLF CRLF, 4 chars) that ends the part headers.
        // With `name="remark"\r\n\r\nRoad\r\n--b` the result is "Road".
        int start = multipart.indexOf("\r\n\r\n", at) + 4;
        return multipart.substring(start, multipart.indexOf("\r\n--", start));
    }

    /** A device with a location fix, the app allowed to read it. */
    static void locationFix(double latitude, double longitude) {
        // The permission is granted first, so the app may read the fix.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Every provider gets the same fix, so the app reads it whichever provider it asks.
        for (String provider : locations.getAllProviders()) {
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            shadowOf(locations).setLastKnownLocation(provider, fix);
        }
    }

    /** A device with a camera app. */
    static void installCamera() {
        // Registers an activity for `ACTION_IMAGE_CAPTURE`, so the app finds a camera when it
        // resolves the intent; the package and class names only need to exist in the package
        // manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The camera app the screen started takes a picture into the file the app gave it. */
    static void takePicture(Activity activity) throws IOException {
        // Takes the next activity started for a result, which must be the capture, since `login`
        // drained the earlier ones.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the file under the app's pictures dir, named after the last path segment of the
        // `EXTRA_OUTPUT` URI, so the app finds content where it told the camera to write.
        Files.write(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment())
                .toPath(), "photo".getBytes());
        // Returns OK with no data intent, as a camera does when it wrote to `EXTRA_OUTPUT`; the
        // app has to read the picture from the file.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        settle();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }
}
