/*
 * ButterKnife binding for the booth chooser dialog: the constructor finds the header and list
 * views inside the inflated layout and assigns them to the dialog's fields, and unbind clears them
 * again.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class BoothChooserDialogFragment_ViewBinding implements Unbinder {
    private BoothChooserDialogFragment target;

    public BoothChooserDialogFragment_ViewBinding(BoothChooserDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
        // string names the field in that error.
        target.chatHeader = Utils.findRequiredViewAsType(source, R.id.chat_header, "field 'chatHeader'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BoothChooserDialogFragment target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatHeader = null;
        target.recyclerView = null;
    }
}
