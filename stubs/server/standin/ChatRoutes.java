// Stands in for the store assistant's chat service (com.dornerel.chat.nw): conversations, messages,
// token refresh, and the web socket stream that carries the assistant's answers. State in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The chat service on the stand-in server, under the paths of each ServerEnv ("/chat" and
 * "/chat/qa"):
 * <ul>
 * <li>POST {env}/conversations {"storeId"}: opens a conversation; answers its id, token and stream
 * address.</li>
 * <li>GET {env}/v3/directline/conversations/{id}[?watermark=n] (bearer token): reconnects; a new
 * stream address that resumes after the watermark.</li>
 * <li>POST {env}/v3/directline/conversations/{id}/activities (bearer token): takes a message,
 * answers its activity id, and queues the assistant's answer on the conversation's stream.</li>
 * <li>POST {env}/v3/directline/tokens/refresh (bearer token): a new token for that conversation.</li>
 * </ul>
 * The JDK's HTTP server cannot upgrade to a web socket, so the streams are served by okhttp's
 * MockWebServer on a second loopback port, shared by every stand-in of the process and started on
 * the first conversation. Each stream frame holds one activity and the watermark it reaches.
 */
public final class ChatRoutes {

    private static final String[] ENVIRONMENTS = {"/chat", "/chat/qa"};
    private static final String STREAM_PATH = "/stream/";
    private static final String BOT_ID = "store-assistant";
    private static final int AISLES = 24;

    /** Every conversation of the process by id, for the shared stream server. */
    private static final Map<String, Conversation> CONVERSATIONS = new ConcurrentHashMap<>();
    private static MockWebServer streamServer;

    private ChatRoutes() {
    }

    public static void install(StandInServer s) {
        for (String env : ENVIRONMENTS) {
            s.route("POST", env + "/conversations", ChatRoutes::open);
            s.route("GET", env + "/v3/directline/conversations/{id}", ChatRoutes::reconnect);
            s.route("POST", env + "/v3/directline/conversations/{id}/activities", ChatRoutes::post);
            s.route("POST", env + "/v3/directline/tokens/refresh", ChatRoutes::refresh);
        }
    }

    // ---- handlers ----

    private static StandInServer.Response open(StandInServer.Request r) throws IOException {
        String storeId = null;
        if (!r.body.isEmpty()) {
            JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
            storeId = body.has("storeId") && !body.get("storeId").isJsonNull() ? body.get("storeId").getAsString() : null;
        }
        if (storeId == null || storeId.trim().isEmpty()) {
            return serviceError(400, "BadArgument", "A conversation needs the store it is about");
        }
        Conversation c = new Conversation(UUID.randomUUID().toString(), storeId);
        CONVERSATIONS.put(c.id, c);
        return StandInServer.Response.json(201, conversationJson(c, null));
    }

    private static StandInServer.Response reconnect(StandInServer.Request r) throws IOException {
        Conversation c = CONVERSATIONS.get(r.param("id"));
        StandInServer.Response denied = check(c, r);
        if (denied != null) {
            return denied;
        }
        return StandInServer.Response.json(200, conversationJson(c, r.query("watermark")));
    }

    private static StandInServer.Response post(StandInServer.Request r) {
        Conversation c = CONVERSATIONS.get(r.param("id"));
        StandInServer.Response denied = check(c, r);
        if (denied != null) {
            return denied;
        }
        JsonObject activity = JsonParser.parseString(r.body).getAsJsonObject();
        if (!activity.has("text") || activity.get("text").isJsonNull()) {
            return serviceError(400, "MissingProperty", "A message activity needs its text");
        }
        String text = activity.get("text").getAsString();
        String from = activity.has("from") ? activity.getAsJsonObject("from").get("id").getAsString() : null;
        String messageId = c.add(activity("message", text, from, null));
        c.add(activity("message", answer(c.storeId, text), BOT_ID, messageId));
        JsonObject body = new JsonObject();
        body.addProperty("id", messageId);
        return StandInServer.Response.json(200, body);
    }

    private static StandInServer.Response refresh(StandInServer.Request r) {
        String token = bearer(r);
        for (Conversation c : CONVERSATIONS.values()) {
            synchronized (c) {
                if (c.token.equals(token)) {
                    c.token = UUID.randomUUID().toString();
                    JsonObject body = new JsonObject();
                    body.addProperty("conversationId", c.id);
                    body.addProperty("token", c.token);
                    body.addProperty("expires_in", 1800);
                    return StandInServer.Response.json(200, body);
                }
            }
        }
        return serviceError(403, "TokenExpired", "The token is not valid");
    }

