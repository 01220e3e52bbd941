package com.gg.uma.feature.inappmarketing.uimodel

import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * What a small sticky banner shows and where its tap leads ([ctaLinkType] names the kind of
 * screen, [ctaLink] its data). A banner's disclaimer link is itself a banner model.
 */
data class StickyBannerUiModel(
    val promotionId: String? = null,
    val screens: List<String> = emptyList(),
    val searchTerms: List<String> = emptyList(),
    val eyebrow: String? = null,
    val title: String? = null,
    val ctaText: String? = null,
    val ctaLinkType: String? = null,
    val ctaLink: AEMCTALinkModel? = null,
    val fontColor: Int? = null,
    val backgroundColor: Int? = null,
    val smallImage: String? = null,
    val disclaimerUiModel: StickyBannerUiModel? = null
) {
    /** A banner leads somewhere only when it names a kind of screen. */
    val isBannerClickable: Boolean
        get() = !ctaLinkType.isNullOrBlank()

    val isDisclaimerBannerClickable: Boolean
        get() = disclaimerUiModel?.isBannerClickable == true

    /** The banner as an AEM zone, for the screens (landing pages) that open from one. */
    fun convertAsAEMZoneUiModel(): AEMZoneUiModel =
        AEMZoneUiModel(actionText = ctaText.orEmpty(), items = emptyList(), ctaLink = ctaLink)
}
