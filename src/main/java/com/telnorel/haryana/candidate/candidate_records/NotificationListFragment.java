/*
 * Shows the candidate's saved notifications in a list, with an empty-state text and a clear-all
 * button. Each onResume reads the list from SessionStorage and rebuilds the layout manager and
 * adapter on the newly bound RecyclerView. It then asks the hosting BaseActivity to reset its
 * notification count. updateNotification and adapterResponse re-read storage and push the new list
 * into the existing adapter, so they depend on onResume having built it first. The list is held in
 * a static field, and getInstance hands out a single cached fragment.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telnorel.haryana.candidate.candidate_records.adapters.CandidateNotificationRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.ui_pack.BaseActivity;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

public class NotificationListFragment extends AppBaseFragment
        implements LocalParentFragmentListUpdateListener
{
    public static final String TAG="Notification List";
    /**
     * One instance is shared by every caller of getInstance() until it is destroyed, so its fields
     * outlive any single screen visit.
     */
    private static NotificationListFragment fragment=null;
    /**
     * Creates the instance on the first call; later calls return the same object until onDestroy
     * clears the field.
     */
    public static NotificationListFragment getInstance(){
        if (fragment==null) fragment= new NotificationListFragment();
        return fragment;
    }
    OnFragmentInteractionListener mListener;
    @BindView(R.id.notificaton_list)
    RecyclerView recyclerView;
    @BindView(R.id.no_notifications)
    TextView no_notifications;
    @BindView(R.id.fab_clear_all)
    FloatingActionButton fab_clear_all;

    private LinearLayoutManager linearLayoutManager;
    private CandidateNotificationRecyclerViewAdapter mNotificationAdapter;
    private Unbinder unbinder;
    /**
     * Static, so the last list read from SessionStorage outlives the fragment and is seen by any
     * code reading this field; each refresh replaces it rather than merging into it.
     */
    public static List<NotificationInformation.NotificationRecord> mNotificationContent;

    public NotificationListFragment() {
        // Required empty public constructor
    }


    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification_list, container, false);
        unbinder = ButterKnife.bind(this,v);
        if (Constants.isDebug) Log.d(TAG, "onCreateView: ");
        setToolBarRequired(false);
            return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isDebug) Log.d(TAG, "onResume: ");
        setToolBarRequired(false);
        // Ensures a non-null list before the adapter is built, although
        // getAlNotificationContentList then overwrites it with whatever storage returns.
        if (mNotificationContent==null) mNotificationContent= new ArrayList<>();
        // The adapter is built here rather than in onCreateView, so the list is reloaded from
        // storage each time the screen becomes visible.
        setRecycleViewAdapter();
        // getActivity is null once the fragment is detached; the cast assumes the host is a
        // BaseActivity and throws ClassCastException otherwise.
        if(getActivity() !=null){
            ((BaseActivity)getActivity()).resetNotificationCount();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes while the view is
        // recreated, which is why bindings are made in onCreateView and released in onDestroyView.
        setRetainInstance(true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind throws if called twice, so the reference is dropped after the first
        // call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cached instance only if it is this one, so destroying an older copy does not
        // discard a newer one handed out by getInstance.
        if (fragment == this) fragment = null;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Reloads the list from SessionStorage and sets the empty-state text and button to match; both
     * the first setup and later refreshes pass through here.
     */
    void getAlNotificationContentList(){
        mNotificationContent= SessionStorage.getInstance().getSavedCandidateNotifications();
        // The list state is chosen when content is non-null and either non-empty or the text view
        // is unbound. For example, three stored records hide the text and show the button, while
        // an empty list with bound views shows the text and hides the button.
        if (mNotificationContent!=null && (!mNotificationContent.isEmpty()|| no_notifications==null)) {
            if (no_notifications!=null) no_notifications.setVisibility(View.GONE);
            fab_clear_all.show();
        }
        else {
            no_notifications.setVisibility(View.VISIBLE);
            fab_clear_all.hide();
        }
    }
    /**
     * Needs the adapter created in setRecycleViewAdapter; notifyDataSetChanged redraws every row
     * because the whole list is replaced.
     */
    private void updateAdapterData(){
        getAlNotificationContentList();
        mNotificationAdapter.setUpdatedList(mNotificationContent);
        mNotificationAdapter.notifyDataSetChanged();
    }
    private void setRecycleViewAdapter() {
        getAlNotificationContentList();
        // A fresh layout manager each time, since one manager cannot be attached to the
        // RecyclerView of a newly created view while still attached to the old one.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives this fragment, which implements
        // LocalParentFragmentListUpdateListener, as its third argument.
        mNotificationAdapter = new CandidateNotificationRecyclerViewAdapter(mNotificationContent, mListListener, this);
        recyclerView.setAdapter(mNotificationAdapter);
    }
    @OnClick(R.id.fab_clear_all)
    public void clearAllNotification(){mNotificationAdapter.clearAllNotificatons(getActivity());}
    @Override
    public void adapterResponse(String... args) {
        if (Constants.isDebug) Log.d(TAG, "adapterResponse: "+ args);
        // Only the "No Record Found" response is handled, and updateAdapterData, which re-reads
        // storage, decides the final visibility of the empty-state text. args must hold at least
        // one element, or indexing it throws.
        if ("No Record Found".equals(args[0])) {no_notifications.setVisibility(View.VISIBLE);
                    no_notifications.setVisibility(View.GONE);
                    updateAdapterData();
        }
    }

    @Override
    public void updateNotification() {
        super.updateNotification();
        // Runs the base handling first, then reloads the list from storage before resetCounter is
        // called.
        updateAdapterData();
        resetCounter();
    }

    @Override
    public String getTitle(){
             return "Notifications";
    }
    @Override
    public String getBaseTag() {
        return TAG;
    }
}
