/*
 * Walks a booth agent's self sign-up from the login screen. Booths come from a nested levels
 * answer, the form goes out form-encoded, and an OTP dialog confirms it using values echoed from
 * the sign-up answer. The second test shows the local refusal when no booth is chosen, then the
 * server's refusal text.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.ui_pack.features.user.RegisterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import telnorel.inc.mofar.R;

/** Self sign-up as booth agent, with OTP. */
public class PublicSignUpJobsTest extends PublicTestCase {

    /**
     * One district with one zone, block and village holding two booths; the zone, block and
     * village ids in the sign-up body are taken from these nested entries.
     */
    private static final String LEVELS = "{\"data\":[{\"name\":\"North Valley\",\"zones\":[{\"name\":\"Zone A\",\"blocks\":["
            + "{\"name\":\"Block 1\",\"zone_id\":\"3\",\"villages\":[{\"village\":\"Rampur\",\"block_id\":\"11\",\"booths\":["
            + "{\"id\":501,\"booth\":\"101\",\"village_id\":\"4101\"},{\"id\":502,\"booth\":\"102\",\"village_id\":\"4101\"}]}]}]}]}]}";

    private HomeActivity openSignUp() {
        HomeActivity home = home();
        openDrawerItem(home, "Login");
        click(home, R.id.no_account);
        assertTrue(screen(home) instanceof RegisterFragment);
        return home;
    }

    @Test
    public void boothAgentSignsUpForChosenBoothAndVerifiesOtp() {
        api.answer("/emsapi/get/candidate/lower/levels/v2/7", LEVELS);
        api.answer("POST /signup/booth/incharge", "{\"data\":\"OTP sent\",\"id\":61,\"token_id\":88,\"token\":1357}");
        api.answer("POST /signup/booth/incharge/verify", "{\"data\":\"OTP verified, request sent for approval\"}");
        HomeActivity home = openSignUp();
        Spinner booths = home.findViewById(R.id.spinner_booth);
        assertEquals(2, booths.getCount());
        // Index 1 is the second booth, id 502, which appears as booth=502 in the body below.
        booths.setSelection(1);
        settle();
        type(home, R.id.booth_incharge_name, "Suresh");
        type(home, R.id.edit_mobile, "9833333333");
        type(home, R.id.booth_incharge_id_proof, "HR7654321");
        click(home, R.id.btnSignUp);
        assertEquals("candidate_id=7&assembly_id=41&zone=3&block=11&village=4101&booth=502&name=Suresh&mobile=9833333333"
                + "&voter_id=HR7654321&self_register=1", api.requests("/signup/booth/incharge").get(0).getBody().readUtf8());

        AlertDialog otp = (AlertDialog) ShadowDialog.getLatestDialog();
        home.setOtpValue("1357");
        otp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Token 1357 is the code entered above, while token_id 88 and id 61 come from the sign-up
        // answer.
        assertEquals("token=1357&token_id=88&type=booth_incharge&id=61",
                api.requests("/signup/booth/incharge/verify").get(0).getBody().readUtf8());
        assertEquals("OTP verified, request sent for approval", lastToast());
        // A confirmed OTP clears the form.
        assertEquals("", text(home, R.id.booth_incharge_name));
    }

    @Test
    public void signUpWithoutBoothIsRefusedAndServerRefusalIsShown() {
        HomeActivity home = openSignUp();
        type(home, R.id.booth_incharge_name, "Suresh");
        type(home, R.id.edit_mobile, "9833333333");
        // With no levels answer registered, no booth is chosen and sign-up is refused with a local
        // message.
        click(home, R.id.btnSignUp);
        assertEquals("Please choose booth before registration", lastToast());

        api.answer("/emsapi/get/candidate/lower/levels/v2/7", LEVELS);
        api.answer("POST /signup/booth/incharge", 422, "{\"error\":\"exists\",\"error_msg\":\"Mobile already registered\"}");
        // Reopening sign-up loads the levels that are now answered, and a 422 with an error_msg
        // surfaces that text as the toast.
        openDrawerItem(home, "Login");
        click(home, R.id.no_account);
        type(home, R.id.booth_incharge_name, "Suresh");
        type(home, R.id.edit_mobile, "9833333333");
        click(home, R.id.btnSignUp);
        assertEquals("Mobile already registered", lastToast());
    }
}
