// Stands in for the store locator as the UMA screens reach it (the "sloc" service): the store selection's search
// for stores near a zip code or a point. It asks StoreRoutes' locator (the stand-in's own table) with what it was sent.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * GET /sloc/api/services/locator/store?postCode|latitude&amp;longitude&amp;radius&amp;size&amp;banner (the UMA
 * HandleStoreLocator): the stores StoreRoutes' locator finds for the same search, in its form.
 */
public final class StoreSelectionRoutes {

    private static final String[] PARAMETERS = {"postCode", "latitude", "longitude", "radius", "size", "banner"};

    private StoreSelectionRoutes() {
    }

    public static void install(StandInServer s) {
        s.route("GET", "/sloc/api/services/locator/store", r -> locate(s, r));
    }

    private static StandInServer.Response locate(StandInServer s, StandInServer.Request r) throws IOException {
        StringBuilder query = new StringBuilder();
        for (String name : PARAMETERS) {
            if (r.query(name) != null) {
                query.append(query.length() == 0 ? '?' : '&').append(name).append('=')
                        .append(URLEncoder.encode(r.query(name), "UTF-8"));
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + "/api/services/locator/store" + query).openConnection();
        int status = c.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) {
                in.transferTo(body);
            }
        }
        c.disconnect();
        return new StandInServer.Response(status, "application/json", body.toByteArray());
    }
}
