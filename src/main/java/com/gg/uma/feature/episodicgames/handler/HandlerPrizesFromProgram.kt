/*
 * Requests a program's prizes at one store as a GET. The program code goes into the path and the
 * store id into the storeId query parameter: code P1 and store 1234 give the path
 * .../programs/P1/prizes with storeId=1234.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Fetches the prizes of a game program at a store. */
class HandlerPrizesFromProgram(
    private val storeId: String,
    private val programCode: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<PrizesFromProgramResponse>
) : GamesHandlerBase<PrizesFromProgramResponse>(delegate) {

    override val servicePath: String get() = "/ocgp/gamification/programs/$programCode/prizes"

    override fun query(): List<Pair<String, String>> = listOf("storeId" to storeId)

    override fun getResponseType(): Class<PrizesFromProgramResponse> = PrizesFromProgramResponse::class.java
}
