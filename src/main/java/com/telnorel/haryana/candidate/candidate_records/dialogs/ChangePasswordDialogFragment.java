/*
 * Dialog for changing the password: it sends the old password, the new one and its confirmation in
 * one request. ButterKnife binds the three text fields and the cancel and update buttons in
 * onCreateView, and releases them in onDestroyView. Pressing update shows a progress dialog and
 * enqueues the request through the token client. On a successful reply the server's message is
 * toasted and the dialog closes; on an error reply the parsed error message is toasted and the
 * dialog stays open. The progress dialog is dismissed at the end of both callbacks.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.SearchVoterInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDialogFragment extends DialogFragment {
    private static final String TAG = ChangePasswordDialogFragment.class.getCanonicalName();

    Context context;
    OnFragmentInteractionListener mListener;
    View view;
    @BindView(R.id.old_password)
    TextInputEditText oldPassword;
    @BindView(R.id.password)
    TextInputEditText password;
    @BindView(R.id.cnfpassword)
    TextInputEditText cnfpassword;
    Unbinder unbinder;
    /**
     * Holds the body of the most recent successful reply; its getData text is what the user sees
     * in the toast.
     */
    private UpdateResponse updateResponse;
    private SearchVoterInfoRecyclerViewAdapter mListAdapter;

    public void setArgument(Context context, OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // no title bar
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);

        // bind wit butterknife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field references and click listeners so the fragment does not hold the
        // destroyed view hierarchy; a second unbind would throw because the binding nulls its
        // target.
        unbinder.unbind();
    }

    @OnClick(R.id.cancelUpdate)
    public void cancelChangePassword() {
        dismiss();
    }


    @OnClick(R.id.updatePassword)
    public void changePassword() {
        if (Constants.isDebug) Log.d(TAG, "postData: ");
        // show progress dailog
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting information to Candidate's Portal");
        progressDialog.show();

        // The three fields are sent as typed, in the order old, new, confirmation, with no check
        // in this class that the new password matches its confirmation.
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().changePwdRequest(oldPassword.getText().toString(), password.getText().toString(), cnfpassword.getText().toString());
        // enqueue runs the request off the UI thread and delivers these callbacks later on the
        // main thread, so the progress dialog stays up until one of them dismisses it.
        call.enqueue(new Callback<UpdateResponse>() {

            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    updateResponse = response.body();
                    if (response.body() != null) {
                        String res = response.body().toString();
                        if (Constants.isDebug) Log.d(TAG, "onResponse res: " + res);
                    }
                    // getActivity returns null once the fragment has detached, for example when
                    // the user left the screen before the reply came, and the toast is then
                    // skipped.
                    if (getActivity() != null && updateResponse != null) {
                        Toast.makeText(getActivity(), updateResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                    // do clean up
                    try {
                        dismiss();
                    } catch (Exception ex) {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + ex.getLocalizedMessage());
                    }

                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    try {
                        // Non-2xx replies carry their JSON in errorBody, which is parsed into
                        // ErrorResponse; a null or unparsable body throws, and the exception is
                        // only logged, so the user sees no message.
                        ErrorResponse error = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + error.toString());
                    } catch (Exception ex) {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + ex.getLocalizedMessage());
                    }

                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // Network and conversion failures are only logged before the progress dialog
                // closes; the password dialog stays open and shows no message.
                if (Constants.isDebug) Log.d(TAG, "onResponse error: " + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

}
