package com.gg.uma.feature.dashboard.home.viewmodel

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.Constants
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.GreetingMessage
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {
    val homeUseCase = HomeUseCase()
    private val preBookRepository = PreBookRepository()
    private val storeRepository: StoreRepository = StoreRepository()
    private val aemSupportPreferences = AEMSupportPreferences.getInstance()
    private val bannerDisclaimerPreferences = BannerDisclaimerPreferences.getInstance()
    private val UCAandStoreUseCase = UCAandStoreUseCase()
    val userPreferences: UserPreferences = UserPreferences.getInstance()
    private val _isInISM = MutableLiveData(false)
    private val _isNewAddressSelected = MutableLiveData<String?>()
    private val _startWalkToLockThroughAutoIsm = MutableLiveData<DugObject>()

    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    private val _updateUCAPrefLoading = MutableLiveData(false)
    private val queueExecutor = QueueExecutor()

    /**
     * These are static and shared by every HomeViewModel instance for the life of the process.
     */
    companion object {
        var FIRE_WORK_VIDEO_CLICKED = false
        var lastVisitedPositionInCarousel = 0
    }

    private fun findDynamicGreetingMsg(): GreetingMessage? {
        if (aemSupportPreferences.greetingMessage.isEmpty()) return null
        val appGreetingMsg = aemSupportPreferences.greetingMessage.find {
            if (it.type == Constants.GreetingMessageType.DEFAULT.which) {
                true
            } else {
                // A DEFAULT entry matches unconditionally, so if it comes before a time-windowed
                // entry in the list, find stops there and the method returns null. A missing
                // startTime counts as 0 and a missing endTime also counts as 0, so an entry
                // without endTime is never active. Both bounds are exclusive.
                System.currentTimeMillis() > (it.startTime?.toLong() ?: 0) && System.currentTimeMillis() < (it.endTime?.toLong() ?: 0)
            }
        }
        appGreetingMsg?.let {
            if (it.type == Constants.GreetingMessageType.DEFAULT.which)
                return null
            else if (it.type == Constants.GreetingMessageType.MESSAGEWITHNAME.which) {
                // Strips every '#', '$' and '@' from the message. This changes the cached
                // GreetingMessage object itself, not a copy.
                it.message = it.message?.replace("[#$@]".toRegex(), "")
            }
        }
        return appGreetingMsg
    }

    fun reservationReminderFlashTitle():String {
        return bannerDisclaimerPreferences.flashTitle + " " + Utils.getFulfillment()
    }

    fun reservationReminderTitle():String {
        return Utils.getFulfillment()
    }

    /**
     * Matches against localized resource strings, so any title outside these three, including the
     * default, maps to "".
     */
    fun getSFNavData(carouselTitle: String = ""): String = when(carouselTitle) {
        Settings.GetSingltone().appContext.getString(R.string.exclusive_store_title) -> "Save-on-our-brands"
        Settings.GetSingltone().appContext.getString(R.string.items_you_may_like_title) -> "coupon-carousel"
        Settings.GetSingltone().appContext.getString(R.string.weekly_ad_coupons) -> "weekly-ads"
        else -> ""
    }
    fun enterISM() {
        userPreferences.setIsmState(true)
        _isInISM.postValue(true)
        fetchDataForHomeScreen()
    }

    fun exitISM() {
        AdobeAnalytics.isISMEnable(false)
        userPreferences.setIsmState(false)
        userPreferences.setFromCheckoutStoreInISM(false)
        userPreferences.setManualEnterISM(false)
        // With the enhanced landing page flag on, the ISM LiveData keeps its value even though the
        // preferences say ISM is off.
        if(UtilFeatureFlagRetriever.isOmniEnhancedLandingPage().not())
            _isInISM.postValue(false)
        fetchDataForHomeScreen()
        queueExecutor.cancelTasks()
        if(isInStoreAddressSaved()) clearInStoreSavedAddress()
    }

    fun newAddressSelected(storeId: String) {
        _isNewAddressSelected.postValue(storeId)
    }

    fun getEditOrdersDeepLinkUrlSchema(banner: Banners?, orderNumber: String): Uri? {
        if (banner == null) {
            return null
        }
        val builder = Uri.Builder()
        // Only a scheme and query are set, giving
        // "<scheme>:?pushsection=orderdetails&orderid=<orderNumber>" with no host or path.
        builder.scheme(
            Settings.GetSingltone().appContext.
            getString(
                R.string.deeplink_banner_url_scheme,
                Settings.GetSingltone().appContext.getString(banner.alternativeBannerName)
            )
        )
        builder.appendQueryParameter("pushsection", "orderdetails")
        builder.appendQueryParameter("orderid", orderNumber)
        return builder.build()
    }


    fun navigateToMealRecipeDeepLink(url: String, analyticsData: HashMap<DataKeys, String>? = null) {
        val metaData = url.substringAfter("mealsSdk")
        // Uses value rather than postValue, so this must be called on the main thread.
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.navigate_using_deeplink_map, Bundle().apply {
                putString("pushsection", "projectMenu")
                putString("pushMeals", metaData)
                analyticsData?.get(DataKeys.CAROUSEL)?.let {carouselName ->
                    putString("sf.carousel", carouselName)
                }
                analyticsData?.get(DataKeys.NAV)?.let {navData ->
                    putString("mealsNavData", navData)
                }
            })
    }

    fun revertToUmaHomePreferredStore(selectedStoreIdCallBack: ((String) -> Unit)? = null) {
        viewModelScope.launch {
            val oldSelectedStoreInfo = storeRepository.getOldSelectedStoreInfo()
            val oldDeliveryTypePreferencePref = storeRepository.getOldDeliveryTypePreference()
            // With no old store recorded, the callback is never invoked.
            if (oldSelectedStoreInfo == null) return@launch

            val banner = oldSelectedStoreInfo.banner ?: Settings.GetSingltone().appBanner.hostName
            // The delivery preferences are reverted only when this system preference is set. The
            // callback runs either way with the store id from preferences at that point.
            if(UMASystemPreference.getInstance(Settings.GetSingltone().appContext).getBoolean("RevertToOldStoreAndExitIsm", false)) {
                homeUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref,oldSelectedStoreInfo.locactionId, banner,
                    oldSelectedStoreInfo.zipcode ?: "", oldSelectedStoreInfo.address, oldDeliveryTypePreferencePref)
            }
            selectedStoreIdCallBack?.invoke(userPreferences.getStoreId())
        }
    }

    fun saveSelectedIsmAddress() {
        viewModelScope.launch {
            val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()
            val banner = Settings.GetSingltone().appBanner.hostName
            val storeId = getCurrentStoreId()

            var zipcode = userPreferences.getPostalCode()
            val selectedInStoreIdAndZip = deliveryTypePreferences.selectedInStoreNoIfGuidMatches
            var inStoreNo = storeId
            // When fulfillment is not Pickup and a matching in-store number is saved, that number
            // and its own zip replace the current store and postal code.
            if (Utils.getFulfillment() != "Pickup" && isNotNullOrEmpty(selectedInStoreIdAndZip)) {
                inStoreNo = selectedInStoreIdAndZip!!
                zipcode = deliveryTypePreferences.selectedInStoreZip.orEmpty()
            }

            homeUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref, inStoreNo, banner,
                zipcode, deliveryTypePreferences.inStoreAddress,
                3)
            // Set only after the update call has been issued.
            _updateUCAPrefLoading.value = true
        }
    }

    fun saveSelectedIsmAddress(
        storeId: String,
        banner: String?,
        zipCode: String?,
        address: String,
        isFirstTimeIsmEnterFromDeepLink: Boolean = false,
        dugObject: DugObject? = null,
    ) {
        viewModelScope.launch {
            // Captured before the delivery preferences are updated, so it compares against the
            // store that was current before this call.
            val isNewStoreAddressSelected = (getCurrentStoreId() != storeId)

            UCAandStoreUseCase.saveSelectedAddressIsm(address)  // Save in-store address

            UCAandStoreUseCase.updateUCADeliveryPrefsIsmMode(
                updateUCAPref,
                storeId,
                banner.orEmpty(),
                zipCode.orEmpty(),
                address,
                3
            )
            if (!isFirstTimeIsmEnterFromDeepLink) {
                if (dugObject != null) {
                    _startWalkToLockThroughAutoIsm.postValue(dugObject)
                }else if (isNewStoreAddressSelected) {
                    newAddressSelected(storeId)
                }
            } else if (isNewStoreAddressSelected) {
                newAddressSelected(storeId)
            }
        }
    }

    private fun getBIAInStoreModeIndex(): Int {
        return getClipYourDealsIndex()
    }

}
