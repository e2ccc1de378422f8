/*
 * Binds the fragment's list view and error label by view ID when constructed, and sets both fields
 * to null on unbind. A second unbind throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class OfficeExecutiveTaskListFragment_ViewBinding implements Unbinder {
    private OfficeExecutiveTaskListFragment target;

    @UiThread
    public OfficeExecutiveTaskListFragment_ViewBinding(OfficeExecutiveTaskListFragment target, View source) {
        this.target = target;

        // Throws if the ID is missing or the view has another type; the quoted field name is used
        // in that message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeExecutiveTaskListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.error_message = null;
    }
}
