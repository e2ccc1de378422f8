/*
 * Shows a public-issues questionnaire fetched from the server, collects the surveyor's answers and
 * the respondent's details, and posts them as one CandidateSurveyModel. onResume loads the
 * questions into mPostItemsList when no answers are held. updateUI then shows either the list or
 * the empty message, and updateNewDataContent hands the list to the adapter. The floating button
 * turns the answer set into answerList and opens a dialog for name, mobile, ward, village, booth
 * and area, and its confirm button calls postData. A successful post stores the returned survey
 * id, and the success dialog clears the answers and notifies the host activity.
 */
package com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen.IPostServeyQuestionnaires;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairAnswer;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.SubmitResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageDataItem;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.survey.HomeSurveyResponse;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.survey.SurveyQuestions;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicIssuesQuesFragment extends AppBaseFragment {

    public static final String TAG = "PublicIssuesQuesFrag";
    /**
     * getInstance creates this on its first call and returns the same object on every later call.
     */
    private static PublicIssuesQuesFragment surveyHomeScreenFragment;
    /**
     * Pattern for the audio file name set in showInputMessageBox; it stops at minutes, so two
     * confirmations within one minute produce the same name.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm");
    /**
     * Survey id from the last successful post; it is static, so every instance of this class
     * shares it.
     */
    private static String opinion_Survey_Id = null;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.postResult)
    FloatingActionButton fab;
    QuestionnaireRecyclerViewAdapter questionnaireRecyclerViewAdapter = null;
    List<SurveyQuestions> mPostItemsList = null;
    /**
     * Holds the latest questionnaire request; each fetch replaces it, and onPause inspects it
     * before the screen goes away.
     */
    Call<HomeSurveyResponse> call = null;
    @BindView(R.id.questionnaire_recycleview)
    RecyclerView recyclerView;
    AlertDialog mSurveyorInputDialog = null;
    /**
     * Built by onClickFab from mAnswerList and read by postData, so the post sends the answers as
     * they stood when the button was pressed.
     */
    List<CandidateQuestionsItem> answerList;
    /**
     * Village chosen in the dialog; the confirm handler overwrites it from the spinner on every
     * press, and the auto-complete listeners also set it.
     */
    VillageDataItem item = null;
    /**
     * Set by getAnswerDataList; it becomes true once any answer has a non-empty remark or at least
     * one selected option.
     */
    boolean isAnswered = false;
    /**
     * The same set object is handed to the adapter in onPreResumeSetup and later read by
     * getAnswerDataList; an empty set is what makes onResume reload the questions.
     */
    private HashSet<QuestionnairAnswer> mAnswerList;
    private IPostServeyQuestionnaires mIPostServeyQuestionnairesListener;

    public static PublicIssuesQuesFragment getInstance() {
        if (surveyHomeScreenFragment == null) {
            surveyHomeScreenFragment = new PublicIssuesQuesFragment();
        }
        return surveyHomeScreenFragment;
    }

    @Override
    public void onButtonPressed(String msg) {
        if (mListener != null) {
            mListener.onFragmentInteraction(msg);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both interfaces are required: mListener forwards button messages and
        // mIPostServeyQuestionnairesListener receives postDataFeedback after a successful survey,
        // so a host lacking either fails here with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener && context instanceof IPostServeyQuestionnaires) {
            mListener = (OnFragmentInteractionListener) context;
            mIPostServeyQuestionnairesListener = (IPostServeyQuestionnaires) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mPostItemsList and mAnswerList across configuration
        // changes, which is why onCreateView creates them only when they are null.
        setRetainInstance(true);
    }

    @OnClick(R.id.postResult)
    public void onClickFab() {
        if (Constants.isDebug) {
            Log.d(TAG, "onClickFab: " + mAnswerList);
        }
        // getAnswerDataList also recomputes isAnswered, so it must run before the check below.
        // Example: one question with no option and an empty remark gives answer ids [0] and leaves
        // isAnswered false, so the error dialog shows.
        answerList = getAnswerDataList();
        if (!isAnswered) {
            displayErrorDialog("Please provide survey input ");
            return;
        }
        //clear previous survey id
        AppProvider.getInstance().setSurveyID(null);
        // The survey id stays null from here until postData succeeds, so a cancelled or rejected
        // submission leaves no id behind.
        showInputMessageBox();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.survey_candidate_home, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        recyclerView.setHasFixedSize(true);
        // item view cache
        recyclerView.setItemViewCacheSize(10);
        // enable drawing cache
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        if (mPostItemsList == null) {
            mPostItemsList = new ArrayList<>();
            mAnswerList = new HashSet<>();
        }


        // The adapter is rebuilt on every view creation because ButterKnife binds a fresh
        // RecyclerView each time.
        onPreResumeSetup();


        return rootView;
    }

    public void onPreResumeSetup() {
        // Covers a call made before onCreateView has created the collections; after that, both are
        // cleared in place, so the adapter built next shares the same set object.
        if (mPostItemsList == null || mAnswerList == null) {
            mPostItemsList = new ArrayList<>();
            mAnswerList = new HashSet<>();
        }
        mAnswerList.clear();
        mPostItemsList.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionnaireRecyclerViewAdapter = new QuestionnaireRecyclerViewAdapter(mPostItemsList, mAnswerList);
        recyclerView.setAdapter(questionnaireRecyclerViewAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty answer set triggers a reload, so returning with answers in progress keeps
        // them; the success dialog clears the set, so the next resume fetches again. updateUI runs
        // before the fetch returns, so the empty state shows first.
        if (mAnswerList != null && mAnswerList.isEmpty()) {
            onPreResumeSetup();
            getQuestionnaires();
            updateUI();
        }

    }


    private void updateVillageAdapterInfo(Spinner s) {
        // Position 0 of CandidateConfig.sVillagesList acts as a prompt: it is drawn grey and
        // cannot be picked from the drop-down, while every later entry is black and selectable.
        ArrayAdapter<VillageDataItem> adapter = new ArrayAdapter<VillageDataItem>(getActivity(), android.R.layout.simple_spinner_dropdown_item, CandidateConfig.sVillagesList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                // The cast holds because the root view of simple_spinner_dropdown_item is a text
                // view.
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };


        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);
    }


    /**
     * Offers the same village list as suggestions once one character is typed; selecting or
     * clicking a suggestion stores it in item.
     */
    void updateAssemblyAutoCompleteBoxInfo(AutoCompleteTextView autoCompleteTextView) {
        if (getActivity() != null) {
            ArrayAdapter<VillageDataItem> stringArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, CandidateConfig.sVillagesList);
            autoCompleteTextView.setAdapter(stringArrayAdapter);
            autoCompleteTextView.setThreshold(1);
            autoCompleteTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    item = (VillageDataItem) arg0.getItemAtPosition(position);

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
            autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    item = (VillageDataItem) parent.getItemAtPosition(position);
                }
            });
        }
    }

    @Override
    public String getBaseTag() {
        // Besides returning the tag, this call turns the toolbar on.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public void updateUI() {
        // A null or empty question list shows the error text and hides both the list and the
        // button, so nothing can be submitted without questions; otherwise the delayed adapter
        // refresh is scheduled.
        if (mPostItemsList == null || (mPostItemsList != null && mPostItemsList.size() == 0)) {
            if (error_message != null) {
                error_message.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.GONE);
            fab.hide();
        } else {
            if (error_message != null) {
                error_message.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.VISIBLE);
            fab.show();
            updateNewDataContent();
        }

    }

    @Override
    public void onPause() {
        if (call != null) {
            if (!call.isCanceled() && !call.isExecuted()) {
                call.cancel();
            }
        }
        super.onPause();
    }

    @OnClick(R.id.imageview_back)
    protected void transitBack() {
        getActivity().onBackPressed();
    }

    /**
     * Fetches the public issues questionnaire
     */
    private void getQuestionnaires() {
        if (mAnswerList != null) {
            mAnswerList.clear();
        }
        // Each fetch replaces call, so onPause sees the newest request.
        call = RetroFitClientAccessor.getSoftwareClient().getMappedCandidateQuestionnaire(8);
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Fetching  Questionnaires ");
        // This progress dialog belongs to this fetch only and is captured by both callbacks.
        progress.show();
        call.enqueue(new Callback<HomeSurveyResponse>() {
            @Override
            public void onResponse(Call<HomeSurveyResponse> call, Response<HomeSurveyResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        if (response.body() != null) {
                            // Replaces the list object rather than filling it, so the adapter
                            // keeps the old list until updateNewDataContent passes the new one
                            // through setContent.
                            mPostItemsList = response.body().getData();
                            if (mAnswerList != null) {
                                mAnswerList.clear();
                            }
                        }

                        updateUI();
                    }
                } else {
                    try {
                        // If the error body cannot be parsed, or parses to null, the later
                        // dereferences throw, and the catch shows the generic server toast instead
                        // of the server's message.
                        ErrorResponse error = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if (error != null) {
                            if ("token_expired".equals(error.getErrorMsg())
                                    || "token_invalid".equals(error.getErrorMsg())) {
                                // Token errors are also forwarded as token_expired through
                                // mListListener, in addition to the toast below.
                                mListListener.sendMessage("token_expired");
                            }
                        }

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + error.toString());
                        }

                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception exception) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: exception " + exception.getLocalizedMessage());
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Server Issue,Try later", Toast.LENGTH_SHORT).show();
                        }
                    }
                    updateUI();
                }
                // On a response the dialog is dismissed after updateUI has run; onFailure only
                // logs and dismisses it, leaving the view as updateUI last set it.
                if (progress != null) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeSurveyResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse: " + t.toString());
                }
                if (progress != null) {
                    progress.dismiss();
                }

            }
        });
    }


    /**
     * Updates UI with latest data information
     */
    public void updateNewDataContent() {
        if (Constants.isDebug) {
            Log.d(TAG, "updateNewDataContent: ");
        }
        // The Handler uses the looper of the calling thread, and the lambda reads mPostItemsList
        // when it runs after 400 ms, so it picks up whichever list is current then.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (questionnaireRecyclerViewAdapter != null) {
                if (mPostItemsList != null) {
                    questionnaireRecyclerViewAdapter.setContent(mPostItemsList);
                    questionnaireRecyclerViewAdapter.notifyDataSetChanged();
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, mPostItemsList.size());
                }

            }
        }, 400);
    }

    public void postData(String name, String mobileNumber, String wardNumber, int villageId, String boothName, String area) {

        // The location is optional: without one, latitude and longitude keep their 0.0 defaults in
        // the model.
        Location lastLocation = AppProvider.getInstance().getLocation();
        CandidateSurveyModel candidateSurveyModel = new CandidateSurveyModel();
        if (lastLocation != null) {
            if (Constants.isDebug) {
                Log.d(TAG, "createAnswerData: " + lastLocation.getLatitude()
                        + " createAnswerData: " + lastLocation.getLongitude());
            }
            candidateSurveyModel.setLatitude(lastLocation.getLatitude());
            candidateSurveyModel.setLongitude(lastLocation.getLongitude());
        }
        candidateSurveyModel.setCandidateId(CandidateConfig.mUserLoginSwCandidateId);
        candidateSurveyModel.setName(name);
        candidateSurveyModel.setVillage(villageId);
        candidateSurveyModel.setBoothNumber(boothName);
        candidateSurveyModel.setAreaName(area);
        candidateSurveyModel.setMobile(mobileNumber);
        candidateSurveyModel.setWardNumber(wardNumber);
        candidateSurveyModel.setQuestions(answerList);

        // The model is filled before this check, so an empty snapshot from onClickFab only stops
        // the post and shows the error dialog.
        if (answerList == null || (answerList != null && answerList.isEmpty())) {
            displayErrorDialog("Please provide survey input ");
            return;
        }
        Log.d(TAG, "postData: " + candidateSurveyModel);

        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Posting SocialResponse  Questionnaires ");
        progress.show();
        Call<SubmitResponse> postSurvey = RetroFitClientAccessor.getSoftwareClient().postPIQuestionnaire(candidateSurveyModel);
        postSurvey.enqueue(new Callback<SubmitResponse>() {
            @Override
            public void onResponse(Call<SubmitResponse> call, Response<SubmitResponse> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // Example: a msg of "Saved" and a ref number of "R1" give "Saved\nR1",
                        // which appears below the thank-you line in the success dialog.
                        String message = response.body().getMsg() + "\n" + response.body().getRefNumber();
                        opinion_Survey_Id = response.body().getSurveyId();
                        AppProvider.getInstance().setSurveyID(response.body().getSurveyId());
                        // SessionStorage receives the new survey id together with the audio file
                        // name that AppProvider reports as saved.
                        SessionStorage.getInstance().saveMediaInfo(opinion_Survey_Id, AppProvider.getInstance().getSavedAudioFileName());
                        displaySuccessDialog(message);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        //clear previous survey id
                        AppProvider.getInstance().setSurveyID(null);
                        // A dialog appears only when the error body parses and carries an error
                        // message; otherwise the failure shows only in the debug log.
                        UpdateResponse error = new Gson().fromJson(response.errorBody().charStream(), UpdateResponse.class);
                        if (error != null && error.getErrorMsg() != null) {
                            displayErrorDialog(error.getErrorMsg());
                        }
                    } catch (Exception excption) {
                        if (Constants.isDebug) {
                            Log.e(TAG, "onResponse: " + excption.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitResponse> call, Throwable t) {
                progress.dismiss();
                //clear previous survey id
                AppProvider.getInstance().setSurveyID(null);
                // The dialog needs a live activity, so it is skipped once the fragment has been
                // detached.
                if (getActivity() != null) {
                    displayErrorDialog("Survey could not be sent. Please check the network and try again.");
                }
            }
        });
    }


    private List<CandidateQuestionsItem> getAnswerDataList() {

        List<CandidateQuestionsItem> candidateQuestionsItems = new ArrayList<>();

        // Reset on each call, so isAnswered reflects only the current answer set.
        isAnswered = false;
        for (QuestionnairAnswer questionnairAnswer : mAnswerList) {
            CandidateQuestionsItem candidateQuestionsItem = new CandidateQuestionsItem();
            candidateQuestionsItem.setId(questionnairAnswer.getId());
            String remarkData = questionnairAnswer.getRemarks();

            if (remarkData != null && remarkData.length() > 0) {
                isAnswered = true;
            }
            candidateQuestionsItem.setRemark(remarkData);

            ArrayList<Integer> answerList = new ArrayList<>();
            HashSet hashSet = questionnairAnswer.getSelectedOptions();

            if (Constants.isDebug) {
                Log.d(TAG, "getAnswerDataList: optionsData.size() " + hashSet.size());
            }
            // A question with no selected option still gets one id, 0, so every entry sends a
            // non-empty answer list, but that placeholder alone does not count as answered.
            // Example: options {2, 5} give [2, 5] in the set's iteration order, and options {}
            // give [0].
            if (hashSet.size() == 0) {
                answerList.add(0);
            } else {
                isAnswered = true;
                Iterator iterator = hashSet.iterator();

                while (iterator.hasNext()) {
                    // The raw HashSet is unboxed through a cast, so it must hold Integer values or
                    // this line throws ClassCastException.
                    answerList.add((int) iterator.next());
                }

            }
            candidateQuestionsItem.setAnswerIds(answerList);
            candidateQuestionsItems.add(candidateQuestionsItem);
        }

        return candidateQuestionsItems;
    }

    private void displayErrorDialog(String errorMsg) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Error!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setContentText(errorMsg)
                .show();
    }

    private void displaySuccessDialog(String mMessage) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Great Job!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // Clearing the answers makes the next onResume reload the questionnaire,
                        // and postDataFeedback hands control back to the host activity.
                        if (mAnswerList != null) {
                            mAnswerList.clear();
                        }
                        mIPostServeyQuestionnairesListener.postDataFeedback();
                    }
                })
                .setContentText("Thank you for participation in Survey!\n " + mMessage)
                .show();
    }

    private void showInputMessageBox() {

        //name the audio file after the current timestamp
        AppProvider.getInstance().setFileName(sdf.format(new Date()));

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_survey_candidate, null);

        AppCompatButton buttonConfirm = (AppCompatButton) dialogView.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel = (ImageButton) dialogView.findViewById(R.id.buttonCancel);

        EditText name_layout_value = dialogView.findViewById(R.id.name_layout_value);
        EditText mobile_layout_value = dialogView.findViewById(R.id.mobile_layout_value);
        EditText ward_number_value = dialogView.findViewById(R.id.ward_number_value);
        EditText booth_name_value = dialogView.findViewById(R.id.booth_name_value);
        EditText area_value = dialogView.findViewById(R.id.area_value);

        TextView wrong_input = dialogView.findViewById(R.id.wrong_input);
        Spinner village_id_layout_value = dialogView.findViewById(R.id.village_id_layout_value);

        updateVillageAdapterInfo(village_id_layout_value);


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogView);

        mSurveyorInputDialog = dialogBuilder.create();
        mSurveyorInputDialog.show();

        // Touches outside the dialog are ignored; the cancel button or a confirm that reaches
        // postData dismisses it.
        mSurveyorInputDialog.setCanceledOnTouchOutside(false);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = name_layout_value.getText().toString().trim();
                String mobile = mobile_layout_value.getText().toString().trim();
                String wardNumber = ward_number_value.getText().toString().trim();
                // The spinner is read directly here; a null selection or an id of -1 blocks
                // submission with a toast.
                item = (VillageDataItem) village_id_layout_value.getSelectedItem();
                if (item == null || (item != null && item.getId() == -1)) {
                    Toast.makeText(getActivity(), "Please choose village from list ", Toast.LENGTH_LONG).show();
                    return;
                }


                // Accepts exactly ten digits whose first digit is 6, 7, 8 or 9: "9876543210"
                // matches, while "5876543210" and "987654321" do not; the result feeds the debug
                // log below.
                String pattern = "[6789]{1}\\d{9}";
                Matcher mm = Pattern.compile(pattern).matcher(mobile);
                boolean isValid = mm.matches();
                if (isValid) {
                    if (Constants.isDebug) {
                        Log.d(TAG, "onSubmit: Mobile number in proper format");
                    }
                }

                // Only the name is required: ward is trimmed, but booth and area are sent as
                // typed, and the dialog closes only when postData is called.
                if (!name.isEmpty()) {
                    postData(name, mobile, wardNumber, item.getId(), booth_name_value.getText().toString(), area_value.getText().toString());
                    mSurveyorInputDialog.dismiss();
                } else {
                    wrong_input.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonCancel.setOnClickListener(v -> {
            mSurveyorInputDialog.dismiss();
            //clear previous survey id
            AppProvider.getInstance().setSurveyID(null);
        });
        mSurveyorInputDialog.setOnDismissListener(dialog -> {

        });
    }

    @Override
    public String getTitle() {
        return "Public Survey";
    }

    @Override
    protected boolean isToolBarRequired() {
        return true;
    }


}
