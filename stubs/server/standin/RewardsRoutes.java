// Stands in for the rewards gallery service (the rewards a member buys with rewards, per store), for the
// redeem of a gallery reward, which the app sends as the clip of the reward's offer, and for the content
// system's loyalty hub texts. State in memory; every answer is built from what was stored or sent.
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
 * Routes of the rewards gallery (GalleryOfferRewardRepoImpl, ClipOfferUseCaseImpl.clipRewardOffer):
 * <ul>
 * <li>GET /xapi/rewards/service/galleryoffers?storeId: the store's rewards for the caller, [{offerId, name,
 * description, offerPrice, rewardsRequired, multiClipLimit, clippedCount, isRefundable, status}] (status "C"
 * once the caller's household redeemed it as often as allowed);</li>
 * <li>POST /xapi/uca/offers/{id}/clip for a gallery reward's id: the redeem. The household's rewards balance
 * (kept here and handed to ListRoutes, whose scorecard answers it) goes down by the rewards the reward takes
 * and the reward is recorded for the household; a balance too low or a reward redeemed as often as allowed
 * answers 400 and changes nothing. Any other offer id is the deals clip, left to DealsRoutes' route
 * (installed after these: the path is the same).</li>
 * <li>GET /xapi/aem/loyalty-hub (AEMAppLoyaltyHubRepository): the loyalty hub's content as stored, {partnerOffers:
 * {bestForYouTitle, freshPassTitle}} (the partner offers carousel's and page's headers).</li>
 * </ul>
 * The caller is the subject of the bearer JWT (as the sign-in service issues it).
 */
public final class RewardsRoutes {

    private static final Map<StandInServer, RewardsRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInServer server;
    /** offer id -> the reward as stored (storeId, name, ...). */
    private final Map<String, JsonObject> rewards = new LinkedHashMap<>();
    /** household id -> {points, rewards available, rewards expiring}. */
    private final Map<String, int[]> balances = new LinkedHashMap<>();
    /** household id -> the offer ids redeemed, in order (one entry per redeem). */
    private final Map<String, List<String>> redeemed = new LinkedHashMap<>();
    /** The loyalty hub's content, by section. */
    private final JsonObject hub = new JsonObject();

    private RewardsRoutes(StandInServer server) {
        this.server = server;
    }

