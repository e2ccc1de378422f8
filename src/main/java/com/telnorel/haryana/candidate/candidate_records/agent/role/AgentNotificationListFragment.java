/*
 * Shows the agent's saved notifications in a RecyclerView, or an empty-state text instead of the
 * list and the clear button. Each resume loads the list from session storage into a static field,
 * builds a fresh adapter around it and filters that adapter with the text "agent".
 * updateNotification reloads the list, pushes it into the existing adapter and resets the push
 * counter. adapterResponse rechecks the empty state when the adapter reports "No Record Found".
 * getInstance hands out one lazily created instance, and that instance is retained across
 * configuration changes.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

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
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

public class AgentNotificationListFragment extends AgentRoleBase
        implements LocalParentFragmentListUpdateListener {

    /**
     * Cached instance shared by both getInstance overloads; it is created on the first call and
     * never cleared in this class.
     */
    private static AgentNotificationListFragment fragment;
    public static final String TAG = "AgentNotificationListFragment";

    @BindView(R.id.notificaton_list)
    RecyclerView recyclerView;

    @BindView(R.id.no_notifications)
    TextView no_notifications;

    @BindView(R.id.notification_clear)
    FloatingActionButton notification_clear;


    /**
     * Static, so the list outlives any single view; each load replaces it with whatever session
     * storage returns, which may be null.
     */
    public static List<NotificationInformation.NotificationRecord> mNotificationContent;
    private CandidateNotificationRecyclerViewAdapter mNotificationAdapter;

    OnFragmentInteractionListener mListener;

    private LinearLayoutManager linearLayoutManager;

    private Unbinder unbinder;

    public static AgentNotificationListFragment getInstance() {
        if (fragment == null) {
            fragment = new AgentNotificationListFragment();
        }
        return fragment;
    }

    /**
     * The argument is not read, so this behaves exactly like the no-argument overload.
     */
    public static AgentNotificationListFragment getInstance(String unused) {
        if (fragment == null) {
            fragment = new AgentNotificationListFragment();
        }
        return fragment;
    }


    @Override
    public String getBaseTag() {
        // Reading the tag or title marks the toolbar as required, while onCreateView and onResume
        // set it back to false.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public String getTitle() {
        setToolBarRequired(true);
        return "Notifications";
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AgentNotificationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agentnotification_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        // Placeholder manager only: setRecycleViewAdapter installs a new one on every resume.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        if (Constants.isDebug) Log.d(TAG, "onCreateView: ");

        setToolBarRequired(false);

        return view;
    }

    @Override
    public void updateNotification() {
        // Needs the adapter that setRecycleViewAdapter creates in onResume, because
        // updateAdapterData uses it directly.
        super.updateNotification();
        updateAdapterData();
        resetCounter(PUSH_NOTIFICATION);
    }

    public void onStart() {
        super.onStart();
        if (Constants.isDebug) Log.d(TAG, "onStart: ");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across rotation, while the views are bound again
        // in each onCreateView.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, so the no_notifications checks below skip UI work
        // while no view exists.
        if (recyclerView != null) recyclerView.setAdapter(null);
        linearLayoutManager = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.notification_clear)
    void clearAllNotification(){
        mNotificationAdapter.clearAllNotificatons(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isDebug) Log.d(TAG, "onResume: ");
        setToolBarRequired(false);

        // Guarantees a non-null list, but the very next call overwrites it with the stored value,
        // which can be null again.
        if (mNotificationContent == null) mNotificationContent = new ArrayList<>();
        getAlNotificationContentList();

        setRecycleViewAdapter();

    }

    void getAlNotificationContentList() {
        mNotificationContent = SessionStorage.getInstance().getSavedCandidateNotifications();

        // For a non-null list this reduces to "not empty, or views unbound". A non-empty list
        // shows the list and the clear button. An empty list with bound views falls to the else
        // branch, which shows the empty text and hides the clear button. A null list also takes
        // the else branch.
        if (mNotificationContent != null && (mNotificationContent == null
                || !mNotificationContent.isEmpty() || no_notifications == null)) {
            if (no_notifications != null) {
                no_notifications.setVisibility(View.GONE);
                notification_clear.show();
                recyclerView.setVisibility(View.VISIBLE);
            }

        } else {
            updateNoNotificationView();
        }

    }

    private void updateNoNotificationView() {
        if (no_notifications != null) {
            no_notifications.setVisibility(View.VISIBLE);
            notification_clear.hide();
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads first, so the adapter gets the newest stored list and the visibility matches it;
     * then it re-applies the "agent" filter over the new data.
     */
    private void updateAdapterData() {
        getAlNotificationContentList();
        mNotificationAdapter.setUpdatedList(mNotificationContent);
        mNotificationAdapter.notifyDataSetChanged();
        mNotificationAdapter.getFilter().filter("agent");
    }

    private void setRecycleViewAdapter() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // A new adapter on each resume, built on the current list. This fragment goes in as the
        // list-update listener, which receives adapterResponse.
        mNotificationAdapter = new CandidateNotificationRecyclerViewAdapter(mNotificationContent, mListListener, this);
        recyclerView.setAdapter(mNotificationAdapter);

        // Loads again now that the adapter is attached, so the list and empty-state visibility are
        // set for this resume.
        getAlNotificationContentList();

        mNotificationAdapter.getFilter().filter("agent");
    }

    @Override
    public void adapterResponse(String... params) {
        if (Constants.isDebug)
            Log.d(TAG, "adapterResponse: " + params);

        // Needs at least one parameter; only the first one is compared, and any other response is
        // ignored.
        if ("No Record Found".equals(params[0])) {
            getAlNotificationContentList();
        }

    }

    @Override
    protected boolean isToolBarRequired() {
        return true;
    }
}
