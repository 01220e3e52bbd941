package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

// Turns AEM zone items into zone UI models.
class AEMZoneDataMapper {

     /**
      * Builds a smart basket zone. The spot value is passed to analytics as the total zone count.
      * A missing transparent value counts as false, and toBoolean is true only for "true" in any
      * letter case. With no productInfo the product list is empty.
      */
     fun parseSmartBasket(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {
        val viewType = zoneItems.type
        val parsedDesignType = zoneItems.designType
        // A null or blank background colour maps to 0 without calling parseColor.
        val parsedBackgroundInt = if (zoneItems.backgroundColor.isNullOrBlank())
            0
        else
            parseColor(zoneItems.backgroundColor)

        // The marketing card and the zone notify CTA each get their own analytics payload, with
        // different element types.
        return AEMZoneUiModel(
            zoneTitle = zoneItems.headerTitle,
            isTransparentDesign = zoneItems.transparent?.toBoolean() ?: false,
            displayType = zoneItems.displayType,
            programType = zoneItems.programType,
            componentType = zoneItems.componentType,
            cardTitle = zoneItems.carouselTitle,
            messageText = zoneItems.carouselSubTitle,
            editLinkText  = zoneItems.ctaText,
            ctaLinkType = zoneItems.ctaLinkType,
            ctaLinkModel =  AEMZoneUtil.ctaLinkParse(zoneItems.ctaLink),
            notifyCTA = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber = zoneNumber, totalZones = spot, zonePayloadTitle = zoneItems.carouselTitle, elementType = "banner", ctaText = getAnalyticsTag(zoneItems.analyticsTag)),
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(zoneItems),
            layout = R.layout.viewholder_aem_zone_smart_basket,
            viewType = viewType,
            bannerViewType = zoneItems.bannerViewType,
            designType = parsedDesignType,
            backgroundInt = parsedBackgroundInt,
            products = zoneItems.productInfo?.let { parseProducts(it, zoneNumber, spot, zoneItems.carouselTitle, screenName) } ?: emptyList(),
            analyticsTag = getAnalyticsTag(zoneItems.analyticsTag),
            anchorTag = zoneItems.anchorTag
        )
    }

