package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentHomeFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.UpdateVoterDetails;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterDetailsEffectiveData;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterDetailsVoterData;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterDetailsVotePreference;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterPreferencesPartFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterProfileFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import telnorel.inc.mofar.R;

public class VoterUpdateJobsTest extends VoterJobBase {

    /** "modify" opens the four-page form; its last page posts every page's edits. */
    @Test
    public void modifyDetailsPostsTheEditsOfTheFourPages() {
        AgentActivity agent = openProfile();
        api.answer("/emsapi/update/voter", example("emsapi/update/voter.POST.json"));
        click(agent, R.id.modify_details);
        assertTrue(screen(agent) instanceof UpdateVoterDetails);
        View voter = page(agent, VoterDetailsVoterData.class);
        assertEquals("Ram Lal", text(voter, R.id.edit_name));
        ((EditText) voter.findViewById(R.id.edit_name)).setText("Ram Lal Sharma");
        voter.findViewById(R.id.female).performClick();
        next(voter);
        View relation = page(agent, VoterDetailsEffectiveData.class);
        ((EditText) relation.findViewById(R.id.edit_effective_name)).setText("Mohan Lal");
        next(relation);
        next(page(agent, VoterPreferencesPartFragment.class));
        click(page(agent, VoterDetailsVotePreference.class), R.id.submit);

        String posted = sent("/emsapi/update/voter", 0);
        assertTrue(posted, posted.contains("name=Ram%20Lal%20Sharma&") && posted.contains("relative_name=Mohan%20Lal&"));
        assertTrue(posted, posted.contains("id=101&") && posted.contains("is_updated=1"));
        assertTrue(posted, posted.contains("gender=F&"));
        // The voter has no caste and none was chosen.
        assertTrue(posted, ("&" + posted + "&").contains("&caste_id=&"));
        assertTrue(ShadowToast.showedToast("Voter details updated"));
        assertTrue(AppHost.runUntil(() -> screen(agent) instanceof VoterProfileFragment, 5_000));
    }

    /** "back" on the second page returns to the first. */
    @Test
    public void backOnTheRelationPageReturnsToTheVoterPage() {
        AgentActivity agent = openProfile();
        click(agent, R.id.modify_details);
        next(page(agent, VoterDetailsVoterData.class));
        click(page(agent, VoterDetailsEffectiveData.class), R.id.back);
        assertEquals(0, ((ViewPager) agent.findViewById(R.id.container)).getCurrentItem());
    }

    /**
     * A booth agent adds a voter from the drawer; the booth comes from the agent's profile.
     * The booth login subscribes to push topics, so this needs Firebase initialised in the build.
     */
    @Test
    public void boothAgentAddsANewVoterFromTheDrawer() {
        AgentActivity agent = login("examples/login-booth.json");
        api.answer("/emsapi/add/voter", example("emsapi/add/voter.POST.json"));
        openDrawerItem(agent, "Add Voter");
        View voter = page(agent, VoterDetailsVoterData.class);
        int[] fields = {R.id.edit_sr, R.id.edit_house, R.id.edit_Age, R.id.edit_voter, R.id.edit_name, R.id.edit_fname};
        String[] values = {"41", "9", "30", "HRA0000141", "Anil Kumar", "Rajesh Kumar"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) voter.findViewById(fields[i])).setText(values[i]);
        }
        next(voter);
        next(page(agent, VoterDetailsEffectiveData.class));
        next(page(agent, VoterPreferencesPartFragment.class));
        View last = page(agent, VoterDetailsVotePreference.class);
        assertEquals("Add Voter", text(last, R.id.submit));
        click(last, R.id.submit);

        String posted = sent("/emsapi/add/voter", 0);
        assertTrue(posted, posted.contains("name=Anil%20Kumar&") && posted.contains("voter_id=HRA0000141&"));
        assertTrue(posted, posted.contains("booth=910&") && posted.contains("village=4101&") && posted.contains("assembly_id=41"));
        assertFalse(posted, posted.startsWith("id=") || posted.contains("&id="));
        assertTrue(ShadowToast.showedToast("New voter added"));
        assertTrue(AppHost.runUntil(() -> screen(agent) instanceof AgentHomeFragment, 5_000));
    }

    /** The view of the form page of that class. */
    static View page(AgentActivity agent, Class<? extends Fragment> type) {
        for (Fragment page : screen(agent).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static void next(View page) {
        click(page, R.id.next);
    }

    static void click(View page, int id) {
        page.findViewById(id).performClick();
        settle();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
