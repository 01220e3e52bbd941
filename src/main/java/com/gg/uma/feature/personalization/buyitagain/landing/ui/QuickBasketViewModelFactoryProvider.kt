package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.buyitagain.viewmodel.QuickBasketViewModelFactory

/** Provides the quick-basket view model factory. */
internal object QuickBasketViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    /**
     * Returns a new factory on every invocation. No instance is shared between calls.
     */
    override fun invoke(): ViewModelProvider.Factory = QuickBasketViewModelFactory()
}
