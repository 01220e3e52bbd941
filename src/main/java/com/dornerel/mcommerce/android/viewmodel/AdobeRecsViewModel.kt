/*
 * Loads the recommendation carousel for one box into the inherited product list LiveData, making
 * the same repository call on fetch and on refresh, and only when a store ID exists. The Factory
 * ignores the requested class and always builds this model.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.repository.ProductListRepository

class AdobeRecsViewModel(val repository: ProductListRepository) : BaseProductListViewModel() {

    /**
     * Must be assigned before fetchData or refreshData runs while a store ID exists, or the
     * lateinit read throws.
     */
    lateinit var mBox: String

    override fun fetchData() {
        if (repository.storeIdExists()) {
            repository.fetchAdobeRecsCarousel(productListLiveData, "", mBox)
        }
    }

    override fun setFilterType(): Int {
        return 2
    }

    override fun refreshData() {
        if (repository.storeIdExists()) {
            repository.fetchAdobeRecsCarousel(productListLiveData, "", mBox)
        }
    }

    class Factory(private val productListRepository: ProductListRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AdobeRecsViewModel(productListRepository) as T
        }
    }
}
