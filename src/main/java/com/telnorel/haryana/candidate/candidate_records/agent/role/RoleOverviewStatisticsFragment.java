/*
 * A dashboard fragment that shows overview counts and a grid of shortcuts, with the visible rows
 * depending on the session's last login type. Each time it resumes, it applies the role-based
 * visibility, redraws any counts it already has, and starts an asynchronous overview request. A
 * successful response is stored in mOverViewResponse and triggers another redraw. The pending
 * request is kept in a field so that onPause can cancel it. Shortcut clicks either pass a
 * screen-name string to mListener or open a booth or village chooser dialog that receives the same
 * listener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.OverViewResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends AgentRoleBase, which supplies mListener and mListListener; every click handler here
 * depends on mListener being set before the user taps.
 */
public class RoleOverviewStatisticsFragment extends AgentRoleBase {

    /**
     * Returned by getBaseTag and used as the log tag.
     */
    public static final String TAG = "RoleOverviewStatistics";
    /**
     * Values stored in role_management; manageVisibilityAsRole maps login types onto them.
     */
    private static final int MANAGEMENT = 0;
    private static final int AGENT = 1;
    private static final int VOLUNTEER = 2;
    /**
     * Holds the single instance handed out by getInstance, so the fragment object is reused across
     * navigations.
     */
    private static RoleOverviewStatisticsFragment fragment;
    /**
     * The last successful server response. It survives pause and resume, so updateViewInformation
     * can show the old counts before a new fetch completes.
     */
    OverViewResponse mOverViewResponse = null;
    /**
     * The in-flight request, kept so onPause can cancel it.
     */
    Call<OverViewResponse> call = null;
    /**
     * Starts at -1. A login type outside 0 to 5 leaves it at whatever the previous call set.
     */
    int role_management  = -1;
    @BindView(R.id.reports)
    TextView reports;
    @BindView(R.id.requests)
    TextView requests;
    @BindView(R.id.birthday_rl)
    RelativeLayout birthdayView;
    @BindView(R.id.hof_rl)
    RelativeLayout hof_rl;
    @BindView(R.id.row_3)
    TableRow row_3_hof_booth_chooser;
    @BindView(R.id.row_5)
    TableRow row5Vote_booth_chooser;
    @BindView(R.id.row_6)
    TableRow row6_teamactivity_profileupdate;
    @BindView(R.id.row_7)
    TableRow row7_worker_influencer_list;

    @BindView(R.id.row_8)
    TableRow sarpanch_employee;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RoleOverviewStatisticsFragment getInstance(){

        if(fragment==null){
            fragment=new RoleOverviewStatisticsFragment();
        }

        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Marks the toolbar as required whenever the base class asks for the tag.
        super.setToolBarRequired(true);
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Overview";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.role_overview_statistics, container,false);
        // Binds the annotated fields and click methods to the views just inflated; no bound field
        // can be used before this runs.
        ButterKnife.bind(this,view);

        return view;
    }


    /**
     * Resets every row to a default state, then lets the login type override it, so re-running
     * this on each resume never leaves a previous role's layout showing.
     */
    void manageVisibilityAsRole(){


        // Defaults: the vote booth, team activity and worker rows and the birthday block are
        // hidden, while the sarpanch/employee row and head-of-family block are shown.
        row5Vote_booth_chooser.setVisibility(View.GONE);
        row6_teamactivity_profileupdate.setVisibility(View.GONE);
        row7_worker_influencer_list.setVisibility(View.GONE);
        sarpanch_employee.setVisibility(View.VISIBLE);
        birthdayView.setVisibility(View.GONE);
        hof_rl.setVisibility(View.VISIBLE);

          int login_type=SessionStorage.getInstance().getLastLoginType();
          switch (login_type){

              // Types 0 and 1 get identical treatment: birthday shown instead of head of family,
              // rows 6, 7 and 8 visible, and the MANAGEMENT role.
              case 0:
                  birthdayView.setVisibility(View.VISIBLE);
                  hof_rl.setVisibility(View.GONE);
                  row6_teamactivity_profileupdate.setVisibility(View.VISIBLE);
                  row7_worker_influencer_list.setVisibility(View.VISIBLE);
                  sarpanch_employee.setVisibility(View.VISIBLE);
                  role_management=MANAGEMENT;

                  break;
              case 1:

                  birthdayView.setVisibility(View.VISIBLE);
                  hof_rl.setVisibility(View.GONE);
                  row6_teamactivity_profileupdate.setVisibility(View.VISIBLE);
                  row7_worker_influencer_list.setVisibility(View.VISIBLE);
                  sarpanch_employee.setVisibility(View.VISIBLE);
                  role_management=MANAGEMENT;

                  break;
              // Type 3 keeps the default layout and records AGENT.
              case 3: //agent

                  role_management=AGENT;

                  break;
              // Type 2 keeps the default layout but records MANAGEMENT.
              case 2:
                  role_management=MANAGEMENT;

                  break;
              // Type 4 is MANAGEMENT with the vote booth chooser row added back.
              case 4:
                  role_management=MANAGEMENT;
                  row5Vote_booth_chooser.setVisibility(View.VISIBLE);
              break;
              // Type 5 keeps the default layout and records VOLUNTEER.
              case 5:
                  role_management=VOLUNTEER;
              break;

                default:

                  break;

          }


    }

