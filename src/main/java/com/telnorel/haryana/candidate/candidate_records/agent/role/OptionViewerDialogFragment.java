/*
 * Shows a caller-supplied list of SocialContent options in a titled dialog and reports the URL of
 * the one the user picks. The caller sets the options with setOptions, and the context and
 * listener with setArgument, before showing the dialog. The tag given when showing it becomes the
 * header text. Once the activity is created, the options are copied into restyled items, each
 * given a background and border colour in turn. These go to the adapter with this dialog as the
 * selection listener, and a selection dismisses the dialog and passes the item's URL on.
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
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.OptionViewerDialogRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

public class OptionViewerDialogFragment extends DialogFragment implements ListDialogInterfaceListener {

    @BindView(R.id.chat_header)
    TextView chatHeader;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    /**
     * Set only by setArgument and called without a null check in selectItem, so setArgument must
     * run before any item can be chosen.
     */
    AgentRoleFragmentListener mListener;
    Context context;
    View view;

    // Backgrounds and border colours, used in turn for the listed items.
    private static int[] bg_src = {R.drawable.ic_facebook_bg, R.drawable.ic_instagram_bg, R.drawable.ic_whatsapp_bg, R.drawable.ic_twitter_bg, R.drawable.ic_whatsapp_bg};
    /**
     * Both arrays are read with the same index, so each background stays paired with its border
     * colour; the loop wraps on border_color.length, so the arrays must keep the same length.
     */
    private static int[] border_color = {R.color.facebook, R.color.instagram, R.color.whatsapp, R.color.twitter, R.color.whatsapp};



    List<SocialContent> items = null;
    /**
     * Source list from setOptions; if it is still null at onActivityCreated, the dialog dismisses
     * itself instead of building the list.
     */
    private List<SocialContent> options;

    public List<SocialContent> getOptions() {
        return options;
    }

    public void setOptions(List<SocialContent> options) {
        this.options = options;
    }

    @SuppressLint("ResourceType")
    public void setArgument(@NonNull Context context, AgentRoleFragmentListener AgentRoleFragmentListener) {
        mListener = AgentRoleFragmentListener;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_role_fragment, null, false);
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        chatHeader.setText(getTag());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the system recreates the dialog, options, context and listener are no longer set.
        if (options == null) {
            dismiss();
            return;
        }
        initViews();
    }

    private void getSocialMediaListUpdater(List<SocialContent> options) {


        items = new ArrayList<>();

        int incrementer = 0;

        // Cycle through the backgrounds and border colours
        for (SocialContent item : options) {
            // With five styles, seven options get the indices 0, 1, 2, 3, 4, 0, 1.
            incrementer = incrementer % border_color.length;
            int tempBgSrc = bg_src[incrementer];
            int tempBorderColor = border_color[incrementer++];
            items.add(new SocialContent(
                            item.getSocialMediaName(), item.getUrl(), item.getSocialMediaName(), item.getSocialMediaIcon(), tempBgSrc,
                            tempBorderColor
                    )
            );
        }

    }

    private void initViews() {

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        getSocialMediaListUpdater(options);
        recyclerView.setAdapter(new OptionViewerDialogRecyclerViewAdapter(context, items, this));
    }

    @Override
    public void selectItem(SocialContent item) {
        dismiss();

        mListener.onFragmentInteraction(item.getUrl());
    }
}
