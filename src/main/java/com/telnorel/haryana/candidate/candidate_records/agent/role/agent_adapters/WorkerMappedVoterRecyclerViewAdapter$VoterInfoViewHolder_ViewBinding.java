/*
 * Binds each widget field of the voter row holder to the view with the matching id in the inflated
 * row, and clears those fields again on unbind. The constructor fills all seven fields at once.
 * unbind nulls the stored target before clearing the fields, so a second unbind call finds no
 * target and throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class WorkerMappedVoterRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding implements Unbinder {

    private WorkerMappedVoterRecyclerViewAdapter.VoterInfoViewHolder target;

    public WorkerMappedVoterRecyclerViewAdapter$VoterInfoViewHolder_ViewBinding(WorkerMappedVoterRecyclerViewAdapter.VoterInfoViewHolder target, View source) {

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
        // given class; the quoted field name only labels that error.
        target.voterId = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voterId'", TextView.class);
        target.sr_no = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'sr_no'", TextView.class);
        target.mapVote = Utils.findRequiredViewAsType(source, R.id.map_vote, "field 'mapVote'", CheckBox.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.fatherName = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'fatherName'", TextView.class);
        target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
        target.house_no = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'house_no'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkerMappedVoterRecyclerViewAdapter.VoterInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voterId = null;
        target.sr_no = null;
        target.mapVote = null;
        target.name = null;
        target.fatherName = null;
        target.mobileNumber = null;
        target.house_no = null;
    }
}
