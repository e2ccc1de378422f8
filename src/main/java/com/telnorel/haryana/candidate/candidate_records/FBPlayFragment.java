/*
 * Shows a layout with play, stop, mute and unmute buttons for a video whose id is given to
 * getInstance. The id is stored both in a static field and under the "url" argument key. The
 * fragment is retained across activity recreation, and on resume it clears the title and refreshes
 * the base UI.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;

import telnorel.inc.mofar.R;

public class FBPlayFragment extends AppBaseFragment {
    /**
     * TAG comes from CandidateHome's simple name, so this fragment reports the same base tag as
     * that class.
     */
    public static final String TAG = CandidateHome.class.getSimpleName();
    private static String currentVideoID = "video_id";
    @BindView(R.id.play)
    Button btnPlay;
    @BindView(R.id.stop)
    Button btnStop;
    @BindView(R.id.mute)
    Button btnMute;
    @BindView(R.id.unmute)
    Button btnUnMute;

    /**
     * Each call creates a new fragment but overwrites the static currentVideoID shared by all
     * instances, so the latest call wins; the copy that belongs to each instance sits in its
     * arguments under "url".
     */
    public static FBPlayFragment getInstance(String currentVideoID) {
        FBPlayFragment fragment = new FBPlayFragment();
        FBPlayFragment.currentVideoID = currentVideoID;
        Bundle args = new Bundle();
        args.putString("url", currentVideoID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View mView = inflater.inflate(R.layout.fragment_play_fb_video,
                container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance keeps this object when the activity is recreated, for example on
        // rotation, so its fields survive.
        setRetainInstance(true);
    }

    private void initView() {

    }

    @Override
    public void onResume() {
        // The title is cleared before the base onResume runs, and updateUI refreshes the screen
        // after it.
        setTitle("");
        super.onResume();
        updateUI();
    }

    @Override
    public String getTitle() {
        return "Facebook Video";
    }
}
