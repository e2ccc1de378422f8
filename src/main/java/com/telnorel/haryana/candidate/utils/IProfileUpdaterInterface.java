package com.telnorel.haryana.candidate.utils;

/**
 * Lets a fragment ask its host to change shared views. args[0] names the request
 * ("showToolbar", "displayServerIssue", "resetNotification"); further strings are its values.
 */
public interface IProfileUpdaterInterface {

    void customViewUpdater(Object ref, boolean flag, String... args);
}
