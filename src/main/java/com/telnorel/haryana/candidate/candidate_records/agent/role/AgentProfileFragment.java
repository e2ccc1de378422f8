/*
 * Shows the logged-in user's profile: personal details, contacts, social links, and booth, block
 * and zone assignments, plus a photo. On each resume it starts an asynchronous profile request and
 * at once renders whatever profile AppProvider already holds. A successful response stores the new
 * profile and renders again. Rendering passes every value through getFormattedString, so blanks
 * show as "N/A". Buttons open the change-password dialog or the booth chooser, or forward "Update
 * Profile" to the listener. The title's role label comes from the last login type.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class AgentProfileFragment extends AgentRoleBase {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static AgentProfileFragment fragment;
    public static final String TAG = "AgentProfileFragment";

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.fname)
    TextView fname;

    @BindView(R.id.mobilenumber1)
    TextView mMobileNumber1;

    @BindView(R.id.mobilenumber2)
    TextView mobilenumber2;


    @BindView(R.id.facebook_link)
    TextView facebook_link;


    @BindView(R.id.gender)
    TextView gender;

    @BindView(R.id.dob)
    TextView dob;

    @BindView(R.id.voter_id)
    TextView voter_id;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.agent_email_id)
    TextView agent_email_id;

    @BindView(R.id.ref_name)
    TextView ref_name;

    @BindView(R.id.ref_contact)
    TextView ref_contact;

    @BindView(R.id.office_address)
    TextView office_address;

    @BindView(R.id.instagram_link)
    TextView instagram_link;

    @BindView(R.id.whatsapp_link)
    TextView whatsapp_link;

    @BindView(R.id.twitter_link)
    TextView twitter_link;

    public static AgentProfileFragment getInstance() {
        if (fragment == null) {
            fragment = new AgentProfileFragment();
        }
        return fragment;
    }

    @BindView(R.id.photo)
    ImageView profilePhoto;

    @BindView(R.id.booth_name)
    TextView booth_name;

    @BindView(R.id.booth_location)
    TextView booth_location;

    @BindView(R.id.booth_assembly_incharge)
    TextView booth_assembly_incharge;

    @BindView(R.id.booth_name_title)
    TextView booth_name_title;

    @BindView(R.id.booth_location_title)
    TextView booth_location_title;

    @BindView(R.id.booth_assembly_incharge_title)
    TextView booth_assembly_incharge_title;

    @BindView(R.id.block_name)
    TextView block_name;

    @BindView(R.id.block_incharge)
    TextView block_incharge;

    @BindView(R.id.zone_name)
    TextView zone_name;

    @BindView(R.id.zone_incharge)
    TextView zone_incharge;

    @BindView(R.id.switch_booth)
    Button switch_booth;


    public AgentProfileFragment() {
    }


    @Override
    public String getBaseTag() {
        // Reading the tag sets the inherited toolbar flag to true as a side effect.
        isToolBarRequired = true;
        return TAG;
    }

    @Override
    public String getTitle() {
        // For example, last login type 3 gives "Profile: Booth Executive".
        return "Profile: " + getRoleInfo();
    }

    // Maps the last login type to a role label; other types keep the stored role.
    private String getRoleInfo() {
        String role_type = SessionStorage.getInstance().getLoggedRole();

        switch (SessionStorage.getInstance().getLastLoginType()) {
            case 1:
                role_type = "Technical Co-ordinator(AC)";
                break;
            case 4:
                role_type = "Technical Co-ordinator";
                break;
            case 3:
                role_type = "Booth Executive";
                break;
        }

        return role_type;

    }

    /**
     * Only the first value is used: it is trimmed, and null, empty or whitespace-only input
     * becomes "N/A". For example, " Ram " gives "Ram", and "   " trims to "" and gives "N/A".
     */
    String getFormattedString(int id, String... param) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + param[0]);
        String fValue =  param[0] !=null && !param[0].isEmpty() ? param[0].trim() : "N/A";
        return fValue.length() > 0 ? fValue : "N/A";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agent_profile_view_tabular, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The fetch is asynchronous, so the updateUI call right after it shows the profile already
        // cached in AppProvider. The callback renders again once the response arrives.
        fetchProfile();
        updateUI();
    }

    @OnClick({R.id.edit_candidate_profile_id})
    public void updateMyProfile() {
        if (Constants.isDebug) Log.d(TAG, "updateMyProfile: ");
        onButtonPressed("Update Profile");
    }

    @Override
    public void updateCurrentView(String... params) {
        // The parameters are ignored; any external update simply re-renders from the cached
        // profile.
        updateUI();
    }

    void updateUI() {
        // Dereferenced without a null check throughout, so AppProvider must already hold a profile
        // before this runs.
        UserData mProfile = AppProvider.getInstance().getSoftwareUserProfile();

        // Booth switching is only offered to booth executives (login type 3).
        int isSSwitchRequired = SessionStorage.getInstance().getLastLoginType() == 3 ? 1 : 0;

        switch_booth.setVisibility(isSSwitchRequired == 0 ? View.GONE : View.VISIBLE);

        // For booth executives the visibility is decided again: the button shows only with more
        // than one assigned booth. Two booths make it visible; one booth or a null list hides it.
        if (isSSwitchRequired == 1) {
            boolean canSwitch = (mProfile.getAssignedBooths() != null && mProfile.getAssignedBooths().size() > 1);
            switch_booth.setVisibility(!canSwitch ? View.GONE : View.VISIBLE);
        }

        // Village info controls the whole booth section; without it, all six booth labels and
        // values are hidden.
        if (mProfile.getVillageInfo() != null) {
            booth_name.setText(getFormattedString(R.string.village_name_wc, mProfile.getVillageInfo().getVillage()));

            // A booth_native value of 1 puts a star icon at the start of the booth name.
            if (mProfile.getBooth_native() == 1) {
                booth_name.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.star_big_on, 0, 0, 0);
            }

            if (mProfile.getBoothInfo() != null) {
                // The location combines the booth name with its number in parentheses, such as
                // "School (12)" for name "School" and booth "12".
                booth_location.setText(getFormattedString(R.string.booth_location_wc, mProfile.getBoothInfo().getBooth_name() + " (" + mProfile.getBoothInfo().getBooth() + ")"));
            }
            List<String> mBoothInchages = mProfile.getVillageInfo().getVillageIncharges();
            if (mBoothInchages != null && !mBoothInchages.isEmpty()) {
                // Only the first village incharge is shown; a null or empty list shows "N/A".
                booth_assembly_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, mBoothInchages.get(0)));
            } else {
                booth_assembly_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));
            }

        } else {
            booth_name.setVisibility(View.GONE);
            booth_location.setVisibility(View.GONE);
            booth_name_title.setVisibility(View.GONE);
            booth_location_title.setVisibility(View.GONE);
            booth_assembly_incharge_title.setVisibility(View.GONE);
            booth_assembly_incharge.setVisibility(View.GONE);
        }

        List<BlockInfoItem> mBlockInfoList = mProfile.getBlockInfo();
        // Only the first block entry and its first incharge's mobile are used; with no block info,
        // both the name and the incharge show "N/A".
        if (mBlockInfoList != null && !mBlockInfoList.isEmpty()) {

            BlockInfoItem mBlockIfoEntry = mBlockInfoList.get(0);
            block_name.setText(getFormattedString(R.string.block_name_wc, mBlockIfoEntry.getName()));
            if (mBlockIfoEntry.getBlockIncharge() != null && !mBlockIfoEntry.getBlockIncharge().isEmpty()) {

                block_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ((BlockInchargeItem) mBlockIfoEntry.getBlockIncharge().get(0)).getMobile()));
            } else {
                block_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));
            }

        } else {
            block_name.setText(getFormattedString(R.string.block_name_wc, ""));
            block_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));
        }

        ZoneInfo mZoneInfod = mProfile.getZoneInfo();

        // Without zone info, both zone fields show "N/A".
        if (mZoneInfod != null) {
            List<ZoneInchargesItem> mZoneInchargesList = mZoneInfod.getZoneIncharges();
            zone_name.setText(getFormattedString(R.string.zone_name_wc, mZoneInfod.getName()));

            if (mZoneInchargesList != null && !mZoneInchargesList.isEmpty()) {
                ZoneInchargesItem mZoneInchargesItem = mZoneInchargesList.get(0);
                zone_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, mZoneInchargesItem.getMobile()));

            } else {
                zone_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));
            }

        } else {
            zone_name.setText(getFormattedString(R.string.block_name_wc, ""));
            zone_incharge.setText(getFormattedString(R.string.mobile_incharge_wc, ""));

        }

        name.setText(getFormattedString(R.string.name_wc, mProfile.getName()));
        fname.setText(getFormattedString(R.string.patron_wc, mProfile.getPatron()));
        gender.setText(getFormattedString(R.string.gender_wc, mProfile.getGender()));
        // A null date of birth is replaced by a fixed default string, so "N/A" appears only for an
        // empty or blank value.
        dob.setText(getFormattedString(R.string.dob_wc, mProfile.getDob() == null ? "16-12-1970" : mProfile.getDob()));
        mMobileNumber1.setText(getFormattedString(R.string.mobile_number_wc, mProfile.getMobile()));
        mobilenumber2.setText(getFormattedString(R.string.mobile_number_wc, mProfile.getMobile2()));
        facebook_link.setText(getFormattedString(R.string.facebook_link_wc, mProfile.getFacebook()));
        voter_id.setText(getFormattedString(R.string.voter_id_wc, mProfile.getVoterId()));
        agent_email_id.setText(getFormattedString(R.string.email_wc, mProfile.getEmail()));
        address.setText(getFormattedString(R.string.address_wc, mProfile.getAddress()));
        twitter_link.setText(getFormattedString(R.string.twitter_link_wc, mProfile.getTwitter()));
        whatsapp_link.setText(getFormattedString(R.string.whatsapp_link_wc, mProfile.getWhatsapp()));
        instagram_link.setText(getFormattedString(R.string.instagram_link_wc, mProfile.getInstagram()));
        ref_name.setText(getFormattedString(R.string.ref_name_wc, mProfile.getReferenceName()));
        ref_contact.setText(getFormattedString(R.string.ref_contact_wc, mProfile.getReferenceNumber()));
        office_address.setText(getFormattedString(R.string.party_office_address_wc, mProfile.getPartyOfficeAddress()));

        String photoUrl = mProfile.getPhoto();
        // Relative photo paths are resolved against the incharge picture base URL.
        if(photoUrl != null && !photoUrl.contains("http")){
            photoUrl=Constants.BASE_URL_SW_INCHARGE_PIC + mProfile.getPhoto();
        }
        // Loads asynchronously into the image view and falls back to the ic_avatar drawable if
        // loading fails.
        Picasso.get()
                .load(photoUrl)
                .error(R.drawable.ic_avatar)
                .into(profilePhoto);
    }


    /**
     * Does nothing unless a listener is attached; onDetach clears it.
     */
    public void onButtonPressed(String uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick({R.id.change_password})
    public void changePasswordDialog() {
        // getActivity is dereferenced directly, so this is valid only while the fragment is
        // attached.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ChangePasswordDialogFragment changePasswordDialogFragment = new ChangePasswordDialogFragment();
        changePasswordDialogFragment.show(fm, "ChangePassword");
    }


    @OnClick(R.id.switch_booth)
    public void showBoothChooserTypeDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BoothChooserDialogFragment boothChooserDialogFragment = new BoothChooserDialogFragment();
        // The chooser gets the activity and the current listener before it is shown.
        boothChooserDialogFragment.setArgument(getActivity(), mListener);
        boothChooserDialogFragment.setType("Choose Booth");
        boothChooserDialogFragment.show(fm, "Choose Booth");
    }

    public void fetchProfile() {

        // Uses the token client; Retrofit's Android callbacks run on the main thread, so updateUI
        // can touch the views directly.
        RetroFitClientAccessor.getSWTokenClient().getUserProfileInfo().enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {

                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        UserData mProfile = response.body().getData();
                        // The order matters: updateUI reads the profile from AppProvider, so it
                        // must be stored there before the re-render. The selected booth and the
                        // stored session copy are saved first.
                        SessionStorage.getInstance().setSelectedBooth(mProfile.getBoothId());
                        AppProvider.getInstance().setSoftwareUserProfile(mProfile);
                        SessionStorage.getInstance().storeObject("EmsSwProfieData", mProfile);
                        updateUI();
                    }
                } else {

                    // An unsuccessful HTTP response is only logged in debug builds, and the cached
                    // profile stays on screen.
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());

                }

            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                // A network failure is likewise only logged, leaving the view unchanged.
                if (Constants.isDebug) Log.d(TAG, "onFailure: " + t.getLocalizedMessage());

            }
        });

    }


    @Override
    protected boolean isToolBarRequired() {
        return true;
    }
}
