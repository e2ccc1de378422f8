/*
 * Shows a dialog with one team member's profile and their incharge's details, each line built from
 * a string resource with one placeholder. The caller must call setArgument, because formatting
 * reads resources from the stored context, and setInfo before the dialog appears. The header text
 * is the tag the dialog was shown with.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info.UserDetailInfoData;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;

import telnorel.inc.mofar.R;

import static com.telnorel.haryana.candidate.utils.Constants.isDebug;

public class UserProfileDialogFragment extends DialogFragment {

	private static final String TAG = UserProfileDialogFragment.class.getName();
	/**
	 * Profile data set through setInfo. It is not saved, so a recreated dialog comes back without
	 * it.
	 */
	private UserDetailInfoData mInfo;

	@BindView(R.id.dialog_header)
	TextView dialogHeader;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.patron)
	TextView patron;
	@BindView(R.id.gender)
	TextView gender;
	@BindView(R.id.role)
	TextView role;
	@BindView(R.id.mobile)
	TextView mobile;
	@BindView(R.id.village)
	TextView village;
	@BindView(R.id.booth_name)
	TextView boothName;
	@BindView(R.id.booths)
	TextView booths;
	@BindView(R.id.incharge_name)
	TextView inchargeName;
	@BindView(R.id.incharge_mobile)
	TextView inchargeMobile;
	@BindView(R.id.incharge_role)
	TextView inchargeRole;

	OnFragmentInteractionListener mListener;
	Context context;

	public void setArgument(Context context, OnFragmentInteractionListener listener) {
		this.mListener = listener;
		this.context = context;
	}

	View view;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.dialog_team_member_profile_info, null, false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// After the system recreates the dialog, the profile is no longer set.
		if (mInfo == null) {
			dismiss();
			return;
		}
		initViews();
	}

	private void initViews() {
		// The header reuses the fragment tag passed when the dialog was shown.
		dialogHeader.setText(getTag());
		name.setText(getFormattedString(R.string.name_wc, mInfo.getProfile().getName()));
		patron.setText(getFormattedString(R.string.patron_wc, mInfo.getProfile().getPatron()));
		gender.setText(getFormattedString(R.string.gender_wc, mInfo.getProfile().getGender()));
		role.setText(getFormattedString(R.string.role_wc, mInfo.getProfile().getRole()));
		mobile.setText(getFormattedString(R.string.mobile_number_wc, mInfo.getProfile().getMobile()));
		village.setText(getFormattedString(R.string.village_name_wc, mInfo.getProfile().getVillage()));
		boothName.setText(getFormattedString(R.string.booth_location_wc,
				mInfo.getProfile().getBoothName()));
		// The booth value goes through String.valueOf because the formatter takes only strings.
		booths.setText(getFormattedString(R.string.booth_name_wc,
				String.valueOf(mInfo.getProfile().getBooth())));

		inchargeName.setText(getFormattedString(R.string.booth_incharge_name_wc,
				mInfo.getIncharge().getName()));
		inchargeMobile.setText(getFormattedString(R.string.mobile_number_wc,
				mInfo.getIncharge().getMobile()));
		inchargeRole.setText(getFormattedString(R.string.role_wc, mInfo.getIncharge().getRole()));
	}


	public void setInfo(UserDetailInfoData mInfo) {
		this.mInfo = mInfo;
	}

	/**
	 * Uses only the first value. It is trimmed, and null, empty or blank text becomes "N/A": "
	 * Ram " gives "Ram", while "   " trims to "" and falls back to "N/A". The result is placed
	 * into the resource's placeholder using the context from setArgument.
	 */
	String getFormattedString(int resId, String... values) {
		if (isDebug) Log.d(TAG, "getFormattedString: " + values[0]);
		String aliasValue = values[0] != null && !values[0].isEmpty() ? values[0].trim() : "N/A";
		aliasValue = aliasValue.length() > 0 ? aliasValue : "N/A";
		String formatValue = context.getResources().getString(resId, aliasValue);
		if (isDebug) Log.d(TAG, "getFormattedString formatvalue   : " + formatValue);
		return formatValue;
	}
	/**
	 * Applies the same trimming and "N/A" fallback as getFormattedString but returns the bare text
	 * without a string resource.
	 */
	String getTextString(String... values) {
		if (isDebug) Log.d(TAG, "getFormattedString: " + values[0]);
		String aliasValue = values[0] != null && !values[0].isEmpty() ? values[0].trim() : "N/A";
		aliasValue = aliasValue.length() > 0 ? aliasValue : "N/A";
		if (isDebug) Log.d(TAG, "getFormattedString formatvalue   : " + aliasValue);
		return aliasValue;
	}
}
