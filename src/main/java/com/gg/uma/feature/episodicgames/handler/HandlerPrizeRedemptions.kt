/*
 * Posts a prize redemption to the games service. Because body() is never null, GamesHandlerBase
 * sends a POST with the request turned into JSON by Gson, plus the games headers and the session
 * token when there is one.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.PrizeRedemptionRequest
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Redeems a prize the player won. */
class HandlerPrizeRedemptions(
    private val redemptionRequest: PrizeRedemptionRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<PrizeRedemptionResponse>
) : GamesHandlerBase<PrizeRedemptionResponse>(delegate) {

    override val servicePath: String get() = "/ocgp/gamification/prizes/redemptions"

    override fun body(): Any = redemptionRequest

    override fun getResponseType(): Class<PrizeRedemptionResponse> = PrizeRedemptionResponse::class.java
}
