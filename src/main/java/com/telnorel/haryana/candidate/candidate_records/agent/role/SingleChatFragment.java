/*
 * Shows a one-to-one chat thread between the signed-in user and one partner: it loads the history,
 * sends typed messages and appends messages that arrive by push. onResume picks both ChatUser ends
 * from the session. A candidate (last login type 0) gets them from the selected chater held by
 * AppProvider; anyone else gets them from the agent and candidate profiles. Asynchronous Retrofit
 * calls are chained: fetchChatHistory or fetchChatHistoryById resolve mChatId,
 * fetchPreviousChatInfo loads the messages, and fillPreviousMessagesList puts a MessageAdapter
 * over chatMessagesList. The callbacks, the send path and the push handler all read and replace
 * mChatId and chatMessagesList.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.MessageAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChatAllUsers;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChatIDByUser;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.SentTo;
import com.telnorel.haryana.candidate.candidate_records.models.candidateprofile.Profile;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.ChatMessageInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.MessagesByChatId;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.telnorel.haryana.candidate.utils.fcmnotifications.ChatMessageBodyResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleChatFragment extends AgentRoleBase {

    /**
     * The local user's end of the chat; its user id is compared with the sender of each pushed
     * message.
     */
    ChatUser meChatUser;
    /**
     * Holds the last trimmed text taken from the send box, which is then passed to initiateChat or
     * proceedChat.
     */
    String message = null;
    @BindView(R.id.reyclerview_message_list)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.edittext_chatbox)
    EditText editText;
    @BindView(R.id.fetchRecordBar)
    ProgressBar fetchRecordBar;
    public final static String TAG = "SingleChatFragment";
    /**
     * Server chat id kept as a string; null means no chat is known yet, which makes sendMessage
     * call initChat instead of processChatting and makes chatMessageRecieved ignore every push.
     */
    private String mChatId;
    /**
     * Backing list handed to MessageAdapter; fetchPreviousChatInfo can swap in a new list, so
     * fillPreviousMessagesList builds a fresh adapter each time to keep the view on the current
     * list.
     */
    private List<ChatMessageInfo> chatMessagesList;
    /**
     * The other end of the chat; its user id is the receiver of sent messages and the key for the
     * chat id lookup.
     */
    private ChatUser nextChatUser;
    /**
     * Compared with the partner id in onResume to decide whether a list kept from an earlier visit
     * is cleared; it starts at -1 and is not reassigned in this class.
     */
    private int mChaterId = -1;



    /**
     * One shared fragment, so mChatId, chatMessagesList and the chat users survive between visits
     * and are reset in onResume.
     */
    private static SingleChatFragment fragment;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static SingleChatFragment getInstance() {
        if(fragment == null)
        {
            fragment = new SingleChatFragment();
        }
        return fragment;
    }


    /**
     * Besides returning the tag, this switches the toolbar on each time the tag is asked for.
     */
    @Override
    public String getBaseTag() {
        setToolBarRequired(true);
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.write_to_candidate_fragment, container, false);
        ButterKnife.bind(this, view);
        // The layout manager must be set before any adapter or scroll call, since
        // notifyAndSetPosToEnd scrolls by position.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar stays visible until fillPreviousMessagesList hides it at the end of a load.
        fetchRecordBar.setVisibility(View.VISIBLE);
        Constants.currentUserId = SessionStorage.getInstance().getAuthID();
        if(SessionStorage.getInstance().getLastLoginType() == 0) {
            //this is candidate
            User user = AppProvider.getInstance().getCandidateAssemblyInfo().getUser();
            // The candidate's own photo comes from the candidate profile; the name comes from the
            // assembly info user.
            meChatUser = new ChatUser(Constants.currentUserId, user.getName(), AppProvider.getInstance().getCandidateProfile().getPhoto());
            mChatId = AppProvider.getInstance().getSelectedChater().getChatId();
            SentTo sentTo = AppProvider.getInstance().getSelectedChater().getSentTo();
            // The partner id arrives as a string and is parsed; a non-numeric id throws
            // NumberFormatException here.
            nextChatUser = new ChatUser(Integer.parseInt(sentTo.getId()), sentTo.getName(), sentTo.getPhoto());
            // Meeting a different partner than before clears the old thread so its messages are
            // not shown under the new partner.
            if(nextChatUser.getUserId() != mChaterId){
                if(chatMessagesList != null){
                    chatMessagesList.clear();
                }
            }
            // Without a chat id on the selected chater, the id is first looked up by partner id;
            // with one, the messages are fetched directly.
            if(mChatId== null){

                fetchChatHistoryById();
            }
            else {
                fetchPreviousChatInfo();
            }
        }
        else
        {
            //agent case
            Profile candidate = AppProvider.getInstance().getCandidateProfile();
            // The agent's end is built without a photo.
            meChatUser = new ChatUser(Constants.currentUserId, AppProvider.getInstance().getAgentProfile().getUser().getName(),null);
            nextChatUser = new ChatUser(candidate.getUserId(), candidate.getName(), candidate.getPhoto());
            // The agent path knows no chat id; fetchChatHistory takes the user's first previous
            // chat and may replace nextChatUser with that chat's partner.
            fetchChatHistory();

        }


    }

    /**
     * Wires a new MessageAdapter over the current list, hands it the partner's info for display
     * and hides the progress bar. Most success, error and failure branches of the fetch calls end
     * here, so the screen shows an empty or old list when a call fails.
     */
    private void fillPreviousMessagesList() {
        if(chatMessagesList == null)
        {
            chatMessagesList = new ArrayList<>(10);
        }
        MessageAdapter messageAdapter = new MessageAdapter(recyclerView.getContext(), chatMessagesList);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setNextChatUserInfo(nextChatUser);

        notifyAndSetPosToEnd();
        //Scroll to bottom on new messages
        fetchRecordBar.setVisibility(View.GONE);
    }

    /**
     * Handles a pushed chat message as a JSON string. It is added only when it belongs to the open
     * chat, as sent or received depending on who sent it; a push from neither end adds nothing,
     * but the view and seen status are still refreshed. The notification counter is reset for
     * every push.
     */
    @Override
    public void chatMessageRecieved(String chatMessage) {
        super.chatMessageRecieved(chatMessage);
        ChatMessageBodyResponse chatInfo = new Gson().fromJson(chatMessage, ChatMessageBodyResponse.class);
        if(Constants.isDebug) {
            Log.d(TAG, "chatMessageRecieved: " + chatInfo.toString());
        }
        // The push carries an int chat id, so the stored string id is parsed for the comparison;
        // for example mChatId "42" matches a push with chat id 42.
        if(mChatId != null && chatInfo.getChatId() == Integer.parseInt(mChatId) ) {
            if(chatMessagesList == null) {
                chatMessagesList = new ArrayList<>(10);
            }
            if (chatInfo.getSentBy() == meChatUser.mUserId) {
                ChatMessageInfo usersInfo = new ChatMessageInfo();
                // getBuilder takes sender then receiver, so a message from this user lists the
                // partner as receiver.
                chatMessagesList.add(usersInfo.getBuilder(chatInfo.getMsg(), meChatUser.getUserId(), nextChatUser.getUserId()));
            } else if(chatInfo.getSentBy() == nextChatUser.mUserId){
                ChatMessageInfo usersInfo = new ChatMessageInfo();
                // Same builder with the ends swapped, for a message the partner sent.
                chatMessagesList.add(usersInfo.getBuilder(chatInfo.getMsg(), nextChatUser.getUserId(), meChatUser.getUserId()));
            }

            notifyAndSetPosToEnd();
            updateSeenStatus();
        }
        // Runs even when the push belongs to another chat.
        resetCounter(CHAT_NOTIFICATION);
    }

    /**
     * Bound to the send button through SingleChatFragment_ViewBinding.
     */
    @OnClick(R.id.button_chatbox_send)
    public void sendMessage() {
        // Trimming makes input of only spaces count as empty, so nothing is sent for it.
        message = editText.getText().toString().trim();
        if (message.isEmpty()) {
            if(Constants.isDebug) {
                Log.d(TAG, "sendMessage: nothing entered");
            }
        } else {

            if (message.length() > 0) {
                ChatMessageInfo usersInfo = new ChatMessageInfo();
                if(chatMessagesList == null) {
                    chatMessagesList = new ArrayList<>(10);
                }
                // The message is shown at once, before the server answers; neither request
                // callback changes the list afterwards.
                chatMessagesList.add(usersInfo.getBuilder(message, meChatUser.getUserId(), nextChatUser.getUserId()));
                editText.getText().clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
            // Without a chat id the partner id goes to initChat. Its reply carries no chat id, so
            // the new chat's id is then looked up by partner.
            if(mChatId == null){
                initiateChat(message);
            }
            else {
                // An existing chat takes the new message by chat id.
                proceedChat(message);
            }
            notifyAndSetPosToEnd();
        }
    }

    /**
     * Refreshes the whole list, then after 1000 ms scrolls to the last item, giving the adapter
     * time to lay out the new rows. With 5 items the target position is 4. The checks inside the
     * runnable read the field again, so they see a view cleared by unbind during the delay.
     */
    private void notifyAndSetPosToEnd(){
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    int position = recyclerView.getAdapter().getItemCount();
                    position -=1;
                    recyclerView.scrollToPosition(position);
                }
            }
        }, 1000);
    }
    /**
     * Starts a chat with the partner, sending the partner id as a string with the first message.
     * On success the body is read only for debug logging. fetchChatHistoryById is then called, and
     * once it sets mChatId, later sends go through proceedChat. Errors and failures are only
     * logged.
     */
    private void initiateChat(String message){
        Call<ResponseBody> call = RetroFitClientAccessor.getSWTokenClient().initChat(nextChatUser.mUserId+"", message);
        call.enqueue(  new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        try {
                            if(Constants.isDebug) {
                                Log.d(TAG, "onResponse successful  : " + response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    fetchChatHistoryById();

                }else{
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                }

            }
        });

    }

    /**
     * Posts a message to the known chat id; both success and failure are only logged, and the list
     * is left as it is.
     */
    private void proceedChat(String message){
        Call<ResponseBody> call = RetroFitClientAccessor.getSWTokenClient().processChatting(mChatId, message);
        call.enqueue(  new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        try {
                            if(Constants.isDebug) {
                                Log.d(TAG, "onResponse successful: " + response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }else{
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                }
            }
        });

    }

    /**
     * Loads all messages of mChatId and replaces chatMessagesList with the server's list. It then
     * rebuilds the adapter and marks the chat as seen. On an error or failure the current list is
     * kept and the adapter is still rebuilt, so the progress bar goes away.
     */
    private void fetchPreviousChatInfo(){
        if(Constants.isDebug) {
            Log.d(TAG, "fetchPreviousChatInfo: ChatId " + mChatId);
        }
        fetchRecordBar.setVisibility(View.VISIBLE);
        Call<MessagesByChatId> call = RetroFitClientAccessor.getSWTokenClient().getAllChatMessagesByChatId(mChatId);
        call.enqueue(  new Callback<MessagesByChatId>() {
            @Override
            public void onResponse(Call<MessagesByChatId> call, Response<MessagesByChatId> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse successful: " + response.body().getChatMessages());
                        }
                        // The server list replaces the local one, so messages appended locally
                        // before this answer stay visible only if the server returns them.
                        chatMessagesList = response.body().getChatMessages().getData();
                        fillPreviousMessagesList();
                        updateSeenStatus();
                    }

                }else{
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.toString());
                    }
                    fillPreviousMessagesList();
                }
            }

            @Override
            public void onFailure(Call<MessagesByChatId> call, Throwable t) {
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                }
                fillPreviousMessagesList();
            }
        });

    }

    /**
     * Agent path: asks for all previous chats of the signed-in user and uses the first entry as
     * the open chat, taking its id and partner. An empty or missing list sets mChatId to null, so
     * the first send starts a new chat.
     */
    private void fetchChatHistory(){
        fetchRecordBar.setVisibility(View.VISIBLE);
        Call<ChatAllUsers> allChaterCall = RetroFitClientAccessor.getSWTokenClient().getAllPreviouseChatByUser();
        allChaterCall.enqueue(  new Callback<ChatAllUsers>() {
            @Override
            public void onResponse(Call<ChatAllUsers> call, Response<ChatAllUsers> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse successful: " + response.body().getData());
                        }
                        if(response.body().getData() != null && response.body().getData().size() > 0) {
                            mChatId = response.body().getData().get(0).getChatId();
                            SentTo sentTo = response.body().getData().get(0).getSentTo();
                            // Overrides the partner built from the candidate profile in onResume
                            // with the partner recorded on the chat.
                            nextChatUser = new ChatUser(Integer.parseInt(sentTo.getId()), sentTo.getName(), sentTo.getPhoto());
                            fetchPreviousChatInfo();
                            updateSeenStatus();
                        }
                        else{
                            mChatId = null;
                        }
                        // Runs at once with whatever list is held; when fetchPreviousChatInfo
                        // answers, it calls this again with the server messages.
                        fillPreviousMessagesList();
                    }

                }else{
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.toString());
                    }
                    fillPreviousMessagesList();
                }
            }

            @Override
            public void onFailure(Call<ChatAllUsers> call, Throwable t) {
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                }
                fillPreviousMessagesList();
            }
        });

    }

    /**
     * Candidate path: asks the server for the chat id shared with nextChatUser, then loads its
     * messages. Missing data sets mChatId to null. An error body reporting an expired or invalid
     * token is passed to the listener as one "token_expired" message.
     */
    private void fetchChatHistoryById(){
        fetchRecordBar.setVisibility(View.VISIBLE);

        Call<ChatIDByUser> chatByUserIdCall = RetroFitClientAccessor.getSWTokenClient().getChatIdByUserId(nextChatUser.getUserId());
        fetchRecordBar.setVisibility(View.VISIBLE);
        chatByUserIdCall.enqueue(  new Callback<ChatIDByUser>() {
            @Override
            public void onResponse(Call<ChatIDByUser> call, Response<ChatIDByUser> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        if(Constants.isDebug) {
                            Log.d(TAG, "onResponse successful: " + response.body().getData());
                        }
                        if(response.body().getData() != null) {
                            // The id comes back as a number and is kept as a string to match the
                            // other calls.
                            mChatId = response.body().getData().getId()+"";
                            fetchPreviousChatInfo();
                            updateSeenStatus();
                        }
                        else{
                            mChatId = null;
                        }
                        fillPreviousMessagesList();
                    }

                }else{
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.toString());
                    }
                    // The error body is parsed as an ErrorResponse to read its error message.
                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                    if(errorResponse != null){
                        if("token_expired".equals(errorResponse.getErrorMsg()) ||
                                "token_invalid".equals(errorResponse.getErrorMsg())){
                            mListListener.sendMessage("token_expired");
                        }
                    }
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + errorResponse);
                    }
                    fillPreviousMessagesList();
                }
            }

            @Override
            public void onFailure(Call<ChatIDByUser> call, Throwable t) {
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                }
                fillPreviousMessagesList();
            }
        });

    }

    /**
     * Tells the server the messages of mChatId have been seen; the result is only logged. Callers
     * do not wait for the message load before calling it.
     */
    private void updateSeenStatus(){
        if(Constants.isDebug) {
            Log.d(TAG, "updateSeenStatus: ChatId " + mChatId);
        }
        Call<ResponseBody> updateMesBody = RetroFitClientAccessor.getSWTokenClient().updateMessageSeen(mChatId);
        updateMesBody.enqueue(  new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        try {
                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse successful: " + response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }else{
                    if(Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                }
            }
        });

    }

    @Override
    public String getTitle() {
        return "Candidate Chat";
    }
}
