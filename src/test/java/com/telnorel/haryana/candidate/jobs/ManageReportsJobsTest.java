package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.ems_candidate.SurveyResultDisplayFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Test;

import telnorel.inc.mofar.R;

/** Ground reports and material requests with status and history, survey results, social-media feedback. */
public class ManageReportsJobsTest extends ManageTestCase {

    @Test
    public void groundReportGetsAStatusAndShowsItsHistory() {
        api.answer("/emsapi/get/ground/reports", example("emsapi/get/ground/reports.json"));
        api.answer("/emsapi/update/ground/report/status", "{\"message\":\"Status updated\"}");
        AgentActivity agent = overviewShortcut(R.id.ground_report);
        View list = rows(agent, R.id.recycler_view_list);
        assertTrue(shown(list), shown(list).contains("Pending"));
        assertHistory(list, R.id.reportStatusHistory, "Sent to the block office");
        setStatus(list, 3, "Road repaired");
        assertEquals("report_id=41&remark=Road%20repaired&status=2",
                api.requests("/emsapi/update/ground/report/status").get(0).getBody().readUtf8());
        assertEquals("Status updated", lastToast());
    }

    @Test
    public void anOpenHistoryClosesWhenTheScreenIsRecreated() {
        api.answer("/emsapi/get/ground/reports", example("emsapi/get/ground/reports.json"));
        AgentActivity agent = overviewShortcut(R.id.ground_report);
        ((RecyclerView) rows(agent, R.id.recycler_view_list)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.reportStatusHistory).performClick();
        settle();
        AgentActivity again = (AgentActivity) AppHost.recreate(agent);
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("History"));
    }

    @Test
    public void groundReportListShowsTheServersError() {
        api.answer("/emsapi/get/ground/reports", 500, "{\"error\":\"server\",\"error_msg\":\"Reports are not available\"}");
        AgentActivity agent = overviewShortcut(R.id.ground_report);
        assertEquals("Reports are not available", text(agent, R.id.error_message));
    }

    @Test
    public void materialRequestGetsAStatusAndShowsItsHistory() {
        api.answer("/emsapi/get/request/materials", example("emsapi/get/request/materials.json"));
        api.answer("/emsapi/update/requested/item/status", "{\"message\":\"Request updated\"}");
        AgentActivity agent = overviewShortcut(R.id.request_material);
        View list = rows(agent, R.id.recycler_view_list);
        assertTrue(shown(list), shown(list).contains("Flags"));
        assertHistory(list, R.id.materialStatusHistory, "Packed at the office");
        setStatus(list, 2, "Sent with the van");
        assertEquals("request_id=51&remark=Sent%20with%20the%20van&status=1",
                api.requests("/emsapi/update/requested/item/status").get(0).getBody().readUtf8());
        assertEquals("Request updated", lastToast());
    }

    @Test
    public void surveyListOpensOneSurveysResult() {
        api.answer("/survey/team/api/get/surveys", example("survey/team/api/get/surveys.json"));
        api.answer("/survey/team/api/get/survey/report/5", example("survey/team/api/get/survey/report/5.json"));
        AgentActivity agent = overviewShortcut(R.id.survey_reports);
        View list = rows(agent, R.id.survey_list);
        assertTrue(shown(list), shown(list).contains("Water supply survey"));
        tapRow(list, 0);
        assertTrue(screen(agent) instanceof SurveyResultDisplayFragment);
        String result = shown(rows(agent, R.id.social_media_list));
        assertTrue(result, result.contains("Is the water supply regular?") && result.contains("120"));
    }

    @Test
    public void socialMediaFeedbackOpensThePostAndMarksItSeen() {
        api.answer("/emsapi/get/social/media/messages", example("emsapi/get/social/media/messages.json"));
        api.answer("/emsapi/social/message/visited/61", "{\"message\":\"ok\"}");
        AgentActivity agent = overviewShortcut(R.id.social_feedback);
        View list = rows(agent, R.id.social_media_list);
        assertTrue(shown(list), shown(list).contains("Rally on Sunday") && shown(list).contains("12"));
        tapRow(list, 0);
        Intent opened = shadowOf(agent).getNextStartedActivity();
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("https://www.facebook.com/example/posts/61"));
        assertEquals(1, api.requests("/emsapi/social/message/visited/61").size());
    }

    private AgentActivity overviewShortcut(int shortcut) {
        api.answer("/emsapi/get/homepage/info", example("emsapi/get/homepage/info.json"));
        AgentActivity agent = loginWith("candidate");
        click(agent, R.id.vote_manage);
        click(agent, shortcut);
        return agent;
    }

    private static void assertHistory(View list, int historyButton, String remark) {
        ((RecyclerView) list).findViewHolderForAdapterPosition(0).itemView.findViewById(historyButton).performClick();
        settle();
        Dialog history = topDialog();
        String shown = shown(history.getWindow().getDecorView());
        assertTrue(shown, shown.contains(remark));
        history.dismiss();
        settle();
    }

    /** Opens the first row's status dialog and confirms the status at that spinner position with the remark. */
    private static void setStatus(View list, int status, String remark) {
        tapRow(list, 0);
        Dialog dialog = topDialog();
        ((Spinner) dialog.findViewById(R.id.type_choosen_approval)).setSelection(status);
        type(dialog, R.id.remarks, remark);
        click(dialog, R.id.buttonConfirm);
    }
}
