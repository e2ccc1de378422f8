/*
 * Shows a dialog listing chat users in a vertical RecyclerView. The host must call setArgument
 * with a context, a role listener and the user list before showing it. onActivityCreated then
 * builds the list, or closes the dialog at once if no list was given. The adapter receives this
 * dialog as its update listener, and any call back through adapterResponse dismisses the dialog,
 * whatever arguments it carries.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class CandidateAddChatUserDialogFragment extends DialogFragment implements LocalParentFragmentListUpdateListener {


    List<SocialContent> items = null;
    List<ChatUserBoothInfo> mChatUsers = null;
    View view;
    AgentRoleListFragmentListener mListener;
    Context context;

    public CandidateAddChatUserDialogFragment() {
    }

    /**
     * The values are kept in plain fields rather than the fragment's arguments Bundle, so they are
     * lost when the system recreates the fragment; onActivityCreated checks mChatUsers for that
     * reason.
     */
    public void setArgument(Context context,AgentRoleListFragmentListener mListener,List<ChatUserBoothInfo> mChatUsers) {
        this.mListener = mListener;
        this.context = context;
        this.mChatUsers = mChatUsers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.chat_user_add_dialog_fragment, null, false);
        // requestFeature must run before the dialog's content view is set, which the
        // DialogFragment does only after onCreateView returns, so the title bar has to be removed
        // here.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the system recreates the dialog, the chat users are no longer set.
        if (mChatUsers == null) {
            dismiss();
            return;
        }
        initViews();
    }

    private void initViews() {

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change, on the assumption that item changes never alter the list's own dimensions.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);


        // The same context, listener and list from setArgument go straight to the adapter,
        // together with this dialog, so the adapter can reach adapterResponse.
        RecyclerView.Adapter mAdapter = new ChatUserListRecyclerViewAdapter(context, mChatUsers, mListener, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void adapterResponse(String... args) {
        dismiss();
    }
}
