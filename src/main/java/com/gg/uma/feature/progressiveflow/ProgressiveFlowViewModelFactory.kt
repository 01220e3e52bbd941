/*
 * Lets ViewModelProvider create ProgressiveFlowViewModel with one repository, a new
 * OrderRepository unless one is passed; requests for other classes throw.
 */
package com.gg.uma.feature.progressiveflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.repository.OrderRepository

/** Builds the checkout's progressive-flow view model around an order repository. */
class ProgressiveFlowViewModelFactory(
    private val repository: OrderRepository = OrderRepository()
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype of ProgressiveFlowViewModel is asked for, e.g. ViewModel
        // itself.
        if (modelClass.isAssignableFrom(ProgressiveFlowViewModel::class.java)) {
            return ProgressiveFlowViewModel(repository) as T
        }
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
