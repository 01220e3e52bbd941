package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Schedule-and-save (subscription) texts of the app configuration. */
data class ScheduleAndSaveInfo(
    @SerializedName("discountPercentage")
    val discountPercentage: String? = null,
    @SerializedName("descriptionProductCard")
    val descriptionProductCard: String? = null,
    @SerializedName("descriptionPDP")
    val descriptionPDP: String? = null,
    @SerializedName("ctaText")
    val ctaText: String? = null,
    @SerializedName("frequencyText")
    val frequencyText: String? = null,
    @SerializedName("descriptionDetail")
    val descriptionDetail: String? = null,
    @SerializedName("descriptionDetailV2")
    val descriptionDetailV2: String? = null,
    @SerializedName("aboutSnSCtaText")
    val aboutSnSCtaText: String? = null,
    @SerializedName("nextSnSRecurringOrder")
    val nextSnSRecurringOrder: NextSnSRecurringOrder? = null,
    @SerializedName("snsRecurringOrderSheet")
    val snsRecurringOrderSheet: SnsRecurringOrderSheet? = null,
    @SerializedName("snsSubscriptionConfirmedSheet")
    val snsSubscriptionConfirmedSheet: SnsSubscriptionConfirmedSheet? = null
) {
    /** The "next recurring order" label. */
    data class NextSnSRecurringOrder(
        @SerializedName("title")
        val title: String? = null
    )
}
