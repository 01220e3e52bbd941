// Stands in for the multi-factor sign-in service: it sends a one-time code to an email or phone
// (kept here, and printed as the phone or mailbox would show it) and signs in with the right code.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * POST /mfa/send-code {email | phone} keeps a random 6-digit code for it and answers {existingUser}.
 * POST /mfa/verify is the service's token endpoint (form: username = the email or phone, password =
 * the code): the right code signs in the account of AccountRoutes with that email or phone, or a new
 * one, with the token AccountRoutes issues; refresh grants go to AccountRoutes as they are.
 */
public final class MfaRoutes {

    private static final Map<StandInServer, MfaRoutes> INSTALLED = Collections.synchronizedMap(new WeakHashMap<>());

    private final AccountRoutes accounts;
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private MfaRoutes(AccountRoutes accounts) {
        this.accounts = accounts;
    }

    public static void install(StandInServer s) {
        MfaRoutes m = new MfaRoutes(AccountRoutes.of(s));
        INSTALLED.put(s, m);
        s.route("POST", "/mfa/send-code", m::sendCode);
        s.route("POST", "/mfa/verify", m::verify);
    }

    public static MfaRoutes of(StandInServer s) {
        return INSTALLED.get(s);
    }

    /** The code last sent to this email or phone number; null when none is pending. */
    public synchronized String code(String emailOrPhone) {
        return codes.get(emailOrPhone.toLowerCase());
    }

    private synchronized StandInServer.Response sendCode(StandInServer.Request r) {
        JsonObject body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        String email = body.has("email") ? body.get("email").getAsString() : null;
        String phone = body.has("phone") ? body.get("phone").getAsString().replaceAll("\\D", "") : "";
        if (email == null && phone.length() != 10) {
            return StandInServer.Response.error(400, "An email address or a 10-digit phone number is required.");
        }
        String id = email != null ? email.toLowerCase() : phone;
        codes.put(id, String.format("%06d", random.nextInt(1_000_000)));
        StandInServer.send(id, "Your sign-in code is " + codes.get(id) + ".");
        JsonObject out = new JsonObject();
        out.addProperty("existingUser", account(id) != null);
        return StandInServer.Response.json(200, out);
    }

    private StandInServer.Response verify(StandInServer.Request r) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : r.body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        if ("refresh_token".equals(form.get("grant_type"))) {
            return accounts.token(r, null);
        }
        String id = String.valueOf(form.get("username")).toLowerCase();
        AccountRoutes.User u;
        synchronized (this) {
            if (!codes.containsKey(id) || !codes.get(id).equals(form.get("password"))) {
                JsonObject e = new JsonObject();
                e.addProperty("error", "invalid_grant");
                e.addProperty("error_description", "The code is not valid.");
                return StandInServer.Response.json(400, e);
            }
            codes.remove(id);
            u = account(id);
            if (u == null) {
                u = accounts.addUser(id, UUID.randomUUID().toString(), null, null, id.contains("@") ? null : id, null);
            }
        }
        return accounts.token(r, u);
    }

    private AccountRoutes.User account(String id) {
        return id.contains("@") ? accounts.user(id) : accounts.byPhone(id);
    }
}
