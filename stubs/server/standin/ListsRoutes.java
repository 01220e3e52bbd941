// Stands in for the list-sync service the UMA my-items tab and shopping lists call (HandleMyListSync*,
// HandleCustomList*): the shopper's lists and their items, kept in memory as they are created, added, changed and deleted.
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
 * GET /xapi/listsync/xapi/occl/getAllLists?listContent=..: the lists of that content ("my-list" the shopping list), each
 * with its items, as {list: [...]}. GET /xapi/listsync/xapi/occl/v2/getAllLists: all lists, as {lists: [...]}, each with
 * its listType ("primary" the shopper's shopping list, "custom" one made on createList) and itemsCount.
 * GET /xapi/listsync/xapi/occl/getItems?listId: that list's items, as {listContent, listItems} (404 for an unknown list).
 * Both answer a product item (itemType PRD) of ShoppingRoutes' catalogue with that product's name, departmentName, price,
 * basePrice, pricePer and imageUrl (its first image, when it has one).
 * POST /xapi/listsync/dapi/occl/createList {listName, listContent}: a new list, answered {response: {listId, listName}}.
 * POST /xapi/listsync/dapi/occl/addItems {listId, listItems}: the items join the list (400 for an unknown list; without a
 * listId, the shopper's shopping list, made on first use); one sent without an itemId gets its id.
 * PUT /xapi/listsync/dapi/occl/updateItems {listId, listItems}: the items of those itemIds take the sent quantity and
 * checked state. DELETE /xapi/listsync/dapi/occl/deleteItems and v2/deleteItems {listId, listItemIds}: the items go.
 * POST /xapi/listsync/dapi/occl/moveItems {srcListId, dtnListId, listItemIds}: those items leave the source list for the other.
 * GET /xapi/listsync/xapi/occl/swapProducts?storeId&amp;q (HandleMyListSwapProduct): the products a free-form item q can be
 * swapped for, ShoppingRoutes' catalogue products whose name, aisle or department hold every word of q, as
 * {products: [{id, name, price (in cents)}]}.
 */
public final class ListsRoutes {

    private static final Map<StandInServer, ListsRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String BASE = "/xapi/listsync";

    /** listId -> list (listId, listName, listContent, listItems). */
    private final Map<String, JsonObject> lists = new LinkedHashMap<>();
    private final StandInServer server;
    private int next = 1;

    private ListsRoutes(StandInServer server) {
        this.server = server;
    }

    public static void install(StandInServer s) {
        ListsRoutes r = new ListsRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", BASE + "/xapi/occl/getAllLists", r::allLists);
        s.route("GET", BASE + "/xapi/occl/v2/getAllLists", r::allLists);
        s.route("GET", BASE + "/xapi/occl/getItems", r::items);
        s.route("POST", BASE + "/dapi/occl/createList", r::create);
        s.route("POST", BASE + "/dapi/occl/addItems", r::add);
        s.route("PUT", BASE + "/dapi/occl/updateItems", r::update);
        s.route("DELETE", BASE + "/dapi/occl/deleteItems", r::delete);
        s.route("DELETE", BASE + "/dapi/occl/v2/deleteItems", r::delete);
        s.route("POST", BASE + "/dapi/occl/moveItems", r::move);
        s.route("GET", BASE + "/xapi/occl/swapProducts", q -> swapProducts(s, q));
    }

    public static ListsRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** Makes the shopper's list (the first one the shopper's primary shopping list); answers its id. */
    public synchronized String createList(String name, String content) {
        boolean primary = lists.values().stream().noneMatch(l -> "primary".equals(l.get("listType").getAsString()));
        return createList(name, content, primary ? "primary" : "custom");
    }

    private synchronized String createList(String name, String content, String type) {
        String id = "L" + (next++);
        JsonObject list = new JsonObject();
        list.addProperty("listId", id);
        list.addProperty("listName", name);
        list.addProperty("listContent", content);
        list.addProperty("listType", type);
        list.add("listItems", new JsonArray());
        lists.put(id, list);
        return id;
    }

    /** Adds a free-text item to the list as addItems does; answers its id. */
    public synchronized String addItem(String listId, String name, String department) {
        JsonObject item = new JsonObject();
        item.addProperty("itemType", "FFT");
        item.addProperty("name", name);
        item.addProperty("departmentName", department);
        item.addProperty("itemQuantity", "1");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject in = new JsonObject();
        in.addProperty("listId", listId);
        in.add("listItems", items);
        add(in);
        JsonArray stored = lists.get(listId).getAsJsonArray("listItems");
        return stored.get(stored.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** The id of the shopper's shopping list (the primary list), made when the shopper has none. */
    private String primaryList() {
        for (JsonObject list : lists.values()) {
            if ("primary".equals(list.get("listType").getAsString())) {
                return list.get("listId").getAsString();
            }
        }
        return createList("Shopping list", "my-list", "primary");
    }

    /** The items of the list, as stored. */
    public synchronized List<JsonObject> items(String listId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject list = lists.get(listId);
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray("listItems")) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    private synchronized StandInServer.Response allLists(StandInServer.Request r) {
        String content = r.query("listContent");
        JsonArray out = new JsonArray();
        for (JsonObject list : lists.values()) {
            if (content == null || content.equals(list.get("listContent").getAsString())) {
                JsonObject copy = list.deepCopy();
                copy.add("listItems", answered(list.getAsJsonArray("listItems"), r));
                copy.addProperty("itemsCount", String.valueOf(list.getAsJsonArray("listItems").size()));
                out.add(copy);
            }
        }
        JsonObject body = new JsonObject();
        body.add(r.path.contains("/v2/") ? "lists" : "list", out);
        return StandInServer.Response.json(200, body.toString());
    }

    private synchronized StandInServer.Response items(StandInServer.Request r) {
        JsonObject list = lists.get(r.query("listId"));
        if (list == null) {
            return StandInServer.Response.error(404, "no such list");
        }
        JsonObject body = new JsonObject();
        body.add("listContent", list.get("listContent"));
        body.add("listItems", answered(list.getAsJsonArray("listItems"), r));
        return StandInServer.Response.json(200, body.toString());
    }

    /** The items as the list service answers them: a product item with its catalogue product's details. */
    private JsonArray answered(JsonArray items, StandInServer.Request r) {
        JsonArray out = items.deepCopy();
        ShoppingRoutes shop = ShoppingRoutes.of(server);
        for (JsonElement e : out) {
            JsonObject item = e.getAsJsonObject();
            for (ShoppingRoutes.Product p : shop.products()) {
                if ("PRD".equals(text(item, "itemType")) && p.id.equals(text(item, "bpn"))) {
                    item.addProperty("name", p.name);
                    item.addProperty("departmentName", p.department);
                    item.addProperty("price", p.price);
                    item.addProperty("basePrice", p.basePrice);
                    item.addProperty("pricePer", p.price);
                    if (!shop.images(p.id).isEmpty()) {
                        item.addProperty("imageUrl", "http://" + r.header("Host") + StandInServer.ADS_DIR + "images/" + shop.images(p.id).get(0));
                    }
                }
            }
        }
        return out;
    }

    private static StandInServer.Response swapProducts(StandInServer s, StandInServer.Request r) {
        String q = r.query("q");
        if (q == null || q.trim().isEmpty()) {
            return StandInServer.Response.error(400, "q required");
        }
        JsonArray out = new JsonArray();
        for (ShoppingRoutes.Product p : ShoppingRoutes.of(s).products()) {
            boolean all = true;
            for (String word : q.trim().toLowerCase(java.util.Locale.ROOT).split("\\s+")) {
                all &= p.text().contains(word);
            }
            if (all) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("name", p.name);
                o.addProperty("price", Math.round(p.price * 100));
                out.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("products", out);
        return StandInServer.Response.json(200, body.toString());
    }

    private synchronized StandInServer.Response create(StandInServer.Request r) {
        JsonObject in = body(r);
        String name = text(in, "listName");
        String id = createList(name, in.has("listContent") ? text(in, "listContent") : "my-list", "custom");
        JsonObject response = new JsonObject();
        response.addProperty("listId", id);
        response.addProperty("listName", name);
        JsonObject out = new JsonObject();
        out.add("response", response);
        return StandInServer.Response.json(200, out.toString());
    }

    private StandInServer.Response add(StandInServer.Request r) {
        return add(body(r));
    }

    private synchronized StandInServer.Response add(JsonObject in) {
        JsonObject list = lists.get(in.has("listId") ? text(in, "listId") : primaryList());
        if (list == null || !in.has("listItems")) {
            return StandInServer.Response.error(400, "a known listId and listItems required");
        }
        for (JsonElement e : in.getAsJsonArray("listItems")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("id", "I" + (next++));
            if (!item.has("itemId") || item.get("itemId").isJsonNull() || item.get("itemId").getAsString().isEmpty()) {
                item.addProperty("itemId", item.get("id").getAsString());
            }
            if (!item.has("checked")) {
                item.addProperty("checked", false);
            }
            item.addProperty("createDate", java.time.Instant.now().toString());
            list.getAsJsonArray("listItems").add(item);
        }
        return StandInServer.Response.json(200, "{}");
    }

    private synchronized StandInServer.Response update(StandInServer.Request r) {
        JsonObject in = body(r);
        JsonObject list = lists.get(text(in, "listId"));
        if (list == null || !in.has("listItems")) {
            return StandInServer.Response.error(400, "a known listId and listItems required");
        }
        for (JsonElement e : in.getAsJsonArray("listItems")) {
            JsonObject sent = e.getAsJsonObject();
            for (JsonElement s : list.getAsJsonArray("listItems")) {
                JsonObject item = s.getAsJsonObject();
                if (text(sent, "itemId") != null && text(sent, "itemId").equals(text(item, "itemId"))) {
                    for (String key : new String[] {"checked", "itemQuantity", "weight"}) {
                        if (sent.has(key)) {
                            item.add(key, sent.get(key));
                        }
                    }
                }
            }
        }
        return StandInServer.Response.json(200, "{}");
    }

    private synchronized StandInServer.Response delete(StandInServer.Request r) {
        JsonObject in = body(r);
        JsonObject list = lists.get(text(in, "listId"));
        if (list == null || !in.has("listItemIds")) {
            return StandInServer.Response.error(400, "a known listId and listItemIds required");
        }
        List<String> ids = new ArrayList<>();
        in.getAsJsonArray("listItemIds").forEach(e -> ids.add(e.getAsString()));
        JsonArray kept = new JsonArray();
        for (JsonElement s : list.getAsJsonArray("listItems")) {
            if (!ids.contains(text(s.getAsJsonObject(), "id")) && !ids.contains(text(s.getAsJsonObject(), "itemId"))) {
                kept.add(s);
            }
        }
        list.add("listItems", kept);
        return StandInServer.Response.json(200, "{}");
    }

    private synchronized StandInServer.Response move(StandInServer.Request r) {
        JsonObject in = body(r);
        JsonObject from = lists.get(text(in, "srcListId"));
        JsonObject to = lists.get(text(in, "dtnListId"));
        if (from == null || to == null || !in.has("listItemIds")) {
            return StandInServer.Response.error(400, "known srcListId and dtnListId and listItemIds required");
        }
        List<String> ids = new ArrayList<>();
        in.getAsJsonArray("listItemIds").forEach(e -> ids.add(e.getAsString()));
        JsonArray kept = new JsonArray();
        for (JsonElement e : from.getAsJsonArray("listItems")) {
            JsonObject item = e.getAsJsonObject();
            (ids.contains(text(item, "id")) || ids.contains(text(item, "itemId")) ? to.getAsJsonArray("listItems") : kept).add(item);
        }
        from.add("listItems", kept);
        return StandInServer.Response.json(200, "{}");
    }

    private static JsonObject body(StandInServer.Request r) {
        return JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
