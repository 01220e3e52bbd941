package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName

/** How (part of) an order is paid. Unknown values from the server read as [UNKNOWN]. */
enum class PaymentType {
    @SerializedName("CREDIT_CARD") CREDIT_CARD,
    @SerializedName("EBT") EBT,
    @SerializedName("GIFT_CARD") GIFT_CARD,
    @SerializedName("PAYPAL") PAYPAL,
    @SerializedName("COA") COA,
    @SerializedName("UNKNOWN") UNKNOWN,
}
