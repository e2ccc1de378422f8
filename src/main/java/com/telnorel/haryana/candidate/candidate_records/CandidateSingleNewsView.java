/*
 * Shows one news item, with its title, text and optional image, taken from the argument data of a
 * shared fragment instance. onCreateView binds the three views and keeps the Unbinder, which
 * onDestroyView releases. onResume reads the NewsContent argument again and calls updateUI to fill
 * the views. getTitle reads the same argument to use the news title, falling back to TAG.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews.NewsContent;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.utils.Constants;
import com.squareup.picasso.Picasso;

import telnorel.inc.mofar.R;

public class CandidateSingleNewsView extends AppBaseFragment {

    public static final String TAG = "News";

    private static final String BASE_URL_NEWS = "https://media.example/news_photo/";

    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static CandidateSingleNewsView fragment;

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.photo)
    ImageView mNewsImage;

    NewsContent mNewsContent;

    private Unbinder mUnbinder;

    public CandidateSingleNewsView() {
    }

    public static CandidateSingleNewsView getInstance() {
        if (fragment == null) {
            fragment = new CandidateSingleNewsView();
        }

        return fragment;
    }

    @Override
    public String getTitle() {

        try {
            // The cast sits inside the try, so a failed cast falls back to TAG as the title
            // instead of throwing; a null argument falls back the same way.
            mNewsContent = (NewsContent) getArgmentData();

            if (mNewsContent != null)
                return mNewsContent.getTitle();
        } catch (Exception e) {
            if (Constants.isDebug) Log.e(TAG, "getTitle: " + e.getMessage());
        }

        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_candidate_single_news_view, container, false);

        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and resetting mUnbinder keeps a second onDestroyView
        // from unbinding again, which would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The argument is read again on each resume; updateUI dereferences mNewsContent without a
        // null check, so it must be set by then.
        mNewsContent = (NewsContent) getArgmentData();
        updateUI();
    }

    @Override
    public void updateUI() {

        mName.setText(mNewsContent.getTitle());

        description.setText(mNewsContent.getNews());
        // Inter-word justification exists only from API 26; older versions keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            description.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        // A null image name hides the image view. An empty name leaves it visible with no request
        // made. Any other name is loaded from the news base path, with the launcher icon as both
        // placeholder and error image.
        if (mNewsContent.getNewsImage() != null) {
            mNewsImage.setVisibility(View.VISIBLE);
            if (!mNewsContent.getNewsImage().isEmpty()) {
                Picasso.get().load(BASE_URL_NEWS + mNewsContent.getNewsImage())
                        .placeholder(R.mipmap.ic_launcher) /*place holder if no image is available*/
                        .error(R.mipmap.ic_launcher).into(mNewsImage);
            }
        } else {
            mNewsImage.setVisibility(View.GONE);
        }
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }
}
