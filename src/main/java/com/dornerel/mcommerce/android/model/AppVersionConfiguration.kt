package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The app's remote settings of the app configuration: order editing, list and quantity limits,
 * image hosts, chat links by banner, drive-up arrival settings, the SNAP and add-to-order
 * pilots, made-to-order deli notice times and the soft-upgrade interval.
 */
data class AppVersionConfiguration(
    @SerializedName("editOrderFlag") val editOrderFlag: Boolean? = null,
    @SerializedName("p13nGridMaxProductCount") val p13nGridMaxProductCount: Int? = null,
    @SerializedName("maxQuantity") val maxQuantity: Int? = null,
    @SerializedName("maxSlotDays") val maxSlotDays: Int? = null,
    @SerializedName("imageHost") val imageHost: String? = null,
    @SerializedName("offerImage") val offerImage: OfferImage? = null,
    /** Chat page URL by banner. */
    @SerializedName("chat") val chat: HashMap<String, String?>? = null,
    @SerializedName("chatV2") val chatV2: HashMap<String, String?>? = null,
    @SerializedName("dugArrivalPreferences") val dugArrivalPreferences: Any? = null,
    @SerializedName("buyItAgain") val buyItAgain: Boolean? = null,
    /** Banners the bot-protection SDK runs for. */
    @SerializedName("impervaSDK") val impervaSDK: List<String>? = null,
    @SerializedName("snapV2Users") val snapV2Users: ArrayList<String>? = null,
    @SerializedName("orderSummaryAPIDelay") val orderSummaryAPIDelay: Int? = null,
    @SerializedName("addToOrderProducts") val addToOrderProducts: ArrayList<String?>? = null,
    @SerializedName("flashMaxPrepTime") val flashMaxPrepTime: Int? = null,
    @SerializedName("doorDashStores") val doorDashStores: ArrayList<String?>? = null,
    @SerializedName("ismPushMarketingInDays") val ismPushMarketingInDays: Int? = null,
    @SerializedName("rewardsInAppMessageValidDays") val rewardsInAppMessageValidDays: Int? = null,
    @SerializedName("mtoDeliClosingInitialNoticeTime") val mtoDeliClosingInitialNoticeTime: Int? = null,
    @SerializedName("mtoDeliClosingFinalNoticeTime") val mtoDeliClosingFinalNoticeTime: Int? = null,
    @SerializedName("softUpgradeFreqInSeconds") val softUpgradeFreqInSeconds: Long? = null
) {
    /** Where offer images are served from. */
    data class OfferImage(
        @SerializedName("host") val host: String? = null,
        @SerializedName("path") val path: String? = null
    )
}
