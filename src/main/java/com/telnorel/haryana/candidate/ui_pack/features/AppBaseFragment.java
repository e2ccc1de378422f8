/*
 * Abstract base fragment that connects to its host activity, refreshes the toolbar on resume and
 * passes user actions to the host. onAttach requires the host to implement
 * OnListFragmentInteractionListener and stores that same object in both listener fields; onDetach
 * clears them. onResume calls showToolBar, which sends isToolBarRequired and a display name (from
 * getTitle, or else from getBaseTag) to the profile updater. A single static passedObject holds
 * argument data for all instances. getRealPathFromURI turns a content URI into a file path through
 * the MediaStore DATA column.
 */
package com.telnorel.haryana.candidate.ui_pack.features;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.telnorel.haryana.candidate.candidate_records.UpdateRecycleViewerInterface;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.IProfileUpdaterInterface;

public abstract class AppBaseFragment extends Fragment implements UpdateRecycleViewerInterface {
    private static final String BASE_TAG = "AppBaseFragment";

    public boolean isToolBarRequired = true;
    public OnListFragmentInteractionListener mListListener;
    public OnFragmentInteractionListener mListener;
    IProfileUpdaterInterface iProfileUpdaterInterface;
    public String mTitle;
    /**
     * Static, so every instance of every subclass shares it: a value set by one fragment is
     * returned to any other fragment until it is overwritten.
     */
    private static Object passedObject;


    public IProfileUpdaterInterface getProfileUpdaterInterface() {
        return iProfileUpdaterInterface;
    }

    public void setProfileUpdaterInterface(IProfileUpdaterInterface iProfileUpdaterInterface) {
        this.iProfileUpdaterInterface = iProfileUpdaterInterface;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public abstract String getBaseTag();

    public abstract String getTitle();

    @Override
    public void updateUI() {
        if (Constants.isDebug) Log.d(BASE_TAG, "updateUI: ");
    }

    /**
     * Overwrites mTitle on every call, so a value from setTitle is replaced. When getTitle returns
     * null, the base tag is used with "Candidate" and "Fragment" removed, so
     * "CandidateNewsFragment" becomes "News".
     */
    public String getDisplayName() {
        mTitle = getTitle();
        if (mTitle == null) {
            mTitle = getBaseTag().replace("Candidate", "").replace("Fragment", "");
        }
        return mTitle;
    }

    public void setOtpValue(String message) {
        if (Constants.isDebug) Log.d(BASE_TAG, "setOtpValue: ");
    }

    public OnFragmentInteractionListener getListener() {
        return mListener;
    }

    public void setListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    public void resetCounter() {
        // Runs only while attached and after an updater is set, so calls made too early are
        // silently dropped.
        if (getActivity() != null && iProfileUpdaterInterface != null) {
            iProfileUpdaterInterface.customViewUpdater(null, false, "resetNotification");
        }
    }

    public void onActionInvoke(String action) {
        // With no candidate profile or no connection, the action is not forwarded and the updater
        // is asked to show "displayServerIssue" instead.
        if (AppProvider.getInstance().getCandidateProfile() == null ||
                !AppProvider.getInstance().isConnectionAvailable()) {
            if (iProfileUpdaterInterface != null)
                iProfileUpdaterInterface.customViewUpdater(null, false, "displayServerIssue");
        } else {
            if (mListener != null) {
                mListener.onFragmentInteraction(action);
            }
        }
    }

    public void updateCapturedImage(Bitmap bitmap, Uri u, String picOf, int index) {

        Log.d(getBaseTag(), "updateCapturedImage: ");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Constants.isDebug) {
            Log.d(BASE_TAG, "onActivityCreated: " + getBaseTag());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so toolbar visibility and title follow whichever fragment is in
        // front.
        showToolBar();
    }

    private void showToolBar() {
        // Does nothing if setProfileUpdaterInterface has not been called before onResume.
        if(iProfileUpdaterInterface!=null)
        iProfileUpdaterInterface.customViewUpdater(null, isToolBarRequired, "showToolbar", getDisplayName());
    }

    protected boolean isToolBarRequired() {
        return isToolBarRequired;
    }

    /**
     * Takes effect only at the next onResume, when showToolBar reads the flag.
     */
    protected void setToolBarRequired(boolean toolBarRequired) {
        isToolBarRequired = toolBarRequired;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy(); }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onButtonPressed and onActionInvoke stop reaching the old activity.
        mListener = null;
        mListListener = null;
    }

    /**
     * Unlike onActionInvoke, does no profile or connectivity check before forwarding.
     */
    public void onButtonPressed(String action) {
        if (mListener != null) {
            mListener.onFragmentInteraction(action);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnListFragmentInteractionListener or attaching fails. The same
        // object is also cast to OnFragmentInteractionListener.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mListListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

    }

    public void updateNotification() {

        if (Constants.isDebug) Log.d(BASE_TAG, "updateNotification: ");
    }

    public Object getArgmentData() {
        return this.passedObject;
    }

    public void setArgmentData(Object object) {
        this.passedObject = object;
    }


    public String getRealPathFromURI(Uri contentUri, String selections) {
        Cursor cursor = null;

        // A null URI returns the selections fallback, or "/" when selections is null, without
        // querying.
        if(contentUri==null)
            return selections==null?"/":selections;

        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Queries only the MediaStore DATA column and reads it from the first row. Any
            // exception makes the method return an empty string, and the finally block always
            // closes the cursor.
            cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor.getColumnCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            } else {
                return selections==null?"/":selections;
            }

        } catch (Exception e) {
            Log.e(BASE_TAG, "getRealPathFromURI Exception : " + e.toString());
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }
    }


}
