// Stands in for the services the shopping program calls as it starts and shows its home screen: the content
// system (banner disclaimers, in-app messages, settings files, the AEM zones of each screen and which screens
// show them), the feature flag service, the eRums store details, the customer profile, the My Kitchen recipe
// feed and the order history. State is kept in memory; every answer is built from it and from the request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes (paths as ServerEnv builds them: the xapi gateway is /xapi, the content host /content):
 * <ul>
 * <li>GET /xapi/aem/banner-disclaimers (BannerDisclaimerRepository): {key: text};</li>
 * <li>GET /xapi/aem/app-messages (AEMAppMessagesRepository): [{pageName, message, linkText, linkUrl, linkType}];</li>
 * <li>GET /content/content/dam/data/mobile/{settings|webmobile}/{file} (HandleAEMDugRxMessages, IsmConfiguration,
 * HandlerAemWebMobile): the settings file held under that name;</li>
 * <li>GET /featureflags[?storeId] (FeaturesFlagRepository): {flag: boolean};</li>
 * <li>GET /xapi/stores/store/{storeId} (HandleStoreERumsDetails): the store's eRums details;</li>
 * <li>GET /xapi/uca/customers/{id}/profile (HandleUcaProfile): the signed-in customer's profile; PATCH
 * {personalInfo: {name: {firstName, lastName}}} (HandleUpdateFullName) renames the customer;</li>
 * <li>POST /xapi/uca/customers/{id}/factors {factorType, phone} (PPHandleMobileOtpRequest): sends a one-time code to
 * that number (printed as the phone would show it) and answers {factors [{id, factorType, status}]}; POST
 * .../factors/{factorId}/verify {otpToVerify} (PPHandleMobileOtpVerifyRequest): the right code makes the number the
 * customer's own, answered as {status, profile {primaryPhone, email}}; a wrong one 400. An email factor is refused:
 * AccountRoutes keeps accounts by their email (PATCH /uca/customers/{id}/email changes it);</li>
 * <li>GET /xapi/dnfservice/content/mobile/activeZones?screenName (HandleFetchActiveZones) and
 * POST /xapi/dnfservice/content/mobile/getZone {screenName, zoneNumber | zoneId | priorityZone}
 * (HandleFetchAEMZoneData): which screens have zones, and the items of one zone; a marketplace request
 * {screenName, marketplace: true} without a zone (HandleFetchSellerList) gets the items of every zone of its screen;</li>
 * <li>GET /xapi/recipes/mykitchen?storeId (HandleMyKitchen): {recipes}, each with the recipeUrl of its page, GET
 * /xapi/recipes/page/{id} (a tapped recipe tile's web page): the recipe's title, servings, calories and time;</li>
 * <li>POST /xapi/oss/orderspage/customer {customerGuid} (NewHandleGetOrderHistory), GET
 * /xapi/erums/orders/customer/{id} (OrderRepository.getOrderHistory) and GET
 * /xapi/erums/orders/customer/{id}/count (HandleGetOrderCount): the caller's orders; GET
 * /xapi/oss/customer/{id}/channel/mobile (HandleGetLastCustomerEvent): the latest order's event; an order's
 * header for its details (orderClient, OrderHistoryRoutes).</li>
 * </ul>
 * The caller is the customer registered with AccountRoutes whose email is the subject of the bearer JWT; the
 * orders page and count, sent without one, answer for the customer id they name.
 */
public final class HomeRoutes {

    private static final Map<StandInServer, HomeRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String CONTENT = "/content/content/dam/data/mobile/";
    private static final String BANNER = "safeway";
    private static final DateTimeFormatter SERVICE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter TIME_ONLY = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    /** The zone screens of the active-zones answer, by the screen names the zone requests carry. */
    private static final String[][] CONFIGURED_SCREENS = {{"deals", "deals"}, {"shop", "shop"}, {"weeklyad", "weekly-ads"}, {"l2", "l2"}};

    /** An order of a customer: its slot, and where it is in its life (an OrderHistoryObject.Event name). */
    private final class Order {
        final String number;
        final String storeId;
        final boolean delivery;
        final double total;
        final LocalDateTime start;
        final LocalDateTime end;
        final String event;

        Order(String number, String storeId, boolean delivery, double total, LocalDateTime start, LocalDateTime end, String event) {
            this.number = number;
            this.storeId = storeId;
            this.delivery = delivery;
            this.total = total;
            this.start = start;
            this.end = end;
            this.event = event;
        }

        /** The service type, as the order services name it. */
        String type() {
            return delivery ? "DELIVERY" : "DUG";
        }

        boolean past() {
            String event = event();
            return event.equals("DELIVERED") || event.equals("PICKED_UP") || event.equals("CANCELLED") || event.equals("REFUND");
        }

        /**
         * Where the order is now: the store has a pickup order ready for its customer once its slot begins, and picked
         * up once the arrival service has it handed over.
         */
        String event() {
            PickupRoutes.Order pickup = delivery ? null : PickupRoutes.of(server).order(number);
            if (pickup != null && "COMPLETE".equals(pickup.arrivalStatus())) {
                return "PICKED_UP";
            }
            return !delivery && event.equals("CREATED") && !start.isAfter(LocalDateTime.now()) ? "PICKUP_READY" : event;
        }
    }

    private final StandInServer server;
    private final JsonObject disclaimers = new JsonObject();
    private final JsonArray messages = new JsonArray();
    /** "settings/dugrxmessages.json" ... -> the file. */
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final JsonObject flags = new JsonObject();
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    /** screen name -> zone number (-1: priority zone) -> items. */
    private final Map<String, Map<Integer, JsonArray>> zones = new LinkedHashMap<>();
    private final List<String[]> recipes = new ArrayList<>();
    /** customer id -> orders, in the order placed. */
    private final Map<String, List<Order>> orders = new LinkedHashMap<>();
    /** factor id -> {customer id, factor type, phone number, code sent}, until its code is checked. */
    private final Map<String, String[]> factors = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private HomeRoutes(StandInServer server) {
        this.server = server;
        disclaimers.addProperty("checkout_unattended_legal_compliance_message", "Unattended orders are left at your door; alcohol and tobacco need a signature.");
        disclaimers.addProperty("wug_order_info_header", "Walk up and pick up");
        disclaimers.addProperty("offer_all_message", "Offers valid while supplies last.");
        addMessage("home", "Free delivery on your first order over $75.", "Learn more", "freshpass", "deeplink");
        addMessage("zipcode", "Enter your ZIP code to see the stores and delivery near you.", null, null, null);
        files.put("settings/dugrxmessages.json", obj(
                "OrderConfirmation-DUGRx-InHours", obj("title", "Pharmacy items", "message", "Pick up your prescriptions at the pharmacy counter."),
                "OrderConfirmation-DUGRx-OutHours", obj("title", "Pharmacy closed", "message", "Prescriptions can be picked up when the pharmacy opens.")));
        files.put("settings/ismconfiguration.json", obj("awarenessCampaignData", new JsonArray()));
        files.put("webmobile/webMobile.json", obj("welcomeOffer",
                obj("v1", obj("programSubType", "welcome-offer", "offerProtoType", "STORE_VALUE"))));
        addStore("1001", 37.6553, -121.8872, true);
        addStore("1002", 37.7050, -121.8740, false);
        addStore("1003", 37.6810, -121.7620, false);
        addStore("2001", 38.5720, -121.4710, false);
        setZone("home", 0, items(obj("type", "title-header", "designType", "headlineTextPlateWithTransparent",
                "title", "Fresh picks this week", "subTitle", "Produce, dairy and bakery favourites", "fontColor", "#1F1F1F")));
        setZone("home", 2, items(mediumBanner("Groceries delivered", "Get your order in as little as one hour.",
                "Shop milk", "search", obj("query", "milk"))));
        setZone("home", 4, items(mediumBanner("Your pharmacy", "Refills, transfers and vaccines in the app.",
                "Open pharmacy", "pharmacy", obj())));
        setZone("home", 5, items(mediumBanner("Meal plans", "A week of dinners, shopped in one go.",
                "See the menu", "projectmenu", obj())));
        // the web stories: the video feed of VideoFeedRoutes' playlist
        setZone("home", 3, items(obj("type", "web-stories", "title", "Watch and shop", "playListId", "standin-playlist", "videoCount", 4)));
        recipes.add(new String[]{"r1", "Chicken noodle soup", "4", "320", "35"});
        recipes.add(new String[]{"r2", "Strawberry overnight oats", "2", "280", "10"});
        FeatureFlagAnswers.ANSWERS.forEach(flags::addProperty);
    }

    public static void install(StandInServer s) {
        HomeRoutes r = new HomeRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", "/xapi/aem/banner-disclaimers", q -> r.json(r.disclaimers));
        s.route("GET", "/xapi/aem/app-messages", q -> r.json(r.messages));
        s.route("GET", CONTENT + "{folder}/{file}", r::file);
        s.route("GET", "/featureflags", q -> r.json(r.flags));
        s.route("GET", "/xapi/stores/store/{storeId}", r::store);
        s.route("GET", "/xapi/uca/customers/{id}/profile", r::profile);
        s.route("PATCH", "/xapi/uca/customers/{id}/profile", r::rename);
        s.route("POST", "/xapi/uca/customers/{id}/factors", r::addFactor);
        s.route("POST", "/xapi/uca/customers/{id}/factors/{factorId}/verify", r::verifyFactor);
        s.route("GET", "/xapi/dnfservice/content/mobile/activeZones", r::activeZones);
        s.route("POST", "/xapi/dnfservice/content/mobile/getZone", r::zone);
        s.route("GET", "/xapi/recipes/mykitchen", r::myKitchen);
        s.route("GET", "/xapi/recipes/page/{id}", r::recipePage);
        s.route("POST", "/xapi/oss/orderspage/customer", r::ordersPage);
        s.route("GET", "/xapi/erums/orders/customer/{id}", r::orderHistory);
        s.route("GET", "/xapi/erums/orders/customer/{id}/count", r::orderCount);
        s.route("GET", "/xapi/oss/customer/{id}/channel/mobile", r::latestEvent);
    }

    /** The home routes installed on that server. */
    public static HomeRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- state controls ----

    public synchronized void setFeatureFlag(String name, boolean on) {
        flags.addProperty(name, on);
    }

    /** The items (ZoneItems as the content system sends them) of a zone of a screen ("home", "deals" ...). */
    public synchronized void setZone(String screen, int zone, JsonArray items) {
        zones.computeIfAbsent(screen, k -> new LinkedHashMap<>()).put(zone, items);
    }

    /** The code last sent to this 10-digit phone number for a factor not yet checked; null when none. */
    public synchronized String factorCode(String phone) {
        return factors.values().stream().filter(f -> f[2].equals(phone)).reduce((a, b) -> b).map(f -> f[3]).orElse(null);
    }

    /** A new recipe of the kitchen, listed first (id, title, servings, calories, minutes to make). */
    public synchronized void addRecipe(String id, String title, int servings, int calories, int minutes) {
        recipes.add(0, new String[]{id, title, String.valueOf(servings), String.valueOf(calories), String.valueOf(minutes)});
    }

    /** An order of the customer (AccountRoutes' customer id), in a slot of the given hours from start. */
    public synchronized void addOrder(String customerId, String number, String storeId, boolean delivery, double total,
                                      LocalDateTime start, int hours, String event) {
        addOrder(customerId, number, storeId, delivery, total, start, start.plusHours(hours), event);
    }

    /** An order of the customer (AccountRoutes' customer id), in the slot from start to end. */
    public synchronized void addOrder(String customerId, String number, String storeId, boolean delivery, double total,
                                      LocalDateTime start, LocalDateTime end, String event) {
        orders.computeIfAbsent(customerId, k -> new ArrayList<>()).add(new Order(number, storeId, delivery, total, start, end, event));
    }

    private void addMessage(String page, String text, String linkText, String linkUrl, String linkType) {
        messages.add(obj("pageName", page, "message", text, "linkText", linkText, "linkUrl", linkUrl, "linkType", linkType));
    }

    private void addStore(String id, double lat, double lon, boolean premium) {
        stores.put(id, obj("storeId", id, "isPremiumStore", premium, "isHybridStore", false, "is3PLStore", false,
                "isPickupStore", true,
                "erumData", obj("isErumStore", true, "isMFC", false, "isAutoReplenishmentEnabled", false),
                "timeZone", obj("timeZoneId", "America/Los_Angeles"),
                "location", obj("latitude", lat, "longitude", lon)));
    }

    // ---- content ----

    private synchronized StandInServer.Response json(JsonElement body) {
        return StandInServer.Response.json(200, body.deepCopy());
    }

    private synchronized StandInServer.Response file(StandInServer.Request r) {
        JsonObject f = files.get(r.param("folder") + "/" + r.param("file"));
        return f == null ? StandInServer.Response.error(404, "no file " + r.path) : json(f);
    }

    private synchronized StandInServer.Response store(StandInServer.Request r) {
        JsonObject s = stores.get(r.param("storeId"));
        return s == null ? StandInServer.Response.error(404, "no store " + r.param("storeId")) : json(s);
    }

    /** For each screen the app configures: "true" when the content system holds zones for it. */
    private synchronized StandInServer.Response activeZones(StandInServer.Request r) {
        JsonObject configurations = new JsonObject();
        for (String[] screen : CONFIGURED_SCREENS) {
            configurations.add(screen[0], obj("aemContent", String.valueOf(!zones.getOrDefault(screen[1], Collections.emptyMap()).isEmpty())));
        }
        return StandInServer.Response.json(200, obj("configurations", configurations));
    }

    /** The zone the body names: zoneNumber, else zoneId "zoneN", else the priority zone (-1). */
    private synchronized StandInServer.Response zone(StandInServer.Request r) {
        JsonObject req = object(r.body);
        String screen = str(req, "screenName");
        Integer zone = null;
        if (str(req, "zoneNumber") != null) {
            zone = Integer.valueOf(str(req, "zoneNumber"));
        } else if (str(req, "zoneId") != null && str(req, "zoneId").matches("zone-?\\d+")) {
            zone = Integer.valueOf(str(req, "zoneId").substring(4));
        } else if ("true".equals(str(req, "priorityZone"))) {
            zone = -1;
        }
        if (screen != null && zone == null && "true".equals(str(req, "marketplace"))) {
            JsonArray all = new JsonArray();
            zones.getOrDefault(screen, Collections.emptyMap()).values().forEach(all::addAll);
            return StandInServer.Response.json(200, obj("items", all.deepCopy()));
        }
        if (screen == null || zone == null) {
            return StandInServer.Response.error(400, "screenName and a zone required");
        }
        JsonArray held = zones.getOrDefault(screen, Collections.emptyMap()).get(zone);
        return StandInServer.Response.json(200, obj("items", held == null ? new JsonArray() : held.deepCopy()));
    }

    private synchronized StandInServer.Response myKitchen(StandInServer.Request r) {
        if (!stores.containsKey(r.query("storeId"))) {
            return StandInServer.Response.error(404, "no store " + r.query("storeId"));
        }
        String images = "http://" + r.header("Host") + StandInServer.ADS_DIR + "images/recipe-";
        JsonArray list = new JsonArray();
        for (String[] recipe : recipes) {
            list.add(obj("id", recipe[0], "title", recipe[1], "imageUrl", images + recipe[0] + "-full.png", "servings", recipe[2],
                    "calories", Integer.valueOf(recipe[3]), "prepTimeMinutes", Integer.valueOf(recipe[4]),
                    "recipeUrl", "http://" + r.header("Host") + "/xapi/recipes/page/" + recipe[0]));
        }
        return StandInServer.Response.json(200, obj("recipes", list));
    }

    /** The page of the kitchen's recipe of that id; 404 for none. */
    private synchronized StandInServer.Response recipePage(StandInServer.Request r) {
        for (String[] recipe : recipes) {
            if (recipe[0].equals(r.param("id"))) {
                String page = "<html><body><h1>" + recipe[1] + "</h1><p>Serves " + recipe[2] + ", " + recipe[3]
                        + " calories a serving, ready in " + recipe[4] + " minutes.</p></body></html>";
                return new StandInServer.Response(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
        }
        return StandInServer.Response.error(404, "no recipe " + r.param("id"));
    }

    // ---- profile and orders ----

    /** The caller's profile; the path names the caller's customer id (blank: the caller). */
    private synchronized StandInServer.Response profile(StandInServer.Request r) {
        AccountRoutes.User u = caller(r);
        if (u == null || !owns(u, r.param("id"))) {
            return StandInServer.Response.error(u == null ? 401 : 403, "not the signed-in customer's profile");
        }
        // an account made by a phone number's code (MfaRoutes) is kept under the number and has no email
        JsonObject profile = obj("emails", u.email.contains("@") ? items(obj("email", u.email)) : new JsonArray());
        if (u.phone != null) {
            profile.add("phones", items(obj("number", u.phone)));
        }
        JsonObject body = obj("profile", profile,
                "stores", u.storeId == null ? new JsonArray() : items(obj("id", u.storeId, "storePreference", "Preferred", "banner", BANNER)),
                "communicationPreferences", new JsonArray(), "emailVerificationPrompt", false, "phoneVerificationPrompt", false);
        if (u.zipCode != null) {
            body.add("postalCodes", items(obj("postalCode", u.zipCode)));
        }
        return StandInServer.Response.json(200, body);
    }

    /** Keeps the name the body carries under personalInfo.name and answers the profile. */
    private synchronized StandInServer.Response rename(StandInServer.Request r) {
        AccountRoutes.User u = caller(r);
        JsonObject body = object(r.body);
        JsonObject info = body.getAsJsonObject("personalInfo");
        JsonObject name = info == null ? null : info.getAsJsonObject("name");
        if (u != null && owns(u, r.param("id")) && name != null && str(name, "firstName") != null) {
            u.firstName = str(name, "firstName");
            u.lastName = str(name, "lastName");
        }
        return profile(r);
    }

    /** Sends a code to the phone number the body carries, kept under a new factor of the caller. */
    private synchronized StandInServer.Response addFactor(StandInServer.Request r) {
        AccountRoutes.User u = caller(r);
        if (u == null || !owns(u, r.param("id"))) {
            return StandInServer.Response.error(u == null ? 401 : 403, "not the signed-in customer");
        }
        JsonObject body = object(r.body);
        String phone = str(body, "phone") == null ? "" : str(body, "phone").replaceAll("\\D", "");
        if (phone.length() != 10) {
            return StandInServer.Response.error(400, "A 10-digit phone number is required.");
        }
        String type = str(body, "factorType") == null ? "sms" : str(body, "factorType");
        String id = "F" + (factors.size() + 1);
        String code = String.format("%06d", random.nextInt(1_000_000));
        factors.put(id, new String[]{u.customerId, type, phone, code});
        StandInServer.send(phone, "Your verification code is " + code + ".");
        return StandInServer.Response.json(200, obj("factors", items(obj("id", id, "factorType", type, "status", "PENDING_ACTIVATION"))));
    }

    /** The right code of a factor of the caller makes its phone number the caller's own. */
    private synchronized StandInServer.Response verifyFactor(StandInServer.Request r) {
        AccountRoutes.User u = caller(r);
        String[] factor = factors.get(r.param("factorId"));
        if (u == null || factor == null || !factor[0].equals(u.customerId)) {
            return StandInServer.Response.error(u == null ? 401 : 404, "no such factor of the signed-in customer");
        }
        if (!factor[3].equals(str(object(r.body), "otpToVerify"))) {
            return StandInServer.Response.error(400, "The code is not the one sent.");
        }
        factors.remove(r.param("factorId"));
        u.phone = factor[2];
        return StandInServer.Response.json(200, obj("status", "VERIFIED", "profile", obj("primaryPhone", u.phone, "email", u.email)));
    }

    /** The orders page of the customer the body names (the caller): every order, newest slot first. */
    private synchronized StandInServer.Response ordersPage(StandInServer.Request r) {
        JsonArray rows = orderRows(r);
        if (rows == null) {
            return StandInServer.Response.error(403, "not the signed-in customer's orders");
        }
        return StandInServer.Response.json(200, obj("orders", rows));
    }

    /** The orders page's rows of the customer the body names (the caller); null for another customer. */
    public synchronized JsonArray orderRows(StandInServer.Request r) {
        AccountRoutes.User u = customer(r, str(object(r.body), "customerGuid"));
        if (u == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (Order o : ordersOf(u)) {
            list.add(obj("orderNumber", o.number, "fulfillmentOrderNumber", o.number, "storeNumber", o.storeId, "banner", BANNER,
                    "orderDate", o.start.toLocalDate().toString(),
                    "orderTotal", String.format(Locale.US, "%.2f", o.total), "serviceType", o.type(),
                    "fulfillmentType", o.type(), "slotStartTimeOnly", o.start.format(TIME_ONLY),
                    "slotEndTimeOnly", o.end.format(TIME_ONLY), "slotEndTimeLocal", o.end.format(SERVICE_TIME),
                    "event", o.event(), "displayStatus", words(o.event()), "isDUGArrivalEnabled", !o.delivery,
                    "isEditEligible", editable(o), "isPastOrder", o.past(), "activeOrder", !o.past()));
        }
        return list;
    }

    /** The caller's orders still open and already fulfilled (the path's id is the account's uuid, not in the token). */
    private synchronized StandInServer.Response orderHistory(StandInServer.Request r) {
        AccountRoutes.User u = caller(r);
        if (u == null) {
            return StandInServer.Response.error(401, "sign in required");
        }
        JsonArray current = new JsonArray();
        JsonArray past = new JsonArray();
        for (Order o : ordersOf(u)) {
            (o.past() ? past : current).add(obj("orderId", o.number, "storeId", o.storeId,
                    "serviceType", o.type(), "slotStartTS", o.start.format(SERVICE_TIME),
                    "displayStartTS", o.start.format(SERVICE_TIME), "displayEndTS", o.end.format(SERVICE_TIME),
                    "total", o.total, "isEditEligible", editable(o)));
        }
        return StandInServer.Response.json(200, obj("currentOrders", current, "pastOrders", past));
    }

    private synchronized StandInServer.Response orderCount(StandInServer.Request r) {
        AccountRoutes.User u = customer(r, r.param("id"));
        if (u == null) {
            return StandInServer.Response.error(403, "not the signed-in customer's orders");
        }
        return StandInServer.Response.json(200, obj("orderSummary", obj("createdOrders", ordersOf(u).size())));
    }

    /** The latest event of the customer's most recent order (OrderStatusDetails; message: header, body); 404 without one. */
    private synchronized StandInServer.Response latestEvent(StandInServer.Request r) {
        AccountRoutes.User u = customer(r, r.param("id"));
        List<Order> list = u == null ? Collections.emptyList() : ordersOf(u);
        if (list.isEmpty()) {
            return StandInServer.Response.error(u == null ? 403 : 404, "no order of customer " + r.param("id"));
        }
        Order o = list.get(0);
        JsonArray message = new JsonArray();
        message.add(words(o.event()) + ": order " + o.number);
        message.add((o.delivery ? "Delivery " : "Pickup ") + o.start.format(TIME_ONLY) + " - " + o.end.format(TIME_ONLY));
        return StandInServer.Response.json(200, obj("storeNumber", o.storeId, "orderNumber", o.number, "fulfillmentOrderNumber", o.number,
                "serviceType", o.type(), "deliveryType", o.delivery ? "ATTENDED" : null, "banner", BANNER,
                "activeOrder", !o.past(), "orderEdit", editable(o), "event", o.event(), "message", message));
    }

    /** The caller's order of this number as the order service heads its details (OrderDetailsObject.OSSClient); null if it is not theirs. */
    public synchronized JsonObject orderClient(StandInServer.Request r, String number) {
        AccountRoutes.User u = caller(r);
        for (Order o : u == null ? Collections.<Order>emptyList() : ordersOf(u)) {
            if (o.number.equals(number)) {
                return obj("customerGuid", u.customerId, "orderNumber", o.number, "fulfillmentOrderNumber", o.number,
                        "storeNumber", o.storeId, "banner", BANNER, "serviceType", o.type(),
                        "fulfillmentType", o.type(), "event", o.event().replace('_', '-'),
                        "isDUGArrivalEnabled", !o.delivery,
                        "orderDate", o.start.toLocalDate().toString(), "orderTotal", String.format(Locale.US, "%.2f", o.total),
                        "orderTotalDisplay", String.format(Locale.US, "$%.2f", o.total),
                        "slotStartTimeOnly", o.start.format(TIME_ONLY), "slotEndTimeOnly", o.end.format(TIME_ONLY),
                        "isEditEligible", editable(o), "isPastOrder", o.past(), "isActiveSub", !o.past());
            }
        }
        return null;
    }

    private List<Order> ordersOf(AccountRoutes.User u) {
        List<Order> list = new ArrayList<>(orders.getOrDefault(u.customerId, Collections.emptyList()));
        list.sort((a, b) -> b.start.compareTo(a.start));
        return list;
    }

    private static boolean editable(Order o) {
        return o.event().equals("CREATED") && o.start.isAfter(LocalDateTime.now());
    }

    // ---- helpers ----

    /** The registered customer whose email is the bearer JWT's subject; null without one. */
    private AccountRoutes.User caller(StandInServer.Request r) {
        return AccountRoutes.of(server).user(StandInServer.bearerSubject(r));
    }

    /** The customer the request names by id: the bearer's own (blank: the bearer), or without a bearer (these calls send none) any registered one. */
    private AccountRoutes.User customer(StandInServer.Request r, String id) {
        AccountRoutes.User u = caller(r);
        return u == null ? AccountRoutes.of(server).byId(id) : owns(u, id) ? u : null;
    }

    private static boolean owns(AccountRoutes.User u, String id) {
        return id == null || id.isEmpty() || id.equals(u.customerId);
    }

    /** A home banner (medium, with the stand-in's delivery picture) whose button opens a link of that type. */
    private static JsonObject mediumBanner(String title, String body, String ctaText, String ctaLinkType, JsonObject ctaLink) {
        return obj("type", "mobile-banner-unit", "designType", "mediumBanner", "bannerTitle", title, "bannerBody", body,
                "bannerImage", StandInServer.ADS_DIR.substring("/content".length()) + "images/home-delivery-full.png",
                "ctaText", ctaText, "ctaLinkType", ctaLinkType, "ctaLink", ctaLink);
    }

    /** An object of the key/value pairs given; a null value leaves its key out. */
    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static JsonArray items(JsonObject... objects) {
        JsonArray a = new JsonArray();
        for (JsonObject o : objects) {
            a.add(o);
        }
        return a;
    }

    /** "PICKUP_READY" -> "Pickup ready". */
    private static String words(String event) {
        String s = event.replace('_', ' ').toLowerCase(Locale.ROOT);
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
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
