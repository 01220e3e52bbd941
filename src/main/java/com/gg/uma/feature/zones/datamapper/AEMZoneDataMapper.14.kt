package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

// Turns AEM zone items into zone UI models, one builder per design type.
class AEMZoneDataMapper {

    /**
     * Maps a simple carousel zone that has an intro text plate. First-time dietary preference
     * users get ctaTextDietaryPref1 as the CTA title, and everyone else gets ctaTextDietaryPref2.
     */
    public fun parseSimpleWithIntroCarouselTextPlate(
        items: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName,
        firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean
    ): AEMZoneUiModel {
        // The background image URL keeps an absolute URL as is and prefixes a relative one with
        // the banner host. Both get the 1029x528 size query, and a null image stays null. A null
        // or blank background colour becomes 0 instead of being parsed.
        return AEMZoneUiModel(designType = items.designType,
            bgColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(items.backgroundColor) else 0,
            carouselBackgroundImage = if (items.backgroundImage != null) if (URLUtil.isValidUrl(items.backgroundImage)) items.backgroundImage + "?wid=1029&hei=528" else Settings.getBannerHostURL() + items.backgroundImage + "?wid=1029&hei=528" else null,
            carouselTextColor = parseColor(items.fontColor ?: ""),
            carouselTitle = items.carouselTitle,
            carouselSubTitle = items.carouselSubTitle,
            carouselCtaText = items.ctaText,
            carouselCtaLinkType = items.ctaLinkType,
            carouselCtaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            carouselProducts = items.productInfo?.let {
                // Products are tagged with the carousel title for analytics. A null productInfo
                // yields an empty list.
                parseProducts(
                    it,
                    zoneNumber,
                    spot,
                    items.carouselTitle,
                    screenName
                ) { }
            } ?: emptyList(),
            carouselMarketingCard = AEMZoneUtil.getProductModelForMarketingCard(
                items, AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot,
                items.carouselTitle, "mkt-card", null,
                getAnalyticsTag(items.marketingTile?.appCtaProps?.analyticsTag))),
            carouselInitialDietaryCTATitle = if (firstTimeDietPrefUser) items.ctaTextDietaryPref1 else items.ctaTextDietaryPref2,
            carouselDietaryImageCTALink = items.ctaLinkTypeDietaryPref,
            carouselDietaryCTALink = items.ctaLinkDietaryPref,
            isEmptyZone = GeoExt.isNull(items.productInfo),
            errorText = items.error?.firstOrNull(),
            carouselTypeMobile = items.carouselTypeMobile,
            carouselType = AEMZoneUtil.carouselType,
            modelType = items.modelType,
            dataDriven = items.dataDriven,
            zoneNumber = zoneNumber,
            getDietaryPreferenceFailed = isGetDietaryPreferenceAPIFail,
            isFirstTimeDietPreferenceUser = firstTimeDietPrefUser,
            featureVisitTrackEnabled = items.isImpTrackEnabled,
            preferences = items.preferences,
            preferenceType = items.preferenceType,
            programType = items.programType,
            displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
            analyticMetaDataTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag
        )
    }

    /**
     * Maps a simple carousel zone. isTransparent is true only when the text parses as "true" with
     * String.toBoolean, so null, blank or any other text gives false.
     */
    public fun parseSimpleDesignType(
        items: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName,
        firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean
    ): AEMZoneUiModel {
        // An absolute background URL gets the 1125x1687 size query. A relative one is prefixed
        // with the banner host and gets no query.
        return AEMZoneUiModel(
            designType = items.designType,
            carouselTitle = items.carouselTitle,
            carouselSubTitle = items.carouselSubTitle,
            isTransparent = if (!items.transparent.isNullOrBlank()) items.transparent.toBoolean() else false,
            carouselCtaText = items.ctaText,
            carouselTextColor = parseColor(items.fontColor ?: ""),
            carouselCtaLinkType = items.ctaLinkType,
            carouselCtaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            carouselSeeAllTitle = items.ctaLandingPgTitle,
            carouselProducts = items.productInfo?.let {
                // A null productInfo gives an empty product list rather than null. The trailing
                // lambda passed here does nothing.
                parseProducts(
                    it,
                    zoneNumber,
                    spot,
                    items.carouselTitle, screenName
                ) { }
            } ?: emptyList(),

            carouselMarketingCard = AEMZoneUtil.getProductModelForMarketingCard(
                items, AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot,
                items.carouselTitle, "mkt-card", null,
                getAnalyticsTag(items.marketingTile?.appCtaProps?.analyticsTag))),
            viewAllAnalyticData = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot,
                items.carouselTitle,
                "view", null, getAnalyticsTag(items.analyticsTag)),
            carouselInitialDietaryCTATitle = if (firstTimeDietPrefUser) items.ctaTextDietaryPref1 else items.ctaTextDietaryPref2,
            carouselDietaryImageCTALink = items.ctaLinkTypeDietaryPref,
            carouselDietaryCTALink = items.ctaLinkDietaryPref,
            dataDriven = items.dataDriven,
            carouselTypeMobile = items.carouselTypeMobile,
            featureVisitTrackEnabled = items.isImpTrackEnabled,
            bgColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(items.backgroundColor) else 0,
            isEmptyZone = GeoExt.isNull(items.productInfo),
            errorText = items.error?.firstOrNull(),
            carouselBackgroundImage = if (items.backgroundImage != null) if (URLUtil.isValidUrl(
                    items.backgroundImage
                )
            ) items.backgroundImage + "?wid=1125&hei=1687" else Settings.getBannerHostURL() + items.backgroundImage else null,
            backgroundImageAccessibilityText = items.backgroundImgAltText,
            carouselType = AEMZoneUtil.carouselType,
            modelType = items.modelType,
            calledFromDFTA = items.isFromDfta,
            zoneNumber = zoneNumber,
            getDietaryPreferenceFailed = isGetDietaryPreferenceAPIFail,
            isFirstTimeDietPreferenceUser = firstTimeDietPrefUser,
            preferences = items.preferences,
            preferenceType = items.preferenceType,
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            programType = items.programType,
            displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
            analyticMetaDataTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag
        )
    }

    /**
     * For text banners, the HOME screen uses the dismissible layout and other screens use the
     * plain text layout. A font or background colour of exactly "default" becomes null rather than
     * being parsed. Any other value, with null read as "", goes through parseColor. Blank titles
     * and bodies become "".
     */
    private fun parseTextDesignType(
        items: ZoneItems,
        horizontalItemPosition: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            layoutId = if (screenName == HandleFetchAEMZone.ScreenName.HOME)
                R.layout.dismissible_priority_banner else R.layout.priority_banner_text_layout,
            carouselTitle = if (!items.bannerTitle.isNullOrBlank()) items.bannerTitle else "",
            carouselSubTitle = if (!items.bannerBody.isNullOrBlank()) items.bannerBody else "",
            isTransparent = false,
            carouselCtaText = items.ctaText,
            carouselTextColor =
                if (items.fontColor == "default")
                    null
                else
                    parseColor(items.fontColor ?: ""),
            carouselCtaLinkType = items.ctaLinkType,
            carouselCtaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            programType = items.programType,
            bgColor =
                if (items.backgroundColor == "default")
                    null
                else
                    parseColor(items.backgroundColor ?: ""),
            carouselSeeAllTitle = items.ctaLandingPgTitle,
            carouselProducts = emptyList(),
            zoneNumber = horizontalItemPosition,
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            analyticMetaDataTag = getAnalyticsTag(items.analyticsTag),
        )
    }

    /**
     * A relative banner image is prefixed with the banner host and is not given a size query,
     * unlike the carousel backgrounds.
     */
    private fun parseImageDesignType(
        items: ZoneItems,
        horizontalItemPosition: Int
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            carouselTitle = items.bannerTitle,
            carouselSubTitle = items.bannerBody,
            isTransparent = false,
            carouselCtaText = items.ctaText,
            carouselTextColor = parseColor(items.fontColor ?: ""),
            carouselCtaLinkType = items.ctaLinkType,
            carouselCtaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            programType = items.programType,
            carouselProducts = emptyList(),
            imageCarousel = if (URLUtil.isValidUrl(items.bannerImage)) items.bannerImage else Settings.getBannerHostURL() + items.bannerImage,
            layoutId = R.layout.priority_banner_image_layout,
            backgroundImageAccessibilityText = items.imageAltText,
            zoneNumber = horizontalItemPosition,
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            analyticMetaDataTag = getAnalyticsTag(items.analyticsTag),
        )
    }

    /**
     * Builds a tabbed product carousel. Its products come from the pills built out of
     * containerItems, so the top-level product list is always empty.
     */
    public fun parseTabbedProductCarouselTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName,
    ): AEMZoneUiModel {
        // autoScroll reads as (size ?: 0) > 1, so a null or single-item container list does not
        // scroll. The view-all analytics flag is false only for a "sheet" CTA link type, and a
        // blank header title is sent as "".
        return AEMZoneUiModel(
            type = items.type,
            carouselProducts = emptyList(),
            designType = items.designType,
            pillsBackgroundColor = Settings.GetSingltone().appContext.getColor(com.dornerel.pharmacy.R.color.transparent_white),
            carouselTitle = items.headerTitle,
            carouselSubTitle = items.headerSubtitle,
            carouselCtaText = items.ctaText,
            carouselAccessibilityCtaText = items.ctaAltText,
            carouselCtaLinkType = items.ctaLinkType,
            carouselCtaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            carouselSeeAllTitle = items.ctaLandingPgTitle,
            carouselPills = items.containerItems?.let { parseContainerItems(it, items, zoneNumber, spot, false, screenName) },
            viewAllAnalyticData = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot,
                if (!items.headerTitle.isNullOrBlank()) items.headerTitle else "", "tbd-prd-crsl", null, getAnalyticsTag(items.analyticsTag), items.ctaLinkType != "sheet", items.ctaText),
            autoScroll = items.containerItems?.size ?: 0 > 1,
            zoneNumber = zoneNumber,
            layoutId = R.layout.viewholder_aem_zone,
            anchorTag = items.anchorTag
        )
    }

}
