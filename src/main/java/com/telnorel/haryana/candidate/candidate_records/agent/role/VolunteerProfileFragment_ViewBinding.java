/*
 * Binds a fragment to its inflated layout. The constructor finds twenty-five views by resource id
 * inside a root view, stores them in the fragment's fields, and links three clickable views to
 * fragment methods. unbind later clears those fields and removes the listeners. The binding keeps
 * the fragment and the three clickable views so that unbind can undo exactly what the constructor
 * set up, and it can be unbound only once.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class VolunteerProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as already cleared.
   */
  private VolunteerProfileFragment target;

  /**
   * Held only so unbind can remove this view's click listener. The two view fields below serve the
   * same purpose.
   */
  private View modifyDetailsView;

  private View changePasswordView;

  private View switchRoleView;

  /**
   * source must be a root that contains every id looked up here. Butterknife throws at once if an
   * id is missing or a view has the wrong class, and the quoted field or method text names the
   * culprit in the message.
   */
  public VolunteerProfileFragment_ViewBinding(final VolunteerProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class. Changing a widget's type
    // in the layout therefore also means changing the class here and the field type in the
    // fragment.
    target.booth_name = Utils.findRequiredViewAsType(source, R.id.booth_name, "field 'booth_name'", TextView.class);
    target.booth_location = Utils.findRequiredViewAsType(source, R.id.booth_location, "field 'booth_location'", TextView.class);
    target.booth_assembly_incharge = Utils.findRequiredViewAsType(source, R.id.booth_assembly_incharge, "field 'booth_assembly_incharge'", TextView.class);
    target.booth_incharge_name = Utils.findRequiredViewAsType(source, R.id.booth_incharge_name, "field 'booth_incharge_name'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fname = Utils.findRequiredViewAsType(source, R.id.fname, "field 'fname'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    // The id and field names differ in form: the view with id mobilenumber1 fills the field
    // mMobileNumber1.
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
    // The only ImageView. It is found under the id photo, not under a name that matches the field.
    target.profilePhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'profilePhoto'", ImageView.class);
    target.block_name = Utils.findRequiredViewAsType(source, R.id.block_name, "field 'block_name'", TextView.class);
    target.block_incharge = Utils.findRequiredViewAsType(source, R.id.block_incharge, "field 'block_incharge'", TextView.class);
    target.zone_name = Utils.findRequiredViewAsType(source, R.id.zone_name, "field 'zone_name'", TextView.class);
    target.zone_incharge = Utils.findRequiredViewAsType(source, R.id.zone_incharge, "field 'zone_incharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_details, "method 'updateMyProfile'");
    modifyDetailsView = view;
    // The debouncing listener drops a rapid repeat tap. The anonymous class captures target, which
    // is why unbind must remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateMyProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'changePasswordDialog'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changePasswordDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_role, "method 'showRoleTypeDialog'");
    switchRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showRoleTypeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    VolunteerProfileFragment target = this.target;
    // A second call fails here because the first call already cleared the field, so unbinding
    // twice fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // After this point the fragment's view fields are null, and any code that reads them must
    // expect null.
    target.booth_name = null;
    target.booth_location = null;
    target.booth_assembly_incharge = null;
    target.booth_incharge_name = null;
    target.name = null;
    target.fname = null;
    target.gender = null;
    target.dob = null;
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

    // Removing each listener breaks the chain from the view back to the fragment through the
    // captured target. The view field itself is then dropped.
    modifyDetailsView.setOnClickListener(null);
    modifyDetailsView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    switchRoleView.setOnClickListener(null);
    switchRoleView = null;
  }
}
