/*
 * Dialog that lists the history items given through setArgument in a RecyclerView. setArgument
 * must be called before the dialog is shown, because the items are kept only in fields. When the
 * system recreates the dialog those fields are empty, so it closes itself. Any callback from the
 * adapter also closes it.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.HistoryListRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.history.HistoryItem;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;

import java.util.List;

import telnorel.inc.mofar.R;

public class HistoryDialogFragment extends DialogFragment implements LocalParentFragmentListUpdateListener {

    AgentRoleListFragmentListener mListener;
    List<HistoryItem> mHistoryItems = null;
    Context context;
    View view;

    public HistoryDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the values only in fields, not in fragment arguments, so they are gone after the
     * system recreates the dialog.
     */
    public void setArgument(Context context, AgentRoleListFragmentListener listListener, List<HistoryItem> items) {
        mListener = listListener;
        this.context = context;
        mHistoryItems = items;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature runs here, before the dialog window gets its content, so the title bar is
        // removed.
        view  =  inflater.inflate(R.layout.history_dialog_fragment, null, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the system recreates the dialog, the history items are no longer set.
        if (mHistoryItems == null) {
            dismiss();
            return;
        }
        initViews();

    }

    private void initViews() {
        // Looks up the list in the view saved by onCreateView.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        // Create a LinearLayoutManager for RecyclerView
        RecyclerView.LayoutManager cardRecyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(cardRecyclerViewLayoutManager);

        // Create the history item adapter
        HistoryListRecyclerViewAdapter adapter = new HistoryListRecyclerViewAdapter(context,
                mHistoryItems, mListener, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void adapterResponse(final String... responseString) {
        // Closes the dialog for any adapter message, whatever its content.
        this.dismiss();
    }

}
