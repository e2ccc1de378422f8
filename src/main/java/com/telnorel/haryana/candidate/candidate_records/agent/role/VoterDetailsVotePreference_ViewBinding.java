/*
 * Binds the views of a VoterDetailsVotePreference to its fields and connects three of them to its
 * handler methods. The constructor looks up each required view in source by id and stores it in
 * the matching target field. Spinner selections go to spinnerItemSelected with the selected
 * position, and clicks on submit and back go to submitUpdate and back. Each view that gets a
 * listener is also kept in a field of this class so that unbind can detach it. unbind clears every
 * field and listener and works only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VoterDetailsVotePreference_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; a null value marks the binding as cleared, and unbind
   * checks it to reject a second call.
   */
  private VoterDetailsVotePreference target;

  /**
   * Each view7f field keeps a view that received a listener, so unbind can remove that listener
   * later even when the target has no field for that view.
   */
  private View view7f090403;

  private View view7f09041e;

  private View view7f090088;

  @UiThread
  public VoterDetailsVotePreference_ViewBinding(final VoterDetailsVotePreference target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or if the view is not of
    // the given class; the quoted description goes into that error message. This field is bound as
    // a RadioGroup.
    target.spinner_party_current = Utils.findRequiredViewAsType(source, R.id.spinner_party_current, "field 'spinner_party_current'", RadioGroup.class);
    target.cb_party_current = Utils.findRequiredViewAsType(source, R.id.cb_party_current, "field 'cb_party_current'", CheckBox.class);
    target.cb_pink = Utils.findRequiredViewAsType(source, R.id.cb_pink, "field 'cb_pink'", CheckBox.class);
    target.isApproachable = Utils.findRequiredViewAsType(source, R.id.isApproachable, "field 'isApproachable'", CheckBox.class);
    target.isHeadOfFamily = Utils.findRequiredViewAsType(source, R.id.isHeadOfFamily, "field 'isHeadOfFamily'", CheckBox.class);
    target.candidatesupporter = Utils.findRequiredViewAsType(source, R.id.candidatesupporter, "field 'candidatesupporter'", CheckBox.class);
    target.cb_follower_info = Utils.findRequiredViewAsType(source, R.id.cb_follower_info, "field 'cb_follower_info'", CheckBox.class);
    target.spinner_follower_info = Utils.findRequiredViewAsType(source, R.id.spinner_follower_info, "field 'spinner_follower_info'", RadioGroup.class);
    target.cb_political_post_info = Utils.findRequiredViewAsType(source, R.id.cb_political_post_info, "field 'cb_political_post_info'", CheckBox.class);
    // The view is fetched and then cast in two steps because the same view both fills a field and
    // gets a listener, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.spinner_political_post_info, "field 'spinner_political_post_info' and method 'spinnerItemSelected'");
    target.spinner_political_post_info = Utils.castView(view, R.id.spinner_political_post_info, "field 'spinner_political_post_info'", Spinner.class);
    view7f090403 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // castParam checks that p0 is a Spinner before the call. Only the position p2 is passed
        // on; the row view p1 and the row id p3 are dropped.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Left empty, so clearing the selection does not notify the target.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radProbLeader = Utils.findRequiredViewAsType(source, R.id.radProbLeader, "field 'radProbLeader'", RadioButton.class);
    target.radProbLeaderSc = Utils.findRequiredViewAsType(source, R.id.radProbLeaderSc, "field 'radProbLeaderSc'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'submitUpdate'");
    target.submitBtn = Utils.castView(view, R.id.submit, "field 'submitBtn'", Button.class);
    view7f09041e = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one double tap does not run
    // submitUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitUpdate();
      }
    });
    // This view is bound only to a method and has no target field, so view7f090088 is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoterDetailsVotePreference target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_party_current = null;
    target.cb_party_current = null;
    target.cb_pink = null;
    target.isApproachable = null;
    target.isHeadOfFamily = null;
    target.candidatesupporter = null;
    target.cb_follower_info = null;
    target.spinner_follower_info = null;
    target.cb_political_post_info = null;
    target.spinner_political_post_info = null;
    target.radioGroup = null;
    target.radProbLeader = null;
    target.radProbLeaderSc = null;
    target.submitBtn = null;

    ((AdapterView<?>) view7f090403).setOnItemSelectedListener(null);
    view7f090403 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
