// Stands in for the cart service's cart read (CartRepository.fetchCart): the caller's cart holds the items the
// order service's item calls set (McOrderItemRoutes) with their shopper's notes, priced from ShoppingRoutes' catalogue.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CartRoutes {

    /** The order id the app sends before it knows its cart's id (CartPreferences' default). */
    private static final String NO_CART = "-1";
    private static final int FIRST_CART_ID = 50001;
    private static final Map<StandInServer, CartRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInServer server;
    /** caller -> cart id. */
    private final Map<String, String> cartIds = new HashMap<>();

    private CartRoutes(StandInServer server) {
        this.server = server;
    }

    public static void install(StandInServer s) {
        CartRoutes r = new CartRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", "/xapi/carts/cart/{storeId}", r::cart);
    }

    static CartRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /**
     * GET /xapi/carts/cart/{storeId}: {cartId, storeId, itemTotalCount, cartItemsList: [{itemId, name, upc,
     * quantity, price, basePrice, comment}], summary: {totalEstimatedPrice, transactionTotal, totalItemQuantity}}; a
     * weighed item counts once and is priced by its weight. Items set under order -1 (before the app knew
     * the cart's id) join the cart.
     */
    private StandInServer.Response cart(StandInServer.Request r) {
        return StandInServer.Response.json(200, held(r, r.param("storeId"), true));
    }

    /**
     * The cart the caller of r holds at storeId, as GET /xapi/carts/cart/{storeId} answers it; with adopt, the items
     * set under order -1 move into it (the caller now knows its id), else they are only counted in.
     */
    JsonObject held(StandInServer.Request r, String storeId, boolean adopt) {
        String sub = StandInServer.bearerSubject(r);
        String caller = sub == null ? "guest" : sub;
        String cartId;
        synchronized (this) {
            cartId = cartIds.computeIfAbsent(caller, k -> String.valueOf(FIRST_CART_ID + cartIds.size()));
        }
        McOrderItemRoutes orders = McOrderItemRoutes.of(server);
        JsonArray list = new JsonArray();
        JsonObject summary;
        synchronized (orders) {
            Map<String, JsonObject> items = adopt ? orders.items(caller, cartId) : new LinkedHashMap<>(orders.items(caller, cartId));
            Map<String, JsonObject> early = orders.items(caller, NO_CART);
            items.putAll(early);
            if (adopt) {
                early.clear();
            }
            summary = summary(server, items.values(), list);
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("cartId", cartId);
        cart.addProperty("storeId", storeId);
        cart.add("itemTotalCount", summary.get("totalItemQuantity"));
        cart.add("cartItemsList", list);
        cart.add("summary", summary);
        return cart;
    }

    /**
     * The totals of the set items ({itemId, quantity or selectedWeight}) priced from the catalogue:
     * {totalEstimatedPrice, transactionTotal, totalItemQuantity}; each item's cart entry goes to list.
     */
    static JsonObject summary(StandInServer s, Collection<JsonObject> items, JsonArray list) {
        List<ShoppingRoutes.Product> catalog = ShoppingRoutes.of(s).products();
        double total = 0;
        int count = 0;
        for (JsonObject set : items) {
            String id = set.get("itemId").getAsString();
            boolean weighed = set.has("selectedWeight");
            double amount = set.get(weighed ? "selectedWeight" : "quantity").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("itemId", id);
            if (!weighed) {
                item.addProperty("quantity", (int) amount);
            }
            if (set.has("comment")) {
                item.add("comment", set.get("comment"));
            }
            count += weighed ? 1 : (int) amount;
            for (ShoppingRoutes.Product p : catalog) {
                if (p.id.equals(id)) {
                    item.addProperty("name", p.name);
                    item.addProperty("upc", p.upc);
                    item.addProperty("price", p.price);
                    item.addProperty("basePrice", p.basePrice);
                    total += p.price * amount;
                }
            }
            list.add(item);
        }
        double rounded = Math.round(total * 100) / 100.0;
        JsonObject summary = new JsonObject();
        summary.addProperty("totalEstimatedPrice", rounded);
        summary.addProperty("transactionTotal", rounded);
        summary.addProperty("totalItemQuantity", count);
        return summary;
    }
}
