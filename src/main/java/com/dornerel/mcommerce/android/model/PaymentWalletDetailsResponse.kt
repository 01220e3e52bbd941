package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The cards of the user's wallet that can pay for the delivery subscription. */
data class PaymentWalletDetailsResponse(
    @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethod>? = null
) {
    /**
     * A wallet card; [token] ends with the card's last digits, [isInEligibleForFreshPass] marks a
     * card the subscription cannot be charged to. [id] is the card's tender id; [cardExpired],
     * [inactive] and [displayCVV] (the CVV must be entered again) mark a card that needs the
     * user's attention; [type] is the kind of payment method (a card has one).
     */
    data class PaymentMethod(
        @SerializedName("token") val token: String? = null,
        @SerializedName("isInEligibleForFreshPass") val isInEligibleForFreshPass: Boolean? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("holderName") val holderName: String? = null,
        @SerializedName("cardType") val cardType: String? = null,
        @SerializedName("expiryDate") val expiryDate: String? = null,
        @SerializedName("postalCode") val postalCode: String? = null,
        @SerializedName("cardExpired") val cardExpired: Boolean? = null,
        @SerializedName("inactive") val inactive: Boolean? = null,
        @SerializedName("displayCVV") val displayCVV: Boolean? = null,
        @SerializedName("defaultAccount") val defaultAccount: Boolean? = null,
        @SerializedName("type") val type: String? = null
    )
}
