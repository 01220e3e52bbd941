// Stands in for the shopping program's catalogue product, similar items (substitution) and
// recommendation and personalization services as the product screens call them, answered from ShoppingRoutes'
// catalogue.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

/**
 * <ul>
 * <li>GET /xapi/catalog/products?storeId&amp;productIds[&amp;marketplace] or ?storeId&amp;upcs (ProductListRepository):
 * {"products": [{id, bpnId, name, upc, priceInfo, departmentName, aisleName, imageUrl and productImages [{imageUrl,
 * imageDesc}] for a product with images (ShoppingRoutes.setImages), ...}]} for each known id
 * of the comma list, and "productErrors" [{code, message}] for each unknown one;</li>
 * <li>GET /xapi/xapi/pdreco/substitution?bpn&amp;storeId&amp;hhid&amp;channel (HandleCartItemSubstitution) and
 * GET /xapi/recommendations/carousel?storeId&amp;mbox[&amp;productId][&amp;limit] (the recommendation
 * carousels): {"productsinfo": [{id, name, upc, price, ...}]}, the in-stock products of the product's
 * aisle other than itself (404 for an unknown product); a carousel without a product: the catalogue's
 * in-stock products; at most limit;</li>
 * <li>POST /xapi/personalizedgrid/xapi/personalization/carousel body {storeId, modelConfigurationId or placement,
 * uiPageSize, ...} (HandlePersonalizationCarousel): {"productsinfo": [{id, name, upc, price, status,
 * isItemOutOfStock, ...}]}, the catalogue's products with their stock, at most uiPageSize; 400 without a store or
 * without a model or placement.</li>
 * </ul>
 * A similar product carries its id as "id" (the substitution answer) and "pid" (the recommendations').
 */
public final class McProductRoutes {

    private McProductRoutes() {
    }

    public static void install(StandInServer s) {
        s.route("GET", "/xapi/catalog/products", r -> products(s, r));
        s.route("GET", "/xapi/xapi/pdreco/substitution", r -> similar(s, r.query("bpn"), null));
        s.route("GET", "/xapi/recommendations/carousel", r -> similar(s, r.query("productId"), r.query("limit")));
        s.route("POST", "/xapi/personalizedgrid/xapi/personalization/carousel", r -> personalized(s, r));
    }

