// Stands in for the store locator's in-store search (the "slocapi" service) and the customer service's
// fulfillment-preference update, which the shopping program's service-type screens call.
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
 * GET /slocapi/services/locator/store/instore?zipcode&amp;radius (HandleISMStoreLocator): the stores of
 * StoreRoutes' table within the radius of the zip code, nearest first, as {"stores": [{locationId,
 * address {addressLine1, city, state, zip}, distance, latitude, longitude, ecomStore {isPickupStore}}],
 * "resultCount"}; none in range answers 404 with resultCount 0.
 * POST /xapi/uca/customers/{id}/stores (HandleUCADeliveryPreferences), body {postalCodes [{postalCode}] |
 * stores [{storeId}], preferences [{value: DELIVERY, DUG or J4U}]}: the signed-in customer's zip code or
 * store and fulfillment method become those; the answer is their profile (HomeRoutes') with "preferences".
 */
public final class McOrderRoutes {

    private McOrderRoutes() {
    }

    public static void install(StandInServer s) {
        s.route("GET", "/slocapi/services/locator/store/instore", r -> instore(s, r));
        s.route("POST", "/xapi/uca/customers/{id}/stores", r -> fulfillment(s, r));
        s.route("PUT", "/xapi/uca/customers/{id}/preferences/fulfillment", r -> fulfillmentPreferences(s, r));
    }

    /**
     * PUT /xapi/uca/customers/{id}/preferences/fulfillment {stores [{id, storePreference, isPickup, banner}],
     * postalCodes [{postalCode, purposes, stores}]} (the service type sheet's choice): the signed-in customer's
     * store becomes the last pickup or in-store store sent, the zip code the last delivery postal code sent; the
     * answer is the profile with the stores and postal codes sent. 400 with neither.
     */
    private static StandInServer.Response fulfillmentPreferences(StandInServer s, StandInServer.Request r) throws IOException {
        AccountRoutes.User u = AccountRoutes.of(s).user(StandInServer.bearerSubject(r));
        if (u == null || !u.customerId.equals(r.param("id"))) {
            return StandInServer.Response.error(u == null ? 401 : 403, "not the signed-in customer");
        }
        JsonObject in = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        JsonArray stores = in.has("stores") ? in.getAsJsonArray("stores") : new JsonArray();
        JsonArray postalCodes = in.has("postalCodes") ? in.getAsJsonArray("postalCodes") : new JsonArray();
        if (stores.size() == 0 && postalCodes.size() == 0) {
            return StandInServer.Response.error(400, "stores or postalCodes required");
        }
        for (JsonElement e : stores) {
            if (e.getAsJsonObject().has("id")) {
                u.storeId = e.getAsJsonObject().get("id").getAsString();
            }
        }
        for (JsonElement e : postalCodes) {
            if (e.getAsJsonObject().has("postalCode")) {
                u.zipCode = e.getAsJsonObject().get("postalCode").getAsString();
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + "/xapi/uca/customers/" + u.customerId + "/profile").openConnection();
        c.setRequestProperty("Authorization", r.header("Authorization"));
        try (InputStream answer = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream()) {
            JsonObject profile = JsonParser.parseString(new String(answer.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            profile.add("stores", stores);
            profile.add("postalCodes", postalCodes);
            return StandInServer.Response.json(c.getResponseCode(), profile);
        }
    }

    private static StandInServer.Response fulfillment(StandInServer s, StandInServer.Request r) throws IOException {
        AccountRoutes.User u = AccountRoutes.of(s).user(StandInServer.bearerSubject(r));
        if (u == null || !u.customerId.equals(r.param("id"))) {
            return StandInServer.Response.error(u == null ? 401 : 403, "not the signed-in customer");
        }
        JsonObject in = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        JsonArray prefs = in.getAsJsonArray("preferences");
        if (prefs == null || prefs.size() == 0 || !(in.has("postalCodes") || in.has("stores"))) {
            return StandInServer.Response.error(400, "preferences and postalCodes or stores required");
        }
        if (in.has("postalCodes")) {
            u.zipCode = in.getAsJsonArray("postalCodes").get(0).getAsJsonObject().get("postalCode").getAsString();
        } else {
            u.storeId = in.getAsJsonArray("stores").get(0).getAsJsonObject().get("storeId").getAsString();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + "/xapi/uca/customers/" + u.customerId + "/profile").openConnection();
        c.setRequestProperty("Authorization", r.header("Authorization"));
        try (InputStream answer = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream()) {
            JsonObject profile = JsonParser.parseString(new String(answer.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            profile.add("preferences", prefs);
            return StandInServer.Response.json(c.getResponseCode(), profile);
        }
    }

    /** Asks StoreRoutes' locator (the stand-in's own table) and answers in the in-store search's form. */
    private static StandInServer.Response instore(StandInServer s, StandInServer.Request r) throws IOException {
        String zip = r.query("zipcode");
        if (zip == null || zip.isEmpty()) {
            return StandInServer.Response.error(400, "zipcode required");
        }
        String radius = r.query("radius") == null ? "30" : r.query("radius");
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + "/api/services/locator/store?postCode="
                + URLEncoder.encode(zip, "UTF-8") + "&radius=" + URLEncoder.encode(radius, "UTF-8")).openConnection();
        JsonArray stores = new JsonArray();
        if (c.getResponseCode() == 200) {
            try (InputStream in = c.getInputStream()) {
                JsonObject found = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement e : found.getAsJsonObject("stores").getAsJsonArray("content")) {
                    JsonObject p = e.getAsJsonObject(), a = p.getAsJsonObject("address"), out = new JsonObject(), address = new JsonObject();
                    address.add("addressLine1", a.get("line1"));
                    address.add("city", a.get("city"));
                    address.add("state", a.get("state"));
                    address.add("zip", a.get("zipcode"));
                    JsonObject ecom = new JsonObject();
                    ecom.addProperty("isPickupStore", true);
                    ecom.add("storeFeatures", SlotRoutes.of(s).storeFeatures(p.get("locationId").getAsString()));
                    out.add("locationId", p.get("locationId"));
                    out.add("polarisBannerName", p.getAsJsonObject("brand").get("name"));
                    out.add("address", address);
                    out.add("distance", p.get("distance"));
                    out.add("latitude", p.get("latitude"));
                    out.add("longitude", p.get("longitude"));
                    out.add("ecomStore", ecom);
                    stores.add(out);
                }
            }
        }
        c.disconnect();
        JsonObject body = new JsonObject();
        body.add("stores", stores);
        body.addProperty("resultCount", stores.size());
        return StandInServer.Response.json(stores.size() == 0 ? 404 : 200, body);
    }
}
