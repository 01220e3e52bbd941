/*
 * Tests the network layer's outcomes end to end against a local HTTP server started for each test:
 * a parsed success, an HTTP error, an empty 204 answer and a connection that gets no answer.
 * start() binds the server, points the app's host at it and registers two routes. The POST route
 * echoes the JSON body with the path id added, and the GET route always answers 204 with no body.
 * Each test runs a HandleRepositoryCall through call(), which pumps the main looper until the
 * Outcome delegate records a success or an error. The test then checks that result and the
 * requests the server saw, filtered by calls().
 */
package com.dornerel.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import start.OnADevice;

/**
 * The network layer's outcomes (BaseNWHandler under the shopping program's HandleRepositoryCall)
 * against the stand-in server: a parsed answer, an HTTP error, an empty answer and no answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class NetworkLayerTest extends OnADevice {

    /**
     * Path the server sees. The tests pass "/nwtest/items/7" to the UCA service and assert that it
     * arrives as "POST /xapi/uca/nwtest/items/7" or "GET /xapi/uca/nwtest/items/7".
     */
    private static final String ITEMS = "/xapi/uca/nwtest/items/";

    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Port 0 asks for any free port, which is why the host is read back from url() once the
        // server has started.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        // Echo route: it parses the request body as a JSON object and adds the {id} path segment,
        // so posting {"qty":2} to .../7 answers {"qty":2,"id":"7"} with status 200.
        server.route("POST", ITEMS + "{id}", r -> {
            JsonObject item = JsonParser.parseString(r.body).getAsJsonObject();
            item.addProperty("id", r.param("id"));
            return StandInServer.Response.json(200, item);
        });
        // Always 204 with a zero-length body, for the case of a call that expects data and gets
        // none.
        server.route("GET", ITEMS + "{id}", r -> new StandInServer.Response(204, "application/json", new byte[0]));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSuccessfulAnswerIsParsedIntoTheResponseType() throws Exception {
        Outcome out = call(NetworkModuleHttpMethods.POST, "/nwtest/items/7", Collections.singletonMap("qty", 2));

        assertNull(out.error);
        assertEquals("7", out.success.get("id"));
        // Gson reads JSON numbers into a raw Map as Double, so the 2 sent comes back as 2.0.
        assertEquals(2.0, out.success.get("qty"));
        assertEquals(Collections.singletonList("POST " + ITEMS + "7"), calls());
    }

    @Test
    public void anHttpErrorReachesTheDelegateWithItsStatusCodeAndBodyAfterOneAttempt() throws Exception {
        // Makes the next request under ITEMS answer 503; the assertions below expect the server's
        // failure text in the error string and the handler's label in the error label.
        server.failNext(ITEMS, 503);

        Outcome out = call(NetworkModuleHttpMethods.POST, "/nwtest/items/7", Collections.singletonMap("qty", 2));

        assertNull(out.success);
        assertEquals(503, out.error.getHttpStatus());
        assertEquals("503", out.error.getErrorCode());
        assertTrue(out.error.getErrorString(), out.error.getErrorString().contains("failure set by the test"));
        assertEquals("HandleRepositoryCall", out.error.getErrorLabel());
        // A single recorded request shows the 503 was passed to the delegate without a second
        // attempt.
        assertEquals(1, calls().size());
    }

    @Test
    public void anEmptyAnswerToACallExpectingDataIsAnErrorWithItsStatus() throws Exception {
        Outcome out = call(NetworkModuleHttpMethods.GET, "/nwtest/items/7", null);

        assertNull(out.success);
        assertEquals(204, out.error.getHttpStatus());
        assertEquals(Collections.singletonList("GET " + ITEMS + "7"), calls());
    }

    @Test
    public void aCallThatGetsNoAnswerIsAnErrorWithTheUnknownStatusAndItsCause() throws Exception {
        // With the server stopped before the call, the connection fails, so the error carries an
        // IOException cause and UNKNOWN_ERROR_CODE instead of an HTTP status.
        server.stop();

        Outcome out = call(NetworkModuleHttpMethods.GET, "/nwtest/items/7", null);

        assertNull(out.success);
        assertEquals(BaseNetworkError.UNKNOWN_ERROR_CODE, out.error.getHttpStatus());
        assertTrue(String.valueOf(out.error.getCause()), out.error.getCause() instanceof IOException);
    }

    /** Requests the server got on the test's path. */
    private List<String> calls() {
        // requests() holds every request the server saw; only those on ITEMS are kept, so other
        // traffic from the app cannot break the exact-list assertions.
        List<String> calls = server.requests();
        calls.removeIf(c -> !c.contains(ITEMS));
        return calls;
    }

    /** Runs a HandleRepositoryCall that expects data and runs the main looper until its delegate is answered (~10 s at most). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Outcome call(NetworkModuleHttpMethods method, String endPoint, Object body) throws InterruptedException {
        Outcome out = new Outcome();
        HandleRepositoryCall<Map> handler = new HandleRepositoryCall<>(out, NWHandlerBaseNetworkModule.SERVICE_UCA,
                endPoint, Map.class, method, body, Collections.emptyList());
        // The handler is set to expect data rather than a bare acknowledgement, which is what
        // makes the empty 204 answer count as an error.
        handler.setExpectingAck(false);
        handler.startNwConnection();
        // Up to 200 rounds. The real 20 ms sleep lets the network thread progress, and idling the
        // main looper runs any callback it posted. The looper clock advances at most 200 × 50 ms =
        // 10 s, while real sleep totals at most 4 s.
        for (int i = 0; i < 200 && !out.done; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("the delegate got no answer", out.done);
        return out;
    }

    @SuppressWarnings("rawtypes")
    private static final class Outcome implements NWHandlerBaseNetworkModule.Delegate<Map> {
        /**
         * volatile, so that values written on another thread are seen by the polling loop in
         * call().
         */
        volatile Map success;
        volatile NetworkError error;
        volatile boolean done;

        @Override
        public void onSuccess(Map response) {
            success = response;
            // done is written after the result field; a reader that sees done == true also sees
            // success or error, by volatile ordering.
            done = true;
        }

        @Override
        public void onError(NetworkError e) {
            error = e;
            done = true;
        }
    }
}
