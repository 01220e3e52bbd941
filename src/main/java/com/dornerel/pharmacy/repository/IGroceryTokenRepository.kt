package com.dornerel.pharmacy.repository

import kotlinx.coroutines.flow.Flow

/** Supplies the grocery access tokens the health pages are opened with, renewed before expiry. */
interface IGroceryTokenRepository {
    fun getGroceryTokenFlow(): Flow<GroceryAccessToken>
}
