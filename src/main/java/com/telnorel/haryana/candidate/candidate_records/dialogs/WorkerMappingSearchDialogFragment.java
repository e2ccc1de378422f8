/*
 * Lets the user link one chosen voter, given through setVoterInfo, to other voters, and update
 * that voter's worker, outsider, head-of-family and approachable flags and political post. Three
 * server paths share the items list and voter_id_list. A search by the type picked in the radio
 * group fills items with candidates. The mapped-voters button fills items with voters already
 * linked and copies their ids into voter_id_list. The OK button posts the flags and voter_id_list.
 * Each path ends in updateAdapter, which reads isClear as a one-shot flag and resets it.
 * setVoterInfo must run before the dialog resumes, because onResume and initViews use the voter.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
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
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog whose header and refresh key both come from the tag given when it is shown. As a
 * ListSelectedInterface, any selection reported back simply closes it.
 */
public class WorkerMappingSearchDialogFragment extends DialogFragment implements ListSelectedInterface {
    private static final String TAG = WorkerMappingSearchDialogFragment.class.getCanonicalName();
    @BindView(R.id.dialog_header)
    TextView dialogHeader;
    @BindView(R.id.cb_political_post_info)
    CheckBox cb_political_post_info;
    @BindView(R.id.spinner_political_post_info)
    Spinner spinner_political_post_info;
    @BindView(R.id.no_voter_info)
    TextView noVoterInfo;
    @BindView(R.id.search_voter_button)
    ImageButton searchVoterButton;
    @BindView(R.id.search_voter_et)
    EditText searchVoterEt;
    @BindView(R.id.card_recycler_view)
    RecyclerView recyclerView;
    /**
     * The voter being edited. Its id keys the post and the mapped-voter fetch. It stays null until
     * setVoterInfo is called.
     */
    SingleVoterNew sBinderVoterId = null;
    @BindView(R.id.isApproachable)
    CheckBox isApproachable;
    @BindView(R.id.isHeadOfFamily)
    CheckBox isHeadOfFamily;
    @BindView(R.id.is_worker)
    CheckBox isWorker;
    @BindView(R.id.is_outside)
    CheckBox isOutside;
    @BindView(R.id.inputSearchLayout)
    RelativeLayout inputSearchLayout;
    OnFragmentInteractionListener mListener;
    Context context;

    @BindView(R.id.by_name)
    RadioButton byName;
    @BindView(R.id.by_sr)
    RadioButton bySr;
    @BindView(R.id.by_vote_id)
    RadioButton byVoteId;
    @BindView(R.id.search_voter_et_ll)
    RadioGroup searchVoterEtLl;
    View view;
    /**
     * Results list shown by the adapter. After its first creation it is cleared and refilled in
     * place rather than replaced, so the instance given to the adapter stays the same one the
     * fragment fills.
     */
    List<VoterBasicInfoItem> items;
    /**
     * One-shot flag read by updateAdapter and set back to false there. It is set true when the
     * search type changes, when data is cleared, and after each fetch, so the next refresh pushes
     * the list even when it is empty.
     */
    boolean isClear = false;
    @BindView(R.id.voter_capabilty)
    LinearLayout voterCapabilty;
    /**
     * Ids sent as the mapping list in postMappedData. It is rebuilt from the server in
     * getMappedVotersOnly and handed to the adapter in updateAdapter.
     */
    ArrayList<Integer> voter_id_list;
    /**
     * Search mode sent to getVotersForMappingWithWorker. It is taken from the tag of the checked
     * radio button and starts as name search.
     */
    private String type = "name";
    /**
     * Political post text sent with the mapping. Only spinnerItemSelected changes it, so the
     * default is posted if that method never runs.
     */
    private String influecer_type = "neta";
    private WorkerMappedVoterRecyclerViewAdapter mListAdapter;
    AgentRoleBase agentRoleBase;
    /**
     * Both values are kept by reference. A successful post writes the new flags straight into voter.
     */
    public void setVoterInfo(SingleVoterNew voter, AgentRoleBase listener) {
        this.sBinderVoterId = voter;
        this.agentRoleBase = listener;
    }

    private BasicRecordInfo bsi = null;

    public WorkerMappingSearchDialogFragment() {
        // Required empty public constructor
    }

