// Stands in for the club specials service of the older offer screens (under /emjo/offers/ycs): each store's
// Your Club Specials, kept in memory as tests or a console add them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes of the club specials of the older screens (AllURLs.getYCSOffersURL):
 * <ul>
 * <li>GET /emjo/offers/ycs?storeId: {"yourClubSpecials": [{offerId, title, description, category, offerPrice,
 * regularPrice, priceTitle, startDate, endDate, status}]}, the specials of that store; 400 without a store.</li>
 * </ul>
 */
public final class OldScreenRoutes {

    private static final Map<StandInServer, OldScreenRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** store id -> that store's specials, in the order they were added. */
    private final Map<String, List<JsonObject>> specials = new LinkedHashMap<>();

    private OldScreenRoutes() {
    }

    public static void install(StandInServer s) {
        OldScreenRoutes r = new OldScreenRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", "/emjo/offers/ycs", r::clubSpecials);
    }

    /** The club specials state of a server. */
    public static OldScreenRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** Adds a special of a store; start and end are epoch milliseconds. */
    public synchronized void addClubSpecial(String storeId, String offerId, String title, String description,
                                            String category, String offerPrice, String regularPrice, long start, long end) {
        JsonObject o = new JsonObject();
        o.addProperty("offerId", offerId);
        o.addProperty("title", title);
        o.addProperty("description", description);
        o.addProperty("category", category);
        o.addProperty("offerPrice", offerPrice);
        o.addProperty("regularPrice", regularPrice);
        o.addProperty("priceTitle", offerPrice);
        o.addProperty("startDate", start);
        o.addProperty("endDate", end);
        o.addProperty("status", "U");
        specials.computeIfAbsent(storeId, k -> new ArrayList<>()).add(o);
    }

    private synchronized StandInServer.Response clubSpecials(StandInServer.Request r) {
        String store = r.query("storeId");
        if (store == null || store.isEmpty()) {
            return StandInServer.Response.error(400, "storeId needed");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : specials.getOrDefault(store, Collections.emptyList())) {
            list.add(o.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("yourClubSpecials", list);
        return StandInServer.Response.json(200, body);
    }
}
