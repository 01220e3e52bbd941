package com.dornerel.mcommerce.android.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.MarketplaceProgressDialog
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.util.GeoLocUtils
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    /**
     * Every lateinit field here must be assigned before a method that reads it runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _saveScheduleSelectedFrequencyValue: SingleLiveEvent<SnsFrequency>
    private lateinit var profileRepository: ProfileRepository
    private lateinit var preBookRepository: PreBookRepository
    private lateinit var selectServiceTypeRepository: SelectServiceTypeRepository
    private lateinit var firstSlotApiLiveData: MutableLiveData<DataWrapper<Boolean>>
    private lateinit var profileLiveData: MutableLiveData<DataWrapper<ProfileData>>
    private lateinit var dismissAemBottomSheetLiveDataDelegate: Lazy<SingleLiveEvent<Boolean>>
    private lateinit var updateTimeSlotLiveData: MutableLiveData<DataWrapper<Boolean>>
    private lateinit var cartCountLiveData: MutableLiveData<String>
    private lateinit var offerDetailsNavDelegate: Lazy<SingleLiveEvent<OfferObject>>
    private lateinit var similarItemsNavDelegate: Lazy<SingleLiveEvent<ProductModel>>
    private lateinit var orderRepository: OrderRepository
    private lateinit var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>>
    var isAppUpgraded = false
    private var selectedProductModel: ProductModel? = null
    private lateinit var dismissDFTALiveDataDelegate: Lazy<SingleLiveEvent<Boolean>>

    //region Save and Schedule
    fun updateDefaultFrequencyValue(product: ProductModel?, isFromCart: Boolean) {
        // The order of preference is the cart subscription, then the product's active
        // subscription, then the entry flagged default, then the first available frequency.
        val defaultValue = getAvailableFrequencyDataList()?.filter { it.isDefault == true }
        if (isFromCart) {
            product?.snsSub?.snsFrequency?.let { freq ->
                val finalUnit =
                    if (freq.count == 1) freq.unit else freq.count.toString() + " " + freq.unit + "s"
                _saveScheduleSelectedFrequencyValue.value =
                    SnsFrequency(
                        count = freq.count,
                        unit = finalUnit?.lowercase(),
                        displayName = freq.unit
                    )
            }
        } else if (!product.isNull() && product != null && isSubscriptionActive(product) && !getSubscribedFrequencyValue(
                product
            ).isNull()
        ) {
            _saveScheduleSelectedFrequencyValue.value = getSubscribedFrequencyValue(
                product
            )
        } else if (!product.isNull() && defaultValue?.isNotEmpty() == true) {
            defaultValue.get(0)?.let {
                _saveScheduleSelectedFrequencyValue.value = it
            }
        } else {
            _saveScheduleSelectedFrequencyValue.value = getAvailableFrequencyDataList()?.get(0)
        }
    }


    /**
     * Returns "true" or "false" from the stored subscription, or null when no product id matches,
     * ignoring case.
     */
    fun isProductOptedForSaveAndSchedule(productId: String?): String? =
        UserPreferences(Settings.GetSingltone().appContext).saveScheduleSubscriptionList?.subscribedItems
            ?.firstOrNull { it.productId.equals(productId, ignoreCase = true) }?.subscriptionActive?.toString()

    /**
     * Null when no stored subscription matches the product id, ignoring case.
     */
    fun productFulfillmentDateForSaveAndSchedule(productId: String): String? =
        UserPreferences(Settings.GetSingltone().appContext).saveScheduleSubscriptionList?.subscribedItems
            ?.firstOrNull { it.productId.equals(productId, ignoreCase = true) }?.fulfillmentDate

    //region content descriptions
    /**
     * Cart Icon we are populating the data with plurals with the cart count value
     */
    fun cartItemContentDescription(): String {
        // A missing count is treated as 0. The same number picks the plural form and fills the
        // text, so "3" gives the form for 3.
        val count = cartCountLiveData.value?.toInt() ?: 0
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            R.plurals.umaCartCount, count, count
        )
    }

    fun notifyCartIcon() {
        notifyPropertyChanged(184)
        notifyPropertyChanged(750)
        notifyPropertyChanged(763)
    }

    /**
     * Offers Multiclip Navigation
     */
    fun getOfferDetailsNav(): SingleLiveEvent<OfferObject> {
        return offerDetailsNavDelegate.value
    }

    fun openOfferDetails(offer: OfferObject) {
        getOfferDetailsNav().value = offer
    }
    // endregion

    fun getSimilarItemsNav(): SingleLiveEvent<ProductModel> = similarItemsNavDelegate.value

    fun getDismissAemBottomSheetLiveData(): SingleLiveEvent<Boolean> =
        dismissAemBottomSheetLiveDataDelegate.value

    fun getDismissDFTALiveData(): SingleLiveEvent<Boolean> = dismissDFTALiveDataDelegate.value

    fun openSimilarItemsFromCart(productModel: ProductModel) {
        // The product is stored in Settings before navigating, for use on the opened screen.
        Settings.setOosProductModel(productModel)
        openSimilarItems(productModel)
    }

    fun openSimilarItems(productModel: ProductModel) {
        selectedProductModel = productModel
        getSimilarItemsNav().value = selectedProductModel
        // The bottom sheet is dismissed after the similar-items event is posted, so the new screen
        // is not left under it.
        getDismissAemBottomSheetLiveData().value = true
        val attributes = HashMap<DataKeys, Any>()
        // Page type is sent only when it is non-empty.
        productModel.productModelForAnalytics.pageType?.takeIf { it.isNotNullOrEmpty() }?.let {
            attributes[DataKeys.PAGE_TYPE] = it
        }
        // Cart rows and all other view types are tracked under separate action names.
        if (productModel.viewType == ProductModel.ViewType.CART_ITEM) {
            AdobeAnalytics.trackAction(
                "similar-items_cart", attributes
            )
        } else {
            AdobeAnalytics.trackAction(
                "similar-items_pdp", attributes
            )
        }
    }

    private val _mkpSellerLandingNavDelegate = lazy { SingleLiveEvent<ProductModel>() }
    fun getMkpSellerLandingNav(): SingleLiveEvent<ProductModel> = _mkpSellerLandingNavDelegate.value

    fun openMkpSellerLanding(productModel: ProductModel) {
        val context = Settings.GetSingltone().uiContext
        val sellerName = productModel.seller?.sellerName ?: ""
        // The dialog is shown before the coroutine starts, and each path that navigates or fails
        // closes it.
        MarketplaceProgressDialog.createAndDisplayDialog(context, sellerName)
        viewModelScope.launch {
            // A cached seller list skips the request, so navigation happens without a network
            // call.
            if (!SellerDataHelper.allSellersList.isNullOrEmpty()) {
                getMkpSellerLandingNav().value = productModel
                MarketplaceProgressDialog.dismiss()
            } else {
                val preference =
                    DeliveryTypePreferences(Settings.GetSingltone().appContext)
                // The seller list request needs a known time zone
                if (preference.selectedTimezone.isNullOrBlank()) {
                    GeoLocUtils.getTimeZone()
                }
                var sellerList: List<SellerListItemUiModel>
                val result = sellerUseCase.fetchSellerListData()
                when (result.status) {
                    com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                        result.data?.let { data ->
                            data.items?.forEach { item ->
                                if (item?.type == "marketplace-seller") {
                                    sellerList =
                                        SellerListItemUiModel.parseSellerList(item.sellerList) ?: listOf()
                                    SellerDataHelper.allSellersList = sellerList
                                }
                            }
                            MarketplaceProgressDialog.dismiss()
                            getMkpSellerLandingNav().value = productModel
                        }
                    }

                    else -> {
                        MarketplaceProgressDialog.dismiss()
                        LogAdapter.error(
                            "SearchResultViewModel",
                            "Fetching Seller list data API fails"
                        )
                    }
                }
            }
        }
    }

    @get:Bindable
    val storePhoneNumbers: String
        get() {
            // Formats as a US number; gives an empty string when no number is stored or formatting
            // returns null.
            return if (profileLiveData.value?.data?.accountDetails?.phoneNumberUsedInStore != null) PhoneNumberUtils.formatNumber(
                profileLiveData.value?.data?.accountDetails?.phoneNumberUsedInStore, "US"
            ) ?: "" else ""
        }

    // Live Time Survey Customer Feedback
    fun fireLiveTimeSurvey(displayEndTS: String?): Boolean {
        if (displayEndTS.isNullOrEmpty()) {
            return false
        } else {
            // displayEndTS must match the pattern exactly; it is read in the device's default time
            // zone.
            var diff =
                TimeUnit.MILLISECONDS.toDays(
                    Calendar.getInstance().timeInMillis - SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.US
                    ).parse(displayEndTS).time
                )
            // toDays truncates toward zero, so an end time up to a day in the future also gives
            // diff 0. This check keeps the survey to ended windows only: ended 36 hours ago gives
            // diff 1 and true, ended 3 days ago gives false.
            return Calendar.getInstance().timeInMillis >= SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.US
            ).parse(displayEndTS).time && (diff in 0..2)
        }
    }

    fun fetchOrderHistory() {
        orderRepository.getOrderHistory(orderHistoryLiveData)
    }

    fun nextAvailableSlotsSync() {
        preBookRepository.getPromiseNextAvailableSlots(firstSlotApiLiveData)
    }

    fun fetchProfile() {
        profileRepository.fetchProfile(
            profileLiveData,
            true,
            true,
            (isAppUpgraded && UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()),
            isAppUpgraded
        )
    }

    fun fetchReservedSlot(dug: DugObject? = null) {
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            // In ISM the reservation is keyed by the order's roNo, otherwise by the stored store
            // id.
            if (isInISM()) {
                dug?.roNo
            } else {
                UserPreferences(Settings.GetSingltone().appContext).storeId
            }.let {
                // Nothing is requested when the key is empty or the repository says the first-slot
                // call is not needed.
                if (!it.isNullOrEmpty() && selectServiceTypeRepository.callFirstSlotApi()) {
                    preBookRepository.getPromiseReservedSlot(updateTimeSlotLiveData, it)
                }
            }
        }
    }

}
