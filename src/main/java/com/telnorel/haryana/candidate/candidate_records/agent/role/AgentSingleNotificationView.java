/*
 * Shows one notification record as its time, heading, text and an optional image loaded with
 * Picasso. getInstance keeps one shared fragment in a static field and replaces its record on each
 * call. The record takes effect in onResume, which fills the bound views. Views are bound with
 * ButterKnife in onCreateView and released in onDestroyView. onDestroy clears the static field so
 * the next getInstance builds a new fragment.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.squareup.picasso.Picasso;

import telnorel.inc.mofar.R;

public class AgentSingleNotificationView extends AgentRoleBase {
    /**
     * Held statically, so getInstance returns the same fragment after the first call until it is
     * destroyed.
     */
    private static AgentSingleNotificationView fragment;
    public static final String TAG = "AgentSingleNotificationView";

    @BindView(R.id.news_time)
    TextView news_time;

    @BindView(R.id.news_heading)
    TextView news_heading;

    @BindView(R.id.newsImage)
    ImageView newsImage;

    @BindView(R.id.newsTextInformation)
    TextView newsTextInformation;


    /**
     * Read in onResume; while it is null the views keep whatever the layout provides.
     */
    NotificationInformation.NotificationRecord singleNotification = null;

    private Unbinder unbinder;

    /**
     * Passing null keeps the shared fragment but clears its record, so the next resume leaves the
     * views as they are.
     */
    public static AgentSingleNotificationView getInstance(NotificationInformation.NotificationRecord singleNotification) {
        if (fragment == null) {
            fragment = new AgentSingleNotificationView();
        }

        /*
         This specific class is instantiated with Singleton Pattern so changing this value with
        every instantiation.
         */
        fragment.singleNotification = singleNotification;

        return fragment;
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_agent_single_notification_view, container, false);
        // This screen hides the toolbar, and AgentRoleBase.onResume reads this flag when it sends
        // the "toolbar" command.
        setToolBarRequired(false);
        unbinder = ButterKnife.bind(this , view);
        return view;
    }

    @Override
    public void onButtonPressed(String string) {
        if (mListener != null) {
            mListener.onFragmentInteraction(string);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This check makes a second onDestroyView, or one without a prior bind, do nothing,
        // because the binding throws if unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field is cleared only when it still points here, so destroying an older
        // instance cannot drop a newer one.
        if (fragment == this) fragment = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The views are bound by now, since onCreateView runs before onResume.
        if (singleNotification != null) {
            initViews();
        }
    }

    void initViews () {
        news_time.setText(singleNotification.date);
        news_heading.setText(singleNotification.title);
        // A non-empty description takes priority. For example, with description "" and message
        // "Hi", the text view shows "Hi".
        if (singleNotification.description != null
                && !singleNotification.description.isEmpty())
            newsTextInformation.setText(singleNotification.description);
        else
        newsTextInformation.setText(singleNotification.message);
        // With no URL, the image view keeps its layout content. Picasso shows the launcher icon
        // while loading and again if the load fails.
        if (singleNotification.imageUrl != null && !singleNotification.imageUrl.isEmpty()) {
            Picasso.get().load(singleNotification.imageUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(newsImage);
        }
    }
}
