// Stands in for the order chat service (OSCC, the shopper's substitution chat with the customer): an order's conversation, its messages, approvals and feedback. State in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Under /xapi/uca/oscc/chat:
 * <ul>
 * <li>GET /conversation?orderNumber&amp;storeNumber[&amp;customerUUID]: the order's conversation id; a new
 * conversation opens with the store's greeting;</li>
 * <li>GET /conversations/{sid}/messages: its messages, oldest first;</li>
 * <li>POST /conversations/{sid}/substitutions {orderId, itemId, replacementItemIds, approved}: the
 * customer's answer; the substitutes of that item's card become APPROVED or REJECTED;</li>
 * <li>POST /conversations/{sid}/feedback {rating, comment}: the customer's rating of the chat.</li>
 * </ul>
 */
public final class SubstitutionChatRoutes {

    private static final String BASE = "/xapi/uca/oscc/chat";
    private static final Map<StandInServer, SubstitutionChatRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<String, Conversation> byOrder = new LinkedHashMap<>();

    private static final class Conversation {
        final String sid;
        final JsonArray messages = new JsonArray();
        JsonObject feedback;

        Conversation(String sid) {
            this.sid = sid;
        }
    }

    public static void install(StandInServer s) {
        SubstitutionChatRoutes r = new SubstitutionChatRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", BASE + "/conversation", r::conversation);
        s.route("GET", BASE + "/conversations/{sid}/messages", r::messages);
        s.route("POST", BASE + "/conversations/{sid}/substitutions", r::answer);
        s.route("POST", BASE + "/conversations/{sid}/feedback", r::feedback);
    }

    public static SubstitutionChatRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- state controls ----

    /** The shopper puts a substitute for an ordered item to the customer (a card awaiting an answer). */
    public synchronized void substitute(String order, String store, String itemId, String title, int quantity,
                                        String subId, String subDescription, int subQuantity, double subPrice) {
        JsonObject sub = new JsonObject();
        sub.addProperty("substitutedItemId", subId);
        sub.addProperty("substitutedItemDescription", subDescription);
        sub.addProperty("substitutedQuantity", subQuantity);
        sub.addProperty("substitutedItemPrice", subPrice);
        sub.addProperty("subApprovalStatus", "REQUESTED");
        JsonArray subs = new JsonArray();
        subs.add(sub);
        JsonObject item = new JsonObject();
        item.addProperty("itemId", itemId);
        item.addProperty("itemTitle", title);
        item.addProperty("itemQuantity", quantity);
        item.add("substitutedItems", subs);
        add(open(order, store), "shopper", item.toString(), "FORMATTED", "SUB");
    }

    /** The answer the customer gave for the item's substitutes (REQUESTED while none); null without such a card. */
    public synchronized String status(String order, String itemId) {
        JsonObject item = card(byOrder.get(order), itemId);
        return item == null ? null : item.getAsJsonArray("substitutedItems").get(0).getAsJsonObject().get("subApprovalStatus").getAsString();
    }

    /** Whether the order has a conversation (the order's details tell it as its chat history). */
    public synchronized boolean hasConversation(String order) {
        return byOrder.containsKey(order);
    }

    /** The rating the customer sent for the order's chat; null before one. */
    public synchronized JsonObject feedback(String order) {
        Conversation c = byOrder.get(order);
        return c == null ? null : c.feedback;
    }

    // ---- handlers ----

    private synchronized StandInServer.Response conversation(StandInServer.Request r) {
        String order = r.query("orderNumber");
        if (order == null || order.isEmpty()) {
            return StandInServer.Response.error(400, "orderNumber is required");
        }
        JsonObject body = new JsonObject();
        body.addProperty("conversationSid", open(order, r.query("storeNumber")).sid);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response messages(StandInServer.Request r) {
        Conversation c = bySid(r.param("sid"));
        return c == null ? StandInServer.Response.error(404, "no such conversation") : StandInServer.Response.json(200, c.messages);
    }

    private synchronized StandInServer.Response answer(StandInServer.Request r) {
        Conversation c = bySid(r.param("sid"));
        JsonObject request = JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject item = card(c, request.has("itemId") ? request.get("itemId").getAsString() : null);
        if (item == null) {
            return StandInServer.Response.error(404, "no substitution for this item");
        }
        String status = request.has("approved") && request.get("approved").getAsBoolean() ? "APPROVED" : "REJECTED";
        for (JsonElement sub : item.getAsJsonArray("substitutedItems")) {
            sub.getAsJsonObject().addProperty("subApprovalStatus", status);
        }
        for (JsonElement m : c.messages) {
            JsonObject message = m.getAsJsonObject();
            if (itemId(message).equals(item.get("itemId").getAsString())) {
                message.addProperty("body", item.toString());
            }
        }
        return StandInServer.Response.json(200, item);
    }

    private synchronized StandInServer.Response feedback(StandInServer.Request r) {
        Conversation c = bySid(r.param("sid"));
        if (c == null) {
            return StandInServer.Response.error(404, "no such conversation");
        }
        c.feedback = JsonParser.parseString(r.body).getAsJsonObject();
        return StandInServer.Response.json(200, c.feedback);
    }

    // ---- helpers ----

    private Conversation open(String order, String store) {
        return byOrder.computeIfAbsent(order, o -> {
            Conversation c = new Conversation("CH" + Integer.toHexString(o.hashCode()) + byOrder.size());
            add(c, "store", "Hi! I'm shopping your order " + o + (store == null ? "" : " at store " + store)
                    + ". I'll message you here if an item needs a substitute.", "TEXT", null);
            return c;
        });
    }

    private static void add(Conversation c, String author, String body, String type, String subType) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("messageType", type);
        if (subType != null) {
            attributes.addProperty("messageSubType", subType);
        }
        JsonObject m = new JsonObject();
        m.addProperty("sid", "IM" + c.sid + "-" + c.messages.size());
        m.addProperty("author", author);
        m.addProperty("body", body);
        m.addProperty("dateCreated", Instant.now().toString());
        m.add("attributes", attributes);
        c.messages.add(m);
    }

    private Conversation bySid(String sid) {
        return byOrder.values().stream().filter(c -> c.sid.equals(sid)).findFirst().orElse(null);
    }

    /** The item of the conversation's substitution card for itemId; null without one. */
    private static JsonObject card(Conversation c, String itemId) {
        if (c == null || itemId == null) {
            return null;
        }
        for (JsonElement m : c.messages) {
            if (itemId.equals(itemId(m.getAsJsonObject()))) {
                return JsonParser.parseString(m.getAsJsonObject().get("body").getAsString()).getAsJsonObject();
            }
        }
        return null;
    }

    private static String itemId(JsonObject message) {
        if (!"FORMATTED".equals(message.getAsJsonObject("attributes").get("messageType").getAsString())) {
            return "";
        }
        JsonObject item = JsonParser.parseString(message.get("body").getAsString()).getAsJsonObject();
        return item.has("itemId") ? item.get("itemId").getAsString() : "";
    }
}
