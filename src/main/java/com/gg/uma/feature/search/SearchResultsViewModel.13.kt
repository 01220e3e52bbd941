package com.gg.uma.feature.search

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class SearchResultsViewModel : DealsViewModel() {

    /**
     * Every tile, including the view-more tile, carries the same count from
     * getWineCarouselProductCount.
     */
    private fun createWineShopUiDataV2(productList: ArrayList<WcDocs>, numFound: Int): List<WineShopProductUiModel> {
        val wineCarouselProductCount = getWineCarouselProductCount(productList, numFound)
        // The view-more tile is added only when the search reports more matches than were loaded.
        val showViewMore = numFound > productList.size
        // Tile type 0 is a product, 1 is the trailing view-more tile
        return productList.map { product ->
            WineShopProductUiModel(product, wineCarouselProductCount, 0)
        }.toMutableList().apply {
            if (showViewMore) {
                // An empty WcDocs is enough here, because the view-more tile is told apart by its
                // tile type, not its data.
                val viewMoreProduct = WcDocs()
                add(
                    WineShopProductUiModel(
                        viewMoreProduct,
                        wineCarouselProductCount,
                        1
                    )
                )
            }
        }
    }

    /**
     * Returns how many results lie beyond the loaded list when there are more, otherwise the
     * total. For example, numFound 25 with 10 loaded gives 15, and numFound 10 with 10 loaded
     * gives 10.
     */
    private fun getWineCarouselProductCount(productList: ArrayList<WcDocs>, numFound: Int) =
        if (numFound > productList.size) numFound - productList.size else numFound

    /**
     * Builds a model from fixed values rather than from any input, tagged with item type 8.
     */
    private fun addMarketplaceProduct(): ProductModel {
        val product = ProductObject()
        product.productId = "19"
        product.price = 6.67
        product.pricePer = 1.25
        product.sellByWeight = "P"
        product.unitOfMeasure = "LB"
        product.displayType = 2
        product.maxWeight = "3"
        product.name = "Image + Stepper + Price + PricePer + Title + Sponsored with ProductParse of ProductObject"
        val productModel = ProductModel.parse(product, false, ProductModel.ViewType.CART_ITEM)
        productModel.setItemType(8)
        return productModel
    }

    private fun addWineProduct(): ProductModel {
        val product = ProductObject()
        val productModel = ProductModel.parse(product, false, ProductModel.ViewType.PRODUCT)
        productModel.setItemType(11)
        return productModel
    }

    private fun addGoogleAd(): ProductModel {
        val product = ProductObject()
        val productModel = ProductModel.parse(product, false, ProductModel.ViewType.PRODUCT)
        productModel.setItemType(13)
        return productModel
    }

    override fun onClick(dataModel: Any) {
        when (dataModel) {
            is AEMZoneUiModel -> {
                handleCommonCTALinkTypeClick(dataModel)
            }
        }
    }


    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            R.id.txt_search_result, R.id.txt_find_more -> {
                screenNavigationLiveData.value = ScreenNavigation(
                    3055,
                    Bundle().apply {
                        // Both ids open the same screen, and only this flag tells them apart. The
                        // query is sent in either case.
                        when (view.id) {
                            R.id.txt_search_result ->
                                putBoolean("isFromGlobalCrossSellerSearch", true)

                            R.id.txt_find_more ->
                                putBoolean("isFromGlobalCrossSellerSearch", false)
                        }
                        putString("searchQuery", searchQuery)
                    })
            }

            R.id.tv_click_text -> {
                screenNavigationLiveData.value = ScreenNavigation(3071)
            }

            com.dornerel.pharmacy.R.id.itemParentLayout -> {
                screenNavigationLiveData.value = ScreenNavigation(3072)
            }
            else -> {
                // A GlobalSellerUiModel is handled the same way whatever view was clicked.
                when (dataModel) {
                    is GlobalSellerUiModel -> {
                        fetchAndNavigateToSellerLandingScreen(dataModel)
                    }else -> {
                        if (dataModel is AEMZoneUiModel) {
                            // An AEMZoneUiModel is acted on only for this banner view. Other views
                            // carrying one do nothing here. The ad click is reported before the
                            // CTA navigation.
                            if (view.id == R.id.cv_ultra_skinny_banner_google) {
                                (dataModel as? AEMZoneUiModel)?.googleAdObject?.performClick("")
                                handleCommonCTALinkTypeClick(dataModel)
                            }
                        } else if (view.id == R.id.lyt_spotlight_header) {
                            (dataModel as? SpotlightUiModel)?.let {spotlightUiModel ->
                                if(isGlobalBeaconTrackerEnabled()){
                                    trackPlacementBeaconAdClick(spotlightUiModel.placementBeacons?.placementOnClickBeacon)
                                } else{
                                    trackOnClickPlacementBeacon(spotlightUiModel.placementBeacons)
                                }

                                (spotlightUiModel).banner?.let { banner ->
                                    handleSpotlightCTALinkTypeClick(banner)
                                }
                            }
                        }else if (view.id == R.id.lyt_spotlight_banner) {
                            (dataModel as? ProductModel)?.let { model ->
                                screenNavigationLiveData.value = ScreenNavigation(
                                    4012, Bundle().apply {
                                        // The key is always present and is empty when the model
                                        // has no id.
                                        putString("SPOTLIGHT_HEADER_PRODUCT_ID", model.id ?: "")
                                    }
                                )
                                // Here navigation is issued before tracking. Only one of the two
                                // trackers runs.
                                if(isGlobalBeaconTrackerEnabled()){
                                    trackSponsoredProductAdClick(model.eventTracking?.beacons?.onClickBeacon)
                                } else{
                                    trackCriteoOnClickBeacon(model.eventTracking)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(pos: Int, view: View?) {
        // The base handling runs first. This override only adds the close action.
        super.onClick(pos, view)
        when (view?.id) {
            R.id.close_carousel -> {
                // The clicked position is published so observers know which carousel to close.
                crossSellCarouselCloseClicked.value = pos
            }
        }
    }

    fun handleSpotlightCTALinkTypeClick(dataModel: SpotlightBanner) {
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                Bundle().apply {
                    // The title is filled in before the banner is parceled and mapped further
                    // down, so those copies carry the default aisle title.
                    if (dataModel.ctaLinkType.equals("aisles") && (dataModel.ctaLandingPageTitle.isNullOrEmpty())) {
                        dataModel.ctaLandingPageTitle =
                            Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
                    }
                    // Only "appscreen" is matched ignoring case. The other link types here must
                    // match exactly. pushSection is never null.
                    val pushSection = if(dataModel.ctaLinkType.equals(
                            "appscreen", true)) {
                        dataModel.ctaLink?.query ?: ""
                    } else  {
                        dataModel.ctaLinkType
                    } ?: ""

                    putString("pushsection", pushSection)
                    // For product details, the product screen is opened directly with setValue.
                    // The deeplink navigation below is still posted, but without the productModel
                    // parcel.
                    if (pushSection.equals("productdetails")) {
                        screenNavigationLiveData.value = ScreenNavigation(
                            4012, Bundle().apply {
                                putString("SPOTLIGHT_HEADER_PRODUCT_ID", dataModel.ctaLink?.query ?: "")
                            }
                        )
                    } else {
                        putParcelable("productModel", dataModel)
                    }

                    putString(
                        "selectedStoreId", UserPreferences(
                            Settings.GetSingltone().appContext
                        ).storeId
                    )
                    if (pushSection == "landing-page" ||
                        pushSection == "aemlandingpage") {
                       putParcelable("aem_landing_page_data",
                            (AEMZoneDataMapper().parseSpotlightBannerToAemModel(dataModel))
                        )
                    }
                    // Lowercasing lets "couponevent" match in any case.
                    if (pushSection.lowercase() == "couponevent"){
                       putString("data_model",
                            dataModel.ctaLink?.query ?: "")
                    }
                }
            )
        )
        AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf(Pair("sf.mediaplacement", "spotlight-banner#sponsored#z01#sp01")))
    }

    fun handleMerchBannerCTALinkTypeClick(position: Int,dataModel: AEMZoneUiModel, isFromDisclaimer:Boolean) {
        // Disclaimer clicks skip the merch banner analytics.
        if(!isFromDisclaimer) Util.setMerchBannerAnalyticsOnDeeplink(position,dataModel.title ?: "")
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                Bundle().apply {
                    if (dataModel != null) {
                        putParcelable("productModel", dataModel)
                        putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
                        putString("selectedStoreId", userPreferences.storeId)
                        // A Bundle keeps the last value put for a key, so the branches below that
                        // write "pushsection" replace this first value. The order of these writes
                        // decides what is sent.
                        if(dataModel.ctaLinkType.equals("appscreen", true)) {
                            val pushSection = dataModel.ctaLink?.query ?: ""
                            putString("pushsection", pushSection)
                        } else {
                            putString("pushsection", dataModel.ctaLinkType ?: "")
                        }
                        if (dataModel.ctaLinkType.equals("sheet")) {
                            putString("pushsection", "sheet")
                            putParcelable("data_model", dataModel as Parcelable)
                        }else if (dataModel.ctaLinkType.equals("aisles") &&
                            dataModel.programType?.lowercase() == "mkp") {
                            putString(
                                "pushsection",
                                "ctatypeaisles"
                            )
                            putString("categoryid", dataModel.ctaLink?.categoryId)
                            putString("sellerid", dataModel.sellerId)
                        } else if (dataModel.ctaLinkType.equals("landing-page")
                            && dataModel.programType?.lowercase() == "mkp"
                        ) {
                            putString(
                                "pushsection",
                                "landing-page"
                            )
                            putString("program_type", "mkp")
                        } else if (dataModel.ctaLinkType.equals("search") &&
                            dataModel.programType?.lowercase() == "mkp"
                        ) {
                            // A walled search needs both sellerId and sellerName. Otherwise it
                            // becomes a cross-seller search that uses the seller name from the CTA
                            // link.
                            if (dataModel.sellerId.isNotNullOrEmpty() && dataModel.sellerName.isNotNullOrEmpty()) {
                                putString(
                                    "pushsection",
                                    "walledsearch"
                                )
                                putString("sellerid", dataModel.sellerId)
                                putString("sellername", dataModel.sellerName)
                            }else {
                                putString(
                                    "pushsection",
                                    "crosssellersearch"
                                )
                                putString("sellername", dataModel.ctaLink?.sellerName)
                            }
                            putString(
                                "departmentname",
                                dataModel.ctaLink?.departmentName
                            )
                            putString("brand", dataModel.ctaLink?.brand)
                            putString("price", dataModel.ctaLink?.price)
                            putString("offertype", dataModel.ctaLink?.offerType)
                            // This flag tells the destination that the search came from an AEM
                            // zone banner.
                            putBoolean("isAEMZoneBannerClick", true)
                            putString("searchterm", dataModel.ctaLink?.query)
                        } else if (dataModel.ctaLinkType.equals("aisles")) {
                            // "pushsection" is rewritten only when the title was empty. Otherwise
                            // the value written above stays.
                            if (dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
                                dataModel.ctaLandingPgTitle =
                                    Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
                                putString(
                                    "pushsection",
                                    dataModel.ctaLinkType ?: ""
                                )
                            }
                        } else if (dataModel.ctaLinkType.equals("appscreen", true)) {
                            val pushSection = dataModel.ctaLink?.query ?: ""
                            putString("pushsection", pushSection)
                        } else if (dataModel.ctaLinkType == "productdetails") {
                            // Product details are opened directly with setValue, while the
                            // deeplink navigation is still posted afterwards.
                            screenNavigationLiveData.value = ScreenNavigation(
                                4021,
                                Bundle().apply {
                                    putString(
                                        "MERCH_BANNER_PRODUCT_ID",
                                        dataModel.ctaLink?.query ?: ""
                                    )
                                }
                            )
                        } else if (dataModel.ctaLinkType.equals("landing-page") ||
                            dataModel.ctaLinkType.equals("aemlandingpage")) {
                            // The whole zone model is sent as landing page data, without the
                            // mapping that spotlight banners go through.
                            putParcelable("aem_landing_page_data", dataModel as Parcelable)
                        } else if (dataModel.ctaLinkType.equals("couponevent", true)) {
                            putString("pushsection", dataModel.ctaLinkType)
                            putString("data_model", dataModel.ctaLink?.query ?: "")
                            putString("tab_name", "uma_add_all_coupons")
                            // True only for ISM banners whose bannerType is "sponsored", ignoring
                            // case.
                            putBoolean("isFromIsmGamAd",
                                dataModel.isFromIsm && dataModel.bannerType.equals("sponsored", true))
                        }else {
                            putString("pushsection", dataModel.ctaLinkType ?: "")
                        }
                    }
                })
        )
    }
}
