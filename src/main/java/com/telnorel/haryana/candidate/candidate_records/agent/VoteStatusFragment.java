/*
 * Shows a booth's poll counts (total, polled, pending) and routes taps on them to voter lists or
 * to a booth chooser dialog. Each onResume first shows the poll status cached in AppProvider, then
 * fetch() requests fresh data and writes the result back to both the field and that cache. onPause
 * cancels the request and dismisses its progress dialog. When updateCurrentView is called, the
 * user profile is reloaded for the selected booth before fetch() runs again. An error body
 * carrying token_expired or token_invalid is sent to the list listener as "token_expired"; other
 * errors appear as toasts.
 */
package com.telnorel.haryana.candidate.candidate_records.agent;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.BoothChooserDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserProfileResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PollStatus;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoteStatusFragment extends AgentRoleBase {
    public static final String TAG = "Vote Status";
    /**
     * Holds one lazily created instance that getInstance hands back on every call, so the same
     * fragment object is reused each time this screen is opened.
     */
    private static VoteStatusFragment fragment;
    @BindView(R.id.total_vote_count)
    TextView total_vote_count;
    @BindView(R.id.pending_vote_count)
    TextView pending_vote_count;
    @BindView(R.id.polled_vote_count)
    TextView polled_vote_count;
    @BindView(R.id.manage_vote)
    TextView manage_vote;
    @BindView(R.id.candidate_report)
    TextView candidate_report;
    /**
     * Latest poll status shown on screen; null means nothing to show, which makes
     * updateViewInformation return without touching the views.
     */
    PollStatus mPollStatus = null;
    /**
     * In-flight poll status request, kept so onPause can cancel it; it is replaced on each
     * fetch().
     */
    Call<PollStatus> call = null;
    /**
     * Dialog from the most recent fetch(), kept so onPause can dismiss it if the response has not
     * arrived.
     */
    private ProgressDialog mProgressDialog = null;

    public static VoteStatusFragment getInstance() {
        if (fragment == null) {
            fragment = new VoteStatusFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Has a side effect: every lookup of the tag also turns the toolbar on for this fragment.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.agent_home_view, container, false);
        // Fills the view fields and wires the click handlers; updateViewInformation would fail on
        // null TextViews without this.
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.total_vote_count, R.id.vote_total})
    public void showTotalVoteList() {
        // While the session asks for a chooser, the booth dialog opens in place of the list, so no
        // list opens until that flag is cleared.
        if (SessionStorage.getInstance().isNeedToShowChooser())
            showBoothChooserTypeDialog();
        else {
            AppProvider.setDisplayEditFeature(true);
            // Each list uses a fixed type and code pair: "all"/"0" here, "polled"/"1" and
            // "pending"/"2" in the other two handlers.
            openNextFragment("all", "0", "Voter List");
        }
    }


    @OnClick({R.id.polled_vote_count, R.id.vote_polled})
    public void showPolledVoteList() {
        if (SessionStorage.getInstance().isNeedToShowChooser())
            showBoothChooserTypeDialog();
        else {
            AppProvider.setDisplayEditFeature(true);
            openNextFragment("polled", "1", "Voter List");
        }
    }


    /**
     * With a non-null type, the booth-changed flag is set and the listener gets type, code and the
     * literal "Voter List"; with a null type only the title is passed on.
     */
    void openNextFragment(String voterListType, String voterListCode, String title) {
        if (voterListType != null) {
            SessionStorage.getInstance().setBoothChangedStatus(true);
            mListener.onFragmentInteraction(voterListType, voterListCode, "Voter List");
        } else
            mListener.onFragmentInteraction(title);

    }


    @OnClick({R.id.pending_vote_count, R.id.pending_vote})
    public void showPendingVoteList() {
        if (SessionStorage.getInstance().isNeedToShowChooser()) {
            showBoothChooserTypeDialog();
        } else {
            AppProvider.setDisplayEditFeature(true);
            openNextFragment("pending", "2", "Voter List");
        }
    }

    @OnClick(R.id.candidate_report)
    public void showBoothChooserTypeDialog() {
        // Requires the fragment to be attached, since getActivity() supplies the fragment manager.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        BoothChooserDialogFragment dialog = new BoothChooserDialogFragment();
        dialog.setArgument(getActivity(), mListener);
        dialog.setType("Choose Booth");
        dialog.show(manager, "Choose Booth");
    }

    @Override
    public void onPause() {
        // Cancelling makes Retrofit call onFailure, not onResponse, so the views of a paused
        // fragment are not updated.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Clearing the status makes onResume reload it from the AppProvider cache.
        mPollStatus = null;
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPollStatus = null;
    }

    void updateViewInformation() {
        // Skips updates while the fragment is hidden or no data has arrived yet, since fetch()
        // callbacks can arrive at any time.
        if (mPollStatus == null || !isVisible()) {
            return;
        }

        polled_vote_count.setText(String.valueOf(mPollStatus.getPoled()));
        pending_vote_count.setText(String.valueOf(mPollStatus.getUnpoled()));
        total_vote_count.setText(String.valueOf(mPollStatus.getTotal()));

        if (mPollStatus.getBoothsInfoItem() != null) {
            manage_vote.setText(String.valueOf(mPollStatus.getBoothsInfoItem().getBooth_name()));
            manage_vote.setTextAppearance(getActivity(), R.style.TextAppearance_AppCompat_Small);
            // With a booth number of 12 the text reads the change_booth string followed by " (
            // No.-12)".
            candidate_report.setText(getString(R.string.change_booth) + " ( No.-" + mPollStatus.getBoothsInfoItem().getBooth() + ")");
        } else {
            manage_vote.setText("My Booth");
            manage_vote.setTextAppearance(getActivity(), R.style.TextAppearance_AppCompat_Small);
            candidate_report.setText(getString(R.string.change_booth));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached status at once so the counts are filled while the network request runs.
        mPollStatus = AppProvider.getInstance().getBoothPollStatus();
        updateViewInformation();
        fetch();
    }

    void fetch() {
        // A new dialog is made on each call; only the newest one is stored in mProgressDialog.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Info...");
        progressDialog.show();
        mProgressDialog = progressDialog;

        call = RetroFitClientAccessor.getSWTokenClient().getBlockInchargeSelectedBoothPollStatus();
        call.enqueue(new retrofit2.Callback<PollStatus>() {
            @Override
            public void onResponse(@NonNull Call<PollStatus> call, @NonNull Response<PollStatus> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mPollStatus = response.body();
                        // Cached in AppProvider so the next onResume can show these counts before
                        // its own request finishes.
                        AppProvider.getInstance().setBoothPollStatus(mPollStatus);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mPollStatus.toString());
                        updateViewInformation();
                    }

                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    // Any exception while reading or handling the error body, such as a body Gson
                    // cannot parse or a null result, falls through to the generic long toast.
                    try {
                        Gson gson = new Gson();
                        ErrorResponse responses = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + responses.getErrorMsg());

                        // Both token errors are reported to the list listener as the same
                        // "token_expired" message.
                        if (responses != null &&
                                ("token_expired".equals(responses.getError())
                                ||
                                "token_invalid".equals(responses.getError()))) {
                            mListListener.sendMessage("token_expired");
                        } else {
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), responses.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (getActivity() != null) {
                            AppProvider.showToast(getActivity(), "" + "Vote Status information from server not able to access for this role! try later", Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }
                }
            }

            // Network failures and cancelled calls only log in debug builds and close the dialog;
            // the counts already on screen are kept.
            @Override
            public void onFailure(@NonNull Call<PollStatus> call, @NonNull Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure error: " + t.toString());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }


        });
    }

    @Override
    public void updateCurrentView(String... arg) {
        super.updateCurrentView(arg);
        // Reloads the profile for the selected booth; the poll status is fetched again only after
        // that succeeds.
        updateBoothNumberFetchProfile();
    }

    private void updateBoothNumberFetchProfile() {
        // Passes the booth chosen in SessionStorage so the profile returned matches the newly
        // selected booth.
        Call<UserProfileResponse> call = RetroFitClientAccessor.getSWTokenClient().getUpdatedUserProfileInfo(SessionStorage.getInstance().getSelectedBooth());
        call.enqueue(new retrofit2.Callback<UserProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserProfileResponse> call, @NonNull Response<UserProfileResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        UserData createData = response.body().getData();
                        AppProvider.getInstance().setSoftwareUserProfile(createData);
                        // Stores the profile both in memory and under the "EmsSwProfieData" key in
                        // session storage before requesting new counts.
                        SessionStorage.getInstance().storeObject("EmsSwProfieData", createData);
                        fetch();
                    }
                } else {
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserProfileResponse> call, @NonNull Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
            }
        });

    }

    @Override
    public String getTitle() {
        return "Selected Booth Info";
    }
}
