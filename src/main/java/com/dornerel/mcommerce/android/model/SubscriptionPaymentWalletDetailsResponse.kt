/*
 * Gson response pairing a list of payment methods with a header and additional methods; each part
 * is null when its JSON key is missing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPaymentWalletDetailsResponse(
    @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethodsItem>? = null,
    @SerializedName("header") val header: Header? = null,
    @SerializedName("additionalPaymentMethods") val additionalPaymentMethods: AdditionalPaymentMethods? = null
)
