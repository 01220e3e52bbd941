/*
 * Builds a GET on the games service for activity points. No body is given, so GamesHandlerBase
 * picks GET, and programCodes and uuid go as query parameters in that order, after any the base
 * module adds.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.ActivityPerkPointsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Fetches the perk (intro) points of the player's activities in the given game programs. */
class HandlerActivityPerkPoints(
    private val programCodes: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<ActivityPerkPointsResponse>,
    private val uuid: String
) : GamesHandlerBase<ActivityPerkPointsResponse>(delegate) {

    override val servicePath: String get() = "/ocgp/gamification/activities/points"

    override fun query(): List<Pair<String, String>> = listOf("programCodes" to programCodes, "uuid" to uuid)

    override fun getResponseType(): Class<ActivityPerkPointsResponse> = ActivityPerkPointsResponse::class.java
}
