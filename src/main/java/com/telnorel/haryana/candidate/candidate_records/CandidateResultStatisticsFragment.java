/*
 * Shows live vote results for the current candidate's assembly in a list, with a footer
 * advertisement banner that can also open a full-screen advert. On each resume, two Retrofit calls
 * run, keyed on the profile held by AppProvider. getLiveResults fills the RecyclerView through
 * updateEventAdapter or shows an error text. getFooterBanners stores the advert data in
 * mFooterData and calls updateUI, which loads the banner image with Picasso. A click on the banner
 * opens a web page or a Play Store listing from that same data. onPause cancels only the
 * live-results call.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.ResultStatisticsRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.FullScreenDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.footer_advt.FooterAdvtData;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.footer_advt.FooterAdvtResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.liveresult.LiveResult;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.liveresult.ResultItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateResultStatisticsFragment extends AppBaseFragment {

    public static final String TAG = "Live Result";

    /**
     * Created on the first getInstance call and returned on every later one, so fields such as
     * resultList and mFooterData persist on that single object between uses.
     */
    private static CandidateResultStatisticsFragment fragment;
    @BindView(R.id.opinion_result)
    TextView myAssemblyTV;
    @BindView(R.id.opinion_result_list)
    RecyclerView recyclerView;
    @BindView(R.id.opinion_error)
    TextView opinion_error;
    @BindView(R.id.applink_layout)
    RelativeLayout candidate_banner;

    /**
     * Last list received from the live-results endpoint; each successful response with a body
     * replaces it, and updateEventAdapter reads it.
     */
    private List<ResultItem> resultList;
    /**
     * Advert data from the footer-banner call. It is null until that call returns, and updateUI,
     * the banner click and showFullscreenAdvt all read it.
     */
    private FooterAdvtData mFooterData;

    /**
     * Handle to the latest live-results request, kept so onPause can cancel it; each
     * getLiveResults call overwrites it.
     */
    Call<LiveResult> call = null;

    public CandidateResultStatisticsFragment() {
    }

    public static CandidateResultStatisticsFragment getInstance() {
        if (fragment == null) {
            fragment = new CandidateResultStatisticsFragment();
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_resultstatistics_list, container, false);

        // Binding assigns myAssemblyTV, recyclerView, opinion_error and candidate_banner and
        // attaches the banner click handler, all of which onResume and the callbacks rely on.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; it becomes mListener,
        // which updateEventAdapter passes to every new adapter. Any other host makes attach throw
        // a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is set only when a profile exists; for an assembly named X it reads "X Vote
        // Statistics".
        if(AppProvider.getInstance().getCandidateProfile() != null)
            myAssemblyTV.setText(AppProvider.getInstance().getCandidateProfile().getAssembly()+" Vote Statistics");
        // Both requests run again on every resume, so coming back to the fragment refreshes the
        // list and the banner.
        getLiveResults();
        getFooterBanners();
    }

    @OnClick(R.id.applink_layout)
    public void openTelnorelAdvtLinks() {

        // The target comes from the advert URL. Any value containing "http" opens as a web page,
        // and any other value goes to the Play Store opener as an app id. With no advert data or
        // no URL, a fixed package name is opened instead.
        if (mFooterData != null && mFooterData.getUrl() != null) {
            if (mFooterData.getUrl().contains("http")) {
                GooglePlayStoreOpener.getInstance().openWebPage(getActivity(), mFooterData.getUrl());
            } else {
                GooglePlayStoreOpener.getInstance().openAppsInGooglePlay(getActivity().getApplicationContext(), mFooterData.getUrl(), null);
            }
        } else {
            GooglePlayStoreOpener.getInstance().openAppsInGooglePlay(getActivity().getApplicationContext(), "com.rajneetilive", null);
        }

    }

    @Override
    public void onPause() {
        // In Retrofit, a cancelled call reports to onFailure, which here only dismisses the
        // progress dialog, so the list and error text are not touched after pausing.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }

        super.onPause();

    }

    public void showFullscreenAdvt(){
        // When the SessionStorage check passes, the current time is stored before mFooterData is
        // checked, so the timestamp is refreshed even when no dialog ends up being shown.
        if (SessionStorage.getInstance().getSavedAdvertiseTime()) {
            SessionStorage.getInstance().savedAdvertiseTime(System.currentTimeMillis());

            if (mFooterData != null) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FullScreenDialogFragment newFragment = new FullScreenDialogFragment();
                // The dialog receives the activity and the same advert data the banner shows.
                newFragment.setArgument(getActivity(), mFooterData);
                newFragment.show(fm, "full_adv");
            }
        }
    }

    public void getLiveResults(){

        if(Constants.isDebug)
            Log.d(TAG, "getLiveResults: ");

        // Without a profile there is no assembly or state id to query, so no request is made and
        // no dialog appears.
        if(AppProvider.getInstance().getCandidateProfile() == null)
            return;

        // The dialog is local and captured by the callback; onResponse dismisses it after either
        // branch, and onFailure dismisses it too.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Live Results...");
        progressDialog.show();

        // The request is keyed on the profile's assembly id and state id, and its handle is stored
        // in call for onPause.
        call = RetroFitClientAccessor.getCandidateClient().getCandidateLiveResults(AppProvider.getInstance().getCandidateProfile().getAssemblyID(),AppProvider.getInstance().getCandidateProfile().getStateId());

        call.enqueue(new Callback<LiveResult>() {
            @Override
            public void onResponse(Call<LiveResult> call, Response<LiveResult> response) {

                // A successful status with a null body leaves the list and error text as they were
                // and only closes the dialog.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        opinion_error.setVisibility(View.GONE);
                        // The new list replaces the old one, and a fresh adapter is built around
                        // it instead of the existing adapter being updated.
                        resultList = response.body().getResult();
                        updateEventAdapter();
                    }

                    if(Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {

                    try {

                        // For an error status, the error body is parsed as ErrorResponse and its
                        // message shown. If the body is absent or does not parse into that shape,
                        // the exception path shows the generic not-able-to-fetch string instead.
                        Gson gson = new Gson();
                        ErrorResponse res = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(res.getErrorMsg());

                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + res.toString());
                            if(getActivity() != null)
                                Toast.makeText(getActivity(), res.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + e.getMessage());
                        opinion_error.setVisibility(View.VISIBLE);
                        opinion_error.setText(R.string.not_able_to_fetch_try_later);
                    }
                }

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<LiveResult> call, Throwable t) {
                // Network failures and cancellations only close the dialog; the error text is not
                // shown.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }


    private void updateEventAdapter() {

        // A new layout manager and adapter are set on every update, with mListener taken from
        // onAttach.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ResultStatisticsRecyclerViewAdapter(resultList, mListener));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Background drawable callbacks in the banner tree are detached as its view is torn down,
        // and a garbage collection is then requested.
        if(candidate_banner != null)
            unbindDrawables(candidate_banner);
        System.gc();
    }

    // Detaches background drawable callbacks from the view tree so they can be collected
    private void unbindDrawables(View view) {
        // Only backgrounds are handled; image content set on child views is left as it is.
        if (view.getBackground() != null){
            view.getBackground().setCallback(null);
        }

        // Recurses depth first through every child of a ViewGroup, so a layout with two children
        // clears all three backgrounds.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // With advert data, old callbacks are detached and the banner is hidden before any new
        // image is requested; without data it is simply hidden.
        if(mFooterData != null) {
            unbindDrawables(candidate_banner);
            candidate_banner.setVisibility(View.GONE);
            // A missing banner file name means no image request, and the banner stays hidden.
            if (mFooterData.getBanner() == null) {
                candidate_banner.setVisibility(View.GONE);
            } else {

                // The image address is the fixed banner base followed by the file name from the
                // advert data.
                final String url = "https://media.example/banners/" + mFooterData.getBanner();

                // Any address containing ".gif" is skipped entirely, which leaves the banner
                // hidden with no fallback image.
                if (!url.contains(".gif")) {
                    Picasso.get()
                            .load(url)
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                                    // The drawable is set only while the activity is alive.
                                    // Visibility is set either way; the full-screen advert check
                                    // runs only while the activity is alive.
                                    if(getActivity() != null && !getActivity().isFinishing())
                                    candidate_banner.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), bitmap));

                                    candidate_banner.setVisibility(View.VISIBLE);
                                    if(getActivity() != null && !getActivity().isFinishing())
                                        showFullscreenAdvt();
                                }

                                @Override
                                public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
                                    // On a failed load, the banner falls back to
                                    // CandidateConfig.mCandidateBanner and is still shown, but no
                                    // full-screen advert is attempted.
                                    candidate_banner.setBackgroundResource(CandidateConfig.mCandidateBanner);
                                    candidate_banner.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onPrepareLoad(final Drawable placeHolderDrawable) {
                                    if (Constants.isDebug)
                                        Log.d("TAG", "Prepare Load");
                                    // The banner stays hidden while the load is pending, so the
                                    // old image is not shown meanwhile.
                                    candidate_banner.setVisibility(View.GONE);
                                }
                            });
                }
            }

        }else {
            candidate_banner.setVisibility(View.GONE);
        }
    }

    public void getFooterBanners() {

        // Same profile precondition as getLiveResults, but this request is keyed on the profile's
        // user id.
        if(AppProvider.getInstance().getCandidateProfile() == null)
            return;

        if (Constants.isDebug) Log.d(TAG, "getFooterBanners()s: ");

        // The call is enqueued without keeping its handle, so onPause cannot cancel it and its
        // callback may run after the fragment is paused.
        RetroFitClientAccessor.getCandidateClient().getAdvtFooterBanners(AppProvider.getInstance().getCandidateProfile().getUserId()).enqueue(new Callback<FooterAdvtResponse>() {
            @Override
            public void onResponse(Call<FooterAdvtResponse> call, Response<FooterAdvtResponse> response) {

                if (response.isSuccessful()) {

                    // A successful status with no body sets mFooterData to null, which makes
                    // updateUI hide the banner.
                    mFooterData = response.body() != null ? response.body().getData() : null;

                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse res: " + mFooterData);
                    }

                    updateUI();
                } else {

                    // An error status keeps the previous mFooterData and redraws with it. If the
                    // error body cannot be parsed, the exception skips updateUI and the banner
                    // stays as it was.
                    try {
                        Gson gson = new Gson();
                        ErrorResponse res = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + res.toString());
                        }

                        updateUI();
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FooterAdvtResponse> call, Throwable t) {
                // On a network failure, the banner is redrawn from whatever mFooterData already
                // holds.
                updateUI();
            }
        });
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Live Results";
    }
}
