/*
 * Connects a VoterProfileFragment to its layout. The constructor assigns dozens of TextView,
 * Button and ExpandableRelativeLayout fields on the fragment by resource id. It routes clicks on
 * nine views to nine fragment methods. Five of those views, such as modify_details and
 * poll_status, are also stored as fragment fields, while four (toggle, skip_back, skip_next and
 * the mobile number) are handled differently: the first three are kept only here, and the mobile
 * number view is both a field and a click target. Each clickable view is also kept in a field of
 * this object. unbind() uses those fields to detach every listener after clearing the fragment's
 * fields, and a second call throws.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import telnorel.inc.mofar.R;

public class VoterProfileFragment_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled by the first unbind(), which is how a repeated
   * unbind() is detected.
   */
  private VoterProfileFragment target;

  /**
   * These hold the nine views that have click listeners, whether or not the fragment keeps its own
   * reference. unbind() needs them because the fragment's fields are cleared before the listeners
   * are detached.
   */
  private View mobilenumber1View;
  private View modifyDetailsView;
  private View workerStatusView;
  private View myVotesView;
  private View pollStatusView;
  private View linkVoteView;
  private View toggleView;
  private View skipBackView;
  private View skipNextView;

  public VoterProfileFragment_ViewBinding(final VoterProfileFragment target, View source) {
    this.target = target;

    // This local variable is reused for every view that needs both a cast field and a listener.
    // The uncast View stays available for setOnClickListener and for the matching listener field.
    View view;
    // Every required lookup throws IllegalStateException, naming the quoted field, when source
    // lacks the id or holds a view of another type. One missing widget in the layout therefore
    // stops the whole binding.
    target.ward_number = Utils.findRequiredViewAsType(source, R.id.ward_number, "field 'ward_number'", TextView.class);
    target.vote_serial_number = Utils.findRequiredViewAsType(source, R.id.vote_serial_number, "field 'vote_serial_number'", TextView.class);
    target.voter_house_number = Utils.findRequiredViewAsType(source, R.id.voter_house_number, "field 'voter_house_number'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.voter_id = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voter_id'", TextView.class);
    target.voter_name = Utils.findRequiredViewAsType(source, R.id.voter_name, "field 'voter_name'", TextView.class);
    // The field name and the resource id differ here, and the quoted description uses the field
    // name, so an error message would mention 'patron' rather than the id.
    target.patron = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'patron'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    // These two ids end in _v and differ from the field names. Both are bound as plain TextViews
    // for display.
    target.dom = Utils.findRequiredViewAsType(source, R.id.dom_v, "field 'dom'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob_v, "field 'dob'", TextView.class);
    target.isInfluencerValue = Utils.findRequiredViewAsType(source, R.id.isInfluencerValue, "field 'isInfluencerValue'", TextView.class);
    target.isSupportCandiateValue = Utils.findRequiredViewAsType(source, R.id.isSupportCandiateValue, "field 'isSupportCandiateValue'", TextView.class);
    target.isApproachable = Utils.findRequiredViewAsType(source, R.id.isApproachable, "field 'isApproachable'", TextView.class);
    target.isHeadOfFamily = Utils.findRequiredViewAsType(source, R.id.isHeadOfFamily, "field 'isHeadOfFamily'", TextView.class);
    target.isWorker = Utils.findRequiredViewAsType(source, R.id.is_worker, "field 'isWorker'", TextView.class);
    // The lookup and the cast are split into two steps. The fragment gets the TextView it needs
    // for its field, while the raw view is kept for the click listener and for unbind().
    view = Utils.findRequiredView(source, R.id.mobilenumber1, "field 'mobilenumber1' and method 'mobileNumberCall'");
    target.mobilenumber1 = Utils.castView(view, R.id.mobilenumber1, "field 'mobilenumber1'", TextView.class);
    mobilenumber1View = view;
    // The listener captures the constructor's final target parameter, not this.target, so it keeps
    // calling the fragment until unbind() removes it. The debouncing listener drops further clicks
    // until the main thread has handled the current one, so a double tap dials mobileNumberCall()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mobileNumberCall();
      }
    });
    // These are bound as TextViews here. The fragment must declare matching TextView fields, or
    // the assignment will not compile.
    target.qualifications = Utils.findRequiredViewAsType(source, R.id.qualifications, "field 'qualifications'", TextView.class);
    target.voter_preference = Utils.findRequiredViewAsType(source, R.id.voter_preference, "field 'voter_preference'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.religion = Utils.findRequiredViewAsType(source, R.id.religion, "field 'religion'", TextView.class);
    target.caste_category = Utils.findRequiredViewAsType(source, R.id.caste_category, "field 'caste_category'", TextView.class);
    target.caste_sub_scategory_tv = Utils.findRequiredViewAsType(source, R.id.caste_sub_scategory_tv, "field 'caste_sub_scategory_tv'", TextView.class);
    target.caste_sub_scategory = Utils.findRequiredViewAsType(source, R.id.caste_sub_scategory, "field 'caste_sub_scategory'", TextView.class);
    target.temp_address = Utils.findRequiredViewAsType(source, R.id.temp_address, "field 'temp_address'", TextView.class);
    target.tvEffectiveName = Utils.findRequiredViewAsType(source, R.id.tvEffectiveName, "field 'tvEffectiveName'", TextView.class);
    target.tvEffectiveMobile = Utils.findRequiredViewAsType(source, R.id.tvEffectiveMobile, "field 'tvEffectiveMobile'", TextView.class);
    target.tvEffectiveAddress = Utils.findRequiredViewAsType(source, R.id.tvEffectiveAddress, "field 'tvEffectiveAddress'", TextView.class);
    target.tvEffectiveRemarks = Utils.findRequiredViewAsType(source, R.id.tvEffectiveRemarks, "field 'tvEffectiveRemarks'", TextView.class);
    target.tvEffectiveStatus = Utils.findRequiredViewAsType(source, R.id.tvEffectiveStatus, "field 'tvEffectiveStatus'", TextView.class);
    target.tvPreferenceParty2k9 = Utils.findRequiredViewAsType(source, R.id.tvPreferenceParty2k9, "field 'tvPreferenceParty2k9'", TextView.class);
    target.tvPreferenceParty2k9_tv = Utils.findRequiredViewAsType(source, R.id.tvPreferenceParty2k9_tv, "field 'tvPreferenceParty2k9_tv'", TextView.class);
    target.tvPreferenceParty2k14 = Utils.findRequiredViewAsType(source, R.id.tvPreferenceParty2k14, "field 'tvPreferenceParty2k14'", TextView.class);
    target.tvPreferencePartyCurrent = Utils.findRequiredViewAsType(source, R.id.tvPreferencePartyCurrent, "field 'tvPreferencePartyCurrent'", TextView.class);
    // From here on, each button follows the same pattern as the mobile number view: it is cast
    // into a fragment field, kept here for unbind(), and wired to one fragment method through a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.modify_details, "field 'modify_details' and method 'updateDetails'");
    target.modify_details = Utils.castView(view, R.id.modify_details, "field 'modify_details'", Button.class);
    modifyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateDetails();
      }
    });
    // Clicking worker_status calls setVoterStatusAsWorkerVoteToAnother(). Its description names
    // both the field and the method, so a lookup error names both.
    view = Utils.findRequiredView(source, R.id.worker_status, "field 'worker_status' and method 'setVoterStatusAsWorkerVoteToAnother'");
    target.worker_status = Utils.castView(view, R.id.worker_status, "field 'worker_status'", Button.class);
    workerStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setVoterStatusAsWorkerVoteToAnother();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_votes, "field 'my_votes' and method 'myMappedVotes'");
    target.my_votes = Utils.castView(view, R.id.my_votes, "field 'my_votes'", Button.class);
    myVotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myMappedVotes();
      }
    });
    // Clicking the poll_status button calls displayDialog(). The button is also available to the
    // fragment as the field poll_status.
    view = Utils.findRequiredView(source, R.id.poll_status, "field 'poll_status' and method 'displayDialog'");
    target.poll_status = Utils.castView(view, R.id.poll_status, "field 'poll_status'", Button.class);
    pollStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.displayDialog();
      }
    });
    // The link_vote button follows the same pattern and calls linkVoteToAnother() when clicked.
    view = Utils.findRequiredView(source, R.id.link_vote, "field 'link_vote' and method 'linkVoteToAnother'");
    target.link_vote = Utils.castView(view, R.id.link_vote, "field 'link_vote'", Button.class);
    linkVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.linkVoteToAnother();
      }
    });
    // This binds the viewMoreLayout id to the fragment's expandableLayout field. The view must be
    // an ExpandableRelativeLayout from the expandablelayout library, or the cast fails.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.viewMoreLayout, "field 'expandableLayout'", ExpandableRelativeLayout.class);
    target.isFollowerValue = Utils.findRequiredViewAsType(source, R.id.is_followerValue, "field 'isFollowerValue'", TextView.class);
    target.isOutsideValue = Utils.findRequiredViewAsType(source, R.id.is_outsideValue, "field 'isOutsideValue'", TextView.class);
    target.is_LeadershipValue = Utils.findRequiredViewAsType(source, R.id.is_LeadershipValue, "field 'is_LeadershipValue'", TextView.class);
    target.isStrongHold = Utils.findRequiredViewAsType(source, R.id.is_StrongHold, "field 'isStrongHold'", TextView.class);
    // The toggle, skip_back and skip_next views get listeners but no fragment field. The fragment
    // reaches them only through the methods they call, and only these fields can detach them.
    view = Utils.findRequiredView(source, R.id.toggle, "method 'toggleView'");
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleView();
      }
    });
    // Clicking skip_back calls moveBack(). The method name differs from the view id, as it does
    // for skip_next and skipToNext().
    view = Utils.findRequiredView(source, R.id.skip_back, "method 'moveBack'");
    skipBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moveBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_next, "method 'skipToNext'");
    skipNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.skipToNext();
      }
    });
  }

  @Override
  public void unbind() {
    VoterProfileFragment target = this.target;
    // The check comes before any change, so a repeated unbind() leaves nothing half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field this constructor assigned means code in the fragment that runs after
    // unbind() sees null widgets instead of views from a detached layout.
    target.ward_number = null;
    target.vote_serial_number = null;
    target.voter_house_number = null;
    target.age = null;
    target.voter_id = null;
    target.voter_name = null;
    target.patron = null;
    target.gender = null;
    target.dom = null;
    target.dob = null;
    target.isInfluencerValue = null;
    target.isSupportCandiateValue = null;
    target.isApproachable = null;
    target.isHeadOfFamily = null;
    target.isWorker = null;
    target.mobilenumber1 = null;
    target.qualifications = null;
    target.voter_preference = null;
    target.occupation = null;
    target.religion = null;
    target.caste_category = null;
    target.caste_sub_scategory_tv = null;
    target.caste_sub_scategory = null;
    target.temp_address = null;
    target.tvEffectiveName = null;
    target.tvEffectiveMobile = null;
    target.tvEffectiveAddress = null;
    target.tvEffectiveRemarks = null;
    target.tvEffectiveStatus = null;
    target.tvPreferenceParty2k9 = null;
    target.tvPreferenceParty2k9_tv = null;
    target.tvPreferenceParty2k14 = null;
    target.tvPreferencePartyCurrent = null;
    target.modify_details = null;
    target.worker_status = null;
    target.my_votes = null;
    target.poll_status = null;
    target.link_vote = null;
    target.expandableLayout = null;
    target.isFollowerValue = null;
    target.isOutsideValue = null;
    target.is_LeadershipValue = null;
    target.isStrongHold = null;

    // Each listener still holds the fragment through the captured constructor parameter. Detaching
    // it from its view, and then dropping the view itself, ends both the click path and those
    // references. This must use the fields of this object, because the fragment's own button
    // fields were nulled above.
    mobilenumber1View.setOnClickListener(null);
    mobilenumber1View = null;
    modifyDetailsView.setOnClickListener(null);
    modifyDetailsView = null;
    workerStatusView.setOnClickListener(null);
    workerStatusView = null;
    myVotesView.setOnClickListener(null);
    myVotesView = null;
    pollStatusView.setOnClickListener(null);
    pollStatusView = null;
    linkVoteView.setOnClickListener(null);
    linkVoteView = null;
    toggleView.setOnClickListener(null);
    toggleView = null;
    skipBackView.setOnClickListener(null);
    skipBackView = null;
    skipNextView.setOnClickListener(null);
    skipNextView = null;
  }
}
