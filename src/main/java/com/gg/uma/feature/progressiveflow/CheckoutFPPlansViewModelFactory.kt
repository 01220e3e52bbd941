/*
 * Builds CheckoutFPPlansViewModel for a ViewModelProvider, passing in the context, banner
 * disclaimer preferences and order repository given to this factory when it is constructed.
 */
package com.gg.uma.feature.progressiveflow

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository

class CheckoutFPPlansViewModelFactory(private val context: Context, val disclaimerPreferences: BannerDisclaimerPreferences, private val orderRepository: OrderRepository): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for CheckoutFPPlansViewModel itself or any supertype of it,
        // such as ViewModel, so both kinds of request get this view model.
        if (modelClass.isAssignableFrom(CheckoutFPPlansViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CheckoutFPPlansViewModel(context, disclaimerPreferences, orderRepository) as T
        }
        // Any other requested class fails here, including a subclass of CheckoutFPPlansViewModel.
        throw IllegalArgumentException("Not found the view model:" + modelClass)
    }
}
