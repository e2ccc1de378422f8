/*
 * Runs the employee sign-in screen, where a mobile number is checked against a pattern and sent
 * either with a password or as an OTP-login request through the software client. If the server
 * answers that an OTP is required, a dialog with a 60-second countdown collects the code and posts
 * it for two-way verification. Only a "surveyHandler" role is accepted; its data is saved to
 * SessionStorage and the listener is told to show "EmployeeHomeFragment". A forget-password path
 * posts the mobile number, reuses the same OTP dialog and verifies the code. The fields
 * type_action, emsLoginResponse and writeMeResponse decide which server response the dialog,
 * resend and verify steps read, so each must be stored before showOtpMessageBox runs.
 */
package com.telnorel.haryana.candidate.ui_pack.employee;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserProfileResponse;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMePostResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.emslogin.EmsLoginResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.emslogin.LoginUserData;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.network.UserRoleData;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.HashMap;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Navigation and token-expiry signals go through the inherited mListener and mListListener; this
 * class only decides when to send "EmployeeHomeFragment" or "token_expired".
 */
public class EmployeeLoginFragment extends AgentRoleBase {

    /**
     * One cached instance is shared by every getInstance caller, so state such as isLoginWithOtp,
     * loginType and the stored server responses carries over each time the fragment is shown
     * again.
     */
    private static EmployeeLoginFragment fragment = null;

    public EmployeeLoginFragment() {
    }

    /**
     * The first call creates the fragment and every later call returns that same object.
     */
    public static EmployeeLoginFragment getInstance() {
        if (fragment == null) {
            fragment = new EmployeeLoginFragment();
        }

        return fragment;
    }

    /**
     * The argument is ignored and false is always passed up, so this screen never asks the base
     * class for a toolbar.
     */
    @Override
    public void setToolBarRequired(boolean isRequired) {
        super.setToolBarRequired(false);
    }

    @Override
    public String getTitle() {
        // The title comes from the shared CandidateConfig.sLoginName value rather than from a
        // resource.
        return CandidateConfig.sLoginName;
    }


    /**
     * Only records[0] is used, so callers must pass at least one value. A null, empty or all-blank
     * value becomes "N/A"; otherwise the trimmed text is put into the resource's format argument,
     * e.g. "  Ram " gives "Ram".
     */
    String getFormattedString(int resId, String... records) {

        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + records[0]);

        String value = "N/A";

        if (records[0] != null && !records[0].isEmpty()) {
            value = records[0].trim();
        }

        // Catches input that was only whitespace, which is non-empty before the trim above but
        // empty after it.
        if (value.length() <= 0) {
            value = "N/A";
        }

