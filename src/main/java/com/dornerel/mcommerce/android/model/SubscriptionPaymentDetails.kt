package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The cards ("tenders") attached to the customer's subscriptions, each with the purpose it pays for. */
data class SubscriptionPaymentDetails(
    @SerializedName("tenders") val tenders: List<Tender>? = null
) {
    /** A card and what it pays for (e.g. "DELIVERY_SUBSCRIPTION"). */
    data class Tender(
        @SerializedName("primaryPurpose") val primaryPurpose: String? = null,
        @SerializedName("cardType") val cardType: String? = null,
        @SerializedName("token") val token: String? = null
    )
}
