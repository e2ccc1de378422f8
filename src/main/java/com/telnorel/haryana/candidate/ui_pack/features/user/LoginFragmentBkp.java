/*
 * A minimal fragment that supplies only its tag and the "EMS Login" title that AppBaseFragment
 * asks for, with no view creation of its own.
 */
package com.telnorel.haryana.candidate.ui_pack.features.user;

import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;

public class LoginFragmentBkp extends AppBaseFragment {
    public static final String TAG = LoginFragmentBkp.class.getSimpleName();

    public LoginFragmentBkp() {
        // Required empty public constructor
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "EMS Login";
    }
}
