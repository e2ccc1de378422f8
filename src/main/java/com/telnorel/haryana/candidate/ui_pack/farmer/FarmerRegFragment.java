/*
 * Collects a farmer's registration form (name, father's name, date of birth, gender, mobile
 * number, address, assembly, village and an optional photo), checks it and posts it as a multipart
 * request, then confirms the registration with a one-time code. On each resume the assembly list
 * is fetched into an autocomplete box. Picking an assembly fetches its villages into a second box,
 * and the chosen items land in static fields that the submit step reads. A successful post keeps
 * the response whose id the OTP dialog, resend and verify calls send back, and a successful
 * verification clears the form. A 60-second MyCountDownTimer in the dialog swaps the countdown
 * text for a resend link when it runs out.
 */
package com.telnorel.haryana.candidate.ui_pack.farmer;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.models.TeamJoinResponse;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.AssemblyItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.StateAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageDataItem;
import com.telnorel.haryana.candidate.network.RetroCandidateInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.ImageCompressionUtils;
import com.telnorel.haryana.candidate.utils.SelectDateDialogFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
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
 * Hands out one shared instance through getInstance and passes itself as the date listener to the
 * date dialog, so picked dates come back through onDateSet.
 */
public class FarmerRegFragment extends AgentRoleBase implements DatePickerDialog.OnDateSetListener {
    /**
     * Returned by getBaseTag and used as the tag on every debug log line in this class.
     */
    public static final String TAG="FarmerRegisteration";
    /**
     * Holder for the single instance that getInstance creates on first use and returns ever after.
     */
    private static FarmerRegFragment fragment=null;
    /**
     * Static, so a chosen assembly and village outlive any single view; clearData sets them back
     * to null, and picking an assembly sets the village back to null.
     */
    static AssemblyItem mAssemblyItem=null;
    /**
     * Written only by the village box listeners and by clearData; postWriteMe refuses to submit
     * while it is null, which postData relies on when it reads the id.
     */
    static VillageDataItem mVillageDataItem=null;
    @BindView(R.id.name_layout_value)
    EditText name_layout_value;
    @BindView(R.id.father_name_layout_value)
    EditText father_name_layout_value;

    @BindView(R.id.male)
    RadioButton radioMale;
    @BindView(R.id.female)
    RadioButton radioFemale;
    /**
     * Shows either the R.string.dob placeholder or a picked date as dd-MM-yyyy; postWriteMe tells
     * the two apart by comparing against the placeholder.
     */
    @BindView(R.id.dob)
    TextView dobTextView;
    /**
     * getCheckedRadioButtonId on this group returns -1 when neither gender button is checked,
     * which postWriteMe treats as missing input.
     */
    @BindView(R.id.sex_group)
    RadioGroup sex_group;
    @BindView(R.id.mobile_layout_value)
    EditText mobile_layout_value;
    /**
     * Typing alone does not pick a village; only a choice from the dropdown sets mVillageDataItem.
     */
    @BindView(R.id.village_name_id_layout_value)
    AutoCompleteTextView villageNameIdLayoutValue;
    /**
     * Same rule as the village box: the assembly counts only once chosen from the dropdown, which
     * sets mAssemblyItem and fetches that assembly's villages.
     */
    @BindView(R.id.assembly_id_layout_value)
    AutoCompleteTextView assemblyIdLayoutValue;


    @BindView(R.id.address_value)
    EditText address_value;
    @BindView(R.id.profilePhoto)
    ImageView profilePhoto;

    /**
     * Bound inside showOtpMessageBox rather than by ButterKnife, so it stays null until the OTP
     * dialog has been shown once; setOtpValue checks for that.
     */
    EditText editTextConfirmOtp;
    /**
     * Kept so the button listeners in showOtpMessageBox can dismiss the same dialog they belong
     * to.
     */
    AlertDialog mOtpAlertDialog=null;
    /**
     * Kept in a field so onPause and onDestroy can cancel the verification request.
     */
    Call<VerifyResponse> verifyCall=null;
    /**
     * Holds the registration request built by postData so onPause and onDestroy can cancel it.
     */
    Call<TeamJoinResponse> call=null;
    /**
     * Replaced by a fresh timer each time the dialog opens or resend is tapped; other code checks
     * its isFinished flag before cancelling.
     */
    MyCountDownTimer mOtpCountDownTimer=null;
    /**
     * Countdown text view from the OTP dialog; MyCountDownTimer writes into it, and it and resend
     * are always set together.
     */
    TextView timer=null;
    TextView resend=null;
    /**
     * Set from a successful registration response; updateOtp and resendOtp both read its id, so
     * they can only run after postData has succeeded.
     */
    TeamJoinResponse teamJoinResponse;

