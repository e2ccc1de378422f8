/*
 * Runs the employee flow on the shared host: the employee login is the root, and when it reports
 * EMPLOYEE_HOME the voter lookup lists are loaded and the person search becomes the only screen.
 * Logout clears the employee session and shows the login again inside this same activity.
 */
package com.telnorel.haryana.candidate.ui_pack;

import android.os.Bundle;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.ui_pack.employee.EmployeeLoginFragment;
import com.telnorel.haryana.candidate.ui_pack.employee.EmployeeSearchVoterFragment;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import telnorel.inc.mofar.R;

/**
 * Host of the employee app: the employee login, then the person search and the voter profiles it
 * opens.
 */
public class EmployeeActivity extends BaseActivity implements AgentRoleListFragmentListener, AgentRoleFragmentListener {

    /**
     * The login sends this after a login and whenever it shows for a logged-in employee.
     */
    private static final String EMPLOYEE_HOME = "EmployeeHomeFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpHostView();
        // Its base tag is null, so setNavigationItemSelected never checks the logout item.
        addDrawerEntry(getString(R.string.nav_logout), null, this::logout);
        // On recreation the fragment manager restores the screens, so the root is set only on a
        // fresh start.
        if (savedInstanceState == null) {
            showRootFragment(EmployeeLoginFragment.getInstance());
        }
    }

    /**
     * The search replaces the login, so back from it leaves the app rather than returning to a
     * login that would forward again.
     */
    @Override
    public void onFragmentInteraction(String... args) {
        if (EMPLOYEE_HOME.equals(args[args.length - 1])) {
            // The lookup lists are requested asynchronously, so the search can open before they
            // arrive.
            loadBasicInfo();
            showRootFragment(EmployeeSearchVoterFragment.getInstance());
        } else {
            super.onFragmentInteraction(args);
        }
    }

    @Override
    protected void clearSession() {
        SessionStorage.getInstance().logoutEmployeeUser();
    }

    @Override
    protected void showLoginScreen() {
        // Unlike the base version, this activity stays open and the login replaces all screens in
        // place.
        showRootFragment(EmployeeLoginFragment.getInstance());
    }
}
