/*
 * Shows and edits the vote-preference fields of one voter record, then sends the record to the
 * server as a new voter or as an update. getInstance hands out one shared fragment and sets its
 * page listener and voter each time. onCreateView binds the views and loads the party, influencer
 * and post lists from AppProvider. onResume then builds the radio buttons and spinner and copies
 * the voter into the widgets through updateLocalUI. updateDetails copies widget state back into
 * the same voter on back, pause, detach and submit. Submit validates, posts through Retrofit, and
 * after a successful response sends "transit_back" to mListListener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.BasicRecordInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.FollowersItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PartiesItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoterDetailsVotePreference extends AgentRoleBase {

    public static final String TAG = "VoterDetailsVotePreference";
    /**
     * One instance shared by every getInstance call; it lives as long as the class stays loaded,
     * so it also outlives a destroyed view.
     */
    private static VoterDetailsVotePreference fragment = null;

    @BindView(R.id.isApproachable)
    CheckBox isApproachable;
    @BindView(R.id.isHeadOfFamily)
    CheckBox isHeadOfFamily;
    @BindView(R.id.cb_pink)
    CheckBox cb_pink;
    @BindView(R.id.cb_party_current)
    CheckBox cb_party_current;

    @BindView(R.id.cb_political_post_info)
    CheckBox cb_political_post_info;
    @BindView(R.id.cb_follower_info)
    CheckBox cb_follower_info;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.spinner_party_current)
    RadioGroup spinner_party_current;

    @BindView(R.id.spinner_political_post_info)
    Spinner spinner_political_post_info;
    @BindView(R.id.spinner_follower_info)
    RadioGroup spinner_follower_info;

    @BindView(R.id.candidatesupporter)
    CheckBox candidatesupporter;
    @BindView(R.id.submit)
    Button submitBtn;

    @BindView(R.id.radProbLeader)
    RadioButton radProbLeader;

    @BindView(R.id.radProbLeaderSc)
    RadioButton radProbLeaderSc;

    /**
     * Told that page 2 was selected when the back button is pressed; it is never null-checked, so
     * getInstance must set it before back is used.
     */
    ViewPager.OnPageChangeListener mTabChangeListner = null;

    /**
     * Reuses the static fragment when one exists and overwrites its listener and voter, so a later
     * call changes the record that an earlier caller's fragment edits.
     */
    public static VoterDetailsVotePreference getInstance(ViewPager.OnPageChangeListener tabChangeListner, SingleVoterNew selectedVoter) {
        if (fragment == null) {
            fragment = new VoterDetailsVotePreference();
        }
        fragment.mTabChangeListner = tabChangeListner;
        fragment.mSingleVoterInfo = selectedVoter;
        return fragment;
    }

    /**
     * The record being edited; widgets read from it in updateLocalUI and write to it in
     * updateDetails, and AppProvider receives the same object on pause and after a post.
     */
    SingleVoterNew mSingleVoterInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes, so mSingleVoterInfo and the
        // fields below survive a rotation without being restored.
        setRetainInstance(true);
    }

    @Override
    public String getBaseTag() {
        this.isToolBarRequired = false;
        return TAG;
    }

    /**
     * Shared lookup data from AppProvider; onResume and getFollower read it, so onCreateView must
     * run before them.
     */
    private BasicRecordInfo bsi = null;
    /**
     * Party list that onResume sorts in place; getParty and getPreferencePosition search it in
     * that sorted order.
     */
    private List<PartiesItem> value_array = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_voter_details_voter_prefrences_info, container, false);
        ButterKnife.bind(this, rootView);
        // A null BasicRecordInfo here fails on the next line, before any view state is reset.
        bsi = AppProvider.getInstance().getBasicInfo();
        value_array = bsi.getParties();
        cb_pink.setVisibility(View.VISIBLE);
        // Clears all three groups so a reused layout starts with no checked button before onResume
        // checks the ones that match the voter.
        radioGroup.clearCheck();
        spinner_party_current.clearCheck();
        spinner_follower_info.clearCheck();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sorted list is assigned back to value_array and sorted in place. Ids are compared as
        // numbers, so ids "10", "2", "1" end up in the order 1, 2, 10. A non-numeric id makes
        // parseInt throw and stops onResume.
        Collections.sort(value_array = bsi.getParties(), new Comparator<PartiesItem>() {
            @Override
            public int compare(PartiesItem item, PartiesItem t1) {
                return Integer.parseInt(item.getId()) - Integer.parseInt(t1.getId());
            }
        });
        // Because the button builders skip index 0, the party with the smallest id after sorting
        // never gets a button.
        addRadioButtonsParties(value_array);
        addRadioButtonsFollowers(bsi.getInfluencers());
        loadSpinnerPoliticalData(spinner_political_post_info, bsi.getPoliticalPosts());
        updateLocalUI();
        // The same fragment serves both modes; AppProvider's add-voter flag picks the label here
        // and the endpoint in postUpdatedRecord.
        submitBtn.setText(AppProvider.getInstance().isAddVoter() ? "Add Voter" : "Submit Update");
    }

    /**
     * Builds a party spinner adapter whose first entry works as a hint: it cannot be picked, and
     * it is drawn gray in the drop-down while every other row is black.
     */
    private void loadSpinnerData(Spinner spinner, List<PartiesItem> list) {
        ArrayAdapter<PartiesItem> dataAdapter = new ArrayAdapter<PartiesItem>(getActivity(), android.R.layout.simple_spinner_dropdown_item, list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Fills the post spinner and selects the entry that matches the voter's stronghold type,
     * ignoring case. For a list ["hint", "A", "B"] and a type of "b", pos reaches 2 and that entry
     * is selected. When nothing matches, or the type is null, the selection stays at 0, the
     * disabled hint.
     */
    private void loadSpinnerPoliticalData(Spinner spinner, List<String> list) {
        String postName = mSingleVoterInfo.getStrongHolderType();
        List<String> valuesList = list;
        int itemPosition = 0;
        int pos = 0;
        for (String className : valuesList) {
            if (className.equalsIgnoreCase(postName)) {
                itemPosition = pos;
                break;
            }
            pos++;
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // The selection is set on the field rather than on the spinner parameter, so this only
        // works when the political spinner is passed in.
        spinner_political_post_info.setSelection(itemPosition);
    }

    /**
     * Same hint-first adapter as loadSpinnerData, for influencer items; each row shows the item's
     * toString text.
     */
    private void loadSpinnerFollowersData(Spinner spinner, List<FollowersItem> list) {
        ArrayAdapter<FollowersItem> dataAdapter = new ArrayAdapter<FollowersItem>(getActivity(), android.R.layout.simple_spinner_dropdown_item, list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Only the political post spinner is handled, and only by a debug log; the selection itself is
     * read later through getSelectedItem in updateDetails.
     */
    public void spinnerItemSelected(Spinner spinner, int position) {
        switch (spinner.getId()) {
            case R.id.spinner_political_post_info:
                if (Constants.isDebug)
                    Log.d(TAG, "spinnerItemSelected: spinner_political_post_info");
                break;
        }
    }

    /**
     * Saves widget state into the voter before switching away, so the page shown next sees the
     * current values.
     */
    @OnClick(R.id.back)
    public void back() {
        updateDetails();
        mTabChangeListner.onPageSelected(2);
    }

    /**
     * Copies widget state into mSingleVoterInfo. The whole body is in one try block, so an
     * exception at any step skips every later setter; an empty post spinner, for example, makes
     * getSelectedItem return null and stops the leader type from being written.
     */
    public void updateDetails() {
        try {
            mSingleVoterInfo.setHead(isHeadOfFamily.isChecked() ? "1" : "0");
            mSingleVoterInfo.setApproach(isApproachable.isChecked() ? "1" : "0");
            // RadioGroup reports -1 when nothing is checked
            if (spinner_party_current.getCheckedRadioButtonId() != -1) {
                // Party radio buttons use the numeric party id as their view id, so the checked id
                // turned into a string is the party id to look up.
                String current_party_id = "" + spinner_party_current.getCheckedRadioButtonId();
                mSingleVoterInfo.setPerferenceId(getParty(current_party_id).getId());
            }
            // With no follower checked the id is -1, so no influencer matches, the result is null,
            // and the stored follower value stays unchanged.
            FollowersItem follower = getFollower(spinner_follower_info.getCheckedRadioButtonId());
            if (follower != null) {
                mSingleVoterInfo.setIsFollower(follower.getId());
            }
            mSingleVoterInfo.setIsCandidateSupporter(candidatesupporter.isChecked() ? 1 : 0);
            mSingleVoterInfo.setIsInfluencer(cb_political_post_info.isChecked() ? 1 : 0);
            mSingleVoterInfo.setPink(cb_pink.isChecked() ? 1 : 0);
            // Stores the shown text, which can be the hint entry at position 0 when nothing was
            // chosen.
            mSingleVoterInfo.setStrongHolderType(spinner_political_post_info.getSelectedItem().toString());
            int checkedId = radioGroup.getCheckedRadioButtonId();
            // Radio ids are positive and -1 means nothing is checked. Any checked id other than
            // radProbLeader is written as "SC_Prob".
            if (checkedId > 0) {
                mSingleVoterInfo.setLeader_type(checkedId == R.id.radProbLeader ? "Prob" : "SC_Prob");
            }
        } catch (Exception ex) {
            // Failures are logged only in debug builds; the caller gets no sign that fields were
            // skipped.
            if (Constants.isDebug)
                Log.e(TAG, "updateDetails: Exception " + ex.getLocalizedMessage());
        }
    }

    /**
     * Returns the first party whose string id equals the given id, or null when none matches.
     */
    PartiesItem getParty(String party_id) {
        PartiesItem result = null;
        for (PartiesItem item : value_array) {
            if (item.getId().equals(party_id)) {
                result = item;
                return result;
            }
        }
        return result;
    }

    /**
     * Scans the whole influencer list without stopping, so when ids repeat the last match is
     * returned; it returns null when none matches.
     */
    FollowersItem getFollower(int follow_id) {
        FollowersItem result = null;
        List<FollowersItem> list = bsi.getInfluencers();
        for (FollowersItem item : list) {
            if (item.getId() == follow_id) {
                result = item;
            }
        }
        return result;
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach so the views are still bound while their state is copied into
        // the voter.
        updateDetails();
        super.onDetach();
    }

    /**
     * Dynamic radio buttons take the numeric party id as their view id, so a checked id converts
     * back to a party through getParty. Index 0 of the options is skipped in the same way as the
     * spinner hint entry. When the group already holds more than one child, the check is cleared,
     * the matching button is checked again, and nothing is added again.
     */
    public void addRadioButtonsParties(List<PartiesItem> options) {
        int count = spinner_party_current.getChildCount();
        if (count > 1) {
            // Removing the listener first stops clearCheck from calling it with -1, where getParty
            // finds no party and returns null.
            spinner_party_current.setOnCheckedChangeListener(null);
            spinner_party_current.clearCheck();
            for (int i = 1; i < count; i++) {
                if (("" + spinner_party_current.getChildAt(i).getId()).equals(mSingleVoterInfo.getPerferenceId())) {
                    spinner_party_current.getChildAt(i).setSelected(true);
                    spinner_party_current.check(spinner_party_current.getChildAt(i).getId());
                }
            }
        } else {
            for (int i = 1; i < options.size(); i++) {
                RadioButton rb = new RadioButton(spinner_party_current.getContext()); // dynamically creating RadioButton and adding to RadioGroup.
                rb.setId(Integer.parseInt(options.get(i).getId()));
                rb.setText(options.get(i).getPartyName());
                if (("" + rb.getId()).equals(mSingleVoterInfo.getPerferenceId())) {
                    rb.setSelected(true);
                    rb.setChecked(true);
                }
                spinner_party_current.addView(rb);
            }
        }
        // Attached after the buttons exist, so building the group does not trigger it. Every later
        // change stores the checked party's id as the voter's preference.
        spinner_party_current.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                int radioButtonId = group.getCheckedRadioButtonId();
                mSingleVoterInfo.setPerferenceId(getParty("" + radioButtonId).getId());
            }
        });
    }

    /**
     * Works like addRadioButtonsParties with the follower int id as the view id. When the group is
     * already filled, matching children are only marked selected, not checked.
     */
    public void addRadioButtonsFollowers(List<FollowersItem> options) {
        int count = spinner_follower_info.getChildCount();
        if (count > 1) {
            for (int i = 1; i < count; i++) {
                if (spinner_follower_info.getChildAt(i).getId() == mSingleVoterInfo.getIsFollower()) {
                    spinner_follower_info.getChildAt(i).setSelected(true);
                }
            }
        } else {
            // Starts at 1, so the first influencer is treated as a hint and gets no button.
            for (int i = 1; i < options.size(); i++) {
                RadioButton rb = new RadioButton(spinner_follower_info.getContext()); // dynamically creating RadioButton and adding to RadioGroup.
                rb.setId(options.get(i).getId());
                rb.setText(options.get(i).toString());
                if (options.get(i).getId() == mSingleVoterInfo.getIsFollower()) {
                    rb.setSelected(true);
                    rb.setChecked(true);
                }
                spinner_follower_info.addView(rb);
            }
        }
    }

    /**
     * Pushes the voter's stored values into the widgets. onResume calls it after building the
     * groups, and a successful add calls it with a blank voter. The button builders run again only
     * when a preference id is set, and then only refresh the check state.
     */
    void updateLocalUI() {
        if (mSingleVoterInfo.getPerferenceId() != null) {
            addRadioButtonsParties(value_array);
        }
        // A preference of null, "" or "0" means no party, so the party checkbox stays unchecked
        // for those.
        cb_party_current.setChecked(mSingleVoterInfo.getPerferenceId() != null && !mSingleVoterInfo.getPerferenceId().isEmpty() && !mSingleVoterInfo.getPerferenceId().equalsIgnoreCase("0"));
        cb_follower_info.setChecked(mSingleVoterInfo.getIsFollower() != 0);
        if (mSingleVoterInfo.getPerferenceId() != null) {
            addRadioButtonsFollowers(bsi.getInfluencers());
        }

        // The voter null checks here come after mSingleVoterInfo has already been dereferenced
        // above, so a null voter fails earlier.
        isApproachable.setChecked(mSingleVoterInfo != null && mSingleVoterInfo.getApproach() != null && mSingleVoterInfo != null && mSingleVoterInfo.getApproach().equals("1"));
        cb_pink.setChecked(mSingleVoterInfo.getPink() == 1);
        isHeadOfFamily.setChecked(mSingleVoterInfo != null && mSingleVoterInfo.getHead() != null && mSingleVoterInfo != null && mSingleVoterInfo.getHead().equals("1"));
        candidatesupporter.setChecked(mSingleVoterInfo.getIsCandidateSupporter() == 1);
        cb_follower_info.setChecked(mSingleVoterInfo != null && mSingleVoterInfo.getIsInfluencer() == 1);
        cb_political_post_info.setChecked(mSingleVoterInfo != null && mSingleVoterInfo.getIsInfluencer() == 1);
        // A null or empty leader type leaves both radios as they were. "none" clears both, "Prob"
        // checks the first, and any other value checks the second.
        if (mSingleVoterInfo != null && mSingleVoterInfo.getLeader_type() != null && !mSingleVoterInfo.getLeader_type().isEmpty()) {
            if (mSingleVoterInfo.getLeader_type().equals("none")) {
                Log.d(TAG, "getLeader_type: ");
                radProbLeader.setChecked(false);
                radProbLeader.setSelected(false);
                radProbLeaderSc.setChecked(false);
                radProbLeaderSc.setSelected(false);
            } else if (mSingleVoterInfo.getLeader_type().equals("Prob")) {
                radProbLeader.setSelected(true);
                radProbLeader.setChecked(true);
            } else {
                radProbLeaderSc.setChecked(true);
                radProbLeaderSc.setSelected(true);
            }
        }
        cb_pink.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the index of the party in the sorted value_array, or -1 for null, "", "0" or an
     * unknown id. For ids [1, 2, 3] and "2", pos goes 0 then 1, and 1 is returned.
     */
    private int getPreferencePosition(String preference_id) {
        int pos = -1;
        if (preference_id == null || preference_id.isEmpty() || "0".equalsIgnoreCase(preference_id)) {
            return pos;
        }
        boolean isFound = false;
        for (PartiesItem political : value_array) {
            pos++;
            if (political.getId().equalsIgnoreCase(preference_id)) {
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            pos = -1;
        }
        return pos;
    }

    /**
     * Same search over the influencer list by int id; ids below 1 mean none and return -1 at once.
     */
    private int getFollowerPosition(int follower_id) {
        int pos = -1;
        if (follower_id < 1) {
            return pos;
        }
        boolean isFound = false;
        List<FollowersItem> influencerList = bsi.getInfluencers();
        for (FollowersItem political : influencerList) {
            pos++;
            if (political.getId() == follower_id) {
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            pos = -1;
        }
        return pos;
    }

    @OnClick(R.id.submit)
    public void submitUpdate() {
        postUpdatedRecord();
    }

    /**
     * Checks the required text fields in a fixed order and shows a toast for only the first empty
     * one. An exception, such as a null field, is logged and true is returned, so posting goes
     * ahead.
     */
    public boolean validateInfo() {
        try {
            if (mSingleVoterInfo.getSrNo().isEmpty()) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please Enter Sr.No.", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (mSingleVoterInfo.getHouseNo().isEmpty()) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please Enter H.No.", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (mSingleVoterInfo.getAge().isEmpty()) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please Enter Age.", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (mSingleVoterInfo.getVoterId().isEmpty()) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please Enter Voter Id.", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (mSingleVoterInfo.getName().isEmpty()) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please Enter Name.", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            if (mSingleVoterInfo.getPatron().isEmpty()) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please Enter Patron.", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            return true;
        } catch (Exception ex) {
            if (Constants.isDebug)
                Log.e(TAG, "updateDetails: Exception " + ex.getLocalizedMessage());
        }
        return true;
    }

    /**
     * Posting needs validation first; once the dialog is shown, each response path dismisses it.
     */
    private void postUpdatedRecord() {
        if (!validateInfo())
            return;

        final ProgressDialog progressDialog = new ProgressDialog(this.getActivity());
        progressDialog.setMessage("Updating Record on Server.... ");
        progressDialog.show();
        // Runs after the dialog is shown and before mapping, so the map sent holds the latest
        // widget state.
        updateDetails();
        Map<String, String> values = mSingleVoterInfo.getMappedVoterData();
        Call<UpdateResponse> call = null;
        // Add mode drops "id", marks the record as not updated and attaches village, booth and
        // assembly ids from the user profile; update mode keeps the id and marks it as updated.
        if (AppProvider.getInstance().isAddVoter()) {
            values.remove("id");
            values.put("is_updated", "0");
            values.put("village", String.valueOf(AppProvider.getInstance().getSoftwareUserProfile().getVillageId()));
            values.put("booth", String.valueOf(AppProvider.getInstance().getSoftwareUserProfile().getBoothId()));
            values.put("assembly_id", String.valueOf(AppProvider.getInstance().getSoftwareUserProfile().getAssemblyId()));
            call = RetroFitClientAccessor.getSWTokenClient().postNewVoterData(values);
        } else {
            values.put("is_updated", "1");
            call = RetroFitClientAccessor.getSWTokenClient().postData(values);
        }

        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // and dismiss the dialog. getActivity is checked because the fragment may be detached by
        // then.
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    UpdateResponse updateResponse = response.body();
                    // A successful response with an empty body only closes the dialog: it shows no
                    // message and does not move back.
                    if (updateResponse != null) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse successful: " + updateResponse.getData());

                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), updateResponse.getData(), Toast.LENGTH_LONG).show();
                        }
                        // After an add, a fresh blank voter replaces the saved one, both here and
                        // in AppProvider, and the form is cleared for the next entry.
                        if (AppProvider.getInstance().isAddVoter()) {
                            mSingleVoterInfo = new SingleVoterNew();
                            AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
                            updateLocalUI();
                        }
                        // Moves back only after a successful response; failures leave the user on
                        // this page.
                        postTimeOut();
                    }
                } else {
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse error: " + response.toString());
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Failed to connect with server", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Failed to connect with server", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onPause() {
        updateDetails();
        // Stores the edited voter in AppProvider so other screens read the same state after this
        // page leaves the foreground.
        AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
        super.onPause();
    }

    /**
     * Held as fields so onDestroy can cancel a pending transit_back message.
     */
    private Handler handler = null;
    private Runnable runnable = null;

    /**
     * Saves the voter, then 500 ms later sends "transit_back" to mListListener, when one is set.
     */
    public void postTimeOut() {
        AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (mListListener != null) {
                    mListListener.sendMessage("transit_back");
                }
            }
        };
        handler.postDelayed(runnable, 500);
    }

    /**
     * Removes a pending runnable so transit_back is not sent to a listener after this fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        super.onDestroy();
    }
}
