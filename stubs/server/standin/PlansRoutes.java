// Stands in for the delivery-subscription ("plans") service: the plans offered, a customer's subscription, and
// subscribing to, re-instating, changing and cancelling it (com.dornerel.mcommerce.android.repository.FPRepository).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Under /xapi/subscriptions (ServerEnv service 8):
 * GET /plans {plansDetails{title, subscriptions[code, caption, planPrice, ...]}};
 * GET /plans/{code}/change?customerId: that plan, selected when it is the customer's current one;
 * GET /subscription/user/get/{customerId} {data{status, subscriptionCode, subscriptionType, fee, ...}}, no data
 * when the customer never subscribed;
 * POST /subscriptions {subscriptionCode, termsVersionId, gid}: subscribes (TRIAL for a first subscription), or,
 * when the customer holds another plan, changes to it at the next renewal (subscriptionStatus PENDING_ACTIVATION,
 * pendingSubsCode; the current plan's curentPlanExpiryDate is that renewal date, dates as yyyy-MM-dd'T'HH:mm:ss), and
 * for the plan held, keeps it (a pending change is withdrawn); 400 for an unknown plan or no customer, 409 for a
 * cancelled subscription (that one is re-instated);
 * POST /subscriptions/reinstate: re-instates a cancelled subscription (409 when there is none);
 * GET /subscriptions/cancel-reasons; POST /subscriptions/cancel {gid, reasonCode, userComments}: cancels
 * (status PENDING_CANCELLATION until the renewal date; 409 when there is nothing to cancel);
 * GET /benefits/v2?customerId {benefits{card, carouselV1, carouselV3, contextualMsgBenefits}, loyaltyHub}: the
 * customer's plan (the plans offered when they hold none) as the benefits card and carousel, the plans offered as
 * the contextual headers, the benefits overview (its "newUser" one for first subscribers), and the savings header
 * naming it.
 */
public final class PlansRoutes {

    private static final Map<StandInServer, PlansRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    static final String BASE = "/xapi/subscriptions";
    /** A customer of the service on the annual plan, past its trial, whose change to the monthly plan awaits the renewal. */
    public static final String CHANGING_MEMBER = "planner@example.com";

    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    private final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();

    private PlansRoutes() {
        addPlan("FP_MONTHLY", "MONTHLY", "Monthly", "$12.99", "$12.99", null, 30);
        addPlan("FP_ANNUAL", "ANNUAL", "Annual", "$99.00", "$155.88", "36", 30);
    }

    public static void install(StandInServer s) {
        PlansRoutes r = new PlansRoutes();
        BY_SERVER.put(s, r);
        s.route("GET", BASE + "/plans", q -> r.plans());
        s.route("GET", BASE + "/plans/{code}/change", r::changePlan);
        s.route("GET", BASE + "/subscription/user/get/{customerId}", r::subscription);
        s.route("POST", BASE + "/subscriptions", r::subscribe);
        s.route("POST", BASE + "/subscriptions/reinstate", r::reinstate);
        s.route("GET", BASE + "/subscriptions/cancel-reasons", q -> StandInServer.Response.json(200, reasons()));
        s.route("POST", BASE + "/subscriptions/cancel", r::cancel);
        s.route("GET", BASE + "/benefits/v2", r::benefits);
        // the service's member on the annual plan whose change to the monthly plan is pending (signs in by a code sent to the address)
        AccountRoutes.User member = AccountRoutes.of(s).addUser(CHANGING_MEMBER, UUID.randomUUID().toString(), "Pat", "Planner",
                "5551239876", null);
        member.zipCode = "94566";
        member.storeId = "1001";
        WalletRoutes.of(s).addCard(member.customerId, "Pat Planner", "VISA", "4111111111111111");
        JsonObject held = newSubscription(r.plans.get("FP_ANNUAL"));
        held.addProperty("status", "ACTIVE");
        held.addProperty("renewalDate", LocalDate.now().plusDays(120) + "T00:00:00");
        held.addProperty("subscriptionStatus", "PENDING_ACTIVATION");
        held.addProperty("pendingSubsCode", "FP_MONTHLY");
        held.addProperty("pendingSubscriptionType", "MONTHLY");
        held.addProperty("pendingFee", "$12.99");
        held.addProperty("pendingPricingDetail", "$12.99/month");
        held.addProperty("isPlanChangeAvailable", false);
        held.addProperty("curentPlanExpiryDate", text(held, "renewalDate"));
        held.addProperty("discountType", "");
        r.subscriptions.put(member.customerId, held);
    }

    public static PlansRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /**
     * Offers plan code of type ("MONTHLY"/"ANNUAL") at planPrice (regularPrice without the saving), with a trial; an annual plan
     * tells its monthlyCost (a twelfth of its price).
     */
    public synchronized void addPlan(String code, String type, String caption, String planPrice, String regularPrice,
                                     String savingsPercent, int trialDays) {
        JsonObject p = new JsonObject();
        p.addProperty("code", code);
        p.addProperty("caption", caption);
        p.addProperty("planType", type);
        p.addProperty("planPrice", planPrice);
        p.addProperty("regularPlanPrice", regularPrice);
        p.addProperty("monthlySavingsPercent", savingsPercent);
        p.addProperty("pricingDetailLine1", planPrice + ("ANNUAL".equals(type) ? "/year" : "/month"));
        if ("ANNUAL".equals(type)) {
            p.addProperty("monthlyCost", String.format(java.util.Locale.US, "$%.2f", Double.parseDouble(planPrice.substring(1)) / 12));
        }
        p.addProperty("trialDuration", trialDays);
        p.addProperty("regularTrialDuration", trialDays);
        p.addProperty("isGovAssistedPlan", false);
        plans.put(code, p);
    }

    /**
     * The subscription part of a checkout (its subscriptionPreference): the plans offered, and returningCustomer when
     * customerId holds or held a subscription.
     */
    public synchronized JsonObject checkoutPreference(String customerId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : plans.values()) {
            list.add(p.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("subscriptionPlans", list);
        out.addProperty("returningCustomer", subscriptions.containsKey(customerId));
        return out;
    }

    /** The customer's subscription as the details call answers it, or null when they never subscribed. */
    public synchronized JsonObject subscriptionOf(String customerId) {
        JsonObject s = subscriptions.get(customerId);
        return s == null ? null : s.deepCopy();
    }

    /** Subscribes customerId to the plan code as a first POST /subscriptions does (a TRIAL). */
    public synchronized void subscribe(String customerId, String code) {
        subscriptions.put(customerId, newSubscription(plans.get(code)));
    }

    private synchronized StandInServer.Response plans() {
        JsonArray list = new JsonArray();
        for (JsonObject p : plans.values()) {
            list.add(p.deepCopy());
        }
        JsonObject details = new JsonObject();
        details.addProperty("title", "Choose your plan");
        details.add("subscriptions", list);
        JsonObject out = new JsonObject();
        out.add("plansDetails", details);
        return StandInServer.Response.json(200, out);
    }

    private synchronized StandInServer.Response changePlan(StandInServer.Request r) {
        JsonObject p = plans.get(r.param("code"));
        if (p == null) {
            return StandInServer.Response.error(404, "no plan " + r.param("code"));
        }
        JsonObject out = p.deepCopy();
        JsonObject held = subscriptions.get(String.valueOf(r.query("customerId")));
        out.addProperty("selected", held != null && r.param("code").equals(held.get("subscriptionCode").getAsString()));
        return StandInServer.Response.json(200, out);
    }

    private synchronized StandInServer.Response subscription(StandInServer.Request r) {
        JsonObject out = new JsonObject();
        JsonObject s = subscriptions.get(r.param("customerId"));
        if (s != null) {
            out.add("data", s.deepCopy());
        }
        return StandInServer.Response.json(200, out);
    }

    private static JsonObject body(StandInServer.Request r) {
        return JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean cancelled(JsonObject s) {
        String status = text(s, "status");
        return "CANCELLED".equals(status) || "PENDING_CANCELLATION".equals(status);
    }

    private synchronized StandInServer.Response subscribe(StandInServer.Request r) {
        JsonObject in = body(r);
        String customer = text(in, "gid");
        JsonObject plan = plans.get(text(in, "subscriptionCode"));
        if (customer == null || customer.isEmpty() || plan == null) {
            return StandInServer.Response.error(400, "a known subscriptionCode and the customer (gid) are required");
        }
        JsonObject held = subscriptions.get(customer);
        if (held == null) {
            JsonObject s = newSubscription(plan);
            subscriptions.put(customer, s);
            return created(s);
        }
        if (cancelled(held)) {
            return StandInServer.Response.error(409, "the subscription is cancelled: re-instate it");
        }
        if (plan.get("code").getAsString().equals(text(held, "subscriptionCode"))) {
            // The plan held is kept: a change of plan pending is withdrawn.
            held.addProperty("subscriptionStatus", text(held, "status"));
            held.addProperty("isPlanChangeAvailable", true);
            held.remove("pendingSubsCode");
            held.remove("pendingSubscriptionType");
            held.remove("pendingFee");
            held.remove("pendingPricingDetail");
            held.remove("curentPlanExpiryDate");
            return created(held);
        }
        // A change of plan takes effect at the next renewal (pending activation until then).
        held.addProperty("subscriptionStatus", "PENDING_ACTIVATION");
        held.addProperty("pendingSubsCode", plan.get("code").getAsString());
        held.addProperty("pendingSubscriptionType", plan.get("planType").getAsString());
        held.addProperty("pendingFee", plan.get("planPrice").getAsString());
        held.addProperty("pendingPricingDetail", plan.get("pricingDetailLine1").getAsString());
        held.addProperty("isPlanChangeAvailable", false);
        held.addProperty("curentPlanExpiryDate", text(held, "renewalDate"));
        return created(held);
    }

    private static JsonObject newSubscription(JsonObject plan) {
        JsonObject s = new JsonObject();
        s.addProperty("status", "TRIAL");
        s.addProperty("subscriptionStatus", "TRIAL");
        fill(s, plan);
        s.addProperty("autoRenew", true);
        s.addProperty("isPlanChangeAvailable", true);
        s.addProperty("renewalDate", LocalDate.now().plusDays(plan.get("trialDuration").getAsInt()) + "T00:00:00");
        return s;
    }

    /** The customer's plan (or the plans offered) as card and carousel entries, and the savings header naming it. */
    private synchronized StandInServer.Response benefits(StandInServer.Request r) {
        JsonObject held = subscriptions.get(String.valueOf(r.query("customerId")));
        JsonArray cards = new JsonArray();
        JsonArray carousel = new JsonArray();
        if (held != null) {
            cards.add(entry(text(held, "planName"), text(held, "pricingDetail"), text(held, "subscriptionType")));
            carousel.add(entry(text(held, "planName"), text(held, "pricingDetail"), text(held, "subscriptionType")));
        } else {
            for (JsonObject p : plans.values()) {
                cards.add(entry(text(p, "caption"), text(p, "pricingDetailLine1"), text(p, "planType")));
                carousel.add(entry(text(p, "caption"), text(p, "pricingDetailLine1"), text(p, "planType")));
            }
        }
        JsonObject benefits = new JsonObject();
        benefits.add("card", cards);
        benefits.add("carouselV1", carousel);
        benefits.add("carouselV3", carousel.deepCopy());
        JsonArray headers = new JsonArray();
        for (JsonObject p : plans.values()) {
            JsonObject h = new JsonObject();
            h.addProperty("title", text(p, "caption"));
            headers.add(h);
        }
        JsonObject contextual = new JsonObject();
        contextual.add("benefitsHeader", headers);
        JsonArray overview = new JsonArray();
        overview.add(entry("Free delivery", "On orders over $30", null));
        overview.add(entry("Lower service fees", "On every order", null));
        overview.add(entry("Member deals", "Savings only members get", null));
        overview.add(entry("Free trial", plans.values().iterator().next().get("trialDuration").getAsInt()
                + " days free for new members", "newUser"));
        contextual.add("benefitsOverviewV2", overview);
        benefits.add("contextualMsgBenefits", contextual);
        JsonObject subscribed = new JsonObject();
        if (held != null) {
            subscribed.addProperty("title", "Your " + text(held, "planName") + " savings");
            subscribed.addProperty("leftTitle", "Saved with " + text(held, "planName"));
            subscribed.addProperty("rightTitle", "Renews " + LocalDate.parse(text(held, "renewalDate").substring(0, 10))
                    .format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US)));
        }
        JsonObject unsubscribed = new JsonObject();
        unsubscribed.addProperty("title", plans.size() + " plans to choose from");
        JsonObject header = new JsonObject();
        header.add("fpSubscribedUser", subscribed);
        header.add("fpUnsubscribedUser", unsubscribed);
        JsonObject v1 = new JsonObject();
        v1.add("loyaltyHubHeader", header);
        JsonObject hub = new JsonObject();
        hub.add("loyaltyHubV1", v1);
        JsonObject out = new JsonObject();
        out.add("benefits", benefits);
        out.add("loyaltyHub", hub);
        return StandInServer.Response.json(200, out);
    }

    private static JsonObject entry(String title, String subtitle, String type) {
        JsonObject e = new JsonObject();
        e.addProperty("title", title);
        e.addProperty("subtitle", subtitle);
        e.addProperty("type", type);
        return e;
    }

    private synchronized StandInServer.Response reinstate(StandInServer.Request r) {
        JsonObject in = body(r);
        JsonObject held = subscriptions.get(text(in, "gid"));
        if (held == null || !cancelled(held)) {
            return StandInServer.Response.error(409, "no cancelled subscription to re-instate");
        }
        JsonObject plan = plans.get(text(in, "subscriptionCode"));
        if (plan != null) {
            fill(held, plan);
        }
        held.addProperty("status", "ACTIVE");
        held.addProperty("subscriptionStatus", "ACTIVE");
        held.addProperty("autoRenew", true);
        held.addProperty("isPlanChangeAvailable", true);
        held.remove("curentPlanExpiryDate");
        held.remove("reasonCode");
        return created(held);
    }

    private synchronized StandInServer.Response cancel(StandInServer.Request r) {
        JsonObject in = body(r);
        JsonObject held = subscriptions.get(text(in, "gid"));
        if (held == null || cancelled(held)) {
            return StandInServer.Response.error(409, "no subscription to cancel");
        }
        held.addProperty("status", "PENDING_CANCELLATION");
        held.addProperty("subscriptionStatus", "PENDING_CANCELLATION");
        held.addProperty("autoRenew", false);
        held.addProperty("isPlanChangeAvailable", false);
        held.addProperty("reasonCode", text(in, "reasonCode"));
        held.addProperty("curentPlanExpiryDate", text(held, "renewalDate"));
        held.remove("pendingSubsCode");
        held.remove("pendingSubscriptionType");
        held.remove("pendingFee");
        held.remove("pendingPricingDetail");
        JsonObject data = new JsonObject();
        data.addProperty("status", "PENDING_CANCELLATION");
        data.addProperty("curentPlanExpiryDate", text(held, "renewalDate"));
        data.addProperty("subscriptionType", text(held, "subscriptionType"));
        JsonObject out = new JsonObject();
        out.add("Data", data);
        return StandInServer.Response.json(200, out);
    }

    private static void fill(JsonObject s, JsonObject plan) {
        s.addProperty("subscriptionCode", plan.get("code").getAsString());
        s.addProperty("subscriptionType", plan.get("planType").getAsString());
        s.addProperty("planName", plan.get("caption").getAsString());
        s.addProperty("fee", plan.get("planPrice").getAsString());
        s.addProperty("pricingDetail", plan.get("pricingDetailLine1").getAsString());
    }

    private static StandInServer.Response created(JsonObject s) {
        JsonObject out = new JsonObject();
        out.add("data", s.deepCopy());
        return StandInServer.Response.json(200, out);
    }

    private static JsonObject reasons() {
        JsonArray list = new JsonArray();
        String[] texts = {"Too expensive", "I don't order often enough", "Other"};
        for (int i = 0; i < texts.length; i++) {
            JsonObject reason = new JsonObject();
            reason.addProperty("reasonCode", i + 1);
            reason.addProperty("reasonDescription", texts[i]);
            list.add(reason);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ack", 0);
        out.add("Data", list);
        return out;
    }
}
