// Stands in for the receipts service (purchases and their receipt text, receipt preferences), the
// customer e-mail subscriptions service and the server messages of the cloud service: in-memory
// state, answered from what was stored or sent.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes of the receipts service (under /receipts/, AllURLs.getAllReceiptsURLForRetrofitCall) and of the
 * subscriptions of a customer (under /uca/customers/{id}/subscriptions and, for the shopping program,
 * /xapi/uca/customers/{id}/subscriptions).
 * <ul>
 * <li>GET /receipts/purchases?hhid&amp;date&amp;sortby&amp;orderby: the household's receipts from the
 * given day on, sorted by date, savings or total;</li>
 * <li>GET /receipts/purchases/{transaction}?hhid: that receipt's text (404 for another household's);</li>
 * <li>GET /receipts/preferences?category&amp;subCategory and PATCH /receipts/preferences: preferences
 * stored as sent (the opt choice per channel, category, sub-category and type) and read back;</li>
 * <li>GET and PATCH /uca/customers/{id}/subscriptions: subscription codes and their status, stored as
 * sent and read back;</li>
 * <li>GET /cloud/messages: the server messages stored (banner, text, start and end time), with ack "0".</li>
 * </ul>
 */
public final class ReceiptRoutes {

    private static final Map<StandInServer, ReceiptRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** A purchase: household, transaction number, time stamp, amounts, item count and receipt text. */
    private static final class Receipt {
        final String hhid;
        final String transactionNbr;
        final String transactionTs;
        final String totalAmt;
        final String savingsAmt;
        final int itemCount;
        final String text;

        Receipt(String hhid, String transactionNbr, String transactionTs, String totalAmt, String savingsAmt,
                int itemCount, String text) {
            this.hhid = hhid;
            this.transactionNbr = transactionNbr;
            this.transactionTs = transactionTs;
            this.totalAmt = totalAmt;
            this.savingsAmt = savingsAmt;
            this.itemCount = itemCount;
            this.text = text;
        }
    }

    private final List<Receipt> receipts = new ArrayList<>();
    /** The server messages, in the order stored. */
    private final JsonArray pullMessages = new JsonArray();
    /** channel|category|subCategory[|type] -> the stored preference. */
    private final Map<String, JsonObject> preferences = new LinkedHashMap<>();
    /** customer id -> subscription code -> the stored detail. */
    private final Map<String, Map<String, JsonObject>> subscriptions = new LinkedHashMap<>();

    private ReceiptRoutes() {
    }

    public static void install(StandInServer s) {
        ReceiptRoutes r = new ReceiptRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", "/receipts/purchases", r::purchases);
        s.route("GET", "/receipts/purchases/{transaction}", r::purchase);
        s.route("GET", "/receipts/preferences", r::getPreferences);
        s.route("PATCH", "/receipts/preferences", r::patchPreferences);
        s.route("GET", "/uca/customers/{customer}/subscriptions", r::getSubscriptions);
        s.route("PATCH", "/uca/customers/{customer}/subscriptions", r::patchSubscriptions);
        s.route("GET", "/xapi/uca/customers/{customer}/subscriptions", r::getSubscriptions);
        s.route("PATCH", "/xapi/uca/customers/{customer}/subscriptions", r::patchSubscriptions);
        s.route("GET", "/cloud/messages", r::serverMessages);
    }

    /** The receipts and subscriptions state of a server. */
    public static ReceiptRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** Adds a purchase of the household (transactionTs as yyyy-MM-dd'T'HH:mm:ss). */
    public synchronized void addReceipt(String hhid, String transactionNbr, String transactionTs, String totalAmt,
                                        String savingsAmt, int itemCount, String receiptText) {
        receipts.add(new Receipt(hhid, transactionNbr, transactionTs, totalAmt, savingsAmt, itemCount, receiptText));
    }

    /** The stored opt choice of a preference, or null when none was sent. */
    public synchronized String preferenceChoice(String channel, String category, String subCategory) {
        JsonObject p = preferences.get(channel + "|" + category + "|" + subCategory);
        if (p == null || !p.has("optChoices") || p.getAsJsonArray("optChoices").size() == 0) {
            return null;
        }
        return p.getAsJsonArray("optChoices").get(0).getAsJsonObject().get("choice").getAsString();
    }

