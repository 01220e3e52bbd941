package com.dornerel.ui.map.abwayfinder.utils

/**
 * Why a wayfinding call failed: recoveryCode tells what may fix it (0: sign in to the map service
 * again), message describes the failure.
 */
data class AppError(
    val recoveryCode: Int,
    val message: String? = null
)
