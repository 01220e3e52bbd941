/*
 * Requests the player's points for several programs in one GET. The codes go together, unsplit, in
 * the programCodes query parameter, so "P1,P2" asks for both programs in a single call.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.ProgramPointsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Fetches the player's points in the given game programs ([programCodes] comma-separated). */
class HandlerProgramPoints(
    private val programCodes: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<ProgramPointsResponse>
) : GamesHandlerBase<ProgramPointsResponse>(delegate) {

    override val servicePath: String get() = "/ocgp/gamification/programs/points"

    override fun query(): List<Pair<String, String>> = listOf("programCodes" to programCodes)

    override fun getResponseType(): Class<ProgramPointsResponse> = ProgramPointsResponse::class.java
}
