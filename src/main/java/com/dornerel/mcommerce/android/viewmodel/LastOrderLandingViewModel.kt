/*
 * Shows the user's last order as a product list. fetchData asks the repository to post into a
 * private LiveData, and an observer registered for the model's lifetime copies each result into
 * the base class's productListLiveData, which the screen observes. The list offers no sort or
 * filter.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository
import kotlinx.coroutines.launch

/** The products of the user's last order (LastOrderLandingFragmentMVVM, "shop by history"). */
class LastOrderLandingViewModel(private val repository: PurchaseHistoryRepository) : BaseProductListViewModel() {

    private val lastOrderProducts = MutableLiveData<DataWrapper<List<ProductModel>>>()

    /**
     * Rewraps each answer with the same data, status and message, because productListLiveData
     * holds a nullable list.
     */
    private val lastOrderObserver = Observer<DataWrapper<List<ProductModel>>> { wrapper ->
        productListLiveData.value = DataWrapper(wrapper.data, wrapper.status, wrapper.message)
    }

    init {
        lastOrderProducts.observeForever(lastOrderObserver)
    }

    override fun onCleared() {
        // The observer was added with observeForever, so it must be removed here or it keeps
        // holding this model after it is cleared.
        lastOrderProducts.removeObserver(lastOrderObserver)
        super.onCleared()
    }

    override fun fetchData() {
        viewModelScope.launch { repository.fetchLastOrderProducts(lastOrderProducts) }
    }

    override fun refreshData() = fetchData()

    /**
     * NONE makes isSortAvailable false.
     */
    override fun setFilterType(): Int = FILTER_TYPE_NONE

    class Factory(private val repository: PurchaseHistoryRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LastOrderLandingViewModel(repository) as T
        }
    }
}
