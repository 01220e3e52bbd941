package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A promo code applied to the cart, as the slot reservation answers it: the code shown to the
 * user and whether it expires with the newly reserved slot.
 */
data class Promotion(
    @SerializedName("displayCode") val displayCode: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("expires") val expires: Boolean? = null,
    @SerializedName("canBeApplied") val canBeApplied: Boolean? = null
) : Serializable
