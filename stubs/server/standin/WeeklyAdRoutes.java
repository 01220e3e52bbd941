// Stands in for the weekly ad web service the weekly ad module shows: the store's weekly ad page
// of a banner, built from the store's weekly specials that this server holds.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class WeeklyAdRoutes {

    private WeeklyAdRoutes() {
    }

    public static void install(StandInServer s) {
        s.route("GET", "/weeklyads/{banner}/weeklyad", WeeklyAdRoutes::page);
    }

    private static StandInServer.Response page(StandInServer.Request r) throws Exception {
        String store = r.query("store");
        if (store == null || store.isEmpty()) {
            return StandInServer.Response.error(400, "store required");
        }
        String specials;
        try (InputStream in = new URL("http://" + r.header("Host") + "/cloud/weeklyspecials?storeId="
                + URLEncoder.encode(store, StandardCharsets.UTF_8)).openStream()) {
            specials = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        StringBuilder html = new StringBuilder("<html><body><h1>").append(r.param("banner"))
                .append(" weekly ad, store ").append(store).append("</h1><ul>");
        for (JsonElement e : JsonParser.parseString(specials).getAsJsonObject().getAsJsonArray("weeklySpecials")) {
            JsonObject item = e.getAsJsonObject();
            html.append("<li>").append(item.get("title").getAsString()).append(" $")
                    .append(item.get("price").getAsString()).append("</li>");
        }
        return new StandInServer.Response(200, "text/html; charset=utf-8",
                html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
