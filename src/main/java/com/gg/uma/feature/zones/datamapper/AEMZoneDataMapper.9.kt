package com.gg.uma.feature.zones.datamapper

import android.graphics.Color
import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Maps one ZoneItems entry into an AEMZoneUiModel for each banner variant. Each variant picks its
 * own layout, image size and analytics content type.
 */
class AEMZoneDataMapper {

    // MARK: - Medium Banner (Image Only, with CTA, TextPlate)
    private fun parseMediumBanner(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val title = items.bannerTitle
        val body = items.bannerBody
        // Only a case-insensitive "true" enables transparency. Null or any other text gives false.
        val isTransparent = items.transparent?.toBoolean() ?: false
        val ctaText = items.ctaText
        // A missing font color is passed as an empty string, so parseColor alone decides the
        // fallback.
        val fontColor = parseColor(items.fontColor.orEmpty())
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val landingPageTitle = items.ctaLandingPgTitle
        // A null productInfo gives an empty list, never null. Products are always keyed by
        // bannerTitle, even when analytics uses a different title.
        val products = items.productInfo?.let {
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        }.orEmpty()

        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage)) {
            "${items.bannerImage}?wid=1032&hei=528"
        } else Settings.getBannerHostURL() + items.bannerImage

        val isBlur = items.blur?.toBoolean() ?: false
        // A missing or blank color yields 0, which is the same value as Color.TRANSPARENT.
        val bgColor = if (!items.backgroundColor.isNullOrBlank()) {
            parseColor(items.backgroundColor)
        } else 0
        val alignment = items.bannerContentAlignment
        val ctaLinkModel = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        // Marketplace banners report the landing page title, and segmented banners report their
        // segmentId. Every other type reports the banner title.
        val analyticTitle = if (items.bannerType == "marketplace")
            items.ctaLandingPgTitle
        else if (items.bannerType == "p13n-segmented-banners")
            items.segmentId
        else items.bannerTitle

        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            zonePosition = zoneNumber,
            index = spot,
            title = analyticTitle,
            zoneType = "banner",
            contentType = "banner",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
        val imageAltText = items.imageAltText
        val identifier = items.adId
        val type = items.bannerType
        // The disclaimer is tagged "banner" so it matches the contentType used for analytics.
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "banner")
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        // This is the same tag sent with the impression analytics above, so impression and click
        // report alike.
        val onClickAnalyticTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag

        return AEMZoneUiModel(
            title = title,
            body = body,
            isTransparent = isTransparent,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = landingPageTitle,
            products = products,
            imageUrl = imageUrl,
            isBlur = isBlur,
            bgColor = bgColor,
            bannerContentAlignment = alignment,
            ctaLink = ctaLinkModel,
            analytics = analytics,
            imageAltText = imageAltText,
            zone = zoneNumber,
            index = spot,
            emptyStateType = "mediumBanner",
            adId = identifier,
            bannerType = type,
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = adobeMetrics,
            sellerId = sellerId,
            sellerName = sellerName,
            onClickAnalyticTag = onClickAnalyticTag,
            anchorTag = anchorTag,
            layoutId = R.layout.viewholder_aem_zone_medium_banner,
            programType = programType
        )
    }

    /**
     * Parses a sponsored GAM medium image-only banner zone
     */

    private fun parseMediumBannerImageOnlySponsoredGAM(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel {
        // analyticsLabel falls back to "zone" plus the zone number, so zone 3 gives "zone3".
        return AEMZoneUiModel(
            products = emptyList(),
            bannerType = items.bannerType,
            fulfillmentChannels = items.fulfillmentChannels,
            runtimeContext = items.runtimeContext,
            taxonomyPath = items.taxonomyPath,
            analyticsLabel = items.position ?: "zone$zoneNumber",
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            onClickAnalyticTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            zone = zoneNumber,
            index = spot,
            emptyStateType = "mediumBanner",
            layoutId = R.layout.viewholder_aem_zone_medium_banner_google,
            isSponsoredGAMAd = true
        )
    }

    private fun parseMediumBannerImageOnly(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val ctaLinkModel = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val landingPageTitle = items.ctaLandingPgTitle

        val imgUrl = if (URLUtil.isValidUrl(items.bannerImage)) {
            "${items.bannerImage}?wid=1032&hei=528"
        } else "${Settings.getBannerHostURL()}${items.bannerImage}"

        val altText = items.imageAltText

        val products = items.productInfo?.let { productInfoItems ->
            parseProducts(productInfoItems, zoneNumber, spot, items.bannerTitle, screenName)
        }.orEmpty()

        // This variant has no marketplace branch, so marketplace banners report their banner title
        // here.
        val analyticTitle = if (items.bannerType == "p13n-segmented-banners")
            items.segmentId
        else
            items.bannerTitle

        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            zonePosition = zoneNumber,
            index = spot,
            title = analyticTitle,
            zoneType = "banner",
            contentType = "banner",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
        val adId = items.adId
        val bannerType = items.bannerType
        val sponsoredDesignType = items.designType
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "banner")
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val onClickAnalyticTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag

        // emptyStateType comes from designType rather than the fixed "mediumBanner", so a null
        // designType leaves it null.
        return AEMZoneUiModel(
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = landingPageTitle,
            products = products,
            imageUrl = imgUrl,
            ctaLink = ctaLinkModel,
            analytics = analytics,
            imageAltText = altText,
            zone = zoneNumber,
            index = spot,
            emptyStateType = sponsoredDesignType,
            adId = adId,
            bannerType = bannerType,
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = adobeMetrics,
            sellerId = sellerId,
            sellerName = sellerName,
            onClickAnalyticTag = onClickAnalyticTag,
            anchorTag = anchorTag,
            layoutId = R.layout.viewholder_aem_zone_medium_banner,
            programType = programType
        )
    }

    // MARK: - Medium Banner (Text Plate, sponsored GAM)
    private fun parseMediumBannerTextPlateSponsoredGAM(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            products = emptyList(),
            bannerType = items.bannerType,
            fulfillmentChannels = items.fulfillmentChannels,
            runtimeContext = items.runtimeContext,
            taxonomyPath = items.taxonomyPath,
            analyticsLabel = items.position ?: "zone$zoneNumber",
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            onClickAnalyticTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            zone = zoneNumber,
            index = spot,
            emptyStateType = "mediumBanner",
            layoutId = R.layout.viewholder_aem_zone_medium_banner_google,
            isSponsoredGAMAd = true
        )
    }

    private fun parseMediumBannerTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {

        // Text Plate - might include custom colors, background color..
        val bgColor = if (items.backgroundColor.isNullOrBlank()) {
            // With no background color the plate is transparent and the image shows through.
            Color.TRANSPARENT
        } else {
            parseColor(items.backgroundColor)
        }
        // A missing font color becomes an empty string, the same as in the other banners.
        val fontColor = parseColor(color = items.fontColor.orEmpty())
        val ctaText = items.ctaText
        val ctaLinkModel = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val landingPageTitle = items.ctaLandingPgTitle

        val imgUrl = if (URLUtil.isValidUrl(items.bannerImage)) {
            "${items.bannerImage}?wid=1032&hei=528"
        } else "${Settings.getBannerHostURL()}${items.bannerImage}"

        val altText = items.imageAltText

        // Text Plate - might include title, body, content alignment..
        val title = items.bannerTitle
        val body = items.bannerBody
        val contentAlignment = items.bannerContentAlignment

        val products = items.productInfo?.let { productInfoItems ->
            parseProducts(productInfoItems, zoneNumber, spot, items.bannerTitle, screenName)
        }.orEmpty()

        val analyticTitle = if (items.bannerType == "p13n-segmented-banners")
            items.segmentId
        else
            items.bannerTitle

        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            zonePosition = zoneNumber,
            index = spot,
            title = analyticTitle,
            zoneType = "banner",
            contentType = "banner",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
        val adId = items.adId
        val bannerType = items.bannerType
        val sponsoredDesignType = items.designType
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "banner")
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val onClickAnalyticTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag

        // The text plate carries neither isTransparent nor isBlur, so the model's defaults apply.
        return AEMZoneUiModel(
            title = title,
            body = body,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = landingPageTitle,
            products = products,
            imageUrl = imgUrl,
            bgColor = bgColor,
            bannerContentAlignment = contentAlignment,
            ctaLink = ctaLinkModel,
            analytics = analytics,
            imageAltText = altText,
            zone = zoneNumber,
            index = spot,
            adId = adId,
            bannerType = bannerType,
            emptyStateType = sponsoredDesignType,
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = adobeMetrics,
            sellerId = sellerId,
            sellerName = sellerName,
            onClickAnalyticTag = onClickAnalyticTag,
            anchorTag = anchorTag,
            layoutId = R.layout.viewholder_aem_zone_medium_banner,
            programType = programType
        )
    }

    // MARK: - Large Banner (Image Only, with CTA)
    private fun parseLargeBanner(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val title = items.bannerTitle
        val body = items.bannerBody
        val isTransparent = items.transparent?.toBoolean() ?: false
        val ctaText = items.ctaText
        val fontColor = parseColor(items.fontColor.orEmpty())
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val landingPageTitle = items.ctaLandingPgTitle

        // Large banners ask for a 1032x690 image instead of the 1032x528 used by the medium
        // variants. Relative paths are still prefixed with the banner host and are not sized.
        val imgUrl = if (URLUtil.isValidUrl(items.bannerImage)) {
            "${items.bannerImage}?wid=1032&hei=690"
        } else "${Settings.getBannerHostURL()}${items.bannerImage}"

        val bgColor = if (items.backgroundColor.isNullOrBlank()) {
            Color.TRANSPARENT
        } else {
            parseColor(items.backgroundColor)
        }

        val products = items.productInfo?.let { productInfoItems ->
            parseProducts(productInfoItems, zoneNumber, spot, items.bannerTitle, screenName)
        }.orEmpty()

        val alignment = items.bannerContentAlignment
        val ctaLinkModel = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        // Large banners always report bannerTitle. Unlike the medium variants, a segmented banner
        // does not switch to segmentId. They also report contentType "large-banner".
        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            zonePosition = zoneNumber,
            index = spot,
            title = items.bannerTitle,
            zoneType = "banner",
            contentType = "large-banner",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
        val altText = items.imageAltText
        // The tag "large-banner" matches the analytics contentType above.
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "large-banner")
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val onClickAnalyticTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag

        // No index, adId or bannerType is passed here, so the model's defaults apply for those
        // fields.
        return AEMZoneUiModel(
            title = title,
            body = body,
            isTransparent = isTransparent,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = landingPageTitle,
            products = products,
            imageUrl = imgUrl,
            bgColor = bgColor,
            bannerContentAlignment = alignment,
            ctaLink = ctaLinkModel,
            analytics = analytics,
            imageAltText = altText,
            zone = zoneNumber,
            emptyStateType = "largeBanner",
            disclaimerUIModel = disclaimerUiModel,
            adobeMetrics = adobeMetrics,
            sellerId = sellerId,
            sellerName = sellerName,
            onClickAnalyticTag = onClickAnalyticTag,
            anchorTag = anchorTag,
            layoutId = R.layout.viewholder_aem_zone_medium_banner,
            programType = programType
        )
    }

}
