package com.telnorel.haryana.candidate.candidate_records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.adapters.ChatUserListRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.models.ChatUserBoothInfo;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;

import java.util.List;

import telnorel.inc.mofar.R;

/**
 * A dialog fragment listing chat users; it closes once the adapter reports a choice.
 */
public
class CandidateAddChatUserDialogFragment extends DialogFragment implements
    LocalParentFragmentListUpdateListener {


    View view;
    Context context;

    List< SocialContent > items = null;

    AgentRoleListFragmentListener mListener;
    List< ChatUserBoothInfo > mChatUsers = null;

    public
    CandidateAddChatUserDialogFragment() {
    }


    /**
     * Call this before the dialog is shown. initViews passes these three fields to the adapter,
     * and they start as null.
     */
    public
    void setArgument( Context context , AgentRoleListFragmentListener listener,
                      final List< ChatUserBoothInfo > chatUsers ) {
        mListener = listener;
        this.context = context;
        this.mChatUsers = chatUsers;
    }

    @Override
    public
    View onCreateView( LayoutInflater inflater , ViewGroup container ,
                       Bundle savedInstanceState ) {
        view = inflater
            .inflate(R.layout.chat_user_add_dialog_fragment , null , false);

        // Must run before the dialog sets its content, and that happens after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public
    void onActivityCreated( final Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private
    void initViews() {
        RecyclerView chatUserCard =
            (RecyclerView) view.findViewById(R.id.card_recycler_view);
        chatUserCard.setHasFixedSize(true);

        // The layout manager uses the host activity, while the adapter gets the context passed to
        // setArgument.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        chatUserCard.setLayoutManager(llm);

        // This fragment is passed in as the update listener, which lets the adapter close the
        // dialog.
        RecyclerView.Adapter adapter =
            new ChatUserListRecyclerViewAdapter(context,mChatUsers , mListener ,this);
        chatUserCard.setAdapter(adapter);


    }
    @Override
    public
    void adapterResponse( String... param ) {
        dismiss();
    }
}
