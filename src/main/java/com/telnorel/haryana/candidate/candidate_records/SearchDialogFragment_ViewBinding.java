/*
 * Connects SearchDialogFragment to its inflated layout. The constructor looks up four views by id,
 * stores them in the fragment's fields and routes taps on the search button to
 * getSearchedVotersNameList. unbind reverses all of this, and it may be called only once.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SearchDialogFragment_ViewBinding implements Unbinder {
  private SearchDialogFragment target;

  private View view7f0903d7;

  @UiThread
  public SearchDialogFragment_ViewBinding(final SearchDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type. The quoted
    // text names the field in that error.
    target.dialog_header = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialog_header'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.no_voter_info = Utils.findRequiredViewAsType(source, R.id.no_voter_info, "field 'no_voter_info'", TextView.class);
    target.search_voter_et = Utils.findRequiredViewAsType(source, R.id.search_voter_et, "field 'search_voter_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_voter_button, "method 'getSearchedVotersNameList'");
    view7f0903d7 = view;
    // A debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so one quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSearchedVotersNameList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialogFragment target = this.target;
    // A second call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_header = null;
    target.recyclerView = null;
    target.no_voter_info = null;
    target.search_voter_et = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}
