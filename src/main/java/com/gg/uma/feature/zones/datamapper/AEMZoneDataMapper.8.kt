package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Maps AEM zone items into AEMZoneUiModel instances, one private builder per zone layout; each
 * builder copies the fields its layout uses and derives colors, image URLs and analytics tags.
 */
class AEMZoneDataMapper {
    companion object {
        private const val HEADLINE = "headline"
    }

    /**
     * Builds the deals carousel model; its product list is always empty because deals travel in
     * the two deal lists and in the optional marketing tile.
     */
    private fun parseDealsCarouselWithFullInfo(
        items: ZoneItems,
        zoneNumber: Int,
        index: Int
    ): AEMZoneUiModel {
        // A missing or blank background color becomes 0, the fully transparent color int, so
        // parseColor only ever sees non-blank input here.
        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)
        // A null font color is passed to parseColor as an empty string, so parseColor alone
        // decides the result for absent values.
        val fontColor = parseColor(items.fontColor ?: "")

        val isForUDealsCarousel = items.isForUDealsCarousel
        val titleTypeName = items.designType
        val coupons = items.coupons
        val rawCouponFilters = items.rawCouponFilters
        val useImageAsTitle = items.displayType
        // onEach sets each deal's image in place and returns the same list, so the second
        // getDealUiModelForSmartOffers call below also receives deals whose image is already set.
        val dealsTempUiModelList = AEMZoneUtil.getDealUiModelForSmartOffers(
            items.dealsInfo?.onEach {
                // A null imageId is passed as an empty string, so every deal gets an image value
                // even without an id.
                it.image = OfferImageDimension.CARD.getImageUrl(it.imageId ?: "")
            },
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber,
                index,
                items.title,
                "carousel-deals",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            )
        )
        val dealsUiModelList = AEMZoneUtil.getDealUiModelForSmartOffers(
            items.dealsInfo,
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber,
                index,
                items.title,
                "carousel-deals",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            )
        )

        val ctaText = items.appCtaProps?.ctaText
        val ctaLinkType = items.appCtaProps?.ctaLinkType
        val ctaLandingPgTitle = items.appCtaProps?.ctaLandingPgTitle
        val altCtaText = items.appCtaProps?.ctaAltText
        val useCaseCtaLinkInfo = AEMZoneUtil.ctaLinkParse(items.appCtaProps?.ctaLink)

        // This deal-card analytics value is used only as the marketing tile's adobeMetrics; the
        // model's defaultUseImageAsTitleAltText field gets the see-all analytics instead.
        val defaultUseImageAsTitleAltText = AEMZoneUtil.setAEMZoneAnalytics(
            zone = zoneNumber,
            spot = index,
            title = items.title,
            zoneType = "banner",
            subZoneType = "deal-card",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        val parsedProductsList = emptyList<BaseUiModel>()
        // The marketing tile is shown as a leading deal card only when it has a background image
        val moduleData = if (items.includeMarketingTile == true) {
            items.marketingTile?.let {
                val backgroundImage = it.backgroundImage
                if (backgroundImage.isNotNullOrEmpty()) {
                    // Coupons and raw coupon filters go to the tile only when its CTA opens a
                    // "sheet"; any other link type leaves both null.
                    DealUiModel(
                        viewType = "DEALS_MODULE_CARD",
                        rewardImage = it.backgroundImage,
                        linkInfo = AEMZoneUtil.ctaLinkParse(it.appCtaProps?.ctaLink),
                        ctaLandingPgTitle = it.appCtaProps?.ctaLandingPgTitle,
                        ctaLinkType = it.appCtaProps?.ctaLinkType,
                        rewardDesc = it.backgroundImgAltText,
                        adobeMetrics = defaultUseImageAsTitleAltText,
                        rewardTitle = items.title,
                        useImageAsTitle = false,
                        layoutRes = R.layout.deals_module_card,
                        smartOffers = if (it.appCtaProps?.ctaLinkType == "sheet") items.coupons else null,
                        rawCouponFilters = if (it.appCtaProps?.ctaLinkType == "sheet") items.rawCouponFilters else null
                    )
                } else null
            }
        } else null

        val seeAllCta = null
        val seeAllUseCaseAnalyticsTag =
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber,
                index,
                items.title,
                "carousel-deals:see-all",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            )

        // zoneType is fixed to "deals-module" here, while the analytics values above use
        // "carousel-deals" and "carousel-deals:see-all".
        return AEMZoneUiModel(
            layoutRes = R.layout.viewholder_aem_zone_deal_carousel,
            backgroundColorInt = bgColor,
            title = items.title,
            subText = items.subTitle,
            titleFontColor = fontColor,
            productList = parsedProductsList,
            designType = titleTypeName,
            zoneType = "deals-module",
            rawCouponFilters = rawCouponFilters,
            displayType = useImageAsTitle,
            smartOffer = moduleData as BaseUiModel?,
            defaultUseImageAsTitleAltText = seeAllUseCaseAnalyticsTag,
            dealsUiModelListOfTemp = dealsTempUiModelList,
            dealsUiModelList = dealsUiModelList,
            ctaText = ctaText,
            ctaLandingPgTitle = ctaLandingPgTitle,
            ctaLinkType = ctaLinkType,
            linkInfo = useCaseCtaLinkInfo,
            ctaAltText = altCtaText,
            seeAllCta = seeAllCta,
            coupons = coupons,
            isForUDealsCarousel = isForUDealsCarousel,
            numberOfDeals = items.numberOfDeals,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag
        )
    }

    /**
     * Builds the hero and standard headline model, keeping the title, eyebrow and title-as-image
     * fields alongside the background, CTA and products.
     */
    private fun parseHeroAndStandardHeadlineTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        index: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val type = items.ctaLinkType

        val linkInfo = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType

        val landingPgTitle = items.ctaLandingPgTitle
        val ctaText = items.ctaText
        val title = items.title
        val titleAlignmentType = items.titleAlignmentType
        val subText = items.subTitle
        val eyebrow = items.eyebrow
        val titleAsImageAltText = items.titleAsImageAltText
        val titleAsImage = items.titleAsImage
        val useImageAsTitle = items.useImageAsTitle

        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)

        // Relative image paths are resolved against the banner host
        val bgImage = items.backgroundImage?.let {
            if (URLUtil.isValidUrl(it)) it else Settings.getBannerHostURL() + it
        }

        val fontColor = parseColor(items.fontColor ?: "")
        // A missing productInfo yields an empty list rather than null.
        val productList =
            items.productInfo?.let { parseProducts(it, zoneNumber, index, items.bannerTitle, screenName) }
                ?: emptyList()

        val designType = items.designType

        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, index)
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        return AEMZoneUiModel(
            title = title,
            subText = subText,
            titleFontColor = fontColor,
            linkInfo = linkInfo,
            ctaText = ctaText,
            ctaLandingPgTitle = landingPgTitle,
            ctaLinkType = type,
            backgroundColorInt = bgColor,
            backgroundImageUrl = bgImage,
            productList = productList,
            adobeMetrics = adobeMetrics,
            zone = zoneNumber,
            designType = designType,
            imageAltText = items.imageAltText,
            titleAlignmentType = titleAlignmentType,
            eyebrow = eyebrow,
            disclaimerUiModel = disclaimerUiModel,
            zoneType = "title-header",
            programType = programType,
            useImageAsTitle = useImageAsTitle,
            titleAsImage = titleAsImage,
            titleAsImageAltText = titleAsImageAltText,
            anchorTag = items.anchorTag,
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
    }

    /**
     * Image-only variant: no title, subtitle or eyebrow is passed, so the model relies on the
     * background image and its alt text, while CTA, products and disclaimer are still mapped.
     */
    private fun parseHeroIntroHeadlineImageOnly(
        items: ZoneItems,
        zoneNumber: Int,
        index: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val type = items.ctaLinkType

        val linkInfo = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType

        val ctaText = items.ctaText

        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)

        // Same relative-path rule as the other headline builders.
        val bgImage = items.backgroundImage?.let {
            if (URLUtil.isValidUrl(it)) it else Settings.getBannerHostURL() + it
        }

        val fontColor = parseColor(items.fontColor ?: "")
        val productList =
            items.productInfo?.let { parseProducts(it, zoneNumber, index, items.bannerTitle, screenName) }
                ?: emptyList()

        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, index)
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        return AEMZoneUiModel(
            backgroundColorInt = bgColor,
            backgroundImageUrl = bgImage,
            titleFontColor = fontColor,
            ctaText = ctaText,
            ctaLinkType = type,
            linkInfo = linkInfo,
            adobeMetrics = adobeMetrics,
            productList = productList,
            imageAltText = items.imageAltText,
            zone = zoneNumber,
            designType = items.designType,
            disclaimerUiModel = disclaimerUiModel,
            zoneType = "title-header",
            programType = programType,
            anchorTag = items.anchorTag,
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
    }

    /**
     * Headline section header: designType is always HEADLINE whatever the item's designType is,
     * and the layout is fixed to the headline section header view holder.
     */
    private fun parseHeadlineTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        index: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val type = items.ctaLinkType

        val linkInfo = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType


        val landingPgTitle = items.ctaLandingPgTitle
        val ctaText = items.ctaText
        val title = items.title
        val titleAlignmentType = items.titleAlignmentType
        val subText = items.subTitle
        val eyebrow = items.eyebrow

        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)
        // Same relative-path rule as the other headline builders.
        val bgImage = items.backgroundImage?.let {
            if (URLUtil.isValidUrl(it)) it else Settings.getBannerHostURL() + it
        }

        val fontColor = parseColor(items.fontColor ?: "")
        val productList =
            items.productInfo?.let { parseProducts(it, zoneNumber, index, items.bannerTitle, screenName) }
                ?: emptyList()

        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, index)

        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)

        // Analytics are built with an empty zoneType, unlike the carousel which uses
        // "carousel-deals".
        val defaultUseImageAsTitleAltText = AEMZoneUtil.setAEMZoneAnalytics(
            zone = zoneNumber,
            spot = index,
            title = items.title,
            zoneType = "",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        return AEMZoneUiModel(
            layoutRes = R.layout.viewholder_aem_zone_headline_section_header,
            backgroundColorInt = bgColor,
            title = title,
            subText = subText,
            titleFontColor = fontColor,
            ctaLinkType = type,
            linkInfo = linkInfo,
            ctaLandingPgTitle = landingPgTitle,
            ctaText = ctaText,
            adobeMetrics = adobeMetrics,
            backgroundImageUrl = bgImage,
            productList = productList,
            imageAltText = items.imageAltText,
            zone = zoneNumber,
            designType = HEADLINE,
            disclaimerUiModel = disclaimerUiModel,
            zoneType = "title-header",
            programType = programType,
            titleAlignmentType = titleAlignmentType,
            eyebrow = eyebrow,
            anchorTag = items.anchorTag,
            defaultUseImageAsTitleAltText = defaultUseImageAsTitleAltText,
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
    }

    /**
     * Builds the sponsored medium banner; it carries no products and takes its ad targeting from
     * bannerType, taxonomyPath, fulfillmentChannels and runtimeContext.
     */
    private fun parseMediumBannerSponsoredGAM(
        items: ZoneItems,
        zone: Int,
        index: Int
    ): AEMZoneUiModel {
        val parsedProducts = emptyList<BaseUiModel>()
        // Falls back to a zone-based name when no ad position is configured
        val zoneName = items.position ?: "zone$zone"
        // With no position and zone 3 the banner name is "zone3"; this builder always marks the
        // banner as sponsored GAM.
        return AEMZoneUiModel(
            layoutRes = R.layout.viewholder_aem_zone_medium_banner_google,
            productList = parsedProducts,
            zone = zone,
            index = index,
            designType = "mediumBanner",
            bannerType = items.bannerType,
            taxonomyPath = items.taxonomyPath,
            fulfillmentChannels = items.fulfillmentChannels,
            runtimeContext = items.runtimeContext,
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            anchorTag = items.anchorTag,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            isSponsoredGAMEnabled = true,
            mediumBannerZoneName = zoneName
        )
    }
}
