/*
 * Builds the Covid web scheduler view model for Koin with only the scope's dispatcher provider.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CovidWebSchedulerViewModelDefinition : Function2<Scope, DefinitionParameters, CovidWebSchedulerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CovidWebSchedulerViewModel {
        // scope.get fails if no DispatcherProvider definition is registered.
        return CovidWebSchedulerViewModel(scope.get<DispatcherProvider>())
    }
}
