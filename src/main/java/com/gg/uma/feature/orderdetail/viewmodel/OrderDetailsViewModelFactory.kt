/*
 * Supplies the order-details ViewModel to a ViewModelProvider, building a new use case over a new
 * repository on each create call.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.dornerel.mcommerce.android.repository.OrderRepository

/** Builds [OrderDetailsViewModel] with its use case over a new [OrderRepository]. */
class OrderDetailsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts OrderDetailsViewModel or any supertype of it, which keeps the
        // unchecked cast below sound; any other class reaches the exception.
        if (modelClass.isAssignableFrom(OrderDetailsViewModel::class.java)) {
            return OrderDetailsViewModel(OrderDetailsUseCaseImpl(OrderRepository())) as T
        }
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
