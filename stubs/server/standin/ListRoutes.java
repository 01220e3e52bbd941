// Stands in for the shopping list service (the signed-in user's list: sync and item updates), the
// customer savings of the card screen and the rewards scorecard. State in memory; every answer is built
// from what was stored or sent.
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes of the list, savings and rewards services (AllURLs.updateListURL, getMyListUpdateURL,
 * getRewardPointsUcaURL, getXAPIRewardPointsUrl + "xapi/ocrp/rewards/scorecard"):
 * <ul>
 * <li>GET /emjo/list?storeId: the caller's whole list (the sync-all screen's call);</li>
 * <li>POST /emjo/list?userid&amp;storeId: the sync. The body holds the changes the app has not sent yet
 * (a JSON array, possibly empty); they are applied, then the caller's whole list is answered as
 * {"shoppingList": [{shoppingItemId, itemType, textItem, title, checked, deleted, ...}]};</li>
 * <li>POST /emjo/list/items?storeId: {"items": [{id, checked, itemType, description}]} updates those
 * items of the caller's list (checked off, text); each is answered {id, code}: "success", or "error"
 * for an unknown id;</li>
 * <li>POST /emjo/list/clip (served by OfferRoutes, which hands its answer to {@link #typedItems}): a
 * free-form (FF) item put on the list is added here, so that the sync answers it;</li>
 * <li>GET /rewards/service/myrewards?storeId: the caller's grocery rewards, {"ack": "0", "resultCount",
 * "myGroceryRewardsList": [{groceryRewardId, title, status, rewardsRequired, ...}]};</li>
 * <li>GET /cloud/categories/sortorder: the default order of the aggregate categories, [{"Category"}],
 * as set for the service ({@link #setCategoryOrder});</li>
 * <li>GET /uca/customers/{id}/rewards: the customer's savings (this year, lifetime);</li>
 * <li>POST /xapi/ocrp/rewards/scorecard: {"hhid", "programType"}: the household's base-points scorecard
 * from the points stored for it.</li>
 * <li>GET /xapi/rewards/service/scorecard (RewardSummaryRepoImpl): the caller's household's {points, rewardBalance,
 * willExpire} as stored (none stored: 0);</li>
 * <li>POST /emjo/aisle/data: {"item_list": {"store_id", "items": [{title, category, offertype, offer_id|upc}]}}:
 * the store's aisles of those items, {"store_status": {"status": "2", "aisle_order"}, "aisle_info": {"items":
 * [{title, offertype, offer_id, upc, sections: [{aisle}]}]}} (an item is found by its title, else its
 * category); a store without aisle data answers status "3";</li>
 * <li>POST /cloud/aisle/feedback: {"Feedback_data": {"store_id", "items": [{title, oldAisle, newAisle, ...}],
 * "hhid"}}: each item is recorded for the store ({@link #aisleFeedback}).</li>
 * </ul>
 * The caller is the subject of the bearer JWT (as the sign-in service issues it), else the userid query.
 */
public final class ListRoutes {

    private static final Map<StandInServer, ListRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** user -> shoppingItemId -> the item as the sync answers it. */
    private final Map<String, Map<String, JsonObject>> lists = new LinkedHashMap<>();
    /** customer id -> {this year, lifetime} savings. */
    private final Map<String, String[]> savings = new LinkedHashMap<>();
    /** household id -> {points, rewards available, rewards expiring}. */
    private final Map<String, int[]> points = new LinkedHashMap<>();
    /** The service's default order of the aggregate categories. */
    private final List<String> categoryOrder = new ArrayList<>();
    /** user -> groceryRewardId -> the reward as the my-rewards call answers it. */
    private final Map<String, Map<String, JsonObject>> groceryRewards = new LinkedHashMap<>();
    /** store id -> item title or category (lower case) -> aisle, in the order set. */
    private final Map<String, Map<String, String>> aisles = new LinkedHashMap<>();
    /** store id -> the aisle feedback received, "title: oldAisle -> newAisle". */
    private final Map<String, List<String>> feedback = new LinkedHashMap<>();
    private int nextItemId = 1;

    private ListRoutes() {
    }

    public static void install(StandInServer s) {
        ListRoutes r = new ListRoutes();
        BY_SERVER.put(s, r);
        s.route("POST", "/emjo/list", r::sync);
        s.route("GET", "/emjo/list", r::sync);
        s.route("POST", "/emjo/list/items", r::updateItems);
        s.route("GET", "/uca/customers/{id}/rewards", r::savings);
        s.route("POST", "/xapi/ocrp/rewards/scorecard", r::scorecard);
        s.route("GET", "/xapi/rewards/service/scorecard",
                q -> r.memberScorecard(AccountRoutes.of(s).user(StandInServer.bearerSubject(q))));
        s.route("GET", "/cloud/categories/sortorder", r::categorySortOrder);
        s.route("GET", "/rewards/service/myrewards", r::myGroceryRewards);
        s.route("POST", "/emjo/aisle/data", r::aisleData);
        s.route("POST", "/cloud/aisle/feedback", r::aisleFeedback);
    }

    /** The list, savings and rewards state of a server. */
    public static ListRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** Puts a free-form text item on the user's list and answers its shoppingItemId. */
    public synchronized String addTextItem(String user, String text, String category) {
        JsonObject item = new JsonObject();
        String id = String.valueOf(nextItemId++);
        long now = System.currentTimeMillis();
        item.addProperty("shoppingItemId", id);
        item.addProperty("itemType", "FF");
        item.addProperty("textItem", text);
        item.addProperty("title", text);
        item.addProperty("description", "");
        item.addProperty("categoryName", category);
        item.addProperty("checked", false);
        item.addProperty("deleted", false);
        item.addProperty("addedDate", "/Date(" + now + ")/");
        item.addProperty("updateDate", "/Date(" + now + ")/");
        lists.computeIfAbsent(user, u -> new LinkedHashMap<>()).put(id, item);
        return id;
    }

    /** The texts of the user's items that are not deleted, in the order they were added. */
    public synchronized List<String> texts(String user) {
        List<String> texts = new ArrayList<>();
        for (JsonObject item : lists.getOrDefault(user, Collections.emptyMap()).values()) {
            if (!item.get("deleted").getAsBoolean()) {
                texts.add(item.get("textItem").getAsString());
            }
        }
        return texts;
    }

    /** Whether the user's item with this text is checked off. */
    public synchronized boolean isChecked(String user, String text) {
        for (JsonObject item : lists.getOrDefault(user, Collections.emptyMap()).values()) {
            if (text.equals(item.get("textItem").getAsString())) {
                return item.get("checked").getAsBoolean();
            }
        }
        throw new IllegalArgumentException("not on the list: " + text);
    }

    /** Gives the user a grocery reward (clipped: status "C"), valid from yesterday for 30 days. */
    public synchronized void addGroceryReward(String user, String rewardId, String title, int rewardsRequired) {
        long now = System.currentTimeMillis();
        long day = 24L * 60 * 60 * 1000;
        JsonObject g = new JsonObject();
        g.addProperty("groceryRewardId", rewardId);
        g.addProperty("title", title);
        g.addProperty("description", title);
        g.addProperty("status", "C");
        g.addProperty("rewardsRequired", String.valueOf(rewardsRequired));
        g.addProperty("offerPgm", "GR");
        g.addProperty("startDate", "/Date(" + (now - day) + ")/");
        g.addProperty("endDate", "/Date(" + (now + 30 * day) + ")/");
        g.addProperty("displayStartDate", java.time.LocalDate.now().minusDays(1).toString());
        g.addProperty("displayEndDate", java.time.LocalDate.now().plusDays(30).toString());
        groceryRewards.computeIfAbsent(user, u -> new LinkedHashMap<>()).put(rewardId, g);
    }

    /** The default order of the aggregate categories that the sort order call answers. */
    public synchronized void setCategoryOrder(String... categories) {
        categoryOrder.clear();
        categoryOrder.addAll(java.util.Arrays.asList(categories));
    }

    /**
     * Puts the free-form items of a list clip (/emjo/list/clip) that the offers service accepted on
     * the caller's list, and answers each with its list id (clipId) and the text it was matched by.
     */
    synchronized StandInServer.Response typedItems(StandInServer.Request r, StandInServer.Response answer) {
        String user = user(r);
        if (user == null || answer.status != 200) {
            return answer;
        }
        JsonElement sent = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body);
        JsonElement answered = JsonParser.parseString(new String(answer.body, StandardCharsets.UTF_8));
        if (!sent.isJsonObject() || !sent.getAsJsonObject().has("items") || !answered.isJsonObject()
                || !answered.getAsJsonObject().has("items")) {
            return answer;
        }
        JsonArray items = sent.getAsJsonObject().getAsJsonArray("items");
        JsonArray results = answered.getAsJsonObject().getAsJsonArray("items");
        for (int i = 0; i < items.size() && i < results.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject result = results.get(i).getAsJsonObject();
            String text = str(item, "description");
            if ("L".equals(str(item, "clipType")) && "FF".equals(str(item, "itemType"))
                    && "1".equals(str(result, "status")) && text != null && !text.trim().isEmpty()) {
                result.addProperty("clipId", addTextItem(user, text, str(item, "categoryName")));
                result.addProperty("description", text);
            }
        }
        return StandInServer.Response.json(200, answered);
    }

    /**
     * What the server holds for a returning customer of a store: two purchases there (ReceiptRoutes), the savings
     * they made and the points they earned (a point a whole dollar spent), a clipped grocery reward, two items on
     * their list, and the store's aisles of those items.
     */
    public static void returningCustomer(StandInServer s, AccountRoutes.User u, String storeId) {
        String[][] purchases = {
                {"3", "MILK 1 GAL", "3.49", "0.50", "EGGS 12 CT", "4.00", "0.00", "SOURDOUGH BREAD", "4.29", "0.70"},
                {"10", "STRAWBERRIES 1 LB", "2.99", "1.00", "OAT MILK", "4.49", "0.00"}};
        java.math.BigDecimal spent = java.math.BigDecimal.ZERO;
        java.math.BigDecimal saved = java.math.BigDecimal.ZERO;
        for (String[] p : purchases) {
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            java.math.BigDecimal savings = java.math.BigDecimal.ZERO;
            StringBuilder text = new StringBuilder();
            for (int i = 1; i < p.length; i += 3) {
                text.append("<Text>").append(p[i]).append(' ').append(p[i + 1]).append("</Text>");
                total = total.add(new java.math.BigDecimal(p[i + 1]));
                savings = savings.add(new java.math.BigDecimal(p[i + 2]));
            }
            text.append("<Text>TOTAL ").append(total).append("</Text><Text>YOU SAVED ").append(savings).append("</Text>");
            java.time.LocalDateTime when = java.time.LocalDateTime.now().minusDays(Integer.parseInt(p[0])).withNano(0);
            ReceiptRoutes.of(s).addReceipt(u.householdId, storeId + "-" + u.householdId + "-" + p[0], when.toString(),
                    total.toString(), savings.toString(), (p.length - 1) / 3, text.toString());
            spent = spent.add(total);
            saved = saved.add(savings);
        }
        ListRoutes r = of(s);
        r.setSavings(u.customerId, saved.toString(), saved.toString());
        r.setPoints(u.householdId, spent.intValue(), 1, 0);
        r.addGroceryReward(u.email, "GR101", "Free Bakery Bread", 1);
        // under the app's own category names, which its item screen offers and keeps
        r.addTextItem(u.email, "Eggs", "Dairy, Eggs & Cheese");
        r.addTextItem(u.email, "Sourdough bread", "Bread & Bakery");
        r.setAisle(storeId, "Dairy, Eggs & Cheese", "7");
        r.setAisle(storeId, "Bread & Bakery", "2");
        OfferRoutes.of(s).addPurchase(u.email, "0001111000", "Oat Cereal 12 oz", "Crunchy oats", "Breakfast & Cereal", 1, "MF1001");
        OfferRoutes.of(s).addPurchase(u.email, "0007003800", "Milk 1 gal", "Whole milk", "Dairy, Eggs & Cheese", 2, "PD3001");
    }

    public synchronized void setSavings(String customerId, String thisYear, String lifetime) {
        savings.put(customerId, new String[]{thisYear, lifetime});
    }

    public synchronized void setPoints(String householdId, int points, int rewardsAvailable, int rewardsExpiring) {
        this.points.put(householdId, new int[]{points, rewardsAvailable, rewardsExpiring});
    }

    // ---- handlers ----

    private synchronized StandInServer.Response sync(StandInServer.Request r) {
        String user = user(r);
        if (user == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        JsonElement pending = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "[]" : r.body);
        if (pending.isJsonArray()) {
            for (JsonElement e : pending.getAsJsonArray()) {
                apply(user, e.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : lists.getOrDefault(user, Collections.emptyMap()).values()) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("storeId", r.query("storeId"));
            list.add(copy);
        }
        JsonObject body = new JsonObject();
        body.add("shoppingList", list);
        // an item added without a category answers "categoryName": null, as the list service does
        return StandInServer.Response.json(200, new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(body));
    }

    private synchronized StandInServer.Response updateItems(StandInServer.Request r) {
        String user = user(r);
        if (user == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        JsonElement parsed = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body);
        JsonArray items = parsed.isJsonObject() && parsed.getAsJsonObject().has("items")
                ? parsed.getAsJsonObject().getAsJsonArray("items") : new JsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement e : items) {
            JsonObject a = new JsonObject();
            JsonObject sent = e.getAsJsonObject();
            a.addProperty("id", str(sent, "id"));
            a.addProperty("code", apply(user, sent) ? "success" : "error");
            answer.add(a);
        }
        JsonObject body = new JsonObject();
        body.add("items", answer);
        return StandInServer.Response.json(200, body);
    }

    /** Applies one sent change (by id; a text item without an id is added). False for an unknown id. */
    private boolean apply(String user, JsonObject sent) {
        String id = str(sent, "id");
        if (id == null || id.isEmpty()) {
            String text = str(sent, "description");
            if ("FF".equals(str(sent, "itemType")) && text != null && !text.isEmpty()) {
                addTextItem(user, text, str(sent, "categoryName"));
                return true;
            }
            return false;
        }
        JsonObject item = lists.getOrDefault(user, Collections.emptyMap()).get(id);
        if (item == null) {
            return false;
        }
        if (sent.has("checked")) {
            item.addProperty("checked", sent.get("checked").getAsBoolean());
        }
        if (sent.has("deleted")) {
            item.addProperty("deleted", sent.get("deleted").getAsBoolean());
        }
        String text = str(sent, "description");
        if ("FF".equals(str(item, "itemType")) && text != null && !text.isEmpty()) {
            item.addProperty("textItem", text);
            item.addProperty("title", text);
        }
        item.addProperty("updateDate", "/Date(" + System.currentTimeMillis() + ")/");
        return true;
    }

    private synchronized StandInServer.Response myGroceryRewards(StandInServer.Request r) {
        String user = user(r);
        if (user == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groceryRewards.getOrDefault(user, Collections.emptyMap()).values()) {
            JsonObject copy = g.deepCopy();
            // a plain image, as the offers service serves its offers' images
            copy.addProperty("image", "http://" + r.header("Host") + "/emjo/offers/images/"
                    + g.get("groceryRewardId").getAsString() + ".png");
            list.add(copy);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ack", "0");
        body.addProperty("resultCount", list.size());
        body.add("myGroceryRewardsList", list);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response categorySortOrder(StandInServer.Request r) {
        JsonArray order = new JsonArray();
        for (String category : categoryOrder) {
            JsonObject c = new JsonObject();
            c.addProperty("Category", category);
            order.add(c);
        }
        return StandInServer.Response.json(200, order);
    }

    private synchronized StandInServer.Response savings(StandInServer.Request r) {
        String[] s = savings.get(r.param("id"));
        if (s == null) {
            return StandInServer.Response.error(404, "no such customer: " + r.param("id"));
        }
        JsonObject amounts = new JsonObject();
        amounts.addProperty("currentYearSavings", s[0]);
        amounts.addProperty("lifetimeSavings", s[1]);
        JsonObject body = new JsonObject();
        body.add("savings", amounts);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response scorecard(StandInServer.Request r) {
        JsonObject sent = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        String hhid = str(sent, "hhid");
        int[] p = hhid == null ? null : points.get(hhid);
        JsonObject body = new JsonObject();
        body.addProperty("hhId", hhid);
        if (p == null) {
            JsonArray errors = new JsonArray();
            JsonObject error = new JsonObject();
            error.addProperty("code", "5001");
            error.addProperty("message", "No rewards for household " + hhid);
            errors.add(error);
            body.add("errors", errors);
            body.addProperty("status", "FAILURE");
            return StandInServer.Response.json(404, body);
        }
        JsonArray cards = new JsonArray();
        JsonArray programTypes = sent.has("programType") ? sent.getAsJsonArray("programType") : new JsonArray();
        for (JsonElement type : programTypes) {
            JsonObject card = new JsonObject();
            card.addProperty("programType", type.getAsString());
            card.addProperty("dollar", p[0]);
            card.addProperty("rewardBalance", p[1]);
            card.addProperty("willExpire", p[2]);
            card.addProperty("asOfDate", java.time.LocalDate.now().toString());
            card.add("rewards", new JsonArray());
            cards.add(card);
        }
        body.add("scorecards", cards);
        body.addProperty("status", "SUCCESS");
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response memberScorecard(AccountRoutes.User u) {
        if (u == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        int[] p = points.getOrDefault(u.householdId, new int[3]);
        JsonObject body = new JsonObject();
        body.addProperty("points", p[0]);
        body.addProperty("rewardBalance", p[1]);
        body.addProperty("willExpire", p[2]);
        return StandInServer.Response.json(200, body);
    }

    /**
     * Puts an item (by its title or its category) in an aisle of the store, named as the aisle service names
     * it: a number ("7", which the list shows as "Aisle 7" and matches by the number) or a section ("Bakery").
     */
    public synchronized void setAisle(String storeId, String titleOrCategory, String aisle) {
        aisles.computeIfAbsent(storeId, k -> new LinkedHashMap<>()).put(titleOrCategory.toLowerCase(), aisle);
    }

    /** The aisle feedback received for the store, "title: oldAisle -> newAisle" each. */
    public synchronized List<String> aisleFeedback(String storeId) {
        return new ArrayList<>(feedback.getOrDefault(storeId, Collections.emptyList()));
    }

    private synchronized StandInServer.Response aisleData(StandInServer.Request r) {
        JsonObject sent = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        JsonObject list = sent.has("item_list") ? sent.getAsJsonObject("item_list") : new JsonObject();
        Map<String, String> store = aisles.get(str(list, "store_id"));
        JsonObject status = new JsonObject();
        JsonObject body = new JsonObject();
        body.add("store_status", status);
        if (store == null) {
            status.addProperty("status", "3");
            return StandInServer.Response.json(200, body);
        }
        status.addProperty("status", "2");
        JsonArray order = new JsonArray();
        store.values().stream().distinct().forEach(order::add);
        status.add("aisle_order", order);
        JsonArray items = new JsonArray();
        JsonArray asked = list.has("items") ? list.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject item = e.getAsJsonObject();
            String title = str(item, "title");
            String category = str(item, "category");
            String aisle = title == null ? null : store.get(title.toLowerCase());
            if (aisle == null && category != null) {
                aisle = store.get(category.toLowerCase());
            }
            if (aisle == null) {
                continue;
            }
            JsonObject found = new JsonObject();
            found.addProperty("title", title);
            found.addProperty("offertype", str(item, "offertype"));
            found.addProperty("offer_id", str(item, "offer_id"));
            found.addProperty("upc", str(item, "upc"));
            JsonArray sections = new JsonArray();
            JsonObject section = new JsonObject();
            section.addProperty("aisle", aisle);
            sections.add(section);
            found.add("sections", sections);
            items.add(found);
        }
        JsonObject info = new JsonObject();
        info.add("items", items);
        body.add("aisle_info", info);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response aisleFeedback(StandInServer.Request r) {
        JsonObject sent = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        JsonObject data = sent.has("Feedback_data") ? sent.getAsJsonObject("Feedback_data") : null;
        if (data == null || str(data, "store_id") == null || !data.has("items")) {
            return StandInServer.Response.error(400, "Feedback_data with store_id and items needed");
        }
        List<String> got = feedback.computeIfAbsent(str(data, "store_id"), k -> new ArrayList<>());
        for (JsonElement e : data.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            got.add(str(item, "title") + ": " + str(item, "oldAisle") + " -> " + str(item, "newAisle"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "SUCCESS");
        return StandInServer.Response.json(200, body);
    }

    // ---- helpers ----

    /** The JWT subject of the bearer token, else the userid query parameter; null when neither. */
    private static String user(StandInServer.Request r) {
        String sub = StandInServer.bearerSubject(r);
        if (sub != null) {
            return sub;
        }
        String id = r.query("userid");
        return id == null || id.isEmpty() ? null : id;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
