package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionDataItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the question list for the survey screen and loads it once from the network.
 */
public class SurveyHomeScreenViewModel extends ViewModel {
    List<QuestionDataItem> data;
    Call<QuestionnairResponse> call = null;
    private static final String TAG = "SurveyHSmodel";
    /**
     * Set to the question list once it has arrived.
     */
    final MutableLiveData<List<QuestionDataItem>> loaded = new MutableLiveData<>();
    /**
     * Returns at once. The first call sets up an empty list and starts the load. Later calls
     * return whatever data holds; after a failed load the next call starts it again.
     */
    public List<QuestionDataItem> getData() {
        if (data == null) {
            data = new ArrayList<>();
            loadQuestions();
        }
        return data;
    }

    private void loadQuestions() {
        call = RetroFitClientAccessor.getSWTokenClient().getMappedUserQuestionnaire();
        // Retrofit on Android delivers these callbacks on the main thread.
        call.enqueue(new Callback<QuestionnairResponse>() {
            @Override
            public void onResponse(Call<QuestionnairResponse> call, Response<QuestionnairResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body() != null) {
                        // This replaces data with a new list, so a list handed out earlier by
                        // getData stays empty. Callers see the questions by calling getData
                        // again; loaded tells them when.
                        data = response.body().getData();
                        loaded.setValue(data);
                    }
                } else {
                    // The error body is parsed only for logging. Any parse failure is caught, and
                    // data is cleared so that the next getData loads again.
                    data = null;
                    Gson gson = new Gson();
                    try {
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                    } catch (Exception e) {
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse error: exception " + e.getLocalizedMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionnairResponse> call, Throwable t) {
                data = null;
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse: " + t.toString());
                }
            }
        });
    }

    public void initData() {

    }
}
