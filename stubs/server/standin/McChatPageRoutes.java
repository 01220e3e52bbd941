// Stands in for the customer-care chat's web page that the shopping program's chat screen
// (ChatWebViewFragment) opens: a page built from what the app's query says.
package standin;

import java.nio.charset.StandardCharsets;

/**
 * GET /chat/uma?customerguid&amp;appversion&amp;uma&amp;banner[&amp;ccai_chat]: the chat page, greeting the
 * banner's customer (a guest when no customerguid is sent). The app configuration (ShoppingRoutes)
 * names this page under "chat".
 */
public final class McChatPageRoutes {

    public static final String CHAT_PAGE = "/chat/uma";

    private McChatPageRoutes() {
    }

    public static void install(StandInServer s) {
        s.route("GET", CHAT_PAGE, McChatPageRoutes::chatPage);
    }

    private static StandInServer.Response chatPage(StandInServer.Request r) {
        if (!"true".equals(r.query("uma")) || r.query("banner") == null) {
            return StandInServer.Response.error(400, "uma and banner are required");
        }
        String who = r.query("customerguid") == null ? "guest" : "customer " + r.query("customerguid");
        String page = "<html><body><h1>" + r.query("banner") + " chat</h1><p>Hello, " + who + ".</p></body></html>";
        return new StandInServer.Response(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
