package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private val cartRepository: CartRepository
    private val orderRepository: OrderRepository
    private val checkoutRepository: CheckoutRepository
    private var showCustomerReviews: Boolean? = null

    fun updateProductModel(productModel: ProductModel) {
        productModel.qty = getCartQtyByProductId(productModel)
        productModel.maxQty = getCartMaxQtyByProductId(productModel)
        productModel.selectedWeight = Settings.getCartWeightByProductId(productModel.id)
        productModel.maxWeight = Settings.getMaxWeightByProductId(productModel.id)

        // The State fields are filled from the same lookups as the plain fields above, so both
        // sets hold the same values.
        productModel.qtyState = getCartQtyByProductId(productModel)
        productModel.maxQtyState = getCartMaxQtyByProductId(productModel)
        productModel.selectedWeightState = Settings.getCartWeightByProductId(productModel.id)
        productModel.maxWeightState = Settings.getMaxWeightByProductId(productModel.id)

    }

    fun getCartQtyByProductId(productModel: ProductModel) =
        when {
            // Marketplace is checked first, so a product that is also wine or made-to-order is
            // counted under its marketplace seller. A null seller passes a null seller id.
            productModel.isForMarketPlace() || productModel.isMkpItem() -> productModel.run {
                Settings.getCartQtyForMKPByProductId(
                    id, seller?.sellerId
                )
            }

            productModel.isForWine() -> Settings.getCartQtyForWineByProductId(productModel.id)
            productModel.isMadeToOrderProduct() -> Settings.getCartQtyForMtoByProductId(productModel.id)
            else -> Settings.getCartQtyByProductId(productModel.id)
        }

    fun getCartMaxQtyByProductId(productModel: ProductModel) =
        when {
            productModel.isForMarketPlace() || productModel.isMkpItem() -> productModel.run {
                Settings.getMaxQtyForMKPByProductId(
                    id, seller?.sellerId
                )
            }

            productModel.isForWine() -> Settings.getMaxQtyForWineByProductId(productModel.id)
            // Unlike the other branches, the made-to-order limit is derived from the product's own
            // maxPurchaseQty.
            productModel.isMadeToOrderProduct() -> maxQtyForMtoProduct(
                productModel.id.toString(), productModel.maxPurchaseQty
            )

            else -> Settings.getMaxQtyByProductId(productModel.id)
        }

    fun getTotalItemInMarketplaceCart(): Int {
        return cartRepository.getTotalItemsInMarketplaceCart()
    }

    fun getTotalItemInWineCart(): Int {
        return cartRepository.getTotalItemsInWineCart()
    }

    fun getTotalItemsInCart(): Int {
        return cartRepository.getTotalItemsInCart()
    }

    fun getTotalMtoCartCount(): Int {
        return cartRepository.getTotalItemsInMtoCart()
    }

    fun isMtoCartCountExceedsLimit(): Boolean {
        // Reports true once the count reaches the limit, so a further made-to-order item can't be
        // added; compare the horizontal-card variant below.
        return getTotalMtoCartCount() >= Settings.getMaxQtyMTO()
    }

    fun isMtoCartCountExceedsLimitForHorizontalCard(): Boolean {
        // Uses a strict comparison, unlike isMtoCartCountExceedsLimit, so this is true only when
        // the count is already past the limit, not merely at it.
        return getTotalMtoCartCount() > Settings.getMaxQtyMTO()
    }

    fun getCartSummaryFromDataWrapper(data: Any?): NewCartSummary? {
        return when (data) {
            is EditOrder -> Cart(data).getCartSummary()
            is PlaceOrderResponse -> Cart(data).getCartSummary()
            is GetCartResponse -> data.summary
            is Cart -> data.getCartSummary()
            is MarketplaceCart -> {
                // Only the first marketplace cart's summary is used; null when the list is null or
                // empty.
                data.marketPlaceCart?.firstOrNull()?.summary
            }

            else -> null
        }
    }

    /**
     * For a MarketplaceCart, productId must be a numeric string, since toInt() throws on the empty
     * default or any non-digit text. Returns null when no marketplace cart holds that item.
     */
    fun getCartSummaryFromDataWrapper(data: Any?, productId: String = ""): NewCartSummary? {
        return if (data is MarketplaceCart) {
            data.marketPlaceCart?.let { carts ->
                carts.firstOrNull { cart -> cart.cartItemsList?.firstOrNull { item -> (item.itemId == productId.toInt()) } != null }?.summary
            }
        } else {
            getCartSummaryFromDataWrapper(data)
        }

    }

    fun sendCartUpdateEvent(data: Any, productIds: List<String>?) {
        val cartSummary = getCartSummaryFromDataWrapper(data)
        // No event is posted when the data yields no summary. A null productIds is sent as an
        // empty list.
        cartSummary?.let {
            EventBus.getDefault().post(
                CartItemUpdateEvent(
                    null, productIds ?: emptyList(),

                    false, cartSummary
                )
            )
        }
    }

    val boxTopNav: SingleLiveEvent<OfferObject> by lazy {
        SingleLiveEvent()
    }

    fun checkIfBoxTopOffer(offer: OfferObject) {
        UserPreferences(Settings.GetSingltone().appContext)
            .also {
                // The offer is posted only when the user has not opted in and its sub-program
                // matches "07", ignoring case.
                if (!it.isUserBoxTopOfferOptInFlag()) {
                    offer.let {
                        if (it.offerSubPgm.equals("07", true)) {
                            boxTopNav.value = it
                        }
                    }

                }

            }

    }

    public fun callAdobeTargetPrefetch(shouldClearCache: Boolean = false) {
        viewModelScope.launch {
            runAdobeTargetPrefetch(shouldClearCache, this@MainActivityViewModel)
        }
    }

    /**
     * adobe api call for cache
     */
    fun callAdobeTargetCache(
        prefetchLocation: ABTestingHelper.PrefetchLocation,
        shouldSendNotification: Boolean = false,
        adobeTargetRetrieveCallBack: ((Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            runAdobeTargetCache(
                prefetchLocation,
                shouldSendNotification,
                this@MainActivityViewModel,
                adobeTargetRetrieveCallBack
            )
        }
    }

    fun isInEditModeWithUnattendedDelivery(): Boolean {
        // False when no delivery type is stored. The type is compared without regard to case.
        return MainActivity.isInModifyOrderMode() && orderRepository.orderPreferences()
            .getOrderDeliveryType()
            ?.equals("Unattended", true) ?: false
    }

    fun fetchOrderLatestStatus(
        orderId: String,
        storeId: String
    ): LiveData<com.dornerel.core.component.data.DataWrapper<OrderStatusDetails>> = liveData {
        // The request runs when the LiveData gains an active observer and emits a single result.
        val orderStatusResponse = orderRepository.fetchOrderLatestEventStatus(orderId, storeId)
        emit(orderStatusResponse)
    }

    fun postCartItemRemoved(productList: List<ProductModel>, position: Int, data: Any) {
        if (isUnavailableItems(productList, position)) {
            // On a subheader row with item availability enabled, every id in the row's
            // productIdList is sent. Otherwise only the row's own id is sent, and a null id
            // becomes an empty list.
            sendCartUpdateEvent(data, productList.get(position).productIdList)
        } else {
            sendCartUpdateEvent(data, productList.get(position).id?.let { listOf(it) })
        }

    }

    /**
     * Keeps items that are unavailable or have no positive price, then drops those with itemType
     * 3.
     */
    fun getRemovedItemsID(productList: List<ProductModel>, position: Int) =
        productList.filterIsInstance<ProductModel>()
            .filterNot { it.price > 0 && it.isAvailable } //Excluded available items with a price
            .filterNot {
                it.itemType == 3 //Excluded item type 3
            }.toList()


    /**
     * position must be a valid index into productList or this throws.
     */
    fun isUnavailableItems(productList: List<ProductModel>, position: Int) =
        (productList[position].itemAvailabilityEnabledForCart && productList[position].uiType == R.layout.viewholder_cart_item_subheader)


    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        // Stored order preferences are cleared before the new order is set, so values from a
        // previous order don't carry over.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    private val editOrder: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData()

    fun fetchEditOrderDetails(storeId: String, orderId: String) {
        checkoutRepository.getEditOrderCheckoutDetails(editOrder, storeId, orderId)
    }

    fun resetAppsFlyerMapNSection() {
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    fun isToShowRestrictedItemOverlay(product: ProductModel): Boolean =
        isInEditModeWithUnattendedDelivery() && product.restricted && !product.isItemOutOfStock()

    fun isToShowProductReviewRating(product: ProductModel): Boolean {
        return (product.productAvgRating.isNotNullOrEmpty()
                && (product.productAvgRating?.toDouble() ?: 0.0) > 0.0)
                && (product.productReviewDisplayEligible?.equals("true", true) == true)
                && showCustomerReviews == true
    }

    fun isMtoProduct(product: ProductModel): Boolean {
        // A preparation time of "0" counts the same as a missing one.
        return (product.isMtoProduct?.equals("true", true) == true
                && product.preparationTime.isNotNullOrEmpty()
                && !product.preparationTime.equals("0", true))
    }

    fun isToShowAisleInformation(product: ProductModel): Boolean {
        // A stored location equal to the ask-associate text counts as having no aisle.
        return !isMtoProduct(product)
                && checkISMConditionOnISMBasis()
                && product.aisleLocation.isNotNullOrEmpty()
                && product.aisleLocation?.equals(getString(R.string.ask_associate), true) == false
    }

    fun checkISMConditionOnISMBasis(): Boolean {
        return UtilFeatureFlagRetriever.ismWrapper() && isInISM()
    }

    fun getAisleInformation(product: ProductModel): String {
        // Trimming first makes a blank location fall back to the ask-associate text.
        return product.aisleLocation?.trim()?.toString()?.run {
            when {
                this.length == 0 -> getString(R.string.ask_associate)
                // Up to 14 characters are shown as is. A 20-character location becomes its first
                // 15 characters plus "...".
                this.length > 14 -> this.take(15) + "..."
                else -> this
            }
        } ?: getString(R.string.ask_associate)
    }

    fun isToShowPriceText(product: ProductModel) = product.price > 0.00
            && !product.isItemOutOfStock()


    /**
     * Returns false only when displayType is 3 and sellByWeight is "W", or when the flag is on,
     * displayType is 3 and sellByWeight is "P".
     */
    fun isToShowPricePerUnit(product: ProductModel) =
        if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()) {
            if (product.sellByWeight == "P") {
                product.sellByWeight != "P" || product.displayType != 3
            } else {
                product.sellByWeight != "W" || product.displayType != 3
            }

        } else {
            product.sellByWeight != "W" || product.displayType != 3
        }

    fun isFromBuyItAgainCarousel(product: ProductModel): Boolean = product.isFromBuyItAgain
}
