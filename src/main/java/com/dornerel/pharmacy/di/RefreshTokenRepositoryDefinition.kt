/*
 * Builds the refresh token repository for Koin on top of the encrypted preferences provider that
 * EncryptedPreferencesProviderDefinition registers.
 */
package com.dornerel.pharmacy.di

import com.dornerel.biometric.interfaces.IEncryptedPreferencesProvider
import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import com.dornerel.biometric.repository.RefreshTokenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshTokenRepositoryDefinition : Function2<Scope, DefinitionParameters, IRefreshTokenRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IRefreshTokenRepository {
        // Resolving the provider through the scope means the repository uses whatever provider
        // instance Koin supplies.
        return RefreshTokenRepository(scope.get<IEncryptedPreferencesProvider>())
    }
}
