/*
 * Shows a column that fills the space its parent gives it, on the bottom-sheet background colour.
 * From top to bottom it holds a title, a description with an address line, an illustration, a wide
 * primary button and a text button. All text, colours and images come from resources, and spacing
 * comes from PDSGlobal tokens. The composable takes no parameters and holds no state.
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
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import compose.PDSGlobal

@Composable
fun ParkByPickSignScreen(){
    // Arrangement.Top stacks the children from the top. The weighted image below takes up any
    // height left over, so the two buttons stay at the bottom, lifted by the space800 bottom
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.bottom_sheet_bg_color))
            .padding(
                bottom = PDSGlobal.space800
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        DugScreenTitle(stringResource(id = R.string.park_by_pickup_sign))
        DugScreenDescription(text = stringResource(id = R.string.park_by_pickup_sign_desc), addressLine = "100 Sample Street!"){

        }

        // weight(1f) gives the image all the height left after the other children are measured.
        // FillWidth scales it to the column's width and keeps its aspect ratio. A null
        // contentDescription means accessibility services treat it as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_park_by_sign),
            contentDescription = null,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // Padding comes after fillMaxWidth, so the button spans the full width minus space1200 on
        // each side.
        DugPrimaryButton(
            text = stringResource(id = R.string.tell_us_your_parking_spot),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {

            }
        )
        DugTextButton(text = stringResource(id = R.string.cannot_find_a_spot)) {
        }
    }
}
