/*
 * Declares storage for buildings, keyed by a space id, in two forms: suspend functions for
 * coroutine callers, and blocking versions with a Java suffix for callers that cannot suspend.
 * Both insert methods declare RestException. Lookup by ids takes only a list of building ids, not
 * a space id.
 */
package me.lanleza.ipssdk.common.services.database

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.utils.models.Building

interface BuildingsDatabaseService : DiProvidable {
    @Throws(RestException::class)
    suspend fun insertBuildings(buildings: List<Building>, spaceId: String)

    suspend fun deleteAllBuildings(spaceId: String)

    suspend fun getAllBuildings(spaceId: String): List<Building>

    suspend fun getBuildingsWithIds(ids: List<String>): List<Building>

    @Throws(RestException::class)
    fun insertBuildingsJava(buildings: List<Building>, spaceId: String)

    fun deleteAllBuildingsJava(spaceId: String)

    fun getAllBuildingsJava(spaceId: String): List<Building>

    fun getBuildingsWithIdsJava(ids: List<String>): List<Building>

    companion object {
        const val SESSION_TYPE_TRACKING = 0
        const val SESSION_TYPE_TAGGING = 1
    }
}
