package com.telnorel.haryana.candidate.utils.call_recording;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnorel.haryana.candidate.utils.Constants;

/**
 * Keeps the details of the last recorded call (number, time, duration, file name) in the app's
 * call recording preferences, written by {@link CallRecorder}. Keys are the Constants.RECORDING_* names.
 */
public class UserPreferences {

    private static final String PREF_NAME = "call_recording_pref";

    private UserPreferences() {
    }

    /**
     * The stored value, or null when none is stored.
     */
    public static String getStringValue(String key) {
        return getPreferences().getString(key, null);
    }

    /**
     * The stored value, or 0 when none is stored.
     */
    public static long getLongValue(String key) {
        return getPreferences().getLong(key, 0L);
    }

    /**
     * Stores the last recorded call: its number, start time (ms), duration (seconds) and file name.
     */
    public static void saveRecordedCall(String number, long callTime, String duration, String fileName) {
        getPreferences().edit()
                .putString(Constants.RECORDING_CALL_NUMBER, number)
                .putLong(Constants.RECORDING_CALL_TIME, callTime)
                .putString(Constants.RECORDING_DURATION, duration)
                .putString(Constants.RECORDING_FILE_NAME, fileName)
                .apply();
    }

    private static SharedPreferences getPreferences() {
        return getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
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
