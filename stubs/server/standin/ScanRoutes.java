// Stands in for the scan service (a scanned UPC looked up among the products and the offers on them, and
// the offers related to a product's category) and the app-feedback service: in-memory state, answered
// from what was stored or sent.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes of the scan service (AllURLs.getScanUrl, getScanSimilarOffersUrl) and of the feedback service
 * (AllURLs.getUserFeedbackRetrofitURL + "feedback/mobile"):
 * <ul>
 * <li>GET /emjo/scan?upc&amp;upcType&amp;storeId&amp;hhid: the product with that UPC (its description,
 * category and the offers on it, ack "0"); a UPC no product has is answered as the scan service answers
 * an unknown item (ack "0", description "?", no category); no UPC is an error (ack "1" with the error);</li>
 * <li>GET /emjo/scan/similar?upc&amp;categoryId&amp;storeId&amp;hhid: the offers on the other products of
 * that category, ranked 1..n;</li>
 * <li>POST /cloud/feedback/mobile: the feedback sent (a JSON object) is recorded (200); an empty or
 * unreadable body is refused (400).</li>
 * </ul>
 */
public final class ScanRoutes {

    private static final Map<StandInServer, ScanRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** A product on the shelf: its UPC, description, category and the offers (id -> offer type) on it. */
    private static final class Product {
        final String upc;
        final String description;
        final String category;
        final String categoryId;
        final Map<String, String> offers = new LinkedHashMap<>();

        Product(String upc, String description, String category, String categoryId) {
            this.upc = upc;
            this.description = description;
            this.category = category;
            this.categoryId = categoryId;
        }
    }

    private final Map<String, Product> products = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    public static void install(StandInServer s) {
        ScanRoutes r = new ScanRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", "/emjo/scan", r::scan);
        s.route("GET", "/emjo/scan/similar", r::similar);
        s.route("POST", "/cloud/feedback/mobile", r::feedback);
    }

    public static ScanRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- state controls ----

    /** Puts a product on the shelf (or replaces the one with that UPC). */
    public synchronized void addProduct(String upc, String description, String category, String categoryId) {
        products.put(upc, new Product(upc, description, category, categoryId));
    }

    /** Puts an offer (its id and type code, e.g. "PD", "CC") on a product added before. */
    public synchronized void addOffer(String upc, String offerId, String offerType) {
        products.get(upc).offers.put(offerId, offerType);
    }

    /** The feedback received so far, as sent. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- handlers ----

    private synchronized StandInServer.Response scan(StandInServer.Request r) {
        String upc = r.query("upc");
        if (upc == null || upc.isEmpty()) {
            return StandInServer.Response.json(200, error("SCAN_NO_UPC", "No UPC was given."));
        }
        Product p = products.get(upc);
        JsonObject body = new JsonObject();
        body.addProperty("ack", "0");
        body.addProperty("upc_id", upc);
        if (p == null) {
            // an item the service doesn't know: no description, no category, no offers
            body.addProperty("upc_dsc", "?");
            body.add("j4u_cat", JsonNull.INSTANCE);
            body.add("cat_id", JsonNull.INSTANCE);
            body.add("offers", new JsonArray());
            return StandInServer.Response.json(200, body);
        }
        body.addProperty("upc_dsc", p.description);
        body.addProperty("j4u_cat", p.category);
        body.addProperty("cat_id", p.categoryId);
        JsonArray offers = new JsonArray();
        for (Map.Entry<String, String> o : p.offers.entrySet()) {
            JsonObject offer = new JsonObject();
            offer.addProperty("offer_id", o.getKey());
            offer.addProperty("offer_type", o.getValue());
            offers.add(offer);
        }
        body.add("offers", offers);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response similar(StandInServer.Request r) {
        String upc = r.query("upc");
        String categoryId = r.query("categoryId");
        if (upc == null || upc.isEmpty() || categoryId == null || categoryId.isEmpty()) {
            return StandInServer.Response.json(200, error("SCAN_NO_CATEGORY", "No UPC or category was given."));
        }
        JsonObject body = new JsonObject();
        body.addProperty("ack", "0");
        body.addProperty("upc_id", upc);
        body.addProperty("cat_id", categoryId);
        JsonArray related = new JsonArray();
        int rank = 1;
        for (Product p : products.values()) {
            if (p.upc.equals(upc) || !categoryId.equals(p.categoryId)) continue;
            for (String offerId : p.offers.keySet()) {
                JsonObject offer = new JsonObject();
                offer.addProperty("offer_id", offerId);
                offer.addProperty("rank", rank++);
                related.add(offer);
            }
        }
        body.add("related_offers", related);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response feedback(StandInServer.Request r) {
        JsonElement sent;
        try {
            sent = JsonParser.parseString(r.body);
        } catch (RuntimeException e) {
            return StandInServer.Response.error(400, "feedback is not JSON");
        }
        if (!sent.isJsonObject() || sent.getAsJsonObject().size() == 0) {
            return StandInServer.Response.error(400, "no feedback");
        }
        feedback.add(sent.getAsJsonObject());
        return new StandInServer.Response(200, "application/json; charset=utf-8", new byte[0]);
    }

    private static JsonObject error(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("ack", "1");
        JsonArray errors = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        errors.add(e);
        body.add("errors", errors);
        return body;
    }
}
