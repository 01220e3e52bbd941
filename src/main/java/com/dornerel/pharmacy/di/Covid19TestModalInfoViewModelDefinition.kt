/*
 * Builds the Covid-19 test modal view model for Koin, taking its dependencies from the scope and
 * ignoring any definition parameters.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.ICovidTestInfoRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.Covid19TestModalInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Covid19TestModalInfoViewModelDefinition : Function2<Scope, DefinitionParameters, Covid19TestModalInfoViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Covid19TestModalInfoViewModel {
        // The dispatcher provider comes first and the Covid test info repository second, matching
        // the constructor's parameter order.
        return Covid19TestModalInfoViewModel(
            scope.get<DispatcherProvider>(),
            scope.get<ICovidTestInfoRepository>()
        )
    }
}
