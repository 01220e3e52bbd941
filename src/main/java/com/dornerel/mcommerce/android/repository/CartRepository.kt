package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.NonSnapCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.HandleDeleteNonSnapItem
import com.dornerel.mcommerce.android.nwhandler.HandleGetNonSnapItem
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.HandleUpdateGlobalSubsOrderCart
import com.dornerel.mcommerce.android.nwhandler.HandleUpdateOrderCartV2
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_CART
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.PreferenceStore
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * The user's carts: the banner's cart (and, while an order is being changed, that order), the
 * marketplace sellers' carts, the items SNAP doesn't pay for, and the counts the screens show.
 * Item updates go to the order-management service; counts and flags are kept in
 * [CartPreferences].
 */
class CartRepository {

    private val context get() = Settings.GetSingltone().appContext

    fun cartPreferences() = CartPreferences(context)

    fun loginPreferences() = LoginPreferences(context)

    fun userPreferences() = UserPreferences(context)

    fun deliveryTypePreferences() = DeliveryTypePreferences(context)

    fun orderPreferences() = OrderPreferences(context)

    /** The cart preferences' flags CartPreferences only writes. */
    private fun cartFlags() = PreferenceStore(context, "cart_preferences")

    @get:JvmName("totalItemsInCartValue")
    val totalItemsInCart: Int
        get() = cartPreferences().cartItemsCount

    fun getTotalItemsInCart(): Int = totalItemsInCart

    fun getTotalItemsInMarketplaceCart(): Int = cartPreferences().marketplaceCartCount

    fun getTotalItemsInMtoCart(): Int = cartPreferences().mtoCartCount

    fun getTotalItemsInWineCart(): Int = cartPreferences().wineCartCount

    /** Items can be added once a store is chosen for the cart. */
    fun canAddToCart(): Boolean = !userPreferences().storeId.isNullOrBlank()

    fun isMTOOrder(): Boolean = cartPreferences().mtoCartCount > 0

    /** Whether the cart holds more items than the chosen flash slot takes (-1: no limit). */
    fun checkFlashMaxPrepTime(): Boolean {
        val max = deliveryTypePreferences().getFlashMaxItemCount()
        return max >= 0 && totalItemsInCart > max
    }

    fun isStoreMFC(): Boolean = cartFlags().boolean(KEY_MFC, false)

    /** Whether the user turned substitutions off for the whole cart. */
    fun globalSubsEnabled(): Boolean = cartFlags().boolean(KEY_GLOBAL_SUBS, false)

    /** The order the updates go to: the order being changed, else the server cart. */
    private fun orderNumber(): String {
        val order = orderPreferences()
        return if (order.isInModifyOrderMode && !order.editModeOrderId.isNullOrBlank()) {
            order.editModeOrderId.orEmpty()
        } else {
            cartPreferences().cartId.toString()
        }
    }

    private fun storeId(): String = userPreferences().storeId.orEmpty()

