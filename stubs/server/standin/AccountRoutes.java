// Stands in for the account services the client calls: the sign-in service (authn and token), the
// customer account service (register, phone and email look-up, change password, email and phone) and
// the password reset services. Keeps its users, tokens and sent resets in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Users are kept by lower-cased email. Sign-in (POST /oauth2/authn, then POST /oauth2/token, or the shopping
 * program's /oauth2/default/v1/token and its customer identity's /mfa/v1/token) checks
 * the registered password and issues a signed JWT whose claims carry the profile the app reads
 * (sub, aln, ecc, fnm, lnm, phn, gid, uuid, hid, zip, str). Register (POST /uca/customers/register)
 * creates the user; change password (PUT /uca/pwd), email (PATCH /uca/customers/{id}/email) and
 * phone (PATCH /uca/customers/{id}/phone) change it; the resets (DELETE /uca/pwd/reset/email,
 * DELETE /uca/api/csms/pwd/token) are recorded; the reset link's recovery token is exchanged for a state
 * token (POST /uca/api/csms/pwd/token) that sets the new password (PUT /uca/api/csms/pwd/token).
 */
public final class AccountRoutes {

    private static final Map<StandInServer, AccountRoutes> INSTALLED = Collections.synchronizedMap(new WeakHashMap<>());

    /** One registered customer. */
    public static final class User {
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        public String phone;
        public String clubCard;
        public String zipCode;
        public String storeId;
        /** The temporary password a reset email carries; signing in with it answers PASSWORD_EXPIRED. */
        public String tempPassword;
        public final String customerId;
        public final String householdId;

