/*
 * Lets the user find the voter to link to a missed-call record by narrowing the search step by
 * step: assembly, then village, then voter name. initViews hides the village and search controls.
 * If the profile's canType is "1", it loads an assembly dropdown. Otherwise it loads villages
 * straight away for the profile's assembly. Each village load hides the later steps again. When
 * the village list arrives, the village dropdown is shown, and picking a village sets mVillageItem
 * and reveals the name field and search button. The search is limited to that village, and its
 * results go to the adapter together with the village id. Any row selection closes the dialog.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.adapters.SearchMisscallVoterInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterListPage;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.AssemblyInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.EmsAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchMisscallVoterLinkingDialogFragment extends DialogFragment implements ListSelectedInterface {
    private static final String TAG = com.telnorel.haryana.candidate.candidate_records.dialogs.SearchMisscallVoterLinkingDialogFragment.class
            .getName();
    @BindView(R.id.assembly_id_layout_value)
    AutoCompleteTextView assemblyIdLayoutValue;
    @BindView(R.id.dialog_header)
    TextView dialog_header;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_voter_info)
    TextView no_voter_info;
    @BindView(R.id.search_voter_et)
    EditText search_voter_et;
    List<VoterDataInfo> items;
    View view;
    Context context;
    @BindView(R.id.village_name_id_layout_value)
    AutoCompleteTextView villageNameIdLayoutValue;
    @BindView(R.id.village_name_id_layout)
    TextView villageNameIdLayout;
    @BindView(R.id.assembly_id_layout)
    TextView assemblyIdLayout;
    @BindView(R.id.search_voter_button)
    ImageButton searchVoterButton;
    @BindView(R.id.inputSearchLayout)
    RelativeLayout inputSearchLayout;
    /**
     * Set only when a village is clicked in the dropdown. It gates the search and supplies the
     * village id for both the query and the adapter. It is not reset when a new village list
     * loads; the search controls are hidden instead until another village is picked.
     */
    VillageInfoItem mVillageItem = null;
    OnFragmentInteractionListener mListener;
    /**
     * Handed to the adapter when the adapter is built in initViews, so it must be set before
     * onActivityCreated.
     */
    MisscallInfo sBinderVoterId = null;
    private SearchMisscallVoterInfoRecyclerViewAdapter mListAdapter;

    public SearchMisscallVoterLinkingDialogFragment() {
    }

    public void setVoterInfo(MisscallInfo data) {
        sBinderVoterId = data;
    }

    /**
     * Casts without checking the type, so an object that is not a MisscallInfo throws
     * ClassCastException. A null argument just clears the record.
     */
    public void setDataObj(Object voterDataInfoObj) {
        this.sBinderVoterId = (MisscallInfo) voterDataInfoObj;
    }

    public void setArgument(Context context, OnFragmentInteractionListener mlistener) {
        this.mListener = mlistener;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, because the dialog window hosts the returned view.
        view = inflater.inflate(R.layout.dialog_misscall_voter_search_fragment, null, false);
        // The window feature must be requested before the dialog receives this content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Binds the views and the click handler. The fields stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Replaces items with a new empty list that the adapter below is built around.
        getMappaedListAdaper();
        if (mListAdapter == null) {
            mListAdapter = new SearchMisscallVoterInfoRecyclerViewAdapter(
                    items, sBinderVoterId, this);
        }
        recyclerView.setAdapter(mListAdapter);

        // The village dropdown and the search controls start hidden and are shown one step at a
        // time as data arrives and choices are made.
        villageNameIdLayoutValue.setVisibility(View.GONE);
        villageNameIdLayout.setVisibility(View.GONE);
        search_voter_et.setVisibility(View.GONE);
        searchVoterButton.setVisibility(View.GONE);

        // With canType "1", the user chooses an assembly from those under the profile's
        // parliamentary id. Any other value hides the assembly picker and loads villages for the
        // profile's own assembly.
        if (AppProvider.getInstance().getAgentProfile().getUser().getCanType().equalsIgnoreCase("1")) {
            getAssemblyName();
        } else {
            assemblyIdLayoutValue.setVisibility(View.GONE);
            assemblyIdLayout.setVisibility(View.GONE);

            getVillageListByAssembly(AppProvider.getInstance().getAgentProfile().getUser().getAssemblyId());
        }
    }

    @Override
    public void selectedItem(String... args) {
        // Any selection closes the dialog, even after the host's state has been saved, and the
        // arguments are ignored.
        dismissAllowingStateLoss();
    }

    public List<VoterDataInfo> getMappaedListAdaper() {
        items = new ArrayList<>();
        return items;
    }

    /**
     * Hides the soft keyboard using the focused view's window token, but only when the activity is
     * present, not finishing and has a focused view.
     */
    void hideKeyboard() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @OnClick(R.id.search_voter_button)
    public void getSearchedVotersNameList() {
        hideKeyboard();

        // A typed name is not enough, because the query needs a chosen village id. The toast uses
        // the context passed to setArgument, or the activity when none was passed.
        if (mVillageItem == null) {
            Toast.makeText(context != null ? context : getActivity(),
                    "Please choose from village dropdown", Toast.LENGTH_SHORT).show();
            return;
        }

        if (search_voter_et != null) {
            String voterName = search_voter_et.getText().toString();
            // An empty name ends the call quietly and keeps the previous results.
            if (voterName == null || voterName.isEmpty()) {
                return;
            }

            // Cleared first so that results from the previous search are not mixed with the new
            // ones.
            items.clear();

            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Fetching Requests...");
            // Keeps a stray tap outside the spinner from closing it while the request is still
            // running.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();


            // Searches by name within the chosen village, using its id instead of a booth id.
            RetroFitClientAccessor.getSWTokenClient().
                    getVoterInVillageArea(voterName, mVillageItem.getId())
                    .enqueue(new Callback<VoterListPage>() {
                        @Override
                        public void onResponse(@NotNull Call<VoterListPage> call,
                                               @NotNull Response<VoterListPage> response) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (response.isSuccessful()) {
                                // On a success with a null body, updateAdapter is skipped and the
                                // previous visibility of the list and label stays as it was.
                                if (response.body() != null) {

                                    if (response.body().getData() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                                        items.addAll(response.body().getData());
                                    }

                                    updateAdapter();
                                }

                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse: " + response.toString());
                                }
                            } else {
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse: " + response.toString());
                                }

                                // items is already empty here, so an error response shows the
                                // empty-state label.
                                updateAdapter();
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<VoterListPage> call, Throwable t) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            if (Constants.isDebug) {
                                Log.d(TAG, "onFailure error: " + t.toString());
                            }

                            // A network failure also ends with an empty list and the empty-state
                            // label.
                            updateAdapter();
                        }
                    });
        }
    }

    private void updateAdapter() {
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            no_voter_info.setVisibility(View.VISIBLE);
        } else {

            if (mListAdapter != null) {
                // The adapter receives the id of the village chosen at the moment the response
                // arrives, together with the rows.
                mListAdapter.setVillageId(mVillageItem.getId());
                mListAdapter.setUpdatedVoterList(items);
                mListAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                no_voter_info.setVisibility(View.GONE);
            }
        }
    }

    //region Assembly M.A
    private void getAssemblyName() {
        // Fetches the assemblies for the profile's parliamentary id. Errors and failures are only
        // logged, which leaves the assembly box without suggestions.
        RetroFitClientAccessor.getSWTokenClient().getByParliamentaryAssemblyList(AppProvider.getInstance()
                .getAgentProfile().getUser().getParliamentary_id())
                .enqueue(new Callback<EmsAssemblyResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<EmsAssemblyResponse> call, @NotNull Response<EmsAssemblyResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                List<AssemblyInfoItem> data = response.body().getData();
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse: " + data);
                                }
                                updateAssemblyAutoCompleteBoxInfo(data);
                            }
                        } else {
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EmsAssemblyResponse> call, Throwable t) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + t.toString());
                        }
                    }
                });
    }


    void updateAssemblyAutoCompleteBoxInfo(List<AssemblyInfoItem> nameData) {

        // The response can arrive after the dialog has been detached. In that case there is no
        // activity to build the dropdown adapter with, so nothing is done.
        if (getActivity() == null) {
            return;
        }

        // ArrayAdapter shows each item through its toString in the framework's dialog item row.
        ArrayAdapter<AssemblyInfoItem> arrBRHeaderList = new ArrayAdapter<AssemblyInfoItem>(getActivity(),
                android.R.layout.select_dialog_item, nameData);

        assemblyIdLayoutValue.setAdapter(arrBRHeaderList);
        // Suggestions appear once the user has typed a single character.
        assemblyIdLayoutValue.setThreshold(1);
        // This listener handles a selection made without touch, such as with the keyboard. It
        // hides the village and search controls and then reloads the villages for the selected
        // assembly.
        assemblyIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AssemblyInfoItem boothInfoItem = (AssemblyInfoItem) parent.getItemAtPosition(position);

                villageNameIdLayoutValue.setVisibility(View.GONE);
                villageNameIdLayout.setVisibility(View.GONE);
                search_voter_et.setVisibility(View.GONE);
                searchVoterButton.setVisibility(View.GONE);

                getVillageListByAssembly(boothInfoItem.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A tapped assembly reloads its villages and empties the village text, so a village name
        // from the old assembly is not left in the box.
        assemblyIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AssemblyInfoItem boothInfoItem = (AssemblyInfoItem) parent.getItemAtPosition(position);
                getVillageListByAssembly(boothInfoItem.getId());
                villageNameIdLayoutValue.setText(null);
            }
        });
    }
    //endregion


    void updateAutoCompleteBoxInfo(List<VillageInfoItem> nameData) {

        // Builds the village dropdown from a freshly loaded list, and does nothing if the dialog
        // has already been detached from its activity.
        if (getActivity() == null) {
            return;
        }


        // The village box appears only now that there is a list to suggest from.
        villageNameIdLayoutValue.setVisibility(View.VISIBLE);
        villageNameIdLayout.setVisibility(View.VISIBLE);

        ArrayAdapter<VillageInfoItem> arrBRHeaderList = new ArrayAdapter<VillageInfoItem>(getActivity(),
                android.R.layout.select_dialog_item, nameData);
        villageNameIdLayoutValue.setAdapter(arrBRHeaderList);
        // Village suggestions start after one typed character.
        villageNameIdLayoutValue.setThreshold(1);
        villageNameIdLayoutValue.setAdapter(arrBRHeaderList);

        // Clicking a village is the only way mVillageItem gets set, and only then do the name
        // field and search button appear.
        villageNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVillageItem = (VillageInfoItem) parent.getItemAtPosition(position);
                search_voter_et.setVisibility(View.VISIBLE);
                searchVoterButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads the villages of one assembly, either the one picked in the dropdown or the profile's
     * own.
     */
    private void getVillageListByAssembly(int assemblyId) {

        if (getActivity() == null) {
            return;
        }

        // Hides the village and search steps before loading, so a search cannot be started with a
        // village from an earlier list while the new list is still loading.
        searchVoterButton.setVisibility(View.GONE);
        villageNameIdLayoutValue.setVisibility(View.GONE);
        villageNameIdLayout.setVisibility(View.GONE);
        search_voter_et.setVisibility(View.GONE);
        RetroFitClientAccessor.getSWTokenClient().getVillageByAssemblyList(assemblyId)
                .enqueue(new Callback<VillageResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<VillageResponse> call, @NotNull Response<VillageResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                List<VillageInfoItem> data = response.body().getData();
                                updateAutoCompleteBoxInfo(data);
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse: " + data);
                                }
                            }
                        } else {
                            // On an error the village controls stay hidden, so the search cannot
                            // be reached for this assembly until another load succeeds.
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VillageResponse> call, Throwable t) {
                        // A network failure is only logged and leaves the village step hidden.
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + t.toString());
                        }
                    }
                });
    }
}
