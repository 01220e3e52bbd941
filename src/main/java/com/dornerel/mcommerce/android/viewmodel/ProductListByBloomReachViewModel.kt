package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.util.doInIo

/**
 * The products of one aisle (department id [departmentId]) from the product search service, page
 * by page, with sorting and the deals filter (ProductListByBloomReachFragment).
 */
class ProductListByBloomReachViewModel(private val productListRepository: ProductListRepository) :
    BaseCatalogProductListViewModel() {

    var departmentId: String = ""

    /** Set when the aisle's page could not be loaded; cleared by the next successful page. */
    var isL2ApiFailed: Boolean = false

    override fun setFilterType() = 2

    override fun paginationAvailable(): Boolean = true

    override fun refreshData() = fetchProducts()

    override fun fetchData() = fetchProducts()

    private fun fetchProducts() {
        doInIo {
            setSimilarProductItemListState(ProductListState.LOADING)
            productListRepository.getProductsByAisleByBloomReach(
                productListLiveData,
                null,
                departmentId,
                null,
                startIndex,
                BaseProductListFragment.PRODUCT_COUNT_PER_PAGE,
                dealsChecked,
                getSortOption(selectedSortOption)
            )
        }
    }

    class Factory(private val productListRepository: ProductListRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProductListByBloomReachViewModel(productListRepository) as T
        }
    }
}
