/*
 * Connects the vote-status layout to VoteStatusFragment: each bound TextView is looked up, cast
 * and assigned to its field, and taps are routed to the fragment's handlers. Each count view and
 * its matching label view (vote_total, vote_polled, pending_vote) call the same method, so a tap
 * on either opens the same list. Every view with a listener is kept in a field so unbind can
 * detach it and drop all references.
 */
package com.telnorel.haryana.candidate.candidate_records.agent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoteStatusFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which also marks the bindings as
     * cleared.
     */
    private VoteStatusFragment target;

    /**
     * Each of these view fields holds a view that was given a click listener, so unbind can remove
     * that listener later.
     */
    private View view7f090469;

    private View view7f090341;

    private View view7f090356;

    private View view7f0900ef;

    private View view7f0904f2;

    private View view7f0904ee;

    private View view7f090340;

    @UiThread
    public VoteStatusFragment_ViewBinding(final VoteStatusFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the layout
        // lacks the id, so a missing view fails here and not later in the fragment.
        view = Utils.findRequiredView(source, R.id.total_vote_count, "field 'total_vote_count' and method 'showTotalVoteList'");
        target.total_vote_count = Utils.castView(view, R.id.total_vote_count, "field 'total_vote_count'", TextView.class);
        view7f090469 = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open two
        // lists or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showTotalVoteList();
            }
        });
        view = Utils.findRequiredView(source, R.id.pending_vote_count, "field 'pending_vote_count' and method 'showPendingVoteList'");
        target.pending_vote_count = Utils.castView(view, R.id.pending_vote_count, "field 'pending_vote_count'", TextView.class);
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPendingVoteList();
            }
        });
        view = Utils.findRequiredView(source, R.id.polled_vote_count, "field 'polled_vote_count' and method 'showPolledVoteList'");
        target.polled_vote_count = Utils.castView(view, R.id.polled_vote_count, "field 'polled_vote_count'", TextView.class);
        view7f090356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPolledVoteList();
            }
        });
        // Gets no click listener, so it is bound as a field only and is not stored for unbind.
        target.manage_vote = Utils.findRequiredViewAsType(source, R.id.manage_vote, "field 'manage_vote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.candidate_report, "field 'candidate_report' and method 'showBoothChooserTypeDialog'");
        target.candidate_report = Utils.castView(view, R.id.candidate_report, "field 'candidate_report'", TextView.class);
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showBoothChooserTypeDialog();
            }
        });
        // Label views have no field in the fragment; they are bound only to forward taps to the
        // same handler as their count view.
        view = Utils.findRequiredView(source, R.id.vote_total, "method 'showTotalVoteList'");
        view7f0904f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showTotalVoteList();
            }
        });
        view = Utils.findRequiredView(source, R.id.vote_polled, "method 'showPolledVoteList'");
        view7f0904ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPolledVoteList();
            }
        });
        view = Utils.findRequiredView(source, R.id.pending_vote, "method 'showPendingVoteList'");
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showPendingVoteList();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VoteStatusFragment target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding views of a destroyed layout.
        target.total_vote_count = null;
        target.pending_vote_count = null;
        target.polled_vote_count = null;
        target.manage_vote = null;
        target.candidate_report = null;

        // Detaching each listener drops the listener's reference to the fragment held by each
        // view.
        view7f090469.setOnClickListener(null);
        view7f090469 = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f090356.setOnClickListener(null);
        view7f090356 = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f0904f2.setOnClickListener(null);
        view7f0904f2 = null;
        view7f0904ee.setOnClickListener(null);
        view7f0904ee = null;
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
    }
}
