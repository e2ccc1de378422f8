/*
 * Base for the HomeActivity job tests. openApp answers the profile and assembly calls and starts
 * the app from SplashActivity, then waits for the splash to finish before starting the
 * HomeActivity it asked for. loginCandidate launches HomeActivity instead, signs in on the login
 * screen, starts the activity the sign-in asked for and returns to Home. The other helpers read
 * rows, texts and dialogs and fake a gallery: installGallery makes ACTION_PICK resolvable,
 * pickFromGallery writes a JPEG and answers the pick with a content URI served by the nested
 * Gallery provider, and part pulls fields out of multipart bodies.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.ui_pack.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

/**
 * What the HomeActivity job tests share: the app started from the splash (the public user), or a
 * candidate logged in and back on the candidate's home, and a picture picked from a gallery.
 */
public abstract class PublicHomeJobs extends AppTestCase {

    /** What the candidate-API calls carry once the candidate has logged in. */
    protected static final String CANDIDATE_TOKEN = "Bearer standin-token-candidate-api";

    /** Starts the app from its launcher activity and returns the HomeActivity it opens. */
    protected HomeActivity openApp() {
        // Answered before the splash starts, so the calls made during start-up find them.
        api.answer("/api/candidate/profile/12", example("api/candidate/profile/12.json"));
        api.answer("/api/assembly/41", example("api/assembly/41.json"));
        Activity splash = AppHost.start(SplashActivity.class);
        // The splash finishes itself after starting the next screen. Waiting for that makes its
        // started intent available to startNext.
        AppHost.runUntil(splash::isFinishing, 10_000);
        // The cast holds only if the splash's next activity is HomeActivity.
        HomeActivity home = (HomeActivity) AppHost.startNext(splash);
        settle();
        return home;
    }

    /**
     * Logs in as the candidate on the login screen (the management app starts and gets the
     * candidate-API token), then goes back to the candidate's home through the drawer.
     */
    protected HomeActivity loginCandidate() {
        api.answer("/api/candidate/profile/12", example("api/candidate/profile/12.json"));
        api.answer("/jwtLogin", example("examples/login-candidate.json"));
        api.answer("/api/auto/login", example("api/auto/login.POST.json"));
        HomeActivity home = launch(HomeActivity.class);
        // The gallery is registered on this activity's package manager before any screen starts
        // ACTION_PICK.
        installGallery(home);
        openDrawerItem(home, "Login");
        type(home, R.id.editName, "9876543210");
        type(home, R.id.editPassword, "secret1");
        click(home, R.id.btnSignIn);
        // Sign-in ends by starting another activity. The wait ends once that intent is recorded,
        // and startNext then starts it.
        AppHost.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 10_000);
        AppHost.startNext(home);
        settle();
        // Returning to Home through the drawer makes the returned HomeActivity show the
        // candidate's home.
        openDrawerItem(home, "Home");
        return home;
    }

    /** Taps the row at that position of the list. */
    protected static void tapRow(Activity activity, int listId, int position) {
        rowView(activity, listId, position).performClick();
        settle();
    }

    /** The row at that position, scrolled into view. */
    protected static View rowView(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling first lets RecyclerView bind the row. Without it, a row off screen has no view
        // holder, and itemView throws NullPointerException.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rowCount(Activity activity, int listId) {
        // Counts the adapter's items, including rows that are not laid out.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts the dialog shown last shows. */
    protected static List<String> dialogTexts() {
        // Reads from the decor view, so the dialog's title and buttons are included along with its
        // content.
        return AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the view showing that text in the dialog shown last. */
    protected static void tapInDialog(String text) {
        // Only the latest dialog is searched, and a missing text fails the test with that text
        // named.
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        button.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // contentEquals compares with the CharSequence, so styled texts match too. The search is
        // depth first and the first match wins, so a title that shows the same text as a button
        // and comes before it is the one tapped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Tells the package manager there is a gallery app answering ACTION_PICK for images. */
    protected static void installGallery(Activity activity) {
        // The ResolveInfo lets an ACTION_PICK intent for images resolve, so a screen that looks
        // for a handler before picking finds one.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "test.gallery";
        gallery.activityInfo.name = "test.gallery.Pick";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
    }

    /** Taps the item at that position of the list dialog shown last. */
    protected static void chooseInDialog(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        settle();
    }

    /**
     * The gallery the screen started answers with a small JPEG saved in the app's files dir; the
     * result reaches the host's onActivityResult as on a device.
     */
    protected static void pickFromGallery(Activity activity, String name) throws IOException {
        // A real 4x4 JPEG is written so that code which decodes or uploads the file gets valid
        // bytes.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers the Gallery provider under its authority, so the content URI below reaches it.
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        Uri picture = Uri.parse("content://" + Gallery.AUTHORITY + file.getAbsolutePath());
        // The screen must already have started the pick for a result, and the assertion checks
        // that it was ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers RESULT_OK, with the picture URI as data, for the same intent the screen
        // started, so its onActivityResult receives it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        settle();
    }

    protected static String body(RecordedRequest request) {
        return request.getBody().readUtf8();
    }

    /** The text of the named part of a multipart body, null when there is none. */
    protected static String part(String multipart, String name) {
        // The pattern matches the part's name line, skips any further header lines up to the blank
        // line, then lazily takes the value up to the next CRLF followed by boundary dashes.
        // DOTALL lets a value span lines. For a part named title whose value is Town rally, group
        // 1 is Town rally.
        Matcher matcher = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--",
                Pattern.DOTALL).matcher(multipart);
        // Only the first part with that name is read.
        return matcher.find() ? matcher.group(1) : null;
    }

    /** A gallery: answers the picture's file path (MediaStore's DATA column) and its bytes. */
    public static class Gallery extends ContentProvider {
        /**
         * This must match both the authority given to setupContentProvider and the one built into
         * the picture URI.
         */
        static final String AUTHORITY = "gallery.test";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row whose DATA column holds the URI path, which is the file's absolute path.
            // This serves code that turns a picked image into a file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the same path read-only, for code that reads the stream instead.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as JPEG, matching what pickFromGallery writes.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider only serves reads, so every write throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
