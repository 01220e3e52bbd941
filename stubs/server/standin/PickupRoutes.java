// Stands in for the pickup arrival service (Utils.getFulfilmentModuleConfig's "dug_arrival" at /dug/arrival,
// DugArrivalRepository): the arrival details of a pickup order and the arrival events the app sends (the
// shared arrival time, on the way, arrived, the check-in with a bay number and car, which gives the order
// its confirmation code; the store hands the order over a few seconds later). State is kept in memory; every answer is
// built from the order and the requests.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * GET /dug/arrival/orders/{orderId}[?storeId]: the order as DugArrivalResponse reads it (status, store with
 * its last pickup hour and point, customer, shared arrival time, confirmation code); 404 for an unknown order
 * or one of another store.
 * POST /dug/arrival/status {event, orderId, storeId, eventData{eta, parkedSpot, vehicle...}}: records the
 * event on the order and answers {hasErrors, errors}; ETA_SHARED needs eventData.eta, STORE_NOTIFIED (the
 * check-in) needs a bay number (eventData.parkedSpot) and gives the order its confirmation code; the order reads
 * COMPLETE (handed over) from HANDOVER_MS after the check-in.
 */
public final class PickupRoutes {

    private static final Map<StandInServer, PickupRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final List<String> EVENTS = List.of("ETA_SHARED", "ON_THE_WAY", "GEO_FENCE_BROKEN", "ARRIVED", "STORE_NOTIFIED");
    /** How long after the check-in (the code given) the associate hands the order over. */
    private static final long HANDOVER_MS = 5_000;

    /** A pickup order of the arrival flow. */
    public static final class Order {
        public final String orderId;
        public final String storeId;
        final JsonObject store = new JsonObject();
        final String firstName;
        final String lastName;
        public String status = "READY";
        public String eta;
        public String bay;
        public String vehicle;
        public String code;
        /** When the check-in gave the order its code (ms); 0 before. */
        long checkedInAt;
        /** The events received for this order, in order ("ARRIVED", ...). */
        public final List<String> events = new ArrayList<>();

