/*
 * Adds a key-and-object variant of adapterResponse to the string-varargs listener.
 */
package com.telnorel.haryana.candidate.ui_pack.features;

public interface LocalParentExtendedFragmentListUpdateListener extends LocalParentFragmentListUpdateListener{


    void adapterResponse(String key,Object message);
}
