/*
 * Requests one store's programs through GamesHandlerBase. With no body it goes as a GET to the
 * games URL plus servicePath, with storeId added as a query parameter.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.StoreProgramResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Fetches the game programs active at a store. */
class HandlerActivePrograms(
    private val storeId: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<StoreProgramResponse>
) : GamesHandlerBase<StoreProgramResponse>(delegate) {

    override val servicePath: String get() = "/ocgp/gamification/programs"

    override fun query(): List<Pair<String, String>> = listOf("storeId" to storeId)

    override fun getResponseType(): Class<StoreProgramResponse> = StoreProgramResponse::class.java
}
