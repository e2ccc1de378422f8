/*
 * Lists agent user records fetched from the server in a RecyclerView and offers a button that asks
 * for the add-agent screen. A single instance is cached for getInstance and retained across
 * configuration changes. Every onResume rebuilds the adapter and scroll listener and then starts a
 * request, and onPause cancels that request and closes its progress dialog. A successful response
 * replaces the whole list, and updateAdapterData chooses between showing the list and showing
 * error_message, which also carries server error text. Scrolling near the end raises pageNumber
 * and fetches again.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.RegisterAgentRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.RegisterAgentRequest;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterAgentFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {

    public static final String TAG = "RegisterAgentFragment";
    /**
     * Static, so its value outlives any single instance; onLoadMore raises it by one, and
     * getAllAgentsList shows the progress dialog only while it is below 2.
     */
    private static int pageNumber = 1;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.requested_agentuser)
    RecyclerView recyclerView;

    /*
    @note: Define the Fragment Listener
     */
    OnFragmentInteractionListener mListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created empty in onCreate and replaced, not appended to, by each successful response.
     */
    List<UserData> mRegisterRequestsList = null;
    private RegisterAgentRecyclerViewAdapter mRegisterRequests;

    /**
     * The latest request, overwritten by each getAllAgentsList call and kept so onPause can cancel
     * it.
     */
    Call<RegisterAgentRequest> call = null;
    private ProgressDialog mProgressDialog = null;

    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Shared cache for both getInstance overloads; onDestroy clears it only when the destroyed
     * object is the cached one.
     */
    private static RegisterAgentFragment fragment;
    public static RegisterAgentFragment getInstance(){
        if(fragment == null)
            fragment = new RegisterAgentFragment();

        return fragment;
    }
    /**
     * Number of positions before the end at which scrolling starts the next load: with 20 items
     * and last visible position 15, the check 20 <= 15 + 5 passes and a load starts.
     */
    private int visibleThreshold = 5;

    /**
     * The fragmentName argument is not used; this returns the same cached instance as the
     * no-argument overload.
     */
    public static RegisterAgentFragment getInstance(@NonNull String fragmentName){

        if(fragment ==  null)
            fragment = new RegisterAgentFragment();

        return fragment;
    }

    @Override
    public String getBaseTag() {

        // Each call also turns the toolbar off before returning the tag.
        setToolBarRequired(false);

        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_registeragent, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        if(Constants.isDebug)
            Log.d(TAG, "onCreateView: ");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(Constants.isDebug)
            Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Constants.isDebug)
            Log.d(TAG, "onResume: ");

      // The adapter must exist before the fetch, because updateAdapterData calls into
      // mRegisterRequests when data arrives.
      setRecycleViewAdapter();

    getAllAgentsList();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps mRegisterRequestsList across configuration changes, and the
        // null check creates the list only the first time.
        setRetainInstance(true);

        if(mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<UserData>();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance that is being destroyed from clearing a newer
        // cached one.
        if (fragment == this) fragment = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.fab_addAgentuser)
    public void createNewAgentRequest() {
        onActionInvoke("AddAgentFragment");
    }

    @Override
    public void onPause() {

        // Cancelling keeps the response from updating views while the fragment is paused; Retrofit
        // reports a cancelled call through onFailure, which only dismisses the dialog and logs.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        super.onPause();
    }

    private void updateAdapterData() {

        // A non-null empty list hides the RecyclerView and shows error_message. Otherwise the list
        // goes to the adapter, which is notified and has setLoaded(false) called, the counterpart
        // of the setLoaded(true) the scroll listener calls before loading.
        if (mRegisterRequestsList != null && mRegisterRequestsList.isEmpty()) {

            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE)
                recyclerView.setVisibility(View.VISIBLE);

            if (error_message.getVisibility() != View.GONE)
                error_message.setVisibility(View.GONE);

                mRegisterRequests.setUpdatedList(mRegisterRequestsList);
                mRegisterRequests.notifyDataSetChanged();
                mRegisterRequests.setLoaded(false);

        }
    }

    //setting adapter for recycler view
    private void setRecycleViewAdapter() {


            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            mRegisterRequests = new RegisterAgentRecyclerViewAdapter(mRegisterRequestsList, mListListener, this);
            recyclerView.setAdapter(mRegisterRequests);
            mRegisterRequests.setOnLoadMoreListener(this);


            // Reads the fields linearLayoutManager and mRegisterRequests at each scroll, so it
            // works with the objects created by the latest call.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    if (Constants.isDebug)
                        Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem " + lastVisibleItem + " isLoading " + mRegisterRequests.isLoading());

                    if (!mRegisterRequests.isLoading()
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        mRegisterRequests.setLoaded(true);
                        onLoadMore();
                    }

                }
            });



    }


    @Override
    public void onLoadMore() {
        pageNumber++;
        getAllAgentsList();
        if (Constants.isDebug)
            Log.d(TAG, "onLoadMore: ");
    }

    public void getAllAgentsList() {

        if (Constants.isDebug)
            Log.d(TAG, "getAllChatersList: ");

        // A new dialog is made for each request: the callback dismisses its own copy through the
        // final local, while mProgressDialog lets onPause reach the latest one.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Chats...");

        if (pageNumber < 2)
            progressDialog.show();
        mProgressDialog = progressDialog;

         // Retrofit runs the enqueued call in the background and delivers the callback on the
         // Android main thread, so the callback can touch views directly.
         call = RetroFitClientAccessor.getSWTokenClient().getAllAgentsUsers();
        call.enqueue(new Callback<RegisterAgentRequest>() {
            @Override
            public void onResponse(Call<RegisterAgentRequest> call, Response<RegisterAgentRequest> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // Null data becomes an empty list, so updateAdapterData shows
                        // error_message rather than the list.
                        mRegisterRequestsList = response.body().getData();
                        if (mRegisterRequestsList == null) {
                            mRegisterRequestsList = new ArrayList<>();
                        }
                        updateAdapterData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: "+mRegisterRequestsList);

                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: "+"response.isSuccessful() " + response.toString());
                } else {
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse error: "+response.toString());
                    ErrorResponse errorResponse = null;
                    Gson gson = new Gson();
                    // The error body is parsed as ErrorResponse JSON, and its message is shown
                    // only when parsing gives a non-null result.
                    errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    error_message.setVisibility(View.VISIBLE);
                    if (errorResponse != null)
                        error_message.setText(errorResponse.getErrorMsg());

                    // Both token_expired and token_invalid are reported to mListListener as
                    // token_expired.
                    if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                        mListListener.sendMessage("token_expired");
                    }

                   if(Constants.isDebug)
                       Log.d(TAG, "onResponse error: "+errorResponse);

                }
            }

            @Override
            public void onFailure(Call<RegisterAgentRequest> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: "+t.toString());
            }
        });
    }


    @Override
    public void adapterResponse(String... msg) {
        if (Constants.isDebug)
            Log.d(TAG, "adapterResponse: " + msg);

        // msg must hold at least one element. Only the "No Record Found" message is handled: the
        // list is cleared in place and refreshed, which shows error_message.
        if ("No Record Found".equals(msg[0])) {

            mRegisterRequestsList.clear();
            updateAdapterData();
        }
    }


}
