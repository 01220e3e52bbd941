package com.gg.uma.feature.waitingroom.network.model

import com.google.gson.annotations.SerializedName

/** The waiting-room state for the user, one of the RoomType values. */
data class WaitingRoomResponse(
    @SerializedName("userWait")
    val userWait: String? = null
)
