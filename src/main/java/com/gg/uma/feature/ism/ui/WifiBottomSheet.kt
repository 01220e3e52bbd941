/*
 * Lays out the in-store Wi-Fi sheet as one column: a close icon at the end edge, then each
 * non-null text, then a full-width button. What either tap does is left to the two callbacks from
 * the caller.
 */
package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.ism.model.IsmWifiBottomSheetUIData
import com.dornerel.mcommerce.android.R

/**
 * The in-store Wi-Fi sheet's content: a close icon, the texts of [ismWifiBottomSheetUIData] and its
 * button. [onButtonClick] runs for the button, [onCloseButtonClick] for the close icon.
 */
@Composable
fun WifiBottomSheet(
    ismWifiBottomSheetUIData: IsmWifiBottomSheetUIData,
    onButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // The column fills the width with 16 dp of padding around it, and its children stack top to
    // bottom in the order written.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Only the close icon is aligned to the column's end; the texts and the button start from
        // its start edge.
        IconButton(onClick = onCloseButtonClick, modifier = Modifier.align(Alignment.End)) {
            Icon(
                painter = painterResource(com.dornerel.andztp.R.drawable.close_outlined_24),
                contentDescription = stringResource(R.string.close_in_store_mode)
            )
        }
        // Each text is drawn only when its field is non-null, so an empty string still takes a row
        // and its padding.
        ismWifiBottomSheetUIData.title?.let { Text(it) }
        ismWifiBottomSheetUIData.description?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
        ismWifiBottomSheetUIData.wifiName?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
        // Without button text no button is drawn and onButtonClick can never run, which leaves the
        // close icon as the only action.
        ismWifiBottomSheetUIData.buttonText?.let {
            // The button spans the width with 16 dp above it, twice the 8 dp between the texts.
            Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(it)
            }
        }
    }
}
