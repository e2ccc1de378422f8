/*
 * Keeps survey feedback, questionnaires and area details in a local SQLite database and offers
 * insert, query, update and delete calls over three tables. A nested SQLiteOpenHelper creates the
 * tables on first use and drops and recreates them when the version rises. The shared db handle is
 * set only by open() or openReadable(), so one of them must run before any other data method, and
 * close() releases it through the helper. Feedback rows are keyed by mobile number and carry two
 * integer flags, sync and media_sync, that both start at 0; unsynced queries select by sync, while
 * bulk deletion picks rows by media_sync.
 */
package com.telnorel.haryana.candidate.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class SQLiteDB {
    private static final String TAG = "DBAdapter"; // Tag used for Logging
    private static final String DATABASE_NAME = "OpoSurveySQLiteDB"; // Name of the DB
    /**
     * Raising this makes the helper run onUpgrade, which drops all three tables and their data.
     */
    private static final int DATABASE_VERSION = 1; // Version of the DB

    private static final String DB_QUESTIONNAIRE_TBL = "ques_tbl";
    private static final String DB_FEEDBACK_TBL = "quest_feedback_tbl";

    private static final String DB_AREA_TBL = "areaInfo";
    private static final String KEY_ID = "id";
    private static final String QUESTION_CATEGORY_KEY = "category";
    private static final String FB_STATUS_KEY = "sync";
    private static final String FB_MEDIA_SYNC_STATUS_KEY = "media_sync";
    private static final String FB_MOBILE = "mobile";
    private static final String FB_SURVEY_ID = "survey_id";
    private static final String AREA_ID_KEY = "area_id";
    /**
     * The three content constants hold the same column name, each used with its own table.
     */
    public static final String FB_CONTENT_NAME = "content";
    public static final String QUESTION_CONTENT_NAME = "content";
    public static final String AREA_CONTENT_NAME = "content";
    public static final String FB_IMAGE_PATH = "img_path";
    public static final String FB_AUDIO_PATH = "aud_path";

    private final Context context;

    //Creating the questionnaire, feedback and area tables
    private static final String DB_QUESTIONNAIRE_TBL_CREATE = "create table "
            + DB_QUESTIONNAIRE_TBL + "( "
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + QUESTION_CATEGORY_KEY + " INTEGER , "
            + QUESTION_CONTENT_NAME + " text not null);";
    /**
     * Only content is declared not null, so mobile, survey id, media paths and both flags may be
     * null in rows written outside insertFeedback.
     */
    private static final String DB_FEEDBACK_TBL_CREATE = "create table "
            + DB_FEEDBACK_TBL + "( "
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + FB_MOBILE + " text , "
            + FB_SURVEY_ID + " text , "
            + FB_AUDIO_PATH + " text , "
            + FB_IMAGE_PATH + " text , "
            + FB_MEDIA_SYNC_STATUS_KEY + " INTEGER , "
            + FB_STATUS_KEY + " INTEGER , "
            + FB_CONTENT_NAME + " text not null);";

    private static final String DB_AREA_TBL_CREATE = "create table "
            + DB_AREA_TBL + "( "
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + AREA_ID_KEY + " INTEGER , "
            + AREA_CONTENT_NAME + " text not null);";

    /**
     * Both stay null until open() or openReadable() runs, and every data method uses db directly.
     */
    private DatabaseHelper DBHelper;
    private SQLiteDatabase db;

    /**
     * Only builds the helper; no database file is opened or created until open() or
     * openReadable().
     */
    public SQLiteDB(final Context main_activity) {
        context = main_activity;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Deletes feedback rows one mobile at a time and logs the count removed for each; an empty
     * list deletes nothing.
     */
    public void deleteSynchedContents(final ArrayList<String> mobiles) {
        for (String mobile : mobiles) {
            int row = db.delete(DB_FEEDBACK_TBL, FB_MOBILE + "=?", new String[]{mobile});
            Log.e(TAG, "deleteSynchedContents: " + row);
        }

    }

    /**
     * Returns how many feedback rows had this survey_id and were removed, 0 when none match.
     */
    public int deleteSingleSyncContents(final String surveyId) {
        int row = db.delete(DB_FEEDBACK_TBL, FB_SURVEY_ID + " =? ", new String[]{String.valueOf(surveyId)});
        Log.e(TAG, "deleteSyncContents: " + row);
        return row;
    }

    /**
     * Removes every feedback row whose media_sync flag is 1 and returns the count; SQLite's
     * INTEGER affinity lets the text argument "1" match the stored number.
     */
    public int deleteSyncContents() {
        int row = db.delete(DB_FEEDBACK_TBL, FB_MEDIA_SYNC_STATUS_KEY + " =? ", new String[]{"1"});

        Log.e(TAG, "deleteSyncContents: " + row);
        return row;
    }

    /**
     * Marks all feedback rows for the mobile as synced under the given survey id, then reads back
     * their media paths for the caller. The map holds at most the two keys FB_IMAGE_PATH and
     * FB_AUDIO_PATH; when several rows match, later rows overwrite earlier ones so the last row's
     * paths remain, and when none match the map comes back empty.
     */
    public HashMap<String , String> updateSynchedContents(final String mobile,final String surveyId) {
        HashMap<String, String> pathMap = new HashMap<>(2);
        ContentValues updateValues = new ContentValues();
        updateValues.put(FB_SURVEY_ID, surveyId);
        updateValues.put(FB_STATUS_KEY, 1);

        // The updated row count is only logged, never returned.
        int rows = db.update(DB_FEEDBACK_TBL,
                updateValues,
                FB_MOBILE + " =?",
                new String[]{mobile});
        String selection = FB_MOBILE + " =?";
        String[] selectionArgs = {mobile};

        Cursor cursor = db.query(DB_FEEDBACK_TBL,
                new String[]{FB_IMAGE_PATH, FB_AUDIO_PATH},
                selection,
                selectionArgs, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String imgPath = cursor.getString(cursor.getColumnIndex(FB_IMAGE_PATH));
                        String audioPath = cursor.getString(cursor.getColumnIndex(FB_AUDIO_PATH));
                        pathMap.put(FB_IMAGE_PATH, imgPath);
                        pathMap.put(FB_AUDIO_PATH, audioPath);
                    } while (cursor.moveToNext());
                }
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.e(TAG, "deleteSynchedContents: " + rows);
        return pathMap;
    }

    //open the database
    public SQLiteDB open() throws SQLException {
        // The first call may create the file and trigger onCreate; returning this allows chaining,
        // as in new SQLiteDB(context).open().
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public SQLiteDB openReadable() throws SQLException {
        // getReadableDatabase normally returns the same writable handle and falls back to
        // read-only only when the database cannot be opened for writing.
        db = DBHelper.getReadableDatabase();
        return this;
    }

    //close the database
    public void close() {
        // db still refers to the closed database afterwards, so open() or openReadable() must run
        // again before further calls.
        DBHelper.close();
    }

    //insert feedback unless one exists for this mobile; returns 99 if it already exists
    public long insertFeedback(final String mobile, final String content, final String imgPath, final String audioPath) {
        long result;
        ContentValues firstTable = new ContentValues();
        firstTable.put(FB_MOBILE, mobile);
        firstTable.put(FB_CONTENT_NAME, content);
        firstTable.put(FB_STATUS_KEY, 0);
        firstTable.put(FB_MEDIA_SYNC_STATUS_KEY, 0);
        firstTable.put(FB_IMAGE_PATH, imgPath);
        firstTable.put(FB_AUDIO_PATH, audioPath);

        // Any single row with this mobile is enough to skip the insert.
        Cursor cursor = db.query(
                DB_FEEDBACK_TBL,
                new String[]{FB_MOBILE},
                FB_MOBILE + " =?",
                new String[]{mobile},
                null,
                null, null, null
        );
        int temp;

        if (cursor.moveToFirst()) {
            int posMobile = cursor.getInt(cursor.getColumnIndex(FB_MOBILE));
            temp = posMobile;
        } else {
            temp = -1;
        }

        if (temp == -1) {

            // insert returns the new row id, or -1 if the insert fails.
            result = db.insert(DB_FEEDBACK_TBL, null, firstTable);
        } else {
            result = 99;
        }

        return result;

    }

    //insert area info, or update it if the area already exists
    public long insertAreaInfo(final int areaId, final String content) {
        long result;
        ContentValues firstTable = new ContentValues();
        firstTable.put(AREA_ID_KEY, areaId);
        firstTable.put(AREA_CONTENT_NAME, content);
        // The result differs by branch: the new row id from insert, or the number of rows updated,
        // e.g. saving area 7 again returns 1 when one row holds it.
        Cursor cursor = db.query(
                DB_AREA_TBL,
                new String[]{AREA_ID_KEY},
                AREA_ID_KEY + " =?",
                new String[]{Integer.toString(areaId)},
                null,
                null, null, null
        );
        int temp;

        if (cursor.moveToFirst()) {
            int posCat = cursor.getInt(cursor.getColumnIndex(AREA_ID_KEY));
            temp = posCat;
        } else {
            temp = -1;
        }

        if (temp == -1) {
            result = db.insert(DB_AREA_TBL, null, firstTable);
        } else {
            String selection = AREA_ID_KEY + " =? ";
            String[] selectionArgs = {Integer.toString(areaId)};
            // Rewrites both area_id and content on every row carrying this area id.
            result = db.update(DB_AREA_TBL, firstTable, selection, selectionArgs);
        }
        return result;

    }

    //insert questionnaire, or update it if the category already exists
    public long insertQuestionnaire(final int category, final String content) {
        long result;
        ContentValues firstTable = new ContentValues();
        firstTable.put(QUESTION_CATEGORY_KEY, category);
        firstTable.put(QUESTION_CONTENT_NAME, content);
        Cursor cursor = db.query(
                DB_QUESTIONNAIRE_TBL,
                new String[]{},
                QUESTION_CATEGORY_KEY + " =?",
                new String[]{Integer.toString(category)},
                null,
                null, null, null
        );
        int temp;

        if (cursor.moveToFirst()) {
            int posCat = cursor.getInt(cursor.getColumnIndex(QUESTION_CATEGORY_KEY));
            temp = posCat;
        } else {
            temp = -1;
        }

        if (temp == -1) {
            result = db.insert(DB_QUESTIONNAIRE_TBL, null, firstTable);
        } else {
            String selection = QUESTION_CATEGORY_KEY + " =?";
            String[] selectionArgs = {Integer.toString(category)};
            // As with areas, this branch returns an updated-row count rather than a row id.
            result = db.update(DB_QUESTIONNAIRE_TBL, firstTable, selection, selectionArgs);
        }
        return result;

    }

    /**
     * Clears rows in all three tables but keeps the tables; AUTOINCREMENT keeps its sequence, so
     * new ids continue past the old maximum.
     */
    public void deleteAll() {
        db.delete(DB_QUESTIONNAIRE_TBL, null, null);
        db.delete(DB_FEEDBACK_TBL, null, null);
        db.delete(DB_AREA_TBL, null, null);
    }

    //delete all stored questionnaires
    public void deleteExistingQuestionnaire() {
        db.delete(DB_QUESTIONNAIRE_TBL, null, null);
    }

    //return multiple rows from all data
    public Cursor getAllFeedbackData() {
        // The caller owns the returned cursor and must close it; columns are id, content and sync,
        // in table order.
        return db.query(DB_FEEDBACK_TBL,
                new String[]{KEY_ID, FB_CONTENT_NAME, FB_STATUS_KEY},
                null,
                null,
                null,
                null, null);

    }

    public Cursor getAllFeedbackUnsyncData() {
        // Rows with sync 0 are those not yet marked by updateSynchedContents.
        return db.query(DB_FEEDBACK_TBL,
                new String[]{KEY_ID, FB_CONTENT_NAME, FB_STATUS_KEY},
                FB_STATUS_KEY + " =? ",
                new String[]{"0"},
                null,
                null, null);

    }

    /**
     * userId is matched against the area table's area_id column, returning only the content
     * column.
     */
    public Cursor getUserData(final int userId) {
        return db.query(DB_AREA_TBL,
                new String[]{AREA_CONTENT_NAME},
                AREA_ID_KEY + " =?",
                new String[]{Integer.toString(userId)},
                null,
                null, null, null);

    }

    //return the questionnaire content for a category
    public Cursor getQuestionnaireData(final int category) {
        return db.query(DB_QUESTIONNAIRE_TBL,
                new String[]{QUESTION_CONTENT_NAME},
                QUESTION_CATEGORY_KEY + " =?",
                new String[]{Integer.toString(category)},
                null,
                null, null, null);

    }

    /**
     * class helperDatabase
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(final Context context) {
            // Opens or creates the file named DATABASE_NAME and compares its stored version with
            // DATABASE_VERSION to decide between onCreate and onUpgrade.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            // A failing statement skips the remaining ones and the error is only logged, so the
            // helper still treats the database as created.
            try {
                db.execSQL(DB_FEEDBACK_TBL_CREATE);
                db.execSQL(DB_QUESTIONNAIRE_TBL_CREATE);
                db.execSQL(DB_AREA_TBL_CREATE);
            } catch (SQLException e) {
                Log.e(TAG, "onCreate: " + e.getMessage());
            }

        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                              final int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");

            // Tables are dropped first so the create statements in onCreate do not clash with
            // existing ones.
            db.execSQL("DROP TABLE IF EXISTS " + DB_QUESTIONNAIRE_TBL);
            db.execSQL("DROP TABLE IF EXISTS " + DB_FEEDBACK_TBL);
            db.execSQL("DROP TABLE IF EXISTS " + DB_AREA_TBL);

            onCreate(db);
        }
    }
}
