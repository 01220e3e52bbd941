package com.gg.uma.feature.zones.datamapper

import android.graphics.Color
import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

// Builds the zone UI models for the banner variants (large, skinny and hero banners) from AEM zone items.
class AEMZoneDataMapper {

    companion object {
        // Zone Types
        private const val ZONE_TYPE_BANNER = "banner"
        private const val ZONE_TYPE_HERO_CAROUSEL = "hero-carousel"

        // Design Types
        private const val DESIGN_TYPE_LARGE_BANNER = "largeBanner"
        private const val DESIGN_TYPE_LARGE_BANNER_TEXT_PLATE_WITH_TRANSPARENT = "largeBannerTextPlateWithTransparent"
        private const val DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY = "skinnyBannerImageOnly"
        private const val DESIGN_TYPE_HOME_HERO_BANNER_IMAGE_ONLY = "homeHeroBannerImageOnly"

        // Image Types
        private const val IMAGE_TYPE_LARGE = "large-banner"
        private const val IMAGE_TYPE_SKINNY = "skinny-banner"
        private const val IMAGE_TYPE_HERO = "hero-banner"

        // Image Size
        private const val IMAGE_SIZE_LARGE_BANNER = "?wid=1032&hei=690"
        private const val IMAGE_SIZE_SKINNY_BANNER = "?wid=1029&hei=528"
        private const val IMAGE_SIZE_HERO_BANNER = "?wid=375&hei=211"

        // Default Values
        private const val TRANSPARENT_BACKGROUND = 0
        /**
         * Banner GAM fallback positions use this prefix with the zone position, so position 3
         * gives "zone3".
         */
        private const val POSITION_ZONE_PREFIX = "zone"
        /**
         * Hero GAM fallback positions use this prefix with the item index, so index 2 gives
         * "zone0c2".
         */
        private const val POSITION_HERO_ZONE_PREFIX = "zone0c"
    }

