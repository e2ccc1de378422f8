/*
 * Lets a volunteer edit their stored profile and send it to the server. onCreateView binds the
 * views, and updateUI fills them from the profile kept by AppProvider, showing "N/A" for missing
 * values. The date, gender and photo pickers then change the bound fields and the shared imageURI,
 * imageFilePath and selectedGender fields. Tapping the update button runs updateProfile, which
 * checks the fields in order and, if all pass, calls updateProfileDetails. That method turns "N/A"
 * back into empty text and posts a multipart request, with or without a photo part. The camera
 * path sets imageURI before the camera starts, while a gallery choice reaches imageURI only
 * through updateCapturedImage.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMePostResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.ImageCompressionUtils;
import com.telnorel.haryana.candidate.utils.SelectDateDialogFragment;
import com.telnorel.haryana.candidate.utils.TextUtilsCandidate;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener because selectDate passes this fragment to SelectDateDialogFragment
 * as its listener, and onDateSet writes the chosen date into the dob field.
 */
public class VolunteerProfileUpdateFragment extends AgentRoleBase implements DatePickerDialog.OnDateSetListener {
    public static final String TAG = "VolunteerUpdtProfile";

    private static VolunteerProfileUpdateFragment fragment = null;

    /**
     * One shared instance is created lazily and then reused, so fields such as imageURI and
     * selectedGender can keep their values between uses; onCreateView clears imageURI for that
     * reason.
     */
    public static VolunteerProfileUpdateFragment getInstance() {
        if (fragment == null) {
            fragment = new VolunteerProfileUpdateFragment();
        }
        return fragment;
    }

    User agentUser = null;
    ProgressDialog progressDialog = null;
    Call<WriteMePostResponse> call = null;
    AlertDialog mOtpAlertDialog = null;
    EditText editTextConfirmOtp = null;
    Call<VerifyResponse> verifyCall = null;
    /**
     * Uri of the photo to upload. It is set to the camera output file before the camera opens,
     * replaced by a returned Uri in updateCapturedImage, cleared when no image path comes back,
     * and read by updateProfileDetails.
     */
    Uri imageURI = null;

    /**
     * Reading the tag also sets isToolBarRequired to false as a side effect.
     */
    @Override
    public String getBaseTag() {
        isToolBarRequired = false;
        return TAG;
    }

    /**
     * Normalises value[0] in place, writing the trimmed text or "N/A" back into the caller's
     * array, then fills it into the string resource. Only the first vararg is read. Example: "  "
     * is non-empty, so it passes the first check and trims to "", and the second check then turns
     * it into "N/A".
     */
    String getFormattedString(int resourceID, String... value) {

        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString: " + value[0]);
        }
        String formatvalue = null;

        if (null != value[0] && !value[0].isEmpty()) {
            value[0] = value[0].trim();

        } else {
            value[0] = "N/A";
        }

