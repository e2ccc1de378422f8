package com.telnorel.haryana.candidate.jobs;

import static com.telnorel.haryana.candidate.jobs.EmployeeJobsTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen.SurveyHomeScreenFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;
import com.telnorel.haryana.candidate.utils.SQLiteDB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import telnorel.inc.mofar.R;

/** The survey team's questionnaire screen (a survey handler's login) and the offline survey store. */
public class SurveyJobsTest extends AppTestCase {

    private static final String QUESTIONS = "{\"data\":[{\"id\":1,\"question\":\"Is the road repaired?\","
            + "\"question_type\":1,\"options\":[{\"id\":11,\"option_value\":\"Yes\"},{\"id\":12,\"option_value\":\"No\"}]},"
            + "{\"id\":2,\"question\":\"What else is needed?\",\"question_type\":3,\"options\":[]}]}";

    /** A survey handler logs in on the login screen, which opens the survey; answers both questions. */
    private HomeActivity answerSurvey() {
        api.answer("/jwtLogin", example("examples/login-surveyHandler.json"));
        api.answer("/survey/team/api/get/questions", QUESTIONS);
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, "Login");
        type(home, R.id.editName, "9000000031");
        type(home, R.id.editPassword, "secret1");
        click(home, R.id.btnSignIn);
        assertEquals("Bearer standin-token-employee",
                sent(api, "/survey/team/api/get/questions").getHeader("Authorization"));
        assertTrue(screen(home) instanceof SurveyHomeScreenFragment);
        RecyclerView questions = home.findViewById(R.id.questionnaire_recycleview);
        questions.measure(0, 0);
        questions.layout(0, 0, 1000, 3000);
        View first = questions.getChildAt(0);
        assertEquals("Q.No. 1: Is the road repaired?", ((TextView) first.findViewById(R.id.question_info)).getText().toString());
        ((RadioGroup) first.findViewById(R.id.radio_group)).check(12);
        ((EditText) questions.getChildAt(1).findViewById(R.id.remarks)).setText("Street lights");
        return home;
    }

    @Test
    public void aFailedQuestionnaireLoadsAgainWhenTheScreenReturns() {
        api.answer("/jwtLogin", example("examples/login-surveyHandler.json"));
        api.answer("/survey/team/api/get/questions", 500, "{\"error_msg\":\"Try later\"}");
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, "Login");
        type(home, R.id.editName, "9000000031");
        type(home, R.id.editPassword, "secret1");
        click(home, R.id.btnSignIn);
        assertTrue(screen(home) instanceof SurveyHomeScreenFragment);
        api.answer("/survey/team/api/get/questions", QUESTIONS);
        AppHost.leaveAndReturn(home);
        settle();
        assertEquals(2, api.requests("/survey/team/api/get/questions").size());
        assertTrue(AppHost.visibleTexts(home.findViewById(R.id.questionnaire_recycleview))
                .contains("Q.No. 1: Is the road repaired?"));
    }

    private static List<String> dialogTexts() {
        return AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void surveyorAnswersTheMappedQuestionnaireAndPostsIt() {
        api.answer("/survey/team/api/submit/survey", "{\"msg\":\"Survey saved\",\"survey_id\":91,\"ref_number\":\"REF-91\"}");
        HomeActivity home = answerSurvey();
        click(home, R.id.postResult);
        String posted = sent(api, "/survey/team/api/submit/survey").getBody().readUtf8();
        assertTrue(posted, posted.contains("{\"id\":1,\"remark\":\"\",\"answer_ids\":[12]}"));
        assertTrue(posted, posted.contains("{\"id\":2,\"remark\":\"Street lights\",\"answer_ids\":[0]}"));
        assertTrue(dialogTexts().contains("Thank you for participation in Survey!\n Survey saved\nREF-91"));
    }

    @Test
    public void refusedSurveyShowsTheServersError() {
        api.answer("/survey/team/api/submit/survey", 422, "{\"error_msg\":\"Survey closed\"}");
        HomeActivity home = answerSurvey();
        click(home, R.id.postResult);
        sent(api, "/survey/team/api/submit/survey");
        assertTrue(dialogTexts().contains("Survey closed"));
    }

    @Test
    public void offlineStoreKeepsFeedbackAreasAndQuestionnaires() {
        SQLiteDB db = new SQLiteDB(RuntimeEnvironment.getApplication()).open();
        assertTrue(db.insertFeedback("9844444444", "{\"answers\":[12]}", "/img/1.jpg", "/aud/1.amr") > 0);
        assertEquals(99, db.insertFeedback("9844444444", "again", null, null));
        Cursor unsynced = db.getAllFeedbackUnsyncData();
        assertEquals(1, unsynced.getCount());
        unsynced.close();

        HashMap<String, String> media = db.updateSynchedContents("9844444444", "91");
        assertEquals("/img/1.jpg", media.get(SQLiteDB.FB_IMAGE_PATH));
        Cursor all = db.getAllFeedbackData();
        assertEquals(1, all.getCount());
        all.close();
        assertEquals(0, db.getAllFeedbackUnsyncData().getCount());
        assertEquals(1, db.deleteSingleSyncContents("91"));

        db.insertAreaInfo(7, "Ward 7");
        db.insertAreaInfo(7, "Ward 7 East");
        Cursor area = db.getUserData(7);
        assertTrue(area.moveToFirst());
        assertEquals("Ward 7 East", area.getString(0));
        assertEquals(1, area.getCount());
        area.close();

        db.insertQuestionnaire(3, QUESTIONS);
        assertTrue(db.insertQuestionnaire(3, "{}") == 1);
        Cursor questionnaire = db.getQuestionnaireData(3);
        assertTrue(questionnaire.moveToFirst());
        assertEquals("{}", questionnaire.getString(0));
        questionnaire.close();
        db.deleteExistingQuestionnaire();
        assertEquals(0, db.getQuestionnaireData(3).getCount());
        db.close();
    }
}
