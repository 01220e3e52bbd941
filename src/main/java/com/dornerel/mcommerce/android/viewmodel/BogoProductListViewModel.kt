/*
 * Loads a paged product list through ProductListRepository, using the paging, deals and sort state
 * held in BaseCatalogProductListViewModel. fetchData and refreshData both run the same request
 * through doInIo, marking the list as loading first; the repository delivers results into
 * productListLiveData. deptName is the only department value passed to the request, and it stays
 * empty until setDeptName is called. Factory lets ViewModelProvider build the model around a given
 * repository.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.util.doInIo

class BogoProductListViewModel(private val productListRepository: ProductListRepository) :
    BaseCatalogProductListViewModel() {

    private var bogoDepartmentId: String = ""
    private var deptName: String = ""

    override fun setFilterType() = 2
    override fun paginationAvailable(): Boolean = true
    override fun refreshData() {
        fetchProducts()
    }

    override fun fetchData() {
        fetchProducts()
    }
    /**
     * Each call requests one page of PRODUCT_COUNT_PER_PAGE items starting at startIndex, so the
     * base class's startIndex decides whether this is the first page or a later one. The null and
     * boolean arguments are the same for every request this model makes.
     */
    private fun fetchProducts() {
        doInIo {
            setSimilarProductItemListState(ProductListState.LOADING)
            productListRepository.getProductsByAisleByBloomReach(
                productListLiveData,
                null,
                "",
                null,
                startIndex,
                BaseProductListFragment.PRODUCT_COUNT_PER_PAGE,
                dealsChecked,
                getSortOption(selectedSortOption),
                true,
                false,
                false,
                deptName
            )
        }
    }

    class Factory(private val productListRepository: ProductListRepository) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BogoProductListViewModel(productListRepository) as T
        }
    }

    fun getDeptName(): String {
        return deptName
    }

    fun getBogoDepartmentId(): String {
        return bogoDepartmentId
    }

    fun setBogoDepartmentId(bogoDepartmentId: String) {
        this.bogoDepartmentId = bogoDepartmentId
    }

    fun setDeptName(deptName: String) {
        this.deptName = deptName
    }
}
