/*
 * Shows material requests fetched from the server in a RecyclerView, or an error text when there
 * are none. Each onResume rebuilds the adapter and scroll listener and starts a fetch. The
 * Retrofit callback replaces the whole list and pushes it into the adapter through
 * updateAdapterData. Scrolling near the end marks the adapter as loading and calls onLoadMore,
 * which raises the static page counter and fetches again; updateAdapterData clears the loading
 * flag. onPause cancels the pending call, dismisses the dialog and sets a flag so a late response
 * leaves the views alone, and adapter callbacks come back through adapterResponse to clear the
 * list or open a history dialog.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters.MaterialRequestViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.requestmaterial.RequestMaterialItem;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.requestmaterial.RequestMaterialResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is used to display the list of material requests.
 */
public class MaterialRequestListsFragment extends AgentRoleBase implements OnLoadMoreListener, LocalParentExtendedFragmentListUpdateListener {

    public static final String TAG = "MaterialRequestList";
    /**
     * Single instance shared by both getInstance overloads; it is created on the first call and
     * kept afterwards, while newInstance always builds a fresh object.
     */
    private static MaterialRequestListsFragment fragment;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;

    @BindView(R.id.error_message)
    TextView error_message;

    /**
     * Current rows. onCreate allocates an empty list only if this is null, so a retained instance
     * keeps its rows; each successful response replaces the list rather than appending to it.
     */
    List<RequestMaterialItem> mMaterialRequestsList = null;
    /**
     * Latest request in flight, kept so onPause can cancel it; each fetch overwrites it.
     */
    Call<RequestMaterialResponse> call = null;
    /**
     * Dialog of the most recent fetch, kept so onPause can dismiss it.
     */
    private ProgressDialog mProgressDialog = null;
    private MaterialRequestViewAdapter mRegisterRequests;
    /**
     * Static, so shared by every instance of this class. It starts at 1, is reset by onResume and
     * raised by onLoadMore, and a value below 2 is what makes getAllServerData show the progress
     * dialog.
     */
    private static int pageNumber = 1;
    /**
     * visibleThreshold is how many rows from the end the scroll listener starts the next load; the
     * other two are refreshed on every scroll event.
     */
    private int totalItemCount, lastVisibleItem, visibleThreshold = 5;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True between onPause and the next onResume; the response callback checks it so a reply
     * arriving after pausing only dismisses its dialog.
     */
    private boolean isPauseExecuted=false;

    public MaterialRequestListsFragment(){

    }

    public static MaterialRequestListsFragment newInstance() {
        return new MaterialRequestListsFragment();
    }

    /**
     * Lazily creates the shared instance on first use and returns that same object on every later
     * call.
     */
    public static MaterialRequestListsFragment getInstance() {
        if (fragment == null) {
            fragment = new MaterialRequestListsFragment();
        }

        return fragment;
    }

