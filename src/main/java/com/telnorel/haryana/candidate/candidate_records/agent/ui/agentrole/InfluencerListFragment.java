/*
 * Shows a paged list of people fetched from the server and lets the user attach a photo to one of
 * them. onResume resets to page 1 and calls fetchStrongHoldData. Its success callback hands each
 * page to updateResultAdapter and then asks for the next page until the server's last page is
 * reached, so pages load one after another, never in parallel. The photo path runs selectImage,
 * then openCameraIntent or a gallery pick, then updateCapturedImage, which opens
 * showProfileUpdateAlert; its post button calls updateProfileDetails to upload the image. imageURI
 * and imageFilePath carry the chosen photo between these steps.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter.WorkerListRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.WorkerListResponse;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.ImageCompressionUtils;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfluencerListFragment extends AgentRoleBase implements ListSelectedInterface {
    public static final String TAG = "InfluencerListFragment";
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.add_person)
    FloatingActionButton add_person;
    /**
     * Created fresh when page 1 arrives and reused for every later page.
     */
    WorkerListRecyclerViewAdapter workerListRecyclerViewAdapter;
    /**
     * Holds the most recent page received, which is the list the adapter is built from on page 1.
     */
    private List<VoterBasicInfoItem> resultList;

    /**
     * URI of the photo to preview and upload: the FileProvider URI from openCameraIntent, or the
     * URI passed to updateCapturedImage.
     */
    Uri imageURI = null;
    /**
     * Absolute path of the camera output file, set by createImageFile and later passed to
     * getRealPathFromURI.
     */
    String imageFilePath;
    ImageView profilePhoto = null;
    Button postUpdateLocation = null;
    /**
     * Kept so that showToast can close the photo dialog once an upload result is shown.
     */
    AlertDialog mProfilePhotoUpdateDialog = null;
    /**
     * The list request in flight, kept so that onPause can cancel it.
     */
    Call<WorkerListResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * Last page number reported by the server; paging stops once mCurrentPage reaches it.
     */
    int mLastPage = 1;
    int mCurrentPage = 1;

    /**
     * Returns one shared instance held in a static field, creating it on the first call only.
     */
    public static InfluencerListFragment getInstance() {
        if(fragment == null){
            fragment = new InfluencerListFragment();
        }
        return fragment;
    }

    @Override
    public String getTitle() {
        return "Jan Pratinidhi";
    }

    private static InfluencerListFragment fragment = null;

    /**
     * Besides returning the tag, asks the base class to show the toolbar for this screen.
     */
    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    public InfluencerListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_influencer_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each visit builds the list again from the first page.
        mCurrentPage = 1;
        fetchStrongHoldData();
        // The add button is shown only when the session's last login type equals 3.
        if (SessionStorage.getInstance().getLastLoginType() == 3) {
            add_person.show();
        }
    }

    @Override
    public void onPause() {
        // Cancels the pending page request so its callback does not touch views after the fragment
        // leaves the screen.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        // Only the dialog of the most recent fetch is tracked here, since each fetch replaces
        // mProgressDialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    @OnClick(R.id.add_person)
    public void createNewUser() {
        mListener.onFragmentInteraction("AddInfluencerFragment");
    }


    /**
     * Advances one page and fetches it, or does nothing once the last page is loaded. For example,
     * with a last page of 3, pages 1, 2 and 3 are requested in turn, and the chain stops after
     * page 3.
     */
    private void fetchNextPageContet() {
        if (mCurrentPage < mLastPage) {
            mCurrentPage++;
            fetchStrongHoldData();
        }
    }

    public void fetchStrongHoldData() {
        if (Constants.isDebug)
            Log.d(TAG, "fetchStrongHoldData: ");

        // Each fetch shows its own dialog, and the callbacks below close this local one.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Influencer  list...");
        progressDialog.show();
        mProgressDialog = progressDialog;

            call =  RetroFitClientAccessor.getSWTokenClient().getStrongHold(mCurrentPage);
            call.enqueue(new Callback<WorkerListResponse>() {
                @Override
                public void onResponse(Call<WorkerListResponse> call, Response<WorkerListResponse> response) {
                    // A successful response with a null body shows nothing and stops the page
                    // chain.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            error_message.setVisibility(View.GONE);
                            mLastPage = response.body().getLastPage();
                            resultList = response.body().getData();
                            updateResultAdapter(response.body().getData());
                            // Called only after the current page is shown, so the next request
                            // starts after this one is finished.
                            fetchNextPageContet();
                        }

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse: " + response.toString());
                    } else {
                        try {
                            error_message.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            // The error body is parsed as JSON into ErrorResponse. Its message is
                            // shown as a toast and as screen text only in debug builds; otherwise
                            // the error view keeps whatever text it had.
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse error: " + errorResponse.toString());
                                if (!getActivity().isFinishing())
                                    Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                error_message.setText(errorResponse.getErrorMsg());
                            }
                        } catch (Exception e) {
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse error: " + e.getMessage());
                            }
                            if (!getActivity().isFinishing())
                                error_message.setText("Try Later");
                        }
                    }
                    // Runs on every response path, successful or not.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<WorkerListResponse> call, Throwable t) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
    }

    private void updateResultAdapter(List<VoterBasicInfoItem> dataList) {
        // An empty page shows the no-data message and leaves any existing adapter as it is.
        if(dataList.isEmpty()){
            error_message.setVisibility(View.VISIBLE);
            error_message.setText("No Data Exist!!!");
        }else{
            // Page 1 builds a new adapter and layout manager; later pages pass their items to the
            // existing adapter and refresh it.
            if (mCurrentPage < 2) {
                workerListRecyclerViewAdapter = new WorkerListRecyclerViewAdapter(resultList, mListListener);
                recyclerView.setAdapter(workerListRecyclerViewAdapter);
                workerListRecyclerViewAdapter.setTypeOfAdapter(TAG);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                workerListRecyclerViewAdapter.setListSelectedInterface(this);
            } else {
                workerListRecyclerViewAdapter.setUpdateInfo(dataList);
                workerListRecyclerViewAdapter.setTypeOfAdapter(TAG);
                workerListRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every message shown through here also closes the photo dialog, provided the activity is
     * still alive.
     */
    public void showToast(String toast) {
        AppProvider.showToast(getActivity(), toast, Toast.LENGTH_LONG, Gravity.CENTER);
        if( mProfilePhotoUpdateDialog != null && getActivity() != null && !getActivity().isFinishing()){
            mProfilePhotoUpdateDialog.dismiss();
        }
    }

    public void selectImage() {

        // Choices are matched by their label text in the click handler, so the labels and the
        // comparisons must change together.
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
                        showToast("No Camera application available");
                    }
                } else if (options[item].equals("Choose from Gallery")) {

                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (pickPhoto.resolveActivity(getActivity().getPackageManager()) != null) {
                        // Started on the host activity with request code 102, so the result goes
                        // to the activity, not to this fragment.
                        getActivity().startActivityForResult(pickPhoto, 102);
                    } else {
                        showToast("No image Browser application available");
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void openCameraIntent(Intent takePictureIntent) {
        // Returns without opening the camera when no file could be created, because the camera
        // needs a target URI.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File image = null;
            try {
                image = createImageFile();
            } catch (IOException e) {

            }
            if (image != null) {
                if (Constants.isDebug)
                    Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() + getActivity().getApplicationContext().getPackageName());
                // The authority is the package name plus .provider, and it must match the provider
                // declared for the app.
                imageURI = FileProvider.getUriForFile(getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".provider",
                        image);

                // Tells the camera app to write the full image into the prepared file; the capture
                // is then started on the activity with request code 101.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
                getActivity().startActivityForResult(takePictureIntent, 101);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp plus the random part added by createTempFile keeps names unique, giving
        // names such as IMG_<date>_<time>_<digits>.jpg in the app's external pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        imageFilePath = image.getAbsolutePath();
        return image;
    }


    @Override
    public void updateCapturedImage(Bitmap selectedBitmap, Uri selectedImageUri, String bitMAp, int requestCode) {

        // A null bitMAp clears the chosen photo and opens no dialog.
        if (bitMAp == null) {
            imageURI = null;
        } else {
            // When selectedImageUri is null, the URI set by openCameraIntent stays in place for
            // the preview and the upload.
            if (selectedImageUri != null) {
                imageURI = selectedImageUri;
            }
            // The photo is attached to the voter data held by AppProvider, not to a row chosen in
            // this list.
            showProfileUpdateAlert(AppProvider.getInstance().getVoterBasicData());
        }

    }

    @Override
    public void selectedItem(String... values) {
        // Only a "take photo" value starts the picker; other values are ignored.
        if (values[0] == "take photo") {
            selectImage();
        }

    }

    private void showProfileUpdateAlert(VoterBasicInfoItem voterBasicInfoItem) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View locationConfirmationView = inflater.inflate(R.layout.dialog_worker_photo_update, null);
        ImageButton cancel_button = locationConfirmationView.findViewById(R.id.buttonCancel);
        TextView texRequestType = locationConfirmationView.findViewById(butterknife.R.id.title);
        texRequestType.setText("Worker Photo");

        postUpdateLocation = locationConfirmationView.findViewById(R.id.postUpdateLocation);
        profilePhoto = locationConfirmationView.findViewById(R.id.profilePhoto);

        // Loads a 50 by 50 centre-cropped preview of imageURI, falling back to the avatar drawable
        // when loading fails.
        Picasso.get().load(imageURI).resize(50, 50)
                .centerCrop()
                .error(R.drawable.ic_avatar).into(profilePhoto);

        postUpdateLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateProfileDetails(voterBasicInfoItem);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(locationConfirmationView);
        mProfilePhotoUpdateDialog = builder.create();
        mProfilePhotoUpdateDialog.show();
        // The dialog cannot be closed by tapping outside it; only the cancel button, showToast or
        // the back action close it.
        mProfilePhotoUpdateDialog.setCanceledOnTouchOutside(false);
        mProfilePhotoUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drops the preview view reference once the dialog is gone.
                profilePhoto = null;
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProfilePhotoUpdateDialog.dismiss();
            }
        });
    }


    private void updateProfileDetails(VoterBasicInfoItem voterBasicInfoItem) {

        File file = new File(getRealPathFromURI(imageURI, imageFilePath));
        // A path shorter than two characters counts as no file, and then nothing is uploaded and
        // no message is shown.
        if (file.getAbsolutePath().length() < 2) {
            file = null;
        }

        // The voter id is sent as a plain-text form part next to the image.
        RequestBody voter_id =
                RequestBody.create(String.valueOf(voterBasicInfoItem.getId()), MediaType.parse("text/plain"));

        RetroAgentInterface api = RetroFitClientAccessor.getSWTokenClient();

        if (file != null) {
            // Compression runs on the file before the request body wraps it, so the upload reads
            // the file after compression.
            ImageCompressionUtils.getInstance().compressImage(file.getAbsolutePath());
            RequestBody requestFile =
                    RequestBody.create(file, MediaType.parse("image/*"));

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            // Sends the image under the form field name "image" together with the voter id.
            Call<UpdateResponse> call =
                    api.updateInfluencerProfileData(body, voter_id);

            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Validating your information to Candidate's Portal");
            progressDialog.show();
            // Start the query
            call.enqueue(new Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        // showToast also closes the photo dialog, so a successful upload ends the
                        // flow.
                        showToast(response.body().getMsg());
                    } else {
                        try {
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse error: " + response.toString());

                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                            showToast(errorResponse.getErrorMsg());
                            // An expired or invalid token is reported to the list listener as
                            // "token_expired".
                            if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                                mListListener.sendMessage("token_expired");
                            }
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse error: " + errorResponse.toString());
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    // Network or conversion failure shows a generic retry message, which also
                    // closes the photo dialog.
                    showToast("Unable to process this time, Try Later");
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        }
    }
}
