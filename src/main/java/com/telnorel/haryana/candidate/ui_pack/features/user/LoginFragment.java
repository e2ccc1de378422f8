/*
 * Runs the sign-in screen for the software's role-based users, along with its OTP and
 * forgot-password dialogs. A sign-in click validates the form and posts the credentials. The reply
 * either asks for a second-factor OTP or carries the user data directly. Both paths end in
 * saveLoginInfo, which stores the session objects and routes by role through onButtonPressed. The
 * forgot-password path posts a mobile number, checks the OTP against the token in the reply, then
 * verifies it. Fields such as type_action, emsLoginResponse, writeMeResponse, mMobileNumber and
 * the dialog's timer views carry state between these asynchronous steps, so each step relies on
 * the one before it having filled them.
 */
package com.telnorel.haryana.candidate.ui_pack.features.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.candidate_records.agent.role.FullScreenDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserProfileResponse;
import com.telnorel.haryana.candidate.candidate_records.models.CandidateAssemblyInfo;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMePostResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.emslogin.EmsLoginResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.emslogin.LoginUserData;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.footer_advt.FooterAdvtData;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.footer_advt.FooterAdvtResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.network.UserRoleData;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.BaseActivity;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.HashMap;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends AppBaseFragment {

    public static final String TAG = "LoginFragment";
    /**
     * Values for type_action, which tell the shared OTP dialog and resendOtp whether they serve
     * password recovery or the login second factor.
     */
    private static final int TYPE_FORGET_PWD = 1;
    private static final int TYPE_TWO_WAY_AUTH = 2;
    /**
     * Cached instance handed out by getInstance, so every caller of that method shares one
     * fragment for the life of the process.
     */
    private static LoginFragment fragment = null;
    WriteMePostResponse writeMeResponse;
    /**
     * Role code produced by setCurrentRoleType; -1 means no recognised role, and saveLoginInfo
     * switches on this value to pick the next screen.
     */
    int loginType = -1;
    @BindView(R.id.btnForgetPassword)
    public TextView btnForgetPassword;
    @BindView(R.id.btnSignIn)
    AppCompatButton btnSignIn;
    @BindView(R.id.no_account)
    AppCompatTextView no_account;
    @BindView(R.id.skip)
    AppCompatTextView skip_login;
    @BindView(R.id.editName)
    public EditText userName;
    @BindView(R.id.editPassword)
    public EditText userPass;
    ProgressDialog progressDialog = null;
    Call<WriteMePostResponse> call = null;
    @BindView(R.id.applink_layout)
    RelativeLayout candidate_banner;
    @BindView(R.id.success_logged_in_message)
    TextView success_logged_in_message;
    String mMobileNumber = null;
    AlertDialog mOtpAlertDialog = null;
    /**
     * Points at the OTP field of the most recently built OTP dialog; it stays null until
     * showOtpMessageBox has run, which is how setOtpValue knows whether a dialog exists.
     */
    EditText  editTextConfirmOtp = null;
    Call<VerifyResponse> verifyCall = null;
    private Context mContext;
    private FooterAdvtData mFooterData;
    private OnFragmentInteractionListener mListener;
    /**
     * Kept from the first login reply when an OTP is required; its token id and id are later sent
     * with the OTP and used when resending.
     */
    EmsLoginResponse emsLoginResponse = null;
    private AwesomeValidation awesomeValidation;
    @BindView(R.id.error_message)
    public TextView error_messageTV;
    @BindView(R.id.checkBox)
    public CheckBox is_RememeberMe_CB;
    String usname = null;
    String userPwd = null;
    LoginUserData loginUserData = null;
    @BindView(R.id.linearLayout)
    LinearLayout loginViewLinearLayout;
    /**
     * Starts as TYPE_TWO_WAY_AUTH and is overwritten just before each OTP dialog opens, so the
     * confirm and resend handlers follow whichever flow opened the dialog last.
     */
    int type_action = TYPE_TWO_WAY_AUTH;
    /**
     * Replaced each time a dialog opens or a resend is clicked; its isFinished flag lets handlers
     * skip cancelling a countdown that has already ended.
     */
    MyCountDownTimer mOtpCountDownTimer = null;
    TextView timer = null;
    TextView resend = null;
    boolean isOtpWaiting = false;
    @BindView(R.id.editPasswordLayout)
    TextInputLayout editPasswordLayout;

    // Required empty public constructor
    public LoginFragment() {
    }

    /**
     * Lazily creates the fragment on first call and returns that same object afterwards.
     */
    public static LoginFragment getInstance(){
        if(fragment ==null){
            fragment = new LoginFragment();
        }

        return fragment;
    }

    @Override
    public void setToolBarRequired(boolean toobarIsNeeded) {
        // Ignores the argument and always asks the base class to hide the toolbar on this screen.
        super.setToolBarRequired(false);
    }

    @Override
    public String getTitle() {
        return CandidateConfig.sLoginName;
    }

    /**
     * Formats string resource id with the first vararg only, so at least one argument is required.
     * A null, empty or blank value becomes "N/A" and any other value is trimmed, e.g. " 42 " fills
     * the placeholder as "42". Needs an attached activity for resources.
     */
    String getFormattedString(int id,String... ar){
        String argv = ar[0];
        if (argv == null || ar[0].isEmpty()) {
            argv = "N/A";
        } else {
            argv = ar[0].trim();
            if (argv.length() <= 0) {
                argv = "N/A";
            }
        }
        Context mContext = getActivity();
        return mContext.getResources().getString(id,argv);
    }

    /**
     * Restores the remember-me state from SessionStorage. When it is on, the saved "uname" and
     * "pwd" entries refill both fields. The last role code is also restored into loginType.
     */
    private void setSelectedType(){
        boolean isRememberMeChecked = SessionStorage.getInstance().isRememeberMeEnabled();
        if(isRememberMeChecked) {
            HashMap<String,String> lastPasswordUsed = SessionStorage.getInstance().getLastLoginUsere();
            setLastSavedDetails(lastPasswordUsed.get("uname"),lastPasswordUsed.get("pwd"));
        }
        is_RememeberMe_CB.setChecked(isRememberMeChecked);
        loginType = SessionStorage.getInstance().getLastLoginType();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the ButterKnife fields before anything else touches them. It also creates the
        // validator used on sign-in and installs the keyboard listener that hides the banner.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        hideAdvOnKeyBoardShow(view);
        return view;
    }


    void setLastSavedDetails(String user,String pwd){
        userName.setText(user);
        userPass.setText(pwd);
    }

    @Override
    public void onButtonPressed(String message ) {
       // Token client instances are released before every navigation message, so the next screen
       // builds clients with whatever token the session now holds.
       RetroFitClientAccessor.releaseExistingTokenInstaces();
        if (mListener != null)
            mListener.onFragmentInteraction(message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener because every navigation
        // leaves through mListener; any other host fails fast here.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach makes onButtonPressed a no-op once the fragment has left
        // its activity.
        mListener = null;
    }

    @OnClick(R.id.success_logged_in_message)
    public void success_logged_in_message() {
        // A logged-in user is sent on with "agent_incharge". Otherwise the hidden login form is
        // shown again and this message is hidden.
        if (SessionStorage.getInstance().isLoggedIn()) {
            onButtonPressed("agent_incharge");
        } else {
            if(loginViewLinearLayout!=null){
                loginViewLinearLayout.setVisibility(View.VISIBLE);
            }
            success_logged_in_message.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.user_profile_photo)
    public void user_profile_photo() {
        // Same branching as tapping the logged-in message: continue for a logged-in session, else
        // reveal the form.
        if (SessionStorage.getInstance().isLoggedIn()) {
            onButtonPressed("agent_incharge");
        } else {
            if(loginViewLinearLayout!=null){
                loginViewLinearLayout.setVisibility(View.VISIBLE);
            }
            success_logged_in_message.setVisibility(View.GONE);
        }
    }


    @OnLongClick(R.id.user_profile_photo)
    public boolean showAppVersion(){
            // The dialog text depends on whether a session is logged in. Returning true consumes
            // the long click so no normal click fires after it.
            if (SessionStorage.getInstance().isLoggedIn()) {
                showAppVersionDialog(mContext.getString(R.string.app_version),"0.0.6");
            } else {
                showAppVersionDialog("App: 0.0.6","https://api.example/");
            }
            return true;
    }

    private void  showAppVersionDialog(String title,String mnessage){
        // One-button dialog whose confirm just dismisses it; nothing else reacts to the result.
        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(mnessage)
                .showCancelButton(false)
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
        pDialog.show();
    }

    @OnClick(R.id.skip)
    public void skipLogin() {
        // Leaves through the same listener path as other navigation, using CandidateHome's tag as
        // the message.
        onButtonPressed(CandidateHome.TAG);
    }

    @OnClick(R.id.no_account)
    public void proceedRegistration() {
        onButtonPressed("Agent Sign UP");
    }

    @OnClick(R.id.btnSignIn)
    public void proceedLogin() {
        // The mobile pattern wants a first digit from 6 to 9 and then nine more digits at the end,
        // so "9876543210" passes and "5876543210" fails. Validations are added on each click
        // before validate runs.
        awesomeValidation.addValidation(getActivity(), R.id.editName, "[6789]{1}\\d{9}$", R.string.mobileerror);
        // The first password rule needs at least one non-whitespace character. The second needs
        // five or more characters, so "abc" fails with R.string.invalid_password while "abcde"
        // passes both.
        awesomeValidation.addValidation(getActivity(), R.id.editPassword, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.invalid_password);
        awesomeValidation.addValidation(getActivity(), R.id.editPassword, ".{5,}", R.string.invalid_password);

        if ((awesomeValidation != null && !awesomeValidation.validate())) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Validation unsuccessful, please check  form input ", Toast.LENGTH_LONG).show();
            }
        } else {
            // Only reached when every registered rule passes; the server call starts from here.
            proceedSwLoginCandidate();
        }
    }

    @Override
    public void onResume() {
        // Every return to this screen resets it to a clean state. The message area is cleared,
        // focus is dropped, and saved credentials are restored. Then the form or the logged-in
        // message is shown depending on the session, and the footer banner is fetched again.
        setProfileUpdaterInterface((BaseActivity) getActivity());
        super.setToolBarRequired(false);
        super.onResume();
        error_messageTV.setText("");
        error_messageTV.setVisibility(View.GONE);
        userName.clearFocus();
        userPass.clearFocus();
        setSelectedType();
        boolean isLoggeIn = SessionStorage.getInstance().isLoggedIn();
        // The form and the "Click Here" message are shown as opposites, so exactly one of them is
        // visible after resume.
        loginViewLinearLayout.setVisibility(isLoggeIn?View.GONE:View.VISIBLE);
        success_logged_in_message.setText("Click Here");
        success_logged_in_message.setVisibility(isLoggeIn?View.VISIBLE:View.GONE);
        btnSignIn.setText(getString(R.string.login));
        editPasswordLayout.setVisibility(View.VISIBLE);
        is_RememeberMe_CB.setVisibility(View.VISIBLE);;
        btnForgetPassword.setVisibility(View.VISIBLE);
        skip_login.setVisibility(View.GONE);
        getFooterBanners();
    }

    /**
     * Maps the server's role string to the numeric code used by saveLoginInfo and stored as the
     * last login type. For example "booth" gives 3 and "surveyHandler" gives 8. "ward",
     * "volunteer" and "os_leadgen" all give 5, and any unknown role gives -1, which callers treat
     * as a rejected login. A null role would throw from the string switch.
     */
    int setCurrentRoleType(String role){
        switch (role){
            case "candidate":
                loginType = 0;
                break;
            case "zone":
                loginType = 1;
                break;
            case "village":
                loginType = 2;
                break;
            case "booth":
                loginType = 3;
                break;
            case "block":
                loginType = 4;
                break;
            case "ward":
                loginType = 5;
                break;
            case "volunteer":
                loginType = 5;
                break;
            case "officeExecutive":
                loginType = 7;
                break;

            case "os_leadgen":
                loginType = 5;
                break;
            case "surveyHandler":
                loginType = 8;
                break;

            default:
                loginType = -1;
        }
        return loginType;
    }
    public void proceedSwLoginCandidate() {

        // The progress dialog is stored in a field so both callbacks can dismiss it. The typed
        // mobile number is also kept in mMobileNumber, which resendOtp sends later.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating Candidate Credential...");
        progressDialog.show();
        usname =  userName.getText().toString();
        mMobileNumber = userName.getText().toString();
        userPwd = userPass.getText().toString();
        Call<EmsLoginResponse> call = RetroFitClientAccessor.getSoftwareClient().validateEmsLogin(usname,userPwd);
        call.enqueue(new Callback<EmsLoginResponse>() {
            // Three outcomes. A successful reply asking for an OTP opens the second-factor dialog.
            // A successful reply without OTP maps the role and saves the session. An error reply
            // is parsed as ErrorResponse and shown in the message area.
            @Override
            public void onResponse(Call<EmsLoginResponse> call, Response<EmsLoginResponse> response) {
                if (progressDialog != null ) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if(response.body().isOtpRequired()){
                        emsLoginResponse = response.body();
                        type_action = TYPE_TWO_WAY_AUTH;
                        // The reply is saved before the dialog opens because confirming and
                        // resending both read its token id and id.
                        showOtpMessageBox();
                    } else {
                        Log.d(TAG,"onResponse: loginType "+response.message());
                        loginUserData = response.body().getData();
                        loginType = setCurrentRoleType(loginUserData.getRole());
                        Log.d(TAG,"onResponse: loginType "+loginType);
                        // An unrecognised role stops here with a visible message, and nothing is
                        // written to the session.
                        if(loginType == -1){
                            displayError("This credential not matching with any assign role");
                            return;
                        }

                        if(loginUserData!=null){
                            Log.d(TAG,"onResponse: loginUserData "+loginUserData.toString());
                        }

                        loginUserData.getUser().getCanId();
                        // The role code and the credentials are saved before saveLoginInfo
                        // navigates away. The remember-me flag saved with them decides whether
                        // onResume refills the fields next time.
                        SessionStorage.getInstance().setLastLoginType(loginType);
                        SessionStorage.getInstance().setLastLoginUsere(usname,userPwd,is_RememeberMe_CB.isChecked());
                        if (response.body() != null) {
                            saveLoginInfo();
                        }
                    }

                } else {
                    try {
                        // Any exception while parsing or showing the error body is swallowed. The
                        // UI then keeps whatever message it had and the progress dialog is already
                        // gone.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(),errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (errorResponse != null ) {
                            // A token error is passed up through mListListener as "token_expired"
                            // so the host can react to it.
                            if( "token_expired".equals( errorResponse.getError() ) || "token_expired".equals( errorResponse.getError() ))
                                mListListener.sendMessage("token_expired");
                        }

                        error_messageTV.setText(errorResponse.getErrorMsg());
                        error_messageTV.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            }
            @Override
            public void onFailure(Call<EmsLoginResponse> call , Throwable t) {
                if (progressDialog != null ) {
                    progressDialog.dismiss();
                }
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
     * Second step of two-factor login. It sends the typed OTP with the token id and id kept from
     * the first reply, which must have set emsLoginResponse. A successful reply follows the same
     * role mapping and save path as a direct login.
     */
    private void updateAuth2Validation(String otp)  {


        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        Call<EmsLoginResponse> call = RetroFitClientAccessor.getSoftwareClient().post2WayAuthVerify(otp,emsLoginResponse.getToken_id() ,emsLoginResponse.getId());


        call.enqueue(new Callback<EmsLoginResponse>() {
            @Override
            public void onResponse(Call<EmsLoginResponse> call, Response<EmsLoginResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    loginUserData = response.body().getData();
                    loginType = setCurrentRoleType(loginUserData.getRole());
                    if(loginType == -1){
                        displayError("This credential not matching with any assign role");
                        return;
                    }

                    // A reply with a role but no user object stops before anything is saved,
                    // because the save path reads fields from the user.
                    if(loginUserData.getUser() == null){
                        Toast.makeText(getActivity(),"loginUserData.getUser() ::: "+loginUserData.getUser(),Toast.LENGTH_SHORT).show();
                        return;
                    }


                    loginUserData.getUser().getCanId();
                    SessionStorage.getInstance().setLastLoginType(loginType);
                    SessionStorage.getInstance().setLastLoginUsere(usname,userPwd,is_RememeberMe_CB.isChecked());
                    if (response.body() != null) {
                        saveLoginInfo();
                    }

                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                        error_messageTV.setText(errorResponse.getErrorMsg());
                        error_messageTV.setVisibility(View.VISIBLE);
                        // A token error is passed up. Any other error reopens a fresh OTP dialog
                        // so the user can retry without signing in again.
                        if( errorResponse != null && ( "token_expired".equals( errorResponse.getError() ) || "token_expired".equals( errorResponse.getError() ))) {
                            mListListener.sendMessage("token_expired");
                        } else {
                            showOtpMessageBox();
                        }

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<EmsLoginResponse> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the session from loginUserData, which must already be set and carry a user. The order
     * matters: the candidate info, user details and role data are all stored before the switch
     * navigates, so the next screen can read them.
     */
    private void saveLoginInfo() {


        CandidateAssemblyInfo candidateInfo = new CandidateAssemblyInfo(loginUserData);

        User userData = candidateInfo.getUser();
        SessionStorage.getInstance().storeObject("candidate_info",candidateInfo);
        AppProvider.getInstance().setCandidateAssemblyInfo(candidateInfo);
        // The user's name is passed for both of the first two parameters, followed by the token,
        // role, assembly id and auth id from the candidate info.
        SessionStorage.getInstance().saveUserDetails(userData.getName(), userData.getName()
                , candidateInfo.getToken(), candidateInfo.getRole(), userData.getAssemblyId(), candidateInfo.getAuthId());

        // The role, auth id, token and user are copied into a UserRoleData stored under
        // "EmsSoftwareRole", separately from the "candidate_info" object saved above.
        final UserRoleData roleData = new UserRoleData();
        roleData.setRole(loginUserData.getRole());
        roleData.setAuthId(loginUserData.getAuthId());
        roleData.setToken(loginUserData.getToken());
        roleData.setUser(loginUserData.getUser());
        SessionStorage.getInstance().storeObject("EmsSoftwareRole",roleData);

        // Routes by the code from setCurrentRoleType. A candidate (0) also stores its assigned
        // assemblies. Booth (3) fetches the profile, subscribes to the "all" messaging topic and
        // selects its booth. Block (4) selects its booth. 8 goes to the survey handler screen and
        // most others to "agent_incharge". A code with no case stores the session without
        // navigating.
        switch (loginType){
            case 0: // Candidate
                SessionStorage.getInstance().setAssignedAssemblyInfo(loginUserData.getAssemblies());
                onButtonPressed("agent_incharge");
                break;
            case 1: // Zone
                onButtonPressed("agent_incharge");
                break;
            case 2: // Village
                onButtonPressed("agent_incharge");
                break;
            case 7: // officeExecutive
                onButtonPressed("agent_incharge");
                break;

            case 3:
                fetchProfile();
                FirebaseMessaging.getInstance().subscribeToTopic("all");
                SessionStorage.getInstance().setSelectedBooth(roleData.getUser().getBoothId());
                onButtonPressed("agent_incharge");
                break;
            case 4:
                SessionStorage.getInstance().setSelectedBooth(roleData.getUser().getBoothId());
                onButtonPressed("agent_incharge");
                break;
            case 5:
                onButtonPressed("agent_incharge");
                break;
            case 6:
                onButtonPressed("volunteer_transport_incharge");
                break;
            case 8:
                onButtonPressed("surveyerHandler");
                break;
        }
    }

    /**
     * Shows the message both as a long toast, when an activity is attached, and in the inline
     * error text, so it remains visible after the toast fades.
     */
    private void displayError(String message){
        if(getActivity() !=null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
        error_messageTV.setText(message);
        error_messageTV.setVisibility(View.VISIBLE);
    }
    @Override
    public void onPause() {
        // Calls that have not started yet are cancelled when the screen pauses. Calls already
        // executed are left alone, so their callbacks can still run afterwards.
        if (call != null) {
            if (!call.isCanceled() && !call.isExecuted()) {
                call.cancel();
            }
        }
        if (verifyCall != null) {
            if (!verifyCall.isCanceled() && !verifyCall.isExecuted()) {
                verifyCall.cancel();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The OTP dialog is dismissed while the activity is still alive, so it does not outlive
        // the view it was built on.
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                if(mOtpAlertDialog !=null) {
                    mOtpAlertDialog.dismiss();
                }
            }
        }

        // Drawable callbacks on the banner tree are detached before the view goes away; System.gc
        // below only requests a collection.
        if (candidate_banner != null) {
            unbindDrawables(candidate_banner);
        }
        System.gc();
        super.onDestroyView();
    }

    /**
     * Starts password recovery for the given mobile number, together with the configured candidate
     * id. A successful reply with a body is kept in writeMeResponse, and the OTP dialog opens in
     * forgot-password mode. Failures only close the progress dialog.
     */
    public void forgetPassword(String mobile)
    {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting information to Candidate's Portal");
        progressDialog.show();
        Call<WriteMePostResponse> call = RetroFitClientAccessor.getSoftwareClient().forgetPasswordRequest(CandidateConfig.mUserLoginSwCandidateId,mobile);
        call.enqueue(new Callback<WriteMePostResponse>() {
            @Override
            public void onResponse(Call<WriteMePostResponse> call, Response<WriteMePostResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    writeMeResponse = response.body();
                    if (response.body() != null) {
                        // Only a reply with a body moves on to the OTP step, because the dialog
                        // compares the typed code against its token.
                        response.body().toString();
                        type_action =TYPE_FORGET_PWD;
                        showOtpMessageBox();
                    }

                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if( errorResponse != null && ( "token_expired".equals( errorResponse.getError() ) || "token_expired".equals( errorResponse.getError() )))
                            mListListener.sendMessage("token_expired");
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<WriteMePostResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads the profile through the token client and caches it in AppProvider and in the session
     * under "EmsSwProfieData". Errors and failures are ignored, so callers do not wait for or
     * depend on it.
     */
    public void fetchProfile() {
        retrofit2.Call<UserProfileResponse> call = RetroFitClientAccessor.getSWTokenClient().getUserProfileInfo();
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(retrofit2.Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UserData profile = response.body().getData();
                    AppProvider.getInstance().setSoftwareUserProfile(profile);
                    SessionStorage.getInstance().storeObject("EmsSwProfieData",profile);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UserProfileResponse> call, Throwable t) {
            }

        });
    }

    @OnClick(R.id.btnForgetPassword)
    void forgetPassword() {
        // Asks for the registered mobile number in a non-cancelable dialog. Submit stores the
        // trimmed number in mMobileNumber, which resendOtp later reuses, and starts the recovery
        // request.
        LayoutInflater li = LayoutInflater.from(getActivity());
        final View promptsView = li.inflate(R.layout.custom_dialog_forget_view, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(promptsView);

        // Mobile Edit Text
        final EditText userInputDialogEditText = (EditText) promptsView
                .findViewById(R.id.registerNumberEt);
        TextView titleTextView = (TextView) promptsView
                .findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) promptsView
                .findViewById(R.id.msgTextView);
        titleTextView.setText("Forget Password");
        messageTextView.setText("Enter Registered mobile number " + "\nto receive OTP for password reset" );

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Submit",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                mMobileNumber = userInputDialogEditText.getText().toString().trim();
                                forgetPassword(mMobileNumber);
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Sends the recovery verification using the token, token id and id from writeMeResponse, with
     * the purpose "forget_password". The call is kept in verifyCall so onPause can cancel it
     * before it starts. The server's data text is shown as a toast on success.
     */
    private void updateOtp() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        verifyCall =  RetroFitClientAccessor.getSoftwareClient().postForgetVerify(
                writeMeResponse.getToken(),writeMeResponse.getTokenId(),"forget_password",writeMeResponse.getId());
        verifyCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String message = response.body().getData();
                        if(getActivity() !=null) {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if( errorResponse != null && ( "token_expired".equals( errorResponse.getError() ) || "token_expired".equals( errorResponse.getError() )))
                            mListListener.sendMessage("token_expired");
                        if(getActivity() !=null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                // Failure only closes the progress dialog; the OTP dialog was already dismissed by
                // the confirm click.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void setOtpValue(String msgbody) {
        super.setOtpValue(msgbody);
        if ( editTextConfirmOtp != null){
            editTextConfirmOtp.setText(msgbody);
            if (mOtpCountDownTimer != null) {
                if (!mOtpCountDownTimer.isFinished) {
                    mOtpCountDownTimer.cancel();
                }
            }


            if(timer !=null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call inflates a new dialog and replaces editTextConfirmOtp, timer, resend,
     * mOtpCountDownTimer and mOtpAlertDialog. The countdown and setOtpValue therefore always act
     * on the newest dialog. The countdown runs 60000 ms in 1000 ms steps, and the resend link
     * stays hidden until it ends.
     */
    private void showOtpMessageBox() {

        LayoutInflater li = LayoutInflater.from(getActivity());
        final View promptsView = li.inflate(R.layout.dialog_confirm_otp_resend, null);
        isOtpWaiting = true;
        AppCompatButton confirm =(AppCompatButton) promptsView.findViewById(R.id.buttonConfirm);
        ImageButton dialogButton = (ImageButton) promptsView.findViewById(R.id.buttonCancel);
        editTextConfirmOtp =  (EditText) promptsView.findViewById(R.id.editTextOtp);
        TextView wrongOTPTV = (TextView)promptsView.findViewById(R.id.wrongOTP);
        timer = (TextView)promptsView.findViewById(R.id.timeout);
        resend = (TextView)promptsView.findViewById(R.id.resend);
        mOtpCountDownTimer = new MyCountDownTimer(60000L, 1000L);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setView(promptsView);

        mOtpAlertDialog = alertDialogBuilder.create();

        mOtpAlertDialog.setCanceledOnTouchOutside(false);
        mOtpAlertDialog.show();
        timer.setVisibility(View.VISIBLE);

        mOtpCountDownTimer.start();
        resend.setVisibility(View.GONE);
        // Resend starts a new 60-second countdown and requests a new code for the current flow.
        // The old timer object is simply replaced.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtpCountDownTimer = new MyCountDownTimer(60000L, 1000L);
                mOtpCountDownTimer.start();
                resendOtp();
                isOtpWaiting = true;
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resend.setVisibility(View.GONE);
                String enteredOtp =  editTextConfirmOtp.getText().toString().trim();
                // In forgot-password mode the code is checked locally against writeMeResponse's
                // token before updateOtp runs. A mismatch reveals the wrong-OTP text and opens
                // another dialog. In login mode the code is sent to the server unchecked, and the
                // dialog closes at once.
                if(type_action == TYPE_FORGET_PWD){
                    isOtpWaiting = true;
                    if (enteredOtp.equalsIgnoreCase(""+writeMeResponse.getToken())) {
                        updateOtp();
                        mOtpAlertDialog.dismiss();
                        if (!mOtpCountDownTimer.isFinished) {
                            mOtpCountDownTimer.cancel();
                        }
                    } else {
                        wrongOTPTV.setVisibility(View.VISIBLE);
                        showOtpMessageBox();
                    }
                } else {
                    isOtpWaiting = true;
                    updateAuth2Validation(enteredOtp);
                    mOtpAlertDialog.dismiss();
                    if (!mOtpCountDownTimer.isFinished) {
                        mOtpCountDownTimer.cancel();
                    }
                }
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing by the cancel button ends the wait and stops the countdown, so the timer
                // no longer updates hidden views.
                isOtpWaiting = false;
                mOtpAlertDialog.dismiss();
                if (!mOtpCountDownTimer.isFinished) {
                    mOtpCountDownTimer.cancel();
                }
            }
        });


        // Any dismissal, including those made in code, stops a countdown that is still running.
        mOtpAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mOtpCountDownTimer != null) {
                    if (!mOtpCountDownTimer.isFinished) {
                        mOtpCountDownTimer.cancel();
                    }
                }
            }
        });
    }

    private void resendOtp(){
        // The mobile number comes from the sign-in field or the recovery dialog. The token id
        // comes from emsLoginResponse in two-factor mode or writeMeResponse in recovery mode, so
        // the matching reply must already be stored.
        Call<UpdateResponse> callRe = RetroFitClientAccessor.getSWTokenClient().requestOpenResendOtp(  mMobileNumber ,type_action ==TYPE_TWO_WAY_AUTH?
                emsLoginResponse.getToken_id(): writeMeResponse.getTokenId());
        callRe.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if(getActivity() !=null) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    try {

                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        // Here the error message text is compared to "token_expired" or
                        // "token_invalid"; either one is passed up as "token_expired".
                        if( errorResponse != null  && ( "token_expired".equals( errorResponse.getErrorMsg() ) || "token_invalid".equals( errorResponse.getErrorMsg() ) )) {
                            mListListener.sendMessage("token_expired");
                        }
                        if(getActivity() !=null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.d("LoginFragment", "onResponse: " + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Drives the OTP dialog's countdown label through the fragment's timer and resend fields.
     * isFinished is set once the end is reached, either on the last tick or in onFinish.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public boolean isFinished = false;
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are rounded down. For example, 45000 ms shows "00:45" and 9400 ms
            // shows "00:09". Under 1000 ms gives 0, which swaps the label for the resend link
            // before onFinish runs.
            int seconds = (int) (millisUntilFinished / 1000);
            if(seconds == 0){
                if(timer !=null) {
                    timer.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }
                isFinished = true;
            } else {
                if(timer !=null) {
                    timer.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    timer.setText("" + "00:" + (seconds > 9 ? seconds : ("0" + seconds)));
                }
            }



        }

        @Override
        public void onFinish() {
            // Marks the end and shows resend, covering the case where no tick reported zero
            // seconds.
            isFinished = true;
            if(timer !=null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Does nothing without a candidate profile. Otherwise it loads the footer banner for that
     * profile's user id into mFooterData. updateUI runs on success, on an error reply and on a
     * network failure, so the screen refreshes either way.
     */
    public void getFooterBanners() {
        if(AppProvider.getInstance().getCandidateProfile() == null){
            return;
        }
        Call<FooterAdvtResponse> call = RetroFitClientAccessor.getCandidateClient().getAdvtFooterBanners(AppProvider.getInstance().getCandidateProfile().getUserId());
        call.enqueue(new Callback<FooterAdvtResponse>() {
            @Override
            public void onResponse(Call<FooterAdvtResponse> call, Response<FooterAdvtResponse> response) {
                if (response.isSuccessful()) {
                    mFooterData = response.body() != null ? response.body().getData() : null;
                    updateUI();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        updateUI();
                    } catch (Exception e) {
                        Log.e("LoginFragment", "onResponse: " + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FooterAdvtResponse> call, Throwable t) {
                updateUI();
            }
        });

    }

    @OnClick(R.id.link_footer_banner)
    public void openTelnorelAdvtLinks() {
        // A URL containing "http" opens in the browser. Any other value is treated as an app id
        // for the store opener. With no banner data, a fixed app id is opened instead.
        if (mFooterData != null && mFooterData.getUrl() != null) {
            if (mFooterData.getUrl().contains("http")) {
                GooglePlayStoreOpener.getInstance().openWebPage(getActivity(),mFooterData.getUrl());
            } else {
                GooglePlayStoreOpener.getInstance().openAppsInGooglePlay(getActivity().getApplicationContext(),mFooterData.getUrl(),null);
            }
        } else {
            GooglePlayStoreOpener.getInstance().openAppsInGooglePlay(getActivity().getApplicationContext(),"com.rajneetilive",null);
        }

    }

    public void showFullscreenAdvt()  {
            // Shown only when the stored advertise-time check allows it. The current time is saved
            // first, which resets that check even when no banner data is present to show.
            if(SessionStorage.getInstance().getSavedAdvertiseTime()) {
                SessionStorage.getInstance().savedAdvertiseTime(System.currentTimeMillis());
                if (mFooterData != null && getActivity() != null) {
                    FragmentManager ft = getActivity().getSupportFragmentManager();
                    FullScreenDialogFragment newFragment = new FullScreenDialogFragment();
                    newFragment.setArgument(getActivity(),mFooterData);
                    newFragment.show(ft, "full_adv");
                }
            }
    }

    /**
     * Walks the view and all its descendants depth-first and clears each background drawable's
     * callback, so no drawable keeps a reference to a view that is being destroyed.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
        }
    }


    @Override
    public void updateUI() {
        super.updateUI();
    }

    protected void hideAdvOnKeyBoardShow(final View rootView) {

        // Hides the footer banner while the soft keyboard takes up the screen
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // heightDiff is the root height minus the visible frame height. A root of 2000
                // pixels with a frame from 0 to 1200 gives 800, which is above 500, so the banner
                // is hidden. A frame of 1900 gives 100 and the banner shows again.
                int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 500) {
                    if (candidate_banner != null) {
                        candidate_banner.setVisibility(View.GONE);
                    }
                } else {
                    if (candidate_banner != null) {
                        candidate_banner.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The listener is added on every onCreateView and never removed here, so it runs on each
        // layout pass of that view tree.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public String getBaseTag() {
        // Returns the same TAG constant used for logging, as this fragment's base tag.
        return TAG;
    }

}
