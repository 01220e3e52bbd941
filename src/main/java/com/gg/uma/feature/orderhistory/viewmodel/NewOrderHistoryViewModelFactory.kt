/*
 * Builds NewOrderHistoryViewModel for a ViewModelProvider, creating its preferences from the
 * application context held by Settings. The use case wraps the same OrderRepository instance that
 * is also passed to the view model directly.
 */
package com.gg.uma.feature.orderhistory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.orderhistory.usecase.OrderHistoryUseCaseImpl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings

class NewOrderHistoryViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // All dependencies are built on each create call, before the class check, even when the
        // requested class is then rejected.
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val orderRepository = OrderRepository()
        val orderHistoryUseCase = OrderHistoryUseCaseImpl(orderRepository)
        val aemSupportPreferences =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
        val bannerDisclaimerPreferences =
            BannerDisclaimerPreferences(Settings.GetSingltone().appContext)

        // isAssignableFrom also accepts any supertype of NewOrderHistoryViewModel, such as
        // ViewModel itself, and the unchecked cast depends on this check.
        if (modelClass.isAssignableFrom(NewOrderHistoryViewModel::class.java)) {
            return NewOrderHistoryViewModel(
                userPreferences,
                orderRepository,
                orderHistoryUseCase,
                aemSupportPreferences,
                bannerDisclaimerPreferences
            ) as T
        }
        // Any other requested class ends here.
        throw IllegalArgumentException("Not found the view model")
    }
}
