/*
 * Renders a full-screen error state using the same column layout as the pick-up-ready screen: a
 * title and description at the top, an illustration taking the remaining height, and a single
 * dismiss button at the bottom. It takes no parameters, and every string, colour and image comes
 * from a resource id.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import compose.PDSGlobal

@Composable
fun DugV2ErrorScreen() {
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
            text = stringResource(id = R.string.dug_arrival_2_link_expire)
        )

        DugScreenDescription(
            text = stringResource(id = R.string.dug_arrival_order_no_longer_active_sub_title)
        )

        // weight(1f) reserves all the leftover height for the image. wrapContentHeight then lets
        // the image be shorter than that slot and centres it vertically inside it. FillBounds
        // stretches the drawable to its measured bounds without keeping the aspect ratio. The
        // width is not filled, so the image keeps its intrinsic width and is centred horizontally
        // by the column.
        Image(
            painter = painterResource(id = R.drawable.ic_dug_error_logo_v2),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            contentScale = ContentScale.FillBounds
        )

        // This is the only action on the screen. It uses the same full-width padding as the
        // primary button on the pick-up-ready screen, and the column's bottom padding keeps it
        // clear of the screen edge.
        DugPrimaryButton(
            text = stringResource(id = R.string.dismiss),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {

            }
        )
    }
}
