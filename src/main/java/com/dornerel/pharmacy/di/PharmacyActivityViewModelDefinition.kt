/*
 * Builds the pharmacy activity view model for Koin from five dependencies resolved from the scope.
 * Several of them come from the other definitions here: refresh token, grocery token and
 * ValidicManager.
 */
package com.dornerel.pharmacy.di

import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import com.dornerel.hpconnecteddevicesandroid.deviceutils.ValidicManager
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PharmacyActivityViewModelDefinition : Function2<Scope, DefinitionParameters, PharmacyActivityViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PharmacyActivityViewModel {
        // Each scope.get throws if its type has no registered definition, so every one of these
        // five types must be declared in a loaded module.
        return PharmacyActivityViewModel(
            scope.get<DispatcherProvider>(),
            scope.get<IVaccinesRepository>(),
            scope.get<IRefreshTokenRepository>(),
            scope.get<IGroceryTokenRepository>(),
            scope.get<ValidicManager>()
        )
    }
}