        if (value[0].length() > 0) {
            formatvalue = value[0];
        } else {
            formatvalue = "N/A";
        }
        // Without a live activity the resource can't be read, so the bare value is returned
        // instead of the formatted one.
        if (getActivity() != null && !getActivity().isFinishing()) {
            formatvalue = getActivity().getResources().getString(resourceID, formatvalue);

        }

        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        }
        return formatvalue;
    }

    /**
     * Same normalising as getFormattedString, but resourceID is not used and the trimmed value is
     * returned as is. The trim happens after the empty check, so "  abc " becomes "abc" while a
     * whitespace-only "  " comes back as an empty string, not "N/A".
     */
    String getNonFormattedString(int resourceID, String... value) {

        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString: " + value[0]);
        }
        String formatvalue = null;
        if (null != value[0] && !value[0].isEmpty()) {
            value[0] = value[0].trim();
            formatvalue = value[0];

        } else {
            formatvalue = "N/A";
        }


        return formatvalue;
    }

    @BindView(R.id.edit_fname)
    EditText fname;

    @BindView(R.id.edit_name)
    EditText name;

    /**
     * A TextView, so the primary mobile number is only shown; updateProfileDetails does not send
     * it.
     */
    @BindView(R.id.edit_mobilenumber1)
    TextView mMobileNumber1;

    @BindView(R.id.edit_voter_id)
    EditText edit_voter_id;

    @BindView(R.id.edit_mobilenumber2)
    EditText mobilenumber2;

    @BindView(R.id.edit_whatsapp_link)
    EditText whatsapp_link;

    /**
     * Not typed into: clicking it runs selectDate, and populateSetDate writes the picked date into
     * it as dd-MM-yyyy.
     */
    @BindView(R.id.edit_dob)
    TextView dob;

    @BindView(R.id.edit_ref_name)
    EditText edit_ref_name;

    @BindView(R.id.edit_ref_contact)
    EditText edit_ref_contact;


    @BindView(R.id.male)
    RadioButton genderMale;

    @BindView(R.id.female)
    RadioButton genderFemale;

    @BindView(R.id.edit_agent_email_id)
    EditText agent_email_id;

    @BindView(R.id.edit_facebook_link)
    EditText facebook_link;

    @BindView(R.id.edit_twitter_link)
    EditText twitter_link;

    @BindView(R.id.edit_instagram_link)
    EditText instagram_link;

    @BindView(R.id.edit_address)
    EditText address;

    @BindView(R.id.office_address)
    EditText office_address;

    @BindView(R.id.profilePhoto)
    ImageView profilePhoto;


    WriteMePostResponse writeMeResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.agent_profile_update_view, container, false);
        // Binding must come before updateUI, which writes into the bound views.
        ButterKnife.bind(this, view);
        // Cleared so that updateUI loads the server photo; the shared instance may still hold a
        // Uri from an earlier pick.
        imageURI = null;
        updateUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void updateUI() {
        // Runs when the view is created, so the text fields start from the stored profile
        // values.
        agentUser = AppProvider.getInstance().getAgentProfile().getUser();
        // Each field gets the stored value, trimmed, or "N/A" when it is null or empty.
        // updateProfileDetails later strips "N/A" back to an empty string.
        UserData usData = AppProvider.getInstance().getSoftwareUserProfile();
        name.setText(getNonFormattedString(R.string.name_wc, usData.getName()));
        fname.setText(getNonFormattedString(R.string.patron_wc, usData.getPatron()));
        String datevalue = usData.getDob();
        // A missing birth date is shown as a fixed default in dd-MM-yyyy form, the same form that
        // selectDate parses and populateSetDate writes.
        if (null == datevalue) {
            datevalue = "16-12-1970";
        }
        dob.setText(getNonFormattedString(R.string.dob_wc, datevalue));
        mMobileNumber1.setText(getNonFormattedString(R.string.mobile_number_wc, usData.getMobile()));
        mobilenumber2.setText(getNonFormattedString(R.string.mobile_number_wc, usData.getMobile2()));
        facebook_link.setText(getNonFormattedString(R.string.facebook_link_wc, usData.getFacebook()));
        agent_email_id.setText(getNonFormattedString(R.string.email_wc, usData.getEmail()));
        address.setText(getNonFormattedString(R.string.address_wc, usData.getAddress()));
        twitter_link.setText(getNonFormattedString(R.string.twitter_link_wc, usData.getTwitter()));
        whatsapp_link.setText(getNonFormattedString(R.string.whatsapp_link_wc, usData.getWhatsapp()));
        edit_voter_id.setText(getNonFormattedString(R.string.voter_id_wc,  usData.getVoterId()));
        instagram_link.setText(getNonFormattedString(R.string.instagram_link_wc,  usData.getInstagram()));
        office_address.setText(getNonFormattedString(R.string.party_office_address_wc,  usData.getPartyOfficeAddress()));
        edit_ref_name.setText(getNonFormattedString(R.string.ref_name,  usData.getReferenceName()));
        edit_ref_contact.setText(getNonFormattedString(R.string.ref_contact, usData.getReferenceNumber()));
        String gender = usData.getGender();

        // Only the four values listed count as male, compared ignoring case; anything else,
        // including null, selects female.
        if ("M".equalsIgnoreCase(gender) || "Male".equalsIgnoreCase(gender) || "0".equalsIgnoreCase(gender) || "पुरुष".equalsIgnoreCase(gender)) {
            selectedGender = "male";
            genderMale.setChecked(true);

        } else {
            selectedGender = "female";
            genderFemale.setChecked(true);
        }

        // Loads the stored photo only when no local image is pending. The URL is the base constant
        // followed by the stored photo name, and the avatar drawable is shown on error.
        if (imageURI == null) {
            Picasso.get().load(Constants.BASE_URL_SW_INCHARGE_PIC + usData.getPhoto())
                    .error(R.drawable.ic_avatar).into(profilePhoto);
        }
    }

    String imageFilePath;

    /**
     * Creates an empty JPEG file, exposes it as a content Uri through FileProvider and asks the
     * camera app to write into it. If the file cannot be created, the IOException is swallowed and
     * the camera is not started, with no message.
     */
    private void openCameraIntent(Intent intent) {
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                if (Constants.isDebug) {
                    Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() +
                            getActivity().getApplicationContext().getPackageName()
                    );
                }
                // The authority is the package name plus ".provider", and it has to match a
                // FileProvider declared for that authority.
                Uri photoURI = FileProvider.getUriForFile(
                        getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".provider",
                        photoFile);

                // Stored before launch because the camera writes into this Uri. When
                // updateCapturedImage later gets no Uri of its own, it reloads the image from
                // imageURI.
                imageURI = photoURI;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Started on the activity rather than the fragment, so the result with request
                // code 101 is delivered to the activity's onActivityResult.
                getActivity().startActivityForResult(intent,
                        101);
            }
        }
    }

    @Override
    public void onButtonPressed(String uri) {
        // Forwards to the listener only while attached, because onDetach sets mListener to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.agent_update_profile_button)
    void updateProfile() {
        // Checks the fields top to bottom and stops at the first failure, setting that field's
        // error. name and fname need at least two characters. The voter ID also needs two, so the
        // literal "N/A" passes.
        if (name.getText().toString().isEmpty() || name.getText().toString().length() < 2) {
            name.setError("Provide valid name value");
            return;
        }
        if (fname.getText().toString().isEmpty() || fname.getText().toString().length() < 2) {
            fname.setError("Provide valid name value");
            return;
        }

        if (edit_voter_id.getText().toString().isEmpty() || edit_voter_id.getText().toString().length() < 2) {
            edit_voter_id.setError("Provide Voter ID value or paste N/A");
            return;
        }

        // Optional fields: empty text or "N/A" in any case is accepted, and otherwise at least ten
        // characters are needed. For example, "98765" fails and "9876543210" passes.
        if (!mobilenumber2.getText().toString().isEmpty() && !"N/A".equalsIgnoreCase(mobilenumber2.getText().toString()) && mobilenumber2.getText().toString().length() < 10) {
            mobilenumber2.setError("Provide valid mobile number");
            return;
        }

        if (!whatsapp_link.getText().toString().isEmpty() && !"N/A".equalsIgnoreCase(whatsapp_link.getText().toString()) && whatsapp_link.getText().toString().length() < 10) {
            whatsapp_link.setError("Provide valid mobile number");
            return;
        }

        // The email is rejected only when it has no "@" and is also under six characters. So "abc"
        // fails, while "abcdefg" and "a@b" both pass.
        if (!agent_email_id.getText().toString().isEmpty() && !"N/A".equalsIgnoreCase(agent_email_id.getText().toString()) &&
                !agent_email_id.getText().toString().contains("@") && agent_email_id.getText().toString().length() < 6) {

            agent_email_id.setError("Provide valid email id");
            return;
        }

        // Reached only when every check above has passed.
        updateProfileDetails();

    }


    /**
     * Holds "male" or "female" and is sent as the gender part. updateUI sets it first, and
     * onGenderSelected changes it afterwards.
     */
    String selectedGender = null;

    @OnCheckedChanged({R.id.female, R.id.male})
    void onGenderSelected(CompoundButton button, boolean checked) {
        // The listener also fires when a button becomes unchecked. Events with checked false are
        // ignored, so only checking a button changes the value.
        if (checked) {
            switch (button.getId()) {
                case R.id.male:
                    if (Constants.isDebug) {
                        Log.d(TAG, "onGenderSelected selected male");
                    }
                    selectedGender = "male";
                    break;
                case R.id.female:
                    if (Constants.isDebug) {
                        Log.d(TAG, "onGenderSelected selected female");
                    }
                    selectedGender = "female";
                    break;
            }
        }
    }

    @Override
    public void setOtpValue(String oTPValue) {
        super.setOtpValue(oTPValue);
        // The confirm-OTP field is filled only when it exists; the base class gets the value
        // either way.
        if (null != editTextConfirmOtp) {

            editTextConfirmOtp.setText(oTPValue);
        }
    }


    @Override
    public void onPause() {

        // Cancels the request held in the call field only if it has been neither cancelled nor
        // executed, so leaving the screen drops a request that has not started.
        if (null != call && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        super.onPause();
    }

    @OnClick(R.id.edit_dob)
    public void selectDate() {
        // The latest allowed date is 18 years before today. The same calendar is then moved back a
        // further 108 years, so the earliest allowed date is 126 years before today.
        Calendar d18yrago = Calendar.getInstance();
        d18yrago.add(Calendar.YEAR, -18);
        Date d18y = d18yrago.getTime();
        d18yrago.add(Calendar.YEAR, -108);
        Date d108y = d18yrago.getTime();

        Date valueDate;
        Calendar currentCalendar = Calendar.getInstance();
        String dateofbirth = dob.getText().toString();
        // An empty field opens the picker at today's date.
        if (dateofbirth.isEmpty()) {
            valueDate = currentCalendar.getTime();
            currentCalendar.setTime(valueDate);

        } else {
            try {

                // The separator from TextUtilsCandidate is used both to split the text and as the
                // separator in the parse pattern.
                String regex = TextUtilsCandidate.getRegexSplitter(dateofbirth);
                String[] split = dateofbirth.split(regex);
                // A four-character third part means day-first. For example, "16-12-1970" is read
                // as dd-MM-yyyy and "1970-12-16" as yyyy-MM-dd. A ParseException or a missing part
                // falls back to today.
                String dobValue = split[2];
                if (dobValue.length() == 4) {
                    SimpleDateFormat format = new SimpleDateFormat("dd" + regex + "MM" + regex + "yyyy");
                    valueDate = format.parse(dateofbirth);
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy" + regex + "MM" + regex + "dd");
                    valueDate = format.parse(dateofbirth);
                }

            } catch (ParseException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                valueDate = currentCalendar.getTime();
            }
        }

        currentCalendar.setTime(valueDate);


        // setMaxDate and setMinDate limit the picker to the range computed above, and the chosen
        // date comes back through onDateSet.
        SelectDateDialogFragment fragment = new SelectDateDialogFragment();
        fragment.setCustomArguments(getActivity(), this, currentCalendar);
        fragment.setMaxDate(d18y);
        fragment.setMinDate(d108y);
        fragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Expects a month from 1 to 12 and zero-pads the day and month to two digits. Example: year
     * 1990, month 3, day 7 gives "07-03-1990".
     */
    public void populateSetDate(int year, int month, int day) {
        StringBuilder dobbuilder = new StringBuilder();
        dobbuilder.append(day < 10 ? "0" + day : day);
        dobbuilder.append("-");
        dobbuilder.append(month < 10 ? "0" + month : month);
        dobbuilder.append("-");
        dobbuilder.append(year);
        dob.setText(dobbuilder.toString());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months run from 0 to 11, so one is added before formatting; December arrives
        // as 11 and is written as 12.
        month += 1;
        populateSetDate(year, month, day);
    }


    @OnClick(R.id.profilePhoto)
    public void selectImage() {
        // Options are matched by their label text, so changing a label also means changing the
        // matching comparison below. The camera uses request code 101 and the gallery uses 102,
        // and both are started on the activity.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pick Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {


                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        openCameraIntent(cameraIntent);
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "No Camera application available", Toast.LENGTH_LONG).show();
                        }

                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

                        getActivity().startActivityForResult(intent, 102);
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "No image Browser application available", Toast.LENGTH_LONG).show();
                        }

                    }

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Creates a new empty .jpg in the app's external Pictures directory. createTempFile adds
     * random characters between the timestamped prefix and the suffix, so two files made in the
     * same second get different names. The absolute path is kept in imageFilePath, which
     * updateProfileDetails passes to getRealPathFromURI.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Touching a field that holds exactly "N/A" clears it and shows a hint, so the user types over
     * the placeholder. Returning false leaves the touch unconsumed, so normal focus and cursor
     * handling still run.
     */
    @OnTouch(2131297553)
    public boolean update(EditText editText) {
        String none = "N/A";
        if (none.equals(editText.getText().toString())) {
            editText.setText("");
            editText.setHint("Provide Valid value");
        }
        return false;
    }


    /*** Photos Code **/
    @Override
    public void updateCapturedImage(Bitmap SELECTED_PROFILE_PHOTO, Uri SELECTED_IMAGE_URI, String imagePath, int hashCode) {
        // A null path means no image came back, so the pending Uri is dropped.
        if (imagePath == null) {
            imageURI = null;
        } else {
            // With no Uri, the image behind the existing imageURI is reloaded; otherwise the
            // returned Uri replaces imageURI. Both cases show a 50 by 50 centre-cropped thumbnail
            // and fall back to the avatar on error.
            if (SELECTED_IMAGE_URI == null) {
                Picasso.get().load(imageURI).resize(50, 50).centerCrop().
                        error(R.drawable.ic_avatar).into(profilePhoto);
            } else {
                imageURI = SELECTED_IMAGE_URI;

                Picasso.get().load(SELECTED_IMAGE_URI).resize(50, 50).centerCrop().
                        error(R.drawable.ic_avatar).into(profilePhoto);
            }
        }
    }


    /**
     * Builds one text part per field and enqueues the update on the client from getSWTokenClient,
     * choosing the endpoint by whether a photo file is present. The progress dialog is a local
     * variable captured by the callback, which dismisses it on both response and failure.
     */
    private void updateProfileDetails() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();

        // The path is resolved from imageURI and imageFilePath. A resolved absolute path shorter
        // than two characters is treated as no photo.
        String filePath = getRealPathFromURI(imageURI, imageFilePath);
        File fileImage = new File(filePath);
        if (fileImage.getAbsolutePath().length() < 2) {
            fileImage = null;
        }

        // Name, fname, dob and gender are sent as they are. The other fields swap an exact "N/A"
        // for an empty string, so the placeholder is not sent. This check is case-sensitive, so
        // "n/a", which validation accepted, is sent unchanged.
        RequestBody nameReq = RequestBody.create(name.getText().toString(), MediaType.parse("text/plain"));
        RequestBody fnameReq = RequestBody.create(fname.getText().toString(), MediaType.parse("text/plain"));
        RequestBody dobReq = RequestBody.create(dob.getText().toString(), MediaType.parse("text/plain"));
        RequestBody genderReq = RequestBody.create(selectedGender, MediaType.parse("text/plain"));
        RequestBody mobile2Req = RequestBody.create("N/A".equals(mobilenumber2.getText().toString())?"":
                mobilenumber2.getText().toString(), MediaType.parse("text/plain"));
        RequestBody emailReq = RequestBody.create("N/A".equals(agent_email_id.getText().toString())?"":
                agent_email_id.getText().toString(), MediaType.parse("text/plain"));
        RequestBody facebookReq = RequestBody.create("N/A".equals(facebook_link.getText().toString())?"":facebook_link.getText().toString(), MediaType.parse("text/plain"));
        RequestBody twitterReq = RequestBody.create("N/A".equals(twitter_link.getText().toString())? "":twitter_link.getText().toString(), MediaType.parse("text/plain"));
        RequestBody instaReq = RequestBody.create("N/A".equals(instagram_link.getText().toString())? "":instagram_link.getText().toString(), MediaType.parse("text/plain"));
        RequestBody whatsAppReq = RequestBody.create("N/A".equals(whatsapp_link.getText().toString())? "":whatsapp_link.getText().toString(), MediaType.parse("text/plain"));
        RequestBody addressReq = RequestBody.create("N/A".equals(address.getText().toString())? "":address.getText().toString(), MediaType.parse("text/plain"));
        RequestBody addressReqOffice = RequestBody.create("N/A".equals(office_address.getText().toString())? "":office_address.getText().toString(), MediaType.parse("text/plain"));
        RequestBody addressReqTwitterEmail = RequestBody.create("N/A".equals(twitter_link.getText().toString())?"":agent_email_id.getText().toString(), MediaType.parse("text/plain"));
        RequestBody voterID = RequestBody.create("N/A".equals(edit_voter_id.getText().toString())? "":edit_voter_id.getText().toString(), MediaType.parse("text/plain"));
        RequestBody refName = RequestBody.create("N/A".equals(edit_ref_name.getText().toString())? "":edit_ref_name.getText().toString(), MediaType.parse("text/plain"));
        // Same rule as the other fields with the condition inverted: any text other than "N/A" is
        // sent, and "N/A" becomes empty.
        RequestBody refContact = RequestBody.create(!"N/A".equals(edit_ref_contact.getText().toString())?edit_ref_contact.getText().toString(): "", MediaType.parse("text/plain"));

        RetroAgentInterface retroAgentInterface = RetroFitClientAccessor.getSWTokenClient();
        Call<UpdateResponse> call = null;
        if (fileImage != null) {
            // Compression runs on the file's path before the file is wrapped in a request body, so
            // the part is built after that call returns.
            ImageCompressionUtils.getInstance().compressImage(fileImage.getAbsolutePath());

            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), fileImage);
            // Sent under the form field name "photo", using the file's own name.
            MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", fileImage.getName(), requestBody);
            // Both endpoints take the same text parts in the same order; only the leading photo
            // part differs.
            call = retroAgentInterface.updateVolunteerProfileData(photo, nameReq, fnameReq,
                    dobReq, genderReq,
                    mobile2Req, emailReq, facebookReq, twitterReq, instaReq,
                    whatsAppReq, addressReq, addressReqOffice, addressReqTwitterEmail,voterID,refName,refContact);
        } else {
            call = retroAgentInterface.updateVolunteerProfileDataWoImage(nameReq, fnameReq,
                    dobReq, genderReq,
                    mobile2Req, emailReq, facebookReq, twitterReq, instaReq,
                    whatsAppReq, addressReq, addressReqOffice, addressReqTwitterEmail,voterID,refName,refContact

                  );
        }
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // On success, the data text from the response body is shown as a centred toast.
                if (response.isSuccessful()) {
                    AppProvider.showToast(getActivity(), response.body().getData(), Toast.LENGTH_LONG, Gravity.CENTER);

                } else {
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // The error body is parsed as ErrorResponse. "token_expired" or
                        // "token_invalid" sends "token_expired" to mListListener, and any other
                        // message is shown as a toast. Any exception while reading or using it is
                        // caught and logged only in debug builds, so the user may see nothing.
                        ErrorResponse response1 = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if ((response1) != null && (("token_expired").equals(response1.getErrorMsg())||("token_invalid").equals(response1.getErrorMsg()))) {
                            VolunteerProfileUpdateFragment.this.mListListener.sendMessage("token_expired");
                        } else {
                            AppProvider.showToast(getActivity(), response1.getErrorMsg(), Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    } catch (Exception ex) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + ex.getLocalizedMessage());
                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // The toast is shown only while the fragment is attached, and the dialog is
                // dismissed either way.
                if (getActivity() != null) {

                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

}
