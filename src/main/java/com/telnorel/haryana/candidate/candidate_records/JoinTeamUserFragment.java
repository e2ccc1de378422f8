/*
 * Collects a person's details for joining the candidate's team, posts them to the candidate's
 * portal and then confirms the request through a one-time-password dialog. The button handler
 * validates the form and calls postData; a successful post stores the TeamJoinResponse and opens
 * the OTP dialog, whose confirm button calls updateOtp with that response's token id and token and
 * clears the form on success. onResume decides from CandidateConfig.mLeadershipLevel whether the
 * assembly and village pickers are shown and, if so, fetches assemblies, and picking an assembly
 * fetches its villages. The dialog, the MyCountDownTimer and setOtpValue share the timer, resend
 * and editTextConfirmOtp fields.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.models.TeamJoinResponse;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.AssemblyItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.StateAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageDataItem;
import com.telnorel.haryana.candidate.network.RetroCandidateInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SelectDateDialogFragment;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinTeamUserFragment extends AppBaseFragment implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = "Join Team";
    /**
     * Holds the one instance that getInstance hands out, so every caller of getInstance shares the
     * same fragment and its form state.
     */
    private static JoinTeamUserFragment fragment;

    public JoinTeamUserFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment lazily on the first call and returns that same object on every later
     * call.
     */
    public static JoinTeamUserFragment getInstance() {
        if (fragment == null) {
            fragment = new JoinTeamUserFragment();
        }
        return fragment;
    }

    @BindView(R.id.name_layout_value)
    EditText name_layout_value;
    @BindView(R.id.father_name_layout_value)
    EditText father_name_layout_value;
    @BindView(R.id.mobile_layout_value)
    EditText mobile_layout_value;
    @BindView(R.id.dob)
    TextView dobTextView;
    @BindView(R.id.address_value)
    EditText address_value;

    @BindView(R.id.sex_group)
    RadioGroup sex_group;
    @BindView(R.id.voter_id)
    EditText voter_id;

    @BindView(R.id.assembly_id_layout)
    TextView assemblyIdLayout;

    @BindView(R.id.assembly_id_layout_value)
    AutoCompleteTextView assemblyIdLayoutValue;

    @BindView(R.id.village_name_id_layout)
    TextView villageNameIdLayout;

    @BindView(R.id.village_name_id_layout_value)
    AutoCompleteTextView villageNameIdLayoutValue;

    /**
     * Set only when showOtpMessageBox builds the dialog; stays null until then, which setOtpValue
     * checks before writing into it.
     */
    EditText editTextConfirmOtp;
    /**
     * The body of the last successful join post; updateOtp, resendOtp and the confirm button read
     * its token id and token, so they must only run after postData has succeeded.
     */
    TeamJoinResponse teamJoinResponse;
    AlertDialog mOtpAlertDialog = null;
    /**
     * Kept as a field, not a local, so onPause and onDestroy can cancel the verification request.
     */
    Call<VerifyResponse> verifyCall = null;

    /**
     * Shows the assembly and village pickers and starts loading the assembly list when the
     * leadership level is 1 or 2, and hides them for level 0. Any other level leaves the
     * visibility as it already was. Because hidden pickers are skipped by the checks in
     * postWriteMe, level 0 submits without assembly or village.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CandidateConfig.mLeadershipLevel == 1) {
            assemblyIdLayout.setVisibility(View.VISIBLE);
            assemblyIdLayoutValue.setVisibility(View.VISIBLE);
            villageNameIdLayoutValue.setVisibility(View.VISIBLE);
            villageNameIdLayout.setVisibility(View.VISIBLE);
            // Refetches the list on every resume, so each return to the screen replaces the
            // assembly adapter.
            getAssemblyName();
        } else if (CandidateConfig.mLeadershipLevel == 2) {
            assemblyIdLayout.setVisibility(View.VISIBLE);
            assemblyIdLayoutValue.setVisibility(View.VISIBLE);
            villageNameIdLayoutValue.setVisibility(View.VISIBLE);
            villageNameIdLayout.setVisibility(View.VISIBLE);
            getAssemblyName();
        } else if (CandidateConfig.mLeadershipLevel == 0) {
            assemblyIdLayout.setVisibility(View.GONE);
            assemblyIdLayoutValue.setVisibility(View.GONE);
            villageNameIdLayoutValue.setVisibility(View.GONE);
            villageNameIdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_team_user, container, false);
        // Binds the annotated view fields to this layout; they stay null until this runs, so no
        // other method may touch them before onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other host makes
        // attaching fail at once with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            setListener((OnFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so onButtonPressed becomes a no-op once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onButtonPressed(String message) {
        if (mListener != null) {
            mListener.onFragmentInteraction(message);
        }
    }

    /**
     * Opens the date dialog with today minus 18 years as its max and today minus 118 years as its
     * min. The one Calendar is moved back 18 years and then another 100, so the second date is 118
     * years back; it is then replaced by a fresh Calendar reset to the 18-year date, which becomes
     * the dialog's starting date.
     */
    @OnClick(R.id.dob)
    public void selectDate() {
        SelectDateDialogFragment dialogFragment = new SelectDateDialogFragment();

        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.YEAR, -18);
        Date minDate = minCalendar.getTime();

        minCalendar.add(Calendar.YEAR, -100);

        Date maxDate = minCalendar.getTime();
        minCalendar = Calendar.getInstance(TimeZone.getDefault());

        minCalendar.setTime(minDate);
        dialogFragment.setViewType(SelectDateDialogFragment.DATE_TYPE);
        dialogFragment.setCustomArgumentsDate(getActivity(), this, minCalendar);
        dialogFragment.setMaxDate(minDate);
        dialogFragment.setMinDate(maxDate);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Formats the date as day-month-year with two-digit day and month, so year 1990, month 3, day
     * 5 gives "05-03-1990". The month is expected 1-based.
     */
    public void populateSetDate(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(day < 10 ? "0" + day : day).append("-")
                .append(month < 10 ? "0" + month : month).append("-")
                .append(year);
        dobTextView.setText(sb.toString());
    }

    /**
     * DatePicker months run from 0 to 11, so one is added before formatting; March arrives as 2
     * and is written as 03.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        populateSetDate(year, monthOfYear + 1, dayOfMonth);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so the user only ever
     * sees one error at a time. Only when every check passes does postData run.
     */
    @OnClick(R.id.post_write_me)
    public void postWriteMe() {
        // A name of at least two characters passes; the empty branch only exists so the else can
        // flag the field and stop.
        if (!(name_layout_value.getText().toString().isEmpty()) && name_layout_value.getText().toString().length() >= 2) {

        } else {
            name_layout_value.setError("Provide valid name value");
            return;
        }

        if (father_name_layout_value.getText().toString().isEmpty() || father_name_layout_value.getText().toString().length() < 2) {
            father_name_layout_value.setError("Provide valid father name value");
            return;
        }

        if (mobile_layout_value.getText().toString().isEmpty() || mobile_layout_value.getText().toString().length() < 10) {
            mobile_layout_value.setError("Provide valid mobile number for OTP");
            return;
        }

        if (address_value.getText().toString().length() < 0) {
            address_value.setError("Provide valid mobile number for OTP");
            return;
        }

        // The date view still holding its placeholder string means no date was picked; onDateSet
        // and clearData are the only places that change it.
        if (dobTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.dob))) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Please provide Date Of Birth", Toast.LENGTH_LONG).show();
            }
            return;
        }

        if (sex_group.getCheckedRadioButtonId() == -1) {
            //no item selected
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Please select Gender", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            // Any checked button other than the male one counts as female. The value is kept in
            // selectedSex, which postData sends as gender.
            selectedSex = sex_group.getCheckedRadioButtonId() == R.id.male ? "male" : "female";

            if (getActivity() != null) {
                Toast.makeText(getActivity(), selectedSex + " is selected", Toast.LENGTH_SHORT).show();
            }
        }
        if (voter_id.getText().toString().isEmpty()) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Please provide Voter Id", Toast.LENGTH_LONG).show();
            }
            return;
        }

        // The assembly and village texts are required only while their views are visible, which
        // onResume decides from the leadership level.
        if (assemblyIdLayoutValue.getVisibility() == View.VISIBLE && assemblyIdLayoutValue.getText().toString().isEmpty()) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Please provide Assembly", Toast.LENGTH_LONG).show();
            }
            return;
        }

        if (villageNameIdLayoutValue.getVisibility() == View.VISIBLE && villageNameIdLayoutValue.getText().toString().isEmpty()) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Please provide Village/City Name", Toast.LENGTH_LONG).show();
            }
            return;
        }

        postData();
    }

    /**
     * Resets the text fields and puts the date placeholder back so the next submission needs a new
     * date. The gender choice and the assembly and village texts are left as they are.
     */
    void clearData() {
        name_layout_value.setText("");
        father_name_layout_value.setText("");
        mobile_layout_value.setText("");
        dobTextView.setText(getResources().getString(R.string.dob));
        address_value.setText("");
        voter_id.setText("");
    }

    /**
     * Sends the form as a string map to postTeamJoinRequest for the current candidate's user id,
     * with a progress dialog shown until the response or failure arrives. The fixed "like" and
     * "agree" entries are sent with every request.
     */
    public void postData() {
        if (Constants.isDebug) {
            Log.d(TAG, "postData: ");
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting information to Candidate's Portal");
        progressDialog.show();
        RetroCandidateInterface apiClient = RetroFitClientAccessor.getCandidateClient();
        Map<String, String> getjoinUserData = new HashMap<>();
        getjoinUserData.put("name", name_layout_value.getText().toString().trim());
        getjoinUserData.put("father", father_name_layout_value.getText().toString().trim());
        getjoinUserData.put("mobile", mobile_layout_value.getText().toString().trim());
        getjoinUserData.put("dob", dobTextView.getText().toString().trim());
        getjoinUserData.put("address", address_value.getText().toString().trim());
        getjoinUserData.put("like", "Yes");
        getjoinUserData.put("agree", "1");
        getjoinUserData.put("gender", selectedSex);
        getjoinUserData.put("voter_id", voter_id.getText().toString().trim());
        // item is set only when the user picks an assembly from the suggestions; without a pick
        // the numeric id is left out and only the typed assembly text is sent.
        if (item != null) {
            getjoinUserData.put("assembly_id_no", item.getId() + "");
        }
        getjoinUserData.put("assembly_id", assemblyIdLayoutValue.getText().toString().trim());
        getjoinUserData.put("village_id", villageNameIdLayoutValue.getText().toString().trim());

        if (Constants.isDebug) {
            Log.d(TAG, "getjoinUserData: " + getjoinUserData.toString());
        }
        // Stored in the call field so onPause and onDestroy can cancel it.
        call = apiClient.postTeamJoinRequest(AppProvider.getInstance().getCandidateProfile().getUserId(), getjoinUserData);
        call.enqueue(new Callback<TeamJoinResponse>() {
            @Override
            public void onResponse(Call<TeamJoinResponse> call, Response<TeamJoinResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Kept for the OTP step, because the dialog's confirm and resend handlers
                        // and updateOtp all read from this response.
                        teamJoinResponse = response.body();
                        String res = teamJoinResponse.toString();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res);
                        }
                        response.body().toString();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + teamJoinResponse.getData());
                        }
                        // The OTP dialog opens only when the post succeeded and returned a body; a
                        // successful empty body just closes the progress dialog.
                        showOtpMessageBox();
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.toString());
                    }

                } else {
                    // A failed status is decoded from the error body into ErrorResponse with Gson,
                    // and its message is toasted when both the activity and the decoded object
                    // exist.
                    Gson gson = new Gson();
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                    }

                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    if (Constants.isDebug && errorResponse != null) {
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    }

                    if (getActivity() != null && errorResponse != null) {
                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                // The progress dialog is closed after both the success and the error paths, and
                // again in onFailure, so it never stays on screen after a response.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TeamJoinResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Cancels the join and verify requests only when they are neither canceled nor already
     * executed.
     */
    @Override
    public void onPause() {
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        if (verifyCall != null && !verifyCall.isCanceled() && !verifyCall.isExecuted()) {
            verifyCall.cancel();
        }
        super.onPause();
    }

    /**
     * Unlike onPause, cancels any request not yet canceled, whether or not it has started
     * executing, so no callback runs after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (verifyCall != null && !verifyCall.isCanceled()) {
            verifyCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sends the token id and token from the stored join response to postTeamJoinVerify. On success
     * the server's data string is toasted and the form is cleared; on an error status the decoded
     * error message is toasted; a failure is only logged in debug. The progress dialog is closed
     * in every path.
     */
    private void updateOtp() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        RetroCandidateInterface apiClient = RetroFitClientAccessor.getCandidateClient();
        verifyCall = apiClient.postTeamJoinVerify(teamJoinResponse.getTokenId(), teamJoinResponse.getToken());
        verifyCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().getData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res);
                        }
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + res);
                        }

                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The form is cleared after any successful status, even when the body is null.
                    clearData();

                } else {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    if (Constants.isDebug && errorResponse != null) {
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    }
                    if (getActivity() != null && errorResponse != null) {
                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse: " + t.toString());
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Receives an OTP from the base fragment and, only if the dialog has been built, writes it
     * into the OTP box, stops the countdown and hides both the timer and the resend link, since a
     * code has arrived and resending is no longer offered.
     */
    @Override
    public void setOtpValue(String otp) {
        super.setOtpValue(otp);
        if (editTextConfirmOtp != null) {
            editTextConfirmOtp.setText(otp);
            if (mOtpCountDownTimer != null && !mOtpCountDownTimer.isFinished) {
                mOtpCountDownTimer.cancel();
            }
            if (timer != null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared between the dialog built in showOtpMessageBox and MyCountDownTimer, which switches
     * between them as time runs out; they stay null until the first dialog is shown.
     */
    TextView timer = null;
    TextView resend = null;
    MyCountDownTimer mOtpCountDownTimer = null;

    /**
     * Builds and shows the OTP dialog with a 60-second countdown ticking once a second, during
     * which the resend link is hidden. Touching outside does not close it. Confirm, cancel and
     * dismiss all stop the countdown so it does not keep updating views of a closed dialog.
     */
    private void showOtpMessageBox() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm, null);
        AppCompatButton buttonConfirm = view.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel = view.findViewById(R.id.buttonCancel);
        editTextConfirmOtp = view.findViewById(R.id.editTextOtp);
        TextView wrongOTP = view.findViewById(R.id.wrongOTP);
        timer = view.findViewById(R.id.timeout);
        resend = view.findViewById(R.id.resend);
        // 60000 ms with a 1000 ms interval gives one onTick per second for a minute, each showing
        // the remaining whole seconds.
        mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        mOtpAlertDialog = builder.create();
        mOtpAlertDialog.setCanceledOnTouchOutside(false);
        mOtpAlertDialog.show();
        timer.setVisibility(View.VISIBLE);
        mOtpCountDownTimer.start();
        resend.setVisibility(View.GONE);
        // The resend link only becomes visible after the countdown ends, so clicking it replaces
        // the finished timer with a new 60-second one and asks the server to send the code again.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);
                mOtpCountDownTimer.start();
                resendOtp();
            }
        });
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code is trimmed and compared without regard to case against the token
                // held in the join response; a match starts the server verification, closes the
                // dialog and stops the timer, while a mismatch only reveals the wrong-code message
                // and leaves the dialog open.
                if (editTextConfirmOtp.getText().toString().trim().equalsIgnoreCase(teamJoinResponse.getToken() + "")) {
                    updateOtp();
                    mOtpAlertDialog.dismiss();
                    if (!mOtpCountDownTimer.isFinished) {
                        mOtpCountDownTimer.cancel();
                    }
                } else {
                    wrongOTP.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOtpAlertDialog.dismiss();
                if (!mOtpCountDownTimer.isFinished) {
                    mOtpCountDownTimer.cancel();
                }
            }
        });
        // Covers every way the dialog can close, including the back key, so the timer is always
        // stopped.
        mOtpAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOtpCountDownTimer != null && !mOtpCountDownTimer.isFinished) {
                    mOtpCountDownTimer.cancel();
                }
            }
        });
    }

    /**
     * Asks the server to send the OTP again for the stored token id. A successful body is read
     * only to log it in debug builds; an error status toasts the decoded message; a failure is
     * only logged.
     */
    private void resendOtp() {
        RetroCandidateInterface apiClient = RetroFitClientAccessor.getCandidateClient();
        apiClient.requestResendOtp(teamJoinResponse.getTokenId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        if (Constants.isDebug) {
                            try {
                                Log.d(TAG, "onResponse res: " + response.body().string());
                            } catch (IOException ioe) {
                                ioe.printStackTrace();
                            }
                        }
                    }

                } else {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);

                    if (Constants.isDebug && errorResponse != null) {
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    }

                    if (getActivity() != null && errorResponse != null) {
                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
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
     * Requests the assembly list for CandidateConfig.mCandidateState and hands it to the assembly
     * picker. Error statuses and failures are only logged in debug builds, leaving the picker with
     * no suggestions.
     */
    private void getAssemblyName() {
        RetroCandidateInterface apiClient = RetroFitClientAccessor.getCandidateClient();
        Call<StateAssemblyResponse> call = apiClient.getAssemblyList(CandidateConfig.mCandidateState);
        call.enqueue(new Callback<StateAssemblyResponse>() {
            @Override
            public void onResponse(Call<StateAssemblyResponse> call, Response<StateAssemblyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        List<AssemblyItem> assemblyResponseList = response.body().getAssembly();

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + assemblyResponseList);
                        }
                        updateAssemblyAutoCompleteBoxInfo(assemblyResponseList);
                    }
                } else {

                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<StateAssemblyResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    /**
     * Fills the assembly picker with the returned items; a threshold of 1 makes suggestions appear
     * after a single typed character. Returns early when the fragment is no longer attached,
     * because the adapter needs the activity.
     */
    void updateAssemblyAutoCompleteBoxInfo(List<AssemblyItem> voterInfoResponseList) {
        if (getActivity() == null) return;
        ArrayAdapter<AssemblyItem> adapter = new ArrayAdapter<AssemblyItem>(getActivity(), android.R.layout.select_dialog_item, voterInfoResponseList);
        assemblyIdLayoutValue.setAdapter(adapter);
        assemblyIdLayoutValue.setThreshold(1);

        // Both the selection and click listeners record the chosen assembly in item and load its
        // villages.
        assemblyIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                item = (AssemblyItem) adapterView.getItemAtPosition(i);
                getVillageListByAssembly(item.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        assemblyIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                item = (AssemblyItem) parent.getItemAtPosition(position);
                getVillageListByAssembly(item.getId());
                // Clearing the village text on a click stops a village from the previously chosen
                // assembly from being sent with the new one.
                villageNameIdLayoutValue.setText(null);
            }
        });
    }

    /**
     * Replaces the village picker's suggestions with the list for the newly chosen assembly,
     * showing them after one typed character. Skipped when the fragment is detached.
     */
    void updateAutoCompleteBoxInfo(List<VillageDataItem> voterInfoResponseList) {
        if (getActivity() == null) return;
        ArrayAdapter<VillageDataItem> adapter = new ArrayAdapter<VillageDataItem>(getActivity(), android.R.layout.select_dialog_item, voterInfoResponseList);
        villageNameIdLayoutValue.setAdapter(adapter);
        villageNameIdLayoutValue.setThreshold(1);
        villageNameIdLayoutValue.setAdapter(adapter);
    }

    /**
     * Fetches the villages of assembly id within CandidateConfig.mCandidateState and passes them
     * to updateAutoCompleteBoxInfo. Nothing is fetched once the fragment is detached, and errors
     * are only logged in debug builds.
     */
    private void getVillageListByAssembly(int id) {
        if (getActivity() == null) return;
        RetroCandidateInterface apiClient = RetroFitClientAccessor.getCandidateClient();
        Call<VillageAssemblyResponse> call = apiClient.getVillageListByAssembly(id, CandidateConfig.mCandidateState);
        call.enqueue(new Callback<VillageAssemblyResponse>() {
            @Override
            public void onResponse(Call<VillageAssemblyResponse> call, Response<VillageAssemblyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        List<VillageDataItem> assemblyResponseList = response.body().getData();
                        updateAutoCompleteBoxInfo(assemblyResponseList);
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + assemblyResponseList);
                        }
                    }
                } else {

                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<VillageAssemblyResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    /**
     * The pending join request, shared by postData with onPause and onDestroy for cancelling.
     */
    Call<TeamJoinResponse> call = null;
    /**
     * Defaults to male; postWriteMe overwrites it from the radio group before every post.
     */
    private String selectedSex = "male";

    /**
     * The last assembly picked from the suggestions; it persists across submissions, so a later
     * post without a new pick sends the earlier id.
     */
    AssemblyItem item;

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Team Join";
    }

    /**
     * Drives the OTP countdown text and swaps it for the resend link when time is up. isFinished
     * is read by the dialog handlers and setOtpValue to decide whether cancel is still needed.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public boolean isFinished;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down, shown as "00:" plus two digits; 9500 ms left gives
            // 9 and the text "00:09".
            int progess = (int) (millisUntilFinished / 1000);
            // Under one second left rounds to 0, so the resend link is shown and the timer marked
            // finished already on that tick, before onFinish runs.
            if (progess == 0) {
                if (timer != null) {
                    timer.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }
                isFinished = true;
            } else {
                if (timer != null) {
                    timer.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    timer.setText("00:" + (progess > 9 ? progess : ("0" + progess)));
                }
            }
        }

        @Override
        public void onFinish() {
            isFinished = true;
            if (timer != null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
            }
        }
    }
}
