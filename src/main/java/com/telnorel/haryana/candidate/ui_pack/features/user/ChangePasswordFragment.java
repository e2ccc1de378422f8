/*
 * Shows three password fields and sends their text to the server when the update button is
 * pressed. The generated binding injects the fields and the two click handlers in onCreateView.
 * changePassword shows a progress dialog and enqueues a Retrofit call, then reports the server's
 * data string or parsed error message in a toast. The call and the dialog are also kept in fields,
 * so onDestroyView can dismiss the dialog and onDestroy can cancel the request. The host activity
 * must implement OnFragmentInteractionListener, or attaching fails.
 */
package com.telnorel.haryana.candidate.ui_pack.features.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends AppBaseFragment {


    public static final String TAG = ChangePasswordFragment.class.getSimpleName();

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed forwards only while the fragment
     * is attached.
     */
    private OnFragmentInteractionListener mListener;
    Unbinder unbinder;
    @BindView(R.id.old_password)
    TextInputEditText oldPassword;
    @BindView(R.id.password)
    TextInputEditText password;
    @BindView(R.id.cnfpassword)
    TextInputEditText cnfpassword;

    /**
     * Holds the last successful response body, which may be null if the server sent none.
     */
    private UpdateResponse updateResponse;
    /**
     * Only the most recent request and dialog are tracked, because each click overwrites these two
     * fields.
     */
    private Call<UpdateResponse> pendingCall;
    private ProgressDialog pendingDialog;
    /**
     * Lazily creates one instance, stored in the static field below, and returns that same object
     * on every later call, so its fields carry over between uses.
     */
    public static ChangePasswordFragment getInstance() {
        if (fragment == null) {
            fragment = new ChangePasswordFragment();
        }
        return fragment;
    }

    private static ChangePasswordFragment fragment;

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Update Password";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Injects the three text fields and the two click handlers; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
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
        // The cast below needs the host to implement the listener interface, so any other host
        // stops with a RuntimeException at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the field references; dismissing the tracked dialog keeps it from
        // outliving the view.
        unbinder.unbind();
        if (pendingDialog != null)
            pendingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Asks Retrofit to stop an in-flight request before the fragment is destroyed.
        if (pendingCall != null)
            pendingCall.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.updatePassword)
    public void changePassword() {
        if (Constants.isDebug)
            Log.d(TAG, "postData: ");
        // A new dialog is created on every click; the callbacks below dismiss this local instance
        // rather than whatever pendingDialog holds later.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        pendingDialog = progressDialog;
        progressDialog.setMessage("Posting information to Candidate's Portal");
        progressDialog.show();

        // Field text is sent as typed: current password, new password, confirmation.
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().changePwdRequest(oldPassword.getText().toString(), password.getText().toString(),
                cnfpassword.getText().toString());

        pendingCall = call;
        // The request runs asynchronously; on Android, Retrofit delivers these callbacks on the
        // main thread by default, so they can show toasts directly.
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // A 2xx status counts as success even if the body is empty, in which case no toast
                // is shown.
                if (response.isSuccessful()) {
                    updateResponse = response.body();
                    if (response.body() != null) {
                        String res = response.body().toString();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                    }
                    // getActivity is null once the fragment has detached before the response
                    // arrives, so the toast is skipped in that case.
                    if (getActivity() != null && updateResponse != null)
                        Toast.makeText(getActivity(), updateResponse.getData(), Toast.LENGTH_SHORT).show();

                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    // Any problem while parsing the error body drops into the catch and is only
                    // logged, with no message shown to the user. This covers a missing body,
                    // malformed JSON, or an empty body that Gson turns into null.
                    try {
                        Gson gson = new Gson();
                        ErrorResponse error = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + error.toString());
                    } catch (Exception e) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + e.getLocalizedMessage());
                    }
                }
                // Dismissed on both the success and error-status paths.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());

                progressDialog.dismiss();
            }
        });


    }

    @OnClick(R.id.cancelUpdate)
    public void cancelChangePassword(){
        // Cancelling simply behaves like the back button.
        getActivity().onBackPressed();
    }


}
