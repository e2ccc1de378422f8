/*
 * Lists the user's earlier chat threads in a RecyclerView and lets the user start a new chat with
 * one of the fetched chat users. Each onResume builds a fresh adapter and then sends two
 * independent Retrofit requests: one fills chatThreadInfo and the list, the other fills chatUsers
 * and sets isNeadToLoadMore. Scrolling near the end calls onLoadMore, which raises pageNumber and
 * repeats the chat request. A token_expired or token_invalid error from either request is passed
 * to mListListener as token_expired.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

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
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.CandidateChatRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChatAllUsers;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChaterDetails;
import com.telnorel.haryana.candidate.candidate_records.dialogs.CandidateAddChatUserDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.models.BoothIncharges;
import com.telnorel.haryana.candidate.candidate_records.models.ChatUserBoothInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Provides UI for the view with List.
 */
public class CandidateChatFragmentlist extends AgentRoleBase
        implements OnLoadMoreListener, LocalParentFragmentListUpdateListener {
    public static final String TAG="CandidateChatList";
    @BindView(R.id.chat_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    /**
     * getInstance hands out this one static instance, so every caller shares the same fragment and
     * its lists until it is destroyed.
     */
    private static CandidateChatFragmentlist fragment;
    /**
     * Each successful chat response replaces this list rather than appending to it; onCreate makes
     * sure it is non-null before the first adapter is built.
     */
    List<ChaterDetails> chatThreadInfo=null;
    /**
     * Filled by getAllAgentsList with users whose login id is non-zero. It stays null until that
     * request succeeds, and chooseChatUser then shows a toast instead of the dialog.
     */
    List<ChatUserBoothInfo> chatUsers=null;
    boolean isReachedLast=false;
    private CandidateChatRecyclerViewAdapter mChaterAdapter;
    OnFragmentInteractionListener mListener;
    private int totalItemCount;
    private int lastVisibleItem;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Static, so its value outlives any one instance. It starts at 1 and is only ever raised, by
     * onLoadMore; values below 2 make getAllChatersList show a progress dialog.
     */
    private static int pageNumber=1;

    public CandidateChatFragmentlist() {
    }

    public static CandidateChatFragmentlist getInstance() {
        if(fragment==null){
            fragment=new CandidateChatFragmentlist();
        }
        return fragment;
    }


    /**
     * input is not read, so this behaves exactly like getInstance().
     */
    public static CandidateChatFragmentlist getInstance(String input) {
        if(fragment==null){
            fragment=new CandidateChatFragmentlist();
        }
        return fragment;
    }
    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public String getTitle() {
        setToolBarRequired(true);
        return "Executives";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_candidatechat_list, container, false);
        ButterKnife.bind(this, view);
        // The setRecycleViewAdapter call on each resume replaces this manager, and the scroll
        // listener reads only that later one.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if(Constants.isDebug)
            Log.d(TAG,"onCreateView: ");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(Constants.isDebug)
            Log.d(TAG,"onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Constants.isDebug)
            Log.d(TAG,"onResume: ");

        //load chat list info
        setRecycleViewAdapter();
        // The adapter must exist before this request, because the callback reaches
        // updateAdapterData, which writes to mChaterAdapter.
        getAllChatersList();

        // Runs independently of the chat request; neither waits for the other.
        getAllAgentsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance does not rerun onCreate when the activity is recreated, so
        // chatThreadInfo keeps its data; the null check also preserves an existing list.
        setRetainInstance(true);
        if(chatThreadInfo==null){
            chatThreadInfo=new ArrayList<>();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this object, so a newer
        // instance handed out by getInstance is not dropped.
        if(fragment==this) fragment=null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.fab_addChatuser)
    public void chooseChatUser(){
        // The dialog needs at least one chat user. A null or empty list, for example before
        // getAllAgentsList has answered, shows a toast instead, and only while the fragment is
        // attached to an activity.
        if(chatUsers!=null && !chatUsers.isEmpty()){
            FragmentManager fm = getActivity().getSupportFragmentManager();
            CandidateAddChatUserDialogFragment editNameDialogFragment = new CandidateAddChatUserDialogFragment();
            // mListListener goes to the dialog, so the user's choice reaches the same listener the
            // adapter was given.
            editNameDialogFragment.setArgument(getActivity(),mListListener,chatUsers);
            editNameDialogFragment.show(fm, "Start Chat with");
        }else if(getActivity()!=null){
            Toast.makeText(getActivity(), R.string.no_chat_user_exist, Toast.LENGTH_LONG).show();
        }
    }

    Call<ChatAllUsers> call=null;
    private ProgressDialog mProgressDialog=null;
    @Override
    public void onPause() {
        // A chat request that is still in flight is cancelled. call holds only the latest chat
        // request; the chat-users request is not tracked.
        if(call!=null&& !call.isCanceled()){
            call.cancel();
        }
        // Only the first-page dialog is stored in mProgressDialog, so that is the only one
        // dismissed here.
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    public void getAllChatersList() {
        if(Constants.isDebug)
            Log.d(TAG,"getAllChatersList: ");

        // A dialog is built on every call but shown only for the first page. The callbacks dismiss
        // it only if it is showing, so later pages load without one.
        final ProgressDialog progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching Chats...");
        if(pageNumber<2){
            progressDialog.show();
            mProgressDialog=progressDialog;
        }
        // call keeps the newest request so onPause can cancel it. The endpoint takes no page
        // argument.
        call= RetroFitClientAccessor.getSWTokenClient().getAllPreviouseChatByUser();
        call.enqueue(new Callback<ChatAllUsers>() {
            @Override
            public void onResponse(Call<ChatAllUsers> call, Response<ChatAllUsers> response) {
                if(response.isSuccessful()){
                    if(response.body()!=null) {
                        // A successful body hides any earlier error text before the list is
                        // refreshed. A success with no body changes nothing on screen.
                        error_message.setVisibility(View.GONE);
                        //update data
                        chatThreadInfo=response.body().getData();
                        if(Constants.isDebug)
                            Log.d(TAG,"onResponse data: "+chatThreadInfo);
                        updateAdapterData();
                    }
                    if(Constants.isDebug)
                        Log.d(TAG,"onResponse: response.isSuccessful() "+response.toString());
                }else{
                    if(Constants.isDebug)
                        Log.d(TAG,"onResponse error: "+response.toString());
                    try {
                        Gson gson = new Gson();
                        // The error body is parsed as ErrorResponse and its message is shown. If
                        // parsing or any later step throws, the catch skips the rest, and the
                        // error view is still made visible below.
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        error_message.setText(errorResponse.getErrorMsg());
                        // Both token_expired and token_invalid are reported upward as the single
                        // message token_expired.
                        if(errorResponse!=null && ("token_expired".equals(errorResponse.getErrorMsg())||"token_invalid".equals(errorResponse.getErrorMsg()))){
                            mListListener.sendMessage("token_expired");
                        }
                        if(Constants.isDebug)
                            Log.d(TAG,"onResponse error: "+errorResponse.toString());
                    } catch (Exception e) {
                    }
                    error_message.setVisibility(View.VISIBLE);
                }
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ChatAllUsers> call, Throwable t) {
                // A network failure only closes the dialog; the list and the error text keep their
                // previous state.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if(Constants.isDebug)
                    Log.d(TAG,"onResponse error: "+t.toString());
            }
        });
    }

    private void updateAdapterData() {
        // Only a non-null, empty list shows the No Chat History Exist message; any other list is
        // pushed to the adapter. Example: data [] hides the RecyclerView, while data of 3 threads
        // makes both views swap back and hands the 3 threads to the adapter.
        if(chatThreadInfo!=null && chatThreadInfo.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
            error_message.setText("No Chat History Exist");
        }else{
            if(recyclerView.getVisibility()!=View.VISIBLE){
                recyclerView.setVisibility(View.VISIBLE);
            }
            if(error_message.getVisibility()!=View.GONE){
                error_message.setVisibility(View.GONE);
            }
            mChaterAdapter.setUpdatedList(chatThreadInfo);
            mChaterAdapter.notifyDataSetChanged();
            // Resets the flag that the scroll listener set with setLoaded(true) just before it
            // called onLoadMore.
            mChaterAdapter.setLoaded(false);
        }
    }

    private void setRecycleViewAdapter() {
        linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // A fresh adapter is built on every resume around the current chatThreadInfo.
        mChaterAdapter=new CandidateChatRecyclerViewAdapter(chatThreadInfo, mListListener,this);
        recyclerView.setAdapter(mChaterAdapter);
        /**
         * Load more list
         */
        mChaterAdapter.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();


                if(Constants.isDebug)
                    Log.d(TAG,"onScrolled: "+totalItemCount+"  lastVisibleItem "+lastVisibleItem+" isLoading "+mChaterAdapter.isLoading());
                // A load starts when the adapter is not loading and the last visible position is
                // within visibleThreshold of the end. Example: with 20 items, last visible 15 and
                // threshold 5, 20 <= 20 holds and a load starts; with last visible 14 it does not.
                if (!mChaterAdapter.isLoading()
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    mChaterAdapter.setLoaded(true);
                    onLoadMore();
                }
            }
        });
    }

    /**
     * How many rows from the end scrolling must reach before the next load is triggered.
     */
    private int visibleThreshold = 5;
    /**
     * Set by getAllAgentsList: true after a successful chat-users response with a body, false
     * after an error response. onLoadMore fetches only while it is true.
     */
    boolean isNeadToLoadMore=true;
    @Override
    public void onLoadMore() {
        if(isNeadToLoadMore){
            // pageNumber rises by one per load, so the first scroll load makes it 2, and from then
            // on getAllChatersList shows no progress dialog.
            pageNumber++;
            getAllChatersList();
        }
        if(Constants.isDebug)
            Log.d(TAG,"onLoadMore: ");
    }

    public void getAllAgentsList() {
        if(Constants.isDebug)
            Log.d(TAG,"getAllChatersList: ");
        Call<BoothIncharges> call= RetroFitClientAccessor.getSWTokenClient().getAllChatUsers();
        call.enqueue(new Callback<BoothIncharges>() {
            @Override
            public void onResponse(Call<BoothIncharges> call, Response<BoothIncharges> response) {
                if(response.isSuccessful()){
                    if(response.body()!=null) {
                        chatUsers=response.body().getData();
                        //drop users without a login id
                        for (Iterator<ChatUserBoothInfo> iterator = chatUsers.iterator(); iterator.hasNext(); ) {
                            ChatUserBoothInfo chatUserBoothInfo = iterator.next();
                            // Removal goes through the iterator, which avoids the
                            // ConcurrentModificationException a for-each loop would raise.
                            // Example: login ids 7, 0 and 9 leave 7 and 9.
                            if (chatUserBoothInfo.getLoginId() == 0) {
                                iterator.remove();
                            }
                        }
                        if(Constants.isDebug)
                            Log.d(TAG,"onResponse data: "+chatUsers);
                        isNeadToLoadMore=true;
                    }
                    if(Constants.isDebug)
                        Log.d(TAG,"onResponse: response.isSuccessful() "+response.toString());
                }else{
                    // Any non-successful HTTP response stops further loads, while a network
                    // failure in onFailure leaves the flag as it was.
                    isNeadToLoadMore=false;
                    try {
                        if(Constants.isDebug)
                            Log.d(TAG,"onResponse error: "+response.toString());
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if(errorResponse!=null && ("token_expired".equals(errorResponse.getErrorMsg())||"token_invalid".equals(errorResponse.getErrorMsg()))){
                            mListListener.sendMessage("token_expired");
                        }
                        if(Constants.isDebug)
                            Log.d(TAG,"onResponse error: "+errorResponse.toString());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<BoothIncharges> call, Throwable t) {
                if(Constants.isDebug)
                    Log.d(TAG,"onResponse error: "+t.toString());
            }
        });
    }

    @Override
    public void adapterResponse(String... input) {
        if(Constants.isDebug)
            Log.d(TAG,"adapterResponse: "+input);
        // Acts only when the first argument equals No Record Found: it empties chatThreadInfo and
        // shows the empty-history message through updateAdapterData. At least one argument is
        // required.
        if("No Record Found".equals(input[0])){
            chatThreadInfo.clear();
            updateAdapterData();
        }
    }
}
