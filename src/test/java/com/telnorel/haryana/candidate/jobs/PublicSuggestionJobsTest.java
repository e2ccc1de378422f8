/*
 * Follows a suggestion from a public user to the candidate. The public user posts it form-encoded,
 * confirms the OTP in a dialog and is then treated as verified. The candidate lists suggestions,
 * calls the writer, answers by SMS and deletes them. The OTP is checked on the device against the
 * token in the write answer, so a wrong code never reaches the verify path. The id, token_id and
 * token from that answer are echoed in the resend path and in the verify body.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.SuggestionFragment;
import com.telnorel.haryana.candidate.candidate_records.SuggestionListFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import telnorel.inc.mofar.R;

/** Writing to the candidate, with OTP, and the candidate reading, calling, answering, deleting. */
public class PublicSuggestionJobsTest extends PublicTestCase {

    /**
     * Shared message text; the first test rebuilds its encoded form by replacing spaces with %20.
     */
    private static final String TEXT = "Please repair the road near the school";

    private static void fill(HomeActivity home) {
        type(home, R.id.input_name, "Ravi Kumar");
        type(home, R.id.input_mobile, "9812345678");
        type(home, R.id.input_description, TEXT);
    }

    /**
     * Posts a filled suggestion as a public user; the canned answer supplies id 31, token_id 77
     * and OTP 4321 for the dialog.
     */
    private HomeActivity postSuggestion() {
        api.answer("POST /api/write/12", "{\"data\":\"Suggestion received\",\"id\":31,\"token_id\":77,\"token\":4321}");
        HomeActivity home = home();
        click(home, R.id.write_me);
        assertTrue(screen(home) instanceof SuggestionFragment);
        fill(home);
        click(home, R.id.postSuggestion);
        return home;
    }

    @Test
    public void publicUserSendsSuggestionConfirmsOtpAfterResendAndIsThenKnownAsVerified() {
        api.answer("/api/resend/otp/77", "{}");
        api.answer("POST /api/writeme/verify", "{\"data\":\"Thank you, your suggestion is verified\"}");
        HomeActivity home = postSuggestion();
        assertEquals("name=Ravi%20Kumar&mobile=9812345678&msg=" + TEXT.replace(" ", "%20") + "&assembly=41&sendToken=1",
                api.requests("/api/write/12").get(0).getBody().readUtf8());

        Dialog otp = ShadowDialog.getLatestDialog();
        // Advances the main looper past a minute before tapping resend, so any countdown on the
        // dialog has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        otp.findViewById(R.id.resend).performClick();
        settle();
        // Resend goes to the path ending with token_id 77.
        assertEquals(1, api.requests("/api/resend/otp/77").size());
        home.setOtpValue("4321");
        assertEquals(View.GONE, otp.findViewById(R.id.timeout).getVisibility());
        otp.findViewById(R.id.buttonConfirm).performClick();
        settle();
        assertEquals("id=31&token_id=77&token=4321", api.requests("/api/writeme/verify").get(0).getBody().readUtf8());
        assertEquals("Thank you, your suggestion is verified", lastToast());
        assertEquals("", text(home, R.id.input_mobile));

        fill(home);
        click(home, R.id.postSuggestion);
        // After verification the next post sends sendToken=0, and no OTP dialog is left showing.
        assertTrue(api.requests("/api/write/12").get(1).getBody().readUtf8().endsWith("&sendToken=0"));
        assertEquals("Suggestion received", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongOtpIsRefusedAndRejectedPostShowsServerText() {
        HomeActivity home = postSuggestion();
        Dialog otp = ShadowDialog.getLatestDialog();
        ((TextView) otp.findViewById(R.id.editTextOtp)).setText("1111");
        otp.findViewById(R.id.buttonConfirm).performClick();
        assertEquals(View.VISIBLE, otp.findViewById(R.id.wrongOTP).getVisibility());
        assertTrue(api.requests("/api/writeme/verify").isEmpty());

        otp.findViewById(R.id.buttonCancel).performClick();
        // Registering the write path again with a 422 makes the second post fail, with the
        // server's error_msg as the toast.
        api.answer("POST /api/write/12", 422, "{\"error\":\"invalid\",\"error_msg\":\"Mobile number is not valid\"}");
        click(home, R.id.postSuggestion);
        assertEquals("Mobile number is not valid", lastToast());
    }

    @Test
    public void candidateReadsCallsRepliesToAndDeletesSuggestions() {
        api.answer("/api/writeme/get/12", "{\"result\":[{\"id\":5,\"name\":\"Ravi\",\"mobile\":\"9812345678\",\"message\":\""
                + TEXT + "\"},{\"id\":6,\"name\":\"Sita\",\"mobile\":\"9822222222\",\"message\":\"More buses\"}]}");
        api.answer("POST /api/writeme/delete/6", "{\"data\":\"Suggestion deleted\"}");
        HomeActivity home = candidateHome();
        click(home, R.id.write_me);
        assertTrue(screen(home) instanceof SuggestionListFragment);
        // The candidate's list fetch carries a bearer token.
        assertEquals("Bearer cand-token", api.requests("/api/writeme/get/12").get(0).getHeader("Authorization"));
        RecyclerView list = home.findViewById(R.id.writeme_list);
        assertTrue(AppHost.visibleTexts(list).contains(TEXT));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the call permission granted, the row's call button starts a dial intent for that
        // suggestion's mobile.
        list.getChildAt(0).findViewById(R.id.write_about).performClick();
        assertEquals("tel:9812345678", shadowOf(home).getNextStartedActivity().getDataString());

        list.getChildAt(0).performClick();
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping a row opens a reply prefilled with text ending in the candidate's name; the
        // neutral button sends it as an SMS to the writer's mobile.
        assertTrue(((TextView) reply.findViewById(R.id.edittext)).getText().toString().endsWith("Kavita Sample"));
        reply.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals("Message Sent", lastToast());
        assertEquals("9812345678", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());

        list.getChildAt(1).performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes!");
        settle();
        assertEquals(1, api.requests("/api/writeme/delete/6").size());
        assertEquals("Suggestion deleted", lastToast());
        // Long-clicking the second row deletes id 6 after confirmation, leaving one item.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void suggestionListShowsServerErrorText() {
        api.answer("/api/writeme/get/12", 500, "{\"error\":\"server\",\"error_msg\":\"Could not load suggestions\"}");
        HomeActivity home = candidateHome();
        click(home, R.id.write_me);
        // A 500 with a JSON error body shows its error_msg in the error view.
        assertEquals("Could not load suggestions", text(home, R.id.error_message));
    }
}