        Order(String orderId, String storeId, String firstName, String lastName) {
            this.orderId = orderId;
            this.storeId = storeId;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        /** Where the arrival is now: the store hands a checked-in order over (COMPLETE) a few seconds after its check-in. */
        String arrivalStatus() {
            return "STORE_NOTIFIED".equals(status) && checkedInAt > 0
                    && System.currentTimeMillis() - checkedInAt >= HANDOVER_MS ? "COMPLETE" : status;
        }
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static void install(StandInServer s) {
        PickupRoutes r = new PickupRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", "/dug/arrival/orders/{orderId}", r::order);
        s.route("POST", "/dug/arrival/status", r::status);
    }

    public static PickupRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /**
     * A pickup order ready at the store {addressLine1, city, state, zip} at (lat, lng), picked up until
     * lastPickupHour ("HH:mm") today, placed by firstName lastName.
     */
    public synchronized Order addOrder(String orderId, String storeId, String[] address, double lat, double lng,
                                       String lastPickupHour, String firstName, String lastName) {
        Order o = new Order(orderId, storeId, firstName, lastName);
        o.store.addProperty("storeId", storeId);
        o.store.addProperty("addressLine1", address[0]);
        o.store.addProperty("city", address[1]);
        o.store.addProperty("state", address[2]);
        o.store.addProperty("zip", address[3]);
        o.store.addProperty("lat", String.valueOf(lat));
        o.store.addProperty("lng", String.valueOf(lng));
        o.store.addProperty("lastPickupHour", lastPickupHour);
        orders.put(orderId, o);
        return o;
    }

    public synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    private synchronized StandInServer.Response order(StandInServer.Request r) {
        Order o = orders.get(r.param("orderId"));
        String storeId = r.query("storeId");
        if (o == null || (storeId != null && !storeId.equals(o.storeId))) {
            return StandInServer.Response.error(404, "no pickup order " + r.param("orderId"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("customerArrivalStatus", o.arrivalStatus());
        JsonObject storeDetails = new JsonObject();
        storeDetails.add("store", o.store.deepCopy());
        body.add("storeDetails", storeDetails);
        JsonObject name = new JsonObject();
        name.addProperty("firstName", o.firstName);
        name.addProperty("lastName", o.lastName);
        JsonObject customer = new JsonObject();
        customer.add("name", name);
        JsonObject orderDetails = new JsonObject();
        orderDetails.addProperty("orderId", o.orderId);
        orderDetails.add("customer", customer);
        body.add("orderDetails", orderDetails);
        body.addProperty("eta", o.eta);
        body.addProperty("dugAuthenticationCode", o.code);
        body.add("customerDetails", savedCar(o));
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response status(StandInServer.Request r) {
        JsonObject req = object(r.body);
        String event = str(req, "event");
        Order o = orders.get(String.valueOf(str(req, "orderId")));
        if (o == null || (str(req, "storeId") != null && !str(req, "storeId").equals(o.storeId))) {
            return StandInServer.Response.error(404, "no pickup order " + str(req, "orderId"));
        }
        if (!EVENTS.contains(event)) {
            return answer("unknown event " + event);
        }
        JsonObject data = req.has("eventData") && req.get("eventData").isJsonObject()
                ? req.getAsJsonObject("eventData") : new JsonObject();
        // The check-in screen sends it as ARRIVED with the screen's status STORE_NOTIFIED.
        if ("STORE_NOTIFIED".equals(str(data, "fe_screen_status"))) {
            event = "STORE_NOTIFIED";
        }
        switch (event) {
            case "ETA_SHARED":
                if (str(data, "eta") == null) {
                    return answer("eta required");
                }
                o.eta = str(data, "eta");
                break;
            case "STORE_NOTIFIED":
                if (str(data, "parkedSpot") == null || str(data, "parkedSpot").trim().isEmpty()) {
                    return answer("parkedSpot required");
                }
                o.bay = str(data, "parkedSpot").trim();
                o.vehicle = String.join(" ", nonNull(str(data, "vehicleColor"), str(data, "vehicleType"), str(data, "vehicleDet")));
                if (o.code == null) {
                    o.code = String.format("%04d", random.nextInt(10000));
                }
                o.checkedInAt = System.currentTimeMillis();
                break;
            default:
        }
        o.status = event;
        o.events.add(event);
        return answer(null);
    }

    // The saved car: the car of the check-in ("Car-Red": type-colour) as the order's customer's last used
    // vehicle {vehicles: [{vehicleType: "CAR", vehicleColor: "RED", lastUsed: true}]}; no vehicles before one.
    private static JsonObject savedCar(Order o) {
        JsonArray vehicles = new JsonArray();
        String[] parts = o.vehicle == null ? new String[0] : o.vehicle.split("-", 2);
        if (parts.length == 2) {
            JsonObject v = new JsonObject();
            v.addProperty("vehicleType", parts[0].trim().toUpperCase(java.util.Locale.ROOT));
            v.addProperty("vehicleColor", parts[1].trim().toUpperCase(java.util.Locale.ROOT));
            v.addProperty("lastUsed", true);
            vehicles.add(v);
        }
        JsonObject details = new JsonObject();
        details.add("vehicles", vehicles);
        return details;
    }

    private static StandInServer.Response answer(String error) {
        JsonObject body = new JsonObject();
        body.addProperty("hasErrors", error != null);
        JsonArray errors = new JsonArray();
        if (error != null) {
            errors.add(error);
        }
        body.add("errors", errors);
        return StandInServer.Response.json(200, body);
    }

    private static List<String> nonNull(String... values) {
        List<String> out = new ArrayList<>();
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                out.add(v);
            }
        }
        return out;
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
