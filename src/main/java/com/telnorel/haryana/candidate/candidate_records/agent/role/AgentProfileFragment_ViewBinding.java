/*
 * Attaches the views of the agent profile layout to the fields of an AgentProfileFragment and
 * connects three buttons to its methods, then reverses both steps in unbind. The constructor looks
 * up each view by id in the inflated source view. Any missing id, or a view of the wrong class,
 * throws at once with a message that names the field. The three clickable views are also kept in
 * fields of this binding so that unbind can remove their listeners. Call unbind at most once per
 * binding, because a second call throws.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class AgentProfileFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null; that null is how a second unbind call is detected.
   */
  private AgentProfileFragment target;

  /**
   * Held only so unbind can reach this view and clear its click listener; the fragment's own field
   * for the same view is nulled separately.
   */
  private View switchBoothListenedView;

  private View modifyDetailsListenedView;

  private View changePasswordListenedView;

  /**
   * The source view must already contain every id used below, because each lookup is required and
   * none is optional. Fields are assigned in layout-lookup order, and clicks are wired as soon as
   * each button is found.
   */
  public AgentProfileFragment_ViewBinding(final AgentProfileFragment target, View source) {
    this.target = target;

    View view;
    target.booth_name = Utils.findRequiredViewAsType(source, R.id.booth_name, "field 'booth_name'", TextView.class);
    target.booth_name_title = Utils.findRequiredViewAsType(source, R.id.booth_name_title, "field 'booth_name_title'", TextView.class);
    target.booth_location = Utils.findRequiredViewAsType(source, R.id.booth_location, "field 'booth_location'", TextView.class);
    target.booth_location_title = Utils.findRequiredViewAsType(source, R.id.booth_location_title, "field 'booth_location_title'", TextView.class);
    target.booth_assembly_incharge = Utils.findRequiredViewAsType(source, R.id.booth_assembly_incharge, "field 'booth_assembly_incharge'", TextView.class);
    target.booth_assembly_incharge_title = Utils.findRequiredViewAsType(source, R.id.booth_assembly_incharge_title, "field 'booth_assembly_incharge_title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fname = Utils.findRequiredViewAsType(source, R.id.fname, "field 'fname'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    // switch_booth is both a bound field and a click target, so it is found once as a plain View
    // and then cast. The same View object is then stored for listener removal.
    view = Utils.findRequiredView(source, R.id.switch_booth, "field 'switch_booth' and method 'showBoothChooserTypeDialog'");
    target.switch_booth = Utils.castView(view, R.id.switch_booth, "field 'switch_booth'", Button.class);
    switchBoothListenedView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. A quick double tap therefore calls showBoothChooserTypeDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBoothChooserTypeDialog();
      }
    });
    target.mMobileNumber1 = Utils.findRequiredViewAsType(source, R.id.mobilenumber1, "field 'mMobileNumber1'", TextView.class);
    target.mobilenumber2 = Utils.findRequiredViewAsType(source, R.id.mobilenumber2, "field 'mobilenumber2'", TextView.class);
    target.facebook_link = Utils.findRequiredViewAsType(source, R.id.facebook_link, "field 'facebook_link'", TextView.class);
    target.agent_email_id = Utils.findRequiredViewAsType(source, R.id.agent_email_id, "field 'agent_email_id'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.voter_id = Utils.findRequiredViewAsType(source, R.id.voter_id, "field 'voter_id'", TextView.class);
    target.twitter_link = Utils.findRequiredViewAsType(source, R.id.twitter_link, "field 'twitter_link'", TextView.class);
    target.instagram_link = Utils.findRequiredViewAsType(source, R.id.instagram_link, "field 'instagram_link'", TextView.class);
    target.whatsapp_link = Utils.findRequiredViewAsType(source, R.id.whatsapp_link, "field 'whatsapp_link'", TextView.class);
    target.ref_name = Utils.findRequiredViewAsType(source, R.id.ref_name, "field 'ref_name'", TextView.class);
    target.ref_contact = Utils.findRequiredViewAsType(source, R.id.ref_contact, "field 'ref_contact'", TextView.class);
    target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", TextView.class);
    target.profilePhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'profilePhoto'", ImageView.class);
    target.block_name = Utils.findRequiredViewAsType(source, R.id.block_name, "field 'block_name'", TextView.class);
    target.block_incharge = Utils.findRequiredViewAsType(source, R.id.block_incharge, "field 'block_incharge'", TextView.class);
    target.zone_name = Utils.findRequiredViewAsType(source, R.id.zone_name, "field 'zone_name'", TextView.class);
    target.zone_incharge = Utils.findRequiredViewAsType(source, R.id.zone_incharge, "field 'zone_incharge'", TextView.class);
    // modify_details has no field on the fragment, only a click handler, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.modify_details, "method 'updateMyProfile'");
    modifyDetailsListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMyProfile();
      }
    });
    // change_password works the same way as modify_details: it is looked up with no field and no
    // cast, and it only calls changePasswordDialog.
    view = Utils.findRequiredView(source, R.id.change_password, "method 'changePasswordDialog'");
    changePasswordListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordDialog();
      }
    });
  }

  @Override
  public void unbind() {
    AgentProfileFragment target = this.target;
    // Guards against a repeated unbind. target is cleared on the next line, so the second call
    // sees null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment stop holding views from a destroyed layout. Code
    // in the fragment that touches these fields after unbind gets a NullPointerException.
    target.booth_name = null;
    target.booth_name_title = null;
    target.booth_location = null;
    target.booth_location_title = null;
    target.booth_assembly_incharge = null;
    target.booth_assembly_incharge_title = null;
    target.name = null;
    target.fname = null;
    target.gender = null;
    target.dob = null;
    target.switch_booth = null;
    target.mMobileNumber1 = null;
    target.mobilenumber2 = null;
    target.facebook_link = null;
    target.agent_email_id = null;
    target.address = null;
    target.voter_id = null;
    target.twitter_link = null;
    target.instagram_link = null;
    target.whatsapp_link = null;
    target.ref_name = null;
    target.ref_contact = null;
    target.office_address = null;
    target.profilePhoto = null;
    target.block_name = null;
    target.block_incharge = null;
    target.zone_name = null;
    target.zone_incharge = null;

    // Each anonymous listener captures the fragment, so clearing them breaks the link from the
    // views back to the fragment.
    switchBoothListenedView.setOnClickListener(null);
    switchBoothListenedView = null;
    modifyDetailsListenedView.setOnClickListener(null);
    modifyDetailsListenedView = null;
    changePasswordListenedView.setOnClickListener(null);
    changePasswordListenedView = null;
  }
}
