/*
 * Connects the search dialog's annotated fields to views in its inflated layout and routes search
 * button taps to getSearchedVotersNameList. The constructor runs once per bind and unbind reverses
 * it, so the fragment's view fields are usable only between the two calls.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class SearchMisscallVoterLinkingDialogFragment_ViewBinding implements Unbinder {
	private SearchMisscallVoterLinkingDialogFragment target;

	private View searchVoterButtonView;

	@UiThread
	public SearchMisscallVoterLinkingDialogFragment_ViewBinding(final SearchMisscallVoterLinkingDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the layout lacks the id or the view has a different
		// type, so every bound field is non-null after construction.
		target.dialog_header = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialog_header'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.no_voter_info = Utils.findRequiredViewAsType(source, R.id.no_voter_info, "field 'no_voter_info'", TextView.class);
		target.search_voter_et = Utils.findRequiredViewAsType(source, R.id.search_voter_et, "field 'search_voter_et'", EditText.class);
		target.assemblyIdLayout = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout, "field 'assemblyIdLayout'", TextView.class);
		target.assemblyIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.assembly_id_layout_value, "field 'assemblyIdLayoutValue'", AutoCompleteTextView.class);
		target.villageNameIdLayout = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout, "field 'villageNameIdLayout'", TextView.class);
		target.villageNameIdLayoutValue = Utils.findRequiredViewAsType(source, R.id.village_name_id_layout_value, "field 'villageNameIdLayoutValue'", AutoCompleteTextView.class);
		// The button view is kept so unbind can later remove its click listener.
		view = Utils.findRequiredView(source, R.id.search_voter_button, "field 'searchVoterButton' and method 'getSearchedVotersNameList'");
		target.searchVoterButton = Utils.castView(view, R.id.search_voter_button, "field 'searchVoterButton'", ImageButton.class);
		searchVoterButtonView = view;
		// The debouncing listener ignores rapid repeated taps, so one tap starts one search.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.getSearchedVotersNameList();
			}
		});
		target.inputSearchLayout = Utils.findRequiredViewAsType(source, R.id.inputSearchLayout, "field 'inputSearchLayout'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		SearchMisscallVoterLinkingDialogFragment target = this.target;
		// Calling unbind a second time throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.dialog_header = null;
		target.recyclerView = null;
		target.no_voter_info = null;
		target.search_voter_et = null;
		target.assemblyIdLayout = null;
		target.assemblyIdLayoutValue = null;
		target.villageNameIdLayout = null;
		target.villageNameIdLayoutValue = null;
		target.searchVoterButton = null;
		target.inputSearchLayout = null;

		// Removing the listener drops the button's reference to the fragment through the anonymous
		// click handler.
		searchVoterButtonView.setOnClickListener(null);
		searchVoterButtonView = null;
	}
}