        User(String customerId, String householdId) {
            this.customerId = customerId;
            this.householdId = householdId;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final List<String> resets = new ArrayList<>();
    private final List<String> receiptEmails = new ArrayList<>();
    /** The recovery tokens reset emails carry (the link's "ct"), and the state tokens they were exchanged for. */
    private final Map<String, User> recoveryTokens = new LinkedHashMap<>();
    private final Map<String, User> stateTokens = new LinkedHashMap<>();
    private final byte[] signingKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private long nextNumber = 1;

    private AccountRoutes() {
    }

    public static void install(StandInServer s) {
        AccountRoutes a = new AccountRoutes();
        INSTALLED.put(s, a);
        s.route("POST", "/oauth2/authn", a::authn);
        s.route("POST", "/oauth2/token", a::token);
        s.route("POST", "/oauth2/default/v1/token", a::token);
        s.route("POST", "/mfa/v1/token", a::token);
        s.route("POST", "/uca/customers/register", a::register);
        s.route("POST", "/uca/email", a::emailLookup);
        s.route("GET", "/uca/ccphone/{phone}", a::phoneLookup);
        s.route("PUT", "/uca/pwd", a::changePassword);
        s.route("PUT", "/account/change-password/pwd", a::changePassword);
        s.route("PATCH", "/uca/customers/{id}/email", a::changeEmail);
        s.route("PATCH", "/uca/customers/{id}/phone", a::changePhone);
        s.route("POST", "/uca/pwd/update", a::updatePassword);
        s.route("DELETE", "/uca/pwd/reset/email", a::resetByEmail);
        s.route("DELETE", "/uca/api/csms/pwd/token", a::resetByToken);
        s.route("POST", "/uca/api/csms/pwd/token", a::validateRecoveryToken);
        s.route("PUT", "/uca/api/csms/pwd/token", a::resetWithStateToken);
        s.route("POST", "/emjo/receipts/email", a::sendReceiptEmail);
    }

    /** The account state of a server that installed these routes. */
    public static AccountRoutes of(StandInServer s) {
        return INSTALLED.get(s);
    }

    // ---- state ----

    /** Registers a customer as the register call would; the club card is issued when none is given. */
    public synchronized User addUser(String email, String password, String firstName, String lastName,
                                     String phone, String clubCard) {
        long n = nextNumber++;
        User u = new User(String.format("%08d-0000-4000-8000-%012d", n, n), String.valueOf(900000000L + n));
        u.email = email;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.phone = phone;
        u.clubCard = clubCard == null || clubCard.isEmpty() ? String.valueOf(41000000000L + n) : clubCard;
        users.put(email.toLowerCase(), u);
        return u;
    }

    public synchronized User user(String email) {
        return email == null ? null : users.get(email.toLowerCase());
    }

    /** The customer with this customer id (the token's gid/uuid); null when none. */
    public synchronized User byId(String customerId) {
        return users.values().stream().filter(u -> u.customerId.equals(customerId)).findFirst().orElse(null);
    }

    /** The customer with this 10-digit phone number; null when none. */
    public synchronized User byPhone(String phone) {
        return users.values().stream().filter(u -> digits(u.phone).equals(phone)).findFirst().orElse(null);
    }

    /** The customer with this club card number; null when none. */
    synchronized User byClubCard(String card) {
        return users.values().stream().filter(u -> card.equals(u.clubCard)).findFirst().orElse(null);
    }

    /** Gives the customer the temporary password a reset email carries, and returns it. */
    public synchronized String issueTemporaryPassword(String email) {
        User u = user(email);
        u.tempPassword = "Tmp" + UUID.randomUUID().toString().replace("-", "").substring(0, 9);
        return u.tempPassword;
    }

    /** The emails a password reset was sent for, in order. */
    public synchronized List<String> resets() {
        return new ArrayList<>(resets);
    }

    // ---- sign-in service ----

    private synchronized StandInServer.Response authn(StandInServer.Request r) {
        JsonObject body = json(r.body);
        User u = check(str(body, "username"), str(body, "password"));
        User expired = user(str(body, "username"));
        if (u == null && expired != null && expired.tempPassword != null && expired.tempPassword.equals(str(body, "password"))) {
            JsonObject e = new JsonObject();
            e.addProperty("status", "PASSWORD_EXPIRED");
            e.addProperty("expiresAt", java.time.Instant.now().plusSeconds(300).toString());
            return StandInServer.Response.json(200, e);
        }
        if (u == null) {
            return authFailed();
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "SUCCESS");
        ok.addProperty("sessionToken", UUID.randomUUID().toString());
        ok.addProperty("expiresAt", java.time.Instant.now().plusSeconds(300).toString());
        return StandInServer.Response.json(200, ok);
    }

    private StandInServer.Response token(StandInServer.Request r) {
        return token(r, null);
    }

    /** The token call; signedIn, when given, is the user another check (MfaRoutes' code) signed in. */
    synchronized StandInServer.Response token(StandInServer.Request r, User signedIn) {
        Map<String, String> form = form(r.body);
        User u = signedIn;
        if (u == null && "refresh_token".equals(form.get("grant_type"))) {
            u = tokens.get(form.get("refresh_token"));
        } else if (u == null) {
            u = check(form.get("username"), form.get("password"));
        }
        if (u == null) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_grant");
            e.addProperty("error_description", "The credentials provided were invalid.");
            return StandInServer.Response.json(400, e);
        }
        String access = jwt(u);
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, u);
        tokens.put(refresh, u);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", 3600);
        t.addProperty("scope", form.getOrDefault("scope", "openid profile offline_access"));
        t.addProperty("refresh_token", refresh);
        // The id_token given here is the access token itself, whose claims carry no iss or aud,
        // unlike OpenID Connect, which requires both in every ID token.
        t.addProperty("id_token", access);
        return StandInServer.Response.json(200, t);
    }

    private User check(String username, String password) {
        User u = user(username);
        return u != null && u.password.equals(password) ? u : null;
    }

    private static StandInServer.Response authFailed() {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", "E0000004");
        e.addProperty("errorSummary", "Authentication failed");
        return StandInServer.Response.json(401, e);
    }