    /**
     * The order matters: visibility first, then cached counts for an immediate display, then a
     * fresh request that redraws the counts when it returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        manageVisibilityAsRole();
        updateViewInformation();
        fetch();
    }

    /**
     * Only value[0] is read. Callers pass the count as a string, and it fills a format resource.
     */
    String getFormattedString(int resourceId,String ...value){

        if(Constants.isDebug){
            Log.d(TAG, "getFormattedString: "+value[0]);
        }

        // Stays "N/A" whenever the trimmed input is empty.
        String formatvalue="N/A";

        // Null or empty input becomes "N/A". Other input is trimmed, so a whitespace-only value
        // such as "  " becomes "" and falls through with formatvalue still "N/A".
        if(value[0] ==null || value[0].isEmpty()){
            value[0]="N/A";
        }else value[0]=value[0].trim();


        if(value[0].length() > 0){
            formatvalue=value[0];
        }

        // The resource is only formatted while an activity is attached and not finishing.
        // Otherwise the raw value or "N/A" is returned without the resource text, for example "5"
        // instead of the formatted report line.
        if(getActivity()!=null && !getActivity().isFinishing()){
            formatvalue=getActivity().getResources().getString(resourceId,formatvalue);
        }

        if(Constants.isDebug){
            Log.d(TAG, "getFormattedString formatvalue   : "+formatvalue);
        }

        return formatvalue;
    }

