// Stands in for the customer-account service's registration of the shopping program's registration
// screen (RegistrationHeaders' /validation and /registration URLs): the email and phone/club-card
// checks and the registration itself, which adds the customer to AccountRoutes' users.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * POST /xapi/uca/validation/email/ {emailAddress} and GET /xapi/uca/validation/ccphone/{number}
 * answer {notInUse}: false when a registered customer has that email, phone or club card; a
 * malformed email or number answers 400 with the service's error body (errorCode, message,
 * subErrors). POST /xapi/uca/registration/customers/register registers the request's customer, who
 * can then sign in; a missing field or an email in use answers that error body.
 */
public final class RegistrationRoutes {

    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private final AccountRoutes accounts;

    private RegistrationRoutes(AccountRoutes accounts) {
        this.accounts = accounts;
    }

    public static void install(StandInServer s) {
        RegistrationRoutes r = new RegistrationRoutes(AccountRoutes.of(s));
        s.route("POST", "/xapi/uca/validation/email", r::email);
        s.route("GET", "/xapi/uca/validation/ccphone/{number}", r::phoneOrCard);
        s.route("POST", "/xapi/uca/registration/customers/register", r::register);
    }

    private StandInServer.Response email(StandInServer.Request r) {
        String email = str(json(r.body), "emailAddress");
        if (email == null || !email.trim().matches(EMAIL)) {
            return error(400, "RSS01020E", "emailAddress", "Email address is not valid.");
        }
        return notInUse(accounts.user(email.trim()) == null);
    }

    /** Ten digits are a phone number, more a club card number. */
    private StandInServer.Response phoneOrCard(StandInServer.Request r) {
        String number = r.param("number");
        if (!number.matches("\\d{10,20}")) {
            return error(400, "RSS01030E", "phone", "Phone or club card number is not valid.");
        }
        return notInUse((number.length() == 10 ? accounts.byPhone(number) : accounts.byClubCard(number)) == null);
    }

    private StandInServer.Response register(StandInServer.Request r) {
        JsonObject body = json(r.body);
        String email = str(body, "emailId");
        String password = str(body, "password");
        if (email == null || !email.trim().matches(EMAIL) || password == null || password.length() < 8) {
            return error(400, "RSS01001E", email == null || !email.trim().matches(EMAIL) ? "emailId" : "password",
                    "Email address and a password of 8 characters or more are required.");
        }
        if (accounts.user(email.trim()) != null) {
            return error(400, "RSS01021E", "emailId", "An account with this email address already exists. Please sign in.");
        }
        JsonArray phones = body.has("phone") && body.get("phone").isJsonArray() ? body.getAsJsonArray("phone") : new JsonArray();
        String phone = phones.size() > 0 ? str(phones.get(0).getAsJsonObject(), "number") : null;
        AccountRoutes.User u = accounts.addUser(email.trim(), password, str(body, "firstName"), str(body, "lastName"),
                phone, str(body, "clubCardNumber"));
        u.zipCode = str(body, "zipCode");
        JsonObject out = new JsonObject();
        out.addProperty("status", "REGISTERED");
        out.addProperty("customerId", u.customerId);
        out.addProperty("clubCardNumber", u.clubCard);
        return StandInServer.Response.json(201, out);
    }

    private static StandInServer.Response notInUse(boolean free) {
        JsonObject out = new JsonObject();
        out.addProperty("notInUse", free);
        return StandInServer.Response.json(200, out);
    }

    private static StandInServer.Response error(int status, String code, String field, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("message", message);
        JsonObject sub = new JsonObject();
        sub.addProperty("field", field);
        sub.addProperty("code", code);
        sub.addProperty("message", message);
        JsonArray subs = new JsonArray();
        subs.add(sub);
        e.add("subErrors", subs);
        return StandInServer.Response.json(status, e);
    }

    private static JsonObject json(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null || text.isEmpty() ? "{}" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
