/*
 * Base for the account and management tests. loginWith answers the status translations, the vote
 * counter and the profile before it logs in, so the host's start-up requests find their answers.
 * The static helpers read a view's shown texts, wait for a list's rows, tap a row and act on the
 * topmost dialog that is not a progress dialog. Every helper that taps calls settle afterwards, so
 * the screen's reaction has run before the test asserts.
 */
package com.telnorel.haryana.candidate.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * What the account and management tests share: logging in with answers for the host's start-up
 * calls, and reading lists and dialogs.
 */
abstract class ManageTestCase extends AppTestCase {

    /** The own profile (emsapi/fetch/profile) of the tests' users. */
    static final String PROFILE = "{\"data\":{\"id\":7,\"name\":\"Kavita Sample\",\"patron\":\"Ramesh Sample\","
            + "\"gender\":\"Female\",\"dob\":\"12-05-1985\",\"mobile\":\"9000000012\",\"voter_id\":\"ABC1234567\","
            + "\"whatsapp\":\"9000000012\",\"address\":\"Main Street, Rampur\",\"photo\":\"user-7.jpg\",\"booth_id\":910,"
            + "\"village_info\":{\"village\":\"Rampur\",\"village_incharges\":[\"9000000022\"]},"
            + "\"booth_info\":{\"id\":910,\"booth\":\"10\",\"booth_name\":\"Rampur School\","
            + "\"booth_incharge\":[{\"name\":\"Booth Incharge Example\",\"mobile\":\"9000000023\"}]},"
            + "\"block_info\":[{\"name\":\"Block 1 Rampur\",\"block_incharge\":[{\"mobile\":\"9000000024\"}]}],"
            + "\"zone_info\":{\"name\":\"Zone 2 North\",\"zone_incharges\":[{\"mobile\":\"9000000021\"}]}}}";

    /** Logs in as the role with the status names, the vote counts and the own profile answered. */
    AgentActivity loginWith(String role) {
        // These answers must be in place before loginAs, because the host asks for them while it
        // starts. The groundreport section maps keys 0 to 2 to status names, and the
        // materialrequest section maps keys 0 and 1.
        api.answer("/emsapi/get/status/translations", "{\"data\":{"
                + "\"groundreport\":[{\"key\":\"0\",\"value\":\"Pending\"},{\"key\":\"1\",\"value\":\"In progress\"},{\"key\":\"2\",\"value\":\"Resolved\"}],"
                + "\"materialrequest\":[{\"key\":\"0\",\"value\":\"Pending\"},{\"key\":\"1\",\"value\":\"Dispatched\"}]}}");
        api.answer("/emsapi/get/vote/status/counter", "{\"total\":1850,\"poled\":640,\"unpoled\":1210}");
        api.answer("/emsapi/fetch/profile", PROFILE);
        // The role picks the example login file: role "candidate" reads
        // examples/login-candidate.json.
        return loginAs(example("examples/login-" + role + ".json"));
    }

    /** The texts a view shows, in layout order. */
    static String shown(View root) {
        // Joining with a bar lets one assertEquals check a whole screen, for example texts A and B
        // give "A|B".
        return String.join("|", AppHost.visibleTexts(root));
    }

    /** The list, once its rows have come. */
    static View rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The wait ends early only once the adapter has laid out at least one row, so an empty
        // list keeps it waiting until the limit.
        AppHost.runUntil(() -> list.getChildCount() > 0, 5_000);
        return list;
    }

    /** Taps the list's row at that position. */
    static void tapRow(View list, int position) {
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen. settle lets the click's handlers run.
        settle();
    }

    /** The dialog on top, progress dialogs left out. */
    static Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog backwards, so the latest one still showing wins.
        // Progress dialogs are skipped so that one shown over the wanted dialog does not mask it.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && !(dialogs.get(i) instanceof ProgressDialog)) {
                return dialogs.get(i);
            }
        }
        // Fails the test when every shown dialog has been dismissed or is a progress dialog.
        throw new AssertionError("no dialog shown");
    }

    /**
     * Sets the text directly, so text watchers fire but no key events are sent.
     */
    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // settle runs after the click so the next assertion sees its effects.
        settle();
    }
}