    /** A HS256-signed token with the profile claims the app reads from it. */
    private String jwt(User u) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = new JsonObject();
        c.addProperty("sub", u.email);
        c.addProperty("aln", u.clubCard);
        c.addProperty("ecc", u.clubCard);
        c.addProperty("fnm", u.firstName);
        c.addProperty("lnm", u.lastName);
        c.addProperty("dnm", u.firstName);
        c.addProperty("phn", u.phone);
        c.addProperty("gid", u.customerId);
        c.addProperty("uuid", u.customerId);
        c.addProperty("hid", u.householdId);
        c.addProperty("zip", u.zipCode);
        c.addProperty("str", u.storeId);
        c.addProperty("iat", now);
        c.addProperty("exp", now + 3600);
        c.addProperty("jti", UUID.randomUUID().toString());
        String signed = b64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64(c.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return signed + "." + b64(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- account service ----

    private synchronized StandInServer.Response register(StandInServer.Request r) {
        JsonObject body = json(r.body);
        String email = str(body, "emailId");
        String password = str(body, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return errors(400, "UCA0001E", email == null || email.isEmpty() ? "emailId" : "password",
                    "Email address and password are required.");
        }
        if (user(email) != null) {
            return errors(400, "UCA0015E", "emailId", "An account with this email address already exists.");
        }
        String phone = null;
        JsonArray phones = body.has("phone") && body.get("phone").isJsonArray() ? body.getAsJsonArray("phone") : null;
        if (phones != null && phones.size() > 0) {
            phone = str(phones.get(0).getAsJsonObject(), "number");
        }
        User u = addUser(email, password, str(body, "firstName"), str(body, "lastName"), phone, str(body, "clubCardNumber"));
        u.zipCode = str(body, "zipCode");
        JsonObject prefs = body.has("preferences") && body.get("preferences").isJsonObject() ? body.getAsJsonObject("preferences") : null;
        if (prefs != null && prefs.has("stores") && prefs.getAsJsonArray("stores").size() > 0) {
            u.storeId = str(prefs.getAsJsonArray("stores").get(0).getAsJsonObject(), "storeId");
        }
        JsonObject out = new JsonObject();
        out.addProperty("clubCardNumber", u.clubCard);
        out.addProperty("customerId", u.customerId);
        out.add("links", links(u));
        return StandInServer.Response.json(201, out);
    }

    /** notInUse: whether the email is still free to register. */
    private synchronized StandInServer.Response emailLookup(StandInServer.Request r) {
        JsonObject out = new JsonObject();
        out.addProperty("notInUse", user(str(json(r.body), "emailAddress")) == null);
        return StandInServer.Response.json(200, out);
    }

    /** notInUse: whether no registered customer has this phone number. */
    private synchronized StandInServer.Response phoneLookup(StandInServer.Request r) {
        String phone = digits(r.param("phone"));
        boolean inUse = users.values().stream().anyMatch(u -> phone.equals(digits(u.phone)));
        JsonObject out = new JsonObject();
        out.addProperty("notInUse", !inUse);
        return StandInServer.Response.json(200, out);
    }

    private synchronized StandInServer.Response changePassword(StandInServer.Request r) {
        User u = bearer(r);
        if (u == null) {
            return subErrors(401, "UCA0401E", "Please sign in again.");
        }
        JsonObject body = json(r.body);
        if (!u.password.equals(str(body, "oldPassword"))) {
            return subErrors(400, "UCA0023E", "The current password is incorrect.");
        }
        String password = str(body, "password");
        if (password == null || password.length() < 8) {
            return subErrors(400, "UCA0024E", "The new password does not meet the password rules.");
        }
        u.password = password;
        return StandInServer.Response.json(200, new JsonObject());
    }

    private synchronized StandInServer.Response changeEmail(StandInServer.Request r) {
        User u = owner(r);
        if (u == null) {
            return ucaError(401, "UCA0401E", null, "Please sign in again.");
        }
        JsonObject body = json(r.body);
        String email = str(body, "emailId");
        if (email == null || email.isEmpty() || !email.equalsIgnoreCase(str(body, "oldEmailId")) && user(email) != null) {
            return ucaError(400, "UCA0015E", "emailId", "This email address cannot be used.");
        }
        users.remove(u.email.toLowerCase());
        u.email = email;
        users.put(email.toLowerCase(), u);
        JsonObject out = profile(u);
        out.addProperty("emailId", u.email);
        out.addProperty("customerId", u.customerId);
        JsonArray ids = new JsonArray();
        JsonObject card = new JsonObject();
        card.addProperty("type", "clubCard");
        card.addProperty("value", u.clubCard);
        ids.add(card);
        out.add("alternateIds", ids);
        return StandInServer.Response.json(200, out);
    }

    private synchronized StandInServer.Response changePhone(StandInServer.Request r) {
        User u = owner(r);
        if (u == null) {
            return ucaError(401, "UCA0401E", null, "Please sign in again.");
        }
        JsonObject body = json(r.body);
        JsonObject phone = body.has("phone") && body.get("phone").isJsonObject() ? body.getAsJsonObject("phone") : null;
        String number = phone == null ? "" : digits(str(phone, "number"));
        if (number.length() != 10) {
            return ucaError(400, "UCA0030E", "phone", "Enter a valid 10-digit phone number.");
        }
        u.phone = number;
        JsonObject out = profile(u);
        out.addProperty("emailID", u.email);
        out.addProperty("customerID", u.customerId);
        out.addProperty("clubCardNumber", u.clubCard);
        out.addProperty("hhid", u.householdId);
        return StandInServer.Response.json(200, out);
    }

    // ---- password resets ----

    /** Replaces an expired (temporary) or current password: {userId, password, newPassword}. */
    private synchronized StandInServer.Response updatePassword(StandInServer.Request r) {
        JsonObject body = json(r.body);
        User u = user(str(body, "userId"));
        String old = str(body, "password");
        String next = str(body, "newPassword");
        JsonObject out = new JsonObject();
        if (u == null || old == null || !(old.equals(u.tempPassword) || old.equals(u.password))) {
            return ackErrors("UCA0023E", "The temporary password is incorrect.");
        }
        if (next == null || next.length() < 8) {
            return ackErrors("UCA0024E", "The new password does not meet the password rules.");
        }
        u.password = next;
        u.tempPassword = null;
        out.addProperty("ack", 0);
        return StandInServer.Response.json(200, out);
    }

    private static StandInServer.Response ackErrors(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", 1);
        JsonArray list = new JsonArray();
        JsonObject one = new JsonObject();
        one.addProperty("code", code);
        one.addProperty("message", message);
        list.add(one);
        out.add("errors", list);
        return StandInServer.Response.json(200, out);
    }

    /** Sends (records) a reset for a registered email; the reply has no body. */
    private synchronized StandInServer.Response resetByEmail(StandInServer.Request r) {
        String email = str(json(r.body), "emailId");
        if (email == null || email.isEmpty()) {
            email = r.header("cust_id");
        }
        if (user(email) == null) {
            JsonObject e = new JsonObject();
            e.addProperty("ack", 1);
            e.addProperty("error_code", "UCA0404E");
            e.addProperty("message", "No account was found for this email address.");
            JsonArray sub = new JsonArray();
            JsonObject s = new JsonObject();
            s.addProperty("error_code", "UCA0404E");
            s.addProperty("message", "No account was found for this email address.");
            sub.add(s);
            e.add("subErrors", sub);
            return StandInServer.Response.json(404, e);
        }
        resets.add(user(email).email);
        StandInServer.send(user(email).email, "Your temporary password is " + issueTemporaryPassword(email) + ".");
        return new StandInServer.Response(204, "application/json", new byte[0]);
    }

    /** The reset the sign-in screen's "forgot password" sends: records it and answers its state. */
    private synchronized StandInServer.Response resetByToken(StandInServer.Request r) {
        String email = str(json(r.body), "email");
        User u = user(email);
        if (u == null) {
            return csmsError(404, "CSMS0045", "No account was found for this email address.");
        }
        resets.add(u.email);
        issueRecoveryToken(u.email);
        JsonObject out = new JsonObject();
        out.addProperty("login", u.email);
        out.addProperty("stateToken", UUID.randomUUID().toString());
        out.addProperty("expiresAt", java.time.Instant.now().plusSeconds(3600).toString());
        return StandInServer.Response.json(200, out);
    }

    /** Gives the customer the recovery token a reset link carries (its "ct"), and returns it. */
    public synchronized String issueRecoveryToken(String email) {
        String token = UUID.randomUUID().toString().replace("-", "");
        recoveryTokens.put(token, user(email));
        return token;
    }

    /** Exchanges a reset link's recovery token for a state token: {recoveryToken} -> {login, stateToken, expiresAt}. */
    private synchronized StandInServer.Response validateRecoveryToken(StandInServer.Request r) {
        User u = recoveryTokens.remove(String.valueOf(str(json(r.body), "recoveryToken")));
        if (u == null) {
            return csmsError(403, "CSMS0040", "This password reset link has expired.");
        }
        String state = UUID.randomUUID().toString();
        stateTokens.put(state, u);
        JsonObject out = new JsonObject();
        out.addProperty("login", u.email);
        out.addProperty("stateToken", state);
        out.addProperty("expiresAt", java.time.Instant.now().plusSeconds(3600).toString());
        return StandInServer.Response.json(200, out);
    }

    /** Sets the new password of the state token's customer: {stateToken, password} -> {login}. */
    private synchronized StandInServer.Response resetWithStateToken(StandInServer.Request r) {
        JsonObject body = json(r.body);
        User u = stateTokens.get(String.valueOf(str(body, "stateToken")));
        if (u == null) {
            return csmsError(403, "CSMS0040", "This password reset link has expired.");
        }
        String password = str(body, "password");
        if (password == null || password.length() < 8) {
            return csmsError(400, "CSMS0041", "The new password does not meet the password rules.");
        }
        if (password.equals(u.password)) {
            return csmsError(400, "CSMS0042", "The new password must differ from the current one.");
        }
        stateTokens.remove(str(body, "stateToken"));
        u.password = password;
        u.tempPassword = null;
        JsonObject out = new JsonObject();
        out.addProperty("login", u.email);
        return StandInServer.Response.json(200, out);
    }

    private static StandInServer.Response csmsError(int status, String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("error", message);
        e.addProperty("externalMessage", message);
        return StandInServer.Response.json(status, e);
    }

    // ---- receipt by email ----

    /** Sends (records) a receipt to each address of {"emails":[{"email":..}]}, as "receiptId:email". */
    private synchronized StandInServer.Response sendReceiptEmail(StandInServer.Request r) {
        JsonObject body = json(r.body);
        JsonArray emails = body.has("emails") && body.get("emails").isJsonArray() ? body.getAsJsonArray("emails") : new JsonArray();
        int sent = 0;
        for (JsonElement e : emails) {
            String to = e.isJsonObject() ? str(e.getAsJsonObject(), "email") : null;
            if (to != null && to.contains("@")) {
                receiptEmails.add(r.query("receiptIdentifyId") + ":" + to);
                sent++;
            }
        }
        if (sent == 0) {
            return ucaError(400, "EMJO0400E", "email", "Enter a valid email address.");
        }
        JsonObject out = new JsonObject();
        out.addProperty("ack", "0");
        out.addProperty("sent", sent);
        return StandInServer.Response.json(200, out);
    }

    /** The receipts sent by email, as "receiptId:email". */
    public synchronized List<String> receiptEmails() {
        return new ArrayList<>(receiptEmails);
    }

    // ---- helpers ----

    private User bearer(StandInServer.Request r) {
        String auth = r.header("Authorization");
        if (auth == null) {
            return null;
        }
        auth = auth.trim();
        return tokens.get(auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth);
    }

    /** The customer named in the path, when the bearer token is that customer's. */
    private User owner(StandInServer.Request r) {
        User u = bearer(r);
        return u != null && u.customerId.equals(r.param("id")) ? u : null;
    }

    private static JsonObject profile(User u) {
        JsonObject out = new JsonObject();
        out.addProperty("firstName", u.firstName);
        out.addProperty("lastName", u.lastName);
        JsonArray phones = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("number", u.phone);
        phones.add(p);
        out.add("phone", phones);
        out.add("links", links(u));
        return out;
    }

    private static JsonArray links(User u) {
        JsonArray links = new JsonArray();
        JsonObject self = new JsonObject();
        self.addProperty("rel", "self");
        self.addProperty("href", "/uca/customers/" + u.customerId);
        links.add(self);
        return links;
    }

    private static StandInServer.Response errors(int status, String code, String field, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("ack", "1");
        JsonArray list = new JsonArray();
        JsonObject one = new JsonObject();
        one.addProperty("code", code);
        one.addProperty("fieldName", field);
        one.addProperty("message", message);
        list.add(one);
        e.add("errors", list);
        return StandInServer.Response.json(status, e);
    }

    /** The account service's error body: errorCode, status, message and the subErrors behind it. */
    private static StandInServer.Response ucaError(int status, String code, String field, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("status", String.valueOf(status));
        e.addProperty("message", message);
        JsonArray list = new JsonArray();
        JsonObject one = new JsonObject();
        one.addProperty("code", code);
        one.addProperty("fieldName", field);
        one.addProperty("message", message);
        list.add(one);
        e.add("subErrors", list);
        return StandInServer.Response.json(status, e);
    }

    private static StandInServer.Response subErrors(int status, String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error_code", code);
        e.addProperty("message", message);
        JsonArray list = new JsonArray();
        JsonObject one = new JsonObject();
        one.addProperty("error_code", code);
        one.addProperty("message", message);
        list.add(one);
        e.add("subErrors", list);
        return StandInServer.Response.json(status, e);
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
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
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        if (body != null && !body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }
}