    public void setArgument(Context context, OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.dialog_worker_mapping_search_voter_fragment, null, false);
        // The title is removed here, before the dialog's content is attached, because
        // Window.requestFeature must be called before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        // Binds the annotated view fields and click handlers. Every view field is null until this
        // runs, so no other method may touch views before onCreateView.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * This runs on every onResume. items and voter_id_list are created on the first pass only, so
     * results and selections are kept across a pause. The adapter is built only
     * once and gets the current list later through updateAdapter.
     */
    private void initViews() {
        dialogHeader.setText(getTag());

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter

        if (items == null) {
            // Only the first pass creates the list, so results survive a pause and resume.
            getMappaedListAdaper();
        }

        if (mListAdapter == null) {
            // The adapter gets the voter being edited and this fragment as its selection callback.
            // It is created once and reused on every resume.
            mListAdapter = new WorkerMappedVoterRecyclerViewAdapter(items, sBinderVoterId, this);
        }

        recyclerView.setAdapter(mListAdapter);

        if (voter_id_list == null) {
            voter_id_list = new ArrayList<>();
        }


        // Basic info is read on every resume, so the spinner always shows the current political
        // posts.
        bsi = AppProvider.getInstance().getBasicInfo();


        loadSpinnerPoliticalData(spinner_political_post_info, bsi.getPoliticalPosts());

    }

    /**
     * Fills the spinner and treats entry 0 as a hint. That entry is disabled and drawn grey, while
     * the rest are enabled and black. With three posts, only the second and third can be picked.
     */
    private void loadSpinnerPoliticalData(Spinner shop_list, List<String> shopList) {
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, shopList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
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

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        // attaching data adapter to spinner
        shop_list.setAdapter(dataAdapter);
    }


    @Override
    public void selectedItem(String... item) {
        this.dismiss();

    }

