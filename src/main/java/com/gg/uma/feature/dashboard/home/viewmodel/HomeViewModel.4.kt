package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.StoreRepository

class HomeViewModel(
    private val storeRepository: StoreRepository
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    val homeDataList = mutableListOf<BaseUiModel>()
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private var isGamHeroBannerAdPending = false

    private var isGamFlexCardAdPending = false


    companion object {
        /**
         * Companion values are shared by every HomeViewModel and outlive any single instance.
         */
        var FIRE_WORK_VIDEO_CLICKED = false
        var lastVisitedPositionInCarousel = 0
    }

    fun checkAndUpdateSponsoredGAMAds(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.filter {
            (it.bannerType == "sponsored-GAM" ||
                    it.isGAMBanner())
        }?.forEach { aemZoneUiModel ->
            if (aemZoneUiModel.zoneNumber == 0 &&
                aemZoneUiModel.placement == "zone0c2"
            ) {
                val aemZoneGAMPlaceholder =
                    preloadedGamAds.firstOrNull {
                        // Preloaded ads must match on both designType and placement. The flex path
                        // matches on placement alone.
                        it?.designType == aemZoneUiModel.designType &&
                                it?.placement == aemZoneUiModel.placement
                    }
                if (aemZoneGAMPlaceholder != null) {
                    handleGAMForZone0(
                        placement = aemZoneUiModel.placement,
                        aemZoneUiModelGAM = aemZoneGAMPlaceholder
                    )
                    // Each preloaded ad is used once. Dropping it here makes a later pass with the
                    // same placement fetch from GAM instead.
                    preloadedGamAds.remove(aemZoneGAMPlaceholder)
                } else if (!isGamHeroBannerAdPending) {
                    getZoneGAMAdCalls(aemZoneUiModel)
                } else {
                    // With no preloaded ad and a hero banner request already pending, this pass
                    // sends no request and clears the flag, so the next pass for this placement
                    // requests again.
                    isGamHeroBannerAdPending = false
                }
            } else {
                getZoneGAMAdCalls(aemZoneUiModel  = aemZoneUiModel)
            }
        }
    }

    fun getZoneGAMAdCalls(
        aemZoneUiModel: AEMZoneUiModel,
    ) {
        // A null placement gives an empty suffix, so all such requests share one timer name.
        startTimer(
            name = String.format(
                "GAM Home Response Timer Platform Android Placement %s",
                aemZoneUiModel.placement.orEmpty()
            ),
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )

        loadAdFromGAM(
            aemZoneUiModel = aemZoneUiModel,
            screenName = HandleFetchAEMZone.ScreenName.HOME.getScreenName(),
            onComplete = { placementId, stId, aemZoneUiModelGAM ->
                if (stId == 0) {
                    handleGAMForZone0(
                        placement = placementId,
                        aemZoneUiModelGAM = aemZoneUiModelGAM
                    )
                } else if (stId != null) {
                    // The placeholder is found by placement. If the list no longer holds it, for
                    // example after removeZoneDataFromList, the result is dropped.
                    val adIndex = homeDataList.indexOfFirst {
                        it is AEMZoneUiModel && it.placement == placementId
                    }
                    if (adIndex != -1) {
                        if (aemZoneUiModelGAM != null) {
                            homeDataList[adIndex] = aemZoneUiModelGAM
                            _homeLiveData.value = RecyclerDataWrapper(homeDataList, adIndex)
                        } else {
                            homeDataList.removeAt(adIndex)
                            _homeLiveData.value = RecyclerDataWrapper(
                                homeDataList,
                                adIndex,
                                11
                            )
                        }
                    }
                }
            }
        )
    }

    fun checkAndUpdateSponsoredGAMAdsFromFlexContainer(aemZone: AEMZone) {
        val containerItems = mutableListOf<AEMZoneUiModel>()
        // Only one level of containerItems is flattened. Grandchildren are not searched.
        aemZone.aemZoneUiModels?.forEach { aemZoneUiModel ->
            containerItems.addAll(aemZoneUiModel.containerItems ?: listOf())
        }
        // Unlike the zone path, only bannerType "sponsored-GAM" counts here. isGAMBanner() is not
        // checked.
        containerItems.filter {
            it.bannerType == "sponsored-GAM"
        }.forEach { aemZonePlaceholder ->
            if (aemZonePlaceholder.zoneNumber == 0 &&
                aemZonePlaceholder.placement == "zone0right1"
            ) {
                val aemZoneGAMPlaceholder =
                    preloadedGamAds.firstOrNull {
                        it?.placement == aemZonePlaceholder.placement
                    }
                if (aemZoneGAMPlaceholder != null) {
                    handleGAMForAemContainer(
                        placement = aemZonePlaceholder.placement,
                        aemZoneUiModelGAM = aemZoneGAMPlaceholder,
                        placeholderItem = aemZonePlaceholder
                    )
                    preloadedGamAds.remove(aemZoneGAMPlaceholder)
                } else if (!isGamFlexCardAdPending) {
                    getZoneFlexGAMAdCall(aemZonePlaceholder)
                } else {
                    isGamFlexCardAdPending = false
                }
            } else {
                getZoneFlexGAMAdCall(aemZonePlaceholder)
            }
        }
    }

    fun getZoneFlexGAMAdCall(
        aemZonePlaceholder: AEMZoneUiModel,
    ) {
        startTimer(
            name = String.format(
                "GAM Home Response Timer Platform Android Placement %s",
                aemZonePlaceholder.placement.orEmpty()
            ),
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )
        loadAdFromGAM(
            aemZoneUiModel = aemZonePlaceholder,
            screenName = HandleFetchAEMZone.ScreenName.HOME.getScreenName(),
            onComplete = { placementId, stId, aemZoneUiModelGAM ->
                if (stId == 0) {
                    handleGAMForAemContainer(
                        placement = placementId,
                        aemZoneUiModelGAM = aemZoneUiModelGAM,
                        placeholderItem = aemZonePlaceholder
                    )
                }
            }
        )
    }

    fun handleGAMForAemContainer(
        placement: String,
        aemZoneUiModelGAM: AEMZoneUiModel?,
        placeholderItem: AEMZoneUiModel?
    ) {
        // Find the container item that has a child with the matching placement
        val parentContainer = homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull {
            val items = it.containerItems ?: emptyList<AEMZoneUiModel>()
            items.any { child -> child.placement == placement }
        }

        if (parentContainer != null) {
            val index = homeDataList.indexOf(parentContainer)
            var isAdLoaded = false
            if (aemZoneUiModelGAM != null) {
                // Any exception while rebuilding the container leaves isAdLoaded false, so the row
                // is removed below rather than left half-updated.
                runCatching {
                    val updatedItems = parentContainer.containerItems?.map { child ->
                        if (child.placement == placeholderItem?.placement) {
                            aemZoneUiModelGAM
                        } else {
                            child
                        }
                    }
                    val newParent = parentContainer.copy(containerItems = updatedItems)
                    homeDataList[index] = newParent
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList, index)
                    isAdLoaded = true
                }
            }
            if (!isAdLoaded) {
                // A missing or failed ad removes the whole parent container row, not just its
                // placeholder child.
                homeDataList.removeAt(index)
                _homeLiveData.value = RecyclerDataWrapper(
                    homeDataList,
                    index,
                    11
                )
            }
        }
    }

    private fun handleGAMForZone0(placement: String, aemZoneUiModelGAM: AEMZoneUiModel?) {
        // Validate and find the list to update
        val heroCarouselIndex = homeDataList.indexOfFirst { it is HeroCarouselUiModel }
        if (heroCarouselIndex == -1) return

        // This finds the same element that heroCarouselIndex points at.
        val heroCarouselUiModel = homeDataList.firstOrNull { it is HeroCarouselUiModel } as? HeroCarouselUiModel
        val dataList = heroCarouselUiModel?.dataList
        if (dataList.isNullOrEmpty()) return

        val adIndex = dataList.indexOfFirst {
            it.placement == placement
        }
        if (adIndex == -1) return

        var isAdLoaded = false
        if (aemZoneUiModelGAM != null) {
            // The carousel's list is changed in place and the carousel row is not replaced. So the
            // update below reports adIndex, a position inside the carousel, not a row in
            // homeDataList.
            dataList[adIndex] = aemZoneUiModelGAM
            isAdLoaded = true
        }

        if (!isAdLoaded) {

            // Removing the carousel's only item would leave an empty carousel, so the whole
            // carousel row is removed instead.
            if (dataList.size == 1) {
                homeDataList.removeAt(heroCarouselIndex)
                _homeLiveData.value = RecyclerDataWrapper(
                    homeDataList,
                    heroCarouselIndex,
                    11
                )
                return
            }
            dataList.removeAt(adIndex)
        }
        _homeLiveData.value = RecyclerDataWrapper(
                homeDataList,
                adIndex,
                13
            )
    }


    fun removeZoneDataFromList() {
        // Each type is filtered into a separate list first, so homeDataList is not changed while
        // it is being iterated.
        homeDataList.removeAll(homeDataList.filterIsInstance<AEMZoneUiModel>())
        homeDataList.removeAll(homeDataList.filterIsInstance<HeroCarouselUiModel>())
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    fun validateZipCode(zipcode: String) {
        storeRepository.validateZipCodeV2(zipcode = zipcode)
    }

    private fun removeSpecificZone(zoneNumber: Int) {
        homeDataList.removeAll(
            homeDataList.filterIsInstance<AEMZoneUiModel>().filter { it.zoneNumber == zoneNumber }
        )
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    fun singleZoneCleanUp(zoneNumber: Int) {
        // The zone's rows are removed first, then its entries in calledZoneList and zoneDataMap.
        removeSpecificZone(zoneNumber)
        if(calledZoneList.contains(zoneNumber)) {
            calledZoneList.remove(zoneNumber)
        }
        zoneDataMap.remove(zoneNumber)
    }

}