        // Needs an attached activity, because getActivity() is dereferenced directly.
        String formatvalue = getActivity().getResources().getString(resId, value);

        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;
    }


    /**
     * Remember-me choice; its checked state is written with the credentials by setLastLoginUsere
     * after a recognised login.
     */
    @BindView(R.id.checkBox)
    CheckBox is_RememeberMe_CB;


    /**
     * Restores the form from SessionStorage. When remember-me is on, the last username and
     * password are read under the keys "uname" and "pwd" and put back into the fields. loginType
     * is then replaced with the stored last login type.
     */
    private void setSelectedType() {
        boolean isRememeberMe = SessionStorage.getInstance().isRememeberMeEnabled();
        if (isRememeberMe) {
            HashMap<String, String> userDetails = SessionStorage.getInstance().getLastLoginUsere();
            String lastuname = userDetails.get("uname");
            String lastPwd = userDetails.get("pwd");
            setLastSavedDetails(lastuname, lastPwd);
        }

        // Set in both cases, so the checkbox is cleared when the stored flag is off, even if the
        // user ticked it earlier.
        is_RememeberMe_CB.setChecked(isRememeberMe);
        loginType = SessionStorage.getInstance().getLastLoginType();

    }

    @BindView(R.id.editName)
    TextInputEditText userName;

    @BindView(R.id.editPasswordLayout)
    TextInputLayout userPassTextInputLayout;

    @BindView(R.id.editPassword)
    TextInputEditText userPass;


    /**
     * -1 means no recognised role and 8 means "surveyHandler", as mapped by setCurrentRoleType;
     * setSelectedType also loads it from storage.
     */
    int loginType = -1;


    /**
     * Hidden on every resume and shown by displayError and by the HTTP error branches of the login
     * and two-way verify callbacks.
     */
    @BindView(R.id.error_message)
    TextView error_messageTV;
    private Context mContext;

    /**
     * Used only by proceedSwLoginCandidate and its callbacks; the other request methods create
     * their own local dialogs.
     */
    ProgressDialog progressDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.employee_fragment_login, container, false);
        // Binding has to happen here, before onResume, because onResume and the click handlers
        // read the @BindView fields.
        ButterKnife.bind(this, rootView);
        mContext = rootView.getContext();
        // A new validator is made for each view; its rules are only added when the login button is
        // pressed.
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        return rootView;
    }

    /**
     * Fills the two input fields; called from setSelectedType with the remembered values.
     */
    void setLastSavedDetails(String uname, String pwd) {
        userName.setText(uname);
        userPass.setText(pwd);
    }


    /**
     * RetroFitClientAccessor.releaseExistingTokenInstaces is called before navigating to
     * "EmployeeHomeFragment". When mListener is null, the release still happens but navigation is
     * skipped.
     */
    @Override
    public void onButtonPressed(String item) {

        RetroFitClientAccessor.releaseExistingTokenInstaces();

        if (null != mListener) {
            mListener.onFragmentInteraction("EmployeeHomeFragment");
        }
    }

    /**
     * The version dialog appears only for a logged-in session. Returning true consumes the long
     * press in both cases.
     */
    @OnLongClick(R.id.container_login)
    public boolean showAppVersion() {
        if (SessionStorage.getInstance().isLoggedIn())
            showAppVersionDialog(mContext.getString(R.string.app_version), "0.0.6");

        return true;
    }

    /**
     * A warning-style dialog with one "Ok" button that only dismisses it; there is no cancel
     * button.
     */
    private void showAppVersionDialog(String title, String message) {

        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(title)
                .setContentText(message)
                .showCancelButton(false)
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();

    }

    @BindView(R.id.loginwithotp)
    TextView loginwithotpTV;

    /**
     * Each tap flips between password login and OTP login and redraws the form for the new mode.
     */
    @OnClick(R.id.loginwithotp)
    public void loginwithOtp() {

        isLoginWithOtp = !isLoginWithOtp;


        changeDisplayView(isLoginWithOtp);

    }


    /**
     * In OTP mode the remember-me box, the password field and its layout are removed from the
     * layout (GONE). The link text switches so that it always offers the other mode.
     */
    private void changeDisplayView(boolean isOTPLogin) {
        is_RememeberMe_CB.setVisibility(isOTPLogin ? View.GONE : View.VISIBLE);
        userPass.setVisibility(isOTPLogin ? View.GONE :View.VISIBLE);
        userPassTextInputLayout.setVisibility(isOTPLogin ? View.GONE : View.VISIBLE);

        loginwithotpTV.setText(isOTPLogin ? R.string.login_with_pwd : R.string.login_with_otp);

    }

    @OnClick(R.id.login_btn)
    public void proceedLogin() {

        // The mobile field needs one digit from 6 to 9 followed by nine more digits at the end of
        // the input, so a ten-digit value starting with 5 fails.
        awesomeValidation.addValidation(getActivity(),
                R.id.editName, "[6789]{1}\\d{9}$",
                R.string.mobileerror);

        // The password must contain at least one non-whitespace character, so a value of only
        // spaces fails.
        awesomeValidation.addValidation(getActivity(),
                R.id.editPassword, "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.invalid_password);

        // A second rule on the same field requires at least five characters: "abcd" fails and
        // "abcde" passes.
        awesomeValidation.addValidation(getActivity(),
                R.id.editPassword, ".{5,}", R.string.invalid_password);


        // When any rule fails, a toast is shown and the method returns, so no request is sent.
        if (awesomeValidation != null && !awesomeValidation.validate()) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Validation unsuccessful, please check  form input ", Toast.LENGTH_LONG).show();
            }

            return;
        }
        proceedSwLoginCandidate();
    }


    @Override
    public void onResume() {
        // The toolbar flag is forced to false before the base resume runs.
        super.setToolBarRequired(false);
        super.onResume();
        // Clears any error left from an earlier attempt, because the cached instance keeps its
        // views' state.
        error_messageTV.setText("");
        error_messageTV.setVisibility(View.GONE);

        userName.clearFocus();
        userPass.clearFocus();


        // Runs on every resume, so remembered credentials are refilled each time the screen comes
        // back.
        setSelectedType();

        //check if employee is already logged in
        if (SessionStorage.getInstance().isLoggedIn()) {
            mListener.onFragmentInteraction("EmployeeHomeFragment");
        }

        // Re-applies the visibility for the current mode, since isLoginWithOtp survives on the
        // reused instance.
        changeDisplayView(isLoginWithOtp);

    }

    /**
     * Maps the server role to loginType and also stores it in the field: "surveyHandler" gives 8
     * and anything else gives -1. A null role makes the string switch throw NullPointerException.
     */
    int setCurrentRoleType(String currentRole) {
        switch (currentRole) {

            case "surveyHandler":
                loginType = 8;
                break;

            default:
                loginType = -1;
        }
        return loginType;
    }

    Call<WriteMePostResponse> call = null;

    /**
     * Holds the number used by resendOtp. It is set from the username on login and from the dialog
     * input on forget-password.
     */
    String mMobileNumber = null;


    /**
     * The OTP dialog and its input field stay in fields so that setOtpValue and onDestroyView can
     * reach them after showOtpMessageBox returns.
     */
    AlertDialog mOtpAlertDialog = null;
    EditText editTextConfirmOtp = null;
    /**
     * Holds the forget-password verify request, which onPause checks before it cancels.
     */
    Call<VerifyResponse> verifyCall = null;

    /**
     * Kept only when the server asks for an OTP; its token_id and id are sent by
     * updateAuth2Validation and resendOtp.
     */
    EmsLoginResponse emsLoginResponse = null;

    /**
     * Captured when the form is submitted so that they can still be saved after the asynchronous
     * OTP verification finishes.
     */
    String usname = null;
    String userPwd = null;

    /**
     * Data from the latest successful login or verify response; saveLoginInfo reads it.
     */
    LoginUserData loginUserData = null;


    /**
     * Sends the login request and handles both outcomes. Either the server finishes the login at
     * once, or it asks for an OTP and the flow continues in showOtpMessageBox and then
     * updateAuth2Validation.
     */
    public void proceedSwLoginCandidate() {

        if (Constants.isDebug)
            Log.d(TAG, "proceedSwLoginCandidate: ");

        // Stored in the field so that both callbacks below can dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating Candidate Credential...");
        progressDialog.show();

        usname = userName.getText().toString();
        // The typed username is also kept as the mobile number for a later OTP resend.
        mMobileNumber = usname;
        userPwd = userPass.getText().toString();

        RetroAgentInterface apiService = RetroFitClientAccessor.getSoftwareClient();

        Call<EmsLoginResponse> call = null;
        // Password mode sends the typed password. OTP mode sends the literal "login_with_otp" in
        // both remaining parameters instead of a password.
        if (!isLoginWithOtp)
            call = apiService.validateEmsLogin(usname, userPwd);
        else
            call = apiService.validateEmsLoginOtp(usname, "login_with_otp", "login_with_otp");

        // The request runs asynchronously, so everything below runs in callbacks after this method
        // has returned.
        call.enqueue(new Callback<EmsLoginResponse>() {
            @Override
            public void onResponse(Call<EmsLoginResponse> call, Response<EmsLoginResponse> response) {

                if (progressDialog != null)
                    progressDialog.dismiss();

                if (response.isSuccessful()) {


                    // When an OTP is needed, the response is kept for its token_id and id, and the
                    // dialog is opened in two-way mode. Saving and navigation then wait for
                    // updateAuth2Validation.
                    if (response.body().isOtpRequired()) {
                        emsLoginResponse = response.body();
                        type_action = TYPE_TWO_WAY_AUTH;
                        showOtpMessageBox();
                    } else {
                        loginUserData = response.body().getData();
                        // An unrecognised role stops here with an error, and nothing is written to
                        // SessionStorage.
                        loginType = setCurrentRoleType(loginUserData.getRole());
                        if (loginType == -1) {
                            displayError("This credential not matching with any assign role");
                            return;
                        }

                        // Records the login type and the credentials together with the remember-me
                        // state. setSelectedType reads these back on the next resume.
                        if (loginType == 8) {
                            SessionStorage.getInstance().setLastLoginType(loginType);
                            SessionStorage.getInstance().setLastLoginUsere(usname, userPwd, is_RememeberMe_CB.isChecked());
                        }
                        if (response.body() != null)
                            saveLoginInfo();
                    }

                } else {
                    // The error body is parsed as ErrorResponse JSON. Any exception during parsing
                    // or display is caught and ignored, so the user may see nothing beyond the
                    // dismissed progress dialog.
                    try {

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());

                        ErrorResponse errorResponse =
                                new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }

                        if (errorResponse != null) {
                            // A token_expired error is forwarded through mListListener so that
                            // session expiry is handled outside this screen.
                            if ("token_expired".equals(errorResponse.getError()) || "token_expired".equals(errorResponse.getError())) {
                                mListListener.sendMessage("token_expired");
                            }
                        }
                        error_messageTV.setText(errorResponse.getErrorMsg());
                        error_messageTV.setVisibility(View.VISIBLE);

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.getErrorMsg());
                    } catch (Exception e) {

                    }
                }
            }

            // Called when no HTTP response arrives; only a generic toast is shown and the error
            // label stays hidden.
            @Override
            public void onFailure(Call<EmsLoginResponse> call, Throwable t) {


                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());

                if (progressDialog != null)
                    progressDialog.dismiss();

                try {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Not Able to connect with server", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Tells the shared OTP dialog which flow it serves: the forget-password flow or the login
     * second factor.
     */
    private static final int TYPE_FORGET_PWD = 1;
    private static final int TYPE_TWO_WAY_AUTH = 2;
    /**
     * Starts in two-way mode; each flow sets it again before it opens the dialog.
     */
    int type_action = TYPE_TWO_WAY_AUTH;

    AwesomeValidation awesomeValidation;

    /**
     * Countdown, timer and resend views belong to the dialog currently shown. MyCountDownTimer and
     * setOtpValue update them through these fields.
     */
    MyCountDownTimer mOtpCountDownTimer = null;
    TextView timer = null;
    TextView resend = null;
    /**
     * Set true when the dialog opens, on resend and on confirm, and false when the dialog is
     * cancelled.
     */
    boolean isOtpWaiting = false;


    /**
     * Posts the entered OTP with the token_id and id from emsLoginResponse, so it needs the
     * OTP-required branch of proceedSwLoginCandidate to have run first. A success goes through the
     * same role check as a direct login. The type and credentials are then saved for any
     * recognised role before saveLoginInfo runs.
     */
    private void updateAuth2Validation(String otp) {


        // This local dialog hides the progressDialog field, so the login dialog field is left
        // untouched.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();

        RetroAgentInterface apiService =
                RetroFitClientAccessor.getSoftwareClient();

        apiService.post2WayAuthVerify(otp, emsLoginResponse.getToken_id(), emsLoginResponse.getId()).enqueue(new Callback<EmsLoginResponse>() {
            @Override
            public void onResponse(Call<EmsLoginResponse> call, Response<EmsLoginResponse> response) {

                if (progressDialog != null)
                    progressDialog.dismiss();

                if (response.isSuccessful()) {
                    loginUserData = response.body().getData();
                    loginType = setCurrentRoleType(loginUserData.getRole());
                    if (loginType == -1) {
                        displayError("This credential not matching with any assign role");
                        return;
                    }
                    SessionStorage.getInstance().setLastLoginType(loginType);
                    SessionStorage.getInstance().setLastLoginUsere(usname, userPwd, is_RememeberMe_CB.isChecked());
                    if (response.body() != null)
                        saveLoginInfo();
                } else {

                    try {

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());

                        ErrorResponse errorResponse =
                                new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // The label is updated after the toast; a parse failure skips both because
                        // of the surrounding catch.
                        error_messageTV.setText(errorResponse.getErrorMsg());
                        error_messageTV.setVisibility(View.VISIBLE);

                        if (errorResponse != null) {
                            if ("token_expired".equals(errorResponse.getError()) || "token_expired".equals(errorResponse.getError())) {
                                mListListener.sendMessage("token_expired");
                            }
                        }

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.getErrorMsg());
                    } catch (Exception e) {

                    }
                }
            }

            // Shows the exception message. The string concatenation turns a null message into the
            // text "null" instead of failing.
            @Override
            public void onFailure(Call<EmsLoginResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());

                if (progressDialog != null)
                    progressDialog.dismiss();

                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }




    /**
     * Puts the role onto the user object and saves the session with the role in three of its
     * string slots, the token, and -1 for the two numeric values. A UserRoleData with role, auth
     * id, token and user is then stored under "EmsSoftwareRole", and the listener is told to open
     * the home screen. It requires loginUserData to be set.
     */
    private void saveLoginInfo() {
        User user = loginUserData.getUser();
        user.setRole(loginUserData.getRole());

        SessionStorage.getInstance().saveUserDetails(loginUserData.getRole(), loginUserData.getRole(), loginUserData.getToken(), loginUserData.getRole(), -1, -1);


        UserRoleData obj = new UserRoleData();
        obj.setRole(loginUserData.getRole());
        obj.setAuthId(loginUserData.getAuthId());
        obj.setToken(loginUserData.getToken());
        obj.setUser(user);

        SessionStorage.getInstance().storeObject("EmsSoftwareRole", obj);


        mListener.onFragmentInteraction("EmployeeHomeFragment");
    }

    /**
     * Shows the same text both as a long toast and in the inline error label, so the message stays
     * visible after the toast fades.
     */
    private void displayError(String error_str) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error_str, Toast.LENGTH_LONG).show();
        }

        error_messageTV.setText(error_str);
        error_messageTV.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPause() {

        if (call != null && !call.isCanceled() && !call.isExecuted())
            call.cancel();

        if (verifyCall != null && !verifyCall.isCanceled() && !verifyCall.isExecuted())
            verifyCall.cancel();

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The OTP dialog is closed together with the view unless the activity is already
        // finishing; its dismiss listener then stops the countdown.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mOtpAlertDialog != null)
                mOtpAlertDialog.dismiss();
        }
        System.gc();
        super.onDestroyView();
    }

    /**
     * Posts CandidateConfig.mUserLoginSwCandidateId and the mobile number. A reply with a body is
     * stored in writeMeResponse and opens the OTP dialog in forget-password mode. Error replies
     * show a toast and forward token expiry.
     */
    public void forgetPassword(String mobileNum) {

        if (Constants.isDebug)
            Log.d(TAG, "postData: ");

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting information to Candidate's Portal");
        progressDialog.show();

        RetroAgentInterface apiService =
                RetroFitClientAccessor.getSoftwareClient();

        Call<WriteMePostResponse> call = apiService.forgetPasswordRequest(CandidateConfig.mUserLoginSwCandidateId, mobileNum);
        call.enqueue(new Callback<WriteMePostResponse>() {
            @Override
            public void onResponse(Call<WriteMePostResponse> call, Response<WriteMePostResponse> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();


                if (response.isSuccessful()) {
                    // Stored before the null check; updateOtp, resendOtp and the confirm button
                    // all read this field later.
                    writeMeResponse = response.body();
                    if (response.body() != null) {
                        String res = response.body().toString();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);

                        type_action = TYPE_FORGET_PWD;

                        showOtpMessageBox();
                    }

                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {

                    try {
                        ErrorResponse errorResponse =
                                new Gson().fromJson
                                        (response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }

                        if (errorResponse != null) {
                            if ("token_expired".equals(errorResponse.getError()) || "token_expired".equals(errorResponse.getError())) {
                                mListListener.sendMessage("token_expired");
                            }
                        }

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + e.getLocalizedMessage());
                        }

                    }
                }
            }

            // A connection failure only closes the progress dialog, so no message reaches the
            // user.
            @Override
            public void onFailure(Call<WriteMePostResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

            }
        });
    }


    /**
     * Inner class that drives the OTP countdown through the fragment's timer and resend fields.
     * isFinished lets the callers skip cancel() once the countdown has run out.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public boolean isFinished;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the remainder, e.g. 59980 ms left gives 59 seconds.
            int seconds = (int) (millisUntilFinished / 1000);
            if (seconds == 0) {
                // resend is assigned together with timer in showOtpMessageBox, so checking timer
                // is enough for both.
                if (timer != null) {
                    timer.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }

                isFinished = true;
            } else {
                if (timer != null) {
                    timer.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    // Single digits are padded, so 7 seconds shows "00:07" and 42 shows "00:42".
                    timer.setText(new StringBuilder().append("00:").append(seconds > 9 ? seconds : "0" + seconds).toString());
                }
            }
        }

        @Override
        public void onFinish() {

            // Swaps the countdown for the resend link so that the user can ask for a new code.
            isFinished = true;

            if (timer != null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
            }
        }
    }


    public static final String TAG = "EmployeeLoginFragment";

    /**
     * Response from the forget-password request. Its token is compared with the typed OTP, and its
     * token, token id and id are sent by updateOtp.
     */
    WriteMePostResponse writeMeResponse;

    /**
     * Requests the profile through the token client. A non-null body goes both into AppProvider
     * and into SessionStorage under "EmsSwProfieData". Failures are only logged in debug builds.
     */
    public void fetchProfile() {

        RetroAgentInterface apiService = RetroFitClientAccessor.getSWTokenClient();
        Call<UserProfileResponse> call = apiService.getUserProfileInfo();
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        UserData profileitem = response.body().getData();
                        AppProvider.getInstance().setSoftwareUserProfile(profileitem);
                        SessionStorage.getInstance().storeObject("EmsSwProfieData", profileitem);
                    }


                } else {
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
            }
        });

    }

    /**
     * Collects the registered mobile number in a dialog that cannot be cancelled. Submit trims the
     * input, stores it in mMobileNumber for later resends, and passes it to the overload that
     * sends the request.
     */
    @OnClick(R.id.forget_btn)
    void forgetPassword() {


        // inflate the view from custom_dialog_forget_view.xml
        View customMessageBoxView = LayoutInflater.from(getActivity()).inflate(
                R.layout.custom_dialog_forget_view, null);

        // Build the message box screen using an AlertDilog Builder object
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());

        // Set the inflated view as the dialog content
        adb.setView(customMessageBoxView);

        final EditText userInputDialogEditText = (EditText)
                customMessageBoxView.findViewById(R.id.registerNumberEt);

        final TextView titleView = customMessageBoxView.findViewById(R.id.titleTextView);
        final TextView messageView = customMessageBoxView.findViewById(R.id.msgTextView);
        titleView.setText("Forget Password");

        messageView.setText("Enter Registered mobile number \nto receive OTP for password reset");
        // Set the positive (yes) button
        adb.setCancelable(false)
                .setPositiveButton("Submit",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {

                                mMobileNumber = userInputDialogEditText.getText().toString().trim();
                                forgetPassword(mMobileNumber);


                            }
                        })

                // Set the Negative (no,cancel) button
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                // dialogbox will be closed
                                dialog.cancel();
                            }
                        });

        // Create the AlertDialog object and show it

        adb.create().show();

    }


    /**
     * Called only after the typed OTP has matched writeMeResponse's token. It posts the token, the
     * token id, the literal "forget_password" and the id, and on success shows the server's data
     * string as a toast.
     */
    private void updateOtp() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        RetroAgentInterface apiService = RetroFitClientAccessor.getSoftwareClient();
        // Kept in verifyCall so that onPause can see this request.
        verifyCall = apiService.postForgetVerify(writeMeResponse.getToken(),
                writeMeResponse.getTokenId(),
                "forget_password",
                writeMeResponse.getId());


        verifyCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().getData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);

                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    try {
                        ErrorResponse errorResponse =
                                new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (errorResponse != null) {
                            if ("token_expired".equals(errorResponse.getError()) || "token_expired".equals(errorResponse.getError())) {
                                mListListener.sendMessage("token_expired");
                            }
                        }

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());

                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {

                if (Constants.isDebug)
                    Log.d(TAG, "onResponse: " + t.toString());

                // A failure only closes the progress dialog without telling the user.
                progressDialog.dismiss();

            }

        });

    }


    /**
     * Fills a supplied OTP into the open dialog's field, stops the countdown and hides both the
     * timer and the resend link. The user still has to press confirm. Nothing happens here if no
     * dialog has been built yet.
     */
    @Override
    public void setOtpValue(String otp) {
        super.setOtpValue(otp);


        if (editTextConfirmOtp != null) {


            editTextConfirmOtp.setText(otp);


            // The countdown is skipped if it has already finished.
            if (mOtpCountDownTimer != null && !mOtpCountDownTimer.isFinished)
                mOtpCountDownTimer.cancel();


            if (timer != null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Builds and shows the OTP dialog, stores its views in fields, starts a 60-second countdown
     * and wires the resend, confirm and cancel actions. type_action and the matching response must
     * be set before this is called, because confirm and resend read them.
     */
    private void showOtpMessageBox() {


        // inflate the view from dialog_confirm_otp_resend.xml
        View customVerifyMessageBox = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_confirm_otp_resend, null);

        isOtpWaiting = true;


        final AppCompatButton buttonConfirm = customVerifyMessageBox.findViewById(R.id.buttonConfirm);
        final ImageButton buttonCancel = customVerifyMessageBox.findViewById(R.id.buttonCancel);

        editTextConfirmOtp = (EditText) customVerifyMessageBox.findViewById(R.id.editTextOtp);
        final TextView wrongOTP = (TextView) customVerifyMessageBox.findViewById(R.id.wrongOTP);

        timer = (TextView) customVerifyMessageBox.findViewById(R.id.timeout);
        resend = (TextView) customVerifyMessageBox.findViewById(R.id.resend);


        // Sixty seconds in one-second steps, so the timer shows "00:59" down to "00:01" before the
        // resend link replaces it.
        mOtpCountDownTimer =
                new MyCountDownTimer(60000L, 1000);

        // Build the message box screen using an AlertDilog Builder object
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());

        // Set the inflated view as the dialog content
        adb.setView(customVerifyMessageBox);

        mOtpAlertDialog = adb.create();
        // Touches outside the dialog do not close it, so the countdown is not lost by accident.
        mOtpAlertDialog.setCanceledOnTouchOutside(false);
        mOtpAlertDialog.show();


        // The timer starts visible and resend hidden; MyCountDownTimer switches them when it
        // reaches zero.
        timer.setVisibility(View.VISIBLE);

        mOtpCountDownTimer.start();
        resend.setVisibility(View.GONE);


        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh timer replaces the old one. Resend is visible only after the previous
                // countdown has finished, so the old timer is no longer running.
                mOtpCountDownTimer =
                        new MyCountDownTimer(60000L, 1000);

                mOtpCountDownTimer.start();

                resendOtp();
                isOtpWaiting = true;

            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resend.setVisibility(View.GONE);

                String otp = editTextConfirmOtp.getText().toString().trim();
                // In forget-password mode the typed code is checked here against writeMeResponse's
                // token; only a match calls updateOtp and closes the dialog. A mismatch shows
                // wrongOTP and leaves the dialog open for another try.
                if (type_action == TYPE_FORGET_PWD) {
                    isOtpWaiting = true;
                    // The empty-string concatenation turns the token into text, so a numeric token
                    // compares correctly and a null token becomes "null". The comparison ignores
                    // case.
                    if (otp.equalsIgnoreCase("" + writeMeResponse.getToken())) {
                        updateOtp();
                        mOtpAlertDialog.dismiss();
                        if (!mOtpCountDownTimer.isFinished)
                            mOtpCountDownTimer.cancel();

                    } else {
                        wrongOTP.setVisibility(View.VISIBLE);
                    }
                } else {
                    // In two-way mode there is no local check: the code goes straight to the
                    // server and the dialog closes.
                    isOtpWaiting = true;
                    updateAuth2Validation(otp);
                    mOtpAlertDialog.dismiss();
                    if (!mOtpCountDownTimer.isFinished)
                        mOtpCountDownTimer.cancel();
                }

            }
        });


        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the waiting flag marks that the user left the OTP step.
                isOtpWaiting = false;
                mOtpAlertDialog.dismiss();
                if (!mOtpCountDownTimer.isFinished)
                    mOtpCountDownTimer.cancel();
            }
        });

        // Stops the countdown on any dismissal, including the one from onDestroyView, so it does
        // not keep updating a closed dialog.
        mOtpAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOtpCountDownTimer != null && !mOtpCountDownTimer.isFinished)
                    mOtpCountDownTimer.cancel();
            }
        });

    }


    /**
     * Asks the server for a new OTP for mMobileNumber, using the token client. Unlike the other
     * handlers, this one checks getErrorMsg for "token_expired" or "token_invalid" before
     * forwarding expiry.
     */
    private void resendOtp() {

        RetroAgentInterface apiService =
                RetroFitClientAccessor.getSWTokenClient();

        // The token id depends on the mode: two-way mode uses emsLoginResponse.getToken_id(), and
        // forget-password mode uses writeMeResponse.getTokenId(). Whichever response belongs to
        // the current mode must be non-null.
        Call<UpdateResponse> call = apiService.requestOpenResendOtp(mMobileNumber, type_action == TYPE_TWO_WAY_AUTH ? emsLoginResponse.getToken_id() : writeMeResponse.getTokenId());
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String res = response.body().getMessage();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);

                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    try {
                        ErrorResponse errorResponse =
                                new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (errorResponse != null) {
                            if ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg())) {
                                mListListener.sendMessage("token_expired");
                            }
                        }

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());

                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "onResponse: " + e.getLocalizedMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A connection failure is only logged in debug builds, with no message to the
                // user.
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse: " + t.toString());
            }

        });
    }

    /**
     * Flipped by the OTP link; it persists across resumes because the fragment instance is reused.
     */
    private boolean isLoginWithOtp = false;


    /**
     * Gives the base class this class's log tag.
     */
    @Override
    public String getBaseTag() {
        return TAG;
    }
}
