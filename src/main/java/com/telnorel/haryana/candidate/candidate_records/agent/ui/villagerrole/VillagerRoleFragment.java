/*
 * Shows the list of registered village agents in a RecyclerView and fetches it from the server. On
 * every resume it builds a fresh adapter and scroll listener, then calls getAllAgentsList, whose
 * Retrofit callback replaces the whole list and hands it to updateAdapterData. Scrolling near the
 * end marks the adapter as loading and calls onLoadMore, which bumps the shared page counter and
 * fetches again. An error reply is parsed into an ErrorResponse; a token error is reported to
 * mListListener and the message is shown in error_message. onPause cancels the pending call and
 * dismisses the first-page progress dialog.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.villagerrole;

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
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.RegisterAgentRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.RegisterAgentRequest;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.UserData;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VillagerRoleFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {
    @Override
    public String getTitle() {
        return "Village Agents";
    }

    public static final String TAG = "VillagerRoleFragment";
    /**
     * Created in onCreate only when null, then replaced wholesale by each successful response or
     * cleared by adapterResponse.
     */
    List<UserData> mRegisterRequestsList = null;
    Call<RegisterAgentRequest> call = null;
    private ProgressDialog mProgressDialog = null;
    @BindView(R.id.requested_agentuser)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    private RegisterAgentRecyclerViewAdapter mRegisterRequests;
    /**
     * Static, so it is shared by every instance and survives across fragments; nothing shown
     * resets it. It only decides whether getAllAgentsList shows a progress dialog, since the
     * request carries no page argument.
     */
    private static int pageNumber = 1;
    private LinearLayoutManager linearLayoutManager;
    private static VillagerRoleFragment fragment;
    /**
     * With threshold 5 and 20 items, reaching position 15 satisfies 20 <= 15 + 5 and triggers a
     * load, while position 14 gives 20 <= 19 and does not.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;


    public VillagerRoleFragment() {

    }

public static VillagerRoleFragment newInstance() {
    return new VillagerRoleFragment();
}

    /**
     * Returns one lazily created instance held in the static field, so repeated calls give the
     * same fragment object.
     */
    public static VillagerRoleFragment getInstance() {

        if (fragment == null)
        {
            // create object of the class
            fragment = new VillagerRoleFragment();
        }

        // return its object
        return fragment;
    }

    /**
     * The value argument is ignored; this behaves exactly like the no-argument getInstance.
     */
    public static VillagerRoleFragment getInstance(String value) {

        // create object if it's not already created
        if (fragment == null)
        {
            // create object of the class
            fragment = new VillagerRoleFragment();
        }

        // return its object
        return fragment;
    }






    @Override
    public String getBaseTag() {
        // Requesting the toolbar happens as a side effect whenever the tag is asked for.
        setToolBarRequired(true);
        return TAG;
    }


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup tableContainer, Bundle savedState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_registeragent, tableContainer, false);
        ButterKnife.bind(this, rootView);
        // This layout manager is replaced in onResume by setRecycleViewAdapter, which keeps its
        // own reference for the scroll checks.
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        if (Constants.isDebug)
            Log.d(TAG, "onCreateView: ");
        return rootView;

    }

    @Override
    public void onStart() {
        super.onStart();
        if (Constants.isDebug)
            Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isDebug)
            Log.d(TAG, "onResume: ");
        // The adapter must exist before the fetch, because the response callback calls
        // updateAdapterData, which uses mRegisterRequests. Each resume builds a new adapter and
        // adds another scroll listener to the same RecyclerView.
        setRecycleViewAdapter();
        getAllAgentsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps mRegisterRequestsList across configuration changes, which is
        // why the list is only created when still null.
        setRetainInstance(true);
        if (mRegisterRequestsList == null) {
            mRegisterRequestsList = new ArrayList<UserData>();
        }
    }

    @OnClick(R.id.fab_addAgentuser)
    public void createNewAgentRequest() {
        // Asks the host, through mListener, to open the screen identified by "AddAgentFragment".
        mListener.onFragmentInteraction("AddAgentFragment");
    }


    @Override
    public void onPause() {
        // Cancelling stops the Retrofit callback from touching views after the fragment leaves the
        // foreground; only the first-page dialog is stored, so only that one can be dismissed
        // here.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    private void updateAdapterData() {
        // A null list falls into the else branch and is passed to the adapter as is; only a
        // non-null empty list shows the error message instead of the list.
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
            // Clearing the loading flag lets the scroll listener trigger the next load; it was set
            // to true just before onLoadMore.
            mRegisterRequests.setLoaded(false);
        }
    }

    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new RegisterAgentRecyclerViewAdapter(mRegisterRequestsList, mListListener, this);
        recyclerView.setAdapter(mRegisterRequests);
        mRegisterRequests.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Recomputed on every scroll event, so the check below always uses the current
                // item count and last visible position.
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();

                if (Constants.isDebug)
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem "
                            + lastVisibleItem + " isLoading " + mRegisterRequests.isLoading());
                if ((!mRegisterRequests.isLoading()) &&
                        (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    // Marking loading before calling onLoadMore stops further scroll events from
                    // firing more requests until updateAdapterData clears the flag.
                    mRegisterRequests.setLoaded(true);
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incrementing first means every later fetch sees a page number of 2 or more, so the
        // progress dialog is not shown again.
        pageNumber++;
        getAllAgentsList();
        if (Constants.isDebug) {
            Log.d(TAG, "onLoadMore: ");
        }
    }

    public void getAllAgentsList() {
        if (Constants.isDebug) {
            Log.d(TAG, "getAllAgentsList: ");
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        // The dialog is created on every call but shown and stored only for the first page; later
        // calls still dismiss their unshown dialog in the callbacks.
        if (pageNumber < 2) {
            progressDialog.show();
            mProgressDialog = progressDialog;
        }
        call = RetroFitClientAccessor.getSWTokenClient().getAllAgentsUsers();
        call.enqueue(new Callback<RegisterAgentRequest>() {
            @Override
            public void onResponse(Call<RegisterAgentRequest> call, Response<RegisterAgentRequest> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);

                        // The server's list replaces the current one instead of being appended,
                        // and a missing data field becomes an empty list, which shows the empty
                        // state.
                        mRegisterRequestsList = response.body().getData();
                        if (mRegisterRequestsList == null) {
                            mRegisterRequestsList = new ArrayList<>();
                        }
                        updateAdapterData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse data: " + mRegisterRequestsList);
                        }
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }
                } else {
                    ErrorResponse error = null;
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // Any exception while reading or parsing the error body is caught below
                        // and leaves error as null, which selects the fixed fallback text.
                        error = new Gson().fromJson(response.errorBody().charStream(),
                                ErrorResponse.class);
                        if (error != null && "token_expired".equals(error.getErrorMsg())) {
                            mListListener.sendMessage("token_expired");
                        }
                        // An invalid token is reported with the same "token_expired" message as an
                        // expired one.
                        if (error != null && "token_invalid".equals(error.getErrorMsg())) {
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                    // updateAdapterData may hide error_message when the list is non-empty, so it
                    // runs before the message is made visible again here.
                    updateAdapterData();
                    error_message.setVisibility(View.VISIBLE);
                    if (error != null) {
                        error_message.setText(error.getErrorMsg());
                    } else {
                        error_message.setText("You have registered registered any agent ");
                    }
                    if (Constants.isDebug && error != null)
                        Log.d(TAG, "onResponse error: " + error.toString());

                }
                // The local dialog is dismissed on every response, whether or not it was shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RegisterAgentRequest> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());

            }
        });

    }

    @Override
    public void adapterResponse(String... object) {
        if (Constants.isDebug) {
            Log.d(TAG, "adapterResponse: " + object);
        }
        // Expects at least one argument, since object[0] is read without a length check. The "No
        // Record Found" message empties the list so updateAdapterData shows the empty state.
        if ("No Record Found".equals(object[0])) {
            mRegisterRequestsList.clear();
            updateAdapterData();
        }


    }
}
