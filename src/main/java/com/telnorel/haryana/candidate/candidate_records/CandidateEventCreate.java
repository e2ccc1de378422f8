/*
 * Builds a form where a candidate enters an event title, location, description, date and time,
 * optionally attaches a picture, and posts it all as a multipart request. Taps on the date and
 * time labels open a picker dialog, and onDateSet and onTimeSet write zero-padded text back into
 * those labels. postEvent checks each field in turn and calls postData only when all of them pass.
 * A picture comes from the camera via openCameraIntent, where createImageFile sets imageFilePath,
 * or from the gallery, and updateCapturedImage stores the Uri it is given in imageURI. postData
 * reads those two fields, sends the request with or without an image part, and on success
 * clearData resets the form, while onPause and onDetach may cancel the pending call.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telnorel.haryana.candidate.network.RetroCandidateInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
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
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateEventCreate extends AppBaseFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    public static final String TAG = CandidateEventCreate.class.getCanonicalName();
    /**
     * Shared instance handed out by getInstance; being static, the same object is returned on
     * every call.
     */
    private static CandidateEventCreate fragment;
    /**
     * Uri of the chosen picture, or null for none; set by openCameraIntent and
     * updateCapturedImage, and cleared by clearData.
     */
    Uri imageURI = null;
    /**
     * Absolute path of the file made by createImageFile; postData passes it with imageURI to
     * getRealPathFromURI.
     */
    String imageFilePath;
    /**
     * Latest upload request, kept in a field so onPause and onDetach can cancel it.
     */
    Call<UpdateResponse> call = null;
    @BindView(R.id.doe)
    TextView doeTextView;
    @BindView(R.id.toe)
    TextView toeTextView;
    @BindView(R.id.event_title)
    EditText event_title;
    @BindView(R.id.location_event_title)
    EditText location_event_title;
    @BindView(R.id.description_value)
    EditText description_value;
    @BindView(R.id.event_photo)
    ImageButton profilePhoto;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CandidateEventCreate getInstance() {
        if (fragment == null) {
            fragment = new CandidateEventCreate();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_candidate_event_create, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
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
        mListener = null;
        // Cancels any in-flight post once the fragment leaves its activity; mListener was cleared
        // just above, so onButtonPressed now does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onButtonPressed(String str) {
        // Forwards only while attached; after onDetach the press is dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(str);
        }
    }


    @OnClick(R.id.doe)
    public void selectDate() {

        SelectDateDialogFragment f = new SelectDateDialogFragment();
        //date limitations
        Calendar minDate = Calendar.getInstance();
        Date dateStart = minDate.getTime();

        // The calendar moves forward five years only after dateStart was read, so the allowed
        // range runs from now to the same moment five years on.
        minDate.add(Calendar.YEAR, 5);
        Date dateEnd = minDate.getTime();
        // The default selection is now; it is replaced below when the label already holds a chosen
        // date.
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        Date date1 = c.getTime();
        String dateStr = doeTextView.getText().toString();
        try {
            // An empty label or the R.string.doe placeholder means nothing has been chosen yet, so
            // parsing is skipped.
            if (!dateStr.isEmpty() && !dateStr.equalsIgnoreCase(getString(R.string.doe))) {
                String regex = TextUtilsCandidate.getRegexSplitter(dateStr);
                String[] parts = dateStr.split(regex);
                // A four-character last part means day-first text such as populateSetDate writes
                // (dd-MM-yyyy); any other text is read as year-first.
                if (parts[2].length() == 4) {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd" + regex + "MM" + regex + "yyyy");
                    date1 = dateFormat.parse(dateStr);
                } else {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy" + regex + "MM" + regex + "dd");
                    date1 = dateFormat.parse(dateStr);
                }
            }
        } catch (ParseException e) {
            // A parse failure leaves date1 at the current time, so the picker simply opens on
            // today.
            e.printStackTrace();
        }
        c.setTime(date1);
        f.setViewType(SelectDateDialogFragment.DATE_TYPE);
        f.setCustomArgumentsDate(getActivity(), CandidateEventCreate.this, c);
        f.setMaxDate(dateEnd);
        f.setMinDate(dateStart);
        f.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    @OnClick(R.id.toe)
    public void selectTime() {
        //date limitations
        Calendar minDate = Calendar.getInstance();
        Date dateStart = minDate.getTime();

        // The time picker always opens at the current time; unlike selectDate, it never reads the
        // label's text back.
        Calendar cToE = Calendar.getInstance();
        cToE.setTime(cToE.getTime());
        SelectDateDialogFragment f = new SelectDateDialogFragment();
        //date limitations
        minDate.add(Calendar.YEAR, 5);

        Date dateEnd = minDate.getTime();

        f.setViewType(SelectDateDialogFragment.TIME_TYPE);
        f.setCustomArgumentsTime(getActivity(), CandidateEventCreate.this, cToE);
        // Passes the same now-to-five-years bounds as selectDate.
        f.setMaxDate(dateEnd);
        f.setMinDate(dateStart);
        f.show(getActivity().getSupportFragmentManager(), "TimePicker");

    }

    /**
     * Expects a 1-based month, which onDateSet supplies by adding one to the picker's 0-based
     * month. Day and month below 10 get a leading zero, so month 3 and day 7 give "07-03-"
     * followed by the year, the day-first form that selectDate parses back.
     */
    public void populateSetDate(int year, int monthOfYear, int dayOfMonth) {
        final String strdate = (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "-" +
                ((monthOfYear) < 10 ? "0" + (monthOfYear) : (monthOfYear)) + "-" + year;
        doeTextView.setText(strdate);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        populateSetDate(year, monthOfYear + 1, dayOfMonth);
    }

    /**
     * Pads the hour and minute to two digits, so 9 and 5 become "09:05"; the picker gives hours
     * from 0 to 23.
     */
    public void populateSetTime(int hourOfDay, int mm) {
        final String strdate = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" +
                (mm < 10 ? "0" + mm : (mm));
        toeTextView.setText(strdate);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        populateSetTime(hourOfDay, minute);
    }

    @OnClick(R.id.postEvent)
    public void postEvent() {
        // Checks run in order and stop at the first failure, so one press shows one error: a title
        // of at least 2 characters, a location of at least 3, a description of at least 20, then a
        // date and a time that differ from their placeholders.
        if (event_title.getText().toString().isEmpty() || event_title.getText().toString().length() < 2) {
            event_title.setError("Provide valid name value");
        } else if (location_event_title.getText().toString().isEmpty() || location_event_title.getText().toString().length() < 3) {
            location_event_title.setError("Provide valid location info");
        } else if (description_value.getText().toString().isEmpty() || description_value.getText().toString().length() < 20) {
            description_value.setError("Provide valid description length should be more ");
        } else if (doeTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.doe))) {
            if(getActivity()!=null) {
                Toast.makeText(getActivity(), "Please provide correct Date Of Event", Toast.LENGTH_LONG).show();
            }
        } else if (toeTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.toe))) {
            if(getActivity()!=null) {
                Toast.makeText(getActivity(), "Please provide correct Time Of Event", Toast.LENGTH_LONG).show();
            }
        } else {
            postData();
        }

    }
    /**
     * Restores the placeholders that postEvent treats as "not chosen" and drops the picked picture.
     */
    void clearData(){
        event_title.setText("");
        location_event_title.setText("");
        description_value.setText("");
        toeTextView.setText(getResources().getString(R.string.toe));
        doeTextView.setText(getResources().getString(R.string.doe));
        imageFilePath = null;
        imageURI = null;

        // Puts the default avatar back in the button, so the form again shows no picture.
        Picasso.get().load(R.drawable.ic_avatar).into(profilePhoto);

    }

    /**
     * Start the camera by dispatching a camera intent.
     *
     * @param takePictureIntent
     */
    private void openCameraIntent(Intent takePictureIntent) {
        // Continue only if the device has camera
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) == null) {
            // No activity can handle the intent, so nothing is started.
            return;
        }
        // Create the File where the photo should go
        File photoFile = null;

        try {
            // An IOException leaves photoFile null, and the capture is skipped without any
            // message.
            photoFile = createImageFile();
        } catch (IOException e) {
            // Error occurred while creating the File, do nothing
        }

        // Continue if the file was successfully created
        if (photoFile != null) {
            // The file is exposed through a FileProvider whose authority is the package name plus
            // ".provider", so the camera app can write to it through a content Uri.
            imageURI = FileProvider.getUriForFile(getActivity(), getActivity()
                    .getApplicationContext().getPackageName() + ".provider", photoFile);
            if (Constants.isDebug) {
                Log.d(TAG, "openCameraIntent: " + getActivity().getPackageName() + getActivity().getApplicationContext()
                        .getPackageName() + "   " + photoFile.getAbsolutePath() + "  imageURI " + imageURI);
            }
            // Put the photo Uri extra
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);

            // Start the intent
            getActivity().startActivityForResult(takePictureIntent, 101);
        }
    }

    @OnClick(R.id.event_photo)
    public void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pick Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Each branch compares the tapped label text, so these strings must match the
                // options array exactly.
                if (options[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Ensure that there's a camera activity to handle the intent
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        openCameraIntent(intent);
                    } else {
                        if(getActivity()!=null) {
                            Toast.makeText(getActivity(), "No Camera application available", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        getActivity().startActivityForResult(intent, 102);
                    } else {
                        if(getActivity()!=null) {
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
     * Create an temporary image file with unique filename.
     *
     * @return File
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // The timestamp only goes down to the minute, but createTempFile adds its own unique
        // digits, so two shots in the same minute still get distinct names.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyMMdd_HHmm", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );
        // Records the path for postData before the camera has written anything to the file.
        imageFilePath = image.getAbsolutePath();
        Log.e(TAG, "createImageFile: " + imageFileName);
        return image;
    }

    @Override
    public void updateCapturedImage(Bitmap photoBitmap, Uri imageUri, String imagePath, int requestCode) {
        // A null path drops the picture. Otherwise a non-null imageUri replaces the stored one,
        // and a null imageUri keeps the Uri set in openCameraIntent, which is the one the camera
        // wrote to.
        if (imagePath == null) {
            imageURI = null;
        } else {
            if (imageUri != null) {
                imageURI = imageUri;
            }
            // Shows a 140x140 center-cropped preview and falls back to the avatar if loading
            // fails.
            Picasso.get().load(imageURI).resize(140, 140).centerCrop().error(R.drawable.ic_avatar).into(profilePhoto);
        }
    }

    public  void postData() {
        if(Constants.isDebug) {
            Log.d(TAG, "postData: ");
        }
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMessage("Posting Events...");
        progressDoalog.show();
        // The picture is resolved to a file path; an absolute path shorter than 2 characters is
        // treated as no picture, and the post then goes without an image part.
        File sourceFile = new File(getRealPathFromURI(imageURI, imageFilePath));
        if (sourceFile.getAbsolutePath().length() < 2) {
            sourceFile = null;
        }

        RetroCandidateInterface apiService =
                RetroFitClientAccessor.getCandidateWithToken();


        // Each form field goes as its own trimmed text part; the date and time are sent in the
        // label formats written by populateSetDate and populateSetTime.
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"), event_title.getText().toString().trim());
        RequestBody location = RequestBody.create(MediaType.parse("multipart/form-data"), location_event_title.getText().toString().trim());
        RequestBody doe = RequestBody.create(MediaType.parse("multipart/form-data"), doeTextView.getText().toString().trim());
        RequestBody toe = RequestBody.create(MediaType.parse("multipart/form-data"), toeTextView.getText().toString().trim());
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), description_value.getText().toString().trim());

        if (sourceFile != null) {
            // compressImage is given the same path that the request body below then reads from.
            ImageCompressionUtils.getInstance().compressImage(sourceFile.getAbsolutePath());
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), sourceFile);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("img", sourceFile.getName(), requestFile);
            call = apiService.postEventRequest(title, location, doe, toe, description, body);


        } else {
             call = apiService.postEventRequestWithoutImage(title, location, doe, toe, description);
        }
        // The progress dialog is closed in both onResponse and onFailure, whatever the outcome.
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateResponse> call, @NonNull Response<UpdateResponse> response) {
                Log.e("Upload", "success " + (response.body() != null ? response.body().toString() : response.body())
                        + "  Error " + response.message());
                Log.e("Upload", "success " + (response.body() != null ? response.body().toString() : response.body())
                        + "  Error " + (response.errorBody() != null ? response.errorBody().toString() : null));
                Log.e("Upload", "success " + (response.body() != null ? response.body().toString() : response.body())
                        + "  Error " + response.code());
                // A successful response with a body resets the form and shows the server's data
                // text; a successful response without a body only closes the dialog.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().getData();
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse res: " + res);
                        }
                        clearData();
                        if(getActivity()!=null) {
                            Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    try {
                        // The error body is parsed leniently into ErrorResponse; any exception
                        // while reading it is caught and only logged.
                        Gson gson = new GsonBuilder().setLenient().create();
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        if(getActivity()!=null) {
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage().toString());
                    }
                }
                if (progressDoalog != null && progressDoalog.isShowing()) {
                    progressDoalog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UpdateResponse> call, @NonNull Throwable t) {
                // Log error here since request failed
                if(Constants.isDebug) {
                    // On failure, including a cancelled call, only a debug log is written and the
                    // dialog closed; the user sees no message.
                    Log.e("Upload error:", t.getMessage());
                }
                if (progressDoalog != null && progressDoalog.isShowing()) {
                    progressDoalog.dismiss();
                }
            }
        });


    }

    @Override
    public void onPause() {
        if (call != null ) {
            // Cancels only a call that is neither cancelled nor executed; Retrofit marks a call
            // executed as soon as enqueue is called on it.
            if(!call.isCanceled()  && !call.isExecuted()) {
                call.cancel();
            }
        }
        super.onPause();
    }

    @Override
    public String getTitle() {
        return  "Post New Event";
    }
    @OnClick(R.id.fab_clear_all)
    public void clearAll(){
        clearData();
    }
}
