/*
 * Fetches today's vote update figure from the server each time the screen resumes and shows it in
 * a single TextView, with a progress dialog during the request. onPause cancels the call, closes
 * the dialog and drops the cached response; onDestroyView releases the ButterKnife bindings. A
 * token error is sent to the list listener as "token_expired". Other server errors are shown as a
 * toast, and an error body that cannot be read or shown gives a fixed message.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoterStatusUpdateFragment extends AgentRoleBase {

    public static final String TAG = "VoterStatusUpdate";

    @BindView(R.id.total_vote_count)
    TextView total_vote_count;

    private Unbinder unbinder;

    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static VoterStatusUpdateFragment fragment = null;

    public static VoterStatusUpdateFragment getInstance() {
        if (fragment == null) {
            fragment = new VoterStatusUpdateFragment();
        }
        return fragment;
    }

    public VoterStatusUpdateFragment() {
    }

    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.voter_update_status_view, container, false);
        // The Unbinder is kept so onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Set only by a successful response and cleared in onPause and onDetach, so a stale result is
     * not kept between visits.
     */
    UpdateResponse mPollStatus = null;
    Call<UpdateResponse> call = null;
    ProgressDialog mProgressDialog = null;

    @Override
    public void onPause() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        // Cleared after dismissal so a later pause does not dismiss it again.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mPollStatus = null;
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPollStatus = null;
    }

    void updateViewInformation() {
        // Called only after mPollStatus has been set from a non-null response body; getData is
        // converted with String.valueOf, whatever its type.
        total_vote_count.setText(String.valueOf(mPollStatus.getData()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a new request, because onPause drops the previous result.
        fetch();
    }

    void fetch() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Info...");
        // Stored so onPause can close it if the call is still pending.
        mProgressDialog = progressDialog;
        progressDialog.show();

        call = RetroFitClientAccessor.getSWTokenClient()
                .getDailyUpdateReport();

        call.enqueue(new Callback<UpdateResponse>() {

            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mPollStatus = response.body();
                        updateViewInformation();
                    }

                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    try {
                        ErrorResponse apiError = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + apiError.getErrorMsg());
                        // Token errors are recognised by the error field; any other error shows
                        // its message as a short toast, but only while the fragment is attached to
                        // an activity.
                        if (apiError != null && ("token_expired".equals(apiError.getError()) || "token_invalid".equals(apiError.getError()))) {
                            mListListener.sendMessage("token_expired");
                        } else if ((getActivity() != null)) {
                            Toast.makeText(getActivity(), apiError.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Covers a missing error body or one that cannot be parsed, and shows a
                        // fixed, long, centred toast when an activity is available.
                        if ((getActivity() != null)) {
                            AppProvider.showToast(getActivity(), "Vote Status information from server not able to access for this role! try later", Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure error: " + t.toString());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public String getTitle() {
        return "Today Vote Update Info";
    }
}