    /**
     * Defaults to M but postWriteMe always overwrites it from the checked button before calling
     * postData.
     */
    private String selectedSex="M";
    /**
     * Static like the selections above. onCreateView and clearData reset both; createImageFile
     * overwrites imageFilePath.
     */
    private static Uri imageURI;
    private static String imageFilePath;
    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * field values carry over between uses.
     */
    public static FarmerRegFragment getInstance()
    {
        if(fragment==null)
            fragment= new FarmerRegFragment();
        return fragment;
    }
    /**
     * Besides returning the tag, it raises the base class flag isToolBarRequired every time the
     * tag is asked for.
     */
    @Override
    public String getBaseTag() {
        isToolBarRequired = true;
        return TAG;
    }
    /**
     * Restores here rather than in onCreateView's first lines because the views must already be
     * bound by ButterKnife before setText runs; setRetainInstance keeps this instance across
     * configuration changes.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateInformationOnRestore(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Saves each field as its displayed text, so the date placeholder and empty boxes are saved as
     * they are. Gender is stored as M when male is checked and F otherwise, including when neither
     * button is checked.
     */
    public void onSaveInstanceState(Bundle outState) {
        // onPause passes the savedInstanceState field, which stays null unless onCreateView got a
        // bundle; a fresh Bundle lets the puts run in that case.
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putSerializable("name",name_layout_value.getText().toString());
        outState.putSerializable("fname",father_name_layout_value.getText().toString());
        outState.putSerializable("dob",dobTextView.getText().toString());
        outState.putSerializable("mobilenumber",mobile_layout_value.getText().toString());
        outState.putSerializable("village_name",villageNameIdLayoutValue.getText().toString());
        outState.putSerializable("assembly_id",assemblyIdLayoutValue.getText().toString());
        outState.putSerializable("address",address_value.getText().toString());
        outState.putSerializable("male",radioMale.isChecked()?"M":"F");
        super.onSaveInstanceState(outState);

    }
    /**
     * Last non-null bundle handed to onCreateView; onPause writes the current form into it.
     */
    Bundle savedInstanceState;
    /**
     * Saves the form first, then cancels a request only if it has been neither cancelled nor
     * started; in Retrofit, enqueue counts as executed, so an enqueued call is left running here
     * and is cancelled only in onDestroy.
     */
    @Override
    public void onPause() {
        onSaveInstanceState(savedInstanceState);
        if(call!=null) {
            if (!call.isCanceled() && !call.isExecuted()) {
                call.cancel();
            }
        }
        if(verifyCall!=null) {
            if (!verifyCall.isCanceled() && !verifyCall.isExecuted()) {
                verifyCall.cancel();
            }
        }
        super.onPause();

    }
    /**
     * Cancels both requests without checking their state, since the fragment is going away.
     */
    @Override
    public void onDestroy() {
        if(call!=null) {
            call.cancel();
        }
        if(verifyCall!=null) {
            verifyCall.cancel();
        }
        super.onDestroy();
    }
    /**
     * Only the name key is checked before reading the rest, which holds for bundles from
     * onSaveInstanceState because it writes all eight keys together. The M or F value only sets
     * the male button, so an F leaves both buttons as they were except male unchecked. The chosen
     * assembly and village objects are not in the bundle; they live in the static fields.
     */
    public void updateInformationOnRestore(Bundle savedInstanceState){
        if(savedInstanceState!=null && savedInstanceState.getSerializable("name")!=null){
            name_layout_value.setText(savedInstanceState.getSerializable("name").toString());
            father_name_layout_value.setText(savedInstanceState.getSerializable("fname").toString());
            dobTextView.setText(savedInstanceState.getSerializable("dob").toString());
            mobile_layout_value.setText(savedInstanceState.getSerializable("mobilenumber").toString());
            villageNameIdLayoutValue.setText(savedInstanceState.getSerializable("village_name").toString());
            assemblyIdLayoutValue.setText(savedInstanceState.getSerializable("assembly_id").toString());
            address_value.setText(savedInstanceState.getSerializable("address").toString());
            radioMale.setChecked(savedInstanceState.getSerializable("male").toString().equals("M"));
        }
    }
    /**
     * Fetches the assembly list on every resume, which replaces the assembly adapter and its
     * listeners each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAssemblyName();
    }
    /**
     * Inflates and binds the form; the photo fields are reset on every new view, while the static
     * assembly and village choices are not.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_farmer_user, container, false);
        ButterKnife.bind(this, view);
        // Drops a photo left over from an earlier view of this shared instance.
        imageURI=null;
        imageFilePath=null;
        // Keeps an earlier bundle when this call gets null, so onPause still has somewhere to
        // write.
        if(savedInstanceState!=null){
            this.savedInstanceState=savedInstanceState;
        }
        return view;
    }
    /**
     * Opens the date dialog with a fixed age range: the latest allowed date is today moved back 8
     * years, and the earliest is that date moved back another 100 years, so today minus 108 years.
     * The dialog opens on the latest allowed date.
     */
    @OnClick(R.id.dob)
    public void selectDate(){
        SelectDateDialogFragment dialogFragment = new SelectDateDialogFragment();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -8);
        Date maxDate = calendar1.getTime();
        calendar1.add(Calendar.YEAR,-100);
        Date minDate = calendar1.getTime();
        Calendar defaultCalendar = Calendar.getInstance(TimeZone
                .getDefault());
        defaultCalendar.setTime(maxDate);
        dialogFragment.setViewType(SelectDateDialogFragment.DATE_TYPE);
        dialogFragment.setCustomArgumentsDate(getActivity(), this, defaultCalendar);
        dialogFragment.setMaxDate(maxDate);
        dialogFragment.setMinDate(minDate);
        dialogFragment.show(getActivity().getSupportFragmentManager(),"DatePicker");
    }
    /**
     * Expects a 1-based month and zero-pads day and month to two digits; day 7 and month 3 give
     * 07-03- followed by the year.
     */
    public void populateSetDate(int year, int month, int day) {
        dobTextView.setText((day < 10?"0"+day:day) + "-" + (month < 10?"0"+month:month) + "-" + year);
    }

    /**
     * DatePicker months run from 0, so one is added before formatting.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        populateSetDate(year, month + 1, dayOfMonth);
    }
    /**
     * Checks fields in a fixed order and stops at the first failure, marking that field or showing
     * a toast. Name and father's name need at least 2 characters and the mobile number at least
     * 10, judged by length only. Only when every check passes is the gender read and postData
     * called.
     */
    @OnClick(R.id.do_we)
    public void postWriteMe(){


        if(!name_layout_value.getText().toString().isEmpty()&&name_layout_value.getText().toString().length()>=2){
            if(!father_name_layout_value.getText().toString().isEmpty()&&father_name_layout_value.getText().toString().length()>=2){
                if(!mobile_layout_value.getText().toString().isEmpty()&&mobile_layout_value.getText().toString().length()>=10){
                    if(address_value.getText().toString().length()<0){
                        address_value.setError("Provide valid info of Address");
                        return;
                    }
                    // A typed assembly name without a dropdown pick leaves mAssemblyItem null and
                    // is rejected here.
                    if(mAssemblyItem==null){
                        assemblyIdLayoutValue.setError("Provide valid assembly name");
                        return;
                    }
                    if(mVillageDataItem==null){
                        villageNameIdLayoutValue.setError("Provide valid village name");
                        return;
                    }
                    // Compared case-insensitively against the placeholder text that clearData and
                    // the layout put in the date view.
                    if(dobTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.dob))){
                        if(getActivity()!=null){
                            Toast.makeText(getActivity(), "Please provide Date Of Birth", Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    int radioButtonID = sex_group.getCheckedRadioButtonId();
                    if(radioButtonID==-1){
                        if(getActivity()!=null){
                            Toast.makeText(getActivity(), "Please select Gender", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Any checked button other than male is taken as F.
                    selectedSex= radioButtonID==R.id.male?"M":"F";
                    postData();

                }else {
                    mobile_layout_value.setError("Provide valid mobile number for OTP");
                }

            }else {
                father_name_layout_value.setError("Provide valid father name value");
            }
        }else {
            name_layout_value.setError("Provide valid name value");
        }

    }
        /**
         * Offers camera, gallery or cancel and dispatches on the label text of the tapped item.
         * Camera and gallery are started through the host activity with request codes 101 and 102,
         * so their results arrive at the activity, not at this fragment.
         */
        @OnClick(R.id.profilePhoto)
        public void selectImage() {
            final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle("Pick Photo!");

            builder.setItems(options, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (options[item].equals("Take Photo")) {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // resolveActivity returns null when no installed app handles the intent,
                        // so a toast is shown instead of starting it.
                        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            openCameraIntent(takePictureIntent);
                        }
                        else{
                            showToast("No Camera application available");
                        }

                    }
                    else if (options[item].equals("Choose from Gallery")) {
                        Intent gallery_intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        if (gallery_intent.resolveActivity(getActivity().getPackageManager()) != null) {

                            getActivity().startActivityForResult(gallery_intent,102);
                        }
                        else{
                            showToast("No image Browser application available");
                        }

                    }
                    else if (options[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }

            });

            builder.show();
        }
            /**
             * Creates an empty file for the camera to write into and passes its content URI as the
             * output target. If creating the file throws IOException, photoFile stays null and the
             * camera is simply not started.
             */
            private void openCameraIntent(Intent intent) {
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        if(Constants.isDebug) {
                            Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName()+getActivity().getApplicationContext().getPackageName());
                        }
                        // The authority is the app's package name plus .provider and must match a
                        // FileProvider declared under that authority, or getUriForFile throws.
                        Uri photoURI = FileProvider.getUriForFile(getActivity(),
                                getActivity().getApplicationContext().getPackageName() + ".provider",
                                photoFile);
                        // The assignment inside the call also stores the URI in the static
                        // imageURI, which updateCapturedImage falls back to when a camera result
                        // carries no URI.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI = photoURI);
                        
                        getActivity().startActivityForResult(intent,101);
                    }
                }
            }

            /**
             * Shows a long toast centred on screen through AppProvider.
             */
            public void showToast(String string){

                AppProvider.showToast(getActivity(),string, Toast.LENGTH_LONG, Gravity.CENTER);
            }
            /**
             * Names the file IMG_ plus a yyyyMMdd_HHmmss time stamp; createTempFile adds random
             * characters before .jpg, so two photos taken in the same second still get distinct
             * names. The file goes in the app's own external pictures folder, and its absolute
             * path is stored in imageFilePath for postData.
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
             * A null imgPath drops the stored URI and file path. A null imageURI with a path, as a camera result
             * can arrive, reuses the URI saved when the camera started. The thumbnail is 50x50,
             * center-cropped, with ic_avatar on error.
             */
            @Override
            public void updateCapturedImage(Bitmap photo, Uri imageURI, String imgPath,int requestCode) {
                if (imgPath == null) {
                    this.imageURI = null;
                    imageFilePath = null;
                } else {
                    if (imageURI == null)
                        Picasso.get().load(this.imageURI).resize(50, 50).centerCrop().error(R.drawable.ic_avatar).into(profilePhoto);
                    else {
                        this.imageURI = imageURI;
                        Picasso.get().load(imageURI).resize(50, 50).centerCrop().error(R.drawable.ic_avatar).into(profilePhoto);
                    }

                }
            }
            /**
             * Returns the form to its starting state after a successful verification: texts
             * emptied, both gender buttons unchecked, hints set again, and the assembly, village
             * and photo state dropped.
             */
            void clearData(){
                name_layout_value.setText("");
                father_name_layout_value.setText("");
                mobile_layout_value.setText("");
                // Puts the placeholder back so the date check in postWriteMe catches an unpicked
                // date again.
                dobTextView.setText(getResources().getString(R.string.dob));
                address_value.setText("");
                radioMale.setChecked(false);
                radioFemale.setChecked(false);
                mVillageDataItem=null;
                mAssemblyItem=null;
                villageNameIdLayoutValue.setText("");
                villageNameIdLayoutValue.setHint("Please enter village name");
                assemblyIdLayoutValue.setText("");
                assemblyIdLayoutValue.setHint("Please enter Assembly name");
                imageFilePath=null;
                this.imageURI=null;
                Picasso.get().load(imageURI).resize(50, 50).centerCrop().error(R.drawable.ic_avatar).into(profilePhoto);
            }
    /**
     * Turns each form value into a trimmed text part and sends them to one of two endpoints, with
     * or without a photo part. The call is stored in the call field before it is enqueued. On
     * success the message is toasted and the OTP dialog opens; on an error status the body is
     * parsed as ErrorResponse and its message toasted. The progress dialog is dismissed in both
     * callbacks.
     */
    public void postData() {

        if(Constants.isDebug) {
            Log.d(TAG, "postData: ");
        }
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting information to Candidate's Portal");
        progressDialog.show();
        RetroCandidateInterface candidateClient =  RetroFitClientAccessor.getCandidateClient();
        if(Constants.isDebug) {
            Log.d(TAG, "postData: ");
        }
        // The path comes from getRealPathFromURI, given the stored URI and the camera file path.
        File realPathFromURI = new File(getRealPathFromURI(imageURI,imageFilePath));
        // An absolute path under two characters long is taken to mean no photo, which picks the
        // request without a photo part.
        if (realPathFromURI.getAbsolutePath().length() < 2) {
            realPathFromURI = null;
        }
        RequestBody requestBodyFarmerName = RequestBody.create(MediaType.parse("multipart/form-data"), name_layout_value.getText().toString().trim());
        RequestBody requestBodyFarmerDOB = RequestBody.create(MediaType.parse("multipart/form-data"), dobTextView.getText().toString().trim());
        RequestBody requestBodyFatherName = RequestBody.create(MediaType.parse("multipart/form-data"), father_name_layout_value.getText().toString().trim());
        RequestBody requestBodyAddress = RequestBody.create(MediaType.parse("multipart/form-data"), address_value.getText().toString().trim());
        // The village and assembly ids are read without a null check; postWriteMe only calls this
        // after confirming both choices are set.
        RequestBody requestBodyVillage_id = RequestBody.create(MediaType.parse("multipart/form-data"), mVillageDataItem.getId()+"");
        RequestBody requestBodyAssembly_id = RequestBody.create(MediaType.parse("multipart/form-data"), mAssemblyItem.getId()+"");
        RequestBody requestBodyMobile = RequestBody.create(MediaType.parse("multipart/form-data"), mobile_layout_value.getText().toString().trim());
        RequestBody requestBodyMale = RequestBody.create(MediaType.parse("multipart/form-data"), selectedSex);
        if(realPathFromURI!=null) {
            // Compression runs on the file path before the request body is built from that same
            // file.
            ImageCompressionUtils.getInstance().compressImage(realPathFromURI.getAbsolutePath());
            RequestBody requestFileprofilephoto = RequestBody.create(MediaType.parse("image/*"), realPathFromURI);
            // The photo goes in the form part named img, under the file's own name.
            MultipartBody.Part profilePhotoPart = MultipartBody.Part.createFormData("img", realPathFromURI.getName(), requestFileprofilephoto);

            call  = candidateClient.farmerRegisteration(requestBodyFarmerName,requestBodyFatherName, requestBodyFarmerDOB,requestBodyMale,requestBodyAssembly_id,requestBodyVillage_id,requestBodyAddress,requestBodyMobile,profilePhotoPart);

        }else {
            call  = candidateClient.farmerRegisterationWithoutPhoto(requestBodyFarmerName,requestBodyFatherName, requestBodyFarmerDOB,requestBodyMale,requestBodyAssembly_id,requestBodyVillage_id,requestBodyAddress,requestBodyMobile);

        }
        call.enqueue(new Callback<TeamJoinResponse>() {
            @Override
            public void onResponse(Call<TeamJoinResponse> call, Response<TeamJoinResponse> response) {
                if (response.isSuccessful()) {
                    if(response.body()!=null){

                            // Stored for later: its id is what the OTP verify and resend calls
                            // send.
                            teamJoinResponse = response.body();
                            String res=teamJoinResponse.toString();
                            if(Constants.isDebug) {
                                Log.d(TAG, "onResponse res: " + res);
                            }
                            if(Constants.isDebug) {
                                Log.d(TAG, "onResponse data: " +teamJoinResponse.getMessage());
                            }

                        // Any exception from the toast or from building the dialog is caught and
                        // ignored, so the progress dialog is still dismissed below.
                        try {


                            Toast.makeText(getActivity()
                                    , teamJoinResponse.getMessage(),Toast.LENGTH_SHORT).show();
                            showOtpMessageBox();

                        }catch(Exception ex){

                        }

                    }
                } else {
                    ErrorResponse errorResponse;
                    try {
                        Gson gson = new Gson();
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse error: "+response.errorBody().toString());
                        }
                        // The error body is read as JSON into ErrorResponse; if parsing or
                        // toasting throws, the exception is caught and nothing is shown.
                        errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }catch(Exception ex){

                    }
                }
                // Runs after both the success and the error branch, so the spinner closes whatever
                // the status code.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TeamJoinResponse> call, Throwable t) {
                // A network failure only closes the spinner; no message is shown.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

            }
        });

    }
    /**
     * Sends the registration id from teamJoinResponse with the typed code. On a success status the
     * server message is toasted and the form cleared; on an error status the parsed error message
     * is toasted.
     */
    private void updateOtp(String otp) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information in Portal");
        progressDialog.show();
        RetroCandidateInterface apiService = RetroFitClientAccessor.getCandidateClient();


        // Stored in verifyCall so the lifecycle methods can reach it.
        verifyCall = apiService.validateFarmerRegisteration(teamJoinResponse.getId(),otp);

        verifyCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            String message;
                            message = response.body().getMessage();
                            if(Constants.isDebug) {
                                Log.d(TAG, "onResponse: " + message);
                            }
                            if(getActivity()!=null){
                                Toast.makeText(getActivity(), message,Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception ex){

                        }
                    }
                    // Sits outside the body check, so the form is cleared on any success status,
                    // even with an empty body.
                    clearData();
                }
                else {
                    ErrorResponse errorResponse;
                    try {
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }catch(Exception ex){

                    }
                }
                // Closes the spinner after either branch, as in postData.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse: " + t.toString());
                }
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

            }
        });
}

    /**
     * Passes the code to the base class, then, only if the OTP dialog has been built, fills the
     * code box, stops a running countdown and hides both the countdown and the resend link,
     * leaving the user just to confirm.
     */
    public void setOtpValue(String otpValue){
        super.setOtpValue(otpValue);
        if(editTextConfirmOtp!=null){
            editTextConfirmOtp.setText(otpValue);
            if(mOtpCountDownTimer!=null && !mOtpCountDownTimer.isFinished){
                mOtpCountDownTimer.cancel();
            }
            // resend is not checked separately because showOtpMessageBox assigns it together with
            // timer.
            if(timer!=null){
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Builds the OTP dialog and starts a countdown as soon as it shows. Confirm with a code
     * verifies and closes the dialog, confirm with an empty box shows the wrong-code notice, the
     * close button dismisses, and resend restarts the countdown and asks for a new code.
     */
    private void showOtpMessageBox() {


        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm, null);
        final AppCompatButton buttonConfirm = (AppCompatButton) dialogView.findViewById(R.id.buttonConfirm);
        final ImageButton buttonCancel = (ImageButton) dialogView.findViewById(R.id.buttonCancel);
        editTextConfirmOtp =(EditText)dialogView.findViewById(R.id.editTextOtp);
        final TextView wrongOTP =dialogView.findViewById(R.id.wrongOTP);
        timer =dialogView.findViewById(R.id.timeout);
        resend =dialogView.findViewById(R.id.resend);
        // 60000 ms in total with a tick every 1000 ms, so the countdown shows up to 60 ticks.
        mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogView);
        mOtpAlertDialog = dialogBuilder.create();
        // Only touches outside are blocked; the back key can still dismiss the dialog, which is
        // why the dismiss listener below also stops the timer.
        mOtpAlertDialog.setCanceledOnTouchOutside(false);
        mOtpAlertDialog.show();

        timer.setVisibility(View.VISIBLE);
        mOtpCountDownTimer.start();
        resend.setVisibility(View.GONE);

        // The resend link only becomes visible after the countdown ends, so the old timer is
        // finished by the time it is replaced with a new one.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOtpCountDownTimer = new MyCountDownTimer(60000, 1000);
                mOtpCountDownTimer.start();
                resendOtp();
            }
        });

        // An empty trimmed code keeps the dialog open and shows the wrong-code text; otherwise
        // verification starts, the dialog closes and a running timer is stopped.
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                String otpValue = editTextConfirmOtp.getText().toString().trim();
                if(!otpValue.isEmpty()) {
                    updateOtp(otpValue);
                    mOtpAlertDialog.dismiss();

                    if(!mOtpCountDownTimer.isFinished){
                        mOtpCountDownTimer.cancel();
                    }
                }else{
                    wrongOTP.setVisibility(View.VISIBLE);
                }
            }
        });

        // Closing by the button dismisses and stops a running timer; registration stays pending
        // with its id in teamJoinResponse.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtpAlertDialog.dismiss();
                if(!mOtpCountDownTimer.isFinished){
                    mOtpCountDownTimer.cancel();
                }
            }
        });

        // Catches every way the dialog can close, including the back key, and stops a countdown
        // still running.
        mOtpAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mOtpCountDownTimer!=null && !mOtpCountDownTimer.isFinished){
                    mOtpCountDownTimer.cancel();
                }
            }
        });
    }
    /**
     * Asks the server to send a new code for the stored registration id. A success body is read
     * only in debug builds, for logging; an error status shows the parsed error message, and a
     * failure is only logged.
     */
    private void resendOtp(){
        RetroCandidateInterface candidateInterface =  RetroFitClientAccessor.getCandidateClient();
        candidateInterface.requestResendFarmerOtp(teamJoinResponse.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String res;
                        if(response.body()!=null) {
                            if(Constants.isDebug) {
                                res=response.body().string();
                                Log.d(TAG, "onResponse res: " +res );
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ErrorResponse errorResponse;
                    try {
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        if(getActivity()!=null){
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }catch(Exception ex){

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse: " + t.toString());
                }

            }
        });


    }
    /**
     * Requests the assembly list with the fixed argument 9 and hands the result to
     * updateAssemblyAutoCompleteBoxInfo. The request lives in a local that hides the call field,
     * so onPause and onDestroy never cancel it.
     */
    private void getAssemblyName(){
        RetroCandidateInterface mRetroCandidateInterface = RetroFitClientAccessor.getCandidateClient();
        Call<StateAssemblyResponse> call = mRetroCandidateInterface.getAssemblyList(9);



        call.enqueue(new Callback<StateAssemblyResponse>() {
            @Override
            public void onResponse(Call<StateAssemblyResponse> call, Response<StateAssemblyResponse> response) {
                if(response.isSuccessful()){
                    if(response.body()!=null){


                        List<AssemblyItem> list = null;

                        list =  response.body().getAssembly();

                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + list);
                        }
                        updateAssemblyAutoCompleteBoxInfo(list);

                    }
                }else{
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<StateAssemblyResponse> call, Throwable t) {


                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }

            }
        });

    }
    /**
     * Returns early if the fragment has no activity, since the adapter needs a context. The
     * adapter shows each item through its toString, and a threshold of 1 makes suggestions appear
     * after one typed character.
     */
    void updateAssemblyAutoCompleteBoxInfo(List<AssemblyItem> listItems){
        if(getActivity() == null){

            return;
        }
        ArrayAdapter<AssemblyItem> adapter = new ArrayAdapter<AssemblyItem>(getActivity(), android.R.layout.select_dialog_item, listItems);
        assemblyIdLayoutValue.setAdapter(adapter);
        assemblyIdLayoutValue.setThreshold(1);

        // Selection by keyboard or trackball also sets the assembly, drops any chosen village and
        // fetches villages for the new assembly.
        assemblyIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mAssemblyItem=(AssemblyItem)adapterView.getItemAtPosition(i);
                mVillageDataItem=null;
                getVillageListByAssembly(mAssemblyItem.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A tap on a suggestion fetches the new assembly's villages and clears the village text
        // and choice, so a village from another assembly cannot stay selected.
        assemblyIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mAssemblyItem=(AssemblyItem)adapterView.getItemAtPosition(i);
                getVillageListByAssembly(mAssemblyItem.getId());
                villageNameIdLayoutValue.setText(null);
                mVillageDataItem=null;


            }
        });

    }
    /**
     * Same pattern as the assembly box: needs an activity for the adapter, suggests after one
     * character, and sets mVillageDataItem only when an item is picked from the list.
     */
    void updateAutoCompleteBoxInfo(List<VillageDataItem> listItems){
        if(getActivity() == null){
            return;
        }
        ArrayAdapter<VillageDataItem> adapter = new ArrayAdapter<VillageDataItem>(getActivity(), android.R.layout.select_dialog_item, listItems);
        villageNameIdLayoutValue.setAdapter(adapter);
        villageNameIdLayoutValue.setThreshold(1);

        villageNameIdLayoutValue.setAdapter(adapter);
        villageNameIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mVillageDataItem=(VillageDataItem)adapterView.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        villageNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mVillageDataItem=(VillageDataItem)adapterView.getItemAtPosition(i);
            }
        });

    }
    /**
     * Fetches villages for the given assembly id and the configured candidate state, then refills
     * the village box; an error status or failure is only logged.
     */
    private void  getVillageListByAssembly(int assemblyId){

        if(getActivity() == null){

            return;
        }
        RetroCandidateInterface mRetroCandidateInterface = RetroFitClientAccessor.getCandidateClient();
        Call<VillageAssemblyResponse> call = mRetroCandidateInterface.getVillageListByAssembly(assemblyId,CandidateConfig.mCandidateState);
        call.enqueue(new Callback<VillageAssemblyResponse>() {
            @Override
            public void onResponse(Call<VillageAssemblyResponse> call, Response<VillageAssemblyResponse> response) {
                if(response.isSuccessful()){
                    if(response.body()!=null){


                        List<VillageDataItem> list = null;

                        list =  response.body().getData();

                        updateAutoCompleteBoxInfo(list);
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + list);
                        }


                    }
                }else{
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<VillageAssemblyResponse> call, Throwable t) {


                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }

            }
        });


    }
    /**
     * Shares a plain text message with the app link from CandidateConfig through the system
     * chooser.
     */
    @OnClick(R.id.share_app_container)
    public void shareApp(){
        // make Intent to share the app's download link
        String string ="Download App from PlayStore to get new updates and scheme available nearby your assistance center "+CandidateConfig.getAppURL();

        Intent shareURLIntent=new Intent(Intent.ACTION_SEND);
        //apply text type
        shareURLIntent.setType("text/plain");
        shareURLIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //put extra raw strings
        shareURLIntent.putExtra(Intent.EXTRA_SUBJECT,"Kisan Center: A leading way to avoid hassels");
        shareURLIntent.putExtra(Intent.EXTRA_TEXT,string);
        startActivity(Intent.createChooser(shareURLIntent, getResources().getString(R.string.share_using)));
    }

    /**
     * Fixed title shown for this screen.
     */
    @Override
    public String getTitle() {
        return "Register Me";
    }

    /**
     * Inner class so it can reach this fragment's timer and resend views. Each tick shows the
     * seconds left and, at zero, swaps the countdown for the resend link; isFinished lets callers
     * skip cancelling a timer that has already ended.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public boolean isFinished;
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 8400 ms left gives 8 and shows 00:08, while
            // 42000 ms shows 00:42.
            int seconds = (int) (millisUntilFinished / 1000);

            // Seconds reach 0 once less than 1000 ms remain, so the resend link can appear on that
            // last tick before onFinish.
            if (seconds == 0) {
                if(timer!=null) {
                    timer.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }
                isFinished = true;
            } else {
                if(timer!=null) {
                    timer.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    // Two digits are enough because the longest countdown used is 60 seconds.
                    timer.setText("00:" + (seconds > 9 ? seconds : "0" + seconds));
                }
            }
        }

        /**
         * Marks the timer done and shows the resend link, in case the last tick never reached
         * zero.
         */
        @Override
        public void onFinish() {
            isFinished =true;

            if(timer!=null) {
                timer.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
            }

        }
    }
}
