// Stands in for the wallet's back end (com.android.safeway.andwallet): each customer's banner cash account (its
// transactions and balance), the gift cards that load it, and the payment methods added to the wallet.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Routes under /wallet:
 * <ul>
 * <li>GET bannercash/transactions?fdCustomerId&amp;page: the customer's transactions, newest first, ten a page
 * (pages counted from 1), with the account's balance and the part of it that came as account credit;</li>
 * <li>POST paymentmethods: a card sent with its number (pan) and CVV or PIN Base64-encoded, as the card
 * encryption stand-in protects them, and the customer's guid. A "GIFT_CARD" loads the customer's banner cash
 * with the balance the gift card was issued with ({@link #issueGiftCard}), once, when its PIN matches; another
 * card is added when its number passes the Luhn check. Anything else is refused (400).</li>
 * <li>GET /xapi/payments/wallet?userId: the cards added to the customer's wallet (the checkout's payment step lists
 * them), each with its id, a token ending in the card's last four digits, its brand and name.</li>
 * </ul>
 */
public final class WalletRoutes {

    private static final Map<StandInServer, WalletRoutes> INSTALLED = Collections.synchronizedMap(new WeakHashMap<>());
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** Customer -> transactions ("SALE", "RELOAD", "ACTIVATION" or a refund), as the history answers them. */
    private final Map<String, List<JsonObject>> transactions = new HashMap<>();
    /** Gift card number -> {pin, amount, addedBy}. */
    private final Map<String, JsonObject> giftCards = new HashMap<>();
    private final Map<String, List<JsonObject>> paymentMethods = new HashMap<>();

    public static void install(StandInServer s) {
        WalletRoutes w = new WalletRoutes();
        INSTALLED.put(s, w);
        s.route("GET", "/wallet/bannercash/transactions", w::history);
        s.route("POST", "/wallet/paymentmethods", w::addPaymentMethod);
        s.route("GET", "/xapi/payments/wallet", w::paymentMethods);
    }

    public static WalletRoutes of(StandInServer s) {
        return INSTALLED.get(s);
    }

    // ---- test controls ----

    /** Records a transaction of the customer's banner cash account; orderId may be null. */
    public synchronized void addTransaction(String customer, String type, String dateTime, String orderId, double amount) {
        JsonObject item = new JsonObject();
        item.addProperty("approvedAmount", amount);
        item.addProperty("paymentSubType", "SALE".equals(type) ? "AC_COA" : "AC_REFUND");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject t = new JsonObject();
        t.addProperty("transactionDateTime", dateTime);
        t.addProperty("transactionType", type);
        if (orderId != null) {
            t.addProperty("orderId", orderId);
        }
        t.add("transactions", items);
        transactions.computeIfAbsent(customer, k -> new ArrayList<>()).add(t);
    }

    /** A gift card the issuer sold, holding amount. */
    public synchronized void issueGiftCard(String number, String pin, double amount) {
        JsonObject card = new JsonObject();
        card.addProperty("pin", pin);
        card.addProperty("amount", amount);
        giftCards.put(number, card);
    }

    /** Adds a card to the customer's wallet, as the wallet's add-card screen does; answers its id. */
    public synchronized String addCard(String customer, String cardName, String cardBrand, String number) {
        return store(customer, cardName, cardBrand, number);
    }

    public synchronized double balance(String customer) {
        double sum = 0;
        for (JsonObject t : transactions.getOrDefault(customer, List.of())) {
            sum += "SALE".equals(str(t, "transactionType")) ? -amount(t) : amount(t);
        }
        return sum;
    }

    // ---- handlers ----

    private synchronized StandInServer.Response history(StandInServer.Request r) {
        String customer = r.query("fdCustomerId");
        if (customer == null || customer.isEmpty()) {
            return StandInServer.Response.error(400, "no fdCustomerId");
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.query("page") == null ? "1" : r.query("page")));
        } catch (NumberFormatException e) {
            return StandInServer.Response.error(400, "page is not a number");
        }
        List<JsonObject> all = new ArrayList<>(transactions.getOrDefault(customer, List.of()));
        all.sort(Comparator.comparing((JsonObject t) -> ZonedDateTime.parse(str(t, "transactionDateTime"), TIME)).reversed());
        JsonArray onPage = new JsonArray();
        all.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(t -> onPage.add(t.deepCopy()));
        double credit = 0;
        for (JsonObject t : all) {
            String type = str(t, "transactionType");
            credit += "SALE".equals(type) || "RELOAD".equals(type) || "ACTIVATION".equals(type) ? 0 : amount(t);
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("currentPage", page);
        pages.addProperty("totalPages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        JsonObject body = new JsonObject();
        body.add("pages", pages);
        body.add("parentTransactions", onPage);
        body.addProperty("balance", balance(customer));
        body.addProperty("accountCreditGroupBalance", credit);
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response addPaymentMethod(StandInServer.Request r) {
        JsonObject m;
        String number;
        String code;
        try {
            m = JsonParser.parseString(r.body).getAsJsonObject();
            number = decode(str(m, "pan"));
            code = decode(str(m, "cvv"));
        } catch (RuntimeException unreadable) {
            return StandInServer.Response.error(400, "no card in the request");
        }
        String customer = str(m, "guid");
        if (customer.isEmpty() || str(m, "integrity").isEmpty()) {
            return StandInServer.Response.error(400, "no customer or no protected card");
        }
        JsonObject body = new JsonObject();
        if ("GIFT_CARD".equals(str(m, "cardBrand"))) {
            JsonObject card = giftCards.get(number);
            if (card == null || !code.equals(str(card, "pin")) || card.has("addedBy")) {
                return StandInServer.Response.error(400, "gift card number or PIN not valid");
            }
            card.addProperty("addedBy", customer);
            addTransaction(customer, "ACTIVATION", ZonedDateTime.now().format(TIME), null, card.get("amount").getAsDouble());
            body.addProperty("balance", balance(customer));
        } else if (!PaymentRoutes.luhn(number)) {
            return StandInServer.Response.error(400, "card declined");
        }
        body.addProperty("id", store(customer, str(m, "cardName"), str(m, "cardBrand"), number));
        return StandInServer.Response.json(200, body);
    }

    private synchronized StandInServer.Response paymentMethods(StandInServer.Request r) {
        String customer = r.query("userId");
        if (customer == null || customer.isEmpty()) {
            return StandInServer.Response.error(400, "no userId");
        }
        JsonArray cards = new JsonArray();
        for (JsonObject m : paymentMethods.getOrDefault(customer, List.of())) {
            if ("GIFT_CARD".equals(str(m, "cardBrand"))) {
                continue;
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", str(m, "id"));
            card.addProperty("token", str(m, "token"));
            card.addProperty("cardType", str(m, "cardBrand"));
            card.addProperty("holderName", str(m, "cardName"));
            card.addProperty("type", "CARD");
            cards.add(card);
        }
        JsonObject body = new JsonObject();
        body.add("paymentMethods", cards);
        return StandInServer.Response.json(200, body);
    }

    private String store(String customer, String cardName, String cardBrand, String number) {
        String id = UUID.randomUUID().toString();
        String last4 = number.substring(Math.max(0, number.length() - 4));
        JsonObject added = new JsonObject();
        added.addProperty("id", id);
        added.addProperty("cardName", cardName);
        added.addProperty("cardBrand", cardBrand);
        added.addProperty("last4", last4);
        added.addProperty("token", id.replace("-", "").substring(0, 12) + last4);
        paymentMethods.computeIfAbsent(customer, k -> new ArrayList<>()).add(added);
        return id;
    }

    private static String decode(String value) {
        return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
    }

    private static double amount(JsonObject t) {
        return t.getAsJsonArray("transactions").get(0).getAsJsonObject().get("approvedAmount").getAsDouble();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
