/*
 * Declares the callbacks that a host activity receives from agent list screens: a text action, and
 * selection of one or more voters, a chat entry or a notification record.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChaterDetails;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;

import java.util.List;

public interface AgentRoleListFragmentListener {

    void sendMessage(String actionInfo);

    void onListFragmentInteraction(VoterDataInfo voterDataInfo);

    /**
     * Passes the whole list together with the tapped position, so the host can handle the
     * neighbouring items as well.
     */
    void onListFragmentInteraction(List<VoterDataInfo> voterDataInfoList , int recyclerPosition);

    void onListFragmentInteraction(ChaterDetails chaterDetails);

    void onListFragmentInteraction(NotificationInformation.NotificationRecord notificationInformation);
}
