/*
 * Screen where a broadcast title and message are entered and sent to app users. A button tap
 * validates both fields, then posts them through the token-authenticated Retrofit client while a
 * progress dialog is shown. A successful reply shows the server message and clears the inputs. An
 * error reply whose message marks the token as expired or invalid is passed to the list listener
 * as "token_expired".
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BroadcastToUsersFragment extends AgentRoleBase {

    public static final String TAG = "BroadcastToUsers";
    @BindView(R.id.input_description)
    public EditText description;
    @BindView(R.id.input_description_title)
    public EditText input_description_title;
    private static BroadcastToUsersFragment fragment = null;
    Call<UpdateResponse> call = null;
    String mobileNumber = null;
    OnFragmentInteractionListener mListener;

    /**
     * Returns one shared instance, created on the first call and reused on every later call.
     */
    public static BroadcastToUsersFragment getInstance() {
        if (null == fragment) fragment = new BroadcastToUsersFragment();
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Each call also sets the toolbar flag, so asking for the tag has that side effect.
        this.setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_broadcast, container, false);
        // Binding wires both text fields and routes taps on postSuggestion to postWriteMe.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.postSuggestion)
    public void postWriteMe() {
        // Lengths are counted after trimming: "  Hi  " becomes "Hi", length 2, which is under 5
        // and rejected.
        if (input_description_title.getText().toString().trim().length() < 5) {
            input_description_title.setError("Provide at-least 5 character text title for broadcast");
            return;
        }
        // The message needs at least 20 characters after trimming, and only the first check that
        // fails shows an error.
        if (description.getText().toString().trim().length() < 20) {
            description.setError("Provide at message for broadcast 20 char text ");
            return;
        }
        postData();
    }

    @Override
    public void onPause() {
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        super.onPause();
    }

    public void postData() {
        if (Constants.isDebug)
            Log.d(TAG, "postData: ");

        // Shown before the request starts and dismissed in both callbacks, so it closes on
        // success, error and failure alike.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Braodcasting...");
        progressDialog.show();

        // Sends the trimmed title and message, and keeps the call in a field so onPause can look
        // at it.
        call = RetroFitClientAccessor.getSWTokenClient().broadcastMessage(input_description_title.getText().toString().trim(), description.getText().toString().trim());
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // A successful response with a null body skips the toast and the clearing; only
                // the dialog is dismissed.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + response.body().getMessage());
                        // The toast is skipped once the fragment has lost its activity, but the
                        // inputs are still cleared.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        clearInputs();
                    }
                } else {
                    try {
                        // A null error body or unreadable JSON throws inside this try and is
                        // ignored. The dismiss below still runs because it sits after the try.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        // Both "token_expired" and "token_invalid" are reported to the host as the
                        // same "token_expired" message.
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception e) {

                    }
                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getLocalizedMessage());
                // A network failure only logs and closes the dialog; the typed text stays so the
                // user can send again.
                progressDialog.dismiss();
            }
        });
    }

    private void clearInputs() {
        input_description_title.setText("");
        description.setText("");
    }

    @Override
    public String getTitle() {
        return "Broadcast For App users";

    }

    @Override
    protected boolean isToolBarRequired() {
        return true;
    }
}
