/*
 * Abstract fragment base that links each screen to its hosting activity. On attach it takes the
 * host as both listeners, and on detach it drops them. Action keys are forwarded to the host only
 * while a listener is held. Hooks such as updateNotification, setOtpValue and updateCurrentView do
 * nothing here, or only log in debug builds, so subclasses override just the ones they need.
 * Subclasses must supply a tag and a title. It also includes a helper that resolves an image URI
 * to a file path through the content resolver.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.telnorel.haryana.candidate.utils.Constants;

abstract public class AppRoleBase extends Fragment {

    private static final String BASE_TAG = "AppRoleBase";
    private static final String TAG = "AppRoleBase";
    /**
     * Set in onAttach or through setListener and reset to null in onDetach, so every use must
     * check for null first.
     */
    public AgentRoleFragmentListener mListener;
    public AgentRoleListFragmentListener mListListener;
    /**
     * Public field that the protected accessor pair below also reads and writes; subclasses may
     * override the getter and ignore the field.
     */
    public boolean isToolBarRequired = true;

    public AgentRoleFragmentListener getListener() {
        return mListener;
    }

    public void setListener(AgentRoleFragmentListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Keys sent while the fragment is detached, when the listener is null, are dropped silently.
     */
    public void onActionInvoke(String key) {
        if (mListener != null) {
            mListener.onFragmentInteraction(key);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Constants.isDebug)
            Log.d(BASE_TAG, "onActivityCreated: " + getBaseTag());
    }

    protected boolean isToolBarRequired() {
        return this.isToolBarRequired;
    }


    protected void setToolBarRequired(boolean toolBarRequired) {
        this.isToolBarRequired = toolBarRequired;
    }

    /**
     * Used in the debug log in onActivityCreated to name the concrete screen.
     */
    public abstract String getBaseTag();

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both references after detach keeps the fragment from holding on to the old
        // activity.
        mListener = null;
        mListListener = null;
    }

    public void updateNotification() {
        if (Constants.isDebug)
            Log.d(BASE_TAG, "updateNotification: ");
    }

    public void chatMessageRecieved(String message) {
        if (Constants.isDebug)
            Log.d(BASE_TAG, "updateNotification: ");
    }

    /**
     * Empty hook; a subclass that wants captured images must override it.
     */
    public void updateCapturedImage(Bitmap imageBitmap, Uri tempuri, String mediaPath, int previewId) {

    }

    public abstract String getTitle();

    public void onButtonPressed(String msg) {
        if (mListener != null) {
            mListener.onFragmentInteraction(msg);
        }
    }

    public void setOtpValue(String uri) {
        if (Constants.isDebug) Log.d(BASE_TAG, "setOtpValue: ");
    }

    /**
     * The host must implement AgentRoleListFragmentListener, and it is also cast to
     * AgentRoleFragmentListener, so it has to implement both; any other host fails fast with a
     * RuntimeException.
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

    /**
     * helper to retrieve the path of an image URI
     */
    public String getRealPathFromURI(Uri uri, String dpPath) {
        if (uri == null) {
            // fall back to the given path, or the root path
            return dpPath != null ? dpPath : "/";
        }

        // query the content resolver for the file path column
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Any exception while querying or reading, including from a null cursor, goes to the
            // catch, which returns "" rather than the fallback path.
            cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
            if (cursor.getColumnCount() > 0) {
                cursor.moveToFirst();
                // The first row's DATA value is returned as stored, which may itself be null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            Log.e(TAG, "getRealPathFromURI Exception : " + e.toString());
            return "";
        } finally {
            // The finally block closes the cursor even when a value was returned from inside the
            // try.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached only when the cursor reports zero columns, e.g. uri set, dpPath null, no columns
        // gives "/".
        return dpPath != null ? dpPath : "/";
    }


    /**
     * Default hook for the host to push updates; it only logs in debug builds.
     */
    public void updateCurrentView(String... update) {
        if (Constants.isDebug) Log.e(TAG, "updateCurrentView : ");
    }
}
