package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A cart item's "schedule and save" subscription: whether it is subscribed and how often. */
data class SnsSubscription(
    @SerializedName("isSnsSub") val isSnsSub: Boolean? = null,
    @SerializedName("snsFrequency") val snsFrequency: SnsFrequency? = null
) : Serializable
