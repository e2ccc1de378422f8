package com.telnorel.haryana.candidate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.CategoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Text helpers for dates, and access to the survey categories saved by
 * SessionStorage.saveAreaInfo.
 */
public class TextUtilsCandidate {

    private static final String DATE_TIME_FORMAT = "dd-MM-yyyy hh:mm a";
    /**
     * Where SessionStorage.saveAreaInfo keeps the categories as JSON.
     */
    private static final String APP_PREF_NAME = "appDataPref";
    private static final String AREA_INFO_DB = "OfflineAreaInfo";

    private static TextUtilsCandidate ourInstance;

    public static TextUtilsCandidate getInstance() {
        if (ourInstance == null) {
            ourInstance = new TextUtilsCandidate();
        }
        return ourInstance;
    }

    private TextUtilsCandidate() {
    }

    /**
     * Formats epoch milliseconds as day-month-year and 12-hour time, e.g. "05-03-2021 04:30 PM".
     */
    public static String getDateTimeFromMillies(long millies) {
        return new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date(millies));
    }

    /**
     * The separator used in a date such as "05-03-1990" or "1990/03/05": its first character that
     * is not a digit, or "" when it has none.
     */
    public static String getRegexSplitter(String date) {
        for (int i = 0; i < date.length(); i++) {
            char c = date.charAt(i);
            if (!Character.isDigit(c)) {
                return String.valueOf(c);
            }
        }
        return "";
    }

    /**
     * The saved survey categories; empty when none were saved.
     */
    public List<CategoryItem> getBroadCategoryData() {
        SharedPreferences appPref = getApplicationContext()
                .getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE);
        String json = appPref.getString(AREA_INFO_DB, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<CategoryItem>>() {}.getType());
    }

    /**
     * The running application. The app exposes no context of its own to utilities, so it is taken
     * from the framework's current application.
     */
    private static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
