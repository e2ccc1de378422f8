/*
 * Runs a voter search screen: the user settles on an assembly and then a village through two
 * autocomplete boxes, types a query, and sees the matching voters in a list. When the session
 * holds a user under the "EmsSoftwareRole" key, that user's assembly is used and only its villages
 * are fetched; otherwise the assembly list is fetched first, and picking an assembly loads its
 * villages. The chosen assembly and village live in static fields, and a search only runs once a
 * village is chosen. Results go into one list shared with the recycler adapter, and updateAdapter
 * decides whether that list or a message view is shown.
 */
package com.telnorel.haryana.candidate.ui_pack.employee;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.BasicVoterInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.AssemblyItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.StateAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.network.UserRoleData;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeSearchVoterFragment extends AgentRoleBase {
    public static final String TAG = "EmpSearchVoterFragment";
    @BindView(R.id.details)
    TextView details;

    @BindView(R.id.search_voter_et)
    EditText searchVoterEt;

    @BindView(R.id.search_voter_button)
    ImageButton searchVoterButton;

    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.no_voter_info)
    TextView noVoterInfo;

    @BindView(R.id.assembly_id_layout_value)
    AutoCompleteTextView assemblyIdLayoutValue;

    @BindView(R.id.village_name_id_layout_value)
    AutoCompleteTextView villageNameIdLayoutValue;

    /**
     * Static, so the chosen assembly and village are shared by every instance and outlive the
     * view. clearData sets both back to null, and picking an assembly sets the village back to null.
     */
    static AssemblyItem mAssemblyItem;
    static VillageInfoItem mVillageDataItem;
    UserRoleData userRoleData = null;

    /**
     * Single instance handed out by getInstance; being static, it outlives any one view.
     */
    private static EmployeeSearchVoterFragment fragment = null;

    private EmployeeSearchedVoterDialogRecyclerViewAdapter mListAdapter;
    /**
     * Passed to the adapter with each update and set back to false at the end of updateAdapter;
     * every caller in this class sets it to true first.
     */
    boolean isClear = false;
    List<VoterBasicInfoItem> items;

    /**
     * Sent as search_by with each query; nothing in this class changes it from "name".
     */
    private String type = "name";
    protected List<VoterDataInfo> list;

    /**
     * Reused across searches; each search overwrites the same three keys, so no value from an
     * earlier query stays behind.
     */
    Map<String, String> searchMap = new HashMap<>();

    /**
     * Getting Assembly name list corresponding to state
     */
    private void getAssemblyName() {
        // The result comes back on a callback; only a successful, non-null body fills the assembly
        // box, and failures are only logged when Constants.isDebug is set.
        RetroFitClientAccessor.getSoftwareClient().getAssemblyByState(9)
                               .enqueue(new Callback<StateAssemblyResponse>() {

                    @Override
                    public void onResponse(Call<StateAssemblyResponse> call, Response<StateAssemblyResponse> response) {
                        if (response.isSuccessful()){
                            if (response.body() != null) {
                                List<AssemblyItem> list = response.body().getAssembly();
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse: " + list);

                                updateAssemblyAutoCompleteBoxInfo(list);
                            }
                        }else {
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<StateAssemblyResponse> call, Throwable t) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + t.toString());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the lists are fetched again and a fresh adapter is built each
        // time the screen comes back.
        initViews();
    }

    private void initViews() {
        // A user stored under this role carries its own assembly id, so the assembly list is
        // skipped and that assembly's villages load at once.
        userRoleData = SessionStorage.getInstance().getUserRole("EmsSoftwareRole");
        if (userRoleData != null && userRoleData.getUser() != null){
            getVillageListByAssembly(userRoleData.getUser().getAssemblyId());
            // Clears any village text typed earlier, since the village list is about to be
            // replaced.
            villageNameIdLayoutValue.setText(null);
        }else {
            getAssemblyName();
            villageNameIdLayoutValue.setVisibility(View.VISIBLE);
        }

        details.setText("Voter Search");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // Makes sure items exists before the adapter is given it.
        getMappaedListAdaper();
        // Built for each view with the current host as listener, and always on items. Searches
        // therefore clear and refill that list rather than replacing it.
        mListAdapter = new EmployeeSearchedVoterDialogRecyclerViewAdapter(items, getListListener(), list);
        recyclerView.setAdapter(mListAdapter);
    }

    void hideKeyboard() {
        // With a finishing activity or no focused view there is no keyboard to dismiss, so the
        // call is skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null)
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.clear_fetched_data)
    public void clearMappedData(){
        // Set before updateAdapter so the adapter also receives the emptied list.
        isClear = true;
        if (items != null)
            items.clear();
        noVoterInfo.setText(getString(R.string.type_search_voter));
        updateAdapter();
    }

    @OnClick(R.id.open_details_view)
    public void postMappedData(){
        // Empties the shared list in place; the screen only changes on the next updateAdapter
        // call.
        items.clear();
    }

    @OnClick(R.id.search_voter_button)
    public void getSearchedVotersNameList(){
        hideKeyboard();
        final EditText searchVoterEt = this.searchVoterEt;
        // Bound views are null after unbinding, so a late click returns quietly.
        if (searchVoterEt == null)
            return;

        String text = searchVoterEt.getText().toString();
        if (text == null || text.isEmpty())
            return;
        // Searches are scoped to a village; with none chosen the click does nothing.
        if (mVillageDataItem == null)
            return;
        // Cleared before the request so the callbacks only have to add the new results.
        items.clear();
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        progressDialog.show();

        // Example: village id 12 and the text "ram" send village_id=12, search_by=name, query=ram.
        searchMap.put("village_id",  String.valueOf(mVillageDataItem.getId()));
        searchMap.put("search_by", type);
        searchMap.put("query", text);

        Call<BasicVoterInfoResponse> call =
                RetroFitClientAccessor.getSWTokenClient().getVotersInVillage(searchMap);
        call.enqueue(new Callback<BasicVoterInfoResponse>() {


            @Override
            public void onResponse(Call<BasicVoterInfoResponse> call,
                                   Response<BasicVoterInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                            // Missing or empty data leaves items empty, which updateAdapter shows
                            // as the message view.
                            if (response.body().getData() != null
                                && response.body().getData() != null && !response.body().getData().isEmpty()) {
                                items.addAll(response.body().getData());
                            }
                        isClear = true;
                        updateAdapter();
                        // Set after updateAdapter, which has just made noVoterInfo visible for an
                        // empty list.
                        if (items.isEmpty())
                            noVoterInfo.setText("No information exist");
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                } else {
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());
                    isClear = true;
                    // The error body is parsed as an ErrorResponse to show its message; if parsing
                    // or anything else in this block throws, the generic string is shown instead.
                    try {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse =
                                gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        noVoterInfo.setText(errorResponse.getErrorMsg());
                        if (Constants.isDebug){
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + e.getMessage());
                        noVoterInfo.setText(R.string.not_able_to_fetch_try_later);
                    }
                    updateAdapter();

                }
                // Placed after both branches so the dialog closes whether or not the server
                // accepted the query.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BasicVoterInfoResponse> call, Throwable t) {
                // A network failure keeps whatever text noVoterInfo already had; only the list
                // visibility is refreshed.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                isClear = true;
                if (Constants.isDebug)
                    Log.d(TAG, "onFailure error: " + t.toString());

                updateAdapter();
            }
        });
    }

    private void updateAdapter() {
        // With no results the list hides and the message shows; the adapter only gets the empty
        // list when isClear is set.
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noVoterInfo.setVisibility(View.VISIBLE);
            if (mListAdapter != null && isClear){
                mListAdapter.setUpdatedVoterList(items, isClear);
            }
        } else {
            if (mListAdapter != null) {
                noVoterInfo.setVisibility(View.GONE);
                mListAdapter.setUpdatedVoterList(items, isClear);
                recyclerView.setVisibility(View.VISIBLE);
                // notifyDataSetChanged redraws every row, and notifyItemChanged(0) then rebinds
                // the first row as well.
                mListAdapter.notifyDataSetChanged();
                mListAdapter.notifyItemChanged(0);
            }
        }
        // Reset so the next update runs without the clear flag unless its caller sets it again.
        isClear = false;
    }

    public List<VoterBasicInfoItem> getMappaedListAdaper() {
        // Created lazily once and then kept, so the fragment and its adapter keep working on the
        // same list object.
        if (items == null){
            items = new ArrayList<>();
        }
        return items;
    }

    void clearData() {
        // Drops both static choices, so a search returns early until a village is picked again.
        mVillageDataItem = null;
        mAssemblyItem = null;
        villageNameIdLayoutValue.setText("");
        villageNameIdLayoutValue.setHint("Please enter village name");
        assemblyIdLayoutValue.setText("");
        assemblyIdLayoutValue.setHint("Please enter Assembly name");
    }

    void updateAssemblyAutoCompleteBoxInfo(List<AssemblyItem> list) {

        // A response that arrives after the fragment has left its activity has no context for the
        // adapter, so it is dropped.
        if (getActivity() == null)
            return;
        ArrayAdapter<AssemblyItem> adapter = new
                ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, list);
        assemblyIdLayoutValue.setAdapter(adapter);
        // Suggestions appear after the first typed character.
        assemblyIdLayoutValue.setThreshold(1);
        assemblyIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mAssemblyItem = (AssemblyItem) parent.getItemAtPosition(position);
                // A village from the previous assembly no longer fits, so it is dropped before the
                // new village list loads.
                mVillageDataItem = null;
                getVillageListByAssembly(mAssemblyItem.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Tapping a suggestion fires this listener; it repeats the selection logic and also
        // empties the village text box.
        assemblyIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mAssemblyItem = (AssemblyItem) parent.getItemAtPosition(position);
                mVillageDataItem = null;
                getVillageListByAssembly(mAssemblyItem.getId());
                villageNameIdLayoutValue.setText(null);
            }
        });
    }


    /**
     * Same wiring as the assembly box, but for villages; choosing an entry only records it and
     * starts no request.
     */
    void updateAutoCompleteBoxInfo(List<VillageInfoItem> list) {

        if (getActivity() == null)
            return;
        ArrayAdapter<VillageInfoItem> adapter = new
                ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, list);
        villageNameIdLayoutValue.setAdapter(adapter);
        villageNameIdLayoutValue.setThreshold(1);
        villageNameIdLayoutValue.setAdapter(adapter);
        villageNameIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mVillageDataItem = (VillageInfoItem) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        villageNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Recording a village here is what lets getSearchedVotersNameList go ahead.
                mVillageDataItem = (VillageInfoItem) parent.getItemAtPosition(position);
            }
        });

    }

    private void getVillageListByAssembly(int id) {

        // Skips the request when the fragment has no activity.
        if (getActivity() == null)
            return;

        RetroFitClientAccessor.getSoftwareClient().getVillageByAssemblyList(id)
                .enqueue(new Callback<VillageResponse>() {


                    @Override
                    public void onResponse(Call<VillageResponse> call, Response<VillageResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The fetched list replaces the village box's adapter; an error
                                // response leaves the earlier list in place.
                                List<VillageInfoItem> list = response.body().getData();
                                updateAutoCompleteBoxInfo(list);
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse: " + list);
                            }
                        } else {
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse error: " + response.errorBody().toString());

                        }
                    }

                    @Override
                    public void onFailure(Call<VillageResponse> call, Throwable t) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + t.toString());

                    }
                });
    }

    public static EmployeeSearchVoterFragment getInstance() {

        // Lazily creates one shared instance; later calls return the same object.
        if (fragment == null)
            fragment = new EmployeeSearchVoterFragment();
        return fragment;
    }


    @Override
    public String getBaseTag() {
        // Fetching the tag also switches the toolbar on.
        super.setToolBarRequired(true);
        return TAG;
    }

    @Override
    public void setToolBarRequired(boolean isToolBar) {
        // Ignores the argument and always asks the base class for a toolbar.
        super.setToolBarRequired(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.employee_search_voter_info, container, false);
        // Fills the @BindView fields and click handlers through the generated
        // EmployeeSearchVoterFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getTitle() {
        return "Search Person";
    }
}