    private static StandInServer.Response personalized(StandInServer s, StandInServer.Request r) {
        JsonObject q = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        if (!q.has("storeId") || !(q.has("modelConfigurationId") || q.has("placement"))) {
            return StandInServer.Response.error(400, "storeId and modelConfigurationId or placement required");
        }
        JsonElement size = q.get("uiPageSize");
        ShoppingRoutes shop = ShoppingRoutes.of(s);
        JsonArray found = new JsonArray();
        for (ShoppingRoutes.Product p : shop.products()) {
            if (size == null || found.size() < size.getAsInt()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("name", p.name);
                o.addProperty("upc", p.upc);
                o.addProperty("price", p.price);
                o.addProperty("basePrice", p.basePrice);
                o.addProperty("pricePer", p.price);
                o.addProperty("unitOfMeasure", p.unitOfMeasure);
                o.addProperty("unitQuantity", p.unitQuantity);
                o.addProperty("aisleId", p.aisleId);
                o.addProperty("aisleName", p.aisleName);
                o.addProperty("departmentName", p.department);
                o.addProperty("status", "active");
                o.addProperty("isItemOutOfStock", shop.isOutOfStock(p.id));
                o.addProperty("snapEligible", shop.isSnapEligible(p.id));
                found.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("productsinfo", found);
        return StandInServer.Response.json(200, body);
    }

    private static StandInServer.Response similar(StandInServer s, String productId, String limit) {
        ShoppingRoutes shop = ShoppingRoutes.of(s);
        List<ShoppingRoutes.Product> catalog = shop.products();
        ShoppingRoutes.Product of = catalog.stream().filter(c -> c.id.equals(productId)).findFirst().orElse(null);
        if (of == null && productId != null && !productId.isEmpty()) {
            return StandInServer.Response.error(404, "no product " + productId);
        }
        JsonArray found = new JsonArray();
        for (ShoppingRoutes.Product p : catalog) {
            if ((of == null || (p != of && p.aisleId.equals(of.aisleId))) && !shop.isOutOfStock(p.id)
                    && (limit == null || found.size() < Integer.parseInt(limit))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("pid", p.id);
                o.addProperty("name", p.name);
                o.addProperty("upc", p.upc);
                o.addProperty("price", p.price);
                o.addProperty("basePrice", p.basePrice);
                o.addProperty("pricePer", p.price);
                o.addProperty("unitOfMeasure", p.unitOfMeasure);
                o.addProperty("unitQuantity", p.unitQuantity);
                o.addProperty("aisleId", p.aisleId);
                o.addProperty("aisleName", p.aisleName);
                o.addProperty("departmentName", p.department);
                o.addProperty("isItemOutOfStock", false);
                found.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("ack", "0");
        body.add("productsinfo", found);
        return StandInServer.Response.json(200, body);
    }

    private static StandInServer.Response products(StandInServer s, StandInServer.Request r) {
        String ids = r.query("productIds");
        String upcs = r.query("upcs");
        boolean byUpc = (ids == null || ids.isEmpty()) && upcs != null && !upcs.isEmpty();
        if ((ids == null || ids.isEmpty()) && !byUpc) {
            return StandInServer.Response.error(400, "productIds or upcs required");
        }
        List<ShoppingRoutes.Product> catalog = ShoppingRoutes.of(s).products();
        JsonArray products = new JsonArray();
        JsonArray errors = new JsonArray();
        for (String id : Arrays.asList((byUpc ? upcs : ids).split(","))) {
            // a scanned EAN-13 is the UPC-A with a leading zero, and the camera reads its check digit, which the
            // catalogue's UPCs leave out: codes match without their leading zeros, with or without that last digit
            String code = id.trim().replaceFirst("^0+", "");
            String codeWithoutCheckDigit = code.replaceFirst(".$", "");
            ShoppingRoutes.Product p = catalog.stream().filter(c -> byUpc
                    ? Arrays.asList(code, codeWithoutCheckDigit).contains(c.upc.replaceFirst("^0+", ""))
                    : c.id.equals(id.trim()))
                    .findFirst().orElse(null);
            if (p != null) {
                products.add(product(s, p, "http://" + r.header("Host")));
            } else {
                JsonObject e = new JsonObject();
                e.addProperty("code", "NOT_FOUND");
                e.addProperty("message", "no product " + id.trim());
                errors.add(e);
            }
        }
        JsonObject body = new JsonObject();
        body.add("products", products);
        body.add("productErrors", errors);
        return StandInServer.Response.json(200, body);
    }

    private static JsonObject product(StandInServer s, ShoppingRoutes.Product p, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("bpnId", p.id);
        o.addProperty("name", p.name);
        o.addProperty("upc", p.upc);
        o.addProperty("unitOfMeasure", p.unitOfMeasure);
        o.addProperty("displayUnitQuantityText", p.unitQuantity);
        o.addProperty("departmentName", p.department);
        o.addProperty("aisleName", p.aisleName);
        o.addProperty("isItemOutOfStock", ShoppingRoutes.of(s).isOutOfStock(p.id));
        JsonObject price = new JsonObject();
        price.addProperty("price", String.valueOf(p.price));
        price.addProperty("basePrice", String.valueOf(p.basePrice));
        price.addProperty("pricePer", String.valueOf(p.price));
        o.add("priceInfo", price);
        JsonArray images = new JsonArray();
        for (String file : ShoppingRoutes.of(s).images(p.id)) {
            JsonObject image = new JsonObject();
            image.addProperty("imageUrl", host + StandInServer.ADS_DIR + "images/" + file);
            image.addProperty("imageDesc", p.name + ", image " + (images.size() + 1));
            images.add(image);
        }
        if (images.size() > 0) {
            o.addProperty("imageUrl", images.get(0).getAsJsonObject().get("imageUrl").getAsString());
            o.add("productImages", images);
        }
        return o;
    }
}
