/*
 * Shows the next string in a default-styled Material 3 Text; the RowScope receiver limits calls to
 * a Row's content.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R

@Composable
fun RowScope.YourOrderScreenToolTipNextLabel() {
    Text(
        stringResource(R.string.next)
    )
}
