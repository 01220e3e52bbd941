/*
 * Builds the grocery token repository for Koin from three parts. The first is a function that
 * wraps the token request on CustomerIdentityHelper. The other two are the current time provider
 * and the dispatcher provider, both taken from the scope.
 */
package com.dornerel.pharmacy.di

import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper
import com.dornerel.pharmacy.repository.GroceryTokenRepository
import com.dornerel.pharmacy.repository.ICurrentTimeProvider
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroceryTokenRepositoryDefinition : Function2<Scope, DefinitionParameters, IGroceryTokenRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IGroceryTokenRepository {
        // CustomerIdentityHelper is passed as a value here, so the token function is bound to that
        // single instance rather than one resolved from the scope.
        return GroceryTokenRepository(
            GetAccessTokenFunction(CustomerIdentityHelper),
            scope.get<ICurrentTimeProvider>(),
            scope.get<DispatcherProvider>()
        )
    }
}
