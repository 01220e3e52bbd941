package com.gg.uma.feature.fp.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository

/**
 * Builds the checkout FreshPass plans view model of this package from the context, the banner
 * disclaimer preferences and the order and FreshPass repositories.
 */
class CheckoutFPPlansViewModelFactory(
    private val context: Context,
    private val disclaimerPreferences: BannerDisclaimerPreferences,
    private val orderRepository: OrderRepository,
    private val fpRepository: FPRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CheckoutFPPlansViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CheckoutFPPlansViewModel(context, disclaimerPreferences, orderRepository, fpRepository) as T
        }
        throw IllegalArgumentException("Unknown view model: $modelClass")
    }
}
