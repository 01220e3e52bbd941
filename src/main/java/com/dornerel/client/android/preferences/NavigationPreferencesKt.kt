/*
 * Holds the SharedPreferences file name and key that NavigationPreferences uses for its mode.
 */
@file:JvmName("NavigationPreferencesKt")

package com.dornerel.client.android.preferences

internal const val FILENAME = "NavigationPrefs"

internal const val NAV_MODE = "nav_mode"
