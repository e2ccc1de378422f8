/*
 * Logs in with the candidate example and checks that /jwtLogin got the form-encoded username and
 * password from that file and that the agent home is shown afterwards.
 */
package com.telnorel.haryana.candidate.ui_pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.haryana.candidate.AppTestCase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentHomeFragment;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

public class LoginJobTest extends AppTestCase {

    @Test
    public void candidateLogsInWithPasswordAndReachesAgentHome() {
        AgentActivity agent = loginAs(example("examples/login-candidate.json"));
        RecordedRequest login = api.requests("/jwtLogin").get(0);
        assertEquals("username=9876543210&password=secret1", login.getBody().readUtf8());
        assertTrue(screen(agent) instanceof AgentHomeFragment);
    }
}
