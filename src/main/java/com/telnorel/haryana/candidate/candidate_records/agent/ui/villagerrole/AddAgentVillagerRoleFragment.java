/*
 * Runs the form for registering a new booth agent: it gathers name, father's name, voter ID,
 * mobile number, date of birth, gender, assigned booths, a live camera photo and an optional voter
 * card image, then uploads them with Retrofit. Camera and gallery requests go out through the host
 * activity with request codes 103 (agent photo), 104 (voter card camera) and 105 (voter card
 * gallery), and the results come back through updateCapturedImage. A successful upload stores the
 * server's VerifyResponse and opens an OTP dialog with a 60-second countdown. A matching OTP sends
 * the verify call, and a successful verify resets the whole form through clearData. The booth
 * choice is kept in the checked flags of the shared value_array list.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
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
 * Also acts as the date-set listener that SelectDateDialogFragment calls back, so the chosen date
 * lands in onDateSet.
 */
public class AddAgentVillagerRoleFragment extends AgentRoleBase implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = "AddAgentFragment";
    /**
     * Booths confirmed with OK in the selector dialog. It holds the same SocialContent instances
     * as value_array and is the baseline that restoreBoothSelection rolls back to. It is created
     * lazily on the first opening of the selector.
     */
    ArrayList<SocialContent> assignedBooth;
    /**
     * Chooser ids of the checked booths. updateProfile rebuilds this list on each submit, and it
     * is sent with every variant of the register request.
     */
    ArrayList<Integer> assignedBoothInfo;
    @BindView(R.id.voter_photo_id)
    ImageView voterIdPhoto;
    @BindView(R.id.edit_voter_id)
    EditText edit_voter_id;
    @BindView(R.id.male)
    RadioButton genderMale;
    @BindView(R.id.female)
    RadioButton genderFemale;
    @BindView(R.id.edit_dob)
    TextView dob;
    @BindView(R.id.booth_selector)
    Button booth_selector;
    /**
     * Booth list taken from AppProvider, loaded once in onResume. Each item's checked flag is the
     * working selection that both the dialog and the submit read.
     */
    List<SocialContent> value_array;
    /**
     * Absolute path of the temp file created for the latest agent photo capture. It is set before
     * the camera runs, so a non-null value only shows that a capture was started.
     */
    String imageFilePath;
    String imageVoterFilePath;
    /**
     * Cached instance returned by getInstance; newInstance never touches it.
     */
    private static AddAgentVillagerRoleFragment fragment;
    ProgressDialog progressDialog = null;
    /**
     * Pending register request, kept so onPause can check and cancel it.
     */
    Call<VerifyResponse> call = null;
    AlertDialog mOtpAlertDialog = null;
    EditText editTextConfirmOtp = null;
    /**
     * Pending OTP verify request, also checked in onPause.
     */
    Call<VerifyResponse> verifyCall = null;
    /**
     * onGenderSelected sets this to lowercase values, but updateProfile overwrites it with "Male"
     * or "Female" before anything is sent.
     */
    String selectedGender = null;
    @BindView(R.id.edit_name)
    EditText name;
    @BindView(R.id.edit_fname)
    EditText fname;
    @BindView(R.id.edit_mobilenumber1)
    TextView mMobileNumber1;
    @BindView(R.id.profilePhoto)
    ImageView profilePhoto;
    /**
     * FileProvider content URIs handed to the camera as EXTRA_OUTPUT. They are replaced by
     * whatever URI comes back in updateCapturedImage.
     */
    Uri imageURI = null;
    Uri imageURIVoterId = null;
    /**
     * Snapshot of the target's URI and path taken just before a capture, so a capture that returns
     * no path can put the old values back. Both targets share this one pair, so only one capture
     * can be in progress at a time.
     */
    Uri uriBeforeCapture = null;
    String pathBeforeCapture = null;
    /**
     * Countdown for the OTP dialog. timer and resend are that dialog's views, and the countdown
     * callbacks toggle their visibility.
     */
    MyCountDownTimer mOtpCountDownTimer = null;
    TextView timer = null;
    TextView resend = null;
    /**
     * Comma-joined names of the confirmed booths, for example "A,C," with a trailing comma, shown
     * as the selector button's text.
     */
    StringBuffer assignedBoothBuf = new StringBuffer("Choose Booth");
    /**
     * Body of the last successful register response. Its token, token id and id feed updateOtp and
     * resendOtp, and the entered OTP is compared against its token.
     */
    VerifyResponse verifyResponse;

    /**
     * Returns a fresh fragment on every call, unlike getInstance.
     */
    public static AddAgentVillagerRoleFragment newInstance() {

        return new AddAgentVillagerRoleFragment();
    }


    /**
     * Creates one shared instance on first use and returns that same instance on every later call.
     */
    public static AddAgentVillagerRoleFragment getInstance() {
        if (null == fragment)
            fragment = new AddAgentVillagerRoleFragment();
        return fragment;
    }

    /**
     * Turns the toolbar on as a side effect each time the tag is queried.
     */
    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so value_array, the image URIs, the
        // pending calls and verifyResponse survive while the views are rebound in onCreateView.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.villager_role_add_agents_fragment, container,
                false);
        // Binding must happen before any @BindView field is touched, including the radio button
        // just below.
        ButterKnife.bind(this, view);
        // Both URIs are cleared on every view creation, but the file paths are not, so a path from
        // an earlier view can still satisfy the photo check in updateProfile.
        imageURI = null;
        imageURIVoterId = null;
        genderMale.setChecked(true);

        return view;
    }

    @Override
    public String getTitle() {
        return "Add New Booth Agent";
    }

    /**
     * Starts the camera for either the agent photo (code 103) or the voter card (code 104). First
     * it snapshots the target's current URI and path, then creates a temp file, which overwrites
     * that target's path field. It then builds a FileProvider URI under the authority
     * "<package>.provider" and launches the camera from the activity, so the result reaches the
     * activity rather than this fragment.
     */
    private void openCameraIntent(Intent takePictureIntent, boolean isAgentPtofile) {
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            uriBeforeCapture = isAgentPtofile ? imageURI : imageURIVoterId;
            pathBeforeCapture = isAgentPtofile ? imageFilePath : imageVoterFilePath;
            // If createTempFile throws, the exception is swallowed and photoFile stays null, so no
            // camera starts and the path field keeps its old value.
            try {
                photoFile = createImageFile(isAgentPtofile);
            } catch (IOException ex) {

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Constants.isDebug)
                    Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() + getActivity().getApplicationContext().getPackageName());
                if (isAgentPtofile) {
                    imageURI = FileProvider.getUriForFile(this.getActivity(),
                            getActivity().getApplicationContext().getPackageName() + ".provider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
                    getActivity().startActivityForResult(takePictureIntent, 103);
                } else {
                    imageURIVoterId = FileProvider.getUriForFile(this.getActivity(),
                            getActivity().getApplicationContext().getPackageName() + ".provider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURIVoterId);
                    getActivity().startActivityForResult(takePictureIntent, 104);
                }
            }
        }
    }

    /**
     * Opens the booth multi-choice dialog. Ticking a box writes straight into value_array, so the
     * working state changes before OK is pressed. OK commits those flags to assignedBooth and the
     * button text, while No and Cancel roll them back. The dialog is not cancelable, so it can
     * only close through one of these three buttons, and the flags never stay out of step with
     * assignedBooth.
     */
    @OnClick(R.id.booth_selector)
    public void onClick() {
        if (null == assignedBooth)
            assignedBooth = new ArrayList<>();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Parallel arrays of names and checked flags in value_array order, so the index which in
        // the listener maps straight back to value_array.
        String contents[] = new String[value_array.size()];
        boolean[] boothSelected = new boolean[value_array.size()];
        int i = 0;
        for (SocialContent content : value_array) {
            contents[i] = content.getSocialMediaName();
            boothSelected[i] = content.isChecked();
            i++;
        }
        builder.setMultiChoiceItems(contents, boothSelected,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        value_array.get(which).setChecked(isChecked);

                    }
                });
        builder.setCancelable(false);
        builder.setTitle("Choose Booth for Assignation");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Rebuilds both views of the selection from scratch. For example, with booths A
                // and C checked the text becomes "A,C," and assignedBooth becomes [A, C]. With
                // nothing checked the text is empty, so the button falls back to "Choose Booth".
                assignedBoothBuf = new StringBuffer();
                assignedBooth.clear();
                for (int i = 0; i < value_array.size(); i++) {
                    if (value_array.get(i).isChecked() == true) {
                        Log.d(TAG, "onClick: ");
                        assignedBoothBuf.append(value_array.get(i).getSocialMediaName());
                        assignedBoothBuf.append(",");
                        assignedBooth.add(value_array.get(i));
                    }
                }

                String selectedAssignedBooth = assignedBoothBuf.toString();
                booth_selector.setText(selectedAssignedBooth.isEmpty() ? "Choose Booth" : selectedAssignedBooth);
            }
        });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        restoreBoothSelection();
                        dialog.dismiss();
                    }
                });
        builder.setNeutralButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        restoreBoothSelection();
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Sets every item's checked flag back to whether it was in the last confirmed selection. This
     * works because assignedBooth holds the very objects taken from value_array.
     */
    private void restoreBoothSelection() {
        for (SocialContent content : value_array) {
            content.setChecked(assignedBooth.contains(content));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the list only once, so later resumes of the retained instance keep the same
        // objects and their checked flags.
        if (null == value_array)
            value_array = AppProvider.getInstance().getSocialMediaListUpdater(TAG);
    }

    @Override
    public void onButtonPressed(String message) {
        // Forwards the message to the host listener from the base class, and does nothing once
        // onDetach has cleared it.
        if (mListener != null) {
            mListener.onFragmentInteraction(message);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast or field
     * error. The order is: a photo capture was started, name and father's name have at least 3
     * characters, voter ID has at least 8 characters ("Not Available" has 13 and passes), and
     * mobile has at least 10 characters. Only lengths are checked, not content. Booth ids come
     * from the checked flags, which always match assignedBooth once the dialog has closed. At
     * least one booth is required before updateProfileDetails runs.
     */
    @OnClick(R.id.submit)
    void updateProfile() {
        if (null == imageFilePath) {
            if (getActivity() != null)
                Toast.makeText(getActivity(), "Agent live image missing! Please capture agent photo", Toast.LENGTH_LONG).show();
            return;
        }
        if (name.getText().toString().isEmpty() || name.getText().toString().length() < 3) {
            name.setError("Provide valid name value");
            return;
        }
        if (fname.getText().toString().isEmpty() || fname.getText().toString().length() < 3) {
            fname.setError("Provide valid father name value");
            return;
        }
        if (edit_voter_id.getText().toString().isEmpty() || edit_voter_id.getText().toString().length() < 8) {
            edit_voter_id.setError("Provide valid Voter ID value or type Not Available");
            return;
        }
        if (mMobileNumber1.getText().toString().isEmpty() || mMobileNumber1.getText().toString().length() < 10) {
            mMobileNumber1.setError("Please provide valid Mobile Number value");
            return;
        }
        if (genderMale.isChecked())
            selectedGender = "Male";
        else
            selectedGender = "Female";
        assignedBoothInfo = new ArrayList<>();
        for (SocialContent content : value_array) {
            if (content.isChecked()) {
                assignedBoothInfo.add(Integer.valueOf(content.getChooserId()));
            }
        }
        if (assignedBoothInfo.isEmpty()) {
            if (getActivity() != null)
                Toast.makeText(getActivity(), "Please select at least a booth", Toast.LENGTH_LONG).show();
            return;
        }
        updateProfileDetails();


    }

    @OnCheckedChanged({R.id.female, R.id.male})
    void onGenderSelected(CompoundButton compoundButton, boolean b) {
        // Reacts only to a button becoming checked, so the uncheck event of the other radio button
        // changes nothing.
        if (b == true) {
            switch (compoundButton.getId()) {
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

    /**
     * Only the register and verify calls are tracked here. The resend call is local to resendOtp
     * and is never cancelled.
     */
    @Override
    public void onPause() {
        if (null != call && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        if (null != verifyCall && !verifyCall.isCanceled() && !verifyCall.isExecuted()) {
            verifyCall.cancel();
        }
        if (null != verifyCall && !verifyCall.isCanceled() && !verifyCall.isExecuted()) {
            verifyCall.cancel();
        }
        super.onPause();

    }

    /**
     * Opens the date picker limited to ages from 18 to 126 years. The latest date is today minus
     * 18 years and the earliest is 108 years before that. With the field empty, the picker starts
     * at the latest date. Otherwise it starts at the candidate profile's dob (not this form's
     * text) parsed as dd-MM-yyyy. After clearData the field holds the dob label text, so it is not
     * empty and the profile branch is taken.
     */
    @OnClick(R.id.dob_view)
    public void selectDate() {
        SelectDateDialogFragment datePicker = new SelectDateDialogFragment();

        Calendar minTime = Calendar.getInstance();
        minTime.add(Calendar.YEAR, -18);
        Date maxDate = minTime.getTime();

        minTime.add(Calendar.YEAR, -108);
        Date minDate = minTime.getTime();

        Calendar calObjDT = Calendar.getInstance(TimeZone.getDefault());
        if (dob.getText().toString().isEmpty())
            calObjDT.setTime(maxDate);
        else {
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date date = df.parse(AppProvider.getInstance().getCandidateProfile().getDob());
                calObjDT.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the calendar keeps the current time it was created with.
                calObjDT.setTime(calObjDT.getTime());
            }
        }
        datePicker.setViewType(SelectDateDialogFragment.DATE_TYPE);
        datePicker.setCustomArgumentsDate(getActivity(), this, calObjDT);
        datePicker.setMaxDate(maxDate);
        datePicker.setMinDate(minDate);

        datePicker.show(getActivity().getSupportFragmentManager(), "DatePicker");

    }

    /**
     * Expects a 1-based month and pads the day and month to two digits. For example, 1990, 3, 7
     * gives "07-03-1990", the same dd-MM-yyyy pattern selectDate parses.
     */
    public void populateSetDate(int year, int month, int day) {
        dob.setText(new StringBuilder().append(day < 10 ? "0" + day : day).append("-").append(month < 10 ? "0" + (month) : (month)).append("-").append(year).toString());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so March arrives as 2 and is passed on as 3.
        populateSetDate(year, monthOfYear + 1, dayOfMonth);

    }

    /**
     * The agent photo is camera only, with no gallery choice, and always goes through the
     * single-argument openCameraIntent with code 103.
     */
    @OnClick(R.id.select_image)
    public void selectImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            openCameraIntent(takePictureIntent);
        } else {
            if (getActivity() != null)
                Toast.makeText(getActivity(), "No Camera application available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates a timestamped .jpg in the app's external Pictures directory. createTempFile adds
     * random characters to the prefix, so two captures within the same second do not collide.
     * imageFilePath is set here, before the camera has produced anything.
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
     * Agent photo version of openCameraIntent. It takes the same snapshot, creates the file
     * through createImageFile() and always uses request code 103.
     */
    private void openCameraIntent(Intent takePictureIntent) {
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            uriBeforeCapture = imageURI;
            pathBeforeCapture = imageFilePath;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Constants.isDebug)
                    Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() + getActivity().getApplicationContext().getPackageName());
                imageURI = FileProvider.getUriForFile(this.getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
                getActivity().startActivityForResult(takePictureIntent, 103);
            }
        }
    }

    /**
     * Offers camera, gallery or cancel for the voter card. The branches compare the tapped label
     * text, so the labels and the comparisons must change together. A gallery pick uses code 105
     * and takes no snapshot and creates no temp file, so imageVoterFilePath keeps its previous
     * value.
     */
    @OnClick(R.id.voterid_image_select)
    public void selectVoterImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.upload_attachment);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        openCameraIntent(takePictureIntent, false);
                    } else {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "No Camera application available", Toast.LENGTH_LONG).show();
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        getActivity().startActivityForResult(intent, 105);
                    } else {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "No image Browser application available", Toast.LENGTH_LONG).show();
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }

            }
        });
        builder.show();

    }

    /**
     * Same file creation as createImageFile(), but the path is stored in the field for the chosen
     * target.
     */
    private File createImageFile(boolean isAgentPhoto) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        if (isAgentPhoto)
            imageFilePath = image.getAbsolutePath();
        else
            imageVoterFilePath = image.getAbsolutePath();

        return image;
    }

    /**
     * Handles the agent photo result. A null realpath means the capture produced nothing, so the
     * pre-capture URI and path are restored and the view is left alone. A path with no URI keeps
     * the current imageURI and reloads it, only scaling down to 150x150. Otherwise the returned
     * URI is adopted and shown centered inside 150x150, with the avatar drawable as the fallback
     * on error.
     */
    public void updateCapturedImage(Bitmap bitmap, Uri imageUrl, String realpath) {
        if (null == realpath) {
            imageURI = uriBeforeCapture;
            imageFilePath = pathBeforeCapture;
            return;
        } else {
            if (null == imageUrl) {
                Picasso.get().load(imageURI).resize(150, 150).onlyScaleDown()
                        .error(R.drawable.ic_avatar)
                        .into(profilePhoto);
                return;
            }
            imageURI = imageUrl;
        }
        Picasso.get().load(imageURI).resize(150, 150).centerInside()
                .error(R.drawable.ic_avatar)
                .into(profilePhoto);
    }

    /**
     * Routes by request code. 103 goes to the agent photo handler, and anything else updates the
     * voter card. A null path restores the snapshot only for 104, since a gallery pick (105) never
     * took one. The card is drawn at up to 350x150 to suit its wide shape.
     */
    @Override
    public void updateCapturedImage(Bitmap bitmap, Uri imageUrl, String realPath, int requestCode) {
        if (103 == requestCode) {
            updateCapturedImage(bitmap, imageUrl, realPath);
            return;
        }
        if (null == realPath) {
            if (104 == requestCode) {
                imageURIVoterId = uriBeforeCapture;
                imageVoterFilePath = pathBeforeCapture;
            }
            return;
        } else {
            if (null == imageUrl) {
                Picasso.get().load(imageURIVoterId).resize(350, 150).onlyScaleDown()
                        .error(R.drawable.ic_attach_file)
                        .into(voterIdPhoto);
                return;
            }

            imageURIVoterId = imageUrl;

        }
        Picasso.get().load(imageURIVoterId).resize(350, 150).onlyScaleDown()
                .error(R.drawable.ic_attach_file)
                .into(voterIdPhoto);
    }

    private void updateProfileDetails() {
        if (((AgentActivity) getActivity()).getLatitude() == "Location Not Detected" ||
                ((AgentActivity) getActivity()).getLongitude() == "Location Not Detected") {
            if (getActivity() != null)
                Toast.makeText(getActivity(), "Live location is not active, Enable location ", Toast.LENGTH_SHORT).show();
            return;
        }

        // Resolves the agent photo to a file from the URI, with the stored path as a fallback. An
        // absolute path under two characters is treated as no file at all.
        File filePhoto = new File(getRealPathFromURI(imageURI, imageFilePath));
        filePhoto = filePhoto.getAbsolutePath().length() < 2 ? null : filePhoto;

        // A zero-length file means the temp file was created but nothing was written into it, so a
        // recapture is requested. Both the URI and the path being null also stops the upload.
        if ((null != filePhoto && filePhoto.length() == 0) || (imageURI == null && imageFilePath == null)) {
            Log.d(TAG, "updateProfileDetails: " + filePhoto.length());
            if (getActivity() != null)
                Toast.makeText(getActivity(), "Live Photo of Agent not found, Recapture", Toast.LENGTH_SHORT).show();
            return;
        }
        // The voter card goes through the same resolution but is optional. If it is missing or
        // empty, a toast is shown and the upload goes on with fileVoteCard set to null.
        File fileVoteCard = new File(getRealPathFromURI(imageURIVoterId, imageVoterFilePath));
        fileVoteCard = fileVoteCard.getAbsolutePath().length() < 2 ? null : fileVoteCard;
        if ((null != fileVoteCard && fileVoteCard.length() == 0) || (imageURIVoterId == null && imageVoterFilePath == null)) {
            Log.d(TAG, "updateProfileDetails: " + filePhoto.length());
            if (getActivity() != null)
                Toast.makeText(getActivity(), "Voter ID card of Agent not found, Update later!!!", Toast.LENGTH_SHORT).show();
            // Continue without the voter card
            fileVoteCard = null;
        }


        // This local dialog shadows the field of the same name, and the callbacks below dismiss
        // this local one.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        // Plain-text multipart fields for the upload variants that carry files. The photo-less
        // variant takes plain strings instead.
        RequestBody agent_name = RequestBody.create(name.getText().toString(), MediaType.parse("text/plain"));
        RequestBody agent_fname = RequestBody.create(fname.getText().toString(), MediaType.parse("text/plain"));
        RequestBody agent_dob = RequestBody.create(dob.getText().toString(), MediaType.parse("text/plain"));
        RequestBody agent_gender = RequestBody.create(selectedGender, MediaType.parse("text/plain"));
        RequestBody agent_mobile = RequestBody.create(mMobileNumber1.getText().toString(), MediaType.parse("text/plain"));
        RequestBody agent_lat = RequestBody.create(((AgentActivity) getActivity()).getLatitude(), MediaType.parse("text/plain"));
        RequestBody agent_long = RequestBody.create(((AgentActivity) getActivity()).getLongitude(), MediaType.parse("text/plain"));
        RequestBody agent_voter_id = RequestBody.create(edit_voter_id.getText().toString(), MediaType.parse("text/plain"));
        // Picks the request by which files exist. With neither, the plain request is sent with the
        // AppProvider location, using "0.0" when there is none. With only the photo, a "photo"
        // part is added. With both, "photo" and "voter_card" parts are added. A voter card without
        // a photo stops here. The two file variants take their coordinates from the activity
        // instead.
        RetroAgentInterface service = RetroFitClientAccessor.getSWTokenClient();
        Location loc = AppProvider.getInstance().getLocation();
        if (null == filePhoto && null == fileVoteCard) {
            call = service.registerAgentRequestWoPhoto(name.getText().toString(),
                    fname.getText().toString(),
                    mMobileNumber1.getText().toString(),
                    edit_voter_id.getText().toString(),
                    dob.getText().toString(),
                    selectedGender,
                    loc==null?"0.0":String.valueOf(loc.getLatitude()),
                    loc==null?"0.0":String.valueOf(loc.getLongitude()),
                    assignedBoothInfo);
        } else if (null != filePhoto && null == fileVoteCard) {
            // Runs ImageCompressionUtils on the file path before its request body is built.
            ImageCompressionUtils.getInstance().compressImage(filePhoto.getAbsolutePath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), filePhoto);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo", filePhoto.getName(), fileBody);
            call = service.registerAgentRequest(filePart,
                    agent_name,
                    agent_fname,
                    agent_mobile,
                    agent_voter_id,
                    agent_dob,
                    agent_gender,
                    agent_lat,
                    agent_long,
                    assignedBoothInfo
            );
        } else if (null != filePhoto && null != fileVoteCard) {
            ImageCompressionUtils.getInstance().compressImage(filePhoto.getAbsolutePath());
            ImageCompressionUtils.getInstance().compressImage(fileVoteCard.getAbsolutePath());

            RequestBody fileBody = RequestBody.create(filePhoto, MediaType.parse("image/*"));
            RequestBody fileVoteBody = RequestBody.create(fileVoteCard, MediaType.parse("image/*"));
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo", filePhoto.getName(), fileBody);
            MultipartBody.Part fileVoteCardPart = MultipartBody.Part.createFormData("voter_card", fileVoteCard.getName(), fileVoteBody);
            call = service.registerAgentRequest(filePart,
                    fileVoteCardPart,
                    agent_name,
                    agent_fname,
                    agent_mobile,
                    agent_voter_id,
                    agent_dob,
                    agent_gender,
                    agent_lat,
                    agent_long,
                    assignedBoothInfo
            );
        } else {
            if (getActivity() != null)
                Toast.makeText(getActivity(), "Voter Photo not valid", Toast.LENGTH_LONG).show();
            dismissDialog(progressDialog);
            return;
        }
        // On success with a body, the response is stored and the OTP dialog opens; a null body
        // leaves the form as it is. On an error the body is parsed as ErrorResponse, and
        // token_expired or token_invalid is relayed as "token_expired". Any parse exception is
        // swallowed, so the user then sees nothing except the dismissed dialog.
        call.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                dismissDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        verifyResponse = response.body();
                        String res = verifyResponse.toString();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + verifyResponse.getData());
                        showOtpMessageBox();
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    Gson gson = new Gson();
                    if (response.errorBody() != null) {
                        try {
                            ErrorResponse message = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse error: " + message.toString());

                            if (getActivity() != null)
                                Toast.makeText(getActivity(), message.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            if (null != message && ("token_expired".equals(message.getErrorMsg()) ||
                                    "token_invalid".equals(message.getErrorMsg()))) {
                                mListListener.sendMessage("token_expired");
                            }

                        } catch (Exception e) {

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                dismissDialog(progressDialog);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Server have some downfall in register. try later", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Dismisses only a non-null dialog that is still showing, and ignores any exception thrown by
     * dismiss.
     */
    void dismissDialog(ProgressDialog progressDialog) {
        try {
            if (null != progressDialog && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the OTP verify request with the token, token id and id from verifyResponse and the
     * role "booth_incharge". It must only run after a successful register has set verifyResponse.
     * A successful response clears the form even when its body is null. The dialog is dismissed
     * after either branch.
     */
    private void updateOtp() {

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        verifyCall = RetroFitClientAccessor.getSWTokenClient().postSignupVerify(verifyResponse.getToken(),
                verifyResponse.getTokenId(), "booth_incharge", verifyResponse.getId());

        verifyCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // This local variable shadows the field, which keeps the register
                        // response.
                        VerifyResponse verifyResponse = response.body();
                        String res = verifyResponse.getData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse: " + res);


                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "New Agent request submitted", Toast.LENGTH_LONG).show();
                    }
                    clearData();
                } else {
                    try {
                        Gson gson = new Gson();
                        ErrorResponse message = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (null != message && ("token_expired".equals(message.getErrorMsg()) ||
                                "token_invalid".equals(message.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + message.toString());

                        if (getActivity() != null)
                            Toast.makeText(getActivity(), message.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.d(TAG, "onResponse: " + e.getLocalizedMessage());
                    }
                }
                if (null != progressDialog && progressDialog.isShowing())
                    progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse: " + t.toString());
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Resets every input, sets the date field to its label text and nulls both image URIs and
     * paths, so the next submit needs a new capture. It also clears the booth lists and the
     * checked flags in value_array, so the selector reopens empty.
     */
    void clearData() {
        name.setText("");
        name.setHint(R.string.agent_name);

        fname.setText("");
        fname.setHint(R.string.agent_fname);

        mMobileNumber1.setText("");
        mMobileNumber1.setHint(R.string.mobile_number);

        dob.setText(R.string.dob);
        dob.setHint(R.string.dob);


        edit_voter_id.setText("");
        edit_voter_id.setHint(R.string.voter_id);


        genderMale.setChecked(true);

        imageURI = null;
        imageURIVoterId = null;
        imageFilePath = null;
        imageVoterFilePath = null;

        Picasso.get().load(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)

                .into(profilePhoto);

        Picasso.get().load(R.drawable.ic_attach_file)
                .error(R.drawable.ic_attach_file)

                .into(voterIdPhoto);

        booth_selector.setText("Choose Booth");
        assignedBooth.clear();
        assignedBoothInfo.clear();
        if (value_array != null) {
            for (SocialContent content : value_array) {
                content.setChecked(false);
            }
        }
    }

    /**
     * Fills the OTP field only once the dialog exists, and stops the countdown so the resend link
     * stays hidden. It does not press confirm.
     */
    @Override
    public void setOtpValue(String otp) {
        super.setOtpValue(otp);
        if (null != editTextConfirmOtp) {
            editTextConfirmOtp.setText(otp);
            if (mOtpCountDownTimer != null && !mOtpCountDownTimer.isFinished)
                mOtpCountDownTimer.cancel();
            if (null != timer) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the OTP dialog with a 60-second countdown ticking each second. The resend link stays
     * hidden until the countdown ends. Confirm compares the trimmed input with the token, ignoring
     * case; a match runs updateOtp and closes the dialog, and a mismatch shows the error text.
     * Touching outside does not close it. The dismiss listener stops the countdown however the
     * dialog closes.
     */
    private void showOtpMessageBox() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm, null);
        final AppCompatButton confirm = (AppCompatButton) view.findViewById(R.id.buttonConfirm);
        final ImageButton cancel = (ImageButton) view.findViewById(R.id.buttonCancel);
        editTextConfirmOtp = (EditText) view.findViewById(R.id.editTextOtp);
        final TextView error = (TextView) view.findViewById(R.id.wrongOTP);
        timer = (TextView) view.findViewById(R.id.timeout);
        resend = (TextView) view.findViewById(R.id.resend);
        mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setView(view);
        mOtpAlertDialog = mBuilder.create();
        mOtpAlertDialog.show();
        mOtpAlertDialog.setCanceledOnTouchOutside(false);
        timer.setVisibility(View.VISIBLE);
        mOtpCountDownTimer.start();
        resend.setVisibility(View.GONE);
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend only becomes visible after the previous timer has finished, so replacing
                // the field leaves no running timer behind.
                mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);
                mOtpCountDownTimer.start();
                resendOtp();

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTextConfirmOtp.getText().toString().trim()
                        .equalsIgnoreCase("" + verifyResponse.getToken())) {
                    updateOtp();
                    mOtpAlertDialog.dismiss();
                    if (!mOtpCountDownTimer.isFinished)
                        mOtpCountDownTimer.cancel();
                } else {
                    error.setVisibility(View.VISIBLE);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtpAlertDialog.dismiss();
                if (!mOtpCountDownTimer.isFinished)
                    mOtpCountDownTimer.cancel();

            }
        });
        mOtpAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mOtpCountDownTimer != null && !mOtpCountDownTimer.isFinished)
                    mOtpCountDownTimer.cancel();
            }
        });
    }

    /**
     * Asks the server to send the OTP again for the entered mobile number and the current token.
     * The success body is read, which consumes it, and logged only in debug mode. Errors follow
     * the same token_expired relay as the other calls, and a transport failure is only logged.
     */
    private void resendOtp() {
        RetroAgentInterface service = RetroFitClientAccessor.getSWTokenClient();

        Call<ResponseBody> call = service.requestResendOtp(mMobileNumber1.getText().toString(), verifyResponse.getToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ResponseBody verifyResponse = response.body();
                        if (Constants.isDebug) {
                            try {
                                String res = verifyResponse.string();
                                Log.d(TAG, "onResponse res: " + res);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    try {
                        Gson gson = new Gson();
                        ErrorResponse message = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (null != message && ("token_expired".equals(message.getErrorMsg()) ||
                                "token_invalid".equals(message.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + message.toString());

                        if (getActivity() != null)
                            Toast.makeText(getActivity(), message.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.d(TAG, "onResponse: " + e.getLocalizedMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse: " + t.toString());
            }
        });
    }

    /**
     * Inner class, so its callbacks reach the fragment's timer and resend fields as they are at
     * that moment, which means the views of the most recently opened dialog. isFinished is set
     * only when the countdown ends, never by cancel(), and the dialog handlers read it before
     * cancelling.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public boolean isFinished = false;

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            isFinished = true;
            if (null != timer) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds left are truncated. For example, 9,500 ms gives 9, shown as "00:09". A tick
            // under 1,000 ms gives 0 and switches to resend before onFinish. The minutes part is
            // fixed at "00", which suits the 60,000 ms start.
            int secondleft = (int) (millisUntilFinished / 1000);
            if (secondleft == 0) {
                if (null != timer) {
                    timer.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }
                isFinished = true;
            } else {
                if (null != timer) {
                    timer.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    timer.setText("00:" + (secondleft > 9 ? secondleft : "0" + secondleft));
                }
            }
        }
    }

}
