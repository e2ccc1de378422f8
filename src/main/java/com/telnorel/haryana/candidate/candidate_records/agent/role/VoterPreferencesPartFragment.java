/*
 * Edits a selected voter's mobile number, temporary address and caste on one page of a
 * voter-details pager. getInstance reuses one fragment and replaces its page-change listener and
 * voter on every call. onResume rebuilds the caste radio buttons from the app-wide basic info and
 * fills the text fields from the voter. The next, back, onPause and onDetach paths all call
 * updateDetails, which copies the fields back into the voter and stores it in AppProvider, and
 * next and back move the pager through the listener's onPageSelected.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.CastesItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * Social-info page of the voter details pager. All callers share one instance until it is
 * destroyed.
 */
public class VoterPreferencesPartFragment extends AgentRoleBase {
    public static final String TAG = "VotePartFragment";
    private static VoterPreferencesPartFragment fragment = null;
    @BindView(R.id.caste_category)
    Spinner caste_category;
    @BindView(R.id.sub_cast_category)
    AutoCompleteTextView sub_cast_category;
    @BindView(R.id.religion)
    Spinner religion;
    @BindView(R.id.occupation)
    Spinner occupation;
    @BindView(R.id.qualifications)
    Spinner qualifications;
    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.edit_address)
    EditText edit_address;
    @BindView(R.id.edit_dob)
    Button dob;
    @BindView(R.id.edit_dom)
    Button dom;

    @BindView(R.id.radioGroupCast)
    RadioGroup radioGroupCast;
    ViewPager.OnPageChangeListener mTabChangeListner = null;
    SingleVoterNew mSingleVoterInfo = null;

    public static VoterPreferencesPartFragment getInstance(ViewPager.OnPageChangeListener onPageChangeListener, SingleVoterNew singleVoterInfo) {

        if (fragment == null) {
            fragment = new VoterPreferencesPartFragment();
        }
        fragment.mTabChangeListner = onPageChangeListener;
        fragment.mSingleVoterInfo = singleVoterInfo;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, so its voter and listener
        // survive activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLocalUI();
    }

    @Override
    public String getBaseTag() {
        isToolBarRequired = false;
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_voter_details_voter_social_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void addRadioButtons(List<CastesItem> mCasteList) {

        // Starts at index 1, so the first caste entry gets no button; each button's view id is its
        // caste id, which is how a checked id later becomes the caste value.
        for (int i = 1; i < mCasteList.size(); i++) {

            RadioButton rdbtn = new RadioButton(radioGroupCast.getContext());
            rdbtn.setId(mCasteList.get(i).getId());
            rdbtn.setText(mCasteList.get(i).getCasteCategory());
            // The voter's saved caste id is compared with the caste id of entry i.
            if (String.valueOf(mCasteList.get(i).getId()).equals(mSingleVoterInfo.getCasteId())) {
                rdbtn.setSelected(true);
                rdbtn.setChecked(true);
            }
            radioGroupCast.addView(rdbtn);

            // Set again on every pass, and the last listener set is kept; it copies the checked
            // button's id into both the caste category and the caste id as text.
            radioGroupCast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    int iResId = radioGroup.getCheckedRadioButtonId();
                    mSingleVoterInfo.setCasteCategory(String.valueOf(iResId));
                    mSingleVoterInfo.setCasteId(String.valueOf(iResId));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points here, so a newer instance is not
        // dropped.
        if (fragment == this) fragment = null;
    }

    @Override
    public void onDetach() {
        // Saves the edits before the fragment leaves its activity.
        updateDetails();
        super.onDetach();
    }


    @OnClick(R.id.continue_1)
    public void next() {
        updateDetails();
        // Page 3 follows this page in the pager and page 1 precedes it.
        mTabChangeListner.onPageSelected(3);
    }

    @OnClick(R.id.back_1)
    public void back() {
        updateDetails();
        mTabChangeListner.onPageSelected(1);
    }


    public void updateDetails() {
        try {
            mSingleVoterInfo.setMobile(edit_mobile.getText().toString());
            mSingleVoterInfo.setTempAddress(edit_address.getText().toString());

            // RadioGroup returns -1 when no button is checked; the voter's caste then stays.
            int iResId = radioGroupCast.getCheckedRadioButtonId();
            if (iResId != -1) {
                mSingleVoterInfo.setCasteCategory(String.valueOf(iResId));
                mSingleVoterInfo.setCasteId(String.valueOf(iResId));
            }

        } catch (Exception e) {
            if (Constants.isDebug) Log.e(TAG, "updateDetails: Exception " + e.getLocalizedMessage());
        }
        // Runs even when the copy above threw, so a partly updated voter still reaches
        // AppProvider.
        AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
    }

    void updateLocalUI() {
        // Old buttons are removed first so repeated resumes do not add them twice.
        radioGroupCast.removeAllViews();
        addRadioButtons(AppProvider.getInstance().getBasicInfo().getCastes());

        edit_mobile.setText(mSingleVoterInfo.getMobile());
        edit_address.setText(mSingleVoterInfo.getTempAddress());
    }

    @Override
    public void onPause() {
        updateDetails();
        super.onPause();
    }
}
