package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The personalised ("just for you") offers of the user's store, as the offers service returns them. */
data class J4UOffersResponse(
    @SerializedName("offers")
    var offers: List<OfferObject>? = null
)
