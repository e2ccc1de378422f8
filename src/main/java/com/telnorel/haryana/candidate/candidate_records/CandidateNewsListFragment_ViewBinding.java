/*
 * Binds CandidateNewsListFragment's list, error text and create button by id, and routes the
 * button's clicks to createNewsEvent. unbind nulls those fields and removes the click listener. If
 * any id is missing from the layout, the required lookups throw when the constructor runs.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telnorel.inc.mofar.R;

public class CandidateNewsListFragment_ViewBinding implements Unbinder {
  private CandidateNewsListFragment target;

  private View createNewsView;

  @UiThread
  public CandidateNewsListFragment_ViewBinding(CandidateNewsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'recyclerView'", RecyclerView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    View view;
    // The button is both a field and a click target, so it is found once, cast for the field and
    // given the debounced listener.
    view = Utils.findRequiredView(source, R.id.createNews, "field 'floatingActionButton' and method 'createNewsEvent'");
    target.floatingActionButton = Utils.castView(view, R.id.createNews, "field 'floatingActionButton'", FloatingActionButton.class);
    createNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewsEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateNewsListFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.error_message = null;
    target.floatingActionButton = null;

    createNewsView.setOnClickListener(null);
    createNewsView = null;
  }
}
