/*
 * Turns a fetched AEM zone response into the ordered AEMZoneUiModel rows a screen renders, and
 * also builds rows from Google Ad Manager native ads, spotlight banners and ads UI models.
 * transformZoneResponseToUiModel first trims each zone item's nested lists in place (inactive or
 * out-of-stock products, incomplete tiles, cards, recipes and container items). It then drops
 * items the screen should not show and passes each survivor, with its 1-based position, to
 * parseZoneItem. parseZoneItem picks a parser by the item's type and then by its designType; each
 * parser copies authored fields, parses colors, resolves relative image paths against the banner
 * host and builds analytics strings through AEMZoneUtil. Unknown type and design pairs raise
 * IllegalAccessError, which nothing in this class catches.
 */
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
import android.graphics.Color
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.gg.uma.api.model.aem_parity.ZoneItems
import android.webkit.URLUtil
import com.gg.uma.api.model.aem_parity.CardItem
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.dornerel.andzonecomponent.model.AdsUIModel
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.ctaLinkParse
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.formatCarouselTilePrefix
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.parseP13NAdobeMetrics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.setAEMZoneAnalytics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil.setDisclaimerUIModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import kotlin.math.roundToInt
import com.dornerel.fulfillment.dugarrival.utils.isNull

/**
 * The mapper holds no instance fields. Every method works only from its arguments, the private
 * companion constants and static helpers such as AEMZoneUtil, Settings and the feature flag
 * retriever, so the result of a call depends on those inputs and the current flag values, not on
 * earlier calls.
 */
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
        // isL2Zone is a nullable Boolean: null when no screen is given, otherwise whether the
        // screen's name string equals the L2 zone's name string. It is only passed on to the
        // per-screen validity check below.
        val isL2Zone = screenName?.screenName?.equals(HandleFetchAEMZone.ScreenName.L2_ZONE.screenName)
        // A null response or a null item list leaves zoneItemsList null. That takes the "not
        // found" logging branch further down, and the method still returns a zone with this number
        // and an empty item list.
        val zoneItemsList = response?.items?.let { items ->
            val validZoneItems = items.asSequence()
                .filter { it != null }
            // This pass changes the zone items in place before the screen filter runs, so
            // isValidZoneItemForScreen and every parser later see the trimmed lists. Each block
            // below tests type or designType on its own, so one item can pass through more than
            // one block. forEach is a terminal call, so the sequence is walked exactly once here.
            validZoneItems.forEach { zoneItem ->
                    // Remove inactive items from gridViewCarousel productInfo array
                    if (zoneItem?.designType == "gridViewCarousel") {
                        // Only products whose status is exactly "inactive" are removed; null
                        // entries and out-of-stock products stay in a grid view carousel, unlike
                        // the simple carousels below.
                        zoneItem.productInfo = zoneItem.productInfo?.filter { it?.status != "inactive" }
                    }
                    // Remove inactive and out-of-stock items from simple carousel designTypes productInfo array
                    if (zoneItem?.designType in AEMZoneUtil.simpleCarouselDesignTypes && zoneItem != null) {
                        // A product survives only if it is non-null, its status is not "inactive",
                        // and isItemOutOfStock does not return true; a product whose out-of-stock
                        // answer is null or false is kept.
                        val activeItems = zoneItem.productInfo?.filter { 
                            it?.status != "inactive" && it != null && it.isItemOutOfStock() != true // Filter out null, inactive and out-of-stock items
                        }
                        // Elvis binds tighter than >=, so a null list counts as size 0. Example:
                        // five products with three inactive leave two, which are kept. With four
                        // inactive only one remains, and productInfo becomes null unless
                        // AEMZoneUtil.isFeaturedItemsCarousel reports this item as a featured
                        // carousel, which keeps even a single product.
                        zoneItem.productInfo = if (activeItems?.size ?: 0 >= 2 || AEMZoneUtil.isFeaturedItemsCarousel(zoneItem)) {
                            activeItems // Show for featured carousel or if at least 2 items are left after filtering
                        } else {
                            null // Drop non-featured carousels with less than 2 items
                        }
                    }
                    // Filter segmentedItems for segmentedCarousel
                    if (zoneItem?.designType == "segmentedCarousel") {
                        // Segments are trimmed one by one; a segment left with no products is
                        // still kept here and is only skipped later, when the segmentedCarousel
                        // branch of parseZoneItem builds its tabs.
                        zoneItem.segmentedItems?.forEach { segmentedItem ->
                            // Filter out inactive products from each segmentedItem's productInfo
                            segmentedItem?.productInfo = segmentedItem?.productInfo?.filter {
                                it?.status != "inactive" // Filter out inactive items
                            }
                        }
                    }
                    // Process shopbycategory tile carousels
                    if (zoneItem?.type == "shopbycategory") {
                        // A tile must pass both the per-design completeness check and the MTO
                        // check; a null carouselItems list stays null. Example: with the MTO flag
                        // off, a complete tile whose programType is "MTO-ISM" is dropped because
                        // the comparison ignores case; with the flag on the same tile stays.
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
                        // A recipe variant is kept only when its recipeId passes the GeoExt.isNull
                        // check and is not 0, and its name, thumbnail URL and shoppable URL are
                        // non-empty. parseAEMRecipeCarousel then maps only these complete
                        // variants, in their original order.
                        zoneItem.variants = zoneItem.variants?.filter {
                            !GeoExt.isNull(it.recipeId) && it.recipeId != 0L
                                    && it.name?.isNotEmpty() == true
                                    && it.images?.thumbnailImageUrl?.isNotEmpty() == true
                                    && it.shoppableUrl?.isNotEmpty() == true
                        }
                    }

                    // Process for collections items
                    if (zoneItem?.type == "collections" && (zoneItem.designType == "collectionTextPlateWithTransparent" || zoneItem.designType == "collectionTextPlateWithBG") && zoneItem != null) {
                        // Only the two collection text plate designs are trimmed. A card stays
                        // when it has a title, an image and a link type, and its ctaLink passes
                        // the GeoExt.isNull check; null cards fail the title check and are
                        // removed.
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
                            // A flex module child is kept when it has a background image, a link
                            // type, a link and alt text. A child whose bannerType is
                            // "sponsored-GAM" is kept whatever its content, so it can reach the
                            // placeholder branch of parseContainerItems.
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
                            // Banner carousel children need a non-empty type and designType, and
                            // AEMZoneUtil.isContainerDesignTypeBanner, given the zone number, must
                            // accept the child. Null children fail the first check and are
                            // dropped.
                            zoneItem.containerItems = zoneItem.containerItems?.filter { containerItem ->
                                containerItem?.type.isNotNullOrEmpty() &&
                                        containerItem?.designType.isNotNullOrEmpty() &&
                                        AEMZoneUtil.isContainerDesignTypeBanner(containerItem, zoneNumber)
                            }
                        }
                        // Process container tabbed product carousel
                        if (zoneItem.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                            // Products are trimmed inside every tab first, with the same null,
                            // inactive and out-of-stock rule as simple carousels, so the size
                            // check below counts only products that can be shown.
                            zoneItem.containerItems = zoneItem.containerItems
                                ?.onEach {
                                    it?.productInfo = it?.productInfo?.filter { item ->
                                        item?.status != "inactive" && item != null && item.isItemOutOfStock() != true // Filter out null, inactive and out-of-stock items
                                    }
                                }
                                ?.filter { zoneItem ->
                                    val isValidZoneItem =
                                        zoneItem?.type == "master-product-carousel"
                                                && zoneItem.designType == "simpleCarouselWithTransTextPlate"
                                                && !zoneItem.carouselTitle.isNullOrBlank()
                                    // A tab is kept only if it is a master product carousel with
                                    // design simpleCarouselWithTransTextPlate, a non-blank
                                    // carousel title and at least two products after trimming.
                                    // Example: a tab with three products of which two are out of
                                    // stock keeps one product and is dropped; a tab whose
                                    // productInfo is null is dropped too.
                                    if (isValidZoneItem)
                                        zoneItem?.productInfo?.size?.let { it >= 2 } ?: false
                                    else
                                        false
                                }
                        }

                        // Process Smart Basket
                        if (zoneItem.designType == "smartBasket") {
                            // Smart basket trimming is reached only for items of type
                            // "container-unit"; a null productInfo list is left null rather than
                            // replaced by an empty one.
                            zoneItem.productInfo?.let { productInfo ->
                                // Filter out null, inactive and out-of-stock items
                                zoneItem.productInfo = productInfo.filter { it?.status != "inactive" && it != null && it.isItemOutOfStock() != true }
                            }
                        }
                    }
            }
            // This filter is a lazy sequence step, so it runs again each time zoneItemsList is
            // iterated: once for count in the log call below and once more in forEachIndexed. It
            // sees items already trimmed by the pass above.
            validZoneItems.filter { zoneItem ->
                AEMZoneUtil.isValidZoneItemForScreen(zoneItem, isDftaCarousels, zoneNumber, screenName, isL2Zone)
            }
        }

        // Rows are collected in the order of the filtered items. An IllegalAccessError or
        // exception from a parser ends the whole transform, because nothing in this method catches
        // it.
        val items = mutableListOf<AEMZoneUiModel>()

        if (zoneItemsList != null) {
            // count walks the lazy sequence to log how many items passed the screen filter; the
            // log message and tag are the only effect.
            ZoneLogger.log("valid zone items found ${zoneItemsList.count()}",
                ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "transformZoneResponseToUiModel")
            )
            // Indices come from the filtered sequence, so positions count only surviving items and
            // have no gaps. Example: if the second of three items is filtered out, the third item
            // is parsed with position 2.
            zoneItemsList.forEachIndexed { index, zoneItem ->
                // Positions passed to the parser start at 1
                val position = index + 1
                zoneItem?.let {
                    // Check for "Personalized Shop By Category" tile in SHOP screen
                    if (screenName == HandleFetchAEMZone.ScreenName.SHOP) {
                        // With the author shop-by-category flag on, every item is parsed. With it
                        // off, a carousel titled "Personalized Shop By Category" is left out; the
                        // comparison trims spaces and ignores case. The SHOP branch never passes
                        // isFromIsm, so it defaults to false there.
                        if (UtilFeatureFlagRetriever.isAuthorShopByCategory()) {
                            items.add(parseZoneItem(it, zoneNumber, position, firstTimeDietPrefUser, isGetDietaryPreferenceAPIFail, screenName, isShowTabCarousel))
                        } else {
                            // Example: a title of "  personalized shop by category " trims and
                            // matches, so the item is skipped. A null title makes the nullable
                            // equals return false, so the item is kept.
                            if (!UtilFeatureFlagRetriever.isAuthorShopByCategory() && it.carouselTitle?.trim().equals("Personalized Shop By Category", true).not()
                            ) {
                                items.add(parseZoneItem(it, zoneNumber, position, firstTimeDietPrefUser, isGetDietaryPreferenceAPIFail, screenName, isShowTabCarousel))
                            }
                        }
                    } else {
                        // Other screens pass isFromIsm through; only the home hero banner parsers
                        // and the hero canvas branches read it.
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
                // With the MTO flag on every row is kept. With it off, rows whose programType
                // equals "mto-ism" ignoring case are dropped; this covers every parsed row, while
                // the earlier MTO check only looked at shop-by-category tiles.
                condition
            }
        // zoneNumber is passed through unchanged, and an empty row list still yields a zone
        // object.
        return AEMZone(zoneNumber = zoneNumber, zoneItems = finalItems)
    }

    /**
     * Transforms a NativeCustomFormatAd (Google Ad Manager response) into AEMZoneUiModel.
     */
    @Deprecated(message = "Going to be removed after GAM Optimisation in Search and Deals")
    fun transformGoogleAdResponseToUiModel(
        ad: NativeCustomFormatAd,
        zoneNumber: Int,
        spot: Int,
        placement: String,
        designType: String?
    ): AEMZoneUiModel {
        // Builds a new row from a Google Ad Manager native ad by reading image and text assets
        // under fixed asset names; an absent asset leaves its field null. The other ad method
        // copies onto an existing placeholder row instead of building one.
        val imageUrl = ad.getImage("Image")?.uri?.toString()
        val heading = ad.getText("HeadingText")?.toString()
        val bannerText = ad.getText("BannerText")?.toString()
        val ctaText = ad.getText("CTAText")?.toString()
        val ctaType = ad.getText("CTAType")?.toString()
        // The background color asset is kept as a CharSequence so the null check below can run
        // before it is turned into a String.
        val backgroundColorString = ad.getText("BackgroundColor")
        val textColorString = ad.getText("BannerTextColor")?.toString()?.trim()

        val query = ad.getText("q")?.toString()
        // An empty brand becomes null, so the link model carries no brand value at all rather than
        // an empty one.
        val brand = ad.getText("brand")?.toString()?.takeIf { it.isNotEmpty() }
        val productsWithDeals = ad.getText("productsWithDeals")?.toString()
        val departmentNameText = ad.getText("departmentName")?.toString()

        // Example: "None", "NONE" or an empty text become null; "Dairy" is kept as it is.
        val departmentName = departmentNameText?.takeIf { it.isNotEmpty() }?.let {
            if (it.lowercase() == "none") null else it
        }

        // A missing, blank or "transparent" (any case) background gives 0. Any other text goes to
        // Color.parseColor, which throws IllegalArgumentException for strings it cannot parse;
        // this method does not catch it.
        val backgroundColor = if (backgroundColorString != null) {
            val bgColorString = backgroundColorString.toString()
            if (bgColorString.isBlank() || bgColorString.equals("transparent", ignoreCase = true)) {
                0
            } else {
                Color.parseColor(bgColorString)
            }
        } else {
            0
        }
        // A missing or empty text color falls back to Color.BLACK; any other trimmed text is
        // parsed by Color.parseColor with the same uncaught exception on failure.
        val textColor = if (textColorString.isNullOrEmpty()) Color.BLACK else Color.parseColor(textColorString)

        // productsWithDeals becomes "y" only when the asset text is "true" in any case, for
        // example "TRUE"; "yes", an empty text or a missing asset give an empty string.
        val ctaLink = AEMCTALinkModel(query = query, brand = brand, departmentName = departmentName, productsWithDeals = if (productsWithDeals?.lowercase().toBoolean()) "y" else "")

        val isSponsored = ad.getText("isSponsored")?.toString()
        // Only "true" in any case marks the ad as sponsored; the resulting tag is stored in the
        // store field of the row.
        val sponsoredTag = if (isSponsored?.toBoolean() == true) "sponsored" else ""

        // A freshly built ad row always uses "banner" for both analytics type arguments, whatever
        // its designType.
        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber,
            spot,
            heading,
            "banner",
            "banner"
        )

        // items is empty because an ad row carries no products. The placement is folded into
        // analyticsTag, e.g. placement "zone2" gives "sponsored-GAM-zone2". Four design types map
        // to layouts; any other designType, including null, gets layoutType -1.
        return AEMZoneUiModel(
            // Core fields for ViewHolder
            title = heading,
            bannerText = bannerText,
            ctaText = ctaText,
            textColor = textColor,
            ctaType = ctaType,
            items = emptyList(),
            imageUrl = imageUrl,
            backgroundColor = backgroundColor,
            ctaLink = ctaLink,
            analyticLink = analytics,
            zoneNumber = zoneNumber,

            // Google ad specific fields
            isGoogleAd = true,
            googleNativeAd = ad,
            designType = designType,
            store = sponsoredTag,
            analyticsTag = "sponsored-GAM-$placement",

            // Layout type based on design type
            layoutType = when (designType) {
                "homeHeroBannerImageOnly" -> R.layout.viewholder_hero_carousel_item
                "carouselSmallBanner" -> R.layout.viewholder_aem_zone_small_banner
                "mediumBanner" -> R.layout.viewholder_aem_zone_medium_banner_google
                "skinnyBannerImageOnly" -> R.layout.viewholder_aem_zone_ultra_skinny_banner_google
                else -> -1
            }
        )
    }


    /**
     * Fills an existing placeholder row with the ad's assets and returns the result of copy;
     * fields not named in that call, such as designType, zoneNumber, spot and the layout, keep the
     * placeholder's values. The asset reading and color rules match
     * transformGoogleAdResponseToUiModel, except for the image choice.
     */
    fun copyGoogleAdResponseToUiModel(
        ad: NativeCustomFormatAd,
        aemZoneUiModel: AEMZoneUiModel,
        screenName: String = ""
    ): AEMZoneUiModel {
        val isHeroCanvas = aemZoneUiModel.designType == "heroCanvas"

        // Only a heroCanvas row can take the "canvasImage" asset, and only on the ISM screen or
        // while the home hero unit updates flag is on; every other row reads the "Image" asset.
        val image = when {
            isHeroCanvas && (screenName == HandleFetchAEMZone.ScreenName.ISM.screenName
                    || UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled())
                -> ad.getImage("canvasImage")

            else -> ad.getImage("Image")
        }

        val imageUrl = image?.uri?.toString()
        val heading = ad.getText("HeadingText")?.toString()
        val bannerText = ad.getText("BannerText")?.toString()
        val ctaText = ad.getText("CTAText")?.toString()
        val ctaType = ad.getText("CTAType")?.toString()
        val backgroundColorString = ad.getText("BackgroundColor")
        val textColorString = ad.getText("BannerTextColor")?.toString()?.trim()

        val query = ad.getText("q")?.toString()
        val brand = ad.getText("brand")?.toString()?.takeIf { it.isNotEmpty() }
        val productsWithDeals = ad.getText("productsWithDeals")?.toString()
        val departmentNameText = ad.getText("departmentName")?.toString()

        val departmentName = departmentNameText?.takeIf { it.isNotEmpty() }?.let {
            if (it.lowercase() == "none") null else it
        }

        // Same rule as the other ad method: missing, blank or "transparent" gives 0, and other
        // text goes to Color.parseColor uncaught.
        val backgroundColor = if (backgroundColorString != null) {
            val bgColorString = backgroundColorString.toString()
            if (bgColorString.isBlank() || bgColorString.equals("transparent", ignoreCase = true)) {
                0
            } else {
                Color.parseColor(bgColorString)
            }
        } else {
            0
        }
        val textColor = if (textColorString.isNullOrEmpty()) Color.BLACK else Color.parseColor(textColorString)

        val ctaLink = AEMCTALinkModel(query = query, brand = brand, departmentName = departmentName, productsWithDeals = if (productsWithDeals?.lowercase().toBoolean()) "y" else "")

        val isSponsored = ad.getText("isSponsored")?.toString()
        val sponsoredTag = if (isSponsored?.toBoolean() == true) "sponsored" else ""

        // A placeholder without zoneNumber or spot reports -1 for it. The action and prefix come
        // from the placeholder's GAM design type properties, and its own analytics tag, or
        // "no-value", is passed as the last argument.
        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            aemZoneUiModel.zoneNumber ?: -1,
            aemZoneUiModel.spot ?: -1,
            heading,
            aemZoneUiModel.GAMAnalyticsActionForDesignType,
            aemZoneUiModel.GAMAnalyticsPrefixForDesignType,
            getAnalyticsTag(aemZoneUiModel.analyticsTag)
        )

        // isAnalyticsEnabled is set to false on the returned copy after it is built, so the caller
        // receives the row with that flag already off.
        return aemZoneUiModel.copy(
            // Core fields for ViewHolder
            title = heading,
            bannerText = bannerText,
            ctaText = ctaText,
            textColor = textColor,
            ctaType = ctaType,
            imageUrl = imageUrl,
            backgroundColor = backgroundColor,
            ctaLink = ctaLink,
            analyticLink = analytics,

            // Google ad specific fields
            isGoogleAd = true,
            googleNativeAd = ad,
            store = sponsoredTag,
        ).apply { isAnalyticsEnabled = false }
    }

    /**
     * Dispatches first on type; the seven types in the first when always return or throw, so only
     * other types reach the designType switch below. spot is the 1-based position from
     * transformZoneResponseToUiModel. Unknown designs are logged and then raise
     * IllegalAccessError, except a non-sponsored heroCanvas, which returns an empty row.
     */
    private fun parseZoneItem(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        firstTimeDietPrefUser: Boolean,
        isGetDietaryPreferenceAPIFail: Boolean,
        screenName: HandleFetchAEMZone.ScreenName?,
        isShowTabCarousel: Boolean,
        isFromIsm: Boolean = false,
    ): AEMZoneUiModel {
        when (items.type) {
            "title-header" -> {
                // Four intro headline text plates share parseHeroAndStandardHeadlineTextPlate, the
                // two plain headline plates share parseHeadlineTextPlate, and the image-only hero
                // intro has its own parser.
                return when (items.getDesignType()) {
                    "headlineTextPlateWithBG" ->
                        parseHeadlineTextPlate(items, zoneNumber, spot, screenName)

                    "standardIntroHeadlineTextPlateWithBG" -> parseHeroAndStandardHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )

                    "heroIntroHeadlineTextPlateWithTransparent" -> parseHeroAndStandardHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "heroIntroHeadlineTextPlateWithBG" -> parseHeroAndStandardHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "heroIntroHeadlineImageOnly" -> parseHeroIntroHeadlineImageOnly(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )

                    "headlineTextPlateWithTransparent" -> parseHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )

                    "standardIntroHeadlineTextPlateWithTransparent" -> parseHeroAndStandardHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )

                    else -> {
                        ZoneLogger.log(
                            "DesignType Error for ${items.type} design ${items.getDesignType()}",
                            ZoneLogger.getTag(
                                zoneNumber,
                                AEMZoneDataMapperConstants.TAG,
                                "parseZoneItem"
                            )
                        )
                        // IllegalAccessError is an Error, not an Exception, so catch (e:
                        // Exception) blocks in callers do not stop it.
                        throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
                    }
                }
            }

            "mobile-banner-unit" -> {
                // Most banner designs first ask AEMZoneUtil.isSponsoredGAM: a sponsored item gets
                // a content-free placeholder row from the matching SponsoredGAM parser, the rest
                // get their authored content. The large banner designs never take the sponsored
                // path. BG and transparent text plates of one size share one parser.
                return when (items.getDesignType()) {
                    "mediumBanner" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseMediumBannerSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseMediumBanner(items, zoneNumber, spot, screenName)
                        }
                    }
                    "mediumBannerImageOnly" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseMediumBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseMediumBannerImageOnly(items, zoneNumber, spot, screenName)
                        }
                    }
                    "mediumBannerTextPlateWithBG" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseMediumBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseMediumBannerTextPlate(items, zoneNumber, spot, screenName)
                        }
                    }
                    "mediumBannerTextPlateWithTransparent" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseMediumBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseMediumBannerTextPlate(items, zoneNumber, spot, screenName)
                        }
                    }
                    "smallBannerImageOnly" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSmallBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSmallBannerImageOnly(items, zoneNumber, spot)
                        }
                    }
                    "skinnyBannerImageOnly" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSkinnyBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSkinnyBannerImageOnly(items, zoneNumber, spot)
                        }
                    }
                    "smallBannerTextPlateWithTransparent" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSmallBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSmallBannerTextPlate(items, zoneNumber, spot)
                        }
                    }
                    "smallBannerTextPlateWithBG" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSmallBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSmallBannerTextPlate(items, zoneNumber, spot)
                        }
                    }
                    "largeBanner" -> parseLargeBanner(items, zoneNumber, spot, screenName)
                    "largeBannerImageOnly" -> parseLargeBannerImageOnly(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "largeBannerTextPlateWithBG" -> parseLargeBannerTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "largeBannerTextPlateWithTransparent" -> parseLargeBannerTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "skinnyBannerTextPlateWithTransparent" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSkinnyBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSkinnyBannerTextPlate(items, zoneNumber, spot)
                        }
                    }
                    "skinnyBannerTextPlateWithBG" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSkinnyBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSkinnyBannerTextPlate(items, zoneNumber, spot)
                        }
                    }
                    "homeHeroBannerImageOnly" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseHomeHeroBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                        } else {
                            // isFromIsm is passed as the last argument of the image-only hero
                            // parser, where it switches the analytics to the hero carousel form.
                            parseHomeHeroBannerImageOnly(items, zoneNumber, spot, isFromIsm)
                        }
                    }
                    "homeHeroBannerTextPlateWithTransparent" -> {
                        if (AEMZoneUtil.isSponsoredGAM(
                                items
                            )
                        ) {
                            parseHomeHeroBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseHomeHeroBannerTextPlate(items, zoneNumber, spot, isFromIsm)
                        }
                    }

                    else -> {
                        ZoneLogger.log(
                            "DesignType Error for ${items.type} design ${items.getDesignType()}",
                            ZoneLogger.getTag(
                                zoneNumber,
                                AEMZoneDataMapperConstants.TAG,
                                "parseZoneItem"
                            )
                        )
                        throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
                    }
                }
            }

            "meal-carousel" -> {
                // The variants reaching this parser were already filtered for complete recipes in
                // transformZoneResponseToUiModel.
                return parseAEMRecipeCarousel(items, zoneNumber, spot, screenName)
            }
            "deals-module" -> {
                // deals-module has its own designType switch; each case returns, and any other
                // design is logged and thrown.
                when (items.getDesignType()) {
                    "dealsCarousel" -> {
                        return parseDealsCarousel(items, zoneNumber, spot)
                    }

                    "dealsCarouselWithFullInfo" -> {
                        return parseDealsCarouselWithFullInfo(items, zoneNumber, spot)
                    }

                    else -> {
                        ZoneLogger.log(
                            "DesignType Error for ${items.type} design ${items.getDesignType()}",
                            ZoneLogger.getTag(
                                zoneNumber,
                                AEMZoneDataMapperConstants.TAG,
                                "parseZoneItem"
                            )
                        )
                        throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
                    }
                }
            }
            "shopbycategory" -> {
                return parseShopByCategory(items, zoneNumber, spot, screenName)
            }
            "utility-bar" -> {
                return parseUtilityBar(items, zoneNumber, spot)
            }
            "web-stories" -> {
                return parseWebStories(items, zoneNumber, spot)
            }
        }
        // Reached for every type not handled above, so the designType alone picks the parser from
        // here on.
        when (items.getDesignType()) {
            "simple" -> {
                return parseSimpleDesignType(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail
                )
            }

            "simpleCarouselWithImageColorTextPlate",
            "simpleCarouselWithImageTransTextPlate" -> {
                return parseSimpleCarouselTextPlate(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail
                )
            }

            "gridViewCarousel" -> {
                return parseGridViewCarousel(items, zoneNumber, spot, screenName)
            }

            "collectionTextPlateWithBG" -> {
                // Both collection design types use parseCollectionTextPlate; the BG variant is
                // matched here and the transparent one further down.
                return parseCollectionTextPlate(items, zoneNumber, spot)
            }

            "simpleWithIntroCarouselColorTextPlate",
            "simpleWithIntroCarouselTransTextPlate" -> {
                return parseSimpleWithIntroCarouselTextPlate(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail
                )
            }

            "segmentedCarousel" -> {
                // The elvis after the catch applies to the whole try expression: a null
                // segmentedItems makes the try yield null, and IllegalAccessError is then thrown
                // outside the try, so it is not caught here.
                return try {
                    items.segmentedItems?.let { segmentedItems ->
                        val products = mutableListOf<AEMZoneUiModel>()
                        // Each segment is paired with its zone item; items without products are skipped
                        val segmentedProducts = items.segments?.zip(segmentedItems)
                        segmentedProducts?.forEach {
                            // Segments left without products after trimming produce no tab, so the
                            // tab list can be shorter than the zipped pairs.
                            if (!it.second?.productInfo.isNullOrEmpty()) {
                                // Each tab takes its banner title and CTA from the segment header
                                // and its titles, products and personalization fields from the
                                // segment content. Products are parsed with the segment's carousel
                                // title and a callback from zoneItemProductsCallback, which
                                // receives the pair, whether the segment is a dynamic carousel,
                                // this mapper and the parent item.
                                products.add(
                                    AEMZoneUiModel(
                                        staticTitle = it.second?.carouselTitle,
                                        promoText = it.second?.carouselSubTitle,
                                        bannerTitle = it.first?.title,
                                        ctaText = it.first?.ctaText,
                                        ctaLinkType = it.first?.ctaLinkType,
                                        links = AEMZoneUtil.ctaLinkParse(
                                            it.first?.ctaLink
                                        ),
                                        productModels = it.second?.productInfo?.let { productInfo ->
                                            parseProducts(
                                                productList = productInfo,
                                                zoneNum = zoneNumber,
                                                spot,
                                                title = it.second?.carouselTitle,
                                                screenName = screenName,
                                                iterator = zoneItemProductsCallback(
                                                    segmentedProducts = it,
                                                    isDynamicPricingCarousel = AEMZoneUtil.isDynamicCarousel(
                                                        it.second
                                                    ),
                                                    aemZoneDataMapper = this,
                                                    items = items
                                                )
                                            )
                                        } ?: emptyList(),
                                        analyticsString = AEMZoneUtil.setAEMZoneAnalytics(
                                            zoneNumber,
                                            spot,
                                            items.title,
                                            "view"
                                        ),
                                        dataDriven = it.second?.dataDriven,
                                        carouselTypeMobile = it.second?.carouselTypeMobile,
                                        isImpTrackEnabled = it.second?.isImpTrackEnabled ?: false,
                                        showsNow = GeoExt.isNull(it.second?.productInfo),
                                        carouselType = AEMZoneUtil.getCarouselType(),
                                        parentType = it.second?.modelType,
                                        designType = it.second?.designType,
                                        preferences = it.second?.preferences,
                                        dietaryPreferenceType = it.second?.preferenceType,
                                        p13NAdobeMetrics = it.second?.p13NPersonalizationAdobeMetrics,
                                        zoneNumber = zoneNumber,
                                        displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
                                        analyticsTag = getAnalyticsTag(it.second?.analyticsTag)
                                    )
                                )
                            }
                        }

                        // The parent row takes its carousel type, tracking flag, data-driven value
                        // and CTA from the first tab. If no segment had products, first() throws
                        // NoSuchElementException and the catch below returns a bare row instead.
                        AEMZoneUiModel(
                            staticTitle = items.title,
                            productModels = emptyList(),
                            carouselTypeMobile = products.first().carouselTypeMobile,
                            isImpTrackEnabled = products.first().isImpTrackEnabled,
                            dataDriven = products.first().dataDriven,
                            ctaLinkType = products.first().ctaLinkType,
                            ctaText = products.first().ctaText,
                            links = products.first().links,
                            isShowTabCarousel = isShowTabCarousel,
                            designType = items.designType,
                            p13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
                            analyticsTag = getAnalyticsTag(items.analyticsTag),
                            anchorTag = items.anchorTag,
                            displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
                            products = products
                        )
                    }
                } catch (e: Exception) {
                    // Any exception while building the tabs, including an empty tab list, turns
                    // into this row with no products, so the zone still gets an entry at this
                    // position.
                    AEMZoneUiModel(productModels = emptyList())
                } ?: throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
            }

            "text" -> {
                return parseTextDesignType(items, zoneNumber, screenName)
            }

            "image" -> {
                return parseImageDesignType(items, zoneNumber)
            }

            "heroCanvas" -> {
                // A heroCanvas design is mapped only as a sponsored GAM slot, checked with the
                // screen name. Its position falls back to "zone0c" plus the spot, e.g. spot 2
                // gives "zone0c2". A non-sponsored heroCanvas is logged and returned as an empty
                // row instead of being thrown.
                if (AEMZoneUtil.isSponsoredGAM(items, screenName?.screenName.orEmpty())) {
                    return AEMZoneUiModel(
                        productModels = emptyList(),
                        bannerType = items.bannerType,
                        designType = items.getDesignType(),
                        fulfillmentChannel = items.fulfillmentChannels,
                        runtimeContexts = items.runtimeContext,
                        taxonomyPath = items.taxonomyPath,
                        gamPosition = items.position ?: "zone0c$spot",
                        p13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
                        analyticsTag = getAnalyticsTag(items.analyticsTag),
                        anchorTag = items.anchorTag,
                        zoneNumber = zoneNumber,
                        itemPosition = spot,
                        viewHolderId = R.layout.viewholder_aem_hero_canvas_item,
                        isFromIsm = isFromIsm,
                        isAEMSponsoredGAMBanner = true
                    )
                } else {
                    ZoneLogger.log(
                        "DesignType Error for ${items.type} design ${items.getDesignType()}",
                        ZoneLogger.getTag(
                            zoneNumber,
                            AEMZoneDataMapperConstants.TAG,
                            "parseZoneItem"
                        )
                    )
                    return AEMZoneUiModel(productModels = emptyList())
                }
            }

            "flexModule2MixedLrgSkinnyTextPlateWithTransparent",
            "flexModule2MixedSkinnyLrgTextPlateWithTransparent",
            "flexModule1EqualTextPlateWithTransparent",
            "flexModule2EqualTextPlateWithTransparent",
            "flexModule3EqualTextPlateWithTransparent",
            "flexModule4EqualTextPlateWithTransparent",
            "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent",
            "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent",
            "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent",
            "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
            "flexModule2EqualMediumColorTextPlate",
            "flexModule2EqualMediumTextPlateWithTransparent" -> {
                // All twelve flex module designs share one parser, which then picks a layout from
                // the designType.
                return parseFlexModuleTextPlate(items, zoneNumber, spot)
            }

            "carouselMediumBanner" -> {
                // Medium, skinny and large carousel banners all go to parseCarouselBanner, which
                // maps their children through parseContainerItems.
                return parseCarouselBanner(items, zoneNumber, spot)
            }

            "collectionTextPlateWithTransparent" -> {
                return parseCollectionTextPlate(items, zoneNumber, spot)
            }

            "carouselSkinnyBanner" -> {
                return parseCarouselBanner(items, zoneNumber, spot)
            }

            "simpleCarouselWithColorTextPlate",
            "simpleCarouselWithTransTextPlate" -> {
                // The two plain simple carousel designs share parseSimpleCarousel; the image text
                // plate variants above use parseSimpleCarouselTextPlate instead.
                return parseSimpleCarousel(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail
                )
            }

            "carouselLargeBanner" -> {
                return parseCarouselBanner(items, zoneNumber, spot)
            }

            "heroCanvasWithTransparent" -> {
                return parseHeroCanvas(items, zoneNumber, spot, isFromIsm)
            }

            "heroCanvasTextPlateWithBG" -> {
                return parseHeroCanvas(items, zoneNumber, spot, isFromIsm)
            }

            "containerTabbedProductCarouselTextPlateWithTransparent" -> {
                return parseTabbedProductCarouselTextPlate(
                    items,
                    zoneNumber,
                    spot,
                    screenName
                )
            }

            "smartBasket" -> {
                return parseSmartBasket(items, zoneNumber, spot, screenName)
            }

            else -> {
                ZoneLogger.log(
                    "DesignType Error for ${items.type} design ${items.getDesignType()}",
                    ZoneLogger.getTag(
                        zoneNumber,
                        AEMZoneDataMapperConstants.TAG,
                        "parseZoneItem"
                    )
                )

                throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
            }
        }
    }
    /**
     * A utility bar row carries only the title, placement and design; it has no products, CTA or
     * analytics.
     */
    private fun parseUtilityBar(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
        return AEMZoneUiModel(
            title = items.title,
            dataList = emptyList(),
            zoneNumber = zoneNumber,
            spot = spot,
            designType = items.designType,
            displayType = items.type,
            layoutId = R.layout.viewholder_aem_utility_bar
        )
    }

    /**
     * Maps collection cards one to one and in order; a null card still gives a row with null
     * fields. Relative image paths get the banner host prefix. For the two collection designs the
     * analytics action is "collections" and the name "collections-card-" plus the 1-based card
     * number, e.g. the third card gives "collections-card-3"; other designs leave both empty.
     */
    private fun parseCards(
        cardList: List<CardItem?>,
        zoneNumber: Int,
        spot: Int,
        designType: String?,
        dataSource: String? = null,
        dataDriven: String? = null
    ): List<AEMZoneUiModel> {
        // The list is presized to the card count, since every card, null or not, adds exactly one
        // row.
        val cardInfoList: ArrayList<AEMZoneUiModel> = ArrayList(cardList.size)

        cardList.forEachIndexed { cardIndex, cardModel ->
            val title = cardModel?.title
            // Relative image paths are resolved against the banner host
            val imageUrl =
                if (URLUtil.isValidUrl(cardModel?.image)) cardModel?.image else Settings.getBannerHostURL() + cardModel?.image
            val imageAltText = cardModel?.imageAltText
            val ctaLinkType = cardModel?.ctaLinkType
            val ctaUrl = AEMZoneUtil.ctaLinkParse(cardModel?.ctaLink)
            val ctaAltTxt = cardModel?.ctaAltText
            val ctaAccessibilityTxt = cardModel?.ctaLandingPgTitle
            val program = cardModel?.program
            val actionName =
                if (designType == "collectionTextPlateWithBG" ||
                    designType == "collectionTextPlateWithTransparent"
                ) "collections" else ""

            val dynamicName = if (designType == "collectionTextPlateWithBG" || designType == "collectionTextPlateWithTransparent") {
                "collections-card-" + (cardIndex + 1)
            } else {
                ""
            }
            val attributionId = getAnalyticsTag(cardModel?.analyticsTag)
            val omValue =
                AEMZoneUtil.setAEMZoneAnalytics(
                    zoneIndex = zoneNumber,
                    zoneType = spot,
                    title = title,
                    actionName = actionName,
                    dynamicName = dynamicName,
                    attributionID = attributionId
                )
            val model = AEMZoneUiModel(
                title = title,
                dataList = emptyList(),
                imageUrl = imageUrl,
                imageAltText = imageAltText,
                ctaLinkType = ctaLinkType,
                ctaUrl = ctaUrl,
                ctaAltText = ctaAltTxt,
                ctaAccessibilityText = ctaAccessibilityTxt,
                program = program,
                dataDrivenName = dataDriven,
                omValue = omValue,
                dataSource = dataSource,
                atid = attributionId
            )
            cardInfoList.add(model)
        }
        return cardInfoList
    }
  /**
   * Explicit no-argument constructor; the class declares no primary constructor, so instances are
   * created through this one.
   */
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
    isFlexModule: Boolean = false,
    screenName: HandleFetchAEMZone.ScreenName? = null
  ): List<AEMZoneUiModel> = containerItemsList.mapIndexed { index: Int, it: ZoneItems? ->

    if (isFlexModule && (zoneNumber == 0 && it?.bannerType
        == "sponsored-GAM")) {
      // In a flex module in zone 0, a sponsored-GAM child becomes a placeholder with no content
      // and no products, and return@mapIndexed skips the full mapping below. Its design falls back
      // to the parent's designType, and its position to "zone0" when none is authored.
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

    // Every other child, including null entries, gets a full row, mostly null for a null child.
    // Banner text plate children use bannerTitle and bannerBody. Otherwise the parent decides: a
    // tabbed carousel uses the child's carouselTitle, the two vertical three-block flex modules
    // blank title and body, flexModule2EqualMedium parents blank the body, and the rest use title
    // and subTitle.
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
            // Absolute URLs are kept as authored, while relative paths get the banner host prefix;
            // a null background image stays null.
            it.backgroundImage
          } else {
            return@let Settings.getBannerHostURL() + it.backgroundImage
          }
        },
      backgroundColor =
        run bgColor@{
          val bgColorStr = it?.backgroundColor
          // Background color is 0 for curated cards in a
          // flexModule2EqualMediumTextPlateWithTransparent parent and for a blank or missing
          // value; any other text goes through parseColor, which gives null when it cannot be
          // parsed.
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
          // openProductModal is built for every non-null child, using "mkt-card" analytics with
          // the child's carousel title and the marketing tile's own analytics tag, or "no-value"
          // when it has none.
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
          // Only simpleCarouselWithTransTextPlate children carry products. Under a tabbed parent
          // the products' analytics title is the tab's carouselTitle; under any other parent it is
          // the parent's bannerTitle.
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
              // For flexModule2EqualMedium parents each card reports its 1-based index as the
              // slot, e.g. the second card gives 2; under other parents every child reports the
              // zone spot.
              index + 1
            } else spot,
          bannerTitle =
            if (!isFlexModule) {
              if (it?.designType == "skinnyBannerImageOnly" ||
                it?.designType == "mediumBannerImageOnly" ||
                it?.designType == "largeBannerImageOnly") {
                // For image-only banner children the analytics title is ":" followed by the
                // formatted header title, or an empty string when the header title is missing or
                // empty.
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
              // In flex modules, flexModule2EqualMedium cards report their own title, while every
              // other flex card shares the parent's header title.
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
              // The analytics banner type is "flex" for flex modules, "tbd-prd-crsl" for tabbed
              // carousels and "banner-carousel" otherwise.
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
                      // flexModule2EqualMedium cards all get the prefix "flex-card-2". Other flex
                      // cards add their 1-based index and title, with spaces turned to dashes and
                      // the result lowercased, e.g. index 0 with title "Fresh Picks" gives
                      // "flex-card-1:fresh-picks". Non-flex children use
                      // formatBannerCarouselPrefix, except in tabbed carousels, which send an
                      // empty prefix.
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
              // isCarouseRemoving is true only for tabbed carousel children whose link type is not
              // "sheet". productTab names the tab's carouselTitle there, or is empty when that
              // title is blank, and is empty under any other parent.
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
        // The value is the same for every sibling: true when the home hero cards flag is on and
        // any child in the list has bannerType "sponsored-GAM", otherwise false.
        containerItemsList.any { container ->
          container?.bannerType == "sponsored-GAM"
        }
      } else false,
    )
  }

    /**
     * The logo alt text serves as the row title, and the logo image goes through setValidBannerUrl
     * with no additions, so a relative path gets the banner host prefix and a null image stays
     * null.
     */
    fun parseSpotlightBannerToAemModel(banner: SpotlightBanner): AEMZoneUiModel {
        return AEMZoneUiModel(
            title = banner.logoAltText,
            displayCtaText = banner.ctaText,
            ctaLinkType = banner.ctaLinkType,
            ctaLinkLandingPageTitle = banner.ctaLandingPageTitle,
            productsList = emptyList(),
            bannerImage = setValidBannerUrl(banner.logoImage),
            aemCTALinkModel = banner.ctaLink,
        )
    }

    /**
     * Returns null instead of throwing for any text Color.parseColor rejects, such as an unknown
     * name or the empty string callers pass for a missing font color. Callers that need a number
     * add their own fallback, as the collection and deals parsers do.
     */
    private fun parseColor(color: String?): Int? {
        var result: Int? = null
        try {
            result = Color.parseColor(color)
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Stamps every incoming product with its own AEMZoneAnalytics before
     * ProductModel.parseProducts runs, so the input objects are changed. A literal 0 is inserted
     * before zone and spot: zone 3 and spot 2 give "z03" and "sp02", and zone 12 gives "z012". The
     * title is HTML-decoded and trimmed, and a null title becomes empty. The optional iterator is
     * handed straight to ProductModel.parseProducts.
     */
    private fun parseProducts(
        productList: List<SmartProductInfo>,
        zoneNum: Int,
        spot: Int,
        title: String?,
        screenName: HandleFetchAEMZone.ScreenName? = null,
        iterator: ((ProductModel) -> Unit)? = null,
    ): MutableList<ProductModel> {
        productList.forEach {
            val aemAnalytics = AEMZoneAnalytics().apply {
                zone = "z" + 0 + zoneNum
                action = "pdp-card"
                this.title = title?.fromHtml()?.toString()?.trim() ?: ""
                this.spot = "sp" + 0 + spot
            }
            it?.aemZoneAnalytics = aemAnalytics
        }
        // The marketplace landing screen sets its flag and also passes a cross-seller product
        // marked as a landing page; the wine landing screen sets only its own flag; any other
        // screen passes false for both and no cross-seller product.
        return ProductModel.parseProducts(
            productList,
            screenName == HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING, // Marketplace Landing
            screenName == HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE, // Wine Landing
            mkpCrossSellerProduct = if (screenName == HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING) {
                MkpCrossSellerSearchProduct(isMkpLandingPage = true)
            } else {
                null
            },
            iterator = iterator,
        ).toMutableList()
    }

    /**
     * Example: title "Snacks" with subtitle "Under 5" gives "Snacks-Under 5"; a null title with
     * that subtitle gives "-Under 5", and a null subtitle returns the title alone or an empty
     * string.
     */
    fun combineTitleSubtitle(zoneItems: ZoneItems): String {
        // Appends the carousel subtitle to the carousel title with a '-' separator when a subtitle is present
        return (zoneItems.carouselTitle ?: "") + (zoneItems.carouselSubTitle?.let { "-" + it } ?: "")
    }

    /**
     * Null, empty and blank tags all become "no-value", so every analytics call in this class
     * receives a non-empty tag.
     */
    fun getAnalyticsTag(analyticsTag: String? = null): String {
        return if (analyticsTag.isNullOrBlank()) "no-value" else analyticsTag
    }

    /**
     * Additions such as a size query are appended only to absolute URLs; a relative path gets the
     * banner host prefix and no additions. Example: "/img/a.jpg" with "?wid=375&hei=80" gives the
     * host followed by "/img/a.jpg". A null image gives null.
     */
    fun setValidBannerUrl(bannerImage: String?, linkAddOns: String = ""): String? {
        return bannerImage?.let { url ->
            if (URLUtil.isValidUrl(url)) {
                url + linkAddOns
            } else {
                Settings.getBannerHostURL() + bannerImage
            }
        }
    }

    /**
     * Zone and spot arrive as text. For the analytics call a missing value counts as 0 and
     * non-numeric text makes toInt throw, while the stored zoneNumber and spot use toIntOrNull and
     * become null instead. The CTA link is rebuilt field by field into an AEMCTALinkModel, or with
     * all fields null when the ad has no link.
     */
    fun convertAdsUIModel(adsUIModel: AdsUIModel): AEMZoneUiModel {
        return AEMZoneUiModel(
            displayTitle = adsUIModel.title,
            displaySubTitle = adsUIModel.subTitle,
            displayCtaText = adsUIModel.ctaText,
            displayTextColor = adsUIModel.fontColor,
            ctaLinkType = adsUIModel.ctaLinkType,
            productsList = emptyList(),
            bannerImage = adsUIModel.bannerImage,
            isProductCarousel = false,
            bannerBackgroundColor = adsUIModel.backgroundColor,
            aemCTALinkModel = AEMCTALinkModel(
                query = adsUIModel.ctaLink?.query,
                deals = adsUIModel.ctaLink?.deals,
                categoryId = adsUIModel.ctaLink?.categoryId,
                offerType = adsUIModel.ctaLink?.offerType,
                brand = adsUIModel.ctaLink?.brand,
                departmentName = adsUIModel.ctaLink?.departmentName,
                wineRegion = adsUIModel.ctaLink?.wineRegion,
                wineVarietal = adsUIModel.ctaLink?.wineVarietal,
                nutrition = adsUIModel.ctaLink?.nutrition,
                price = adsUIModel.ctaLink?.price,
                sellerName = adsUIModel.ctaLink?.sellerName,
            ),
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                adsUIModel.zoneNumber?.toInt() ?: 0,
                adsUIModel.spot?.toInt() ?: 0,
                adsUIModel.title,
                "view",
            ),
            zoneNumber = adsUIModel.zoneNumber?.toIntOrNull(),
            spot = adsUIModel.spot?.toIntOrNull(),
            designCarousel = adsUIModel.designType,
            bannerType = adsUIModel.bannerType,
            subZoneList = emptyList(),
            googleAdObject = adsUIModel.googleAdObject,
        )
    }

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
            // Text that parseColor cannot read gives null here rather than the 0 used for a
            // missing color.
            parseColor(items.backgroundColor)
        } else {
            0
        }
        // A missing font color passes an empty string, which parseColor turns into null.
        val fontColor = parseColor(items.fontColor ?: "")

        // Offers come from dealList and smart offers from dealsInfo; both lists carry the same
        // "carousel-deals" analytics for this zone and spot.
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
                // The second tab gets a leading marketing card only when it asks for one and its
                // tile has a background image. Unlike the main card below, it never carries
                // coupons or raw filters. The tab2 model built next is always attached, with null
                // fields when the item has no second tab.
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
        // The main marketing card needs both the include flag and a background image; if either is
        // missing marketingTileModel stays null.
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
                        items.rawCouponFilters
                    } else {
                        null
                    },
                    title = items.title,
                    itemViewType = R.layout.deals_module_card,
                    dealSubType = null
                )
            }
        }

        // The module's own CTA uses "carousel-deals:see-all" analytics, separate from the per-deal
        // "carousel-deals" analytics above, and keeps coupons and raw filters whatever the link
        // type.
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
    /**
     * Private constants shared by the banner parsers below for analytics types, fixed banner
     * types, size queries and GAM position fallbacks.
     */
    companion object {
        /**
         * parseHeadlineTextPlate replaces the authored designType with this value, so both
         * headline plate designs reach the row as one design.
         */
        private const val HEADLINE = "headline"
        // Zone Types
        private const val ZONE_TYPE_BANNER = "banner"
        /**
         * parseHomeHeroBannerImageOnly uses this zone type instead of ZONE_TYPE_BANNER when
         * isFromIsm is set.
         */
        private const val ZONE_TYPE_HERO_CAROUSEL = "hero-carousel"

        // Design Types
        private const val DESIGN_TYPE_LARGE_BANNER = "largeBanner"
        /**
         * parseLargeBannerTextPlate marks the background as transparent only for this exact
         * design.
         */
        private const val DESIGN_TYPE_LARGE_BANNER_TEXT_PLATE_WITH_TRANSPARENT = "largeBannerTextPlateWithTransparent"
        /**
         * Also used as bannerType for skinny text plate GAM placeholders, not only for image-only
         * ones.
         */
        private const val DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY = "skinnyBannerImageOnly"
        private const val DESIGN_TYPE_HOME_HERO_BANNER_IMAGE_ONLY = "homeHeroBannerImageOnly"

        // Image Types
        private const val IMAGE_TYPE_LARGE = "large-banner"
        /**
         * Image types passed to analytics and disclaimer models by the large, skinny and hero
         * banner parsers.
         */
        private const val IMAGE_TYPE_SKINNY = "skinny-banner"
        private const val IMAGE_TYPE_HERO = "hero-banner"

        // Image Size
        private const val IMAGE_SIZE_LARGE_BANNER = "?wid=1032&hei=690"
        /**
         * Size queries are appended only to absolute banner URLs; relative paths resolved against
         * the banner host get none.
         */
        private const val IMAGE_SIZE_SKINNY_BANNER = "?wid=1029&hei=528"
        private const val IMAGE_SIZE_HERO_BANNER = "?wid=375&hei=211"

        // Default Values
        private const val TRANSPARENT_BACKGROUND = 0
        /**
         * Fallback GAM positions when none is authored: skinny banners append the zone number,
         * e.g. zone 4 gives "zone4", while image-only hero banners append the spot to
         * POSITION_HERO_ZONE_PREFIX, e.g. spot 2 gives "zone0c2".
         */
        private const val POSITION_ZONE_PREFIX = "zone"
        private const val POSITION_HERO_ZONE_PREFIX = "zone0c"
    }

    /**
     * Builds the full-info deals carousel; the index parameter is the 1-based spot and is used
     * wherever the other parsers use spot. A missing background gives 0, an unparseable one null,
     * and a missing font color null.
     */
    private fun parseDealsCarouselWithFullInfo(
        items: ZoneItems,
        zoneNumber: Int,
        index: Int
    ): AEMZoneUiModel {
        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)
        val fontColor = parseColor(items.fontColor ?: "")

        val isForUDealsCarousel = items.isForUDealsCarousel
        val titleTypeName = items.designType
        val coupons = items.coupons
        val rawCouponFilters = items.rawCouponFilters
        val useImageAsTitle = items.displayType
        // onEach changes the dealsInfo entries themselves, setting each image from its imageId
        // through OfferImageDimension.CARD (an empty id when none). Both deal lists below are
        // built from these same entries, so both see the updated images.
        val dealsTempUiModelList = AEMZoneUtil.getDealUiModelForSmartOffers(
            items.dealsInfo?.onEach {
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

        // This "deal-card" analytics goes to the marketing card below, while the row's own
        // defaultUseImageAsTitleAltText receives the see-all analytics instead.
        val defaultUseImageAsTitleAltText = AEMZoneUtil.setAEMZoneAnalytics(
            zone = zoneNumber,
            spot = index,
            title = items.title,
            zoneType = "banner",
            subZoneType = "deal-card",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        val parsedProductsList = emptyList<ProductModel>()
        // The marketing tile is shown as a leading deal card only when it has a background image
        val moduleData = if (items.includeMarketingTile == true) {
            // The marketing card needs the include flag, a tile and a background image; coupons
            // and raw filters ride along only when the tile's link type is "sheet". A missing
            // piece leaves moduleData null.
            items.marketingTile?.let {
                val backgroundImage = it.backgroundImage
                if (backgroundImage.isNotNullOrEmpty()) {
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
     * Serves the four intro headline text plates: it copies title, subtitle, eyebrow, alignment
     * and title-as-image fields and keeps the authored designType. Background color is 0 when
     * blank and null when unparseable, and a relative background image gets the banner host
     * prefix. Authored products use the bannerTitle as their analytics title.
     */
    private fun parseHeroAndStandardHeadlineTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        index: Int,
        screenName: HandleFetchAEMZone.ScreenName?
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
        val productList =
            items.productInfo?.let { parseProducts(it, zoneNumber, index, items.bannerTitle, screenName) }
                ?: emptyList()

        val designType = items.designType

        // The disclaimer model uses the helper's default banner type, since no type argument is
        // passed.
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
     * The image-only hero intro shares the color, background image and product handling of the
     * text plate parser, but passes no title, subtitle, eyebrow or landing page title.
     */
    private fun parseHeroIntroHeadlineImageOnly(
        items: ZoneItems,
        zoneNumber: Int,
        index: Int,
        screenName: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {
        val type = items.ctaLinkType

        val linkInfo = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType

        val ctaText = items.ctaText

        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)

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
     * Both headline text plates share the section header layout. designType is replaced by
     * HEADLINE, and a separate analytics string with an empty zone type goes into
     * defaultUseImageAsTitleAltText.
     */
    private fun parseHeadlineTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        index: Int,
        screenName: HandleFetchAEMZone.ScreenName?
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
        val bgImage = items.backgroundImage?.let {
            if (URLUtil.isValidUrl(it)) it else Settings.getBannerHostURL() + it
        }

        val fontColor = parseColor(items.fontColor ?: "")
        val productList =
            items.productInfo?.let { parseProducts(it, zoneNumber, index, items.bannerTitle, screenName) }
                ?: emptyList()

        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, index)

        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)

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
     * A sponsored medium banner becomes a placeholder with no products and no authored text or
     * image, only the targeting fields (banner type, taxonomy path, fulfillment channels, runtime
     * context) and a zone name.
     */
    private fun parseMediumBannerSponsoredGAM(
        items: ZoneItems,
        zone: Int,
        index: Int
    ): AEMZoneUiModel {
        val parsedProducts = emptyList<ProductModel>()
        // Falls back to a zone-based name when no ad position is configured
        val zoneName = items.position ?: "zone$zone"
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

    // MARK: - Medium Banner (Image Only, with CTA, TextPlate)
    private fun parseMediumBanner(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {
        // In parseMediumBanner, transparent is true only for "true" in any case; any other text or
        // a missing value gives false, and blur below follows the same rule.
        val title = items.bannerTitle
        val body = items.bannerBody
        val isTransparent = items.transparent?.toBoolean() ?: false
        val ctaText = items.ctaText
        val fontColor = parseColor(items.fontColor.orEmpty())
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val landingPageTitle = items.ctaLandingPgTitle
        val products = items.productInfo?.let {
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        }.orEmpty()

        // Absolute image URLs get a size query; any other value, including a relative path, gets
        // the banner host prefix and no query.
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage)) {
            "${items.bannerImage}?wid=1032&hei=528"
        } else Settings.getBannerHostURL() + items.bannerImage

        val isBlur = items.blur?.toBoolean() ?: false
        val bgColor = if (!items.backgroundColor.isNullOrBlank()) {
            parseColor(items.backgroundColor)
        } else 0
        val alignment = items.bannerContentAlignment
        val ctaLinkModel = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        // The analytics title is the landing page title for marketplace banners, the segmentId for
        // p13n segmented banners and the bannerTitle otherwise.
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
        // Disclaimers for medium banners are built with the "banner" type.
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "banner")
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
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
        // The image-only sponsored placeholder stores its position, or "zone" plus the zone
        // number, as analyticsLabel and uses the GAM medium banner layout.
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

    /**
     * Unlike parseMediumBanner, marketplace banners here keep bannerTitle for analytics, and
     * emptyStateType carries the authored designType rather than a fixed "mediumBanner". No title,
     * body or colors are passed.
     */
    private fun parseMediumBannerImageOnly(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName?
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
        // Both medium text plate designs share this placeholder, which is built field for field
        // like the image-only one.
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
        screenName: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {

        // Text Plate - might include custom colors, background color..
        val bgColor = if (items.backgroundColor.isNullOrBlank()) {
            // A blank or missing background gives Color.TRANSPARENT; text parseColor cannot read
            // gives null.
            Color.TRANSPARENT
        } else {
            parseColor(items.backgroundColor)
        }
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
        screenName: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {
        // In parseLargeBanner the analytics content type is "large-banner", the size query is the
        // large one, and no index is stored on the row; the medium banner layout is reused.
        val title = items.bannerTitle
        val body = items.bannerBody
        val isTransparent = items.transparent?.toBoolean() ?: false
        val ctaText = items.ctaText
        val fontColor = parseColor(items.fontColor.orEmpty())
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val landingPageTitle = items.ctaLandingPgTitle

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

        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            zonePosition = zoneNumber,
            index = spot,
            title = items.bannerTitle,
            zoneType = "banner",
            contentType = "large-banner",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
        val altText = items.imageAltText
        val disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "large-banner")
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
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


    /**
     * Absolute URLs get IMAGE_SIZE_LARGE_BANNER. The row's bannerTitle holds the CTA landing page
     * title, and bannerType is always the large banner constant. The nested let calls both read
     * productInfo; a null list gives an empty product list.
     */
    private fun parseLargeBannerImageOnly(items: ZoneItems, position: Int, index: Int, screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {
        val ctaButtonType = items.ctaLinkType
        val ctaLinkObj: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage))
            items.bannerImage + IMAGE_SIZE_LARGE_BANNER
        else
            Settings.getBannerHostURL() + items.bannerImage
        val altText = items.imageAltText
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

    private fun parseLargeBannerTextPlate(items: ZoneItems, position: Int, index: Int, screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {
        val backgroundColor = if (items.backgroundColor.isNullOrBlank())
            TRANSPARENT_BACKGROUND
        else
            parseColor(items.backgroundColor ?: "")

        // Only the transparent text plate design sets isTransparentBackground; the BG variant
        // keeps its parsed color, which is TRANSPARENT_BACKGROUND when blank.
        val isTransparentBg = if (items.designType == DESIGN_TYPE_LARGE_BANNER_TEXT_PLATE_WITH_TRANSPARENT) true else false

        val fontColor = parseColor(items.fontColor ?: "")

        val ctaType = items.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)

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
     * The skinny image-only placeholder stores bannerType as adSize and falls back to "zone" plus
     * the zone number for its position.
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
     * Authored products are never mapped for skinny image-only banners; the product list is always
     * empty.
     */
    private fun parseSkinnyBannerImageOnly(items: ZoneItems, position: Int, index: Int): AEMZoneUiModel {
        val ctaLink: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val ctaType = items.ctaLinkType
        val programType = items.programType
        val bannerTitle = items.ctaLandingPgTitle
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage))
            items.bannerImage + IMAGE_SIZE_SKINNY_BANNER
        else
            Settings.getBannerHostURL() + items.bannerImage
        val altText = items.imageAltText
        val adSize = items.bannerType
        val products = emptyList<ProductModel>()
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
     * The skinny text plate placeholder is built exactly like the image-only one, including
     * bannerType DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY.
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

    /**
     * A blank background defaults to Color.WHITE here, unlike the medium and large text plates,
     * which default to transparent. bannerType carries the authored designType, and products are
     * always empty.
     */
    private fun parseSkinnyBannerTextPlate(items: ZoneItems, position: Int, index: Int): AEMZoneUiModel {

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
        val products = emptyList<ProductModel>()
        val imageUIModel =
            AEMZoneUtil.setAEMZoneAnalytics(position, index, items.bannerTitle, ZONE_TYPE_BANNER, IMAGE_TYPE_SKINNY, getAnalyticsTag(items.analyticsTag))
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
     * The hero placeholder's position falls back to "zone0c" plus the index parameter, which is
     * the spot, not the zone number.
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
     * The last parameter receives isFromIsm from parseZoneItem. When it is true, analytics use the
     * hero carousel zone type and no analytics tag; otherwise the banner zone type and the item's
     * tag. The row's commonSdkAnalyticsTag is set either way.
     */
    private fun parseHomeHeroBannerImageOnly(items: ZoneItems, position: Int, index: Int, isEarlierParsedZoneHotAndRadioZone: Boolean): AEMZoneUiModel {
        val ctaLink: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val ctaType = items.ctaLinkType
        val programType = items.programType
        val bannerTitle = items.ctaLandingPgTitle
        val imageUrl = if (URLUtil.isValidUrl(items.bannerImage))
            items.bannerImage + IMAGE_SIZE_HERO_BANNER
        else
            Settings.getBannerHostURL() + items.bannerImage
        val altText = items.imageAltText
        val products = emptyList<ProductModel>()
        val imageUIModel = AEMZoneUtil.setAEMZoneAnalytics(
            position, index, items.bannerTitle,
            if (isEarlierParsedZoneHotAndRadioZone) ZONE_TYPE_HERO_CAROUSEL else ZONE_TYPE_BANNER, IMAGE_TYPE_HERO,
            if (!isEarlierParsedZoneHotAndRadioZone) getAnalyticsTag(items.analyticsTag) else null
        )
        val adId= items.adId
        val adSize= items.bannerType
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

    
        /**
         * Each tile becomes its own row, and relative tile images get the banner host prefix. On
         * the SHOP screen each tile reports its 1-based index as spot, e.g. the third tile gives
         * 3; elsewhere all tiles share the zone spot. The parent's programType, when non-empty,
         * overrides each tile's own.
         */
        private fun parseShopByCategory(
            items: ZoneItems, zoneNumber: Int, spot: Int, screen: ScreenName?
        ): AEMZoneUiModel {
            val categoryItems =
                items.carouselItems?.mapIndexed { index, eachItem ->
                    val bannerImageURL =
                        if (URLUtil.isValidUrl(eachItem.tileImage)) {
                            eachItem.tileImage
                        } else {
                            Settings.getBannerHostURL() + eachItem.tileImage
                        }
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
            // The title is hidden on the marketplace landing screen. The authored CTA text is used
            // when the category tiles CTA flag is on, or on the wine landing screen with clickable
            // pills on; otherwise it is "See all". The link type is authored only under the tiles
            // CTA flag and is "sheet" otherwise.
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
                    // Wine and MTO landing pages use the walled garden category layout; any other
                    // screen, including a null one, uses the related categories layout.
                    ScreenName.WINE_LANDING_PAGE, ScreenName.MTO_LANDING_PAGE -> R.layout.layout_walled_garden_adapter_category_carousel
                    else -> R.layout.viewholder_aem_zone_related_categories
                }
            )
        }
    
        /**
         * The placeholder of the home hero banner's sponsored (GAM) slot that the home screen
         * requests an ad for before the zones arrive: zone 0, first spot ("zone0c1"), shown as an
         * image-only hero banner. The ad result replaces the hero carousel entry of that placement.
         */
        fun createGAMZone0HeroBannerUiModel(): AEMZoneUiModel = AEMZoneUiModel(
            itemList = listOf(),
            designType = "homeHeroBannerImageOnly",
            position = "zone0c1",
            placement = "zone0c1",
            isGAMBanner = true,
            isSponsoredGam = true,
            zoneNumber = 0,
            spot = 1,
            layoutResID = R.layout.viewholder_hero_carousel_item
        )

        /**
         * The placeholder of the home hero cards' sponsored (GAM) flex card: zone 0, second spot
         * ("zone0c2"), shown as a two-card flex module with a transparent text plate.
         */
        fun createGAMZone0HeroCardFlexUiModel(): AEMZoneUiModel = AEMZoneUiModel(
            itemList = listOf(),
            designType = "flexModule2EqualMediumTextPlateWithTransparent",
            position = "zone0c2",
            placement = "zone0c2",
            isGAMBanner = true,
            isSponsoredGam = true,
            zoneNumber = 0,
            spot = 2,
            layoutResID = R.layout.flex_module_two_equal_horizontal_aem_card
        )

        /**
         * A sponsored hero text plate gets designType "homeHeroBannerImageOnly" and the hero
         * carousel layout, with no authored text; its position falls back to "zone0c" plus the
         * spot.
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
         * fromIsm switches the analytics to "hero-carousel" with no tag, otherwise "banner" with
         * the item's tag. Absolute images get the hero size query; anything else gets the host
         * prefix only. A blank background gives Color.TRANSPARENT.
         */
        private fun parseHomeHeroBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int, fromIsm: Boolean = false): AEMZoneUiModel {
            val backgroundColor = if (items.backgroundColor.isNullOrBlank()) {
                Color.TRANSPARENT
            } else {
                parseColor(items.backgroundColor)
            }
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
         * The small image-only placeholder keeps the authored designType and falls back to "zone"
         * plus the zone number for its position.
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
         * setValidBannerUrl keeps a null image null and adds the size query only to absolute URLs.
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
         * Unlike the other placeholders, the small text plate one passes position as authored with
         * no fallback, and keeps its colors, alignment, link type and item name.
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
         * type is fixed to "mobile-banner-unit", and the disclaimer uses the helper's default
         * type, unlike the image-only small banner, which passes "banner".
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
    /**
     * Recipes keep the order of the filtered variants. On the L2 zone screen each tile reports its
     * 1-based position as spot; elsewhere every tile uses the zone spot. Calories are the energy
     * value rounded to the nearest whole number, e.g. 412.6 gives 413, and the tile analytics
     * title is the variant id as text.
     */
    private fun parseAEMRecipeCarousel(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screen: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {

        // Title
        val title = items.carouselTitle

        // Analytics Data
        val analyticsData = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber = zoneNumber,
            spot = spot,
            carouselTitle = items.carouselTitle,
            carouselType = "recipe-view",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        // Variants to Recipe:
        val recipes = items.variants?.mapIndexed { index, variant ->
            val pos = index + 1
            MealsRecipeUiModel(
                itemId = variant.recipeId?.toString(),
                mealName = variant.name,
                calories = variant.nutrition.energy.roundToInt(),
                cookingTime = variant.cookingTime.toString(),
                recipeImageUrl = variant.images?.thumbnailImageUrl,
                servingCount = variant.servingCount?.toInt(),
                currentPrice = variant.price,
                originalPrice = variant.basePrice,
                productId = variant.id?.toString(),
                sponsored = variant.isSponsored,
                adobeMetrics = variant.adobeMetrics,
                analyticsTag = AEMZoneUtil.setAEMZoneAnalytics(
                    zoneNumber = zoneNumber,
                    spot = if (screen == HandleFetchAEMZone.ScreenName.L2_ZONE) pos else spot,
                    carouselTitle = variant.id.toString(),
                    carouselType = "recipe-tile"
                ),
                viewHolderType = R.layout.viewholder_pdp_recipe_item,
            )
        }

        // CTA Text
        val ctaText = items.ctaText

        // CTA Button
        val ctaLinkType = items.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        // program type
        val programType = items.programType

        val ctaTitle = items.ctaLandingPgTitle

        val type = items.type

        val crspProps = AEMZoneUtil.parseP13NAdobeMetrics(items)


        // endPoint receives the item's dataDriven value and sourceName its dataSource.
        return AEMZoneUiModel(
            sectionTitle = title,
            cardList = emptyList(),
            mealsCarousel = recipes,
            ctaText = ctaText,
            ctaLinkType = ctaLinkType,
            ctaLink = ctaLink,
            ctaLandingPgTitle = ctaTitle,
            analyticsData = analyticsData,
            crspProps = crspProps,
            type = type,
            programType = programType,
            endPoint = items.dataDriven,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            sourceName = items.dataSource,
            anchorTag = items.anchorTag,
            viewHolderType = R.layout.viewholder_aem_recipe_carousel
        )
    }

    /**
     * Only the exact, case-sensitive value "grid" selects the grid form; any other value,
     * including null or "Grid", gives "carousel" for the analytics view type.
     */
    private fun parseWebStories(
        curatedExperience: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel {
        val title = curatedExperience.title
        val bgColor =
            if (curatedExperience.backgroundColor.isNullOrBlank()) 0 else parseColor(curatedExperience.backgroundColor)

        val layout = if (curatedExperience.layout.equals("grid")) "grid" else "carousel"

        val analyticsData = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber = zoneNumber,
            spot = spot,
            carouselTitle = curatedExperience.title,
            carouselType = "video-view",
            carouselViewType = layout,
            analyticsTag = getAnalyticsTag(curatedExperience.analyticsTag)
        )

        val fontColor = parseColor(curatedExperience.fontColor ?: "")
        // transparent is true only for "true" in any case; a missing value gives false.
        val isTransparent = curatedExperience.transparent?.toBoolean() ?: false
        // ctaType
        val ctaText = curatedExperience.ctaText
        val ctaLinkType = curatedExperience.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(curatedExperience.ctaLink)
        // program type
        val programType = curatedExperience.programType
        val ctaTitle = curatedExperience.ctaLandingPgTitle
        val playListId = curatedExperience.playListId

        val type = curatedExperience.type

        val videoCount = curatedExperience.videoCount

        // This repeats the same "grid" test, so the view holder and the analytics view type stay
        // in step. viewType below still receives the raw, unnormalised layout value.
        val viewHolderType = if (curatedExperience.layout.equals("grid")) {
            R.layout.viewholder_aem_zone_firework_grid
        } else {
            R.layout.viewholder_aem_zone_firework_carousel
        }
        val payload = AEMZoneUtil.parseP13NAdobeMetrics(curatedExperience)

        return AEMZoneUiModel(
            sectionTitle = title,
            isTransparent = isTransparent,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaTitle,
            cardList = emptyList(),
            ctaLink = ctaLink,
            bgColor = bgColor,
            analyticsData = analyticsData,
            crspProps = payload,
            type = type,
            viewType = curatedExperience.layout,
            videoCount = videoCount,
            playlistID = playListId,
            programType = programType,
            analyticsTag = getAnalyticsTag(curatedExperience.analyticsTag),
            anchorTag = curatedExperience.anchorTag,
            viewHolderType = viewHolderType
        )
    }

    /**
     * Carousel banner children are mapped by parseContainerItems without flex handling; a null
     * container list stays null. The row's analytics carry an empty title and type together with
     * the zone, spot and tag.
     */
    private fun parseCarouselBanner(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
        val type = items.type
        val designType = items.designType
        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)
        val headerTitle = items.headerTitle
        val isTransparent = items.transparent?.toBoolean() ?: false
        val displayType = items.displayType
        val programType = items.programType
        val bannerViewType = items.bannerViewType
        val componentType = items.componentType
        val containerItems = items.containerItems?.let {
            parseContainerItems(it, items, zoneNumber, spot)
        }

        val analyticsData = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber = zoneNumber,
            spot = spot,
            carouselTitle = "",
            carouselType = "",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
        val payload = AEMZoneUtil.parseP13NAdobeMetrics(items)

        return AEMZoneUiModel(
            isTransparent = isTransparent,
            cardList = emptyList(),
            bgColor = bgColor,
            designType = designType,
            analyticsData = analyticsData,
            crspProps = payload,
            sdtContainerItems = containerItems,
            type = type,
            displayType = displayType,
            programType = programType,
            bannerViewType = bannerViewType,
            headerTitle = headerTitle,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            componentType = componentType,
            viewHolderType = R.layout.viewholder_aem_zone_banner_carousel
        )
    }

    /**
     * Both collection text plates use this parser. Background and font color fall back to 0 when
     * missing and also when unparseable, because the elvis binds to the parseColor branch.
     */
    private fun parseCollectionTextPlate(
        items: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel {
        val type = items.type

        val designType = items.designType

        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor) ?: 0

        val fontColor = parseColor(items.fontColor ?: "") ?: 0

        val imageUrl = if (URLUtil.isValidUrl(items.collectionsImage)) {
            items.collectionsImage
        } else {
            "${Settings.getBannerHostURL()}${items.collectionsImage}"
        }

        val imageAltText = items.imageAltText
        val title = items.bannerTitle
        val subTitle = items.bannerSubTitle

        val ctaLinkType = items.ctaLinkType

        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        // ctaTitle holds the CTA alt text, and navigateTitle the landing page title.
        val ctaTitle = items.ctaAltText
        val navigateTitle = items.ctaLandingPgTitle
        // program type
        val programType = items.programType

        val analyticsData = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber = zoneNumber,
            spot = spot,
            carouselTitle = items.bannerTitle,
            carouselType = "collections",
            carouselViewType = "collections-banner",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        val disclaimerData = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot)

        // designType!! is non-null here, since this parser is reached only through a matched
        // collection designType. Only the first four cards are kept, even when more pass the
        // earlier filter.
        val cardItemList = items.cards?.let { cards ->
            parseCards(
                cardList = cards,
                zoneNumber = zoneNumber,
                spot = spot,
                designType = items.designType!!,
                dataSource = items.dataSource,
                dataDriven = items.dataDriven
            )
        }?.take(4) // only shows first 4 cards

        val payload = AEMZoneUtil.parseP13NAdobeMetrics(items)

        return AEMZoneUiModel(
            sectionTitle = title,
            subTitle = subTitle,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = navigateTitle,
            cardList = emptyList(),
            ctaLink = ctaLink,
            bgColor = bgColor,
            ctaAltText = ctaTitle,
            analyticsData = analyticsData,
            crspProps = payload,
            itemImage = imageUrl,
            imageDescription = imageAltText,
            cardItems = cardItemList,
            designType = designType,
            type = type,
            disclaimerModel = disclaimerData,
            programType = programType,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            sourceName = items.dataSource,
            anchorTag = items.anchorTag,
            viewHolderType = R.layout.viewholder_aem_zone_regular_collection
        )
    }

    private fun parseFlexModuleTextPlate(
        items: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel {
        val type = items.type

        val designType = items.designType

        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)

        val headerTitle = items.headerTitle
        val isTransparent = items.transparent?.toBoolean() ?: false
        val displayType = items.displayType
        val programType = items.programType
        val bannerViewType = items.bannerViewType
        val componentType = items.componentType

        // Container items are parsed as flex module children
        val containerItems = items.containerItems?.let {
            // isFlexModule true turns on the zone 0 sponsored-GAM placeholders and the flex
            // analytics in parseContainerItems. Six flex designs map to their own layouts below;
            // the other six share viewholder_aem_zone_flex_module.
            parseContainerItems(it, items, zoneNumber, spot, true)
        }

        // Map designType to flex layout
        val layoutRes = when (designType) {
            "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block
            "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg
            "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block
            "flexModule2EqualMediumTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal
            "flexModule4EqualTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_four_equal
            "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg
            else -> R.layout.viewholder_aem_zone_flex_module
        }

        val payload = AEMZoneUtil.parseP13NAdobeMetrics(items)

        return AEMZoneUiModel(
            isTransparent = isTransparent,
            cardList = emptyList(),
            bgColor = bgColor,
            designType = designType,
            crspProps = payload,
            zoneNumber = zoneNumber,
            type = type,
            sdtContainerItems = containerItems,
            displayType = displayType,
            programType = programType,
            bannerViewType = bannerViewType,
            headerTitle = headerTitle,
            componentType = componentType,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            viewHolderType = layoutRes
        )
    }

    /**
     * Parse grid view products
     */
    private fun parseGridViewCarousel(
        items: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {
        // Grid products were already trimmed of inactive entries; the bannerTitle serves as their
        // analytics title, and a null list gives no cards.
        val cardItemList = items.productInfo?.let {
            parseProducts(
                it,
                zoneNumber,
                spot,
                items.bannerTitle,
                screenName
            )
        }.orEmpty()
        val showCarouselTitle = GeoExt.isNull(items.productInfo)

        val programType = items.programType

        val payload = AEMZoneUtil.parseP13NAdobeMetrics(items)

        return AEMZoneUiModel(
            zoneNumber = zoneNumber,
            cardList = cardItemList,
            crspProps = payload,
            designType = "gridViewCarousel",
            showCarousalTitle = showCarouselTitle,
            programType = programType,
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
    }


     /**
      * The smart basket maps the header title, carousel title and subtitle, CTA and authored
      * products; its products were trimmed of null, inactive and out-of-stock entries before
      * parsing.
      */
     fun parseSmartBasket(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {
        val viewType = zoneItems.type
        val parsedDesignType = zoneItems.designType
        val parsedBackgroundInt = if (zoneItems.backgroundColor.isNullOrBlank())
            0
        else
            parseColor(zoneItems.backgroundColor)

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
     * The hero canvas image comes from collectionsImage, with the banner host prefix for relative
     * paths. isTransparentDesign is true only for heroCanvasWithTransparent, and isFromIsm is
     * stored as isFromHomePage.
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
            disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items = zone, zoneNumber = zoneNumber, spot = spot),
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
     * First-time dietary users see ctaTextDietaryPref1 and others ctaTextDietaryPref2, and only
     * the first error message is kept. The marketing card analytics use the tile's own tag.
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
                // Computed once per carousel; the callback then sets it, together with the
                // carousel's analytics tag, on every parsed product.
                val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(zoneItems)
                parseProducts(it, zoneNumber, spot, zoneItems.carouselTitle, screenName) { product ->
                    product.isDynamicCarousel = isDynamicCarousel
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
     * Works like parseSimpleCarousel, but also maps a background image and passes no landing page
     * title.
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
                val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(zoneItems)
                parseProducts(it, zoneNumber, spot, zoneItems.carouselTitle, screenName) { product ->
                    product.isDynamicCarousel = isDynamicCarousel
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
                // Absolute background URLs get a size query; relative paths get the banner host
                // prefix and no query; a missing image gives no URL.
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

    /**
     * Here the background size query is appended in both cases, so a relative path gets the host
     * prefix, the path and the query. The empty callback leaves each parsed product as
     * ProductModel.parseProducts returns it.
     */
    public fun parseSimpleWithIntroCarouselTextPlate(
        items: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?,
        firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean
    ): AEMZoneUiModel {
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
     * transparent is true only when it is non-blank and equals "true" in any case. Absolute
     * background URLs get a size query; relative paths only get the host prefix.
     */
    public fun parseSimpleDesignType(
        items: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?,
        firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean
    ): AEMZoneUiModel {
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
     * The dismissible layout is used only on the HOME screen. A "default" font or background color
     * gives null, as does an unparseable one, and a blank title or body becomes an empty string.
     */
    private fun parseTextDesignType(
        items: ZoneItems,
        horizontalItemPosition: Int,
        screenName: HandleFetchAEMZone.ScreenName?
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
     * The image banner keeps the URL as authored when absolute and adds the banner host prefix
     * otherwise; products are always empty.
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
     * Pills come from the tabs that survived the earlier filter, parsed with the screen name.
     * autoScroll is true only with more than one tab, e.g. a single tab gives false. The pill
     * background color is read from app resources through Settings. The view-all analytics receive
     * whether the link type is not "sheet", and the CTA text.
     */
    public fun parseTabbedProductCarouselTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName?,
    ): AEMZoneUiModel {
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
