package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.zones.uimodel.DisclaimerUiModel
import com.gg.uma.room.companion_offer.CompanionOffer

/**
 * Helpers of the AEM zone mapping: design-type groups, CTA link parsing, analytics tags, deals of
 * deals modules and the checks that decide which zone items are shown.
 */
object AEMZoneUtil {

    private const val SPONSORED_GAM = "sponsored-GAM"
    private const val DEALS_MODULE = "deals-module"

    /** Carousel type sent with every product carousel's analytics. */
    const val carouselType = "product-carousel"

    val simpleCarouselDesignTypes = listOf(
        "simpleCarouselWithColorTextPlate",
        "simpleCarouselWithImageColorTextPlate",
        "simpleCarouselWithImageTransTextPlate",
        "simpleCarouselWithTransTextPlate",
        "simpleWithIntroCarouselColorTextPlate",
        "simpleWithIntroCarouselTransTextPlate",
    )

    val flexModuleDesignTypes = listOf(
        "flexModule1EqualTextPlateWithTransparent",
        "flexModule2EqualMedium",
        "flexModule2EqualMediumColorTextPlate",
        "flexModule2EqualMediumTextPlateWithTransparent",
        "flexModule2EqualTextPlateWithTransparent",
        "flexModule2MixedLrgSkinnyTextPlateWithTransparent",
        "flexModule2MixedSkinnyLrgTextPlateWithTransparent",
        "flexModule3EqualTextPlateWithTransparent",
        "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent",
        "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent",
        "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
        "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent",
        "flexModule4EqualTextPlateWithTransparent",
    )

    val bannerCarouselDesignTypes = listOf(
        "carouselLargeBanner",
        "carouselMediumBanner",
        "carouselSkinnyBanner",
        "carouselSmallBanner",
    )

    val heroCanvasDesignTypes = listOf(
        "heroCanvas",
        "heroCanvasTextPlateWithBG",
        "heroCanvasWithTransparent",
    )

    /** Design types a banner carousel may hold, per carousel size. */
    private val bannerDesignTypesOfCarousel = mapOf(
        "carouselLargeBanner" to "largeBanner",
        "carouselMediumBanner" to "mediumBanner",
        "carouselSkinnyBanner" to "skinnyBanner",
        "carouselSmallBanner" to "smallBanner",
    )

    fun getCarouselType(): String = carouselType

    /**
     * Whether the search's merch banner (a container unit) can be shown: it holds items and each
     * is a one-block flex module of the equal layouts (flexModule1Equal...), the only banner the
     * results list places.
     */
    fun validateContainerUnitFlexModuleOneEqual(banner: PgmMerchBanner?): Boolean {
        val items = banner?.containerItems.orEmpty()
        return items.isNotEmpty() && items.all { it.getDesignType().startsWith("flexModule1Equal") }
    }

    /**
     * The CTA link of an AEM item: a plain string is the landing path or search term (title); an
     * object carries the filters under their names. Null or blank gives null.
     */
    fun ctaLinkParse(ctaLink: Any?): AEMCTALinkModel? = when (ctaLink) {
        null -> null
        is String -> ctaLink.takeIf { it.isNotBlank() }?.let { AEMCTALinkModel(title = it) }
        is Map<*, *> -> {
            fun value(vararg keys: String): String? =
                keys.firstNotNullOfOrNull { key -> ctaLink[key]?.let { v -> if (v is Double && v % 1.0 == 0.0) v.toLong().toString() else v.toString() } }
            AEMCTALinkModel(
                title = value("title", "url", "link"),
                query = value("query", "q"),
                deals = value("deals"),
                categoryId = value("categoryId", "categoryid"),
                offerType = value("offerType", "offertype"),
                brand = value("brand"),
                departmentName = value("departmentName", "departmentname"),
                wineRegion = value("wineRegion", "wineregion"),
                wineVarietal = value("wineVarietal", "winevarietal"),
                nutrition = value("nutrition"),
                price = value("price"),
                sellerName = value("sellerName", "sellername"),
                productsWithDeals = value("productsWithDeals"),
            )
        }
        is AEMCTALinkModel -> ctaLink
        else -> AEMCTALinkModel(title = ctaLink.toString())
    }

