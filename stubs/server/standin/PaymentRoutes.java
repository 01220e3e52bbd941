// Stands in for the payment processor and the wallet services of scan to pay (ZTP): wallets, card tokenizing
// and enrollment, one-time codes, prepaid (stored value) cards.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.Cipher;

/**
 * One wallet per user GUID (the "guid" header or the body's GUID): its accounts (ACH, PREPAID, CREDIT), the
 * default one, the payment phone and its ConnectPay number. Under /ztp/{banner}/: profile, accounts (GET),
 * profile/update (default account), accounts/delete, otp/send and otp/verify (a 4-digit code, printed as the phone
 * or mailbox shows it and readable with {@link #otp}), card/token (a processor token and an RSA public key), card/enroll (stores the card of a
 * nonce), upay/token, cp/nonce, prepaid/purchase and prepaid/reload. POST /fd/payments/v1/tokens is the
 * processor's tokenizer: it decrypts the card, refuses a number failing the Luhn check, a past expiry or a
 * number set with {@link #refuse}, and answers a nonce.
 */
public final class PaymentRoutes {

    private static final Map<StandInServer, PaymentRoutes> INSTALLED = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";
    /** Highest balance a prepaid card may hold after a reload. */
    private static final double MAX_BALANCE = 500;
    private static final long CODE_MILLIS = 10 * 60 * 1000;

    private static final class Wallet {
        final String fdCustomerId = "fdc-" + UUID.randomUUID();
        final String connectPayNo = String.format("%010d", Math.abs(UUID.randomUUID().getMostSignificantBits()) % 10_000_000_000L);
        final Map<String, JsonObject> accounts = new LinkedHashMap<>();
        /** Card account -> its number. */
        final Map<String, String> cardNumbers = new HashMap<>();
        String defaultCard = "";
        String phone = "";
        String code;
        String codePhone;
        long codeTime;
    }

    private final AccountRoutes users;
    private final Map<String, Wallet> wallets = new HashMap<>();
    /** Processor token -> GUID. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Nonce -> the card it stands for (number, brand, name, month, year). */
    private final Map<String, JsonObject> nonces = new HashMap<>();
    private final Set<String> refused = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    /** The card encryption keys, made on first use. */
    private KeyPair keys;
    private boolean achOffered = true;
    private boolean prepaidOffered = true;
    private boolean cardOffered = true;

    private PaymentRoutes(AccountRoutes users) {
        this.users = users;
    }

    public static void install(StandInServer s) {
        PaymentRoutes p = new PaymentRoutes(AccountRoutes.of(s));
        INSTALLED.put(s, p);
        String ztp = "/ztp/{banner}/";
        s.route("POST", ztp + "profile", p::profile);
        s.route("GET", ztp + "accounts", p::accounts);
        s.route("POST", ztp + "profile/update", p::updateProfile);
        s.route("DELETE", ztp + "accounts/delete", p::delete);
        s.route("POST", ztp + "otp/send", p::sendOtp);
        s.route("POST", ztp + "otp/verify", p::verifyOtp);
        s.route("GET", ztp + "card/token", p::cardToken);
        s.route("POST", "/fd/payments/v1/tokens", p::tokenize);
        s.route("POST", ztp + "card/enroll", p::enroll);
        s.route("POST", ztp + "upay/token", p::upayToken);
        s.route("POST", ztp + "cp/nonce", p::cpNonce);
        s.route("POST", ztp + "prepaid/purchase", p::purchase);
        s.route("POST", ztp + "prepaid/reload", p::reload);
    }

    public static PaymentRoutes of(StandInServer s) {
        return INSTALLED.get(s);
    }

    // ---- test controls ----

    /** The one-time code last sent for this GUID and not yet used; null when none. */
    public synchronized String otp(String guid) {
        return wallet(guid).code;
    }

    /** A copy of the wallet's accounts, in the order they were added. */
    public synchronized JsonArray accounts(String guid) {
        JsonArray a = new JsonArray();
        wallet(guid).accounts.values().forEach(x -> a.add(x.deepCopy()));
        return a;
    }

    public synchronized String defaultAccount(String guid) {
        return wallet(guid).defaultCard;
    }

