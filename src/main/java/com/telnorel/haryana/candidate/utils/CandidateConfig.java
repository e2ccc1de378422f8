/*
 * Keeps the candidate's identity in static fields, which initCandidate fills once from system
 * properties, and uses those ids to fetch the candidate's profile and survey data in the
 * background. Callers reach the two fetch methods through getInstance but read the fields
 * directly, so initCandidate must run before any fetch or read; until then every id is 0 and the
 * name is null. Fetch results are not returned but stored in AppProvider, SessionStorage or
 * sVillagesList. A failed or empty response is only logged in debug builds and leaves the stored
 * values unchanged.
 */
package com.telnorel.haryana.candidate.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnorel.haryana.candidate.candidate_records.UpdateRecycleViewerInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.BroadCategoryResponse;
import com.telnorel.haryana.candidate.candidate_records.models.candidateprofile.CandidateProfile;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageDataItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import telnorel.inc.mofar.R;

/**
 * The candidate this build serves. The ids, the name and the leadership level are read from
 * system properties (candidate.*) when the app starts; the images are the app's own drawables.
 */
public class CandidateConfig {

    private static final String TAG = "CandidateConfig";
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Created on the first getInstance call; the class has no instance fields, so this object only
     * gives access to the fetch methods.
     */
    private static CandidateConfig ourInstance;
    /**
     * Set by initCandidate and read only by getAppURL.
     */
    private static String sPackageName;

    /** Candidate's user id on the candidate API. */
    public static int mNxtMLAUserId;
    /** Candidate's id on the management API, used by the public survey and sign-ups. */
    public static int mUserLoginSwCandidateId;
    public static String mCandidateName;
    public static int mCandidateState;
    public static int mCandidateAssembly;
    public static int mCandidatePartyID;
    /** 0 hides the assembly and village fields of the join form, 1 and 2 show them. */
    public static int mLeadershipLevel;
    /** Title of the login screens. */
    public static String sLoginName;

    public static int mCandidatePhoto = R.drawable.ic_avatar;
    public static int mCandidateLogo = R.mipmap.ic_launcher;
    /** 0 leaves the banner without a default image. */
    public static int mCandidateBanner = 0;
    /** -1 keeps the home screen's own app-link icon. */
    public static int mCandidateCustomNxtMLAIcon = -1;
    public static boolean isCustomNxtMLAAppLogo = false;

    /**
     * Villages of the candidate's assembly for the survey form. Entry 0 is the "Choose Village"
     * placeholder with id -1, which the form rejects.
     */
    public static List<VillageDataItem> sVillagesList = newVillageList();

    public static CandidateConfig getInstance() {
        if (ourInstance == null) {
            ourInstance = new CandidateConfig();
        }
        return ourInstance;
    }

    private CandidateConfig() {
    }

    /**
     * Call once at startup before any other member is used; a second call rereads the same
     * properties and overwrites every identity field.
     */
    public void initCandidate(String packageName) {
        sPackageName = packageName;
        // Integer.getInteger returns the default when the property is missing or is not a number,
        // so a bad value becomes 0 instead of throwing.
        mNxtMLAUserId = Integer.getInteger("candidate.user.id", 0);
        mUserLoginSwCandidateId = Integer.getInteger("candidate.sw.id", 0);
        // With a default given, System.getProperty never returns null here, so the name and the
        // login title are non-null strings afterwards.
        mCandidateName = System.getProperty("candidate.name", "");
        mCandidateState = Integer.getInteger("candidate.state", 0);
        mCandidateAssembly = Integer.getInteger("candidate.assembly", 0);
        mCandidatePartyID = Integer.getInteger("candidate.party", 0);
        mLeadershipLevel = Integer.getInteger("candidate.leadership.level", 0);
        sLoginName = System.getProperty("candidate.login.title", "Login");
        // Constants.isDebug is final and read once when that class loads, so the logging choice
        // cannot change while the app runs.
        if (Constants.isDebug) Log.d(TAG, "initCandidate: " + packageName + " user " + mNxtMLAUserId);
    }

    /**
     * Play Store page of this app.
     */
    public static String getAppURL() {
        // For a package a.b the result is the store page address followed by a.b.
        return PLAY_STORE_URL + sPackageName;
    }

