package com.telnorel.haryana.candidate.candidate_records.agent.role;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface AgentRoleFragmentListener {

    /**
     * Variadic; the fragments here pass a single action string.
     */
    public void onFragmentInteraction(String... args);
}
