/*
 * Shows an agent's profile form, fills it from the cached profile in AppProvider, lets the user
 * edit the fields, pick a birth date and choose a photo, and uploads the result as a multipart
 * request. onActivityCreated calls updateUI to fill the views from server data and then lays any
 * saved text over it. A photo from the camera or gallery is tracked in imageURI and imageFilePath,
 * which updateCapturedImage and updateProfileDetails read later. updateProfile validates the
 * fields in a fixed order before updateProfileDetails builds one text part per field and sends it
 * with or without the photo.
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
import android.widget.Button;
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

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMePostResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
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
import okhttp3.ResponseBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentProfileUpdateFragment extends AgentRoleBase implements DatePickerDialog.OnDateSetListener {

    /**
     * Cached single instance handed out by getInstance; it lives in a static field, so it outlives
     * any one activity.
     */
    private static AgentProfileUpdateFragment fragment;
    public static final String TAG = "Update Profile";

    User agentUser = null;

    ProgressDialog progressDialog = null;
    Call<WriteMePostResponse> call = null;
    AlertDialog mOtpAlertDialog = null;
    EditText editTextConfirmOtp = null;
    Call<VerifyResponse> verifyCall = null;
    String selectedGender = null;
    /**
     * Only declared here; no shown method reads or writes it.
     */
    WriteMePostResponse writeMeResponse;
    /**
     * Content URI of the photo chosen for this view. It is reset on each onCreateView and set by
     * openCameraIntent or updateCapturedImage; when it is non-null, updateUI shows it instead of
     * the server photo.
     */
    Uri imageURI = null;

    @BindView(R.id.profilePhoto)
    ImageView profilePhoto;

    @BindView(R.id.edit_name)
    EditText name;

    @BindView(R.id.edit_fname)
    EditText fname;

    @BindView(R.id.edit_dob)
    Button dob;

    @BindView(R.id.edit_mobilenumber1)
    TextView mMobileNumber1;

    @BindView(R.id.edit_mobilenumber2)
    EditText mobilenumber2;

    @BindView(R.id.male)
    RadioButton genderMale;

    @BindView(R.id.female)
    RadioButton genderFemale;

    @BindView(R.id.edit_facebook_link)
    EditText facebook_link;

    @BindView(R.id.edit_agent_email_id)
    EditText agent_email_id;

    @BindView(R.id.edit_address)
    EditText address;

    @BindView(R.id.edit_twitter_link)
    EditText twitter_link;

    @BindView(R.id.edit_whatsapp_link)
    EditText whatsapp_link;

    @BindView(R.id.edit_instagram_link)
    EditText instagram_link;

    @BindView(R.id.edit_voter_id)
    EditText edit_voter_id;

    @BindView(R.id.office_address)
    EditText office_address;

    @BindView(R.id.edit_ref_name)
    EditText edit_ref_name;

    @BindView(R.id.edit_ref_contact)
    EditText edit_ref_contact;

    /**
     * Absolute path of the file made by createImageFile; updateProfileDetails passes it to
     * getRealPathFromURI along with imageURI.
     */
    String imageFilePath;


    /**
     * Placeholder text that marks an optional field as blank; updateProfileDetails sends it as an
     * empty string and the reference and second-mobile checks skip it.
     */
    private final String DEFAULT_STRING="N/A";
    /**
     * Text used when the server value is null or empty, so such fields start out blank instead of
     * showing the placeholder.
     */
    private final String DEFAULT_STRING_HINT="";


    /**
     * Bundle kept from onCreateView so that onPause can write the field text into it.
     */
    Bundle savedInstanceState;

    public AgentProfileUpdateFragment() {
        // Required empty public constructor
    }


    /**
     * Lazily creates the shared instance, so every caller after the first gets the same fragment
     * object.
     */
    public static AgentProfileUpdateFragment getInstance() {
        if(fragment == null){
            fragment = new AgentProfileUpdateFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Setting this flag is a side effect of asking for the tag; the base class reads it to
        // decide whether to show the toolbar.
        isToolBarRequired = true;
        return TAG;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order is needed: server values are written first, and then any text saved before a
        // configuration change overwrites them.
        updateUI();
        updateInformationOnRestore(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Guards the direct call from onPause, where the kept bundle may be null; a fresh bundle
        // in that case only lives for this call.
        if(outState == null) {
            outState = new Bundle();
        }
        // Fourteen editable fields are saved. The read-only first mobile number, the gender choice
        // and the photo URI are left out, so updateUI supplies them again on restore.
        outState.putSerializable("name",name.getText().toString());
        outState.putSerializable("fname",fname.getText().toString());
        outState.putSerializable("dob",dob.getText().toString());
        outState.putSerializable("mobilenumber2",mobilenumber2.getText().toString());
        outState.putSerializable("facebook_link",facebook_link.getText().toString());
        outState.putSerializable("agent_email_id",agent_email_id.getText().toString());
        outState.putSerializable("address",address.getText().toString());
        outState.putSerializable("twitter_link",twitter_link.getText().toString());
        outState.putSerializable("whatsapp_link",whatsapp_link.getText().toString());
        outState.putSerializable("instagram_link",instagram_link.getText().toString());
        outState.putSerializable("edit_voter_id",edit_voter_id.getText().toString());
        outState.putSerializable("office_address",office_address.getText().toString());
        outState.putSerializable("edit_ref_name",edit_ref_name.getText().toString());
        outState.putSerializable("edit_ref_contact",edit_ref_contact.getText().toString());
        super.onSaveInstanceState(outState);
    }

    public void updateInformationOnRestore(Bundle savedInstanceState) {
        // Only the "name" key is checked; the other thirteen keys are assumed to be present
        // because onSaveInstanceState always writes all fourteen together.
        if(savedInstanceState != null && savedInstanceState.getSerializable("name") != null) {
            name.setText(savedInstanceState.getSerializable("name").toString());
            fname.setText(savedInstanceState.getSerializable("fname").toString());
            dob.setText(savedInstanceState.getSerializable("dob").toString());
            mobilenumber2.setText(savedInstanceState.getSerializable("mobilenumber2").toString());
            facebook_link.setText(savedInstanceState.getSerializable("facebook_link").toString());
            agent_email_id.setText(savedInstanceState.getSerializable("agent_email_id").toString());
            address.setText(savedInstanceState.getSerializable("address").toString());
            twitter_link.setText(savedInstanceState.getSerializable("twitter_link").toString());
            whatsapp_link.setText(savedInstanceState.getSerializable("whatsapp_link").toString());
            instagram_link.setText(savedInstanceState.getSerializable("instagram_link").toString());
            edit_voter_id.setText(savedInstanceState.getSerializable("edit_voter_id").toString());
            office_address.setText(savedInstanceState.getSerializable("office_address").toString());
            edit_ref_name.setText(savedInstanceState.getSerializable("edit_ref_name").toString());
            edit_ref_contact.setText(savedInstanceState.getSerializable("edit_ref_contact").toString());

        }
    }


    /**
     * Trims the value, turns null or empty into "N/A", and fills the string resource with it; for
     * example, a value of "  Ram " is inserted as "Ram". The first vararg element is overwritten
     * in place.
     */
    String getFormattedString(int formatter, String ...value ) {
        if(Constants.isDebug)Log.d(TAG, "getFormattedString: "+value[0]);
        String formatvalue=null;
        value[0] = value[0] != null && !value[0].isEmpty() ? value[0].trim() : "N/A";
        value[0] = value[0].length() > 0 ? value[0] : "N/A";
        formatvalue = getActivity().getResources().getString(formatter, value[0]);
        if(Constants.isDebug)Log.d(TAG, "getFormattedString formatvalue   : "+formatvalue);
        return formatvalue;
    }

    String getNonFormattedString(int formatter, String ...value ) {
        if(Constants.isDebug)Log.d(TAG, "getFormattedString: "+value[0]);
        // The formatter is ignored. A null or empty value becomes the empty hint, and anything
        // else is trimmed, so " abc " returns "abc".
        value[0] = value[0] != null && !value[0].isEmpty() ? value[0].trim() : DEFAULT_STRING_HINT;
        return value[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.agent_profile_update_view, container, false);
        ButterKnife.bind(this, rootView);

        // Clears any earlier photo choice so that a new view starts with the server photo.
        imageURI = null;

        // The bundle is only kept when the system supplied one; otherwise the field keeps its
        // earlier value.
        if (savedInstanceState!=null) {
            this.savedInstanceState  = savedInstanceState;
        }


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void updateUI() {
        // Runs once per view, before a saved state is restored, so text typed before leaving for
        // the camera or gallery stays.
        agentUser = AppProvider.getInstance().getAgentProfile().getUser();
        // The form reads from this software-user profile; agentUser is only stored for later use.
        UserData writeMeData = AppProvider.getInstance().getSoftwareUserProfile();

        name.setText(getNonFormattedString(R.string.name_wc,writeMeData.getName()));
        fname.setText(getNonFormattedString(R.string.patron_wc,writeMeData.getPatron()));
        // A missing birth date shows the fixed default "16-12-1970", which also gives selectDate a
        // value it can parse.
        dob.setText(getNonFormattedString(R.string.dob_wc, (writeMeData.getDob() == null) ? "16-12-1970" : writeMeData.getDob()));
        mMobileNumber1.setText(getNonFormattedString(R.string.mobile_number_wc,writeMeData.getMobile()));
        mobilenumber2.setText(getNonFormattedString(R.string.mobile_number_wc,writeMeData.getMobile2()));
        facebook_link.setText(getNonFormattedString(R.string.facebook_link_wc,writeMeData.getFacebook()));
        agent_email_id.setText(getNonFormattedString(R.string.email_wc,writeMeData.getEmail()));
        address.setText(getNonFormattedString(R.string.address_wc,writeMeData.getAddress()));
        twitter_link.setText(getNonFormattedString(R.string.twitter_link_wc,writeMeData.getTwitter()));
        whatsapp_link.setText(getNonFormattedString(R.string.whatsapp_link_wc,writeMeData.getWhatsapp()));
        edit_voter_id.setText(getNonFormattedString(R.string.voter_id_wc,writeMeData.getVoterId()));

        instagram_link.setText(getNonFormattedString(R.string.instagram_link_wc, writeMeData.getInstagram()));
        office_address.setText(getNonFormattedString(R.string.party_office_address_wc, writeMeData.getPartyOfficeAddress()));
        edit_ref_name.setText(getNonFormattedString(R.string.ref_name, writeMeData.getReferenceName()));
        edit_ref_contact.setText(getNonFormattedString(R.string.ref_contact, writeMeData.getReferenceNumber()));




        // Gender counts as male when it matches "M", "Male", "0" or the fourth fixed string,
        // ignoring case; any other value, including null, selects female. For example, "m" checks
        // the male button and "F" checks the female one.
        if(!"M".equalsIgnoreCase(writeMeData.getGender()) && !"Male".equalsIgnoreCase(writeMeData.getGender()) && !"0".equalsIgnoreCase(writeMeData.getGender()) && !"\u092a\u0941\u0930\u0941\u0937".equalsIgnoreCase(writeMeData.getGender()) ){
            selectedGender = "female";
            genderFemale.setChecked(true);
        }else{
            selectedGender = "male";
            genderMale.setChecked(true);
        }

        // A photo picked or taken for this view takes priority over the server photo.
        if(imageURI == null ) {
            String photo = writeMeData.getPhoto();

            // Relative photo paths are resolved against the picture base URL
            if (photo != null && !photo.contains("http")){
                photo =  Constants.BASE_URL_SW_INCHARGE_PIC+ writeMeData.getPhoto();
            }
            Picasso.get().load(photo)
                    .error(R.drawable.ic_avatar)
                    .into(profilePhoto);
        } else {
            Picasso.get().load(imageURI)
                    .error(R.drawable.ic_avatar)
                    .into(profilePhoto);
        }
    }

    /**
     * Makes an empty, uniquely named JPEG in the app's external Pictures directory, named like
     * IMG_yyyyMMdd_HHmmss_ plus a random part. The path is saved so the upload can find the file
     * after the camera writes to it.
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

        // Remember the path of the captured image
        imageFilePath = image.getAbsolutePath();
        return image;
    }




    /**
     * Starts the camera only when some activity can handle the intent and the target file was
     * created. An IOException is swallowed, which leaves photoFile null, so nothing is launched.
     */
    private void openCameraIntent(Intent takePictureIntent) {
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null ) {
                if(Constants.isDebug)Log.d(TAG, "openCameraIntent: "+getActivity().getPackageName() + getActivity().getApplicationContext().getPackageName());

                // The authority is the package name plus ".provider" and has to match the
                // FileProvider declared for the app. imageURI is set here, before the camera runs,
                // so updateCapturedImage can fall back to it.
                imageURI = FileProvider.getUriForFile(getActivity(),
                                                      getActivity().getApplicationContext().getPackageName() + ".provider",
                                                      photoFile);

                // With EXTRA_OUTPUT set, the camera writes the full-size image into the file
                // instead of returning a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
                // The request is started from the hosting activity with code 101, so the result
                // comes back to the activity and not to this fragment.
                getActivity().startActivityForResult(takePictureIntent, 101);
            }
        }
    }


    @Override
    public void onButtonPressed(String uri) {
        // Forwards to the listener only while attached; onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Each check runs only while no earlier check has failed, and it marks the field with
     * setError. The message from the check that fired is then shown as a toast and no upload
     * happens.
     */
    @OnClick(R.id.update_profile) void updateProfile(){
        boolean shouldUpdateProfile= false;
        String errorMessage=null;
        if(name.getText().toString().isEmpty() || name.getText().toString().length() < 2){
            shouldUpdateProfile = true;
            errorMessage="Provide valid name value";
            name.setError(errorMessage);
        }


        if(!shouldUpdateProfile && fname.getText().toString().isEmpty() || fname.getText().toString().length() < 2){
            shouldUpdateProfile = true;
            errorMessage="Provide valid F/H name value";
            fname.setError(errorMessage);
        }

        if(!shouldUpdateProfile && edit_voter_id.getText().toString().isEmpty() || edit_voter_id.getText().toString().length() < 2){
            shouldUpdateProfile = true;
            errorMessage="Provide Voter ID value it should be 10 Char ";
            edit_voter_id.setError(errorMessage);
        }



        // The reference name is optional: empty or the placeholder passes, and otherwise it needs
        // at least three characters, so "Al" fails and "Ali" passes.
        if(!shouldUpdateProfile && !edit_ref_name.getText().toString().isEmpty() && !edit_ref_name.getText().toString().equals(DEFAULT_STRING) && edit_ref_name.getText().toString().length() < 3){
            shouldUpdateProfile = true;
            errorMessage="Provide valid reference name value";
            edit_ref_name.setError(errorMessage);
        }


        // The reference contact is optional too: empty or "N/A" in any case passes, and otherwise
        // it needs ten or more characters, so "98765" fails.
        if(!shouldUpdateProfile && !edit_ref_contact.getText().toString().isEmpty() && !edit_ref_contact.getText().toString().equals(DEFAULT_STRING) && !edit_ref_contact.getText().toString().equalsIgnoreCase("N/A") && edit_ref_contact.getText().toString().length() < 10){
            shouldUpdateProfile = true;
            errorMessage="Provide valid mobile number of your reference";
            edit_ref_contact.setError(errorMessage);
        }


        // Adding validation for mobilenumber2
        if(!shouldUpdateProfile && !mobilenumber2.getText().toString().isEmpty() && !mobilenumber2.getText().toString().equals(DEFAULT_STRING) && mobilenumber2.getText().toString().length() < 10) {
            shouldUpdateProfile = true;
            errorMessage="Provide valid mobile number";
            mobilenumber2.setError(errorMessage);
        }


        // Adding validation for whatsapp number
        if(!shouldUpdateProfile && !whatsapp_link.getText().toString().isEmpty() && whatsapp_link.getText().toString().length() < 10) {
            shouldUpdateProfile = true;
            errorMessage="Provide valid whatsapp mobile number";
            whatsapp_link.setError(errorMessage);
        }



        if(shouldUpdateProfile){
            showToast(errorMessage);
            return ;
        }
        updateProfileDetails();
    }



    /**
     * Switching radio buttons fires this for both of them; only the newly checked one (isSelected
     * true) changes selectedGender, so the event for the unchecked button is ignored.
     */
    @OnCheckedChanged({R.id.male, R.id.female}) void onGenderSelected(CompoundButton button, boolean isSelected){

        if(isSelected){
            switch (button.getId()){
                case R.id.male:
                    if(Constants.isDebug)Log.d(TAG, "onGenderSelected selected male");
                    selectedGender = "male";
                    break;
                case R.id.female:
                    if(Constants.isDebug)Log.d(TAG, "onGenderSelected selected female");
                    selectedGender = "female";
                    break;
            }
        }
    }



    @Override
    public void setOtpValue(String otpValue) {
        super.setOtpValue(otpValue);
        if(editTextConfirmOtp != null){
            editTextConfirmOtp.setText(otpValue);
        }
    }



    @Override
    public void onPause() {
        // Writes the current text into the bundle kept from onCreateView.
        onSaveInstanceState(savedInstanceState);
        // Cancels the pending call only when it has neither been cancelled nor started executing.
        if(call != null && !call.isCanceled() && !call.isExecuted()){
            call.cancel();
        }

        super.onPause();
    }

    @OnClick(R.id.edit_dob)
    public void selectDate() {
        // The dates allowed are bounded by age: the latest is 18 years before today and the
        // earliest is another 108 years back, which is 126 years before today.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.YEAR,-18);
        Date maxDate = now.getTime();
        now.add(Calendar.YEAR,-108);
        Date minDate = now.getTime();
        String serverValuePublished = dob.getText().toString();
        Calendar tempCal = Calendar.getInstance();
        Date tempdate=null;
        if(!serverValuePublished.isEmpty()){
            try {
                // Slashes become dashes, and the text is then split on the separator that
                // getRegexSplitter returns. A four-character third part means day-month-year, so
                // "16-12-1970" is read as dd-MM-yyyy; otherwise year comes first, as in
                // "1970-12-16".
                serverValuePublished = serverValuePublished.replace("/","-");
                String tempSplitter = TextUtilsCandidate.getRegexSplitter(serverValuePublished);
                String[] splitTemp = serverValuePublished.split(tempSplitter);
                if(splitTemp[2].length() == 4){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd"+tempSplitter+"MM"+tempSplitter+"yyyy");
                    tempdate = simpleDateFormat.parse(serverValuePublished);
                }else{
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy"+tempSplitter+"MM"+tempSplitter+"dd");
                    tempdate = simpleDateFormat.parse(serverValuePublished);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // Text that cannot be parsed opens the picker on today's date instead.
                tempdate = tempCal.getTime();
            }
        }else{
            tempdate = tempCal.getTime();
        }
        tempCal.setTime(tempdate);
        SelectDateDialogFragment fragmentDate = new SelectDateDialogFragment();
        // This fragment is passed as the date listener, so the choice comes back through
        // onDateSet.
        fragmentDate.setCustomArguments(getActivity(),this,tempCal);
        fragmentDate.setMaxDate(maxDate);
        fragmentDate.setMinDate(minDate);
        fragmentDate.show(getActivity().getSupportFragmentManager(),"DatePicker");
    }

    public void populateSetDate(int year, int month, int day) {
        // Pads the day and month to two digits; year 1990, month 3 and day 7 give "07-03-1990",
        // which the dd-MM-yyyy branch of selectDate reads back.
        dob.setText(((day<10)?"0"+day:day)+"-"+((month<10)?"0"+month:month)+"-"+year);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so one is added before formatting; picking March
        // passes 2 here and writes month 03.
        populateSetDate(year,month+1,day);
    }


    /** Get Edit profile Pic from CAmera image and photo gallery */
    @OnClick(R.id.edit_photo)
    public void selectImage() {
        // The click handler compares these labels by text, so any change to a label has to be made
        // in both places.
        final CharSequence[] options = new CharSequence[] {"Take Photo", "Choose from Gallery","Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pick Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Ensure that there's a camera activity to handle the intent
                    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        openCameraIntent(takePictureIntent);
                    }else{
                        showToast("No Camera application available");
                    }
                }else if (options[item].equals("Choose from Gallery")) {
                    // check if following intent resolves to a proper activity
                    Intent intent = new Intent(Intent.ACTION_PICK,
                                               android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        // Gallery results use request code 102 and are delivered to the activity,
                        // just like the camera's code 101.
                        getActivity().startActivityForResult(intent, 102);
                    }else{
                        showToast("No image Browser application available");
                    }


                }else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }



    @Override
    public void updateCapturedImage(Bitmap bitmap , Uri imageUri, String imageFilePath, int requestCode ){
        // A null file path drops the photo choice, so the next upload goes without an image.
        if(imageFilePath == null){
            this.imageURI = null;
        }else {
            // With no new URI, for example after a camera capture where openCameraIntent already
            // set imageURI, the stored URI is shown again. A given URI replaces the stored one,
            // and either way the image is drawn as a 50 by 50 centre-cropped thumbnail.
            if (imageUri == null) {

                Picasso.get().load(this.imageURI)
                        .resize(50, 50)
                        .centerCrop()
                        .error(R.drawable.ic_avatar)
                        .into(profilePhoto);
            } else {
                this.imageURI = imageUri;
                Picasso.get().load(imageUri)
                        .resize(50, 50)
                        .centerCrop()
                        .error(R.drawable.ic_avatar)
                        .into(profilePhoto);
            }
        }
    }



    private void updateProfileDetails(){

        // This local dialog hides the field of the same name, and the callbacks below close this
        // local one.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();


        // Resolves the photo from the chosen URI or the camera file path; a result shorter than
        // two characters is treated as no photo.
        File editImgFile = new File(getRealPathFromURI( imageURI ,imageFilePath));
        RequestBody imagepart = null;
        MultipartBody.Part filePart = null;

        // No usable image path, send the profile without a photo
        if(editImgFile.getAbsolutePath().length() < 2){
            editImgFile = null;
        }


        RequestBody paramName = RequestBody.create(name.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramfName = RequestBody.create(fname.getText().toString(), MediaType.parse("text/plain"));

        // Despite the name, this part carries the date-of-birth text.
        RequestBody paramMobile = RequestBody.create(dob.getText().toString(), MediaType.parse("text/plain"));

        // Despite the name, this part carries the gender, "male" or "female".
        RequestBody paramCountryCode = RequestBody.create(selectedGender, MediaType.parse("text/plain"));

        // Optional fields holding the placeholder are sent as empty strings; the WhatsApp number
        // and voter ID below are sent exactly as typed.
        RequestBody paramMobileNumber = RequestBody.create(mobilenumber2.getText().toString().equals(DEFAULT_STRING) ? "":mobilenumber2.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramEmail = RequestBody.create(agent_email_id.getText().toString().equals(DEFAULT_STRING) ? "":agent_email_id.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramFacebook = RequestBody.create(facebook_link.getText().toString().equals(DEFAULT_STRING) ? "":facebook_link.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramTwitter = RequestBody.create(twitter_link.getText().toString().equals(DEFAULT_STRING) ? "":twitter_link.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramInstagram = RequestBody.create(instagram_link.getText().toString().equals(DEFAULT_STRING) ? "":instagram_link.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramWhatsappNumber = RequestBody.create(whatsapp_link.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramAddress = RequestBody.create(address.getText().toString().equals(DEFAULT_STRING) ? "":address.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramOfficeAddress = RequestBody.create(office_address.getText().toString().equals(DEFAULT_STRING) ? "":office_address.getText().toString(), MediaType.parse("text/plain"));

        // The reference name goes out twice, here and in paramRefrenceName, filling two separate
        // parameters of the service call.
        RequestBody paramReferenceName = RequestBody.create(edit_ref_name.getText().toString().equals(DEFAULT_STRING) ? "":edit_ref_name.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramVoterId = RequestBody.create(edit_voter_id.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramRefrenceName = RequestBody.create(edit_ref_name.getText().toString().equals(DEFAULT_STRING) ? "":edit_ref_name.getText().toString(), MediaType.parse("text/plain"));

        RequestBody paramRefrenceNumber = RequestBody.create(edit_ref_contact.getText().toString().equals(DEFAULT_STRING) ? "":edit_ref_contact.getText().toString(), MediaType.parse("text/plain"));



        RetroAgentInterface clientService =
                RetroFitClientAccessor.getSWTokenClient();

        Call<ResponseBody> callProfile = null;

        if(editImgFile != null){
            // The file is compressed before the request body wraps it, so the upload sends the
            // compressed file.
            ImageCompressionUtils.getInstance().compressImage(editImgFile.getAbsolutePath());
            imagepart = RequestBody.create(MediaType.parse("image/*"), editImgFile);

            // The image goes in the form field "photo", using the file's own name.
            filePart = MultipartBody.Part.createFormData("photo",editImgFile.getName(), imagepart);

            callProfile = clientService.updateProfileData(filePart,
                                                          paramName,
                                                          paramfName,
                                                          paramMobile,
                                                          paramCountryCode,
                                                          paramMobileNumber,
                                                          paramEmail,
                                                          paramFacebook,
                                                          paramTwitter,
                                                          paramInstagram,
                                                          paramWhatsappNumber,
                                                          paramAddress,

                                                          paramOfficeAddress,
                                                          paramReferenceName,
                                                          paramVoterId,
                                                          paramRefrenceName,




                                                          paramRefrenceNumber
                                                         );
        }else{
            // Without a photo, the service method takes the same text parts in the same order,
            // only without the file part.
            callProfile = clientService.updateProfileDataWoImage(paramName,
                                                                paramfName,
                                                                paramMobile,
                                                                paramCountryCode,
                                                                paramMobileNumber,
                                                                paramEmail,
                                                                paramFacebook,
                                                                paramTwitter,
                                                                paramInstagram,
                                                                paramWhatsappNumber,
                                                                paramAddress,

                                           paramOfficeAddress,
                                                       paramReferenceName,
                                                       paramVoterId,
                                                       paramRefrenceName,



                                                       paramRefrenceNumber
                                                                         );

        }

        callProfile.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed first, so it goes away whatever the response holds.
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                if(response.isSuccessful() ) {
                    // Even a successful body is parsed as an ErrorResponse; its message is shown,
                    // and a token_expired or token_invalid code asks the listener to handle an
                    // expired session.
                    ErrorResponse apiResponse = new Gson().fromJson(response.body().charStream(), ErrorResponse.class);
                    if(apiResponse != null) showToast(apiResponse.getMsg());
                    if(apiResponse != null && ("token_expired".equals(apiResponse.getErrorMsg()) || "token_invalid".equals(apiResponse.getErrorMsg()))){
                        mListListener.sendMessage("token_expired");
                    }
                }else{

                    try {
                        if(Constants.isDebug)Log.d(TAG, "onResponse error: " +response.toString());
                        // A failed response's error body is parsed the same way. Any exception
                        // while parsing or showing it is swallowed, so a malformed body only
                        // leaves the dialog closed.
                        ErrorResponse apiResponse = new Gson().fromJson(response.errorBody().charStream(),ErrorResponse.class);

                        showToast(apiResponse.getErrorMsg());
                        if(apiResponse != null && ("token_expired".equals(apiResponse.getErrorMsg()) || "token_invalid".equals(apiResponse.getErrorMsg()))){
                            mListListener.sendMessage("token_expired");
                        }
                        if(Constants.isDebug)Log.d(TAG, "onResponse error: " +apiResponse.toString());
                    }catch (Exception e){}
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures show a generic retry message.
                showToast("Unable to process this time, Try Later");
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
            }
        });
    }




    public void showToast(String message) {
        // Every message from this fragment is shown as a long toast in the centre of the screen.
        AppProvider.showToast(getActivity(),message,Toast.LENGTH_LONG,Gravity.CENTER);
    }


    @Override
    public String getTitle() {
        return TAG;
    }

}
