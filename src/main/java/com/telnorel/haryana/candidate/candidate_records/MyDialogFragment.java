/*
 * Lists the candidate's social-media contacts and, when one is picked, closes the dialog and opens
 * that contact through GooglePlayStoreOpener. setArgument must supply the context before the
 * dialog is shown, because the adapter is built with it. initViews sets up the recycler, builds
 * the entries from the candidate profile, and binds an adapter with this fragment as its selection
 * callback. selectItem then picks the opener by the entry's icon id.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.adapters.SocialListRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.candidate_records.models.candidateprofile.Profile;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

public class MyDialogFragment extends DialogFragment implements ListDialogInterfaceListener {
    @BindView(R.id.chat_header)
    TextView chatHeader;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    Context context;
    View view;
    OnFragmentInteractionListener mListener;

    public void setArgument(Context context, OnFragmentInteractionListener mlistener) {
        mListener = mlistener;
        this.context = context;
    }

    List<SocialContent> items = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_fragment, null, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Builds one entry for each non-empty profile field, in the order Facebook, Twitter, WhatsApp,
     * Instagram. A profile with only Twitter and Instagram set gives two rows in that order. With
     * no profile the list is empty rather than null, so the adapter always receives a list.
     */
    private void getSocialMediaListUpdater() {
        if (AppProvider.getInstance().getCandidateProfile() == null) {
            items = new ArrayList<>();
            return;
        }

        Profile item = AppProvider.getInstance().getCandidateProfile();
        if (item == null) {
            return;
        }

        items = new ArrayList<>();

        if (item.getFacebookURL() != null && !item.getFacebookURL().isEmpty()) {
            items.add(new SocialContent("Facebook", item.getFacebookURL(),
                    item.getFb_page_id(), R.drawable.ic_facebook_fa,
                    R.drawable.ic_facebook_bg, R.color.facebook));
        }
        if (item.getTwitterURL() != null && !item.getTwitterURL().isEmpty()) {
            items.add(new SocialContent("Twitter", item.getTwitterURL(),
                    item.getTwitter_user_id(), item.getTwitter(),
                    R.drawable.ic_twitter_fa, R.drawable.ic_twitter_bg, R.color.twitter));
        }
        // The WhatsApp mobile number fills both the url and the contact value of this entry.
        if (item.getWhatsAppMobile() != null && !item.getWhatsAppMobile().isEmpty()) {
            items.add(new SocialContent("Whatsapp",
                    item.getWhatsAppMobile(),
                    item.getWhatsAppMobile(), R.drawable.ic_whatsapp,
                    R.drawable.ic_whatsapp_bg, R.color.whatsapp));
        }
        if (item.getInstagram() != null && !item.getInstagram().isEmpty()) {
            items.add(new SocialContent("Instagram", item.getInstagram(),
                    item.getInstaAccount(), R.drawable.ic_instagram_fa,
                    R.drawable.ic_instagram_bg, R.color.instagram));
        }
    }

    private void initViews() {
        // The recycler's size does not depend on its contents, so changes to the items don't
        // trigger a relayout of the recycler itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The entries must be built before the adapter is created, because the adapter takes the
        // list reference.
        getSocialMediaListUpdater();
        SocialListRecyclerViewAdapter adapter = new SocialListRecyclerViewAdapter(context, items, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each kind of entry is recognised by its icon resource, so an entry whose icon matches none
     * of the four branches only closes the dialog. The openers receive the application context.
     */
    @Override
    public void selectItem(SocialContent item) {
        MyDialogFragment.this.dismiss();
        if (item.getSocialMediaIcon() == R.drawable.ic_facebook_fa) {
            GooglePlayStoreOpener.getInstance().openFBPage(getActivity().getApplicationContext(), item.getSocialMediaContactInformation(), item.getUrl());
        } else if (item.getSocialMediaIcon() == R.drawable.ic_whatsapp) {
            GooglePlayStoreOpener.getInstance().openWhatsAppSendMessage(getActivity().getApplicationContext(), item.getSocialMediaContactInformation());
        } else if (item.getSocialMediaIcon() == R.drawable.ic_twitter_fa) {
            GooglePlayStoreOpener.getInstance().openTwitterApp(getActivity().getApplicationContext(),
                    item.getUrl(), item.getSocialMediaContactInformation(), item.getScreenName());
        } else if (item.getSocialMediaIcon() == R.drawable.ic_instagram_fa) {
            GooglePlayStoreOpener.getInstance().openInstagram(getActivity().getApplicationContext(), item.getSocialMediaContactInformation());
        }
    }
}
