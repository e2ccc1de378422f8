/*
 * Binds the name label, news image and description label of a CandidateSingleNewsView layout into
 * that object's fields from a given root view, and clears them again on unbind. Each lookup throws
 * if the id is missing or the view has another type, so a bad layout fails at bind time.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CandidateSingleNewsView_ViewBinding implements Unbinder {
  private CandidateSingleNewsView target;

  public CandidateSingleNewsView_ViewBinding(CandidateSingleNewsView target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNewsImage = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mNewsImage'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    CandidateSingleNewsView target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNewsImage = null;
    target.description = null;
  }
}