    /** Links an active bank account (as the bank enrollment workflow does); answers its fdAccountId. */
    public synchronized String addBankAccount(String guid, String accountNumber, String bankName) {
        JsonObject ach = new JsonObject();
        ach.addProperty("accountNumber", accountNumber);
        ach.addProperty("source", bankName);
        return add(wallet(guid), "ACH", "ach", ach);
    }

    /** The processor refuses this card number from now on. */
    public synchronized void refuse(String cardNumber) {
        refused.add(cardNumber);
    }

    /** Which payment kinds the banner offers (all by default). */
    public synchronized void offer(boolean ach, boolean prepaid, boolean card) {
        achOffered = ach;
        prepaidOffered = prepaid;
        cardOffered = card;
    }

    // ---- wallet ----

    private synchronized StandInServer.Response profile(StandInServer.Request r) {
        JsonObject body = json(r.body);
        AccountRoutes.User u = users.byId(str(body, "GUID"));
        if (u == null) {
            return ack("1", null, error("No profile for this user.", "generic_error"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("email", u.email);
        data.addProperty("phone", u.phone);
        data.addProperty("uPayPhone", wallet(str(body, "GUID")).phone);
        return ack("0", data, null);
    }

    private synchronized StandInServer.Response accounts(StandInServer.Request r) {
        Wallet w = wallet(r.header("guid"));
        JsonObject out = new JsonObject();
        out.addProperty("ack", "0");
        out.addProperty("defaultCard", w.defaultCard);
        out.addProperty("achEnabled", achOffered);
        out.addProperty("prepaidEnabled", prepaidOffered);
        out.addProperty("cardEnabled", cardOffered);
        out.add("accounts", accounts(r.header("guid")));
        return StandInServer.Response.json(200, out);
    }

    private synchronized StandInServer.Response updateProfile(StandInServer.Request r) {
        JsonObject body = json(r.body);
        Wallet w = wallet(str(body, "GUID"));
        String id = body.has("updates") ? str(body.getAsJsonObject("updates"), "defaultCard") : null;
        if (id == null || !id.isEmpty() && !w.accounts.containsKey(id)) {
            return StandInServer.Response.json(404, message(null, "No such account."));
        }
        w.defaultCard = id;
        return StandInServer.Response.json(200, message("0", "The default payment is updated."));
    }

    private synchronized StandInServer.Response delete(StandInServer.Request r) {
        JsonObject body = json(r.body);
        Wallet w = wallet(str(body, "GUID"));
        JsonObject gone = w.accounts.remove(String.valueOf(str(body, "fdAccountId")));
        if (gone == null) {
            return ack("1", null, error("No such account.", "generic_error"));
        }
        w.cardNumbers.remove(gone.get("fdAccountId").getAsString());
        if (gone.get("fdAccountId").getAsString().equals(w.defaultCard)) {
            w.defaultCard = "";
        }
        JsonObject out = message("0", "The account is deleted.");
        out.addProperty("data", gone.get("fdAccountId").getAsString());
        return StandInServer.Response.json(200, out);
    }

    // ---- one-time code ----

    private synchronized StandInServer.Response sendOtp(StandInServer.Request r) {
        JsonObject body = json(r.body);
        String guid = str(body, "GUID");
        String phone = String.valueOf(str(body, "phoneNumber")).replaceAll("\\D", "");
        boolean sms = !"email".equals(str(body, "preferred"));
        if (sms && phone.length() != 10 || !sms && String.valueOf(str(body, "email")).indexOf('@') < 1) {
            return ack("1", null, error(sms ? "The phone number is not valid." : "The email address is not valid.", "generic_error"));
        }
        for (Map.Entry<String, Wallet> e : wallets.entrySet()) {
            if (sms && phone.equals(e.getValue().phone) && !e.getKey().equals(guid)) {
                return StandInServer.Response.json(409, declined("4004", "CONFLICT", "This phone number is used by another account."));
            }
        }
        Wallet w = wallet(guid);
        w.code = String.format("%04d", random.nextInt(10_000));
        w.codePhone = sms ? phone : w.phone;
        w.codeTime = System.currentTimeMillis();
        StandInServer.send(sms ? phone : str(body, "email"), "Your verification code is " + w.code + ".");
        JsonObject data = new JsonObject();
        data.addProperty("message", "The code is sent.");
        data.addProperty("time_stamp", w.codeTime);
        return ack("0", data, null);
    }

    private synchronized StandInServer.Response verifyOtp(StandInServer.Request r) {
        JsonObject body = json(r.body);
        Wallet w = wallet(str(body, "GUID"));
        long time = body.has("time_stamp") && !body.get("time_stamp").isJsonNull() ? body.get("time_stamp").getAsLong() : 0;
        boolean ok = w.code != null && w.code.equals(str(body, "otp")) && time == w.codeTime
                && System.currentTimeMillis() - w.codeTime < CODE_MILLIS;
        JsonObject data = new JsonObject();
        data.addProperty("success", ok);
        data.addProperty("message", ok ? "The code is verified." : "The code is not valid.");
        if (ok) {
            w.code = null;
            w.phone = w.codePhone;
            data.addProperty("connectPayNo", w.connectPayNo);
        }
        return ack("0", data, null);
    }

    // ---- cards ----

    /** A processor token for the user's card session, with the key to encrypt card fields with. */
    private synchronized StandInServer.Response cardToken(StandInServer.Request r) throws Exception {
        String guid = r.header("guid");
        if (guid == null || guid.isEmpty()) {
            return ack("1", null, error("The user is not known.", "payment_setup_error"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("tokenId", token(guid));
        data.addProperty("fdCustomerId", wallet(guid).fdCustomerId);
        data.addProperty("publicKey", publicKey());
        data.addProperty("algorithm", ALGORITHM);
        data.addProperty("expiresInSeconds", CODE_MILLIS / 1000);
        data.addProperty("issuedOn", System.currentTimeMillis());
        data.addProperty("status", "ACTIVE");
        return ack("0", data, null);
    }

    /** The processor's tokenizer: the encrypted card of the body becomes a nonce. */
    private synchronized StandInServer.Response tokenize(StandInServer.Request r) {
        String auth = String.valueOf(r.header("Authorization"));
        String guid = tokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : "");
        JsonObject body = json(r.body);
        if (guid == null || !wallet(guid).fdCustomerId.equals(str(body, "fdCustomerId"))) {
            return StandInServer.Response.json(401, declined("401", "UNAUTHORIZED", "The token is not valid."));
        }
        JsonObject credit = body.getAsJsonObject("account").getAsJsonObject("credit");
        JsonObject expiry = credit.getAsJsonObject("expiryDate");
        JsonObject card = new JsonObject();
        try {
            card.addProperty("cardNumber", decrypt(str(credit, "cardNumber")));
            card.addProperty("month", decrypt(str(expiry, "month")));
            card.addProperty("year", decrypt(str(expiry, "year")));
            decrypt(str(credit, "securityCode"));
        } catch (Exception e) {
            return StandInServer.Response.json(400, declined("400", "BAD_REQUEST", "The card data cannot be read."));
        }
        String number = card.get("cardNumber").getAsString();
        if (!luhn(number) || refused.contains(number)) {
            return StandInServer.Response.json(400, declined("269801", "DECLINED", "The card number is declined."));
        }
        if (expired(card.get("month").getAsString(), card.get("year").getAsString())) {
            return StandInServer.Response.json(400, declined("269802", "DECLINED", "The card has expired."));
        }
        card.addProperty("cardType", str(credit, "cardType"));
        card.addProperty("nameOnCard", str(credit, "nameOnCard"));
        card.addProperty("guid", guid);
        String nonce = UUID.randomUUID().toString();
        nonces.put(nonce, card);
        JsonObject token = new JsonObject();
        token.addProperty("tokenId", nonce);
        token.addProperty("tokenProvider", "standin");
        token.addProperty("tokenType", "CLAIM_CHECK_NONCE");
        JsonObject out = new JsonObject();
        out.add("token", token);
        return StandInServer.Response.json(201, out);
    }

    /** Stores the card of a nonce in the wallet of the token's user. */
    private synchronized StandInServer.Response enroll(StandInServer.Request r) {
        JsonObject body = json(r.body);
        String guid = tokens.get(String.valueOf(str(body, "OAuthToken")));
        JsonObject card = nonces.get(String.valueOf(str(body, "nonceToken")));
        if (guid == null || card == null || !guid.equals(card.get("guid").getAsString())
                || !wallet(guid).fdCustomerId.equals(str(body, "fdCustomerId"))) {
            return ack("1", null, error("The card session is not valid.", "payment_setup_error"));
        }
        nonces.remove(str(body, "nonceToken"));
        Wallet w = wallet(guid);
        String number = card.get("cardNumber").getAsString();
        if (w.cardNumbers.containsValue(number)) {
            return ack("1", null, error("This card is already saved.", "duplicate_card"));
        }
        JsonObject credit = new JsonObject();
        credit.addProperty("alias", number.substring(number.length() - 4));
        credit.addProperty("nameOnCard", card.get("nameOnCard").getAsString());
        credit.addProperty("cardType", card.get("cardType").getAsString());
        credit.addProperty("expiryMonth", card.get("month").getAsString());
        credit.addProperty("expiryYear", card.get("year").getAsString());
        String id = add(w, "CREDIT", "credit", credit);
        w.cardNumbers.put(id, number);
        JsonObject data = new JsonObject();
        data.addProperty("fdAccountId", id);
        return ack("0", data, null);
    }

    /**
     * The bank account workflow's token (security block) for the user; a new enrollment's (no fdAccountId) after the
     * code check links the customer's bank account, which the wallet lists until the account is verified.
     */
    private synchronized StandInServer.Response upayToken(StandInServer.Request r) throws Exception {
        String guid = str(json(r.body), "GUID");
        if (guid == null) {
            return StandInServer.Response.json(400, message(null, "GUID is required."));
        }
        String account = str(json(r.body), "fdAccountId");
        if ((account == null || account.isEmpty()) && !wallet(guid).phone.isEmpty()
                && wallet(guid).accounts.values().stream().noneMatch(a -> "ACH".equals(a.get("type").getAsString()))) {
            // an enrollment's token after the code check: the workflow links the customer's bank account
            addBankAccount(guid, "****6789", "First Bank");
        }
        JsonObject security = new JsonObject();
        security.addProperty("tokenID", token(guid));
        security.addProperty("issuedOn", String.valueOf(System.currentTimeMillis()));
        security.addProperty("expiresInSeconds", String.valueOf(CODE_MILLIS / 1000));
        security.addProperty("publicKey", publicKey());
        security.addProperty("algorithm", ALGORITHM);
        security.addProperty("status", "ACTIVE");
        security.addProperty("fdCustomerId", wallet(guid).fdCustomerId);
        JsonObject out = new JsonObject();
        out.addProperty("transactionStatus", "SUCCESS");
        out.addProperty("transactionStatusCode", 0);
        out.addProperty("referenceTransactionID", UUID.randomUUID().toString());
        out.addProperty("transactionStatusDescription", "Token issued.");
        out.add("security", security);
        return StandInServer.Response.json(200, out);
    }

    /**
     * The bank account workflow's outcome for the ConnectPay number that the code check gave: "bankenroll"
     * links the bank account of the nonce, "delete" (no nonce) unlinks the bank accounts.
     */
    private synchronized StandInServer.Response cpNonce(StandInServer.Request r) {
        JsonObject body = json(r.body);
        Wallet w = wallet(str(body, "GUID"));
        String nonce = str(body, "nonce");
        String type = String.valueOf(str(body, "serviceType"));
        if (!w.connectPayNo.equals(str(body, "connectPayNo")) || !type.equals("delete") && (nonce == null || nonce.isEmpty())) {
            return StandInServer.Response.json(200, message(null, "The payment number or nonce is not valid."));
        }
        if (type.equals("delete")) {
            w.accounts.values().removeIf(a -> "ACH".equals(a.get("type").getAsString()));
        } else if (type.equals("bankenroll")) {
            // This stub does not resolve the nonce. It builds the account number from the nonce's
            // last four characters and leaves the bank name null.
            addBankAccount(str(body, "GUID"), "****" + nonce.substring(Math.max(0, nonce.length() - 4)), null);
        }
        return StandInServer.Response.json(200, message("0", "Validated."));
    }

    // ---- prepaid ----

    /** Buys a prepaid card with the amount, paid from the wallet's bank account. */
    private synchronized StandInServer.Response purchase(StandInServer.Request r) {
        JsonObject body = json(r.body);
        Wallet w = wallet(str(body, "GUID"));
        double amount = amount(str(body, "amount"));
        if (!isBank(w, str(body, "accountId")) || amount <= 0) {
            return StandInServer.Response.json(400, prepaidDeclined("The bank account or amount is not valid."));
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("currentBalance", amount);
        JsonObject prepaid = new JsonObject();
        prepaid.add("balance", balance);
        add(w, "PREPAID", "prepaid", prepaid);
        JsonObject out = new JsonObject();
        out.addProperty("code", 2000);
        out.addProperty("message", "The prepaid card is bought.");
        return StandInServer.Response.json(200, out);
    }

    /** Adds the amount to a prepaid card from the bank account; declined over the highest balance. */
    private synchronized StandInServer.Response reload(StandInServer.Request r) {
        JsonObject body = json(r.body);
        Wallet w = wallet(str(body, "GUID"));
        JsonObject card = w.accounts.get(String.valueOf(str(body, "destinationAccountId")));
        double amount = amount(str(body, "amount"));
        if (!isBank(w, str(body, "sourceAccountId")) || card == null || !card.has("prepaid") || amount <= 0) {
            return StandInServer.Response.json(400, prepaidDeclined("The accounts or amount are not valid."));
        }
        JsonObject balance = card.getAsJsonObject("prepaid").getAsJsonObject("balance");
        double newBalance = balance.get("currentBalance").getAsDouble() + amount;
        if (newBalance > MAX_BALANCE) {
            return StandInServer.Response.json(400, prepaidDeclined(
                    String.format("The balance would be $%.2f, above the $%.0f limit.", newBalance, MAX_BALANCE)));
        }
        balance.addProperty("currentBalance", newBalance);
        JsonObject out = new JsonObject();
        out.addProperty("code", 2000);
        out.addProperty("name", "RELOADED");
        out.addProperty("message", "The prepaid card is reloaded.");
        return StandInServer.Response.json(200, out);
    }

    // ---- helpers ----

    private Wallet wallet(String guid) {
        return wallets.computeIfAbsent(String.valueOf(guid), g -> new Wallet());
    }

    private String token(String guid) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, guid);
        return t;
    }

    private static String add(Wallet w, String type, String kind, JsonObject detail) {
        String id = "fda-" + UUID.randomUUID();
        JsonObject a = new JsonObject();
        a.addProperty("fdAccountId", id);
        a.addProperty("type", type);
        a.addProperty("status", "ACTIVE");
        a.add(kind, detail);
        w.accounts.put(id, a);
        return id;
    }

    private static boolean isBank(Wallet w, String id) {
        JsonObject a = w.accounts.get(String.valueOf(id));
        return a != null && "ACH".equals(a.get("type").getAsString());
    }

    private KeyPair keys() throws Exception {
        if (keys == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            keys = g.generateKeyPair();
        }
        return keys;
    }

    private String publicKey() throws Exception {
        return Base64.getEncoder().encodeToString(keys().getPublic().getEncoded());
    }

    private String decrypt(String value) throws Exception {
        Cipher c = Cipher.getInstance(ALGORITHM);
        c.init(Cipher.DECRYPT_MODE, keys().getPrivate());
        return new String(c.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static boolean expired(String month, String year) {
        try {
            int m = Integer.parseInt(month);
            return m < 1 || m > 12 || YearMonth.of(2000 + Integer.parseInt(year) % 100, m).isBefore(YearMonth.now());
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(String.valueOf(text).replace("$", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject declined(String code, String type, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", text);
        out.addProperty("type", type);
        out.addProperty("category", "card");
        return out;
    }

    private static JsonObject prepaidDeclined(String text) {
        JsonObject detail = new JsonObject();
        detail.addProperty("category", "Transfer Declined");
        detail.addProperty("description", text);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject out = new JsonObject();
        out.addProperty("code", 4000);
        out.addProperty("name", "DECLINED");
        out.addProperty("message", text);
        out.add("details", details);
        return out;
    }

    private static JsonObject error(String text, String category) {
        JsonObject e = new JsonObject();
        e.addProperty("message", text);
        e.addProperty("category", category);
        return e;
    }

    private static JsonObject message(String ack, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", ack);
        out.addProperty("message", text);
        return out;
    }

    private static StandInServer.Response ack(String ack, JsonElement data, JsonObject error) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", ack);
        if (data != null) {
            out.add("data", data);
        }
        if (error != null) {
            JsonArray errors = new JsonArray();
            errors.add(error);
            out.add("errors", errors);
        }
        return StandInServer.Response.json(200, out);
    }

    private static JsonObject json(String body) {
        return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
