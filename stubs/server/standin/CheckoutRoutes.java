// Stands in for the cart service's checkout calls (CheckoutRepository.getCheckout, placeOrder): the checkout of the
// caller's cart (the items McOrderItemRoutes recorded, priced from ShoppingRoutes' catalogue, in the slot the caller holds)
// and placing its order, which ShoppingRoutes then holds in that slot; the contact the checkout's contact step saves on
// the cart (HandleUpdateContact); and for the checkout's address step, the
// customer service's delivery address (POST /xapi/uca/customers/{id}/addresses, read back by GET), which a delivery checkout goes to;
// and the cart's items that SNAP benefits do not pay for (HandleGetNonSnapItem), by the catalogue's SNAP flag.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CheckoutRoutes {

    private static final Map<StandInServer, CheckoutRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    /** The order id the app sends before it knows its cart's id. */
    private static final String NO_CART = "-1";

    private final StandInServer server;
    private final List<JsonObject> placed = new ArrayList<>();
    /** The delivery address each caller saved last (as sent, with its addressId). */
    private final Map<String, JsonObject> deliveryAddresses = new LinkedHashMap<>();
    /** cart id -> the contact the checkout's contact step saved on it (as sent). */
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>();
    private int nextOrder = 80001;
    /** Whether checkouts offer the delivery-subscription plans (PlansRoutes' plans), as a store with them does. */
    private boolean offerPlans;

    private CheckoutRoutes(StandInServer server) {
        this.server = server;
    }

    public static void install(StandInServer s) {
        CheckoutRoutes r = new CheckoutRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", "/xapi/carts/checkout/{cartId}", r::checkout);
        s.route("POST", "/xapi/carts/checkout/{cartId}/order", r::placeOrder);
        s.route("PUT", "/xapi/carts/carts/{cartId}/contact", r::contact);
        s.route("POST", "/xapi/uca/customers/{id}/addresses", r::addAddress);
        s.route("GET", "/xapi/uca/customers/{id}/addresses", r::addresses);
        s.route("GET", "/xapi/uca/checkout/nonSnapItems", r::nonSnapItems);
    }

    public static CheckoutRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** The orders placed so far: {orderId, caller, cartId, storeId, slotId, total, items, request}. */
    public synchronized List<JsonObject> placedOrders() {
        return new ArrayList<>(placed);
    }

    /** Makes checkouts offer (or no longer offer) the delivery-subscription plans. */
    public synchronized void offerPlans(boolean offer) {
        offerPlans = offer;
    }

    /** Keeps address (address1, city, state, zipCode...) as the caller's delivery address, as if it had saved it. */
    public synchronized void keepDeliveryAddress(String caller, JsonObject address) {
        deliveryAddresses.put(caller, address.deepCopy());
    }

    /** The delivery address the caller (a token's subject) saved last; null when none. */
    public synchronized JsonObject deliveryAddress(String caller) {
        return deliveryAddresses.get(caller);
    }

    /** The contact saved on the cart (firstName, lastName, email, phone, extension, textNotification); null when none. */
    public synchronized JsonObject contact(String cartId) {
        return contacts.get(cartId);
    }

    /**
     * PUT /xapi/carts/carts/{cartId}/contact?storeId body {firstName, lastName, email, phone, extension,
     * textNotification}: the cart keeps that contact; answered as the order being placed, {"order": {summary}}
     * (the cart's items, priced). 400 without a 10-digit phone number or with a blank first or last name.
     */
    private synchronized StandInServer.Response contact(StandInServer.Request r) {
        JsonObject sent = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        String phone = sent.has("phone") ? sent.get("phone").getAsString().replaceAll("\\D", "") : "";
        for (String name : new String[] {"firstName", "lastName"}) {
            if (sent.has(name) && sent.get(name).getAsString().trim().isEmpty()) {
                return StandInServer.Response.error(400, name + " is blank");
            }
        }
        if (phone.length() != 10) {
            return StandInServer.Response.error(400, "A 10-digit phone number is required");
        }
        contacts.put(r.param("cartId"), sent);
        JsonObject order = new JsonObject();
        order.add("summary", summary(caller(r), r.param("cartId"), new JsonArray()));
        JsonObject body = new JsonObject();
        body.add("order", order);
        return StandInServer.Response.json(200, body);
    }

    /**
     * POST /xapi/uca/customers/{id}/addresses?purpose body: an address (address1, address2, city, state, zipCode...);
     * it becomes the caller's delivery address, answered as the profile's {addresses: [it, with its addressId]}.
     * 400 without address1 or zipCode.
     */
    private synchronized StandInServer.Response addAddress(StandInServer.Request r) {
        JsonObject sent = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        if (!sent.has("address1") || !sent.has("zipCode")) {
            return StandInServer.Response.error(400, "address1 and zipCode required");
        }
        sent.addProperty("addressId", "A" + (deliveryAddresses.size() + 1));
        deliveryAddresses.put(caller(r), sent);
        JsonArray addresses = new JsonArray();
        addresses.add(sent);
        JsonObject body = new JsonObject();
        body.add("addresses", addresses);
        return StandInServer.Response.json(200, body);
    }

    /** GET /xapi/uca/customers/{id}/addresses: the caller's saved delivery address as {addresses: [it]} (none: empty). */
    private synchronized StandInServer.Response addresses(StandInServer.Request r) {
        JsonArray addresses = new JsonArray();
        if (deliveryAddresses.containsKey(caller(r))) {
            addresses.add(deliveryAddresses.get(caller(r)).deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("addresses", addresses);
        return StandInServer.Response.json(200, body);
    }

    /**
     * GET /xapi/carts/checkout/{cartId}?storeId: {cartId, storeId, serviceType, cartItems, wysiwygOrderSummary
     * {totalBasePrice}, slots {reservedSlot {slotId, slotType, slotStartTS}}, orderDeliveryInformation (the
     * store's address for a pickup, the caller's saved delivery address as its residentialAddress), and while plans are
     * offered, subscriptionPreference (PlansRoutes.checkoutPreference), and once the contact step saved the cart's contact,
     * customerPreferences {contactInfo: that contact}}; the service is
     * the slot's; a slot id names store, service (D/P), start (yyyyMMddHHmm) and window.
     */
    private synchronized StandInServer.Response checkout(StandInServer.Request r) {
        String caller = caller(r);
        String storeId = r.query("storeId") == null ? "" : r.query("storeId");
        JsonArray items = new JsonArray();
        double total = summary(caller, r.param("cartId"), items).get("totalEstimatedPrice").getAsDouble();
        JsonObject c = new JsonObject();
        c.addProperty("cartId", r.param("cartId"));
        c.addProperty("storeId", Integer.parseInt(storeId.isEmpty() ? "0" : storeId));
        c.addProperty("cartCategory", "1P");
        c.add("cartItems", items);
        JsonObject summary = new JsonObject();
        summary.addProperty("totalBasePrice", total);
        c.add("wysiwygOrderSummary", summary);
        String slotId = ShoppingRoutes.of(server).reservedSlot(caller);
        String[] parts = slotId == null ? new String[0] : slotId.split("-");
        boolean delivery = parts.length >= 4 && "D".equals(parts[parts.length - 3]);
        c.addProperty("serviceType", delivery ? "DELIVERY" : "DUG");
        if (parts.length >= 4) {
            String t = parts[parts.length - 2];
            JsonObject slot = new JsonObject();
            slot.addProperty("slotId", slotId);
            slot.addProperty("slotType", parts[parts.length - 1]);
            slot.addProperty("slotStartTS", t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8)
                    + "T" + t.substring(8, 10) + ":" + t.substring(10, 12) + ":00");
            JsonObject slots = new JsonObject();
            slots.add("reservedSlot", slot);
            c.add("slots", slots);
        }
        JsonObject home = deliveryAddresses.get(caller);
        if (home != null) {
            JsonObject residential = new JsonObject();
            for (String field : new String[] {"address1", "address2", "city", "state", "zipCode"}) {
                if (home.has(field)) {
                    residential.add(field, home.get(field));
                }
            }
            JsonObject info = new JsonObject();
            info.add("residentialAddress", residential);
            c.add("orderDeliveryInformation", info);
        }
        if (offerPlans) {
            c.add("subscriptionPreference", PlansRoutes.of(server).checkoutPreference(caller));
        }
        if (contacts.containsKey(r.param("cartId"))) {
            JsonObject customer = new JsonObject();
            customer.add("contactInfo", contacts.get(r.param("cartId")).deepCopy());
            c.add("customerPreferences", customer);
        }
        StoreRoutes.Place store = StoreRoutes.store(storeId);
        if (!delivery && store != null) {
            JsonObject a = new JsonObject();
            a.addProperty("address1", store.line1);
            a.addProperty("city", store.city);
            a.addProperty("state", store.state);
            a.addProperty("zipCode", store.zip);
            JsonObject info = c.has("orderDeliveryInformation") ? c.getAsJsonObject("orderDeliveryInformation") : new JsonObject();
            info.add("driveUpAddress", a);
            c.add("orderDeliveryInformation", info);
        }
        return StandInServer.Response.json(200, c);
    }

    /**
     * POST /xapi/carts/checkout/{cartId}/order body {storeId, serviceType, slotId, firstName, lastName, email, phone,
     * textNotification, wheelChairRequired}: the cart's items become an order in that slot (the one the caller
     * holds) and the cart is emptied; the order is then one of the customer's orders (HomeRoutes, its items in
     * OrderHistoryRoutes); {"order": {orderId, summary {totalItemQuantity, totalEstimatedPrice}}}.
     * 400 for an empty cart or a slot the caller does not hold, 409 when the slot is full.
     */
    private synchronized StandInServer.Response placeOrder(StandInServer.Request r) {
        String caller = caller(r);
        JsonObject sent = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        String slotId = sent.has("slotId") ? sent.get("slotId").getAsString() : null;
        String storeId = sent.has("storeId") ? sent.get("storeId").getAsString() : null;
        JsonArray items = new JsonArray();
        JsonObject summary = summary(caller, r.param("cartId"), items);
        double total = summary.get("totalEstimatedPrice").getAsDouble();
        if (items.size() == 0) {
            return StandInServer.Response.error(400, "The cart is empty");
        }
        if (slotId == null || !slotId.equals(ShoppingRoutes.of(server).reservedSlot(caller))) {
            return StandInServer.Response.error(400, "Select a time slot");
        }
        String orderId = String.valueOf(nextOrder++);
        if (!ShoppingRoutes.of(server).addOrder(storeId, orderId, "ATTENDED", slotId, null, total)) {
            return StandInServer.Response.error(409, "The time slot is full");
        }
        McOrderItemRoutes data = McOrderItemRoutes.of(server);
        synchronized (data) {
            data.items(caller, r.param("cartId")).clear();
            data.items(caller, NO_CART).clear();
        }
        JsonObject record = new JsonObject();
        record.addProperty("orderId", orderId);
        record.addProperty("caller", caller);
        record.addProperty("cartId", r.param("cartId"));
        record.addProperty("storeId", storeId);
        record.addProperty("slotId", slotId);
        record.addProperty("total", total);
        record.add("items", items);
        record.add("request", sent);
        placed.add(record);
        // the order as the customer's orders (history, home) and its details list it
        AccountRoutes.User u = AccountRoutes.of(server).user(caller);
        String[] slot = slotId.split("-");
        if (u != null && slot.length == 4) {
            HomeRoutes.of(server).addOrder(u.customerId, orderId, storeId, "D".equals(slot[1]), total,
                    LocalDateTime.parse(slot[2], DateTimeFormatter.ofPattern("yyyyMMddHHmm")), ShoppingRoutes.hours(slot[3]), "CREATED");
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                OrderHistoryRoutes.of(server).addItem(orderId, i.get("itemId").getAsString(), i.has("name") ? i.get("name").getAsString() : "",
                        i.has("quantity") ? i.get("quantity").getAsInt() : 1, i.has("price") ? i.get("price").getAsDouble() : 0);
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.add("summary", summary);
        JsonObject body = new JsonObject();
        body.add("order", order);
        return StandInServer.Response.json(200, body);
    }

    /**
     * GET /xapi/uca/checkout/nonSnapItems?cartId&storeId: {cartId, nonSnapCartItemsList: [the cart's entries, as
     * CartRoutes.summary lists them, whose product ShoppingRoutes does not hold SNAP eligible]}; 400 without cartId.
     */
    private synchronized StandInServer.Response nonSnapItems(StandInServer.Request r) {
        String cartId = r.query("cartId");
        if (cartId == null || cartId.isEmpty()) {
            return StandInServer.Response.error(400, "cartId required");
        }
        JsonArray items = new JsonArray();
        summary(caller(r), cartId, items);
        JsonArray nonSnap = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (!ShoppingRoutes.of(server).isSnapEligible(item.get("itemId").getAsString())) {
                nonSnap.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("cartId", cartId);
        body.add("nonSnapCartItemsList", nonSnap);
        return StandInServer.Response.json(200, body);
    }

    /**
     * Adds the cart's items (set under its id, or under -1 before the app knew it) to out, priced as the cart
     * prices them (CartRoutes.summary); their {totalEstimatedPrice, transactionTotal, totalItemQuantity}.
     */
    private JsonObject summary(String caller, String cartId, JsonArray out) {
        Map<String, JsonObject> all = new LinkedHashMap<>();
        McOrderItemRoutes data = McOrderItemRoutes.of(server);
        synchronized (data) {
            all.putAll(data.items(caller, NO_CART));
            all.putAll(data.items(caller, cartId));
        }
        return CartRoutes.summary(server, all.values(), out);
    }

    private static String caller(StandInServer.Request r) {
        String sub = StandInServer.bearerSubject(r);
        return sub == null ? "guest" : sub;
    }
}
