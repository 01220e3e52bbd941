/*
 * Builds the Covid-19 info view model for Koin from the Android application plus two dependencies
 * already registered in the scope.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Covid19InfoViewModelDefinition : Function2<Scope, DefinitionParameters, Covid19InfoViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Covid19InfoViewModel {
        // The arguments are resolved inline in constructor order: application, experience fragment
        // repository, then dispatcher provider.
        return Covid19InfoViewModel(
            scope.androidApplication(),
            scope.get<IExperienceFragmentRepository>(),
            scope.get<DispatcherProvider>(),
        )
    }
}
