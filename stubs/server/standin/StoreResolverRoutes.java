// Stands in for the store resolver's all-services search that the service type sheet asks for a zip code
// (HandleStoreResolverV3), answered from HubRoutes' service areas (asked through its own resolver route).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * GET /xapi/xapi/storeresolver/v2/all?zipcode=Z[&amp;size&amp;radius]: who serves Z, in the v2 form: delivery
 * {zipCoverage "FULL" while a store delivers there, stores [{locationId, storeId}]}, pickup and instore {stores
 * [{storeRewards {storeId}, address {line1, city, state, zipcode}, polarisBannerName (the store's banner), distance
 * (miles from the zip code)}]}; 400
 * without a zip code, an empty answer for a zip code no store serves.
 */
public final class StoreResolverRoutes {

    private StoreResolverRoutes() {
    }

    public static void install(StandInServer s) {
        s.route("GET", "/xapi/xapi/storeresolver/v2/all", q -> all(s, q));
    }

    private static StandInServer.Response all(StandInServer s, StandInServer.Request r) throws IOException {
        String zip = r.query("zipcode");
        if (zip == null || zip.trim().isEmpty()) {
            return StandInServer.Response.error(400, "zipcode required");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + "/xapi/storeresolver/all?zipcode="
                + URLEncoder.encode(zip.trim(), StandardCharsets.UTF_8)).openConnection();
        JsonObject areas;
        try (InputStream in = c.getInputStream()) {
            areas = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject out = new JsonObject();
        if (areas.has("delivery")) {
            JsonObject delivery = new JsonObject();
            boolean active = "ACTIVE".equals(areas.getAsJsonObject("delivery").getAsJsonObject("stores").get("operatingStatus").getAsString());
            delivery.addProperty("zipCoverage", active ? "FULL" : "NONE");
            delivery.add("stores", new JsonArray());
            out.add("delivery", delivery);
        }
        if (areas.has("pickup")) {
            JsonArray pickup = new JsonArray();
            StoreRoutes.Area area = StoreRoutes.area(zip.trim());
            for (JsonElement e : areas.getAsJsonObject("pickup").getAsJsonArray("stores")) {
                JsonObject rewards = new JsonObject();
                rewards.add("storeId", e.getAsJsonObject().get("storeId"));
                JsonObject address = new JsonObject();
                address.addProperty("zipcode", zip.trim());
                JsonObject store = new JsonObject();
                StoreRoutes.Place place = StoreRoutes.store(e.getAsJsonObject().get("storeId").getAsString());
                if (place != null) {
                    address.addProperty("line1", place.line1);
                    address.addProperty("city", place.city);
                    address.addProperty("state", place.state);
                    store.addProperty("polarisBannerName", place.name);
                    store.addProperty("distance", StoreRoutes.milesFrom(area, place));
                }
                store.add("storeRewards", rewards);
                store.add("address", address);
                pickup.add(store);
            }
            JsonObject stores = new JsonObject();
            stores.add("stores", pickup);
            out.add("pickup", stores);
            out.add("instore", stores.deepCopy());
        }
        return StandInServer.Response.json(200, out);
    }
}
