/*
 * Holds one in-app message banner option as it is read from JSON by Gson, with each property bound
 * by @SerializedName to the JSON key of the same spelling. Most values are kept as nullable text,
 * including yes/no style settings such as includeBackgroundImage, showFilters and showDeals, so
 * callers have to compare strings rather than read booleans. Only ctaLink and displayScreen are
 * nested types.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor and a key
 * missing from the JSON leaves its property null. Because all properties are vars, changing one
 * also changes equals and hashCode, which matters if an instance is used as a map key or set
 * element.
 */
data class InAppMsgBannerOption(
    @SerializedName("itemName") var itemName: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("promotionId") var promotionId: String? = null,
    @SerializedName("program") var program: String? = null,
    @SerializedName("designType") var designType: String? = null,
    @SerializedName("bannerType") var bannerType: String? = null,
    @SerializedName("backgroundColor") var backgroundColor: String? = null,
    @SerializedName("fontColor") var fontColor: String? = null,
    @SerializedName("eyebrow") var eyebrow: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("includeBackgroundImage") var includeBackgroundImage: String? = null,
    @SerializedName("backgroundImage") var backgroundImage: String? = null,
    @SerializedName("imageAltText") var imageAltText: String? = null,
    @SerializedName("includeAppCta") var includeAppCta: String? = null,
    @SerializedName("analyticsTag") var analyticsTag: String? = null,
    @SerializedName("ctaLinkType") var ctaLinkType: String? = null,
    @SerializedName("ctaText") var ctaText: String? = null,
    @SerializedName("ctaLink") var ctaLink: CtaLink? = null,
    @SerializedName("ctaAltText") var ctaAltText: String? = null,
    @SerializedName("showFilters") var showFilters: String? = null,
    @SerializedName("offerType") var offerType: String? = null,
    @SerializedName("showDeals") var showDeals: String? = null,
    @SerializedName("showDepartments") var showDepartments: String? = null,
    @SerializedName("showAppDisclaimer") var showAppDisclaimer: String? = null,
    @SerializedName("displayScreen") var displayScreen: List<DisplayScreen>? = null,
    @SerializedName("displayType") var displayType: String? = null,
    @SerializedName("subTitle") var subTitle: String? = null,
    @SerializedName("appDisclaimerCtaType") var appDisclaimerCtaType: String? = null,
    @SerializedName("appDisclaimerCtaNewTab") var appDisclaimerCtaNewTab: String? = null,
    @SerializedName("badgeSetupType") var badgeSetupType: String? = null
)
