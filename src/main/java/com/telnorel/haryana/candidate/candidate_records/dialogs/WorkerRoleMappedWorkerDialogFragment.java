/*
 * Shows a dialog for one voter: it lets the user edit that voter's worker, outsider,
 * head-of-family, approachable and influencer flags, and lets them pick other voters to map to
 * this one. The caller must hand in the voter with setVoterInfo, and the listener with
 * setVoterInfo or setArgument, before the dialog is shown. After that, onCreateView binds the
 * views and onActivityCreated fills them. The search button and the view-all button fill the
 * shared items list through Retrofit calls. updateAdapter then pushes items and voter_id_list into
 * the adapter, steered by the one-shot isClear flag. postMappedData sends the flags, the chosen
 * voter IDs and the current location, then copies the flags back into the voter object and tells
 * the listener.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.WorkerMappedVoterRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.BasicVoterInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.BasicRecordInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.SingleVoterNew;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkerRoleMappedWorkerDialogFragment extends DialogFragment implements ListSelectedInterface {

    /**
     * Used only by the log calls, each of which is guarded by Constants.isDebug.
     */
    private static final String TAG = WorkerRoleMappedWorkerDialogFragment.class.getCanonicalName();
    /**
     * The voter being edited; its id keys both the update request and the mapped-voter request,
     * and a null here makes onActivityCreated dismiss the dialog.
     */
    SingleVoterNew sBinderVoterId = null;

    /**
     * Sets only the voter; mListener keeps whatever it had, and initViews calls mListener when no
     * location is known, so setArgument is still needed.
     */
    public void setVoterInfo(SingleVoterNew sBinderVoterId) {
        this.sBinderVoterId = sBinderVoterId;
    }

    /**
     * Sets the voter and the listener together, which is all initViews and the callbacks need.
     */
    public void setVoterInfo(SingleVoterNew sBinderVoterId, AgentRoleBase listener) {
        this.sBinderVoterId = sBinderVoterId;
        this.mListener = listener;
    }

    /**
     * Sets only the listener; pair it with setVoterInfo so the voter is also present.
     */
    public void setArgument(AgentRoleBase listener) {
        this.mListener = listener;
    }

    @BindView(R.id.dialog_header)
    TextView dialogHeader;
    @BindView(R.id.voter_capabilty)
    LinearLayout voterCapabilty;
    @BindView(R.id.isApproachable)
    CheckBox isApproachable;
    @BindView(R.id.isHeadOfFamily)
    CheckBox isHeadOfFamily;

    @BindView(R.id.is_worker)
    CheckBox isWorker;
    @BindView(R.id.is_outside)
    CheckBox isOutside;

    @BindView(R.id.by_vote_id)
    RadioButton byVoteId;
    @BindView(R.id.by_sr)
    RadioButton bySr;
    @BindView(R.id.by_sr_no)
    RadioButton bySrNo;
    @BindView(R.id.by_name)
    RadioButton byName;
    @BindView(R.id.voter_auth)
    LinearLayout voterAuth;
    @BindView(R.id.inputSearchLayout)
    RelativeLayout inputSearchLayout;
    /**
     * Search field sent with the query; it starts as "name" and is replaced by the tag of
     * whichever radio button is checked, the handled values being name, house_no, serial_no and
     * voter_id.
     */
    private String type = "name";
    @BindView(R.id.cb_political_post_info)
    CheckBox cb_political_post_info;
    @BindView(R.id.spinner_political_post_info)
    Spinner spinner_political_post_info;
    @BindView(R.id.mapped_voters)
    TextView mappedVoters;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_voter_info)
    TextView noVoterInfo;
    @BindView(R.id.search_voter_et)
    EditText searchVoterEt;
    @BindView(R.id.search_voter_button)
    ImageButton searchVoterButton;

    View view;

    /**
     * Created once in initViews around the items list; updateAdapter pushes new contents into it.
     */
    private WorkerMappedVoterRecyclerViewAdapter mListAdapter;

    /**
     * Told updateCurrentView(tag) after a successful post and on every dismiss; also asked to
     * request a location through its list listener.
     */
    AgentRoleBase mListener;

    /**
     * Post label sent with the update; it stays "neta" until spinnerItemSelected is called for the
     * political-post spinner.
     */
    private String influecer_type = "neta";

    @BindView(R.id.search_voter_et_ll)
    RadioGroup searchVoterEtLl;
    /**
     * Shared list of voters on screen; the search and view-all callbacks clear and refill this
     * same instance, which the adapter was built with.
     */
    List<VoterBasicInfoItem> items;
    /**
     * IDs of voters posted as the mapping; view-all rebuilds it from the server's mapped voters,
     * updateAdapter hands it to the adapter, and clearMappedData empties it.
     */
    ArrayList<Integer> voter_id_list;

    /**
     * Basic info from AppProvider whose political posts fill the spinner.
     */
    private BasicRecordInfo bsi = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the dialog window hosts the view.
        view = inflater.inflate(R.layout.dialog_worker_role_mapped_voter_fragment, null, false);
        // Must run before the content is attached; the title bar is removed and dialogHeader shows
        // the fragment tag instead.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Binding has to happen before any @BindView field is read in onActivityCreated.
        ButterKnife.bind(this, view);
        // Kept for the location alert, which inflates and builds its dialog from it.
        context = view.getContext();
        return view;
    }

    Context context;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the system recreates the dialog, the voter and listener are no longer set.
        if (sBinderVoterId == null) {
            dismiss();
            return;
        }
        // initViews runs first so that the adapter, the lists and the spinner exist before the
        // listeners and the prefilled flags touch them.
        initViews();
        updateCheckboxChangeListener();
    }

    /**
     * Wires the search-type radio group, prefills the five checkboxes from the voter, and keeps
     * the political-post spinner visible only while the influencer box is checked.
     */
    void updateCheckboxChangeListener() {
        //initialize listener for radio button group.
        searchVoterEtLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The old value is kept so isClear is raised only when the search field really
                // changes, e.g. name to voter_id gives true.
                String previousType = type;
                RadioButton radioButton = group.findViewById(checkedId);
                // The layout tags are the search field names; a tag outside the four handled
                // values changes type but leaves the text and hint as they were.
                type = radioButton.getTag().toString();
                if ("name".equals(type)) {
                    searchVoterEt.setText("");
                    searchVoterEt.setHint("Type Name for search");
                } else if ("house_no".equals(type)) {
                    searchVoterEt.setText("");
                    searchVoterEt.setHint("Type house no for search");
                } else if ("serial_no".equals(type)) {
                    searchVoterEt.setText("");
                    searchVoterEt.setHint("Type voter sr number for search");
                } else if ("voter_id".equals(type)) {
                    searchVoterEt.setText("");
                    searchVoterEt.setHint("Type voter id for search");
                }
                if (!type.equals(previousType)) {
                    isClear = true;
                } else {
                    isClear = false;
                }
            }
        });
        // Integer flags are compared with 1, while approach and head are strings compared with
        // "1", so "0" or any other string leaves those boxes unchecked.
        isWorker.setChecked(sBinderVoterId.getWorker() == 1);
        cb_political_post_info.setChecked(sBinderVoterId.getIsInfluencer() == 1);
        isApproachable.setChecked(sBinderVoterId.getApproach().equals("1"));
        isHeadOfFamily.setChecked(sBinderVoterId.getHead().equals("1"));
        isOutside.setChecked(sBinderVoterId.getOutSider() == 1);

        // The change listener is attached only after the prefill, so it does not fire for it; this
        // line sets the starting visibility by hand instead.
        if (cb_political_post_info.isChecked()) {
            spinner_political_post_info.setVisibility(View.VISIBLE);
        }
        cb_political_post_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    spinner_political_post_info.setVisibility(View.VISIBLE);
                } else {
                    spinner_political_post_info.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {

        // Takes a snapshot of the location; if none is known yet, the listener is asked to fetch
        // one, and postMappedData reads it again before sending.
        currentLocation = AppProvider.getInstance().getLocation();
        if (currentLocation == null) {
            mListener.getListListener().sendMessage("UpdateLocationRequest");
        }
        // The fragment tag passed when showing the dialog becomes the header, and the same tag is
        // later handed to updateCurrentView.
        dialogHeader.setText(getTag());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts items as a fresh empty list; the adapter is made around that instance on the
        // first run only.
        getMappaedListAdaper();
        if (mListAdapter == null) {
            mListAdapter = new WorkerMappedVoterRecyclerViewAdapter(items, sBinderVoterId, this);
        }
        recyclerView.setAdapter(mListAdapter);
        voter_id_list = new ArrayList<>();
        bsi = AppProvider.getInstance().getBasicInfo();

        // Fills the spinner with the political posts from basic info and preselects the voter's
        // current post.
        loadSpinnerPoliticalData(spinner_political_post_info, bsi.getPoliticalPosts());

    }

    /**
     * Finds the voter's stronghold type by case-insensitive match, e.g. posts ["Select","A","B"]
     * with type "b" select index 2; no match, or a null type, leaves index 0, the hint entry.
     */
    private void loadSpinnerPoliticalData(Spinner spinner_political_post_info, List<String> politicalPostList) {
        String str = sBinderVoterId.getStrongHolderType();
        int counter = 0, defaultSelectionIdx = 0;
        for (String item : politicalPostList) {
            if (item.equalsIgnoreCase(str)) {
                defaultSelectionIdx = counter;
                break;
            }
            counter++;
        }
        // Initializing an ArrayAdapter
        final ArrayAdapter<String> spinnerAfhArrayAdapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_dropdown_item, politicalPostList) {
            // Position 0 holds the hint text, so it cannot be picked.
            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The cast works because the built-in spinner item layouts have a TextView as
                // their root.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        spinnerAfhArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinner_political_post_info.setAdapter(spinnerAfhArrayAdapter);
        // Shows the voter's current post, or the hint when no post matched.
        spinner_political_post_info.setSelection(defaultSelectionIdx);
    }

    /**
     * The adapter was given this fragment as its ListSelectedInterface; any selection it reports
     * closes the dialog, whatever info it carries.
     */
    @Override
    public void selectedItem(String... info) {
        dismiss();
    }

    /**
     * Only the political-post spinner is handled; it reads that spinner's current selection rather
     * than pos, and other spinners are ignored.
     */
    public void spinnerItemSelected(Spinner spinner, int pos) {
        if (spinner.getId() == R.id.spinner_political_post_info) {
            influecer_type = spinner_political_post_info.getSelectedItem().toString();
        }
    }

    /**
     * Replaces items with a new empty list and returns it; a holder of the old list keeps seeing
     * the old one.
     */
    public List<VoterBasicInfoItem> getMappaedListAdaper() {
        return items = new ArrayList<>();
    }

    /**
     * With no items it shows noVoterInfo and passes the empty list to the adapter only when
     * isClear asks for a clear. With items it passes the list and voter_id_list and redraws.
     * isClear is reset at the end, so each raise covers one refresh.
     */
    private void updateAdapter() {
        if (items == null) {
            getMappaedListAdaper();
        }
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noVoterInfo.setVisibility(View.VISIBLE);
            if (mListAdapter != null && isClear) {
                mListAdapter.setUpdatedVoterList(items, isClear);
            }
        } else {
            if (mListAdapter != null) {
                mListAdapter.setUpdatedVoterList(items, isClear);
                mListAdapter.setVoterIdContainerList(voter_id_list);
                recyclerView.setVisibility(View.VISIBLE);
                noVoterInfo.setVisibility(View.GONE);
                mListAdapter.notifyDataSetChanged();
            }
        }
        isClear = false;
    }

    /**
     * Uses the focused view's window token; with no focused view, or a finishing or absent
     * activity, nothing happens.
     */
    void hideKeyboard() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Check if no view has focus:
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * One-shot flag passed to setUpdatedVoterList and reset by updateAdapter; raised when the
     * search field changes, on clear, and on search or error results.
     */
    private boolean isClear = false;

    /**
     * Raises isClear so the adapter empties its rows even though items is now empty, and restores
     * the type-to-search prompt.
     */
    @OnClick(R.id.btn_clear)
    public void clearMappedData() {
        isClear = true;
        if (voter_id_list != null) {
            voter_id_list.clear();
        }
        if (items != null) {
            items.clear();
        }
        noVoterInfo.setText(getString(R.string.type_search_voter));
        updateAdapter();
    }

    @OnClick(R.id.btn_update)
    public void postMappedData() {
        // The location is read again so a fix that arrived after initViews is used; with none, 0.0
        // is sent for both coordinates.
        currentLocation = AppProvider.getInstance().getLocation();
        // Search results are dropped before sending; the chosen voters travel in voter_id_list,
        // not in items.
        items.clear();
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting Mapping Requests...");
        progressDialog.show();
        RetroAgentInterface retroAgentInterface = RetroFitClientAccessor.getSWTokenClient();
        // Each checkbox is sent as 1 or 0, e.g. worker checked and outsider unchecked send 1 and
        // 0, together with the post label and the ID list.
        Call<VerifyResponse> userResponseCall =
                retroAgentInterface.updateVoterInfo(sBinderVoterId.getId(),
                        isWorker.isChecked() ? 1 : 0,
                        isOutside.isChecked() ? 1 : 0,
                        isHeadOfFamily.isChecked() ? 1 : 0,
                        isApproachable.isChecked() ? 1 : 0,
                        cb_political_post_info.isChecked() ? 1 : 0,
                        influecer_type,
                        (currentLocation != null) ? currentLocation.getLatitude() : 0.0,
                        (currentLocation != null) ? currentLocation.getLongitude() : 0.0,
                        voter_id_list
                );
        // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, so the
        // views can be touched directly.
        userResponseCall.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(@NonNull Call<VerifyResponse> call, @NonNull Response<VerifyResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The local voter object is updated to match what was posted, so the
                        // caller sees the new flags when it refreshes through updateCurrentView.
                        sBinderVoterId.setApproach(isApproachable.isChecked() ? "1" : "0");
                        sBinderVoterId.setHead(isHeadOfFamily.isChecked() ? "1" : "0");
                        sBinderVoterId.setWorker(isWorker.isChecked() ? 1 : 0);
                        sBinderVoterId.setOutSider(isOutside.isChecked() ? 1 : 0);
                        sBinderVoterId.setIsInfluencer(cb_political_post_info.isChecked() ? 1 : 0);
                        if (mListener != null) {
                            mListener.updateCurrentView(getTag());
                        }
                        // clearMappedData sets the prompt text first, so the server message set on
                        // the next line is the one left showing.
                        clearMappedData();
                        noVoterInfo.setText(response.body().getData());
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.body().getData());
                    }
                } else {
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: " + response.toString());
                    }
                    // No local flags change on an HTTP error; the already-cleared items are shown
                    // again and voter_id_list is kept for another try.
                    updateAdapter();
                }
            }

            @Override
            public void onFailure(@NonNull Call<VerifyResponse> call, @NonNull Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.d(TAG, "onFailure error: " + t.toString());
                }
                // voter_id_list is left as it was, so pressing update again re-sends the same IDs.
                updateAdapter();
            }
        });
    }

    /**
     * Searches voters by the chosen field; blank text returns without a request or a progress
     * dialog.
     */
    @OnClick(R.id.search_voter_button)
    public void getSearchedVotersNameList() {
        hideKeyboard();
        if (searchVoterEt != null) {
            String voter_string = searchVoterEt.getText().toString();
            if (voter_string == null || voter_string.isEmpty()) {
                return;
            }
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Fetching Requests...");
            progressDialog.show();
            RetroAgentInterface retroAgentInterface = RetroFitClientAccessor.getSWTokenClient();
            Call<BasicVoterInfoResponse> voterList = retroAgentInterface.getVotersForMappingWithWorker(type, voter_string);
            voterList.enqueue(new Callback<BasicVoterInfoResponse>() {
                @Override
                public void onResponse(Call<BasicVoterInfoResponse> call, Response<BasicVoterInfoResponse> response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Earlier results are removed before the new ones are added, so the list never
                    // mixes two searches.
                    if (items != null) {
                        items.clear();
                    }
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                                items.addAll(response.body().getData());
                            }
                            // isClear makes the adapter replace its rows even when the result is
                            // empty, and the empty case then gets its own message.
                            isClear = true;
                            updateAdapter();
                            if (items.isEmpty()) {
                                noVoterInfo.setText("No mapped voter with this worker");
                            }
                        }
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + response.toString());
                        }
                    } else {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + response.toString());
                        }
                        isClear = true;
                        // The error body is parsed with Gson; any exception here, such as an
                        // absent body or malformed JSON, falls back to the generic try-later
                        // string.
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                            noVoterInfo.setText(errorResponse.getErrorMsg());
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse error: " + errorResponse.toString());
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse error: " + e.getMessage());
                            }
                            noVoterInfo.setText(R.string.not_able_to_fetch_try_later);
                        }
                        // Shows the error text with the cleared list; isClear was raised above so
                        // the adapter drops its old rows.
                        updateAdapter();
                    }
                }

                @Override
                public void onFailure(Call<BasicVoterInfoResponse> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A network failure also clears the shown rows, since items was left as it was
                    // before the call.
                    isClear = true;
                    if (Constants.isDebug) {
                        Log.d(TAG, "onFailure error: " + t.toString());
                    }
                    updateAdapter();
                }
            });
        }
    }

    /**
     * Clears the current selection and list first, then loads the voters already mapped to this
     * voter's id.
     */
    @OnClick(R.id.action_view_all)
    public void getMappedVotersOnly() {
        hideKeyboard();
        clearMappedData();
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Mapped voters ...");
        progressDialog.show();
        RetroAgentInterface retroAgentInterface = RetroFitClientAccessor.getSWTokenClient();
        Call<BasicVoterInfoResponse> voterList = retroAgentInterface.getMappedVoterWithWorker(sBinderVoterId.getId());
        voterList.enqueue(new Callback<BasicVoterInfoResponse>() {
            @Override
            public void onResponse(Call<BasicVoterInfoResponse> call, Response<BasicVoterInfoResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // An empty result needs no clear flag, because clearMappedData already
                        // emptied the adapter before the request.
                        if (response.body().getData() != null && response.body().getData() != null
                                && !response.body().getData().isEmpty()) {
                            isClear = true;
                        }
                        items.clear();
                        if (response.body().getData() != null) {
                            items.addAll(response.body().getData());
                        }
                        if (!items.isEmpty()) {
                            // Rebuilds the posted ID set from the fetched voters, converting each
                            // id to an Integer, so voters already mapped stay mapped when update
                            // is pressed.
                            voter_id_list.clear();
                            for (VoterBasicInfoItem item : items) {
                                voter_id_list.add(Integer.valueOf(item.getId()));
                            }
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
                    isClear = true;
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        noVoterInfo.setText(errorResponse.getErrorMsg());
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + e.getMessage());
                        }
                        noVoterInfo.setText(R.string.not_able_to_fetch_try_later);
                    }
                    updateAdapter();
                }
            }

            @Override
            public void onFailure(Call<BasicVoterInfoResponse> call, Throwable t) {
                // The flag makes updateAdapter push the already-empty list, matching the cleared
                // state.
                isClear = true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.d(TAG, "onFailure error: " + t.toString());
                }
                updateAdapter();
            }
        });
    }

    /**
     * Runs on every dismiss, including the one from selectedItem, so the caller refreshes whenever
     * the dialog closes and a listener was set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.updateCurrentView(getTag());
        }
    }

    /**
     * Views and dialog of the location alert; they are reassigned each time the alert is built.
     */
    TextView location = null;
    Button postUpdateLocation = null;
    AlertDialog mLocationUpdateDialog = null;
    /**
     * Location snapshot from AppProvider, refreshed in initViews and postMappedData and checked
     * before the location alert opens.
     */
    Location currentLocation = null;

    /**
     * Opens the location alert when a location is known; otherwise it asks the listener for one
     * and shows nothing.
     */
    @OnClick(R.id.no_update_location)
    public void houseLocationUpdate() {
        if (currentLocation != null) {
            showLocationUpdaterAlert();
        } else {
            mListener.getListListener().sendMessage("UpdateLocationRequest");
        }
    }

    /**
     * Builds a confirmation alert showing the current latitude and longitude; it is only reached
     * from houseLocationUpdate after currentLocation was checked.
     */
    private void showLocationUpdaterAlert() {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.dialog_location_update_for_worker, null);

        AppCompatButton buttonConfirm = view.findViewById(R.id.buttonConfirm);

        ImageButton buttonCancel = view.findViewById(R.id.buttonCancel);

        // The title id comes from the butterknife library's R class, not the app's.
        TextView title = view.findViewById(butterknife.R.id.title);
        title.setText("Location Area");
        Button updateCurrent = view.findViewById(R.id.updateCurrent);
        postUpdateLocation = view.findViewById(R.id.postUpdateLocation);
        location = view.findViewById(R.id.location);

        StringBuffer sb = new StringBuffer("New Location:");
        sb.append("\nLatitude: " + currentLocation.getLatitude());
        sb.append("\nLongitude: " + currentLocation.getLongitude());

        location.setText(sb.toString());
        postUpdateLocation.setVisibility(View.VISIBLE);
        // Re-renders the text from the same currentLocation field; it does not fetch a new
        // position itself.
        updateCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer("New Location:");
                sb.append("\nLatitude: " + currentLocation.getLatitude());
                sb.append("\nLongitude: " + currentLocation.getLongitude());
                location.setText(sb.toString());
            }
        });
        // Within this method the post button sends nothing; it only closes the alert when a
        // location is present, and otherwise shows a toast.
        postUpdateLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLocation != null) {
                    mLocationUpdateDialog.dismiss();
                } else {
                    Toast.makeText(context, "Location information not valid,Check Again", Toast.LENGTH_SHORT).show();
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // setCanceledOnTouchOutside still applies when it is called after show.
        mLocationUpdateDialog = builder.create();
        mLocationUpdateDialog.show();
        mLocationUpdateDialog.setCanceledOnTouchOutside(false);
        // Drops the reference to the alert's location view once it closes.
        mLocationUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                location = null;
            }
        });

        // The cancel button closes the alert without any other action.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationUpdateDialog.dismiss();
            }
        });
    }
}
