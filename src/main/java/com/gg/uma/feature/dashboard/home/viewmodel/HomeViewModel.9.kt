package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HomeViewModel(
    /** The [HomeUseCase] instance. */
    private val homeUseCase: HomeUseCase
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    /** Data list for home screen */
    private val homeDataList = mutableListOf<BaseUiModel>()

    /** Live data of the home list. */
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()

    /** Live data of the featured items. */
    private val featuredItemsLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()

    /** Experience type. */
    private var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience? = null

    /** Home Hero Flex Cards AB test experience. */
    private var homeHeroFlexCardsABTestExperience: Boolean = false

    /**
     * Replaces the contactless pay item with the special events item, or refetches the home screen
     * when there is no contactless pay item.
     */
    private fun addMonopolyBanner(shouldRefreshDUG: Boolean): Boolean {
        // Only the first contactless pay item is looked up; -1 means there is none.
        val index = homeDataList.filterIsInstance<ContactlessPayUiData>().firstOrNull()
            ?.let { homeDataList.indexOf(it) } ?: -1
        if (index != -1) {
            // The item is replaced in place, so every other position stays the same and only this
            // index is reported as changed.
            homeDataList[index] = SpecialEventsUiData()
            _homeLiveData.value = RecyclerDataWrapper(homeDataList, index)
            // The caller's flag is passed through only when the replacement happened. After a full
            // refetch this always returns false.
            return shouldRefreshDUG
        }
        fetchDataForHomeScreen()
        return false
    }

    /**
     * Refreshes the help item when the app checked by it was installed.
     */
    private fun checkIfAppInstalled() {
        homeDataList.filterIsInstance<HelpUiModel>().firstOrNull()?.let { model ->
            val index = homeDataList.indexOf(model)
            if (homeUseCase.wasAppInstalled(model).first && index != -1) {
                _homeLiveData.value = RecyclerDataWrapper(homeDataList, index)
            }
        }
    }

    /**
     * Function to add zone ui models to list according to zone order.
     *
     * @param aemZone Last loaded or fetched AEM zone.
     * @param updateList boolean to specify if the home list live data should be updated or not.
     */
    fun addZoneUiOnList(aemZone: AEMZone, updateList: Boolean = false) {
        // A zone with no UI models (null) changes nothing and posts no update.
        aemZone.aemZoneUiModels?.let {
            // The zone-level subscribe-and-save flag is copied onto every product before the
            // duplicate check, so it runs even when the zone's models are already listed.
            it.forEach { zone ->
                zone.productList.forEach { item ->
                    item.displaySubscribeAndSaveLink = zone.displaySubscribeAndSaveLink
                }
            }
            // This skips re-inserting a zone whose models are all already present. An empty model
            // list also counts as contained, so it adds nothing.
            if (!homeDataList.containsAll(it)) {
                // The index is clamped because `addAll` throws if the index is greater than the
                // list size.
                val startIndex =
                    if (getZoneIndex(aemZone.zoneNumber) > homeDataList.size)
                        homeDataList.size
                    else
                        getZoneIndex(aemZone.zoneNumber)

                // Zone 0 ignores `startIndex`. Only hero-carousel banners and the zone-0 flex
                // module 2 banner are placed from it; other zone-0 models are not added.
                if (aemZone.zoneNumber == 0) {

                    // Checking if new hero carousels available or not && to make sure already visible or not if any then ignore new hero cards
                    val heroCarousels = it.filter { azui -> (azui.isHeroCarouselBanner || ((azui.designType == "homeHeroBannerImageOnly" || AEMZoneUtil.heroCanvasDesignTypes.contains(azui.designType)) && (azui.isGAMBanner || azui.bannerType == "sponsored-GAM"))) }
                        .takeIf { heroCarousel -> heroCarousel.isNotEmpty() && homeDataList.filterIsInstance<HeroCarouselUiModel>().isEmpty() }

                    // This is null when no banner matched or a hero carousel is already listed, so
                    // the hero carousel is added at most once per list.
                    heroCarousels?.let { heroCarouselsList ->
                        // Add hero carousel model to home list after an item
                        homeDataList.add(getHeroCarouselIndex(), HeroCarouselUiModel(heroCarouselsList.toMutableList()))
                        ZoneLogger.log("Hero Carousel added",  ZoneLogger.getTag(aemZone.zoneNumber, HomeViewModel::class.java.simpleName, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName))
                    }

                    // Move Flex Module 2 carousel to home list if available
                    val flex2EqualHorizontalUniversalBanner = it.firstOrNull { azui -> azui.isFlexModuleTwoEqualHorizontal && azui.zoneNumber == 0 }
                    // A flex module 2 banner with null or empty container items is ignored.
                    // Otherwise any existing zone-0 one is removed first, and it is re-added only
                    // when both the flag and the AB experience are on.
                    flex2EqualHorizontalUniversalBanner?.let { flex2EqualHorizontal ->
                        (flex2EqualHorizontal.containerItems.isNullOrEmpty()).let { isEmpty -> if (isEmpty) null else flex2EqualHorizontal }?.let { mFlex2EqualHorizontal ->
                            homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull { uzui -> uzui.isFlexModuleTwoEqualHorizontal && uzui.zoneNumber == 0 }?.let(homeDataList::remove)

                            if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && homeHeroFlexCardsABTestExperience) {
                                // The index is computed after the removal, so it reflects the list
                                // without the old banner.
                                val index = getFlexModule2EqualMediumBannerIndex()
                                homeDataList.add(index, mFlex2EqualHorizontal)
                                ZoneLogger.log("Flex Module 2 Equal Medium added",  ZoneLogger.getTag(aemZone.zoneNumber,HomeViewModel::class.java.simpleName, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName))
                            }
                        }
                    }
                } else {
                    try {
                        homeDataList.addAll(
                            startIndex,
                            it
                        )

                        // This runs after the insert so it sees the new models. It passes the last
                        // posted featured items, which may be null.
                        updateFeaturedItems(featuredItemsLiveData.value?.data, false)
                    }catch (e : Exception){
                        e.printStackTrace()
                        LogAdapter.error(HomeViewModel::class.java.simpleName, "addZoneUiOnList: ${Unit}", true)
                    }
                    // This logs the zone's model count even when the insert above threw.
                    ZoneLogger.log("No of models added = ${it.size}", ZoneLogger.getTag(aemZone.zoneNumber, HomeViewModel::class.java.simpleName, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName))
                }

                // The list is changed in every case. Only posting it waits for `updateList`, which
                // lets callers batch several zones into one update.
                if (updateList)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    /**
     * This returns the slot after the first anchor found, in type order: order history, then
     * shopping mode, then halo nav. With none present it returns 0, and the +1 is skipped.
     * Example: halo nav at 0 alone gives 1.
     */
    private fun getHeroCarouselIndex(): Int {
        return (if (homeDataList.firstOrNull { it is OrderHistoryCarouselUiModel } != null)
            homeDataList.indexOf(homeDataList.firstOrNull { it is OrderHistoryCarouselUiModel })
        else if (homeDataList.firstOrNull { it is ShoppingModeUiData } != null)
            homeDataList.indexOf(homeDataList.firstOrNull { it is ShoppingModeUiData })
        else if (homeDataList.firstOrNull { it is HaloNavUiModel } != null)
             homeDataList.indexOf(homeDataList.firstOrNull { it is HaloNavUiModel }) else return 0) + 1
    }

    /**
     * This returns the slot right after the hero carousel, or the hero carousel's own slot when
     * none is listed.
     */
    fun getFlexModule2EqualMediumBannerIndex(): Int {
        return if (homeDataList.firstOrNull { it is HeroCarouselUiModel } != null)
            homeDataList.indexOf(homeDataList.firstOrNull { it is HeroCarouselUiModel }) + 1
        else getHeroCarouselIndex()
    }

    /**
     * Get index for zone according to zone number.
     *
     * @param zoneNumber
     * @return index for zone number according to home list.
     */
    fun getZoneIndex(zoneNumber: Int): Int {
        // Zone 0, zones above 4 and negative numbers all map to the end of the list.
        return when (zoneNumber) {
            1 -> {
                getZone1Index()
            }
            2 -> {
                getZone2Index()
            }
            3 -> {
                getZone3Index()
            }
            4 -> {
                getZone4Index()
            }
            else -> homeDataList.size
        }
    }

    /**
     * Get index for Zone 1
     *
     * @return index in home data list to insert zone 1 models.
     */
    fun getZone1Index(): Int {
        
        //QuickStart last purchase
        if(omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_B) {
            // For experience B, zone 1 goes right after the quick start item when one is listed.
            if(homeDataList.firstOrNull { it is QuickStartLastPurchaseUiModel } != null){
                return homeDataList.indexOf(homeDataList.firstOrNull { it is QuickStartLastPurchaseUiModel }) + 1
            }
        }

        // Anchors are chosen by type precedence, not by position. Example: with no carousel model
        // and a hero carousel at index 2, zone 1 goes at 3.
        val carouselUiModel = getCarouselUiModel().let {
            if (it == null) {
                if (homeDataList.firstOrNull { it is AEMZoneUiModel && it.isFlexModuleTwoEqualHorizontal && it.zoneNumber == 0 } != null)
                    homeDataList.indexOf( homeDataList.firstOrNull { it is AEMZoneUiModel && it.isFlexModuleTwoEqualHorizontal && it.zoneNumber == 0 })
                else if (homeDataList.firstOrNull { it is HeroCarouselUiModel } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is HeroCarouselUiModel })
                else if (homeDataList.firstOrNull { it is SeeAllDealsBannerUiModel } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is SeeAllDealsBannerUiModel })
                else if (homeDataList.firstOrNull { it is OrderHistoryCarouselUiModel } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is OrderHistoryCarouselUiModel })
                else if (homeDataList.firstOrNull { it is ShoppingModeUiData } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is ShoppingModeUiData })
                else if (homeDataList.firstOrNull { it is HaloNavUiModel } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is HaloNavUiModel })
                else return 0
            } else {
                homeDataList.indexOf(it)
            }
        }

        return carouselUiModel + 1
    }

    /**
     * Get specific UiModel for the carousel
     *
     * @return BaseUiModel either [ProductItemCarouselUiModel], [PopularProductsCarouselUiModel], a segmented carousel [AEMZoneUiModel], [QuickBannerUiModel] or [HomeDealsCarouselUiModel] if available
     */
    private fun getCarouselUiModel():BaseUiModel?{
        // Precedence follows type, not order in the list. A product item carousel at index 5 wins
        // over a popular products carousel at index 1.
        return homeDataList.firstOrNull { it is ProductItemCarouselUiModel }
            ?: homeDataList.firstOrNull { it is PopularProductsCarouselUiModel }
            ?: homeDataList.firstOrNull { it is AEMZoneUiModel && it.isSegmentedCarousel }
            ?: homeDataList.firstOrNull { it is QuickBannerUiModel }
            ?: homeDataList.firstOrNull { it is HomeDealsCarouselUiModel }
    }
}
