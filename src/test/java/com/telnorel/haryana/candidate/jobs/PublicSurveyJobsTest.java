/*
 * Runs the public user's survey flow on HomeActivity against stubbed API responses. The question
 * list is served when the survey link is opened, and answers are set directly on the recycler
 * rows. The submit request body is then parsed as JSON and checked field by field. One test goes
 * through the contact form to a success dialog and back to CandidateHome, one submits with nothing
 * answered, and one makes the question request fail. Stubs are registered before openApp so they
 * are in place when the screen asks for them.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowDialog;

import telnorel.inc.mofar.R;

public class PublicSurveyJobsTest extends PublicHomeJobs {

    /**
     * Stub and request-log key for the question list; the same path plus .json names the example
     * response file.
     */
    private static final String QUESTIONS = "/public/issue/api/get/questions/8";
    private static final String SUBMIT = "/public/issue/api/submit/survey";

    @Test
    public void theSurveyIsAnsweredAndSubmittedWithTheFormDialog() {
        api.answer(QUESTIONS, example("public/issue/api/get/questions/8.json"));
        api.answer(SUBMIT, example("public/issue/api/submit/survey.POST.json"));
        HomeActivity home = openApp();
        click(home, R.id.applink);
        settle();
        View question = rowView(home, R.id.questionnaire_recycleview, 0);
        assertEquals("Q.No. 1: Is the water supply regular in your village?", text(question, R.id.question_info));
        ((RadioGroup) question.findViewById(R.id.radio_group)).check(52);
        ((CheckBox) rowView(home, R.id.questionnaire_recycleview, 1).findViewById(62)).setChecked(true);
        // The radio check of 52 and the checkbox with view id 62 come back as answer_ids [52] and
        // [62] in the submitted body, so option ids serve as the views' ids.
        click(home, R.id.postResult);

        // The submit button opens the contact form as the newest dialog, and its fields are filled
        // before confirming.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.name_layout_value)).setText("Ravi Kumar");
        ((EditText) form.findViewById(R.id.mobile_layout_value)).setText("9812345678");
        ((EditText) form.findViewById(R.id.ward_number_value)).setText("4");
        ((Spinner) form.findViewById(R.id.village_id_layout_value)).setSelection(2);
        // Spinner position 2 is sent as village 4102, the id at that position in the form's
        // village list.
        form.findViewById(R.id.buttonConfirm).performClick();
        // Lets the submit call and its response dialog complete before the request log and dialog
        // texts are read.
        settle();

        JsonObject sent = JsonParser.parseString(body(api.requests(SUBMIT).get(0))).getAsJsonObject();
        assertEquals(7, sent.get("candidate_id").getAsInt());
        assertEquals("Ravi Kumar", sent.get("name").getAsString());
        assertEquals(4102, sent.get("village").getAsInt());
        String answers = sent.get("questions").toString();
        // The first question (id 5) is matched whole with an empty remark. For the checkbox
        // question only the tail is matched, so its id and remark are not pinned down.
        assertTrue(answers, answers.contains("{\"id\":5,\"remark\":\"\",\"answer_ids\":[52]}"));
        assertTrue(answers, answers.contains("\"answer_ids\":[62]}"));
        List<String> shown = dialogTexts();
        assertTrue(shown.contains("Great Job!"));
        assertTrue(shown.contains("Thank you for participation in Survey!\n Your survey is saved.\nPI-0001"));
        tapInDialog("OK");
        assertTrue(screen(home) instanceof CandidateHome);
    }

    @Test
    public void submittingWithNoAnswerSaysSo() {
        api.answer(QUESTIONS, example("public/issue/api/get/questions/8.json"));
        HomeActivity home = openApp();
        click(home, R.id.applink);
        settle();
        click(home, R.id.postResult);
        // With no answer chosen, submit shows this dialog instead of the form, and nothing is
        // posted.
        assertTrue(dialogTexts().contains("Please provide survey input"));
        tapInDialog("OK");
        assertEquals(0, api.requests(SUBMIT).size());
    }

    @Test
    public void aFailedQuestionListSaysTheServerHasAnIssue() {
        // A 500 with an HTML body makes the question load fail, so the screen shows the toast and
        // keeps the submit button hidden.
        api.answer(QUESTIONS, 500, "<html>down</html>");
        HomeActivity home = openApp();
        click(home, R.id.applink);
        assertEquals("Server Issue,Try later", lastToast());
        assertEquals(View.GONE, home.findViewById(R.id.postResult).getVisibility());
    }
}
