/*
 * Holds the app's shared session state in one instance: profiles, poll status, the selected voter,
 * village and assembly selections, location and connection flags, and the paths of captured image
 * and audio files. Some getters fall back to SessionStorage when the in-memory copy is empty, and
 * validateSession reloads the profile that matches the last login type. The same login type
 * decides management rights and which items getSocialMediaListUpdater turns into coloured
 * SocialContent cards. The id-to-name lookups read the BasicRecordInfo stored by saveBasicInfo.
 * Paths built by getOutputFileName are remembered so that setSurveyID(null) can delete those
 * files.
 */
package com.telnorel.haryana.candidate.utils;

import android.app.Activity;
import android.location.Location;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChaterDetails;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.active_state.TeamActiveStausData;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.AssignedBoothsItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.reponsibility.ResponsibilityOptions;
import com.telnorel.haryana.candidate.candidate_records.models.CandidateAssemblyInfo;
import com.telnorel.haryana.candidate.candidate_records.models.HeadOfFamily;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.candidate_records.models.ZoneItem;
import com.telnorel.haryana.candidate.candidate_records.models.candidateprofile.Profile;
import com.telnorel.haryana.candidate.candidate_records.models.parliamentary_resposne.ParliamantItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.BasicRecordInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.OccupationsItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PartiesItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PollStatus;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.QualificationsItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.ReligionsItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.action_status.ActionStatusItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.AssemblyInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth.MappedVillageBoothResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.mappedvillagesbooth.VillagesItem;
import com.telnorel.haryana.candidate.network.UserRoleData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import telnorel.inc.mofar.R;

public class AppProvider {
    private static final String TAG = AppProvider.class.getSimpleName();

    /**
     * Pattern for the default base name of output files, with minute resolution and underscores
     * between the year, month, day, hour and minute fields.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm");
    private List<ZoneItem> mAllAssemblyData;
    private List<ParliamantItem> mAllAssemblyParliamentaryData ;
    private UserRoleData agentProfile;
    private UserData softwareUserProfile;
    private PollStatus pollStatus;
    private PollStatus boothPollStatus;
    private ResponsibilityOptions responsibilityOptions;
    private SingleVoterNew selectedSingleVoterData;
    private String savedImageFileName;
    private CandidateAssemblyInfo candidateAssemblyInfo;
    private ActionStatusItem actionStatusData;
    private boolean connectionAvailable;
    BasicRecordInfo mBasicInfo = null;
    boolean isUpdateVoter = false;
    public static boolean isUpdateRequired = false;
    MappedVillageBoothResponse mappedVillageBoothResponse = null;
    /**
     * Stays -1 until setSelectedAssembly is called; getSelectedAssembly maps only 0 to the
     * configured assembly, so -1 is returned unchanged.
     */
    int selectedAssembly = -1;
    ArrayList <SingleVoterNew>updatedVoterList = null;
    List<VillageInfoItem> villagesAssemblyList = null;
    private String savedFileName = null;
    private String fileName = null;
    private String savedAudioFileName = null;
    /**
     * Created eagerly when the class loads; getInstance rebuilds it only if this field is null.
     */
    private static AppProvider ourInstance = new AppProvider();
    ChaterDetails mChaterDetailsItem;
    TeamActiveStausData mTeamActiveStatus;
    private HeadOfFamily callingItem;
    /**
     * These three fields are static, so the device id and both flags belong to the class even
     * where their setters are instance methods.
     */
    private static String sDeviceID = null;
    private static boolean addVoter;
    private static boolean displayEditFeature;
    private Location location;
    private List<VillagesItem> villagesListObject;
    VillagesItem selectedVillageItem = null;
    private Profile mCandidateProfile;
    private String surveyID;
    /**
     * Parallel four-entry arrays: one index picks a card background and its matching border
     * colour, and every list builder cycles through them with position % 4.
     */
    private static int bg_src[] = {R.drawable.ic_facebook_bg, R.drawable.ic_instagram_bg,
            R.drawable.ic_whatsapp_bg, R.drawable.ic_twitter_bg};
    private static int border_color[] = {R.color.facebook, R.color.instagram,
                            R.color.whatsapp, R.color.twitter};

    public static AppProvider getInstance() {
        if (ourInstance == null) {
            ourInstance = new AppProvider();
        }
        return ourInstance;

    }

    private AppProvider() {
    }

