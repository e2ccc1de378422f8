/*
 * Forms the base for agent voter screens, and talks to the host by casting getActivity() to
 * AgentActivity instead of going through messageInvoker. The host must therefore be an
 * AgentActivity, or onResume throws ClassCastException. super.onResume already runs
 * AgentRoleBase's toolbar and navigation messages, so each resume applies those settings twice:
 * first through the interface, then directly.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.utils.Constants;

public abstract class AgentRoleVoterBase extends AgentRoleBase {

    private static final String BASE_TAG = "AgentRoleVoterBase";


    @Override
    public AgentRoleFragmentListener getListener() {
        return mListener;
    }

    @Override
    public void setListener(AgentRoleFragmentListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onActionInvoke(String action) {
        if (mListener != null) {
            mListener.onFragmentInteraction(action);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Constants.isDebug)
            Log.d(BASE_TAG, "onActivityCreated: " + getBaseTag());
    }

    /**
     * Needs an attached activity, because getActivity() is cast and used directly. The super call
     * runs first, so the direct AgentActivity calls below are the last to set the toolbar.
     */
    @Override
    public void onResume() {
        super.onResume();
        showToolBar();
        ((AgentActivity) getActivity()).setNavigationItemSelected(getBaseTag());
    }

    private void showToolBar() {
        ((AgentActivity) getActivity()).showToolbar(isToolBarRequired, getTitle());
    }

    @Override
    protected boolean isToolBarRequired() {
        return isToolBarRequired;
    }

    @Override
    protected void setToolBarRequired(boolean isToolBarRequired) {
        this.isToolBarRequired = isToolBarRequired;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mListListener = null;
    }


    @Override
    public void onButtonPressed(String string) {
        if (mListener != null) {
            mListener.onFragmentInteraction(string);
        }
    }

    /**
     * super.onAttach already assigns both listeners, and it throws on the same failed check with
     * its own message. The check here therefore only re-assigns the same host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AgentRoleListFragmentListener) {
            mListener = (AgentRoleFragmentListener) context;
            mListListener = (AgentRoleListFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public abstract String getBaseTag();

}
