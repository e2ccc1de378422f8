/*
 * Plays a video stream in a VideoView with on-screen playback controls. getInstance hands out one
 * shared fragment. onCreateView inflates and binds the layout, each onResume builds a controller
 * and starts playback of a fixed URI, and onDestroyView releases the binding.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;

import telnorel.inc.mofar.R;

public class LiveStreamFragment extends AppBaseFragment {
  public static final String TAG = "LiveStreamFragment";
  /**
   * Created lazily by getInstance and never reset in this class, so every caller gets the same
   * fragment.
   */
  private static LiveStreamFragment fragment;
  @BindView(R.id.video)
  VideoView videoView;
  private Unbinder unbinder;

  public static LiveStreamFragment getInstance() {
    if (fragment == null) {
      fragment = new LiveStreamFragment();
    }
    return fragment;
  }
  @Override
  public String getBaseTag() {
    return TAG;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_live_stream, container, false);
    // Kept so onDestroyView can clear the bound videoView.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check and the reset stop a second onDestroyView from unbinding twice, which would
    // throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs after super.onResume, so playback is restarted each time the fragment returns to the
    // foreground.
    onResumeView();
  }

  protected void onResumeView() {
    // A fresh controller is created on every resume. It is anchored to the VideoView and drives
    // the same view.
    MediaController mediaController = new MediaController(getActivity());
    mediaController.setAnchorView(videoView);
    mediaController.setMediaPlayer(videoView);
    Uri video = Uri.parse("{VIDEO_RTSP_URL}");
    videoView.setMediaController(mediaController);
    videoView.setVideoURI(video);
    // If the player is not yet prepared, start records the intent to play, and playback begins
    // once the URI has loaded.
    videoView.start();
  }

  @Override
  public void onButtonPressed(String uri) {
    // The press is forwarded only when a listener is attached; otherwise it is dropped.
    if (mListener != null) {
      mListener.onFragmentInteraction(uri);
    }
  }

  @Override
  public String getTitle() {
    return "Live Stream";
  }

}
