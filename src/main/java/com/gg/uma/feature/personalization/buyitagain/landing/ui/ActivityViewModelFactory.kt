package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** Provides the activity-scoped view model factory. */
internal object ActivityViewModelFactory : () -> ViewModelProvider.Factory {
    /** Builds the activity view model factory. */
    override fun invoke(): ViewModelProvider.Factory = MainActivityViewModel.Factory()
}

/** The activity view model factory, in the form the buy-it-again screen asks for it. */
internal fun activityViewModelFactory(): ViewModelProvider.Factory = ActivityViewModelFactory()
