// Stands in for the weekly ad web service the weekly ad module shows: the store's weekly ad page
// of a banner, built from the store's weekly specials that this server holds; and for the weekly-ad
// flyer service the UMA flyer list reads (HandleFetchFlyerData): the store's flyer, from the same specials.
// The category order service (ListRoutes) holds the categories of the specials, which the client's weekly ad lists by.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

public final class WeeklyAdRoutes {

    private WeeklyAdRoutes() {
    }

    public static void install(StandInServer s) {
        s.route("GET", "/weeklyads/{banner}/weeklyad", WeeklyAdRoutes::page);
        s.route("GET", "/xapi/flipp/flyers", WeeklyAdRoutes::flyers);
        // the categories of the stores' weekly specials in the service's default order: the Category page lists by them
        ListRoutes.of(s).setCategoryOrder("Produce", "Dairy", "Bakery");
    }

    private static StandInServer.Response page(StandInServer.Request r) throws Exception {
        String store = r.query("store");
        if (store == null || store.isEmpty()) {
            return StandInServer.Response.error(400, "store required");
        }
        StringBuilder html = new StringBuilder("<html><body><h1>").append(r.param("banner"))
                .append(" weekly ad, store ").append(store).append("</h1><ul>");
        for (JsonElement e : specials(r, store)) {
            JsonObject item = e.getAsJsonObject();
            html.append("<li>").append(item.get("title").getAsString()).append(" $")
                    .append(item.get("price").getAsString()).append("</li>");
        }
        return new StandInServer.Response(200, "text/html; charset=utf-8",
                html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * GET /xapi/flipp/flyers?storeId: the store's flyers, [{id, name, valid_from, valid_to, thumbnail_image_url}]: one
     * flyer (its id the store's number) while the store has weekly specials, valid as they are (their start and end
     * dates), its picture the first item's; [] without specials. 400 without a numeric storeId.
     */
    private static StandInServer.Response flyers(StandInServer.Request r) throws Exception {
        String store = r.query("storeId");
        if (store == null || !store.matches("\\d{1,9}")) {
            return StandInServer.Response.error(400, "storeId required");
        }
        JsonArray specials = specials(r, store);
        JsonArray flyers = new JsonArray();
        if (specials.size() > 0) {
            JsonObject first = specials.get(0).getAsJsonObject();
            SimpleDateFormat sent = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss");
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            JsonObject flyer = new JsonObject();
            flyer.addProperty("id", Integer.parseInt(store));
            flyer.addProperty("name", "Weekly ad, store " + store);
            flyer.addProperty("valid_from", iso.format(sent.parse(first.get("startDateString").getAsString())));
            flyer.addProperty("valid_to", iso.format(sent.parse(first.get("endDateString").getAsString())));
            flyer.addProperty("thumbnail_image_url", first.get("itemImage").getAsString());
            flyers.add(flyer);
        }
        return StandInServer.Response.json(200, flyers);
    }

    /** The store's weekly specials as this server's store service answers them. */
    private static JsonArray specials(StandInServer.Request r, String store) throws Exception {
        try (InputStream in = new URL("http://" + r.header("Host") + "/cloud/weeklyspecials?storeId="
                + URLEncoder.encode(store, StandardCharsets.UTF_8)).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("weeklySpecials");
        }
    }
}
