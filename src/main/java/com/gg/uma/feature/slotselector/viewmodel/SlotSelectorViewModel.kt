package com.gg.uma.feature.slotselector.viewmodel

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import kotlinx.coroutines.launch

class SlotSelectorViewModel(
    private val slotSelectorUseCase: SlotSelectorUseCase
) : BaseViewModel() {

    enum class ShoppingMode { PREBOOK, FULFILLMENT, CHECKOUT }

    /**
     * The order's service type as the slot screens code it ([code]: 1 delivery, 2 pickup) and as
     * the API names it ([apiText]). A saved delivery preference other than pickup means delivery.
     */
    enum class OrderType(val code: Int, val apiText: String) {
        DELIVERY(1, "DELIVERY"),
        DUG(2, "DUG");

        companion object {
            fun fromDeliveryPreferenceCode(preferenceCode: Int): OrderType =
                if (preferenceCode == DeliveryTypePreferences.DUG) DUG else DELIVERY

            fun fromText(text: String): OrderType =
                values().firstOrNull { it.apiText.equals(text, true) } ?: DELIVERY
        }
    }

    /** How the slot page is laid out: the plain slot list, or premium and standard delivery side by side. */
    enum class PageStyle { STANDARD, MORE_DELIVERY }

    /**
     * The flow the slot screen runs in (SlotSelectorFragment's ARG_MODE): 1 and 2 first-time
     * fulfilment and checkout (premium slots are fetched with the standard ones), 3 changing the
     * delivery time, 4 rescheduling an order.
     */
    var mode: Int = 0

    /** The service type as the caller named it ("DELIVERY", "DUG"), or null to use the saved one. */
    var initialServiceType: String? = null

    /** The service type's code ([OrderType.code]). */
    var orderType: Int = OrderType.DELIVERY.code

    /** The zip code the slots are for. */
    var zipCode: String? = null

    /** The pickup or delivery address shown above the slots. */
    var address: String? = null
        private set

    var pageStyle: PageStyle = PageStyle.STANDARD

    /** True while the bottom sheet must not be dragged (e.g. while slots load). */
    var shouldDisableBottomSheetDrag: Boolean = false

    val _showProgressBar = MutableLiveData(false)

    @get:Bindable
    val showProgressBar: Boolean
        get() = _showProgressBar.value == true

    /** Whether the page shows the pickup layout (the order is picked up). */
    @get:Bindable
    val pickupPageStyle: Boolean
        get() = orderType == OrderType.DUG.code

    // FreshPass banners of the prebook slot page (layout_fp_banner_prebook, layout_premium_banner_small_banner)
    var headerWithSavingDUGTitle: String? = null
    var headerWithSavingDUGSubTitle: String? = null
    var planDuration: String? = null
    var isReturningCustomer: Boolean = false
    var isFpNoFreeTrialUser: Boolean = false
    var isExtendedTrialDuration: Boolean = false
    var getPremiumSmallBannerDescription: String? = null

    /** The banner's button: subscribe (returning or no-trial users) or start the [planDuration] free trial. */
    fun getCTAText(planDuration: String?, returningCustomer: Boolean, extendedTrial: Boolean, noFreeTrial: Boolean): SpannableStringBuilder =
        SpannableStringBuilder(
            if (returningCustomer || noFreeTrial || planDuration.isNullOrBlank()) "Subscribe now"
            else "Start your ${if (extendedTrial) "extended " else ""}$planDuration free trial"
        )

    /** The banner's buttons ([tag], e.g. FP_PREBOOK_SELECT_PLAN) open the FreshPass plans. */
    fun onClick(view: View?, tag: String) {
        screenNavigationLiveData.value = ScreenNavigation(NAVIGATE_TO_FP_PLANS, bundleOf(ARG_FP_TAG to tag))
    }

    fun handleInfoIconClick() {
        screenNavigationLiveData.value = ScreenNavigation(NAVIGATE_TO_FP_INFO)
    }

    companion object {
        const val NAVIGATE_TO_FP_PLANS = 4101
        const val NAVIGATE_TO_FP_INFO = 4102
        const val ARG_FP_TAG = "fpTag"
    }

    /** True when the zip has no store for the chosen service, so no slots can be offered. */
    var isPickupOrDeliveryUnavailableForZip: Boolean = false
        private set

    val isInitialServiceTypeDelivery: Boolean
        get() = OrderType.fromText(initialServiceType.orEmpty()) == OrderType.DELIVERY

    val isPremiumDeliveryEnabled: Boolean
        get() = slotSelectorUseCase.isPremiumDeliveryStore()

    private val _slots = MutableLiveData<List<SlotDetails>>(emptyList())

    /** The standard slots on offer. */
    val slots: LiveData<List<SlotDetails>> get() = _slots

    private val _eliteSlots = MutableLiveData<List<SlotDetails>>(emptyList())

    /** The premium (flash) delivery slots on offer. */
    val eliteSlots: LiveData<List<SlotDetails>> get() = _eliteSlots

    /** The slot the user already holds, if any. */
    var reservedSlot: SlotDetails? = null
        private set

    fun setPickupAddress() {
        address = slotSelectorUseCase.getPickupAddress()
    }

    fun setDeliveryAddress() {
        address = slotSelectorUseCase.getDeliveryAddress()
    }

    /**
     * Shows the address of the current service type. After an order-type change the zip follows
     * the new type's saved one; a service without a store for it means no slots for this zip.
     */
    suspend fun setAddresses(isFromOrderTypeChange: Boolean) {
        val isDelivery = orderType == OrderType.DELIVERY.code
        if (isDelivery) setDeliveryAddress() else setPickupAddress()
        if (isFromOrderTypeChange || zipCode.isNullOrEmpty()) {
            zipCode = if (isDelivery) slotSelectorUseCase.getCachedDeliveryZip() else slotSelectorUseCase.getCachedPickupZip()
        }
        val storeId = if (isDelivery) slotSelectorUseCase.getDeliveryStoreId() else slotSelectorUseCase.getPickupStoreId()
        isPickupOrDeliveryUnavailableForZip = storeId.isNullOrBlank() || (isDelivery && zipCode.isNullOrBlank())
    }

    /**
     * Loads the delivery slots with the premium (flash) ones, which go to [eliteSlots]. A failed
     * call while the view pills are already on after an error keeps the slots shown so far.
     */
    suspend fun fetchEliteSlots(isViewPillsOnAndIsFromError: Boolean) {
        val result = slotSelectorUseCase.getAvailableSlots(slotSelectorUseCase.getDeliveryStoreId(), zipCode, true)
        if (result.status != DataWrapper.STATUS.SUCCESS) {
            if (!isViewPillsOnAndIsFromError) {
                _slots.value = emptyList()
                _eliteSlots.value = emptyList()
            }
            errorMessageLiveData.value = result.message
            return
        }
        val (elite, standard) = result.data?.availableSlots.orEmpty()
            .partition { EliteSlotType.FLASH.name.equals(it.slotType, true) }
        reservedSlot = result.data?.reservedSlot
        _eliteSlots.value = elite
        _slots.value = standard
    }

    /** Loads the standard slots of the current service type's store (no premium ones). */
    suspend fun loadDeliverySlots() {
        val isDelivery = orderType == OrderType.DELIVERY.code
        val storeId = if (isDelivery) slotSelectorUseCase.getDeliveryStoreId() else slotSelectorUseCase.getPickupStoreId()
        val result = slotSelectorUseCase.getAvailableSlots(storeId, if (isDelivery) zipCode else null, false)
        if (result.status == DataWrapper.STATUS.SUCCESS) {
            reservedSlot = result.data?.reservedSlot
            _eliteSlots.value = emptyList()
            _slots.value = result.data?.availableSlots.orEmpty()
        } else {
            _slots.value = emptyList()
            errorMessageLiveData.value = result.message
        }
    }

    /** Reports the slot page as seen: premium and standard delivery, or the plain slot page. */
    fun trackStateAnalyticsCall() {
        AnalyticsReporter.trackState(
            when {
                pageStyle == PageStyle.MORE_DELIVERY -> AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES
                _eliteSlots.value.isNullOrEmpty() -> AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_STANDARD
                else -> AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_PREMIUM
            }
        )
    }

    fun loadData(
        initialize: Boolean,
        shouldSkipSetAddresses: Boolean,
        isFromOrderTypeChange: Boolean,
        isViewPillsOnAndIsFromError: Boolean,
        isFromOnHiddenChange: Boolean
    ) {
        // Derive the service type and zip only on initialization when the caller gave no service
        // type. Otherwise map the given text to its code.
        viewModelScope.launch {
            if (initialize) {
                if (initialServiceType.isNullOrEmpty()) {
                    val cachedServiceType =
                        slotSelectorUseCase.getCachedServiceType() ?: 0
                    orderType = OrderType.fromDeliveryPreferenceCode(cachedServiceType).code
                    initialServiceType =
                        OrderType.fromDeliveryPreferenceCode(cachedServiceType).apiText
                    // Pickup and delivery keep separate cached zips, so the address setter and zip
                    // source must match.
                    val serviceZipCode = if (!isInitialServiceTypeDelivery) {
                        setPickupAddress()
                        slotSelectorUseCase.getCachedPickupZip()
                    } else {
                        setDeliveryAddress()
                        slotSelectorUseCase.getCachedDeliveryZip()
                    }
                    zipCode = serviceZipCode
                } else {
                    orderType = OrderType.fromText(initialServiceType.orEmpty()).code
                }
            }

            shouldDisableBottomSheetDrag = true
            _showProgressBar.value = true

            if (!shouldSkipSetAddresses) setAddresses(isFromOrderTypeChange)
            // When the zip has no pickup or delivery, no slots are fetched, but the progress bar
            // is still cleared below.
            if (!isPickupOrDeliveryUnavailableForZip) {
                // start fetching date and time slots
                if (orderType == 1 && (mode == 2 || mode == 1)) {
                    fetchEliteSlots(isViewPillsOnAndIsFromError)
                } else {
                    if (isPremiumDeliveryEnabled && orderType == 1 && mode == 3) {
                        pageStyle = PageStyle.MORE_DELIVERY
                    }
                    loadDeliverySlots()
                }
            }

            shouldDisableBottomSheetDrag = false
            _showProgressBar.value = false
            notifyPropertyChanged(BR.showProgressBar)
            notifyPropertyChanged(BR.pickupPageStyle)
            // Analytics fire only on first load or hidden-state change, never on order-type
            // changes alone.
            if ((initialize || isFromOnHiddenChange) && (mode == 2 || mode == 1)) {
                trackStateAnalyticsCall()
            }
        }
    }
}
