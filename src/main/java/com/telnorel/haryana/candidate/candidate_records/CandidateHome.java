/*
 * Shows the candidate home screen as a fragment. After the layout is inflated and bound, updateUI
 * fills the photo, banner, name, assembly and party logo from the profile held by AppProvider, and
 * uses CandidateConfig resources when profile fields are missing. Taps on the text labels and grid
 * images mostly go through onActionInvoke, which may rename an action by login type before passing
 * it to the base class. The share tap instead fires a send chooser, and the social tap opens a
 * dialog. The host context must implement OnFragmentInteractionListener; onAttach sets that
 * listener and onDetach clears it.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.models.candidateprofile.Profile;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import telnorel.inc.mofar.R;

public class CandidateHome extends AppBaseFragment {

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 99;
    public static final String TAG = CandidateHome.class.getSimpleName();
    /**
     * Single cached instance; it is only assigned while null, so every getInstance call after the
     * first returns this same object.
     */
    private static CandidateHome fragment = null;

    public CandidateHome() {
    }

    /**
     * Creates the fragment on the first call only, so fields such as the bound views and the
     * listener stay on one shared object between uses.
     */
    public static CandidateHome getInstance() {
        if (fragment == null) {
            fragment = new CandidateHome();
        }
        return fragment;
    }

    /**
     * Ignores the argument and always passes false, so a call through this override can never turn
     * the toolbar on for this screen.
     */
    @Override
    protected void setToolBarRequired(boolean toolbarRequired) {
        super.setToolBarRequired(false);
    }

    /**
     * These view fields are filled by CandidateHome_ViewBinding when onCreateView binds the
     * inflated layout, and they are null before that.
     */
    @BindView(R.id.party_logo)
    ImageView party_logo;
    @BindView(R.id.photo)
    CircleImageView userProfile;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.profile_layout)
    RelativeLayout candidate_banner;
    @BindView(R.id.events)
    AppCompatTextView mEventTV;
    @BindView(R.id.news)
    AppCompatTextView mNewsTV;
    @BindView(R.id.candidate_profile)
    AppCompatTextView mProfileTV;
    @BindView(R.id.social_media)
    AppCompatTextView mSocialMediaTV;
    @BindView(R.id.write_me)
    AppCompatTextView mWriteMe;
    @BindView(R.id.candidate_interview)
    AppCompatTextView mCandidateInterview;
    /**
     * Shows the profile's assembly, or the assembly_name string when the profile has no photo.
     */
    @BindView(R.id.assembly_info)
    AppCompatTextView assembly_info;
    @BindView(R.id.applink)
    AppCompatTextView mRajneetLive;
    @BindView(R.id.shareprofile)
    AppCompatTextView mShareProfile;
    @BindView(R.id.joinTeam)
    AppCompatTextView mJoinTeam;
    /**
     * The only grid image kept as a field, because updateUI may swap its picture for a configured
     * icon; the other grid images appear only as click targets.
     */
    @BindView(R.id.grid_image_applink)
    ImageView grid_image_applink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_candidate_home, container, false);
        // Binding must happen before updateUI touches any view field, and it also wires every
        // @OnClick handler below.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that cannot receive interaction callbacks is rejected with a RuntimeException at
        // attach time rather than failing later.
        if (context instanceof OnFragmentInteractionListener) {
            setListener((OnFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Clears the title and asks for no toolbar before the base resume runs. It then reports
     * "LoginFragment" through onButtonPressed every time the screen comes back to the foreground.
     */
    @Override
    public void onResume() {
        this.setTitle("");
        setToolBarRequired(false);
        super.onResume();
        onButtonPressed("LoginFragment");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner field is still null if the view was never bound, so the drawable walk is
        // guarded.
        if (candidate_banner != null) {
            unbindDrawables(candidate_banner);
        }
        // Only requests a collection once the banner tree's drawables are detached; the runtime
        // may ignore it.
        System.gc();
    }

    // Detaches background drawable callbacks of the view and all its children
    private void unbindDrawables(View view) {
        // Clearing a background's callback drops its link back to the view. For example, a
        // RelativeLayout with two ImageView children has its own background handled first, then
        // each child in index order, recursing into any nested groups.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // With no profile loaded, the method returns before touching any view, so the screen keeps
        // what the layout or an earlier call set.
        Profile candidateProfileData = AppProvider.getInstance().getCandidateProfile();

        if (candidateProfileData == null) {
            return;
        }

        // Either the custom-logo flag or a non -1 icon id makes the app-link grid image show
        // CandidateConfig.mCandidateCustomNxtMLAIcon.
        if (CandidateConfig.isCustomNxtMLAAppLogo || CandidateConfig.mCandidateCustomNxtMLAIcon != -1) {
            if (grid_image_applink != null) {
                unbindDrawables(grid_image_applink);
                grid_image_applink.setImageResource(CandidateConfig.mCandidateCustomNxtMLAIcon);
            }
        }

        // Any exception in this block is swallowed, so a failure partway leaves the earlier views
        // updated and the later ones unchanged.
        try {

            if (this.candidate_banner != null) {
                unbindDrawables(this.candidate_banner);
            }

            // The configured banner goes in first, so it shows while the remote banner loads and
            // stays if that load fails.
            candidate_banner.setBackgroundResource(CandidateConfig.mCandidateBanner);

            // A photo name selects the remote branch, where photo, banner, name and assembly all
            // come from the profile; otherwise each of them uses a configured default.
            if (candidateProfileData != null && candidateProfileData.getPhoto() != null) {
                Picasso.get()
                        .load("https://api.portal.example/candidate/" + candidateProfileData.getPhoto())
                        .placeholder(CandidateConfig.mCandidatePhoto)
                        .error(CandidateConfig.mCandidatePhoto)
                        .into(this.userProfile);

                // Prefers the candidate's own banner; a null or empty candidate banner makes the
                // party banner supply the path instead.
                String bannerUrl = "https://api.portal.example/banners/" +
                        ((candidateProfileData.getCandidateBanner() != null && !candidateProfileData.getCandidateBanner().isEmpty()) ? candidateProfileData.getCandidateBanner() : candidateProfileData.getPartyBanner());

                Picasso.get().load(bannerUrl).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The bitmap arrives asynchronously, so the fragment may already be
                        // detached; with no activity there are no resources to wrap the bitmap,
                        // and the update is skipped.
                        if (getActivity() != null) {
                            Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                            candidate_banner.setBackgroundDrawable(drawable);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // Puts the configured banner back when the remote image cannot be loaded.
                        candidate_banner.setBackgroundResource(CandidateConfig.mCandidateBanner);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        if (Constants.isDebug)
                            Log.d("TAG", "Prepare Load");
                    }
                });

                this.name.setText(candidateProfileData.getName());
                this.assembly_info.setText(candidateProfileData.getAssembly());

            } else {
                Picasso.get()
                        .load(CandidateConfig.mCandidatePhoto)
                        .placeholder(CandidateConfig.mCandidatePhoto)
                        .error(CandidateConfig.mCandidatePhoto)
                        .into(this.userProfile);
                candidate_banner.setBackgroundResource(CandidateConfig.mCandidateBanner);

                this.name.setText(CandidateConfig.mCandidateName);
                this.assembly_info.setText(getString(R.string.assembly_name));
            }

            // The party logo has its own check, independent of the photo branch, so a profile with
            // a logo but no photo still gets the remote logo.
            if (this.party_logo != null) {
                unbindDrawables(this.party_logo);

                if (candidateProfileData != null && candidateProfileData.getPartyLogo() != null) {
                    Picasso.get()
                            .load("https://api.portal.example/images/" + candidateProfileData.getPartyLogo())
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(this.party_logo);
                } else {
                    Picasso.get()
                            .load(CandidateConfig.mCandidateLogo)
                            .placeholder(CandidateConfig.mCandidateLogo)
                            .error(CandidateConfig.mCandidateLogo)
                            .into(this.party_logo);
                }
            }

        } catch (Exception ignored) {
        }
    }

    @OnClick({R.id.shareprofile, R.id.grid_image_shareprofile})
    public void shareMyProfile() {
        // Subject and body are built from the configured candidate name and app link. The chooser
        // lets the user pick the sending app, and FLAG_ACTIVITY_NEW_TASK is set on the send
        // intent.
        String subject = "For Support as Next MLA Candidature for " + CandidateConfig.mCandidateName;
        String text = "Download App from PlayStore to give Opinion[Vote/Support] for me as next MLA candidate by click on https://play.google.com/store/apps/details?id=com.example.opinionapp \n" +
                "and for my updates direct in your mobile by installing " + CandidateConfig.getAppURL();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
    }

    /**
     * Each text label and its matching grid image call the same handler, so tapping either has the
     * same effect.
     */
    @OnClick({R.id.events, R.id.grid_image_events})
    public void showEvents() {
        onActionInvoke("All Events");
    }

    @OnClick({R.id.news, R.id.grid_image_news})
    public void showNewsScreen() {
        onActionInvoke("All News");
    }

    @OnClick({R.id.candidate_profile, R.id.grid_image_candidate_profile})
    public void showCandidateProfile() {
        onActionInvoke("Candidate Profile");
    }

    @OnClick({R.id.candidate_interview, R.id.grid_image_candidate_interview})
    public void showCandidateInterviews() {
        onActionInvoke("Interviews & Videos");
    }

    @Override
    public void onActionInvoke(String actionName) {
        // Only login type 0 renames actions: "Suggestion" becomes "Suggestions For Me" and "Join
        // Team" becomes "TeamMemberMemberRequestList". The four list and profile actions and any
        // other names pass through unchanged, as does every name for other login types. For
        // example, type 0 with "Join Team" reaches the base class as
        // "TeamMemberMemberRequestList".
        if (SessionStorage.getInstance().getLastLoginType() == 0) {
            if (!"Interviews & Videos".equals(actionName) &&
                    !"Candidate Profile".equals(actionName) &&
                    !"All News".equals(actionName) &&
                    !"All Events".equals(actionName)) {
                if ("Suggestion".equals(actionName)) {
                    actionName = "Suggestions For Me";
                } else if ("Join Team".equals(actionName)) {
                    actionName = "TeamMemberMemberRequestList";
                }
            }
        }
        super.onActionInvoke(actionName);
    }

    @OnClick({R.id.applink, R.id.grid_image_applink})
    public void showRajneetiLive() {
        onActionInvoke("PublicIssuesQuesFrag");
    }

    @OnClick({R.id.write_me, R.id.grid_image_write_me})
    public void showWriteMe() {
        onActionInvoke("Suggestion");
    }

    @OnClick({R.id.joinTeam, R.id.grid_image_joinTeam})
    public void showTeamJoin() {
        onActionInvoke("Join Team");
    }

    @OnClick({R.id.social_media, R.id.grid_image_social_media})
    public void showSocialDialog() {
        // The dialog opens only while the activity is alive and not finishing and a profile is
        // loaded; otherwise the tap does nothing.
        if (getActivity() != null && !getActivity().isFinishing() &&
                AppProvider.getInstance().getCandidateProfile() != null
        ) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            MyDialogFragment androidDialogFragment = new MyDialogFragment();

            // The dialog receives this fragment's current listener before it is shown.
            androidDialogFragment.setArgument(androidDialogFragment.getContext(), mListener);
            androidDialogFragment.show(fragmentManager, "Social Media");
        }
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so the detached fragment, which the static getInstance field
        // keeps reachable, no longer points at the activity.
        mListener = null;
    }
}
