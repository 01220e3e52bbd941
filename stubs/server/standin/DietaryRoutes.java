// Stands in for the customer-account service's dietary preferences (HandleDietaryPreferences): the diets and the
// allergies and restrictions the service offers, and each customer's opt choice per preference, kept in memory as
// they are saved.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * GET /xapi/uca/customers/{id}/preferences/dietary?selectedOnly: {dietaryPreferences[{preferenceDefId,
 * preferenceCode, sequenceNumber, name, description, categoryCode, subCategoryCode, optChoices[{choice,
 * lastChoice}]}]}, every offered preference with the customer's saved choice as both (OPT_OUT when never chosen), or
 * only the opted-in ones when selectedOnly is true; PUT with such a body: each preference's choice is stored and all
 * the preferences are answered as by GET (400 for an unknown preference code). Both
 * need the customer's own sign-in (401 otherwise). In each subcategory the "none" option comes last.
 */
public final class DietaryRoutes {

    private static final Map<StandInServer, DietaryRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String BASE = "/xapi/uca/customers/{customer}/preferences/dietary";

    private final Map<String, JsonObject> offered = new LinkedHashMap<>();
    /** customer id -> preference code -> choice */
    private final Map<String, Map<String, String>> choices = new LinkedHashMap<>();
    private final StandInServer server;

    private DietaryRoutes(StandInServer server) {
        this.server = server;
        offer("201", "VEGAN", "1", "Vegan", "DIETARY_PREFERENCE");
        offer("202", "KETO", "2", "Keto", "DIETARY_PREFERENCE");
        offer("203", "NO_DIET", "3", "I don't have a specific diet", "DIETARY_PREFERENCE");
        offer("301", "GLUTEN_FREE", "1", "Gluten free", "DIETARY_RESTRICTION");
        offer("302", "NUT_FREE", "2", "Nut free", "DIETARY_RESTRICTION");
        offer("303", "NO_RESTRICTIONS", "3", "I don't have any restrictions", "DIETARY_RESTRICTION");
    }

    public static void install(StandInServer s) {
        DietaryRoutes r = new DietaryRoutes(s);
        BY_SERVER.put(s, r);
        s.route("GET", BASE, r::preferences);
        s.route("PUT", BASE, r::save);
    }

    public static DietaryRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** The choice the customer holds for a preference code (OPT_OUT when never chosen). */
    public synchronized String choiceOf(String customerId, String preferenceCode) {
        return choices.getOrDefault(customerId, Collections.emptyMap()).getOrDefault(preferenceCode, "OPT_OUT");
    }

    /** Holds a choice for the customer, as a save of that preference would. */
    public synchronized void choose(String customerId, String preferenceCode, String choice) {
        choices.computeIfAbsent(customerId, k -> new LinkedHashMap<>()).put(preferenceCode, choice);
    }

    private void offer(String id, String code, String sequence, String name, String subCategory) {
        JsonObject p = new JsonObject();
        p.addProperty("preferenceDefId", id);
        p.addProperty("preferenceCode", code);
        p.addProperty("sequenceNumber", sequence);
        p.addProperty("name", name);
        p.addProperty("description", name);
        p.addProperty("categoryCode", "DIETARY");
        p.addProperty("subCategoryCode", subCategory);
        offered.put(code, p);
    }

    private synchronized StandInServer.Response preferences(StandInServer.Request r) {
        String id = r.param("customer");
        if (!signedIn(r, id)) {
            return StandInServer.Response.error(401, "sign in again");
        }
        return StandInServer.Response.json(200, answer(id, "true".equals(r.query("selectedOnly"))));
    }

    private synchronized StandInServer.Response save(StandInServer.Request r) {
        String id = r.param("customer");
        if (!signedIn(r, id)) {
            return StandInServer.Response.error(401, "sign in again");
        }
        JsonElement body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body);
        JsonArray sent = body.isJsonObject() && body.getAsJsonObject().has("dietaryPreferences")
                ? body.getAsJsonObject().getAsJsonArray("dietaryPreferences") : new JsonArray();
        Map<String, String> changed = new LinkedHashMap<>();
        for (JsonElement e : sent) {
            JsonObject p = e.getAsJsonObject();
            String code = p.has("preferenceCode") ? p.get("preferenceCode").getAsString() : null;
            if (!offered.containsKey(code)) {
                return StandInServer.Response.error(400, "unknown preference");
            }
            JsonArray opts = p.has("optChoices") ? p.getAsJsonArray("optChoices") : new JsonArray();
            if (opts.size() > 0 && opts.get(0).getAsJsonObject().has("choice")) {
                changed.put(code, opts.get(0).getAsJsonObject().get("choice").getAsString());
            }
        }
        choices.computeIfAbsent(id, k -> new LinkedHashMap<>()).putAll(changed);
        return StandInServer.Response.json(200, answer(id, false));
    }

    /** The preferences with the customer's saved choices. */
    private JsonObject answer(String customerId, boolean selectedOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject p : offered.values()) {
            String code = p.get("preferenceCode").getAsString();
            String choice = choiceOf(customerId, code);
            if (selectedOnly && !"OPT_IN".equals(choice)) {
                continue;
            }
            JsonObject copy = p.deepCopy();
            JsonObject opt = new JsonObject();
            opt.addProperty("choice", choice);
            opt.addProperty("lastChoice", choice);
            JsonArray opts = new JsonArray();
            opts.add(opt);
            copy.add("optChoices", opts);
            list.add(copy);
        }
        JsonObject out = new JsonObject();
        out.add("dietaryPreferences", list);
        return out;
    }

    /** Whether the request's bearer is the customer id's own sign-in. */
    private boolean signedIn(StandInServer.Request r, String id) {
        AccountRoutes.User u = AccountRoutes.of(server).user(StandInServer.bearerSubject(r));
        return u != null && u.customerId.equals(id);
    }
}
