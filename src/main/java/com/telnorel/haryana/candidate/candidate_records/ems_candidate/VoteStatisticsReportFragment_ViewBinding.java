/*
 * Connects VoteStatisticsReportFragment to its inflated layout. The constructor looks up each
 * required view in source, stores the typed ones in the fragment's fields, and attaches click
 * listeners that call the fragment's handlers. Each clickable view is also kept in a private field
 * so that unbind can detach its listener. unbind may run only once: it clears the fragment's view
 * fields and every listener, and a second call throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoteStatisticsReportFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat call is detected.
     */
    private VoteStatisticsReportFragment target;

    /**
     * Each of these fields holds one clickable view so that unbind can remove its listener.
     */
    private View view7f090469;
    private View view7f090341;
    private View view7f090356;
    private View view7f0904f2;
    private View view7f0904ee;
    private View view7f0904ea;
    private View view7f0904d2;
    private View view7f090340;
    private View view7f090286;
    private View view7f0900f0;
    private View view7f0904d1;

    /**
     * findRequiredView fails on any missing id, and its text argument names the field or method
     * that needed the view.
     */
    public VoteStatisticsReportFragment_ViewBinding(final VoteStatisticsReportFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.total_vote_count, "field 'total_vote_count' and method 'showTotalVoteList'");
        target.total_vote_count = Utils.castView(view, R.id.total_vote_count, "field 'total_vote_count'", TextView.class);
        view7f090469 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTotalVoteList();
            }
        });
        // The pending count label sends its taps to showPendingVoteList.
        view = Utils.findRequiredView(source, R.id.pending_vote_count, "field 'pending_vote_count' and method 'showPendingVoteList'");
        target.pending_vote_count = Utils.castView(view, R.id.pending_vote_count, "field 'pending_vote_count'", TextView.class);
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPendingVoteList();
            }
        });
        view = Utils.findRequiredView(source, R.id.polled_vote_count, "field 'polled_vote_count' and method 'showPolledVoteList'");
        target.polled_vote_count = Utils.castView(view, R.id.polled_vote_count, "field 'polled_vote_count'", TextView.class);
        view7f090356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPolledVoteList();
            }
        });
        // manage_vote is only looked up and stored; it gets no click handler.
        target.manage_vote = Utils.findRequiredViewAsType(source, R.id.manage_vote, "field 'manage_vote'", TextView.class);
        // The total tile and its count label both call showTotalVoteList.
        view = Utils.findRequiredView(source, R.id.vote_total, "field 'vote_total' and method 'showTotalVoteList'");
        target.vote_total = Utils.castView(view, R.id.vote_total, "field 'vote_total'", LinearLayout.class);
        view7f0904f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTotalVoteList();
            }
        });
        view = Utils.findRequiredView(source, R.id.vote_polled, "field 'votePolled' and method 'showPolledVoteList'");
        target.votePolled = Utils.castView(view, R.id.vote_polled, "field 'votePolled'", LinearLayout.class);
        view7f0904ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPolledVoteList();
            }
        });
        // vote_pending is stored without a listener; pending taps are bound on pending_vote
        // further down.
        target.votePending = Utils.findRequiredViewAsType(source, R.id.vote_pending, "field 'votePending'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.vote_manage, "field 'voteManage' and method 'manageVoteList'");
        target.voteManage = Utils.castView(view, R.id.vote_manage, "field 'voteManage'", LinearLayout.class);
        view7f0904ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.manageVoteList();
            }
        });
        // The role panel and the volunteer_role view both open the role dialog.
        view = Utils.findRequiredView(source, R.id.volunteer_role_layout, "field 'volunteerRoleLayout' and method 'showRoleTypeDialog'");
        target.volunteerRoleLayout = Utils.castView(view, R.id.volunteer_role_layout, "field 'volunteerRoleLayout'", LinearLayout.class);
        view7f0904d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRoleTypeDialog();
            }
        });
        // Views bound from here on are wired only for clicks and are not stored in fragment
        // fields.
        view = Utils.findRequiredView(source, R.id.pending_vote, "method 'showPendingVoteList'");
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPendingVoteList();
            }
        });
        // manage_vote_count calls manageVoteList, as vote_manage does.
        view = Utils.findRequiredView(source, R.id.manage_vote_count, "method 'manageVoteList'");
        view7f090286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.manageVoteList();
            }
        });
        view = Utils.findRequiredView(source, R.id.candidate_reporting, "method 'candidateReporting'");
        view7f0900f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.candidateReporting();
            }
        });
        view = Utils.findRequiredView(source, R.id.volunteer_role, "method 'showRoleTypeDialog'");
        view7f0904d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRoleTypeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the null check so the field can be cleared before the
        // fragment's fields are.
        VoteStatisticsReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's references so it no longer holds the released views.
        target.total_vote_count = null;
        target.pending_vote_count = null;
        target.polled_vote_count = null;
        target.manage_vote = null;
        target.vote_total = null;
        target.votePolled = null;
        target.votePending = null;
        target.voteManage = null;
        target.volunteerRoleLayout = null;

        // Removing each listener drops the view's reference back to the fragment through its
        // anonymous listener.
        view7f090469.setOnClickListener(null);
        view7f090469 = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f090356.setOnClickListener(null);
        view7f090356 = null;
        view7f0904f2.setOnClickListener(null);
        view7f0904f2 = null;
        view7f0904ee.setOnClickListener(null);
        view7f0904ee = null;
        view7f0904ea.setOnClickListener(null);
        view7f0904ea = null;
        view7f0904d2.setOnClickListener(null);
        view7f0904d2 = null;
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f090286.setOnClickListener(null);
        view7f090286 = null;
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
    }
}
