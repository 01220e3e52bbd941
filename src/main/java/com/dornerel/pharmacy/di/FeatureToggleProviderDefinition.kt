/*
 * Creates a new FeatureToggleProviderImpl with no dependencies each time it is invoked, and
 * ignores the scope and the parameters.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.util.FeatureToggleProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeatureToggleProviderDefinition : Function2<Scope, DefinitionParameters, FeatureToggleProvider> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeatureToggleProvider {
        return FeatureToggleProviderImpl()
    }
}