    /** The banner's cart with its items; the item count is saved. */
    suspend fun fetchCart(): CoreDataWrapper<Cart> {
        val result = HandleRepositoryCall.await(SERVICE_CART, "/cart/${storeId()}", GetCartResponse::class.java)
        val response = result.data
        if (result.status != DataWrapper.STATUS.SUCCESS || response == null) {
            return CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, result.message, result.errorCode)
        }
        response.cartId?.toIntOrNull()?.let { cartPreferences().cartId = it }
        cartPreferences().cartItemsCount = response.itemTotalCount
        val cart = Cart(response.summary)
        cart.items = ProductModel.parseProducts(response.cartItemsList.orEmpty(), isFromCartApi = true)
        return CoreDataWrapper(cart, CoreDataWrapper.STATUS.SUCCESS)
    }

    /** Every cart of the user (banner, marketplace sellers, wine); the per-kind counts are saved. */
    suspend fun fetchMarketplaceCart(): CoreDataWrapper<List<GetCartResponse>> {
        val result = HandleRepositoryCall.await(SERVICE_CART, "/cart/marketplace", MarketplaceCart::class.java,
            queryParameters = listOf("storeId" to storeId()))
        if (result.status != DataWrapper.STATUS.SUCCESS) {
            return CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, result.message, result.errorCode)
        }
        val carts = result.data?.marketPlaceCart.orEmpty()
        val preferences = cartPreferences()
        preferences.marketplaceCartCount = carts.filter { it.isMarketPlaceCart }.sumOf { it.itemTotalCount }
        preferences.wineCartCount = carts.filter { it.cartCategory == CartCategory.WINE.label }.sumOf { it.itemTotalCount }
        carts.firstOrNull { CartCategory.isBannerCartCategory(it.cartCategory) }?.let {
            preferences.cartItemsCount = it.itemTotalCount
        }
        return CoreDataWrapper(carts, CoreDataWrapper.STATUS.SUCCESS)
    }

    /** Which of the cart's items [storeIds] can't supply for [serviceType] ("delivery"/"pickup"). */
    suspend fun fetchUnavailableItems(
        serviceType: String,
        storeIds: List<String>,
        bpnIds: List<String>
    ): CoreDataWrapper<UnavailableItemsResponse> {
        val result = HandleRepositoryCall.await(
            SERVICE_CART, "/cart/unavailable-items", UnavailableItemsResponse::class.java,
            NetworkModuleHttpMethods.POST,
            mapOf("serviceType" to serviceType, "storeIds" to storeIds, "bpnIds" to bpnIds)
        )
        return result.toCore()
    }

    suspend fun getSubSubstitutionForItem(request: ProductSubstitutionRequest): CoreDataWrapper<Any?> =
        HandleRepositoryCall.await(
            SERVICE_CART, "/cart/substitutions/item", ProductSubstitutionResponse::class.java,
            NetworkModuleHttpMethods.POST, request
        ).toCore()

    suspend fun getSubSubstitutionForAllCartItem(request: ProductSubstitutionRequest): CoreDataWrapper<Any?> =
        HandleRepositoryCall.await(
            SERVICE_CART, "/cart/substitutions/items", MultipleSubstitutionResponse::class.java,
            NetworkModuleHttpMethods.POST, request
        ).toCore()

    /** Posts the cart's items SNAP doesn't pay for. */
    fun fetchNonSnapCartItem(liveData: MutableLiveData<CoreDataWrapper<List<ProductModel>>>, cartId: String, storeId: String) {
        HandleGetNonSnapItem(cartId, storeId, nonSnapDelegate(liveData)).startNwConnection()
    }

    /** Removes [productId] from the SNAP checkout cart and posts the items left. */
    fun deleteNonSnapCartItem(productId: String, liveData: MutableLiveData<CoreDataWrapper<List<ProductModel>>>) {
        HandleDeleteNonSnapItem(nonSnapDelegate(liveData), cartPreferences().cartId, productId).startNwConnection()
    }

    private fun nonSnapDelegate(liveData: MutableLiveData<CoreDataWrapper<List<ProductModel>>>) =
        object : NWHandlerBaseNetworkModule.Delegate<NonSnapCartResponse> {
            override fun onSuccess(response: NonSnapCartResponse) {
                val items = ProductModel.parseProducts(response.nonSnapCartItemsList.orEmpty(), isFromCartApi = true)
                liveData.postValue(CoreDataWrapper(items, CoreDataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }

    /** Updates the comments/substitution of every listed item at once; the cart comes back. */
    suspend fun updateCartGlobalSubs(params: List<ProductRequest>): DataWrapper<Any> {
        val result: DataWrapper<Any> = suspendCancellableCoroutine { continuation ->
            HandleUpdateGlobalSubsOrderCart(
                UpdateCartGlobalSubsDelegate(continuation, isFromCart = true), orderNumber(), storeId(), params
            ).startNwConnection()
        }
        if (result.status == DataWrapper.STATUS.SUCCESS) {
            cartFlags().put(KEY_GLOBAL_SUBS, params.all { it.substitutionValue.isNullOrBlank() })
        }
        return result
    }

    /** Changes one item's substitution choice and comment; the cart comes back. */
    @JvmOverloads
    suspend fun updateCartItem(
        product: ProductModel,
        substitutionValue: String,
        comment: String?,
        substitutionPreference: String? = null
    ): DataWrapper<Any> {
        val request = ProductRequest(
            productId = product.id,
            quantity = product.qty,
            selectedWeight = product.selectedWeight,
            displayType = product.displayType,
            substitutionValue = substitutionValue,
            comment = comment,
            substitutionPreference = substitutionPreference,
            cartCategory = product.cartCategory
        )
        return updateItems(listOf(request), parseToCart = true)
    }

    /**
     * Sets the quantity/weight of the listed items (zero removes them) in the banner or a
     * marketplace cart for [zipCode]; the updated order comes back while an order is being changed,
     * else the carts read again ([MarketplaceCart]). [isUndoRemove] puts back an item just removed.
     */
    @JvmOverloads
    suspend fun updateMarketplaceCartItem(
        products: List<ProductRequest>,
        zipCode: String?,
        isUndoRemove: Boolean = false
    ): DataWrapper<Any> {
        val result = updateItems(products, parseToCart = false)
        if (result.status != DataWrapper.STATUS.SUCCESS || orderPreferences().isInModifyOrderMode) return result
        val carts = fetchMarketplaceCart()
        val read = carts.data ?: return DataWrapper(null, DataWrapper.STATUS.FAILED, carts.message, carts.errorCode)
        return DataWrapper(MarketplaceCart(read), DataWrapper.STATUS.SUCCESS)
    }

    /** The handler sends one item: the items go one after another, until one fails; the last answer comes back. */
    private suspend fun updateItems(products: List<ProductRequest>, parseToCart: Boolean): DataWrapper<Any> {
        var last: DataWrapper<Any> = DataWrapper(null, DataWrapper.STATUS.FAILED, "No item to update")
        for (item in products) {
            last = suspendCancellableCoroutine { continuation ->
                HandleUpdateOrderCartV2(
                    UpdateMarketplaceCartItemDelegate(continuation, parseToCart, listOf(item), this),
                    orderNumber(), storeId(), item
                ).startNwConnection()
            }
            if (last.status != DataWrapper.STATUS.SUCCESS) break
        }
        return last
    }

    /** Adds a recipe's items to the placed order [orderId]. */
    suspend fun addToOrderFromRecipe(orderId: String, items: List<ProductRequest>): CoreDataWrapper<EditOrder> {
        var last: DataWrapper<EditOrder> = DataWrapper(null, DataWrapper.STATUS.FAILED, "No item to add")
        for (item in items) {
            last = suspendCancellableCoroutine { continuation ->
                HandleUpdateOrderCartV2(object : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
                    override fun onSuccess(response: EditOrder) {
                        if (continuation.isActive) continuation.resumeWith(Result.success(DataWrapper(response, DataWrapper.STATUS.SUCCESS)))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            continuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)))
                        }
                    }
                }, orderId, storeId(), item).startNwConnection()
            }
            if (last.status != DataWrapper.STATUS.SUCCESS) break
        }
        return last.toCore()
    }

    private fun <T> DataWrapper<T>.toCore(): CoreDataWrapper<T> =
        CoreDataWrapper(data, if (status == DataWrapper.STATUS.SUCCESS) CoreDataWrapper.STATUS.SUCCESS else CoreDataWrapper.STATUS.FAILED, message, errorCode)

    companion object {
        private const val KEY_MFC = "is_mfc"
        private const val KEY_GLOBAL_SUBS = "global_subs_enabled"
    }
}
