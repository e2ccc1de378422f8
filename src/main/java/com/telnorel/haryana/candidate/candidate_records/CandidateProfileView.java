/*
 * Shows a read-only candidate profile. onCreateView inflates the layout, binds the views and reads
 * the Profile from AppProvider; onResume then resets the banner, fills every field through
 * updateUI, and shows the edit button only for login type 0. Text values pass through
 * getFormattedString, which turns blank values into "N/A". The party logo, photo and banner load
 * asynchronously with Picasso from fixed base paths, each with a configured fallback. Taps on the
 * contact fields dial, mail or open pages through GooglePlayStoreOpener, and the edit button
 * reports "Profile Update" to the host's listener.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telnorel.haryana.candidate.candidate_records.models.candidateprofile.Profile;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import telnorel.inc.mofar.R;

public class CandidateProfileView extends AppBaseFragment {

    public static final String TAG="Candidate Profile";

    /**
     * The shared instance handed out by getInstance; onDestroy resets it to null only when that
     * same instance is destroyed.
     */
    private static CandidateProfileView fragment;

    /**
     * Taken from AppProvider when the view is created and may still be null then, so onResume
     * tries again. Every click handler checks it before use.
     */
    private Profile candidateProfile;

    @BindView(R.id.edit_profile)
    FloatingActionButton mEditProfile;

    @BindView(R.id.profile_layout)
    RelativeLayout candidate_banner;

    @BindView(R.id.photo)
    CircleImageView photo;

    @BindView(R.id.party_logo)
    ImageView party_logo;


    @BindView(R.id.name)
    AppCompatTextView name;

    @BindView(R.id.party)
    AppCompatTextView party;

    @BindView(R.id.assembly)
    AppCompatTextView assembly;

    @BindView(R.id.posts)
    AppCompatTextView posts;

    @BindView(R.id.political)
    AppCompatTextView political;

    @BindView(R.id.services)
    AppCompatTextView services;

    @BindView(R.id.facebookURL)
    AppCompatTextView facebookURL;

    @BindView(R.id.twitterURL)
    AppCompatTextView twitterURL;

    @BindView(R.id.contact_number)
    AppCompatTextView contact_number;

    @BindView(R.id.whatsapp_link)
    AppCompatTextView whatsapp_link;

    @BindView(R.id.instagram)
    AppCompatTextView instagram;

    @BindView(R.id.email)
    AppCompatTextView email;

    @BindView(R.id.dob)
    AppCompatTextView dob;

    @BindView(R.id.website)
    AppCompatTextView website;

    public CandidateProfileView() {
        // Required empty public constructor
    }

    /**
     * Returns one shared instance until that fragment is destroyed, so every caller gets the same
     * fragment with its bound views and profile.
     */
    public static CandidateProfileView getInstance(){
        if(fragment == null)
            fragment = new CandidateProfileView();
        return fragment;
    }

    @Override
    public String getTitle() {
        return String.valueOf(CandidateConfig.mCandidateName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_candidate_profile_view, container, false);
        // Fills the @BindView fields and wires the @OnClick methods, so it must run before any
        // bound view such as mEditProfile is touched.
        ButterKnife.bind(this, view);
        candidateProfile = AppProvider.getInstance().getCandidateProfile();
        // Kept hidden until onResume decides its visibility from the session's login type.
        mEditProfile.hide();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if(candidateProfile == null)
            candidateProfile = AppProvider.getInstance().getCandidateProfile();
        // Detaches callbacks from the old backgrounds across the banner tree before the default
        // banner resource replaces them. updateUI may later swap in a downloaded bitmap.
        unbindDrawables(candidate_banner);
        candidate_banner.setBackgroundResource(CandidateConfig.mCandidateBanner);
        updateUI();
        // Only login type 0 shows the edit button; any other value hides it.
        if(SessionStorage.getInstance().getLastLoginType()== 0)
            mEditProfile.show();
        else mEditProfile.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The walk is skipped when the banner field was never bound.
        if(candidate_banner != null)
            unbindDrawables(candidate_banner);
        System.gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An unrelated instance being destroyed leaves the shared one in place.
        if(fragment == this)
            fragment = null;
    }

    /**
     * Walks the tree depth first and clears the callback on every background drawable, so the
     * drawables no longer point back at their views. For a layout with two children, three
     * backgrounds are visited. Only backgrounds are touched, not image contents.
     */
    private void unbindDrawables(View view)
    {
        if (view.getBackground() != null)
        {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }

        }
    }

    @OnClick(R.id.edit_profile)
    public void editProfile() {
        // The host's listener decides what "Profile Update" opens; this fragment only reports the
        // action.
        onButtonPressed("Profile Update");
    }

    @Override
    public void onButtonPressed(String action) {
        // Does nothing while no listener is set.
        if (mListener != null) {
            mListener.onFragmentInteraction(action);
        }
    }

    /**
     * Reads values[0] unconditionally, so callers must pass at least one value. Example: " Ambala
     * " becomes "Ambala". A null value, or "   " after trimming to length 0, returns "N/A".
     */
    String getFormattedString(int context_text , String ...values){
        if(Constants.isDebug) Log.d(TAG,"getFormattedString: "+values[0]);
        String rvalue = "N/A";
        if(values[0]!=null && !values[0].isEmpty()){
            rvalue = values[0].trim();
        }
        if(rvalue.length() <=0) rvalue = "N/A";

        if(Constants.isDebug) Log.d(TAG,"getFormattedString formatvalue   : "+rvalue);
        return  rvalue;
    }

    @Override
    public void updateUI(){
        if(candidateProfile != null){
            name.setText(getFormattedString(R.string.name_wc,candidateProfile.getName()));
            // A missing date of birth hides the field, though its text is still set below.
            if(candidateProfile.getDob()==null || candidateProfile.getDob().isEmpty()){
                dob.setVisibility(View.GONE);
            }
            dob.setText(getFormattedString(R.string.dob_wc,candidateProfile.getDob()));
            assembly.setText(getFormattedString(R.string.assembly_name_wc,candidateProfile.getAssembly()));
            party.setText(getFormattedString(R.string.party_name_wc,candidateProfile.getParty()));
            posts.setText(getFormattedString(R.string.post_wc,candidateProfile.getPosts()));
            political.setText(getFormattedString(R.string.political_career_wc,candidateProfile.getPolitical()));
            services.setText(getFormattedString(R.string.service_career_wc,candidateProfile.getServices()));
            // Present text is aligned left. "N/A" is pushed to the end, using text alignment from
            // API 17 (JELLY_BEAN_MR1) on, where setTextAlignment exists, and right gravity below
            // it.
            if(candidateProfile.getPolitical()!=null && !candidateProfile.getPolitical().isEmpty())
                political.setGravity(Gravity.LEFT);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                political.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            else political.setGravity(Gravity.RIGHT);
            if(candidateProfile.getServices()!=null && !candidateProfile.getServices().isEmpty())
                services.setGravity(Gravity.LEFT);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                services.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            else services.setGravity(Gravity.RIGHT);
            facebookURL.setText(getFormattedString(R.string.facebook_link_wc,candidateProfile.getFacebookAccount()));
            twitterURL.setText(getFormattedString(R.string.twitter_link_wc,candidateProfile.getTwitterAccount()));
            contact_number.setText(getFormattedString(R.string.mobile_number_wc,candidateProfile.getMobile()));
            whatsapp_link.setText(getFormattedString(R.string.whatsapp_link_wc,candidateProfile.getMobile()));
            instagram.setText(getFormattedString(R.string.instagram_link_wc,candidateProfile.getInstaAccount()));
            email.setText(getFormattedString(R.string.email_wc,candidateProfile.getEmail()));
            website.setText(getFormattedString(R.string.webpage_wc,candidateProfile.getWebsite()));
            // The base path is joined with the stored file name, so a null logo becomes a path
            // ending in "null". The configured logo shows while loading and again if the load
            // fails.
            Picasso.get().load("https://media.example/images/"+candidateProfile.getPartyLogo()).placeholder(CandidateConfig.mCandidateLogo)
                    .error(CandidateConfig.mCandidateLogo).into(party_logo);

            Picasso.get().load("https://media.example/candidate/"+candidateProfile.getPhoto()).placeholder(CandidateConfig.mCandidatePhoto)
                    .error(CandidateConfig.mCandidatePhoto).into(photo);

            // Prefers the candidate's own banner and falls back to the party banner when the
            // candidate's is null or empty.
            String bannerURL = candidateProfile.getCandidateBanner()!=null && !candidateProfile.getCandidateBanner().isEmpty()
                    ?candidateProfile.getCandidateBanner():candidateProfile.getPartyBanner();
            Picasso.get().load("https://media.example/banners/"+bannerURL).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The download can finish after the fragment has detached; the activity's
                    // resources are needed to build the drawable, so the result is dropped without
                    // one.
                    if(getActivity()!=null)
                        candidate_banner.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), bitmap));
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // Restores the same default banner that onResume set.
                    candidate_banner.setBackgroundResource( CandidateConfig.mCandidateBanner);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    if(Constants.isDebug) Log.d("TAG","Prepare Load");
                }
            });
        }

    }

    /**
     * Request code sent with the CALL_PHONE request so that the permission result can be matched
     * to it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 99;

    @OnClick(R.id.contact_number)
    public void makeCall(){
        // Without the permission the tap only asks for it, and it asks only when the system
        // reports that no rationale is due. In both cases it returns, so the user must tap again
        // after granting.
        if (ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CALL_PHONE)) {
                ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
            return;
        }
        // Dials the profile's mobile number, and does nothing when there is none.
        if(candidateProfile==null || candidateProfile.getMobile()==null || candidateProfile.getMobile().trim().isEmpty()) return;
        // The number is trimmed before dialing, so " 12345 " is called as tel:12345.
        initiateCall(candidateProfile.getMobile().trim());
    }

    public void initiateCall(String cnumber){
        if(cnumber!=null){
            // ACTION_CALL places the call at once rather than opening the dialer, and it needs the
            // CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+cnumber));
            startActivity(intent);
        }
    }

    @OnClick(R.id.instagram)
    public void openInstagram() {
        if(candidateProfile==null) return;
        // Only null is screened here; what an empty account name does is up to
        // GooglePlayStoreOpener.
        if(candidateProfile.getInstaAccount() != null){
            GooglePlayStoreOpener.getInstance().openInstagram(getActivity().getApplicationContext(),candidateProfile.getInstaAccount());
        }
    }

    @OnClick(R.id.whatsapp_link)
    public void openWhatsapp() {
        if(candidateProfile==null) return;
        if(candidateProfile.getWhatsAppMobile()!= null){
            // Passes the separate WhatsApp number, not the mobile number that the row displays.
            GooglePlayStoreOpener.getInstance().openWhatsAppSendMessage(getActivity().getApplicationContext(),candidateProfile.getWhatsAppMobile());
        }
    }

    @OnClick(R.id.facebookURL)
    public void openFacebook(){
        if(candidateProfile==null) return;
        if(candidateProfile.getFacebookURL()!=null){
            // Passes both the page id and the URL, and the opener chooses between them.
            GooglePlayStoreOpener.getInstance().openFBPage(getActivity().getApplicationContext(),candidateProfile.getFb_page_id(),candidateProfile.getFacebookURL());
        }
    }

    @OnClick(R.id.twitterURL)
    public void openTwitter(){
        if(candidateProfile==null) return;
        if(candidateProfile.getTwitterURL()!=null){
            // Passes the URL, the user id and the handle to the opener.
            GooglePlayStoreOpener.getInstance().openTwitterApp(getActivity().getApplicationContext(),candidateProfile.getTwitterURL(),candidateProfile.getTwitter_user_id(),candidateProfile.getTwitter());
        }
    }

    @OnClick(R.id.website)
    public void openPage(){
        if(candidateProfile==null) return;
        if(candidateProfile.getWebsite()!=null){
            GooglePlayStoreOpener.getInstance().openWebPage(getActivity().getApplicationContext(),candidateProfile.getWebsite());
        }
    }


    @OnClick(R.id.email)
    public void openSendMail(){
        if(candidateProfile==null) return;
        String to = candidateProfile.getEmail();
        // Requires an '@' before composing, so values such as "N/A" or a bare name never open a
        // mail app.
        if(to!=null && !to.isEmpty() && to.contains("@")){
            // A template of bold labels with blank lines gives the sender a form to fill in.
            Spanned text   =    Html.fromHtml("<b>Name :</b>  <br><br>"
                    +"<b>Mobile Number : </b> <br><br>"
                    +"<b>Address : </b> <br><br>"
                    +"<b>Subject : </b> <br><br>"
                    +"<b>Message : </b> <br><br>");

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the matching apps to email clients.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Inquiry By : ");
            emailIntent.putExtra(Intent.EXTRA_TEXT,text);
            // The chooser is shown on every tap, even when a default mail app exists.
            startActivity(Intent.createChooser(emailIntent, "Pick an Email provider"));
        }
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }
}
