/*
 * Single callback, adapterResponse, passing any number of strings to its implementer.
 */
package com.telnorel.haryana.candidate.ui_pack.features;

public interface LocalParentFragmentListUpdateListener {

    void adapterResponse(String... message);
}
