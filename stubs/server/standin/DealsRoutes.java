// Stands in for the customer service's offer clip that the shopping program's deals call
// (HandleClipOffer: POST /xapi/uca/offers/{id}/clip?storeId); the clips go into the offers OfferRoutes keeps.
package standin;

import com.google.gson.JsonObject;

/** The deals' clip: 200 {offerId, status "C"} once the caller holds the clip, else 400 with the error code. */
public final class DealsRoutes {

    private DealsRoutes() {
    }

    public static void install(StandInServer s) {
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
    }
}
