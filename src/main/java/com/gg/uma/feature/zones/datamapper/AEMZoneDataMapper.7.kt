package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty

// This file shows part 7 of 14 of the AEMZoneDataMapper class. This part maps a
// deals carousel zone item, with its tab 2 and marketing tile variants, into an
// AEMZoneUiModel. The members used here but declared in other parts are:
//   private fun parseColor(color: String?): Int?
//   fun getAnalyticsTag(analyticsTag: String?): String?
class AEMZoneDataMapper {

    /**
     * Parses a deals carousel AEM [ZoneItems] into an [AEMZoneUiModel].
     *
     * The optional second tab is mapped into its own [AEMZoneUiModel], and each
     * marketing tile with a background image becomes a [DealUiModel] card.
     */
    private fun parseDealsCarousel(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel {
        // A missing or blank background color falls back to 0
        val backgroundColor = if (!items.backgroundColor.isNullOrBlank()) {
            // The value can still be null when a non-blank string does not parse, because
            // parseColor returns Int?.
            parseColor(items.backgroundColor)
        } else {
            // The fallback is 0, not null, so a blank color and an unparseable one reach the UI
            // model differently.
            0
        }
        // Unlike the background, there is no explicit fallback. A null font color becomes an empty
        // string, so the result is whatever parseColor returns for "".
        val fontColor = parseColor(items.fontColor ?: "")

        // Offers come from dealList and smart offers from dealsInfo. Both get the same
        // "carousel-deals" analytics, while the see-all link uses "carousel-deals:see-all".
        val dealUiModelForOffers: List<DealUiModel> = AEMZoneUtil.getDealUiModelForOffers(
            items.dealList,
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber = zoneNumber,
                spot = spot,
                contentTitle = items.title,
                contentType = "carousel-deals",
                abTestString = getAnalyticsTag(items.analyticsTag)
            )
        )
        // The analytics is rebuilt here rather than shared with the offers list, though the
        // arguments are identical.
        val dealUiModelForSmartOffers: List<DealUiModel> = AEMZoneUtil.getDealUiModelForSmartOffers(
            items.dealsInfo,
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber = zoneNumber,
                spot = spot,
                contentTitle = items.title,
                contentType = "carousel-deals",
                abTestString = getAnalyticsTag(items.analyticsTag)
            )
        )

        // --- Tab 2 marketing tile ---
        val tab2MarketingTile: DealUiModel? =
            if (items.tab2?.includeMarketingTile == true &&
                items.tab2?.marketingTile?.backgroundImage.isNotNullOrEmpty()
            ) {
                // Built only when tab2 exists, includeMarketingTile is exactly true, and the image
                // is non-empty. Unlike the main tile, it carries no coupons, filters or title,
                // whatever its link type.
                DealUiModel(
                    id = "DEALS_MODULE_CARD",
                    imageUrl = items.tab2?.marketingTile?.backgroundImage,
                    isClipped = false,
                    ctaLink = AEMZoneUtil.ctaLinkParse(items.tab2?.marketingTile?.appCtaProps?.ctaLink),
                    ctaLandingPgTitle = items.tab2?.marketingTile?.appCtaProps?.ctaLandingPgTitle,
                    ctaLinkType = items.tab2?.marketingTile?.appCtaProps?.ctaLinkType,
                    imageAltText = items.tab2?.marketingTile?.backgroundImgAltText,
                    analytics = AEMZoneUtil.setAEMZoneAnalytics(
                        zoneNumber = zoneNumber,
                        spot = spot,
                        contentTitle = items.title,
                        contentType = "banner",
                        componentTitle = "deal-card",
                        abTestString = getAnalyticsTag(items.analyticsTag)
                    ),
                    itemViewType = R.layout.deals_module_card,
                    dealSubType = null
                )
            } else {
                // This is also the result when tab2 itself is null, since each safe call then
                // yields null.
                null
            }

