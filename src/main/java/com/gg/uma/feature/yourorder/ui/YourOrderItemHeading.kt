/*
 * Renders the heading row for an item section of an order: the generic model is cast to
 * YourOrderItemTitleModel, its title is shown as an accessibility heading, and a second line is
 * added when the model's showSubTitle() is true. The same showSubTitle() result sets the title's
 * bottom padding, giving 18dp under the title and 18dp under the subtitle when both show, or 2dp
 * under the title alone.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.YourOrderItemTitleModel

@Composable
fun YourOrderItemHeading(model: BaseItemModel) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cast throws for any other BaseItemModel subtype, so callers must only route title
        // models here; it also smart-casts model for the uses below.
        val title = (model as YourOrderItemTitleModel).title
        Text(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = model.title
                    heading()
                }
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = if (model.showSubTitle()) 18.dp else 2.dp
                )
                .fillMaxWidth()
                .background(
                    Color.White
                ),
            text = title,

            style = YourOrderStyleItemMainHeader()
        )
        // This condition and the padding choice above both read showSubTitle(), so they must stay
        // in step or the spacing breaks.
        if (model.showSubTitle()) {
            Text(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 2.dp,
                        end = 16.dp,
                        bottom = 18.dp
                    )
                    .fillMaxWidth()
                    .background(
                        Color.White
                    ),
                text = stringResource(model.headingModel.getSubTitleText()),
                style = YourOrderStyleItemHeaderDescription()
            )
        }
    }
}

/**
 * Preview builds a heading for the OUT_OF_STOCK item type.
 */
@Preview
@Composable
fun YourOrderItemHeadingPreview() {
    YourOrderItemHeading(
        YourOrderItemTitleModel(
            headingModel = ItemDetailsTwoWayHeaderUiModel(
                OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK
            )
        )
    )
}
