/*
 * Host contract for item selections, with one onListFragmentInteraction overload per item model
 * type. AppBaseFragment.onAttach throws a RuntimeException unless the attaching context implements
 * this interface. As a result, every activity hosting those fragments must implement all nine
 * overloads plus the methods inherited from AgentRoleListFragmentListener.
 */
package com.telnorel.haryana.candidate.ui_pack.features;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.models.DiscussionBlogs;
import com.telnorel.haryana.candidate.candidate_records.models.LiveSteamContents;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.candidate_records.models.SuggestionContentInfo;
import com.telnorel.haryana.candidate.candidate_records.models.TeamJoinMember;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews.NewsContent;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview.YouTubeItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.events.EventsItem;

public interface OnListFragmentInteractionListener extends AgentRoleListFragmentListener {

    /**
     * The overload is chosen by the argument's compile-time type. A caller holding an item typed
     * as Object must cast it before any of these can be called.
     */
    void onListFragmentInteraction(NotificationInformation.NotificationRecord item);
    void onListFragmentInteraction(NewsContent item);
    void onListFragmentInteraction(DiscussionBlogs.Discussion item);
    void onListFragmentInteraction(LiveSteamContents.LiveStream item);
    void onListFragmentInteraction(YouTubeItem item);
    void onListFragmentInteraction(TeamJoinMember joinMember);
    void onListFragmentInteraction(EventsItem eventsItem);
    void onListFragmentInteraction(SuggestionContentInfo suggestionContentInfo);
    void onListFragmentInteraction(SocialContent content);
}
