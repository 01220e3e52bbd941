package com.dornerel.mcommerce.android.viewmodel

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BannerDisclaimerRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class MainActivityViewModel :
    BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    private val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
    private val oneTimePreferences = OneTimePreferences(Settings.GetSingltone().appContext)
    private val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
    private var orderHistoryLiveData = MutableLiveData<DataWrapper<OrderHistoryResponse>>()
    private var accessTokenLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>()
    private val cartRepository = CartRepository()

    val sellerUseCase: SellerUseCaseImpl = SellerUseCaseImpl()
    val wineShopLandingUseCase: WineShopLandingUseCaseImpl = WineShopLandingUseCaseImpl()

    fun checkForMTOProductInCart(): Boolean {
        // All three must hold: a flash slot, an MTO item or flash max prep time in the cart, and
        // the toast switch on.
        return isFlashSlotSelected() && (cartRepository.isMTOOrder() || cartRepository.checkFlashMaxPrepTime()) && Constants.isShowMTOToast
    }

    fun handleToastMessageForMTOProduct(preparationTime: String, view: View?) {
        // A null view shows no snackbar.
        view?.run {
            val message = SpannableStringBuilder()
                .append(getString(R.string.mto_toast_message, preparationTime))
            val margin = resources.getDimensionPixelOffset(R.dimen.margin_8)
            CustomSnackbar.make(
                this, message, CustomSnackbar.Type.INFO,
                iconRes = R.drawable.ic_close_without_circle_outline, margin = margin
            )?.show()
        }
    }

    /**
     * qty == 1 limits the toast to the first unit of an MTO product added.
     */
    fun showToastForMTOProduct(product: ProductModel): Boolean = reserveTime && product.qty == 1 && isMtoProduct(product)
            && Constants.isShowMTOToastOnProductCard

    fun clearDismissiblePriorityBannerPrefs() {
        aemSupportPreferences.dismissiblePriorityBanner = null
        aemSupportPreferences.priorityBannerClosed = false
    }

    fun clearAemHaloNavPrefs() {
        aemSupportPreferences.aemHaloNavList = emptyList()
        aemSupportPreferences.aemMarketplaceEnabled = false
        aemSupportPreferences.aemWineShopEnabled = false
    }

    fun clearAemShopTabExplorePrefs() {
        aemSupportPreferences.aemExploreSectionList = emptyList()
    }

    fun clearFlashMarketingPopupFlags() {
        com.gg.uma.constants.Constants.FLASH_DUG_BANNER_DISMISSED = false
        com.gg.uma.constants.Constants.FLASH_DELIVERY_BANNER_DISMISSED = false
    }

    /**
     * This is read once when the view model is built, so later changes to reserve time are not
     * seen by showToastForMTOProduct.
     */
    private val reserveTime: Boolean = Constants.isReserveTime()
    fun addToCartHapticFeedback() {
        // Haptics run only for logged-in users who have vibration and haptics enabled.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && Utils.isVibrationAndHapticEnabled()) {
            Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
        }
    }

    /**
     * SingleLiveEvent delivers each navigation value once.
     */
    val marketplaceAddToCartNav: SingleLiveEvent<ProductModel> by lazy { SingleLiveEvent<ProductModel>() }

    val wineShopAddToCartNav: SingleLiveEvent<ProductModel> by lazy { SingleLiveEvent<ProductModel>() }

    val marketplaceEmailAlertNav: SingleLiveEvent<ProductModel> by lazy { SingleLiveEvent<ProductModel>() }

    private fun openMarketplaceAddToCart(product: ProductModel, quantity: Int, transactionTotal: Double?) {
        // A product without a seller id opens nothing.
        product.seller?.sellerId?.let { sellerId ->
            doInIo {
                sellerUseCase.fetchCartCount(sellerId)
                    .flowOn(Dispatchers.IO)
                    .collect { cartCounts ->
                        marketplaceAddToCartNav.value =
                            product.apply {
                                sellerCartCount = cartCounts.items
                                // A null total is sent as 0.0.
                                this.transactionTotal = transactionTotal?: BigDecimal.ZERO.toDouble()
                                transactionItemQty = quantity
                            }
                    }
            }
        }
    }

    private fun openWineShopAddToCart(product: ProductModel, quantity: Int) {
        // A product without an id opens nothing.
        product.id?.let { productId ->
            doInIo {

                // When the stored wine cart count is zero, all saved wine products are deleted
                // before the per-product count is read, so the collected count starts from an
                // empty store.
                if (wineShopLandingUseCase.fetchWineCartCount()==0){
                    wineShopLandingUseCase.deleteAllWineProduct()
                }
                wineShopLandingUseCase.fetchWineCartCount(productId)
                    .flowOn(Dispatchers.IO)
                    .collect { cartCounts ->
                        wineShopAddToCartNav.value = product.apply {
                            sellerCartCount = cartCounts.items
                            // The wine total comes from the product's retail price, not from the
                            // caller.
                            transactionTotal = product.retailPrice.toDouble()
                            transactionItemQty = quantity
                        }
                    }
            }
        }
    }

    private fun updateCartCount(cartCountEntity: CartCountEntity) {
        doInIo {
            sellerUseCase.updateCartCountEntity(cartCountEntity)
        }
    }

    private fun updateWineCartCount(wineCartCountEntity: WineCartCountEntity) {
        doInIo {
            wineShopLandingUseCase.updateWineCartCountEntity(wineCartCountEntity)
        }
    }

    fun makeRequiredNWcalls() {
        BannerDisclaimerRepository().getBannerDisclaimers()
    }

    fun checkPreferences (
        userPreferences: UserPreferences,
        loginPrefs: LoginPreferences,
        umaSystemPreference: UMASystemPreference,
        otp: OneTimePreferences
    ): Boolean {
        //---------------IMPORTANT IMPORTANT---------------
        //Check if StoreId is empty, the app was upgraded and the user is logged in.
        //Then it is upgrade scenario and ob Mode0 should be launched
        val showObMode0 = userPreferences.storeId
            .isNullOrEmpty() && OktaPreferences.isUpgradeScenario() && loginPrefs.isLoggedIn

        if(showObMode0){
            umaSystemPreference.setShowOnBoarding(true)
        }
        else{
            otp.isFirstLaunch()
        }
        return showObMode0
    }

    fun checkIfDUGScreenNeeded() {
        // A logged-in user with no safeCustUuID gets no profile fetch and keeps the drive-up flag.
        if (loginPreferences.isLoggedIn) {
            if (userPreferences.safeCustUuID?.isNotEmpty() == true) {
                fetchProfile()
            }
        } else {
            // Logged-out users never see the drive-up flag.
            deliveryTypePreferences.driveUpAndGoShowFlag = false
        }
    }

    fun handleAccessTokenResponse() {
        accessTokenLiveData.value?.takeIf {
            // Only a successful response with non-null data reaches postSignIn. A failed or empty
            // token response does nothing.
            it.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS && it.data != null
        }?.run {
            // The data was already checked above, so this only narrows the type to non-null.
            val response: OktaAccessToken = this.data ?: return
            postSignIn(response)
        }
    }

    fun handleOrderHistoryResponse() {
        orderHistoryLiveData.value?.takeIf {
            it.status == DataWrapper.STATUS.SUCCESS
        }?.run {
                val response: OrderHistoryResponse?  = this.data
                // Only the first past order's end time is stored. With no orders or a null time,
                // the earlier stored value is kept and still used for the survey check below.
                response?.pastOrders?.firstOrNull()?.displayEndTS?.run {
                    oneTimePreferences.displayEndTimeTS = this
                }
                // This is set on every successful response, even when no end time was found.
                timeStampPreferences.orderHistoryTs = System.currentTimeMillis()
                // The survey fires only once: it is skipped after isApptentiveSurveyShown is set.
                if (fireLiveTimeSurvey(oneTimePreferences.displayEndTimeTS) && !oneTimePreferences.isApptentiveSurveyShown) {
                    AnalyticsModuleHelper.fireTag("real_time_survey", realTimeSurveyEngagementResultCallback)
            }
        }
    }
}
