/*
 * Connects the event list fragment's three view fields to views found by id in the inflated
 * layout, and sends taps on the create button to createNewEvent through a debouncing listener.
 * unbind reverses this by clearing those fields and the click listener, and it can run once per
 * binding.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class CandidateEventListFragment_ViewBinding implements Unbinder {
  private CandidateEventListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View createEventView;

  public CandidateEventListFragment_ViewBinding(final CandidateEventListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.eventlist, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.createEvent, "field 'floatingActionButton' and method 'createNewEvent'");
    target.floatingActionButton = Utils.castView(view, R.id.createEvent, "field 'floatingActionButton'", FloatingActionButton.class);
    createEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewEvent();
      }
    });
  }

  @Override
  public void unbind() {
    CandidateEventListFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
    target.floatingActionButton = null;

    createEventView.setOnClickListener(null);
    createEventView = null;
  }
}
