package com.telnorel.haryana.candidate.candidate_records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.models.LiveSteamContents;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;

import telnorel.inc.mofar.R;

/**
 * A fragment representing a list of Items.
 */
public class LiveStreamFragmentList extends AppBaseFragment {
  public static final String TAG = "LiveStreamFragmentList";
  private static LiveStreamFragmentList fragment;

  /**
   * Mandatory empty constructor for the fragment manager to instantiate the
   * fragment (e.g. upon screen orientation changes).
   */
  public LiveStreamFragmentList() {
  }

  /**
   * Returns one shared instance, created on the first call and kept until it is destroyed.
   */
  public static LiveStreamFragmentList getInstance() {
    if (fragment == null) {
      fragment = new LiveStreamFragmentList();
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
    View view = inflater.inflate(R.layout.fragment_livestream_list, container, false);
    ButterKnife.bind(this, view);
    // Set the adapter
    if (view instanceof RecyclerView) {
      Context context = view.getContext();
      RecyclerView recyclerView = (RecyclerView) view;

      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      // Rows come from the static LiveSteamContents.ITEMS list, and row interactions go to
      // mListListener.
      recyclerView.setAdapter(new LiveStreamRecyclerViewAdapter(LiveSteamContents.ITEMS, mListListener));
    }
    return view;
  }

  @Override
  public String getTitle() {
    return "Live Streaming";
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (fragment == this) fragment = null;
  }

}