    /**
     * The assistant's answer: where in the store the asked item is. The aisle follows from the
     * words asked for, so the same question gets the same aisle.
     */
    static String answer(String storeId, String text) {
        String item = text.trim().replaceAll("[?!.]+$", "");
        if (item.equalsIgnoreCase("Start bot")) {
            return "Hi! I can tell you where to find items in store " + storeId + ". What are you looking for?";
        }
        if (item.isEmpty()) {
            return "What are you looking for in store " + storeId + "?";
        }
        int aisle = 1 + Math.floorMod(item.toLowerCase(Locale.US).hashCode(), AISLES);
        return "You will find " + item + " in aisle " + aisle + " of store " + storeId + ".";
    }

    // ---- helpers ----

    private static StandInServer.Response check(Conversation c, StandInServer.Request r) {
        if (c == null) {
            return serviceError(404, "BadArgument", "Conversation not found");
        }
        if (!c.token.equals(bearer(r))) {
            return serviceError(403, "TokenExpired", "The token is not valid for this conversation");
        }
        return null;
    }

    private static String bearer(StandInServer.Request r) {
        String auth = r.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring("Bearer ".length()).trim() : "";
    }

    private static JsonObject conversationJson(Conversation c, String watermark) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("conversationId", c.id);
        body.addProperty("token", c.token);
        body.addProperty("expires_in", 1800);
        HttpUrl.Builder stream = new HttpUrl.Builder().scheme("http").host("127.0.0.1").port(streamServer().getPort())
                .addPathSegments(STREAM_PATH.substring(1) + c.id).addQueryParameter("t", c.token);
        if (watermark != null && !watermark.isEmpty()) {
            stream.addQueryParameter("watermark", watermark);
            body.addProperty("watermark", watermark);
        }
        // okhttp's web socket client takes ws:// as well as http:// addresses
        body.addProperty("streamUrl", stream.build().toString().replaceFirst("^http", "ws"));
        return body;
    }

    private static JsonObject activity(String type, String text, String from, String replyToId) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("text", text);
        if (from != null) {
            JsonObject f = new JsonObject();
            f.addProperty("id", from);
            a.add("from", f);
        }
        if (replyToId != null) {
            a.addProperty("replyToId", replyToId);
        }
        return a;
    }

    /** The service's error shape: {"error": {"code", "message"}}. */
    private static StandInServer.Response serviceError(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return StandInServer.Response.json(status, body);
    }

    private static synchronized MockWebServer streamServer() throws IOException {
        if (streamServer == null) {
            MockWebServer server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return connect(request);
                }
            });
            server.start(InetAddress.getLoopbackAddress(), 0);
            streamServer = server;
        }
        return streamServer;
    }

    /** A stream request: upgrades to a web socket when the conversation and its token match. */
    private static MockResponse connect(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        Conversation c = path.startsWith(STREAM_PATH) ? CONVERSATIONS.get(path.substring(STREAM_PATH.length())) : null;
        if (c == null) {
            return new MockResponse().setResponseCode(404);
        }
        if (!c.token.equals(url.queryParameter("t"))) {
            return new MockResponse().setResponseCode(403);
        }
        String watermark = url.queryParameter("watermark");
        int after = watermark == null ? 0 : Integer.parseInt(watermark);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                c.attach(webSocket, after);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                c.detach(webSocket);
                webSocket.close(code, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                c.detach(webSocket);
            }
        });
    }

    /** One conversation: its token, its activities (watermark n = the first n) and open streams. */
    private static final class Conversation {
        final String id;
        final String storeId;
        String token = UUID.randomUUID().toString();
        private final List<JsonObject> activities = new ArrayList<>();
        private final List<WebSocket> streams = new ArrayList<>();

        Conversation(String id, String storeId) {
            this.id = id;
            this.storeId = storeId;
        }

        /** Adds the activity with its id, sends the assistant's ones to every open stream. */
        synchronized String add(JsonObject activity) {
            String activityId = id + "|" + String.format(Locale.US, "%07d", activities.size());
            activity.addProperty("id", activityId);
            activities.add(activity);
            if (isFromBot(activity)) {
                for (WebSocket s : streams) {
                    s.send(frame(activities.size()));
                }
            }
            return activityId;
        }

        /** A new stream first gets the assistant's activities after the watermark. */
        synchronized void attach(WebSocket stream, int after) {
            streams.add(stream);
            for (int i = after; i < activities.size(); i++) {
                if (isFromBot(activities.get(i))) {
                    stream.send(frame(i + 1));
                }
            }
        }

        synchronized void detach(WebSocket stream) {
            streams.remove(stream);
        }

        /** The activity n-1 with watermark n. */
        private String frame(int n) {
            JsonArray list = new JsonArray();
            list.add(activities.get(n - 1));
            JsonObject bundle = new JsonObject();
            bundle.add("activities", list);
            bundle.addProperty("watermark", String.valueOf(n));
            return bundle.toString();
        }

        private static boolean isFromBot(JsonObject activity) {
            return activity.has("from") && BOT_ID.equals(activity.getAsJsonObject("from").get("id").getAsString());
        }
    }
}