    /**
     * Package of the app a user is sent to after joining.
     */
    public static String getNextAppURL() {
        return SessionStorage.getInstance().getNextAppURL();
    }

    /**
     * Fetches the candidate's profile and keeps it in AppProvider; then asks the callback, if any,
     * to refresh.
     */
    public void getCandidateProfile(final UpdateRecycleViewerInterface callback) {
        // enqueue returns at once and Retrofit on Android delivers the callback on the main
        // thread, so the profile is stored later and callback.updateUI may touch views.
        RetroFitClientAccessor.getCandidateClient().getCandidateProfile(mNxtMLAUserId)
                .enqueue(new Callback<CandidateProfile>() {
                    @Override
                    public void onResponse(Call<CandidateProfile> call, Response<CandidateProfile> response) {
                        // A successful status with an empty body counts as an error: nothing is
                        // stored and the callback is not called, so screens keep the profile they
                        // had.
                        if (response.isSuccessful() && response.body() != null) {
                            AppProvider.getInstance().setCandidateProfile(response.body().getProfile());
                            // The callback is optional; with null the profile is only cached.
                            if (callback != null) {
                                callback.updateUI();
                            }
                        } else {
                            if (Constants.isDebug) Log.d(TAG, "getCandidateProfile error: " + response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<CandidateProfile> call, Throwable t) {
                        if (Constants.isDebug) Log.d(TAG, "getCandidateProfile failure: " + t.getMessage());
                    }
                });
    }

    /**
     * Loads what the survey of this candidate needs: the survey categories mapped to the candidate
     * (kept through SessionStorage.saveAreaInfo) and the villages of the candidate's assembly
     * (kept in sVillagesList after the placeholder).
     */
    public void getSurveyCandidateId() {
        // The two requests are independent and may finish in either order; neither one waits for
        // or checks the other.
        RetroFitClientAccessor.getSoftwareClient().getMappedCandidateCategory(mUserLoginSwCandidateId)
                .enqueue(new Callback<BroadCategoryResponse>() {
                    @Override
                    public void onResponse(Call<BroadCategoryResponse> call, Response<BroadCategoryResponse> response) {
                        // The data list must be present too; otherwise the previously saved area
                        // info stays as it was.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            SessionStorage.getInstance().saveAreaInfo(response.body().getData());
                        } else {
                            if (Constants.isDebug) Log.d(TAG, "getMappedCandidateCategory error: " + response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<BroadCategoryResponse> call, Throwable t) {
                        if (Constants.isDebug) Log.d(TAG, "getMappedCandidateCategory failure: " + t.getMessage());
                    }
                });

        // Assembly comes before state in this call's argument order.
        RetroFitClientAccessor.getCandidateClient().getVillageListByAssembly(mCandidateAssembly, mCandidateState)
                .enqueue(new Callback<VillageAssemblyResponse>() {
                    @Override
                    public void onResponse(Call<VillageAssemblyResponse> call, Response<VillageAssemblyResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            // A new list is built and assigned only once it is complete, so the
                            // placeholder stays at index 0 and readers never see a half-filled
                            // list; a failed call keeps the old list. Example: 3 villages returned
                            // give a list of 4, with the placeholder at index 0.
                            List<VillageDataItem> villages = newVillageList();
                            villages.addAll(response.body().getData());
                            sVillagesList = villages;
                        } else {
                            if (Constants.isDebug) Log.d(TAG, "getVillageListByAssembly error: " + response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<VillageAssemblyResponse> call, Throwable t) {
                        if (Constants.isDebug) Log.d(TAG, "getVillageListByAssembly failure: " + t.getMessage());
                    }
                });
    }

    /**
     * A list holding only the placeholder entry. The model has no setters, so the entry is read
     * from its JSON form.
     */
    private static List<VillageDataItem> newVillageList() {
        // Gson fills the model by matching these property names to the model's serialized names; a
        // name that matches nothing leaves that field at its default.
        JsonObject placeholder = new JsonObject();
        placeholder.addProperty("id", -1);
        placeholder.addProperty("village", "Choose Village");
        List<VillageDataItem> list = new ArrayList<>();
        list.add(new Gson().fromJson(placeholder, VillageDataItem.class));
        return list;
    }
}
