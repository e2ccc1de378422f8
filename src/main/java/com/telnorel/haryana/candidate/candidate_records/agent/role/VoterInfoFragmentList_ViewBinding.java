/*
 * Connects VoterInfoFragmentList's annotated view fields and search-button handler to views in an
 * inflated layout. The constructor finds each required view by id, assigns it to the target and
 * wires the button to updateChangedInfoVotes; unbind nulls those references and removes the
 * listener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterInfoFragmentList_ViewBinding implements Unbinder {
    private VoterInfoFragmentList target;

    private View fabSearchVoter;

    public VoterInfoFragmentList_ViewBinding(VoterInfoFragmentList target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws, with the field named in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voter_list, "field 'recyclerView'", RecyclerView.class);
        target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
        target.fetchRecordBar = Utils.findRequiredViewAsType(source, R.id.fetchRecordBar, "field 'fetchRecordBar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fab_search_voter, "method 'updateChangedInfoVotes'");
        fabSearchVoter = view;
        // Debouncing drops clicks that follow too quickly after a handled one, so a rapid double
        // tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateChangedInfoVotes();
            }
        });
    }

    @Override
    public void unbind() {
        VoterInfoFragmentList target = this.target;
        // The first unbind clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.error_message = null;
        target.fetchRecordBar = null;

        fabSearchVoter.setOnClickListener(null);
        fabSearchVoter = null;
    }
}
