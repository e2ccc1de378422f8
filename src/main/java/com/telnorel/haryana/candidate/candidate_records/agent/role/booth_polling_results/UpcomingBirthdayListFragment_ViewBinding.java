/*
 * Looks up the three views UpcomingBirthdayListFragment uses and assigns them to its fields, and
 * unbind sets them back to null. No click listeners are bound for this fragment.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class UpcomingBirthdayListFragment_ViewBinding implements Unbinder {
    private UpcomingBirthdayListFragment target;

    public UpcomingBirthdayListFragment_ViewBinding(UpcomingBirthdayListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        // The title id comes from butterknife.R, matching the fragment's field annotation.
        target.header_title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'header_title'", TextView.class);
        target.opinion_error = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'opinion_error'", TextView.class);
    }

    @Override
    public void unbind() {
        UpcomingBirthdayListFragment target = this.target;
        // target is cleared immediately after this check, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.header_title = null;
        target.opinion_error = null;
    }
}
