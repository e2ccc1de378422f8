/*
 * Runs one survey form at a time: the activity-scoped view model supplies the questions,
 * showQuestionnaire attaches a new adapter that shares mAnswerList with its question rows, and
 * onClickFab turns that shared set into a PostDataBundle for postQuestionnaire. mAnswerList is the
 * state tying these together, and it is emptied whenever a new view or adapter is made, so a new
 * form starts with no answers. A successful post ends in a dialog whose confirm resets the form
 * and then tells the host. Server errors reach the user only when the error body parses and
 * carries a message.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.postdata.PostDataBundle;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionDataItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairAnswer;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.SubmitResponse;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.CandidateQuestionsItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import telnorel.inc.mofar.R;

/**
 * The survey team's questionnaire: lists the questions mapped to the signed-in surveyor (loaded
 * by SurveyHomeScreenViewModel), collects the answers through QuestionnaireRecyclerViewAdapter and
 * posts them with the FAB. The host must implement IPostServeyQuestionnaires; it is told after
 * each survey is submitted.
 */
public class SurveyHomeScreenFragment extends Fragment {

    /**
     * Every log call below uses this tag and is gated by Constants.isDebug, so nothing is logged
     * while that flag is false.
     */
    public static final String TAG = "SurveyHomeScreen";

    RecyclerView recyclerView;
    TextView error_message;
    FloatingActionButton fab;
    SurfaceView sv;

    private SurveyHomeScreenViewModel mViewModel;
    /**
     * Replaced by each showQuestionnaire call, together with the answers its rows registered.
     */
    private QuestionnaireRecyclerViewAdapter mAdapter;
    /**
     * Filled by the adapter: each question row adds the answer object it edits.
     */
    private final HashSet<QuestionnairAnswer> mAnswerList = new HashSet<>();
    /**
     * Set in onAttach and nulled in onDetach; the success dialog checks it because a post can
     * finish after the fragment has detached.
     */
    private IPostServeyQuestionnaires mPostListener;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails here with a RuntimeException, not later when a survey
        // is submitted.
        if (context instanceof IPostServeyQuestionnaires) {
            mPostListener = (IPostServeyQuestionnaires) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IPostServeyQuestionnaires");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPostListener = null;
    }

    /**
     * The observer is tied to the fragment rather than its view, so it survives view recreation
     * and only fires while the fragment is started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept by the activity, so questions that arrive after this screen closed are shown the
        // next time it opens.
        mViewModel = new ViewModelProvider(requireActivity()).get(SurveyHomeScreenViewModel.class);
        // The questions of the first opening arrive after the screen has shown the empty list.
        mViewModel.loaded.observe(this, questions -> showQuestionnaire());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.survey_home_screen_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A new view gets new question rows, which register new answers.
        mAnswerList.clear();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A survey being filled in keeps its answers; otherwise the latest questions are shown.
        if (mAnswerList.isEmpty()) {
            // Example: after onCreateView clears the set, the first onResume finds it empty and
            // builds the adapter; resuming with rows already registered keeps the form as it was.
            showQuestionnaire();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the binding made in onCreateView; the next onCreateView binds again.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Shows the view model's questions with empty answers, or the error text when there are none
     * (yet: the view model fills its list in the background).
     */
    private void showQuestionnaire() {
        // Cleared first because the new adapter receives this same set and its rows add to it;
        // answers from the old adapter would otherwise be posted with the new ones.
        mAnswerList.clear();
        List<QuestionDataItem> questions = mViewModel.getData();
        mAdapter = new QuestionnaireRecyclerViewAdapter(questions, mAnswerList);
        recyclerView.setAdapter(mAdapter);
        // Null and empty are handled alike: the FAB is hidden so nothing can be posted, and the
        // error text replaces the list.
        if (questions == null || questions.isEmpty()) {
            error_message.setText(R.string.no_info_exist);
            error_message.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            fab.hide();
        } else {
            error_message.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            fab.show();
        }
    }

    /**
     * Delegates to the activity's back handling, so it must run while the fragment is attached.
     */
    public void transitBack() {
        getActivity().onBackPressed();
    }

