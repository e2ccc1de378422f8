/*
 * Binds LeadGenFormFragment to its inflated layout. The constructor looks up each required view by
 * id, checks its type, assigns it to the fragment's package-visible field, and routes clicks on
 * postLead and fab_history to postData and showHistory through debouncing listeners. unbind undoes
 * this by nulling the fields and detaching both listeners. It works once per binding.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class LeadGenFormFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks these bindings as already cleared.
     */
    private LeadGenFormFragment target;

    /**
     * Kept so that unbind can detach the click listeners. fab_history has no field in the
     * fragment, so this is its only reference.
     */
    private View postLeadView;
    private View fabHistoryView;

    public LeadGenFormFragment_ViewBinding(final LeadGenFormFragment target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the layout has no view with this id, which names
        // both the field and the method bound to it.
        view = Utils.findRequiredView(source, R.id.postLead, "field 'postLead' and method 'postData'");
        target.postLead = Utils.castView(view, R.id.postLead, "field 'postLead'", Button.class);
        postLeadView = view;
        // The debouncing listener ignores further clicks until it is re-enabled, which limits
        // repeat submissions from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postData();
            }
        });
        target.ref_name = Utils.findRequiredViewAsType(source, R.id.ref_name, "field 'ref_name'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.ref_address = Utils.findRequiredViewAsType(source, R.id.ref_address, "field 'ref_address'", EditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        target.ref_mobile = Utils.findRequiredViewAsType(source, R.id.ref_mobile, "field 'ref_mobile'", EditText.class);
        target.villageNameIdLayout = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout, "field 'villageNameIdLayout'", TextView.class);
        target.villageNameIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout_value, "field 'villageNameIdLayoutValue'", AutoCompleteTextView.class);
        target.boothNameIdLayout = Utils.findRequiredViewAsType(source, R.id.booth_name_id_layout, "field 'boothNameIdLayout'", TextView.class);
        target.boothNameIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.booth_name_id_layout_value, "field 'boothNameIdLayoutValue'", AutoCompleteTextView.class);
        target.wardNameIdLayout = Utils.findRequiredViewAsType(source, R.id.ward_name_id_layout, "field 'wardNameIdLayout'", TextView.class);
        target.wardNameIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.ward_name_id_layout_value, "field 'wardNameIdLayoutValue'", AutoCompleteTextView.class);
        // This view is looked up only for its click handler and is not assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.fab_history, "method 'showHistory'");
        fabHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHistory();
            }
        });
    }

    @Override
    public void unbind() {
        LeadGenFormFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postLead = null;
        target.ref_name = null;
        target.et_name = null;
        target.address = null;
        target.ref_address = null;
        target.remarks = null;
        target.mobile = null;
        target.ref_mobile = null;
        target.villageNameIdLayout = null;
        target.villageNameIdLayoutValue = null;
        target.boothNameIdLayout = null;
        target.boothNameIdLayoutValue = null;
        target.wardNameIdLayout = null;
        target.wardNameIdLayoutValue = null;

        // Removing the listeners stops the views from calling back into a fragment whose fields
        // are now null.
        postLeadView.setOnClickListener(null);
        postLeadView = null;
        fabHistoryView.setOnClickListener(null);
        fabHistoryView = null;
    }
}
