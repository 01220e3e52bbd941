package com.gg.uma.feature.cartv2.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository

/**
 * The cart screen's calls: reading the cart (mapped for the screen), an item's shopper note and
 * substitution choice, and the substitution choice of the whole cart.
 */
class CartUseCaseV2(
    private val cartRepositoryV2: CartRepository,
    private val offerRepository: OfferRepository,
    private val dataMapperV2: CartDataMapperV2,
    private val cartPreferences: CartPreferences,
    private val orderRepository: OrderRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val timeStampPreferences: TimeStampPreferences? = null,
    private val userPreferences: UserPreferences? = null
) {

    /** The cart as the screen shows it, or the failure with the service's message and code. */
    suspend fun fetchCartData(): Resource<CartV2UiModel> {
        val result = cartRepositoryV2.fetchCart()
        val cart = result.data
        return if (result.status == CoreDataWrapper.STATUS.SUCCESS && cart != null) {
            Resource.success(dataMapperV2.mapToCartV2UiModel(cart))
        } else {
            Resource.error(result.message, result.errorCode, null, null)
        }
    }

    /** Saves [note] as [product]'s shopper note; its substitution choice stays. */
    suspend fun updateShoppersNotes(product: ProductModel, note: String): DataWrapper<Any> =
        cartRepositoryV2.updateCartItem(product, product.substitutionValue.orEmpty(), note)

    /** Sets [product]'s substitute to [substituteItemId] (blank: no substitution). */
    suspend fun updateSubstitutionForItem(product: ProductModel, substituteItemId: String?): DataWrapper<Any> =
        cartRepositoryV2.updateCartItem(product, substituteItemId.orEmpty(), product.comment)

    /**
     * Turns substitution off ([noSubstitution]) or back to each item's own choice for every one of
     * [products] in one call.
     */
    suspend fun updateGlobalSubstitution(products: List<ProductModel>, noSubstitution: Boolean): DataWrapper<Any> =
        cartRepositoryV2.updateCartGlobalSubs(
            products.map {
                ProductRequest(
                    productId = it.id,
                    quantity = it.qty,
                    selectedWeight = it.selectedWeight,
                    displayType = it.displayType,
                    substitutionValue = if (noSubstitution) "" else it.substitutionValue,
                    comment = it.comment,
                    cartCategory = it.cartCategory
                )
            }
        )

    /** The SNAP (EBT) page the cart links to, as the banner's settings give it. */
    fun getSnapV2Url(): String = bannerDisclaimerPreferences.snapv2OssUrl.orEmpty()

    /** Whether a placed order is being changed (edit order) rather than a new cart filled. */
    fun isInModifyOrderMode(): Boolean = orderRepository.isInModifyOrderMode()
}
