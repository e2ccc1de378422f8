/*
 * Connects the single-event fragment's seven view fields to views found by id in the inflated
 * layout. If a required view is missing or has the wrong type, it fails with the field's name in
 * the message. No click listeners are set, and unbind clears the same seven fields once per
 * binding.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CandidateEventSingleViewFragment_ViewBinding implements Unbinder {
  private CandidateEventSingleViewFragment target;

  public CandidateEventSingleViewFragment_ViewBinding(CandidateEventSingleViewFragment target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.event_banner = Utils.findRequiredViewAsType(source, R.id.photo, "field 'event_banner'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'time'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.numberOFview = Utils.findRequiredViewAsType(source, R.id.number_of_view, "field 'numberOFview'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    CandidateEventSingleViewFragment target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.event_banner = null;
    target.description = null;
    target.time = null;
    target.location = null;
    target.numberOFview = null;
    target.date = null;
  }
}
