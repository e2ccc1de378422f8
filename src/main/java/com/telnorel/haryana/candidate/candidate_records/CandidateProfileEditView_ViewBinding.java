/*
 * Connects a CandidateProfileEditView to its inflated layout. The constructor looks up each
 * required view under source, stores the typed views in the target's fields, and attaches
 * debounced click listeners that call the target's onViewClicked or selectDate. The four clickable
 * views are also kept here, so that unbind can strip their listeners after it clears every bound
 * field; unbind may run only once.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import telnorel.inc.mofar.R;

public class CandidateProfileEditView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value means the bindings were
     * already released.
     */
    private CandidateProfileEditView target;

    /**
     * Clickable views are held only so unbind can detach their listeners. Two of them, the banner
     * update and the candidate image, have no matching field on the target.
     */
    private View view7f0904b6;
    private View view7f090157;
    private View view7f09008b;
    private View view7f0900e9;

    public CandidateProfileEditView_ViewBinding(final CandidateProfileEditView target, View source) {
        this.target = target;

        View view;
        // Throws an exception that quotes this description when source has no view with the id, so
        // a layout that lacks the view fails at bind time rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.update_profile, "field 'updateProfile' and method 'onViewClicked'");
        target.updateProfile = Utils.castView(view, R.id.update_profile, "field 'updateProfile'", FloatingActionButton.class);
        view7f0904b6 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on the update button
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The update button, the banner update and the candidate image all call the same
                // onViewClicked. The target must therefore tell them apart by the clicked view.
                target.onViewClicked(clicked);
            }
        });
        target.profilePhoto = Utils.findRequiredViewAsType(source, R.id.changeProfilePhoto, "field 'profilePhoto'", CircleImageView.class);
        target.nameLayoutValue = Utils.findRequiredViewAsType(source, R.id.name_layout_value, "field 'nameLayoutValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dob, "field 'dob' and method 'selectDate'");
        target.dob = Utils.castView(view, R.id.dob, "field 'dob'", TextView.class);
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectDate();
            }
        });
        target.serviceLayoutValue = Utils.findRequiredViewAsType(source, R.id.service_layout_value, "field 'serviceLayoutValue'", EditText.class);
        target.politicalCareerLayoutValue = Utils.findRequiredViewAsType(source, R.id.political_career_layout_value, "field 'politicalCareerLayoutValue'", EditText.class);
        target.emailLayoutValue = Utils.findRequiredViewAsType(source, R.id.email_layout_value, "field 'emailLayoutValue'", EditText.class);
        target.whatsappLinkLayoutValue = Utils.findRequiredViewAsType(source, R.id.whatsapp_link_layout_value, "field 'whatsappLinkLayoutValue'", EditText.class);
        target.facebookLinkValue = Utils.findRequiredViewAsType(source, R.id.facebook_link_value, "field 'facebookLinkValue'", EditText.class);
        target.twitterLayoutValue = Utils.findRequiredViewAsType(source, R.id.twitter_layout_value, "field 'twitterLayoutValue'", EditText.class);
        target.instagramLayoutValue = Utils.findRequiredViewAsType(source, R.id.instagram_layout_value, "field 'instagramLayoutValue'", EditText.class);
        target.websiteLayoutValue = Utils.findRequiredViewAsType(source, R.id.website_layout_value, "field 'websiteLayoutValue'", EditText.class);
        target.candidate_banner = Utils.findRequiredViewAsType(source, R.id.candidate_banner, "field 'candidate_banner'", RelativeLayout.class);
        // Bound for its click only: the target has no field for this view, but the view is still
        // kept here for unbind.
        view = Utils.findRequiredView(source, R.id.banner_update, "method 'onViewClicked'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.candidate_image, "method 'onViewClicked'");
        view7f0900e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CandidateProfileEditView target = this.target;
        // Because target is nulled first, a second unbind hits this check and throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateProfile = null;
        target.profilePhoto = null;
        target.nameLayoutValue = null;
        target.dob = null;
        target.serviceLayoutValue = null;
        target.politicalCareerLayoutValue = null;
        target.emailLayoutValue = null;
        target.whatsappLinkLayoutValue = null;
        target.facebookLinkValue = null;
        target.twitterLayoutValue = null;
        target.instagramLayoutValue = null;
        target.websiteLayoutValue = null;
        target.candidate_banner = null;

        // Each listener captures the target, so removing the listeners drops the views' references
        // back to it.
        view7f0904b6.setOnClickListener(null);
        view7f0904b6 = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
    }
}
