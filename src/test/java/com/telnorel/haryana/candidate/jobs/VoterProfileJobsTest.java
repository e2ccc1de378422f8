package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterProfileFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import telnorel.inc.mofar.R;

public class VoterProfileJobsTest extends VoterJobBase {

    /** A row opens the voter's profile, which steps to the next voter, calls and marks voted. */
    @Test
    public void profileStepsToTheNextVoterCallsAndMarksVoted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AgentActivity agent = openProfile();
        assertTrue(screen(agent) instanceof VoterProfileFragment);
        assertEquals("voter_id=HRA0000101&action=current", sent(PROFILE + "/", 0));
        assertTrue(shown(agent).contains("Ram Lal, Sohan Lal"));
        assertTrue(shown(agent).contains("Farmers Front"));

        api.answer(PROFILE + "/", "{\"data\":{\"id\":\"103\",\"voter_id\":\"HRA0000103\",\"name\":\"Suresh Kumar\","
                + "\"patron\":\"Ram Lal\",\"mobile\":\"9812300103\",\"polled\":0}}");
        api.answer("/emsapi/pole/vote/103", "{\"data\":\"Vote status updated\"}");
        click(agent, R.id.skip_next);
        assertEquals("voter_id=HRA0000101&action=next", sent(PROFILE + "/", 1));
        assertTrue(shown(agent).contains("Suresh Kumar"));

        click(agent, R.id.mobilenumber1);
        Intent call = shadowOf(agent).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9812300103", call.getDataString());

        click(agent, R.id.poll_status);
        tap(dialog().getWindow().getDecorView(), "Yes!");
        assertEquals(1, api.requests("/emsapi/pole/vote/103").size());
        assertEquals("Polled", text(agent, R.id.poll_status));
    }

    /** Back from "modify" after Next, the profile asks for the voter it shows. */
    @Test
    public void returningAfterNextAsksForTheShownVoter() {
        AgentActivity agent = openProfile();
        api.answer(PROFILE + "/", "{\"data\":{\"id\":\"103\",\"voter_id\":\"HRA0000103\",\"name\":\"Suresh Kumar\"}}");
        click(agent, R.id.skip_next);
        click(agent, R.id.modify_details);
        agent.onBackPressed();
        settle();
        assertTrue(screen(agent) instanceof VoterProfileFragment);
        assertEquals("voter_id=HRA0000103&action=current", sent(PROFILE + "/", api.requests(PROFILE + "/").size() - 1));
    }

    /** "link vote" searches my booth's voters by name and links the chosen one. */
    @Test
    public void linkVoteSearchesAndLinksAnotherVoter() {
        AgentActivity agent = openProfile();
        api.answer("/emsapi/post/link/parent/voter", example("emsapi/post/link/parent/voter.POST.json"));
        Dialog link = searchVotersToLink(agent);
        assertTrue(sent("/emsapi/custom/search/voters", 0).startsWith("search=Geeta&booth_id="));

        tap(link.getWindow().getDecorView(), "Link");
        assertEquals("current_id=HRA0000101&_id=101&parent_id=HRA0000102", sent("/emsapi/post/link/parent/voter", 0));
        assertTrue(ShadowToast.showedToast("Voter linked"));
        assertFalse(link.isShowing());
    }

    @Test
    public void voterLinkedWhileTheAppIsAwayClosesTheSearch() {
        AgentActivity agent = openProfile();
        api.answerLate("/emsapi/post/link/parent/voter", example("emsapi/post/link/parent/voter.POST.json"), 1_000);
        Dialog link = searchVotersToLink(agent);
        find(link.getWindow().getDecorView(), "Link").performClick();
        AppHost.leave(agent);
        settle();
        assertTrue(ShadowToast.showedToast("Voter linked"));
        assertFalse(link.isShowing());
    }

    /** Opens "link vote" and searches the voters named Geeta. */
    private Dialog searchVotersToLink(AgentActivity agent) {
        api.answer("/emsapi/custom/search/voters", example("emsapi/custom/search/voters.POST.json"));
        click(agent, R.id.link_vote);
        Dialog link = dialog();
        ((EditText) link.findViewById(R.id.search_voter_et)).setText("Geeta");
        link.findViewById(R.id.search_voter_button).performClick();
        settle();
        return link;
    }

    /** "worker status" saves the voter's roles, the device location and the voters mapped to it. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void workerStatusSavesRolesLocationAndMappedVoters() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AgentActivity agent = openProfile();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.5);
        here.setLongitude(76.25);
        shadowOf((LocationManager) agent.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        api.answer("/emsapi/custom/search/voters/v2", example("emsapi/custom/search/voters/v2.POST.json"));
        api.answer("/emsapi/relate/voters", example("emsapi/relate/voters.POST.json"));
        click(agent, R.id.worker_status);
        Dialog worker = dialog();
        assertTrue(((CheckBox) worker.findViewById(R.id.isHeadOfFamily)).isChecked());
        worker.findViewById(R.id.is_worker).performClick();
        ((EditText) worker.findViewById(R.id.search_voter_et)).setText("Kamla");
        worker.findViewById(R.id.search_voter_button).performClick();
        settle();
        tap(worker.getWindow().getDecorView(), "Map");
        worker.findViewById(R.id.post_mapped_data).performClick();
        settle();

        String saved = sent("/emsapi/relate/voters", 0);
        assertTrue(saved, saved.startsWith("voter_id=101&is_worker=1&is_outsider=0&is_hof=1&is_approach=1&is_influencer=0"));
        assertTrue(saved, saved.endsWith("&latitude=29.5&longitude=76.25&voter_ids%5B%5D=104"));
        assertTrue(shown(worker).contains("Voter relations saved"));
    }

    /** "my votes" lists the voters mapped to this worker. */
    @Test
    public void myVotesListsTheVotersMappedToTheWorker() {
        AgentActivity agent = openProfile();
        api.answer("/emsapi/get/related/voters/101", example("emsapi/get/related/voters/101.json"));
        click(agent, R.id.my_votes);
        assertTrue(shown(dialog()).contains("Suresh Kumar"));
    }
}
