/*
 * Fills FBPlayFragment's four button fields from the inflated layout, throwing if an id is missing
 * or its view is not a Button, and nulls them again on unbind. No click listeners are attached
 * here.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class FBPlayFragment_ViewBinding implements Unbinder {
  private FBPlayFragment target;

  public FBPlayFragment_ViewBinding(FBPlayFragment target, View source) {
    this.target = target;

    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'btnPlay'", Button.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.stop, "field 'btnStop'", Button.class);
    target.btnMute = Utils.findRequiredViewAsType(source, R.id.mute, "field 'btnMute'", Button.class);
    target.btnUnMute = Utils.findRequiredViewAsType(source, R.id.unmute, "field 'btnUnMute'", Button.class);
  }

  @Override
  public void unbind() {
    FBPlayFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlay = null;
    target.btnStop = null;
    target.btnMute = null;
    target.btnUnMute = null;
  }
}
