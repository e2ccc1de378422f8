/*
 * Serves as the shared fragment base for agent screens; all contact with the host activity goes
 * through three interfaces that the host must implement. On attach it takes the host as the
 * fragment-interaction listener, the list-interaction listener and an IActivityInfoInterface.
 * Toolbar, navigation-selection and notification-counter changes are sent through that third
 * interface as messageInvoker calls, each keyed by a command string. Subclasses supply getBaseTag,
 * which also serves as the default title and as the navigation key on each resume.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.telnorel.haryana.candidate.ui_pack.features.IActivityInfoInterface;
import com.telnorel.haryana.candidate.utils.Constants;

public abstract class AgentRoleBase extends AppRoleBase {

    private static final String BASE_TAG = "AgentRoleBase";


    protected static final int PUSH_NOTIFICATION = 2;
    protected static final int CHAT_NOTIFICATION = 4;

    public boolean isToolBarRequired = false;
    public boolean isScreenShowing = false;
    /**
     * Set in onAttach from the host and cleared in onDetach. Callers go through null checks
     * because of that window.
     */
    public AgentRoleFragmentListener mListener;
    public AgentRoleListFragmentListener mListListener;

    /**
     * Set in onAttach and not cleared in onDetach. onResume and the helper methods call it without
     * a null check.
     */
    public IActivityInfoInterface mActivityInfoInterface;

    public AgentRoleListFragmentListener getListListener() {
        return mListListener;
    }

    public void setListListener(AgentRoleListFragmentListener mListListener) {
        this.mListListener = mListListener;
    }

    /**
     * Unless a subclass overrides this, the toolbar title is the base tag string.
     */
    @Override
    public String getTitle() {
        return getBaseTag();
    }


    /**
     * Each time the fragment returns to the foreground, it re-applies its toolbar state and marks
     * its base tag as the selected navigation item.
     */
    @Override
    public void onResume() {
        super.onResume();
        showToolBar();
        mActivityInfoInterface.messageInvoker(getBaseTag(), false, "setNavigationItemSelected");
    }

    private void showToolBar() {
        mActivityInfoInterface.messageInvoker(getTitle(), isToolBarRequired(), "toolbar");
    }

    /**
     * Sends the same "toolbar" command as onResume does, but with a caller-supplied title in place
     * of getTitle.
     */
    public void updateTitleInfo(String title) {
        mActivityInfoInterface.messageInvoker(title, isToolBarRequired(), "toolbar");
    }

    /**
     * The counter value is passed to the host through the "resetNotificationCount" command without
     * any check.
     */
    public void resetCounter(int notificationResetRequest) {
        mActivityInfoInterface.messageInvoker(notificationResetRequest, false, "resetNotificationCount");
    }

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
     * The host is tested only for AgentRoleListFragmentListener. It must also implement
     * AgentRoleFragmentListener and IActivityInfoInterface, or the later casts throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AgentRoleListFragmentListener) {
            mListener = (AgentRoleFragmentListener) context;
            mListListener = (AgentRoleListFragmentListener) context;
            mActivityInfoInterface = (IActivityInfoInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface");
        }
    }

    @Override
    public abstract String getBaseTag();

}
