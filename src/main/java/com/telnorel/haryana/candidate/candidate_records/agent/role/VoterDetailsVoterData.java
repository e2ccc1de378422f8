/*
 * Shows one voter record on a ViewPager page, lets the user edit it, and can post it to the
 * server. getInstance hands over the record and a page listener, and onResume copies the record
 * into the input fields. onPause, onDetach and skipSubmit copy the fields back through
 * updateDetails, which checks the required fields. After a successful check, skipSubmit calls
 * postUpdatedRecord, which sends either a new-voter request or an update request, depending on
 * AppProvider.isAddVoter. When the server answers with a body, a "transit_back" message is sent
 * 500 ms later. A static field holds one shared instance, which is cleared when that instance is
 * destroyed.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.Map;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoterDetailsVoterData extends AgentRoleBase {
    /**
     * Used as the log tag and returned by getBaseTag.
     */
    public static final String TAG = "VoterDetailsVoterData";

    @BindView(R.id.edit_ward_number)
    EditText ward_number;
    @BindView(R.id.edit_booth)
    EditText edit_booth;
    @BindView(R.id.edit_sr)
    EditText vote_serial_number;
    @BindView(R.id.edit_house)
    EditText voter_house_number;
    @BindView(R.id.edit_Age)
    EditText ageEt;
    @BindView(R.id.edit_voter)
    EditText voter_id;
    @BindView(R.id.edit_name)
    EditText voter_name;
    @BindView(R.id.edit_fname)
    EditText patron;

    @BindView(R.id.male)
    RadioButton genderMale;
    @BindView(R.id.female)
    RadioButton genderFemale;
    /**
     * next switches pages through this listener, so it must be set by getInstance before the next
     * button is clicked.
     */
    ViewPager.OnPageChangeListener mTabChangeListner = null;

    /**
     * The instance shared by getInstance. It is set to null in onDestroy only while it still
     * refers to the instance being destroyed.
     */
    private static VoterDetailsVoterData fragment;
    /**
     * The record that the input fields are read from and written to. updateDetails changes it in
     * place, and a successful add replaces it with a new empty record.
     */
    SingleVoterNew mSingleVoterInfo = null;
    /**
     * handler and runnable are kept so that onDestroy can cancel a transit that is still pending.
     */
    Handler handler = null;
    Runnable runnable = null;

    public VoterDetailsVoterData() {

    }

    /**
     * Until that fragment is destroyed the same fragment is returned, and each call replaces its
     * listener and voter record, so the last caller's values win. mSingleVoterInfo must be
     * non-null before onResume, which reads it unguarded.
     */
    public static VoterDetailsVoterData getInstance(ViewPager.OnPageChangeListener changeListner, SingleVoterNew mSingleVoterInfo) {
        if (fragment == null)
            fragment = new VoterDetailsVoterData();
        fragment.mTabChangeListner = changeListner;
        fragment.mSingleVoterInfo = mSingleVoterInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object, with its record and handler fields, is kept across activity
        // recreation; its views are still rebuilt and bound again in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        // Copies the field values into the record before detaching. The result is ignored, so
        // fields that come before the first empty required field are still saved.
        updateDetails();
        super.onDetach();
    }

    @Override
    public String getBaseTag() {
        // Each call also clears the base class flag isToolBarRequired.
        isToolBarRequired = false;
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voter_details_voter_data, container, false);
        // Connects the @BindView fields and handlers through VoterDetailsVoterData_ViewBinding.
        // The Unbinder that is returned is not stored.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Writes booth, ward and gender without any check, then checks sr, house, age, voter id, name
     * and patron in that order. It stops at the first empty one, sets an error on that field and
     * returns false. Earlier fields stay written: with sr "12" and an empty house, srNo becomes
     * "12", the house field shows the error, and age and the later fields are left unchanged.
     */
    public boolean updateDetails() {
        boolean arg = true;
        String strAge;
        String house;
        String sr;
        String vid;
        String name;
        String f;
        try {
            mSingleVoterInfo.setBth(edit_booth.getText().toString());
            mSingleVoterInfo.setWard(ward_number.getText().toString());
            // The same ward text goes into three setters; updateLocalUI reads it back only through
            // getWrdNo.
            mSingleVoterInfo.setWardNo(ward_number.getText().toString());
            mSingleVoterInfo.setWrd(ward_number.getText().toString());
            // A checked female button gives "F" and "0"; in every other case, including neither
            // button checked, the record gets "M" and "1".
            mSingleVoterInfo.setGender(genderFemale.isChecked() ? "F" : "M");
            mSingleVoterInfo.setGenders(genderFemale.isChecked() ? "0" : "1");

            sr = vote_serial_number.getText().toString().trim();
            if (sr.isEmpty()) {
                arg = false;
                vote_serial_number.setError("Please Enter Sr Number");
                return arg;
            } else
                mSingleVoterInfo.setSrNo(sr);

            house = voter_house_number.getText().toString().trim();
            if (house.isEmpty()) {
                arg = false;
                voter_house_number.setError("Please Enter H.No.");
                return arg;
            } else
                mSingleVoterInfo.setHouseNo(house);

            strAge = ageEt.getText().toString().trim();
            if (strAge.isEmpty()) {
                arg = false;
                ageEt.setError("Please Enter Age.");
                return arg;
            } else
                mSingleVoterInfo.setAge(strAge);

            vid = voter_id.getText().toString().trim();
            if (vid.isEmpty()) {
                arg = false;
                voter_id.setError("Please Enter Voter Id.");
                return arg;
            } else
                mSingleVoterInfo.setVoterId(vid);

            name = voter_name.getText().toString().trim();
            if (name.isEmpty()) {
                arg = false;
                voter_name.setError("Please Enter Name.");
                return arg;
            } else
                mSingleVoterInfo.setName(name);

            f = patron.getText().toString().trim();
            if (f.isEmpty()) {
                arg = false;
                patron.setError("Please Enter Patron Name.");
                return arg;
            } else
                mSingleVoterInfo.setPatron(f);
        } catch (Exception e) {
            if (Constants.isDebug)
                Log.e(TAG, "updateDetails: Exception " + e.getLocalizedMessage());
        }
        return arg;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLocalUI();
    }

    /**
     * Copies the record into the fields. getGender must not be null, since it is trimmed here
     * without a check.
     */
    void updateLocalUI() {
        edit_booth.setText(mSingleVoterInfo.getBth());
        ward_number.setText(mSingleVoterInfo.getWrdNo());
        vote_serial_number.setText(mSingleVoterInfo.getSrNo());
        voter_house_number.setText(mSingleVoterInfo.getHouseNo());
        ageEt.setText(mSingleVoterInfo.getAge());
        voter_id.setText(mSingleVoterInfo.getVoterId());
        voter_name.setText(mSingleVoterInfo.getName());
        patron.setText(mSingleVoterInfo.getPatron());
        String gen = mSingleVoterInfo.getGender().trim();
        // After trimming, "Male", "M" or the Hindi literal, in any case, checks the male button,
        // so "m " selects male. Every other value, "F" and empty included, checks the female
        // button. Checking a button fires onGenderSelected, which writes the gender back into the
        // record.
        if ("Male".equalsIgnoreCase(gen) || "पुरुष".equalsIgnoreCase(gen)
                || "M".equalsIgnoreCase(gen)) {
            genderMale.setChecked(true);
            // setSelected is set as well as the checked state.
            genderMale.setSelected(true);
        } else {
            genderFemale.setChecked(true);
            genderFemale.setSelected(true);
        }
    }

    @OnClick(R.id.next)
    public void next() {
        // Passes page index 1 to the listener; what that switch does is left to the listener's
        // implementation.
        mTabChangeListner.onPageSelected(1);
    }

    @OnClick(R.id.skip_submit)
    public void skipSubmit() {
        // Posts only when all six required fields are non-empty.
        if (updateDetails())
            postUpdatedRecord();
    }

    @OnCheckedChanged({R.id.male, R.id.female})
    void onGenderSelected(CompoundButton view, boolean isChecked) {
        // Both buttons report changes. The one being unchecked arrives with false and is ignored,
        // so only the newly checked one sets the gender. setGenders is not updated here;
        // updateDetails sets it.
        if (isChecked)
            switch (view.getId()) {
                case R.id.female:
                    mSingleVoterInfo.setGender("F");
                    break;
                case R.id.male:
                    if (Constants.isDebug)
                        Log.d(TAG, "onGenderSelected selected male");
                    mSingleVoterInfo.setGender("M");
                    break;
            }
    }

    /**
     * Shows a progress dialog and builds the request from getMappedVoterData plus candidate_id.
     * Add mode drops id, sets is_updated to "0", adds the village, booth and assembly ids from the
     * user profile, and calls postNewVoterData. Edit mode sets is_updated to "1" and calls
     * postData. The call runs asynchronously, and on Android Retrofit delivers its callbacks on
     * the main thread.
     */
    private void postUpdatedRecord() {
        ProgressDialog p = new ProgressDialog(getActivity());
        p.setMessage("Updating Record on Server.... ");
        p.show();

        Map<String, String> inputData = mSingleVoterInfo.getMappedVoterData();
        inputData.put("candidate_id", String.valueOf(AppProvider.getInstance().getSoftwareUserProfile().getCandidateId()));
        Call<UpdateResponse> responseCall;
        if (AppProvider.getInstance().isAddVoter()) {
            // The id entry is removed so the new-voter request carries no id.
            inputData.remove("id");
            inputData.put("is_updated", "0");
            inputData.put("village", String.valueOf(AppProvider.getInstance().getSoftwareUserProfile().getVillageId()));
            inputData.put("booth", String.valueOf(AppProvider.getInstance().getSoftwareUserProfile().getBoothId()));
            inputData.put("assembly_id", String.valueOf(AppProvider.getInstance().getSoftwareUserProfile().getAssemblyId()));
            responseCall = RetroFitClientAccessor.getSWTokenClient().postNewVoterData(inputData);
        } else {
            inputData.put("is_updated", "1");
            responseCall = RetroFitClientAccessor.getSWTokenClient().postData(inputData);
        }
        responseCall.enqueue(new Callback<UpdateResponse>() {

            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // The dialog is closed on success and on error responses; onFailure also closes
                // it.
                if (p != null && p.isShowing())
                    p.dismiss();
                if (response.isSuccessful()) {
                    // A successful response with a null body closes the dialog but shows no toast
                    // and does not post the transit.
                    if (response.body() != null) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse successful: " + response.body().getData());
                        // Clear all data for fresh start if new voter added
                        if (AppProvider.getInstance().isAddVoter()) {
                            // In add mode the record is replaced with an empty one, stored in
                            // AppProvider and shown in the fields, ready for the next voter.
                            mSingleVoterInfo = new SingleVoterNew();
                            AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
                            updateLocalUI();
                        }
                        AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
                        // getActivity is checked because the callback can arrive after the
                        // fragment has detached.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), response.body().getData(), Toast.LENGTH_LONG).show();
                        postTimeOut();
                    }
                } else {
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse error: " + response.toString());
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Failed to connect with server", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                if (p != null && p.isShowing())
                    p.dismiss();

                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Failed to connect with server", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the edits into the record whenever the page pauses; onResume reads the record back
        // through updateLocalUI.
        updateDetails();
    }

    @Override
    public void onDestroyView() {
        // Stores the current record in AppProvider before the views are destroyed.
        AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
        super.onDestroyView();
    }

    /**
     * Each call replaces handler and runnable, so onDestroy can cancel only the most recent one.
     * The message is sent only if mListListener is set when the 500 ms have passed.
     */
    public void postTimeOut() {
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

    @Override
    public void onDestroy() {
        // Cancels a pending transit so it does not run after the fragment is destroyed.
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
        // The comparison keeps a newer shared instance from being cleared by an older one; once
        // the field is null, the next getInstance creates a new fragment.
        if (fragment == this)
            fragment = null;
        super.onDestroy();
    }
}
