/*
 * Shared helpers for the volunteer-side job tests. Subclasses clear the screens' static instances
 * in a @Before, log in with a login answer built here, then navigate with the tap, pick and choose
 * helpers and read back what the fake server received. Every action helper ends with settle()
 * before the next step looks at the screen. Device set-up (location permission and GPS, an
 * installed camera) is done before the screen that needs it asks. takePhoto expects the app to
 * have already started the capture activity. The request readers wait up to five seconds for the
 * app's request before inspecting it.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.utils.AppProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

/**
 * Volunteer, ward, lead-gen and office-executive jobs and their team leads': log in, reach the
 * screen the way the app does (home tiles, responsibility dialog, drawer), act on what it shows.
 */
abstract class VolunteerJobBase extends AppTestCase {

    /** The screens keep their instance in a static; a new process starts without. */
    static void resetScreens(String... screens) throws ReflectiveOperationException {
        // Names are relative to this package root. The two role screens are always reset, so
        // callers list only the extra ones. Every class named must have a static field called
        // fragment, or the lookup throws and the test's set-up fails.
        String root = "com.telnorel.haryana.candidate.candidate_records.agent.";
        // Example: resetScreens("ui.volunteer.GroundReportFragment") resets three classes:
        // role.AgentHomeFragment, role.VolunteerProfileFragment and
        // ui.volunteer.GroundReportFragment. With no arguments the joined string ends in a comma,
        // and split drops the trailing empty entry, so only the two role screens are reset.
        for (String name : ("role.AgentHomeFragment,role.VolunteerProfileFragment," + String.join(",", screens)).split(",")) {
            java.lang.reflect.Field field = Class.forName(root + name).getDeclaredField("fragment");
            field.setAccessible(true);
            // The target is null because the field is static; emptying it mimics a fresh process,
            // where the static starts empty.
            field.set(null, null);
        }
        // This is a static as well, so it is cleared here to keep a value set by an earlier test
        // from carrying into this one.
        AppProvider.isUpdateRequired = false;
    }

    /** The login answer of the role's example with these responsibilities. */
    static String login(String role, String... responsibilities) {
        // Role "volunteer" reads examples/login-volunteer.json. The JSON must hold data.user, or
        // the chained getAsJsonObject yields null and the add below throws a NullPointerException.
        JsonObject login = JsonParser.parseString(example("examples/login-" + role + ".json")).getAsJsonObject();
        JsonArray list = new JsonArray();
        for (String name : responsibilities) {
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            list.add(item);
        }
        // add replaces any responsibilities the example already had, so the user ends up with
        // exactly the given names, in order, each item carrying only a name. With no names the
        // list is an empty array.
        login.getAsJsonObject("data").getAsJsonObject("user").add("responsibilities", list);
        return login.toString();
    }

    /** Picks the responsibility in the dialog the volunteer tile opens. */
    static void openResponsibility(AgentActivity agent, String name) {
        // The tile opens a dialog fragment tagged Roles. tap then climbs from the matching text to
        // its clickable row.
        click(agent, R.id.volunteer_role_layout);
        tap(dialog(agent, "Roles"), name);
    }

