package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public
class AppSettingsFragment_ViewBinding implements Unbinder {
    private
    AppSettingsFragment target;

    /**
     * Both views are required. findRequiredViewAsType throws if an id is missing from source or
     * the view is of another type.
     */
    public
    AppSettingsFragment_ViewBinding( AppSettingsFragment target , View source ) {
        this.target = target;

        target.app_settings = Utils
            .findRequiredViewAsType(source , R.id.app_settings , "field 'app_settings'" , TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source ,
                                                           R.id.card_recycler_view , "field 'recyclerView'" ,
                                                           RecyclerView.class);
    }

    @Override
    public
    void unbind() {
        AppSettingsFragment target = this.target;
        // Unbinding a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.app_settings = null;
        target.recyclerView = null;
    }
}
