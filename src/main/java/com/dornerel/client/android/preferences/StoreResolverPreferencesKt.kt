/*
 * Holds the SharedPreferences file name and key that StoreResolverPreferences uses for its
 * delivery_dug value.
 */
@file:JvmName("StoreResolverPreferencesKt")

package com.dornerel.client.android.preferences

internal const val PREFERENCE_STORE_RESOLVER = "prefs_store_resolver"

internal const val DELIVERY_DUG = "delivery_dug"
