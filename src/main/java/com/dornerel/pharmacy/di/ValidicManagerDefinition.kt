/*
 * Builds a ValidicManager for Koin from the scope's Android application.
 * PharmacyActivityViewModelDefinition resolves the result through scope.get.
 */
package com.dornerel.pharmacy.di

import com.dornerel.hpconnecteddevicesandroid.deviceutils.ValidicManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidicManagerDefinition : Function2<Scope, DefinitionParameters, ValidicManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValidicManager {
        return ValidicManager(scope.androidApplication())
    }
}
