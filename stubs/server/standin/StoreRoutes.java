// Stands in for the store services the client calls: the store and fuel locator (searched by zip
// code or by a point, sorted by the distance from it), a store by its id, the geocoder that turns a
// place name or zip code into a point, and the customer's preferred store. State is kept in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the store routes from in-memory tables of areas (zip code, city, centre point), stores,
 * fuel stations linked to stores by partnerId, weekly ad rows, rewards ids and preferred stores
 * per customer. install gives each server its own instance and records it in a weak map that of()
 * reads, so preferred stores kept through one server stay apart from another's. The static store,
 * area and milesFrom look-ups instead read one shared instance built when the class loads, and no
 * route changes that instance. Handlers lock on their instance. The locator and the older flat
 * service measure great-circle miles from a zip code's centre or a given point, sort nearest first
 * and keep only the requested count.
 */
public final class StoreRoutes {

    /** One store or fuel station of the table. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String brandId;
        public final String line1;
        public final String city;
        public final String state;
        public final String zip;
        public final double lat;
        public final double lon;
        public final String phone;
        /** For a store: its fuel station's id (or null); for a fuel station: the store it belongs to. */
        public final String partnerId;
        public final String pharmacyPhone;

        public Place(String id, String name, String brandId, String line1, String city, String state, String zip,
                     double lat, double lon, String phone, String partnerId, String pharmacyPhone) {
            this.id = id;
            this.name = name;
            this.brandId = brandId;
            this.line1 = line1;
            this.city = city;
            this.state = state;
            this.zip = zip;
            this.lat = lat;
            this.lon = lon;
            this.phone = phone;
            this.partnerId = partnerId;
            this.pharmacyPhone = pharmacyPhone;
        }
    }

    /** A place name or zip code the geocoder knows, with its centre. */
    static final class Area {
        final String zip;
        final String city;
        final double lat;
        final double lon;

        Area(String zip, String city, double lat, double lon) {
            this.zip = zip;
            this.city = city;
            this.lat = lat;
            this.lon = lon;
        }
    }

    private static final double EARTH_RADIUS_MILES = 3958.8;

    private final List<Place> stores = new ArrayList<>();
    private final List<Place> fuelStations = new ArrayList<>();
    private final List<Area> areas = new ArrayList<>();
    /** The weekly ad of each store: {store id, item id, title, price, category}. */
    private final List<String[]> weeklyAd = new ArrayList<>();
    /** The grocery rewards program of each store that has one (6.. grocery only, 5.. grocery and gas). */
    private final Map<String, String> rewardsPrograms = new LinkedHashMap<>();
    /** The preferred store entry (as the customer sent it) per customer id. */
    private final Map<String, JsonObject> preferredStores = new LinkedHashMap<>();

    private StoreRoutes() {
        areas.add(new Area("94566", "Pleasanton", 37.6624, -121.8747));
        areas.add(new Area("94568", "Dublin", 37.7159, -121.9101));
        areas.add(new Area("94550", "Livermore", 37.6819, -121.7680));
        areas.add(new Area("95816", "Sacramento", 38.5726, -121.4680));
        areas.add(new Area("59101", "Billings", 45.7833, -108.5007));
        areas.add(new Area("93721", "Fresno", 36.7378, -119.7871));
        areas.add(new Area("92101", "San Diego", 32.7157, -117.1611));

        stores.add(new Place("1001", "Safeway", "1", "6790 Bernal Ave", "Pleasanton", "CA", "94566",
                37.6553, -121.8872, "(925) 555-0101", "F1001", "(925) 555-0191"));
        stores.add(new Place("1002", "Safeway", "1", "4440 Tassajara Rd", "Dublin", "CA", "94568",
                37.7050, -121.8740, "(925) 555-0102", null, null));
        stores.add(new Place("1003", "Safeway", "1", "1554 First St", "Livermore", "CA", "94550",
                37.6810, -121.7620, "(925) 555-0103", "F1003", "(925) 555-0193"));
        stores.add(new Place("2001", "Safeway", "1", "1025 Alhambra Blvd", "Sacramento", "CA", "95816",
                38.5720, -121.4710, "(916) 555-0201", null, null));
        stores.add(new Place("1004", "Safeway", "1", "2555 Tulare St", "Fresno", "CA", "93721",
                36.7370, -119.7850, "(559) 555-0104", null, null));
        rewardsPrograms.put("1004", "51004");
        stores.add(new Place("3001", "Vons", "2", "1440 Broadway", "San Diego", "CA", "92101",
                32.7153, -117.1527, "(619) 555-0301", null, null));

        weeklyAd.add(new String[]{"1001", "7001", "Strawberries 1 lb", "2.99", "Produce"});
        weeklyAd.add(new String[]{"1001", "7002", "Whole Milk 1 gal", "3.49", "Dairy"});
        weeklyAd.add(new String[]{"1003", "7003", "Sourdough Bread", "4.29", "Bakery"});

        fuelStations.add(new Place("F1001", "Safeway Fuel Station", "1", "6790 Bernal Ave", "Pleasanton", "CA",
                "94566", 37.6549, -121.8880, "(925) 555-0111", "1001", null));
        fuelStations.add(new Place("F1003", "Safeway Fuel Station", "1", "1560 First St", "Livermore", "CA",
                "94550", 37.6806, -121.7614, "(925) 555-0113", "1003", null));
    }

    /** The tables as the routes start with them, built once for the other routes' look-ups below. */
    private static final StoreRoutes AS_STARTED = new StoreRoutes();

    private static final Map<StandInServer, StoreRoutes> BY_SERVER = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The store state of a server. */
    public static StoreRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** Keeps the store as the customer's preferred one, as the app's own call keeps it (setPreferredStore). */
    public synchronized void prefer(String customerId, String storeId) {
        Place p = find(stores, storeId);
        JsonObject kept = new JsonObject();
        kept.addProperty("storeId", p.id);
        kept.addProperty("storePreference", "Preferred");
        JsonObject address = new JsonObject();
        address.addProperty("zipCode", p.zip);
        kept.add("address", address);
        kept.addProperty("isClosed", false);
        preferredStores.put(customerId, kept);
    }

    /** The store routes, on their own state. */
    public static void install(StandInServer s) {
        StoreRoutes r = new StoreRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", "/api/services/locator/store", q -> r.locate(q, r.stores, "stores"));
        s.route("GET", "/api/services/locator/fuel", q -> r.locate(q, r.fuelStations, "fuelStations"));
        s.route("GET", "/api/services/locator/entity/store/{id}", r::storeById);
        s.route("GET", "/slocapi/services/locator/entity/store/{id}", r::storeById); // the shopping program's SLoc base and path
        s.route("GET", "/maps/api/geocode/json", r::geocode);
        s.route("GET", "/cloud/stores", r::cloudStores);
        s.route("GET", "/cloud/store", r::cloudStore);
        s.route("GET", "/cloud/weeklyspecials", r::weeklySpecials);
        s.route("GET", "/cloud/weeklyspecials/images/{file}", r::itemImage);
        s.route("GET", "/uca/customers/{id}/stores", r::preferredStore);
        s.route("PUT", "/uca/customers/{id}/stores", r::setPreferredStore);
        s.route("POST", "/uca/customers/{id}/stores", r::setPreferredStore);
    }

    // ---- handlers ----

    /**
     * Places within the radius (miles) of the request's point, nearest first, at most "size".
     * The point is "latitude"/"longitude", or the centre of the zip code "postCode". Nothing
     * found answers 404 with the error code the app checks for.
     */
    private synchronized StandInServer.Response locate(StandInServer.Request r, List<Place> table, String section) {
        double[] origin;
        String zip = r.query("postCode");
        if (zip != null && !zip.isEmpty()) {
            Area a = areaOf(zip);
            origin = a == null ? null : new double[]{a.lat, a.lon};
        } else if (r.query("latitude") != null && r.query("longitude") != null) {
            origin = new double[]{Double.parseDouble(r.query("latitude")), Double.parseDouble(r.query("longitude"))};
        } else {
            return StandInServer.Response.json(400, errors("400 BAD_REQUEST", "postCode or latitude and longitude required"));
        }
        double radius = r.query("radius") == null ? 50 : Double.parseDouble(r.query("radius"));
        int size = r.query("size") == null ? 10 : Integer.parseInt(r.query("size"));

        List<Object[]> found = new ArrayList<>();
        if (origin != null) {
            for (Place p : table) {
                double d = distance(origin[0], origin[1], p.lat, p.lon);
                if (d <= radius) {
                    found.add(new Object[]{p, d});
                }
            }
        }
        if (found.isEmpty()) {
            return StandInServer.Response.json(404, errors("404 NOT_FOUND", "No locations found"));
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[1]));
        JsonArray content = new JsonArray();
        for (Object[] o : found.subList(0, Math.min(size, found.size()))) {
            content.add(content((Place) o[0], (Double) o[1]));
        }
        JsonObject list = new JsonObject();
        list.add("content", content);
        JsonObject body = new JsonObject();
        body.addProperty("ack", "0");
        body.addProperty("resultCount", content.size());
        body.add(section, list);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response storeById(StandInServer.Request r) {
        Place p = find(stores, r.param("id"));
        if (p == null) {
            return StandInServer.Response.json(404, errors("404 NOT_FOUND", "No store " + r.param("id")));
        }
        JsonObject body = new JsonObject();
        body.addProperty("ack", "0");
        body.addProperty("resultCount", 1);
        JsonObject store = content(p, null);
        JsonArray days = new JsonArray(); // the hours also as the shopping program's model reads them: a day's entry, four digits
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            JsonObject d = new JsonObject();
            d.addProperty("day", day);
            d.addProperty("startHour", "0600");
            d.addProperty("endHour", "2300");
            days.add(d);
        }
        store.getAsJsonObject("hours").add("dayOfWeek", days);
        body.add("store", store);
        return StandInServer.Response.json(200, body);
    }

    /** The older store service: the "count" stores nearest to "lat"/"lon", in its flat form. */
    private synchronized StandInServer.Response cloudStores(StandInServer.Request r) {
        double lat = Double.parseDouble(r.query("lat"));
        double lon = Double.parseDouble(r.query("lon"));
        int count = r.query("count") == null ? 10 : Integer.parseInt(r.query("count"));
        List<Place> sorted = new ArrayList<>(stores);
        sorted.sort(Comparator.comparingDouble(p -> distance(lat, lon, p.lat, p.lon)));
        JsonArray list = new JsonArray();
        for (Place p : sorted.subList(0, Math.min(count, sorted.size()))) {
            list.add(flat(p, distance(lat, lon, p.lat, p.lon)));
        }
        JsonObject body = new JsonObject();
        body.add("stores", list);
        return StandInServer.Response.json(200, body);
    }

    /** The older store service: one store by "storeId", in its flat form. */
    private synchronized StandInServer.Response cloudStore(StandInServer.Request r) {
        Place p = find(stores, r.query("storeId"));
        if (p == null) {
            return StandInServer.Response.error(404, "No store " + r.query("storeId"));
        }
        JsonObject body = new JsonObject();
        body.add("storeInfo", flat(p, null));
        return StandInServer.Response.json(200, body);
    }

    /** The weekly ad items of "storeId", valid from yesterday to the end of next week. */
    private synchronized StandInServer.Response weeklySpecials(StandInServer.Request r) {
        String storeId = r.query("storeId");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss");
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        JsonArray items = new JsonArray();
        for (String[] w : weeklyAd) {
            if (!w[0].equals(storeId)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("vertisId", w[1]);
            item.addProperty("storeId", w[0]);
            item.addProperty("title", w[2]);
            item.addProperty("vertisDescription", w[2]);
            item.addProperty("price", w[3]);
            item.addProperty("priceType", "each");
            item.addProperty("morePrice", "$" + w[3] + " each");
            item.addProperty("itemImage", "http://" + r.header("Host") + "/cloud/weeklyspecials/images/" + w[1] + ".png");
            item.addProperty("startDateString", f.format(new java.util.Date(now - day)));
            item.addProperty("endDateString", f.format(new java.util.Date(now + 7 * day)));
            JsonArray categories = new JsonArray();
            categories.add(w[4]);
            item.add("categories", categories);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("weeklySpecials", items);
        return StandInServer.Response.json(200, body);
    }

    /** A weekly ad item's picture: a plain solid square whose colour follows from the item id. */
    private StandInServer.Response itemImage(StandInServer.Request r) throws java.io.IOException {
        String file = r.param("file");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(java.awt.Color.HSBtoRGB((file.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new StandInServer.Response(200, "image/png", out.toByteArray());
    }

    /** The centre of the place name or zip code in "address"; ZERO_RESULTS for an unknown one. */
    private synchronized StandInServer.Response geocode(StandInServer.Request r) {
        // An absent "address" here answers ZERO_RESULTS, and no API key is checked, whereas the
        // public geocoding service this path copies answers INVALID_REQUEST for a missing address
        // and REQUEST_DENIED without a key.
        Area a = areaOf(r.query("address"));
        JsonObject body = new JsonObject();
        JsonArray results = new JsonArray();
        if (a != null) {
            JsonObject location = new JsonObject();
            // Latitude and longitude go out as JSON strings here, while the public geocoding
            // service this path copies gives them as JSON numbers.
            location.addProperty("lat", String.valueOf(a.lat));
            location.addProperty("lng", String.valueOf(a.lon));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", a.city + ", CA " + a.zip + ", USA");
            result.add("geometry", geometry);
            results.add(result);
        }
        body.addProperty("status", a == null ? "ZERO_RESULTS" : "OK");
        body.add("results", results);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response preferredStore(StandInServer.Request r) {
        return StandInServer.Response.json(200, preferredStoreJson(r.param("id")));
    }

    /** Keeps the first of the body's "stores" as the customer's preferred store. */
    private synchronized StandInServer.Response setPreferredStore(StandInServer.Request r) {
        JsonObject in = r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject first = in.has("stores") && in.getAsJsonArray("stores").size() > 0
                ? in.getAsJsonArray("stores").get(0).getAsJsonObject() : null;
        String storeId = first != null && first.has("storeId") ? first.get("storeId").getAsString() : null;
        if (storeId == null || find(stores, storeId) == null) {
            return StandInServer.Response.json(400, errors("400 BAD_REQUEST", "unknown store " + storeId));
        }
        JsonObject kept = first.deepCopy();
        kept.addProperty("storePreference", "Preferred");
        kept.addProperty("isClosed", false);
        preferredStores.put(r.param("id"), kept);
        return StandInServer.Response.json(200, preferredStoreJson(r.param("id")));
    }

    // ---- helpers ----

    private JsonObject preferredStoreJson(String customerId) {
        JsonObject body = new JsonObject();
        body.addProperty("customerId", customerId);
        JsonArray list = new JsonArray();
        if (preferredStores.containsKey(customerId)) {
            list.add(preferredStores.get(customerId).deepCopy());
        }
        body.add("stores", list);
        return body;
    }

    private Area areaOf(String nameOrZip) {
        if (nameOrZip == null) {
            return null;
        }
        String key = nameOrZip.trim();
        for (Area a : areas) {
            if (a.zip.equals(key) || a.city.equalsIgnoreCase(key)) {
                return a;
            }
        }
        return null;
    }

    /** The store of that id as the routes start with it, or null. */
    static Place store(String id) {
        return find(AS_STARTED.stores, id);
    }

    /** The zip code (or place name) as the geocoder knows it, or null. */
    static Area area(String zip) {
        return AS_STARTED.areaOf(zip);
    }

    /** Miles (2 decimals) from the centre of the area to the place; null for no area. */
    static Double milesFrom(Area a, Place p) {
        return a == null ? null : twoDecimals(distance(a.lat, a.lon, p.lat, p.lon));
    }

    private static double twoDecimals(double miles) {
        return Math.round(miles * 100) / 100.0;
    }

    private static Place find(List<Place> table, String id) {
        for (Place p : table) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Great-circle distance in miles. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }

    /** A place as the locator's "content" entry; distance (miles, 2 decimals) when searched from a point. */
    private JsonObject content(Place p, Double distance) {
        JsonObject c = new JsonObject();
        c.addProperty("locationId", p.id);
        c.addProperty("storeName", p.name);
        JsonObject brand = new JsonObject();
        brand.addProperty("brandId", p.brandId);
        brand.addProperty("name", p.name);
        c.add("brand", brand);
        JsonObject address = new JsonObject();
        address.addProperty("line1", p.line1);
        address.addProperty("city", p.city);
        address.addProperty("state", p.state);
        address.addProperty("zipcode", p.zip);
        address.addProperty("country", "US");
        c.add("address", address);
        c.addProperty("latitude", p.lat);
        c.addProperty("longitude", p.lon);
        c.addProperty("phone", p.phone);
        if (rewardsPrograms.containsKey(p.id)) {
            c.addProperty("rewardsId", rewardsPrograms.get(p.id));
        }
        if (distance != null) {
            c.addProperty("distance", twoDecimals(distance));
        }
        c.addProperty("isClosed", false);
        c.add("hours", hours());
        boolean isStore = !p.id.startsWith("F");
        c.addProperty("type", isStore ? "store" : "fuel");
        if (isStore) {
            c.addProperty("hasPharmacy", p.pharmacyPhone != null);
            c.addProperty("hasFuelStation", p.partnerId != null);
            if (p.pharmacyPhone != null) {
                c.addProperty("associatedPharmacyStoreId", "P" + p.id);
                JsonObject pharmacy = new JsonObject();
                pharmacy.addProperty("phone", p.pharmacyPhone);
                pharmacy.add("hours", hours());
                c.add("storeAssociatedPharmacy", pharmacy);
            }
            if (p.partnerId != null) {
                Place fuel = find(fuelStations, p.partnerId);
                c.addProperty("associatedFuelStationId", p.partnerId);
                JsonObject station = new JsonObject();
                station.addProperty("phone", fuel == null ? "" : fuel.phone);
                station.add("hours", hours());
                c.add("storeAssociatedFuelStation", station);
            }
            JsonArray services = new JsonArray();
            services.add("Bakery");
            services.add("Deli");
            c.add("services", services);
        } else {
            c.addProperty("fuelId", p.id);
        }
        return c;
    }

    /** A store in the older services' flat form, its details under "metaData". */
    private JsonObject flat(Place p, Double distance) {
        JsonObject o = new JsonObject();
        o.addProperty("storeId", p.id);
        o.addProperty("externalStoreId", p.id);
        o.addProperty("brandId", p.brandId);
        o.addProperty("name", p.name);
        o.addProperty("address", p.line1);
        o.addProperty("city", p.city);
        o.addProperty("state", p.state);
        o.addProperty("postCode", p.zip);
        o.addProperty("latitude", String.valueOf(p.lat));
        o.addProperty("longitude", String.valueOf(p.lon));
        o.addProperty("phone", p.phone);
        if (rewardsPrograms.containsKey(p.id)) {
            o.addProperty("reward_id", rewardsPrograms.get(p.id));
        }
        if (distance != null) {
            o.addProperty("distance", String.valueOf(twoDecimals(distance)));
        }
        o.addProperty("fuelStation", p.partnerId != null ? "1" : "0");
        JsonObject meta = new JsonObject();
        meta.addProperty("storeDetails", "Bakery, Deli");
        meta.addProperty("storeHours", "6:00 AM - 11:00 PM");
        meta.addProperty("pharmacyPhoneNumber", p.pharmacyPhone == null ? "" : p.pharmacyPhone);
        meta.addProperty("pharmacyHours", p.pharmacyPhone == null ? "" : "9:00 AM - 9:00 PM");
        meta.addProperty("pharmacyFaxNumber", "");
        Place fuel = p.partnerId == null ? null : find(fuelStations, p.partnerId);
        meta.addProperty("fuelStationPhoneNumber", fuel == null ? "" : fuel.phone);
        o.add("metaData", meta);
        return o;
    }

    /** Every day open 06:00 to 23:00. */
    private static JsonObject hours() {
        JsonObject hours = new JsonObject();
        for (String day : new String[]{"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"}) {
            JsonObject interval = new JsonObject();
            interval.addProperty("start", "06:00");
            interval.addProperty("end", "23:00");
            JsonArray intervals = new JsonArray();
            intervals.add(interval);
            JsonObject d = new JsonObject();
            d.addProperty("isClosed", false);
            d.add("openIntervals", intervals);
            hours.add(day.toLowerCase(Locale.US), d);
        }
        return hours;
    }

    private static JsonObject errors(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(e);
        JsonObject body = new JsonObject();
        body.addProperty("ack", "1");
        body.add("errors", list);
        return body;
    }
}
