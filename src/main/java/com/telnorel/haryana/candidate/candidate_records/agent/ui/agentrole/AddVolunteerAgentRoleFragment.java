/*
 * Registers a volunteer from a form that collects name, father/husband name, mobile number, voter
 * ID, date of birth, gender, responsibility roles and up to two photos (a live camera capture and
 * a voter card from the camera or the gallery). Camera and gallery picks are started through the
 * host activity with request codes 103, 104 and 105, and the results come back through
 * updateCapturedImage, which either keeps the new image or restores the snapshot taken before the
 * capture. updateProfile validates the form, then profilePostWithDetails picks one of three
 * registration calls depending on which photo files exist. A successful reply is kept in
 * verifyResponse and opens an OTP dialog with a 60-second countdown. A matching code triggers
 * updateOtp, which confirms the signup and clears the form for the next entry.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.reponsibility.OptionsItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.reponsibility.ResponsibilityOptions;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.ImageCompressionUtils;
import com.telnorel.haryana.candidate.utils.SelectDateDialogFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the date picker's OnDateSetListener so the chosen date lands in onDateSet, and as the
 * OnCheckedChangeListener for the responsibility check boxes built at runtime, whose changes land
 * in onCheckedChanged.
 */
public class AddVolunteerAgentRoleFragment extends AgentRoleBase implements DatePickerDialog.OnDateSetListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "AddVolunteerFragment";

    @BindView(R.id.female)
    RadioButton genderFemale;
    @BindView(R.id.male)
    RadioButton genderMale;
    /**
     * A single shared instance handed out by newInstance and getInstance, so its fields outlive
     * view recreation; onDestroy clears it only while it still points at the instance being
     * destroyed.
     */
    private static AddVolunteerAgentRoleFragment fragment;
    @BindView(R.id.profilePhoto)
    ImageView profilePhoto;
    @BindView(R.id.voter_photo_id)
    ImageView voterIdPhoto;
    @BindView(R.id.edit_fname)
    EditText fname;
    @BindView(R.id.edit_name)
    EditText name;
    ProgressDialog progressDialog = null;
    /**
     * Holds the pending registration request so onPause and onDestroy can cancel it.
     */
    Call<VerifyResponse> call = null;
    /**
     * Both stay null until the first OTP dialog is shown; setOtpValue checks editTextConfirmOtp
     * for null before filling it.
     */
    AlertDialog mOtpAlertDialog = null;
    EditText editTextConfirmOtp = null;

    @BindView(R.id.edit_mobilenumber1)
    TextView mMobileNumber1;
    @BindView(R.id.edit_dob)
    Button dob;
    @BindView(R.id.edit_voter_id)
    EditText edit_voter_id;
    /**
     * Set by createImageFile before the camera starts, so a non-null value means a capture was
     * started, not that it finished; updateCapturedProfileImage restores the earlier value when
     * the capture comes back without a path.
     */
    String imageFilePath;
    /**
     * Body of the last successful registration; its token is the expected OTP, and its token,
     * tokenId and id are sent by updateOtp and resendOtp, so these calls need a registration to
     * have succeeded first.
     */
    VerifyResponse verifyResponse;
    Call<VerifyResponse> verifyCall = null;
    /**
     * onGenderSelected sets a lowercase value, but updateProfile overwrites it with "Male" or
     * "Female" just before posting, so the capitalised form is what gets sent.
     */
    String selectedGender = null;

    Uri imageURI = null; // profile image
    Uri imageURIVoterId = null; // Voter Id
    /**
     * Snapshot of the URI and path of whichever image is about to be recaptured, so a capture that
     * returns no path can be rolled back to the previous photo.
     */
    Uri uriBeforeCapture = null;
    String pathBeforeCapture = null;

    String imageVoterFilePath;
    /**
     * Countdown for the OTP dialog; timer and resend are the dialog's countdown label and resend
     * link, which the countdown shows and hides.
     */
    MyCountDownTimer mOtpCountDownTimer = null;
    TextView timer = null;
    TextView resend = null;


    /**
     * Ids of the checked responsibility boxes, sent with every registration call; onCheckedChanged
     * keeps each id at most once. The 5 is only the starting capacity.
     */
    private ArrayList<Integer> responsibilityTypeList = new ArrayList<>(5);
    /**
     * The check boxes built by addDynamicallyCBView, kept so clearData can uncheck them after a
     * successful signup.
     */
    private ArrayList<CheckBox> cbResponsibilityTypeList = new ArrayList<>(5);

    @BindView(R.id.group_role)
    LinearLayout responsibilityType;

    /**
     * Creates the instance lazily and returns the same one on later calls until onDestroy clears
     * it; getInstance behaves the same way.
     */
    public static AddVolunteerAgentRoleFragment newInstance() {
        if (fragment == null) {
            fragment = new AddVolunteerAgentRoleFragment();
        }
        return fragment;
    }

    public static AddVolunteerAgentRoleFragment getInstance() {
        if (fragment == null) {
            fragment = new AddVolunteerAgentRoleFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Besides returning the tag, this sets the base class's isToolBarRequired flag as a side
        // effect.
        isToolBarRequired = true;
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.agent_role_add_volunteer_fragment, container, false);
        ButterKnife.bind(this, v);
        // The instance is reused, so image references from an earlier view are dropped here to
        // keep old photos from leaking into a new registration.
        imageURI = null;
        imageURIVoterId = null;
        // Checking male here fires onGenderSelected, so selectedGender starts as "male" on every
        // new view.
        genderMale.setChecked(true);
        // Both lists are emptied before the boxes are rebuilt; otherwise a recreated view would
        // keep stale check boxes and ids from the old one.
        cbResponsibilityTypeList.clear();
        responsibilityTypeList.clear();
        addDynamicallyCBView();

        return v;
    }

    /**
     * profile true uses the profile fields and request code 103; false uses the voter card fields
     * and 104. The snapshot is taken before createImageFile replaces the path field. If file
     * creation throws, nothing is launched, but the snapshot is already updated.
     */
    private void openCameraIntent(Intent cameraIntent, boolean profile) {
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            uriBeforeCapture = profile ? imageURI : imageURIVoterId;
            pathBeforeCapture = profile ? imageFilePath : imageVoterFilePath;
            try {
                photoFile = createImageFile(profile);
            } catch (IOException ex) {

            }
            if (photoFile != null) {

                if (Constants.isDebug)
                    Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() + getActivity().getApplicationContext().getPackageName());
                if (profile) {
                    // The FileProvider authority is the application package plus ".provider" and
                    // must match the provider declared for the app. The camera writes the
                    // full-size photo to this URI.
                    imageURI = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
                    // Started on the activity, not the fragment, so the result arrives in the
                    // activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(cameraIntent, 103);
                } else {
                    imageURIVoterId = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURIVoterId);
                    getActivity().startActivityForResult(cameraIntent, 104);
                }
            }
        }
    }

    @Override
    public void onButtonPressed(String msg) {
        if (mListener != null) {
            mListener.onFragmentInteraction(msg);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // Both requests are cancelled here whatever their state, unlike onPause, which only
        // cancels requests that were never started.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (verifyCall != null && !verifyCall.isCanceled()) {
            verifyCall.cancel();
        }
        // The check keeps a newer instance already stored in the static field from being cleared.
        if (fragment == this) {
            fragment = null;
        }
        super.onDestroy();
    }

    /**
     * Validation runs top to bottom, and errorMsg holds the last message assigned, which is the
     * one shown in the toast. Submission goes ahead only when no check fails; the gender radio
     * state is then turned into selectedGender and the post begins.
     */
    @OnClick(R.id.okvote_btn)
    void updateProfile() {
        boolean error = false;
        String errorMsg = null;
        if (imageFilePath == null) {
            errorMsg = "Live image missing! Please capture photo first";
            error = true;
        }
        // Name must have at least 2 characters; for example "A" fails and "Al" passes.
        if ((name.getText().toString().isEmpty() || name.getText().toString().length() < 2)) {
            error = true;
            errorMsg = "Provide valid name value";
            name.setError("Provide valid name value");
        }
        if ((error == false && fname.getText().toString().isEmpty()) || fname.getText().toString().length() < 2) {
            error = true;
            errorMsg = "Provide valid F/H name value";
            fname.setError("Provide valid F/H name value");
        }

        if ((error == false && edit_voter_id.getText().toString().isEmpty()) || edit_voter_id.getText().toString().length() < 2) {
            error = true;
            errorMsg = "Provide Voter ID value it should be 10 Char ";
            edit_voter_id.setError("Provide Voter ID value it should be 10 Char ");
        }
        // The mobile number is optional: blank or "N/A" (any case) passes, and anything else needs
        // at least 10 characters, so "98765" fails and "9876543210" passes.
        if (error == false && !mMobileNumber1.getText().toString().isEmpty() && !mMobileNumber1.getText().toString().equalsIgnoreCase("N/A") && mMobileNumber1.getText().toString().length() < 10) {
            error = true;
            errorMsg = "Provide valid mobile number";
            mMobileNumber1.setError("Provide valid mobile number");
        }
        // The date of birth may be blank; text from onDateSet is always 10 characters
        // ("dd-MM-yyyy"), so picked dates pass the 8-character minimum.
        if (error == false && (!dob.getText().toString().isEmpty()) && dob.getText().toString().length() < 8) {
            error = true;
            errorMsg = "Provide valid Date of Birth";
        }
        // At least one responsibility id must be checked in the dynamic group.
        if (error == false && responsibilityTypeList != null && responsibilityTypeList.isEmpty()) {
            error = true;
            errorMsg = "Choose at least a role for this volunteer";
            dob.setError(errorMsg);
        }
        if (error == true) {
            showToast(errorMsg);
        } else {
            if (genderMale.isChecked()) {
                selectedGender = "Male";
            } else {
                selectedGender = "Female";
            }
            profilePostWithDetails();
        }
    }

    @OnCheckedChanged({R.id.female, R.id.male})
    void onGenderSelected(CompoundButton button, boolean checked) {
        if (checked == true) {
            switch (button.getId()) {
                case R.id.male:
                    if (Constants.isDebug)
                        Log.d(TAG, "onGenderSelected selected male");
                    selectedGender = "male";
                    break;
                case R.id.female:
                    if (Constants.isDebug)
                        Log.d(TAG, "onGenderSelected selected female");
                    selectedGender = "female";
                    break;
            }
        }


    }

    @Override
    public void onPause() {
        // isExecuted becomes true once enqueue is called, so this only cancels calls that were
        // built but never sent; requests in flight keep running through a pause and are cancelled
        // only in onDestroy.
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        if (verifyCall != null && !verifyCall.isCanceled() && !verifyCall.isExecuted())
            verifyCall.cancel();
        if (verifyCall != null && !verifyCall.isCanceled() && !verifyCall.isExecuted())
            verifyCall.cancel();
        super.onPause();
    }

    @OnClick(R.id.edit_dob)
    public void selectDate() {
        SelectDateDialogFragment datedialog = new SelectDateDialogFragment();


        // allowed birth dates: between 126 and 18 years ago
        Calendar instance = Calendar.getInstance();
        // Working example: if today is in year Y, maxDate is the same day in Y-18, and subtracting
        // 108 more years gives minDate in Y-126.
        instance.add(Calendar.YEAR, -18);
        Date maxDate = instance.getTime();
        instance.add(Calendar.YEAR, -108);
        Date minDate = instance.getTime();

        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTime(maxDate);
        // Starts the picker at maxDate when no date has been chosen; otherwise it reads the
        // candidate profile's stored dob in dd-MM-yyyy form, not the text on the button.
        if (dob.getText().toString().isEmpty()) {
            c.setTime(maxDate);
        } else {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date tempDate = dateFormat.parse(AppProvider.getInstance().getCandidateProfile().getDob());
                c.set(tempDate.getYear(), tempDate.getMonth(), tempDate.getDate(), tempDate.getHours(), tempDate.getMinutes(), tempDate.getSeconds());
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the calendar keeps the maxDate it already holds.
                c.setTime(c.getTime());
            }
        }

        datedialog.setViewType(SelectDateDialogFragment.DATE_TYPE);
        datedialog.setCustomArgumentsDate(getActivity(), AddVolunteerAgentRoleFragment.this, c);
        datedialog.setMaxDate(maxDate);
        datedialog.setMinDate(minDate);
        datedialog.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Expects a 1-based month and zero-pads day and month to build dd-MM-yyyy; for example (2001,
     * 3, 7) gives "07-03-2001" and (2001, 11, 7) gives "07-11-2001".
     */
    public String getPopulateDate(int year, int monthOfYear, int dayOfMonth) {
        String date = dayOfMonth + "-" + monthOfYear + "-" + year;
        if (dayOfMonth < 10 && monthOfYear < 10) {
            date = "0" + dayOfMonth + "-0" + monthOfYear + "-" + year;
        } else if (dayOfMonth < 10) {
            date = "0" + dayOfMonth + "-" + monthOfYear + "-" + year;
        } else if (monthOfYear < 10) {
            date = dayOfMonth + "-0" + monthOfYear + "-" + year;

        }
        return date;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are 0-based, so March arrives as 2 and becomes 3 before formatting.
        String dateinString = getPopulateDate(year, monthOfYear + 1, dayOfMonth);
        dob.setText(dateinString);

    }

    @OnClick(R.id.camera)
    public void selectImage() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            openCameraIntent(cameraIntent);
        } else {
            AppProvider.showToast(getActivity(), "No Camera application available", Toast.LENGTH_LONG, Gravity.CENTER);
        }

    }

    /**
     * createTempFile adds random characters between the timestamp prefix and ".jpg", so two
     * captures in the same second still get distinct files in the app's external Pictures folder.
     * The profile path is recorded before the camera writes to the file.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Same steps as the profile branch of the two-argument overload: snapshot, new temp file,
     * FileProvider URI, request code 103.
     */
    private void openCameraIntent(Intent cameraIntent) {
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            uriBeforeCapture = imageURI;
            pathBeforeCapture = imageFilePath;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {

                if (Constants.isDebug)
                    Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() + getActivity().getApplicationContext().getPackageName());
                imageURI = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
                getActivity().startActivityForResult(cameraIntent, 103);
            }
        }

    }

    @OnClick(R.id.voter_photo)
    public void selectVoterImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pick Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Branches by comparing the chosen label text, so these strings must stay the same
                // as the entries in options.
                if (options[item].equals("Take Photo")) {

                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        openCameraIntent(cameraIntent, false);
                    } else {
                        AppProvider.showToast(getActivity(), "No Camera application available", Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (pickPhoto.resolveActivity(getActivity().getPackageManager()) != null) {
                        getActivity().startActivityForResult(pickPhoto, 105);
                    } else {
                        AppProvider.showToast(getActivity(), "No image Browser application available", Toast.LENGTH_LONG, Gravity.CENTER);
                    }

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Same file creation as the no-argument version, but stores the path in the profile or the
     * voter card field depending on the flag.
     */
    private File createImageFile(boolean profile) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        if (profile)
            imageFilePath = image.getAbsolutePath();
        else
            imageVoterFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void updateCapturedImage(Bitmap bitmap, Uri uri, String path, int requestCode) {
        // voter id

        if (requestCode == 103) { // profile
            updateCapturedProfileImage(bitmap, uri, path);
        } else {
            // A null path means the capture gave nothing; only a camera capture (104) rolls back
            // to the snapshot, because gallery picks never took one.
            if (path == null) {
                if (requestCode == 104) {
                    imageURIVoterId = uriBeforeCapture;
                    imageVoterFilePath = pathBeforeCapture;
                }
            } else if (uri == null) {
                // onlyScaleDown makes Picasso shrink images larger than 350x150 and leave smaller
                // ones at their own size; the attachment icon is shown if loading fails.
                Picasso.get().load(imageURIVoterId).resize(350, 150).onlyScaleDown().error(R.drawable.ic_attach_file).into(voterIdPhoto);
            } else {
                imageURIVoterId = uri;
                Picasso.get().load(imageURIVoterId).resize(350, 150).onlyScaleDown().error(R.drawable.ic_attach_file).into(voterIdPhoto);
            }
        }

    }

    /**
     * Same three cases as the voter card: no path restores the snapshot, no URI reloads the stored
     * capture URI, otherwise the given URI is adopted. centerInside keeps the aspect ratio within
     * the 150x150 box.
     */
    public void updateCapturedProfileImage(Bitmap bitmap, Uri uri, String path) {
        if (path == null) {
            imageURI = uriBeforeCapture;
            imageFilePath = pathBeforeCapture;
        } else if (uri == null) {
            Picasso.get().load(imageURI).resize(150, 150).onlyScaleDown().error(R.drawable.ic_avatar).into(profilePhoto);
        } else {
            imageURI = uri;
            Picasso.get().load(imageURI).resize(150, 150).centerInside().error(R.drawable.ic_avatar).into(profilePhoto);
        }
    }

    private void profilePostWithDetails() {
        // Missing location only produces a warning; the registration still goes ahead and sends
        // "0.0" coordinates when no Location is available.
        if (((AgentActivity) getActivity()).getLatitude() == "Location Not Detected" || ((AgentActivity) getActivity()).getLongitude() == "Location Not Detected") {
            AppProvider.showToast(getActivity(), "Live location is not active, Enable location ", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
        File profileFile = new File(getRealPathFromURI(imageURI, imageFilePath));
        if (profileFile.getAbsolutePath().length() < 2) {
            profileFile = null;
        }
        // A live photo is required: an empty file, or no URI and no path at all, stops the
        // submission here.
        if ((profileFile != null && profileFile.length() == 0) || (imageURI == null && imageFilePath == null)) {
            Log.d(TAG, "profilePostWithDetails: " + profileFile.length());
            AppProvider.showToast(getActivity(), "Live Photo of Volunteer not found, Recapture", Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }


        File voterFile = new File(getRealPathFromURI(imageURIVoterId, imageVoterFilePath));
        // The voter card is optional; when it is missing or empty the file is set to null, the
        // user is told to add it later, and registration continues with the photo alone.
        if ((voterFile.length() == 0) || (imageURIVoterId == null && imageVoterFilePath == null)) {
            voterFile = null;
            Log.d(TAG, "profilePostWithDetails: " + profileFile.length());
            AppProvider.showToast(getActivity(), "Voter ID card of Volunteer not found, Update later!!!", Toast.LENGTH_LONG, Gravity.CENTER);
        }

        // A local dialog, captured by the callback below so it can be dismissed when the response
        // arrives.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        Location loc = AppProvider.getInstance().getLocation();
        // Each text field becomes a text/plain part for the multipart calls; the call without
        // images takes plain strings instead.
        RequestBody nameUpdate = RequestBody.create(name.getText().toString(), MediaType.parse("text/plain"));
        RequestBody fnameUpdate = RequestBody.create(fname.getText().toString(), MediaType.parse("text/plain"));
        RequestBody dobUpdate = RequestBody.create(dob.getText().toString(), MediaType.parse("text/plain"));
        RequestBody genderUpdate = RequestBody.create(selectedGender, MediaType.parse("text/plain"));
        RequestBody mobileUpdate = RequestBody.create(mMobileNumber1.getText().toString(), MediaType.parse("text/plain"));
        RequestBody locUpdate = RequestBody.create(String.valueOf(loc != null ? loc.getLatitude() : "0.0"), MediaType.parse("text/plain"));
        RequestBody locLongUpdate = RequestBody.create(String.valueOf(loc != null ? loc.getLongitude() : "0.0"), MediaType.parse("text/plain"));
        RequestBody voterIdNumber = RequestBody.create(edit_voter_id.getText().toString(), MediaType.parse("text/plain"));


        RetroAgentInterface swTokenClient = RetroFitClientAccessor.getSWTokenClient();
        // Selects the endpoint by which files exist: neither gives the image-free call, profile
        // only sends a "photo" part, and both add a "voter_card" part.
        if (profileFile == null && voterFile == null) {
            call = swTokenClient.registerVolunteerRequestWOImage(name.getText().toString(), fname.getText().toString(), mMobileNumber1.getText().toString(), edit_voter_id.getText().toString(), dob.getText().toString(), selectedGender, String.valueOf(loc != null ? loc.getLatitude() : "0.0"), String.valueOf(loc != null ? loc.getLongitude() : "0.0"), responsibilityTypeList);
        } else if (profileFile != null && voterFile == null) {
            // Compression is run on the file path before the request body is built from that same
            // file.
            ImageCompressionUtils.getInstance().compressImage(profileFile.getAbsolutePath());
            RequestBody surveyBody = RequestBody.create(profileFile, MediaType.parse("image/*"));
            MultipartBody.Part profilePhotoFile = MultipartBody.Part.createFormData("photo", profileFile.getName(), surveyBody);
            call = swTokenClient.registerVolunteerRequest(profilePhotoFile, nameUpdate, fnameUpdate, mobileUpdate, voterIdNumber, dobUpdate, genderUpdate, locUpdate, locLongUpdate, responsibilityTypeList);
        } else if (profileFile != null && voterFile != null) {
            ImageCompressionUtils.getInstance().compressImage(profileFile.getAbsolutePath());
            ImageCompressionUtils.getInstance().compressImage(voterFile.getAbsolutePath());
            RequestBody surveyBody = RequestBody.create(profileFile, MediaType.parse("image/*"));
            RequestBody surveyBodyVoter = RequestBody.create(voterFile, MediaType.parse("image/*"));
            MultipartBody.Part profilePhotoFile = MultipartBody.Part.createFormData("photo", profileFile.getName(), surveyBody);
            MultipartBody.Part voterPhotoFile = MultipartBody.Part.createFormData("voter_card", voterFile.getName(), surveyBodyVoter);
            call = swTokenClient.registerVolunteerRequest(profilePhotoFile, voterPhotoFile, nameUpdate, fnameUpdate, mobileUpdate, voterIdNumber, dobUpdate, genderUpdate, locUpdate, locLongUpdate, responsibilityTypeList);
        } else {
            AppProvider.showToast(getActivity(), "Voter Photo not valid", Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }
        // On success with a body, the reply is stored for OTP checking and the OTP dialog opens.
        // On an error, the JSON error body is parsed, its message is shown, and a token_expired or
        // token_invalid message is passed on as "token_expired". Any exception while reading the
        // error falls back to a generic server message.
        call.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(@NonNull Call<VerifyResponse> call, @NonNull Response<VerifyResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    String res = null;
                    if (response.body() != null) {
                        verifyResponse = response.body();
                        res = verifyResponse.toString();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + verifyResponse.getData());
                        showOtpMessageBox();

                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                } else {

                    Gson gson = new Gson();
                    try {
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        AppProvider.showToast(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_LONG, Gravity.CENTER);
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception ex) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse Exception error: " + ex.getLocalizedMessage());
                        }
                        if (getActivity() != null)
                            AppProvider.showToast(getActivity(), "Server Issue,try later", Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<VerifyResponse> call, @NonNull Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Each saved responsibility option becomes a CheckBox whose view id is the option's id, so
     * onCheckedChanged can store getId() directly as the value sent to the server. With no saved
     * options the group is hidden.
     */
    void addDynamicallyCBView() {
        // dynamic Generate View
        ResponsibilityOptions responsibility = AppProvider.getInstance().getSavedResponsibility();
        if (responsibility != null) {
            responsibilityType.setVisibility(View.VISIBLE);
            List<OptionsItem> optionsItems = responsibility.getData();
            for (int i = 0; i < optionsItems.size(); i++) {
                CheckBox cpx = new CheckBox(getActivity());
                cpx.setId(optionsItems.get(i).getId());
                cpx.setText(optionsItems.get(i).getName());
                cpx.setOnCheckedChangeListener(this);
                responsibilityType.addView(cpx);
                cbResponsibilityTypeList.add(cpx);
            }
        } else {
            responsibilityType.setVisibility(View.GONE);
        }
    }

    /**
     * Needs verifyResponse from a successful registration; it sends that reply's token, tokenId
     * and id with the fixed role "volunteer".
     */
    private void updateOtp() {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        RetroAgentInterface swTokenClient = RetroFitClientAccessor.getSWTokenClient();
        verifyCall = swTokenClient.postVolunteerSignupVerify(verifyResponse.getToken(), verifyResponse.getTokenId(), "volunteer", verifyResponse.getId());
        verifyCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(@NonNull Call<VerifyResponse> call, @NonNull Response<VerifyResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = null;
                        res = response.body().getData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse: " + res);
                        AppProvider.showToast(getActivity(), res, Toast.LENGTH_LONG, Gravity.CENTER);

                    }
                    // After any successful response the form is reset, even when the body is
                    // empty.
                    clearData();
                } else {
                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    // An error body that does not parse to an ErrorResponse ends the handler
                    // silently after the progress dialog is closed.
                    if (errorResponse == null) {
                        return;
                    }
                    if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                        mListListener.sendMessage("token_expired");
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<VerifyResponse> call, @NonNull Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse: " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Resets every input, both image URIs and paths, and the role ids so the next volunteer starts
     * from scratch. Checking male fires onGenderSelected again; unchecking the boxes fires
     * onCheckedChanged, which finds nothing to remove because the id list is already empty.
     */
    void clearData() {
        name.setText("");
        name.setHint(R.string.agent_name);
        fname.setText("");
        fname.setHint(R.string.agent_fname);
        mMobileNumber1.setText("");
        mMobileNumber1.setHint(R.string.mobile_number);
        // The date button gets the label text back rather than an empty string.
        dob.setText(R.string.dob);
        dob.setHint(R.string.dob);
        edit_voter_id.setText("");
        edit_voter_id.setHint(R.string.voter_id);
        genderMale.setChecked(true);
        imageURI = null;
        imageURIVoterId = null;
        imageFilePath = null;
        imageVoterFilePath = null;
        responsibilityTypeList.clear();
        Picasso.get().load(R.drawable.ic_avatar).error(R.drawable.ic_avatar).into(profilePhoto);
        Picasso.get().load(R.drawable.ic_attach_file).error(R.drawable.ic_attach_file).into(voterIdPhoto);
        if (!cbResponsibilityTypeList.isEmpty()) {
            for (CheckBox cpx : cbResponsibilityTypeList) {
                if (cpx != null) {
                    cpx.setChecked(false);
                }
            }
        }

    }

    @Override
    public void setOtpValue(String s) {
        super.setOtpValue(s);
        if (editTextConfirmOtp != null) {
            editTextConfirmOtp.setText(s);
            if (mOtpCountDownTimer != null && mOtpCountDownTimer.isFinished == false) {
                mOtpCountDownTimer.cancel();
            }
            if (timer != null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the OTP dialog and starts a 60-second countdown that ticks every second. Confirm
     * compares the trimmed input, ignoring case, with the token from the registration reply: a
     * match sends updateOtp and closes the dialog, and a mismatch shows the wrong-OTP label while
     * the dialog stays open.
     */
    private void showOtpMessageBox() {
        // pop up OTP

        View layoutOtpConfirm = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm, null);

        AppCompatButton btnConfirm = (AppCompatButton) layoutOtpConfirm.findViewById(R.id.buttonConfirm);
        ImageButton btnCancel = (ImageButton) layoutOtpConfirm.findViewById(R.id.buttonCancel);
        editTextConfirmOtp = (EditText) layoutOtpConfirm.findViewById(R.id.editTextOtp);
        TextView wrongOtp = (TextView) layoutOtpConfirm.findViewById(R.id.wrongOTP);

        timer = (TextView) layoutOtpConfirm.findViewById(R.id.timeout);
        resend = (TextView) layoutOtpConfirm.findViewById(R.id.resend);
        mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layoutOtpConfirm);
        mOtpAlertDialog = builder.create();
        mOtpAlertDialog.show();
        // Taps outside the dialog do not close it; every other close path goes through the dismiss
        // listener below, which stops the timer.
        mOtpAlertDialog.setCanceledOnTouchOutside(false);
        timer.setVisibility(View.VISIBLE);
        mOtpCountDownTimer.start();
        resend.setVisibility(View.GONE);
        // Resend is visible only after the countdown ends, so the previous timer has already
        // finished when a new one replaces it here.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);
                mOtpCountDownTimer.start();
                resendOtp();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTextConfirmOtp.getText().toString().trim().equalsIgnoreCase("" + verifyResponse.getToken())) {
                    updateOtp();
                    mOtpAlertDialog.dismiss();
                    if (mOtpCountDownTimer.isFinished == false) {
                        mOtpCountDownTimer.cancel();
                    }
                } else {
                    wrongOtp.setVisibility(View.VISIBLE);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOtpAlertDialog.dismiss();
                if (mOtpCountDownTimer.isFinished == false) {
                    mOtpCountDownTimer.cancel();
                }
            }
        });
        mOtpAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOtpCountDownTimer != null && mOtpCountDownTimer.isFinished == false) {
                    mOtpCountDownTimer.cancel();
                }

            }
        });
    }

    /**
     * isFinished lets callers skip cancelling a timer that has already run out; both onTick with
     * zero seconds left and onFinish set it.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public boolean isFinished = false;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds are truncated: 59,800 ms left gives 59, shown as "00:59", and 5,400 ms gives
            // "00:05". In the last partial second the value is 0, so resend appears before
            // onFinish runs.
            int progress = (int) (millisUntilFinished / 1000);
            if (progress == 0) {
                if (timer != null) {
                    timer.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }
                isFinished = true;
            } else {
                if (timer != null) {
                    timer.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    timer.setText("00:" + (progress > 9 ? progress : ("0" + progress)));
                }
            }
        }

        @Override
        public void onFinish() {
            isFinished = true;
            if (timer != null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks the server to resend the code to the number in the form, using the current token; the
     * response text is shown only in debug builds.
     */
    private void resendOtp() {
        RetroAgentInterface swTokenClient = RetroFitClientAccessor.getSWTokenClient();
        swTokenClient.requestResendOtp(mMobileNumber1.getText().toString(), verifyResponse.getToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug) {
                            try {
                                AppProvider.showToast(getActivity(), response.body().string(), Toast.LENGTH_LONG, Gravity.CENTER);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                } else {
                    try {
                        // Errors are parsed like the other calls, with token expiry forwarded as
                        // "token_expired"; parse failures or a null result are only logged.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                        AppProvider.showToast(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_LONG, Gravity.CENTER);
                    }catch (Exception ex){
                        Log.d(TAG, "onResponse: " + ex.getLocalizedMessage());
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse: " + t.toString());
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton group, boolean checkedId) {
        Log.i(TAG, "onCheckedChanged: " + group.getText().toString() + "  isChecked " + checkedId);
        if(checkedId){
            if(!responsibilityTypeList.contains(group.getId())){
               responsibilityTypeList.add(group.getId());
            }
        }else{
            // delete item
            if(responsibilityTypeList.contains(group.getId())){
                // Removal goes through an iterator with equals because list.remove(int) would
                // treat the id as a list index, and removing inside a for-each loop would throw
                // ConcurrentModificationException.
                Iterator<Integer> itr = responsibilityTypeList.iterator();
                while (itr.hasNext()) {
                    if(itr.next().equals(group.getId())){
                        itr.remove();
                    }
                }
            }
        }

    }
    /**
     * Shows a long, centered toast through AppProvider; updateProfile uses it for validation
     * messages.
     */
    public void showToast(String msg) {
        AppProvider.showToast(getActivity(),msg,Toast.LENGTH_LONG, Gravity.CENTER);
    }

    @Override
    public String getTitle(){
        return "Add Volunteer";
    }
}
