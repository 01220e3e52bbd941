package com.dornerel.mcommerce.android.pushmessages.model

import com.google.gson.annotations.SerializedName

/** Registers the user's devices with the satisfaction (NPS) survey service of organisation [orgId]. */
data class NPSRequest(
    @SerializedName("orgId") val orgId: String,
    @SerializedName("devices") val devices: List<Device>
)
