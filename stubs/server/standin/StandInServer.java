// Stands in for the app's back-end services: a small HTTP server on loopback that keeps its state in memory.
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers the app's calls from a route table (method + path pattern -> handler). A pattern segment
 * "{name}" matches one path segment and is handed to the handler as a path parameter. Tests can
 * make requests fail with {@link #failNext} or {@link #fail}, and read what was asked with
 * {@link #requests()}.
 */
public class StandInServer {

    /** Where the app's ad configuration and its images live (AllURLs.MOBILE_ADS_PATH). */
    static final String ADS_DIR = "/content/dam/data/mobile/mobileads/";

    private final int requestedPort;
    private final List<Route> routes = new ArrayList<>();
    private final List<Failure> failures = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private ExecutorService executor;

    // ---- state ----
    private final JsonArray mobileAds = new JsonArray();
    private final Map<String, Boolean> features = new LinkedHashMap<>();
    private String minimumVersion;
    private String latestVersion;
    private String clientId = "standin-client";
    private String clientSecret = "standin-secret";

    public StandInServer(int port) {
        this.requestedPort = port;
        addMobileAd("1", "groceryRewards", "grocery-rewards-small.png", "grocery-rewards-full.png",
                "app://ad?pushSection=J4U", "false", "Earn grocery rewards");
        addMobileAd("2", "delivery", "delivery-%@-small.png", "delivery-%@-full.png",
                "app://ad?pushSection=WEEKLYAD", "true", "Groceries delivered");
        for (String on : new String[]{"rx", "ph", "fl", "rw", "sa", "cr", "ad", "isl", "gr", "dsc", "isDeliverySupported"}) {
            features.put(on, true);
        }
        for (String off : new String[]{"at", "mx", "dc", "em", "wap", "sdk5"}) {
            features.put(off, false);
        }

        route("GET", ADS_DIR + "mobileadsv2.json", this::mobileAds);
        route("GET", ADS_DIR + "images/{file}", this::adImage);
        route("GET", "/cloud/appversion", this::appVersion);
        route("GET", "/cloud/config", this::config);
        AccountRoutes.install(this);
        RegistrationRoutes.install(this);
        MfaRoutes.install(this);
        ProfileRoutes.install(this);
        ReceiptRoutes.install(this);
        ChatRoutes.install(this);
        HubRoutes.install(this);
        ScanRoutes.install(this);
        OfferRoutes.install(this);
        OldScreenRoutes.install(this);
        StoreRoutes.install(this);
        StoreSelectionRoutes.install(this);
        ListRoutes.install(this);
        MyCardRoutes.install(this);
        ShoppingRoutes.install(this);
        HomeRoutes.install(this);
        PaymentRoutes.install(this);
        WalletRoutes.install(this);
        PickupRoutes.install(this);
        SubstitutionChatRoutes.install(this);
        PharmacyRoutes.install(this);
        WeeklyAdRoutes.install(this);
        VideoFeedRoutes.install(this);
        LivestreamRoutes.install(this);
        McOrderItemRoutes.install(this);
        McChatPageRoutes.install(this);
        McOrderRoutes.install(this);
        McProductRoutes.install(this);
        CheckoutRoutes.install(this);
        CartRoutes.install(this);
        RewardsRoutes.install(this);
        DealsRoutes.install(this);
        OrderHistoryRoutes.install(this);
        SlotRoutes.install(this);
        ReviewRoutes.install(this);
        StoreResolverRoutes.install(this);
        ListsRoutes.install(this);
        PlansRoutes.install(this);
        GamesRoutes.install(this);
        PurchaseHistoryRoutes.install(this);
        DietaryRoutes.install(this);
    }

    public StandInServer() {
        this(0);
    }

    // ---- life cycle ----

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StandInServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value for AllURLs.setServerHost. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.start();
        System.out.println("StandInServer listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---- routes ----

    public interface Handler {
        /** The answer, or null when the request is not this route's: the next matching route answers it. */
        Response handle(Request request) throws Exception;
    }

    /** Adds a route; later routes are tried after earlier ones. */
    public synchronized void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    // ---- test controls ----

    /** The next request whose path starts with pathPrefix answers status instead. */
    public synchronized void failNext(String pathPrefix, int status) {
        failures.add(new Failure(pathPrefix, status, true));
    }

    /** Every request whose path starts with pathPrefix answers status until clearFailures. */
    public synchronized void fail(String pathPrefix, int status) {
        failures.add(new Failure(pathPrefix, status, false));
    }

    public synchronized void clearFailures() {
        failures.clear();
    }

    /** Requests served so far, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ---- state controls ----

    /** The ad list the configuration answers; tests may change it. */
    public synchronized JsonArray mobileAds() {
        return mobileAds;
    }

    public synchronized void addMobileAd(String rank, String type, String smallImage, String fullImage,
                                         String action, String isBannerDependent, String helperText) {
        JsonObject ad = new JsonObject();
        ad.addProperty("rank", rank);
        ad.addProperty("type", type);
        ad.add("storeIds", new JsonArray());
        ad.add("banner", new JsonArray());
        ad.addProperty("smallAdUrl", ADS_DIR.substring(1) + "images/" + smallImage);
        ad.addProperty("fullAdUrl", ADS_DIR.substring(1) + "images/" + fullImage);
        ad.addProperty("action", action);
        ad.addProperty("isBannerDependent", isBannerDependent);
        ad.addProperty("helperText", helperText);
        mobileAds.add(ad);
    }

    public synchronized void setFeature(String key, boolean on) {
        features.put(key, on);
    }

    /** Versions below this must update (message type 3: update now or close); null for none. */
    public synchronized void setMinimumVersion(String version) {
        minimumVersion = version;
    }

    /** Versions below this are offered an update (message type 2: later or update); null for none. */
    public synchronized void setLatestVersion(String version) {
        latestVersion = version;
    }

    public synchronized void setClient(String id, String secret) {
        clientId = id;
        clientSecret = secret;
    }

    // ---- handlers ----

    private synchronized Response mobileAds(Request r) {
        JsonObject body = new JsonObject();
        body.add("mobileAds", mobileAds.deepCopy());
        return Response.json(200, body);
    }

    /** A plain solid image for an ad; its colour follows from the file name. */
    private Response adImage(Request r) throws IOException {
        String file = r.param("file");
        if (!file.endsWith(".png")) {
            return Response.error(404, "no such image: " + file);
        }
        boolean full = file.contains("full");
        BufferedImage img = new BufferedImage(full ? 320 : 640, full ? 480 : 100, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((file.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Response(200, "image/png", out.toByteArray());
    }

    /**
     * The configuration and version check: ack "0", the feature flags, the token endpoint of the
     * sign-in service (on this server), and a message when the version the request carries is
     * below the configured minimum (type "3") or latest (type "2") version.
     */
    private synchronized Response appVersion(Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("appName", r.query("appName"));
        body.addProperty("ack", "0");
        body.add("features", featuresJson());

        JsonObject token = new JsonObject();
        token.addProperty("svcName", "token_endpoint");
        token.addProperty("hostName", "http://" + r.header("Host"));
        token.addProperty("uri", "/oauth2/token");
        token.addProperty("authnUrl", "/oauth2/authn");
        token.addProperty("clientId", clientId);
        token.addProperty("clientSecret", clientSecret);
        JsonArray clientMap = new JsonArray();
        clientMap.add(token);
        body.add("clientMap", clientMap);

        String version = r.query("version");
        if (version != null && !version.isEmpty()) {
            if (minimumVersion != null && compareVersions(version, minimumVersion) < 0) {
                body.add("messages", message("3", "This version is no longer supported. Please update to "
                        + minimumVersion + " or later."));
            } else if (latestVersion != null && compareVersions(version, latestVersion) < 0) {
                body.add("messages", message("2", "Version " + latestVersion + " is available."));
            }
        }
        return Response.json(200, body);
    }

    private synchronized Response config(Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("ack", "0");
        body.add("features", featuresJson());
        return Response.json(200, body);
    }

    private JsonObject featuresJson() {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, Boolean> e : features.entrySet()) {
            f.addProperty(e.getKey(), e.getValue());
        }
        return f;
    }

    private static JsonObject message(String type, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("messageType", type);
        m.addProperty("messageText", text);
        return m;
    }

    /** The subject of the request's bearer JWT (as AccountRoutes issues it); null without one or unreadable. */
    static String bearerSubject(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(
                    auth.substring(7).trim().split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("sub") ? claims.get("sub").getAsString() : null;
        } catch (RuntimeException notJwt) {
            return null;
        }
    }

    /**
     * A message sent to a customer's phone (10 digits) or email address, one line on stdout as the phone or the
     * mailbox shows it: "[phone +1 555-123-4567] ..." or "[email x@y] ...".
     */
    static void send(String phoneOrEmail, String message) {
        String to = String.valueOf(phoneOrEmail);
        String digits = to.replaceAll("\\D", "");
        System.out.println("[" + (to.contains("@") || digits.length() != 10 ? "email " + to : "phone +1 " + digits.substring(0, 3)
                + "-" + digits.substring(3, 6) + "-" + digits.substring(6)) + "] " + message);
    }

    /** Compares dotted versions by their numeric segments ("2.10" > "2.9"); a missing segment counts 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(segment(x, i), segment(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long segment(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange ex) throws IOException {
        Response response;
        try {
            Request request = new Request(ex);
            requests.add(request.method + " " + ex.getRequestURI());
            response = answer(request);
        } catch (Exception e) {
            response = Response.error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", response.contentType);
        ex.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(response.body);
        }
    }

    private Response answer(Request request) throws Exception {
        List<Route> matches = new ArrayList<>();
        synchronized (this) {
            for (Iterator<Failure> it = failures.iterator(); it.hasNext(); ) {
                Failure f = it.next();
                if (request.path.startsWith(f.pathPrefix)) {
                    if (f.once) {
                        it.remove();
                    }
                    return Response.error(f.status, "failure set by the test for " + f.pathPrefix);
                }
            }
            for (Route route : routes) {
                if (route.matches(request)) {
                    matches.add(route);
                }
            }
        }
        for (Route route : matches) {
            Response response = route.handler.handle(request);
            if (response != null) {
                return response;
            }
        }
        return Response.error(404, "no endpoint for " + request.method + " " + request.path);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** On a match, fills the request's path parameters. */
        boolean matches(Request request) {
            if (!method.equalsIgnoreCase(request.method)) {
                return false;
            }
            String[] path = request.path.split("/");
            if (path.length != segments.length) {
                return false;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return false;
                }
            }
            request.params.putAll(params);
            return true;
        }
    }

    private static final class Failure {
        final String pathPrefix;
        final int status;
        final boolean once;

        Failure(String pathPrefix, int status, boolean once) {
            this.pathPrefix = pathPrefix;
            this.status = status;
            this.once = once;
        }
    }

    /** One request: method, decoded path, query and path parameters, headers and body text. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        private final HttpExchange exchange;

        Request(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(k), decode(v));
                }
            }
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, Object body) {
            String text = body instanceof String ? (String) body : new GsonBuilder().disableHtmlEscaping().create().toJson(body);
            return new Response(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response error(int status, String message) {
            JsonObject e = new JsonObject();
            e.addProperty("error", message);
            e.addProperty("status", status);
            return json(status, e);
        }
    }
}
