/*
 * Finds the VideoView in a LiveStreamFragment's layout and stores it in the fragment's videoView
 * field. unbind nulls that field and can run only once.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class LiveStreamFragment_ViewBinding implements Unbinder {
  private LiveStreamFragment target;

  public LiveStreamFragment_ViewBinding(LiveStreamFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    LiveStreamFragment target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
