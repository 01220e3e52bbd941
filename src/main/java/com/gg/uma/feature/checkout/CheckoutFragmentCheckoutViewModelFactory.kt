/*
 * Supplies the factory that creates CheckoutViewModel, exposed as a zero-argument function so
 * callers can invoke it whenever a factory is needed. Each call passes the application context
 * from the Settings singleton to the factory and to three preference and flag helpers, along with
 * five newly constructed repositories.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.fp.repository.FPRepository
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings

// Builds a fresh CheckoutViewModel factory, with new repositories and preferences, on every call.
internal object CheckoutFragmentCheckoutViewModelFactory : () -> ViewModelProvider.Factory {
    /**
     * Arguments are positional, so their order must follow the CheckoutViewModel.Factory
     * constructor; the context is fetched from Settings four separate times rather than once.
     */
    override fun invoke(): ViewModelProvider.Factory =
        CheckoutViewModel.Factory(
            Settings.GetSingltone().appContext,
            AccountRepository(),
            CheckoutRepository(),
            OrderRepository(),
            CartRepository(),
            FPRepository(),
            BannerDisclaimerPreferences(Settings.GetSingltone().appContext),
            FeaturesFlagRetriever(Settings.GetSingltone().appContext),
            DeliveryTypePreferences(Settings.GetSingltone().appContext),
        )
}
