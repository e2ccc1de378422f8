/*
 * Sets up the host screen in a fixed order: it builds the host view, restores the logged-in user
 * and profiles into AppProvider, then starts background loads of lookup data and location updates.
 * Next it maps each screen tag to a factory and fills the drawer, whose entries depend on the last
 * login type, and on first creation it shows the home screen. Screens call back through
 * onFragmentInteraction, whose last argument names the action. They also call
 * setNavigationItemSelected, which rebuilds the menu so that the voter search box appears only
 * over the voter list. Latitude and longitude are read from the last fix AppProvider holds.
 */
package com.telnorel.haryana.candidate.ui_pack;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.telnorel.haryana.candidate.candidate_records.agent.VoteStatusFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentHomeFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentNotificationListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentProfileFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentProfileUpdateFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AppRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.BroadcastToUsersFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.CandidateAssemblyInfoFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.CandidateChatFragmentlist;
import com.telnorel.haryana.candidate.candidate_records.agent.role.RegisterAgentFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.RoleOverviewStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.SingleChatFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.SummaryDisplayFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.TeamMemberInfoFragmentList;
import com.telnorel.haryana.candidate.candidate_records.agent.role.TeamMembersInfoFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.UpdateVoterDetails;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VolunteerProfileFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VolunteerProfileUpdateFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterInfoFragmentList;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.VoterInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.BoothsPollingResultStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.EmployeeListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.FollowerStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.PendingRequestListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.SarpanchListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.TargetSummaryStatisticsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.UpcomingBirthdayListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.WorkerListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.AddInfluencerFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.AddVolunteerAgentRoleFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.AgentVolunteerRoleFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.HeadOfFamilyWiseFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.InfluencerListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.MisscallInfoListCustomFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.MisscallInfoListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.VoterByMobileCallFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.active_status.TeamMemberActiveStatusFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.SocialMessagesToDoFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.VoterStatusUpdateFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole.AddAgentVillagerRoleFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole.VillagerRoleFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.GroundReportFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenFormFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenListsFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LeadGenUpdateFormFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.LocalPromoterTaskListFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.MaterialRequestFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.OfficeExecutiveTaskListFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.CandidateApprovalFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.GroundReportsListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.MaterialRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.NewAgentRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.NewVolunteerRequestListsFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.SocialMediaUserFbkFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.SurveyReportFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.VoteStatisticsReportFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.super_admin.CredentialnfoListsFragment;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.function.Supplier;

import telnorel.inc.mofar.R;

/**
 * Host of the management app for the candidate and the staff roles, opened after login. It
 * restores the logged-in user and loads the lookup data the screens read from AppProvider and
 * SessionStorage, then shows AgentHomeFragment.
 */
public class AgentActivity extends BaseActivity implements AgentRoleListFragmentListener, AgentRoleFragmentListener {

    /**
     * Callers compare with ==, so this literal itself is returned.
     */
    public static final String LOCATION_NOT_DETECTED = "Location Not Detected";
    /**
     * Type of the greeting templates the share buttons append.
     */
    private static final String SHARE_MESSAGE_TYPE = "greeting";

    /**
     * Set by the voter list through setVoterAdapter and used by the search box. It stays null
     * until then, and it is never cleared here, so it can outlive the voter list screen.
     */
    private VoterInfoRecyclerViewAdapter mVoterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: restoreSession must come before loadSessionData, which reads the agent
        // profile and the software user profile that restoreSession puts into AppProvider.
        setUpHostView();
        restoreSession();
        loadSessionData();
        startLocationUpdates(true);

