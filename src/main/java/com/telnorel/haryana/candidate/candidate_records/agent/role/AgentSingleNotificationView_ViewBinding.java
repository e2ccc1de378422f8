/*
 * Assigns the four views of the single-notification layout to the fragment's fields, and throws
 * with the field name if any id is missing. unbind nulls those fields and clears its own target,
 * so a second unbind call throws. No listeners are set here.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class AgentSingleNotificationView_ViewBinding implements Unbinder {
  private AgentSingleNotificationView target;

  public AgentSingleNotificationView_ViewBinding(AgentSingleNotificationView target, View source) {
    this.target = target;

    target.news_time = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'news_time'", TextView.class);
    target.news_heading = Utils.findRequiredViewAsType(source, R.id.news_heading, "field 'news_heading'", TextView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.newsTextInformation = Utils.findRequiredViewAsType(source, R.id.newsTextInformation, "field 'newsTextInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentSingleNotificationView target = this.target;
    // AgentSingleNotificationView.onDestroyView nulls its unbinder after calling this, which keeps
    // this check from being reached through that path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_time = null;
    target.news_heading = null;
    target.newsImage = null;
    target.newsTextInformation = null;
  }
}
