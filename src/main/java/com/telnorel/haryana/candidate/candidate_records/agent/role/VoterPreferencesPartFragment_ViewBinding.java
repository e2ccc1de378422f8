/*
 * Connects a VoterPreferencesPartFragment to its layout. The constructor looks up ten widgets by
 * resource id and stores them in the fragment's fields. It also makes the next and back views call
 * the fragment's next() and back() methods. unbind() reverses this: it clears those fields and
 * detaches both listeners, and it may run only once for each binding.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterPreferencesPartFragment_ViewBinding implements Unbinder {
  private VoterPreferencesPartFragment target;

  /**
   * These are kept only so unbind() can detach the click listeners, since the fragment has no
   * field for either view.
   */
  private View nextView;
  private View backView;

  public VoterPreferencesPartFragment_ViewBinding(final VoterPreferencesPartFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if source has no view
    // with that id or the view is not of the given class. The layout must therefore contain all
    // ten widgets with matching types.
    target.qualifications = Utils.findRequiredViewAsType(source, R.id.qualifications, "field 'qualifications'", Spinner.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", Spinner.class);
    target.religion = Utils.findRequiredViewAsType(source, R.id.religion, "field 'religion'", Spinner.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.edit_dob, "field 'dob'", Button.class);
    target.dom = Utils.findRequiredViewAsType(source, R.id.edit_dom, "field 'dom'", Button.class);
    target.caste_category = Utils.findRequiredViewAsType(source, R.id.caste_category, "field 'caste_category'", Spinner.class);
    target.sub_cast_category = Utils.findRequiredViewAsType(source, R.id.sub_cast_category, "field 'sub_cast_category'", AutoCompleteTextView.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    target.radioGroupCast = Utils.findRequiredViewAsType(source, R.id.radioGroupCast, "field 'radioGroupCast'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    // The listener calls the constructor's final target parameter, not this.target. Nulling the
    // field in unbind() therefore does not silence it, and the listener itself has to be removed.
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls next() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VoterPreferencesPartFragment target = this.target;
    // A second call fails here before anything is changed, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualifications = null;
    target.occupation = null;
    target.religion = null;
    target.dob = null;
    target.dom = null;
    target.caste_category = null;
    target.sub_cast_category = null;
    target.edit_mobile = null;
    target.edit_address = null;
    target.radioGroupCast = null;

    // Removing the listeners keeps late clicks from reaching a fragment whose widget fields are
    // now null.
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
