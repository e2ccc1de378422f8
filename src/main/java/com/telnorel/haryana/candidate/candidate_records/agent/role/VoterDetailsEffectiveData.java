/*
 * A retained page of a ViewPager-based voter details flow that edits a voter's relative name,
 * mobile, address, remarks and an influencer status chosen from a radio group. getInstance hands
 * out one static instance and sets the page-change listener and, in the two-argument form, the
 * SingleVoterNew being edited. Both must be set before onResume, next or back run, since those use
 * them without null checks. onResume copies the voter into the fields and checks the matching
 * radio button. next, back and onPause copy the fields back into the voter and store it through
 * AppProvider.setSelectedSingleVoterData.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

public class VoterDetailsEffectiveData extends AgentRoleBase {


    /**
     * Returned as the base tag and used as the log tag.
     */
    public static final String TAG = "VoterDetailsEffectiveData";

    /**
     * One shared instance until it is destroyed. Each getInstance call overwrites the listener, and
     * the second overload also overwrites the voter.
     */
    private static VoterDetailsEffectiveData fragment = null;

    /**
     * Supplied by getInstance; next and back call its onPageSelected to request a page change
     * rather than moving a pager themselves.
     */
    ViewPager.OnPageChangeListener mTabChangeListner = null;

    @BindView(R.id.edit_effective_name)
    EditText edit_effective_name;
    @BindView(R.id.edit_effectiveMobile)
    EditText edit_effectiveMobile;
    @BindView(R.id.edit_effective_name_address)
    EditText edit_effective_name_address;
    @BindView(R.id.edit_effective_remark)
    EditText edit_effective_remark;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;


    /**
     * Stored by reference, so edits made here are visible to whoever passed the object in.
     */
    SingleVoterNew mSingleVoterInfo = null;

    private Unbinder unbinder;

    public VoterDetailsEffectiveData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance survives configuration changes with its voter and listener intact,
        // and onDestroy, which clears the static field, is not called for such a change.
        setRetainInstance(true);

    }

    /**
     * This overload leaves mSingleVoterInfo untouched, so a newly created instance keeps a null
     * voter until the two-argument overload sets one.
     */
    public static VoterDetailsEffectiveData getInstance(ViewPager.OnPageChangeListener tabChangeListner) {


        if(null == fragment)
        {
            fragment = new VoterDetailsEffectiveData();
        }

        fragment.mTabChangeListner = tabChangeListner;

        return fragment;
    }

    public static VoterDetailsEffectiveData getInstance(ViewPager.OnPageChangeListener tabChangeListner, SingleVoterNew voterInfo) {


        if(null == fragment)
        {
            fragment = new VoterDetailsEffectiveData();
        }

        fragment.mSingleVoterInfo = voterInfo;
        fragment.mTabChangeListner = tabChangeListner;

        return fragment;
    }


    @Override
    public String getBaseTag() {

        // Calling getBaseTag also turns off the inherited toolbar flag as a side effect.
        isToolBarRequired = false;

        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_voter_details_voter_effective_info, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Starts the page with no answer selected; onResume then checks the button matching the
        // stored status.
        radioGroup.clearCheck();

        return view;
    }


    @OnClick(R.id.next)
    public void next() {
        // Saving first keeps the values typed on this page before the listener is asked to show
        // page index 2.
        updateDetails();

        mTabChangeListner.onPageSelected(2);
    }

    @OnClick(R.id.back)
    public void back() {

        updateDetails();
        // Same save-then-switch order as next, but to page index 0.
        mTabChangeListner.onPageSelected(0);
    }

    public void updateDetails() {

        try {

            mSingleVoterInfo.setRelativeName(edit_effective_name.getText().toString());
            mSingleVoterInfo.setRelativeMobile(edit_effectiveMobile.getText().toString());
            mSingleVoterInfo.setRelativeAddress(edit_effective_name_address.getText().toString());
            mSingleVoterInfo.setRemarks(edit_effective_remark.getText().toString());
            // Map the selected answer to its influencer status code
            switch (radioGroup.getCheckedRadioButtonId()) {

                // Example: with yes checked the status becomes "1". With nothing checked the id is
                // -1, no case matches, and the previous status is kept.
                case R.id.discuss:
                    mSingleVoterInfo.setInfluencerStatus("2");
                    break;
                case R.id.doubt:
                    mSingleVoterInfo.setInfluencerStatus("3");
                    break;
                case R.id.no:
                    mSingleVoterInfo.setInfluencerStatus("4");
                    break;
                case R.id.yes:
                    mSingleVoterInfo.setInfluencerStatus("1");
                    break;

            }
        }catch (Exception e){
            if (Constants.isDebug) {
                Log.e(TAG, "updateDetails: Exception " + e.getLocalizedMessage());
            }
        }

        AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are refreshed from the voter on every resume, so edits made elsewhere to the
        // same object show up here.
        updateLocalUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran or the view was already destroyed, and the
        // check avoids calling unbind twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field is cleared only while it still points to this instance, so destroying
        // an older instance does not drop a newer one.
        if (fragment == this) fragment = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    void updateLocalUI() {


        edit_effective_name.setText(mSingleVoterInfo.getRelativeName());
        edit_effectiveMobile.setText(mSingleVoterInfo.getRelativeMobile());
        edit_effective_name_address.setText(mSingleVoterInfo.getRelativeAddress());
        edit_effective_remark.setText(mSingleVoterInfo.getRemarks());

        // Reading back the field just set normalises the remark, so a null remark becomes an empty
        // string.
        mSingleVoterInfo.setRemarks(edit_effective_remark.getText().toString());

        // The status code is turned into a label, and the button is matched by its visible text
        // rather than by its id.
        String local = AppProvider.getInfluncerText(mSingleVoterInfo.getInfluencerStatus());

        int count = radioGroup.getChildCount();

        if (count > 1) {


            // The loop starts at child 1, so child 0 is never compared; children that are not
            // RadioButtons are skipped.
            for (int i = 1; i < count; i++) {

                if (radioGroup.getChildAt(i) instanceof RadioButton) {
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(i);


                    if (local.equals(rb.getText().toString())) {
                        rb.setSelected(true);
                        rb.setChecked(true);
                    }
                }
            }


        }
        // The listener is installed after the restore loop, so on the first resume restoring the
        // selection does not pass through it. Each resume replaces the previous listener with one
        // using the same code mapping as updateDetails.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {

                    case R.id.discuss:
                        mSingleVoterInfo.setInfluencerStatus("2");
                        break;
                    case R.id.doubt:
                        mSingleVoterInfo.setInfluencerStatus("3");
                        break;
                    case R.id.no:
                        mSingleVoterInfo.setInfluencerStatus("4");
                        break;
                    case R.id.yes:
                        mSingleVoterInfo.setInfluencerStatus("1");
                        break;

                }
            }
        });


    }

    @Override
    public void onPause() {
        // Saving before super keeps edits when the user leaves the page without pressing next or
        // back.
        updateDetails();
        super.onPause();
    }


}
