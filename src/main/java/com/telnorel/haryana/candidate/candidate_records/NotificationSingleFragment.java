/*
 * Shows one notification in detail: date, heading, body text and an optional image. onResume reads
 * the record passed as argument data and fills the views bound in onCreateView only when a record
 * is present. The host activity must implement OnFragmentInteractionListener, or attaching fails.
 * getInstance hands out one shared instance, which this class never resets.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.content.Context;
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
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.squareup.picasso.Picasso;

import telnorel.inc.mofar.R;

public class NotificationSingleFragment extends AppBaseFragment
{
    public static final String TAG="Notification View";

    private  static NotificationSingleFragment fragment =null;
    @BindView(R.id.news_time)
    TextView news_time;
    @BindView(R.id.news_heading)
    TextView news_heading;
    @BindView(R.id.newsImage)
    ImageView newsImage;
    @BindView(R.id.newsTextInformation)
    TextView newsTextInformation;
    NotificationInformation.NotificationRecord singleNotification=null;
    private Unbinder unbinder;

    /**
     * Returns the cached instance, creating it on first use, so every caller gets the same object
     * along with its last record.
     */
    public static NotificationSingleFragment getInstance()
    {
        if (fragment==null) fragment= new NotificationSingleFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification_single, container, false);
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a RuntimeException naming the context when the host does not
        // implement the listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the argument data is a NotificationRecord and throws ClassCastException
        // for any other type; when it is null, the views keep whatever they showed before.
        singleNotification =(NotificationInformation.NotificationRecord) getArgmentData();
        if (singleNotification!=null)initViews();
    }
    void initViews(){
        news_time.setText(singleNotification.date);
        news_heading.setText(singleNotification.title);
        // Picks the first non-empty text in the order description, message, body. For example,
        // description "" and message "Exam on Monday" gives "Exam on Monday"; if both are null or
        // empty, body is used even when it is null.
        String message =
                singleNotification.description==null||
                singleNotification.description.isEmpty()?
                        ((singleNotification.message==null||
                                singleNotification.message.isEmpty()?singleNotification.body:
                                singleNotification.message)):singleNotification.description;
        newsTextInformation.setText(message);
        // The image is loaded only for a non-empty URL, and Picasso shows the launcher icon while
        // loading and on failure.
        if (singleNotification.imageUrl!=null&&!singleNotification.imageUrl.isEmpty())
        {
            Picasso.get().load(singleNotification.imageUrl).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(newsImage);
        }
    }
    @Override
    public String getTitle(){
        return "Notification";
    }
    @Override
    public String getBaseTag() {
        return TAG;
    }
}
