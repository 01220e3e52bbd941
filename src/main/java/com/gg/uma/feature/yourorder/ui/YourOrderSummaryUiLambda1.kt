package com.gg.uma.feature.yourorder.ui

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * Shows only the Material 3 default drag handle, with no arguments.
 */
@Composable
fun YourOrderSummaryUiLambda1() {
    BottomSheetDefaults.DragHandle()
}
