/*
 * Shows one team member's details in a dialog without a title bar, with each line built from a
 * localized format string. The caller must call setArgument with the member before showing the
 * dialog. onCreateView inflates the layout and binds the seven TextViews through ButterKnife.
 * onResume then either dismisses the dialog when no member is set, or fills the views through
 * initViews. initViews passes every value through getFormattedString, so a null, empty or blank
 * value is shown as "N/A".
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.models.TeamJoinMember;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

public class TeamMemberProfile extends DialogFragment {
    public static final String TAG = "TeamMember Profile";

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.fname)
    TextView mFName;

    @BindView(R.id.mobilenumber)
    TextView mMobileNumber;

    @BindView(R.id.gender)
    TextView mGender;

    @BindView(R.id.dob)
    TextView mDob;

    @BindView(R.id.assembly)
    TextView mAssembly;

    @BindView(R.id.address)
    TextView mAddress;

    /**
     * The member being shown. It is null until setArgument runs and is kept only in this field,
     * not in the fragment's arguments.
     */
    TeamJoinMember mItem;
    OnFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_member_profile, container, false);
        ButterKnife.bind(this, view);
        // The title feature has to be dropped here, before the dialog window gets its content,
        // because requestFeature throws once content has been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are refilled on every resume. mItem is set through setArgument before the dialog
        // is shown; after the system recreates the dialog it is no longer set.
        if (mItem == null) {
            dismiss();
            return;
        }
        initViews();
    }

    /**
     * Requires the views to be bound and mItem to be non-null, which onResume checks before
     * calling this.
     */
    void initViews() {

        mName.setText(getFormattedString(R.string.name_wc,mItem.getName()));
        mFName.setText(getFormattedString(R.string.fname_wc,mItem.getFather()));
        mMobileNumber.setText(getFormattedString(R.string.mobile_number_wc,mItem.getMobile()));
        mGender.setText(getFormattedString(R.string.gender_wc,mItem.getGender()));

        mDob.setText(getFormattedString(R.string.dob_wc,mItem.getDob()));
        mAssembly.setText(getFormattedString(R.string.assembly_name_wc,mItem.getAssembly()));
        mAddress.setText(getFormattedString(R.string.address_wc,mItem.getAddress()));

    }
    /**
     * Only values[0] is read. For example, " Rohtak " becomes "Rohtak" and null becomes "N/A", and
     * the result is then placed into the resId template.
     */
    String getFormattedString(int resId, String... values) {
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString: " + values[0]);
        }
        String formatvalue = (values[0]!=null && !values[0].isEmpty()) ? values[0].trim(): "N/A";
        // Catches whitespace-only input: "   " passes the empty check above, trims to "", and is
        // replaced here with "N/A".
        formatvalue = (formatvalue.length() > 0) ? formatvalue : "N/A";
        // resId must be a format string with one placeholder. getActivity() must be
        // non-null, so call this only while attached.
        String formatted = getActivity().getResources().getString(resId,formatvalue);
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString formatvalue   : " + formatted);
        }
        return formatted;
    }
    /**
     * Call this before the dialog is shown. The listener is stored alongside the item.
     */
    public void setArgument(OnFragmentInteractionListener listener, TeamJoinMember item) {
        mItem = item;
        mListener = listener;
    }
}
