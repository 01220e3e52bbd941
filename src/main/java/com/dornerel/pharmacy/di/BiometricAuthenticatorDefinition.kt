/*
 * Builds the biometric authenticator for Koin from the Android application held by the scope,
 * ignoring any definition parameters.
 */
package com.dornerel.pharmacy.di

import com.dornerel.biometric.authenticator.BiometricAuthenticator
import com.dornerel.biometric.interfaces.IBiometricAuthenticator
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BiometricAuthenticatorDefinition : Function2<Scope, DefinitionParameters, IBiometricAuthenticator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IBiometricAuthenticator {
        // Koin's androidApplication needs an Android context registered when Koin starts, or it
        // throws.
        return BiometricAuthenticator(scope.androidApplication())
    }
}
