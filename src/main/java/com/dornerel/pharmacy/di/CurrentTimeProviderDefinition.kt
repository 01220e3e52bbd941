/*
 * Supplies the shared ICurrentTimeProvider.DEFAULT instance instead of building a provider;
 * GroceryTokenRepositoryDefinition resolves it through scope.get.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.ICurrentTimeProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrentTimeProviderDefinition : Function2<Scope, DefinitionParameters, ICurrentTimeProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ICurrentTimeProvider {
        return ICurrentTimeProvider.DEFAULT
    }
}