    /**
     * The analytics value of a zone element: "z0<zone>:sp0<spot>" (the same zone and spot form as
     * the products' analytics), then the non-blank parts that describe the element, joined by ":".
     * Zone and spot may also be given as zoneIndex/zonePosition/zone and index/slot/totalZones.
     */
    fun setAEMZoneAnalytics(
        zoneNumber: Int? = null,
        spot: Int? = null,
        title: String? = null,
        zoneType: Any? = null,
        imageType: String? = null,
        analyticsTag: String? = null,
        contentTitle: String? = null,
        contentType: String? = null,
        componentTitle: String? = null,
        abTestString: String? = null,
        bannerTitle: String? = null,
        bannerType: String? = null,
        bannerPrefix: String? = null,
        tileName: String? = null,
        carouselTitle: String? = null,
        carouselType: String? = null,
        carouselViewType: Any? = null,
        cardType: String? = null,
        elementType: String? = null,
        subZoneType: String? = null,
        ctaText: String? = null,
        actionName: String? = null,
        dynamicName: String? = null,
        attributionID: String? = null,
        zonePayloadTitle: String? = null,
        productTab: String? = null,
        isCarouseRemoving: Boolean = false,
        zone: Int? = null,
        zoneIndex: Int? = null,
        zonePosition: Int? = null,
        index: Int? = null,
        slot: Int? = null,
        totalZones: Int? = null,
    ): String {
        val zoneNo = zoneNumber ?: zoneIndex ?: zonePosition ?: zone ?: 0
        val spotNo = spot ?: index ?: slot ?: totalZones ?: (zoneType as? Int) ?: 0
        val parts = listOf(
            (zoneType as? String),
            imageType,
            bannerType,
            cardType,
            carouselType,
            carouselViewType?.toString(),
            contentType,
            elementType,
            subZoneType,
            componentTitle,
            bannerPrefix,
            tileName,
            productTab,
            actionName,
            dynamicName,
            (title ?: contentTitle ?: bannerTitle ?: carouselTitle ?: zonePayloadTitle)?.let { formatCarouselTilePrefix(it) },
            ctaText,
            if (isCarouseRemoving) "remove" else null,
            analyticsTag ?: abTestString ?: attributionID,
        ).filterNot { it.isNullOrBlank() }
        return (listOf("z0$zoneNo", "sp0$spotNo") + parts.map { it!! }).joinToString(":")
    }

    /**
     * The analytics value of a carousel's view-all link: as above, with the CTA text as the action
     * only when [isViewAll] (the link leads to a page; a "sheet" link is no view-all).
     */
    fun setAEMZoneAnalytics(
        zoneNumber: Int?,
        spot: Int?,
        title: String?,
        zoneType: Any?,
        imageType: String?,
        analyticsTag: String?,
        isViewAll: Boolean,
        ctaText: String?,
    ): String = setAEMZoneAnalytics(
        zoneNumber = zoneNumber,
        spot = spot,
        title = title,
        zoneType = zoneType,
        imageType = imageType,
        analyticsTag = analyticsTag,
        ctaText = ctaText.takeIf { isViewAll },
    )

    /** Replaces the element type (third part) of an analytics value with [actionName]. */
    fun editActionNameForAEMZoneAnalytics(analytics: String?, actionName: String): String {
        if (analytics.isNullOrEmpty()) return actionName
        val parts = analytics.split(":").toMutableList()
        if (parts.size > 2) parts[2] = actionName else parts.add(actionName)
        return parts.joinToString(":")
    }

    /** A title as analytics name: HTML tags dropped, trimmed, lower case, spaces as "-". */
    fun formatCarouselTilePrefix(title: String?): String =
        title.orEmpty()
            .replace(Regex("<[^>]*>"), "")
            .trim()
            .replace(Regex("\\s+"), "-")
            .lowercase()

