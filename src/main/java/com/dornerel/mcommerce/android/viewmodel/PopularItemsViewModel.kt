/*
 * Loads the store's most popular products and publishes them as product models for the shared
 * product list screen. fetchData asks the repository to fill popularProducts with up to 50 items.
 * An observer registered at construction converts each result into productListLiveData, and
 * onCleared removes that observer. A refresh repeats the fetch, and no filter applies.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository

/** The store's most popular products (PopularItemsFragment), most popular first, without sorting. */
class PopularItemsViewModel(private val repository: ProductListRepository) : BaseProductListViewModel() {

    private val popularProducts = MutableLiveData<DataWrapper<List<ProductObject>>>()

    /**
     * A wrapper with null data passes on as null data, keeping its status and message.
     */
    private val popularObserver = Observer<DataWrapper<List<ProductObject>>> { wrapper ->
        productListLiveData.value = DataWrapper(wrapper.data?.let { ProductModel.parse(it) }, wrapper.status, wrapper.message)
    }

    init {
        popularProducts.observeForever(popularObserver)
    }

    /**
     * observeForever has no lifecycle owner, so the observer must be removed here or it would keep
     * this view model referenced after it is cleared.
     */
    override fun onCleared() {
        popularProducts.removeObserver(popularObserver)
        super.onCleared()
    }

    override fun fetchData() {
        repository.fetchMostPopularProducts(popularProducts, POPULAR_ITEMS_LIMIT)
    }

    override fun refreshData() = fetchData()

    override fun setFilterType(): Int = FILTER_TYPE_NONE

    class Factory(private val repository: ProductListRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory ignores modelClass and always builds this view model, so the cast is
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            return PopularItemsViewModel(repository) as T
        }
    }

    companion object {
        /** How many popular products the screen lists. */
        const val POPULAR_ITEMS_LIMIT = 50
    }
}
