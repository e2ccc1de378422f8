/*
 * Runs the ground-report form: the user enters a title and description, can attach a photo from
 * the camera or gallery, and posts it with the host activity's latitude and longitude through a
 * Retrofit call. selectVoterImage, openCameraIntent and createImageFile prepare an attachment and
 * record attachmentUri and attachmenImageFilePath. updateCapturedImage later reads and restores
 * those two fields. postWriteMe validates the input and calls postData. postData sends the report
 * with or without media and clears the form through clearData on success. onPause cancels the
 * pending call, and the host activity must be an AgentActivity for the coordinates to be read.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.ImageCompressionUtils;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Fragment for composing ground reports; it also implements OnCheckedChangeListener, but its own
 * onCheckedChanged does nothing, and media-type changes arrive through onGenderSelected instead.
 */
public class GroundReportFragment extends AgentRoleBase implements CompoundButton.OnCheckedChangeListener {
    public final static String TAG="GroundReportFrgmnt";



    /**
     * Lazily creates one shared instance held in a static field, so every caller after the first
     * gets the same fragment object.
     */
    public static GroundReportFragment getInstance(){
        if (fragment == null)
            fragment =new GroundReportFragment();
        return fragment;
    }

    @Override
    public String getTitle() {
        return "Ground Report";
    }

    @Override
    public String getBaseTag() {
        // Side effect: reading the tag also marks that this screen needs the toolbar.
        isToolBarRequired = true;
        return TAG;
    }

    private static GroundReportFragment fragment;
    @BindView(R.id.input_title_info)
    EditText inputTitleInfo;
    @BindView(R.id.input_description)
    EditText input_description;

    @BindView(R.id.media_type_img)
    RadioButton mediaTypeImg;
    @BindView(R.id.media_type_audio)
    RadioButton mediaTypeAudio;
    @BindView(R.id.media_type_video)
    RadioButton mediaTypeVideo;
    @BindView(R.id.media_type_group)
    RadioGroup mediaTypeGroup;

    @BindView(R.id.media_attachement)
    ImageView mediaAttachement;
    @BindView(R.id.postSuggestion)
    Button postSuggestion;
    private String selectedReportType;


    ArrayList<String> verifiedNumbers=null;

