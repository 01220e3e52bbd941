package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A subscription after it was created, reinstated or changed: plan, status, fees, dates, the
 * pending plan of a change and the card it is charged to. Built in code without them (the member tab's pending
 * change), [subscriptionType], [pendingSubscriptionType] and [curentPlanExpiryDate] take [planName], [pendingPlanId]
 * and [expiryDate].
 */
data class CreateSubscriptionRoot(
    @SerializedName("fee") val fee: String? = null,
    @SerializedName("planName") val planName: String? = null,
    @SerializedName("expiryDate") val expiryDate: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("pendingSubsCode") val pendingSubsCode: String? = null,
    @SerializedName("pendingSubscriptionId") val pendingSubscriptionId: String? = null,
    @SerializedName("autoRenew") val autoRenew: Boolean? = null,
    @SerializedName("renewalDate") val renewalDate: String? = null,
    @SerializedName("pendingFee") val pendingFee: String? = null,
    @SerializedName("pendingPlanId") val pendingPlanId: String? = null,
    @SerializedName("pricingDetail") val pricingDetail: String? = null,
    @SerializedName("pendingPricingDetail") val pendingPricingDetail: String? = null,
    @SerializedName("discountType") val discountType: String? = null,
    @SerializedName("discountEndDate") val discountEndDate: String? = null,
    @SerializedName("subscriptionCode") val subscriptionCode: String? = null,
    @SerializedName("subscriptionType") val subscriptionType: String? = planName,
    @SerializedName("pendingSubscriptionType") val pendingSubscriptionType: String? = pendingPlanId,
    @SerializedName("isPlanChangeAvailable") val isPlanChangeAvailable: Boolean? = null,
    @SerializedName("curentPlanExpiryDate") val curentPlanExpiryDate: String? = expiryDate,
    @SerializedName("cwmsTenders") val cwmsTenders: CwmsTenders? = null
) : Serializable {
    /** The payment card of the subscription; [token] ends with the card's last four digits. */
    data class CwmsTenders(
        @SerializedName("cardType") val cardType: String? = null,
        @SerializedName("token") val token: String? = null
    ) : Serializable
}