        // Each route stores a method reference, so no screen is built here. An instance is made
        // only when that route is looked up.
        mRoutes.put(AgentHomeFragment.TAG, AgentHomeFragment::getInstance);
        mRoutes.put(BoothsPollingResultStatisticsFragment.TAG, BoothsPollingResultStatisticsFragment::getInstance);
        mRoutes.put(VoteStatusFragment.TAG, VoteStatusFragment::getInstance);
        mRoutes.put(RoleOverviewStatisticsFragment.TAG, RoleOverviewStatisticsFragment::getInstance);
        mRoutes.put(TeamMembersInfoFragment.TAG, TeamMembersInfoFragment::getInstance);
        mRoutes.put(GroundReportFragment.TAG, GroundReportFragment::getInstance);
        mRoutes.put(SingleChatFragment.TAG, SingleChatFragment::getInstance);
        mRoutes.put(MisscallInfoListFragment.TAG, MisscallInfoListFragment::getInstance);
        mRoutes.put(MaterialRequestFragment.TAG, MaterialRequestFragment::getInstance);
        mRoutes.put(HeadOfFamilyWiseFragment.TAG, HeadOfFamilyWiseFragment::getInstance);
        mRoutes.put(MisscallInfoListCustomFragment.TAG, MisscallInfoListCustomFragment::getInstance);
        mRoutes.put(TargetSummaryStatisticsFragment.TAG, TargetSummaryStatisticsFragment::getInstance);
        mRoutes.put(InfluencerListFragment.TAG, InfluencerListFragment::getInstance);
        mRoutes.put(SocialMessagesToDoFragment.TAG, SocialMessagesToDoFragment::getInstance);
        mRoutes.put(LocalPromoterTaskListFragment.TAG, LocalPromoterTaskListFragment::getInstance);
        mRoutes.put(OfficeExecutiveTaskListFragment.TAG, OfficeExecutiveTaskListFragment::getInstance);
        mRoutes.put(VoterStatusUpdateFragment.TAG, VoterStatusUpdateFragment::getInstance);
        mRoutes.put(LeadGenFormFragment.TAG, LeadGenFormFragment::getInstance);
        mRoutes.put(SarpanchListFragment.TAG, SarpanchListFragment::getInstance);
        mRoutes.put(EmployeeListFragment.TAG, EmployeeListFragment::getInstance);
        mRoutes.put(NewAgentRequestListsFragment.TAG, NewAgentRequestListsFragment::getInstance);
        mRoutes.put(NewVolunteerRequestListsFragment.TAG, NewVolunteerRequestListsFragment::getInstance);
        mRoutes.put(GroundReportsListsFragment.TAG, GroundReportsListsFragment::getInstance);
        mRoutes.put(MaterialRequestListsFragment.TAG, MaterialRequestListsFragment::getInstance);
        mRoutes.put(SurveyReportFragment.TAG, SurveyReportFragment::getInstance);
        mRoutes.put(SocialMediaUserFbkFragment.TAG, SocialMediaUserFbkFragment::getInstance);
        mRoutes.put(TeamMemberActiveStatusFragment.TAG, TeamMemberActiveStatusFragment::getInstance);
        mRoutes.put(WorkerListFragment.TAG, WorkerListFragment::getInstance);
        mRoutes.put(UpcomingBirthdayListFragment.TAG, UpcomingBirthdayListFragment::getInstance);
        mRoutes.put(PendingRequestListFragment.TAG, PendingRequestListFragment::getInstance);
        mRoutes.put(FollowerStatisticsFragment.TAG, FollowerStatisticsFragment::getInstance);
        mRoutes.put(AddAgentVillagerRoleFragment.TAG, AddAgentVillagerRoleFragment::getInstance);
        mRoutes.put(AddVolunteerAgentRoleFragment.TAG, AddVolunteerAgentRoleFragment::getInstance);
        mRoutes.put(VoterByMobileCallFragment.TAG, VoterByMobileCallFragment::getInstance);
        mRoutes.put(AddInfluencerFragment.TAG, AddInfluencerFragment::getInstance);
        mRoutes.put(LeadGenListsFragment.TAG, LeadGenListsFragment::getInstance);
        mRoutes.put(CandidateChatFragmentlist.TAG, CandidateChatFragmentlist::getInstance);
        mRoutes.put(UpdateVoterDetails.TAG, UpdateVoterDetails::getInstance);

