/*
 * Builds the encrypted preferences provider for Koin from the scope's Android application.
 * RefreshTokenRepositoryDefinition resolves this type to build the refresh token repository.
 */
package com.dornerel.pharmacy.di

import com.dornerel.biometric.interfaces.IEncryptedPreferencesProvider
import com.dornerel.biometric.repository.EncryptedPreferencesProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EncryptedPreferencesProviderDefinition : Function2<Scope, DefinitionParameters, IEncryptedPreferencesProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IEncryptedPreferencesProvider {
        // This needs an Android context registered at Koin start.
        return EncryptedPreferencesProvider(scope.androidApplication())
    }
}
