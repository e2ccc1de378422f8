/*
 * Connects a CandidateProfileView to views found under a root view, wires their click handlers,
 * and undoes both on unbind. The constructor looks up each required view by resource id, casts it
 * to the field's type and stores it on the target. Eight of those views also get a debouncing
 * click listener that calls a no-argument method on the target, and they are kept in private
 * fields so unbind can detach the listeners. unbind may be called once per binding; a second call
 * throws IllegalStateException.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import telnorel.inc.mofar.R;

/**
 * Holds the bound target until unbind, plus the eight clickable views whose listeners unbind must
 * remove.
 */
public class CandidateProfileView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CandidateProfileView target;

  /**
   * Each View field here is kept only so unbind can remove its listener; the target also holds the
   * same instance, cast to its own type.
   */
  private View editProfileButton;

  private View facebookLink;

  private View twitterLink;

  private View whatsappLink;

  private View emailLink;

  private View websiteLink;

  private View instagramLink;

  private View contactNumberButton;

  /**
   * Every lookup goes through Utils.findRequiredView, which throws if the id is missing under
   * source, so the layout must contain all eighteen ids; the quoted description strings only feed
   * that error message.
   */
  public CandidateProfileView_ViewBinding(CandidateProfileView target, View source) {
    this.target = target;

    target.candidate_banner = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'candidate_banner'", RelativeLayout.class);
    View view;
    // For a view with both a field and a click handler, the raw View is fetched once and then
    // cast, so the field, the stored reference and the listener all share one instance.
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'mEditProfile' and method 'editProfile'");
    target.mEditProfile = Utils.castView(view, R.id.edit_profile, "field 'mEditProfile'", FloatingActionButton.class);
    editProfileButton = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled in the same frame, so a fast double tap calls editProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    // Display-only views are found and cast but get no listener and are not kept here, so unbind
    // only nulls their target fields.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", AppCompatTextView.class);
    target.assembly = Utils.findRequiredViewAsType(source, R.id.assembly, "field 'assembly'", AppCompatTextView.class);
    target.party = Utils.findRequiredViewAsType(source, R.id.party, "field 'party'", AppCompatTextView.class);
    target.posts = Utils.findRequiredViewAsType(source, R.id.posts, "field 'posts'", AppCompatTextView.class);
    target.party_logo = Utils.findRequiredViewAsType(source, R.id.party_logo, "field 'party_logo'", ImageView.class);
    target.political = Utils.findRequiredViewAsType(source, R.id.political, "field 'political'", AppCompatTextView.class);
    target.services = Utils.findRequiredViewAsType(source, R.id.services, "field 'services'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.facebookURL, "field 'facebookURL' and method 'openFacebook'");
    target.facebookURL = Utils.castView(view, R.id.facebookURL, "field 'facebookURL'", AppCompatTextView.class);
    facebookLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterURL, "field 'twitterURL' and method 'openTwitter'");
    target.twitterURL = Utils.castView(view, R.id.twitterURL, "field 'twitterURL'", AppCompatTextView.class);
    twitterLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_link, "field 'whatsapp_link' and method 'openWhatsapp'");
    target.whatsapp_link = Utils.castView(view, R.id.whatsapp_link, "field 'whatsapp_link'", AppCompatTextView.class);
    whatsappLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWhatsapp();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'openSendMail'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", AppCompatTextView.class);
    emailLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'openPage'");
    target.website = Utils.castView(view, R.id.website, "field 'website'", AppCompatTextView.class);
    websiteLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "field 'instagram' and method 'openInstagram'");
    target.instagram = Utils.castView(view, R.id.instagram, "field 'instagram'", AppCompatTextView.class);
    instagramLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInstagram();
      }
    });
    // The eight clickable views set up in this constructor must match the eight listener removals
    // in unbind, or unbind hits a null field.
    view = Utils.findRequiredView(source, R.id.contact_number, "field 'contact_number' and method 'makeCall'");
    target.contact_number = Utils.castView(view, R.id.contact_number, "field 'contact_number'", AppCompatTextView.class);
    contactNumberButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeCall();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a repeat
    // call fails at the null check instead of running again.
    CandidateProfileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the target, so the target keeps no view references
    // after unbinding.
    target.candidate_banner = null;
    target.mEditProfile = null;
    target.photo = null;
    target.name = null;
    target.dob = null;
    target.assembly = null;
    target.party = null;
    target.posts = null;
    target.party_logo = null;
    target.political = null;
    target.services = null;
    target.facebookURL = null;
    target.twitterURL = null;
    target.whatsapp_link = null;
    target.email = null;
    target.website = null;
    target.instagram = null;
    target.contact_number = null;

    // The anonymous listeners capture target, so removing them from the stored views drops the
    // views' last path back to the bound object.
    editProfileButton.setOnClickListener(null);
    editProfileButton = null;
    facebookLink.setOnClickListener(null);
    facebookLink = null;
    twitterLink.setOnClickListener(null);
    twitterLink = null;
    whatsappLink.setOnClickListener(null);
    whatsappLink = null;
    emailLink.setOnClickListener(null);
    emailLink = null;
    websiteLink.setOnClickListener(null);
    websiteLink = null;
    instagramLink.setOnClickListener(null);
    instagramLink = null;
    contactNumberButton.setOnClickListener(null);
    contactNumberButton = null;
  }
}
