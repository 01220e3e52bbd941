package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class AEMZoneDataMapper {

    /**
     * Transform AEM parity response to UI model
     * Parses items based on their designType
     * @param screenName Screen the zone is shown on; used when filtering and parsing the zone items.
     */
    fun transformZoneResponseToUiModel(
        zoneNumber: Int,
        response: AEMParityZoneResponse?,
        firstTimeDietPrefUser: Boolean,
        dietaryPreferenceZone: Int = -1,
        isGetDietaryPreferenceAPIFail: Boolean = false,
        isDftaCarousels: Boolean = false,
        screenName: HandleFetchAEMZone.ScreenName? = null,
        isShowTabCarousel: Boolean = false,
        isFromIsm: Boolean = false
    ): AEMZone {
        // This is null when screenName is null, and it is passed on as a nullable Boolean.
        val isL2Zone = screenName?.screenName?.equals(HandleFetchAEMZone.ScreenName.L2_ZONE.screenName)
        // The items are wrapped in a lazy Sequence. The forEach below is the only pass that
        // changes them. Each later count or forEachIndexed on the result runs the null check and
        // the screen filter again.
        val zoneItemsList = response?.items?.let { items ->
            val validZoneItems = items.asSequence()
                .filter { it != null }
            // This changes the response's own item objects in place, so the caller's response
            // keeps the trimmed lists. It has to finish before the screen filter below, so that
            // check sees the cleaned lists.
            validZoneItems.forEach { zoneItem ->
                    // Remove inactive items from gridViewCarousel productInfo array
                    if (zoneItem?.designType == "gridViewCarousel") {
                        zoneItem.productInfo = zoneItem.productInfo?.filter { it?.status != "inactive" }
                    }
                    // Remove inactive and out-of-stock items from simple carousel designTypes productInfo array
                    if (zoneItem?.designType in AEMZoneUtil.simpleCarouselDesignTypes && zoneItem != null) {
                        val activeItems = zoneItem.productInfo?.filter { 
                            it?.status != "inactive" && it != null && !it.isItemOutOfStock() // Filter out null, inactive and out-of-stock items
                        }
                        // The elvis binds before the comparison, so this reads (size ?: 0) >= 2.
                        // For example, one active item left in a non-featured carousel sets
                        // productInfo to null, while a featured carousel keeps even an empty list.
                        zoneItem.productInfo = if (activeItems?.size ?: 0 >= 2 || AEMZoneUtil.isFeaturedItemsCarousel(zoneItem)) {
                            activeItems // Show for featured carousel or if at least 2 items are left after filtering
                        } else {
                            null // Drop non-featured carousels with less than 2 items
                        }
                    }
                    // Filter segmentedItems for segmentedCarousel
                    if (zoneItem?.designType == "segmentedCarousel") {
                        zoneItem.segmentedItems?.forEach { segmentedItem ->
                            // Filter out inactive products from each segmentedItem's productInfo
                            segmentedItem?.productInfo = segmentedItem?.productInfo?.filter {
                                it?.status != "inactive" // Filter out inactive items
                            }
                        }
                    }
                    // Process shopbycategory tile carousels
                    if (zoneItem?.type == "shopbycategory") {
                        zoneItem.carouselItems = zoneItem.carouselItems?.filter { carouselItem ->
                            val isTypeDimensionEnabled = when (zoneItem.designType) {
                                // Condition 1
                                // filter out any invalid carousel item objects where the following fields are null or blank
                                "capsuleViewLabelOnly" -> !carouselItem.tileName.isNullOrBlank()
                                        && !carouselItem.anchorLink.isNullOrBlank() && carouselItem.ctaLinkType == "anchorLink"
                                // Condition 2 for other designTypes
                                // filter out any invalid carousel item objects where the following fields are null or empty string
                                else -> !carouselItem.tileName.isNullOrEmpty()
                                        && !carouselItem.tileImage.isNullOrEmpty()
                            }
                            // Program type condition:
                            // if the MTO FF is disabled, display the tile only if it is valid and its programType is not mto-ism.
                            isTypeDimensionEnabled && if (!Utils.isMtoFFEnabled()) !carouselItem.programType.equals("mto-ism", true) else true
                        }
                    }
                    // Process for meal-carousel items, filter out invalid ones
                    if (zoneItem?.type == "meal-carousel" && zoneItem != null) {
                        zoneItem.variants = zoneItem.variants?.filter {
                            // Both a null recipeId and a recipeId of 0 make the variant invalid.
                            !GeoExt.isNull(it.recipeId) && it.recipeId != 0
                                    && it.name?.isNotEmpty() == true
                                    && it.images.thumbnailImageUrl?.isNotEmpty() == true
                                    && it.shoppableUrl?.isNotEmpty() == true
                        }
                    }

                    // Process for collections items
                    if (zoneItem?.type == "collections" && (zoneItem.designType == "collectionTextPlateWithTransparent" || zoneItem.designType == "collectionTextPlateWithBG") && zoneItem != null) {
                        zoneItem.cards = zoneItem.cards?.filter { carouselItem ->
                            carouselItem?.title.isNotNullOrEmpty() &&
                                    carouselItem?.image.isNotNullOrEmpty() &&
                                    carouselItem?.ctaLinkType.isNotNullOrEmpty() &&
                                    !GeoExt.isNull(carouselItem?.ctaLink)
                        }
                    }

                    // Process for containerItems items
                    if (zoneItem?.type == "container-unit") {
                        // remove invalid containerItems
                        if (zoneItem?.designType in AEMZoneUtil.flexModuleDesignTypes) {
                            zoneItem.containerItems = zoneItem.containerItems?.filter {
                                // condition to bypass banner scenario with bannerType as sponsored-GAM
                                (it?.backgroundImage.isNotNullOrEmpty() &&
                                        it?.ctaLinkType.isNotNullOrEmpty() &&
                                        !GeoExt.isNull(it?.ctaLink) &&
                                        it?.ctaAltText.isNotNullOrEmpty()) || it?.bannerType == "sponsored-GAM"
                            }
                        }
                        // Process banner carousel containerItems
                        if (zoneItem?.designType in AEMZoneUtil.bannerCarouselDesignTypes && zoneItem != null) {
                            zoneItem.containerItems = zoneItem.containerItems?.filter { containerItem ->
                                containerItem?.type.isNotNullOrEmpty() &&
                                        containerItem?.designType.isNotNullOrEmpty() &&
                                        AEMZoneUtil.isContainerDesignTypeBanner(containerItem, zoneNumber)
                            }
                        }
                        // Process container tabbed product carousel
                        if (zoneItem.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                            // Products are trimmed first, so the two-product minimum below counts
                            // only active, in-stock products. The lambda parameter named zoneItem
                            // here is the container item, not the outer zone item.
                            zoneItem.containerItems = zoneItem.containerItems
                                ?.onEach {
                                    it?.productInfo = it?.productInfo?.filter { item ->
                                        item?.status != "inactive" && item != null && !item.isItemOutOfStock() // Filter out null, inactive and out-of-stock items
                                    }
                                }
                                ?.filter { zoneItem ->
                                    val isValidZoneItem =
                                        zoneItem?.type == "master-product-carousel"
                                                && zoneItem.designType == "simpleCarouselWithTransTextPlate"
                                                && !zoneItem.carouselTitle.isNullOrBlank()
                                    if (isValidZoneItem)
                                        // A container item with null productInfo is dropped. So is
                                        // one with fewer than two products after trimming.
                                        zoneItem?.productInfo?.size?.let { it >= 2 } ?: false
                                    else
                                        false
                                }
                        }

                        // Process Smart Basket
                        if (zoneItem.designType == "smartBasket") {
                            // A null productInfo stays null. Only an existing list is filtered.
                            zoneItem.productInfo?.let { productInfo ->
                                // Filter out null, inactive and out-of-stock items
                                zoneItem.productInfo = productInfo.filter { it?.status != "inactive" && it != null && !it.isItemOutOfStock() }
                            }
                        }
                    }
            }
            // The result is still a Sequence, not a List. It is non-null whenever response.items
            // is non-null, even if it yields nothing, and then "found 0" is logged.
            validZoneItems.filter { zoneItem ->
                AEMZoneUtil.isValidZoneItemForScreen(zoneItem, isDftaCarousels, zoneNumber, screenName, isL2Zone)
            }
        }

        val items = mutableListOf<AEMZoneUiModel>()

        if (zoneItemsList != null) {
            ZoneLogger.log("valid zone items found ${zoneItemsList.count()}",
                ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "transformZoneResponseToUiModel")
            )
            zoneItemsList.forEachIndexed { index, zoneItem ->
                // Positions passed to the parser start at 1
                val position = index + 1
                zoneItem?.let {
                    // Check for "Personalized Shop By Category" tile in SHOP screen
                    if (screenName == HandleFetchAEMZone.ScreenName.SHOP) {
                        if (UtilFeatureFlagRetriever.isAuthorShopByCategory()) {
                            items.add(parseZoneItem(it, zoneNumber, position, firstTimeDietPrefUser, isGetDietaryPreferenceAPIFail, screenName, isShowTabCarousel))
                        } else {
                            if (!UtilFeatureFlagRetriever.isAuthorShopByCategory() && it.carouselTitle?.trim().equals("Personalized Shop By Category", true).not()
                            ) {
                                items.add(parseZoneItem(it, zoneNumber, position, firstTimeDietPrefUser, isGetDietaryPreferenceAPIFail, screenName, isShowTabCarousel))
                            }
                        }
                    } else {
                        // Only the non-SHOP path passes isFromIsm to the parser.
                        items.add(parseZoneItem(it, zoneNumber, position, firstTimeDietPrefUser, isGetDietaryPreferenceAPIFail, screenName, isShowTabCarousel,isFromIsm))
                    }
                }
            }
        } else {
            ZoneLogger.log("valid zone items not found", ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG,
                "transformZoneResponseToUiModel"
            ))
        }


        // Filter out mto-ism items when the MTO feature flag is disabled.
        val finalItems:List<AEMZoneUiModel> =
            items.filter { item ->
                val condition = when(item) {
                    else ->{if(Utils.isMtoFFEnabled()) true else !item.programType.equals("mto-ism", true)} }
                condition
            }
        // When the response or its items are null, this returns the zone with an empty item list.
        return AEMZone(zoneNumber = zoneNumber, zoneItems = finalItems)
    }

}
