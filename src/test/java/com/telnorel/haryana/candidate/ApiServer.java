package com.telnorel.haryana.candidate;

import com.telnorel.haryana.candidate.utils.Constants;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The campaign API for tests: a MockWebServer on the address the app's clients use (the build
 * points Constants.BASE_URL_SW and the candidate API there), answering each path with the body a
 * test gave it and 404 otherwise, and keeping every request the app sent.
 */
public class ApiServer {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    public ApiServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getRequestUrl().encodedPath();
                MockResponse answer = answers.get(request.getMethod() + " " + path);
                if (answer == null) {
                    answer = answers.get(path);
                }
                return answer != null ? answer : new MockResponse().setResponseCode(404)
                        .setBody("{\"error\":\"not_found\",\"error_msg\":\"Unknown path\"}");
            }
        });
    }

    public ApiServer start() throws IOException {
        server.start(URI.create(Constants.BASE_URL_SW).getPort());
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Answers the path (e.g. "/jwtLogin", or "POST /jwtLogin" for one method) with 200 and the body. */
    public ApiServer answer(String path, String json) {
        return answer(path, 200, json);
    }

    public ApiServer answer(String path, int code, String json) {
        answers.put(path, new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json").setBody(json));
        return this;
    }

    /** As answer, with the reply held back for that long, as on a slow network. */
    public ApiServer answerLate(String path, String json, long millis) {
        answer(path, json);
        answers.get(path).setHeadersDelay(millis, TimeUnit.MILLISECONDS);
        return this;
    }

    /** The requests the app sent to that path, in order. */
    public List<RecordedRequest> requests(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getRequestUrl().encodedPath().equals(path)) {
                    found.add(request);
                }
            }
        }
        return found;
    }
}
