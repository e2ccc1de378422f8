/*
 * Shows a titled list of SocialContent entries in a dialog and sends the picked entry's chooser id
 * to the host through IActivityInfoInterface. The fragment's tag is used twice: as the key that
 * fetches the list from AppProvider and as the header text. Callers pass the context and the
 * activity interface through the setters before the dialog is shown. Views are bound in
 * onCreateView and filled in onActivityCreated, and a row tap comes back through selectItem, which
 * sends the id and closes the dialog.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.ListDialogInterfaceListener;
import com.telnorel.haryana.candidate.candidate_records.adapters.CustomDialogListRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.ui_pack.features.IActivityInfoInterface;
import com.telnorel.haryana.candidate.utils.AppProvider;

import java.util.List;

import telnorel.inc.mofar.R;

public class MarkerFilterDialogFragment extends DialogFragment implements ListDialogInterfaceListener {

    /**
     * Receives the chosen item's id in selectItem; it must be set before a row is tapped, or that
     * call throws a NullPointerException.
     */
    IActivityInfoInterface iActivityInfoInterface;
    @BindView(R.id.chat_header)
    TextView chatHeader;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;

    public IActivityInfoInterface getActivityInfoInterface() {
        return iActivityInfoInterface;
    }

    public void setActivityInfoInterface(IActivityInfoInterface iActivityInfoInterface) {
        this.iActivityInfoInterface = iActivityInfoInterface;
    }
    Context context;
    AgentRoleFragmentListener mListener;
    List<SocialContent> items = null;
    View view;

    /**
     * The context stored here is handed to the list adapter in initViews, so call this before the
     * dialog is shown; initViews reads the field as it stands at that moment.
     */
    public void setArgument(Context context, AgentRoleFragmentListener mListener) {
        this.mListener = mListener;
        this.context=context;
    }

    public MarkerFilterDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before binding, while the dialog window has no content
        // yet, since window features cannot be requested once content has been added.
        view=inflater.inflate(R.layout.dialog_role_fragment,null,false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the header and the recycler view, so both fields are
        // set when initViews uses them.
        initViews();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The tag the dialog was shown with chooses which stored list appears, and the same tag
        // becomes the header text below.
        items=AppProvider.getInstance().getListUpdater(getTag());
        recyclerView.setAdapter(new CustomDialogListRecyclerViewAdapter(context,items,this));
        chatHeader.setText(getTag());
    }

    @Override
    public void selectItem(SocialContent item) {
        // The chooser id is sent as text, so an id of 42 arrives as "42"; the dialog then closes
        // itself.
        iActivityInfoInterface.messageInvoker(String.valueOf(item.getChooserId()));
        dismiss();
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
