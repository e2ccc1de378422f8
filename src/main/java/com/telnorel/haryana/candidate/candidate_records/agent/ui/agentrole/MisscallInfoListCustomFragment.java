/*
 * Shows a server-fetched list of missed-call contacts in a RecyclerView and lets the user start a
 * server-side sync from a floating button. Each onResume rebuilds the adapter over the current
 * list and starts a fetch, and a successful response replaces mRegisterRequestsList before
 * updateAdapterData switches between the list and the error text. A sync that succeeds triggers a
 * fresh fetch. The adapter and dialog report back through adapterResponse, where "selectedItem"
 * records a position that a later "syncSucceed" uses to drop that entry. onPause cancels the
 * pending fetch and dismisses its dialog, and token errors are passed on as "token_expired"
 * through mListListener.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.adapters.MisscallInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.dialogs.MisscallVoterFdbkDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallContactResponse;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MisscallInfoListCustomFragment extends AgentRoleBase implements LocalParentExtendedFragmentListUpdateListener {

    public static final String TAG="MiscalListCustomFrgmnt";
    /**
     * Single shared instance for getInstance, created on the first call and returned unchanged on
     * every later call.
     */
    private static MisscallInfoListCustomFragment fragment=null;

    public static MisscallInfoListCustomFragment getInstance(){
        if(fragment==null)
            fragment = new MisscallInfoListCustomFragment();
        return fragment;
    }
    @Override
    public String getBaseTag() {
        // Asking for the tag also turns the toolbar on, so callers of getBaseTag change toolbar
        // state as a side effect.
        setToolBarRequired(true);
        return TAG;
    }

    @BindView(R.id.hof_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.error_message)
    TextView error_message;
    private LinearLayoutManager linearLayoutManager;
    private MisscallInfoRecyclerViewAdapter misscallInfoRecyclerViewAdapter;

    /**
     * Header row, shown only after a successful response with a body and hidden after an error
     * response.
     */
    View headerView=null;
    /**
     * Backing list handed to the adapter. Each fetch response replaces it as a whole, and
     * updateSyncAdapterData removes single entries from it in place.
     */
    List<MisscallInfo> mRegisterRequestsList=null;

    @Override
    public String getTitle() {
        return "Misscall List";
    }

    /**
     * Kept so onPause can cancel it. Only getAllMisscallList stores here; the sync call in
     * syncMisscallList is local, so a pause does not cancel it.
     */
    Call<MisscallContactResponse> call=null;
    private ProgressDialog mProgressDialog=null;
    public MisscallInfoListCustomFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView=inflater.inflate(R.layout.fragment_misscall_contact_list,container,false);
        headerView=fragmentView.findViewById(R.id.header_items);
        ButterKnife.bind(this,fragmentView);
        // This layout manager is replaced by setRecycleViewAdapter on every resume.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentView.getContext()));
        if(Constants.isDebug)Log.d(TAG, "onCreateView: ");
        return fragmentView;
    }


    @Override
    public void onStart() {
        super.onStart();
        if(Constants.isDebug)Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Constants.isDebug)Log.d(TAG, "onResume: ");
        // The adapter must exist before the fetch starts, because the response callback calls
        // updateAdapterData, which uses it.
        setRecycleViewAdapter();
        getAllMisscallList();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as the list across configuration changes. The
        // null check creates the list only once, so a retained list is not reset.
        this.setRetainInstance(true);
        if (mRegisterRequestsList == null) {
            mRegisterRequestsList=new ArrayList<MisscallInfo>();
        }
    }

    @Override
    public void onPause() {
        // Cancelling makes the callback's onFailure see call.isCanceled() and return early, so no
        // views are touched after the fragment pauses.
        if(call!=null && !call.isCanceled()){
            call.cancel();
        }
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        super.onPause();
    }
    private void updateAdapterData(){
        // An empty list hides the RecyclerView and shows the error text. Any other list makes the
        // list visible, hides the error text and hands the list to the adapter for a full redraw.
        if(mRegisterRequestsList!=null && mRegisterRequestsList.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        }else {
            if(recyclerView.getVisibility()!=View.VISIBLE)
                recyclerView.setVisibility(View.VISIBLE);
            if(error_message.getVisibility()!=View.GONE)
                error_message.setVisibility(View.GONE);
            misscallInfoRecyclerViewAdapter.setUpdatedList(mRegisterRequestsList);
            misscallInfoRecyclerViewAdapter.notifyDataSetChanged();
        }
    }
    private void setRecycleViewAdapter() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the current list, the base listener, and this fragment as the target
        // for adapterResponse events.
        misscallInfoRecyclerViewAdapter= new MisscallInfoRecyclerViewAdapter(mRegisterRequestsList, mListListener,this);
        recyclerView.setAdapter(misscallInfoRecyclerViewAdapter);
    }
    @OnClick(R.id.fab_sync_list)
    public void createNewAgentRequest(){
        syncMisscallList();
    }
    /**
     * Fetches the missed-call contact list and shows it.
     */
    public void getAllMisscallList(){
        if(Constants.isDebug)Log.d(TAG, "getAllMisscallList: ");
       // Kept final for the callback to dismiss; the mProgressDialog copy lets onPause dismiss it
       // too if the fragment pauses mid-request.
       final ProgressDialog progressDialog= new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        mProgressDialog=progressDialog;

        // Each fetch overwrites the field, so onPause can cancel only the most recent fetch.
        call = RetroFitClientAccessor.getSWTokenClient().getMisscallContactList();
        call.enqueue(new Callback<MisscallContactResponse>() {
            @Override
            public void onResponse(Call<MisscallContactResponse> call, Response<MisscallContactResponse> response) {
                MisscallContactResponse misscallContactResponse=null;
                if(response.isSuccessful()){
                    if(response.body()!=null){
                        error_message.setVisibility(View.GONE);
                        misscallContactResponse=response.body();
                        // The adapter keeps the old list until updateAdapterData passes this new
                        // reference through setUpdatedList.
                        mRegisterRequestsList=misscallContactResponse.getData();
                        if(headerView!=null)headerView.setVisibility(View.VISIBLE);
                        updateAdapterData();
                        if(Constants.isDebug)Log.d(TAG, "onResponse data: "+mRegisterRequestsList);
                    }
                    if(Constants.isDebug)Log.d(TAG, "onResponse: response.isSuccessful() "+response.toString());
                }else {

                    ErrorResponse errorResponse=null;
                    try {
                        if(Constants.isDebug)Log.d(TAG, "onResponse error: "+response.toString());
                        // Parsing errors, including an absent or malformed error body, are caught
                        // below and leave errorResponse null, which selects the fallback message.
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(),ErrorResponse.class);
                        if(errorResponse!=null)
                            if("token_expired".equals(errorResponse.getErrorMsg())
                                    || "token_invalid".equals(errorResponse.getErrorMsg())){
                                // Both token_expired and token_invalid are passed on as the single
                                // message "token_expired".
                                mListListener.sendMessage("token_expired");
                            }
                    }catch (Exception e){
                        if(Constants.isDebug)Log.i(TAG, "onResponse: "+e.getLocalizedMessage());
                    }
                    // Runs with the list from the last successful fetch: if that list is empty its
                    // error view shows, and otherwise the old entries stay visible. The error text
                    // is then forced visible in either case.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);
                    if(errorResponse!=null) error_message.setText(errorResponse.getErrorMsg());
                    else error_message.setText("You have not registered volunteer ");
                    if(Constants.isDebug && errorResponse!=null)Log.d(TAG, "onResponse error: "+errorResponse.toString());
                    if(headerView!=null)headerView.setVisibility(View.GONE);
                }
                if(progressDialog!=null)
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<MisscallContactResponse> call, Throwable t) {
                if(progressDialog!=null)
                    progressDialog.dismiss();
                // A call cancelled by onPause ends here without touching views that may already be
                // gone.
                if(call.isCanceled())
                    return;
                updateAdapterData();
                if(Constants.isDebug) Log.d(TAG, "onResponse error: "+t.toString());

            }
        });


    }
    /**
     * Static, so the selected position is shared by every instance and outlives fragment
     * recreation; -1 means nothing is selected.
     */
    private static int mSelectedLinkedPosition=-1;

    /**
     * Removes the selected entry from the list once it has been synced.
     * @param misscallInfo
     */
    private void updateSyncAdapterData(MisscallInfo misscallInfo){
        // The entry is removed only when the recorded position holds the same mobile number,
        // compared ignoring case, so a stale position cannot remove a different contact. For
        // example, if position 2 was selected and the synced entry has entry 2's number, entry 2
        // is removed and the entries below it move up.
        if((mSelectedLinkedPosition!= -1) && mRegisterRequestsList
                .get(mSelectedLinkedPosition).getMobileNo()
                .equalsIgnoreCase(misscallInfo.getMobileNo())){
           mRegisterRequestsList.remove(mSelectedLinkedPosition);
            // The full notifyDataSetChanged after the targeted removal rebinds every row, so later
            // positions are refreshed as well.
            misscallInfoRecyclerViewAdapter.notifyItemRemoved(mSelectedLinkedPosition);
            misscallInfoRecyclerViewAdapter.notifyDataSetChanged();

        }
    }
    @Override
    public void adapterResponse(String message, Object data) {
        // Messages are matched ignoring case; any other message is ignored.
        if("BrowseVoters".equalsIgnoreCase(message)){
            MisscallInfo misscallInfo = (MisscallInfo) data;
            FragmentManager fm = getActivity().getSupportFragmentManager();
            MisscallVoterFdbkDialogFragment fragment= new MisscallVoterFdbkDialogFragment();
            fragment.setVoterInfo(misscallInfo);
            fragment.setArgument(this);
            fragment.show(fm,"MapVoter");

        }else  if("selectedItem".equalsIgnoreCase(message)){
            // The data for this message must be an Integer; the cast unboxes it and throws
            // ClassCastException for any other type.
            mSelectedLinkedPosition=(int)data;
        }  else  if("syncSucceed".equalsIgnoreCase(message)){
            updateSyncAdapterData((MisscallInfo)data);
        }


    }

    @Override
    public void adapterResponse(String... objects) {

    }

    /**
     * Asks the server to sync the missed-call list and, on success, fetches the list again so the
     * screen shows the synced state.
     */
    public void syncMisscallList(){
        if(Constants.isDebug)Log.d(TAG, "syncMisscallList: ");
        final ProgressDialog progressDialog= new ProgressDialog(getActivity());
        progressDialog.setMessage("Sync New Record Requests...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().synchMisscallContactList();
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if(progressDialog!=null && progressDialog.isShowing())
                    progressDialog.dismiss();

                if(response.isSuccessful()){
                    // Refetches only while the fragment is attached, because getAllMisscallList
                    // builds its ProgressDialog from the activity.
                    if(response.body()!=null && getActivity()!=null){
                        getAllMisscallList();
                    }
                    if(getActivity()!=null && response.body()!=null)
                        Toast.makeText(getActivity(),response.body().getData(),Toast.LENGTH_SHORT).show();
                }else {

                    try {
                        if(Constants.isDebug)Log.d(TAG, "onResponse error: "+response.toString());
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(),ErrorResponse.class);
                        if(errorResponse!=null)
                            if("token_expired".equals(errorResponse.getErrorMsg())
                                    || "token_invalid".equals(errorResponse.getErrorMsg())){
                                mListListener.sendMessage("token_expired");
                            }
                        if(Constants.isDebug)Log.d(TAG, "onResponse error: "+errorResponse.toString());
                    }catch (Exception e){
                        if(Constants.isDebug)Log.i(TAG, "onResponse: "+e.getLocalizedMessage());
                    }

                }
                if(progressDialog!=null)
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A failed sync only closes the dialog and logs, leaving the displayed list
                // unchanged.
                if(progressDialog!=null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if(Constants.isDebug) Log.d(TAG, "onResponse error: "+t.toString());

            }
        });


    }


}
