/*
 * Shows a form where the user enters a name, a mobile number and a description, and posts them as
 * a suggestion to the server. postWriteMe validates the fields and then calls postData. If the
 * number is already in the session's verified list, the post finishes at once. Otherwise the reply
 * carries a token, and the user must type it into an OTP dialog that has a one-minute countdown
 * and a resend link. A matching entry runs updateOtp, which confirms the post on the server and
 * adds the number to the verified list kept in SessionStorage. Pending Retrofit calls are
 * cancelled when the view pauses or is destroyed.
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
import com.google.gson.JsonParseException;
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

public class SuggestionFragment extends AppBaseFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Host activity, set in onAttach and cleared in onDetach. onButtonPressed forwards titles to
     * it only while the fragment is attached.
     */
    OnFragmentInteractionListener mListener;

    @BindView(R.id.input_name)
    public EditText name;
    @BindView(R.id.input_mobile)
    public EditText mobile;
    @BindView(R.id.input_description)
    public EditText description;

    /**
     * Reply to the last post. The OTP dialog, updateOtp and resendOtp all read its id, token id
     * and token, so they may run only after postData has succeeded.
     */
    WriteMePostResponse writeMeResponse;
    public static final String TAG = "Suggestion";
    private static SuggestionFragment fragment;

    /**
     * Numbers already verified in this session, loaded in onResume. postData reads this list to
     * decide whether an OTP step is needed.
     */
    ArrayList<String> verifiedNumbers = null;
    /**
     * Returns one shared instance, created on the first call, so repeated navigation reuses the
     * same fragment object and its field state.
     */
    public static SuggestionFragment getInstance() {
        if (fragment == null) {
            fragment = new SuggestionFragment();
        }
        return fragment;
    }

    Call<WriteMePostResponse> call = null;

    String mobileNumber = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_write_to_me, container, false);
        // Fills the @BindView fields and attaches the postSuggestion click handler through
        // SuggestionFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onButtonPressed(String title) {
        if (mListener != null) {
            mListener.onFragmentInteraction(title);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener. Any other host makes attach fail
        // with a RuntimeException.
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
        // The checks run in order and stop at the first failure, which marks only that field: a
        // name under 2 characters, a trimmed mobile under 10 characters, or a trimmed description
        // under 20 characters. For example, a valid name and number with a 15-character
        // description sets an error on description and posts nothing.
        if (name.getText().toString().length() == 0 || name.getText().toString().length() < 2) {
            name.setError("Provide valid name value");
            return;
        } else if (mobile.getText().toString().trim().isEmpty() || mobile.getText().toString().trim().length() < 10) {
            mobile.setError("Provide valid mobile number for OTP");
            return;
        } else if (description.getText().toString().trim().length() < 20) {
            description.setError("Provide at least 20 char text ");
            return;
        }
        postData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so numbers verified earlier in the session skip the OTP step.
        verifiedNumbers = SessionStorage.getInstance().getVerifiedMobileForSuggestion();
    }

    @Override
    public void onPause() {
        if(call!=null &&call.isCanceled()!=true && call.isExecuted()!=true){
            call.cancel();
        }
        if(verifyCall!=null &&verifyCall.isCanceled()!=true && verifyCall.isExecuted()!=true){
            verifyCall.cancel();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // After a cancel, Retrofit reports onFailure, and here that callback only dismisses the
        // progress dialog.
        if(call!=null && !call.isCanceled()){
            call.cancel();
        }
        if(verifyCall!=null && !verifyCall.isCanceled()){
            verifyCall.cancel();
        }
        super.onDestroyView();
    }

    public void postData(){
        if (Constants.isDebug)
            Log.d(TAG, "postData: ");
        // Both callbacks dismiss the progress dialog, so it stays up until the request returns or
        // fails.
        final ProgressDialog progresDialog = new ProgressDialog(getActivity());
        progresDialog.setMessage("Posting information to Candidate's Portal");
        progresDialog.show();
        // Kept in a field because the callbacks and updateOtp need the number that was posted, not
        // whatever the input holds later.
        mobileNumber = mobile.getText().toString().trim();
        // The last argument is 0 when the number is already verified and 1 when it still needs an
        // OTP. For example, a number found in verifiedNumbers sends 0.
        call = RetroFitClientAccessor.getCandidateClient().postWriteToMe(
                CandidateConfig.mNxtMLAUserId,
                name.getText().toString().trim(),
                mobileNumber,
                description.getText().toString().trim(),
                AppProvider.getInstance().getCandidateProfile().getAssemblyID(),
                verifiedNumbers.contains(mobileNumber)?0:1);
        call.enqueue(new Callback<WriteMePostResponse>() {
            @Override
            public void onResponse(Call<WriteMePostResponse> call, Response<WriteMePostResponse> response) {
                if(response.isSuccessful()){
                    if (response.body() != null) {
                        writeMeResponse = response.body();
                        String res = writeMeResponse.getData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + writeMeResponse.getData());
                        // The same membership test used for the request decides the outcome. A
                        // verified number ends the flow and clears the form. An unverified number
                        // opens the OTP dialog and leaves the form filled until the user confirms.
                        if(verifiedNumbers.contains(mobileNumber)){
                            clearData();
                            if(getActivity()!=null){
                                Toast.makeText(getActivity(),res, Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            showOtpMessageBox();;
                        }
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                }else{
                    // A non-2xx reply is decoded from its error body. If the body does not parse,
                    // nothing is shown.
                    ErrorResponse errorResponse = parseError(response);
                    if (Constants.isDebug && errorResponse != null)
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    if(getActivity()!=null && errorResponse != null){
                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                if(progresDialog!=null && progresDialog.isShowing()){
                    progresDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<WriteMePostResponse> call, Throwable t) {
                // A network failure only dismisses the progress dialog. The form keeps its input,
                // so the user can post again.
                if(progresDialog!=null && progresDialog.isShowing()){
                    progresDialog.dismiss();
                }
            }
        });
    }
    void  clearData(){
        name.setText("");
        mobile.setText("");
        description.setText("");

    }

    /**
     * Returns null when the error body is not valid JSON for ErrorResponse. Every caller checks
     * for that null before logging or showing a toast.
     */
    private ErrorResponse parseError(Response<?> response) {
        try {
            return new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Sends the id, token id and token of the last post back to the server to confirm it. The OTP
     * dialog calls this only after the typed value matched the token.
     */
    private void  updateOtp(){
        final ProgressDialog progresDialog = new ProgressDialog(getActivity());
        progresDialog.setMessage("Validating your information to Candidate's Portal");
        progresDialog.show();
        verifyCall = RetroFitClientAccessor.getCandidateClient().
                postWriteToMeVerify(writeMeResponse.getId(),
                        writeMeResponse.getTokenId(),
                        writeMeResponse.getToken()
                );
        verifyCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().getData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                        // On success the number is added to the in-memory list and saved through
                        // SessionStorage. Later posts from this number in the session then go
                        // straight through with flag 0.
                        verifiedNumbers.add(mobileNumber);
                        SessionStorage.getInstance().addVerifiedMobileForSuggestion(verifiedNumbers, mobileNumber);
                        if(getActivity()!=null){
                            Toast.makeText(getActivity(),res, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The form is cleared on any successful reply, even when the body is empty.
                    clearData();
                }else{
                    ErrorResponse errorResponse = parseError(response);
                    if (Constants.isDebug && errorResponse != null)
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    if(getActivity()!=null && errorResponse != null){
                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                if(progresDialog!=null && progresDialog.isShowing()){
                    progresDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse: " + t.toString());
                if(progresDialog!=null && progresDialog.isShowing()){
                    progresDialog.dismiss();
                }
            }
        });

    }

    /**
     * State of the OTP dialog, shared by showOtpMessageBox, setOtpValue and the countdown timer.
     * These fields stay null until the dialog is first shown.
     */
    Call<VerifyResponse> verifyCall = null;
    EditText editTextConfirmOtp = null;
    MyCountDownTimer mOtpCountDownTimer  = null;
    TextView timer=null;
    TextView resend=null;
    AlertDialog mOtpAlertDialog = null;

    /**
     * When an OTP value is supplied through the base fragment, this fills the OTP box, stops the
     * countdown and hides the timer and resend views, so the user only has to press confirm. It
     * does nothing before the dialog exists.
     */
    @Override public void setOtpValue(String otpValue) {
        super.setOtpValue(otpValue);
        if(editTextConfirmOtp!=null) {
            editTextConfirmOtp.setText(otpValue);
            if (mOtpCountDownTimer != null) {
                if (!mOtpCountDownTimer.isFinished)
                    mOtpCountDownTimer.cancel();
            }
            if (timer != null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.GONE);
            }
        }
    }

    private void showOtpMessageBox() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View subView = inflater.inflate(R.layout.dialog_confirm, null);
        final AppCompatButton confirmButton = subView.findViewById(R.id.buttonConfirm);
        final ImageButton cancelButton = subView.findViewById(R.id.buttonCancel);
        editTextConfirmOtp = subView.findViewById(R.id.editTextOtp);
        final TextView wrongOTP = subView.findViewById(R.id.wrongOTP);
        timer = subView.findViewById(R.id.timeout);
        resend = subView.findViewById(R.id.resend);

        // 60000 ms with ticks every 1000 ms gives a one-minute countdown. The resend link appears
        // once it runs out.
        mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(subView);
        mOtpAlertDialog = builder.create();
        mOtpAlertDialog.setCanceledOnTouchOutside(false);
        mOtpAlertDialog.show();
        timer.setVisibility(View.VISIBLE);
        // Resend starts hidden and becomes visible only when the countdown ends.
        mOtpCountDownTimer.start();
        resend.setVisibility(View.GONE);
        resend.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Resend replaces the timer with a fresh one-minute countdown and asks the server
                // to send the code again for the same token id.
                mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);
                mOtpCountDownTimer.start();
                resendOtp();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The typed value, trimmed and compared without regard to case, must equal the
                // token returned by postData, which string concatenation turns into text. A
                // mismatch only shows the wrong-OTP message and leaves the dialog open.
                if (editTextConfirmOtp.getText().toString().trim().equalsIgnoreCase(writeMeResponse.getToken()+"")) {
                    updateOtp();
                    mOtpAlertDialog.dismiss();
                    if (mOtpCountDownTimer != null) {
                        if(!mOtpCountDownTimer.isFinished)
                            mOtpCountDownTimer.cancel();
                    }
                } else {
                    wrongOTP.setVisibility(View.VISIBLE);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mOtpAlertDialog.dismiss();
                if (mOtpCountDownTimer != null) {
                    if(!mOtpCountDownTimer.isFinished)
                    mOtpCountDownTimer.cancel();
                }
            }
        });
        // Any dismissal, whether by confirm, cancel or back, stops a running countdown so it no
        // longer updates the dialog views.
        mOtpAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                if (mOtpCountDownTimer != null) {
                    if(!mOtpCountDownTimer.isFinished)
                    mOtpCountDownTimer.cancel();
                }
            }
        });
    }

    /**
     * Requests a new OTP for the token id of the last post. Success is only logged, while an error
     * reply shows the server's message.
     */
    private void resendOtp() {
        Call<ResponseBody> resendOtpCall = RetroFitClientAccessor.getCandidateClient().requestResendOtp(writeMeResponse.getTokenId());
        resendOtpCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse res: " + response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    ErrorResponse errorResponse = parseError(response);
                    if (Constants.isDebug && errorResponse != null)
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    if(getActivity()!=null && errorResponse != null){
                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse: " + t.toString());
            }
        });

    }

    /**
     * isFinished records that the countdown reached zero, so callers skip cancel on a timer that
     * has already ended.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public boolean isFinished = false;
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds left, truncated. A tick that lands under 1000 ms left gives 0 and switches
            // to the resend state early.
            int seconds = (int) (millisUntilFinished / 1000);

            if(seconds==0){
                isFinished = true;
                if (timer != null) {
                    timer.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }
            }else{
                if (timer != null) {
                    timer.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    // Pads seconds to two digits. For example, 9 seconds left shows 00:09 and 42
                    // seconds left shows 00:42.
                    timer.setText("00:"+(seconds > 9 ? seconds : ("0" + seconds)));
                }
            }
        }

        @Override
        public void onFinish() {
            // Also covers the case where no tick reported zero seconds, so the resend link always
            // appears at the end.
            isFinished = true;
            if (timer != null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override public String getBaseTag() {
        return TAG;
    }

    @Override public String getTitle() {
        return "Suggestion";
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }
}
