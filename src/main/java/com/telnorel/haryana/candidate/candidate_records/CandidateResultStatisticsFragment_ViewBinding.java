/*
 * Connects the four views CandidateResultStatisticsFragment uses and sends clicks on the banner
 * layout to its click handler through a debouncing listener. unbind nulls those fields and removes
 * the listener, and throws IllegalStateException if called a second time.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CandidateResultStatisticsFragment_ViewBinding implements Unbinder {
  private CandidateResultStatisticsFragment target;

  private View appLinkLayoutView;

  public CandidateResultStatisticsFragment_ViewBinding(CandidateResultStatisticsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.opinion_result_list, "field 'recyclerView'", RecyclerView.class);
    target.myAssemblyTV = Utils.findRequiredViewAsType(source, R.id.opinion_result, "field 'myAssemblyTV'", TextView.class);
    target.opinion_error = Utils.findRequiredViewAsType(source, R.id.opinion_error, "field 'opinion_error'", TextView.class);
    View view;
    // The banner layout is fetched once as a plain View, so the same instance becomes
    // candidate_banner and the stored click target.
    view = Utils.findRequiredView(source, R.id.applink_layout, "field 'candidate_banner' and method 'openTelnorelAdvtLinks'");
    target.candidate_banner = Utils.castView(view, R.id.applink_layout, "field 'candidate_banner'", RelativeLayout.class);
    appLinkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTelnorelAdvtLinks();
      }
    });
  }

  @Override
  public void unbind() {
    CandidateResultStatisticsFragment target = this.target;
    // Copying and then clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myAssemblyTV = null;
    target.opinion_error = null;
    target.candidate_banner = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    appLinkLayoutView.setOnClickListener(null);
    appLinkLayoutView = null;
  }
}
