/*
 * Shows one voter's profile in a single shared fragment and lets the user page to the neighbouring
 * voter, toggle the polled state, open mapping dialogs and post a house location. Each getInstance
 * overload seeds mSingleVoterInfo and resets actionType to "current". onResume first fills the
 * views from that local voter, then asks the server for the voter by voter id and actionType, and
 * refills the views when a voter comes back. The back and next buttons only change actionType and
 * rerun the same refresh. The detail request is kept in the field call so that a new fetch or
 * onPause cancels it.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.SearchDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.dialogs.MappedWorkerDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.dialogs.WorkerRoleMappedWorkerDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for displaying single voter information once user drilled down to
 * see all the voters associated with.
 */
public class VoterProfileFragment extends AgentRoleBase {


    /**
     * Used as the log tag and returned by getBaseTag.
     */
    public static final String TAG = "VoterProfileFragment";

    /**
     * Shared by all three getInstance overloads, so a later call reuses this object and swaps its
     * voter instead of creating a new fragment.
     */
    private static VoterProfileFragment fragment;


    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.voter_house_number)
    TextView voter_house_number;

    @BindView(R.id.gender)
    TextView gender;

    @BindView(R.id.dob_v)
    TextView dob;

    @BindView(R.id.is_worker)
    TextView isWorker;
    @BindView(R.id.is_followerValue)
    TextView isFollowerValue;

    @BindView(R.id.is_LeadershipValue)
    TextView is_LeadershipValue;

    @BindView(R.id.is_outsideValue)
    TextView isOutsideValue;

    @BindView(R.id.voter_id)
    TextView voter_id;

    @BindView(R.id.qualifications)
    TextView qualifications;
    @BindView(R.id.occupation)
    TextView occupation;
    @BindView(R.id.mobilenumber1)
    TextView mobilenumber1;
    @BindView(R.id.religion)
    TextView religion;

    @BindView(R.id.temp_address)
    TextView temp_address;
    @BindView(R.id.caste_category)
    TextView caste_category;
    @BindView(R.id.tvPreferenceParty2k9_tv)
    TextView tvPreferenceParty2k9_tv;
    @BindView(R.id.tvPreferenceParty2k9)
    TextView tvPreferenceParty2k9;
    @BindView(R.id.tvPreferenceParty2k14)
    TextView tvPreferenceParty2k14;
    @BindView(R.id.caste_sub_scategory)
    TextView caste_sub_scategory;

    @BindView(R.id.caste_sub_scategory_tv)
    TextView caste_sub_scategory_tv;

    @BindView(R.id.poll_status)
    Button poll_status;


    @BindView(R.id.link_vote)
    Button link_vote;

    @BindView(R.id.my_votes)
    Button my_votes;


    @BindView(R.id.worker_status)
    Button worker_status;


    @BindView(R.id.voter_name)
    TextView voter_name;
    @BindView(R.id.father_name)
    TextView patron;

    @BindView(R.id.dom_v)
    TextView dom;

    /**
     * Voter being shown, set by createSingleVoter and replaced by each server reply that carries a
     * voter. Only updateInformation checks it for null, so a voter must be set through getInstance
     * before onResume runs updateVoterDetails.
     */
    SingleVoterNew mSingleVoterInfo = null;

    @BindView(R.id.isSupportCandiateValue)
    TextView isSupportCandiateValue;
    @BindView(R.id.isInfluencerValue)
    TextView isInfluencerValue;


    @BindView(R.id.is_StrongHold)
    TextView isStrongHold;

    @BindView(R.id.isApproachable)
    TextView isApproachable;

    @BindView(R.id.isHeadOfFamily)
    TextView isHeadOfFamily;

    @BindView(R.id.tvEffectiveName)
    TextView tvEffectiveName;

    @BindView(R.id.tvEffectiveMobile)
    TextView tvEffectiveMobile;

    @BindView(R.id.tvEffectiveAddress)
    TextView tvEffectiveAddress;

    @BindView(R.id.tvEffectiveRemarks)
    TextView tvEffectiveRemarks;
    @BindView(R.id.tvEffectiveStatus)
    TextView tvEffectiveStatus;

    @BindView(R.id.modify_details)
    Button modify_details;
    /**
     * Only the detail fetch is stored here; the poll-state and location requests use local calls,
     * so cancelRequest does not reach them.
     */
    Call<SingleVoterInfo> call = null;
    /**
     * Dialog of the latest detail fetch, dismissed in onPause if it is still showing.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * Set only by the list overload and not cleared by the other overloads; updatePollState writes
     * the new polled value back into the entry with the same id.
     */
    List<VoterDataInfo> voterDataInfoList = null;

    /**
     * Direction sent with the detail request: "current", "previous" or "next". The buttons set it,
     * and createSingleVoter and a successful reply reset it to "current".
     */
    private String actionType = "current";

    @BindView(R.id.tvPreferencePartyCurrent)
    TextView tvPreferencePartyCurrent;

    @BindView(R.id.ward_number)
    TextView ward_number;

    @BindView(R.id.vote_serial_number)
    TextView vote_serial_number;

    @BindView(R.id.voter_preference)
    TextView voter_preference;

    @BindView(R.id.viewMoreLayout)
    ExpandableRelativeLayout expandableLayout;

    /**
     * Decides whether the edit buttons show; it is recomputed on each onResume from two
     * AppProvider flags.
     */
    private boolean isEditEnabled;

    /**
     * Returns the shared instance of the fragment showing the given voter.
     */
    public static VoterProfileFragment getInstance(VoterDataInfo voterDataInfo) {
        // The instance is created once and kept; only the voter changes between calls.
        if (fragment == null) fragment = new VoterProfileFragment();
        fragment.createSingleVoter(voterDataInfo);
        return fragment;
    }

    /**
     * Returns the shared instance of the fragment showing the voter of the list whose id matches.
     */
    public static VoterProfileFragment getInstance(List<VoterDataInfo> voterDataInfoList, int position) {
        // The list is stored even when no entry matches, and in that case the previously shown
        // voter stays.
        if (fragment == null) fragment = new VoterProfileFragment();
        fragment.voterDataInfoList = voterDataInfoList;
        for (VoterDataInfo voterDataInfo : voterDataInfoList) {
            // Matches the entry's id string, not its index: position 42 selects the entry whose id
            // is "42", wherever it sits in the list.
            if (voterDataInfo.getId().equals(String.valueOf(position))) {
                fragment.createSingleVoter(voterDataInfo);
                break;
            }
        }
        return fragment;
    }


    /**
     * Returns the shared instance of the fragment.
     */
    public static VoterProfileFragment getInstance() {
        // Leaves the current voter and actionType untouched.
        if (fragment == null) fragment = new VoterProfileFragment();
        return fragment;
    }

    private void createSingleVoter(VoterDataInfo voterDataInfo) {
        // Wraps the list entry in a SingleVoterNew and resets actionType, so the next fetch asks
        // the server for this same voter.
        this.mSingleVoterInfo = new SingleVoterNew(voterDataInfo);
        actionType = "current";
    }

    @OnClick(R.id.viewMoreLayout)
    public void toggleView() {
        // Expands or collapses the extra-details section each time it is tapped.
        expandableLayout.toggle();
    }


    @Override
    public String getTitle() {
        return "Voter Profile";
    }

    @Override
    public String getBaseTag() {
        // Turns the toolbar on each time the base asks for the tag.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before isEditEnabled is recomputed, so updateInformation applies the old visibility
        // first; the ShowUpdateVoterInfo call below then applies the fresh flags.
        updateVoterDetails();
        // Editing needs both flags: the display-edit feature and update permission; if the first
        // is false the second is never read.
        isEditEnabled = AppProvider.isDisplayEditFeature();
        if (isEditEnabled) {
            isEditEnabled = AppProvider.getInstance().isUpdateEnabled();
        }
        ShowUpdateVoterInfo();
    }

    private void updateVoterDetails() {
        // Must be set before updateInformation, which returns early while the screen is not marked
        // as showing.
        isScreenShowing = true;
        if (Constants.isDebug) Log.d(TAG, "onResume: ");
        // Draws the local voter at once, so the old or seeded data stays visible while the fetch
        // is pending or if it fails.
        updateInformation();
        getVoterInfo();
        // The poll button stays enabled only while the voter is not yet polled.
        poll_status.setEnabled(mSingleVoterInfo.getPolled() == 1 ? false : true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voter_profile_tabular, container, false);
        // Binds every @BindView field and @OnClick handler to the inflated layout; none of them
        // may be used before this.
        ButterKnife.bind(this, view);
        // The stored context comes from the inflated view and is used later by the location dialog
        // and its toasts.
        context = view.getContext();
        return view;
    }

    @OnClick(R.id.mobilenumber1)
    public void mobileNumberCall() {
        String mobileNumber = mSingleVoterInfo.getMobile();

        // Only a string of exactly ten digits passes: "9876543210" matches, while "+919876543210"
        // or "98765 43210" do not, and nothing is shown in that case.
        Pattern pattern = Pattern.compile("\\d{10}");
        // A null number is matched as an empty string, so it fails the check instead of throwing.
        Matcher m = pattern.matcher(mobileNumber == null ? "" : mobileNumber);

        if (m.matches()) {
            // The host receives a single string such as "makecall9876543210" and must strip the
            // prefix itself.
            mListListener.sendMessage("makecall" + mobileNumber);
        }
    }

    @OnClick(R.id.no_data__back)
    public void moveBack() {
        // The server picks the neighbour relative to the current voter id. If the fetch fails,
        // "previous" stays set, and the next onResume asks again for the neighbour.
        actionType = "previous";
        updateVoterDetails();
    }

    @OnClick(R.id.no_data__next)
    public void skipToNext() {
        // Works like moveBack with "next"; the views show the current voter until the reply
        // arrives.
        actionType = "next";
        updateVoterDetails();
    }

    @OnClick(R.id.modify_details)
    public void updateDetails() {
        // The host opens the update screen on this message.
        mListener.onFragmentInteraction("UpdateVoterDetails");
    }

    /**
     * Returns the trimmed first value, or "N/A" when it is missing or blank.
     */
    String getNoFormattedString(int formatString, String... strings) {
        // Needs at least one value; an empty varargs array throws here before any check.
        if (Constants.isDebug) Log.d(TAG, "getNoFormattedString: " + strings[0]);
        // formatString and any extra values are ignored: "  12 " gives "12", and null or "   "
        // gives "N/A".
        String formatted = strings[0] != null && !strings[0].trim().isEmpty() ? strings[0].trim() : "N/A";
        return formatted;
    }

    /**
     * Returns the given string resource formatted with the trimmed first value, or "N/A" when it is missing or blank.
     */
    String getFormattedString(int formatString, String... strings) {
        if (Constants.isDebug) Log.d(TAG, "getFormattedString: " + strings[0]);
        // Null becomes "N/A" here, while a blank string trims to "" and is caught by the length
        // check below; " 98 " ends up as "98".
        String formatted = strings[0] != null ? strings[0].trim() : "N/A";
        if (Constants.isDebug) Log.d(TAG, "getFormattedString formatvalue   : " + formatted);
        formatted = formatted.length() > 0 ? formatted : "N/A";
        // Needs the fragment to be attached, because the resource is read through getActivity().
        return getActivity().getResources().getString(formatString, formatted);
    }


    void updateInformation() {
        // Skips all drawing when no voter is set or after onStop or onDetach, so a late reply does
        // not touch the views.
        if (mSingleVoterInfo == null || !isScreenShowing) return;
        ward_number.setText(getNoFormattedString(R.string.ward_number_wc, mSingleVoterInfo.getWrdNo()));
        vote_serial_number.setText(getNoFormattedString(R.string.serial_number_wc, mSingleVoterInfo.getSrNo()));
        voter_house_number.setText(getNoFormattedString(R.string.house_number_wc, mSingleVoterInfo.getHouseNo()));
        age.setText(getNoFormattedString(R.string.age_wc, mSingleVoterInfo.getAge()));
        voter_id.setText(getNoFormattedString(R.string.voter_id_wc, mSingleVoterInfo.getVoterId()));
        voter_name.setText(getNoFormattedString(R.string.name_wc, mSingleVoterInfo.getName()));
        patron.setText(getNoFormattedString(R.string.patron_wc, mSingleVoterInfo.getPatron()));
        gender.setText(getNoFormattedString(R.string.gender_wc, mSingleVoterInfo.getGender()));
        dob.setText(getNoFormattedString(R.string.dob_wc, mSingleVoterInfo.getDob()));

        // Only the value 1 counts as Yes for these integer flags; 0, 2 or any other value shows
        // No.
        isSupportCandiateValue.setText(mSingleVoterInfo.getIsCandidateSupporter() == 1 ? "Yes" : "No");

        isInfluencerValue.setText(mSingleVoterInfo.getIsInfluencer() == 1 ? "Yes" : "No");

        dom.setText(getNoFormattedString(R.string.dom_wc, mSingleVoterInfo.getDom()));

        // Null, "" or "0" count as No, and any other value, such as "2", counts as Yes; the result
        // is shown as plain text because the format resource is not applied.
        isApproachable.setText(getNoFormattedString(R.string.approachable_wc, mSingleVoterInfo.getApproach() != null && !mSingleVoterInfo.getApproach().equals("0") && !mSingleVoterInfo.getApproach().isEmpty() ? "Yes" : "No"));

        isHeadOfFamily.setText(getNoFormattedString(R.string.hof_wc, mSingleVoterInfo.getHead() != null && !mSingleVoterInfo.getHead().equals("0") && !mSingleVoterInfo.getHead().isEmpty() ? "Yes" : "No"));

        isWorker.setText(getNoFormattedString(R.string.worker_wc, mSingleVoterInfo.getWorker() == 1 ? "Yes" : "No"));

        // Written without a fallback, so a null name leaves the view empty.
        isFollowerValue.setText(mSingleVoterInfo.getInfluencerName());
        isOutsideValue.setText(getNoFormattedString(R.string.is_out_of_native, mSingleVoterInfo.getOutSider() != 1 ? "No" : "Yes"));

        is_LeadershipValue.setText( mSingleVoterInfo.getLeader_type());

        // The strong-hold type is shown only for influencers; everyone else shows "No".
        if (mSingleVoterInfo.getIsInfluencer()  == 1) {
            isStrongHold.setText( mSingleVoterInfo.getStrongHolderType());
        }else{
            isStrongHold.setText( "No");
        }

        // This row alone applies its format resource, so the mobile number is shown with its label
        // text.
        mobilenumber1.setText(getFormattedString(R.string.mobile_number_wc, mSingleVoterInfo.getMobile()));

        qualifications.setText(getNoFormattedString(R.string.qualification_wc, mSingleVoterInfo.getQualify()));
        occupation.setText(getNoFormattedString(R.string.occupation_wc, mSingleVoterInfo.getOccupy()));
        religion.setText(getNoFormattedString(R.string.religion_wc, mSingleVoterInfo.getRelig()));
        caste_category.setText(getNoFormattedString(R.string.caste_category_wc, mSingleVoterInfo.getCasteCategory()));
        caste_sub_scategory.setText(getNoFormattedString(R.string.sub_caste_category_wc, mSingleVoterInfo.getSubcategory_name()));
        temp_address.setText(getNoFormattedString(R.string.temporary_address_wc, mSingleVoterInfo.getTempAddress()));

        tvEffectiveName.setText(getNoFormattedString(R.string.effectiveName, mSingleVoterInfo.getRelativeName()));
        tvEffectiveMobile.setText(getNoFormattedString(R.string.effectiveMobile, mSingleVoterInfo.getRelativeMobile()));
        tvEffectiveAddress.setText(getNoFormattedString(R.string.effectiveAddress, mSingleVoterInfo.getRelativeAddress()));
        tvEffectiveRemarks.setText(getNoFormattedString(R.string.effectiveRemark, mSingleVoterInfo.getRemarks()));
        // AppProvider turns the numeric influencer status into its display text.
        tvEffectiveStatus.setText( AppProvider.getInfluncerText(mSingleVoterInfo.getInfluencerStatus()));
        // Both earlier-preference rows are hidden; the 2k14 text is still set before that row is
        // hidden too.
        tvPreferenceParty2k9.setVisibility(View.GONE);
        tvPreferenceParty2k9_tv.setVisibility(View.GONE);
        tvPreferenceParty2k14.setText(getNoFormattedString(R.string.vote_preferences_2k14, AppProvider.getInstance().getPreferencePartyName(mSingleVoterInfo.getOldPerferences())));

        // Both preference views map the same preference id to a party name through AppProvider.
        voter_preference.setText( AppProvider.getInstance().getPreferencePartyName(mSingleVoterInfo.getPerferenceId()));
        tvPreferenceParty2k14.setVisibility(View.GONE);
        tvPreferencePartyCurrent.setText(
                getNoFormattedString(R.string.vote_preferences_now, AppProvider.getInstance().getPreferencePartyName(mSingleVoterInfo.getPerferenceId())));

        // Only a polled value of 1 reads "Polled"; every other value reads "Pending".
        poll_status.setText(mSingleVoterInfo.getPolled() == 1 ? "Polled" : "Pending");
        // Called last so that button visibility and the poll button state follow the voter just
        // drawn.
        ShowUpdateVoterInfo();
    }


    void ShowUpdateVoterInfo() {
        // These buttons follow isEditEnabled alone, except that the login-type check below can
        // hide modify_details again.
        modify_details.setVisibility(isEditEnabled ? View.VISIBLE : View.GONE);

        // Login type 8 may not modify voter details
        if (SessionStorage.getInstance().getLastLoginType() == 8) {
            modify_details.setVisibility(View.GONE);
        }

        poll_status.setVisibility(isEditEnabled ? View.VISIBLE : View.GONE);
        link_vote.setVisibility(isEditEnabled ? View.VISIBLE : View.GONE);
        my_votes.setVisibility(isEditEnabled ? View.VISIBLE : View.GONE);


        worker_status.setVisibility(isEditEnabled ? View.VISIBLE : View.GONE);
        // Disabled once the voter is polled, so the toggle dialog can only be opened while the
        // state is pending.
        poll_status.setEnabled(mSingleVoterInfo.getPolled() != 1);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops updateInformation from drawing after the screen leaves view; a reply may still
        // replace mSingleVoterInfo.
        isScreenShowing = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isScreenShowing = false;
    }

    @Override
    public void onPause() {
        // Cancels the detail fetch and closes its dialog before the fragment pauses, so no
        // progress dialog is left over the next screen.
        cancelRequest();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    private void cancelRequest() {
        // Only the stored detail request is cancelled, and only when it has not been cancelled
        // already.
        if (call != null && !call.isCanceled()) call.cancel();
    }

    /**
     * Passed to displayAlert as processing_code so the confirm handler knows to flip the polled
     * state.
     */
    private static final int VOTE_STATUS_UPDATE = 99;

    public void getVoterInfo() {
        // Cancels any earlier fetch so only one detail request is in flight and an older reply
        // cannot overwrite a newer one.
        cancelRequest();
        if (Constants.isDebug) Log.d(TAG, "getVoterInfo: ");
        // The dialog is kept in a local variable as well as the field, so each callback closes the
        // dialog of its own request.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching VoterInfo...");
        progressDialog.show();
        mProgressDialog = progressDialog;
        // The server receives the voter id together with the direction; for example, "next" with
        // the current id returns the following voter.
        call = RetroFitClientAccessor.getSWTokenClient().getSubsequentVoterDetailsNew(mSingleVoterInfo.getVoterId(), actionType);
        call.enqueue(new Callback<SingleVoterInfo>() {
            @Override
            public void onResponse(Call<SingleVoterInfo> call, Response<SingleVoterInfo> response) {
                if (progressDialog != null) progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getSingleVoter() != null) {
                        // A body without a voter keeps the current voter, and the views stay as
                        // they were.
                        mSingleVoterInfo = response.body().getSingleVoter();
                        // The asked-for voter is shown now; a later refresh asks for this one.
                        actionType = "current";
                        // The newly shown voter is also published as AppProvider's selected voter
                        // data.
                        AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
                        if (Constants.isDebug && mSingleVoterInfo != null)
                            Log.d(TAG, "onResponse data: " + mSingleVoterInfo.toString());
                        updateInformation();
                    }
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    try {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + response.toString());
                        ErrorResponse errorResponse = new Gson()
                                .fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (getActivity() != null)
                            Toast.makeText(getActivity(),
                                    errorResponse.getErrorMsg(),
                                    Toast.LENGTH_SHORT).show();
                        // Either token message is reported to the list listener as
                        // "token_expired".
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) ||
                                "token_invalid".equals(errorResponse.getErrorMsg())
                        )) {
                            mListListener.sendMessage("token_expired");
                        }
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleVoterInfo> call, Throwable t) {
                // A network failure only closes the dialog, so the views keep the locally drawn
                // voter.
                if (progressDialog != null) progressDialog.dismiss();
                if (Constants.isDebug) Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

    @OnClick(R.id.poll_status)
    public void displayDialog() {
        // Not yet polled shows the change message; polled shows the pending message.
        String message = getActivity().getResources().getString(mSingleVoterInfo.getPolled() != 1 ?
                R.string.change_vote_status_message : R.string.pending_vote_status_message);
        String title = getActivity().getResources().getString(R.string.change_vote_status);
        displayAlert(title, message, VOTE_STATUS_UPDATE);
    }

    @OnClick(R.id.link_vote)
    public void linkVoteToAnother() {
        // Each of the three dialog openers passes the current voter to a new dialog shown on the
        // activity's fragment manager.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        SearchDialogFragment dialogFragment = new SearchDialogFragment();
        dialogFragment.setVoterInfo(mSingleVoterInfo);
        dialogFragment.show(fm, "SearchVoter");
    }

    @OnClick(R.id.my_votes)
    public void myMappedVotes() {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        MappedWorkerDialogFragment dialogFragment = new MappedWorkerDialogFragment();
        // Passes this fragment as well as the voter to the dialog.
        dialogFragment.setVoterInfo(mSingleVoterInfo, this);
        dialogFragment.show(fm, "Mapped Votes");
    }


    @OnClick(R.id.worker_status)
    public void setVoterStatusAsWorkerVoteToAnother() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        WorkerRoleMappedWorkerDialogFragment dialogFragment = new WorkerRoleMappedWorkerDialogFragment();
        dialogFragment.setVoterInfo(mSingleVoterInfo, this);
        dialogFragment.show(fm, "Worker Vote Mapping");
    }


    private void displayAlert(final String title, String message, final int processing_code) {
        // Shows a warning dialog with a No and a Yes! button; only the confirm path acts on
        // processing_code.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setCancelText("No")
                .setConfirmText("Yes!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancel only closes the dialog and leaves the voter unchanged.
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        switch (processing_code) {
                            case VOTE_STATUS_UPDATE:
                                // Flips the polled state locally before the server is told: 0
                                // becomes 1, and 1 or any other value becomes 0.
                                mSingleVoterInfo.setPolled(mSingleVoterInfo.getPolled() == 0 ? 1 : 0);
                                updatePollState();
                                break;
                            // Code 2 is accepted and does nothing; any other code is just logged.
                            case 2:
                                break;
                            default:
                                Log.d(TAG, "onClick: ");
                        }

                    }
                })
                .show();
    }

    private void updatePollState() {
        // Only the record id is sent, not the new value. The local flip has already happened, so
        // after an error or failure that flipped value is kept and the button is not redrawn.
        Call<ResponseBody> call = RetroFitClientAccessor.getSWTokenClient().updateVoteStatus(mSingleVoterInfo.getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The button is redrawn only after a successful reply with a body, and
                        // stays enabled only while the voter is pending.
                        poll_status.setText(mSingleVoterInfo.getPolled() == 1 ? "Polled" : "Pending");
                        poll_status.setEnabled(mSingleVoterInfo.getPolled() != 1);
                        // Keeps the drilled-down list in step: the matching entry gets the new
                        // value as a string and becomes the shown voter again, which also resets
                        // actionType to "current".
                        if (voterDataInfoList != null) for (VoterDataInfo voterDataInfo : voterDataInfoList) {
                            if (voterDataInfo.getId().equals(mSingleVoterInfo.getId())) {
                                voterDataInfo.setPolled(String.valueOf(mSingleVoterInfo.getPolled()));
                                fragment.createSingleVoter(voterDataInfo);
                                break;
                            }
                        }
                    }
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (Constants.isDebug) Log.d(TAG, "onFailure error: " + t.toString());
            }
        });
    }

    @Override
    public void updateCurrentView(String... newType) {
        super.updateCurrentView(newType);
        // Redraws from the current voter after the base class has handled the update.
        updateInformation();
    }


    /**
     * State of the location dialog, shared between showLocationUpdaterAlert and its listeners;
     * location is cleared when the dialog closes.
     */
    TextView location = null;
    Button postUpdateLocation = null;
    AlertDialog mLocationUpdateDialog = null;


    private void showLocationUpdaterAlert(Location currentLocation) {
        // Builds the location dialog from its layout, shows the given coordinates, and wires the
        // refresh, post and close buttons.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_location_update_for_worker, null);
        AppCompatButton newLocation = view.findViewById(R.id.buttonConfirm);
        ImageButton locationUpdateButton = view.findViewById(R.id.buttonCancel);
        TextView title = view.findViewById(R.id.title);
        title.setText("Location Area");
        Button currentLocationButton = view.findViewById(R.id.updateCurrent);
        postUpdateLocation = view.findViewById(R.id.postUpdateLocation);

        location = view.findViewById(R.id.location);
        //Display the new location...
        StringBuffer sb = new StringBuffer("New Location:").append("\nLatitude: " + currentLocation.getLatitude()).append("\nLongitude: " + currentLocation.getLongitude());
        location.setText(sb.toString());
        postUpdateLocation.setVisibility(View.VISIBLE);
        currentLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rewrites the text from the same Location that was captured when the dialog
                // opened, not from a new position fix.
                StringBuffer sbX = new StringBuffer("New Location:").append("\nLatitude: " + currentLocation.getLatitude()).append("\nLongitude: " + currentLocation.getLongitude());
                location.setText(sbX.toString());
            }
        });

        postUpdateLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Posts only when a location is present; otherwise a toast asks the user to check
                // again.
                if (currentLocation != null) {
                    postData(currentLocation);
                } else {
                    Toast.makeText(context, "Location information not valid,Check Again", Toast.LENGTH_SHORT).show();
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        mLocationUpdateDialog = builder.create();
        mLocationUpdateDialog.show();
        // Touching outside cannot close the dialog; only the close button or a successful post
        // does.
        mLocationUpdateDialog.setCanceledOnTouchOutside(false);
        mLocationUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                location = null;
            }
        });
        locationUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationUpdateDialog.dismiss();
            }
        });
    }

    /**
     * Set in onCreateView; the location dialog and postData toasts use it.
     */
    Context context;

    /**
     * Posts the given location as the voter's house location.
     */
    private void postData(Location currentLocation) {
        // Sends the voter id with the latitude and longitude, and shows its own progress dialog,
        // which is not stored and is not closed by onPause.
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().updateWorkerHouseLocation(mSingleVoterInfo.getVoterId(), currentLocation.getLatitude(),
                currentLocation.getLongitude());
        if (Constants.isDebug) Log.d(TAG, "getVoterInfo: ");
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Updating  Voter Location Info...");
        progressDialog.show();
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.body().getMessage());
                        Toast.makeText(context, response.body().getMessage(),
                                Toast.LENGTH_SHORT).show();
                        // A successful reply with a body shows the server message and closes the
                        // location dialog; the dialog stays open after an error so the user can
                        // retry.
                        if (mLocationUpdateDialog != null) mLocationUpdateDialog.dismiss();

                    }
                } else {
                    try {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + response.toString());
                        // The parsed error is not used, so an error reply only closes the progress
                        // dialog, and a parse exception is only logged in debug builds.
                        ErrorResponse errorResponse = new Gson()
                                .fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    } catch (Exception e) {
                        if (Constants.isDebug) Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // On a network failure the location dialog stays open and no message is shown.
                progressDialog.dismiss();
                if (Constants.isDebug) Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

}
