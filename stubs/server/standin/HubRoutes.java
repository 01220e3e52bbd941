// Stands in for the store resolver that the client's hub asks whether delivery or pickup serves a
// zip code (HandleStoreResolverForHub), and that the shopping program's zip screen asks for the zip's
// store (StoreRepository.validateZipCode). The service areas are kept in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /xapi/storeresolver/all?zipcode=Z: the store that delivers to Z (with its operating status)
 * and the stores offering pickup there, from the service areas below. A zip code no store serves
 * answers an empty resolution; a request without a zip code answers 400.
 * GET /xapi/storeresolver/zipcodetoecom?zipcode=Z: Z's e-commerce store (its first pickup store) and
 * whether Z gets delivery; 404 for a zip code no store serves.
 * GET /xapi/storeresolver/v2/zipcodetoecom?zipcode=Z (the address forms' check): Z's city and state and its stores
 * (each with its address, whether it offers pickup and whether Z gets delivery); 404 for a zip code no store serves.
 */
public final class HubRoutes {

    /** Who serves one zip code: the delivering store's status (null: none) and the pickup store ids. */
    private static final class Area {
        String deliveryStatus;
        final List<String> pickupStores = new ArrayList<>();
    }

    private final Map<String, Area> areas = new LinkedHashMap<>();

    private HubRoutes() {
        serve("94566", "ACTIVE", "1001");
        serve("94568", "ACTIVE", "1002");
        serve("94550", null, "1003");
        serve("95816", "INACTIVE", "2001");
        serve("92101", null, "3001");
    }

    public static HubRoutes install(StandInServer s) {
        HubRoutes r = new HubRoutes();
        s.route("GET", "/xapi/storeresolver/all", r::resolve);
        s.route("GET", "/xapi/storeresolver/zipcodetoecom", r::ecom);
        s.route("GET", "/xapi/storeresolver/v2/zipcodetoecom", r::ecomV2);
        return r;
    }

    /** Sets who serves zip: the delivering store's status ("ACTIVE"...; null for no delivery) and the pickup stores. */
    public synchronized void serve(String zip, String deliveryStatus, String... pickupStoreIds) {
        Area a = new Area();
        a.deliveryStatus = deliveryStatus;
        for (String id : pickupStoreIds) {
            a.pickupStores.add(id);
        }
        areas.put(zip, a);
    }

    private synchronized StandInServer.Response ecom(StandInServer.Request r) {
        Area a = areas.get(String.valueOf(r.query("zipcode")).trim());
        if (a == null) {
            return StandInServer.Response.error(404, "no store serves this zip code");
        }
        JsonObject ecom = new JsonObject();
        ecom.addProperty("storeId", a.pickupStores.isEmpty() ? null : a.pickupStores.get(0));
        ecom.addProperty("isPickupStore", !a.pickupStores.isEmpty());
        ecom.addProperty("doesZipcodeDeliver", "ACTIVE".equals(a.deliveryStatus));
        JsonObject body = new JsonObject();
        body.add("ecom", ecom);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response ecomV2(StandInServer.Request r) {
        Area a = areas.get(String.valueOf(r.query("zipcode")).trim());
        if (a == null) {
            return StandInServer.Response.error(404, "no store serves this zip code");
        }
        JsonObject ecom = new JsonObject();
        JsonArray stores = new JsonArray();
        for (String id : a.pickupStores) {
            StoreRoutes.Place place = StoreRoutes.store(id);
            JsonObject store = new JsonObject();
            store.addProperty("storeId", id);
            store.addProperty("isPickupStore", true);
            store.addProperty("doesZipcodeDeliver", "ACTIVE".equals(a.deliveryStatus));
            store.addProperty("banner", "safeway");
            if (place != null) {
                JsonObject address = new JsonObject();
                address.addProperty("addressLine1", place.line1);
                address.addProperty("city", place.city);
                address.addProperty("state", place.state);
                address.addProperty("zip", place.zip);
                store.add("address", address);
                if (!ecom.has("city")) {
                    ecom.addProperty("city", place.city);
                    ecom.addProperty("state", place.state);
                }
            }
            stores.add(store);
        }
        ecom.add("stores", stores);
        ecom.addProperty("zipCoverage", "FULL");
        JsonObject body = new JsonObject();
        body.add("ecom", ecom);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response resolve(StandInServer.Request r) {
        String zip = r.query("zipcode");
        if (zip == null || zip.trim().isEmpty()) {
            return StandInServer.Response.error(400, "zipcode required");
        }
        JsonObject body = new JsonObject();
        Area a = areas.get(zip.trim());
        if (a == null) {
            return StandInServer.Response.json(200, body);
        }
        if (a.deliveryStatus != null) {
            JsonObject store = new JsonObject();
            store.addProperty("operatingStatus", a.deliveryStatus);
            JsonObject delivery = new JsonObject();
            delivery.add("stores", store);
            body.add("delivery", delivery);
        }
        JsonArray pickupStores = new JsonArray();
        for (String id : a.pickupStores) {
            JsonObject store = new JsonObject();
            store.addProperty("storeId", id);
            store.addProperty("operatingStatus", "ACTIVE");
            pickupStores.add(store);
        }
        JsonObject pickup = new JsonObject();
        pickup.add("stores", pickupStores);
        body.add("pickup", pickup);
        return StandInServer.Response.json(200, body);
    }
}