    /**
     * Behaves exactly like the no-argument overload.
     */
    public static MaterialRequestListsFragment getInstance(String tag) {
        if (fragment == null) {
            fragment = new MaterialRequestListsFragment();
        }

        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Besides returning the tag, asks the base class to show the toolbar, so calling this has
        // a side effect.
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_material_request_list, container, false);
        ButterKnife.bind(this, rootView);
        // Provisional layout manager; onResume replaces it through setRecycleViewAdapter before
        // the first fetch starts.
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
        // Clears the pause flag so responses are applied again, and resets the page counter so the
        // first fetch after resuming shows the progress dialog.
        isPauseExecuted=false;
        pageNumber = 1;
        if (Constants.isDebug)
            Log.d(TAG, "onResume: ");
        // The adapter must exist before the fetch, because the callback pushes data into it
        // through updateAdapterData.
        setRecycleViewAdapter();
        getAllServerData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, and with it mMaterialRequestsList, across configuration changes
        // instead of recreating it.
        setRetainInstance(true);
        if (mMaterialRequestsList == null)
            mMaterialRequestsList = new ArrayList<>();
    }

    /**
     * Cancels pending request
     */
    @Override
    public void onPause() {
        // Stops the pending request so its result is not applied to a paused screen.
        if (call!=null && !call.isCanceled()) {
            call.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        isPauseExecuted=true;
        super.onPause();
    }

    /**
     * An empty list hides the RecyclerView and shows the error text. Otherwise the list is shown,
     * handed to the adapter and refreshed, and the adapter's loading flag is cleared so scrolling
     * can trigger the next load. A null list takes the second branch.
     */
    private void updateAdapterData() {
        if (mMaterialRequestsList!=null&& mMaterialRequestsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE)
                recyclerView.setVisibility(View.VISIBLE);
            if (error_message.getVisibility() != View.GONE)
                error_message.setVisibility(View.GONE);
            mRegisterRequests.setUpdatedList(mMaterialRequestsList);
            mRegisterRequests.notifyDataSetChanged();
            mRegisterRequests.setLoaded(false);
        }
    }

    /**
     * Builds a new layout manager and adapter around the current list, and registers this fragment
     * as the adapter's load-more listener and, through a scroll listener, as the trigger for the
     * next page.
     */
    private void setRecycleViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mRegisterRequests = new MaterialRequestViewAdapter(mMaterialRequestsList, mListListener, this);
        recyclerView.setAdapter(mRegisterRequests);
        mRegisterRequests.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (Constants.isDebug)
                    Log.d(TAG, "onScrolled: " + totalItemCount + "  lastVisibleItem " + lastVisibleItem + " isLoading " + mRegisterRequests.isLoading());
                // Example: with 20 items and item 15 last visible, 20 <= 15 + 5 triggers a load,
                // while at item 14 it does not. The isLoading check stops repeated triggers while
                // a fetch is pending.
                if (!mRegisterRequests.isLoading() && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    mRegisterRequests.setLoaded(true);
                    // The flag set just above stays on until updateAdapterData receives a
                    // non-empty list, so a threshold crossing starts only one load.
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Once the counter is 2 or more, the fetch runs without showing the progress dialog.
        ++pageNumber;
        getAllServerData();
        if (Constants.isDebug)
            Log.d(TAG, "onLoadMore: ");
    }

    public void getAllServerData() {
        if (Constants.isDebug)
            Log.d(TAG, "getAllAgentsList: ");
        // A new dialog for each fetch. The callback captures this local, while mProgressDialog
        // points only to the latest one for onPause.
        final ProgressDialog progressDialog =  new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Requests...");
        if(pageNumber<2)
            progressDialog.show();
        mProgressDialog = progressDialog;
        call = RetroFitClientAccessor.getSWTokenClient().getAllMaterialRequest();
        // Enqueued asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views.
        call.enqueue(new Callback<RequestMaterialResponse>() {
            @Override
            public void onResponse(Call<RequestMaterialResponse> call, Response<RequestMaterialResponse> response) {
                // After onPause the fragment's views may be gone, so only the dialog is cleaned
                // up.
                if(isPauseExecuted){
                    if(progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        error_message.setVisibility(View.GONE);
                        // The page the server returned replaces the current list instead of being
                        // appended to it.
                        mMaterialRequestsList = response.body().getData().getData();
                        updateAdapterData();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse data: " + mMaterialRequestsList);
                    }
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());

                } else {
                    // Stays null if the error body cannot be read or parsed, and the fallback
                    // message below then applies.
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());
                        Gson gson = new Gson();
                        // Any exception here, including a missing error body, is caught below and
                        // only logged in debug builds.
                        errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        // An expired token and an invalid token are both reported upward as the
                        // single message token_expired.
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) ||
                                "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception ex) {
                        if (Constants.isDebug)
                            Log.i(TAG, "onResponse: " + ex.getLocalizedMessage());
                    }
                    // The dialog shows only when pageNumber is below 2, so the error text is
                    // updated only for that first fetch; a failed load-more leaves the screen as
                    // it was.
                    if(progressDialog != null && progressDialog.isShowing()) {
                        updateAdapterData();
                        // updateAdapterData hides the text when the list is non-empty, so the text
                        // is made visible again afterwards.
                        error_message.setVisibility(View.VISIBLE);
                        if (errorResponse != null)
                            error_message.setText(errorResponse.getErrorMsg());
                        else {
                            if(error_message!=null && error_message.getContext()!=null) {
                                String msg =error_message.getContext().getString(R.string.no_material_request_exist);
                                error_message.setText(msg);
                            }
                        }
                    }

                    if (Constants.isDebug && errorResponse != null)
                        Log.d(TAG, "onResponse error: " + errorResponse.toString());
                }
                // Reached on both the success and the error path.
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RequestMaterialResponse> call, Throwable t) {
                // Network failures and cancellations only close the dialog; the list and the error
                // text stay unchanged.
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());
            }
        });
    }

    @Override
    public String getTitle() {
        return "Material Request List";
    }

    /**
     * Called by the adapter. If the first string is No Record Found, the list is emptied and the
     * empty state is shown. At least one string must be passed, because strings[0] is read.
     */
    @Override
    public void adapterResponse(String... strings) {
        if (Constants.isDebug)
            Log.d(TAG, "adapterResponse: " + strings);
        if ("No Record Found".equals(strings[0])) {
            mMaterialRequestsList.clear();
            updateAdapterData();
        }
    }

    /**
     * The action is not examined. Any non-null object is cast to RequestMaterialItem, and its
     * history is shown in a HistoryDialogFragment tagged History; a null object does nothing.
     */
    @Override
    public void adapterResponse(String action, Object object) {
        if(object!=null) {
            RequestMaterialItem requestMaterialItem =(RequestMaterialItem)object;
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            HistoryDialogFragment dialogFragment = new HistoryDialogFragment();
            dialogFragment.setArgument(getActivity(), mListListener,requestMaterialItem.getHistory());
            dialogFragment.show(supportFragmentManager, "History");
        }
    }
}
