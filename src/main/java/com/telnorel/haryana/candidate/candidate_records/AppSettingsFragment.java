package com.telnorel.haryana.candidate.candidate_records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorel.haryana.candidate.candidate_records.adapters.AppSettingsRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.adapters.SettingsItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairAnswer;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;

import java.util.HashSet;
import java.util.List;

import telnorel.inc.mofar.R;

public
class AppSettingsFragment extends DialogFragment {
    public static final String TAG = "AppSettings";
    View view;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    Context context;

    List< SettingsItem > settingMapItems = null;

    @BindView(R.id.app_settings)
    TextView app_settings;

    OnFragmentInteractionListener mListener;

    HashSet< QuestionnairAnswer > answer;

    /**
     * Call this before the dialog is shown. initViews hands context, settingMapItems, answer and
     * mListener to the adapter, and all four start as null.
     */
    public
    void setArgument( Context context , OnFragmentInteractionListener listener, final List< SettingsItem > settingMapItems ){
        mListener = listener;
        this.context = context ;
        this.settingMapItems = settingMapItems;
        // Each call starts an empty answer set, which is shared with the adapter.
        answer = new HashSet<>();

    }

    @Override
    public
    View onCreateView( LayoutInflater inflater , ViewGroup container ,
                       Bundle savedInstanceState ) {

        // Inflated without a parent because the dialog window becomes the container.
        view = inflater.inflate(R.layout.fragment_app_settings, null , false);

        // requestFeature has to run before the dialog's content is set, and that happens after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public
    void onActivityCreated( final Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so ButterKnife has already bound recyclerView.
        initViews();
    }

    private
    void initViews(){
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);

        RecyclerView.Adapter adapter = new AppSettingsRecyclerViewAdapter( settingMapItems , answer , mListener ) ;
        recyclerView.setAdapter(adapter);
    }
}
