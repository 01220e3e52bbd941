package com.dornerel.mcommerce.android.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Leaves [result] under [key] in the saved state of the navigation entry on screen (for a sheet
 * shown by a screen, that screen's entry), where the screen reads it back.
 */
fun <T> Fragment.setNavigationResult(result: T, key: String) {
    findNavController().currentBackStackEntry?.savedStateHandle?.set(key, result)
}
