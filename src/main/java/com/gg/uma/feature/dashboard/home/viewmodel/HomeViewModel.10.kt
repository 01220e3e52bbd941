package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo

class HomeViewModel : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {
    /**
     * private property for maintaining the currently displayed ui elements in home screen
     */
    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()

    /**
     * private property for orderCarousel model
     */
    private val _isOrderCarouselShowing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * Mutable live data for holding home data to be displayed in the recycler view
     */
    internal val _homeLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()

    // Position right after the last zone 2 anchor component present in the home list
    fun getZone2Index(): Int {
        val size: Int
        val zoneList = getZoneDataMap()[1] as AEMZone?
        size = zoneList?.aemZoneUiModels?.size ?: 0
        // The zone end (zone size plus the zone's start index) applies only when none of the
        // anchors below is in the list.
        var position = size + getZoneIndex(1)
        // Each let returns Unit, so the elvis chain stops at the first anchor type found. The
        // order here sets the priority.
        homeDataList.filterIsInstance<DwellBannerUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<HomeBrowseByAisleUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<WeeklyAdUiBannerData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<FeatureNavigationUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: run {
            // The quick start component only anchors zone 2 in experience C
            if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_C) {
                homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>().firstOrNull()?.let {
                    position = homeDataList.indexOf(it) + 1
                }
            }
        }
        return position
    }

    // Position right after the weekly coupon or kitchen carousel, else after the zone 3 items
    private fun getZone3Index(): Int {
        var position: Int = -1
        homeDataList.filterIsInstance<WeeklyCouponCarouselUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<MyKitchenCarouselUIModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: run {
            val zoneList = getZoneDataMap()[2] as AEMZone?
            position = (zoneList?.aemZoneUiModels?.size ?: 0) + getZoneIndex(2)
        }
        return position
    }

    // Position of zone 4 relative to the anchor components present in the home list
    private fun getZone4Index(): Int {
        val zoneList = getZoneDataMap()[3] as AEMZone?
        val size: Int = zoneList?.aemZoneUiModels?.size ?: 0
        var position = size + getZoneIndex(3)

        // When the zone start is 0 and the zone is empty, the position follows the carousel.
        // Otherwise the carousel only adds one past the zone end. For example, 2 zone items
        // starting at index 5 give 7, then 8.
        homeDataList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull()?.let {
            if(position==0){
                position = homeDataList.indexOf(it)
            }
            position += 1
        } ?: homeDataList.filterIsInstance<ContactlessPayUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<SpecialEventsUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<HomeExclusiveDealsUiModel>().firstOrNull()?.let {
            // This places zone 4 before the exclusive deals component, not after it.
            position = homeDataList.indexOf(it)
        }
        return position
    }
    /**
     * method to get the position of the order history component
     */
    internal fun getOrderHistoryIndex(): Int {
        // With none of the anchors present, order history goes to the top of the list.
        var position: Int = 0
        homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<MemberCardScanUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        }
        return position
    }

    /**
     * method for fetching order history data by calling use case
     */
    fun fetchOrderHistoryData() {
        doInIo {
            // Clears the previous in-progress order first, so a fetch whose callback never fires
            // leaves nothing stale.
            setOrderHistoryInProgressOrderModel(null)
            // The flag picks between the full order history call and the lighter active-order
            // call. Both report the in-progress order through the callback.
            val resource = if (!UtilFeatureFlagRetriever.isLightOrderHistoryWismoEnabled()) {
                homeUseCase.getOrderHistoryData(dugArrivalOrderId) {
                    setOrderHistoryInProgressOrderModel(it)
                }
            } else {
                homeUseCase.getActiveOrderHistory(dugArrivalOrderId) {
                    setOrderHistoryInProgressOrderModel(it)
                }
            }
            getCheckForAutomaticDugArrivalFlow().postValue(true)
            val orderHistoryCarouselUiModel = resource.data as? OrderHistoryCarouselUiModel
            // mtoOrder is cleared whenever there is no model or the carousel is hidden.
            if (orderHistoryCarouselUiModel?.showCarousel() != true) {
                mtoOrder.postValue(null)
            }
            orderHistoryCarouselUiModel?.let { uiModel ->
                if (uiModel.showCarousel()) {
                    getOrderHistoryLiveData().postValue(uiModel)
                    mtoOrder.postValue(uiModel.orders?.firstOrNull { it.isIsmMto == true })

                    // Only the first MTO order counts. isMTOOrderInProgress gets false only when
                    // that order's progress is above 70, otherwise true.
                    val hasInProgressMTO = uiModel.orders?.firstOrNull { it.isIsmMto == true }?.let { mtoOrder ->
                        mtoOrder.progress > 70
                    } ?: false
                    isMTOOrderInProgress.postValue(!hasInProgressMTO)

                    setTrackOrderStatusWismoImpression(getOrderStatusImpression(uiModel).orEmpty())
                }
                // When tracking is off or the screen was opened from a landing deep link, this
                // fetch posts no carousel state. The flags are then reset, so the next fetch posts
                // it.
                if (HomeFragment.shouldTrackStateOnHomeLanding && !HomeFragment.isFromLandingPageDeepLink) {
                    _isOrderCarouselShowing.postValue(uiModel.showCarousel())
                } else {
                    HomeFragment.shouldTrackStateOnHomeLanding = true
                    HomeFragment.isFromLandingPageDeepLink = false
                }
            } ?: run {
                _isOrderCarouselShowing.postValue(false)
            }
        }
    }
    private fun getOrderStatusImpression(uiModel: OrderHistoryCarouselUiModel) : String?  {
        // Only the first order decides the impression. Null when there are no orders.
        return uiModel.orders?.firstOrNull()?.let { order ->
            if (order.event == OrderHistoryObject.Event.REFUND) {
                // The refund message is matched case-insensitively.
                if (order.messgae.equals("Refund complete", ignoreCase = true)) {
                    "uma-refund-complete"
                } else {
                    "uma-refund-under-review"
                }
            } else {
                order.event?.wismoOrderStatus
            }
        }
    }
    /**
     * method for updating order history carousel data
     * @param dataModel data Model of order history(carousel) data
     */
    fun updateOrderHistoryData(dataModel: OrderSummaryBaseUiModel?) {
        // A null model leaves the list unchanged.
        if (dataModel != null) {
            // Removes the existing order summary so the list holds at most one. The insert index
            // is computed after the removal.
            homeDataList.filterIsInstance<OrderSummaryBaseUiModel>().firstOrNull()
                ?.let { homeDataList.remove(it) }
            homeDataList.add(getOrderHistoryIndex(), dataModel)
            // Assigned with value, not postValue, so this must run on the main thread.
            _homeLiveData.value = RecyclerDataWrapper(
                data = homeDataList
            )
        }
    }

}
