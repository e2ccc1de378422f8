/*
 * Shows a titled list dialog from which the user picks a village. The tag passed when showing the
 * dialog chooses which list AppProvider supplies, and it is also the header text. Picking an entry
 * records the choice, and whether it changed, in SessionStorage. It then stores the chosen object
 * in AppProvider, reports the dialog's type to the listener and closes the dialog.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.ListDialogInterfaceListener;
import com.telnorel.haryana.candidate.candidate_records.adapters.CustomDialogListRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import telnorel.inc.mofar.R;

public class VillageChooserDialogFragment extends DialogFragment implements ListDialogInterfaceListener {
    /**
     * Receives the type string after a pick; if it is null, the pick is still stored but no one is
     * told.
     */
    AgentRoleFragmentListener mListener;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.chat_header)
    TextView chatHeader;
    View view;
    Context context;
    List<SocialContent> items = null;

    /**
     * Set by the caller with setType before showing; selectItem passes it unchanged to the
     * listener.
     */
    private String type;

    public VillageChooserDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Call before the dialog is shown: the adapter is built with this context and selectItem calls
     * this listener. After the system recreates the dialog, both are taken from the parent
     * fragment or the activity when either implements the listener.
     */
    public void setArgument(Context cntxt, AgentRoleFragmentListener listener) {
        mListener = listener;
        context = cntxt;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Values given through setArgument take precedence; only missing ones are filled from the
        // attach context and from the parent fragment or activity.
        if (this.context == null) {
            this.context = context;
        }
        if (mListener == null) {
            if (getParentFragment() instanceof AgentRoleFragmentListener) {
                mListener = (AgentRoleFragmentListener) getParentFragment();
            } else if (context instanceof AgentRoleFragmentListener) {
                mListener = (AgentRoleFragmentListener) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.dialog_role_fragment, null, false);
        // The no-title feature must be requested before content is added to the window, which is
        // why it runs while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, after ButterKnife has bound the list and header in
        // onCreateView.
        initViews();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The dialog's tag is the lookup key for the list, so showing the dialog under another tag
        // shows other items.
        items = AppProvider.getInstance().getSocialMediaListUpdater(getTag());
        RecyclerView.Adapter mAdapter = new CustomDialogListRecyclerViewAdapter(context, items, this);
        recyclerView.setAdapter(mAdapter);
        chatHeader.setText(getTag());
    }

    @Override
    public void selectItem(SocialContent item) {
        // The old id is read before it is overwritten so the changed flag can compare the two: old
        // 5 and new 7 set it true, while picking 5 again sets it false.
        int previousSelVillage = SessionStorage.getInstance().getSelectedVillage();
        SessionStorage.getInstance().setSelectedVillage(item.getChooserId());
        SessionStorage.getInstance().setVillageChangedStatus(previousSelVillage != item.getChooserId());
        AppProvider.getInstance().setSelectedVillage(item.getObject());
        if (mListener != null) {
            mListener.onFragmentInteraction(getType());
        }
        // Dismissing after the listener call means the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
