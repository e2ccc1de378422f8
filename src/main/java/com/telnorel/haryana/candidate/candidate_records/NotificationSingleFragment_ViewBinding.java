/*
 * Assigns the four display views of the single-notification fragment from the inflated layout and
 * clears them on unbind. There are no click handlers, so unbind only nulls fields, and a second
 * unbind throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class NotificationSingleFragment_ViewBinding implements Unbinder {
  private NotificationSingleFragment target;

  public NotificationSingleFragment_ViewBinding(NotificationSingleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.news_time = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'news_time'", TextView.class);
    target.news_heading = Utils.findRequiredViewAsType(source, R.id.news_heading, "field 'news_heading'", TextView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.newsTextInformation = Utils.findRequiredViewAsType(source, R.id.newsTextInformation, "field 'newsTextInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.news_time = null;
    target.news_heading = null;
    target.newsImage = null;
    target.newsTextInformation = null;
  }
}
