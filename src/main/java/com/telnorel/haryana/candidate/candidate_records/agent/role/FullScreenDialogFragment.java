/*
 * Shows one advert image full screen in a dialog and lets the user follow it or close it. A caller
 * passes the advert through setArgument, onCreateView inflates a title-less layout and binds its
 * views, and onActivityCreated loads the image once the advert is known. Tapping the image opens
 * the advert's target, and the button dismisses the dialog.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.footer_advt.FooterAdvtData;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.squareup.picasso.Picasso;

import telnorel.inc.mofar.R;

public class FullScreenDialogFragment extends DialogFragment {

     Context context;
    FooterAdvtData mFooterAdvt;
     View view;

    AgentRoleFragmentListener mListener;
    @BindView(R.id.full_screen)
    ImageView fullScreen;
    @BindView(R.id.imageButton)
    ImageButton imageButton;

    /**
     * Must be called before the dialog is shown; a dialog without an advert, such as one that the
     * system recreates, closes.
     */
    public void setArgument(final Context context, FooterAdvtData footerAdvtData) {
        this.context=context;
        mFooterAdvt=footerAdvtData;
    }

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_full_screen_advt_fragment, null,false);
        // The no-title feature is requested here, before the dialog's content is set, because
        // requestFeature is not allowed after content has been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the system recreates the dialog, the advert is no longer set.
        if (mFooterAdvt == null) {
            dismiss();
            return;
        }
        initViews();
    }

    private void initViews() {
        // The advert's image name is appended to a fixed banner base address. The candidate photo
        // shows while the image loads and stays if the load fails.
        Picasso.get()
                .load("https://banners.example/banners/" + mFooterAdvt.getFullImage())
                .placeholder(CandidateConfig.mCandidatePhoto)
                .error(CandidateConfig.mCandidatePhoto)
                .into(fullScreen);
    }

    @OnClick(R.id.full_screen)
    public void onFullScreenClicked() {
        if(mFooterAdvt!=null && mFooterAdvt.getUrl()!=null){
            if(mFooterAdvt.getUrl().contains("http")){
                GooglePlayStoreOpener.getInstance().openWebPage(getActivity(), mFooterAdvt.getUrl());
            }else{
                GooglePlayStoreOpener.getInstance().openAppsInGooglePlay(getActivity().getApplicationContext(), mFooterAdvt.getUrl(),null);
            }
        }else{
            GooglePlayStoreOpener.getInstance().openAppsInGooglePlay(getActivity().getApplicationContext(), "com.rajneetilive",null);
        }
    }

    @OnClick(R.id.imageButton)
    public void onImageButtonClicked() {
        dismiss();
    }
}
