/*
 * Drives the farmer app's registration form. fillFormWithoutDate answers the assembly and village
 * lookups and fills every field, and fillForm adds the birth date through its picker. The tests
 * check the multipart registration request, the OTP dialog with resend and confirmation, the local
 * refusals for a missing date or village, and a server error. The photo tests register a camera or
 * gallery activity with the package manager and return a 2000-pixel-wide JPEG as its result. They
 * then read the uploaded image's width back out of the multipart body and expect 1280.
 */
package com.telnorel.haryana.candidate.jobs;

import static com.telnorel.haryana.candidate.jobs.EmployeeJobsTest.pick;
import static com.telnorel.haryana.candidate.jobs.EmployeeJobsTest.sent;
import static com.telnorel.haryana.candidate.jobs.EmployeeJobsTest.waitOneMinute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.ui_pack.farmer.FarmerActivity;
import com.telnorel.haryana.candidate.utils.CandidateConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import okio.Buffer;
import telnorel.inc.mofar.R;

/** Farmer registration, sharing the app, camera and gallery pictures. */

public class FarmerJobsTest extends AppTestCase {

    /** Starts the farmer app and fills the registration form, the birth date with its picker. */
    private FarmerActivity fillForm() {
        FarmerActivity activity = fillFormWithoutDate();
        click(activity, R.id.dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field shows 07-05-1980 as
        // day-month-year.
        picker.updateDate(1980, 4, 7);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("07-05-1980", text(activity, R.id.dob));
        return activity;
    }

    private FarmerActivity fillFormWithoutDate() {
        api.answer("/api/assembly", "{\"assembly\":[{\"id\":41,\"assembly\":\"North Valley\"}]}");
        api.answer("/api/assembly/41", "{\"data\":[{\"id\":501,\"village\":\"Rampur\"}]}");
        api.answer("/api/farmer/registration", "{\"message\":\"OTP sent to 9833333333\",\"id\":66}");
        FarmerActivity activity = launch(FarmerActivity.class);
        // Waiting for the assembly request lets its answer fill the drop-down that pick reads
        // below.
        sent(api, "/api/assembly");
        type(activity, R.id.name_layout_value, "Gopal Das");
        type(activity, R.id.father_name_layout_value, "Mohan Das");
        type(activity, R.id.mobile_layout_value, "9833333333");
        type(activity, R.id.address_value, "Ward 4, Rampur");
        ((RadioButton) activity.findViewById(R.id.male)).setChecked(true);
        pick(activity.findViewById(R.id.assembly_id_layout_value), 0);
        // Picking assembly 41 requests its villages from /api/assembly/41. The village box is
        // picked only after that answer arrives.
        sent(api, "/api/assembly/41");
        pick(activity.findViewById(R.id.village_name_id_layout_value), 0);
        return activity;
    }

    @Test
    public void farmerRegistersWithoutPhotoConfirmsOtpAfterResend() {
        api.answer("/api/resend/otp/66", "{\"message\":\"sent\"}");
        api.answer("/api/farmer/complete/registration", "{\"message\":\"Registration complete\"}");
        FarmerActivity activity = fillForm();
        click(activity, R.id.do_we);
        String form = sent(api, "/api/farmer/registration").getBody().readUtf8();
        // The body is multipart, so each value sits between CRLF lines. Gender M, assembly 41 and
        // village 501 are matched together with their CRLFs, so the same characters inside another
        // value can't pass the check.
        for (String part : new String[]{"Gopal Das", "Mohan Das", "07-05-1980", "\r\nM\r\n", "\r\n41\r\n",
                "\r\n501\r\n", "Ward 4, Rampur", "9833333333"}) {
            assertTrue(part, form.contains(part));
        }
        // No photo was chosen, so no img part may be sent.
        assertTrue(!form.contains("name=\"img\""));
        assertEquals("OTP sent to 9833333333", lastToast());

        View resend = ShadowDialog.getLatestDialog().findViewById(R.id.resend);
        waitOneMinute();
        resend.performClick();
        // The resend path ends in id 66 from the registration answer and carries upgraded=v2 as a
        // query parameter.
        assertEquals("v2", sent(api, "/api/resend/otp/66").getRequestUrl().queryParameter("upgraded"));

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextOtp)).setText("0552");
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm).performClick();
        // Confirmation posts the registration's id 66 as otp_id, together with the typed code.
        assertEquals("otp_id=66&otp=0552", sent(api, "/api/farmer/complete/registration").getBody().readUtf8());
        assertEquals("Registration complete", lastToast());
        // The name field is emptied after a completed registration.
        assertEquals("", text(activity, R.id.name_layout_value));
    }

    @Test
    public void registrationWithoutABirthDateIsNotSent() {
        FarmerActivity activity = fillFormWithoutDate();
        click(activity, R.id.do_we);
        assertEquals("Please provide Date Of Birth", lastToast());
        assertTrue(api.requests("/api/farmer/registration").isEmpty());
    }

    @Test
    public void pickingTheAssemblyAgainAsksForItsVillageAgain() {
        FarmerActivity activity = fillForm();
        // Picking the assembly again clears the chosen village, so the form is refused locally and
        // nothing is posted.
        pick(activity.findViewById(R.id.assembly_id_layout_value), 0);
        click(activity, R.id.do_we);
        assertEquals("Provide valid village name",
                String.valueOf(((EditText) activity.findViewById(R.id.village_name_id_layout_value)).getError()));
        assertTrue(api.requests("/api/farmer/registration").isEmpty());
    }

    @Test
    public void refusedRegistrationShowsTheServersError() {
        FarmerActivity activity = fillForm();
        // fillForm answered this path with success, so this 422 answer is set afterwards to be the
        // one the press receives.
        api.answer("/api/farmer/registration", 422, "{\"error\":\"exists\",\"error_msg\":\"Mobile already registered\"}");
        click(activity, R.id.do_we);
        sent(api, "/api/farmer/registration");
        assertEquals("Mobile already registered", lastToast());
    }

    @Test
    public void shareOffersTheAppLink() {
        FarmerActivity activity = launch(FarmerActivity.class);
        click(activity, R.id.share_app_container);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending is checked: the shared text ends with the app URL from CandidateConfig.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(CandidateConfig.getAppURL()));
    }

    /** A picture of 2000 x 1000 pixels written where the app reads it. */
    private static void writePhoto(File file) throws IOException {
        ImageIO.write(new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** The width of the picture uploaded in the registration's "img" part. */
    private int uploadedPhotoWidth() throws IOException {
        // Waits for the registration request and reads its whole body as bytes, because the image
        // part is binary.
        Buffer body = sent(api, "/api/farmer/registration").getBody();
        byte[] bytes = body.readByteArray();
        // ISO-8859-1 maps each byte to one char, so string indexes equal byte offsets in the
        // array.
        String text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        // The image bytes start after the blank line that ends the img part's headers. The 4 skips
        // that CRLF CRLF.
        int start = text.indexOf("\r\n\r\n", text.indexOf("name=\"img\"")) + 4;
        return ImageIO.read(new ByteArrayInputStream(bytes, start, bytes.length - start)).getWidth();
    }

    /**
     * Registers an activity named after the action under a sample package, with the given filter.
     * The filter also gets the default category, which Android requires for implicit intents
     * started with startActivity to match.
     */
    private static void offerApp(String action, IntentFilter filter) {
        ShadowPackageManager packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName app = new ComponentName("com.example.media", "com.example.media." + action);
        packages.addActivityIfNotPresent(app);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(app, filter);
    }

    private static void choosePhotoSource(Activity activity, int item) {
        click(activity, R.id.profilePhoto);
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the source list's row at that index. The tests use 0 for the camera and 1 for the
        // gallery.
        sources.getListView().performItemClick(null, item, item);
        settle();
    }

    /** Fills the form and takes the photo with the camera app, which is asked for a result. */
    private FarmerActivity startCamera() throws Exception {
        // The camera activity is registered before the form opens, so the capture intent has
        // somewhere to resolve.
        offerApp("Camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        FarmerActivity activity = fillForm();
        choosePhotoSource(activity, 0);
        return activity;
    }

    @Test
    public void cameraPhotoIsShrunkAndUploaded() throws Exception {
        FarmerActivity activity = startCamera();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The app has created exactly one file in its external pictures folder for the camera. The
        // 2000 x 1000 picture is written there before RESULT_OK is returned with no data.
        File[] photos = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, photos.length);
        writePhoto(photos[0]);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        click(activity, R.id.do_we);
        // The photo was 2000 pixels wide and arrives 1280 wide, so the app scales it down before
        // the upload.
        assertEquals(1280, uploadedPhotoWidth());
    }

    @Test
    public void cancelledCameraLeavesNoPhotoToUpload() throws Exception {
        FarmerActivity activity = startCamera();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result leaves the form without a picture, so the later registration lacks
        // the img part.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        settle();
        click(activity, R.id.do_we);
        assertTrue(!sent(api, "/api/farmer/registration").getBody().readUtf8().contains("name=\"img\""));
    }

    /** The device's media store, answering the path of the picked picture. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static, so it is shared by every instance. The test sets it before the provider is
         * registered and queried.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    @Test
    public void galleryPhotoReachesTheFormAndIsUploaded() throws IOException {
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        // The filter accepts content data, so a pick intent aimed at a content URI resolves to
        // this activity.
        pick.addDataScheme("content");
        offerApp("Gallery", pick);
        File picked = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writePhoto(picked);
        MediaStoreStandIn.path = picked.getAbsolutePath();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        FarmerActivity activity = fillForm();
        choosePhotoSource(activity, 1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        settle();
        click(activity, R.id.do_we);
        assertEquals(1280, uploadedPhotoWidth());
    }
}
