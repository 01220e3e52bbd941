/*
 * Shows a column pinned to the bottom of a box that fills the available height, on the
 * bottom-sheet background colour. The column holds an illustration, a title, a description and an
 * OK button. All content comes from resources and PDSGlobal spacing tokens, and the composable
 * holds no state.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import compose.PDSGlobal

@Composable
fun SpeedUpYourNextPickupScreen() {
    // The box fills the height, but its width follows its content. TopStart only applies to
    // children that give no alignment of their own.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = colorResource(id = R.color.bottom_sheet_bg_color)),
        contentAlignment = Alignment.TopStart,
            ) {
        // align(BottomCenter) overrides the box's TopStart, so when the box is taller than the
        // column, the spare space ends up above the image.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // FillBounds stretches the image to its bounds without keeping the aspect ratio, so it
            // may look distorted.
            Image(
                painter = painterResource(id = R.drawable.ic_speed_up_next_pickup),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )

        DugScreenTitle(stringResource(id = R.string.speed_up_your_next_pickup))
        DugScreenDescription(text = stringResource(id = R.string.speed_up_your_next_pickup_desc))

        // Padding comes after fillMaxWidth, so the button is inset by space1200 on each side
        // within the column's width.
        DugPrimaryButton(
            text = stringResource(id = R.string.ok_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {

            }
        )
    }}
}
