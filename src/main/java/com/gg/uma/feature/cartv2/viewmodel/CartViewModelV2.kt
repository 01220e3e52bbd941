package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.util.SingleLiveEvent
import com.obdaria.core.analytics.analytics.getAdobeVisitorInfo
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper as RepositoryDataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetData
import kotlinx.coroutines.launch

/**
 * The cart screen's state: the cart as last read ([cartV2UiModel]), the progress and error
 * streams the screen observes, the screens it asks for, and the item changes made from it (shopper
 * notes, substitutions, removals).
 */
open class CartViewModelV2(
    protected val cartUseCase: CartUseCaseV2,
    protected val context: Context,
    val cartAnalyticsHelperV2: CartAnalyticsHelperV2,
    protected val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel(), OnClick<BaseUiModel> {

    /** The cart as the screen shows it; each change redraws the bound views. */
    var cartV2UiModel: CartV2UiModel = CartV2UiModel()
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * The row that gets the screen reader's focus back once the list is redrawn (after a removal
     * or quantity change), with the view and position to focus set on it; null when none waits.
     */
    var adaFocusProductModel: ProductModel? = null

    /** Whether the user chose no substitution for the whole cart. */
    var globalNoSubstitutionChecked: Boolean = false
        private set

    private val progressBarShown = MutableLiveData<Boolean>()
    private val _apiProgressLiveData = MutableLiveData<Resource<Any?>>()
    private val _apiProgressAndErrorLiveData = SingleLiveEvent<DataWrapper<Any?>>()
    private val _screenNavigation = SingleLiveEvent<ScreenNavigation>()

    /** A failed cart read (status ERROR, with the service's message and code). */
    val apiProgressLiveData: LiveData<Resource<Any?>> get() = _apiProgressLiveData

    /** A failed substitution update; its data is the callback to pass again on retry. */
    val apiProgressAndErrorLiveData: LiveData<DataWrapper<Any?>> get() = _apiProgressAndErrorLiveData

    /** The screens the cart asks its fragment to open. */
    val screenNavigationObserver: LiveData<ScreenNavigation> get() = _screenNavigation

    private var isCheckoutMode = false
    private var isCheckoutFlow = false
    private var isPulledToRefresh = false
    private var isSCPEnabled = false
    private var cartViewStartTime = 0L
    private var isInterstitialPopupShown = false
    private var currentCartItemToBeSubstituted: ProductModel? = null
    private var substituteItemId: String? = null

    /** True while a cart call runs; false once it ends (null before the first call). */
    fun isProgressBarShown(): LiveData<Boolean> = progressBarShown

    /** Starts timing the cart view; the time to the first shown cart is logged. */
    fun cartViewMetricTimer() {
        cartViewStartTime = SystemClock.elapsedRealtime()
    }

    /** The cart is shown inside checkout (the checkout's own cart screen). */
    fun setCheckoutMode(isCheckoutMode: Boolean) {
        this.isCheckoutMode = isCheckoutMode
    }

    /** Whether the cart is shown inside checkout. */
    fun isCheckoutMode(): Boolean = isCheckoutMode

    /** Whether the read under way was started by a pull-to-refresh. */
    fun isPulledToRefresh(): Boolean = isPulledToRefresh

    /** The cart was opened from the checkout flow. */
    fun setCheckoutFlow(isCheckoutFlow: Boolean) {
        this.isCheckoutFlow = isCheckoutFlow
    }

    /** The next read was started by a pull-to-refresh. */
    fun setPulledToRefresh(isPulledToRefresh: Boolean) {
        this.isPulledToRefresh = isPulledToRefresh
    }

    fun setSCPEnabled(isSCPEnabled: Boolean) {
        this.isSCPEnabled = isSCPEnabled
    }

    /** SCP applies to carts whose delivery preference is not type 3 (as the non-SNAP cart does). */
    fun isSCPEnabledFinal(): Boolean =
        isSCPEnabled && DeliveryTypePreferences(context).getSelectedDeliveryPreferenceType() != 3

    fun isSubstitutionV2Enabled(): Boolean = UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()

    /**
     * Reads the cart and shows it; a failure goes to [apiProgressLiveData]. [analyticsNavData]
     * carries the screen's "NAV_DATA" for the cart's page analytics. Without [showProgress] (a
     * read in the background of another sheet) the progress stream is left alone.
     */
    @JvmOverloads
    open fun fetchCartData(analyticsNavData: Bundle? = null, showProgress: Boolean = true) {
        if (showProgress) progressBarShown.value = true
        viewModelScope.launch {
            val result = cartUseCase.fetchCartData()
            if (result.status == Status.SUCCESS && result.data != null) {
                cartV2UiModel = result.data
                globalNoSubstitutionChecked = allNoSubstitution()
                if (cartViewStartTime > 0) {
                    Log.d(TAG, "cart shown in ${SystemClock.elapsedRealtime() - cartViewStartTime} ms")
                    cartViewStartTime = 0L
                }
            } else {
                _apiProgressLiveData.value = Resource.error(result.message, result.errorCode, null, result.throwable)
            }
            isPulledToRefresh = false
            if (showProgress) progressBarShown.value = false
        }
    }

    /** Takes [products] (just removed elsewhere) out of the shown cart, with the new [cartSummary]. */
    fun onItemRemoved(products: List<ProductModel>, cartSummary: NewCartSummary?) {
        val removedIds = products.mapNotNull { it.id }.toSet()
        val remaining = cartV2UiModel.cartListData.filterNot { it is ProductModel && it.id in removedIds }
        val remainingProducts = remaining.filterIsInstance<ProductModel>()
        cartV2UiModel = cartV2UiModel.copy(
            cartListData = remaining,
            cartCount = cartSummary?.totalItemQuantity ?: remainingProducts.sumOf { it.qty },
            cartEstSubTotal = cartSummary?.totalEstimatedPrice ?: cartV2UiModel.cartEstSubTotal,
            snapEligibleItemCount = remainingProducts.count { it.snapEligible },
            isCheckoutEnabled = cartV2UiModel.isCheckoutEnabled && remainingProducts.isNotEmpty()
        )
    }

    /** Updates the shown unit price of the cart's products found in [products]. */
    fun updateProductPrice(products: List<BaseProduct>?) {
        val prices = products.orEmpty().mapNotNull { product ->
            val id = product.id() ?: return@mapNotNull null
            product.unitPrice()?.let { id to it }
        }.toMap()
        if (prices.isEmpty()) return
        cartV2UiModel.cartListData.filterIsInstance<ProductModel>().forEach { product ->
            prices[product.id]?.let { product.price = it }
        }
        notifyChange()
    }

    fun setGlobalNoSubstitutionChecked(checked: Boolean) {
        globalNoSubstitutionChecked = checked
    }

    /** Takes the cart-wide choice from the items: no substitution only when no item allows one. */
    fun updateSubsValue() {
        globalNoSubstitutionChecked = allNoSubstitution()
    }

    private fun allNoSubstitution(): Boolean {
        val products = cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
        return products.isNotEmpty() && products.all { it.noSubstitutionChecked }
    }

    /** Turns substitution off ([noSubstitution]) or on for every item, then reads the cart again. */
    fun updateGlobalSub(noSubstitution: Boolean) {
        val products = cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
        if (products.isEmpty()) return
        progressBarShown.value = true
        viewModelScope.launch {
            val result = cartUseCase.updateGlobalSubstitution(products, noSubstitution)
            progressBarShown.value = false
            if (result.status == RepositoryDataWrapper.STATUS.SUCCESS) {
                globalNoSubstitutionChecked = noSubstitution
                products.forEach { it.noSubstitutionChecked = noSubstitution }
                fetchCartData()
            } else {
                _apiProgressLiveData.value = Resource.error(result.message, result.errorCode, null, null)
            }
        }
    }

    /** Saves [note] as [product]'s shopper note; the outcome comes in the returned data. */
    fun updateShoppersNotes(product: ProductModel, note: String): LiveData<DataWrapper<Any?>>? {
        val outcome = MutableLiveData<DataWrapper<Any?>>()
        viewModelScope.launch {
            val result = cartUseCase.updateShoppersNotes(product, note)
            outcome.value = DataWrapper(
                result.data,
                if (result.status == RepositoryDataWrapper.STATUS.SUCCESS) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED,
                result.message,
                result.errorCode
            )
        }
        return outcome
    }

    /** The shopper-notes sheet was shown. */
    fun cartV2ShopperNotesTrackState() {
        cartAnalyticsHelperV2.trackShopperNotesState()
    }

    fun getCurrentCartItemToBeSubstituted(): ProductModel? = currentCartItemToBeSubstituted

    fun getSubstituteItemId(): String? = substituteItemId

    /**
     * The "substitute all" offer is shown once per screen, and only while substitution is on for
     * the cart and it holds more than one item.
     */
    fun shouldShowInterstitialPopup(): Boolean =
        !isInterstitialPopupShown && !globalNoSubstitutionChecked &&
            cartV2UiModel.cartListData.count { it is ProductModel } > 1

    /**
     * Sets [product]'s substitute to [itemId] and reads the cart again. After success,
     * [showSubsForAllDialog] (when given) gets the arguments of the "substitute all" sheet; a
     * failure goes to [apiProgressAndErrorLiveData] with the callback, for the retry.
     */
    fun updateSubstitutionForItem(itemId: String?, product: ProductModel, showSubsForAllDialog: ((Bundle) -> Unit)?) {
        currentCartItemToBeSubstituted = product
        substituteItemId = itemId
        progressBarShown.value = true
        viewModelScope.launch {
            val result = cartUseCase.updateSubstitutionForItem(product, itemId)
            progressBarShown.value = false
            if (result.status == RepositoryDataWrapper.STATUS.SUCCESS) {
                product.substitutionValue = itemId
                product.noSubstitutionChecked = itemId.isNullOrBlank()
                currentCartItemToBeSubstituted = null
                showSubsForAllDialog?.let {
                    isInterstitialPopupShown = true
                    it(Bundle().apply {
                        putParcelable(
                            UmaAlertBottomSheet.ARG_DATA,
                            UmaAlertBottomSheetData(
                                title = context.getString(R.string.cartv2_subs_for_all_title),
                                message = context.getString(R.string.cartv2_subs_for_all_message),
                                actionButtonTitle = context.getString(R.string.cartv2_subs_for_all_action)
                            )
                        )
                    })
                }
                fetchCartData()
            } else {
                _apiProgressAndErrorLiveData.value = DataWrapper(showSubsForAllDialog, DataWrapper.STATUS.FAILED, result.message, result.errorCode)
            }
        }
    }

    /** Shows the cart the substitution screen returned. */
    fun updateCartAfterSubstitution(cartData: CartV2UiModel) {
        cartV2UiModel = cartData
        globalNoSubstitutionChecked = allNoSubstitution()
    }

    /** The SNAP (EBT) page of the banner; empty when none is set. */
    fun getSnapV2Url(): String = cartUseCase.getSnapV2Url()

    /**
     * Hands [url] to [launch] with the analytics visitor appended (the plain url when the visitor
     * is unknown); nothing happens without a url.
     */
    fun launchSnapV2WithAdobeAnalytics(url: String, launch: (String) -> Unit) {
        if (url.isBlank()) return
        getAdobeVisitorInfo(url) { launch(it ?: url) }
    }

    /** The SNAP (EBT) link was opened. */
    fun openSNAPV2Link() {
        cartAnalyticsHelperV2.trackSnapV2LinkOpened()
    }

    /**
     * A row's "more" control: the screen shows the actions of [productModel] (row [position] of
     * the cart list).
     */
    fun navigateToMoreOptions(productModel: ProductModel, position: Int) {
        _screenNavigation.value = ScreenNavigation(
            NAVIGATE_TO_CART_ITEM_MORE_OPTIONS,
            Bundle().apply {
                putParcelable(ARG_DATA_MODEL, productModel)
                putInt(ARG_CART_CLICKED_POS, position)
            }
        )
    }

    /**
     * The banner's basket as the checkout bar of the "don't forget to add" sheet sums it up: item
     * count, estimated subtotal (with the higher price it replaces), the minimum-order note and
     * whether checkout is open.
     */
    val bannerCartCheckout: BasketUiModel
        get() = BasketUiModel(
            itemList = cartV2UiModel.cartListData,
            uniqueItemCount = cartV2UiModel.cartListData.filterIsInstance<ProductModel>().distinctBy { it.id }.size,
            isBannerCart = true,
            itemCount = cartV2UiModel.cartCount,
            cartEstSubTotal = cartV2UiModel.cartEstSubTotal,
            cartStrikeThroughPrice = cartV2UiModel.cartStrikeThroughPrice,
            isCheckoutEnabled = cartV2UiModel.isCheckoutEnabled,
            DFTAMinServiceFees = cartV2UiModel.minimumOrderText
        )

    fun isCartStrikeThroughPriceEnabled(): Boolean = cartV2UiModel.isCartStrikeThroughPriceEnabled

    /** The user shops in store (no delivery or pickup fees apply). */
    fun isInStoreSelected(): Boolean = com.dornerel.mcommerce.android.util.Utils.isInStoreDeliveryPreferenceSelected()

    /** The SNAP (EBT) checkout button shows while the cart can be checked out with SNAP. */
    val showSnapV2Checkout: Boolean get() = cartV2UiModel.enableSnapCheckout()

    /** Asks the screen to open checkout; [isSnapCheckout] for a SNAP (EBT) checkout. */
    @JvmOverloads
    fun launchCheckout(isSnapCheckout: Boolean = false) {
        navigateTo(ScreenNavigation(R.id.navigateToCheckout, Bundle().apply { putBoolean(ARG_IS_SNAP_CHECKOUT, isSnapCheckout) }))
    }

    /** Posts [navigation] to the screen (for the cart screens built on this one). */
    protected fun navigateTo(navigation: ScreenNavigation) {
        _screenNavigation.value = navigation
    }

    /**
     * A row's substitution control opens the substitution screen for that item; its note control
     * opens the shopper-note sheet for it, its schedule-and-save control the frequency sheet.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        if (tag == TAG_CARTV2_ADD_NOTE_CLICKED && dataModel is ProductModel) {
            _screenNavigation.value = ScreenNavigation(
                NAVIGATE_TO_ADD_NOTE,
                Bundle().apply {
                    putParcelable(ARG_DATA_MODEL, dataModel)
                    putInt(ARG_CART_CLICKED_POS, pos)
                }
            )
        } else if (tag == TAG_SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3 && dataModel is ProductModel) {
            _screenNavigation.value = ScreenNavigation(
                NAVIGATE_TO_SNS_FREQUENCY_SELECTION_V3,
                Bundle().apply { putParcelable(ARG_DATA_MODEL, dataModel) }
            )
        } else if (tag == TAG_CARTV2_SUBSTITUTION && dataModel is ProductModel) {
            currentCartItemToBeSubstituted = dataModel
            _screenNavigation.value = ScreenNavigation(
                R.id.navigateToCartSubstitutionV2,
                Bundle().apply {
                    putParcelable(ARG_DATA_MODEL, dataModel)
                    putInt(ARG_CART_CLICKED_POS, pos)
                }
            )
        }
    }

    companion object {
        private const val TAG = "CartViewModelV2"
        const val TAG_CARTV2_SUBSTITUTION = "CARTV2_SUBSTITUTION"
        const val TAG_CARTV2_ADD_NOTE_CLICKED = "CARTV2_ADD_NOTE_CLICKED"
        /** Screen code: the shopper-note sheet of one cart row. */
        const val NAVIGATE_TO_ADD_NOTE = 10001
        const val TAG_SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3 = "SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3"
        /** Screen code: the schedule-and-save frequency sheet of one cart row. */
        const val NAVIGATE_TO_SNS_FREQUENCY_SELECTION_V3 = 3023
        const val ARG_DATA_MODEL = "data_model"
        const val ARG_CART_CLICKED_POS = "cartClickedPos"
        const val ARG_IS_SNAP_CHECKOUT = "isSnapCheckout"
        /** Screen code: the actions sheet of one cart row. */
        const val NAVIGATE_TO_CART_ITEM_MORE_OPTIONS = 3021
    }
}
