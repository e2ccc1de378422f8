/*
 * Hosts four voter-detail pages in a tabbed pager, and all of them edit one working copy of the
 * currently selected voter. On each resume the copy is taken from AppProvider, a new adapter is
 * built and the pager goes back to the first page. On pause the copy is written back to
 * AppProvider, so edits made on any page are published only then. Changing pages also hides the
 * soft keyboard.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.utils.AppProvider;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

public class UpdateVoterDetails extends AgentRoleBase implements ViewPager.OnPageChangeListener {
    public static final String TAG = "UpdateVoterDetails";
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static UpdateVoterDetails fragment;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    @BindView(R.id.container)
    ViewPager mViewPager;
    View view = null;
    SingleVoterNew mSingleVoterInfo = null;
    /**
     * Titles are looked up by pager position, so their order must match getFragmentList: position
     * 2 gives "Vote Preferences I" for the VoterPreferencesPartFragment page.
     */
    private String[] PageTitleList = {"Vote Info", "Relation With", "Vote Preferences I", "Vote Preferences II"};
    private int mSelectedPosition = 0;

    public UpdateVoterDetails() {
        // Required empty public constructor
    }

    public static UpdateVoterDetails getInstance() {
        if (fragment == null) {
            fragment = new UpdateVoterDetails();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Side effect: each lookup of the tag also marks this screen as needing the toolbar.
        isToolBarRequired = true;
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_update_voter_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes each return to this screen open on the first page rather than the
        // last one viewed.
        mSelectedPosition = 0;
        // If cloning is not supported, the shared object is edited in place. Any other exception,
        // such as no voter being selected, starts from an empty record and stores it so that later
        // reads get the same object.
        try {
            //might not work instead set new object into it
            mSingleVoterInfo = AppProvider.getInstance().getSelectedSingleVoterData().clone();
        } catch (CloneNotSupportedException e) {
            mSingleVoterInfo = AppProvider.getInstance().getSelectedSingleVoterData();
        } catch (Exception e) {
            mSingleVoterInfo = new SingleVoterNew();
            AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
        }
        updateFragmentAdapter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Moves the pager to the given page and records it as the current position; it also runs from
     * onPageSelected when the user swipes.
     */
    void updatePageAdapter(int mSelectedPosition) {
        mViewPager.setCurrentItem(mSelectedPosition);
        this.mSelectedPosition = mSelectedPosition;
    }


    private void updateFragmentAdapter() {
        // Built after mSingleVoterInfo is set in onResume, because each page receives that object
        // when the list is made.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), getFragmentList());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        updatePageAdapter(mSelectedPosition);
    }

    /**
     * The order here is the pager order and must line up with PageTitleList; each page is handed
     * this fragment and the same voter object.
     */
    public List<AgentRoleBase> getFragmentList() {
        List<AgentRoleBase> mAgentRoleBaseList = new ArrayList<>(4);
        mAgentRoleBaseList.add(VoterDetailsVoterData.getInstance(this, mSingleVoterInfo));
        mAgentRoleBaseList.add(VoterDetailsEffectiveData.getInstance(this, mSingleVoterInfo));
        mAgentRoleBaseList.add(VoterPreferencesPartFragment.getInstance(this, mSingleVoterInfo));
        mAgentRoleBaseList.add(VoterDetailsVotePreference.getInstance(this, mSingleVoterInfo));

        return mAgentRoleBaseList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updatePageAdapter(position);
        hideKeyboard();
    }

    /**
     * Uses the focused view only for its window token; with nothing focused, the keyboard is left
     * as it is.
     */
    void hideKeyboard() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Publishes the working copy so that other screens reading the selected voter see the
        // edits.
        AppProvider.getInstance().setSelectedSingleVoterData(mSingleVoterInfo);
    }

    /**
     * The page count comes from the list, while titles come from the four-entry PageTitleList, so
     * both must stay the same length.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        List<AgentRoleBase> listFragment = null;

        public SectionsPagerAdapter(FragmentManager fm, List<AgentRoleBase> mAgentRoleBaseList) {
            super(fm);
            listFragment = mAgentRoleBaseList;
        }

        @Override
        public AgentRoleBase getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return PageTitleList[position];
        }


    }
}
