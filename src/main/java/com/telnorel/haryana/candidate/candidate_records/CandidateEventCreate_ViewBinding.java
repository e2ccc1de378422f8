/*
 * Connects the views in CandidateEventCreate's layout to its fields and click methods, and later
 * undoes that connection. The constructor looks up each required view by id and casts it to the
 * field's type. For the date, time, photo, post and clear views it installs a click listener that
 * calls the matching fragment method, and it keeps those views in fields so unbind can remove
 * their listeners. unbind nulls the fragment's view fields and this object's references, and it
 * may run only once.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CandidateEventCreate_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CandidateEventCreate target;

  private View doeView;
  private View toeView;
  private View eventPhotoView;
  private View postEventView;
  private View clearAllView;

  public CandidateEventCreate_ViewBinding(final CandidateEventCreate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.doe, "field 'doeTextView' and method 'selectDate'");
    target.doeTextView = Utils.castView(view, R.id.doe, "field 'doeTextView'", TextView.class);
    doeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives too soon after another,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.toe, "field 'toeTextView' and method 'selectTime'");
    target.toeTextView = Utils.castView(view, R.id.toe, "field 'toeTextView'", TextView.class);
    toeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    // Fields without a click method only need a typed lookup.
    target.event_title = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'event_title'", EditText.class);
    target.location_event_title = Utils.findRequiredViewAsType(source, R.id.location_event_title, "field 'location_event_title'", EditText.class);
    target.description_value = Utils.findRequiredViewAsType(source, R.id.description_value, "field 'description_value'", EditText.class);
    view = Utils.findRequiredView(source, R.id.event_photo, "field 'profilePhoto' and method 'selectImage'");
    target.profilePhoto = Utils.castView(view, R.id.event_photo, "field 'profilePhoto'", ImageButton.class);
    eventPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    // The post and clear buttons have no field in the fragment; only the view is kept here, so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.postEvent, "method 'postEvent'");
    postEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_clear_all, "method 'clearAll'");
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAll();
      }
    });
  }

  @Override
  public void unbind() {
    CandidateEventCreate target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doeTextView = null;
    target.toeTextView = null;
    target.event_title = null;
    target.location_event_title = null;
    target.description_value = null;
    target.profilePhoto = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    doeView.setOnClickListener(null);
    doeView = null;
    toeView.setOnClickListener(null);
    toeView = null;
    eventPhotoView.setOnClickListener(null);
    eventPhotoView = null;
    postEventView.setOnClickListener(null);
    postEventView = null;
    clearAllView.setOnClickListener(null);
    clearAllView = null;
  }
}
