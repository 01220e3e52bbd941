/*
 * Returns the shared MutableState's current value, which may be null, on every call instead of a
 * value captured once, so later ad zone updates are seen.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

internal class ShoppingListEntryPageGoogleAdResponseGetter(private val googleAdResponse: MutableState<AEMZoneUiModel?>):
    Function0<AEMZoneUiModel?> {
    override fun invoke() = googleAdResponse.value
}
