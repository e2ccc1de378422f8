/*
 * Connects FullScreenDialogFragment to its dialog layout. The full-screen image and the close
 * button are stored in the fragment's fields and each gets a debouncing click listener: the image
 * calls onFullScreenClicked and the button calls onImageButtonClicked. unbind reverses both and
 * throws if the binding was already cleared.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class FullScreenDialogFragment_ViewBinding implements Unbinder {
  private FullScreenDialogFragment target;

  private View view7f090123;

  private View view7f090140;

  public FullScreenDialogFragment_ViewBinding(final FullScreenDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each view is fetched once with findRequiredView and then cast, because the same view serves
    // both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreen' and method 'onFullScreenClicked'");
    target.fullScreen = Utils.castView(view, R.id.full_screen, "field 'fullScreen'", ImageView.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton, "field 'imageButton' and method 'onImageButtonClicked'");
    target.imageButton = Utils.castView(view, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScreen = null;
    target.imageButton = null;

    // Both listeners are removed through the saved views, since the fragment's fields were nulled
    // just above.
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
  }
}
