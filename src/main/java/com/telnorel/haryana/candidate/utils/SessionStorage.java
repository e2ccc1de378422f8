/*
 * Persists the app's session and settings as key/value entries in two Android SharedPreferences
 * files: one opened from APP_PREF_NAME through appPref/appEditor, and one from PREF_NAME through
 * pref/editor. Objects and lists are turned into JSON with one shared Gson instance before writing
 * and parsed back on reading. One instance is built by createInstance with a Context and then
 * handed out by getInstance, so createInstance has to run first or getInstance returns null. Each
 * setter commits synchronously right after its puts, and the two logout methods differ in which of
 * the two files they wipe.
 */
package com.telnorel.haryana.candidate.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.CategoryItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.LoginResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.User;
import com.telnorel.haryana.candidate.candidate_records.models.CandidateAssemblyInfo;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.candidate_records.models.ZoneItem;
import com.telnorel.haryana.candidate.candidate_records.models.parliamentary_resposne.ParliamantItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.AssemblyInfoItem;
import com.telnorel.haryana.candidate.network.UserRoleData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SessionStorage {

    /**
     * Keys in appPref for the remembered user name and password written by setLastLoginUser and
     * read by getLastLoginUser.
     */
    public static final String USER_PWD = "cred_info";
    public static final String USER_NAME = "cred_name";
    private static final String TAG = SessionStorage.class.getSimpleName() ;
    private static final String USER_INFO = "user_info";
    private static final String KEY_CANDIDATE_ASSEMBLY_ID = "Assembly_Id";
    public final static String KEY_TOKEN = "tokenString";
    private static final String APP_PREF_NAME = "appDataPref";
    private static final String OPINION_SURVEY_ID = "survey_id";

    private static final String   VID_REC_NAME  = "file_name"      ;
    private static final String   ADVT_TIME     = "advt_time"      ;
     public final static String KEY_TOKEN_NXT_MLA = "nxtmla_tokenString";
    private static final String IS_FIRST_RUN = "IS_FIRST_RUN";
    private final static String KEY_SHARE_MSG_TEMPLATES   = "share_msg_template";
    /**
     * Holds the same string as KEY_USER_NAME, so getUserSessionDetails reads the entry that
     * saveUserDetails fills with its userId argument.
     */
    public static final String LOGIN_USER_NAME = "username";
    public static final String LOGIN_USER_PWD = "p_word";
    public static final String LOGIN_USER_TIME = "time";
    public final static String KEY_NAME_NXT_MLA = "nxtmla_name";

    /** TEMPLATE FOR SURVEY QUESTION DETAILS FEATURE**/
    private static final String STATE_ID = "state_id_key";
    /**
     * Area id written by setUserDetails; isAreaChoosedLoggedIn treats 0, the read default, as no
     * area chosen.
     */
    private static final String SELECTED_AREA_ID = "state_id_selected";
    private static final String SELECTED_AREA_NAME = "name_selected";
    private static final String USER_IN_FIELD = "in_field";
    private static final String AREA_INFO_DB = "OfflineAreaInfo";
    private static final String QUESTION_DB = "questionair";
    private static final String SURVEY_ID_INFO = "category_id";
    private static final String OFFLINE_MODE = "OfflineModeSetting";
    private static final String APP_TASK = "app_task";
    private static final String NEXT_APP_URL ="NXT_APP_URL";


    private static final String CUSTOMER_NUMBER = "cust_no";
    private static final String IGNORE_VERSION_UPDATE = "ignore_version";
    private static final String IS_REMEMBER_ME_SELECTED = "remember_me";

    // Shared Preferences
    private SharedPreferences pref;
    /**
     * Editor of pref; each put is held in memory until a commit on this same editor writes it, and
     * the editor is reused by every method that writes pref.
     */
    private SharedPreferences.Editor editor ;
    /**
     * Editor of appPref, reused in the same way for every write to the app-level file.
     */
    private SharedPreferences.Editor appEditor;
    private SharedPreferences appPref;
    private Context mContext;
    Gson gson;
    private static final String PREF_NAME = "appLocalDataPref";
    /**
     * Static copy of the last value passed to setFirstRunStatus; reads go to IS_FIRST_RUN in
     * appPref instead.
     */
    private static boolean firstRunStatus;

    // Shared pref mode
    private final int PRIVATE_MODE = 0;

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_LOGGED_AUTH_ID = "auth_id";

    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "name";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_USER_NAME = "username";

    public static final String KEY_USER_ROLE = "role";

    /**
     * Kept only in this object and never written to preferences, so it starts false in every new
     * instance.
     */
    private boolean  recordingEnabled;

    private static SessionStorage ourInstance;

    public static SessionStorage getInstance( ) {
        return ourInstance;
    }

    /**
     * Only the first call builds the instance; later calls keep the first Context and ignore their
     * argument.
     */
    public static void createInstance(Context context ){
        if(ourInstance == null )
            ourInstance = new SessionStorage(context  );
    }



    /**
     * Returns false until setFirstRunStatus has stored a value, so a fresh install reads as
     * running for the first time.
     */
    public boolean isNotRunningFirstTime( ){
     return  appPref.getBoolean(IS_FIRST_RUN , false );

    }

    public void setFirstRunStatus(boolean isFirstTime ){
           firstRunStatus = isFirstTime;
            appEditor.putBoolean(IS_FIRST_RUN , firstRunStatus);
            appEditor.commit();
    }

    /**
     * Both preference files and their editors are opened once here and shared by all methods
     * afterwards.
     */
    private SessionStorage(Context context ) {
        this.mContext = context;
        appPref = mContext.getSharedPreferences(APP_PREF_NAME , PRIVATE_MODE) ;
        appEditor = appPref.edit();

        gson = new Gson() ;

        pref = this.mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Leaves the preferences, editors and Gson unset, so an instance made this way cannot read or
     * write anything.
     */
    private SessionStorage(){ }



    /**
     * Values are null for keys that were never written.
     */
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_USER_NAME, pref.getString(KEY_USER_NAME, null));
        return user;
    }
    /**
     * Stores the whole User as JSON under USER_INFO and also copies single fields into their own
     * keys, so callers can read them without parsing the JSON. If a getter throws, the commit is
     * skipped but puts already queued on the shared editor stay pending and are written by the
     * next commit on editor.
     */
    public void setUserDetails(User data) {

        try {
            String dataJson = gson.toJson(data);

            editor.putString(USER_INFO, dataJson);
            editor.putBoolean(IS_LOGIN, true);
            editor.putString(KEY_MOBILE, data.getMobile());
            editor.putString(KEY_TOKEN, data.getToken());
            editor.putInt(SELECTED_AREA_ID,data.getWardID());
            editor.putString(SELECTED_AREA_NAME,data.getAreaName());
            editor.putInt(USER_IN_FIELD, data.getIn_field());
            editor.commit();

            if (Constants.isDebug) Log.d(TAG, "storeObject: " + dataJson) ;

        } catch (Exception e) {
            if (Constants.isDebug)  Log.e(TAG, "storeObject: " + e.getLocalizedMessage());
        }
    }

    /**
     * Each value is null when its key is absent.
     */
    public HashMap<String, String> getUserSessionDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(LOGIN_USER_NAME, pref.getString(LOGIN_USER_NAME, null));

        // user password
        user.put(LOGIN_USER_PWD, pref.getString(LOGIN_USER_PWD, null));

        // user logged in time
        user.put(LOGIN_USER_TIME, pref.getString(LOGIN_USER_TIME,null));



        return user;
    }

    /**
     * Clears only pref; app-level data in appPref such as remember-me, device UUID, FCM id,
     * notifications and cached lists survives.
     */
    public void logoutUser(){
        editor.clear();
        editor.commit();
    }

    /**
     * Clears both files, so nothing stored by this class remains afterwards.
     */
    public void logoutEmployeeUser(){
        appEditor.clear();
        appEditor.commit();

        editor.clear();
        editor.commit();



    }

    /**
     * The display name goes under KEY_NAME and the id under KEY_USER_NAME; all fields and the
     * logged-in flag land in one commit.
     */
    public void saveUserDetails(String userName , String userId , String tokenString ,String role ,int assembl_id,int auth_id) {

        if (Constants.isDebug) Log.d(TAG, "saveUserDetails: " + userName + "  " +userId +"  assemblyid  " +assembl_id  +"  username " + userName + "  authId " + auth_id) ;

        // Storing name in pref
        editor.putString(KEY_NAME,userName) ;
        editor.putString(KEY_USER_NAME, userId);
        editor.putString(KEY_TOKEN,tokenString);
        editor.putString(KEY_USER_ROLE,role);
        editor.putInt(KEY_CANDIDATE_ASSEMBLY_ID , assembl_id );
        editor.putInt(KEY_LOGGED_AUTH_ID , auth_id );

        // commit changes
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    /**
     * Uses its own keys for the name (stored as int) and token, but overwrites the same
     * KEY_USER_NAME, KEY_USER_ROLE and assembly id entries as saveUserDetails, and leaves
     * KEY_LOGGED_AUTH_ID untouched.
     */
    public void saveCandidateNxtMLaUserDetails(int nxt_mla_name , String nxt_mla_id , String nxt_mla_tokenString ,String role ,int assembl_id) {

        if (Constants.isDebug) Log.d(TAG, "saveUserDetails: "  + nxt_mla_id +"  assemblyid  " +assembl_id  +"  username " + nxt_mla_name) ;

        // Storing name in pref
        editor.putInt(KEY_NAME_NXT_MLA, nxt_mla_name);
        editor.putString(KEY_USER_NAME, nxt_mla_id );
        editor.putString(KEY_TOKEN_NXT_MLA,nxt_mla_tokenString);
        editor.putString(KEY_USER_ROLE,role);
        editor.putInt(KEY_CANDIDATE_ASSEMBLY_ID , assembl_id );

        // commit changes
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    public void saveShareMessageTempletes(String captureText ) {

        editor.putString(SessionStorage.KEY_SHARE_MSG_TEMPLATES , captureText ) ;

        editor.commit();
    }

    /**
     * Returns an empty string when no templates were saved.
     */
    public String getShareMessageTempletes() {
        return pref.getString(SessionStorage.KEY_SHARE_MSG_TEMPLATES ,"" ) ;
    }




    // Check for login
    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }

    public String getLoggedRole(  ){
        return pref.getString(KEY_USER_ROLE,"" );
    }

    /**
     * Null until a login has stored a token; getAPITokenByType chooses between this and the NxtMLA
     * token.
     */
    public String getAPIToken( ){
        return pref.getString(KEY_TOKEN,null );
    }
    public String getNxtMLAAPIToken( ){
        return pref.getString(KEY_TOKEN_NXT_MLA,null );
    }

    /**
     * Same effect as logoutUser: only pref is cleared.
     */
    public void clearSession(){
         logoutUser();
    }




    /**
     * Writes any object as JSON under a caller-chosen key in pref; the getters below read such
     * entries back by key. A serialization error is only logged, and nothing is committed for it.
     */
    public void storeObject(String key, Object data) {
        try {
            String dataJson = gson.toJson(data);
            editor.putString(key   , dataJson);
            if (Constants.isDebug) Log.d(TAG, "storeObject: " + dataJson) ;

           //  persist it
            editor.commit();
        } catch (Exception e) {
            if (Constants.isDebug)  Log.e(TAG, "storeObject: " + e.getLocalizedMessage());
        }

        Toast.makeText(mContext, "Object stored in SharedPreferences", Toast.LENGTH_LONG);
    }


    /**
     * With the key absent the JSON is the empty string, for which Gson returns null, so callers
     * get null rather than an empty object.
     */
    public UserData getSWProfileObject( ){
        String json = pref.getString("EmsSwProfieData", "");
        UserData obj = gson.fromJson(json,UserData.class);
        return obj;
    }
    public CandidateAssemblyInfo getCandidateAssemblyObject( ){
        String json = pref.getString("candidate_info", "");
        CandidateAssemblyInfo obj = gson.fromJson(json,CandidateAssemblyInfo.class);
        return obj;
    }
    /**
     * Key is supplied by the caller, as written through storeObject; returns null when absent, and
     * malformed JSON makes Gson throw.
     */
    public UserRoleData getUserRole(String key ){
        String json = pref.getString(key, "");
        UserRoleData obj = gson.fromJson(json,UserRoleData.class);
        return obj;
    }

    public CandidateAssemblyInfo getCandidateAssemblyInfoRole(String key ){
        String json = pref.getString(key, "");
        CandidateAssemblyInfo obj = gson.fromJson(json,CandidateAssemblyInfo.class);
        return obj;
    }



    /**
     * With a non-null list the stored list is replaced by it as given and currentMobile is
     * ignored. With null, the stored list (or a new empty one) is loaded and currentMobile
     * appended without a duplicate check: stored ["a"] plus "b" gives ["a","b"], and adding "a"
     * again gives ["a","b","a"].
     */
    public void addVerifiedMobileForSuggestion(ArrayList<String> mobileList  , String currentMobile ) {
        if(mobileList == null){

            String localJson = appPref.getString("verified_suggestion", null) ;

            Type listType = new TypeToken<List<String>>(){}.getType();

            mobileList = gson.fromJson(localJson, listType);


            if (mobileList == null )
                mobileList = new ArrayList<String>() ;

            mobileList.add(currentMobile) ;

        }

        String verifiedContacts = gson.toJson(mobileList);
        appEditor.putString("verified_suggestion",verifiedContacts);
        appEditor.commit();
    }

    /**
     * Returns an empty list, never null, when nothing is stored or the stored JSON parses to null.
     */
    public ArrayList<String> getVerifiedMobileForSuggestion( ) {
        ArrayList<String> mobileList = new ArrayList();
        String localJson = appPref.getString("verified_suggestion", null) ;

        if(localJson != null) {
            Type listType = new TypeToken<List<String>>(){}.getType();

            mobileList = gson.fromJson(localJson, listType);

            if (mobileList == null)
                mobileList = new ArrayList<>();
        }
        return mobileList;
    }



    /**
     * -1 when no login type was saved; isNeedToShowChooser treats 3 as a field user.
     */
    public int getLastLoginType(   ){
        return pref.getInt("loginRole",-1 );
    }

    public void setLastLoginType( int value   ){
        editor.putInt("loginRole",value );
        editor.commit();
    }

    /**
     * Reads the same "remember_me" entry as isRememberMeEnabled, written by both setLastLoginUsere
     * and setLastLoginUser.
     */
    public boolean isRememeberMeEnabled( ){
        return appPref.getBoolean("remember_me", false) ;
    }

    /**
     * The time is saved as Date.toString text. When isRemember is false a null password is put,
     * which SharedPreferences treats as removing the key.
     */
    public void setLastLoginUsere(String username, String pwd, boolean isRemember) {

        Date todayTime = new Date();

        /* Only the last login user should be in preferences */
        appEditor.putBoolean("remember_me", isRemember);
        appEditor.putString("datetime", todayTime.toString());
        appEditor.putString("uname",username) ;
        appEditor.putString("pwd",isRemember ? pwd : null) ;
        appEditor.commit();
    }

    /**
     * The initial capacity of 2 is only a sizing hint; three entries are added.
     */
    public HashMap<String,String> getLastLoginUsere() {
        HashMap<String,String> lastLoginUser = new HashMap<>(2) ;

        lastLoginUser.put("uname", appPref.getString("uname", null ));
        lastLoginUser.put("pwd", appPref.getString("pwd", null));
        lastLoginUser.put("datetime", appPref.getString("datetime", null));

        return lastLoginUser;
    }

    /**
     * Read-modify-write append: the stored list is parsed (null JSON gives null, replaced by an
     * empty list), the record added at the end, and the whole list written back.
     */
    public void saveCandidateNotifications(NotificationInformation.NotificationRecord record) {
        ArrayList<NotificationInformation.NotificationRecord> notifications = new ArrayList<>() ;

        String localJson = appPref.getString("notification_candidate", null) ;

        Type listType = new TypeToken<List<NotificationInformation.NotificationRecord>>(){}.getType();

        notifications = gson.fromJson(localJson, listType);


        if (notifications == null )
            notifications = new ArrayList<NotificationInformation.NotificationRecord>() ;

        notifications.add(record) ;

        String records = gson.toJson(notifications);
        appEditor.putString("notification_candidate",records);
        appEditor.commit();
    }
    /**
     * Replaces the stored notification list outright, for example after entries were removed from
     * it.
     */
    public void saveCandidateNotificationsList(ArrayList<NotificationInformation.NotificationRecord> notifications ) {
        String recordArray = gson.toJson(notifications);
        appEditor.putString("notification_candidate",recordArray);
        appEditor.commit();
        if (Constants.isDebug) Log.d(TAG, "saveCandidateNotificationsList post deleting: " ) ;
    }
    /**
     * Returns an empty list when nothing has been stored.
     */
    public ArrayList<NotificationInformation.NotificationRecord> getSavedCandidateNotifications() {
        ArrayList<NotificationInformation.NotificationRecord> notifications = new ArrayList<>() ;

        String localJson = appPref.getString("notification_candidate", null) ;

        Type listType = new TypeToken<List<NotificationInformation.NotificationRecord>>(){}.getType();

        notifications = gson.fromJson(localJson, listType);


        if (notifications == null )
            notifications = new ArrayList<NotificationInformation.NotificationRecord>() ;

       return notifications;
    }

    /**
     * @param roleType 1 returns the NxtMLA token, any other value the default token
     */
    public String getAPITokenByType(int roleType ) {
        String apiToken  = null ;
        if(roleType == 1 )
         apiToken =getNxtMLAAPIToken() ;
else
     apiToken = getAPIToken( ) ;
        if (Constants.isDebug) Log.d(TAG, "getAPITokenByType: token present " + (apiToken != null)) ;

        return apiToken ;
}



    public String getSavedUUID() {
        return appPref.getString("device_UUID", null);
    }
    /**
     * Kept in appPref, so logoutUser leaves it but logoutEmployeeUser removes it.
     */
    public void setSavedUUID(String UUID) {
         appEditor.putString("device_UUID", UUID);
        appEditor.commit();


    }

    /**
     * Saving a new id resets syncToServer to false, so isSyncFCMRegToServer reports it unsent
     * until syncFCMRegToServer(true) is called.
     */
    public void saveFCMRegIdInPref( String fcmRegID ){
        appEditor.putString("regId", fcmRegID);
        appEditor.putBoolean("syncToServer",false) ;
        appEditor.commit();
    }

    public String getFCMRegIdInPref(  ){
        return appPref.getString("regId", null);

    }

    public void syncFCMRegToServer(boolean value  ){

        appEditor.putBoolean("syncToServer",value) ;
        appEditor.commit();
    }
    public boolean isSyncFCMRegToServer( ){

       return appPref.getBoolean("syncToServer",false) ;
    }

    /**
     * The empty list made first is replaced by the parse result, so this returns null when nothing
     * is stored.
     */
    public List<ZoneItem> getAssemblyZoneInfo(  ) {
        List<ZoneItem> assemblyZoneInfos = new ArrayList<>() ;

        String localJson = appPref.getString("assembly_zone_data", null) ;


        Type listType = new TypeToken<List<ZoneItem>>(){}.getType();

       assemblyZoneInfos = gson.fromJson(localJson, listType);


        return assemblyZoneInfos;
    }

    /**
     * Writes the same "assembly_zone_data" key as setAssemblyZoneInfo and
     * setParliamentAssemblyInfo; the getters read it as ZoneItem or ParliamantItem lists, so the
     * shape follows whichever setter wrote last.
     */
    public void setParliamentAssemblyZoneInfo( List<ParliamantItem> assemblyZoneInfos ) {

        String recordArray = gson.toJson(assemblyZoneInfos);
        appEditor.putString("assembly_zone_data",recordArray);
        appEditor.commit();
        if (Constants.isDebug) Log.d(TAG, "setParliamentAssemblyZoneInfo post fetching: " ) ;
    }
    public void setAssemblyZoneInfo( List<ZoneItem> assemblyZoneInfos ) {

        String recordArray = gson.toJson(assemblyZoneInfos);
        appEditor.putString("assembly_zone_data",recordArray);
        appEditor.commit();
        if (Constants.isDebug) Log.d(TAG, "setAssemblyZoneInfo post fetching: " ) ;
    }


    /**
     * Returns null when the key is absent, like getAssemblyZoneInfo.
     */
    public List<ParliamantItem> getParliamantAssemblyInfo(  ) {
        List<ParliamantItem> assemblyZoneInfos = new ArrayList<>() ;

        String localJson = appPref.getString("assembly_zone_data", null) ;


        Type listType = new TypeToken<List<ParliamantItem>>(){}.getType();

        assemblyZoneInfos = gson.fromJson(localJson, listType);


        return assemblyZoneInfos;
    }

    public void setParliamentAssemblyInfo( List<ParliamantItem> assemblyZoneInfos ) {

        String recordArray = gson.toJson(assemblyZoneInfos);
        appEditor.putString("assembly_zone_data",recordArray);
        appEditor.commit();
        if (Constants.isDebug) Log.d(TAG, "saveCandidateNotificationsList post deleting: " ) ;
    }


    /**
     * -1 when no auth id was saved by saveUserDetails.
     */
    public int getAuthID( ) {
        return pref.getInt(KEY_LOGGED_AUTH_ID,-1);
    }


    /**
     * Logs on every call regardless of Constants.isDebug. True only when the logged-in flag is set
     * and the area id is non-zero.
     */
    public boolean isAreaChoosedLoggedIn(){
        boolean isLogin = pref.getBoolean(IS_LOGIN, false);
        int areaSelected = pref.getInt(SELECTED_AREA_ID, 0);
        Log.d(TAG, "isAreaChoosedLoggedIn: " + isLogin  + "  " +areaSelected ) ;
        return isLogin && (areaSelected != 0 );
    }

    // Stores the state info response as JSON and returns that JSON.
    public String setStateInfoResponseData(LoginResponse data){
        // Stays null when serialization throws, so a null return means nothing new was written.
        String dataJson=null;
        try {
            dataJson = gson.toJson(data);
            editor.putString(STATE_ID   , dataJson);
            editor.commit();  // persist it
            if (Constants.isDebug) Log.d(TAG, "storeObject: " + dataJson) ;
        } catch (Exception e) {
            if (Constants.isDebug) Log.e(TAG, "storeObject: " + e.getLocalizedMessage());
        }
        return dataJson;
    }

    public boolean isRememberMeEnabled( )  {
        return appPref.getBoolean(IS_REMEMBER_ME_SELECTED, false) ;

    }

    /**
     * Same remember-me rule as setLastLoginUsere but under USER_NAME and USER_PWD, with no
     * timestamp.
     */
    public void setLastLoginUser(String username, String pwd, boolean isRemember) {

        /* Only the last login user should be in preferences */
        appEditor.putBoolean(IS_REMEMBER_ME_SELECTED, isRemember);
        appEditor.putString(USER_NAME,username) ;
        appEditor.putString(USER_PWD,isRemember ? pwd : null) ;
        appEditor.commit();

    }

    public HashMap<String,String> getLastLoginUser() {
        HashMap<String,String> lastLoginUser = new HashMap<>(2) ;
        lastLoginUser.put(USER_NAME, appPref.getString(USER_NAME, null ));
        lastLoginUser.put(USER_PWD, appPref.getString(USER_PWD, null));
        return lastLoginUser;
    }

    public String getChoosenAreaName(){
        return pref.getString(SELECTED_AREA_NAME,"");
    }

    public void setChoosenAreaName(String name){
        Log.d(TAG, "setChoosenAreaName: " +name);
        editor.putString(SELECTED_AREA_NAME,name);
        editor.commit();
    }


    /**
     * Writes into appPref and returns the JSON that was stored.
     */
    public String saveQuestionaire(QuestionnairResponse list){
        String jsonData = null;
           jsonData = gson.toJson(list);
           appEditor.putString(QUESTION_DB   , jsonData);
           appEditor.commit();  // persist it

        return jsonData;
    }


    /**
     * An empty value, whether never set or reset by clearQuestions, yields a fresh empty
     * QuestionnairResponse instead of null.
     */
    public  QuestionnairResponse  getQuestionaireList() {
        String localJson = pref.getString(QUESTION_DB, "") ;
            if(localJson.isEmpty()){
                return new QuestionnairResponse();
            }
            else {
                QuestionnairResponse categoryItems = gson.fromJson(localJson, QuestionnairResponse.class);
                return categoryItems;
            }
    }

    public void saveMediaInfo(String survey, String saveFileName) {
        appEditor.putString(OPINION_SURVEY_ID, survey);
        appEditor.putString(VID_REC_NAME, saveFileName);
        appEditor.commit();
    }

    /**
     * The literal "survey_id" equals OPINION_SURVEY_ID's value, so the map key matches the
     * preference key.
     */
    public HashMap<String, String> getMediaInfo() {
        HashMap<String,String> surveyData = new HashMap<>(2) ;
        surveyData.put("survey_id", appPref.getString(OPINION_SURVEY_ID,null )) ;
        surveyData.put(VID_REC_NAME, appPref.getString(VID_REC_NAME, null));
        return surveyData;
    }

    /**
     * Integer status with 0 as the default; setUserDetails fills it from the User's in-field
     * value.
     */
    public int isUserInField(){
        return pref.getInt(USER_IN_FIELD,0);
    }

    public void setUserInField(int status){
        editor.putInt(USER_IN_FIELD,status);
        editor.commit();
    }

    // clear stored questions
    public void clearQuestions(){
        editor.putString(QUESTION_DB, "");
        editor.commit();
    }

    public void saveOfflineMode(boolean isSelected){
        editor.putBoolean(OFFLINE_MODE, isSelected);
        editor.commit();
    }

    public boolean isAppOffline(){
        return pref.getBoolean(OFFLINE_MODE, false);
    }

    /**
     * Same result as isLoggedIn.
     */
    public boolean loggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }

    public String saveAreaInfo(List<CategoryItem> list){
        String jsonData = gson.toJson(list);
        appEditor.putString(AREA_INFO_DB, jsonData);
        appEditor.commit();  // persist it
        return jsonData;
    }


    public void savedAdvertiseTime( long timeStamp ) {

        appEditor.putLong(ADVT_TIME , timeStamp);
        appEditor.commit();
    }

    // true once a day (86400000 ms) has passed since the saved advertise time
    public boolean getSavedAdvertiseTime() {

        long lastSavedAdvTime =  appPref.getLong(ADVT_TIME , 0 );
        return (lastSavedAdvTime + 86400000L ) < System.currentTimeMillis() ;
    }


    public void setAppTaskExecution( boolean status ) {

        appEditor.putBoolean(APP_TASK , status);
        appEditor.commit();
    }

    public boolean isAppTaskTransitionFinish() {

        return  appPref.getBoolean(APP_TASK , false );


    }


    /**
     * Returns a fixed default string when no value was set.
     */
    public String getNextAppURL() {

        return  appPref.getString(NEXT_APP_URL , "com.rajneetilive" );

    }

    public void setNextAppURL(String nextAppURL ) {

        appEditor.putString(NEXT_APP_URL , nextAppURL);
        appEditor.commit();
    }

    /**
     * 0 when no category was chosen.
     */
    public int getCurrentQuestionCategory() {
        return pref.getInt(SURVEY_ID_INFO,0);
    }

    public void setCurrentQuestionCategory(int id){
        editor.putInt(SURVEY_ID_INFO,id);
        editor.commit();
    }

    public  boolean  getRecordingEnabled ( ) {
        return recordingEnabled;
    }

    /**
     * Same in-memory flag as getRecordingEnabled.
     */
    public   boolean  isRecordingEnabled( ) {
        return recordingEnabled;
    }

    public  void  setRecordingEnabled  (boolean isEnablelg   ) {
        this.recordingEnabled = isEnablelg  ;
    }

    public String getCallerNumber() {
        return pref.getString( CUSTOMER_NUMBER ,null );
    }


    public void setCallerNumber( String mobileNumber ) {
        editor.putString( CUSTOMER_NUMBER , mobileNumber   );
        editor.commit();
    }

    private static final   String KEY_SELECTED_BOOTH_ID            = "Choose Booth" ;
    private static final   String KEY_SELECTED_VILLAGE_ID           = "Choose Village" ;

    public  int getSelectedBooth( ) {
        return pref.getInt (KEY_SELECTED_BOOTH_ID , -1 );

        }

    /**
     * 0 is stored as -1, so "no booth" and "never chosen" read the same; isNeedToShowChooser
     * relies on -1.
     */
    public void setSelectedBooth(int boothID   ) {
        editor.putInt(KEY_SELECTED_BOOTH_ID , boothID == 0 ?  -1 : boothID     );
        editor.commit();
    }

    public  int getSelectedVillage( ) {
        return pref.getInt (KEY_SELECTED_VILLAGE_ID , -1 );

    }

    /**
     * Same 0-to-minus-one rule as setSelectedBooth.
     */
    public void setSelectedVillage(int villageID   ) {
        editor.putInt(KEY_SELECTED_VILLAGE_ID , villageID == 0 ?  -1 : villageID     );
        editor.commit();
    }


    /**
     * Example: login type 3 with booth -1 gives true; after setSelectedBooth(12) it gives false,
     * and setSelectedBooth(0) makes it true again.
     */
    public boolean isNeedToShowChooser() {

        boolean isFieldUser =  ( getLastLoginType( ) == 3 )  ;
        int boothID = pref.getInt (KEY_SELECTED_BOOTH_ID , -1 );

        return isFieldUser  && (boothID == -1 ) ;
    }


    /**
     * Returns null when nothing has been stored under "assigned_assembly_data".
     */
    public List<AssemblyInfoItem> getAssignedAssembly() {

        List<AssemblyInfoItem> assignedAgentPosition = new ArrayList<>() ;

        String localJson = appPref.getString("assigned_assembly_data", null) ;
        Type listType = new TypeToken<List<AssemblyInfoItem>>(){}.getType();

        assignedAgentPosition = gson.fromJson(localJson, listType);

        return assignedAgentPosition;
    }

    public void setAssignedAssemblyInfo(List<AssemblyInfoItem> assemblyZoneInfos ) {

        String recordArray = gson.toJson(assemblyZoneInfos);
        appEditor.putString("assigned_assembly_data",recordArray);
        appEditor.commit();
        if (Constants.isDebug) Log.d(TAG, "assigned_assembly_data post deleting: " ) ;
    }


    private static final   String CHANGED_BOOTH            = "New Booth" ;
    private static final   String CHANGED_VILLAGE           = "New Village" ;

    /**
     * False until setBoothChangedStatus(true) has been committed.
     */
    public boolean isBoothChanged() {
        return pref.getBoolean (CHANGED_BOOTH , false );
    }

    public void setBoothChangedStatus( boolean status ) {
        editor.putBoolean(CHANGED_BOOTH , status   );
        editor.commit();
    }

    public boolean isVillageChanged() {
        return pref.getBoolean (CHANGED_VILLAGE , false );
    }

    public void setVillageChangedStatus( boolean status ) {
        editor.putBoolean(CHANGED_VILLAGE , status   );
        editor.commit();
    }

    /**
     * -1 when no version code was saved to be ignored.
     */
    public int getToIgnoreUpdateForCurrentVersion() {
        return  pref.getInt(IGNORE_VERSION_UPDATE , -1 ) ;
    }

    public void setToIgnoreUpdateForCurrentVersion(int versionCode) {
        editor.putInt(IGNORE_VERSION_UPDATE , versionCode);
        editor.commit();
    }
}
