/*
 * Shows a title-less list dialog in which the list contents, the header text and what a selection
 * does all depend on the fragment tag given to show(). Picking an item stores it as the current
 * booth or assembly in shared session or app state. It then flags whether the choice changed,
 * notifies the listener and closes the dialog. setArgument should come before show. After
 * recreation, onAttach recovers a listener from the parent fragment or the activity. Views are
 * bound in onCreateView, and the list is filled in onActivityCreated.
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

public class BoothChooserDialogFragment extends DialogFragment implements ListDialogInterfaceListener {

    Context context;
    AgentRoleFragmentListener mListener;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.chat_header)
    TextView chatHeader;
    View view;
    List<SocialContent> items = null;
    /**
     * Only stored and returned; the list, header and selection branch all come from getTag(), not
     * from this value.
     */
    private String type;

    /**
     * Should be called before the dialog is shown. After the system recreates the dialog, the
     * listener is taken from the parent fragment or the activity when either implements it.
     */
    public void setArgument(Context context, AgentRoleFragmentListener mListener) {
        this.mListener = mListener;
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context passed through setArgument wins; the attach context fills the gap only when
        // none was set.
        if (this.context == null) {
            this.context = context;
        }
        // A listener from setArgument is kept. Otherwise the parent fragment is tried before the
        // activity, and if neither implements the interface the listener stays null.
        if (mListener == null) {
            if (getParentFragment() instanceof AgentRoleFragmentListener) {
                mListener = (AgentRoleFragmentListener) getParentFragment();
            } else if (context instanceof AgentRoleFragmentListener) {
                mListener = (AgentRoleFragmentListener) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent because the dialog's own window hosts the view.
        view = inflater.inflate(
                R.layout.dialog_role_fragment,
                null, false);
        // Window features must be requested before content is added to the window, so this is done
        // here, before the view is handed back.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so recyclerView and chatHeader are set by
        // now.
        initViews();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // The tag selects which list is shown; for example, tag "Choose Assembly" loads the
        // assembly list.
        items = AppProvider.getInstance().getSocialMediaListUpdater(getTag());
        // The adapter gets this dialog as its ListDialogInterfaceListener, so a tapped row comes
        // back to selectItem.
        CustomDialogListRecyclerViewAdapter adapter = new CustomDialogListRecyclerViewAdapter(context, items, this);
        recyclerView.setAdapter(adapter);
        chatHeader.setText(getTag());
    }

    @Override
    public void selectItem(SocialContent selectedItem) {
        // Only the exact tag "Choose Booth" takes this branch; any other tag is treated as an
        // assembly choice.
        if ("Choose Booth".equals(getTag())) {
            // The old booth is read before it is overwritten so the change flag compares old with
            // new: previous 3, chosen 3 gives false, and chosen 5 gives true.
            int previousSelectedBooth = SessionStorage.getInstance().getSelectedBooth();
            SessionStorage.getInstance().setSelectedBooth(selectedItem.getChooserId());
            SessionStorage.getInstance().setBoothChangedStatus(previousSelectedBooth != selectedItem.getChooserId());
            if (mListener != null) {
                mListener.onFragmentInteraction("updateView");
            }
        } else {
            int previousSelectedAssembly = AppProvider.getInstance().getSelectedAssembly();
            // An assembly change is recorded in the same booth-changed flag, again comparing
            // against the value read before it is replaced.
            SessionStorage.getInstance().setBoothChangedStatus(previousSelectedAssembly != selectedItem.getChooserId());
            AppProvider.getInstance().setSelectedAssembly(selectedItem.getChooserId());
            if (mListener != null) {
                // The listener receives the tag itself, e.g. "Choose Assembly", rather than
                // "updateView".
                mListener.onFragmentInteraction(getTag());
            }
        }
        // The dialog closes after every selection, whether or not a listener was available.
        dismiss();
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }
}
