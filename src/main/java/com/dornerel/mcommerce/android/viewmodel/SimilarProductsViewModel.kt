package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.personalization.buyitagain.usecase.BIASimilarProductsUseCaseImpl
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo

/**
 * The products similar to one product ([setProductId]) for SimilarProductsFragment, opened from a
 * product's page, the cart, Buy It Again ([setFromBIA]) or a list's out-of-stock item. They come
 * from the product substitution (similar items) service, for Buy It Again with its placement while
 * substitution in Buy It Again is on ([setSubstitutionInBIA]); the sort option chosen on the screen
 * orders them by price, otherwise the service's order is kept.
 */
class SimilarProductsViewModel(private val context: Context) : BaseProductListViewModel() {

    private var productId: String = ""
    private var pageAction: String = ""
    private var fromBIA: Boolean = false
    private var substitutionInBIA: Boolean = false
    private var substitutionInBIAFlag: Boolean = false
    private var showSortFilterHeader: Boolean = true

    /** Row of the out-of-stock flow's similar item that was picked last (-1: none). */
    private var previouslySelectedItemIndex: Int = -1

    override fun setFilterType(): Int = FILTER_TYPE_SORT_AND_DEALS

    override fun fetchData() = fetchSimilarProducts()

    override fun refreshData() = fetchSimilarProducts()

    private fun fetchSimilarProducts() {
        doInIo {
            setSimilarProductItemListState(ProductListState.LOADING)
            val userPreferences = UserPreferences(context)
            val request = ProductSubstitutionRequest(
                bpn = productId,
                storeId = userPreferences.storeId.orEmpty(),
                hhid = userPreferences.HHID.orEmpty(),
                channel = Utils.getChannelType(
                    DeliveryTypePreferences(context).selectedDeliveryPreferenceType
                ).lowercase()
            )
            if (substitutionInBIA) {
                request.placement = PersonalizationPlacement.BIA.value
            }
            val result = BIASimilarProductsUseCaseImpl(SubstitutionRepository()).getSubSubstitutionForItem(request)
            productListLiveData.postValue(
                DataWrapper(sorted(result.data), result.status, result.message, result.errorCode)
            )
        }
    }

    /** Orders [products] by price when a price sort option is chosen ("high to low" descending). */
    private fun sorted(products: List<ProductModel>?): List<ProductModel>? {
        val option = selectedSortOption?.lowercase().orEmpty()
        if (products == null || !option.contains("price")) return products
        return if (isHighToLow(option)) {
            products.sortedByDescending { it.price }
        } else {
            products.sortedBy { it.price }
        }
    }

    /** The products of the last answer (empty before the first). */
    fun getNewProductList(): List<ProductModel> = productListLiveData.value?.data.orEmpty()

    /** The compose cards' list, in the call form of the similar products screen. */
    @JvmName("similarProductStateListOfScreen")
    fun get_similarProductStateList(): SnapshotStateList<ProductModel> = _similarProductStateList

    @JvmName("fromListOOSViewSimilar")
    fun isFromListOOSViewSimilar(): Boolean = isFromListOOSViewSimilar

    @JvmName("assignHasHeader")
    fun setHasHeader(hasHeader: Boolean) {
        this.hasHeader = hasHeader
    }

    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun getProductId(): String = productId

    fun setPageAction(pageAction: String) {
        this.pageAction = pageAction
    }

    fun getPageAction(): String = pageAction

    fun setFromBIA(fromBIA: Boolean) {
        this.fromBIA = fromBIA
    }

    override fun isFromBIA(): Boolean = fromBIA

    /** Substitution in Buy It Again applies to this screen (flag on and opened from Buy It Again). */
    fun setSubstitutionInBIA(substitutionInBIA: Boolean) {
        this.substitutionInBIA = substitutionInBIA
    }

    /** The substitution-in-Buy-It-Again feature flag, as read when the screen opened. */
    fun setSubstitutionInBIAFlag(substitutionInBIAFlag: Boolean) {
        this.substitutionInBIAFlag = substitutionInBIAFlag
    }

    override fun isSubstitutionInBIAFlag(): Boolean = substitutionInBIAFlag

    /** Whether the sort/filter header is shown above the list (for the screen's binding). */
    fun setShowSortFilterHeader(showSortFilterHeader: Boolean) {
        this.showSortFilterHeader = showSortFilterHeader
        notifyChange()
    }

    fun getPreviouslySelectedItemIndex(): Int = previouslySelectedItemIndex

    fun setPreviouslySelectedItemIndex(index: Int) {
        previouslySelectedItemIndex = index
    }
}

class SimilarProductsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /** modelClass is ignored: this factory only builds [SimilarProductsViewModel]. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SimilarProductsViewModel(context) as T
    }
}
