/*
 * Contract for fetching the waiting-room state wrapped in a Resource.
 */
package com.gg.uma.feature.waitingroom.network.repo

import com.gg.uma.common.Resource
import com.gg.uma.feature.waitingroom.network.model.WaitingRoomResponse

interface WaitingRoomRepository {
    suspend fun fetchWaitingRoomResponse(): Resource<WaitingRoomResponse>
}
