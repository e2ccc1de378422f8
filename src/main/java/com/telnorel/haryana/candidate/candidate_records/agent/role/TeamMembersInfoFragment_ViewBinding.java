/*
 * Binds the team-members fragment's list, error text and add button to views in the inflated
 * layout, and sends clicks on that button to the fragment's createNewAgentRequest. The constructor
 * must run after the layout exists. unbind reverses every assignment once and throws if it is
 * called again.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class TeamMembersInfoFragment_ViewBinding implements Unbinder {
  private TeamMembersInfoFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after the
   * fragment's reference has been cleared.
   */
  private View fabAddAgentuserView;

  public TeamMembersInfoFragment_ViewBinding(TeamMembersInfoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_addAgentuser, "field 'fab_addAgentuser' and method 'createNewAgentRequest'");
    target.fab_addAgentuser = Utils.castView(view, R.id.fab_addAgentuser, "field 'fab_addAgentuser'", FloatingActionButton.class);
    fabAddAgentuserView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap calls createNewAgentRequest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createNewAgentRequest();
      }
    });
  }

  @Override
  public void unbind() {
    TeamMembersInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
    target.fab_addAgentuser = null;

    fabAddAgentuserView.setOnClickListener(null);
    fabAddAgentuserView = null;
  }
}