    /**
     * Builds a hero canvas item. Transparency comes from the design type name, not the transparent
     * field that parseSmartBasket reads. The image URL is used as is when valid, otherwise it is
     * appended to the banner host. The isFromIsm value lands in isFromHomePage.
     */
    private fun parseHeroCanvas(zone: ZoneItems, zoneNumber: Int, spot: Int, isFromIsm: Boolean = false): AEMZoneUiModel {

        return AEMZoneUiModel(
            ctaLinkModel = AEMZoneUtil.ctaLinkParse(zone.ctaLink),
            ctaLinkType = zone.ctaLinkType,
            programType = zone.programType,
            cardTitle = zone.bannerTitle,
            editLinkText = zone.ctaText,
            ctaAltText = zone.ctaAltText,
            messageText = zone.bannerSubTitle,
            ctaLandingPgTitle = zone.ctaLandingPgTitle,
            bannerImageURL = if (URLUtil.isValidUrl(zone.collectionsImage)) zone.collectionsImage else Settings.getBannerHostURL() + "${zone.collectionsImage}",
            imageAltText = zone.imageAltText,
            products = emptyList(),
            positionNumber = zoneNumber,
            layout = R.layout.viewholder_aem_hero_canvas_item,
            adId = zone.adId,
            backendBannerType = zone.bannerType,
            designType = zone.designType,
            notifyCTA = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber = zoneNumber, totalZones = spot, zonePayloadTitle = zone.bannerTitle, elementType = "banner", cardType = "home-hero-banner", ctaText = getAnalyticsTag(zone.analyticsTag)),
            disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(zone = zone, zoneNumber = zoneNumber, totalZones = spot),
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(zone),
            fulfillmentId = zone.sellerId,
            fulfillmentDescription = zone.sellerName,
            backgroundInt = if (zone.backgroundColor.isNullOrBlank())
                0
            else
                parseColor(zone.backgroundColor),
            textColorInt = parseColor(zone.fontColor ?: ""),
            isTransparentDesign = zone.designType == "heroCanvasWithTransparent",
            isFromHomePage = isFromIsm
        )
    }

    /**
     * Builds a simple carousel zone. The dietary CTA text switches between the two dietary text
     * fields on firstTimeDietPrefUser. Only the first error entry is kept. The products list is
     * empty both when productInfo is null and when it has no items, so isProductInfoNull is what
     * tells the two apart.
     */
    fun parseSimpleCarousel(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?, firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean): AEMZoneUiModel =
        AEMZoneUiModel(
            cardTitle = zoneItems.carouselTitle,
            messageText = zoneItems.carouselSubTitle,
            editLinkText = zoneItems.ctaText,
            ctaLinkType = zoneItems.ctaLinkType,
            ctaLinkModel = AEMZoneUtil.ctaLinkParse(zoneItems.ctaLink),
            programType = zoneItems.programType,
            ctaLandingPgTitle = zoneItems.ctaLandingPgTitle,
            isDataDriven = zoneItems.dataDriven,
            carouselTypeMobile = zoneItems.carouselTypeMobile,
            impEventTrackingEnabled = zoneItems.isImpTrackEnabled,
            marketingCard = AEMZoneUtil.getProductModelForMarketingCard(zoneItems, AEMZoneUtil.setAEMZoneAnalytics(zoneNumber = zoneNumber, totalZones = spot, zonePayloadTitle = zoneItems.carouselTitle, elementType = "mkt-card", ctaText = getAnalyticsTag(zoneItems.marketingTile?.appCtaProps?.analyticsTag))),
            products = zoneItems.productInfo?.let {
                // Computed once for the whole zone, so every product in the carousel carries the
                // same dynamic flag.
                val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(zoneItems)
                // The trailing block stamps each parsed product with zone-level values: the
                // dynamic flag and the zone's analytics tag.
                parseProducts(it, zoneNumber, spot, zoneItems.carouselTitle, screenName) { product ->
                    product.isDynamicCarousel = isDynamicCarousel
                    // Each product gets the zone's tag, not one of its own.
                    product.analyticsTag = getAnalyticsTag(zoneItems.analyticsTag)
                }
            } ?: emptyList(),
            notifyCTA = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber = zoneNumber, totalZones = spot, zonePayloadTitle = zoneItems.carouselTitle, elementType = "view", ctaText = getAnalyticsTag(zoneItems.analyticsTag)),
            dietAPIInfoCTAText = if (firstTimeDietPrefUser) zoneItems.ctaTextDietaryPref1 else zoneItems.ctaTextDietaryPref2,
            dietAPIInfoCTALinkType = zoneItems.ctaLinkTypeDietaryPref,
            dietaryLabel = zoneItems.ctaLinkDietaryPref,
            error = zoneItems.error?.firstOrNull(),
            carousalType = AEMZoneUtil.getCarouselType(),
            isProductInfoNull = zoneItems.productInfo.isNull(),
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(zoneItems),
            isFirstTimeNonDietaryUser = firstTimeDietPrefUser,
            isDietAPIFailed = isGetDietaryPreferenceAPIFail,
            designType = zoneItems.designType,
            modelType = zoneItems.modelType,
            displaySubscribeAndSaveLink = zoneItems.displaySubscribeAndSaveLink,
            analyticsTag = getAnalyticsTag(zoneItems.analyticsTag),
            anchorTag = zoneItems.anchorTag,
            positionNumber = zoneNumber,
            backgroundInt = if (zoneItems.backgroundColor.isNullOrBlank())
                0
            else
                parseColor(zoneItems.backgroundColor),
            textColorInt = parseColor(zoneItems.fontColor ?: ""),
            preferences = zoneItems.preferences,
            preferenceType = zoneItems.preferenceType)

    /**
     * Same mapping as parseSimpleCarousel, plus a background image URL, and without the CTA
     * landing page title.
     */
    fun parseSimpleCarouselTextPlate(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?, firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean): AEMZoneUiModel =

        AEMZoneUiModel(
            cardTitle = zoneItems.carouselTitle,
            messageText = zoneItems.carouselSubTitle,
            editLinkText = zoneItems.ctaText,
            ctaLinkType = zoneItems.ctaLinkType,
            ctaLinkModel = AEMZoneUtil.ctaLinkParse(zoneItems.ctaLink),
            programType = zoneItems.programType,
            isDataDriven = zoneItems.dataDriven,
            carouselTypeMobile = zoneItems.carouselTypeMobile,
            impEventTrackingEnabled = zoneItems.isImpTrackEnabled,
            marketingCard = AEMZoneUtil.getProductModelForMarketingCard(zoneItems, AEMZoneUtil.setAEMZoneAnalytics(zoneNumber = zoneNumber, totalZones = spot, zonePayloadTitle = zoneItems.carouselTitle, elementType = "mkt-card", ctaText = getAnalyticsTag(zoneItems.marketingTile?.appCtaProps?.analyticsTag))),
            products = zoneItems.productInfo?.let {
                // Computed once for the whole zone, so every product in the carousel carries the
                // same dynamic flag.
                val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(zoneItems)
                // The trailing block stamps each parsed product with zone-level values: the
                // dynamic flag and the zone's analytics tag.
                parseProducts(it, zoneNumber, spot, zoneItems.carouselTitle, screenName) { product ->
                    product.isDynamicCarousel = isDynamicCarousel
                    // Each product gets the zone's tag, not one of its own.
                    product.analyticsTag = getAnalyticsTag(zoneItems.analyticsTag)
                }
            } ?: emptyList(),
            notifyCTA = AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber = zoneNumber,
                totalZones = spot,
                zonePayloadTitle = zoneItems.carouselTitle,
                elementType = "view",
                ctaText = getAnalyticsTag(zoneItems.analyticsTag)
            ),
            dietAPIInfoCTAText = if (firstTimeDietPrefUser) zoneItems.ctaTextDietaryPref1 else zoneItems.ctaTextDietaryPref2,
            dietAPIInfoCTALinkType = zoneItems.ctaLinkTypeDietaryPref,
            dietaryLabel = zoneItems.ctaLinkDietaryPref,
            error = zoneItems.error?.firstOrNull(),
            carousalType = AEMZoneUtil.getCarouselType(),
            isProductInfoNull = zoneItems.productInfo.isNull(),
            adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(zoneItems),
            isFirstTimeNonDietaryUser = firstTimeDietPrefUser,
            isDietAPIFailed = isGetDietaryPreferenceAPIFail,
            bgUrl = if(zoneItems.backgroundImage != null) {
                // A full URL keeps its host and gets a fixed width and height query added; any
                // other value is treated as a path under the banner host and gets no size query.
                if (URLUtil.isValidUrl(zoneItems.backgroundImage))
                    "${zoneItems.backgroundImage}?wid=1125&hei=1687"
                else Settings.getBannerHostURL() + zoneItems.backgroundImage
            } else null,
                designType = zoneItems.designType,
                modelType = zoneItems.modelType,
                displaySubscribeAndSaveLink = zoneItems.displaySubscribeAndSaveLink,
                analyticsTag = getAnalyticsTag(zoneItems.analyticsTag),
                anchorTag = zoneItems.anchorTag,
                positionNumber = zoneNumber,
                preferences = zoneItems.preferences,
                preferenceType = zoneItems.preferenceType,
                backgroundInt = if (zoneItems.backgroundColor.isNullOrBlank())
                    0
                else
                    parseColor(zoneItems.backgroundColor),
                textColorInt = parseColor(zoneItems.fontColor ?: ""))
}
