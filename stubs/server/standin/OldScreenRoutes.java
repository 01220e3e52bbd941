// Stands in for the club specials service of the older offer screens (under /emjo/offers/ycs and
// /emjo/expertmaker/offers): each store's Your Club Specials and expert-maker coupons, kept in memory as
// tests or a console add them; an offer the caller has clipped or listed (POST /emjo/offers/clip, /emjo/list/clip)
// answers clipped.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Routes of the club specials of the older screens (AllURLs.getYCSOffersURL, getExpertMakerOffersURL):
 * <ul>
 * <li>GET /emjo/offers/ycs?storeId: {"yourClubSpecials": [{offerId, title, description, category, offerPrice,
 * regularPrice, priceTitle, startDate, endDate, status}]}, the specials of that store, status "C" for the
 * ones the caller has clipped or put on the list (the app clips a special as a list item), else "U";
 * 400 without a store;</li>
 * <li>GET /emjo/expertmaker/offers?storeId: {"expertMakerCoupons": [...]}, the store's expert-maker coupons
 * in the same shape.</li>
 * </ul>
 */
public final class OldScreenRoutes {

    private static final Map<StandInServer, OldScreenRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInServer server;
    /** store id -> that store's specials, in the order they were added. */
    private final Map<String, List<JsonObject>> specials = new LinkedHashMap<>();
    /** store id -> that store's expert-maker coupons. */
    private final Map<String, List<JsonObject>> expertMaker = new LinkedHashMap<>();

    private OldScreenRoutes(StandInServer server) {
        this.server = server;
    }

    public static void install(StandInServer s) {
        OldScreenRoutes r = new OldScreenRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", "/emjo/offers/ycs", req -> r.list(req, r.specials, "yourClubSpecials"));
        s.route("GET", "/emjo/expertmaker/offers", req -> r.list(req, r.expertMaker, "expertMakerCoupons"));
    }

    /** The club specials state of a server. */
    public static OldScreenRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** Adds a special of a store; start and end are epoch milliseconds. */
    public synchronized void addClubSpecial(String storeId, String offerId, String title, String description,
                                            String category, String offerPrice, String regularPrice, long start, long end) {
        specials.computeIfAbsent(storeId, k -> new ArrayList<>())
                .add(offer(offerId, title, description, category, offerPrice, regularPrice, start, end));
    }

    /** Adds an expert-maker coupon of a store; start and end are epoch milliseconds. */
    public synchronized void addExpertMakerCoupon(String storeId, String offerId, String title, String description,
                                                  String category, String offerPrice, long start, long end) {
        expertMaker.computeIfAbsent(storeId, k -> new ArrayList<>())
                .add(offer(offerId, title, description, category, offerPrice, offerPrice, start, end));
    }

    private static JsonObject offer(String offerId, String title, String description, String category,
                                    String offerPrice, String regularPrice, long start, long end) {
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
        return o;
    }

    private synchronized StandInServer.Response list(StandInServer.Request r, Map<String, List<JsonObject>> byStore,
                                                     String key) {
        String store = r.query("storeId");
        if (store == null || store.isEmpty()) {
            return StandInServer.Response.error(400, "storeId needed");
        }
        String user = user(r);
        OfferRoutes offers = OfferRoutes.of(server);
        Set<String> clipped = user == null || offers == null ? new HashSet<>() : offers.clippedBy(user);
        if (user != null && offers != null) {
            clipped.addAll(offers.listedBy(user));
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : byStore.getOrDefault(store, Collections.emptyList())) {
            JsonObject copy = o.deepCopy();
            copy.addProperty("status", clipped.contains(o.get("offerId").getAsString()) ? "C" : "U");
            list.add(copy);
        }
        JsonObject body = new JsonObject();
        body.add(key, list);
        return StandInServer.Response.json(200, body);
    }

    /** The caller: the subject of the bearer token (a JWT), or the token itself, as the clip route reads it. */
    private static String user(StandInServer.Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
            return null;
        }
        String sub = StandInServer.bearerSubject(r);
        return sub != null ? sub : auth.substring(7).trim();
    }
}
