package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.telnorel.haryana.candidate.candidate_records.JoinAppMainFragment;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.ui_pack.features.user.RegisterFragment;
import com.telnorel.haryana.candidate.utils.fcmnotifications.CandidateMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import telnorel.inc.mofar.R;

/** J20 (self sign-up as booth agent, with OTP) and J21 (the dummy app's join screen). */
public class Public2SignUpJobsTest extends Public2TestCase {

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
        assertEquals("token=1357&token_id=88&type=booth_incharge&id=61",
                api.requests("/signup/booth/incharge/verify").get(0).getBody().readUtf8());
        assertEquals("OTP verified, request sent for approval", lastToast());
        assertEquals("", text(home, R.id.booth_incharge_name));
    }

    @Test
    public void signUpWithoutBoothIsRefusedAndServerRefusalIsShown() {
        HomeActivity home = openSignUp();
        type(home, R.id.booth_incharge_name, "Suresh");
        type(home, R.id.edit_mobile, "9833333333");
        click(home, R.id.btnSignUp);
        assertEquals("Please choose booth before registration", lastToast());

        api.answer("/emsapi/get/candidate/lower/levels/v2/7", LEVELS);
        api.answer("POST /signup/booth/incharge", 422, "{\"error\":\"exists\",\"error_msg\":\"Mobile already registered\"}");
        openDrawerItem(home, "Login");
        click(home, R.id.no_account);
        type(home, R.id.booth_incharge_name, "Suresh");
        type(home, R.id.edit_mobile, "9833333333");
        click(home, R.id.btnSignUp);
        assertEquals("Mobile already registered", lastToast());
    }

    @Test
    public void dummyAppUserJoinsWithPickedAssemblyThenIsSentToTheNextApp() {
        // FCM hands the app's push service the device's token.
        Robolectric.setupService(CandidateMessagingService.class).onNewToken("fcm-token-1");
        api.answer("/api/assembly", "{\"assembly\":[{\"id\":41,\"assembly\":\"North Valley\"}]}");
        api.answer("POST /register/fcm", "{\"data\":\"Registered\"}");
        HomeActivity home = home();
        home.showFragment(JoinAppMainFragment.getInstance());
        settle();
        type(home, R.id.name, "Geeta Rani");
        type(home, R.id.phone, "9844444444");
        AutoCompleteTextView assembly = home.findViewById(R.id.assembly_name);
        assembly.setText("North Valley");
        click(home, R.id.join);
        assertEquals("Please choose assembly from list after type 3 char of assembly name", lastToast());

        pick(assembly, "Nor");
        click(home, R.id.join);
        assertEquals("reg_id=fcm-token-1&nextmla_user_id=12&candidate_id=7&name=Geeta%20Rani&mobile=9844444444"
                + "&assembly_id=41&assembly_name=North%20Valley", api.requests("/register/fcm").get(0).getBody().readUtf8());
        assertEquals(View.GONE, home.findViewById(R.id.input_form).getVisibility());

        click(home, R.id.task_finish);
        assertEquals("market://details?id=com.rajneetilive",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
