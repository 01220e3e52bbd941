/*
 * Hands Android's ViewModelProvider the one view model it can build, ContactInfoViewModel, passing
 * both repositories given at construction; any other requested class is refused.
 */
package com.gg.uma.feature.progressiveflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.OrderRepository

/** Builds the contact-info step's view model around the order and checkout repositories. */
class ContactInfoViewModelFactory(
    private val orderRepository: OrderRepository,
    private val checkoutRepository: CheckoutRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ContactInfoViewModel::class.java)) {
            return ContactInfoViewModel(orderRepository, checkoutRepository) as T
        }
        // Reached for any class that ContactInfoViewModel is not assignable to, so asking this
        // factory for a different view model fails at once.
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
