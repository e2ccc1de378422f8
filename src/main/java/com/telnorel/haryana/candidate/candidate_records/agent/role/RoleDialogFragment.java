/*
 * Shows the current agent's responsibilities, read from AppProvider's agent profile, as a styled
 * list in a dialog and passes the chosen responsibility's name to an AgentRoleFragmentListener.
 * The context and listener come from setArgument or, when that was not called, from onAttach,
 * which looks first at the parent fragment and then at the host context. Once the activity is
 * created, each responsibility becomes a SocialContent with the next of four background and border
 * styles. A missing profile, user or responsibility list leaves items as it was, and initViews
 * replaces a null with an empty list. A selection dismisses the dialog and then notifies the
 * listener, if one was found.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.ListDialogInterfaceListener;
import com.telnorel.haryana.candidate.candidate_records.adapters.SocialListRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole.volunteerInfo.ResponsibilitiesItem;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.utils.AppProvider;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

public class RoleDialogFragment extends DialogFragment implements ListDialogInterfaceListener {

    @BindView(R.id.chat_header)
    TextView chatHeader;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    AgentRoleFragmentListener mListener;
    Context context;
    View view;

    // Backgrounds and border colours, used in turn for the listed responsibilities.
    private static int[] bg_src = {R.drawable.ic_facebook_bg, R.drawable.ic_instagram_bg, R.drawable.ic_whatsapp_bg, R.drawable.ic_twitter_bg};
    /**
     * The loop below wraps on the literal 4, so both arrays must keep exactly four entries.
     */
    private static int[] border_color = {R.color.facebook, R.color.instagram, R.color.whatsapp, R.color.twitter};


    List<SocialContent> items = null;


    @SuppressLint("ResourceType")
    public void setArgument(@NonNull Context context, AgentRoleFragmentListener AgentRoleFragmentListener) {
        mListener = AgentRoleFragmentListener;
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context from setArgument takes precedence over the attach context.
        if (this.context == null) {
            this.context = context;
        }
        // Lets a dialog recreated by the system, which has lost its setArgument values, still find
        // a listener; it stays null when neither the parent nor the host implements the interface.
        if (mListener == null) {
            if (getParentFragment() instanceof AgentRoleFragmentListener) {
                mListener = (AgentRoleFragmentListener) getParentFragment();
            } else if (context instanceof AgentRoleFragmentListener) {
                mListener = (AgentRoleFragmentListener) context;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_role_fragment, null, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void getSocialMediaListUpdater() {


        if (AppProvider.getInstance().getAgentProfile() != null && AppProvider.getInstance().getAgentProfile().getUser() != null && AppProvider.getInstance().getAgentProfile().getUser().getResponsibilities() != null) {

            List<ResponsibilitiesItem> list = AppProvider.getInstance().getAgentProfile().getUser().getResponsibilities();

            items = new ArrayList<>();

            int incrementer = 0;

            // Cycle through the backgrounds and border colours
            for (ResponsibilitiesItem item : list) {
                // Six responsibilities get the indices 0, 1, 2, 3, 0, 1.
                incrementer = incrementer % 4;
                int tempBgSrc = bg_src[incrementer];
                int tempBorderColor = border_color[incrementer++];
                // The name fills all three text arguments, and the icon argument is -1.
                items.add(new SocialContent(
                        item.getName(), item.getName(), item.getName(), -1, tempBgSrc,
                        tempBorderColor
                ));
            }


        }
    }

    private void initViews() {

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        getSocialMediaListUpdater();
        // getSocialMediaListUpdater can leave items null, so this line ensures the adapter always
        // gets a list.
        items = items != null ? items : new ArrayList<>();
        recyclerView.setAdapter(new SocialListRecyclerViewAdapter(context, items, this));
    }

    @Override
    public void selectItem(SocialContent item) {
        dismiss();

        // mListener can be null when no listener was supplied by setArgument or found in onAttach.
        if (mListener != null) {
            mListener.onFragmentInteraction(item.getUrl());
        }
    }
}