    /** The analytics prefix of a banner in a banner carousel: its design type and the header title. */
    fun formatBannerCarouselPrefix(designType: String?, headerTitle: String?): String =
        listOfNotNull(
            designType?.takeIf { it.isNotBlank() }?.let { formatCarouselTilePrefix(it) },
            headerTitle?.takeIf { it.isNotBlank() }?.let { formatCarouselTilePrefix(it) },
        ).joinToString(":")

    /** The personalization metrics of an item (null when the item carries none). */
    fun parseP13NAdobeMetrics(items: ZoneItems?): PersonalizationAdobeMetrics? =
        items?.p13NPersonalizationAdobeMetrics

    @JvmName("parseP13NAdobeMetricsOf")
    fun ZoneItems.parseP13NAdobeMetrics(): PersonalizationAdobeMetrics? = p13NPersonalizationAdobeMetrics

    /** The disclaimer under a banner, or null when the item has no disclaimer text. */
    /** [bannerType] ("banner", "large-banner", ...) names, in the analytics, the banner the disclaimer belongs to. */
    fun setDisclaimerUIModel(items: ZoneItems, zoneNumber: Int, spot: Int, bannerType: String? = null): DisclaimerUiModel? {
        val text = items.appCtaProps?.ctaText ?: return null
        if (text.isBlank()) return null
        val linkType = items.appCtaProps?.ctaLinkType
        return DisclaimerUiModel(
            ctaText = text,
            ctaLink = ctaLinkParse(items.appCtaProps?.ctaLink),
            ctaLinkType = linkType,
            ctaLandingPgTitle = items.appCtaProps?.ctaLandingPgTitle,
            imageAltText = items.imageAltText,
            analytics = setAEMZoneAnalytics(zoneNumber, spot, items.title, bannerType ?: "disclaimer"),
            isBannerClickable = linkType != "sheet",
        )
    }

    /** A banner whose ad comes from Google Ad Manager (sponsored GAM), on any screen. */
    fun isSponsoredGAM(items: ZoneItems?, screenName: String = ""): Boolean =
        items?.bannerType == SPONSORED_GAM &&
            !(screenName.isNotEmpty() && items.adId.isNullOrBlank())

    /** A carousel whose prices follow the shopper (data driven, e.g. buy-it-again). */
    fun isDynamicCarousel(items: ZoneItems?): Boolean =
        !items?.dataDriven.isNullOrBlank() || items?.modelType?.contains("dynamic", true) == true

    /** A featured-items carousel is shown even with fewer than two products. */
    fun isFeaturedItemsCarousel(items: ZoneItems?): Boolean =
        items?.carouselTypeMobile.equals("featuredItems", true) ||
            items?.modelType.equals("featuredItems", true)

    /**
     * An item of a banner carousel is shown when its design type is a banner of the carousel's
     * size (or any banner when the size is unknown) and it has an image or is a sponsored GAM.
     */
    fun isContainerDesignTypeBanner(containerItem: ZoneItems?, zoneNumber: Int): Boolean {
        val designType = containerItem?.designType ?: return false
        val isBanner = bannerDesignTypesOfCarousel.values.any { designType.startsWith(it) } ||
            designType.startsWith("homeHeroBanner")
        return isBanner && (!containerItem.bannerImage.isNullOrBlank() || isSponsoredGAM(containerItem) || zoneNumber < 0)
    }

    /**
     * Whether an item is shown on the screen: DFTA carousels only on the DFTA request, GAM-only
     * zone items only where ads are served, and every item needs a type.
     */
    fun isValidZoneItemForScreen(
        zoneItem: ZoneItems?,
        isDftaCarousels: Boolean,
        zoneNumber: Int,
        screenName: HandleFetchAEMZone.ScreenName?,
        isL2Zone: Boolean?,
    ): Boolean {
        if (zoneItem == null || zoneItem.type.isNullOrBlank()) return false
        if (zoneItem.isFromDfta == true && !isDftaCarousels) return false
        if (isL2Zone == true && zoneItem.type == DEALS_MODULE && zoneItem.dealList.isNullOrEmpty() && zoneItem.dealsInfo.isNullOrEmpty()) return false
        return zoneNumber >= -1
    }

