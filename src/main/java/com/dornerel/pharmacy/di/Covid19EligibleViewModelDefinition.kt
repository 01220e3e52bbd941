/*
 * Builds the Covid-19 eligibility view model for Koin from two dependencies already registered in
 * the scope. It pulls the dispatcher provider and the experience fragment repository with
 * scope.get, then passes both to the constructor.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Covid19EligibleViewModelDefinition : Function2<Scope, DefinitionParameters, Covid19EligibleViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Covid19EligibleViewModel {
        val dispatchersProvider: DispatcherProvider = scope.get()
        val experienceFragmentRepository: IExperienceFragmentRepository = scope.get()
        // The constructor takes the repository first and the dispatcher provider second, which is
        // the reverse of the order they are resolved above.
        return Covid19EligibleViewModel(
            experienceFragmentRepository, dispatchersProvider
        )
    }
}
