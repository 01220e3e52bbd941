package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.lifecycle.ViewModelProvider

/** Provides the quick-basket view model factory. */
internal object QuickBasketViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    /**
     * Returns a new factory on every invocation. No instance is shared between calls.
     */
    override fun invoke(): ViewModelProvider.Factory = QuickBasketViewModelFactory()
}

/** The quick-basket view model factory, in the form the buy-it-again screen asks for it. */
internal fun quickBasketViewModelFactory(): ViewModelProvider.Factory = QuickBasketViewModelFactoryProvider()