    /**
     * The shopping start's returning member (build/start.sh shopping) at their store: points and rewards to spend, the
     * store's rewards gallery, a card in the wallet, e-mail subscriptions, its promo codes, two partner offers (DealsRoutes), a pickup order
     * ready at the store, one whose slot has ended and the products bought before (PurchaseHistoryRoutes).
     */
    public static void returningMember(StandInServer s, AccountRoutes.User u, String storeId) {
        RewardsRoutes r = of(s);
        r.addReward(storeId, "GR601", "Free Bakery Cookie", "One cookie from the bakery", 2, false);
        r.addReward(storeId, "GR602", "Free Bouquet", "One bouquet of seasonal flowers", 2, true);
        r.addReward(storeId, "GR603", "$10 Off Your Order", "Ten dollars off an order of $50 or more", 4, true);
        r.setBalance(u.householdId, 340, 3, 1);
        // FreshPass charges its plan to the wallet's card
        WalletRoutes.of(s).addCard(u.customerId, u.firstName + " " + u.lastName, "VISA", "4111111111111111");
        // the e-mails they get: just for U's, not the weekly specials (the Account tab's communication preferences)
        ReceiptRoutes.of(s).setSubscription(u.customerId, "J4U", "S");
        ReceiptRoutes.of(s).setSubscription(u.customerId, "EmailSave", "U");
        DealsRoutes.of(s).addPromo(storeId, "FRESH15", "$15 off your first delivery", "On orders of $75 or more");
        DealsRoutes.of(s).addPromo(storeId, "PICKUP5", "$5 off a pickup order", "On orders of $30 or more");
        DealsRoutes.of(s).addPartnerPromo("Free delivery for a month", "With a partner membership", "Join now", "https://delivery-partner.example/join");
        DealsRoutes.of(s).addPartnerPromo("Half-price streaming", "Three months at half price", "Get the deal", "https://streaming-partner.example/offer");
        // a pickup order whose slot began half an hour ago: the store holds it ready, its arrival service knows it, and
        // its shopper wrote to the customer about the milk (the order's chat), whose substitute awaits the customer's review
        java.time.LocalDateTime slot = java.time.LocalDateTime.now().minusMinutes(30);
        HomeRoutes.of(s).addOrder(u.customerId, "70010", storeId, false, 11.47, slot, 2, "CREATED");
        OrderHistoryRoutes.of(s).addItem("70010", "970002", "Strawberries 1 lb", 2, 3.99);
        OrderHistoryRoutes.of(s).addItem("70010", "970004", "Whole Milk 1 gal", 1, 3.49);
        SubstitutionChatRoutes.of(s).substitute("70010", storeId, "970004", "Whole Milk 1 gal", 1, "970005", "Reduced Fat 2% Milk 1 gal", 1, 3.79);
        OrderHistoryRoutes.of(s).substitute("70010", "970004", "970005", "Reduced Fat 2% Milk 1 gal");
        PickupRoutes.of(s).addOrder("70010", storeId, new String[]{"6790 Bernal Ave", "Pleasanton", "CA", "94566"}, 37.6553, -121.8872,
                slot.plusHours(2).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), u.firstName, u.lastName);
        // a pickup order of a short slot that ended five minutes before the start, never picked up: too late to check in
        java.time.LocalDateTime missed = java.time.LocalDateTime.now().minusMinutes(5);
        HomeRoutes.of(s).addOrder(u.customerId, "70011", storeId, false, 7.98, missed.minusMinutes(20), missed, "CREATED");
        OrderHistoryRoutes.of(s).addItem("70011", "970002", "Strawberries 1 lb", 2, 3.99);
        PickupRoutes.of(s).addOrder("70011", storeId, new String[]{"6790 Bernal Ave", "Pleasanton", "CA", "94566"}, 37.6553, -121.8872,
                missed.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), u.firstName, u.lastName);
        // what the household bought in its earlier orders (My Items' "buy it again"): strawberries twice
        PurchaseHistoryRoutes.of(s).buy(u.householdId, "970004", "Whole Milk 1 gal", "002113050120", 3.49, "2_1", "Dairy, Eggs & Cheese");
        PurchaseHistoryRoutes.of(s).buy(u.householdId, "970002", "Strawberries 1 lb", "003338320027", 3.99, "1_1", "Fruits & Vegetables");
        PurchaseHistoryRoutes.of(s).buy(u.householdId, "970002", "Strawberries 1 lb", "003338320027", 3.99, "1_1", "Fruits & Vegetables");
    }

    public static void install(StandInServer s) {
        RewardsRoutes r = new RewardsRoutes(s);
        BY_SERVER.put(s, r);
        // the content system's texts, the same for every customer
        r.setPartnerOffersTitles("Partner offers for you", "FreshPass partner offers");
        s.route("GET", "/xapi/rewards/service/galleryoffers", r::gallery);
        s.route("POST", "/xapi/uca/offers/{id}/clip", r::clip);
        s.route("GET", "/xapi/aem/loyalty-hub", r::hub);
    }

    /** The rewards routes installed on that server. */
    public static RewardsRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- state controls ----

    /** Adds a reward of the store's gallery, redeemable once, for [rewardsRequired] rewards. */
    public synchronized void addReward(String storeId, String offerId, String name, String description,
                                       int rewardsRequired, boolean refundable) {
        JsonObject g = new JsonObject();
        g.addProperty("storeId", storeId);
        g.addProperty("offerId", offerId);
        g.addProperty("name", name);
        g.addProperty("description", description);
        g.addProperty("offerPrice", rewardsRequired + " rewards");
        g.addProperty("rewardsRequired", rewardsRequired);
        g.addProperty("multiClipLimit", 1);
        g.addProperty("isRefundable", refundable);
        rewards.put(offerId, g);
    }

    /** The household's points and rewards (available, expiring), as the scorecard answers them. */
    public synchronized void setBalance(String householdId, int points, int rewardsAvailable, int rewardsExpiring) {
        balances.put(householdId, new int[]{points, rewardsAvailable, rewardsExpiring});
        ListRoutes.of(server).setPoints(householdId, points, rewardsAvailable, rewardsExpiring);
    }

    /** The loyalty hub's headers of the partner offers: for everyone, and for FreshPass members. */
    public synchronized void setPartnerOffersTitles(String bestForYouTitle, String freshPassTitle) {
        JsonObject partnerOffers = new JsonObject();
        partnerOffers.addProperty("bestForYouTitle", bestForYouTitle);
        partnerOffers.addProperty("freshPassTitle", freshPassTitle);
        hub.add("partnerOffers", partnerOffers);
    }

    /** The offer ids the household redeemed, one entry per redeem. */
    public synchronized List<String> redeemed(String householdId) {
        return new ArrayList<>(redeemed.getOrDefault(householdId, Collections.emptyList()));
    }

    // ---- routes ----

    private AccountRoutes.User caller(StandInServer.Request r) {
        String sub = StandInServer.bearerSubject(r);
        return sub == null ? null : AccountRoutes.of(server).user(sub);
    }

    private synchronized StandInServer.Response gallery(StandInServer.Request r) {
        AccountRoutes.User u = caller(r);
        if (u == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        String storeId = r.query("storeId");
        List<String> mine = redeemed.getOrDefault(u.householdId, Collections.emptyList());
        JsonArray list = new JsonArray();
        for (JsonObject g : rewards.values()) {
            if (!g.get("storeId").getAsString().equals(storeId)) {
                continue;
            }
            JsonObject out = g.deepCopy();
            out.remove("storeId");
            int count = Collections.frequency(mine, g.get("offerId").getAsString());
            out.addProperty("clippedCount", count);
            if (count >= g.get("multiClipLimit").getAsInt()) {
                out.addProperty("status", "C");
            }
            list.add(out);
        }
        return StandInServer.Response.json(200, list);
    }

    private synchronized StandInServer.Response hub(StandInServer.Request r) {
        return StandInServer.Response.json(200, hub.deepCopy());
    }

    private StandInServer.Response clip(StandInServer.Request r) {
        String id = r.param("id");
        synchronized (this) {
            JsonObject g = rewards.get(id);
            if (g != null) {
                return redeem(r, g);
            }
        }
        return null; // the deals clip: DealsRoutes answers it
    }

    private StandInServer.Response redeem(StandInServer.Request r, JsonObject g) {
        AccountRoutes.User u = caller(r);
        if (u == null) {
            return StandInServer.Response.error(401, "sign-in needed");
        }
        String id = g.get("offerId").getAsString();
        List<String> mine = redeemed.computeIfAbsent(u.householdId, h -> new ArrayList<>());
        if (Collections.frequency(mine, id) >= g.get("multiClipLimit").getAsInt()) {
            return StandInServer.Response.error(400, "The reward " + id + " was already redeemed.");
        }
        int required = g.get("rewardsRequired").getAsInt();
        int[] b = balances.get(u.householdId);
        if (b == null || b[1] < required) {
            return StandInServer.Response.error(400, "Not enough rewards to redeem " + id + ".");
        }
        setBalance(u.householdId, b[0], b[1] - required, Math.min(b[2], b[1] - required));
        mine.add(id);
        JsonObject ok = new JsonObject();
        ok.addProperty("offerId", id);
        ok.addProperty("status", "C");
        return StandInServer.Response.json(200, ok);
    }
}
