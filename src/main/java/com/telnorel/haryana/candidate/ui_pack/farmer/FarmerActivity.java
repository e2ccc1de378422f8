/*
 * Activity of the farmer build: it sets up the host view and shows the farmer registration form
 * both as the first screen and in place of a login screen.
 */
package com.telnorel.haryana.candidate.ui_pack.farmer;

import android.os.Bundle;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.ui_pack.BaseActivity;

/**
 * Host of the farmer app, whose one screen is the farmer registration.
 */
public class FarmerActivity extends BaseActivity implements AgentRoleListFragmentListener, AgentRoleFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpHostView();
        addDrawerScreen(FarmerRegFragment::getInstance);
        // After a recreate the fragment manager has already restored the root screen, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            showRootFragment(FarmerRegFragment.getInstance());
        }
    }

    /**
     * The farmer app has no login; its first screen is the registration.
     */
    @Override
    protected void showLoginScreen() {
        showRootFragment(FarmerRegFragment.getInstance());
    }
}
