/*
 * Wires RoleOverviewStatisticsFragment to its inflated layout using ButterKnife's
 * generated-binding pattern. The constructor looks up each required view by id and assigns the
 * fragment's view fields. For every clickable id it attaches a DebouncingOnClickListener that
 * calls the matching fragment method, and keeps the view in a private field. Several handlers are
 * reached from two ids, such as an icon and its container, so there are more listener fields than
 * handler methods. unbind reverses all of this: it clears the fragment's fields and detaches every
 * listener, and a second call throws.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

/**
 * Implements Unbinder, so its owner can release the view references once the layout is no longer
 * in use.
 */
public class RoleOverviewStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null by unbind, and unbind uses that null to detect a
   * repeated call.
   */
  private RoleOverviewStatisticsFragment target;

  /**
   * The views with attached listeners, kept only so unbind can remove each listener. They are
   * separate from the fragment's own fields.
   */
  private View birthdayRlView;
  private View newAgentRequestView;
  private View newVolunteersView;
  private View groundReportView;
  private View requestMaterialView;
  private View surveyReportsView;
  private View socialFeedbackView;
  private View missCallListView;
  private View hofInfoView;
  private View voterInfoScreenView;
  private View voterInfoScreenLyView;
  private View candidateNotificationScreenLyView;
  private View teamActivityView;
  private View influencerPeopleView;
  private View influencerPeopleRlView;
  private View allWorkersLyView;
  private View allWorkersView;
  /**
   * Holds the R.id.birthday view. This differs from the fragment's birthdayView field, which is
   * bound to R.id.birthday_rl.
   */
  private View birthdayView;
  private View pendingRequestRlView;
  private View pendingRequestView;
  private View boothChooserRlView;
  private View boothChooserView;
  private View sarpanchMemberInfoView;
  private View employeeListInfoView;

  /**
   * Runs once per inflated view. Each lookup fails with an exception naming the field or method if
   * the id is absent from the layout, so the layout must contain every id used here.
   */
  public RoleOverviewStatisticsFragment_ViewBinding(final RoleOverviewStatisticsFragment target,
      View view) {
    this.target = target;

    // A reusable slot for the view currently being wired, stored into a named field before moving
    // on.
    View clickView;
    // Plain field bindings with no click handler: the two count labels filled by
    // updateViewInformation.
    target.reports = Utils.findRequiredViewAsType(view, R.id.reports, "field 'reports'", TextView.class);
    target.requests = Utils.findRequiredViewAsType(view, R.id.requests, "field 'requests'", TextView.class);
    // birthday_rl is used twice: it is cast into the fragment's birthdayView field and also gets a
    // click listener for the birthday list.
    clickView = Utils.findRequiredView(view, R.id.birthday_rl, "field 'birthdayView' and method 'onUpcomingBirthdayListFragmentClick'");
    // Casts the view already found instead of looking it up again; the cast fails if the layout
    // element is not a RelativeLayout.
    target.birthdayView = Utils.castView(clickView, R.id.birthday_rl, "field 'birthdayView'", RelativeLayout.class);
    birthdayRlView = clickView;
    // The debouncing listener ignores rapid repeat taps, so one tap cannot open the same screen
    // twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpcomingBirthdayListFragmentClick();
      }
    });
    // The rows bound from here on are the ones manageVisibilityAsRole shows and hides. row_3 is
    // bound but not changed there.
    target.hof_rl = Utils.findRequiredViewAsType(view, R.id.hof_rl, "field 'hof_rl'", RelativeLayout.class);
    target.row_3_hof_booth_chooser = Utils.findRequiredViewAsType(view, R.id.row_3, "field 'row_3_hof_booth_chooser'", TableRow.class);
    target.row5Vote_booth_chooser = Utils.findRequiredViewAsType(view, R.id.row_5, "field 'row5Vote_booth_chooser'", TableRow.class);
    target.row6_teamactivity_profileupdate = Utils.findRequiredViewAsType(view, R.id.row_6, "field 'row6_teamactivity_profileupdate'", TableRow.class);
    target.row7_worker_influencer_list = Utils.findRequiredViewAsType(view, R.id.row_7, "field 'row7_worker_influencer_list'", TableRow.class);
    target.sarpanch_employee = Utils.findRequiredViewAsType(view, R.id.row_8, "field 'sarpanch_employee'", TableRow.class);
    // From here on, the ids are bound for clicks only. The fragment holds no field for them, and
    // the view is kept just for unbinding.
    clickView = Utils.findRequiredView(view, R.id.new_agent_request, "method 'onNewAgentRequestClicked'");
    newAgentRequestView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewAgentRequestClicked();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.new_volunteers, "method 'onNewVolunteersClicked'");
    newVolunteersView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewVolunteersClicked();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.ground_report, "method 'onGroundReportClicked'");
    groundReportView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroundReportClicked();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.request_material, "method 'onRequestMaterialClicked'");
    requestMaterialView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestMaterialClicked();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.survey_reports, "method 'onSurveyReportsClicked'");
    surveyReportsView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurveyReportsClicked();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.social_feedback, "method 'onSocialFeedbackClicked'");
    socialFeedbackView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialFeedbackClicked();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.miss_call_list, "method 'onMisscallClicked'");
    missCallListView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMisscallClicked();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.hof_info, "method 'onHeadOfFamilyClicked'");
    hofInfoView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadOfFamilyClicked();
      }
    });
    // voter_info_screen and voter_info_screen_ly both call voter_info_screen, matching the two ids
    // in the fragment's OnClick annotation.
    clickView = Utils.findRequiredView(view, R.id.voter_info_screen, "method 'voter_info_screen'");
    voterInfoScreenView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voter_info_screen();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.voter_info_screen_ly, "method 'voter_info_screen'");
    voterInfoScreenLyView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voter_info_screen();
      }
    });
    // The notification layout and team_activity share onTeamActivityClick.
    clickView = Utils.findRequiredView(view, R.id.candidate_notification_screen_ly, "method 'onTeamActivityClick'");
    candidateNotificationScreenLyView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamActivityClick();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.team_activity, "method 'onTeamActivityClick'");
    teamActivityView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamActivityClick();
      }
    });
    // Influencer, worker, birthday, pending request and booth chooser are each wired in pairs: two
    // ids per handler.
    clickView = Utils.findRequiredView(view, R.id.influencer_people, "method 'influencerPeopleList'");
    influencerPeopleView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.influencerPeopleList();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.influencer_people_rl, "method 'influencerPeopleList'");
    influencerPeopleRlView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.influencerPeopleList();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.all_workers_ly, "method 'allWorkersList'");
    allWorkersLyView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allWorkersList();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.all_workers, "method 'allWorkersList'");
    allWorkersView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allWorkersList();
      }
    });
    // Second route to the birthday list, through the inner view rather than the birthday_rl
    // container bound earlier.
    clickView = Utils.findRequiredView(view, R.id.birthday, "method 'onUpcomingBirthdayListFragmentClick'");
    birthdayView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpcomingBirthdayListFragmentClick();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.pending_request_rl, "method 'pendingRequestForCandidate'");
    pendingRequestRlView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pendingRequestForCandidate();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.pending_request, "method 'pendingRequestForCandidate'");
    pendingRequestView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pendingRequestForCandidate();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.booth_chooser_rl, "method 'booth_chooser'");
    boothChooserRlView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.booth_chooser();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.booth_chooser, "method 'booth_chooser'");
    boothChooserView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.booth_chooser();
      }
    });
    // Each village chooser handler is reached through a single id.
    clickView = Utils.findRequiredView(view, R.id.sarpanch_member_info, "method 'chooseVillagePanchChooser'");
    sarpanchMemberInfoView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVillagePanchChooser();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.employee_list_info, "method 'chooseEmployeeFromVillage'");
    employeeListInfoView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseEmployeeFromVillage();
      }
    });
  }

  /**
   * Must be called at most once per binding. The fragment fields are cleared first, then the
   * listeners.
   */
  @Override
  public void unbind() {
    RoleOverviewStatisticsFragment target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the fragment.
    this.target = null;

    // Nulls every view field the constructor set on the fragment, so the fragment no longer holds
    // views from the destroyed layout.
    target.reports = null;
    target.requests = null;
    target.birthdayView = null;
    target.hof_rl = null;
    target.row_3_hof_booth_chooser = null;
    target.row5Vote_booth_chooser = null;
    target.row6_teamactivity_profileupdate = null;
    target.row7_worker_influencer_list = null;
    target.sarpanch_employee = null;

    // Each listener is removed before the reference is dropped, so a retained view can no longer
    // call back into the fragment.
    birthdayRlView.setOnClickListener(null);
    birthdayRlView = null;
    newAgentRequestView.setOnClickListener(null);
    newAgentRequestView = null;
    newVolunteersView.setOnClickListener(null);
    newVolunteersView = null;
    groundReportView.setOnClickListener(null);
    groundReportView = null;
    requestMaterialView.setOnClickListener(null);
    requestMaterialView = null;
    surveyReportsView.setOnClickListener(null);
    surveyReportsView = null;
    socialFeedbackView.setOnClickListener(null);
    socialFeedbackView = null;
    missCallListView.setOnClickListener(null);
    missCallListView = null;
    hofInfoView.setOnClickListener(null);
    hofInfoView = null;
    voterInfoScreenView.setOnClickListener(null);
    voterInfoScreenView = null;
    voterInfoScreenLyView.setOnClickListener(null);
    voterInfoScreenLyView = null;
    candidateNotificationScreenLyView.setOnClickListener(null);
    candidateNotificationScreenLyView = null;
    teamActivityView.setOnClickListener(null);
    teamActivityView = null;
    influencerPeopleView.setOnClickListener(null);
    influencerPeopleView = null;
    influencerPeopleRlView.setOnClickListener(null);
    influencerPeopleRlView = null;
    allWorkersLyView.setOnClickListener(null);
    allWorkersLyView = null;
    allWorkersView.setOnClickListener(null);
    allWorkersView = null;
    // This is the R.id.birthday view; the birthday_rl listener is removed at the top of this list.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    pendingRequestRlView.setOnClickListener(null);
    pendingRequestRlView = null;
    pendingRequestView.setOnClickListener(null);
    pendingRequestView = null;
    boothChooserRlView.setOnClickListener(null);
    boothChooserRlView = null;
    boothChooserView.setOnClickListener(null);
    boothChooserView = null;
    sarpanchMemberInfoView.setOnClickListener(null);
    sarpanchMemberInfoView = null;
    // The last pair, matching the last listener attached in the constructor.
    employeeListInfoView.setOnClickListener(null);
    employeeListInfoView = null;
  }
}
