/*
 * Collects a name, mobile number and issue description, posts it as a public issue, and confirms
 * mobile numbers not seen before with a one-time code. postWriteMe validates the form and calls
 * postData. postData sends the issue with a flag saying whether the number is in the verified list
 * loaded in onResume. For a known number the form is just cleared. Otherwise the reply stored in
 * writeMeResponse supplies the id, token id and token that showOtpMessageBox, updateOtp and
 * resendOtp depend on, with a 60-second countdown gating the resend link. Pending calls are
 * cancelled in onPause and onDestroy.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMePostResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicIssuesFragment extends AppBaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Also returned by getBaseTag.
     */
    public static final String TAG = "PublicIssuesFragment";
    /**
     * Shared instance handed out by getInstance; created on the first request and reused after
     * that.
     */
    private static PublicIssuesFragment fragment;
    @BindView(R.id.input_name)
    public EditText name;

    @BindView(R.id.input_mobile)
    public EditText mobile;

    @BindView(R.id.input_description)
    public EditText description;

    /**
     * Last successful post reply. The OTP comparison, updateOtp and resendOtp all read from it, so
     * they assume postData has already succeeded.
     */
    WriteMePostResponse writeMeResponse;
    /**
     * Numbers already confirmed, reloaded from SessionStorage on every resume. Membership decides
     * both the flag sent with a post and whether the OTP dialog opens afterwards.
     */
    ArrayList<String>verifiedNumbers = null;
    /**
     * Kept so the lifecycle methods can cancel the post if it is still pending.
     */
    Call<WriteMePostResponse> call=null;
    /**
     * Trimmed number captured when posting, so the response and the verify step both use the
     * number that was sent, even if the field is edited meanwhile.
     */
    String mobileNumber=null;
    Call<VerifyResponse> verifyCall= null;
    /**
     * The views below belong to the most recent OTP dialog and stay null until the first one is
     * shown, which is why setOtpValue and the timer check before using them.
     */
    EditText editTextConfirmOtp = null;
    MyCountDownTimer mOtpCountDownTimer = null;
    TextView timer = null;
    TextView resend = null;
    AlertDialog mOtpAlertDialog = null;

    public static PublicIssuesFragment getInstance() {
        if (fragment == null) {
            fragment = new PublicIssuesFragment();
        }
        return fragment;
    }

    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed forwards only while it is set.
     */
    OnFragmentInteractionListener mListener;

    public PublicIssuesFragment() {
        // Required empty public constructor
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Public Issues";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_public_issues, container, false);
        // Fills name, mobile and description and routes taps on postSuggestion to postWriteMe;
        // until this runs those fields are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onButtonPressed(String uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener. Attaching to any other context throws
        // immediately rather than failing later on a click.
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
        mListener = null;
    }

    @OnClick(R.id.postSuggestion)
    public void postWriteMe(){

        // Only the first invalid field gets an error
        if (name.getText().toString().length() == 0 || name.getText().toString().length() < 2) {
            // Length is measured without trimming, so a name needs at least 2 characters, spaces
            // included.
            name.setError("Provide valid name value");
            return;
        }

        // Only the trimmed length is checked: any 10 or more non-blank characters pass, for
        // example "  9876543210 " trims to 10 and is accepted.
        if (mobile.getText().toString().trim().isEmpty() || mobile.getText().toString().trim().length() < 10) {
            mobile.setError("Provide valid mobile number for OTP");
            return;
        }

        if ((description.getText().toString().trim().length() < 20)) {
            description.setError("Provide at least 20 char text ");
            return;
        }

        // Reached only when all three checks pass.
        postData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded here rather than once, so numbers verified earlier in the session or stored
        // before count toward skipping the OTP.
        verifiedNumbers = SessionStorage.getInstance().getVerifiedMobileForSuggestion();
    }

    @Override
    public void onPause() {
        // Cancels only a call that is neither cancelled nor already executed. The onDestroy
        // version below drops the executed check.
        if(call!=null&& !call.isCanceled()&&!call.isExecuted()){
           call.cancel();
        }

        if(verifyCall!=null&& !verifyCall.isCanceled()&&!verifyCall.isExecuted()){
            verifyCall.cancel();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels any call not yet cancelled, including one in flight. Its callback then goes to
        // onFailure, which only dismisses the progress dialog.
        if(call!=null&& !call.isCanceled()){
            call.cancel();
        }

        if(verifyCall!=null&& !verifyCall.isCanceled()){
            verifyCall.cancel();
        }
        super.onDestroy();
    }

    public void postData() {

        if(Constants.isDebug){
            Log.d(TAG,"postData: ");
        }

        // Dismissed in every branch of both callbacks, so it never outlives the request.
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Posting your issues to Candidate's Portal");
        pDialog.show();

        // Captured before the request is built, so the verified-list lookup and the later verify
        // step see the same value.
        mobileNumber =mobile.getText().toString().trim();
        // Flag is 1 for a number not yet verified, 0 once it has been verified
         call = RetroFitClientAccessor.getCandidateClient()
                .postPublicIssue( CandidateConfig.mNxtMLAUserId,name.getText().toString().trim(),
                        mobileNumber,description.getText().toString().trim(),
                        AppProvider.getInstance().getCandidateProfile().getAssemblyID(),
                        verifiedNumbers.contains(mobileNumber) == true ? 0:1,"yes");

        call.enqueue(new Callback<WriteMePostResponse>() {
            @Override
            public void onResponse(Call<WriteMePostResponse> call, Response<WriteMePostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Kept for the OTP steps, which need its id, token id and token.
                        writeMeResponse = response.body();
                       final String res = writeMeResponse.getData();

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res);
                        }

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + writeMeResponse.getData());

                        }
                       // A verified number ends here: the form is cleared and the server's data
                       // text is shown. Otherwise the form is kept and the OTP dialog opens.
                       if(verifiedNumbers.contains(mobileNumber)) {
                           clearData();
                           if(getActivity()!=null){
                               Toast.makeText(getActivity(),res,Toast.LENGTH_SHORT).show();
                           }

                       }else{
                           showOtpMessageBox();
                       }
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.toString());
                    }

                } else {
                    // A non-2xx reply is parsed as ErrorResponse. Its message is shown only if the
                    // fragment is still attached and parsing produced an object.
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + errorResponse);
                    }
                    if(getActivity()!=null && errorResponse!=null)
                        Toast.makeText(getActivity(),errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();

                }

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<WriteMePostResponse> call, Throwable t) {
                // A network failure shows no message; it only closes the progress dialog.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }

    void clearData(){
        name.setText("");
        mobile.setText("");
        description.setText("");
    }

    /**
     * Confirms the post by sending the stored id, token id and token. On success it records the
     * number as verified, so later posts from it skip the OTP.
     */
    private void updateOtp() {

        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Validating your information to Candidate's Portal");
        pDialog.show();
       verifyCall = RetroFitClientAccessor.getCandidateClient()
                .postWriteToMeVerify(writeMeResponse.getId(),writeMeResponse.getTokenId(),writeMeResponse.getToken());

        verifyCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        final String res = response.body().getData();

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res);
                        }
                        // Updated in memory as well as in storage, so the next post in this same
                        // session sees the number without waiting for onResume.
                        verifiedNumbers.add(mobileNumber);
                        SessionStorage.getInstance().addVerifiedMobileForSuggestion(verifiedNumbers,mobileNumber);
                        if(getActivity()!=null){
                            Toast.makeText(getActivity(),res,Toast.LENGTH_SHORT).show();
                        }

                    }
                    // The form is cleared on any successful status, even when the body is null.
                    clearData();
                } else {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);

                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + errorResponse);
                    }
                    if(getActivity()!=null && errorResponse!=null)
                        Toast.makeText(getActivity(),errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();

                }

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse: " + t.toString());
                }

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

    }

    /**
     * Lets the base class push a received code in. While a dialog exists, the code is filled into
     * its field and the countdown, timer and resend link are stopped and hidden. The user still
     * has to press confirm.
     */
    @Override
    public void setOtpValue(String otpValue) {
        super.setOtpValue(otpValue);

        if(editTextConfirmOtp!=null){
            editTextConfirmOtp.setText(otpValue);
            if(mOtpCountDownTimer!=null && !mOtpCountDownTimer.isFinished){
                mOtpCountDownTimer.cancel();
            }
            if(timer!=null){
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the OTP dialog and keeps its views in fields so the timer and setOtpValue can update
     * them. Confirm compares the entered code with the token from the post reply. Cancel, confirm
     * and the dismiss listener all stop the countdown.
     */
    private void showOtpMessageBox() {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        AppCompatButton dialogButton = view.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel = view.findViewById(R.id.buttonCancel);
        editTextConfirmOtp = view.findViewById(R.id.editTextOtp);
        TextView wrongOTP = view.findViewById(R.id.wrongOTP);
        timer = view.findViewById(R.id.timeout);
        resend = view.findViewById(R.id.resend);

        // 60 000 ms total with a tick every 1 000 ms, so the label counts down in whole seconds.
        mOtpCountDownTimer = new MyCountDownTimer(60*1000,1000);

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(view);

        //finally creating the alert dialog and displaying it
         mOtpAlertDialog = builder.create();
        // Outside taps cannot close it, so it closes through confirm, cancel or the back key; the
        // dismiss listener covers all three.
        mOtpAlertDialog.setCanceledOnTouchOutside(false);
        mOtpAlertDialog.show();

        timer.setVisibility(View.VISIBLE);
        mOtpCountDownTimer.start();
        resend.setVisibility(View.GONE);

        // Resend is visible only after a countdown has finished, so a fresh 60-second timer can
        // replace the old one without cancelling it.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtpCountDownTimer =  new MyCountDownTimer(60*1000,1000);
                mOtpCountDownTimer.start();
                resendOtp();
            }
        });


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is trimmed and case-insensitive. Prefixing an empty string turns
                // the token into text whatever its type.
                if (editTextConfirmOtp.getText().toString().trim().equalsIgnoreCase (""+writeMeResponse.getToken())){
                    updateOtp();
                    // Dismissing also triggers the dismiss listener, so the timer is stopped there
                    // as well; the explicit cancel keeps this branch self-contained.
                    mOtpAlertDialog.dismiss();
                    if(!mOtpCountDownTimer.isFinished){
                        mOtpCountDownTimer.cancel();
                    }
                }else {

                    // The wrong-code notice stays visible after a later correct attempt; the
                    // dialog simply closes then.
                    wrongOTP.setVisibility(View.VISIBLE);
                }

            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOtpAlertDialog.dismiss();
                if(!mOtpCountDownTimer.isFinished){
                    mOtpCountDownTimer.cancel();
                }
            }
        });


        // Stops the timer however the dialog closes, including the back key, so onTick and
        // onFinish stop toggling views after it is gone.
        mOtpAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(mOtpCountDownTimer!=null&&!mOtpCountDownTimer.isFinished){
                    mOtpCountDownTimer.cancel();
                }

            }
        });
    }

    /**
     * Asks the server to send the code again for the stored token id. Success only logs the body
     * in debug builds, an error reply shows its message, and a failure is only logged.
     */
    private void resendOtp() {

        RetroFitClientAccessor.getCandidateClient()
                .requestResendOtp(writeMeResponse.getTokenId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug) {
                            try {
                                // string() reads the body, so this happens only when logging is
                                // on.
                                Log.d(TAG, "onResponse res: " + response.body().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + errorResponse);
                    }
                    if(getActivity()!=null && errorResponse!=null)
                        Toast.makeText(getActivity(),errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse: " + t.toString());
                }

            }
        });


    }

    /**
     * Drives the countdown label and the resend link of the current OTP dialog through the
     * fragment's timer and resend fields. isFinished is what callers check before cancelling.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public boolean isFinished = false;

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            //the code after the timer is completed
            isFinished = true;

            if (timer != null){
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 8 500 ms gives 8, and 999 ms gives 0.
            int progress = (int) (millisUntilFinished /1000);
            // A tick that rounds down to 0 already switches to the resend link and marks the timer
            // finished, without waiting for onFinish.
            if( progress == 0){
                if(timer!=null){
                    timer.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }
                isFinished = true;
            }
            else {
                if( timer != null){
                    timer.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    // Single digits are zero-padded: 7 shows "00:07", while 12 shows "00:12".
                    timer.setText("00:" + (progress> 9 ?progress:"0"+progress));

                }

            }


        }
    }


}
