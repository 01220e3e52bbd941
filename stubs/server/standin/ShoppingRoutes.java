// Stands in for the shopping program's search, content, slot and cart-preference services: the product
// catalogue it searches and suggests from, the launch pad and app configuration content, the delivery and
// pickup slots of each store (reservations and orders hold them) and each cart's fulfilment settings.
// State is kept in memory; every answer is built from it and from what the request carries.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Routes of the shopping program (paths as ServerEnv builds them from the one host: a numbered service's
 * base is /xapi/&lt;service&gt;, the search service's base /bloomreach, the content host /content):
 * <ul>
 * <li>GET /bloomreach/xapi/search/products?q&amp;rows&amp;start (HandleSearchProducts) and
 * GET /xapi/programsearch/xapi/pgmsearch/v1/search/products?q&amp;rows&amp;start&amp;storeid
 * (HandleProgramSearchResponse): the catalogue's products whose name, aisle or department hold every word
 * of q (q "*": every product; a filter fq_N "departmentId:\"X\"" keeps department or aisle X's), as
 * {"response": {numFound, start, docs: [{pid, name, upc, price, aisleName, ...}]}} (the program
 * search puts that under "primaryProducts"); a first page counts the term as searched at the store;</li>
 * <li>GET /bloomreach/suggest, /bloomreach/suggest/enhanced, /bloomreach/suggest/v2 ?q[&amp;view_id]:
 * {"response": {"suggestions": [{"q", "filters": [{"value": aisle}]}]}}: the searched terms (most searched
 * first) and product names that start with q, or have a word that does, at most 10;</li>
 * <li>GET /xapi/search/popular?storeId (HandlePopularSearches): the store's most searched terms, [{term,
 * aisle}];</li>
 * <li>GET /xapi/aem/launchpad (SearchRepositoryImpl): {merchBannerKeywords, trendingSearches (the most
 * searched terms of all stores), seasonalSearchTitle, seasonalSearches};</li>
 * <li>GET /content/content/dam/data/mobile/settings/appconfiguration.json (HandleAppUpdate): the app
 * configuration: its "popularPicksInfo": {"popularPicks"}, the chat page ("configurations": {"chat", "chatV2"}), the divestiture
 * sheet's texts once set ("mergerModalTextContent": {"instoreModal": {header, body}, "ctaUpdates": {"popupCta"}}), refer and
 * earn's texts ("referralProgram": {"v1": {referralCellSubTitle, referEarnTitle, referEarnSubTitle, referEarnSMSText, offerId,
 * refProgram}}), and empty sections where the app would otherwise read bundled files;</li>
 * <li>GET /xapi/erums/slots/availableSlots/{storeId}?slotDate&amp;slotPlan&amp;serviceType&amp;deliveryType
 * and GET /xapi/payments/slots/{storeId}?slotDate&amp;serviceType (OrderInfoRepository, the promise
 * service's HandlePromiseGetAvailableSlotsByDate): the open slots of that day, {"availableSlots":
 * [{"MM/dd/yyyy": {slots, displayLastPickupTime, attendedSlotAvailability, unattendedSlotAvailability}}],
 * "hasItemsWithPromoExpiry"}; a slot the caller holds is marked reservedByCurrentUser;</li>
 * <li>POST /xapi/erums/slots/reserveSlot/{storeId} and /xapi/payments/slots/reserve/{storeId}: body {cartId,
 * slotId, deliveryType, orderId, storeId}: the caller now holds that slot (in place of one held before),
 * unless it is full (without a store in the path, the body's); the answer is the cart's promo codes, [{displayCode, expires}], expires when the code
 * ends before the slot's day;</li>
 * <li>GET /xapi/payments/firstSlots/{storeId}[?deliveryZipCode] (HandlePromiseGetNextAvailableSlots,
 * GeneralNetworkFactory.fetchNextAvailableDeliverySlots): the first open slot of each window (delivery
 * when a zip code is sent, else pickup), the slot the caller holds at the store and whether it is a
 * flash store;</li>
 * <li>GET and PUT /xapi/erums/orders/{storeId}/{orderId}/reschedule: {"order": {...}} (OrderRepository,
 * OrderInfoRepository.confirmReScheduleOrder); PUT {slotId} moves the order to that slot;</li>
 * <li>PUT /xapi/carts/cart/preferences body {serviceType, storeId, zipCode, address} (ErumsNetworkFactory):
 * the caller's cart takes those settings; answered as {"marketPlaceCart": [cart]}; GET /xapi/carts/cart/marketplace
 * (CartRepository.fetchMarketplaceCart) answers it so, with the items and totals the caller's cart holds (CartRoutes),
 * or {"marketPlaceCart": []} before the caller has a cart.</li>
 * </ul>
 * The caller is the subject of the bearer JWT (as the sign-in service issues it); calls without one share
 * one guest's state. Slots: deliveries in one-, two- and four-hour windows and pickups in one-hour windows
 * between 8 AM and 8 PM, from an hour from now for seven days (fourteen with twoWeeks); each slot takes
 * {@link #setSlotCapacity} holders (reservations and orders).
 */
public final class ShoppingRoutes {

    /** A product of the catalogue. */
    public static final class Product {
        public final String id;
        public final String name;
        public final String upc;
        public final double price;
        public final double basePrice;
        public final String unitOfMeasure;
        public final String unitQuantity;
        public final String aisleId;
        public final String aisleName;
        public final String department;

        public Product(String id, String name, String upc, double price, double basePrice, String unitOfMeasure,
                       String unitQuantity, String aisleId, String aisleName, String department) {
            this.id = id;
            this.name = name;
            this.upc = upc;
            this.price = price;
            this.basePrice = basePrice;
            this.unitOfMeasure = unitOfMeasure;
            this.unitQuantity = unitQuantity;
            this.aisleId = aisleId;
            this.aisleName = aisleName;
            this.department = department;
        }

        String text() {
            return (name + " " + aisleName + " " + department).toLowerCase(Locale.ROOT);
        }
    }

    /** A slot a caller holds. */
    private static final class Reservation {
        final String slotId;
        final String storeId;
        final String cartId;
        final String deliveryType;
        final String orderId;

        Reservation(String slotId, String storeId, String cartId, String deliveryType, String orderId) {
            this.slotId = slotId;
            this.storeId = storeId;
            this.cartId = cartId;
            this.deliveryType = deliveryType;
            this.orderId = orderId;
        }
    }

    /** A placed order: its slot and where it goes. */
    private static final class Order {
        final String storeId;
        final String orderId;
        final String serviceType;
        final String deliveryType;
        final String[] address;
        final double total;
        String slotId;

        Order(String storeId, String orderId, String serviceType, String deliveryType, String slotId,
              String[] address, double total) {
            this.storeId = storeId;
            this.orderId = orderId;
            this.serviceType = serviceType;
            this.deliveryType = deliveryType;
            this.slotId = slotId;
            this.address = address;
            this.total = total;
        }
    }

    /** A cart's fulfilment settings. */
    private static final class Cart {
        final String cartId;
        String serviceType;
        String storeId;
        String zipCode;
        String address;

        Cart(String cartId) {
            this.cartId = cartId;
        }
    }

    /** A slot of the schedule; its id names store, service, start and window. */
    private static final class Slot {
        final String id;
        final String storeId;
        final boolean delivery;
        final LocalDateTime start;
        final String type;

        Slot(String storeId, boolean delivery, LocalDateTime start, String type) {
            this.storeId = storeId;
            this.delivery = delivery;
            this.start = start;
            this.type = type;
            this.id = storeId + "-" + (delivery ? "D" : "P") + "-" + start.format(SLOT_ID_TIME) + "-" + type;
        }

        LocalDateTime end() {
            return start.plusHours(hours(type));
        }
    }

    private static final Map<StandInServer, ShoppingRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private static final DateTimeFormatter SLOT_ID_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final DateTimeFormatter SERVICE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY_KEY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final String GUEST = "guest";
    private static final String ONE_HOUR = "ONEHR";
    private static final String TWO_HOURS = "TWOHR";
    private static final String FOUR_HOURS = "FOURHR";
    /** The search term of a list of all products (an aisle's products are its filter's). */
    private static final String ALL = "*";
    private static final String DEPARTMENT_FILTER = "departmentId:";
    private static final int FIRST_HOUR = 8;
    private static final int LAST_HOUR = 20;
    private static final int LEAD_MINUTES = 60;
    private static final int DAYS = 7;
    private static final int TWO_WEEKS_DAYS = 14;
    /** The basket total from which delivery costs the reduced charge. */
    private static final int MINIMUM_BASKET = 75;
    private static final int SUGGESTIONS = 10;
    private static final int POPULAR = 10;
    private static final int TRENDING = 5;

    private final List<Product> catalog = new ArrayList<>();
    /** store id ("" when none was sent) -> term -> times searched, in the order first searched. */
    private final Map<String, Map<String, Integer>> searches = new LinkedHashMap<>();
    private final List<String> merchBannerKeywords = new ArrayList<>();
    private String seasonalSearchTitle;
    private final List<String> seasonalSearches = new ArrayList<>();
    private final List<String> popularPicks = new ArrayList<>();
    /** The app configuration's "mergerModalTextContent" (the divestiture sheet's texts); null until set. */
    private JsonObject mergerModalText;
    /** The app configuration's "referralProgram" "v1": refer and earn's texts (%@ the banner, {referralUrl} the shopper's link). */
    private final JsonObject referralProgram = new JsonObject();
    /** caller -> the slot held. */
    private final Map<String, Reservation> reservations = new LinkedHashMap<>();
    /** "storeId/orderId" -> order. */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** caller -> cart. */
    private final Map<String, Cart> carts = new LinkedHashMap<>();
    /** cart id -> promo code -> its last day. */
    private final Map<String, Map<String, LocalDate>> promos = new LinkedHashMap<>();
    private final Set<String> flashStores = new LinkedHashSet<>();
    /** ids of the catalogue's products that are out of stock. */
    private final Set<String> outOfStock = new LinkedHashSet<>();
    /** ids of the catalogue's products that SNAP benefits do not pay for (the others are SNAP eligible). */
    private final Set<String> nonSnap = new LinkedHashSet<>();
    /** product id -> the names of its images (served as StandInServer's generated images), in the order shown. */
    private final Map<String, List<String>> images = new LinkedHashMap<>();
    private int slotCapacity = 2;
    private int nextCartId = 1;

    private ShoppingRoutes() {
        addProduct(new Product("970001", "Bananas", "000000004011", 0.69, 0.69, "LB", "1 lb", "1_1", "Fresh Fruits", "Fruits & Vegetables"));
        addProduct(new Product("970002", "Strawberries 1 lb", "003338320027", 3.99, 4.99, "EA", "1 lb", "1_1", "Fresh Fruits", "Fruits & Vegetables"));
        addProduct(new Product("970003", "Navel Oranges", "000000004012", 1.49, 1.49, "LB", "1 lb", "1_1", "Fresh Fruits", "Fruits & Vegetables"));
        addProduct(new Product("970004", "Whole Milk 1 gal", "002113050120", 3.49, 3.49, "EA", "1 gal", "2_1", "Milk", "Dairy, Eggs & Cheese"));
        addProduct(new Product("970005", "Reduced Fat 2% Milk 1 gal", "002113050121", 3.49, 3.79, "EA", "1 gal", "2_1", "Milk", "Dairy, Eggs & Cheese"));
        addProduct(new Product("970006", "Large Eggs 12 ct", "002113000612", 2.99, 2.99, "EA", "12 ct", "2_2", "Eggs", "Dairy, Eggs & Cheese"));
        addProduct(new Product("970007", "Sharp Cheddar Cheese 8 oz", "002113003108", 3.29, 3.29, "EA", "8 oz", "2_3", "Cheese", "Dairy, Eggs & Cheese"));
        addProduct(new Product("970008", "Sourdough Bread", "002113080101", 4.29, 4.29, "EA", "24 oz", "3_1", "Bread", "Bakery"));
        addProduct(new Product("970009", "Whole Wheat Bread", "002113080102", 3.79, 3.79, "EA", "24 oz", "3_1", "Bread", "Bakery"));
        setOutOfStock("970009", true);
        addProduct(new Product("970010", "Ground Coffee Medium Roast", "002113060112", 8.99, 9.99, "EA", "12 oz", "4_1", "Coffee", "Beverages"));
        addProduct(new Product("970011", "Hot Cocoa Mix", "002113060210", 2.99, 2.99, "EA", "8 ct", "4_2", "Hot Cocoa", "Beverages"));
        addProduct(new Product("970012", "Chicken Noodle Soup", "002113070310", 1.79, 1.79, "EA", "18.6 oz", "5_1", "Soup", "Canned Goods & Soups"));
        setImages("970002", "strawberries-front-full.png", "strawberries-side-full.png", "strawberries-label-full.png");
        merchBannerKeywords.add("coffee");
        seasonalSearchTitle = "Winter warmers";
        seasonalSearches.addAll(Arrays.asList("hot cocoa", "soup", "oranges"));
        popularPicks.addAll(Arrays.asList("Bananas", "Milk", "Eggs", "Bread"));
        referralProgram.addProperty("referralCellSubTitle", "Give $10, get $10");
        referralProgram.addProperty("referEarnTitle", "Give $10, get $10 at %@");
        referralProgram.addProperty("referEarnSubTitle", "Your friend saves $10 on their first order, and you get $10 when they place it.");
        referralProgram.addProperty("referEarnSMSText", "Here's $10 off your first %@ order: {referralUrl}");
        referralProgram.addProperty("offerId", "REF10");
        referralProgram.addProperty("refProgram", "REFER_AND_EARN");
    }

    public static void install(StandInServer s) {
        ShoppingRoutes r = new ShoppingRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", "/bloomreach/xapi/search/products", r::searchProducts);
        s.route("GET", "/xapi/programsearch/xapi/pgmsearch/v1/search/products", r::programSearch);
        s.route("GET", "/bloomreach/suggest", r::suggest);
        s.route("GET", "/bloomreach/suggest/enhanced", r::suggest);
        s.route("GET", "/bloomreach/suggest/v2", r::suggest);
        s.route("GET", "/xapi/search/popular", r::popularSearches);
        s.route("GET", "/xapi/aem/launchpad", r::launchPad);
        s.route("GET", "/content/content/dam/data/mobile/settings/appconfiguration.json", r::appConfiguration);
        s.route("GET", "/xapi/erums/slots/availableSlots/{storeId}", r::availableSlots);
        s.route("GET", "/xapi/payments/slots/{storeId}", r::availableSlots);
        s.route("POST", "/xapi/erums/slots/reserveSlot/{storeId}", r::reserveSlot);
        s.route("POST", "/xapi/payments/slots/reserve/{storeId}", r::reserveSlot);
        s.route("POST", "/xapi/erums/slots/reserveSlot", r::reserveSlot);
        s.route("POST", "/xapi/payments/slots/reserve", r::reserveSlot);
        s.route("GET", "/xapi/payments/firstSlots/{storeId}", r::firstSlots);
        s.route("GET", "/xapi/payments/firstSlots", r::firstSlots);
        s.route("GET", "/xapi/erums/orders/{storeId}/{orderId}/reschedule", r::order);
        s.route("PUT", "/xapi/erums/orders/{storeId}/{orderId}/reschedule", r::reschedule);
        s.route("PUT", "/xapi/carts/cart/preferences", r::cartPreferences);
        s.route("GET", "/xapi/carts/cart/marketplace", q -> r.marketplaceCart(s, q));
    }

    /** The shopping routes installed on that server. */
    public static ShoppingRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- state controls ----

    public synchronized void addProduct(Product p) {
        catalog.add(p);
    }

    public synchronized void setOutOfStock(String productId, boolean out) {
        if (out) {
            outOfStock.add(productId);
        } else {
            outOfStock.remove(productId);
        }
    }

    public synchronized boolean isOutOfStock(String productId) {
        return outOfStock.contains(productId);
    }

    public synchronized void setSnapEligible(String productId, boolean eligible) {
        if (eligible) {
            nonSnap.remove(productId);
        } else {
            nonSnap.add(productId);
        }
    }

    public synchronized boolean isSnapEligible(String productId) {
        return !nonSnap.contains(productId);
    }

    /** The product's images (file names of StandInServer's images), in the order the product page shows them. */
    public synchronized void setImages(String productId, String... files) {
        images.put(productId, Arrays.asList(files));
    }

    /** The product's image files; empty when it has none. */
    public synchronized List<String> images(String productId) {
        return images.getOrDefault(productId, Collections.emptyList());
    }

    /** The catalogue's products, in the order added. */
    public synchronized List<Product> products() {
        return new ArrayList<>(catalog);
    }

    /** The launch pad's content: banner keywords, and the seasonal searches under their title. */
    public synchronized void setLaunchPad(List<String> bannerKeywords, String seasonalTitle, List<String> seasonal) {
        merchBannerKeywords.clear();
        merchBannerKeywords.addAll(bannerKeywords);
        seasonalSearchTitle = seasonalTitle;
        seasonalSearches.clear();
        seasonalSearches.addAll(seasonal);
    }

    /** The in-store divestiture sheet's header and body, and its button's label. */
    public synchronized void setInStoreModal(String header, String body, String buttonLabel) {
        JsonObject modal = new JsonObject();
        modal.addProperty("header", header);
        modal.addProperty("body", body);
        JsonObject cta = new JsonObject();
        cta.addProperty("popupCta", buttonLabel);
        mergerModalText = new JsonObject();
        mergerModalText.add("instoreModal", modal);
        mergerModalText.add("ctaUpdates", cta);
    }

    public synchronized void setPopularPicks(List<String> picks) {
        popularPicks.clear();
        popularPicks.addAll(picks);
    }

    /** How many holders (reservations and orders) one slot takes. */
    public synchronized void setSlotCapacity(int capacity) {
        slotCapacity = capacity;
    }

    public synchronized void setFlashStore(String storeId, boolean flash) {
        if (flash) {
            flashStores.add(storeId);
        } else {
            flashStores.remove(storeId);
        }
    }

    /** A promo code applied to the cart, valid through lastDay. */
    public synchronized void addCartPromo(String cartId, String code, LocalDate lastDay) {
        promos.computeIfAbsent(cartId, k -> new LinkedHashMap<>()).put(code, lastDay);
    }

    /**
     * An order placed at storeId in slot slotId (a slot id as the slot calls answer it), delivered to the
     * address {address1, city, state, zipCode} (pickup: null). False when the slot is unknown or full.
     */
    public synchronized boolean addOrder(String storeId, String orderId, String deliveryType, String slotId,
                                         String[] address, double total) {
        Slot slot = slotOf(slotId, storeId);
        if (slot == null || !hasRoom(slot, null, null)) {
            return false;
        }
        orders.put(storeId + "/" + orderId, new Order(storeId, orderId, slot.delivery ? "DELIVERY" : "DUG",
                deliveryType, slotId, address, total));
        return true;
    }

    /** The slot id of order orderId of storeId (as placed or rescheduled), or null when there is no such order. */
    public synchronized String orderSlot(String storeId, String orderId) {
        Order o = orders.get(storeId + "/" + orderId);
        return o == null ? null : o.slotId;
    }

    /** The slot id the signed-in user (JWT subject; null: the guest) holds, or null. */
    public synchronized String reservedSlot(String user) {
        Reservation r = reservations.get(user == null ? GUEST : user);
        return r == null ? null : r.slotId;
    }

    // ---- search ----

    private synchronized StandInServer.Response searchProducts(StandInServer.Request r) {
        return StandInServer.Response.json(200, search(r, r.query("storeId")));
    }

    private synchronized StandInServer.Response programSearch(StandInServer.Request r) {
        JsonObject body = new JsonObject();
        body.add("primaryProducts", search(r, r.query("storeid")));
        body.add("pgmList", new JsonArray());
        body.addProperty("pageUid", UUID.randomUUID().toString());
        return StandInServer.Response.json(200, body);
    }

    /** The search answer of q's page (start, rows); a first page counts the term as searched at the store. */
    private JsonObject search(StandInServer.Request r, String storeId) {
        String q = normalise(r.query("q"));
        int start = number(r.query("start"), 0);
        int rows = number(r.query("rows"), 30);
        boolean all = ALL.equals(q);
        List<Product> found = all ? new ArrayList<>(catalog) : matching(q);
        for (int i = 1; r.query("fq_" + i) != null; i++) {
            String filter = r.query("fq_" + i);
            found.removeIf(p -> !passes(p, filter));
        }
        if (!q.isEmpty() && !all && start == 0) {
            searches.computeIfAbsent(storeId == null ? "" : storeId, k -> new LinkedHashMap<>()).merge(q, 1, Integer::sum);
        }
        JsonArray docs = new JsonArray();
        for (int i = start; i < found.size() && i < start + rows; i++) {
            docs.add(productJson(found.get(i), q));
        }
        JsonObject response = new JsonObject();
        response.addProperty("numFound", found.size());
        response.addProperty("start", start);
        response.add("docs", docs);
        JsonObject body = new JsonObject();
        body.add("response", response);
        return body;
    }

    private synchronized StandInServer.Response suggest(StandInServer.Request r) {
        String q = normalise(r.query("q"));
        List<String> terms = new ArrayList<>();
        if (!q.isEmpty()) {
            for (String term : searchedTerms(r.query("view_id"))) {
                if (startsWord(term, q) && !terms.contains(term)) {
                    terms.add(term);
                }
            }
            for (Product p : catalog) {
                String name = p.name.toLowerCase(Locale.ROOT);
                if (startsWord(name, q) && !terms.contains(name)) {
                    terms.add(name);
                }
            }
        }
        JsonArray suggestions = new JsonArray();
        for (String term : terms.subList(0, Math.min(SUGGESTIONS, terms.size()))) {
            JsonObject s = new JsonObject();
            s.addProperty("q", term);
            JsonArray filters = new JsonArray();
            Set<String> aisles = new LinkedHashSet<>();
            for (Product p : matching(term)) {
                aisles.add(p.aisleName);
            }
            for (String aisle : aisles) {
                JsonObject f = new JsonObject();
                f.addProperty("value", aisle);
                filters.add(f);
            }
            s.add("filters", filters);
            suggestions.add(s);
        }
        JsonObject response = new JsonObject();
        response.add("suggestions", suggestions);
        JsonObject body = new JsonObject();
        body.add("response", response);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response popularSearches(StandInServer.Request r) {
        JsonArray body = new JsonArray();
        List<String> terms = searchedTerms(r.query("storeId"));
        for (String term : terms.subList(0, Math.min(POPULAR, terms.size()))) {
            JsonObject t = new JsonObject();
            t.addProperty("term", term);
            List<Product> found = matching(term);
            if (!found.isEmpty()) {
                t.addProperty("aisle", found.get(0).aisleName);
            }
            body.add(t);
        }
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response launchPad(StandInServer.Request r) {
        JsonObject body = new JsonObject();
        body.add("merchBannerKeywords", strings(merchBannerKeywords));
        List<String> trending = searchedTerms(null);
        body.add("trendingSearches", strings(trending.subList(0, Math.min(TRENDING, trending.size()))));
        body.addProperty("seasonalSearchTitle", seasonalSearchTitle);
        body.add("seasonalSearches", strings(seasonalSearches));
        return StandInServer.Response.json(200, body);
    }

    /**
     * The app configuration: the popular picks, refer and earn's texts, and an empty section for each part the app
     * otherwise reads from a bundled file (none ships with it).
     */
    private synchronized StandInServer.Response appConfiguration(StandInServer.Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("ack", true);
        body.add("flaggedVersions", new JsonArray());
        JsonObject picks = new JsonObject();
        picks.add("popularPicks", strings(popularPicks));
        body.add("popularPicksInfo", picks);
        if (mergerModalText != null) {
            body.add("mergerModalTextContent", mergerModalText);
        }
        for (String section : new String[]{"madeToOrderInfo", "marketplaceLanding", "marketplacePDPBanner",
                "marketplaceFaq", "crossSellerCarousel", "crossSellerSearchBanner", "mtoOnboardingContent",
                "promoBanners", "snsFrequencyLearnMore"}) {
            body.add(section, new JsonObject());
        }
        JsonObject pet = new JsonObject();
        pet.add("petInfoData", new JsonArray());
        body.add("pet", pet);
        body.add("geoFenceNotificationEnabledStore", new JsonArray());
        JsonObject chat = new JsonObject();
        chat.addProperty("safeway", "http://" + r.header("Host") + McChatPageRoutes.CHAT_PAGE);
        JsonObject configurations = new JsonObject();
        configurations.add("chat", chat);
        configurations.add("chatV2", chat);
        body.add("configurations", configurations);
        for (String versioned : new String[]{"referralProgram", "customCake"}) {
            JsonObject v = new JsonObject();
            v.add("v1", "referralProgram".equals(versioned) ? referralProgram : new JsonObject());
            body.add(versioned, v);
        }
        return StandInServer.Response.json(200, body);
    }

    /** Products whose name, aisle or department hold every word of q (a plural as its singular). */
    private List<Product> matching(String q) {
        List<Product> found = new ArrayList<>();
        if (q.isEmpty()) {
            return found;
        }
        String[] words = q.split(" ");
        for (Product p : catalog) {
            String text = p.text();
            boolean all = true;
            for (String w : words) {
                String stem = w.length() > 3 && w.endsWith("s") ? w.substring(0, w.length() - 1) : w;
                if (!text.contains(stem)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                found.add(p);
            }
        }
        return found;
    }

    /** Terms searched at the store (null: at every store), most searched first. */
    private List<String> searchedTerms(String storeId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Integer>> store : searches.entrySet()) {
            if (storeId == null || storeId.equals(store.getKey())) {
                store.getValue().forEach((term, n) -> counts.merge(term, n, Integer::sum));
            }
        }
        List<String> terms = new ArrayList<>(counts.keySet());
        terms.sort(Comparator.comparing(counts::get, Comparator.reverseOrder()));
        return terms;
    }

    private JsonObject productJson(Product p, String q) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", p.id);
        o.addProperty("name", p.name);
        o.addProperty("upc", p.upc);
        o.addProperty("price", p.price);
        o.addProperty("basePrice", p.basePrice);
        o.addProperty("pricePer", p.price);
        o.addProperty("unitOfMeasure", p.unitOfMeasure);
        o.addProperty("unitQuantity", p.unitQuantity);
        o.addProperty("isItemOutOfStock", outOfStock.contains(p.id));
        o.addProperty("aisleId", p.aisleId);
        o.addProperty("aisleName", p.aisleName);
        o.addProperty("departmentName", p.department);
        o.addProperty("featured", false);
        o.addProperty("searchTerm", q);
        return o;
    }

    /**
     * Whether p passes the filter clause fq: "departmentId:\"X\"" keeps the products whose department or aisle id
     * is X, or whose aisle id is under X ("2" holds "2_1"); other clauses keep every product.
     */
    private static boolean passes(Product p, String fq) {
        if (!fq.startsWith(DEPARTMENT_FILTER)) {
            return true;
        }
        String id = fq.substring(DEPARTMENT_FILTER.length()).replace("\"", "");
        return id.equalsIgnoreCase(p.department) || id.equals(p.aisleId) || p.aisleId.startsWith(id + "_");
    }

    private static boolean startsWord(String text, String prefix) {
        if (text.startsWith(prefix)) {
            return true;
        }
        for (String word : text.split(" ")) {
            if (word.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static String normalise(String q) {
        return q == null ? "" : q.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    // ---- slots ----

    private synchronized StandInServer.Response availableSlots(StandInServer.Request r) {
        String storeId = r.param("storeId");
        if (storeId == null || storeId.isEmpty()) {
            return StandInServer.Response.error(400, "storeId required");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(r.query("slotDate")));
        } catch (DateTimeParseException e) {
            return StandInServer.Response.error(400, "slotDate must be yyyy-MM-dd");
        }
        boolean delivery = !"DUG".equalsIgnoreCase(r.query("serviceType"));
        String deliveryType = r.query("deliveryType") == null ? "ATTENDED" : r.query("deliveryType");
        boolean premium = "PREMIUM".equalsIgnoreCase(r.query("slotPlan"));
        String caller = caller(r);
        int days = "true".equalsIgnoreCase(r.query("twoWeeks")) ? TWO_WEEKS_DAYS : DAYS;

        JsonArray slots = new JsonArray();
        boolean[] open = new boolean[3];
        String lastPickup = null;
        if (!day.isBefore(LocalDate.now()) && day.isBefore(LocalDate.now().plusDays(days))) {
            for (Slot slot : schedule(storeId, delivery, day)) {
                if ((premium && !ONE_HOUR.equals(slot.type)) || !isOpen(slot, caller)) {
                    continue;
                }
                Reservation held = reservations.get(caller);
                slots.add(slotJson(slot, deliveryType, premium ? "PREMIUM" : "STANDARD",
                        held != null && held.slotId.equals(slot.id)));
                open[windowIndex(slot.type)] = true;
                if (!delivery) {
                    lastPickup = slot.start.format(SERVICE_TIME);
                }
            }
        }
        JsonObject dayJson = new JsonObject();
        dayJson.add("slots", slots);
        if (lastPickup != null) {
            dayJson.addProperty("displayLastPickupTime", lastPickup);
        }
        dayJson.add("attendedSlotAvailability", availability(open));
        dayJson.add("unattendedSlotAvailability", availability(open));
        JsonObject byDay = new JsonObject();
        byDay.add(day.format(DAY_KEY), dayJson);
        JsonArray available = new JsonArray();
        available.add(byDay);
        JsonObject body = new JsonObject();
        body.add("availableSlots", available);
        body.addProperty("hasItemsWithPromoExpiry", false);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response reserveSlot(StandInServer.Request r) {
        JsonObject req = object(r.body);
        String slotId = str(req, "slotId");
        String storeId = r.param("storeId");
        if (storeId == null || storeId.isEmpty()) {
            storeId = str(req, "storeId");
        }
        Slot slot = slotOf(slotId, storeId);
        if (slot == null) {
            return StandInServer.Response.error(400, "no slot " + slotId + " at store " + storeId);
        }
        String caller = caller(r);
        if (!isOpen(slot, caller)) {
            return StandInServer.Response.error(409, "slot " + slotId + " is full");
        }
        String cartId = str(req, "cartId");
        String deliveryType = str(req, "deliveryType");
        reservations.put(caller, new Reservation(slot.id, slot.storeId, cartId,
                deliveryType == null ? "ATTENDED" : deliveryType, str(req, "orderId")));
        JsonArray body = new JsonArray();
        Map<String, LocalDate> codes = cartId == null ? null : promos.get(cartId);
        if (codes != null) {
            for (Map.Entry<String, LocalDate> code : codes.entrySet()) {
                JsonObject p = new JsonObject();
                p.addProperty("displayCode", code.getKey());
                p.addProperty("expires", code.getValue().isBefore(slot.start.toLocalDate()));
                body.add(p);
            }
        }
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response firstSlots(StandInServer.Request r) {
        String storeId = r.param("storeId");
        if (storeId == null || storeId.isEmpty()) {
            return StandInServer.Response.error(400, "storeId required");
        }
        String zip = r.query("deliveryZipCode");
        boolean delivery = zip != null && !zip.isEmpty();
        String caller = caller(r);
        Map<String, Slot> first = new LinkedHashMap<>();
        for (int d = 0; d < DAYS; d++) {
            for (Slot slot : schedule(storeId, delivery, LocalDate.now().plusDays(d))) {
                if (!first.containsKey(slot.type) && isOpen(slot, caller)) {
                    first.put(slot.type, slot);
                }
            }
        }
        List<Slot> firstOfEach = new ArrayList<>(first.values());
        firstOfEach.sort(Comparator.comparing((Slot s) -> s.start).thenComparing(s -> hours(s.type)));
        Reservation held = reservations.get(caller);
        JsonArray available = new JsonArray();
        for (Slot slot : firstOfEach) {
            available.add(slotJson(slot, "ATTENDED", "STANDARD", held != null && held.slotId.equals(slot.id)));
        }
        JsonObject body = new JsonObject();
        body.add("availableSlots", available);
        if (held != null && held.storeId.equals(storeId)) {
            Slot slot = slotOf(held.slotId, storeId);
            if (slot != null) {
                body.add("reservedSlot", slotJson(slot, held.deliveryType, "STANDARD", true));
            }
        }
        body.addProperty("isFlashStore", flashStores.contains(storeId));
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response order(StandInServer.Request r) {
        Order o = orders.get(r.param("storeId") + "/" + r.param("orderId"));
        if (o == null) {
            return StandInServer.Response.error(404, "no order " + r.param("orderId") + " at store " + r.param("storeId"));
        }
        return StandInServer.Response.json(200, orderBody(o));
    }

    /** Moves the order to the slot the body names, when that slot has room for it. */
    private synchronized StandInServer.Response reschedule(StandInServer.Request r) {
        Order o = orders.get(r.param("storeId") + "/" + r.param("orderId"));
        if (o == null) {
            return StandInServer.Response.error(404, "no order " + r.param("orderId") + " at store " + r.param("storeId"));
        }
        String slotId = str(object(r.body), "slotId");
        Slot slot = slotOf(slotId, o.storeId);
        if (slot == null || slot.delivery != "DELIVERY".equals(o.serviceType)) {
            return StandInServer.Response.error(400, "no " + o.serviceType + " slot " + slotId + " at store " + o.storeId);
        }
        if (!slot.id.equals(o.slotId) && !hasRoom(slot, o, caller(r))) {
            return StandInServer.Response.error(409, "slot " + slotId + " is full");
        }
        o.slotId = slot.id;
        Reservation held = reservations.get(caller(r));
        if (held != null && o.orderId.equals(held.orderId)) {
            reservations.remove(caller(r));
        }
        return StandInServer.Response.json(200, orderBody(o));
    }

    private JsonObject orderBody(Order o) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", o.orderId);
        order.addProperty("storeId", o.storeId);
        order.addProperty("serviceType", o.serviceType);
        order.addProperty("deliveryType", o.deliveryType);
        Slot slot = slotOf(o.slotId, o.storeId);
        order.addProperty("slotId", o.slotId);
        if (slot != null) {
            order.addProperty("slotType", slot.type);
            order.addProperty("slotStartTS", slot.start.format(SERVICE_TIME));
            order.addProperty("displayStartTS", slot.start.format(SERVICE_TIME));
            order.addProperty("displayEndTS", slot.end().format(SERVICE_TIME));
            order.addProperty("isEditEligible", slot.start.isAfter(LocalDateTime.now()));
        }
        if (o.address != null) {
            JsonObject a = new JsonObject();
            a.addProperty("address1", o.address[0]);
            a.addProperty("city", o.address[1]);
            a.addProperty("state", o.address[2]);
            a.addProperty("zipCode", o.address[3]);
            order.add("address", a);
            order.addProperty("orderAddress", o.address[0] + ", " + o.address[1] + ", " + o.address[2] + " " + o.address[3]);
        }
        order.addProperty("total", o.total);
        JsonObject body = new JsonObject();
        body.add("order", order);
        return body;
    }

    /** The store's slots of a day, in start order: delivery windows of 1, 2 and 4 hours, pickup windows of 1. */
    private static List<Slot> schedule(String storeId, boolean delivery, LocalDate day) {
        List<Slot> slots = new ArrayList<>();
        for (String type : delivery ? new String[]{ONE_HOUR, TWO_HOURS, FOUR_HOURS} : new String[]{ONE_HOUR}) {
            int step = hours(type);
            for (int h = FIRST_HOUR; h + step <= LAST_HOUR; h += step) {
                slots.add(new Slot(storeId, delivery, day.atTime(h, 0), type));
            }
        }
        slots.sort(Comparator.comparing((Slot s) -> s.start).thenComparing(s -> hours(s.type)));
        return slots;
    }

    /** The slot an id names, when it is one of the store's slots within the longest range; else null. */
    private static Slot slotOf(String slotId, String storeId) {
        if (slotId == null || storeId == null) {
            return null;
        }
        String[] parts = slotId.split("-");
        if (parts.length < 4) {
            return null;
        }
        boolean delivery = "D".equals(parts[parts.length - 3]);
        LocalDateTime start;
        try {
            start = LocalDateTime.parse(parts[parts.length - 2], SLOT_ID_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
        LocalDate day = start.toLocalDate();
        if (day.isBefore(LocalDate.now().minusDays(1)) || !day.isBefore(LocalDate.now().plusDays(TWO_WEEKS_DAYS))) {
            return null;
        }
        for (Slot s : schedule(storeId, delivery, day)) {
            if (s.id.equals(slotId)) {
                return s;
            }
        }
        return null;
    }

    /** Not yet closed (starts an hour from now or later) and has room for the caller, or the caller holds it. */
    private boolean isOpen(Slot slot, String caller) {
        if (slot.start.isBefore(LocalDateTime.now().plusMinutes(LEAD_MINUTES))) {
            return false;
        }
        Reservation held = reservations.get(caller);
        return (held != null && held.slotId.equals(slot.id)) || hasRoom(slot, null, caller);
    }

    /** Fewer than the capacity of holders, not counting the order or the caller's reservation. */
    private boolean hasRoom(Slot slot, Order except, String caller) {
        int holders = 0;
        for (Map.Entry<String, Reservation> e : reservations.entrySet()) {
            if (e.getValue().slotId.equals(slot.id) && !e.getKey().equals(caller)) {
                holders++;
            }
        }
        for (Order o : orders.values()) {
            if (o != except && slot.id.equals(o.slotId)) {
                holders++;
            }
        }
        return holders < slotCapacity;
    }

    private static JsonObject slotJson(Slot slot, String deliveryType, String plan, boolean heldByCaller) {
        JsonObject o = new JsonObject();
        o.addProperty("slotId", slot.id);
        o.addProperty("slotType", slot.type);
        o.addProperty("displayStartTS", slot.start.format(SERVICE_TIME));
        o.addProperty("displayEndTS", slot.end().format(SERVICE_TIME));
        o.addProperty("slotStartTS", slot.start.format(SERVICE_TIME));
        o.addProperty("serviceType", slot.delivery ? "DELIVERY" : "DUG");
        o.addProperty("deliveryType", deliveryType);
        o.addProperty("type", plan);
        o.addProperty("minimumBasketSize", slot.delivery ? MINIMUM_BASKET : 0);
        o.addProperty("deliveryCharge", slot.delivery ? deliveryCharge(slot.type) : 0.0);
        o.addProperty("reducedDeliveryCharge", 0.0);
        o.addProperty("deliveryFeeWaived", !slot.delivery);
        o.addProperty("reservedByCurrentUser", heldByCaller);
        return o;
    }

    /** Delivery costs more the narrower the window. */
    private static double deliveryCharge(String type) {
        switch (type) {
            case ONE_HOUR: return 9.95;
            case TWO_HOURS: return 6.95;
            default: return 3.95;
        }
    }

    static int hours(String type) {
        switch (type) {
            case ONE_HOUR: return 1;
            case TWO_HOURS: return 2;
            default: return 4;
        }
    }

    private static int windowIndex(String type) {
        switch (type) {
            case ONE_HOUR: return 0;
            case TWO_HOURS: return 1;
            default: return 2;
        }
    }

    private static JsonObject availability(boolean[] open) {
        JsonObject o = new JsonObject();
        o.addProperty("oneHour", open[0]);
        o.addProperty("twoHour", open[1]);
        o.addProperty("fourHour", open[2]);
        return o;
    }

    // ---- cart preferences ----

    private synchronized StandInServer.Response cartPreferences(StandInServer.Request r) {
        JsonObject req = object(r.body);
        String serviceType = str(req, "serviceType");
        if (serviceType == null || serviceType.isEmpty()) {
            return StandInServer.Response.error(400, "serviceType required");
        }
        Cart cart = carts.computeIfAbsent(caller(r), k -> new Cart("C" + (nextCartId++)));
        cart.serviceType = serviceType.toUpperCase(Locale.ROOT);
        String storeId = str(req, "storeId");
        if (storeId != null && !storeId.isEmpty()) {
            cart.storeId = storeId;
        }
        if (str(req, "zipCode") != null) {
            cart.zipCode = str(req, "zipCode");
        }
        if (str(req, "address") != null) {
            cart.address = str(req, "address");
        }
        return marketplace(cart);
    }

    /** The caller's cart with the items it holds (CartRoutes; read outside this lock: it prices from the catalogue). */
    private StandInServer.Response marketplaceCart(StandInServer s, StandInServer.Request r) {
        JsonObject held = CartRoutes.of(s).held(r, r.query("storeId"), false);
        synchronized (this) {
            return marketplace(carts.get(caller(r)), held);
        }
    }

    private static StandInServer.Response marketplace(Cart cart) {
        return marketplace(cart, null);
    }

    private static StandInServer.Response marketplace(Cart cart, JsonObject held) {
        JsonArray all = new JsonArray();
        JsonObject body = new JsonObject();
        body.add("marketPlaceCart", all);
        if (cart == null) {
            return StandInServer.Response.json(200, body);
        }
        JsonObject c = new JsonObject();
        c.addProperty("cartId", cart.cartId);
        c.addProperty("storeId", cart.storeId);
        c.addProperty("serviceType", cart.serviceType);
        c.addProperty("zipCode", cart.zipCode);
        c.addProperty("address", cart.address);
        c.addProperty("cartCategory", "1P");
        c.addProperty("isMarketPlaceCart", false);
        c.addProperty("isWYSIWYGEnabled", true);
        c.addProperty("itemTotalCount", 0);
        c.add("cartItemsList", new JsonArray());
        if (held != null) {
            for (String key : new String[]{"itemTotalCount", "cartItemsList", "summary"}) {
                c.add(key, held.get(key));
            }
        }
        all.add(c);
        return StandInServer.Response.json(200, body);
    }

    // ---- helpers ----

    /** The JWT subject of the bearer token; the guest without one. */
    private static String caller(StandInServer.Request r) {
        String sub = StandInServer.bearerSubject(r);
        return sub != null ? sub : GUEST;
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

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(0, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }
}
