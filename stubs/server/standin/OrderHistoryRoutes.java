// Stands in for the order service's order pages the shopping program's orders screens call: an order's details
// (its items, the substitutes the shopper picked and the customer's answers) and the customer's answers to the
// substitutes. The orders themselves are HomeRoutes' (the order history); the items are kept here, in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes: GET /xapi/oss/orderspage/order/{number} (OrderRepository.getOrderDetailsSuspend): the caller's order
 * with its items, substitutes and their answers (isApprovedSubsEnabled while one awaits its answer), the chat with the
 * shopper open while the order is (isChatEnabled) and its history once SubstitutionChatRoutes holds the order's conversation;
 * POST /xapi/oss/orderspage/substitutions (HandleUpdateSubstitutions, UpdateSubstitutionRequest): the answer
 * (APPROVED / REJECTED) to the substitute of an ordered item of the caller's order, with the order's counts;
 * POST /xapi/oss/orderspage/activeorders {customerGuid} (HandleGetActiveOrders, ActiveOrderHistory): the open orders of
 * the orders page (HomeRoutes.orderRows), each with its status as the home's card and the history show it
 * (displayMessage, wismoMessage).
 */
public final class OrderHistoryRoutes {

    private static final Map<StandInServer, OrderHistoryRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** An ordered item; with a substitute, the substitute's id, name and the customer's answer. */
    private static final class Item {
        final String id;
        final String description;
        final int quantity;
        final double price;
        String substituteId;
        String substituteName;
        String answer;

        Item(String id, String description, int quantity, double price) {
            this.id = id;
            this.description = description;
            this.quantity = quantity;
            this.price = price;
        }
    }

    private final StandInServer server;
    /** order number -> its items, in the order added. */
    private final Map<String, List<Item>> items = new LinkedHashMap<>();

    private OrderHistoryRoutes(StandInServer server) {
        this.server = server;
    }

    public static void install(StandInServer s) {
        OrderHistoryRoutes r = new OrderHistoryRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", "/xapi/oss/orderspage/order/{number}", r::details);
        s.route("POST", "/xapi/oss/orderspage/substitutions", r::answer);
        s.route("POST", "/xapi/oss/orderspage/activeorders", r::activeOrders);
    }

    public static OrderHistoryRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** An item of the order (a HomeRoutes order's number). */
    public synchronized void addItem(String order, String itemId, String description, int quantity, double price) {
        items.computeIfAbsent(order, k -> new ArrayList<>()).add(new Item(itemId, description, quantity, price));
    }

    /** The shopper put this substitute in place of the ordered item; its answer is awaited. */
    public synchronized void substitute(String order, String itemId, String substituteId, String substituteName) {
        Item i = item(order, itemId);
        i.substituteId = substituteId;
        i.substituteName = substituteName;
        i.answer = "REQUESTED";
    }

    /** The customer's answer to the substitute of the ordered item (REQUESTED until answered). */
    public synchronized String answer(String order, String itemId) {
        return item(order, itemId).answer;
    }

    private synchronized StandInServer.Response details(StandInServer.Request r) {
        JsonObject client = HomeRoutes.of(server).orderClient(r, r.param("number"));
        if (client == null) {
            return StandInServer.Response.error(404, "no order " + r.param("number") + " of the caller");
        }
        JsonArray ordered = new JsonArray();
        JsonArray substituted = new JsonArray();
        JsonArray statuses = new JsonArray();
        for (Item i : items.getOrDefault(r.param("number"), Collections.emptyList())) {
            JsonObject o = new JsonObject();
            o.addProperty("itemId", i.id);
            o.addProperty("itemDescription", i.description);
            o.addProperty("quantity", i.quantity);
            o.addProperty("orderedQuantity", i.quantity);
            o.addProperty("itemPrice", i.price);
            o.addProperty("itemTotal", String.format(java.util.Locale.US, "%.2f", i.price * i.quantity));
            o.addProperty("isSubstituted", i.substituteId != null);
            ordered.add(o);
            if (i.substituteId != null) {
                substituted.add(pair("name", i.substituteName, i));
                statuses.add(pair("subApprovalStatus", i.answer, i));
            }
        }
        client.addProperty("isApprovedSubsEnabled", statuses.toString().contains("\"REQUESTED\""));
        // the chat with the shopper: open while the order is, its history once the shopper has written
        client.addProperty("isChatHistoryAvailable", SubstitutionChatRoutes.of(server).hasConversation(r.param("number")));
        JsonObject body = new JsonObject();
        body.add("ossClient", client);
        body.addProperty("fulfillmentType", client.get("fulfillmentType").getAsString());
        body.addProperty("isChatEnabled", !client.get("isPastOrder").getAsBoolean());
        body.addProperty("itemCount", String.valueOf(ordered.size()));
        body.add("orderItems", ordered);
        body.add("substitutedItems", substituted);
        body.add("substitutionStatus", statuses);
        return StandInServer.Response.json(200, body);
    }

    private StandInServer.Response activeOrders(StandInServer.Request r) {
        JsonArray rows = HomeRoutes.of(server).orderRows(r);
        if (rows == null) {
            return StandInServer.Response.error(403, "not the signed-in customer's orders");
        }
        JsonArray open = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("activeOrder").getAsBoolean()) {
                JsonArray status = new JsonArray();
                status.add(o.get("displayStatus").getAsString());
                o.add("wismoMessage", status);
                o.add("displayMessage", status);
                open.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("orderDetails", open);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response answer(StandInServer.Request r) {
        JsonObject req = object(r.body);
        String order = str(req, "orderNumber");
        if (order == null || HomeRoutes.of(server).orderClient(r, order) == null) {
            return StandInServer.Response.error(404, "no order " + order + " of the caller");
        }
        Item i = items.getOrDefault(order, Collections.emptyList()).stream()
                .filter(x -> x.id.equals(str(req, "orderedItemId")) && x.substituteId != null).findFirst().orElse(null);
        String answer = str(req, "subApprovalStatus");
        if (i == null || answer == null) {
            return StandInServer.Response.error(400, "no substitute of item " + str(req, "orderedItemId") + " to answer");
        }
        i.answer = answer;
        int approved = 0;
        int rejected = 0;
        for (Item x : items.get(order)) {
            approved += "APPROVED".equals(x.answer) ? 1 : 0;
            rejected += "REJECTED".equals(x.answer) ? 1 : 0;
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("noOfApprovedSubs", approved);
        body.addProperty("noOfRejectedSubs", rejected);
        return StandInServer.Response.json(200, body);
    }

    private Item item(String order, String itemId) {
        return items.getOrDefault(order, Collections.emptyList()).stream().filter(i -> i.id.equals(itemId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no item " + itemId + " in order " + order));
    }

    /** {orderedItemId, substitutedItemId, key: value} of an item's substitute. */
    private static JsonObject pair(String key, String value, Item i) {
        JsonObject o = new JsonObject();
        o.addProperty("orderedItemId", i.id);
        o.addProperty("substitutedItemId", i.substituteId);
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject object(String body) {
        try {
            JsonElement e = JsonParser.parseString(body == null ? "" : body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
