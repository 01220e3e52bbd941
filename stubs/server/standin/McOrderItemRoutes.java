// Stands in for the order service's item calls the shopping program's cart makes (HandleUpdateOrderCartV2):
// each caller's order keeps the items set, by quantity or, for weighed items, by weight.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class McOrderItemRoutes {

    private static final Map<StandInServer, McOrderItemRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<String, Map<String, JsonObject>> orders = new HashMap<>();
    private final StandInServer server;

    private McOrderItemRoutes(StandInServer server) {
        this.server = server;
    }

    public static void install(StandInServer s) {
        McOrderItemRoutes r = new McOrderItemRoutes(s);
        BY_SERVER.put(s, r);
        s.route("POST", "/xapi/erums/orders/{storeId}/{orderId}/orderItems/{itemId}", r::setItem);
        s.route("DELETE", "/xapi/erums/orders/{storeId}/{orderId}/orderItems/{itemId}", r::setItem);
    }

    static McOrderItemRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** The items (itemId -> {itemId, quantity or selectedWeight}) the caller set in that order; live, guarded by this. */
    Map<String, JsonObject> items(String caller, String orderId) {
        return orders.computeIfAbsent(caller + "|" + orderId, k -> new LinkedHashMap<>());
    }

    /** POST {quantity} or {selectedWeight} (with the shopper's comment, if any) sets the item, DELETE takes it out; the order comes back with the change and its totals. */
    private synchronized StandInServer.Response setItem(StandInServer.Request r) {
        String sub = StandInServer.bearerSubject(r);
        Map<String, JsonObject> items = items(sub == null ? "guest" : sub, r.param("orderId"));
        String id = r.param("itemId");
        JsonObject changed = new JsonObject();
        changed.addProperty("itemId", id);
        if ("DELETE".equals(r.method)) {
            JsonObject gone = items.remove(id);
            changed.addProperty(gone != null && gone.has("selectedWeight") ? "selectedWeight" : "quantity", 0);
        } else {
            JsonElement body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body);
            JsonObject sent = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("itemId", id);
            if (sent.has("selectedWeight") && sent.get("selectedWeight").getAsFloat() > 0) {
                item.addProperty("selectedWeight", sent.get("selectedWeight").getAsFloat());
            } else if (sent.has("quantity") && sent.get("quantity").getAsInt() > 0) {
                item.addProperty("quantity", sent.get("quantity").getAsInt());
            } else {
                return StandInServer.Response.error(400, "quantity or selectedWeight required");
            }
            if (sent.has("comment")) {
                item.add("comment", sent.get("comment"));
            }
            items.put(id, item);
            changed = item.deepCopy();
        }
        if (changed.has("selectedWeight")) {
            changed.addProperty("displayType", 3);
        }
        JsonArray list = new JsonArray();
        int count = 0;
        for (JsonObject item : items.values()) {
            list.add(item);
            count += item.has("quantity") ? item.get("quantity").getAsInt() : 1;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("totalItemQuantity", count);
        JsonArray changes = new JsonArray();
        changes.add(changed);
        summary.add("item", changes);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", r.param("orderId"));
        order.addProperty("storeId", r.param("storeId"));
        order.add("orderItems", list);
        order.add("wysiwygOrderSummary", summary);
        order.add("orderSummary", CartRoutes.summary(server, items.values(), new JsonArray()));
        return StandInServer.Response.json(200, order);
    }
}
