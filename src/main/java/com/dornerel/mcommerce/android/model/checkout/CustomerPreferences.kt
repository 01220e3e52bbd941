package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The customer's side of a checkout: the user type and how the last order was paid
 * (fundsAllocation.tenderAllocationSummary, one entry per tender, e.g. paymentType "CREDITCARD"),
 * and the order's contact as the checkout's contact step saved it on the cart (none before it is saved).
 */
data class CustomerPreferences(
    @SerializedName("userType") val userType: String? = null,
    @SerializedName("fundsAllocation") val fundsAllocation: FundsAllocation? = null,
    @SerializedName("contactInfo") val contactInfo: ContactInfo? = null
) : Serializable {

    data class ContactInfo(
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone") val phone: String? = null
    ) : Serializable

    data class FundsAllocation(
        @SerializedName("tenderAllocationSummary") val tenderAllocationSummary: List<TenderAllocation>? = null
    ) : Serializable

    data class TenderAllocation(
        @SerializedName("paymentTypeValue") val paymentTypeValue: PaymentTypeValue = PaymentTypeValue()
    ) : Serializable

    data class PaymentTypeValue(
        @SerializedName("paymentType") val paymentType: String? = null
    ) : Serializable
}