        // The one-argument addDrawerScreen is inherited. The two-argument form defined below also
        // sets the title shown in the drawer.
        addDrawerScreen(AgentNotificationListFragment::getInstance);
        // Login types 5 and 7 get the volunteer profile under the profile title, and every other
        // type gets the agent profile. For example, type 3 makes isVolunteer false and adds
        // AgentProfileFragment.
        if (isVolunteer()) {
            addDrawerScreen(R.string.nav_profile, VolunteerProfileFragment::getInstance);
        } else {
            addDrawerScreen(R.string.nav_profile, AgentProfileFragment::getInstance);
        }
        addDrawerScreen(SocialMessagesToDoFragment::getInstance);
        addDrawerScreen(LocalPromoterTaskListFragment::getInstance);
        addDrawerScreen(OfficeExecutiveTaskListFragment::getInstance);
        addDrawerScreen(VoterStatusUpdateFragment::getInstance);
        addDrawerScreen(LeadGenFormFragment::getInstance);
        addDrawerScreen(AgentVolunteerRoleFragment::getInstance);
        addDrawerScreen(VillagerRoleFragment::getInstance);
        addDrawerScreen(R.string.nav_registered_agents, RegisterAgentFragment::getInstance);
        addDrawerScreen(BroadcastToUsersFragment::getInstance);
        addDrawerScreen(CandidateAssemblyInfoFragment::getInstance);
        addDrawerScreen(CandidateApprovalFragment::getInstance);
        addDrawerScreen(VoteStatisticsReportFragment::getInstance);
        addDrawerScreen(CredentialnfoListsFragment::getInstance);
        addDrawerScreen(SummaryDisplayFragment::getInstance);
        // Only login type 3 gets the add-voter entry. It has no screen factory, so its tag is
        // passed as null and its action is showAddVoter.
        if (SessionStorage.getInstance().getLastLoginType() == 3) {
            addDrawerEntry(getString(R.string.add_voter), null, this::showAddVoter);
        }
        // Added for every login type, also with a null tag.
        addDrawerEntry(getString(R.string.nav_logout), null, this::logout);

