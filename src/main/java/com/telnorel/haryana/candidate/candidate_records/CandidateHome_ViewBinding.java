/*
 * Connects CandidateHome's annotated fields and click handlers to its inflated layout. The
 * constructor finds each required view in the source view and stores the typed view in the
 * target's field. For clickable views it also keeps its own reference and installs a listener that
 * calls the matching target method. The nine text labels and nine grid images map to nine
 * handlers, with each label and its grid image sharing one. unbind reverses this by clearing the
 * target's fields, removing every listener and dropping its own references, and it works only once
 * per binding.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import telnorel.inc.mofar.R;

public class CandidateHome_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private CandidateHome target;

  /**
   * Each view that received a click listener is kept here so unbind can detach exactly those
   * listeners. Grid images other than the app link are not target fields and are referenced only
   * here.
   */
  private View eventsView;
  private View newsView;
  private View profileView;
  private View socialMediaView;
  private View writeMeView;
  private View interviewView;
  private View applinkView;
  private View shareProfileView;
  private View joinTeamView;
  private View gridImageApplinkView;
  private View gridImageShareProfileView;
  private View gridImageEventsView;
  private View gridImageNewsView;
  private View gridImageProfileView;
  private View gridImageInterviewView;
  private View gridImageWriteMeView;
  private View gridImageJoinTeamView;
  private View gridImageSocialMediaView;

  public CandidateHome_ViewBinding(final CandidateHome target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view is not of the given class,
    // and the quoted description names the field in that error.
    target.party_logo = Utils.findRequiredViewAsType(source, R.id.party_logo, "field 'party_logo'", ImageView.class);
    target.userProfile = Utils.findRequiredViewAsType(source, R.id.photo, "field 'userProfile'", CircleImageView.class);
    target.candidate_banner = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'candidate_banner'", RelativeLayout.class);
    // For a view that is both a field and a click target, one lookup serves both roles:
    // findRequiredView locates it, castView types it for the field, and the same instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.events, "field 'mEventTV' and method 'showEvents'");
    target.mEventTV = Utils.castView(view, R.id.events, "field 'mEventTV'", AppCompatTextView.class);
    eventsView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a runnable posted on the main thread re-enables them. A quick double tap therefore calls
    // showEvents once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showEvents();
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'mNewsTV' and method 'showNewsScreen'");
    target.mNewsTV = Utils.castView(view, R.id.news, "field 'mNewsTV'", AppCompatTextView.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showNewsScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.candidate_profile, "field 'mProfileTV' and method 'showCandidateProfile'");
    target.mProfileTV = Utils.castView(view, R.id.candidate_profile, "field 'mProfileTV'", AppCompatTextView.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showCandidateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.social_media, "field 'mSocialMediaTV' and method 'showSocialDialog'");
    target.mSocialMediaTV = Utils.castView(view, R.id.social_media, "field 'mSocialMediaTV'", AppCompatTextView.class);
    socialMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSocialDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.write_me, "field 'mWriteMe' and method 'showWriteMe'");
    target.mWriteMe = Utils.castView(view, R.id.write_me, "field 'mWriteMe'", AppCompatTextView.class);
    writeMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showWriteMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.candidate_interview, "field 'mCandidateInterview' and method 'showCandidateInterviews'");
    target.mCandidateInterview = Utils.castView(view, R.id.candidate_interview, "field 'mCandidateInterview'", AppCompatTextView.class);
    interviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showCandidateInterviews();
      }
    });
    // assembly_info, and later name, are display-only, so they are looked up without a kept
    // reference or a listener.
    target.assembly_info = Utils.findRequiredViewAsType(source, R.id.assembly_info, "field 'assembly_info'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.applink, "field 'mRajneetLive' and method 'showRajneetiLive'");
    target.mRajneetLive = Utils.castView(view, R.id.applink, "field 'mRajneetLive'", AppCompatTextView.class);
    applinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showRajneetiLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareprofile, "field 'mShareProfile' and method 'shareMyProfile'");
    target.mShareProfile = Utils.castView(view, R.id.shareprofile, "field 'mShareProfile'", AppCompatTextView.class);
    shareProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareMyProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.joinTeam, "field 'mJoinTeam' and method 'showTeamJoin'");
    target.mJoinTeam = Utils.castView(view, R.id.joinTeam, "field 'mJoinTeam'", AppCompatTextView.class);
    joinTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTeamJoin();
      }
    });
    // The app-link grid image is the one grid view also stored on the target, because the fragment
    // may change its picture.
    view = Utils.findRequiredView(source, R.id.grid_image_applink, "field 'grid_image_applink' and method 'showRajneetiLive'");
    target.grid_image_applink = Utils.castView(view, R.id.grid_image_applink, "field 'grid_image_applink'", ImageView.class);
    gridImageApplinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showRajneetiLive();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    // Grid images without a target field are looked up only for their click, so the description
    // names just the method for a missing-view error.
    view = Utils.findRequiredView(source, R.id.grid_image_shareprofile, "method 'shareMyProfile'");
    gridImageShareProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareMyProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_image_events, "method 'showEvents'");
    gridImageEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showEvents();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_image_news, "method 'showNewsScreen'");
    gridImageNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showNewsScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_image_candidate_profile, "method 'showCandidateProfile'");
    gridImageProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showCandidateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_image_candidate_interview, "method 'showCandidateInterviews'");
    gridImageInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showCandidateInterviews();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_image_write_me, "method 'showWriteMe'");
    gridImageWriteMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showWriteMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_image_joinTeam, "method 'showTeamJoin'");
    gridImageJoinTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTeamJoin();
      }
    });
    // The last binding; like the social media label, this grid image opens the social dialog.
    view = Utils.findRequiredView(source, R.id.grid_image_social_media, "method 'showSocialDialog'");
    gridImageSocialMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSocialDialog();
      }
    });
  }

  @Override
  public void unbind() {
    CandidateHome target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment stops pointing at views of the old
    // layout.
    target.party_logo = null;
    target.userProfile = null;
    target.candidate_banner = null;
    target.mEventTV = null;
    target.mNewsTV = null;
    target.mProfileTV = null;
    target.mSocialMediaTV = null;
    target.mWriteMe = null;
    target.mCandidateInterview = null;
    target.assembly_info = null;
    target.mRajneetLive = null;
    target.mShareProfile = null;
    target.mJoinTeam = null;
    target.grid_image_applink = null;
    target.name = null;

    // Each listener is removed before its reference is dropped; the listeners capture the target,
    // so a view that outlives this call no longer calls back into the fragment.
    eventsView.setOnClickListener(null);
    eventsView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    socialMediaView.setOnClickListener(null);
    socialMediaView = null;
    writeMeView.setOnClickListener(null);
    writeMeView = null;
    interviewView.setOnClickListener(null);
    interviewView = null;
    applinkView.setOnClickListener(null);
    applinkView = null;
    shareProfileView.setOnClickListener(null);
    shareProfileView = null;
    joinTeamView.setOnClickListener(null);
    joinTeamView = null;
    // Grid image listeners are cleared the same way, including those on views that were never
    // exposed as target fields.
    gridImageApplinkView.setOnClickListener(null);
    gridImageApplinkView = null;
    gridImageShareProfileView.setOnClickListener(null);
    gridImageShareProfileView = null;
    gridImageEventsView.setOnClickListener(null);
    gridImageEventsView = null;
    gridImageNewsView.setOnClickListener(null);
    gridImageNewsView = null;
    gridImageProfileView.setOnClickListener(null);
    gridImageProfileView = null;
    gridImageInterviewView.setOnClickListener(null);
    gridImageInterviewView = null;
    gridImageWriteMeView.setOnClickListener(null);
    gridImageWriteMeView = null;
    gridImageJoinTeamView.setOnClickListener(null);
    gridImageJoinTeamView = null;
    gridImageSocialMediaView.setOnClickListener(null);
    gridImageSocialMediaView = null;
  }
}
