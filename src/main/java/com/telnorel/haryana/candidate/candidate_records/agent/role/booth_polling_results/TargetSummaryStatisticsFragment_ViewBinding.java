/*
 * Binds TargetSummaryStatisticsFragment's views by resource id and connects its two clickable
 * views to its navigation methods. The constructor assigns the list and error views to the
 * fragment's fields and sets debounced click listeners. unbind reverses all of this and may be
 * called only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class TargetSummaryStatisticsFragment_ViewBinding implements Unbinder {
    private TargetSummaryStatisticsFragment target;

    /**
     * These keep the click source views so unbind can detach their listeners.
     */
    private View view7f080307;
    private View view7f0800dd;

    public TargetSummaryStatisticsFragment_ViewBinding(final TargetSummaryStatisticsFragment target, View source) {
        this.target = target;

        View view;
        // The quoted string names the field in the exception thrown when the view is missing or
        // has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.opinion_error = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'opinion_error'", TextView.class);
        view = Utils.findRequiredView(source, R.id.worker_list, "method 'transitToworkerList'");
        view7f080307 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.transitToworkerList();
            }
        });
        view = Utils.findRequiredView(source, R.id.follower_info_list, "method 'transitToFollowerState'");
        view7f0800dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.transitToFollowerState();
            }
        });
    }

    @Override
    public void unbind() {
        TargetSummaryStatisticsFragment target = this.target;
        // target is cleared right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.opinion_error = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through the
        // click callbacks.
        view7f080307.setOnClickListener(null);
        view7f080307 = null;
        view7f0800dd.setOnClickListener(null);
        view7f0800dd = null;
    }
}
