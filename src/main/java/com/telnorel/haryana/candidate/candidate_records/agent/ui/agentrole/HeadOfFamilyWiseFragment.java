/*
 * Shows head-of-family records fetched from the server in a RecyclerView, with a message view
 * taking their place when the list is empty or the request fails. Each resume rebuilds the adapter
 * around the list already held and starts a new fetch behind a progress dialog. The response
 * callback replaces the list and refreshes the adapter, title and header row. Pausing cancels the
 * outstanding call and dismisses the dialog, and onFailure then returns early for that cancelled
 * call. getInstance hands out one shared instance, and setRetainInstance keeps it across
 * configuration changes.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.HOFRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.models.HeadOfFamily;
import com.telnorel.haryana.candidate.candidate_records.models.HofResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeadOfFamilyWiseFragment extends AgentRoleBase {
    public static final String TAG = "HofFragment";
    @BindView(R.id.hof_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.error_message)
    TextView error_message;

    /**
     * Held in a static field, so every getInstance call returns this same fragment object once it
     * exists.
     */
    private static HeadOfFamilyWiseFragment fragment = null;
    private LinearLayoutManager linearLayoutManager;
    private HOFRecyclerViewAdapter mRegisterRequests;
    /**
     * Created empty in onCreate only if null, replaced as a whole by each successful response, and
     * handed to the adapter.
     */
    List<HeadOfFamily> mRegisterRequestsList = null;
    /**
     * Latest request, kept so onPause can cancel it.
     */
    Call<HofResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * Header row found by id rather than bound; shown after a successful body, hidden after an
     * error response.
     */
    View headerView = null;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static HeadOfFamilyWiseFragment getInstance(){
        if (fragment == null){
            fragment = new HeadOfFamilyWiseFragment();
        }
        return fragment;
    }

    public HeadOfFamilyWiseFragment() {
    }

    @Override
    public String getBaseTag() {
        // Turns the toolbar on as a side effect whenever the tag is asked for.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_head_of_family_list, container, false);
        headerView = view.findViewById(R.id.header_items);
        // recyclerView and error_message are null until this binding runs, and it also wires the
        // floating button's click.
        ButterKnife.bind(this, view);
        // Replaced by a new layout manager in setRecycleViewAdapter on every resume.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if (Constants.isDebug){
            Log.d(TAG, "onCreateView: ");
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Constants.isDebug){
            Log.d(TAG, "onStart: ");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isDebug){
            Log.d(TAG, "onResume: ");
        }
        // Adapter is rebuilt around the held list, so rows kept from before show until the new
        // fetch returns.
        setRecycleViewAdapter();
        // Fetches on every resume, not only on first creation, so the list refreshes when the user
        // returns to this screen.
        getAllHOFList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained instance keeps the list across configuration changes; the null check stops
        // onCreate from wiping a list that survived.
        setRetainInstance(true);
        if (this.mRegisterRequestsList == null) {
            this.mRegisterRequestsList = new ArrayList<>();
        }
    }

    @OnClick(R.id.fab_caller_list)
    public void createNewAgentRequest(){
        // Asks the host listener to switch to the screen named by this string.
        this.mListener.onFragmentInteraction("VoterByMobileFragment");
    }

    @Override
    public void onPause() {
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, which that callback
        // uses to skip view updates.
        if (this.call != null && !call.isCanceled()){
            this.call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    private void updateAdapterData() {
        // An empty list swaps the rows for the message view and leaves the adapter and title
        // untouched.
        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        }else{
            if (recyclerView.getVisibility() != View.VISIBLE){
                recyclerView.setVisibility(View.VISIBLE);
            }

            if (error_message.getVisibility() != View.GONE){
                error_message.setVisibility(View.GONE);
            }

            // Responses replace the list object rather than filling it, so the adapter must be
            // given the new reference.
            mRegisterRequests.setUpdatedList(mRegisterRequestsList);
            mRegisterRequests.notifyDataSetChanged();
            // Adds the count to the title, e.g. three records give "H.O.F List : Total( 3 )".
            updateTitleInfo(getTitle() + " : Total( " + mRegisterRequestsList.size() + " )");
        }
    }

    private void setRecycleViewAdapter() {
        // Creates a fresh layout manager and adapter on each call; the adapter starts with
        // whatever list is held.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new HOFRecyclerViewAdapter(mRegisterRequestsList, mListListener);
        recyclerView.setAdapter(mRegisterRequests);
    }


    public void getAllHOFList(){
        if (Constants.isDebug){
            Log.d(TAG, "getAllHOFList: ");
        }
        // Kept local so the callback dismisses exactly the dialog this call opened;
        // mProgressDialog lets onPause reach it too.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        mProgressDialog = progressDialog;
        // Overwrites any earlier call, so onPause cancels only the latest.
        call = RetroFitClientAccessor.getSWTokenClient().getHeadOfFamilyWise();
        call.enqueue(new Callback<HofResponse>() {
            @Override
            public void onResponse(Call<HofResponse> call, Response<HofResponse> response) {
                // A successful status with a null body changes nothing here, though the dialog is
                // still dismissed below.
                if (response.isSuccessful()) {
                    if (response.body() != null){
                        error_message.setVisibility(View.GONE);
                        mRegisterRequestsList = response.body().getData();
                        // Null data becomes an empty list, so updateAdapterData shows the message
                        // instead of rows.
                        if (mRegisterRequestsList == null){
                            mRegisterRequestsList = new ArrayList<>();
                        }
                        if (headerView != null){
                            headerView.setVisibility(View.VISIBLE);
                        }
                        updateAdapterData();
                        if (Constants.isDebug){
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                        }
                    }

                    if (Constants.isDebug){
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug){
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // Reads the error body as JSON; a missing or malformed body throws into
                        // the catch, leaving errorResponse null.
                        errorResponse =new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        // Both token errors reach the listener under the single key token_expired.
                        if (errorResponse != null &&
                                ("token_expired".equals(errorResponse.getErrorMsg()) ||
                                        "token_invalid".equals(errorResponse.getErrorMsg()))){
                            mListListener.sendMessage("token_expired");
                        }

                    } catch (Exception error) {
                        if (Constants.isDebug){
                            Log.i(TAG, "onResponse: " + error.getLocalizedMessage());
                        }
                    }
                    // Refreshes with the list held from before, then forces the message visible,
                    // overriding the non-empty branch that hides it.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);
                    // Uses the server's message when the error body parsed, otherwise fixed
                    // fallback text.
                    if (errorResponse != null){
                        error_message.setText(errorResponse.getErrorMsg());
                    }else{
                        error_message.setText("You have not registered volunteer ");
                    }
                    if (Constants.isDebug){
                        if (errorResponse!=null) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                    }
                    if (headerView != null){
                        headerView.setVisibility(View.GONE);
                    }
                }
                // Reached on both the success and error branches.
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HofResponse> call, Throwable t) {
                // Dismisses before the cancel check, so a call cancelled in onPause still closes
                // its dialog.
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                // Cancellation from onPause is not treated as an error, so views are left as they
                // are.
                if (call.isCanceled()){
                    return;
                }
                // Other failures redraw the held list without setting any message text.
                updateAdapterData();

                if (Constants.isDebug){
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    @Override
    public String getTitle() {
        // Base of the toolbar title; updateAdapterData appends the record count to it.
        return "H.O.F List";
    }
}
