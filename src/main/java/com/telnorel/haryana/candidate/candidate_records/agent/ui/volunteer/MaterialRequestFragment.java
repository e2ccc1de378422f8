/*
 * Collects a title and description for a material request, checks them, and posts them to the
 * server through Retrofit, clearing the form and showing the server's message on success. Clicks
 * reach postNewItemRequest, which validates before calling postData; postData keeps the call and
 * progress dialog in fields so onPause and onDestroyView can cancel and dismiss them. Error bodies
 * are parsed as ErrorResponse, and a token_expired or token_invalid message is forwarded as
 * "token_expired" through mListListener. The history button sends "MaterialRequestList" to the
 * host through mListener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.ArrayList;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialRequestFragment extends AgentRoleBase {
    public static final String TAG = "MaterialRequestFrgmnt";
    /**
     * Each call returns a new fragment rather than a shared one.
     */
    public static MaterialRequestFragment getInstance(){
        return new MaterialRequestFragment();
    }

    public MaterialRequestFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.postRequest)
    Button postSuggestion;
    @BindView(R.id.input_title_info)
    EditText inputTitleInfo;
    @BindView(R.id.input_description)
    EditText inputDescription;
    /**
     * Reloaded from session storage on every onResume.
     */
    ArrayList<String> verifiedNumbers = null;

    Call<UpdateResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    String mobileNumber = null;

    @Override
    public String getBaseTag() {
        isToolBarRequired = true;
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_request, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onButtonPressed(String message) {
        // The message is dropped when no listener is attached.
        if (mListener != null) {
            mListener.onFragmentInteraction(message);
        }
    }

    @OnClick(R.id.fab_history)
    public void showHistory(){
        mListener.onFragmentInteraction("MaterialRequestList");
    }

    @OnClick(R.id.postRequest)
    public void postNewItemRequest(){
        // The title is checked untrimmed and needs at least 2 characters, so "A" fails; the
        // description is checked after trimming and needs 20, so "  short text  " (10 after trim)
        // fails. Only the first failing field gets an error, and nothing is sent until both pass.
        if(inputTitleInfo.getText().toString().length() == 0 || inputTitleInfo.getText().toString().length() < 2){
            inputTitleInfo.setError("Provide valid title value");
        }else if(inputDescription.getText().toString().trim().length() < 20){
            inputDescription.setError("Provide at least 20 char text ");
        }else {
            postData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        verifiedNumbers = SessionStorage.getInstance().getVerifiedMobileForSuggestion();
    }

    @Override
    public void onPause() {
        // enqueue marks a call as executed, so a request already started by postData is left to
        // finish here; onDestroyView is where it gets cancelled.
        if (call != null &&
                !call.isCanceled() &&
                !call.isExecuted()){
            call.cancel();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancels the call whether or not it has started, and closes the dialog because the view
        // it was shown over is going away.
        if (call != null && !call.isCanceled()){
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    public void postData(){
        if(Constants.isDebug) Log.d(TAG, "postData: ");

        // The callback captures this local dialog, so it dismisses the right one even if another
        // post replaces mProgressDialog.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting information to Candidate's Portal");
        progressDialog.show();
        mProgressDialog = progressDialog;
        // Both values are trimmed before sending.
        call = RetroFitClientAccessor.getSWTokenClient()
                .volunteerRequestPostItem(
                        inputTitleInfo.getText().toString().trim(),
                        inputDescription.getText().toString().trim());

        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()){
                    if (response.body() != null) {
                        String res =response.body().getMessage();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                        clearData();
                        // The fragment may be detached by the time the response arrives, so the
                        // toast is skipped when there is no activity.
                        if(getActivity() != null){
                            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                }else{
                    Gson gson=new Gson();
                    ErrorResponse res = null;
                    try {
                        // Only JSON parse errors are caught; res then stays null and no toast is
                        // shown.
                        res = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    } catch (JsonParseException e) {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error body not parsed", e);
                    }
                    if (res != null) {
                        if ("token_expired".equals(res.getErrorMsg()) ||
                                "token_invalid".equals(res.getErrorMsg()))
                        {
                            mListListener.sendMessage("token_expired");
                        }
                    }
                    if(Constants.isDebug && res != null) Log.d(TAG, "onResponse error: " + res.toString());
                    if(res != null && getActivity() != null){
                        Toast.makeText(getActivity(), res.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // Network failures and cancellations only close the dialog, with no message to the
                // user.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Called only after a successful post, leaving the form empty for a new request.
     */
    void clearData(){
        inputDescription.setText("");
        inputTitleInfo.setText("");
    }

    @Override
    public String getTitle() {
        return "Request Form";
    }
}
