/*
 * Loads, page by page, the products tied to one promotion code into the inherited product list
 * LiveData. Both fetchData and refreshData run fetchProducts. On an IO coroutine, fetchProducts
 * marks the list as loading, then asks the repository for the page at startIndex, with the current
 * deals flag and sort option.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.util.doInIo

/**
 * The products that qualify for one promotion ([promoCode]) from the product search service, page
 * by page, with sorting (PromoCodeDetailsFragment).
 */
class PromoCodeDetailsViewModel(private val productListRepository: ProductListRepository) :
    BaseCatalogProductListViewModel() {

    var promoCode: PromoCode? = null

    override fun setFilterType() = 2

    override fun paginationAvailable(): Boolean = true

    override fun refreshData() = fetchProducts()

    override fun fetchData() = fetchProducts()

    private fun fetchProducts() {
        // A null promoCode, or a null or blank code, returns before the list is marked as loading
        // and nothing is requested, so promoCode must be set before fetchData or refreshData.
        val code = promoCode?.promoCode?.takeIf { it.isNotBlank() } ?: return
        doInIo {
            setSimilarProductItemListState(ProductListState.LOADING)
            // The aisle query is reused with an empty department id, and the promotion is passed
            // only as filterParam: the code ABC gives promoCode:"ABC".
            productListRepository.getProductsByAisleByBloomReach(
                productListLiveData,
                null,
                "",
                null,
                startIndex,
                BaseProductListFragment.PRODUCT_COUNT_PER_PAGE,
                dealsChecked,
                getSortOption(selectedSortOption),
                filterParam = "promoCode:\"$code\""
            )
        }
    }

    class Factory(private val productListRepository: ProductListRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and each call builds a new PromoCodeDetailsViewModel.
            @Suppress("UNCHECKED_CAST")
            return PromoCodeDetailsViewModel(productListRepository) as T
        }
    }
}
