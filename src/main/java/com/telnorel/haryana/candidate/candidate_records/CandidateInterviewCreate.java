/*
 * Lets a user post an interview or video entry, made of a title and a YouTube link, to the server.
 * A click on the post button runs postInterview, which checks both field lengths and only then
 * calls postData. postData shows a progress dialog and enqueues an authenticated request with the
 * trimmed values. On success it clears the fields and toasts the server's data text; on an HTTP
 * error it parses the error body and toasts its message. The pending request is kept in a field
 * that onPause reads, and getInstance hands out one shared instance, which is retained across
 * configuration changes.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateInterviewCreate extends AppBaseFragment {

    /**
     * Shared instance returned by getInstance; it is created on the first call and never cleared
     * here, so every later call gets the same object.
     */
    private static CandidateInterviewCreate fragment;
    public static final String TAG = CandidateInterviewCreate.class.getName();
    /**
     * Last request started by postData; onPause reads it to decide whether to cancel.
     */
    Call<UpdateResponse> call = null;
    @BindView(R.id.interview_title)
    EditText interview_title;
    @BindView(R.id.youtube_link_input)
    EditText youtube_link_input;


    public static CandidateInterviewCreate getInstance() {
        if (fragment == null) {
            fragment = new CandidateInterviewCreate();
        }
        return fragment;
    }


    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_candidate_interview_create, container, false);
        // Binding must happen after inflation and before any click, because postInterview and
        // postData read the bound EditText fields directly.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object, including its call field, through
        // activity recreation instead of building a new one.
        setRetainInstance(true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context fails at once with a
        // RuntimeException, so onButtonPressed never holds a listener of the wrong type.
        if (context instanceof OnFragmentInteractionListener) {
            setListener((OnFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, onButtonPressed does nothing until the fragment is attached
        // again.
        mListener = null;
    }

    @Override
    public void onButtonPressed(String tag_to_fragment) {
        if (mListener != null) {
            mListener.onFragmentInteraction(tag_to_fragment);
        }
    }

    @OnClick(R.id.postInterview)

    public void postInterview() {

        // A title shorter than 5 characters, for example "abcd" (4), puts an error on the field
        // and stops before any request is made; "abcde" (5) passes.
        if (interview_title.getText().toString().isEmpty() || interview_title.getText().toString().length() < 5) {
            interview_title.setError("Provide valid title value, length should be more then 10 characters");
            return;
        }
        // The link must be at least 10 characters. This check runs only after the title passes, so
        // only one field shows an error at a time.
        if (youtube_link_input.getText().toString().isEmpty() || youtube_link_input.getText().toString().length() < 10) {
            youtube_link_input.setError("Provide valid youtube link info, length should be more then 10 characters");
            return;
        }

        postData();

    }

    /**
     * Called only after a successful post, so the form is empty for the next entry.
     */
    void clearData(){
        interview_title.setText("");
        youtube_link_input.setText("");
    }

    public void postData() {

        if (Constants.isDebug) Log.d(TAG, "postData: ");
        // The dialog is dismissed in both onResponse and onFailure, so it closes when the request
        // finishes either way.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting Interviews/Video...");
        progressDialog.show();

        // Uses the client that carries the session token, and sends the trimmed field values.
        call = RetroFitClientAccessor.getCandidateWithToken().postInterviewRequestYoutube(
                interview_title.getText().toString().trim(),
                youtube_link_input.getText().toString().trim()
        );
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                String data = null;

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The server's data string is also used as the toast text.
                        data = response.body().getData();
                        if (Constants.isDebug) Log.d(TAG, "onResponse res: " + data);

                        clearData();

                        // The response can arrive after the fragment has left its activity;
                        // getActivity() then returns null and the toast is skipped.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    // error case
                    try {
                        // A non-2xx response carries a JSON error body that is parsed into
                        // ErrorResponse. Any exception during parsing or display is caught with no
                        // message to the user, and the dialog still closes below.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        if (getActivity() != null) {

                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }

                }

                // Reached on every response, success or error, because the error branch catches
                // all exceptions.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {

                // Network failures and cancellations are only logged, in debug builds; the user
                // sees no message.
                if (Constants.isDebug) Log.e("Upload error:", t.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
    @Override
    public void onPause() {
        // Retrofit counts a call as executed once it has been enqueued, so a request already
        // posted is left to finish and its callbacks still run.
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        super.onPause();
    }

    @Override
    public String getTitle() {
        // Display title for this screen; getBaseTag supplies TAG, which the list screen passes to
        // the host to open this fragment.
        return "Post New Interview/Video";
    }
}
