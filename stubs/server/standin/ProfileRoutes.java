// Stands in for the customer-account service's communication subscriptions (HandleCommunicationPreferences,
// HandleNewCommunicationPreferences, HandleOptChoicePreferences, HandleNewChoicePreferences,
// HandlePushNotificationCommPreference): the subscriptions the
// service offers and each customer's opt choice per channel, kept in memory as they are changed.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * GET /xapi/uca/customers/{id}/subscriptions: {customerId, preferences[{preferenceDefId, preferenceCode, type, category,
 * subCategory, displayName, name, description, optChoices[{channel, choice}]}]}, the customer's choices (OPT_OUT
 * for a channel never chosen); PATCH /xapi/uca/customers/{id}/subscriptions {customerId, preferencesToUpdate[
 * {preferenceDefId, optChoices[{channel, choice}]}]}: the choices are stored and the subscriptions answered as by
 * GET (400 for an unknown preference or channel). Both need the customer's own sign-in (401 otherwise). Requests of
 * API version 2 and 3 (Accept) are these; version 1's (the e-mail subscriptions) are left to ReceiptRoutes' routes.
 * GET and PATCH /xapi/uca/customers/{id}/preferences/communication (the push preferences service) read and change the
 * same subscriptions, the PATCH's changes under preferences; there the order and offer subscriptions have a PUSH channel
 * too. A change without a channel is the preference's own (each of its channels); one without a preferenceDefId changes
 * nothing (the push screens send it to read the choices).
 */
public final class ProfileRoutes {

    private static final Map<StandInServer, ProfileRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String BASE = "/xapi/uca/customers/{customer}/subscriptions";
    /** The same subscriptions as the push-channel screens read and change them (API version 1). */
    private static final String COMMUNICATION = "/xapi/uca/customers/{customer}/preferences/communication";

    private final Map<String, JsonObject> offered = new LinkedHashMap<>();
    /** customer id -> "preferenceDefId/channel" -> choice */
    private final Map<String, Map<String, String>> choices = new LinkedHashMap<>();

    private final StandInServer server;

    private ProfileRoutes(StandInServer server) {
        this.server = server;
        // as the account screens read them: the marketing opt-in (subCategory PROMOTIONAL), the order rows (ORDERS) and
        // the offer rows (OFFERS), each typed by its code
        offer("100", "GLOBAL_OPT", "PROMOTIONAL", "Marketing communications", "Offers and news from the store.", "EMAIL");
        offer("101", "ORDER_UPDATES", "ORDERS", "Order updates", "News about your orders.", "EMAIL", "SMS");
        offer("102", "OFRS_PRMNS", "OFFERS", "Offers and promotions", "The week's offers and coupons.", "EMAIL", "SMS");
        offer("103", "FDBK_SRVY", "OFFERS", "Feedback surveys", "Tell us how we did.", "EMAIL");
    }

    public static void install(StandInServer s) {
        ProfileRoutes r = new ProfileRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", BASE, r::subscriptions);
        s.route("PATCH", BASE, r::update);
        s.route("GET", COMMUNICATION, r::read);
        s.route("PATCH", COMMUNICATION, r::write);
    }

    public static ProfileRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** The choice the customer holds for a preference's channel (OPT_OUT when never chosen). */
    public synchronized String choiceOf(String customerId, String preferenceDefId, String channel) {
        return choices.getOrDefault(customerId, Collections.emptyMap()).getOrDefault(preferenceDefId + "/" + channel, "OPT_OUT");
    }

    private void offer(String id, String code, String subCategory, String name, String description, String... channels) {
        JsonObject p = new JsonObject();
        p.addProperty("preferenceDefId", id);
        p.addProperty("preferenceCode", code);
        p.addProperty("type", code);
        p.addProperty("category", "COMMUNICATION");
        p.addProperty("subCategory", subCategory);
        p.addProperty("displayName", name);
        p.addProperty("name", name);
        p.addProperty("description", description);
        JsonArray opts = new JsonArray();
        for (String c : channels) {
            JsonObject o = new JsonObject();
            o.addProperty("channel", c);
            o.addProperty("channelDescription", c.equals("SMS") ? "Text" : "Email");
            opts.add(o);
        }
        p.add("optChoices", opts);
        offered.put(id, p);
    }

    private StandInServer.Response subscriptions(StandInServer.Request r) {
        return umaVersion(r) ? read(r) : null;
    }

