package com.dornerel.pharmacy.viewmodel

import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import org.koin.core.get

/**
 * Keeps the refresh token the health web app handed over as the one of the signed-in health user
 * (the view model's uuid, read from the grocery token); a null token removes the stored one.
 * Nothing is kept while no user is known.
 */
suspend fun refreshTokenUpdate(token: String?, viewModel: PharmacyActivityViewModel) {
    val uuid = viewModel.uuid ?: return
    viewModel.get<IRefreshTokenRepository>().saveRefreshToken(uuid, token)
}
