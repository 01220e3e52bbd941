// Stands in for the Schedule & Save services of the schedule order screen: the replenishment orchestration
// service (a customer's order preference: store, address, slot, payment and contact; the terms; creating a
// subscription, which keeps what it was sent as the customer's preference) and the store locator's check of
// the store that delivers to a zip code. State is kept in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * GET /xapi/arorchestrationservice/api/replenish/{guid}/preferences: the customer's order preference
 * (fulfillmentType, addresses, slotPreference, payments, profile, stores, isArSubscribed); {isArSubscribed:false}
 * for a customer with none.
 * GET /xapi/arorchestrationservice/api/replenish/{guid}/terms: the current terms {version, content}.
 * POST /xapi/arorchestrationservice/api/replenish/{guid}/subscriptions {preferences{store, address,
 * fulfillmentType, slotPreference, payment}, subscription{cartItems}, profile}: 400 without a store, a slot or a
 * payment token with its CVV; else the preference becomes the one sent and the answer lists the subscribed items.
 * GET /slocapi/services/locator/store/delivery?zipcode: the store delivering to the zip (HubRoutes' e-commerce
 * store) and whether it takes subscription orders; resultCount 0 when none delivers there.
 */
public final class SlotRoutes {

    private static final Map<StandInServer, SlotRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String BASE = "/xapi/arorchestrationservice/api/replenish/{guid}";

    private final Map<String, JsonObject> preferences = new LinkedHashMap<>();
    private final Set<String> autoReplenishStores = new LinkedHashSet<>(java.util.Arrays.asList("1001", "1002"));

    private SlotRoutes() {
    }

    public static void install(StandInServer s) {
        SlotRoutes r = new SlotRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", BASE + "/preferences", r::preference);
        s.route("GET", BASE + "/terms", q -> StandInServer.Response.json(200, terms()));
        s.route("POST", BASE + "/subscriptions", r::subscribe);
        s.route("GET", "/slocapi/services/locator/store/delivery", q -> r.deliveryStore(s, q));
    }

    public static SlotRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** Sets the order preference of customer guid (the preferences answer's form). */
    public synchronized void prefer(String guid, JsonObject preference) {
        preferences.put(guid, preference);
    }

    /** The locator's storeFeatures of a store: whether it takes subscription (auto-replenishment) orders. */
    public synchronized JsonObject storeFeatures(String storeId) {
        JsonObject features = new JsonObject();
        features.addProperty("isAutoReplenishmentEnabled", autoReplenishStores.contains(storeId));
        return features;
    }

    private static JsonObject terms() {
        JsonObject t = new JsonObject();
        t.addProperty("version", "3");
        t.addProperty("content", "<p>Items ship on the schedule you set until you cancel.</p>");
        return t;
    }

    private synchronized StandInServer.Response preference(StandInServer.Request r) {
        JsonObject p = preferences.get(r.param("guid"));
        if (p != null) {
            return StandInServer.Response.json(200, p);
        }
        JsonObject none = new JsonObject();
        none.addProperty("isArSubscribed", false);
        return StandInServer.Response.json(200, none);
    }

    private synchronized StandInServer.Response subscribe(StandInServer.Request r) {
        JsonObject in = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        JsonObject prefs = in.has("preferences") && in.get("preferences").isJsonObject() ? in.getAsJsonObject("preferences") : new JsonObject();
        JsonObject store = prefs.has("store") ? prefs.getAsJsonObject("store") : null;
        JsonObject slot = prefs.has("slotPreference") ? prefs.getAsJsonObject("slotPreference") : null;
        JsonObject payment = prefs.has("payment") ? prefs.getAsJsonObject("payment") : null;
        if (store == null || !store.has("storeId") || slot == null || !slot.has("slotStartTS")
                || payment == null || !payment.has("token") || !payment.has("cvv")) {
            return StandInServer.Response.error(400, "store, slot and payment with its CVV required");
        }
        JsonObject kept = new JsonObject();
        kept.add("fulfillmentType", prefs.get("fulfillmentType"));
        JsonArray addresses = new JsonArray();
        if (prefs.has("address")) {
            addresses.add(prefs.get("address"));
        }
        kept.add("addresses", addresses);
        kept.add("slotPreference", slot);
        JsonObject keptPayment = payment.deepCopy();
        keptPayment.remove("cvv");
        JsonArray payments = new JsonArray();
        payments.add(keptPayment);
        kept.add("payments", payments);
        JsonObject previous = preferences.get(r.param("guid"));
        kept.add("profile", in.has("profile") ? in.get("profile") : previous == null ? null : previous.get("profile"));
        JsonObject keptStore = new JsonObject();
        keptStore.add("id", store.get("storeId"));
        keptStore.add("banner", store.get("banner"));
        JsonArray stores = new JsonArray();
        stores.add(keptStore);
        kept.add("stores", stores);
        kept.addProperty("isArSubscribed", true);
        preferences.put(r.param("guid"), kept);
        JsonArray items = new JsonArray();
        JsonElement cartItems = in.has("subscription") ? in.getAsJsonObject("subscription").get("cartItems") : null;
        if (cartItems != null && cartItems.isJsonArray()) {
            items.addAll(cartItems.getAsJsonArray());
        }
        JsonObject out = new JsonObject();
        out.add("storeId", store.get("storeId"));
        out.add("subscribedItems", items);
        return StandInServer.Response.json(200, out);
    }

    /** Asks HubRoutes which e-commerce store serves the zip and answers in the locator's form. */
    private StandInServer.Response deliveryStore(StandInServer s, StandInServer.Request r) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + "/xapi/storeresolver/zipcodetoecom?zipcode="
                + java.net.URLEncoder.encode(String.valueOf(r.query("zipcode")), StandardCharsets.UTF_8)).openConnection();
        JsonObject out = new JsonObject();
        out.addProperty("ack", "0");
        JsonObject ecom = null;
        if (c.getResponseCode() == 200) {
            try (InputStream answer = c.getInputStream()) {
                ecom = JsonParser.parseString(new String(answer.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("ecom");
            }
        }
        if (ecom == null || !ecom.get("doesZipcodeDeliver").getAsBoolean()) {
            out.addProperty("resultCount", 0);
            return StandInServer.Response.json(200, out);
        }
        JsonObject ecomStore = new JsonObject();
        ecomStore.add("storeFeatures", storeFeatures(ecom.get("storeId").getAsString()));
        JsonObject stores = new JsonObject();
        stores.add("ecomStore", ecomStore);
        out.addProperty("resultCount", 1);
        out.add("stores", stores);
        return StandInServer.Response.json(200, out);
    }
}
