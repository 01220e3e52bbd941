package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The cards of the user's wallet that can pay for the delivery subscription. */
data class PaymentWalletDetailsResponse(
    @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethod>? = null
) {
    /**
     * A wallet card; [token] ends with the card's last digits, [isInEligibleForFreshPass] marks a
     * card the subscription cannot be charged to.
     */
    data class PaymentMethod(
        @SerializedName("token") val token: String? = null,
        @SerializedName("isInEligibleForFreshPass") val isInEligibleForFreshPass: Boolean? = null
    )
}
