/*
 * Hands Koin whatever Banners.currentBanner holds each time this runs, which may be null.
 */
package com.dornerel.pharmacy.di

import com.dornerel.coreui.util.Banners
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrentBannerDefinition : Function2<Scope, DefinitionParameters, Banners?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Banners? {
        return Banners.currentBanner
    }
}
