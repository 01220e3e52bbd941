// Stands in for the video SDK's (Firework) live stream service: a stream's details, and its chat as a log
// (viewers' messages and the host's pin/product events) with its status, viewer and heart counts; viewers join,
// send messages and hearts; POST .../host is the broadcaster's console (status, pin, product events).
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LivestreamRoutes {
    private final Map<String, JsonObject> streams = new LinkedHashMap<>();
    private final Map<String, JsonArray> logs = new LinkedHashMap<>();
    private final Map<String, Long> started = new LinkedHashMap<>();
    private long seq;

    private LivestreamRoutes() {
        JsonObject s = new JsonObject();
        s.addProperty("status", "active");
        s.addProperty("chatEnabled", true);
        s.addProperty("title", "Fresh market live");
        s.addProperty("pinnedMessage", "Ask us about today's berries");
        s.addProperty("viewerCount", 0);
        s.addProperty("heartCount", 0);
        JsonObject unit = new JsonObject();
        unit.addProperty("id", "live-p1-u1");
        unit.addProperty("name", "Blueberries 1 pint");
        JsonObject price = new JsonObject();
        price.addProperty("amount", 3.99);
        price.addProperty("currencyCode", "USD");
        unit.add("price", price);
        JsonObject product = new JsonObject();
        product.addProperty("id", "live-p1");
        product.addProperty("name", "Blueberries 1 pint");
        JsonArray units = new JsonArray();
        units.add(unit);
        product.add("units", units);
        JsonArray products = new JsonArray();
        products.add(product);
        s.add("products", products);
        streams.put("standin-live", s);
        logs.put("standin-live", new JsonArray());
        started.put("standin-live", System.currentTimeMillis());
        JsonObject hello = new JsonObject();
        hello.addProperty("kind", "chat");
        hello.addProperty("username", "Market host");
        hello.addProperty("message", "Welcome to the live show!");
        append("standin-live", hello);
    }

    public static LivestreamRoutes install(StandInServer s) {
        LivestreamRoutes r = new LivestreamRoutes();
        s.route("GET", "/live_streams/{id}", r::details);
        s.route("GET", "/live_streams/{id}/log", r::log);
        s.route("POST", "/live_streams/{id}/connect", r::connect);
        s.route("POST", "/live_streams/{id}/chat", r::chat);
        s.route("POST", "/live_streams/{id}/hearts", r::heart);
        s.route("POST", "/live_streams/{id}/host", r::host);
        return r;
    }

    private void append(String id, JsonObject event) {
        event.addProperty("seq", ++seq);
        event.addProperty("offset", System.currentTimeMillis() - started.get(id));
        logs.get(id).add(event);
    }

    private static StandInServer.Response json(JsonObject o) {
        return StandInServer.Response.json(200, new GsonBuilder().serializeNulls().create().toJson(o));
    }

    private static StandInServer.Response missing() {
        return StandInServer.Response.error(404, "no such live stream");
    }

    private synchronized StandInServer.Response details(StandInServer.Request r) {
        JsonObject s = streams.get(r.param("id"));
        if (s == null) return missing();
        JsonObject o = s.deepCopy();
        o.addProperty("playbackUrl", "http://" + r.header("Host") + "/live/" + r.param("id") + ".m3u8");
        return json(o);
    }

    private synchronized StandInServer.Response log(StandInServer.Request r) {
        JsonObject s = streams.get(r.param("id"));
        if (s == null) return missing();
        long after = r.query("after") == null ? 0 : Long.parseLong(r.query("after"));
        JsonArray log = new JsonArray();
        for (JsonElement e : logs.get(r.param("id"))) {
            if (e.getAsJsonObject().get("seq").getAsLong() > after) log.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("log", log);
        for (String k : new String[]{"status", "viewerCount", "heartCount", "replayUrl"}) o.add(k, s.get(k));
        return json(o);
    }

    private synchronized StandInServer.Response connect(StandInServer.Request r) {
        JsonObject s = streams.get(r.param("id"));
        if (s == null) return missing();
        JsonObject frame = JsonParser.parseString(r.body).getAsJsonObject();
        if (!"connect".equals(frame.get("event").getAsString())
                || !("live_stream:" + r.param("id")).equals(frame.get("topic").getAsString())) {
            return StandInServer.Response.error(400, "not a connect frame for this stream");
        }
        s.addProperty("viewerCount", s.get("viewerCount").getAsInt() + 1);
        return json(s);
    }

    private synchronized StandInServer.Response chat(StandInServer.Request r) {
        if (!streams.containsKey(r.param("id"))) return missing();
        JsonObject m = JsonParser.parseString(r.body).getAsJsonObject();
        if (!m.has("username") || !m.has("message") || m.get("message").getAsString().isBlank()) {
            return StandInServer.Response.error(400, "username and message required");
        }
        JsonObject e = new JsonObject();
        e.addProperty("kind", "chat");
        e.add("username", m.get("username"));
        e.add("message", m.get("message"));
        append(r.param("id"), e);
        return json(e);
    }

    private synchronized StandInServer.Response heart(StandInServer.Request r) {
        JsonObject s = streams.get(r.param("id"));
        if (s == null) return missing();
        s.addProperty("heartCount", s.get("heartCount").getAsInt() + 1);
        return json(s);
    }

    /** {"status": "replay", "replayUrl": ...} changes the stream; {"kind": "pin"|"disable"|..., ...} is logged. */
    private synchronized StandInServer.Response host(StandInServer.Request r) {
        JsonObject s = streams.get(r.param("id"));
        if (s == null) return missing();
        JsonObject b = JsonParser.parseString(r.body).getAsJsonObject();
        if (b.has("kind")) {
            append(r.param("id"), b);
        } else {
            for (String k : b.keySet()) s.add(k, b.get(k));
        }
        return json(s);
    }
}
