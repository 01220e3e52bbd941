package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The FreshPass benefits: the card and carousels of subscribed users (V1/V3 from the service,
 * the plain and V2 ones from the bundled copy), savings, the benefits card of unsubscribed users,
 * the checkout and plan-selection texts, the comparison chart, and the campaign banners.
 */
data class Benefits(
    @SerializedName("card") val card: List<CardDetails>? = null,
    @SerializedName("carousel") val carousel: List<CarouselDetails>? = null,
    @SerializedName("carouselV1") val carouselV1: List<CarouselDetails>? = null,
    @SerializedName("carouselV2") val carouselV2: List<CarouselDetails>? = null,
    @SerializedName("carouselV3") val carouselV3: List<CarouselDetails>? = null,
    @SerializedName("savings") val savings: List<SavingsDetails>? = null,
    @SerializedName("newBenefitsCard") val newBenefitsCard: NewBenefitsCard? = null,
    @SerializedName("checkoutFlow2") val checkoutFlow2: CheckoutFlow2? = null,
    @SerializedName("contextualMsgBenefits") val contextualMsgBenefits: ContextualMsgBenefits? = null,
    @SerializedName("comparisonChartV2") val comparisonChartV2: ComparisonChartV2? = null,
    @SerializedName("summerFuelBannerInfo") val summerFuelBannerInfo: SummerFuelBannerInfo? = null,
    @SerializedName("dugPilotBannerInfo")
    @get:JvmName("dugPilotBannerInfoValue")
    val dugPilotBannerInfo: DugPilotBannerInfo? = null
) : Serializable {

    fun getDugPilotBannerInfo(): DugPilotBannerInfo? = dugPilotBannerInfo

    /** The benefits card of unsubscribed users: headers, benefit lists and disclaimers. */
    data class NewBenefitsCard(
        @SerializedName("header") val header: Header? = null,
        @SerializedName("headerV4") val headerV4: HeaderV4? = null,
        @SerializedName("onePlanHeaderV1") val onePlanHeaderV1: OnePlanHeaderV1? = null,
        @SerializedName("onePlanNoFreeTrailHeaderV1") val onePlanNoFreeTrailHeaderV1: OnePlanNoFreeTrailHeaderV1? = null,
        @SerializedName("contentV2") val contentV2: List<Content>? = null,
        @SerializedName("contentV3") val contentV3: List<Content>? = null,
        @SerializedName("contentV4") val contentV4: List<Content>? = null,
        @SerializedName("unsubscribedFlowBenefits") val unsubscribedFlowBenefits: UnsubscribedFlowBenefits? = null,
        @SerializedName("disclaimersV2") val disclaimersV2: List<Disclaimers>? = null,
        @SerializedName("disclaimersV3")
        @get:JvmName("disclaimersV3Value")
        val disclaimersV3: List<Disclaimers>? = null
    ) : Serializable {
        fun getDisclaimersV3(): List<Disclaimers>? = disclaimersV3
    }

    /** The savings card of the checkout's FreshPass offer. */
    data class CheckoutFlow2(
        @SerializedName("headerV1") val headerV1: CheckoutHeader? = null
    ) : Serializable

    data class CheckoutHeader(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subTitle") val subTitle: String? = null,
        @SerializedName("link") val link: String? = null
    ) : Serializable
}