    /**
     * Replaces items with a new empty list and returns it. It is called only when items is null,
     * so the fragment and the adapter end up sharing this one instance.
     */
    public List<VoterBasicInfoItem> getMappaedListAdaper() {
        return items = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        initViews();
        // The listener is set again on each resume, replacing the earlier one.
        searchVoterEtLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                String temp = type;
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // The tag must be one of the four strings below to reset the text and hint. Any
                // other tag still becomes the search type but leaves the text unchanged.
                type = rb.getTag().toString();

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
                // Marks a clear only on a real mode change. Going from name to voter_id sets it
                // true; the same mode again sets it false.
                isClear = !type.equals(temp);
            }

        });
        // Checkboxes are reloaded from the voter on each resume, so unposted changes are lost when
        // the dialog resumes.
        isWorker.setChecked(sBinderVoterId.getWorker() == 1);
        isApproachable.setChecked(sBinderVoterId.getApproach().equals("1"));
        isHeadOfFamily.setChecked(sBinderVoterId.getHead().equals("1"));
        isOutside.setChecked(sBinderVoterId.getOutSider() == 1);


    }

    @OnCheckedChanged(R.id.cb_political_post_info)
    public void onCheckChange() {


    }

    /**
     * Only the political post spinner is handled. Its selected text becomes the post sent by
     * postMappedData.
     */
    public void spinnerItemSelected(Spinner spinner, int position) {
        {
            switch (spinner.getId()) {
                case R.id.spinner_political_post_info:
                    influecer_type = spinner_political_post_info.getSelectedItem().toString();
                    break;

            }
        }


    }


    /**
     * Does nothing if the activity is gone or finishing. It hides the keyboard only when some view
     * in the activity holds focus.
     */
    void hideKeyboard() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getActivity().getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    @OnClick(R.id.buttonPrgressCancelBtn)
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

    @OnClick(R.id.buttonPrgressOkBtn)
    public void postMappedData() {
        // Results are dropped before posting, so the refresh after a failure shows the empty
        // message. voter_id_list is kept because it is the payload.
        items.clear();

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting Mapping Requests...");
        progressDialog.show();
        // Each checkbox is sent as 1 or 0, with the post text and the selected voter ids.
        RetroFitClientAccessor.getSWTokenClient().mappedVoterWithWorker(sBinderVoterId.getId(), isWorker.isChecked() ? 1 : 0
                , isOutside.isChecked() ? 1 : 0, isHeadOfFamily.isChecked() ? 1 : 0
                , isApproachable.isChecked() ? 1 : 0, cb_political_post_info.isChecked() ? 1 : 0, influecer_type,
                voter_id_list
        ).enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        // On success, the posted flags are written into the shared voter object,
                        // so the caller sees them without reloading.
                        sBinderVoterId.setApproach(isApproachable.isChecked() ? "1" : "0");
                        sBinderVoterId.setHead(isHeadOfFamily.isChecked() ? "1" : "0");
                        sBinderVoterId.setWorker(isWorker.isChecked() ? 1 : 0);
                        sBinderVoterId.setOutSider(isOutside.isChecked() ? 1 : 0);
                        if (agentRoleBase != null) {
                            agentRoleBase.updateCurrentView(getTag());
                        }

                        // This resets the lists and message; the next line then replaces the
                        // message with the server's reply text.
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

                    // items was cleared before the post, so this refresh hides the list and shows
                    // the message.
                    updateAdapter();
                }


            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {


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


    @OnClick(R.id.search_voter_button)
    public void getSearchedVotersNameList() {
        hideKeyboard();

        if (searchVoterEt != null) {


            String searchVoterEntered = searchVoterEt.getText().toString();
            // Blank input sends no request and leaves the current results as they are.
            if (!(searchVoterEntered == null || searchVoterEntered.isEmpty())) {

                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Fetching Requests...");
                progressDialog.show();
                RetroFitClientAccessor.getSWTokenClient().getVotersForMappingWithWorker(type, searchVoterEntered).enqueue(new Callback<BasicVoterInfoResponse>() {
                    @Override
                    public void onResponse(Call<BasicVoterInfoResponse> call, Response<BasicVoterInfoResponse> response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }


                        // Old results are dropped on any response, before success is checked.
                        if (items != null) {
                            items.clear();
                        }

                        if (response.isSuccessful()) {

                            if (response.body() != null) {


                                if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                                    items.addAll(response.body().getData());
                                }
                                // Forces the adapter update even when the server returned no
                                // voters.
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

                            try {

                                // Reads the error body as an ErrorResponse JSON. A missing body or
                                // unreadable JSON throws and falls through to the generic message
                                // below.
                                ErrorResponse er = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                noVoterInfo.setText(er.getErrorMsg());
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse error: " + er.toString());

                                    // The toast appears only in debug builds; otherwise only the
                                    // message text changes.
                                    if (getActivity() != null)
                                        Toast.makeText(getActivity(), er.getErrorMsg(), Toast.LENGTH_SHORT).show();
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


                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        isClear = true;
                        if (Constants.isDebug) {
                            Log.d(TAG, "onFailure error: " + t.toString());
                        }
                        updateAdapter();


                    }
                });
            }
        }


    }

    /**
     * An empty list hides the recycler and shows the message, and the adapter gets the empty list
     * only when isClear is set. A non-empty list goes to the adapter with the flag and
     * voter_id_list, becomes visible, and triggers a full redraw. For example, after a search
     * returns three voters with isClear true, the adapter gets the three voters with true, then
     * isClear drops to false.
     */
    private void updateAdapter() {
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noVoterInfo.setVisibility(View.VISIBLE);
            if (mListAdapter != null) {
                if (isClear) {
                    mListAdapter.setUpdatedVoterList(items, isClear);
                }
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
        // Reset on every path so the flag applies to one refresh only.
        isClear = false;
    }


    @OnClick(R.id.buttonViewOk)
    public void getMappedVotersOnly() {
        hideKeyboard();
        clearMappedData();
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Mapped voters ...");
        progressDialog.show();

        RetroFitClientAccessor.getSWTokenClient().getMappedVoterWithWorker(sBinderVoterId.getId()).
                enqueue(new Callback<BasicVoterInfoResponse>() {
                    @Override
                    public void onResponse(Call<BasicVoterInfoResponse> call, Response<BasicVoterInfoResponse> response) {


                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (response.isSuccessful()) {

                            if (response.body() != null) {

                                // isClear is raised here only when data came back. An empty result
                                // reaches updateAdapter with the flag set by clearMappedData, if
                                // no refresh has consumed it yet.
                                if (response.body().getData() != null &&
                                        (response.body().getData() != null
                                                && !response.body().getData().isEmpty())) {
                                    isClear = true;
                                }

                                items.clear();
                                if (response.body().getData() != null) {
                                    items.addAll(response.body().getData());
                                }
                                if (!items.isEmpty()) {
                                    // Rebuilds the selection from the returned voters. Ids 7 and
                                    // 12 give [7, 12], so posting without changes keeps the same
                                    // links. With no voters, the list stays empty from
                                    // clearMappedData.
                                    voter_id_list.clear();
                                    for (VoterBasicInfoItem vi : items) {
                                        voter_id_list.add(vi.getId());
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

                                ErrorResponse er = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                noVoterInfo.setText(er.getErrorMsg());
                                if (Constants.isDebug) {
                                    Log.d(TAG, "onResponse error: " + er.toString());

                                    if (getActivity() != null)
                                        Toast.makeText(getActivity(), er.getErrorMsg(), Toast.LENGTH_SHORT).show();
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


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller is told to refresh on every close, whether by selection, by the user or by
        // the system.
        super.onDismiss(dialog);
        if (agentRoleBase != null) {
            agentRoleBase.updateCurrentView(getTag());
        }


    }
}