        // --- Tab 2 ---
        val tab2Model = AEMZoneUiModel(
            title = items.tab2?.title,
            subTitle = items.tab2?.subTitle,
            designType = items.tab2?.designType,
            coupons = items.tab2?.coupons,
            rawCouponFilters = items.tab2?.rawCouponFilters,
            displayType = items.tab2?.displayType,
            dealList = AEMZoneUtil.getDealUiModelForOffers(items.tab2?.dealList),
            ctaText = items.tab2?.appCtaProps?.ctaText,
            ctaLandingPgTitle = items.tab2?.appCtaProps?.ctaLandingPgTitle,
            ctaAltText = items.tab2?.appCtaProps?.ctaAltText,
            ctaLink = AEMZoneUtil.ctaLinkParse(items.tab2?.appCtaProps?.ctaLink),
            ctaLinkType = items.tab2?.appCtaProps?.ctaLinkType,
            marketingTile = tab2MarketingTile,
            cardList = emptyList(),
            analyticsTag = getAnalyticsTag(items.tab2?.analyticsTag),
            moduleName = "deals-module"
        )

        // --- Main marketing tile ---
        var marketingTileModel: DealUiModel? = null
        // includeMarketingTile is nullable, so null counts as false. The nested checks together
        // match the tab 2 condition above.
        if (items.includeMarketingTile == true) {
            if (items.marketingTile?.backgroundImage.isNotNullOrEmpty()) {
                // Coupons and filters are only passed on when the tile opens a sheet
                marketingTileModel = DealUiModel(
                    id = "DEALS_MODULE_CARD",
                    imageUrl = items.marketingTile?.backgroundImage,
                    isClipped = false,
                    ctaLink = AEMZoneUtil.ctaLinkParse(items.marketingTile?.appCtaProps?.ctaLink),
                    ctaLandingPgTitle = items.marketingTile?.appCtaProps?.ctaLandingPgTitle,
                    ctaLinkType = items.marketingTile?.appCtaProps?.ctaLinkType,
                    imageAltText = items.marketingTile?.backgroundImgAltText,
                    analytics = AEMZoneUtil.setAEMZoneAnalytics(
                        zoneNumber = zoneNumber,
                        spot = spot,
                        contentTitle = items.title,
                        contentType = "banner",
                        componentTitle = "deal-card",
                        abTestString = getAnalyticsTag(items.analyticsTag)
                    ),
                    coupons = if (items.marketingTile?.appCtaProps?.ctaLinkType == "sheet") items.coupons else null,
                    rawCouponFilters = if (items.marketingTile?.appCtaProps?.ctaLinkType == "sheet") {
                        // The match is exact and case-sensitive, so "Sheet" gets null here, as it
                        // does for coupons.
                        items.rawCouponFilters
                    } else {
                        // Any other or missing link type drops the filters, even when items has
                        // them.
                        null
                    },
                    title = items.title,
                    itemViewType = R.layout.deals_module_card,
                    dealSubType = null
                )
            }
        }

        // The tab2 field always gets a model, even when items.tab2 is null; every field is then
        // null and lists are empty. Check its fields, not tab2 itself, to tell whether a second
        // tab exists.
        return AEMZoneUiModel(
            title = items.title,
            subTitle = items.subTitle,
            ctaText = items.appCtaProps?.ctaText,
            fontColor = fontColor,
            ctaLinkType = items.appCtaProps?.ctaLinkType,
            ctaLandingPgTitle = items.appCtaProps?.ctaLandingPgTitle,
            cardList = emptyList(),
            backgroundColor = backgroundColor,
            ctaLink = AEMZoneUtil.ctaLinkParse(items.appCtaProps?.ctaLink),
            ctaAltText = items.appCtaProps?.ctaAltText,
            analytics = AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber = zoneNumber,
                spot = spot,
                contentTitle = items.title,
                contentType = "carousel-deals:see-all",
                abTestString = getAnalyticsTag(items.analyticsTag)
            ),
            designType = items.designType,
            moduleName = "deals-module",
            displayType = items.displayType,
            coupons = items.coupons,
            rawCouponFilters = items.rawCouponFilters,
            marketingTile = marketingTileModel,
            tab2 = tab2Model,
            dealList = dealUiModelForOffers,
            smartDealList = dealUiModelForSmartOffers,
            itemViewType = R.layout.viewholder_aem_zone_deal_carousel,
            isForUDealsCarousel = items.isForUDealsCarousel,
            numberOfDeals = items.numberOfDeals,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag
        )
    }
}