    /**
     * Reads the last login type from SessionStorage: types 0, 1 and 4 give true, 2 and 3 give
     * false, and any other value keeps the false default because the switch has no default branch.
     */
    public static boolean isManagementRights(){
        boolean isAuthorizedToCall = false;
        int roleType = SessionStorage.getInstance().getLastLoginType();
        switch (roleType) {
            case 0:
                isAuthorizedToCall = true;
                break;
            case 1:
                isAuthorizedToCall = true;
                break;
            case 2:
            case 3:
                isAuthorizedToCall = false;
                break;
            case 4:
                isAuthorizedToCall = true;
                break;
        }
        return  isAuthorizedToCall;
    }


    public static boolean isCandidate(){
        int roleType = SessionStorage.getInstance().getLastLoginType();
        // Login type 0 is the candidate
        return roleType == 0;
    }

    public UserData getSoftwareUserProfile() {
        return softwareUserProfile;
    }

    public void setSoftwareUserProfile(UserData profile) {
        this.softwareUserProfile = profile;
    }

    public Profile getCandidateProfile() {
        return mCandidateProfile;
    }

    public void setCandidateProfile(Profile mCandidateProfile) {
        this.mCandidateProfile = mCandidateProfile;
    }

    public UserRoleData getAgentProfile() {
        return agentProfile;
    }

    public void setAgentProfile(UserRoleData profile) {
        this.agentProfile = profile;
    }

    public PollStatus getPollStatus() {
        return pollStatus;
    }

    public void setPollStatus(PollStatus pollStatus) {
        this.pollStatus = pollStatus;
    }

    public PollStatus getBoothPollStatus() {
        return boothPollStatus;
    }

    public void setBoothPollStatus(PollStatus pollStatus) {
        this.boothPollStatus = pollStatus;
    }

    public SingleVoterNew getSelectedSingleVoterData() {
        return selectedSingleVoterData;
    }

    public void setSelectedSingleVoterData(SingleVoterNew singleSelectedSingleVoterData) {
        this.selectedSingleVoterData = singleSelectedSingleVoterData;
    }

    public List<ZoneItem> getAssemblyZoneInfo(){
        // Loaded from SessionStorage on the first call and then cached; if storage returns null,
        // the next call asks again.
        if(mAllAssemblyData == null){
            mAllAssemblyData = SessionStorage.getInstance().getAssemblyZoneInfo();
        }
        return  mAllAssemblyData;
    }

    public List<ParliamantItem> getParliamentaryInfo(){
        // Uses the same load-once-and-cache pattern as getAssemblyZoneInfo, but for the
        // parliamentary list.
        if(mAllAssemblyParliamentaryData == null){
            mAllAssemblyParliamentaryData = SessionStorage.getInstance().getParliamantAssemblyInfo();
        }
        return  mAllAssemblyParliamentaryData;
    }
    public CandidateAssemblyInfo getCandidateAssemblyInfo() {
        return candidateAssemblyInfo;
    }

    public void setCandidateAssemblyInfo(CandidateAssemblyInfo profile) {
        this.candidateAssemblyInfo = profile;
    }

