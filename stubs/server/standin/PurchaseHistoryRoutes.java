// Stands in for the purchase history service ("buy it again"): the products a household bought, by department.
// State in memory; every answer is built from what was stored or sent.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes of the purchase history (HandlePurchaseHistoryFacets, HandleAEMGetPurchaseHistory):
 * <ul>
 * <li>GET /xapi/xapi/purchases/purchasehistory/facets/{hhid}: {"depts": [{id, nm}]}, the departments the
 * household bought from, in the order first bought;</li>
 * <li>GET /xapi/purchases/purchasehistory/products/{hhid}?storeId[&amp;deptId][&amp;sortBy][&amp;start][&amp;rows]:
 * {"purchases": [{id, name, upc, price, status}]}, the household's products (of department deptId when
 * given), most often bought first when sortBy is FREQUENCY, else last bought first; the page [start, start +
 * rows). 404 when the household bought nothing (the service's answer for an empty history).</li>
 * </ul>
 */
public final class PurchaseHistoryRoutes {

    private static final Map<StandInServer, PurchaseHistoryRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** household id -> product id -> the purchase as stored (times bought, order of the last buy). */
    private final Map<String, Map<String, Purchase>> purchases = new LinkedHashMap<>();
    private long buys;

    private static final class Purchase {
        String id;
        String name;
        String upc;
        double price;
        String deptId;
        String deptName;
        int times;
        long lastBuy;
    }

    private PurchaseHistoryRoutes() {
    }

    public static void install(StandInServer s) {
        PurchaseHistoryRoutes r = new PurchaseHistoryRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", "/xapi/xapi/purchases/purchasehistory/facets/{hhid}", q -> r.facets(q.param("hhid")));
        s.route("GET", "/xapi/purchases/purchasehistory/products/{hhid}", r::products);
    }

    /** The purchase history routes installed on that server. */
    public static PurchaseHistoryRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- state controls ----

    /** Records that the household bought the product (of that department) once more. */
    public synchronized void buy(String householdId, String productId, String name, String upc, double price,
                                 String deptId, String deptName) {
        Purchase p = purchases.computeIfAbsent(householdId, h -> new LinkedHashMap<>())
                .computeIfAbsent(productId, id -> new Purchase());
        p.id = productId;
        p.name = name;
        p.upc = upc;
        p.price = price;
        p.deptId = deptId;
        p.deptName = deptName;
        p.times++;
        p.lastBuy = ++buys;
    }

    // ---- routes ----

    private synchronized StandInServer.Response facets(String householdId) {
        JsonArray depts = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (Purchase p : purchases.getOrDefault(householdId, Collections.emptyMap()).values()) {
            if (!seen.contains(p.deptId)) {
                seen.add(p.deptId);
                JsonObject d = new JsonObject();
                d.addProperty("id", p.deptId);
                d.addProperty("nm", p.deptName);
                depts.add(d);
            }
        }
        JsonObject body = new JsonObject();
        body.add("depts", depts);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response products(StandInServer.Request r) {
        String deptId = r.query("deptId");
        List<Purchase> found = new ArrayList<>();
        for (Purchase p : purchases.getOrDefault(r.param("hhid"), Collections.emptyMap()).values()) {
            if (deptId == null || deptId.equals(p.deptId)) {
                found.add(p);
            }
        }
        if (found.isEmpty()) {
            return StandInServer.Response.error(404, "No purchases found");
        }
        if ("FREQUENCY".equals(r.query("sortBy"))) {
            found.sort(Comparator.comparingInt((Purchase p) -> p.times).reversed());
        } else {
            found.sort(Comparator.comparingLong((Purchase p) -> p.lastBuy).reversed());
        }
        int start = r.query("start") == null ? 0 : Integer.parseInt(r.query("start"));
        int rows = r.query("rows") == null ? found.size() : Integer.parseInt(r.query("rows"));
        JsonArray page = new JsonArray();
        for (int i = start; i < found.size() && i < start + rows; i++) {
            Purchase p = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.name);
            o.addProperty("upc", p.upc);
            o.addProperty("price", p.price);
            o.addProperty("status", "active");
            page.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("purchases", page);
        return StandInServer.Response.json(200, body);
    }
}
