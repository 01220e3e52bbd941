package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class AEMZoneDataMapper {
  constructor()

  /**
   * Convert container items list to AEM zone banner UI model list
   *
   * @param containerItemsList container items list
   * @param zoneItems container items model
   * @param zoneNumber zone number
   * @param spot spot
   * @return AEM zone banner UI model list
   */
  fun parseContainerItems(
    containerItemsList: List<ZoneItems?>,
    zoneItems: ZoneItems,
    zoneNumber: Int,
    spot: Int,
    isFlexModule: Boolean,
    screenName: HandleFetchAEMZone.ScreenName?
  ): List<AEMZoneUiModel> = containerItemsList.mapIndexed { index: Int, it: ZoneItems? ->

    if (isFlexModule && (zoneNumber == 0 && it?.bannerType
        == "sponsored-GAM")) {
      // A sponsored GAM item in zone 0 of a flex module skips the general mapping and carries no
      // products. Its GAM position falls back to the zone, which here is always "zone0".
      return@mapIndexed AEMZoneUiModel(
        bannerType = it.bannerType,
        p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(it),
        designType = if (it.designType == null) zoneItems.designType else it.designType,
        fulfillmentChannels = it.fulfillmentChannels,
        runtimeContext = it.runtimeContext,
        taxonomyPath = it.taxonomyPath,
        productUuids = emptyList(),
        position = zoneNumber,
        spot = spot,
        sponsoredGamPosition = it.position ?: "zone${zoneNumber}",
        isFlexModuleCardPreference = true,
        layoutId = R.layout.flex_module_two_equal_horizontal_aem_card,
        analyticsTag = getAnalyticsTag(it.analyticsTag)
      )
    }

    // Every input entry, even a null one, yields one model, so the output size always equals the
    // input size. Title and body follow the item's design type first, then the container's.
    AEMZoneUiModel(
      name = it?.itemName,
      type = it?.type,
      title =
        when (it?.designType) {
          "mediumBannerTextPlateWithTransparent",
          "skinnyBannerTextPlateWithTransparent" -> it.bannerTitle
          "mediumBannerTextPlateWithBG",
          "skinnyBannerTextPlateWithBG",
          "largeBannerTextPlateWithBG",
          "largeBannerTextPlateWithTransparent" -> it.bannerTitle
          else ->
            when (zoneItems.designType) {
              "containerTabbedProductCarouselTextPlateWithTransparent" -> it?.carouselTitle
              "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
              "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" ->
              ""
              else -> it?.title
            }
        },
      body =
        when (it?.designType) {
          "mediumBannerTextPlateWithTransparent",
          "skinnyBannerTextPlateWithTransparent",
          "mediumBannerTextPlateWithBG",
          "skinnyBannerTextPlateWithBG",
          "largeBannerTextPlateWithBG",
          "largeBannerTextPlateWithTransparent" -> {
            it.bannerBody
          }
          "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
          "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" ->
          ""
          else ->
            when (zoneItems.designType) {
              "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
              "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent",
              "flexModule2EqualMediumTextPlateWithTransparent" -> ""
              else -> it?.subTitle
            }
        },
      ctaText = it?.ctaText,
      backgroundImage =
        it?.backgroundImage?.let { backgroundImage ->
          if (URLUtil.isValidUrl(backgroundImage)) {
            it.backgroundImage
          } else {
            // Relative paths are resolved against the banner host. Values that are already valid
            // URLs are kept as they are.
            return@let Settings.getBannerHostURL() + it.backgroundImage
          }
        },
      backgroundColor =
        run bgColor@{
          val bgColorStr = it?.backgroundColor
          // Curated banners in the two-equal flex design, and items with no color string, get 0
          // instead of a parsed color.
          return@bgColor if (zoneItems.designType ==
            "flexModule2EqualMediumTextPlateWithTransparent" && it?.bannerType == "curated") {
            0
          } else if (bgColorStr.isNullOrBlank()) {
            0
          } else parseColor(bgColorStr)
        },
      fontColor = parseColor(it?.fontColor ?: ""),
      linkType = it?.ctaLinkType,
      actionLink = AEMZoneUtil.ctaLinkParse(it?.ctaLink),
      ctaAltText = it?.ctaAltText,
      ctaLandingPgTitle = it?.ctaLandingPgTitle,
      brand = it?.brand,
      isShowAllFiltersOptionVisible = it?.showFilters ?: false,
      isShowDepartmentFilters = it?.showDepartments ?: false,
      isShowDealsFilters = it?.showDeals ?: false,
      isOfferTypeVisible = it?.offerType ?: false,
      openInNewTab = it?.openInNewTab ?: false,
      isShowFilterOptionName = it?.showFilters ?: false,
      imageAltText = it?.imageAltText,
      dropdownOptions = it?.dropdownOptions,
      designType = if(zoneItems.designType == "flexModule2EqualMediumTextPlateWithTransparent") zoneItems.designType else it?.designType,
      bannerType = it?.bannerType,
      image =
        it?.bannerImage?.let { bannerImage ->
          if (URLUtil.isValidUrl(bannerImage)) {
            it.bannerImage
          } else {
            return@let Settings.getBannerHostURL() + it.bannerImage
          }
        },
      disclaimerUIModel = it?.let { AEMZoneUtil.setDisclaimerUIModel(it, zoneNumber, spot) },
      carouselEndType = it?.programType,
      openProductModal =
        if (it != null) {
          // The marketing card's analytics use its own tag and are labelled "mkt-card" under the
          // item's carousel title.
          val analyticName = it.carouselTitle
          val marketingTile: ZoneItems? = it.marketingTile
          val marketingCutomLink = marketingTile?.appCtaProps?.analyticsTag
          val marketingAnalitics =
            AEMZoneUtil.setAEMZoneAnalytics(
              zoneNumber,
              spot,
              analyticName,
              "mkt-card",
              analyticsTag = getAnalyticsTag(marketingCutomLink))
          AEMZoneUtil.getProductModelForMarketingCard(it, marketingAnalitics)
        } else null,
      productUuids =
        if (it?.designType == "simpleCarouselWithTransTextPlate") {
          // Only simple carousels carry products. Tabbed containers title them with the item's
          // carousel title, and other containers use the container's banner title.
          it.productInfo?.let { list ->
            val productTitle =
              if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                it.carouselTitle
              } else {
                zoneItems.bannerTitle
              }
            parseProducts(list, zoneNumber, spot, productTitle, screenName)
          } ?: emptyList()
        } else emptyList(),
      analyticsTag = getAnalyticsTag(it?.analyticsTag),
      analyticsData =
        AEMZoneUtil.setAEMZoneAnalytics(
          zoneNumber = zoneNumber,
          slot =
            if (zoneItems.designType?.contains("flexModule2EqualMedium") == true) {
              // Two-equal flex containers report a 1-based slot per item (index 0 gives slot 1).
              // All other designs reuse the container's spot for every item.
              index + 1
            } else spot,
          bannerTitle =
            if (!isFlexModule) {
              if (it?.designType == "skinnyBannerImageOnly" ||
                it?.designType == "mediumBannerImageOnly" ||
                it?.designType == "largeBannerImageOnly") {
                // Image-only banners use the container header as a ":"-prefixed title. An empty or
                // missing header gives "".
                zoneItems
                  .headerTitle
                  ?.takeIf { it.isNotEmpty() }
                  ?.let { ":${AEMZoneUtil.formatCarouselTilePrefix(zoneItems.headerTitle)}" }
                  ?: ""
              } else if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                zoneItems.headerTitle?.takeIf { it.isNotBlank() } ?: ""
              } else {
                it?.bannerTitle
              }
            } else {
              if (zoneItems.designType?.contains("flexModule2EqualMedium") == true) {
                it?.title
              } else {
                zoneItems.headerTitle
              }
            },
          bannerType =
            if (isFlexModule) {
              "flex"
            } else {
              // Non-flex containers are reported as tabbed product carousels only for the tabbed
              // design. All others count as banner carousels.
              if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent")
                "tbd-prd-crsl"
              else {
                "banner-carousel"
              }
            },
          bannerPrefix =
            if (isFlexModule) {
              ("flex-card-" +
                  if (zoneItems
                      .designType
                      ?.contains("flexModule2EqualMedium") == true) {
                      // Two-equal flex cards share the fixed prefix "flex-card-2". Other flex
                      // cards build "flex-card-<index+1>:<title>", with spaces turned to hyphens
                      // and the result lowercased. For example, index 0 with title "Fresh Deals"
                      // gives "flex-card-1:fresh-deals".
                      2
                    } else {
                      "${index + 1}:${(it?.title ?: "")}"
                    })
                    .replace(" ", "-")
                    .lowercase()
            } else if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
              ""
            } else
              AEMZoneUtil.formatBannerCarouselPrefix(it?.designType, zoneItems.headerTitle),
          analyticsTag = getAnalyticsTag(it?.analyticsTag),
          isCarouseRemoving =
            it?.ctaLinkType != "sheet" &&
              (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent"),
          ctaText = it?.ctaText,
          productTab =
            if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
              // Only tabbed carousels report a product tab, and a blank carousel title becomes "".
              it?.carouselTitle?.takeIf { it.isNotBlank() } ?: ""
            } else ""),
      itemAlignment = it?.bannerContentAlignment ?: "",
      layoutId =
        when (it?.designType) {
          "skinnyBannerTextPlateWithTransparent",
          "skinnyBannerTextPlateWithBG",
          "skinnyBannerImageOnly" -> R.layout.viewholder_aem_zone_skinny_banner
          "flexModule2EqualMediumTextPlateWithTransparent" -> R.layout.flex_module_two_equal_horizontal_aem_card
          else -> R.layout.viewholder_aem_zone_medium_banner
        },
      // Set when hero cards are enabled and the container holds a sponsored GAM item
      isFlexModuleCardPreference =
      if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && containerItemsList.isNotEmpty()) {
        // Computed over the whole container, not the current item, so every model from one call
        // gets the same value whenever any item is sponsored-GAM.
        containerItemsList.any { container ->
          container?.bannerType == "sponsored-GAM"
        }
      } else false,
    )
  }
}
