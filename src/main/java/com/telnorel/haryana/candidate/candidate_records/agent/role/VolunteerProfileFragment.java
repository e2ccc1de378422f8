/*
 * Shows the logged-in user's profile: personal data, contact and social links, the reference
 * person, and the village, booth, block and zone they belong to, with the first listed incharge
 * for each. On every resume it draws the profile already cached in AppProvider and starts a
 * network request. A successful reply replaces that cache, is persisted in SessionStorage and
 * redraws the screen. Buttons forward an update request to the listener or open the
 * password-change and role dialogs. One shared instance is handed out by getInstance and released
 * in onDestroy.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.BoothInchargeItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.BlockInchargeItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.BlockInfoItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserProfileResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.ZoneInchargesItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.ZoneInfo;
import com.telnorel.haryana.candidate.candidate_records.dialogs.ChangePasswordDialogFragment;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VolunteerProfileFragment extends AgentRoleBase {
    public static final String TAG = "VolunteerProfileFrgmt";
    /**
     * Shared instance; only the instance itself clears it, in onDestroy.
     */
    private static VolunteerProfileFragment fragment;
    @BindView(R.id.whatsapp_link)
    TextView whatsapp_link;
    @BindView(R.id.twitter_link)
    TextView twitter_link;
    @BindView(R.id.instagram_link)
    TextView instagram_link;
    @BindView(R.id.office_address)
    TextView office_address;
    @BindView(R.id.ref_name)
    TextView ref_name;

    @BindView(R.id.ref_contact)
    TextView ref_contact;
    @BindView(R.id.mobilenumber2)
    TextView mobilenumber2;

    @BindView(R.id.agent_email_id)
    TextView agent_email_id;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.booth_name)
    TextView booth_name;

    @BindView(R.id.booth_location)
    TextView booth_location;
    @BindView(R.id.booth_incharge_name)
    TextView booth_incharge_name;
    @BindView(R.id.booth_assembly_incharge)
    TextView booth_assembly_incharge;
    @BindView(R.id.zone_name)
    TextView zone_name;
    @BindView(R.id.zone_incharge)
    TextView zone_incharge;
    @BindView(R.id.block_name)
    TextView block_name;
    @BindView(R.id.block_incharge)
    TextView block_incharge;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.mobilenumber1)
    TextView mMobileNumber1;
    @BindView(R.id.fname)
    TextView fname;
    @BindView(R.id.facebook_link)
    TextView facebook_link;
    @BindView(R.id.voter_id)
    TextView voter_id;
    @BindView(R.id.photo)
    ImageView profilePhoto;


    public VolunteerProfileFragment() {
        // Required empty public constructor
    }

    /**
     * One shared instance is created on the first call; later calls return the same fragment until
     * it is destroyed.
     */
    public static VolunteerProfileFragment getInstance() {
        if (fragment == null) {
            fragment = new VolunteerProfileFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Side effect: reading the tag sets the base class's toolbar flag to false.
        isToolBarRequired = false;
        return TAG;
    }

    @Override
    public String getTitle() {
        // The title follows the role stored at login, so it changes whenever SessionStorage holds
        // a different role.
        return "Profile: " + SessionStorage.getInstance().getLoggedRole();
    }

    /**
     * Only the first value is used, so each caller passes exactly one. Null, empty or
     * whitespace-only text becomes "N/A", and anything else is trimmed: " Ram " shows "Ram", while
     * "   " trims to empty and shows "N/A".
     */
    String getFormattedString(int resId, String... data) {
        if (Constants.isDebug) {
            Log.d("VolunteerProfileFrgmt", "getFormattedString: " + data[0]);
        }
        String result = ((data[0] == null || data[0].isEmpty())) ? "N/A" : data[0].trim();
        return (result.length() > 0) ? result : "N/A";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.volunteer_profile_view_tabular, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous, so updateUI first draws the cached profile and then runs
        // again when the reply arrives.
        fetchProfile();
        updateUI();
    }

    @OnClick(R.id.update)
    public void updateMyProfile() {
        if (Constants.isDebug) {
            Log.d("VolunteerProfileFrgmt", "updateMyProfile: ");
        }
        // The listener receives this text as the action to perform.
        onButtonPressed("Update Profile");
    }

    void updateUI() {
        // Reads the cached profile, which must be present because its fields are used without a
        // null check.
        UserData mUserData = AppProvider.getInstance().getSoftwareUserProfile();
        // Both booth fields show the village name; without village info, they show "N/A".
        booth_name.setText(getFormattedString(R.string.village_name_wc, (mUserData.getVillageInfo() != null) ? mUserData.getVillageInfo().getVillage() : ""));
        booth_location.setText(getFormattedString(R.string.booth_location_wc, (mUserData.getVillageInfo() != null) ? mUserData.getVillageInfo().getVillage() : ""));

        List<BoothInchargeItem> mBoothInchargeList = mUserData.getBoothInfo() != null ? mUserData.getBoothInfo().getBoothIncharge() : null;
        // Only the first booth incharge is shown. When there is none, these two fields keep
        // whatever text they already had, unlike block and zone below, which reset to "N/A".
        if (mBoothInchargeList != null && !mBoothInchargeList.isEmpty()) {
            booth_incharge_name.setText(getFormattedString(R.string.booth_incharge_name_wc, mBoothInchargeList.get(0).getName()));
            booth_assembly_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, mBoothInchargeList.get(0).getMobile()));
        }

        List<BlockInfoItem> mBlockInfoList = mUserData.getBlockInfo();
        if (mBlockInfoList != null && !mBlockInfoList.isEmpty()) {
            BlockInfoItem mBlockInfoItem = mBlockInfoList.get(0);
            block_name.setText(getFormattedString(R.string.block_name_wc, mBlockInfoItem.getName()));
            if (mBlockInfoItem.getBlockIncharge() != null && !mBlockInfoItem.getBlockIncharge().isEmpty()) {
                // The cast takes the first block incharge out of the block's list so its mobile
                // number can be shown.
                block_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ((BlockInchargeItem) mBlockInfoItem.getBlockIncharge().get(0)).getMobile()));
            } else {
                block_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));
            }
        } else {
            block_name.setText(getFormattedString(R.string.block_name_wc, ""));
            block_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));
        }

        ZoneInfo mZoneInfo = mUserData.getZoneInfo();
        // Without zone info, both zone fields fall back to "N/A".
        if (mZoneInfo != null) {
            List<ZoneInchargesItem> mZoneInchargesList = mZoneInfo.getZoneIncharges();
            zone_name.setText(getFormattedString(R.string.zone_name_wc, mZoneInfo.getName()));
            if (mZoneInchargesList != null && !mZoneInchargesList.isEmpty()) {
                zone_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, mZoneInchargesList.get(0).getMobile()));
            } else {
                zone_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));
            }
        } else {
            zone_name.setText(getFormattedString(R.string.block_name_wc, ""));
            zone_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));
        }
        name.setText(getFormattedString(R.string.name_wc, mUserData.getName()));
        fname.setText(getFormattedString(R.string.patron_wc, mUserData.getPatron()));
        gender.setText(getFormattedString(R.string.gender_wc, mUserData.getGender()));
        // A null birth date is replaced by a fixed default string, so only an empty one shows
        // "N/A".
        dob.setText(getFormattedString(R.string.dob_wc, (mUserData.getDob() == null) ? "16-12-1970" : mUserData.getDob()));
        mMobileNumber1.setText(getFormattedString(R.string.mobile_number_wc, mUserData.getMobile()));
        mobilenumber2.setText(getFormattedString(R.string.mobile_number_wc, mUserData.getMobile2()));
        facebook_link.setText(getFormattedString(R.string.facebook_link_wc, mUserData.getFacebook()));
        voter_id.setText(getFormattedString(R.string.voter_id_wc, mUserData.getVoterId()));
        agent_email_id.setText(getFormattedString(R.string.email_wc, mUserData.getEmail()));
        address.setText(getFormattedString(R.string.address_wc, mUserData.getAddress()));

        twitter_link.setText(getFormattedString(R.string.twitter_link_wc, mUserData.getTwitter()));
        whatsapp_link.setText(getFormattedString(R.string.whatsapp_link_wc, mUserData.getWhatsapp()));
        instagram_link.setText(getFormattedString(R.string.instagram_link_wc, mUserData.getInstagram()));
        ref_name.setText(getFormattedString(R.string.ref_name_wc, mUserData.getReferenceName()));
        ref_contact.setText(getFormattedString(R.string.ref_contact_wc, mUserData.getReferenceNumber()));
        office_address.setText(getFormattedString(R.string.party_office_address_wc, mUserData.getPartyOfficeAddress()));
        // The photo URL is the base address constant followed by the profile's photo name; if
        // loading fails, the avatar drawable is shown.
        Picasso.get()
                .load(Constants.BASE_URL_SW_INCHARGE_PIC + mUserData.getPhoto())
                .error(R.drawable.ic_avatar)
                .into(profilePhoto);
    }

    @Override
    public void onButtonPressed(String des) {
        // Actions raised while detached are ignored, because onDetach clears the listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(des);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check stops an older instance's destroy from clearing a newer instance that was
        // created after it.
        if (fragment == this) {
            fragment = null;
        }
    }

    @OnClick(R.id.change_password)
    public void changePasswordDialog() {
        // Requires the fragment to be attached, since the dialog is shown on the activity's
        // fragment manager.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        ChangePasswordDialogFragment mDialogFragment = new ChangePasswordDialogFragment();
        mDialogFragment.show(manager, "ChangePassword");
    }

    @OnClick(R.id.super_boss)
    public void showRoleTypeDialog() {
        FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
        RoleDialogFragment mRoleDialogFragment = new RoleDialogFragment();
        // Passes the activity and this fragment's listener to the role dialog before it is shown.
        mRoleDialogFragment.setArgument(getActivity(), mListener);
        mRoleDialogFragment.show(mFragmentManager, "Roles");
    }

    public void fetchProfile() {
        // Retrofit runs the call off the main thread and, on Android, delivers the callback back
        // on the main thread, so updateUI can touch views.
        Call<UserProfileResponse> userData = RetroFitClientAccessor.getSWTokenClient().getUserProfileInfo();
        userData.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        UserData mUserData = response.body().getData();
                        // The booth id, the in-memory profile and the stored copy are all updated
                        // before redrawing, so updateUI reads the fresh data.
                        SessionStorage.getInstance().setSelectedBooth(mUserData.getBoothId());
                        AppProvider.getInstance().setSoftwareUserProfile(mUserData);
                        SessionStorage.getInstance().storeObject("EmsSwProfieData", mUserData);
                        updateUI();
                    }
                } else {
                    // Unsuccessful replies and failures are only logged, and only when
                    // Constants.isDebug is set; the screen keeps showing the cached profile.
                    if (Constants.isDebug) {
                        Log.d("VolunteerProfileFrgmt", "onResponse error: " + response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable throwable) {
                if (Constants.isDebug) {
                    Log.d("VolunteerProfileFrgmt", "onFailure: " + throwable.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    protected boolean isToolBarRequired() {
        // Always reports that the toolbar is needed, whatever flag getBaseTag has set.
        return true;
    }
}