    /**
     * The model's bannerTitle is the CTA landing page title, while the item's own bannerTitle
     * feeds only analytics and product parsing.
     */
    private fun parseLargeBannerImageOnly(items: ZoneItems, position: Int, index: Int, screenName: HandleFetchAEMZone.ScreenName): AEMZoneUiModel {
        val ctaButtonType = items.ctaLinkType
        val ctaLinkObj: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage))
            items.bannerImage + IMAGE_SIZE_LARGE_BANNER
        else
            Settings.getBannerHostURL() + items.bannerImage
        val altText = items.imageAltText
        // Products are parsed only when productInfo is present; a null gives an empty list, never
        // null.
        val products = items.productInfo?.let { items.productInfo?.let { parseProducts(it, position, index, items.bannerTitle, screenName) } } ?: emptyList()
        val imageUIModel =
            AEMZoneUtil.setAEMZoneAnalytics(position, index, items.bannerTitle, ZONE_TYPE_BANNER, IMAGE_TYPE_LARGE, getAnalyticsTag(items.analyticsTag))
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, position, index, IMAGE_TYPE_LARGE)
        val p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag

        return AEMZoneUiModel(
            ctaType = ctaButtonType,
            bannerTitle = items.ctaLandingPgTitle,
            productList = products,
            bannerImage = imageUrl,
            ctaLinkObj = ctaLinkObj,
            imageUIModel = imageUIModel,
            bannerId = position,
            bannerType = DESIGN_TYPE_LARGE_BANNER,
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = p13nAdobeMetrics,
            imageContDescription = altText,
            programType = items.programType,
            sellerId = sellerId,
            sellerName = sellerName,
            layoutResId = R.layout.viewholder_aem_zone_medium_banner,
            commonSdkAnalyticsTag = analyticsTag,
            bannerAnchor = anchorTag
        )
    }

    private fun parseLargeBannerTextPlate(items: ZoneItems, position: Int, index: Int, screenName: HandleFetchAEMZone.ScreenName): AEMZoneUiModel {
        // An absent or blank colour falls back to 0, which is a fully transparent colour int, so
        // the plate shows no fill.
        val backgroundColor = if (items.backgroundColor.isNullOrBlank())
            TRANSPARENT_BACKGROUND
        else
            parseColor(items.backgroundColor ?: "")

        // Only the transparent design type sets the flag. Both text-plate variants still report
        // DESIGN_TYPE_LARGE_BANNER as bannerType, so this flag is what tells them apart.
        val isTransparentBg = if (items.designType == DESIGN_TYPE_LARGE_BANNER_TEXT_PLATE_WITH_TRANSPARENT) true else false

        val fontColor = parseColor(items.fontColor ?: "")

        val ctaType = items.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        // Same URL rule as the image-only large banner. A full URL gets "?wid=1032&hei=690"
        // appended, and a bare path is prefixed with the banner host and left unsized.
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage))
            items.bannerImage + IMAGE_SIZE_LARGE_BANNER
        else
            Settings.getBannerHostURL() + items.bannerImage

        val products = items.productInfo?.let { items.productInfo?.let { parseProducts(it, position, index, items.bannerTitle, screenName) } } ?: emptyList()

        val imageUIModel =
            AEMZoneUtil.setAEMZoneAnalytics(position, index, items.bannerTitle, ZONE_TYPE_BANNER, IMAGE_TYPE_LARGE, getAnalyticsTag(items.analyticsTag))
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, position, index, IMAGE_TYPE_LARGE)
        val p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag

        return AEMZoneUiModel(
            bannerHeading = items.bannerTitle,
            isTransparentBackground = isTransparentBg,
            ctaButtonText = items.ctaText,
            titleFontColor = fontColor,
            ctaType = ctaType,
            bannerTitle = items.ctaLandingPgTitle,
            productList = products,
            bannerImage = imageUrl,
            backgroundColor = backgroundColor,
            ctaLinkObj = ctaLink,
            imageUIModel = imageUIModel,
            imageContDescription = items.imageAltText,
            bannerId = position,
            bannerType = DESIGN_TYPE_LARGE_BANNER,
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = p13nAdobeMetrics,
            bannerText = items.bannerBody,
            programType = items.programType,
            sellerId = sellerId,
            sellerName = sellerName,
            layoutResId = R.layout.viewholder_aem_zone_medium_banner,
            commonSdkAnalyticsTag = analyticsTag,
            bannerAnchor = anchorTag
        )
    }

    /**
     * A GAM slot carries only ad targeting data and layout. Image, CTA and disclaimer are left
     * unset, and the product list is always empty.
     */
    private fun parseSkinnyBannerImageOnlySponsoredGAM(items: ZoneItems, position: Int, index: Int): AEMZoneUiModel {

        return AEMZoneUiModel(
            adSize = items.bannerType,
            bannerId = position,
            bannerIndex = index,
            bannerType = DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY,
            fulfillmentChannels = items.fulfillmentChannels,
            itemTaxonomyPath = items.taxonomyPath,
            runtimeContext = items.runtimeContext,
            position = items.position ?: "$POSITION_ZONE_PREFIX$position",
            isGAMBanner = true,
            productList = emptyList(),
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            layoutResId = R.layout.viewholder_aem_zone_ultra_skinny_banner_google,
            commonSdkAnalyticsTag = getAnalyticsTag(items.analyticsTag),
            bannerAnchor = items.anchorTag
        )
    }

    /**
     * Skinny image-only banners never carry products; the list is always empty.
     */
    private fun parseSkinnyBannerImageOnly(items: ZoneItems, position: Int, index: Int): AEMZoneUiModel {
        val ctaLink: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val ctaType = items.ctaLinkType
        val programType = items.programType
        val bannerTitle = items.ctaLandingPgTitle
        // A full URL gets "?wid=1029&hei=528" appended, and a bare path only gets the banner host
        // prefix. So the size hint reaches the server only for absolute URLs.
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage))
            items.bannerImage + IMAGE_SIZE_SKINNY_BANNER
        else
            Settings.getBannerHostURL() + items.bannerImage
        val altText = items.imageAltText
        val adSize = items.bannerType
        val products = emptyList<SmartProductInfo>()
        val imageUIModel =
            AEMZoneUtil.setAEMZoneAnalytics(position, index, items.bannerTitle, ZONE_TYPE_BANNER, IMAGE_TYPE_SKINNY, getAnalyticsTag(items.analyticsTag))
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, position, index, IMAGE_TYPE_SKINNY)
        val p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag
        return AEMZoneUiModel(
            ctaType = ctaType,
            bannerTitle = bannerTitle,
            productList = products,
            bannerImage = imageUrl,
            ctaLinkObj = ctaLink,
            imageUIModel = imageUIModel,
            imageContDescription = altText,
            bannerId = position,
            bannerIndex = index,
            bannerType = DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY,
            adSize = adSize,
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = p13nAdobeMetrics,
            programType = programType,
            sellerId = sellerId,
            sellerName = sellerName,
            layoutResId = R.layout.viewholder_aem_zone_skinny_banner,
            commonSdkAnalyticsTag = analyticsTag,
            bannerAnchor = anchorTag
        )
    }

    /**
     * This builds the same model as the image-only GAM parser, including the image-only
     * bannerType, so both GAM skinny designs render through one layout.
     */
    private fun parseSkinnyBannerTextPlateSponsoredGAM(items: ZoneItems, position: Int, index: Int): AEMZoneUiModel {

        return AEMZoneUiModel(
            adSize = items.bannerType,
            bannerId = position,
            bannerIndex = index,
            bannerType = DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY,
            fulfillmentChannels = items.fulfillmentChannels,
            itemTaxonomyPath = items.taxonomyPath,
            runtimeContext = items.runtimeContext,
            position = items.position ?: "$POSITION_ZONE_PREFIX$position",
            isGAMBanner = true,
            productList = emptyList(),
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            layoutResId = R.layout.viewholder_aem_zone_ultra_skinny_banner_google,
            commonSdkAnalyticsTag = getAnalyticsTag(items.analyticsTag),
            bannerAnchor = items.anchorTag
        )
    }

    private fun parseSkinnyBannerTextPlate(items: ZoneItems, position: Int, index: Int): AEMZoneUiModel {

        // Unlike the large text plate, which falls back to transparent, a missing skinny colour
        // defaults to opaque white.
        val bgColor = if (items.backgroundColor.isNullOrBlank())
            Color.WHITE
        else
            parseColor(items.backgroundColor ?: "")
        val titleFontColor = parseColor(items.fontColor ?: "")
        val ctaTitle = items.ctaText
        val ctaObj: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val ctaType = items.ctaLinkType
        val programType = items.programType
        val imageTitle = items.ctaLandingPgTitle
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage))
            items.bannerImage + IMAGE_SIZE_SKINNY_BANNER
        else
            Settings.getBannerHostURL() + items.bannerImage
        val altText = items.imageAltText
        val bannerHeading = items.bannerTitle
        val descriptionText = items.bannerBody
        val adSize = items.bannerType
        val bannerContentsL = items.bannerContentAlignment
        val products = emptyList<SmartProductInfo>()
        val imageUIModel =
            AEMZoneUtil.setAEMZoneAnalytics(position, index, items.bannerTitle, ZONE_TYPE_BANNER, IMAGE_TYPE_SKINNY, getAnalyticsTag(items.analyticsTag))
        // This variant passes the feed's design type through, while every other parser here writes
        // a fixed constant.
        val bannerType = items.designType
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, position, index, IMAGE_TYPE_SKINNY)
        val p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag
        return AEMZoneUiModel(
            bannerHeading = bannerHeading,
            bannerText = descriptionText,
            ctaButtonText = ctaTitle,
            titleFontColor = titleFontColor,
            ctaType = ctaType,
            bannerTitle = imageTitle,
            productList = products,
            bannerImage = imageUrl,
            backgroundColor = bgColor,
            bannerContentAlignment = bannerContentsL,
            ctaLinkObj = ctaObj,
            imageUIModel = imageUIModel,
            imageContDescription = altText,
            bannerId = position,
            bannerIndex = index,
            bannerType = bannerType,
            adSize = adSize,
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = p13nAdobeMetrics,
            programType = programType,
            sellerId = sellerId,
            sellerName = sellerName,
            layoutResId = R.layout.viewholder_aem_zone_skinny_banner,
            commonSdkAnalyticsTag = analyticsTag,
            bannerAnchor = anchorTag
        )
    }

    /**
     * Unlike the banner GAM parsers, no bannerAnchor is passed here.
     */
    private fun parseHomeHeroBannerImageOnlySponsoredGAM(items: ZoneItems, position: Int, index: Int): AEMZoneUiModel {

        return AEMZoneUiModel(
            adSize = items.bannerType,
            bannerId = position,
            bannerIndex = index,
            bannerType = DESIGN_TYPE_HOME_HERO_BANNER_IMAGE_ONLY,
            fulfillmentChannels = items.fulfillmentChannels,
            itemTaxonomyPath = items.taxonomyPath,
            runtimeContext = items.runtimeContext,
            position = items.position ?: "$POSITION_HERO_ZONE_PREFIX$index",
            isGAMBanner = true,
            productList = emptyList(),
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            layoutResId = R.layout.viewholder_hero_carousel_item,
            commonSdkAnalyticsTag = getAnalyticsTag(items.analyticsTag)
        )
    }

    /**
     * When the flag is set, analytics is tagged as a hero-carousel zone with a null tag, and the
     * model is marked isFromIsm. The SDK analytics tag is still set either way.
     */
    private fun parseHomeHeroBannerImageOnly(items: ZoneItems, position: Int, index: Int, isEarlierParsedZoneHotAndRadioZone: Boolean): AEMZoneUiModel {
        val ctaLink: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val ctaType = items.ctaLinkType
        val programType = items.programType
        val bannerTitle = items.ctaLandingPgTitle
        // A full URL gets "?wid=375&hei=211" appended, and a bare path is prefixed with the banner
        // host without a size query.
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage))
            items.bannerImage + IMAGE_SIZE_HERO_BANNER
        else
            Settings.getBannerHostURL() + items.bannerImage
        val altText = items.imageAltText
        val products = emptyList<SmartProductInfo>()
        val imageUIModel = AEMZoneUtil.setAEMZoneAnalytics(
            position, index, items.bannerTitle,
            if (isEarlierParsedZoneHotAndRadioZone) ZONE_TYPE_HERO_CAROUSEL else ZONE_TYPE_BANNER, IMAGE_TYPE_HERO,
            if (!isEarlierParsedZoneHotAndRadioZone) getAnalyticsTag(items.analyticsTag) else null
        )
        val adId= items.adId
        val adSize= items.bannerType
        // No image type is passed here, unlike the large and skinny parsers.
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, position, index)
        val p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        return AEMZoneUiModel(
            ctaType = ctaType,
            bannerTitle = bannerTitle,
            productList = products,
            bannerImage = imageUrl,
            ctaLinkObj = ctaLink,
            imageUIModel = imageUIModel,
            imageContDescription = altText,
            bannerId = position,
            bannerType = DESIGN_TYPE_HOME_HERO_BANNER_IMAGE_ONLY,
            adId = adId,
            adSize = adSize,
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = p13nAdobeMetrics,
            programType = programType,
            sellerId = sellerId,
            sellerName = sellerName,
            layoutResId = R.layout.viewholder_hero_carousel_item,
            commonSdkAnalyticsTag = analyticsTag,
            isFromIsm = isEarlierParsedZoneHotAndRadioZone
        )
    }

}
