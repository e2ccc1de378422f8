/*
 * Connects the fragment's annotated fields and handlers to the views of its inflated layout. The
 * constructor looks up each required view by id and casts it into the fragment's field. It then
 * registers listeners that forward events: checked changes on the three media radio buttons go to
 * onGenderSelected. Clicks on the attachment image, the post button and the history button go to
 * selectVoterImage, postWriteMe and showHistory. unbind reverses all of this once: it nulls the
 * fields and removes every listener, and a second call throws.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telnorel.inc.mofar.R;

/**
 * Keeps the target and its own references to each view that has a listener, so unbind can detach
 * those listeners after the fragment's fields are nulled.
 */
public class GroundReportFragment_ViewBinding implements Unbinder {
  private GroundReportFragment target;

  private View mediaTypeImgView;
  private View mediaTypeAudioView;
  private View mediaTypeVideoView;
  private View mediaAttachementView;
  private View postSuggestionView;
  private View historyView;

  public GroundReportFragment_ViewBinding(final GroundReportFragment target, View source) {
    this.target = target;

    View view;
    target.inputTitleInfo = Utils.findRequiredViewAsType(source, R.id.input_title_info, "field 'inputTitleInfo'", EditText.class);
    target.input_description = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'input_description'", EditText.class);
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.media_type_img, "field 'mediaTypeImg' and method 'onGenderSelected'");
    target.mediaTypeImg = Utils.castView(view, R.id.media_type_img, "field 'mediaTypeImg'", RadioButton.class);
    mediaTypeImgView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onGenderSelected(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_type_audio, "field 'mediaTypeAudio' and method 'onGenderSelected'");
    target.mediaTypeAudio = Utils.castView(view, R.id.media_type_audio, "field 'mediaTypeAudio'", RadioButton.class);
    mediaTypeAudioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onGenderSelected(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_type_video, "field 'mediaTypeVideo' and method 'onGenderSelected'");
    target.mediaTypeVideo = Utils.castView(view, R.id.media_type_video, "field 'mediaTypeVideo'", RadioButton.class);
    mediaTypeVideoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onGenderSelected(button, checked);
      }
    });
    target.mediaTypeGroup = Utils.findRequiredViewAsType(source, R.id.media_type_group, "field 'mediaTypeGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.media_attachement, "field 'mediaAttachement' and method 'selectVoterImage'");
    target.mediaAttachement = Utils.castView(view, R.id.media_attachement, "field 'mediaAttachement'", ImageView.class);
    mediaAttachementView = view;
    // Clicks go through DebouncingOnClickListener, which limits rapid repeated taps such as a
    // double-tap on post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectVoterImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.postSuggestion, "field 'postSuggestion' and method 'postWriteMe'");
    target.postSuggestion = Utils.castView(view, R.id.postSuggestion, "field 'postSuggestion'", Button.class);
    postSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postWriteMe();
      }
    });
    // The history button has no fragment field; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.fab_history, "method 'showHistory'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showHistory();
      }
    });
  }

  @Override
  public void unbind() {
    GroundReportFragment target = this.target;
    // Throws on a second unbind because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputTitleInfo = null;
    target.input_description = null;
    target.mediaTypeImg = null;
    target.mediaTypeAudio = null;
    target.mediaTypeVideo = null;
    target.mediaTypeGroup = null;
    target.mediaAttachement = null;
    target.postSuggestion = null;

    ((CompoundButton) mediaTypeImgView).setOnCheckedChangeListener(null);
    mediaTypeImgView = null;
    ((CompoundButton) mediaTypeAudioView).setOnCheckedChangeListener(null);
    mediaTypeAudioView = null;
    ((CompoundButton) mediaTypeVideoView).setOnCheckedChangeListener(null);
    mediaTypeVideoView = null;
    mediaAttachementView.setOnClickListener(null);
    mediaAttachementView = null;
    postSuggestionView.setOnClickListener(null);
    postSuggestionView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
