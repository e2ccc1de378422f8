/*
 * Connects CandidateNewsCreate's layout to the fragment. The constructor looks up four fields by
 * id and attaches listeners that forward clicks and check changes to the fragment's handlers, and
 * unbind undoes all of it. Every lookup uses a required view, which throws if the id is missing
 * from the layout, so the layout must contain each id used here. The View fields hold the views
 * that received listeners, so unbind can remove those listeners after nulling the fragment's
 * fields.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

public class CandidateNewsCreate_ViewBinding implements Unbinder {
  private CandidateNewsCreate target;

  /**
   * Kept only so that unbind can detach listeners; the fragment keeps its own references to the
   * bound fields.
   */
  private View newsPhotoView;

  private View newsImageView;

  private View newsVideoView;

  private View newsTextView;

  private View postNewsView;

  private View clearAllView;

  @UiThread
  public CandidateNewsCreate_ViewBinding(CandidateNewsCreate target, View source) {
    this.target = target;

    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", EditText.class);
    target.youtube_link_input = Utils.findRequiredViewAsType(source, R.id.youtube_link_input, "field 'youtube_link_input'", EditText.class);
    target.description_value = Utils.findRequiredViewAsType(source, R.id.description_value, "field 'description_value'", EditText.class);
    View view;
    // news_photo is both a field and a click target, so it is found once, cast for the field, and
    // its click calls selectImage.
    view = Utils.findRequiredView(source, R.id.news_photo, "field 'news_photo' and method 'selectImage'");
    target.news_photo = Utils.castView(view, R.id.news_photo, "field 'news_photo'", ImageButton.class);
    newsPhotoView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    // The three post-type toggles share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.news_image, "method 'onChooseOptionChanged'");
    newsImageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChooseOptionChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_video, "method 'onChooseOptionChanged'");
    newsVideoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChooseOptionChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_text, "method 'onChooseOptionChanged'");
    newsTextView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChooseOptionChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.postNews, "method 'postNews'");
    postNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_clear_all, "method 'clearAll'");
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateNewsCreate target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_title = null;
    target.youtube_link_input = null;
    target.description_value = null;
    target.news_photo = null;

    // Removing the listeners means the views no longer reach the fragment once it is unbound.
    newsPhotoView.setOnClickListener(null);
    newsPhotoView = null;
    ((CompoundButton) newsImageView).setOnCheckedChangeListener(null);
    newsImageView = null;
    ((CompoundButton) newsVideoView).setOnCheckedChangeListener(null);
    newsVideoView = null;
    ((CompoundButton) newsTextView).setOnCheckedChangeListener(null);
    newsTextView = null;
    postNewsView.setOnClickListener(null);
    postNewsView = null;
    clearAllView.setOnClickListener(null);
    clearAllView = null;
  }
}