    /**
     * Fills the profile that the last login type needs when it is not already in memory. Type 0
     * loads candidate assembly info under the "candidate_info" key, and types 1 to 5 and 8 load
     * the agent profile under "EmsSoftwareRole". A profile already held is kept, and types 6, 7
     * and any others do nothing.
     */
    public void validateSession() {
            int roleType = SessionStorage.getInstance().getLastLoginType();
            switch (roleType) {
                case 0:
                    if(candidateAssemblyInfo == null) {
                        setCandidateAssemblyInfo(SessionStorage.getInstance().getCandidateAssemblyInfoRole(
                                "candidate_info"));
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                    if (agentProfile == null) {
                        setAgentProfile(SessionStorage.getInstance().getUserRole("EmsSoftwareRole"));
                    }
                    break;

            }

    }

    /**
     * Refreshes the prompts on the stored record before each return; returns null when nothing was
     * saved.
     */
    public BasicRecordInfo getBasicInfo() {
        if(mBasicInfo != null) {
            mBasicInfo.updatePrompts();
        }
        return mBasicInfo;
    }

    public void saveBasicInfo(BasicRecordInfo mBasicInfo) {
        this.mBasicInfo = mBasicInfo;
    }

    public ChaterDetails getSelectedChater() {
        return mChaterDetailsItem;
    }

    public void setSelectedChater(ChaterDetails mChaterDetailsItem) {
        this.mChaterDetailsItem = mChaterDetailsItem;
    }

    /**
     * Walks the whole list without stopping, so with duplicate ids the last match wins. An id of 0
     * or no match gives "N/A". Any other id needs saveBasicInfo to have been called first.
     */
    public String getOccupationsName(int occupation_id) {
        String occupationName = "N/A";
        if (occupation_id != 0 ) {
            List<OccupationsItem> occupationsItems = mBasicInfo.getOccupations();
            for (OccupationsItem occupationsItem : occupationsItems) {
                if (occupationsItem.getId() == occupation_id) {
                    occupationName = occupationsItem.getValue();
                }
            }
        }
        return occupationName;
    }

    /**
     * Compares ids with equals; a null id or no match gives "N/A", and the last duplicate wins, as
     * with occupations.
     */
    public String getQualificationName(String qualification_id) {
        String qualificationName = "N/A";
        if (qualification_id != null) {
            List<QualificationsItem> qualificationsItems = mBasicInfo.getQualifications();
            for (QualificationsItem qualificationsItem : qualificationsItems) {
                if (qualificationsItem.getId().equals(qualification_id)) {
                    qualificationName = qualificationsItem.getValue();
                }
            }
        }
        return qualificationName;
    }

    /**
     * Same lookup as getQualificationName, run over the religions list and returning each item's
     * religion text.
     */
    public String getReligionName(String religion_id) {
        String religionName = "N/A";
        if (religion_id != null) {
            List<ReligionsItem> religionsItems = mBasicInfo.getReligions();
            for (ReligionsItem religionsItem : religionsItems) {
                if (religionsItem.getId().equals(religion_id)) {
                    religionName = religionsItem.getReligion();
                }
            }
        }
        return religionName;
    }


    /**
     * Unlike the other lookups, this one also handles a missing record or party list and treats
     * "0" as no preference; each of these cases gives "N/A".
     */
    public String getPreferencePartyName(String party_id) {
        String partiesName = "N/A";
        if (party_id != null) {
            if (mBasicInfo != null && mBasicInfo.getParties() != null) {
                if (!party_id.equals("0")){
                List<PartiesItem> partiesItems = mBasicInfo.getParties();
                for (PartiesItem partiesItem : partiesItems) {
                    if (partiesItem.getId().equals(party_id)) {
                        partiesName = partiesItem.getPartyName();
                    }
                }
            }
            }
        }
        return partiesName;
    }

    public void setIsUpdateEnabled(boolean voter){
       isUpdateVoter =voter;
    }

    public boolean isUpdateEnabled(){
        return isUpdateVoter;
    }

    public void saveDeviceID(String sDeviceID) {
        this.sDeviceID = sDeviceID;
    }

    public String getDeviceID() {
        return sDeviceID;
    }

    public String getSavedImageFileName() {
        return savedImageFileName;
    }

    public void saveResponsibility(ResponsibilityOptions option) {
       this. responsibilityOptions = option;
    }

    public ResponsibilityOptions getSavedResponsibility() {
        return responsibilityOptions;
    }

    public String getFileName(){
        return fileName;
    }

    public void setFileName(String name){
        fileName = name;
    }
    /**
     * Builds a path in subfolder directory_name under the public external directory named by
     * folderName, creating the subfolder if needed. The base name is the stored fileName, or an
     * sdf timestamp set on first use and reused by later calls until setFileName changes it. A
     * ".jpg" extension records the path as the saved image; any other extension records it as the
     * saved audio path.
     */
    public String getOutputFileName(String fileExtension,String folderName,String directory_name) {
        if (fileName == null) {
            fileName = sdf.format(new Date());
        }
        String outputName = fileName + fileExtension;
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(folderName), directory_name);
        storageDir.mkdirs();
        File outputFile = new File(storageDir,
                outputName);
        String path;
        if(".jpg".equals(fileExtension)) {
            path = setSavedPNGFileName(outputFile.toString());
        } else {
            path =setSavedFileName(outputFile.toString());
        }
     return path;
    }

    public String getSurveyID() {
        return surveyID;
    }
    /**
     * Passing null clears the survey and deletes the recorded image file, and the recorded audio
     * file only when Constants.isDebug is set. Each deletion is wrapped separately, so a failure
     * is logged and does not stop the other.
     */
    public void setSurveyID(String surveyID) {
        this.surveyID = surveyID;
        if (surveyID == null) {
            try {
                if (savedImageFileName != null) {
                    File file = new File(getSavedImageFileName());
                    deleteFile(file);
                }
            }catch (Exception e){
                Log.e(TAG, "setSurveyID: deleteFile savedImageFileName "+e.getMessage());
            }
            try {
                if (Constants.isDebug && savedAudioFileName != null) {
                    File file = new File(getSavedAudioFileName());
                    deleteFile(file);
                }
            }catch (Exception e){
                if (Constants.isDebug) {
                    Log.e(TAG, "setSurveyID: deleteFile savedAudioFileName " + e.getMessage());
                }
            }
        }
    }

