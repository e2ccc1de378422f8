/*
 * Callbacks an activity exposes for messages and for resetting notification counts.
 */
package com.telnorel.haryana.candidate.ui_pack.features;

public interface IActivityInfoInterface {
    void messageInvoker(Object refrenceObject, boolean isRequired, String... message);
    void messageInvoker(String message);
    void resetNotificationCount();
}
