/*
 * Checks, against a local MockWebServer, the requests HttpHelper.request sends and the HttpResult
 * it returns. Each test queues one canned response, calls send with a numeric method code and a
 * params object (JSON, file upload or null), then takes the recorded request and asserts its
 * method, headers and body. The shared protocol supplies a header every request must carry, and a
 * new server per test keeps queues and request counts apart.
 */
package com.tortebex.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The request bodies that the params build, as the server receives them through HttpHelper and OkHttpAdapter. */
public class HttpHelperTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private MockWebServer server;
    /**
     * Its single header, token t-1, must reach the server, as the JSON test asserts.
     */
    private final HttpBizProtocol protocol = new HttpBizProtocol() {
        @Override public Map<String, String> getHeaders() {
            return Collections.singletonMap("token", "t-1");
        }
    };

    @Before public void start() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a new helper per call with its DNS setting off and aims it at the mock server's
     * /api/items path; the tests use 0 for GET, 1 for POST and 9 for a code the helper rejects.
     */
    private HttpResult<String> send(int method, RequestParams params) throws Exception {
        HttpHelper helper = new HttpHelper();
        helper.setDnsEnabled(false);
        return helper.request(server.url("/api/items").toString(), method, protocol, params);
    }

    @Test public void jsonPostSendsBodyHeadersAndReadsAnswer() throws Exception {
        // The totalNum response header must come back through result.getHeaders().
        server.enqueue(new MockResponse().setResponseCode(200).setHeader("totalNum", "7").setBody("{\"id\":1}"));
        HttpResult<String> result = send(1, JsonRequestParams.builder().setBody("{\"name\":\"车\"}").build());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("t-1", request.getHeader("token"));
        // Only the prefix is compared, so a charset parameter after the media type still passes.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        // The non-ASCII character checks that the body arrives as the same UTF-8 text.
        assertEquals("{\"name\":\"车\"}", request.getBody().readUtf8());
        assertEquals(200, result.getStatusCode());
        assertEquals("{\"id\":1}", result.getBody());
        assertEquals("7", result.getHeaders().get("totalNum"));
    }

    @Test public void fileUploadIsMultipartUnderFieldFile() throws Exception {
        File picture = tmp.newFile("card.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        server.enqueue(new MockResponse().setBody("{}"));
        send(1, new FileUploadRequestParams.Builder().setFile(picture).build());

        RecordedRequest request = server.takeRequest();
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = request.getBody().readUtf8();
        // The body is passed as the failure message so a mismatch prints the whole multipart text.
        assertTrue(body, body.contains("name=\"file\"; filename=\"card.jpg\""));
        assertTrue(body.contains("Content-Type: image/jpeg"));
    }

    @Test public void getSendsNoBodyAndErrorStatusStillReturns() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"message\":\"expired\"}"));
        // A 401 answer still yields a result carrying that status instead of an exception.
        HttpResult<String> result = send(0, null);

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals(0, request.getBodySize());
        assertEquals(401, result.getStatusCode());
    }

    @Test public void postWithoutParamsSendsAnEmptyBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        HttpResult<String> result = send(1, null);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals(0, request.getBodySize());
        assertEquals(200, result.getStatusCode());
    }

    @Test public void unknownMethodFailsBeforeAnyCall() throws Exception {
        try {
            send(9, null);
            fail();
        } catch (IllegalStateException expected) {
            // A zero request count shows the exception came before anything reached the server;
            // fail() covers the case where nothing is thrown.
            assertEquals(0, server.getRequestCount());
        }
    }
}
