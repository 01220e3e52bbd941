package com.gg.uma.feature.zones.datamapper

import android.graphics.Color
import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.ctaLinkParse
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.formatCarouselTilePrefix
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.parseP13NAdobeMetrics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.setAEMZoneAnalytics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.setDisclaimerUIModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Maps one ZoneItems entry to an AEMZoneUiModel per design. Each result names the layout that
 * renders it through layoutResID.
 */
object AEMZoneDataMapper {
    
        /**
         * Builds a category-tile carousel. The zone model holds the tiles in
         * categoryExploreItemsList and keeps its own itemList empty.
         */
        private fun parseShopByCategory(
            items: ZoneItems, zoneNumber: Int, spot: Int, screen: ScreenName
        ): AEMZoneUiModel {
            // If carouselItems is null this stays null, and the zone is built with a null
            // categoryExploreItemsList rather than an empty one.
            val categoryItems =
                items.carouselItems?.mapIndexed { index, eachItem ->
                    val bannerImageURL =
                        if (URLUtil.isValidUrl(eachItem.tileImage)) {
                            // An absolute tile URL is used as it is. Anything else is treated as a
                            // path relative to the banner host.
                            eachItem.tileImage
                        } else {
                            Settings.getBannerHostURL() + eachItem.tileImage
                        }
                    // Tiles are leaf models, so they carry an empty itemList. A non-empty
                    // zone-level programType overrides each tile's own value.
                    AEMZoneUiModel(
                        itemList = listOf(),
                        categoryTitle = eachItem.tileName,
                        categoryImageUrl = bannerImageURL,
                        type = items.type,
                        ctaLinkType = eachItem.ctaLinkType,
                        ctaUrlModel = ctaLinkParse(eachItem.ctaLink),
                        imageAltText = eachItem.imageAltText, categoryCtaTitle = eachItem.ctaLandingPGTitle,
                        setAnalytics =
                            setAEMZoneAnalytics(
                                zoneNumber = zoneNumber,
                                // On the shop screen each tile reports its own 1-based position as the spot
                                spot = if (screen == ScreenName.SHOP) index + 1 else spot,
                                bannerTitle = eachItem.tileName,
                                bannerType = "carousel-tile",
                                tileName =
                                    formatCarouselTilePrefix(items.carouselTitle),
                                analyticsTag = getAnalyticsTag(eachItem.analyticsTag),
                            ),
                        anchorLink = eachItem.anchorLink,
                        programType = if (items.programType.isNotNullOrEmpty()) items.programType else eachItem.programType,
                        sellerName = eachItem.sellerName,
                        sellerId = eachItem.sellerId,
                        analyticsTag = getAnalyticsTag(eachItem.analyticsTag),
                        layoutResID = R.layout.viewholder_aem_category_tiles_item
                    )
                }
            // The wine flag only applies on the wine landing page, but the category-tiles flag
            // applies on every screen. With both off the CTA reads "See all" and opens as "sheet".
            // The wine flag alone restores ctaText but still forces "sheet", because ctaLinkType
            // checks only the category-tiles flag.
            return AEMZoneUiModel(
                itemList = listOf(),
                adobeMetrics = items.parseP13NAdobeMetrics(),
                type = items.type,
                title = if(screen == ScreenName.MKP_MAIN_LANDING) null else items.carouselTitle,
                displayRows = items.displayRows,
                ctaText = if((screen == ScreenName.WINE_LANDING_PAGE && UtilFeatureFlagRetriever.isWineClickableCategoryPillsEnabled()) || UtilFeatureFlagRetriever.isCategoryTilesCtaEnabled()) items.ctaText else "See all",
                ctaUrlModel = ctaLinkParse(items.ctaLink),
                ctaLinkType = if (UtilFeatureFlagRetriever.isCategoryTilesCtaEnabled()) items.ctaLinkType else "sheet",
                programType = items.programType,
                designType = items.designType,
                categoryCtaTitle = items.ctaLandingPgTitle,
                setAnalytics =
                    setAEMZoneAnalytics(
                        zoneNumber = zoneNumber,
                        spot = spot,
                        bannerTitle = items.carouselTitle,
                        bannerType = "carousel-tile",
                        analyticsTag = getAnalyticsTag(items.analyticsTag),
                    ),
                categoryExploreItemsList = categoryItems,
                analyticsTag = getAnalyticsTag(items.analyticsTag),
                anchorTag = items.anchorTag,
                layoutResID = when(screen) {
                    // The wine and MTO landing pages share their own carousel layout. Every other
                    // screen uses the related-categories view holder.
                    ScreenName.WINE_LANDING_PAGE, ScreenName.MTO_LANDING_PAGE -> R.layout.layout_walled_garden_adapter_category_carousel
                    else -> R.layout.viewholder_aem_zone_related_categories
                }
            )
        }
    
