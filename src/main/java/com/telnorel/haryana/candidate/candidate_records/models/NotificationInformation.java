/*
 * Keeps one shared list of notification records for the whole process and builds the fixed-value
 * records that go into it. A static initializer creates the shared instance when the class loads.
 * setCandidateNotifications swaps that instance's list reference, and the static getters return
 * the instance or its list, so every caller works on the same list object. Records are made
 * through getNotificationRecord on an instance, because NotificationRecord is an inner class. Its
 * constructor turns null text into empty strings and the timestamp into formatted text.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.telnorel.haryana.candidate.utils.TextUtilsCandidate;

import java.util.ArrayList;

public class NotificationInformation {
    /**
     * Private and assigned only in the static block, so getCandidateNotifications() with no
     * arguments never returns null.
     */
    private static NotificationInformation mCandidateNotifications;
    /**
     * Package-visible. The constructor replaces the null start value with an empty list, but
     * setCandidateNotifications can later store any list here, null included.
     */
    ArrayList<NotificationRecord> notificationRecordArrayList = null;

    static {
        // Runs once when the class is initialised, before any static method of this class can run.
        mCandidateNotifications = new NotificationInformation();
    }

    /**
     * Public, so other instances can be created; each gets its own empty list and has no link to
     * the shared instance.
     */
    public NotificationInformation() {
        notificationRecordArrayList = new ArrayList<>();
    }

    public static NotificationInformation getCandidateNotifications() {
        return mCandidateNotifications;
    }

    /**
     * Stores the caller's list itself, not a copy, so later adds or removes on that list are seen
     * by every reader of the shared instance.
     */
    public static void setCandidateNotifications(ArrayList<NotificationRecord> arrayList) {
        NotificationInformation.mCandidateNotifications.notificationRecordArrayList = arrayList;
    }

    /**
     * Returns the list currently held by the shared instance: the reference last passed to
     * setCandidateNotifications, or the empty list made at class load.
     */
    public static ArrayList<NotificationRecord> getCandidateNotifications(ArrayList<NotificationRecord> arrayList) {
        return mCandidateNotifications.notificationRecordArrayList;
    }

    /**
     * An instance method because a NotificationRecord needs an enclosing NotificationInformation.
     * Arguments are passed on in the same order, and vehicleImageUrl becomes the record's
     * imageUrl.
     */
    public NotificationRecord getNotificationRecord(
            String title,
            String body,
            long date,
            String message,
            String vehicleImageUrl,
            String description,
            String candidate_id,
            String agent_id,
            String roleType,
            String notificationType,
            String chatContent,
            String notificationScopeType,
            String notificationDataContent
    ) {
        return new NotificationRecord(
                title,
                body,
                date,
                message,
                vehicleImageUrl,
                description,
                candidate_id,
                agent_id,
                roleType,
                notificationType,
                chatContent,
                notificationScopeType,
                notificationDataContent
        );
    }

    /**
     * A non-static inner class, so each record keeps a reference to the NotificationInformation
     * that created it.
     */
    public class NotificationRecord {

        public final String title;
        public final String body;
        public final String date;
        public final String message;
        public final String imageUrl;
        public final String candidate_id;
        public final String agent_id;
        public final String description;
        public final String roleType;
        public final String notificationType;
        public final String chatContent;
        public final String notificationScopeType;
        public final String notificationDataContent;

        /**
         * Mutable, unlike the final fields. It starts at 1 and is changed only by code outside
         * this class.
         */
        public int setStatus = 1;
        public boolean isShown = false;


        public NotificationRecord(
                String title,
                String body,
                long date,
                String message,
                String imageUrl,
                String description,
                String candidate_id,
                String agent_id,
                String roleType,
                String notificationType,
                String chatContent,
                String notificationScopeType,
                String notificationDataContent

        ) {
            // Seven text fields get "" in place of null, so readers can use them without null
            // checks. candidate_id, agent_id, roleType, notificationScopeType and
            // notificationDataContent keep null as passed.
            this.title = title == null ? "" : title;
            this.body = body == null ? "" : body;
            // The millisecond timestamp is kept only as the text returned by
            // TextUtilsCandidate.getDateTimeFromMillies; the raw number is not stored.
            this.date = TextUtilsCandidate.getDateTimeFromMillies(date);
            this.message = message == null ? "" : message;
            this.imageUrl = imageUrl == null ? "" : imageUrl;
            this.candidate_id = candidate_id;
            this.agent_id = agent_id;
            this.description = description == null ? "" : description;
            this.roleType = roleType;
            this.notificationType = notificationType == null ? "" : notificationType;
            this.chatContent = chatContent == null ? "" : chatContent;
            this.notificationScopeType = notificationScopeType;
            this.notificationDataContent = notificationDataContent;
        }

        @Override
        public String toString() {
            // Never null, because the constructor replaced a null body with "".
            return body;
        }
    }
}