    private synchronized StandInServer.Response read(StandInServer.Request r) {
        String id = r.param("customer");
        if (!signedIn(r, id)) {
            return StandInServer.Response.error(401, "sign in again");
        }
        return StandInServer.Response.json(200, answer(id, push(r)));
    }

    private StandInServer.Response update(StandInServer.Request r) {
        return umaVersion(r) ? write(r) : null;
    }

    /** The changes come as preferencesToUpdate (subscriptions) or preferences (the communication route). */
    private synchronized StandInServer.Response write(StandInServer.Request r) {
        String id = r.param("customer");
        if (!signedIn(r, id)) {
            return StandInServer.Response.error(401, "sign in again");
        }
        JsonElement body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body);
        String key = push(r) ? "preferences" : "preferencesToUpdate";
        JsonArray updates = body.isJsonObject() && body.getAsJsonObject().has(key)
                ? body.getAsJsonObject().getAsJsonArray(key) : new JsonArray();
        Map<String, String> changed = new LinkedHashMap<>();
        for (JsonElement e : updates) {
            JsonObject u = e.getAsJsonObject();
            String preferenceDefId = str(u, "preferenceDefId");
            if (preferenceDefId == null || preferenceDefId.isEmpty()) {
                continue;
            }
            JsonObject p = offered.get(preferenceDefId);
            if (p == null) {
                return StandInServer.Response.error(400, "unknown preference");
            }
            List<String> channels = channels(p, push(r));
            for (JsonElement c : u.has("optChoices") ? u.getAsJsonArray("optChoices") : new JsonArray()) {
                String channel = str(c.getAsJsonObject(), "channel");
                if (channel != null && !channels.contains(channel)) {
                    return StandInServer.Response.error(400, "unknown channel");
                }
                for (String each : channel != null ? List.of(channel) : channels) {
                    changed.put(preferenceDefId + "/" + each, str(c.getAsJsonObject(), "choice"));
                }
            }
        }
        choices.computeIfAbsent(id, k -> new LinkedHashMap<>()).putAll(changed);
        return StandInServer.Response.json(200, answer(id, push(r)));
    }

    /**
     * The account screens ask with API version 2 or 3 (Accept); the e-mail subscriptions of version 1 under the same
     * path are ReceiptRoutes'.
     */
    private static boolean umaVersion(StandInServer.Request r) {
        String accept = r.header("Accept");
        return accept != null && (accept.contains(".v2+") || accept.contains(".v3+"));
    }

    /** Whether the request's bearer is the customer id's own sign-in. */
    private boolean signedIn(StandInServer.Request r, String id) {
        AccountRoutes.User u = AccountRoutes.of(server).user(StandInServer.bearerSubject(r));
        return u != null && u.customerId.equals(id);
    }

    /** Whether the request is the push preferences service's (preferences/communication). */
    private static boolean push(StandInServer.Request r) {
        return !r.path.endsWith("/subscriptions");
    }

    /** The preference's channels; to the push preferences service its order and offer ones have PUSH as well. */
    private static List<String> channels(JsonObject preference, boolean push) {
        List<String> out = new ArrayList<>();
        for (JsonElement o : preference.getAsJsonArray("optChoices")) {
            out.add(o.getAsJsonObject().get("channel").getAsString());
        }
        if (push && !preference.get("subCategory").getAsString().equals("PROMOTIONAL")) {
            out.add("PUSH");
        }
        return out;
    }

    private JsonObject answer(String customerId, boolean push) {
        JsonObject out = new JsonObject();
        out.addProperty("customerId", customerId);
        JsonArray list = new JsonArray();
        for (JsonObject p : offered.values()) {
            JsonObject copy = p.deepCopy();
            if (channels(p, push).contains("PUSH")) {
                JsonObject o = new JsonObject();
                o.addProperty("channel", "PUSH");
                o.addProperty("channelDescription", "Push");
                copy.getAsJsonArray("optChoices").add(o);
            }
            for (JsonElement o : copy.getAsJsonArray("optChoices")) {
                JsonObject choice = o.getAsJsonObject();
                choice.addProperty("choice", choiceOf(customerId, p.get("preferenceDefId").getAsString(),
                        choice.get("channel").getAsString()));
            }
            list.add(copy);
        }
        out.add("preferences", list);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
