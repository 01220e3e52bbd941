package com.gg.uma.feature.dashboard.home.viewmodel

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.constants.Constants.ShoppingMode
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val preBookRepository: PreBookRepository,
    private val orderRepository: OrderRepository
) : BaseViewModel(), LifecycleObserver,AltPickupPersonDeeplinkState {

    private val _shoppingModeChanged = MutableLiveData<SpannableStringBuilder>()
    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()
    private val _rewardUiDataLiveData = MutableLiveData<RewardsUiData>()
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val shoppingModeUiDataLiveData = MutableLiveData<ShoppingModeUiData>()
    private val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()
    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()
    private var rewardPosition = 0

    fun updateOrderDeliveryTimeSlot() {
        // No update happens while a pagination progress item is in the shown list.
        val deliveryUpdatingViewState = homeLiveData.value?.dataList?.filterIsInstance<VerticalPaginationProgress>()
        if (deliveryUpdatingViewState.isNullOrEmpty()) {
            // Prefers the shopping-mode entry in the shown list, and falls back to the last value
            // set here.
            val shoppingModeUiData = homeLiveData.value?.dataList?.filterIsInstance<ShoppingModeUiData>()?.firstOrNull() ?: shoppingModeUiDataLiveData.value
            val endDate = homeUseCase.modifiedEndDate
            // The flash message is shown only while the modified end date is still in the future.
            // Otherwise it is empty.
            val flashMsg =
                if (endDate != null) {
                    if (endDate.after(Date()))
                        DateConversionUtils.getFormattedDateWithToday(homeUseCase.modifiedDisplayDate) ?: ""
                    else
                        ""
                } else {
                    ""
                }
            shoppingModeUiDataLiveData.value = ShoppingModeUiData(
                shoppingModeUiData?.shoppingMode,
                shoppingModeUiData?.zipCode,
                shoppingModeUiData?.shoppingMode != ShoppingMode.IN_STORE.mode,
                true,
                flashMsg,
                shoppingModeUiData?.address,
                DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryHomeAddress1,
                homeUseCase.flashSlotSelectedDisplayText,
                homeUseCase.isFlashSlotSelected,
                homeUseCase.isFlashSlotAvailable,
                homeUseCase.isFlashDUGSlotAvailable,
                if (shoppingModeUiData?.shoppingMode?.equals(ShoppingMode.PICKUP.mode, true) == true) homeUseCase.flashDUGSlotAvailableDisplayText else homeUseCase.flashSlotAvailableDisplayText,
                shoppingModeUiData?.shoppingMode == ShoppingMode.IN_STORE.mode,
                homeUseCase.showDeliveryAddress()
                )
            _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            checkFlashMarketingPopupState(shoppingModeUiData?.shoppingMode ?: "")
        }
    }


    /**
     * Preference type 6 maps to 0. Every other type maps to 1.
     */
    @Bindable
    fun getPreferenceSelected(): Int = if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6) 0 else 1

    fun getDeliveryAddress(): String {
        return if (getPreferenceSelected() == 0) "" else preBookRepository.deliveryTypePreferences().deliveryHomeAddress
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    private var getCachedSummaryDataJob: Job? = null
    fun observeRewardDataForChange() {
        // A new fetch starts only when none is running or the last one has finished, so repeated
        // calls do not stack jobs.
        if (getCachedSummaryDataJob != null && getCachedSummaryDataJob?.isCompleted == false) return
        getCachedSummaryDataJob = viewModelScope.launch(Dispatchers.IO) {
            val rewardUiData = homeUseCase.getCachedSummaryData()
            if (rewardUiData.status == DataWrapper.STATUS.SUCCESS) {
                (rewardUiData.data)?.let {
                    // postValue is needed because this runs on the IO dispatcher.
                    _rewardUiDataLiveData.postValue(it)
                }
            }
        }
    }

    fun refreshRewardData(rewardsUiData: RewardsUiData) {
        // Null entries count as well, so the refresh runs if the shown list has either a null or a
        // RewardsUiData.
        val rewardDataList = homeLiveData.value?.dataList?.filter {
            it == null || it is RewardsUiData
        }
        if (rewardDataList.isNullOrEmpty()) return
        // indexOf matches by equals. Removing and re-adding at the same index replaces the entry
        // but keeps its place. With no match, the list is left as is.
        rewardPosition = homeDataList.indexOf(rewardsUiData)
        if (rewardPosition > -1) {
            homeDataList.removeAt(rewardPosition)
            homeDataList.add(rewardPosition, rewardsUiData)
            _homeLiveData.value = RecyclerDataWrapper(homeDataList)
        }
    }

    fun fetchSelectedStoreInfo(): SelectedStoreInfo {
        return homeUseCase.fetchSelectedStoreInfo()
    }

    // Popular products
    private val popularItemsViewList: MutableList<BaseUiModel> = mutableListOf()

    fun updateProductDataToList(data: List<BaseUiModel>) {
        // popularItemsViewList tracks what was inserted last time, so that exact content can be
        // removed before new data goes in. Empty data removes the old carousel but does not
        // refresh the view.
        homeDataList.removeAll(popularItemsViewList)
        popularItemsViewList.clear()
        if (data.isNotEmpty()) {
            if (data.first() is ProductModel) {
                popularItemsViewList.add(ProductItemCarouselUiModel(data))
                updateRecyclerView()
            } else {
                // A null ISM value skips the update, just like true.
                if (isInISM().value == false) {
                    val list = ProductModel.parse(data).filterNot {
                        it.isItemOutOfStock
                    }
                    // If every item is out of stock, nothing is added, but the view is still
                    // refreshed so the old carousel disappears.
                    if (list.isNotEmpty()) {
                        popularItemsViewList.add(PopularProductsCarouselUiModel(list))
                    } else {
                        popularItemsViewList.clear()
                    }
                    updateRecyclerView()
                }
            }
        }
    }

    // QuickStart Re-order
    private var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience? = null
    fun updateQuickStartLastPurchaseList(quickStartLastPurchaseUiModel: QuickStartLastPurchaseUiModel?) {
        // EXP_A never shows the quick-start cart. A null flag is treated like any non-A
        // experience.
        if (quickStartLastPurchaseUiModel != null && quickStartLastPurchaseUiModel.list.isNotEmpty() && omniQuickStartCartABTestFlag != Constants.OmniQuickStartCartExperience.EXP_A) {
            try {
                // Any earlier quick-start entry is dropped first, so the list never holds two.
                homeDataList.removeAll { it is QuickStartLastPurchaseUiModel }
                if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_C) {
                    homeDataList.add(homeDataList.size.coerceAtMost(getQuickStartIndexForExpC()), quickStartLastPurchaseUiModel)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList)
                } else {
                    // Unlike EXP_C, this index is not clamped. An out-of-range index throws, and
                    // the catch below then publishes the list without any quick-start entry, since
                    // it was already removed.
                    homeDataList.add(getQuickStartIndexForExpB(), quickStartLastPurchaseUiModel)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList)
                }
                _isOmniQuickStartCartShowing.postValue(true)
            } catch (ex: Exception) {
                _homeLiveData.value = RecyclerDataWrapper(homeDataList)
                _isOmniQuickStartCartShowing.postValue(false)
                LogAdapter.error(HomeViewModel::class.java.simpleName, "updateQuickStartLastPurchaseList: ${ex.printStackTrace()}", true)
            }
        } else {
            _isOmniQuickStartCartShowing.postValue(false)
        }
    }

    fun getContactLessPayNavObject(): ContactLessPayNavObject = homeUseCase.getContactLessPayNavObject()

    /**
     * Returns null for a null banner. Locale.ROOT keeps lowercasing independent of the device
     * locale.
     */
    internal fun isCorrectBanner(banner: String? = null): Boolean? =
        banner?.lowercase(Locale.ROOT)?.let {
            BannerUtils.isSameBanner(it)
        }


    private fun showSnackBarIfShoppingModeChanged(updatedShoppingMode: String?, currentShoppingMode: String?) {
        val text = SpannableStringBuilder("")
        // A preference type of -1 still emits an empty text, so observers are cleared rather than
        // left with an old message.
        if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == -1) {
            _shoppingModeChanged.value = text
            return
        }
        val isCartHasOOSItem = CartPreferences(Settings.GetSingltone().appContext.applicationContext).isCartHasOOSItem
        // The message is only built on a real switch. An empty or null current mode, or an
        // unchanged mode, emits nothing.
        if (!currentShoppingMode.isNullOrEmpty() && currentShoppingMode != updatedShoppingMode) {
            // Any mode other than delivery or pickup, including null, gets the in-store text. Each
            // mode has a separate view-cart string for when the cart holds an out-of-stock item.
            val shopDeliveryText = if (updatedShoppingMode == ShoppingMode.DELIVERY.mode) if (isCartHasOOSItem) Settings.GetSingltone().appContext.getString(R.string.shop_delivery_view_cart) else Settings.GetSingltone().appContext.getString(R.string.shop_delivery) else if (updatedShoppingMode == ShoppingMode.PICKUP.mode) if (isCartHasOOSItem) Settings.GetSingltone().appContext.getString(R.string.shop_pickup_view_cart) else Settings.GetSingltone().appContext.getString(R.string.shop_pickup) else if (isCartHasOOSItem) Settings.GetSingltone().appContext.getString(R.string.shop_instore_view_cart) else Settings.GetSingltone().appContext.getString(R.string.shop_instore)
            if (isCartHasOOSItem) {
                text.append(shopDeliveryText.asClickableSpan(Settings.GetSingltone().appContext.getString(R.string.view_cart)) {
                    _showCartViewLiveData.setValue(true)
                })
            } else if (updatedShoppingMode != null) {
                val modeLength = shopDeliveryText.indexOf(updatedShoppingMode)
                // Kotlin evaluates these arguments left to right. The span start is read after the
                // prefix is appended, and the end after the rest is appended, so only the part
                // from the mode name onward is bold. For example, with text "abcXYZ" and mode
                // "XYZ", "abc" is appended (start 3), then "XYZ" (end 6), so characters 3 to 6 are
                // bold.
                text.append(shopDeliveryText.substringBefore(updatedShoppingMode)).setSpan(StyleSpan(Typeface.BOLD), text.length, text.append(shopDeliveryText.substring(if (modeLength < 0) 0 else modeLength)).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            _shoppingModeChanged.value = text
        }
    }

}