    public void onClickFab() {
        if (Constants.isDebug) Log.d(TAG, "onClickFab: " + mAnswerList);
        // Example: with three questions and one option chosen on the first, the check passes and
        // all three are posted.
        if (!isAnswered()) {
            displayErrorDialog("Please provide survey input ");
            return;
        }
        postAnswers(getAnswerDataList());
    }

    /**
     * True once any question has a remark or a chosen option.
     */
    private boolean isAnswered() {
        for (QuestionnairAnswer answer : mAnswerList) {
            // A remark alone counts, as does a chosen option without a remark; an empty set
            // returns false.
            if (!answer.getRemarks().isEmpty() || !answer.getSelectedOptions().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * One item per question; a question with no chosen option is sent with the single answer id 0.
     */
    private List<CandidateQuestionsItem> getAnswerDataList() {
        List<CandidateQuestionsItem> items = new ArrayList<>();
        // HashSet order, so the items need not follow the order the questions were shown in.
        for (QuestionnairAnswer answer : mAnswerList) {
            CandidateQuestionsItem item = new CandidateQuestionsItem();
            item.setId(answer.getId());
            item.setRemark(answer.getRemarks());
            // A fresh copy, so adding the 0 below never touches the answer's own selection.
            // Example: options {3, 5} send [3, 5]; none send [0], even with a remark.
            List<Integer> answerIds = new ArrayList<>(answer.getSelectedOptions());
            if (answerIds.isEmpty()) {
                answerIds.add(0);
            }
            item.setAnswerIds(answerIds);
            items.add(item);
        }
        return items;
    }

    /**
     * Posts the answers with the last known location (0.0, 0.0 when none is known).
     */
    private void postAnswers(List<CandidateQuestionsItem> answers) {
        PostDataBundle bundle = new PostDataBundle();
        Location lastLocation = AppProvider.getInstance().getLocation();
        // With no stored fix the setters are skipped and the bundle keeps its default coordinates.
        if (lastLocation != null) {
            bundle.setLatitude(lastLocation.getLatitude());
            bundle.setLongitude(lastLocation.getLongitude());
        }
        bundle.setQuestions(answers);
        if (Constants.isDebug) Log.d(TAG, "postAnswers: " + bundle);

        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Posting Survey Answers");
        // The progress dialog is dismissed first in both callbacks, so every outcome closes it.
        progress.show();
        // Retrofit delivers these callbacks on Android's main thread, which lets them work on
        // dialogs directly.
        RetroFitClientAccessor.getSWTokenClient().postQuestionnaire(bundle).enqueue(new Callback<SubmitResponse>() {
            @Override
            public void onResponse(Call<SubmitResponse> call, Response<SubmitResponse> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    // A successful response without a body shows nothing; with one, the survey id
                    // is stored in AppProvider before the message and reference number are shown
                    // on two lines.
                    if (response.body() != null) {
                        AppProvider.getInstance().setSurveyID(response.body().getSurveyId());
                        displaySuccessDialog(response.body().getMsg() + "\n" + response.body().getRefNumber());
                    }
                } else {
                    try {
                        // A body that is not this JSON throws, is caught below and only logged,
                        // and a parsed body without an error message shows no dialog either.
                        UpdateResponse error = new Gson().fromJson(response.errorBody().charStream(), UpdateResponse.class);
                        if (error != null && error.getErrorMsg() != null) {
                            displayErrorDialog(error.getErrorMsg());
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) Log.e(TAG, "onResponse: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitResponse> call, Throwable t) {
                progress.dismiss();
                // A network or conversion failure is only logged; no dialog reaches the user.
                if (Constants.isDebug) Log.d(TAG, "onFailure: " + t.toString());
            }
        });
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

    /**
     * After confirming, the form starts over for the next respondent and the host is told.
     */
    private void displaySuccessDialog(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Great Job!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // Resetting before notifying means the host sees a cleared form built from
                        // the view model's current questions.
                        showQuestionnaire();
                        if (mPostListener != null) {
                            mPostListener.postDataFeedback();
                        }
                    }
                })
                .setContentText("Thank you for participation in Survey!\n " + message)
                .show();
    }
}
