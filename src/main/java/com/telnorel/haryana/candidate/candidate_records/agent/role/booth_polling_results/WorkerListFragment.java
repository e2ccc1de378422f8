/*
 * Shows a paged list of workers fetched from the server and lets the user attach a photo to a
 * worker. onResume resets paging and calls fetchMarkerData, whose callback records the server's
 * last page, feeds the adapter and then calls updateAllMarkerOnMap to request the next page until
 * the last page is reached. The photo path runs from the adapter's "take photo" selection through
 * selectImage to a camera or gallery activity. When updateCapturedImage is given an image, it
 * opens a preview dialog whose post button calls updateProfileDetails to upload the image as
 * multipart form data. The fields imageURI, imageFilePath, call and mProfilePhotoUpdateDialog
 * carry state between these steps.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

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

public class WorkerListFragment extends AgentRoleBase implements ListSelectedInterface {
    public static final String TAG = "WorkerListFragment";
    /**
     * Shared instance handed out by getInstance, so every caller gets the same fragment and the
     * same field state.
     */
    private static WorkerListFragment fragment;
    WorkerListRecyclerViewAdapter workerListRecyclerViewAdapter;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    @BindView(butterknife.R.id.title)
    TextView header_title;
    @BindView(R.id.error_message)
    TextView error_message;

    /**
     * Set to the FileProvider URI when the camera is launched, or replaced by the picked image's
     * URI in updateCapturedImage; read by the preview and by the upload.
     */
    Uri imageURI = null;
    ImageView profilePhoto = null;
    Button postUpdateLocation = null;
    /**
     * Absolute path of the temp file created for a camera shot; passed with imageURI to
     * getRealPathFromURI when uploading.
     */
    String imageFilePath;
    AlertDialog mProfilePhotoUpdateDialog = null;

    private List<VoterBasicInfoItem> resultList;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static WorkerListFragment getInstance() {
        if (fragment == null) {
            fragment = new WorkerListFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Besides returning the tag, this turns the toolbar on as a side effect.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public String getTitle() {
        return "WorkerList";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_profile_request_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Holds the most recent page request so onPause can cancel it; each page fetch overwrites it.
     */
    Call<WorkerListResponse> call = null;

    @Override
    public void onResume() {
        super.onResume();
        header_title.setVisibility(View.GONE);
        // Each visit builds the list again from the first page.
        mCurrentPage = 1;
        fetchMarkerData();
    }

    @Override
    public void onPause() {
        // Cancelling a Retrofit call sends it to onFailure, which dismisses that page's progress
        // dialog and stops the paging chain.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        super.onPause();
    }

    /**
     * mLastPage comes from the server and mCurrentPage is the page being requested; both start at
     * 1, so only one page is fetched until a response reports more.
     */
    int mLastPage = 1, mCurrentPage = 1;

    // Keeps loading the following pages until the last one has been fetched
    private void updateAllMarkerOnMap() {
        // Example: if the server reports last page 3, page 1's response moves to page 2, page 2's
        // response moves to page 3, and page 3's response stops because 3 < 3 is false.
        if (mCurrentPage < mLastPage) {
            mCurrentPage++;
            fetchMarkerData();
        }
    }

    public void fetchMarkerData() {
        if (Constants.isDebug) Log.d(TAG, "getWorkerListResponses: ");
        final ProgressDialog progressDialog;
        // Each page request gets its own progress dialog, which is dismissed in both callbacks.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching worker list...");
        progressDialog.show();
        call = RetroFitClientAccessor.getSWTokenClient().getMarkerWorkers(mCurrentPage);
        call.enqueue(new Callback<WorkerListResponse>() {
            @Override
            public void onResponse(Call<WorkerListResponse> call, Response<WorkerListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // mLastPage must be stored before updateAllMarkerOnMap runs so the chain
                        // uses the server's count, and resultList must be set first because the
                        // first-page adapter is built from it.
                        mLastPage = response.body().getLastPage();
                        resultList = response.body().getData();
                        updateResultAdapter(response.body().getData());
                        updateAllMarkerOnMap();
                    }
                    if (Constants.isDebug) Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    // On an error status, paging stops here. The error body is parsed as
                    // ErrorResponse, and a toast is shown only in debug builds; a parse failure is
                    // caught and logged.
                    try {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                            if (!getActivity().isFinishing())
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + e.getMessage());
                        if (Constants.isDebug && !getActivity().isFinishing())
                            Toast.makeText(getActivity(), "Try Later", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for both successful and error statuses, so the dialog closes whatever the
                // outcome.
                if (null != progressDialog)
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<WorkerListResponse> call, Throwable t) {
                if (null != progressDialog)
                    progressDialog.dismiss();
            }
        });
    }

    private void updateResultAdapter(List<VoterBasicInfoItem> updateInfo) {
        // Page 1 sets up the layout manager and a new adapter from resultList and registers this
        // fragment as the adapter's selection listener. Later pages pass only their own items to
        // setUpdateInfo and refresh the whole list.
        if (mCurrentPage < 2) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            workerListRecyclerViewAdapter = new WorkerListRecyclerViewAdapter(resultList, mListListener);
            recyclerView.setAdapter(workerListRecyclerViewAdapter);
            workerListRecyclerViewAdapter.setListSelectedInterface(this);
        } else {
            workerListRecyclerViewAdapter.setUpdateInfo(updateInfo);
            workerListRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any message shown here also closes the photo dialog if it is open and the activity is still
     * running, so upload results end the dialog.
     */
    public void showToast(String message) {
        AppProvider.showToast(getActivity(), message, 1, Gravity.CENTER);
        if (mProfilePhotoUpdateDialog != null && getActivity() != null && !getActivity().isFinishing())
            mProfilePhotoUpdateDialog.dismiss();
    }

    public void selectImage() {
        // The click handler matches options by their label text, so any label change must also
        // change the comparisons below.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pick Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        openCameraIntent(intent);
                    } else {
                        showToast("No Camera application available");
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    // Launched from the activity with request code 102, so the result goes to the
                    // activity rather than to this fragment.
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        getActivity().startActivityForResult(intent, 102);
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
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;

            // An IOException leaves photoFile null, and the camera is then not launched, with no
            // message to the user.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Constants.isDebug)
                    Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() + getActivity().getApplicationContext().getPackageName());
                // The authority is the package name plus ".provider" and must match the provider
                // declared for the app. With EXTRA_OUTPUT set, the camera writes the full image to
                // this URI; request code 101 marks the camera path.
                imageURI = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
                getActivity().startActivityForResult(takePictureIntent, 101);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The name is "IMG_", then the timestamp, then "_"; createTempFile adds a unique suffix
        // and ".jpg" and places the file in the app's external Pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File image = File.createTempFile(imageFileName, ".jpg", getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        // Stored so the upload can locate the camera file.
        imageFilePath = image.getAbsolutePath();
        return image;
    }


    @Override
    public void updateCapturedImage(Bitmap bitmap, Uri data, String imageFormat, int requestCode) {
        // A null format is treated as "no image": the URI is cleared and no dialog appears.
        // Otherwise a null data URI keeps the camera URI set earlier, and the dialog opens for the
        // worker held by AppProvider.
        if (imageFormat == null) {
            imageURI = null;
        } else {
            if (data != null)
                imageURI = data;
            showProfileUpdateAlert(AppProvider.getInstance().getVoterBasicData());
        }
    }

    @Override
    public void selectedItem(String... item) {
        // Only the "take photo" action is handled; item[0] must exist, because an empty argument
        // list throws ArrayIndexOutOfBoundsException.
        if ("take photo".equals(item[0])) {
            selectImage();
        }
    }

    private void showProfileUpdateAlert(VoterBasicInfoItem data) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_worker_photo_update, null);
        ImageButton cancel_button = (ImageButton) view.findViewById(R.id.buttonCancel);

        TextView header = view.findViewById(butterknife.R.id.title);
        header.setText("Worker Photo");

        postUpdateLocation = (Button) view.findViewById(R.id.postUpdateLocation);

        profilePhoto = view.findViewById(R.id.profilePhoto);
        // The preview is resized to 50x50 and centre-cropped; a failed load shows the avatar
        // drawable.
        Picasso.get().load(imageURI).resize(50, 50).centerCrop().error(R.drawable.ic_avatar).into(profilePhoto);

        // Final copy so the click listener can capture the worker.
        final VoterBasicInfoItem worker = data;
        postUpdateLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfileDetails(worker);
            }
        });

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setView(view);

        // Kept in a field so showToast and the cancel button can dismiss this same dialog; tapping
        // outside does not close it.
        mProfilePhotoUpdateDialog = alert.create();
        mProfilePhotoUpdateDialog.show();
        mProfilePhotoUpdateDialog.setCanceledOnTouchOutside(false);
        mProfilePhotoUpdateDialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        // Dismissal drops the reference to the preview view.
                        profilePhoto = null;
                    }
                });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProfilePhotoUpdateDialog.dismiss();
            }
        });
    }

    private void updateProfileDetails(VoterBasicInfoItem worker) {
        // An absolute path shorter than two characters is treated as no file, and then nothing is
        // uploaded and no message is shown.
        File file = new File(getRealPathFromURI(imageURI, imageFilePath));
        if (file.getAbsolutePath().length() < 2)
            file = null;
        // The worker's voter id is sent as a text/plain part beside the image.
        RequestBody wardId = RequestBody.create(worker.getVoterId(), MediaType.parse("text/plain"));
        RetroAgentInterface service = RetroFitClientAccessor.getSWTokenClient();
        Call<UpdateResponse> call;
        if (file != null) {
            // Compression runs on the file's path before the request body is built from that same
            // file.
            ImageCompressionUtils.getInstance().compressImage(file.getAbsolutePath());
            RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
            // The image goes in the form field "image" under the file's own name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            call = service.updateWorkerProfileData(body, wardId);
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Validating your information to Candidate's Portal");
            progressDialog.show();
            call.enqueue(new Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    // The server's message goes through showToast, which also closes the photo
                    // dialog.
                    if (response.isSuccessful()) {
                        showToast(response.body().getMsg());
                    } else {
                        try {
                            if (Constants.isDebug) Log.d(TAG, "onResponse error: " + response.toString());
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                            showToast(errorResponse.getErrorMsg());
                            // An expired or invalid token is reported to the list listener as
                            // "token_expired"; any exception in this branch is swallowed.
                            if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg())))
                                mListListener.sendMessage("token_expired");
                            if (Constants.isDebug) Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        } catch (Exception e) {
                            //Do Nothing
                        }
                    }
                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    // The failure message also closes the photo dialog through showToast.
                    showToast("Unable to process this time, Try Later");
                    if (progressDialog != null) progressDialog.dismiss();
                }
            });
        }
    }
}