    public String getSavedAudioFileName() {
        return savedAudioFileName;
    }

    /**
     * Stores the path as savedAudioFileName, which setSurveyID(null) later deletes, and returns it
     * so getOutputFileName can hand it back.
     */
    public String setSavedFileName(String savedAudioFileName) {
        this.savedAudioFileName = savedAudioFileName;
        return this.savedAudioFileName;
    }

    /**
     * Stores the image path that setSurveyID(null) later deletes and returns it to
     * getOutputFileName.
     */
    public String setSavedPNGFileName(String savedPNGFileName) {
        savedImageFileName = savedPNGFileName;
        return savedImageFileName;
    }

    /**
     * Does nothing for a missing file; the result of delete is only logged, so callers cannot tell
     * whether removal worked.
     */
    public void deleteFile(File file){
        boolean deleted = false;
        if(file.exists()){
            try {
                Log.e(TAG, "deleteFile:  "+file.getAbsolutePath());
                deleted = file.delete();
                Log.e(TAG, "deleteFile: success "+deleted );
            }catch (Exception e){
                Log.e(TAG, "deleteFile: error "+e.getLocalizedMessage() );
            }

        }
    }
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean isConnectionAvailable() {
        return connectionAvailable;
    }

    public void setConnectionAvailable(boolean connectionAvailable) {
        this.connectionAvailable = connectionAvailable;
    }


    public ActionStatusItem getActionStatusData() {
        return actionStatusData;
    }

    public void setActionStatusData(ActionStatusItem actionStatusData) {
        this.actionStatusData = actionStatusData;
    }

    public HeadOfFamily getCallingItem() {
        return callingItem;
    }

    public void setCallingItem(HeadOfFamily callingItem) {
        this.callingItem = callingItem;
    }

    /**
     * Formats milliseconds since the epoch in the device's default time zone and locale, building
     * a new formatter on each call.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public boolean isAddVoter() {
        return addVoter;
    }

    public void setAddVoter(boolean addVoter) {
        this.addVoter = addVoter;
    }

    public static void setDisplayEditFeature(boolean isDisplayed) {
        displayEditFeature = isDisplayed;
    }

    public static boolean isDisplayEditFeature() {
        return displayEditFeature;
    }

    public MappedVillageBoothResponse getMappedVillages() {
        return mappedVillageBoothResponse;
    }

    public void setMappedVillages(MappedVillageBoothResponse items) {
        mappedVillageBoothResponse = items;
    }

    public void setVillageListInfo(List<VillagesItem> items) {
        villagesListObject = items;
    }

    public List<VillagesItem> getVillageList() {
        return villagesListObject;
    }

    /**
     * A stored 0 means the configured candidate assembly from CandidateConfig; -1 (the initial
     * value) and every other id pass through unchanged.
     */
    public int getSelectedAssembly() {
        return selectedAssembly == 0 ? CandidateConfig.mCandidateAssembly : selectedAssembly;
    }

    public void setSelectedAssembly(int assemblyID) {
        selectedAssembly = assemblyID;
    }

    public TeamActiveStausData getTeamMemberActiveStatus() {
        return  mTeamActiveStatus;
    }
    public void setTeamMemberActiveStatus(TeamActiveStausData data) {
        mTeamActiveStatus =data;
    }

