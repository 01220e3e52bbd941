package com.gg.uma.feature.deals.uimodel

import com.google.gson.annotations.SerializedName

/**
 * A partner promotion (e.g. a delivery partner's free trial) as configured in AEM: texts,
 * images, colours, validity, ordering and its call to action.
 * @property bannerType "promoBanner" for the large banner promotions
 * @property partnerPromoBackgroundImage image of the partner offers carousel card
 * @property mobileTargets audiences the promotion is shown to
 */
data class PartnerPromoCode(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("buttonTitle") val buttonTitle: String? = null,
    @SerializedName("dealID") val dealID: String? = null,
    @SerializedName("promoCode") val promoCode: String? = null,
    @SerializedName("offerDescription") val offerDescription: String? = null,
    @SerializedName("romanceCopy") val romanceCopy: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("bannerType") val bannerType: String? = null,
    @SerializedName("promoOfferBgColor") val promoOfferBgColor: String? = null,
    @SerializedName("secondaryTextColor") val secondaryTextColor: String? = null,
    @SerializedName("promoOfferBackgroundImage") val promoOfferBackgroundImage: String? = null,
    @SerializedName("promoOfferSecondaryBackgroundImage") val promoOfferSecondaryBackgroundImage: String? = null,
    @SerializedName("partnerPromoBackgroundImage") val partnerPromoBackgroundImage: String? = null,
    @SerializedName("displayOrder") val displayOrder: Int? = null,
    @SerializedName("mobileOrder") val mobileOrder: Int? = null,
    @SerializedName("mobileTargets") val mobileTargets: List<String>? = null,
    @SerializedName("ctaTextMobile") val ctaTextMobile: String? = null,
    @SerializedName("ctaLinkMobile") val ctaLinkMobile: String? = null,
    @SerializedName("ctaLandingPgTitleMobile") val ctaLandingPgTitleMobile: String? = null,
)
