/*
 * Connects the agent home layout to AgentHomeFragment: it finds each view by id, stores the typed
 * view in the fragment's field, and attaches click and long-click listeners that call the
 * fragment's handlers. Each view that gets a listener is also kept in a field of its own, so
 * unbind can later detach it. unbind nulls the fragment's view fields and the target, which stops
 * the bindings from being cleared twice.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class AgentHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private AgentHomeFragment target;

  /**
   * Each of these fields holds one view that received a listener, kept only so unbind can remove
   * it; views bound without a listener are not kept.
   */
  private View view2131297522;

  private View view2131297385;

  private View view2131297518;

  private View view2131297110;

  private View view2131297088;

  private View view2131297089;

  private View view2131297514;

  private View view2131296902;

  private View view2131297490;

  private View view2131296496;

  private View view2131297489;

  /**
   * findRequiredView fails when source lacks the id, and castView fails when the view has another
   * type; the description strings name the field or method in that failure.
   */
  public AgentHomeFragment_ViewBinding(final AgentHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.total_vote_count, "field 'total_vote_count' and method 'showTotalVoteList'");
    target.total_vote_count = Utils.castView(view, R.id.total_vote_count, "field 'total_vote_count'", TextView.class);
    view2131297522 = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTotalVoteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_vote_count, "field 'pending_vote_count' and method 'showPendingVoteList'");
    target.pending_vote_count = Utils.castView(view, R.id.pending_vote_count, "field 'pending_vote_count'", TextView.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPendingVoteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.polled_vote_count, "field 'polled_vote_count' and method 'showPolledVoteList'");
    target.polled_vote_count = Utils.castView(view, R.id.polled_vote_count, "field 'polled_vote_count'", TextView.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPolledVoteList();
      }
    });
    // These two views get no listener, since the fragment only sets their text.
    target.manage_vote = Utils.findRequiredViewAsType(source, R.id.manage_vote, "field 'manage_vote'", TextView.class);
    target.candidate_report = Utils.findRequiredViewAsType(source, R.id.candidate_report, "field 'candidate_report'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vote_total, "field 'vote_total' and method 'showTotalVoteList'");
    target.vote_total = Utils.castView(view, R.id.vote_total, "field 'vote_total'", LinearLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTotalVoteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_polled, "field 'votePolled' and method 'showPolledVoteList'");
    target.votePolled = Utils.castView(view, R.id.vote_polled, "field 'votePolled'", LinearLayout.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPolledVoteList();
      }
    });
    // votePending gets no listener here; showPendingVoteList is attached to pending_vote_count
    // above and to pending_vote below.
    target.votePending = Utils.findRequiredViewAsType(source, R.id.vote_pending, "field 'votePending'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vote_manage, "field 'voteManage' and method 'manageVoteList'");
    target.voteManage = Utils.castView(view, R.id.vote_manage, "field 'voteManage'", LinearLayout.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageVoteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.volunteer_role_layout, "field 'volunteerRoleLayout' and method 'showRoleTypeDialog'");
    target.volunteerRoleLayout = Utils.castView(view, R.id.volunteer_role_layout, "field 'volunteerRoleLayout'", LinearLayout.class);
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRoleTypeDialog();
      }
    });
    // Views tied only to a method are found and given a listener but are not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.pending_vote, "method 'showPendingVoteList'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPendingVoteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_vote_count, "method 'manageVoteList'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageVoteList();
      }
    });
    // candidate_reporting gets both listeners: a tap runs candidateReporting, and a long press
    // runs showBoothInfoChooserTypeDialog, whose true result consumes the press.
    view = Utils.findRequiredView(source, R.id.candidate_reporting, "method 'candidateReporting' and method 'showBoothInfoChooserTypeDialog'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.candidateReporting();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.showBoothInfoChooserTypeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.volunteer_role, "method 'showRoleTypeDialog'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRoleTypeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call clears target. Listeners are then removed from
    // every stored view so none of them calls back into the fragment.
    AgentHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views once the layout goes
    // away.
    target.total_vote_count = null;
    target.pending_vote_count = null;
    target.polled_vote_count = null;
    target.manage_vote = null;
    target.candidate_report = null;
    target.vote_total = null;
    target.votePolled = null;
    target.votePending = null;
    target.voteManage = null;
    target.volunteerRoleLayout = null;

    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131296496.setOnClickListener(null);
    // This view was the only one with a long-click listener as well, so both listeners are
    // removed.
    view2131296496.setOnLongClickListener(null);
    view2131296496 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
  }
}