        /**
         * A sponsored hero ignores the zone's own designType and is always tagged
         * "homeHeroBannerImageOnly". When no position is supplied it is built from the spot alone:
         * spot 2 gives "zone0c2". No setAnalytics is built here.
         */
        private fun parseHomeHeroBannerTextPlateSponsoredGAM(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
            return AEMZoneUiModel(
                itemList = listOf(),
                designType = "homeHeroBannerImageOnly",
                bannerType = items.bannerType,
                fulfillmentChannels = items.fulfillmentChannels,
                runtimeContext = items.runtimeContext,
                taxonomyPath = items.taxonomyPath,
                position = items.position ?: "zone0c${spot}",
                isSponsoredGam = true,
                adobeMetrics = items.parseP13NAdobeMetrics(),
                analyticsTag = getAnalyticsTag(items.analyticsTag),
                zoneNumber = zoneNumber,
                spot = spot,
                layoutResID = R.layout.viewholder_hero_carousel_item
            )
        }
    
        /**
         * fromIsm changes the analytics banner type to "hero-carousel" and drops the tag from
         * setAnalytics. The model's own analyticsTag is still filled either way.
         */
        private fun parseHomeHeroBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int, fromIsm: Boolean = false): AEMZoneUiModel {
            // A null or blank colour maps to transparent, so parseColor is only reached with
            // non-blank text.
            val backgroundColor = if (items.backgroundColor.isNullOrBlank()) {
                Color.TRANSPARENT
            } else {
                parseColor(items.backgroundColor)
            }
            // Only absolute URLs get the 375x211 size query. A relative path is prefixed with the
            // banner host and left without size parameters.
            val bannerImageURL =
                if(URLUtil.isValidUrl(items.bannerImage)){
                    "${items.bannerImage}?wid=375&hei=211"
                } else {
                    "${Settings.getBannerHostURL()}" + "${items.bannerImage}"
                }

            return AEMZoneUiModel(
                title = items.bannerTitle,
                body = items.bannerBody,
                ctaText = items.ctaText,
                ctaLinkType = items.ctaLinkType,
                ctaTextColor = parseColor(items.fontColor.orEmpty()),
                ctaUrlModel = ctaLinkParse(items.ctaLink),
                categoryCtaTitle = items.ctaLandingPgTitle,
                backGroundColor = backgroundColor,
                bannerImageUrl = bannerImageURL,
                imageAltText = items.imageAltText,
                alignment = items.bannerContentAlignment,
                itemList = listOf(),
                designType = "homeHeroBannerTextPlateWithTransparent",
                zoneNumber = zoneNumber,
                setAnalytics = setAEMZoneAnalytics(
                    zoneNumber = zoneNumber,
                    spot = spot,
                    bannerTitle = items.bannerTitle,
                    bannerType = if (fromIsm) "hero-carousel" else "banner",
                    tileName = "hero-banner",
                    analyticsTag = if (!fromIsm) getAnalyticsTag(items.analyticsTag) else null
                ),
                adId = items.adId,
                bannerType = items.bannerType,
                disclaimerModel = setDisclaimerUIModel(items, zoneNumber, spot),
                adobeMetrics = items.parseP13NAdobeMetrics(),
                sellerId = items.sellerId,
                sellerName = items.sellerName,
                programType = items.programType,
                analyticsTag = getAnalyticsTag(items.analyticsTag),
                isFromISMBanner = fromIsm,
                layoutResID = R.layout.viewholder_hero_carousel_item
            )
        }
    
        /**
         * When no position is supplied it is built from the zone number, unlike the hero, which
         * uses the spot: zone 3 gives "zone3".
         */
        private fun parseSmallBannerImageOnlySponsoredGAM(
            items: ZoneItems,
            zoneNumber: Int,
            spot: Int
        ): AEMZoneUiModel {
            return AEMZoneUiModel(
                itemList = listOf(),
                bannerType = items.bannerType,
                designType = items.designType,
                fulfillmentChannels = items.fulfillmentChannels,
                runtimeContext = items.runtimeContext,
                taxonomyPath = items.taxonomyPath,
                position = items.position ?: "zone${zoneNumber}",
                isSponsoredGam = true,
                adobeMetrics = items.parseP13NAdobeMetrics(),
                anchorTag = items.anchorTag,
                zoneNumber = zoneNumber,
                spot = spot,
                layoutResID = R.layout.viewholder_aem_zone_small_banner
            )
        }
    
        /**
         * Small banners request a 375x80 image, against 375x211 for the hero. The disclaimer is
         * given "banner" as its banner type explicitly.
         */
        private fun parseSmallBannerImageOnly(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
    
            val bannerURL = setValidBannerUrl(items.bannerImage, "?wid=375&hei=80")
    
            return AEMZoneUiModel(
                ctaLinkType = items.ctaLinkType,
                categoryCtaTitle = items.ctaLandingPgTitle,
                bannerImageUrl = bannerURL,
                imageAltText = items.imageAltText,
                itemList = listOf(),
                ctaUrlModel = ctaLinkParse(items.ctaLink),
                setAnalytics = setAEMZoneAnalytics(
                    zoneNumber = zoneNumber,
                    spot = spot,
                    bannerTitle = items.bannerTitle,
                    bannerType = "banner",
                    tileName = "small-banner",
                    analyticsTag = getAnalyticsTag(items.analyticsTag)
                ),
                adId = items.adId,
                bannerType = items.bannerType,
                designType = items.designType,
                disclaimerModel = setDisclaimerUIModel(
                    items = items,
                    zoneNumber = zoneNumber,
                    spot = spot,
                    bannerType = "banner"
                ),
                adobeMetrics = items.parseP13NAdobeMetrics(),
                sellerId = items.sellerId,
                sellerName = items.sellerName,
                programType = items.programType,
                anchorTag = items.anchorTag,
                zoneNumber = zoneNumber,
                spot = spot,
                layoutResID = R.layout.viewholder_aem_zone_small_banner
            )
        }
    
        /**
         * Unlike the sponsored image-only and hero variants, position is passed through with no
         * fallback, so it may stay null. No ctaUrlModel or setAnalytics is built.
         */
        private fun parseSmallBannerTextPlateSponsoredGAM(
            items: ZoneItems, zoneNumber: Int, spot: Int
        ): AEMZoneUiModel {
            return AEMZoneUiModel(
                itemList = listOf(),
                adobeMetrics = items.parseP13NAdobeMetrics(),
                tileTitle = items.itemName,
                type = items.type,
                designType = items.designType,
                alignmentType = items.bannerContentAlignment,
                backGroundColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor),
                ctaTextColor = parseColor(items.fontColor.orEmpty()),
                ctaLinkType = items.ctaLinkType,
                bannerType = items.bannerType,
                displayType = items.displayType,
                programType = items.programType,
                position = items.position,
                isSponsoredGam = true,
                fulfillmentChannels = items.fulfillmentChannels,
                taxonomyPath = items.taxonomyPath,
                anchorTag = items.anchorTag,
                zoneNumber = zoneNumber,
                spot = spot,
                layoutResID = R.layout.viewholder_aem_zone_small_banner
            )
        }
    
        /**
         * The type is always "mobile-banner-unit", whatever the zone sends. Unlike the image-only
         * small banner, the disclaimer takes setDisclaimerUIModel's default banner type.
         */
        private fun parseSmallBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
    
            val bannerImageURL = setValidBannerUrl(items.bannerImage, "?wid=375&hei=80")
    
            return AEMZoneUiModel(
                title = items.bannerTitle,
                body = items.bannerBody,
                tileTitle = items.itemName,
                designType = items.designType,
                ctaText = items.ctaText,
                ctaLinkType = items.ctaLinkType,
                ctaTextColor = parseColor(items.fontColor.orEmpty()),
                ctaUrlModel = ctaLinkParse(items.ctaLink),
                categoryCtaTitle = items.ctaLandingPgTitle,
                bannerType = items.bannerType,
                bannerImageUrl = bannerImageURL,
                alignment = items.bannerContentAlignment,
                backGroundColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor),
                itemList = listOf(),
                type = "mobile-banner-unit",
                zoneNumber = zoneNumber,
                spot = spot,
                setAnalytics = setAEMZoneAnalytics(
                    zoneNumber = zoneNumber,
                    spot = spot,
                    bannerTitle = items.bannerTitle,
                    bannerType = "banner",
                    tileName = "small-banner",
                    analyticsTag = getAnalyticsTag(items.analyticsTag)
                ),
                disclaimerModel = setDisclaimerUIModel(
                    items = items,
                    zoneNumber = zoneNumber,
                    spot = spot
                ),
                adobeMetrics = items.parseP13NAdobeMetrics(),
                taxonomyPath = items.taxonomyPath,
                fulfillmentChannels = items.fulfillmentChannels,
                displayType = items.displayType,
                programType = items.programType,
                position = items.position,
                alignmentType = items.bannerContentAlignment,
                anchorTag = items.anchorTag,
                layoutResID = R.layout.viewholder_aem_zone_small_banner
            )
        }
}
