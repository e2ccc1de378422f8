package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.CandidateChatFragmentlist;
import com.telnorel.haryana.candidate.candidate_records.agent.role.SingleChatFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import telnorel.inc.mofar.R;

/** The candidate's chats with the team: the list, a conversation, a new chat. */
public class PublicChatJobsTest extends PublicTestCase {

    private static final String USERS = "{\"data\":[{\"id\":3,\"login_id\":21,\"name\":\"Suresh\",\"booth\":\"101\",\"village\":\"Rampur\"},"
            + "{\"id\":4,\"login_id\":0,\"name\":\"No Login\",\"booth\":\"102\",\"village\":\"Rampur\"}]}";

    private AgentActivity openChats(String chats) {
        api.answer("/api/candidate/profile/12", example("api/candidate/profile/12.json"));
        api.answer("/chat/all", chats);
        api.answer("/emsapi/booth/incharge/list", USERS);
        AgentActivity agent = loginAs(example("examples/login-candidate.json"));
        openDrawerItem(agent, "Vote Statistics");
        click(agent, R.id.candidate_reporting);
        assertTrue(screen(agent) instanceof CandidateChatFragmentlist);
        return agent;
    }

    @Test
    public void candidateOpensAChatReadsTheThreadAndReplies() {
        api.answer("/chat/get/thread", "{\"chatMessages\":{\"data\":[{\"msg\":\"Booth 101 is ready\",\"sent_by\":\"21\",\"sent_to\":\"1\"},"
                + "{\"msg\":\"Well done\",\"sent_by\":\"1\",\"sent_to\":\"21\"}]}}");
        api.answer("/chat/update/seen", "{}");
        api.answer("/chat/send", "{}");
        AgentActivity agent = openChats("{\"data\":[{\"chat_id\":\"15\",\"unSeenMessageCount\":2,\"sent_to\":{\"id\":\"21\","
                + "\"name\":\"Suresh\"},\"last_message\":{\"msg\":\"Booth 101 is ready\",\"sent_at\":\"10:02\"}}]}");
        RecyclerView chats = agent.findViewById(R.id.chat_list);
        assertTrue(AppHost.visibleTexts(chats).containsAll(List.of("Suresh", "Booth 101 is ready", "2")));

        chats.getChildAt(0).performClick();
        settle();
        assertTrue(screen(agent) instanceof SingleChatFragment);
        assertEquals("chat_id=15", api.requests("/chat/get/thread").get(0).getBody().readUtf8());
        assertEquals("chat_id=15", api.requests("/chat/update/seen").get(0).getBody().readUtf8());
        RecyclerView thread = agent.findViewById(R.id.reyclerview_message_list);
        assertTrue(AppHost.visibleTexts(thread).containsAll(List.of("Booth 101 is ready", "Well done")));

        type(agent, R.id.edittext_chatbox, "Meet at 5 pm");
        click(agent, R.id.button_chatbox_send);
        assertEquals("chat_id=15&msg=Meet%20at%205%20pm", api.requests("/chat/send").get(0).getBody().readUtf8());
        assertEquals(3, thread.getAdapter().getItemCount());
        assertEquals("", text(agent, R.id.edittext_chatbox));
    }

    @Test
    public void candidateStartsANewChatWithATeamMember() {
        api.answer("/emsapi/get/chats/21", "{\"data\":null}");
        api.answer("/chat/send", "{}");
        AgentActivity agent = openChats("{\"data\":[]}");
        assertEquals("No Chat History Exist", text(agent, R.id.error_message));

        click(agent, R.id.fab_addChatuser);
        RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.card_recycler_view);
        assertEquals(1, users.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(users).contains("Name: Suresh"));
        users.getChildAt(0).performClick();
        settle();
        assertTrue(screen(agent) instanceof SingleChatFragment);
        assertEquals(1, api.requests("/emsapi/get/chats/21").size());

        // The server opens chat 16 for the first message; the next one goes to that chat.
        api.answer("/emsapi/get/chats/21", "{\"data\":{\"id\":16}}");
        api.answer("/chat/get/thread", "{\"chatMessages\":{\"data\":[{\"msg\":\"Hello Suresh\",\"sent_by\":\"1\",\"sent_to\":\"21\"}]}}");
        api.answer("/chat/update/seen", "{}");
        type(agent, R.id.edittext_chatbox, "Hello Suresh");
        click(agent, R.id.button_chatbox_send);
        assertEquals("reciepent_id=21&msg=Hello%20Suresh", api.requests("/chat/send").get(0).getBody().readUtf8());
        type(agent, R.id.edittext_chatbox, "Meet at 5 pm");
        click(agent, R.id.button_chatbox_send);
        assertEquals("chat_id=16&msg=Meet%20at%205%20pm", api.requests("/chat/send").get(1).getBody().readUtf8());
    }

    @Test
    public void anOpenChatUserChooserClosesWhenTheScreenIsRecreated() {
        AgentActivity agent = openChats("{\"data\":[]}");
        click(agent, R.id.fab_addChatuser);
        AgentActivity again = (AgentActivity) AppHost.recreate(agent);
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("Start Chat with"));
    }
}
