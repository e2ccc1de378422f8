/*
 * Android fragment for editing a candidate's profile text fields, date of birth, profile photo and
 * banner, then uploading them in one multipart request. onCreateView keeps a clone of the cached
 * profile, onResume fills the fields from it through updateUI, and onPause copies the typed text
 * back into it. Image picks are started through the host activity, and the chosen image comes back
 * in updateCapturedImage, which stores its URI in static fields for postDataImage to upload. A
 * shared static instance and static flags carry state across calls: isCapturingStarted stops
 * onResume from refilling the form, and clearData resets the chosen images.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.models.candidateprofile.Profile;
import com.telnorel.haryana.candidate.network.RetroCandidateInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.BitmapTransform;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.ImageCompressionUtils;
import com.telnorel.haryana.candidate.utils.SelectDateDialogFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so that the date picker opened by selectDate reports the chosen
 * date to onDateSet.
 */
public class CandidateProfileEditView extends AppBaseFragment implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = "Profile Update";
    /**
     * Set true when an image pick or upload starts; while it is true onResume skips updateUI,
     * which would otherwise call clearData and drop the chosen image URIs and refill the fields.
     */
    private static boolean isCapturingStarted = false;
    /**
     * Decides whether the next image given to updateCapturedImage becomes the profile photo (true)
     * or the banner (false).
     */
    private static boolean isCandidateImage = false;

    @BindView(R.id.changeProfilePhoto)
    CircleImageView profilePhoto;
    @BindView(R.id.name_layout_value)
    EditText nameLayoutValue;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.candidate_banner)
    RelativeLayout candidate_banner;
    @BindView(R.id.update_profile)
    FloatingActionButton updateProfile;
    OnFragmentInteractionListener mListener;
    /**
     * Shared instance handed out by getInstance; it is static, so it and its state outlive a
     * single screen visit.
     */
    private static CandidateProfileEditView fragment;
    @BindView(R.id.political_career_layout_value)
    EditText politicalCareerLayoutValue;
    @BindView(R.id.service_layout_value)
    EditText serviceLayoutValue;
    @BindView(R.id.website_layout_value)
    EditText websiteLayoutValue;
    @BindView(R.id.facebook_link_value)
    EditText facebookLinkValue;
    @BindView(R.id.twitter_layout_value)
    EditText twitterLayoutValue;
    @BindView(R.id.whatsapp_link_layout_value)
    EditText whatsappLinkLayoutValue;
    @BindView(R.id.instagram_layout_value)
    EditText instagramLayoutValue;
    @BindView(R.id.email_layout_value)
    EditText emailLayoutValue;

    /**
     * Working copy of the profile: saveOnPause and populateSetDate write into it, and updateUI
     * reads from it.
     */
    Profile profile;
    /**
     * URIs of newly chosen images; null means no new image of that kind, and clearData nulls both.
     */
    private static Uri imageURI, bannerImageURI;
    private static String profiileImageFilePath;
    private static String bannerImageFilePath;
    /**
     * Largest banner size in pixels used when a picked banner is scaled in updateBanner(Uri).
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;

    public CandidateProfileEditView() {
        // Required empty public constructor
    }

    /**
     * Creates the instance only on the first call but resets both flags on every call, so each
     * visit starts with onResume refreshing the form and with the banner as the default image
     * target.
     */
    public static CandidateProfileEditView getInstance() {
        if (fragment == null)
            fragment = new CandidateProfileEditView();
        isCapturingStarted = false;
        isCandidateImage = false;
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCapturingStarted = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.candidate_editprofile_fragment, container, false);
        // Fields must be bound before updateUI or saveOnPause touch them.
        ButterKnife.bind(this, view);
        try {
            // The form edits a clone of the cached profile; if cloning throws, profile stays null
            // and updateUI returns without filling anything.
            profile = (Profile) (AppProvider.getInstance().getCandidateProfile().clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onButtonPressed(String uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPause() {
        saveOnPause();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped while an image pick or upload is in progress so that the fields and chosen
        // images are kept.
        if (!isCapturingStarted) {
            updateUI();
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();
        if (profile == null) {
            return;
        }
        clearData();
        nameLayoutValue.setText(profile.getName());
        dob.setText(profile.getDob());
        politicalCareerLayoutValue.setText(profile.getPolitical());
        serviceLayoutValue.setText(profile.getServices());
        facebookLinkValue.setText(profile.getFacebookAccount());
        twitterLayoutValue.setText(profile.getTwitterAccount());
        whatsappLinkLayoutValue.setText(profile.getMobile());
        instagramLayoutValue.setText(profile.getInstaAccount());
        emailLayoutValue.setText(profile.getEmail());
        websiteLayoutValue.setText(profile.getWebsite());
        Picasso.get()
                .load("https://ems.example/candidate/" + profile.getPhoto())
                .placeholder(CandidateConfig.mCandidatePhoto)
                .error(CandidateConfig.mCandidatePhoto)
                .into(profilePhoto);
        // The candidate banner is used unless it is null or empty; with an empty candidate banner
        // the party banner name is appended to the banners URL instead.
        updateBanner("https://ems.example/banners/" + (profile.getCandidateBanner() == null || profile.getCandidateBanner().isEmpty() ? profile.getPartyBanner() : profile.getCandidateBanner()));
    }

    /**
     * Loads a banner from a URL into a Target and sets it as the banner layout's background; the
     * bitmap is applied only while an activity is attached, because its resources are needed to
     * build the drawable.
     */
    private void updateBanner(String candidateBannerUrl) {
        Picasso.get()
                .load(candidateBannerUrl)
                .into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Activity activity = getActivity();
                        if (activity != null)
                            candidate_banner.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));

                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // Any load failure falls back to the configured default banner.
                        candidate_banner.setBackgroundResource(CandidateConfig.mCandidateBanner);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        if (Constants.isDebug)
                            Log.d("TAG", "Prepare Load");
                    }
                });
    }

    /**
     * Shows a locally picked banner. targetSize is ceil(sqrt(1024 × 768)) = ceil(886.8) = 887, so
     * the image is fit inside 887 × 887 keeping its aspect ratio, only ever shrunk, then passed
     * through BitmapTransform with the 1024 × 768 limits.
     */
    private void updateBanner(Uri uri) {

        int targetSize = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));

        final RequestCreator load = Picasso.get()
                .load(uri)
                .resize(targetSize, targetSize)
                .onlyScaleDown()
                .transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT))
                .centerInside();

        load.into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Activity activity = getActivity();
                if (activity != null)
                    candidate_banner.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                candidate_banner.setBackgroundResource(CandidateConfig.mCandidateBanner);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (Constants.isDebug)
                    Log.d("TAG", "Prepare Load");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so it is not used after detaching.
        mListener = null;
    }


    @OnClick(R.id.dob)
    public void selectDate() {

        SelectDateDialogFragment newFragment = new SelectDateDialogFragment();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -25);
        Date maxDate = calendar.getTime();
        calendar.add(Calendar.YEAR, -108);
        Date minDate = calendar.getTime();

        Calendar dob = Calendar.getInstance(TimeZone.getDefault());

        if (this.dob.getText().toString().isEmpty()) {
            // With an empty date field the calendar stays at the current time.
            dob.setTime(dob.getTime());
        } else {
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            try {
                // The picker opens at the dob text shown, parsed as dd-MM-yyyy.
                // If parsing fails, the calendar stays at the current time.
                Date date = formatter.parse(this.dob.getText().toString());
                // Date.getYear() counts years from 1900
                dob.set(date.getYear() + 1900, date.getMonth(), date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());

            } catch (ParseException e) {
                e.printStackTrace();
                dob.setTime(dob.getTime());
            }
        }
        // The calendar passed here sets the picker's starting date, and this fragment is passed as
        // the listener for the picked date; getActivity must be non-null.
        newFragment.setViewType(SelectDateDialogFragment.DATE_TYPE);
        newFragment.setCustomArgumentsDate(getActivity(), this, dob);
        newFragment.setMaxDate(maxDate);
        newFragment.setMinDate(minDate);
        newFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }


    /**
     * Expects a 1-based month and zero-pads day and month, so (2001, 3, 7) becomes "07-03-2001",
     * the same dd-MM-yyyy form selectDate parses; the text is also stored in profile straight
     * away.
     */
    public void populateSetDate(int year, int month, int dayOfMonth) {
        dob.setText(((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth) + "-"
                + ((month < 10) ? ("0" + month) : month) + "-" + year);
        profile.setDob(dob.getText().toString());
    }

    /**
     * Copies each field's text into profile; the WhatsApp field is stored as the mobile number.
     */
    public void saveOnPause() {
        profile.setName(nameLayoutValue.getText().toString());
        profile.setDob(dob.getText().toString());
        profile.setPolitical(politicalCareerLayoutValue.getText().toString());
        profile.setServices(serviceLayoutValue.getText().toString());
        profile.setFacebook(facebookLinkValue.getText().toString());
        profile.setTwitter(twitterLayoutValue.getText().toString());
        profile.setMobile(whatsappLinkLayoutValue.getText().toString());
        profile.setInstagram(instagramLayoutValue.getText().toString());
        profile.setEmail(emailLayoutValue.getText().toString());
        profile.setWebsite(websiteLayoutValue.getText().toString());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months run 0 to 11, so one is added before formatting.
        populateSetDate(year, month + 1, dayOfMonth);
    }

    @OnClick({R.id.candidate_image, R.id.banner_update, R.id.update_profile})
    public void onViewClicked(View view) {
        // The flag is reset first and then set per button; each handled button also sets
        // isCapturingStarted, so onResume stops refreshing the form until getInstance or onCreate
        // resets it.
        isCandidateImage = false;
        switch (view.getId()) {
            case R.id.candidate_image:
            case R.id.changeProfilePhoto:
                isCandidateImage = true;
                isCapturingStarted = true;
                Log.e(TAG, "onViewClicked: update image");
                selectImage();
                break;
            case R.id.banner_update:
                isCandidateImage = false;
                isCapturingStarted = true;
                selectImage();
                Log.e(TAG, "onViewClicked: update banner");
                break;
            case R.id.update_profile:
                isCandidateImage = false;
                isCapturingStarted = true;
                postData();
                Log.e(TAG, "onViewClicked: update profile");
                break;
            default:
                break;
        }
    }

    private void postData() {
        // Every profile update goes through the image-upload path, with or without new images.
        postDataImage();
    }

    public void selectImage() {
        // Asks for an app that can pick from the external image store; if none resolves, a toast
        // is shown instead.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            //using startActivityForResults we can retrive data that is stored in an activity
            getActivity().startActivityForResult(intent, 102);
        } else {
            if (getActivity() != null)
                Toast.makeText(getActivity(), "No image Browser application available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void updateCapturedImage(Bitmap bitmap, Uri uri, String imageFilePath, int from) {
        // A null file path clears only the profile image URI; otherwise isCandidateImage routes
        // the URI to the 50 × 50 centre-cropped photo preview or to the banner.
        if (imageFilePath == null) {
            imageURI = null;
        } else if (isCandidateImage) {
            imageURI = uri;
            Picasso.get().load(imageURI)
                    .resize(50, 50)
                    .centerCrop().error(R.drawable.ic_avatar)
                    .into(profilePhoto);
        } else {
            bannerImageURI = uri;
            updateBanner(uri);
        }

    }

    /**
     * Shows a progress dialog, builds one multipart request from the form and any chosen images,
     * and sends it asynchronously.
     */
    public void postDataImage() {
        if (Constants.isDebug)
            Log.d(TAG, "postData: ");
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting Profile...");
        progressDialog.show();


        File file = new File(getRealPathFromURI(imageURI, profiileImageFilePath));

        // A resolved path shorter than two characters, such as "/", is taken to mean no profile
        // image was chosen.
        if (file.getAbsolutePath().length() < 2) {
            file = null;
        }
        File banner = new File(getRealPathFromURI(bannerImageURI, bannerImageFilePath));

        // The same rule decides whether a banner file is sent.
        if (banner.getAbsolutePath().length() < 2) {
            banner = null;
        }


        RetroCandidateInterface apiService = RetroFitClientAccessor.getCandidateWithToken();
        // Each text field is trimmed and sent as its own form-data part.
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), nameLayoutValue.getText().toString().trim());
        RequestBody dob = RequestBody.create(MediaType.parse("multipart/form-data"), this.dob.getText().toString().trim());
        RequestBody services = RequestBody.create(MediaType.parse("multipart/form-data"), serviceLayoutValue.getText().toString().trim());
        RequestBody political = RequestBody.create(MediaType.parse("multipart/form-data"), politicalCareerLayoutValue.getText().toString().trim());
        RequestBody instagram = RequestBody.create(MediaType.parse("multipart/form-data"), instagramLayoutValue.getText().toString().trim());
        RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), emailLayoutValue.getText().toString().trim());
        RequestBody website = RequestBody.create(MediaType.parse("multipart/form-data"), websiteLayoutValue.getText().toString().trim());
        RequestBody facebook = RequestBody.create(MediaType.parse("multipart/form-data"), facebookLinkValue.getText().toString().trim());
        RequestBody twitter = RequestBody.create(MediaType.parse("multipart/form-data"), twitterLayoutValue.getText().toString().trim());
        // Assembly ID and mobile come from the cached profile and the party ID from the config,
        // not from the edit fields, so edits to the WhatsApp field are not sent here.
        RequestBody assemblyID = RequestBody.create(MediaType.parse("multipart/form-data"), AppProvider.getInstance().getCandidateProfile().getAssemblyID() + "");
        RequestBody partyID = RequestBody.create(MediaType.parse("multipart/form-data"), CandidateConfig.mCandidatePartyID + "");
        RequestBody mobile = RequestBody.create(MediaType.parse("multipart/form-data"), AppProvider.getInstance().getCandidateProfile().getMobile() + "");
        MultipartBody.Part fileUpload = null;
        if (file != null) {
            // compressImage is run on the file path before the file is wrapped in a request body.
            ImageCompressionUtils.getInstance().compressImage(file.getAbsolutePath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The profile image is sent under the part name "img", the banner under "banner"; a
            // part stays null when no file of that kind is sent.
            fileUpload = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        }
        MultipartBody.Part bannerUpload = null;
        if (banner != null) {
            ImageCompressionUtils.getInstance().compressImage(banner.getAbsolutePath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), banner);
            bannerUpload = MultipartBody.Part.createFormData("banner", banner.getName(), requestFile);
        }
        // The update is addressed by the cached profile's user ID.
        Call<UpdateResponse> callback = apiService.updateCandidateProfileWithImageBanner(AppProvider.getInstance().getCandidateProfile().getUserId(),
                name, dob, services, political, instagram, email, website, facebook,
                twitter, assemblyID, partyID, mobile, fileUpload, bannerUpload);

        // The dialog is held in a local so that both callbacks can dismiss it.
        ProgressDialog finalProgressDialog = progressDialog;
        callback.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // On success the server's data string is toasted and the chosen images are
                // cleared; the profile is then fetched again even when the body is null.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().getData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);

                        if (getActivity() != null)
                            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();

                        clearData();
                    }
                    CandidateConfig.getInstance().getCandidateProfile(null);
                } else {
                    // Unsuccessful response: show the message from the error body
                    try {
                        Gson gson = new Gson();
                        // The error body is parsed as ErrorResponse and its message toasted; any
                        // exception while parsing is caught, so a malformed error body shows no
                        // message.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {

                    }
                }
                // The dialog is dismissed after both successful and unsuccessful responses.
                if (finalProgressDialog != null && finalProgressDialog.isShowing())
                    finalProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.e("Upload error:", t.getMessage());
                if (finalProgressDialog != null && finalProgressDialog.isShowing())
                    finalProgressDialog.dismiss();
            }
        });
    }

    /**
     * Forgets the chosen images and paths so that the next upload sends no image until a new one
     * is picked; called from updateUI and after a successful update.
     */
    void clearData() {
        profiileImageFilePath = null;
        bannerImageFilePath = null;
        imageURI = null;
        bannerImageURI = null;
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return TAG;
    }
}
