/*
 * Tests of the voter list reached from the home tiles. They cover the request each tile sends,
 * marking a voter polled by long press, filtering and searching, and the booth-info shortcut menu.
 * Each test logs in as the ward analyst and opens a list through openList. It then acts through
 * views or dialogs and checks the recorded requests and the joined visible texts.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterInfoFragmentList;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterProfileFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.TargetSummaryStatisticsFragment;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Test;

import java.time.Duration;

import telnorel.inc.mofar.R;

public class VoterListJobsTest extends VoterJobBase {

    /** The total tile lists the booth's voters; a long press marks a pending one as voted. */
    @Test
    public void totalTileListsVotersAndLongPressMarksOneVoted() {
        AgentActivity agent = loginAnalyst();
        // Registered before the list opens so the request sent after confirming finds an answer;
        // 101 is the id of the first listed voter, HRA0000101.
        api.answer("/emsapi/pole/vote/101", example("emsapi/pole/vote/101.json"));
        openList(agent, R.id.vote_total);
        assertTrue(screen(agent) instanceof VoterInfoFragmentList);
        // The total tile's first request carries only the page; the pending tile adds a filter.
        assertEquals("page=1", api.requests(LIST).get(0).getRequestUrl().query());
        // shown() joins visible texts with ", " in view order, so this substring pins the first
        // row's fields, including its No polled status, and the start of voter HRA0000102's row,
        // which shows Yes.
        assertTrue(shown(agent).contains("Ram Lal, Sohan Lal, No, 2, HRA0000102, Geeta Devi, Ram Lal, Yes"));

        row(agent, "Ram Lal").performLongClick();
        assertTrue(shown(dialog()).contains("Mark this voter's vote as polled?"));
        // tap settles the looper, so the poll request and the row's redraw happen before the
        // checks below.
        tap(dialog().getWindow().getDecorView(), "Yes!");
        assertEquals(1, api.requests("/emsapi/pole/vote/101").size());
        // The first row now reads Yes right after the two names, where it read No before.
        assertTrue(shown(agent).contains("Ram Lal, Sohan Lal, Yes"));
    }

    /** Releasing the long press leaves the question on the list; no profile opens under it. */
    @Test
    public void releasedLongPressOpensNoProfile() {
        AgentActivity agent = loginAnalyst();
        openList(agent, R.id.vote_total);
        View row = row(agent, "Ram Lal");
        long down = SystemClock.uptimeMillis();
        // Touches the row at (5, 5) in its own coordinates; idling the main looper for one second
        // passes the long-press timeout while the finger is still down.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Same down time with a later event time, so the view sees this ACTION_UP as the end of
        // that press.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
        assertTrue(shown(dialog()).contains("Mark this voter's vote as polled?"));
        // Still on the list, so the release after the long press did not also count as a click.
        assertTrue(screen(agent) instanceof VoterInfoFragmentList);
    }

    /** The pending tile asks for pending voters; a refused list shows the server's text. */
    @Test
    public void pendingTileShowsTheServerErrorWhenNothingLoaded() {
        AgentActivity agent = loginAnalyst();
        // A 403 whose body carries both error and error_msg; the check below shows the screen uses
        // error_msg.
        api.answer(LIST, 403, "{\"error\":\"denied\",\"error_msg\":\"No booth assigned\"}");
        openList(agent, R.id.pending_vote);
        // filter=2 comes before page in the pending tile's query.
        assertEquals("filter=2&page=1", api.requests(LIST).get(0).getRequestUrl().query());
        assertEquals("No booth assigned", text(agent, R.id.error_message));
    }

    /** The toolbar's search box filters the voters the list has loaded. */
    @Test
    public void searchBoxFiltersTheLoadedVoters() {
        AgentActivity agent = loginAnalyst();
        openList(agent, R.id.vote_total);
        Toolbar toolbar = agent.findViewById(R.id.toolbar);
        // Item 0 holds the SearchView; expanding it shows the view before the query is set.
        toolbar.getMenu().getItem(0).expandActionView();
        ((SearchView) toolbar.getMenu().getItem(0).getActionView()).setQuery("geeta", false);
        settle();
        assertTrue(shown(agent).contains("Geeta Devi"));
        // Voter HRA0000102's row also shows the first voter's name as a later field, so the check
        // looks for the name together with the field that follows it in that voter's own row.
        assertFalse(shown(agent).contains("Ram Lal, Sohan Lal"));
    }

    /** The list's search finds a voter by voter id and opens the found voter's profile. */
    @Test
    public void searchDialogFindsAVoterAndOpensTheProfile() {
        AgentActivity agent = loginAnalyst();
        api.answer("/emsapi/custom/search/voters/v2", example("emsapi/custom/search/voters/v2.POST.json"));
        openList(agent, R.id.vote_total);
        click(agent, R.id.fab_search_voter);
        Dialog search = dialog();
        // by_vote_id makes the request search_by=voter_id, as the body check below shows.
        search.findViewById(R.id.by_vote_id).performClick();
        ((EditText) search.findViewById(R.id.search_voter_et)).setText("HRA0000104");
        search.findViewById(R.id.search_voter_button).performClick();
        settle();
        assertEquals("search_by=voter_id&query=HRA0000104",
                api.requests("/emsapi/custom/search/voters/v2").get(0).getBody().readUtf8());
        assertTrue(shown(search).contains("Kamla Devi"));

        tap(search.getWindow().getDecorView(), "Select");
        assertTrue(screen(agent) instanceof VoterProfileFragment);
        // Selecting a hit opens the profile, which asks for the found voter with action=current.
        assertEquals("voter_id=HRA0000104&action=current", api.requests(PROFILE + "/").get(0).getBody().readUtf8());
    }

    /** A search without hits says so. */
    @Test
    public void searchDialogSaysWhenNothingMatches() {
        AgentActivity agent = loginAnalyst();
        // An empty data array is the no-hits answer.
        api.answer("/emsapi/custom/search/voters/v2", "{\"data\":[]}");
        openList(agent, R.id.vote_total);
        click(agent, R.id.fab_search_voter);
        Dialog search = dialog();
        ((EditText) search.findViewById(R.id.search_voter_et)).setText("Nobody");
        search.findViewById(R.id.search_voter_button).performClick();
        settle();
        assertTrue(shown(search).contains("No information exist"));
    }

    /** A long press on the booth-info tile offers six shortcuts; Summary opens the summary. */
    @Test
    public void boothInfoLongPressOffersTheShortcuts() {
        AgentActivity agent = loginAnalyst();
        // A long click, not a click, on this tile opens the shortcut dialog.
        agent.findViewById(R.id.candidate_reporting).performLongClick();
        settle();
        // The joined list starts with "[", so startsWith fixes the order: the title Choices first,
        // then the first shortcuts.
        assertTrue(shown(dialog()).startsWith("[Choices, Material Requests, Ground Reports, Head Of Family, MissCall"));
        tap(dialog().getWindow().getDecorView(), "Summary");
        assertTrue(screen(agent) instanceof TargetSummaryStatisticsFragment);
    }
}
