/*
 * Builds a form for posting a news item of one of three kinds: text, image or YouTube video. The
 * radio toggles set newsType and show either the photo button or the link field. The photo button
 * opens a camera or gallery picker, and its result comes back through updateCapturedImage, which
 * stores imageURI. On the post button, postNews validates the fields, then postData builds
 * multipart parts, picks one of three upload endpoints from newsType and whether an image file
 * resolved, and enqueues the call. A successful reply clears the form and shows the server's
 * message.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.network.RetroCandidateInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.ImageCompressionUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateNewsCreate extends AppBaseFragment {

    public static final String TAG = "com.telnorel.haryana.candidate.candidate_records.CandidateNewsCreate";
    private final static String IMAGE_NEWS = "image";
    private final static String VIDEO_NEWS = "video";
    private final static String TEXT_NEWS = "text";
    /**
     * Lazily created by getInstance and never reset here, so every caller gets the same fragment,
     * and its form state (newsType, the picked image) persists between visits.
     */
    private static CandidateNewsCreate fragment = null;
    /**
     * Absolute path of the last camera temp file, written by createImageFile. postData passes it
     * with imageURI to getRealPathFromURI, and clearData resets it.
     */
    String imageFilePath;
    /**
     * Content URI of the chosen photo: either the FileProvider URI set just before the camera
     * starts, or the URI passed into updateCapturedImage.
     */
    Uri imageURI = null;
    /**
     * Last upload call, kept so that onPause can try to cancel it.
     */
    Call<UpdateResponse> call = null;
    @BindView(R.id.news_title)
    EditText news_title;
    @BindView(R.id.youtube_link_input)
    EditText youtube_link_input;

    @BindView(R.id.description_value)
    EditText description_value;
    @BindView(R.id.news_photo)
    ImageButton news_photo;

    /**
     * Decides which endpoint postData uses and whether the link field is validated; only
     * onChooseOptionChanged changes it.
     */
    private String newsType = TEXT_NEWS;

    public static CandidateNewsCreate getInstance() {
        if (fragment == null) {
            fragment = new CandidateNewsCreate();
        }
        return fragment;
    }

    @Override
    public String getTitle() {
        return "Post New News";
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_candidate_news_create, container, false);
        // Binding must follow inflation, because the EditTexts and the photo button are null until
        // then and every handler below dereferences them.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Unchecked events are ignored, so only the option being turned on changes newsType and which
     * input is visible.
     */
    @OnCheckedChanged({R.id.news_image, R.id.news_video, R.id.news_text})
    public void onChooseOptionChanged(CompoundButton view, boolean checkedpParam) {
        switch (view.getId()) {

            case R.id.news_image:
                if (checkedpParam) {
                    Log.e(TAG, "onChangeTypeOfNews: image ");
                    newsType = IMAGE_NEWS;
                    news_photo.setVisibility(View.VISIBLE);
                    youtube_link_input.setVisibility(View.GONE);
                }
                break;
            case R.id.news_video:
                if (checkedpParam) {
                    Log.e(TAG, "onChangeTypeOfNews: video ");
                    news_photo.setVisibility(View.GONE);
                    youtube_link_input.setVisibility(View.VISIBLE);
                    newsType = VIDEO_NEWS;
                }
                break;

            // Because default sits directly above the news_text case with no break between them,
            // any other id falls into the text branch.
            default:
            case R.id.news_text:
                if (checkedpParam) {
                    news_photo.setVisibility(View.GONE);
                    youtube_link_input.setVisibility(View.GONE);
                    Log.e(TAG, "onChangeTypeOfNews: text ");
                    newsType = TEXT_NEWS;
                }
                break;
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; otherwise attaching fails at once
        // with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            setListener((OnFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onButtonPressed becomes a no-op because the listener is gone.
        mListener = null;
    }

    @Override
    public void onButtonPressed(String msg) {
        if (mListener != null) {
            mListener.onFragmentInteraction(msg);
        }
    }

    /**
     * Checks run in order and stop at the first failure, so the error appears on that one field.
     * Each text must be at least 10 characters: a 9-character title is rejected and a 10-character
     * one passes. The link is checked only in video mode, and image mode does not require a photo.
     */
    @OnClick(R.id.postNews)
    public void postNews() {

        if (news_title.getText().toString().isEmpty() || news_title.getText().toString().length() < 10) {
            news_title.setError("Provide valid title value, length should be more then 10 characters");
            return;
        }
        if (VIDEO_NEWS.equals(newsType)) { // only for video news
            if (youtube_link_input.getText().toString().isEmpty() || youtube_link_input.getText().toString().length() < 10) {
                youtube_link_input.setError("Provide valid youtube link info, length should be more then 10 characters");
                return;
            }
        }

        if (description_value.getText().toString().isEmpty() || description_value.getText().toString().length() < 10) {
            description_value.setError("Provide valid description, length should be more then 10 characters ");
            return;
        }
        postData();

    }

    /**
     * Resets the text fields and both image references and shows the avatar placeholder. newsType
     * and the selected toggle are left unchanged.
     */
    void clearData() {
        news_title.setText("");
        youtube_link_input.setText("");
        description_value.setText("");
        imageFilePath = null;
        imageURI = null;
        Picasso.get().load(R.drawable.ic_avatar).into(news_photo);
    }

    /**
     * The name is "IMG_", then local time as yyyyMMdd_HHmmss, then "_"; createTempFile adds a
     * unique part before ".jpg", so two captures in the same second still get distinct files. The
     * file goes in the app's own external Pictures folder. imageFilePath is overwritten here even
     * if the camera is later cancelled.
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
     * A null path clears imageURI and leaves the thumbnail as it was. Otherwise a non-null
     * returned URI replaces imageURI, while a null one keeps the URI set in openCameraIntent,
     * which lets a camera capture written through EXTRA_OUTPUT be shown. The thumbnail is a 50×50
     * center crop, with the avatar shown if loading fails.
     */
    @Override
    public void updateCapturedImage(@Nullable Bitmap bitmap, @Nullable Uri renurnedURI, @Nullable String imageFilePaths, int set) {
        if (imageFilePaths == null) {
            imageURI = null;
        } else {
            if (renurnedURI != null) {
                imageURI = renurnedURI;
            }
            Picasso.get().load(imageURI).resize(50, 50).centerCrop().error(R.drawable.ic_avatar).into(news_photo);
        }
    }

    /**
     * Options are matched by their label text, so renaming an entry in the array must be mirrored
     * in the comparisons. The camera starts with request code 101 and the gallery with 102. Both
     * are started on the activity, so their results arrive in the activity's onActivityResult, not
     * in this fragment's.
     */
    @OnClick(R.id.news_photo)
    public void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pick Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        openCameraIntent(takePictureIntent);
                    } else {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "No Camera application available", Toast.LENGTH_LONG).show();
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (pickPhoto.resolveActivity(getActivity().getPackageManager()) != null) {
                        getActivity().startActivityForResult(pickPhoto, 102);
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
     * If the temp file cannot be created, the IOException is swallowed and no camera starts, with
     * no message to the user.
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
            if (photoFile != null) {
                if (Constants.isDebug)
                    Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() + getActivity().getApplicationContext().getPackageName());
                // The authority must equal the package name plus ".provider" as declared for the
                // FileProvider, or getUriForFile throws IllegalArgumentException. imageURI is set
                // before the result arrives so that updateCapturedImage can fall back to it.
                imageURI = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        imageURI);
                getActivity().startActivityForResult(takePictureIntent, 101);

            }
        }
    }

    /**
     * Runs only after postNews has validated the fields. The image comes from imageURI and
     * imageFilePath, resolved to a path by getRealPathFromURI.
     */
    public void postData() {
        if (Constants.isDebug)
            Log.d(TAG, "postData: ");
        final ProgressDialog progress;
        progress = new ProgressDialog(getActivity());
        progress.setMessage("Posting news...");
        progress.show();

        File fileImage = new File(getRealPathFromURI(imageURI, imageFilePath));

        // A resolved path shorter than two characters counts as no image, which sends the request
        // down the text or video branch.
        if (fileImage.getAbsolutePath().length() < 2) { // check name
            fileImage = null;
        }

        // create upload service client
        RetroCandidateInterface service = RetroFitClientAccessor.getCandidateWithToken();

        // All three text parts are trimmed and typed multipart/form-data. The link part is built
        // even when the chosen endpoint does not use it.
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"), news_title.getText().toString().trim());
        RequestBody youtubelink = RequestBody.create(MediaType.parse("multipart/form-data"), youtube_link_input.getText().toString().trim());
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), description_value.getText().toString().trim());

        // An image is sent whenever a file resolves and the mode is not video, so text mode uses
        // postNewsRequest too. For example, pick a photo, switch to text and post: the image is
        // attached.
        if (fileImage !=null && !VIDEO_NEWS.equals(newsType)) {
            // Compression runs before the file is wrapped in a RequestBody, so the upload reads
            // the file after compression has finished.
            ImageCompressionUtils.getInstance().compressImage(fileImage.getAbsolutePath());
            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), fileImage);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("img", fileImage.getName(), requestFile);

            call = service.postNewsRequest(title, description, body);
        } else {

            // Without an image, or in video mode, only text mode uses the title-and-description
            // endpoint. Image and video modes both go to the YouTube endpoint, sending whatever
            // the link field holds; a photo picked before switching to video is not sent.
            if (TEXT_NEWS.equals(newsType))
                call = service.postNewsRequestWithoutText(title, description);
            else
                call = service.postNewsRequestYoutube(title, description, youtubelink);


        }

        // Retrofit delivers these callbacks on Android's main thread, so they can update views and
        // dialogs directly.
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {

                Log.e("Upload", "success " + (response.body() != null ? response.body().toString() : response.body()) + "  Error " + (response.errorBody() != null ? response.errorBody().toString() : response.errorBody()));
                if (response.isSuccessful()) {
                    // A successful status with a null body neither clears the form nor shows a
                    // message; only the dialog closes.
                    if (response.body() != null) {
                        String res = response.body().getData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                        clearData();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Any failure reading or parsing the error body, including a null errorBody,
                    // is swallowed, and the user sees no message.
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                    }
                }
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // On a network failure or cancellation, nothing is shown and the form keeps its
                // content, so the user can post again.
                if (Constants.isDebug)
                    Log.e("Upload error:", t.getMessage());
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });


    }

    @Override
    public void onPause() {
        // The stored call is cancelled only while it is neither cancelled nor executed, and this
        // happens before super.onPause.
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        super.onPause();

    }

    /**
     * Delegates to clearData, so the chosen post type stays selected.
     */
    @OnClick({R.id.fab_clear_all})
    public void clearAll() {
        clearData();
    }

}