    /**
     * Builds cards for the last login type. Type 0 shows mapped villages when target equals
     * "Choose Village" (ignoring case), otherwise the assemblies assigned in SessionStorage. Type
     * 3 shows booths from the software user profile, type 4 shows mapped villages, and other types
     * get an empty list. Colours cycle by position % 4, so six items use indices 0, 1, 2, 3, 0, 1.
     */
    public List <SocialContent>getSocialMediaListUpdater(String target) {
        ArrayList<SocialContent> socialContentList = new ArrayList<>();
        int position = 0;
        int CAROUSAL_TYPE = SessionStorage.getInstance().getLastLoginType();
        int color_array =0;
        switch (CAROUSAL_TYPE) {
            case 0:
                if("Choose Village".equalsIgnoreCase(target)){
                    getMappedVillagesList(socialContentList,target);
                }else {
                    if (SessionStorage.getInstance().getAssignedAssembly() != null) {
                        List<AssemblyInfoItem> assemblyInfoItems = SessionStorage.getInstance().getAssignedAssembly();
                        if (assemblyInfoItems != null && !assemblyInfoItems.isEmpty()) {
                            for (AssemblyInfoItem i : assemblyInfoItems) {
                                color_array = position % 4;
                                socialContentList.add(new SocialContent(String.valueOf(i.getAc_number()), i.getAssembly(), i.getId(),
                                        bg_src[color_array], border_color[color_array], target));
                                position = position + 1;
                            }
                        }
                    }
                }
                break;
            case 3:
                if (getInstance().getSoftwareUserProfile() != null) {
                    List<AssignedBoothsItem> assignedBoothsItems = getInstance().getSoftwareUserProfile().getAssignedBooths();
                    if (assignedBoothsItems != null && !assignedBoothsItems.isEmpty()) {
                        for (AssignedBoothsItem i : assignedBoothsItems) {
                            color_array = position % 4;
                            socialContentList.add(new SocialContent(String.valueOf(i.getBooth()), i.getBoothName(), i.getBoothId(), bg_src[color_array], border_color[color_array], target));
                            position = position + 1;
                        }
                    }
                }
                break;
            case 4:
                getMappedVillagesList(socialContentList,target);
                break;
        }
        return socialContentList;
    }

    /**
     * Appends cards to the caller's list and attaches the VillagesItem itself to each card.
     * Villages with a null name are skipped without advancing position, so the colours stay
     * consecutive across the cards actually added.
     */
    private void getMappedVillagesList(ArrayList<SocialContent> socialContentList, String target) {
        int position = 0;
        if (villagesListObject != null ) {
            for (VillagesItem i : villagesListObject) {
                if (i.getVillage() != null) {
                    int color_array = position % 4;
                    socialContentList.add(new SocialContent(i.getVillage(), i.getVillage(), i.getId(), bg_src[color_array],
                            border_color[color_array], target,i));
                    position = position + 1;
                }
            }
        }
    }

    /**
     * Builds cards from the villages set by setVillagesAssemblyList, cycling colours the same way;
     * a null list gives an empty result.
     */
    public List <SocialContent>getListUpdater(String target) {

        int position = 0;
        ArrayList<SocialContent> socialContentList = new ArrayList<>();
        if (getVillagesByAssembly() != null) {
            for (VillageInfoItem i : getVillagesByAssembly()) {
                int color_array = position % 4;
                socialContentList.add(new SocialContent(String.valueOf(i.getVillage()), i.getVillage(),i.getId(),
                        bg_src[color_array],border_color[color_array],target));
                position = (position + 1);
            }
        }
            return socialContentList;
    }

    public List<VillageInfoItem> getVillagesByAssembly() {
        return villagesAssemblyList;
    }

    public void setVillagesAssemblyList(List<VillageInfoItem> list) {
        villagesAssemblyList = list;
    }

    /**
     * Never returns null: an empty list is created on first use, and callers then add to that same
     * shared list.
     */
    public ArrayList <SingleVoterNew> getUpdatedVoterList() {
        if(updatedVoterList == null) {
            updatedVoterList = new ArrayList<>();
        }
        return updatedVoterList;
    }

    public void setUpdatedVoterList(ArrayList <SingleVoterNew> updatedVoterList) {
        this.updatedVoterList = updatedVoterList;
    }

    public VoterBasicInfoItem getVoterBasicData() {
        return this.voterBasicData;
    }
    private VoterBasicInfoItem voterBasicData;

    public void setVoterBasicData(VoterBasicInfoItem items) {
        voterBasicData = items;
    }


    /**
     * The argument must be a VillagesItem or null; any other object throws ClassCastException.
     */
    public void setSelectedVillage(Object object) {
        selectedVillageItem = (VillagesItem) object;
    }

    public VillagesItem getSelectedVillage() {
        return selectedVillageItem;
    }


    /**
     * Maps codes "1" to "4" to Yes, Discuss, Doubt and No; any other code gives "None". A null
     * text throws NullPointerException, because a switch on a null String does.
     */
    public static String getInfluncerText(String text){
        String defaultS = "None";
        switch (text){
            case "1":
                text  = "Yes";
                break;
            case "2":
                text  = "Discuss";
                break;
            case "3":
                text  = "Doubt";
                break;
            case "4":
                text  = "No";
                break;
            default:
                text  = defaultS;
                break;
        }
        return text;
    }
    /**
     * Returns without showing anything when activity is null; otherwise shows the message as a
     * long toast.
     */
    public static void showToast(Activity activity, String message,int gravity, int length) {
        if(activity == null){
            return;
        }
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        toast.show();
    }

}