    private fun ZoneItems.DealInfo.toDealUiModel(analytics: String?): DealUiModel =
        DealUiModel(
            offerId = offerId,
            brand = brand,
            endDate = endDate,
            startDate = startDate,
            imageUrl = image ?: imageId?.let { OfferImageDimension.CARD.getImageUrl(it) },
            dealDescription = offerPrice,
            description = description,
            offerPgm = offerPgm,
            category = category,
            isClipped = isClipped,
            aemZoneAnalytics = analytics,
        )

    fun getDealUiModelForOffers(dealList: List<ZoneItems.DealInfo>?, analytics: String? = null): List<DealUiModel> =
        dealList.orEmpty().filter { !it.offerId.isNullOrBlank() }.map { it.toDealUiModel(analytics) }

    fun getDealUiModelForSmartOffers(dealsInfo: List<ZoneItems.DealInfo>?, analytics: String?): List<DealUiModel> =
        dealsInfo.orEmpty().filter { !it.offerId.isNullOrBlank() && it.status != "inactive" }.map { it.toDealUiModel(analytics) }

    /**
     * The raw coupon filters of a deals module ("key:value1|value2;key2:value") as a map of each
     * key to its values. Blank or malformed parts are skipped.
     */
    fun getFilterMapFromRawCouponFilters(rawCouponFilters: String?): Map<String, List<String>> =
        rawCouponFilters.orEmpty().split(";", ",")
            .mapNotNull { part ->
                val idx = part.indexOf(':')
                if (idx <= 0) null else part.substring(0, idx).trim() to
                    part.substring(idx + 1).split("|").map { it.trim() }.filter { it.isNotEmpty() }
            }
            .filter { it.second.isNotEmpty() }
            .toMap()

    /**
     * The deals of a deals module from the shopper's stored offers: the module's coupons first
     * (when stored), then stored offers matching every filter (by program or category), ranked
     * by purchase rank.
     */
    fun getDealsWithFilter(
        offers: List<CompanionOffer>,
        coupons: List<ZoneItems.DealInfo>?,
        filterMap: Map<String, List<String>>,
        analytics: String?,
    ): List<DealUiModel> {
        val couponIds = coupons.orEmpty().mapNotNull { it.offerId }.toSet()
        val byCoupon = offers.filter { it.offerId in couponIds }
        val byFilter = if (filterMap.isEmpty()) emptyList() else offers.filter { offer ->
            filterMap.all { (key, values) ->
                when (key.lowercase()) {
                    "offerpgm", "program" -> values.any { it.equals(offer.offerPgm, true) }
                    "category", "categories" -> values.any { it.equals(offer.category, true) }
                    else -> true
                }
            }
        }
        return (byCoupon + byFilter.sortedWith(CompanionOfferPurchaseRankComparator()))
            .distinctBy { it.offerId }
            .map { offer ->
                DealUiModel(
                    offerId = offer.offerId,
                    brand = offer.brand,
                    description = offer.description,
                    category = offer.category,
                    offerPgm = offer.offerPgm,
                    aemZoneAnalytics = analytics,
                )
            }
    }

    /** The marketing tile of a carousel as a card model, or null without a tile image. */
    fun getProductModelForMarketingCard(items: ZoneItems?, analytics: String?): AEMZoneUiModel? {
        val tile = items?.marketingTile ?: return null
        if (tile.backgroundImage.isNullOrBlank()) return null
        return AEMZoneUiModel(
            imageUrl = tile.backgroundImage,
            imageAltText = tile.backgroundImgAltText ?: tile.imageAltText,
            title = tile.title,
            ctaText = tile.appCtaProps?.ctaText,
            ctaLink = ctaLinkParse(tile.appCtaProps?.ctaLink),
            ctaLinkType = tile.appCtaProps?.ctaLinkType,
            ctaLandingPgTitle = tile.appCtaProps?.ctaLandingPgTitle,
            analyticsTag = analytics,
        )
    }
}
