/*
 * Shared login, navigation and view-finding helpers for the voter test classes. login clears the
 * voter screens' static state, registers answers for the four paths those screens call, and only
 * then logs in. openList and openProfile build on the returned activity and wait for loading to
 * end before they return. tap, find and row search the view tree by visible, trimmed text. tap
 * climbs to the nearest clickable ancestor, so a label inside a row clicks the whole row.
 */
package com.telnorel.haryana.candidate.jobs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterInfoFragmentList;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import telnorel.inc.mofar.R;

/**
 * Booth agent and voter analyst jobs: log in, open the voter list from a home tile, find and tap
 * what the screens show. Voter data comes from the stand-in's example files.
 */
abstract class VoterJobBase extends AppTestCase {

    /**
     * Both list tiles request this one path; tests tell them apart by query string, page=1 for the
     * total tile and filter=2&page=1 for the pending tile.
     */
    static final String LIST = "/emsapi/get/all/raw/data";
    /**
     * Answered and looked up with a trailing slash, so callers always use PROFILE + "/" for both.
     */
    static final String PROFILE = "/emsapi/get/next/previous/voter";

    /**
     * Ward in-charge: a voter analyst without the booth login's push subscription.
     */
    AgentActivity loginAnalyst() {
        return login("examples/login-ward.json");
    }

    AgentActivity login(String loginExample) {
        // Runs before loginAs so that a fragment or voter list left in statics by an earlier test
        // in the same run is not reused by this login.
        resetScreens();
        // Registered before loginAs so that requests made while logging in and opening the home
        // screen already find an answer.
        api.answer("/get/various", example("get/various.json"));
        api.answer(LIST, example("emsapi/get/all/raw/data.json"));
        api.answer(PROFILE + "/", example("emsapi/get/next/previous/voter.POST.json"));
        api.answer("/emsapi/fetch/profile", example("emsapi/fetch/profile.POST.json"));
        return loginAs(example(loginExample));
    }

    /** The screens keep their instance and loaded voters in statics; a new process has none. */
    static void resetScreens() {
        try {
            for (String name : new String[]{"VoterInfoFragmentList", "VoterProfileFragment", "UpdateVoterDetails",
                    "VoterDetailsVoterData", "VoterDetailsEffectiveData", "VoterPreferencesPartFragment",
                    "VoterDetailsVotePreference", "AgentHomeFragment"}) {
                // Classes and the field name are resolved at run time, so renaming any of these
                // classes or its static fragment field makes every caller fail with
                // IllegalStateException, not at compile time.
                Field field = Class.forName("com.telnorel.haryana.candidate.candidate_records.agent.role." + name)
                        .getDeclaredField("fragment");
                field.setAccessible(true);
                // The target is null because the field is static; the value null drops the kept
                // instance.
                field.set(null, null);
            }
            VoterInfoFragmentList.mAllVoterList = null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the voter list from the home tile with that id. */
    static void openList(AgentActivity agent, int tile) {
        click(agent, tile);
        // Waits until the list fragment is current and its fetch bar is GONE, meaning the first
        // page's answer has been handled; the limit is 5_000 and the result is ignored, so a stuck
        // load shows up in the caller's later assertions.
        AppHost.runUntil(() -> screen(agent) instanceof VoterInfoFragmentList
                && agent.findViewById(R.id.fetchRecordBar).getVisibility() == View.GONE, 5_000);
        settle();
    }

    /** The voter list with its edit actions (the manage tile), then Ram Lal's profile. */
    AgentActivity openProfile() {
        AgentActivity agent = loginAnalyst();
        openList(agent, R.id.vote_manage);
        // row returns the card that is a direct child of the list, so the click reaches the row's
        // listener rather than the name text.
        row(agent, "Ram Lal").performClick();
        // The list's voter shows at once; the party preference only with the server's answer.
        AppHost.runUntil(() -> agent.findViewById(R.id.voter_preference) != null
                && "Farmers Front".equals(text(agent, R.id.voter_preference)), 5_000);
        return agent;
    }

    String sent(String path, int index) {
        // index counts the requests recorded for that path in arrival order; 0 is the first.
        return api.requests(path).get(index).getBody().readUtf8();
    }

    static String shown(AgentActivity agent) {
        return AppHost.visibleTexts(agent.findViewById(R.id.fragment_container)).toString();
    }

    static Dialog dialog() {
        // Robolectric's latest shown dialog, which may already be dismissed, so callers read it
        // right after the action that opens one.
        return ShadowDialog.getLatestDialog();
    }

    static String shown(Dialog dialog) {
        return AppHost.visibleTexts(dialog.getWindow().getDecorView()).toString();
    }

    /** Clicks the shown view whose trimmed text is the given one, or the row holding it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            // The message lists what was visible, so a failed tap shows the screen it looked at.
            throw new AssertionError("nothing shows " + text + " in " + AppHost.visibleTexts(root));
        }
        // Stops at the first clickable view or at the root, whose parent is not a View; if nothing
        // is clickable the root itself gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static View find(View view, String text) {
        // An INVISIBLE or GONE view hides its whole subtree. The search is depth-first in child
        // order, so with duplicate texts the earliest match wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact and case-sensitive after trimming, so " Yes! " matches "Yes!" but
        // "yes!" does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (its card) showing the voter's name. */
    static View row(AgentActivity agent, String name) {
        View view = find(agent.findViewById(R.id.voter_list), name);
        // Climbs until the parent is the voter_list itself, giving the card that holds the name.
        while (view.getParent() != agent.findViewById(R.id.voter_list)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
