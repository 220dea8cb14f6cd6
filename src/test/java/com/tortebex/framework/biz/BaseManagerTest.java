/*
 * Checks BaseManager.requestWithParser against a MockWebServer that is started new for each test,
 * using a protocol that sends no headers. Each test queues its answers in order and makes one
 * request per answer, so the nth request gets the nth answer. Successful answers are parsed into
 * Car objects, HTTP errors become results with a message and no body, and broken JSON throws.
 */
package com.tortebex.framework.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.biz.manager.BaseManager;
import com.tortebex.framework.network.HttpBizProtocol;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.ParseException;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a manager turns answers into results: payloads, HTTP errors, bad JSON. */
@RunWith(RobolectricTestRunner.class)
public class BaseManagerTest {

    /**
     * The parsers fill these public fields from the JSON keys id and name. A key the answer leaves
     * out keeps its field's default value.
     */
    public static class Car {
        public int id;
        public String name;
    }

    private MockWebServer server;
    /**
     * The only override is the protocol, whose header map is empty.
     */
    private final BaseManager manager = new BaseManager() {
        @Override public HttpBizProtocol getHttpBizProtocol() {
            return new HttpBizProtocol() {
                @Override public Map<String, String> getHeaders() {
                    return Collections.emptyMap();
                }
            };
        }
    };

    @Before public void start() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After public void stop() throws Exception {
        server.shutdown();
    }

    private String url() {
        // Every request goes to /cars. The mock server answers in the order the answers were
        // queued, whatever the path.
        return server.url("/cars").toString();
    }

    @Test public void successfulAnswersAreParsedIntoTheirModels() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"id\":3,\"name\":\"Lavida\"}"));
        server.enqueue(new MockResponse().setBody("[{\"id\":1},{\"id\":2}]"));
        HttpResult<Car> one = manager.requestWithParser(new HttpHelper(), url(), 0, null, new LingganJsonParser<>(Car.class));
        HttpResult<List<Car>> list = manager.requestWithParser(new HttpHelper(), url(), 0, null, new LingganJsonArrayParser<>(Car.class));

        assertTrue(one.isSuccess());
        assertEquals("Lavida", one.getBody().name);
        assertEquals(2, list.getBody().get(1).id);
    }

    @Test public void httpErrorsCarryTheServersMessageAndNoBody() throws Exception {
        // The 400 answer carries a JSON message, which the result is expected to pass on. The 500
        // answer's HTML body has no such message, and the result is expected to read "Server
        // Error".
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"验证码错误\"}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("<html>oops</html>"));
        HttpResult<Car> bad = manager.requestWithParser(new HttpHelper(), url(), 0, null, new LingganJsonParser<>(Car.class));
        HttpResult<Car> down = manager.requestWithParser(new HttpHelper(), url(), 0, null, new LingganJsonParser<>(Car.class));

        assertFalse(bad.isSuccess());
        assertEquals(400, bad.getStatusCode());
        assertEquals("验证码错误", bad.getMessage());
        assertNull(bad.getBody());
        assertEquals("Server Error", down.getMessage());
    }

    @Test public void badJsonIsAParseErrorAndAnEmptyBodyIsNoModel() throws Exception {
        // Truncated JSON throws a ParseException out of requestWithParser instead of returning a
        // result. An empty body, read with the array parser, returns a result whose body is null.
        server.enqueue(new MockResponse().setBody("{\"id\":"));
        server.enqueue(new MockResponse().setBody(""));
        try {
            manager.requestWithParser(new HttpHelper(), url(), 0, null, new LingganJsonParser<>(Car.class));
            fail();
        } catch (ParseException expected) {
            // the caller's catch decides
        }
        assertNull(manager.requestWithParser(new HttpHelper(), url(), 0, null, new LingganJsonArrayParser<>(Car.class)).getBody());
    }
}