    public GroundReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_ground_report_create, container, false);
        ButterKnife.bind(this,view);

        // Starts each new view with no attachment, so postData only sends media after a new pick
        // or capture.
        attachmentUri =null;


        return view;
    }

    @Override
    public void onButtonPressed(String pressedButton) {
        if (mListener != null) {
            mListener.onFragmentInteraction(pressedButton);
        }
    }

    /**
     * attachmentUri is the content uri of the current attachment; the three fields after it
     * snapshot the previous attachment so a cancelled capture can be undone.
     */
    Uri attachmentUri =null;
    private Uri uriBeforeCapture =null;
    private String pathBeforeCapture =null;
    private boolean capturePending =false;
    private void openCameraIntent(Intent intent,boolean profilePic) {
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // The snapshot must be taken before createImageFile, because createImageFile
            // overwrites attachmenImageFilePath with the new temp file.
            uriBeforeCapture =attachmentUri;
            pathBeforeCapture =attachmenImageFilePath;
            // Only attachment captures (request 101) can be rolled back; profile captures (request
            // 103) leave capturePending false.
            capturePending =!profilePic;
            try {
                // An IOException leaves photoFile null, so no camera is launched, but the snapshot
                // fields have already been set.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if(Constants.isDebug) Log.d(TAG, "openCameraIntent: "+
                        getActivity().getPackageName() +
                        getActivity().getApplicationContext().getPackageName());


                // Both branches expose the temp file through the app's ".provider" FileProvider
                // authority so the camera app can write into it. They differ only in the request
                // code: 103 for a profile picture, 101 for a report attachment.
                if(profilePic) {
                    attachmentUri = FileProvider.getUriForFile(getActivity(),
                            getActivity().getApplicationContext().getPackageName() + ".provider",
                            photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, attachmentUri);
                    // The request goes through the activity rather than the fragment, so the
                    // result is delivered to the activity.
                    getActivity().startActivityForResult(intent, 103);
                }else {
                    attachmentUri = FileProvider.getUriForFile(getActivity(),
                            getActivity().getApplicationContext().getPackageName() + ".provider",
                            photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, attachmentUri);
                    getActivity().startActivityForResult(intent, 101);
                }
            }
        }
    }

    @OnClick(R.id.postSuggestion)
    public void postWriteMe() {
        // Both of the first two checks reject titles shorter than two characters with the same
        // error; for example "A" fails. The description is trimmed first, so 19 letters padded
        // with spaces still fail the 20-character rule.
        if (inputTitleInfo.getText().toString().length() == 0 ) {
            inputTitleInfo.setError("Provide valid name value");
        }else if(inputTitleInfo.getText().toString().length() < 2 ) {
            inputTitleInfo.setError("Provide valid name value");
        }else if(input_description.getText().toString().trim().length() < 20 ) {
            input_description.setError("Provide at least 20 char text ");
        }else {
            postData();
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so the list reflects the current session storage.
        verifiedNumbers = SessionStorage.getInstance().
                getVerifiedMobileForSuggestion();
    }

    @Override
    public void onPause() {
        // Only a call that is neither cancelled nor already executed is cancelled here.
        if (call!=null && !call.isCanceled() && !call.isExecuted()){
            call.cancel();
        }

        super.onPause();
    }

    /**
     * Holds the last request so onPause can cancel it; postData replaces it on each post.
     */
    Call<UpdateResponse> call =null;

    public void postData(){

        if(Constants.isDebug)Log.d(TAG, "postData: ");
        // The dialog is captured by the callback below and dismissed in both onResponse and
        // onFailure.
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting Ground report...");
        progressDialog.show();

        // The file comes from getRealPathFromURI applied to the current uri and stored path. An
        // absolute path under two characters is treated as no attachment, which selects the
        // request without media.
        File file2Upload=new File(getRealPathFromURI(attachmentUri,
            attachmenImageFilePath)
        );
        if (file2Upload.getAbsolutePath().length() <2){
            file2Upload=null;
        }

        RetroAgentInterface service = RetroFitClientAccessor.getSWTokenClient();


        // Title and description are trimmed before sending, matching the trimmed length checked in
        // postWriteMe for the description.
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"),
                inputTitleInfo.getText().toString().trim());
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"),
                input_description.getText().toString().trim());
        // Casting to AgentActivity means this fragment only works when hosted by that activity.
        RequestBody latitude = RequestBody.create(MediaType.parse("text/plain"),
                ((AgentActivity)getActivity()). getLatitude());
        RequestBody longitude = RequestBody.create(MediaType.parse("text/plain"),
                ((AgentActivity)getActivity()). getLongitude());

        if(file2Upload !=null) {

            // The image is compressed in place at its path before the request body reads the same
            // file.
            ImageCompressionUtils.getInstance()
                    .compressImage(file2Upload.getAbsolutePath());


            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file2Upload
                    );

            // The file is sent as the multipart part named "media", using the file's own name.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("media", file2Upload.getName(),
                            requestFile);

            call = service.postGroundReport(
                    title, description,body,
                    latitude,
                    longitude);


        }else{
            call = service.postGroundReportWithoutMedia(
                    title,description,
                    latitude,
                    longitude);
        }
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call,
                                   Response<UpdateResponse> response) {
                // A successful response with an empty body shows no toast and does not clear the
                // form.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().getMessage();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);

                        clearData();
                        // The fragment may have detached before the callback runs, so every use of
                        // the activity is guarded.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    try {
                        Gson gson = new Gson();

                        // Process based on errorResponse object
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(),
                                ErrorResponse.class);
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        // Both token_expired and token_invalid are reported to the listener as the
                        // single message "token_expired".
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) ||
                                "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            //it will handle for token expire here

                            mListListener.sendMessage("token_expired");
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(),
                                    errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }


                }
                // Runs after both the success and error branches, so the dialog closes whatever
                // the server answered.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug) Log.e("Upload error:", t.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Resets the form after a successful post and puts the attachment placeholder icon back, so
     * the next post starts without media unless a new one is picked.
     */
    void clearData(){
        inputTitleInfo.setText("");
        input_description.setText("");
        attachmenImageFilePath =null;
        attachmentUri =null;


        Picasso.get().load(R.drawable.ic_attach_file)
                .error(R.drawable.ic_attach_file)
                .into(mediaAttachement);

    }



    @OnCheckedChanged({R.id.media_type_audio, R.id.media_type_img, R.id.media_type_video})
    void onGenderSelected(CompoundButton button, boolean checked) {
        // Only the newly checked button updates the value, so the event for the button being
        // unchecked cannot overwrite it; for example, switching from audio to video ends with
        // "video".
        if (checked) {
            switch (button.getId()) {
                case R.id.media_type_audio:
                    if (Constants.isDebug) Log.d(TAG, "onGenderSelected selected male");
                    selectedReportType = "audio";
                    break;
                case R.id.media_type_img:
                    if (Constants.isDebug) Log.d(TAG, "onGenderSelected selected male");
                    selectedReportType = "img";
                    break;
                case R.id.media_type_video:
                    if (Constants.isDebug) Log.d(TAG, "onGenderSelected selected female");
                    selectedReportType = "video";
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Absolute path of the camera temp file; createImageFile sets it and clearData nulls it.
     */
    String attachmenImageFilePath;
    @OnClick(R.id.fab_history)
    public void showHistory(){
        // Asks the listener to show the list of past ground reports.
        mListener.onFragmentInteraction("GroundReportsLists");
    }
    @OnClick(R.id.media_attachement)
    public void selectVoterImage() {
        if(getActivity()!=null) {
            // Choices are matched by their label text in onClick, so renaming a label means
            // changing the matching check too.
            final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Pick Photo!");
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (options[item].equals("Take Photo")) {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Ensure that there's a camera activity to handle the intent
                        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            // Passing false marks this as an attachment capture: request code 101,
                            // and rollback on cancel is enabled.
                            openCameraIntent(takePictureIntent,false);
                        }else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "No Camera application available",
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                    } else if (options[item].equals("Choose from Gallery")) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (pickPhoto.resolveActivity(getActivity().getPackageManager()) != null) {

                            // Gallery picks use request code 102 and do not go through the capture
                            // snapshot.
                            getActivity().startActivityForResult(pickPhoto, 102);
                        }else{
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "No image Browser application available",
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                    } else if (options[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }else{
            Log.i(TAG, "selectVoterImage: ");
        }
    }


    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",java.util.Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File atachmentFile = File.createTempFile(imageFileName, ".jpg", getActivity().getExternalFilesDir
                (Environment.DIRECTORY_PICTURES));

        // Side effect that callers rely on: the path of the latest temp file is remembered for
        // postData.
        attachmenImageFilePath = atachmentFile.getAbsolutePath();

        return atachmentFile;
    }


    @Override
    public void updateCapturedImage(Bitmap photo, Uri imageUri,
                                    String filePath, int type){
        // Type 103 is the profile-picture request code from openCameraIntent and goes to the
        // 150x150 avatar handler.
        if(type ==103){
            updateCapturedProfileImage(photo,imageUri,filePath);
            return;
        }
        // A null path means the capture was cancelled, so the attachment from before the capture
        // is kept.
        if (filePath == null){
            if (capturePending) {
                attachmentUri =uriBeforeCapture;
                attachmenImageFilePath =pathBeforeCapture;
            }
        }else if(photo==null){
            //chance to retrieve
            Picasso.get()
                    .load(attachmentUri)
                    .resize(350, 150)
                    .onlyScaleDown()
                    .error(R.drawable.ic_attach_file)
                    .into(mediaAttachement);

        }else {
            //if success then it should be here

            attachmentUri =imageUri;
            // Previews are scaled down to fit 350x150 but never enlarged, and the attach icon is
            // shown if loading fails.
            Picasso.get()
                    .load(attachmentUri)
                    .resize(350, 150)
                    .onlyScaleDown()
                    .error(R.drawable.ic_attach_file)
                    .into(mediaAttachement);
        }
        // Cleared in every non-profile case, so a later cancellation cannot restore an outdated
        // snapshot.
        capturePending =false;

    }

    /**
     * The profile variant never restores the snapshot, so a cancelled profile capture keeps the
     * uri of the new temp file.
     */
    public void updateCapturedProfileImage(Bitmap photo, Uri imageUri,
                                           String filePath){
        if (filePath == null){
            Log.d(TAG, "updateCapturedProfileImage:canceld");
            //canceled
        }else if(photo==null){
            //chance to retrieve
            Picasso.get()
                    .load(attachmentUri)
                    .resize(150, 150)
                    .onlyScaleDown()
                    .error(R.drawable.ic_avatar)
                    .into(mediaAttachement);

        }else {
            //if success then it should be here

            attachmentUri =imageUri;
            // Unlike the retry branch, a successful capture uses centerInside within 150x150, with
            // the avatar icon as the fallback.
            Picasso.get()
                    .load(attachmentUri)
                    .resize(150, 150)
                    .centerInside()
                    .error(R.drawable.ic_avatar)
                    .into(mediaAttachement);
        }

    }


}