    /**
     * Does nothing until a response has arrived. It is called from onResume and again from the
     * network callback.
     */
    void updateViewInformation(){
        if(mOverViewResponse !=null) {

            // Concatenating with "" turns the counts into strings. For example, a report count of
            // 5 becomes "5" and is inserted into new_report_wc.
            reports.setText(getFormattedString(R.string.new_report_wc,""+mOverViewResponse.getReports()));
            requests.setText(getFormattedString(R.string.new_request_wc,""+mOverViewResponse.getRequest()));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the interaction listener when the fragment leaves its activity.
        mListener = null;
    }

    @Override
    public void onPause() {

        // Cancelling stops an onResponse from arriving after the fragment has paused. Retrofit
        // reports a cancelled call to onFailure, which here only logs.
        if(call !=null && !call.isCanceled()){
            call.cancel();
        }

        super.onPause();
    }

    /**
     * A new call is created on every resume and replaces the field. The callback runs later on
     * Retrofit's callback executor.
     */
    void fetch() {

        call = RetroFitClientAccessor.getSWTokenClient().getOverviewInfo();
        call.enqueue(new Callback<OverViewResponse>() {
            @Override
            public void onResponse(Call<OverViewResponse> call, Response<OverViewResponse> response) {


                // A 2xx status with a null body is ignored, and the last counts stay on screen.
                if (response.isSuccessful()) {

                    if(response.body() !=null){
                        mOverViewResponse =response.body();
                        if(Constants.isDebug){
                            Log.d(TAG, "onResponse data: "+ mOverViewResponse.toString());
                        }
                        updateViewInformation();
                    }

                    if(Constants.isDebug){
                        Log.d(TAG, "onResponse: "+response.toString());
                    }


                } else {

                    // Non-2xx responses: the error body is parsed as ErrorResponse JSON. Any
                    // exception while reading or parsing it falls to the catch below.
                    try {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if(Constants.isDebug){
                            Log.d(TAG, "onResponse error: "+errorResponse.getErrorMsg());
                        }

                        // Both "token_expired" and "token_invalid" are forwarded as the single
                        // message "token_expired". Any other server message is shown as a short
                        // toast.
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");

                        }else {
                            if(getActivity() !=null)
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                        // Fallback for unreadable error bodies: a long, centred toast with a fixed
                        // message.
                        if(getActivity() !=null)
                            AppProvider.showToast(getActivity(),"Role Overview information from server not able to access for this role! try later", Toast.LENGTH_LONG, Gravity.CENTER);

                    }


                }
            }

            // Network failures and cancellations are only logged in debug builds; the screen keeps
            // its current counts.
            @Override
            public void onFailure(Call<OverViewResponse> call, Throwable t) {
                if(Constants.isDebug){
                    Log.d(TAG, "onFailure error: "+t.toString());
                }
            }
        });

    }

    /**
     * Each handler below passes a fixed screen-name string to mListener, which decides what to
     * open.
     */
    @OnClick(R.id.new_agent_request)
    public void onNewAgentRequestClicked() {
        mListener.onFragmentInteraction("NewAgentsRequestList");
    }

    @OnClick(R.id.new_volunteers)
    public void onNewVolunteersClicked() {
        mListener.onFragmentInteraction("NewVolunteerRequestList");
    }

    @OnClick(R.id.ground_report)
    public void onGroundReportClicked() {
        mListener.onFragmentInteraction("GroundReportsLists");
    }

    @OnClick(R.id.request_material)
    public void onRequestMaterialClicked() {
        mListener.onFragmentInteraction("MaterialRequestList");
    }

    @OnClick(R.id.survey_reports)
    public void onSurveyReportsClicked() {
        mListener.onFragmentInteraction("SurveyReportFragment");
    }

    @OnClick(R.id.social_feedback)
    public void onSocialFeedbackClicked() {
        mListener.onFragmentInteraction("SocialMediaUsrFbk");
    }

    @OnClick(R.id.miss_call_list)
    public void onMisscallClicked() {
        mListener.onFragmentInteraction("MiscalListCustomFrgmnt");
    }


    @OnClick(R.id.hof_info)
    public void onHeadOfFamilyClicked() {
        mListener.onFragmentInteraction("HofFragment");
    }

    /**
     * Two views, the icon and its surrounding layout, share each of these handlers, so tapping
     * either does the same thing.
     */
    @OnClick({R.id.voter_info_screen,R.id.voter_info_screen_ly})
    public void voter_info_screen() {
       mListener.onFragmentInteraction("AgentHomeFragment");
    }

    @OnClick({R.id.candidate_notification_screen_ly,R.id.team_activity})
    public void onTeamActivityClick(){
        mListener.onFragmentInteraction("TeamActiveStatus");
    }


    @OnClick({R.id.influencer_people_rl,R.id.influencer_people})
    public void influencerPeopleList(){
        mListener.onFragmentInteraction("InfluencerListFragment");
    }

    @OnClick({R.id.all_workers,R.id.all_workers_ly})
    public void allWorkersList(){
        mListener.onFragmentInteraction("WorkerListFragment");
    }

    @OnClick({R.id.birthday,R.id.birthday_rl})
    public void onUpcomingBirthdayListFragmentClick(){
        mListener.onFragmentInteraction("UpcomingBirthdayList");
    }

    @OnClick({R.id.pending_request_rl,R.id.pending_request})
    public void pendingRequestForCandidate(){
        mListener.onFragmentInteraction("PendingRequestListFrg");
    }
    /**
     * Opens the booth chooser as a dialog on the activity's fragment manager. It needs an attached
     * activity.
     */
    @OnClick({R.id.booth_chooser,R.id.booth_chooser_rl})
    public void booth_chooser(){
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BoothChooserDialogFragment boothChooserDialogFragment = new BoothChooserDialogFragment();
        // The dialog receives the activity and the fragment's listener, so its selection goes to
        // the same handler as the shortcuts.
        boothChooserDialogFragment.setArgument(getActivity(),mListener);
        boothChooserDialogFragment.setType("Choose Booth");
        boothChooserDialogFragment.show(fm, "Choose Booth");

    }

    // VillageChooserDialogFragment

    @OnClick(R.id.sarpanch_member_info)
    public void chooseVillagePanchChooser(){
        // Both village handlers open the same dialog class and differ only in the type string
        // passed to setType.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        VillageChooserDialogFragment villageChooserDialogFragment = new VillageChooserDialogFragment();
        villageChooserDialogFragment.setArgument(getActivity(),mListener);
        villageChooserDialogFragment.setType("SarpanchListFragment");
        villageChooserDialogFragment.show(fragmentManager, "Choose Village");

    }
    @OnClick(R.id.employee_list_info)
    public void chooseEmployeeFromVillage(){
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        VillageChooserDialogFragment villageChooserDialogFragment = new VillageChooserDialogFragment();
        villageChooserDialogFragment.setArgument(getActivity(),mListener);
        villageChooserDialogFragment.setType("EmployeeListFragment ");
        villageChooserDialogFragment.show(fragmentManager, "Choose Village");

    }


}
