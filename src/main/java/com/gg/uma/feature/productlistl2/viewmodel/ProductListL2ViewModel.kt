package com.gg.uma.feature.productlistl2.viewmodel

import com.gg.uma.base.RecyclerDataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.viewmodel.BaseCatalogProductListViewModel

/**
 * The products of a second-level aisle ([aisleId]) from the product search service
 * (ProductListL2Fragment): shown as product cards in the screen's zone list.
 */
class ProductListL2ViewModel(
    private val productListRepository: ProductListRepository = ProductListRepository()
) : BaseCatalogProductListViewModel() {

    var aisleId: String = ""

    override fun setFilterType() = FILTER_TYPE_NONE

    override fun paginationAvailable(): Boolean = false

    override fun fetchData() {
        showShimmerView.value = true
        doInIo {
            productListRepository.getProductsByAisleByBloomReach(
                productListLiveData, null, aisleId, null, 0, BaseProductListFragment.PRODUCT_COUNT_PER_PAGE, false, null
            )
        }
    }

    override fun refreshData() = fetchData()

    /** Shows the loaded [products] as the zone list's product cards (none when there are none). */
    fun showProducts(products: List<ProductModel>?) {
        products?.forEach { it.uiType = R.layout.product_item_v2 }
        isProductListEmpty = products.isNullOrEmpty()
        _aemZoneLiveData.value = RecyclerDataWrapper(products.orEmpty())
        showShimmerView.value = false
        notifyChange()
    }
}
