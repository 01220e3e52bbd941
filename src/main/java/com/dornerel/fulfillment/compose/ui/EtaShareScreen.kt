/*
 * Lays out a full-screen ETA-sharing sheet: a title and description at the top, a native time
 * picker centred in the space left over, and a confirm button followed by a text button to
 * continue without a time. Strings and colours come from resources, and spacing comes from
 * PDSGlobal tokens.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.dornerel.coreui.customviews.timepicker.CustomTimePicker
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import compose.PDSGlobal

@Composable
fun EtaShareScreen() {
    // The background is applied before the padding, so the sheet colour also fills the bottom
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DugScreenTitle(stringResource(id = R.string.share_eta_title))
        DugScreenDescription(stringResource(id = R.string.share_eta_desc))

        // weight(1f) gives this Box all the height the other children leave free, which keeps the
        // buttons pinned to the bottom of the Column.
        Box(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(), contentAlignment = Alignment.Center) {
            // No update block is passed, so the picker is configured only once, inside the factory
            // when the view is created. Its starting time is the clock reading at that moment, and
            // recomposition does not reset it.
            AndroidView(
                factory = { context ->
                    val timePicker = CustomTimePicker(context)
                    timePicker.setTime(System.currentTimeMillis())
                    timePicker.setTimeRange(8, 0, 20, 45)
                    timePicker.setOnTimeChangedListener(object : CustomTimePicker.OnTimeChangedListener {
                        override fun onTimeChanged(hour: Int, minute: Int) {}
                    })
                    timePicker
                }
            )
        }

        DugPrimaryButton(
            text = stringResource(id = R.string.confirm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {}
        )

        DugTextButton(
            text = stringResource(id = R.string.continue_without_time),
            onClick = {}
        )
    }
}