        // savedInstanceState is null only on first creation. After a re-creation the fragment
        // manager restores the screens itself, so home is not shown again over them.
        if (savedInstanceState == null) {
            showRootFragment(AgentHomeFragment.getInstance());
        }
    }

    /**
     * A drawer item with that title for a screen whose own title shows its tag or role key.
     */
    private void addDrawerScreen(int title, Supplier<? extends AppRoleBase> screen) {
        // The supplier runs once here, only to read the tag from getBaseTag. It runs again on each
        // tap to get the screen passed to showFragment.
        addDrawerEntry(getString(title), screen.get().getBaseTag(), () -> showFragment(screen.get()));
    }

    /**
     * Volunteers, ward and lead-gen staff (login type 5) and office executives (7).
     */
    private static boolean isVolunteer() {
        // Read on every call, so it follows the last stored login. For example, 5 or 7 gives true,
        // while 0, 3 or 4 gives false.
        int loginType = SessionStorage.getInstance().getLastLoginType();
        return loginType == 5 || loginType == 7;
    }

    /**
     * The user stored at login; for a booth agent also the profile stored by the login.
     */
    private void restoreSession() {
        AppProvider provider = AppProvider.getInstance();
        provider.validateSession();
        // The UserRoleData stored under "EmsSoftwareRole" becomes the agent profile.
        // loadSessionData later reads its user for the block and assembly ids.
        provider.setAgentProfile(SessionStorage.getInstance().getUserRole("EmsSoftwareRole"));
        // This can leave the profile null when the login stored none, and loadSessionData then
        // fetches it.
        provider.setSoftwareUserProfile(SessionStorage.getInstance().getSWProfileObject());
    }

    /**
     * Lookup lists, status names, responsibilities, share templates, the villages of a block
     * (candidate and block in-charge choose villages from them) and, for the candidate, the token of
     * the candidate API.
     */
    private void loadSessionData() {
        final AppProvider provider = AppProvider.getInstance();
        final SessionStorage session = SessionStorage.getInstance();
        // Every call below is enqueued with Retrofit, so they run in the background and their
        // handlers fire later, in whatever order the replies arrive. The first argument to
        // hostCallback is always the name of the call it wraps.
        RetroAgentInterface api = RetroFitClientAccessor.getSWTokenClient();
        loadBasicInfo();
        api.getStatusTranslations().enqueue(hostCallback("getStatusTranslations",
                response -> provider.setActionStatusData(response.getActionStatusData())));
        // provider::saveResponsibility takes the whole reply, while the other handlers pick one
        // part of it.
        api.getVolunteerResponsibility().enqueue(hostCallback("getVolunteerResponsibility", provider::saveResponsibility));
        api.getShareGreetingMessageTemplates(SHARE_MESSAGE_TYPE).enqueue(hostCallback("getShareGreetingMessageTemplates",
                response -> session.saveShareMessageTempletes(response.getData())));

        // restoreSession has already tried the stored profile, so the network is used only when
        // that left it null.
        if (provider.getSoftwareUserProfile() == null) {
            // Only the booth login stores the profile; the voter forms of every role read it.
            api.getUserProfileInfo().enqueue(hostCallback("getUserProfileInfo",
                    response -> provider.setSoftwareUserProfile(response.getData())));
        }

        // The login type picks the extra loads. Types 0 and 4 fetch the villages mapped to the
        // user's block, and only type 0 also signs in to the candidate API.
        int loginType = session.getLastLoginType();
        // Read once, before the handlers run, so the handlers use this user. It needs
        // restoreSession to have set an agent profile with a user.
        final User user = provider.getAgentProfile().getUser();
        if (loginType == 0 || loginType == 4) {
            api.getMappedBoothNVillagesByBlock(user.getBlockId()).enqueue(hostCallback("getMappedBoothNVillagesByBlock",
                    response -> {
                        // Both the whole reply and the village list from its data are stored, so
                        // the screens can read either one.
                        provider.setMappedVillages(response);
                        provider.setVillageListInfo(response.getData().getVillages());
                    }));
        }
        if (loginType == 0) {
            // The candidate user id goes out as text, together with the API token held in the
            // session.
            RetroFitClientAccessor.getCandidateClient()
                    .autoLogin(String.valueOf(CandidateConfig.mNxtMLAUserId), session.getAPIToken())
                    .enqueue(hostCallback("autoLogin", response -> {
                        // On an error reply nothing is saved, so any candidate details stored
                        // before stay as they were.
                        if (!response.isError()) {
                            // Stores the candidate id, the stored user name, the new token, the
                            // logged role and this user's assembly id together.
                            session.saveCandidateNxtMLaUserDetails(CandidateConfig.mNxtMLAUserId,
                                    session.getUserDetails().get(SessionStorage.KEY_USER_NAME), response.getToken(),
                                    session.getLoggedRole(), user.getAssemblyId());
                        }
                    }));
        }
    }

    /**
     * Voter List comes with (filter, code, "Voter List") from the count tiles, alone from the manage
     * tile; the member list and the lead update carry their constraint and lead id first.
     */
    @Override
    public void onFragmentInteraction(String... args) {
        // The action is always the last argument, so callers must pass at least one. For example,
        // ("all", "5", "Voter List") gives the action "Voter List" and the filter "all".
        String action = args[args.length - 1];
        Fragment current = getCurrentFragment();
        // Case labels must be compile-time constants, so each TAG used here is one, and two labels
        // with the same value would not compile.
        switch (action) {
            case "OpenMap":
                // The map opens as a separate activity, not a fragment in this host, so Back
                // returns to the current screen.
                startActivity(new Intent(this, MapsActivity.class));
                break;
            case VoterInfoFragmentList.TAG:
                VoterInfoFragmentList voterList = VoterInfoFragmentList.getInstance();
                // Only args[0] becomes the filter; the code in the middle is not used here. When
                // the tag comes alone, as from the manage tile, the filter is "all".
                voterList.setConstraints(args.length > 1 ? args[0] : "all");
                showFragment(voterList);
                break;
            case "Choose Booth":
                // A booth row of the polling results: the booth is selected on the server, then shown.
                VoteStatusFragment boothStatus = VoteStatusFragment.getInstance();
                showFragment(boothStatus);
                // The booth screen receives the action after showFragment, on the instance just
                // passed to it.
                boothStatus.updateCurrentView(action);
                break;
            case TeamMemberInfoFragmentList.TAG:
                // args[0] is the constraint the member list opens with.
                showFragment(TeamMemberInfoFragmentList.getInstance(args[0]));
                break;
            case LeadGenUpdateFormFragment.TAG:
                // args[0] is the lead id the update form loads.
                showFragment(LeadGenUpdateFormFragment.getInstance(args[0]));
                break;
            case AgentProfileUpdateFragment.TAG:
                // The same action opens the volunteer update form when the volunteer profile is
                // current, and the agent update form from any other screen.
                if (current instanceof VolunteerProfileFragment) {
                    showFragment(VolunteerProfileUpdateFragment.getInstance());
                } else {
                    showFragment(AgentProfileUpdateFragment.getInstance());
                }
                break;
            case "updateView":
            case "Choose Assembly":
                ((AppRoleBase) current).updateCurrentView(action);
                break;
            default:
                // Actions not handled here go to the base class with all their arguments
                // unchanged.
                super.onFragmentInteraction(args);
                break;
        }
    }

    public void setVoterAdapter(VoterInfoRecyclerViewAdapter voterAdapter) {
        // The stored adapter takes effect at the next menu rebuild, which
        // setNavigationItemSelected requests when a screen resumes.
        mVoterAdapter = voterAdapter;
    }

    /**
     * The voter form in add mode (no screen sets it), with an empty voter; the booth comes from
     * the booth agent's profile.
     */
    private void showAddVoter() {
        // Add mode and a fresh empty voter are set before the form is shown, replacing any voter
        // selected earlier.
        AppProvider.getInstance().setAddVoter(true);
        AppProvider.getInstance().setSelectedSingleVoterData(new SingleVoterNew());
        showFragment(UpdateVoterDetails.getInstance());
    }

    /**
     * Every screen reports itself here when it resumes; the menu follows the screen.
     */
    @Override
    public void setNavigationItemSelected(String baseTag) {
        super.setNavigationItemSelected(baseTag);
        // invalidateOptionsMenu makes Android rebuild the menu through onCreateOptionsMenu, so the
        // search box appears or goes away with the screen.
        invalidateOptionsMenu();
    }

    /**
     * With the voter list, a search box that filters the voters it has loaded.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both checks are needed: the adapter field is never cleared, so on its own it would put
        // the box over other screens.
        if (mVoterAdapter != null && getCurrentFragment() instanceof VoterInfoFragmentList) {
            // A new SearchView is made at every rebuild, so a typed query is not carried into the
            // next menu.
            SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
            searchView.setQueryHint(getString(R.string.type_search_voter));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's default handling; the list is
                    // already filtered as the text changes.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Filters again on each keystroke, including the empty query left when the
                    // text is cleared. Returning true marks the change as handled.
                    mVoterAdapter.setConstraints(query);
                    return true;
                }
            });
            // Shown as an icon when the bar has room, and it expands into the search box when
            // tapped.
            menu.add(android.R.string.search_go).setIcon(android.R.drawable.ic_menu_search).setActionView(searchView)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public String getLatitude() {
        Location location = AppProvider.getInstance().getLocation();
        // With no fix this returns LOCATION_NOT_DETECTED itself. Otherwise it returns the latitude
        // as decimal text; for example, 28.5 gives "28.5".
        return location == null ? LOCATION_NOT_DETECTED : String.valueOf(location.getLatitude());
    }

    public String getLongitude() {
        Location location = AppProvider.getInstance().getLocation();
        // Same rule as getLatitude, using the longitude of the same stored fix.
        return location == null ? LOCATION_NOT_DETECTED : String.valueOf(location.getLongitude());
    }
}
