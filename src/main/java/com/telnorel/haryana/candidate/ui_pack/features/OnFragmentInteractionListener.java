/*
 * Host callback that AppBaseFragment uses to forward action strings from onButtonPressed and
 * onActionInvoke.
 */
package com.telnorel.haryana.candidate.ui_pack.features;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;

public interface OnFragmentInteractionListener extends AgentRoleFragmentListener {
    void onFragmentInteraction(String... message);
}
