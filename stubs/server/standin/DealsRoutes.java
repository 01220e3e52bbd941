// Stands in for the customer service's offer clip that the shopping program's deals call
// (HandleClipOffer: POST /xapi/uca/offers/{id}/clip?storeId); the clips go into the offers OfferRoutes keeps.
// Stands in as well for the promotions service the deals' promo tab reads (PromoRepositoryImpl: GET /xapi/promos?storeId,
// a store's promo codes, and GET /xapi/promos/partners, the partners' promotions), answering what was stored here.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The deals' clip: 200 {offerId, status "C"} once the caller holds the clip, else 400 with the error code.
 * The promos: GET /xapi/promos?storeId answers the promo codes stored for that store ([{promoCode, title, subTitle}],
 * [] for a store without any); GET /xapi/promos/partners the partner promotions stored
 * ([{title, subtitle, ctaTextMobile, ctaLinkMobile, mobileOrder}]) followed by the promo codes of the caller's store as promo banners
 * ({promoCode, title, subtitle, bannerType "promoBanner", mobileOrder}), the list the promo tab shows while partner
 * offers are on.
 */
public final class DealsRoutes {

    private static final Map<StandInServer, DealsRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** store id -> its promo codes. */
    private final Map<String, JsonArray> promos = new LinkedHashMap<>();
    private final JsonArray partnerPromos = new JsonArray();

    private DealsRoutes() {
    }

    public static void install(StandInServer s) {
        DealsRoutes d = new DealsRoutes();
        BY_SERVER.put(s, d);
        s.route("POST", "/xapi/uca/offers/{id}/clip", r -> {
            String error = OfferRoutes.of(s).clipFor(r, r.param("id"));
            if (error != null) {
                return StandInServer.Response.error(error.equals(OfferRoutes.NO_USER) ? 401 : 400, error);
            }
            JsonObject ok = new JsonObject();
            ok.addProperty("offerId", r.param("id"));
            ok.addProperty("status", "C");
            return StandInServer.Response.json(200, ok);
        });
        s.route("GET", "/xapi/promos", r -> {
            synchronized (d) {
                JsonArray codes = d.promos.get(r.query("storeId"));
                return StandInServer.Response.json(200, codes == null ? new JsonArray() : codes.deepCopy());
            }
        });
        s.route("GET", "/xapi/promos/partners", r -> {
            AccountRoutes.User u = AccountRoutes.of(s).user(StandInServer.bearerSubject(r));
            synchronized (d) {
                JsonArray all = d.partnerPromos.deepCopy();
                JsonArray codes = u == null || u.storeId == null ? null : d.promos.get(u.storeId);
                for (int i = 0; codes != null && i < codes.size(); i++) {
                    JsonObject code = codes.get(i).getAsJsonObject();
                    JsonObject banner = new JsonObject();
                    banner.add("promoCode", code.get("promoCode"));
                    banner.add("title", code.get("title"));
                    banner.add("subtitle", code.get("subTitle"));
                    banner.addProperty("bannerType", "promoBanner");
                    banner.addProperty("mobileOrder", all.size() + 1);
                    all.add(banner);
                }
                return StandInServer.Response.json(200, all);
            }
        });
    }

    /** The deals routes installed on that server. */
    public static DealsRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** A promo code of a store, as the promo tab lists it. */
    public synchronized void addPromo(String storeId, String code, String title, String subTitle) {
        JsonObject promo = new JsonObject();
        promo.addProperty("promoCode", code);
        promo.addProperty("title", title);
        promo.addProperty("subTitle", subTitle);
        promos.computeIfAbsent(storeId, k -> new JsonArray()).add(promo);
    }

    /** A partner promotion (for every audience) with its button's text and link, shown in the order added. */
    public synchronized void addPartnerPromo(String title, String subtitle, String ctaTextMobile, String ctaLinkMobile) {
        JsonObject promo = new JsonObject();
        promo.addProperty("title", title);
        promo.addProperty("subtitle", subtitle);
        promo.addProperty("ctaTextMobile", ctaTextMobile);
        promo.addProperty("ctaLinkMobile", ctaLinkMobile);
        promo.addProperty("mobileOrder", partnerPromos.size() + 1);
        partnerPromos.add(promo);
    }
}