    /** The stored status code ("S" subscribed, "U" unsubscribed) of a customer's subscription, or null. */
    public synchronized String subscriptionStatus(String customerId, String code) {
        Map<String, JsonObject> codes = subscriptions.get(customerId);
        JsonObject d = codes == null ? null : codes.get(code);
        return d == null ? null : d.get("subscriptionStatusCode").getAsString();
    }

    /** Stores a customer's subscription code with its status ("S" or "U"). */
    public synchronized void setSubscription(String customerId, String code, String status) {
        JsonObject d = new JsonObject();
        d.addProperty("subscriptionCode", code);
        d.addProperty("subscriptionStatusCode", status);
        subscriptions.computeIfAbsent(customerId, k -> new LinkedHashMap<>()).put(code, d);
    }

    /** Stores a server message for a banner ("null" for every banner), shown from start to end (epoch millis). */
    public synchronized void addServerMessage(long messageId, String banner, String message, String description,
                                              long start, long end) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", messageId);
        m.addProperty("banner", banner);
        m.addProperty("message", message);
        m.addProperty("description", description);
        m.addProperty("start", String.valueOf(start));
        m.addProperty("end", String.valueOf(end));
        pullMessages.add(m);
    }

    /** Removes every server message. */
    public synchronized void clearServerMessages() {
        while (pullMessages.size() > 0) {
            pullMessages.remove(0);
        }
    }

    // ---- server messages ----

    private synchronized StandInServer.Response serverMessages(StandInServer.Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("ack", "0");
        body.add("messages", pullMessages.deepCopy());
        return StandInServer.Response.json(200, body);
    }

    // ---- receipts ----

    private synchronized StandInServer.Response purchases(StandInServer.Request r) {
        String hhid = r.query("hhid");
        String from = r.query("date");
        List<Receipt> found = new ArrayList<>();
        for (Receipt receipt : receipts) {
            if (receipt.hhid.equals(hhid)
                    && (from == null || from.isEmpty() || receipt.transactionTs.substring(0, 10).compareTo(from) >= 0)) {
                found.add(receipt);
            }
        }
        Comparator<Receipt> order;
        String sortBy = r.query("sortby");
        if ("savings".equals(sortBy)) {
            order = Comparator.comparing(x -> new BigDecimal(x.savingsAmt));
        } else if ("total".equals(sortBy)) {
            order = Comparator.comparing(x -> new BigDecimal(x.totalAmt));
        } else {
            order = Comparator.comparing(x -> x.transactionTs);
        }
        if ("desc".equals(r.query("orderby"))) {
            order = order.reversed();
        }
        found.sort(order);
        JsonArray items = new JsonArray();
        for (Receipt receipt : found) {
            JsonObject item = new JsonObject();
            item.addProperty("transactionNbr", receipt.transactionNbr);
            item.addProperty("transactionTs", receipt.transactionTs);
            item.addProperty("totalAmt", receipt.totalAmt);
            item.addProperty("savingsAmt", receipt.savingsAmt);
            item.addProperty("itemPurchasedCnt", String.valueOf(receipt.itemCount));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("receiptHistoryItems", items);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response purchase(StandInServer.Request r) {
        String transaction = r.param("transaction");
        for (Receipt receipt : receipts) {
            if (receipt.transactionNbr.equals(transaction) && receipt.hhid.equals(r.query("hhid"))) {
                JsonObject text = new JsonObject();
                text.addProperty("formattedReceiptText", receipt.text);
                JsonObject body = new JsonObject();
                body.add("receiptTxt", text);
                return StandInServer.Response.json(200, body);
            }
        }
        return StandInServer.Response.error(404, "no receipt " + transaction);
    }

    // ---- preferences ----

    private synchronized StandInServer.Response getPreferences(StandInServer.Request r) {
        String category = r.query("category");
        String subCategory = r.query("subCategory");
        JsonArray list = new JsonArray();
        for (JsonObject p : preferences.values()) {
            if ((category == null || category.equals(p.get("categoryCode").getAsString()))
                    && (subCategory == null || subCategory.equals(p.get("subCategoryCode").getAsString()))) {
                list.add(p.deepCopy());
            }
        }
        JsonObject body = new JsonObject();
        body.add("preferences", list);
        return StandInServer.Response.json(200, body);
    }

    /** Stores each sent preference (its saveOptChoice becomes the optChoices read back) and answers them. */
    private synchronized StandInServer.Response patchPreferences(StandInServer.Request r) {
        JsonElement sent = JsonParser.parseString(r.body);
        if (!sent.isJsonObject() || !sent.getAsJsonObject().has("preferences")) {
            return StandInServer.Response.error(400, "no preferences sent");
        }
        JsonArray answered = new JsonArray();
        for (JsonElement e : sent.getAsJsonObject().getAsJsonArray("preferences")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            for (String key : new String[]{"channel", "categoryCode", "subCategoryCode", "type"}) {
                if (in.has(key) && !in.get(key).isJsonNull()) {
                    p.add(key, in.get(key));
                }
            }
            if (!p.has("categoryCode") || !p.has("subCategoryCode")) {
                return StandInServer.Response.error(400, "a preference needs categoryCode and subCategoryCode");
            }
            JsonArray choices = new JsonArray();
            if (in.has("saveOptChoice") && in.get("saveOptChoice").isJsonArray()) {
                for (JsonElement c : in.getAsJsonArray("saveOptChoice")) {
                    JsonObject choice = new JsonObject();
                    choice.add("choice", c.getAsJsonObject().get("choice"));
                    choices.add(choice);
                }
            }
            p.add("optChoices", choices);
            p.addProperty("lastUpdatedTimestamp", System.currentTimeMillis());
            String channel = p.has("channel") ? p.get("channel").getAsString() : "";
            preferences.put(channel + "|" + p.get("categoryCode").getAsString() + "|"
                    + p.get("subCategoryCode").getAsString() + (p.has("type") ? "|" + p.get("type").getAsString() : ""), p);
            answered.add(p.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("preferences", answered);
        return StandInServer.Response.json(200, body);
    }

    // ---- e-mail subscriptions ----

    private synchronized StandInServer.Response getSubscriptions(StandInServer.Request r) {
        return StandInServer.Response.json(200, subscriptionsOf(r.param("customer")));
    }

    /** Stores the status of each sent subscription code and answers all of the customer's. */
    private synchronized StandInServer.Response patchSubscriptions(StandInServer.Request r) {
        JsonElement sent = JsonParser.parseString(r.body);
        if (!sent.isJsonObject() || !sent.getAsJsonObject().has("subscriptionDetails")) {
            return StandInServer.Response.error(400, "no subscriptionDetails sent");
        }
        Map<String, JsonObject> codes = subscriptions.computeIfAbsent(r.param("customer"), k -> new LinkedHashMap<>());
        for (JsonElement e : sent.getAsJsonObject().getAsJsonArray("subscriptionDetails")) {
            JsonObject in = e.getAsJsonObject();
            String code = in.get("subscriptionCode").getAsString();
            String status = in.get("subscriptionStatusCode").getAsString();
            if (!"S".equals(status) && !"U".equals(status)) {
                return StandInServer.Response.error(400, "unknown status " + status + " for " + code);
            }
            JsonObject d = new JsonObject();
            d.addProperty("subscriptionCode", code);
            d.addProperty("subscriptionStatusCode", status);
            if (sent.getAsJsonObject().has("sourceSystemCode")) {
                d.add("lastUpdateSourceCode", sent.getAsJsonObject().get("sourceSystemCode"));
            }
            codes.put(code, d);
        }
        return StandInServer.Response.json(200, subscriptionsOf(r.param("customer")));
    }

    private JsonObject subscriptionsOf(String customer) {
        JsonArray list = new JsonArray();
        Map<String, JsonObject> codes = subscriptions.get(customer);
        if (codes != null) {
            for (JsonObject d : codes.values()) {
                list.add(d.deepCopy());
            }
        }
        JsonObject body = new JsonObject();
        body.add("subscriptionDetails", list);
        return body;
    }
}
