// Stands in for the My Card service of the older client screens (the offers on the user's card) and the
// expert-maker clip service (what the older scan result screen put on the list): the card is read from the
// offers service's own answers (what the caller clipped there), the clips are kept in memory as sent.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes of AllURLs.getMyCardURL and getExpertMakerClippingURL:
 * <ul>
 * <li>GET /emjo/offers/mycard?storeId: {"deals": [...], "coupons": [...]}, the personalized deals and the
 * coupons the caller (bearer token) has clipped, in the shapes the offers service answers them
 * (GET /emjo/offers/pd and /emjo/offers/mf of this server, asked with the caller's token); 401 without a
 * user, as the offers service answers;</li>
 * <li>POST /emjo/expertmaker/clip: a clip (a JSON object with an offerId) sent with the service's key in
 * the Authorization header is recorded ({"status": "1"}); no key is refused (401), a body without an
 * offerId too (400).</li>
 * </ul>
 */
public final class MyCardRoutes {

    private static final Map<StandInServer, MyCardRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInServer server;
    private final List<JsonObject> expertMakerClips = new ArrayList<>();

    private MyCardRoutes(StandInServer server) {
        this.server = server;
    }

    public static void install(StandInServer s) {
        MyCardRoutes r = new MyCardRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", "/emjo/offers/mycard", r::myCard);
        s.route("POST", "/emjo/expertmaker/clip", r::expertMakerClip);
    }

    /** The My Card state of a server. */
    public static MyCardRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** The expert-maker clips received so far, as sent. */
    public synchronized List<JsonObject> expertMakerClips() {
        return new ArrayList<>(expertMakerClips);
    }

    // ---- handlers ----

    private StandInServer.Response myCard(StandInServer.Request r) throws IOException {
        String auth = r.header("Authorization");
        String store = r.query("storeId") == null ? "" : URLEncoder.encode(r.query("storeId"), StandardCharsets.UTF_8);
        JsonObject deals = offers("/emjo/offers/pd?storeId=" + store, auth);
        JsonObject coupons = offers("/emjo/offers/mf?storeId=" + store, auth);
        if (deals == null || coupons == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        JsonObject body = new JsonObject();
        body.add("deals", clipped(deals.getAsJsonArray("personalizedDeals")));
        body.add("coupons", clipped(coupons.getAsJsonArray("manufacturerCoupons")));
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response expertMakerClip(StandInServer.Request r) {
        String key = r.header("Authorization");
        if (key == null || key.trim().isEmpty()) {
            return StandInServer.Response.error(401, "no expert-maker key");
        }
        JsonElement clip;
        try {
            clip = JsonParser.parseString(r.body == null ? "" : r.body);
        } catch (RuntimeException unreadable) {
            clip = null;
        }
        if (clip == null || !clip.isJsonObject() || !clip.getAsJsonObject().has("offerId")) {
            return StandInServer.Response.error(400, "no clip");
        }
        expertMakerClips.add(clip.getAsJsonObject());
        JsonObject body = new JsonObject();
        body.addProperty("status", "1");
        return StandInServer.Response.json(200, body);
    }

    /** What the offers service of this server answers the caller at that path; null when it refuses. */
    private JsonObject offers(String pathAndQuery, String auth) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        try {
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } finally {
            c.disconnect();
        }
    }

    /** The offers of a list that are clipped (status "C"). */
    private static JsonArray clipped(JsonArray offers) {
        JsonArray out = new JsonArray();
        for (int i = 0; offers != null && i < offers.size(); i++) {
            JsonObject o = offers.get(i).getAsJsonObject();
            if (o.has("status") && "C".equals(o.get("status").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }
}