    /**
     * Returns the decor view of the dialog fragment with this tag, so find and tap can search it.
     * It fails with an exception if no fragment has the tag or that fragment has no dialog.
     */
    static View dialog(AgentActivity agent, String tag) {
        return ((DialogFragment) agent.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().getWindow().getDecorView();
    }

    /** Picks the item of the list dialog shown last (camera or gallery, ...). */
    static void pick(String item) {
        // The latest dialog must be an AlertDialog with a list. Items are matched on their
        // toString, exactly and case-sensitively.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i).toString())) {
                // Only the first matching position is clicked, so later duplicates are ignored.
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Types into the picker and taps the first suggestion of its drop-down. */
    static void choose(AutoCompleteTextView box, String typed) throws ReflectiveOperationException {
        // The text is set and settled before the drop-down is forced open, so the list shown is
        // the one filtered by the typed prefix.
        box.setText(typed);
        settle();
        box.showDropDown();
        // The drop-down's list view is reached through the private mPopup field, read by
        // reflection; a row click there selects it as a user tap would.
        java.lang.reflect.Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(box)).getListView().performItemClick(box, 0, 0);
        settle();
    }

    /**
     * Everything visible in the screen container, as one string, for contains checks and failure
     * messages.
     */
    static String shown(AgentActivity agent) {
        return shown(agent.findViewById(R.id.fragment_container));
    }

    /** Fails unless the screen shows the text once its answer has come (waiting a while). */
    static void assertShows(AgentActivity agent, String text) {
        assertShows(agent.findViewById(R.id.fragment_container), text);
    }

    static void assertShows(View root, String text) {
        // Polls for up to 5,000 ms. The check is a substring test on the joined text, so "152"
        // also passes if a longer visible number contains it. On failure the message lists all
        // visible text.
        if (!AppHost.runUntil(() -> shown(root).contains(text), 5_000)) {
            throw new AssertionError(text + " not in " + shown(root));
        }
    }

    static String shown(View root) {
        return AppHost.visibleTexts(root).toString();
    }

    /** Taps the shown text, or the row or button around it that takes the tap. */
    static void tap(View root, String text) {
        // find returns the first visible TextView, searched depth-first, whose whole text equals
        // the given one.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + AppHost.visibleTexts(root));
        }
        // Climbs until it reaches a clickable ancestor. If none is clickable, the loop stops at
        // the top view and performClick is called on that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static View find(View view, String text) {
        // A hidden or gone view prunes its whole subtree, so text under an invisible parent is
        // never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the full character sequence, so a text that only contains the
        // wanted one does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and the first hit wins, so when a text appears twice
            // the one earlier in the tree is tapped.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A device with location on and this app allowed to read it. */
    static void allowLocation() {
        // Both parts are set on the shadows: the fine-location permission and an enabled GPS
        // provider. Tests call this before the screen that asks for location opens.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The GPS reports a position. */
    static void fix(double latitude, double longitude) {
        // The fix is stamped with the current time. settle() after simulateLocation lets the app
        // act on it before the test goes on.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        settle();
    }

    /** A camera app is installed. */
    static void installCamera() throws Exception {
        // The package manager needs both the activity and an ACTION_IMAGE_CAPTURE filter with the
        // default category for the app's implicit capture intent to resolve to it.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** The camera the app started writes a small JPEG to the file it was given and returns. */
    static void takePhoto(AgentActivity agent) throws Exception {
        Intent camera;
        // Activities started for a result are taken off the shadow's queue until the capture one,
        // and earlier ones are discarded. If no capture intent was started, the loop ends in an
        // exception rather than returning.
        do {
            camera = shadowOf(agent).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture file the app created for it (the Uri is the app's FileProvider's).
        File picture = new File(agent.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // An 8×8 RGB image, all zero pixels, is written as JPEG into the app's pictures directory
        // under the name the Uri ends with.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // The result carries no data Intent. The app is left to find the picture in the file it
        // passed as EXTRA_OUTPUT.
        shadowOf(agent).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
    }

    /** How many requests the app sent to the path, once the n-th has come (or a while has passed). */
    int sentCount(String path, int n) {
        // Waits at most 5,000 ms for n requests, then settles and counts again, so the result can
        // exceed n; callers assert on it. For example, sentCount(path, 2) returning 2 shows
        // exactly one repeat of the request.
        AppHost.runUntil(() -> api.requests(path).size() >= n, 5_000);
        settle();
        return api.requests(path).size();
    }

    /** The first request the app sent to the path, its answer let through. */
    RecordedRequest sent(String path) {
        sentCount(path, 1);
        // If nothing arrived within the wait, get(0) throws IndexOutOfBoundsException.
        return api.requests(path).get(0);
    }

    /** The value of a multipart part. */
    static String part(RecordedRequest request, String name) {
        // clone() reads a copy of the body, so the recorded buffer stays readable for later part
        // and form calls on the same request.
        String body = request.getBody().clone().readUtf8();
        // The closing quote in the search keeps a name from matching a longer name that starts
        // with it. The first occurrence wins. A part that is absent gives null.
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return null;
        }
        // The value starts after the blank line that ends the part's headers and stops at the CRLF
        // before the next boundary. For example, name="lat" followed by headers, a blank line,
        // 28.61 and then CRLF and "--" yields 28.61.
        int start = body.indexOf("\r\n\r\n", at) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }

    /** A form body as typed. */
    static String form(RecordedRequest request) {
        // The whole url-encoded body is decoded at once, so + or %20 becomes a space while & and =
        // stay as separators. For example, address=Bazar+Road reads back as address=Bazar Road,
        // and an empty field stays as "key=".
        return URLDecoder.decode(request.getBody().clone().readUtf8(), StandardCharsets.UTF_8);
    }
}
