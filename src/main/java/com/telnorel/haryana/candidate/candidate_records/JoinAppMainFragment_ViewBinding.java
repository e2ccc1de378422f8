/*
 * Binds the views of a JoinAppMainFragment's inflated layout into the fragment's fields and routes
 * clicks on two buttons to its handlers, then undoes all of it in unbind. The constructor looks up
 * each view by resource id under the source view and throws if a required one is absent. It keeps
 * the two clickable views in its own fields so unbind can still detach their listeners after the
 * target's fields are cleared. A binding can be unbound only once.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class JoinAppMainFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value here is how a second unbind call is detected.
   */
  private JoinAppMainFragment target;

  private View joinView;

  private View taskFinishView;

  public JoinAppMainFragment_ViewBinding(final JoinAppMainFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.assemblyIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.assembly_name, "field 'assemblyIdLayoutValue'", AutoCompleteTextView.class);
    // Fetched once and used both for the target field and for the listener. The description names
    // both uses, so the error for a missing view points at each.
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onJoinClicked'");
    target.join = Utils.castView(view, R.id.join, "field 'join'", Button.class);
    joinView = view;
    // The debouncing listener lets rapid repeated taps reach onJoinClicked only once per handled
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinClicked();
      }
    });
    target.inputForm = Utils.findRequiredViewAsType(source, R.id.input_form, "field 'inputForm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.task_finish, "field 'taskFinish' and method 'onTaskFinishClicked'");
    target.taskFinish = Utils.castView(view, R.id.task_finish, "field 'taskFinish'", Button.class);
    taskFinishView = view;
    // This button is wired the same way as join and ends in onTaskFinishClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskFinishClicked();
      }
    });
    target.appRemarks = Utils.findRequiredViewAsType(source, R.id.app_remarks, "field 'appRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinAppMainFragment target = this.target;
    // The target is cleared before any field is touched, so a repeated call throws here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.assemblyIdLayoutValue = null;
    target.join = null;
    target.inputForm = null;
    target.taskFinish = null;
    target.appRemarks = null;

    // Uses the saved view rather than target.join, which was already nulled above.
    joinView.setOnClickListener(null);
    joinView = null;
    taskFinishView.setOnClickListener(null);
    taskFinishView = null;
  }
}
