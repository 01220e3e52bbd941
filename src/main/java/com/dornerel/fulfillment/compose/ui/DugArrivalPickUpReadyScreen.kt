/*
 * Renders a full-screen "pick-up order ready" prompt as one vertical column: a title and
 * description at the top, an illustration that expands into the leftover height, then a primary, a
 * secondary and a text button stacked below it. It takes no parameters and reads all text, colours
 * and images from resource ids.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugSecondaryButton
import com.dornerel.fulfillment.compose.common.DugTextButton
import compose.PDSGlobal

@Composable
fun DugArrivalPickUpReadyScreen() {
    // The background comes before the padding in the modifier chain, so the colour also covers the
    // space800 strip at the bottom. That strip keeps the last button away from the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bottom_sheet_bg_color))
            .padding(
                bottom = PDSGlobal.space800
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DugScreenTitle(
            text = stringResource(id = R.string.dug_arrival_v2_your_pick_up_order_is_ready)
        )

        DugScreenDescription(
            text = stringResource(id = R.string.tell_us_when_you_are_on_the_way)
        )

        // weight(1f) gives the image all the height the other children leave unused, which pushes
        // the buttons to the bottom. FillWidth scales the image to the column width while keeping
        // its aspect ratio, so it can be clipped if the weighted slot is too short.
        Image(
            painter = painterResource(id = R.drawable.ic_pick_up_order_ready),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // The two full-width buttons share the same space1200 horizontal and space400 vertical
        // padding, so their edges line up. The text button below keeps its default width and is
        // centred by the column.
        DugPrimaryButton(
            text = stringResource(id = R.string.dug_arrival_i_am_on_my_way),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {

            }
        )
        DugSecondaryButton(
            text = stringResource(id = R.string.someone_else_picking_up),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {

            }
        )
        DugTextButton(
            text = stringResource(id = R.string.dug_arrival_not_now_uma),
            onClick = {

            }
        )
    }
}
