// Stands in for the offers service of the client (under /emjo/): the store's offers (manufacturer and
// store coupons, personalized deals), the anonymous gallery, clipping and the recent purchases; and for the
// shopping program's deals and J4U offers of the same offers. State in memory; every answer is built from
// the offers stored and what each user has clipped.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Routes of the offers service (AllURLs: getAllMfgCouponsURL, getAllPdCouponsURL, getJ4uAnonymousPath,
 * clipAndAddToShppoingListURL, clipURL, getRecentPurchasesURL):
 * <ul>
 * <li>GET /emjo/offers/mf?storeId: {"manufacturerCoupons": [...]}, the MF and SC offers, status "C" for the
 * ones the caller has clipped, else "U";</li>
 * <li>GET /emjo/offers/pd?storeId: {"personalizedDeals": [...]}, the PD offers, likewise;</li>
 * <li>GET /emjo/offers/anonymous?storeId: every offer in the coupon shape, none clipped (no user);</li>
 * <li>POST /emjo/list/clip?storeId and POST /emjo/offers/clip: {"items": [{clipType, itemId, itemType}]};
 * "C" clips the offer for the caller, "L" puts it on the caller's list and answers a clipId. An unknown
 * offer, or one set to fail, answers status "0" with an error code and clips nothing;</li>
 * <li>GET /emjo/purchases/recent?storeId: {"items": [...]}, the caller's purchases.</li>
 * <li>GET /xapi/offers/companion?storeId (the shopping program's DealRepositoryImpl): [CompanionOffer], every offer;</li>
 * <li>GET /xapi/uca/offers/j4u/v2?storeId&amp;guest (OfferRepository.fetchJ4UOffersV2): {"offers": [{id, status}]}, every
 * offer (a guest: none of the PD ones, none clipped).</li>
 * <li>GET /xapi/uca/offers/j4u/v2/{id}?storeId (HandleJ4UOfferDetailsV2, the offer details page): the offer as an
 * OfferObject, status "C" when the caller clipped it; an unknown offer answers 404.</li>
 * </ul>
 * The caller is the subject of the bearer token (a JWT) of the Authorization header, or the token itself; calls that need a user answer 401 without it.
 */
public final class OfferRoutes {

    private static final Map<StandInServer, OfferRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** One offer of the store. program: "MF", "SC" or "PD". */
    public static final class Offer {
        final String id;
        final String program;
        final String title;
        final String description;
        final String category;
        final String price;
        final long start;
        final long end;
        final String purchaseInd;
        final int rank;

        Offer(String id, String program, String title, String description, String category, String price,
              long start, long end, String purchaseInd, int rank) {
            this.id = id;
            this.program = program;
            this.title = title;
            this.description = description;
            this.category = category;
            this.price = price;
            this.start = start;
            this.end = end;
            this.purchaseInd = purchaseInd;
            this.rank = rank;
        }
    }

    private final List<Offer> offers = new ArrayList<>();
    /** user -> ids of the offers that user clipped. */
    private final Map<String, Set<String>> clipped = new LinkedHashMap<>();
    /** user -> clipId -> the list entry (item id and type). */
    private final Map<String, Map<String, JsonObject>> listItems = new LinkedHashMap<>();
    /** offer id -> error code a clip of it answers. */
    private final Map<String, String> clipFailures = new LinkedHashMap<>();
    /** user -> that user's purchases, in the shape the app reads. */
    private final Map<String, JsonArray> purchases = new LinkedHashMap<>();
    private int nextClipId = 1;

    private OfferRoutes() {
    }

    public static void install(StandInServer s) {
        OfferRoutes r = new OfferRoutes();
        BY_SERVER.put(s, r);
        long now = System.currentTimeMillis();
        r.addOffer("MF1001", "MF", "Crunchy Oats Cereal", "Save $1.00 on one box", "Breakfast & Cereal", "1.00",
                now - DAY, now + 30 * DAY, "B", 1);
        r.addOffer("SC2001", "SC", "Fresh Strawberries", "$2.99 per 1 lb package", "Fruits & Vegetables", "2.99",
                now - DAY, now + 7 * DAY, "L", 2);
        r.addOffer("PD3001", "PD", "Whole Milk Gallon", "Your price $2.49", "Dairy, Eggs & Cheese", "2.49",
                now - DAY, now + 14 * DAY, "B", 3);
        s.route("GET", "/emjo/offers/mf", req -> r.userOffers(req, false));
        s.route("GET", "/emjo/offers/pd", req -> r.userOffers(req, true));
        s.route("GET", "/emjo/offers/anonymous", r::anonymousOffers);
        s.route("POST", "/emjo/list/clip", req -> ListRoutes.of(s).typedItems(req, r.clip(req, false)));
        s.route("POST", "/emjo/offers/clip", req -> r.clip(req, true));
        s.route("GET", "/emjo/purchases/recent", r::recentPurchases);
        s.route("GET", "/emjo/offers/images/{file}", r::offerImage);
        s.route("GET", "/xapi/offers/companion", r::companionOffers);
        s.route("GET", "/xapi/uca/offers/j4u/v2", r::j4uOffers);
        s.route("GET", "/xapi/uca/offers/j4u/v2/{id}", r::offerDetails);
    }

    /** The offers state of a server. */
    public static OfferRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- state controls ----

    public synchronized void clearOffers() {
        offers.clear();
    }

    /** Adds an offer; start and end are epoch milliseconds, purchaseInd "B" (bought before) or "L". */
    public synchronized void addOffer(String id, String program, String title, String description, String category,
                                      String price, long start, long end, String purchaseInd, int rank) {
        offers.add(new Offer(id, program, title, description, category, price, start, end, purchaseInd, rank));
    }

    /** A clip of this offer answers status "0" with this error code (null: clips again). */
    public synchronized void failClipOf(String offerId, String errorCode) {
        if (errorCode == null) {
            clipFailures.remove(offerId);
        } else {
            clipFailures.put(offerId, errorCode);
        }
    }

    /** Ids of the offers this user (bearer token) has clipped. */
    public synchronized Set<String> clippedBy(String user) {
        return new LinkedHashSet<>(clipped.getOrDefault(user, Collections.emptySet()));
    }

    /** Item ids on this user's list. */
    public synchronized List<String> listedBy(String user) {
        List<String> ids = new ArrayList<>();
        for (JsonObject item : listItems.getOrDefault(user, Collections.emptyMap()).values()) {
            ids.add(item.get("itemId").getAsString());
        }
        return ids;
    }

    /** Adds a purchase of this user: a product with the offers that go with it. */
    public synchronized void addPurchase(String user, String upcId, String title, String description,
                                         String categoryName, int categoryId, String... relatedOfferIds) {
        JsonObject p = new JsonObject();
        p.addProperty("upcId", upcId);
        p.addProperty("itemType", "UPC");
        p.addProperty("titleDsc1", title);
        p.addProperty("prodDsc1", description);
        p.addProperty("categoryName", categoryName);
        p.addProperty("categoryId", categoryId);
        JsonArray all = purchases.computeIfAbsent(user, u -> new JsonArray());
        p.addProperty("purchaseRecencyRank", all.size() + 1);
        p.addProperty("alphaRank", all.size() + 1);
        p.addProperty("categoryRank", categoryId);
        p.addProperty("offerRank", all.size() + 1);
        JsonArray related = new JsonArray();
        for (String id : relatedOfferIds) {
            Offer o = find(id);
            if (o != null) {
                JsonObject ro = new JsonObject();
                ro.addProperty("offerId", o.id);
                ro.addProperty("offerPgm", o.program);
                related.add(ro);
            }
        }
        p.add("relatedOffers", related);
        all.add(p);
    }

    // ---- handlers ----

    private static String user(StandInServer.Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
            return null;
        }
        String sub = StandInServer.bearerSubject(r);
        return sub != null ? sub : auth.substring(7).trim();
    }

    private synchronized StandInServer.Response userOffers(StandInServer.Request r, boolean personalized) {
        String user = user(r);
        if (user == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        Set<String> mine = clipped.getOrDefault(user, Collections.emptySet());
        JsonArray list = new JsonArray();
        for (Offer o : offers) {
            if ("PD".equals(o.program) == personalized) {
                list.add(personalized ? pdJson(o, mine.contains(o.id), imageBase(r)) : couponJson(o, mine.contains(o.id), imageBase(r)));
            }
        }
        JsonObject body = new JsonObject();
        body.add(personalized ? "personalizedDeals" : "manufacturerCoupons", list);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response anonymousOffers(StandInServer.Request r) {
        JsonArray list = new JsonArray();
        for (Offer o : offers) {
            list.add(couponJson(o, false, imageBase(r)));
        }
        JsonObject body = new JsonObject();
        body.add("manufacturerCoupons", list);
        return StandInServer.Response.json(200, body);
    }

    /**
     * Each item is answered in turn. A "C" item clips its offer; an "L" item lists it (and answers the
     * clipId). An unknown offer or one set to fail answers status "0" and is neither clipped nor listed.
     * errorsShape: the old clip endpoint answers a failure as {"errors": [{code, msg}]}.
     */
    private synchronized StandInServer.Response clip(StandInServer.Request r, boolean errorsShape) {
        String user = user(r);
        if (user == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        JsonElement parsed = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body);
        JsonArray items = parsed.isJsonObject() && parsed.getAsJsonObject().has("items")
                ? parsed.getAsJsonObject().getAsJsonArray("items") : new JsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String clipType = str(item, "clipType");
            String itemType = str(item, "itemType");
            String itemId = item.has("itemId") ? str(item, "itemId") : str(item, "referenceId");
            JsonObject a = new JsonObject();
            a.addProperty("clipType", clipType);
            a.addProperty("itemType", itemType);
            a.addProperty("itemId", itemId);
            boolean offerItem = !"FF".equals(itemType) && !"WS".equals(itemType) && !"UPC".equals(itemType)
                    && !"MCS".equals(itemType) && !"YCS".equals(itemType);
            String error = null;
            if (offerItem && find(itemId) == null) {
                error = "EMJOC2052E";
            } else if (clipFailures.containsKey(itemId)) {
                error = clipFailures.get(itemId);
            }
            if (error != null) {
                if (errorsShape) {
                    return StandInServer.Response.json(200, errors(error, "The offer " + itemId + " could not be clipped."));
                }
                a.addProperty("status", "0");
                a.addProperty("errorCd", error);
                a.addProperty("errorMsg", "The offer " + itemId + " could not be clipped.");
                answer.add(a);
                continue;
            }
            if ("C".equals(clipType)) {
                clipped.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(itemId);
            } else if ("L".equals(clipType)) {
                String clipId = "L" + (nextClipId++);
                JsonObject listed = new JsonObject();
                listed.addProperty("itemId", itemId);
                listed.addProperty("itemType", itemType);
                listItems.computeIfAbsent(user, u -> new LinkedHashMap<>()).put(clipId, listed);
                a.addProperty("clipId", clipId);
                if (item.has("referenceId")) {
                    a.addProperty("referenceId", str(item, "referenceId"));
                }
            }
            a.addProperty("status", "1");
            answer.add(a);
        }
        JsonObject body = new JsonObject();
        body.add("items", answer);
        return StandInServer.Response.json(200, body);
    }

    static final String NO_USER = "sign-in needed";

    /** Clips one offer for the caller (DealsRoutes): null once clipped, else why not (an error code). */
    synchronized String clipFor(StandInServer.Request r, String id) {
        String user = user(r);
        String error = user == null ? NO_USER : find(id) == null ? "EMJOC2052E" : clipFailures.get(id);
        if (error == null) {
            clipped.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(id);
        }
        return error;
    }

    private synchronized StandInServer.Response recentPurchases(StandInServer.Request r) {
        String user = user(r);
        if (user == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        JsonArray mine = purchases.getOrDefault(user, new JsonArray()).deepCopy();
        Set<String> clippedIds = clipped.getOrDefault(user, Collections.emptySet());
        for (JsonElement e : mine) {
            JsonObject p = e.getAsJsonObject();
            boolean anyClipped = false;
            for (JsonElement ro : p.getAsJsonArray("relatedOffers")) {
                anyClipped |= clippedIds.contains(ro.getAsJsonObject().get("offerId").getAsString());
            }
            p.addProperty("clipStatus", anyClipped ? "C" : "U");
        }
        JsonObject body = new JsonObject();
        body.add("items", mine);
        return StandInServer.Response.json(200, body);
    }

    /** The store's offers as the deals keep them (CompanionOffer), status "C" for the ones the caller clipped. */
    private synchronized StandInServer.Response companionOffers(StandInServer.Request r) {
        Set<String> mine = clipped.getOrDefault(user(r), Collections.emptySet());
        JsonArray list = new JsonArray();
        for (Offer o : offers) {
            JsonObject j = new JsonObject();
            j.addProperty("offerId", o.id);
            j.addProperty("offerTs", String.valueOf(o.start));
            j.addProperty("brand", o.title);
            j.addProperty("description", o.description);
            j.addProperty("forUDescription", o.description);
            j.addProperty("isClippable", true);
            j.addProperty("image", imageBase(r) + o.id + ".png");
            j.addProperty("endDate", String.valueOf(o.end));
            j.addProperty("status", mine.contains(o.id) ? "C" : "U");
            j.addProperty("offerPgm", o.program);
            j.addProperty("purchaseRank", String.valueOf(o.rank));
            j.addProperty("purchaseInd", o.purchaseInd);
            JsonArray categories = new JsonArray();
            categories.add(o.category);
            j.add("categories", categories);
            list.add(j);
        }
        return StandInServer.Response.json(200, list);
    }

    /** The J4U offers (OfferObject's id and status): the caller's clips count; a guest gets the public ones. */
    private synchronized StandInServer.Response j4uOffers(StandInServer.Request r) {
        boolean guest = "true".equals(r.query("guest"));
        Set<String> mine = guest ? Collections.emptySet() : clipped.getOrDefault(user(r), Collections.emptySet());
        JsonArray list = new JsonArray();
        for (Offer o : offers) {
            if (!guest || !"PD".equals(o.program)) {
                JsonObject j = new JsonObject();
                j.addProperty("id", o.id);
                j.addProperty("status", mine.contains(o.id) ? "C" : "U");
                list.add(j);
            }
        }
        JsonObject body = new JsonObject();
        body.add("offers", list);
        return StandInServer.Response.json(200, body);
    }

    /** One offer's details (OfferObject): its title, description, price line, end date and the caller's clip. */
    private synchronized StandInServer.Response offerDetails(StandInServer.Request r) {
        Offer o = find(r.param("id"));
        if (o == null) {
            return StandInServer.Response.error(404, "no such offer: " + r.param("id"));
        }
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("ts", String.valueOf(o.start));
        j.addProperty("title", o.title);
        j.addProperty("desc", o.description);
        j.addProperty("forUDescription", o.description);
        j.addProperty("price", o.price);
        j.addProperty("clippable", true);
        j.addProperty("image", imageBase(r) + o.id + ".png");
        j.addProperty("endDate", String.valueOf(o.end));
        j.addProperty("offerPgm", o.program);
        j.addProperty("purchaseInd", o.purchaseInd);
        j.addProperty("disclaimer", "Valid at store " + r.query("storeId") + " until "
                + new java.text.SimpleDateFormat("MM/dd/yy").format(new java.util.Date(o.end)) + ".");
        j.addProperty("status", clipped.getOrDefault(user(r), Collections.emptySet()).contains(o.id) ? "C" : "U");
        return StandInServer.Response.json(200, j);
    }

    /** A plain solid image for an offer; its colour follows from the offer id. */
    private StandInServer.Response offerImage(StandInServer.Request r) throws java.io.IOException {
        String file = r.param("file");
        if (!file.endsWith(".png")) {
            return StandInServer.Response.error(404, "no such image: " + file);
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(java.awt.Color.HSBtoRGB((file.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new StandInServer.Response(200, "image/png", out.toByteArray());
    }

    // ---- shapes ----

    /** Where this server's offer images are, as the caller reached it. */
    private static String imageBase(StandInServer.Request r) {
        return "http://" + r.header("Host") + "/emjo/offers/images/";
    }

    private Offer find(String id) {
        for (Offer o : offers) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static String date(long ms) {
        return "/Date(" + ms + ")/";
    }

    /** The coupon shape (HandleManufactureCoupons.parseMFArray). */
    private static JsonObject couponJson(Offer o, boolean isClipped, String imageBase) {
        JsonObject j = new JsonObject();
        j.addProperty("couponID", o.id);
        j.addProperty("offerPgm", o.program);
        j.addProperty("brand", o.title);
        j.addProperty("description", o.description);
        j.addProperty("category", o.category);
        j.add("events", new JsonArray());
        j.addProperty("startDate", date(o.start));
        j.addProperty("endDate", date(o.end));
        j.addProperty("offerPrice", o.price);
        j.addProperty("priceType", "");
        j.addProperty("image", imageBase + o.id + ".png");
        j.addProperty("status", isClipped ? "C" : "U");
        j.addProperty("purchaseInd", o.purchaseInd);
        j.addProperty("purchaseRank", o.rank);
        j.addProperty("arrivalRank", o.rank);
        j.addProperty("expiryRank", o.rank);
        j.addProperty("categoryRank", String.valueOf(o.rank));
        j.addProperty("offerTs", o.start);
        j.addProperty("usageType", "S");
        j.addProperty("vndrBannerCd", "");
        return j;
    }

    /** The personalized deal shape (HandlePersonalizedDeals.parsePDArray). */
    private static JsonObject pdJson(Offer o, boolean isClipped, String imageBase) {
        JsonObject j = new JsonObject();
        j.addProperty("offerID", o.id);
        j.addProperty("offerPgm", o.program);
        j.addProperty("name", o.title);
        j.addProperty("description", o.description);
        j.addProperty("categoryType", o.category);
        j.add("events", new JsonArray());
        j.addProperty("startDate", date(o.start));
        j.addProperty("endDate", date(o.end));
        j.addProperty("offerPrice", o.price);
        j.addProperty("priceType", "");
        j.addProperty("image", imageBase + o.id + ".png");
        j.addProperty("status", isClipped ? "C" : "U");
        j.addProperty("purchaseInd", o.purchaseInd);
        j.addProperty("categoryRank", String.valueOf(o.rank));
        j.addProperty("rankID", o.rank);
        j.addProperty("offerTs", o.start);
        j.addProperty("usageType", "S");
        return j;
    }

    private static JsonObject errors(String code, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        JsonArray a = new JsonArray();
        a.add(e);
        JsonObject body = new JsonObject();
        body.add("errors", a);
        return body;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
