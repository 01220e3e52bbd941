/*
 * Renders a parking-spot picker with a title, a description, a large badge showing the chosen
 * spot's number, a horizontal row of spot tiles and two buttons at the bottom. Selection state
 * lives only in the caller's list of ParkingSpotItem. The screen reads each item's isSelected flag
 * and reports taps through onItemClick, so the badge and tiles change only when the caller
 * recomposes with a list whose flags are updated. spotListItem fills the row with one tile per
 * item, and only unselected tiles accept taps.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.util.conditional
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem

import compose.PDSGlobal

/**
 * Shown in the badge when no item is flagged as selected, or when the flagged item's selectedSpot
 * is null.
 */
private const val SYMBOL_NUMBER = "#"

/**
 * Passed as the second format argument of parking_spot_cd, and only for the selected tile's
 * description.
 */
private const val SELECTED = "Selected"

private const val SELECT = "Select"

@Composable
fun DugParkingSpotSelectionComposable(
    spotItems: List<ParkingSpotItem>,
    onItemClick: (ParkingSpotItem) -> Unit,
) {
    // The middle column takes its height by weight, so the title and description stay at the top
    // and the two buttons are pushed to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        DugScreenTitle(text = stringResource(R.string.parking_spot_title))

        // Description
        DugScreenDescription(text = stringResource(R.string.parking_spot_desc))

        // weight(1f) gives this column all the height the title, description and buttons leave
        // over. Arrangement.Center then centres the badge and the row vertically inside that
        // space.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spot number
            Box(
                contentAlignment = Alignment.Center
            ) {
                // Image
                Image(
                    painter = painterResource(id = R.drawable.ic_parking_spot),
                    contentDescription = null
                )

                // Uses the first item whose isSelected is true, so if several are flagged only the
                // earliest one in the list shows. With the preview list the badge reads 2, and
                // with no flagged item it reads #.
                Text(
                    text = spotItems.firstOrNull { it.isSelected }?.selectedSpot ?: SYMBOL_NUMBER,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 2.dp)
                        .semantics {
                            heading()
                            // An assertive live region makes accessibility services announce the
                            // new number as soon as the text changes after a tile is tapped.
                            liveRegion = LiveRegionMode.Assertive
                            role = Role.Button
                            onClick {
                                true
                            }
                        },
                    color = colorResource(id = R.color.parking_spot_text_color),
                    fontSize = 54.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.nunitoSans,
                    textAlign = TextAlign.Center,
                    lineHeight = PDSGlobal.fontSize600
                )
            }

            // Spot items
            LazyRow(
                modifier = Modifier
                    .padding(top = PDSGlobal.space1600)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(
                    PDSGlobal.space300
                )
            ) {
                spotListItem(
                    items = spotItems,
                    onItemClick = onItemClick
                )
            }
        }

        // Primary button
        DugPrimaryButton(
            text = stringResource(id = R.string.continue_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = PDSGlobal.space1200,
                    vertical = PDSGlobal.space400
                ),
            onClick = {}
        )

        // Text button
        DugTextButton(
            text = stringResource(id = R.string.cant_find_a_spot),
            onClick = {}
        )
    }
}

/**
 * Emits one lazy item per list entry in list order, keyed only by index. A tile is therefore
 * identified by its position, not by its spot value.
 */
fun LazyListScope.spotListItem(
    items: List<ParkingSpotItem>,
    onItemClick: (ParkingSpotItem) -> Unit
) {
    items(items.size) { index ->
        val item = items[index]
        // Built inside the item's composable lambda because stringResource must run during
        // composition. A null selectedSpot becomes an empty format argument here.
        val spotItemContentDescription =
            if (item.isSelected) {
                stringResource(
                    id = R.string.parking_spot_cd,
                    item.selectedSpot.orEmpty(),
                    SELECTED
                )
            } else {
                stringResource(
                    id = R.string.parking_spot_cd_for_unselected,
                    item.selectedSpot.orEmpty()
                )
            }
        // The border colour marks the state: neutral_coffee_Grey for the selected tile and
        // uma_tertiary_3 for all others.
        Box(
            modifier = Modifier
                .size(PDSGlobal.sizeHeight1100)
                .border(
                    border = BorderStroke(
                        width = PDSGlobal.borderWidth100,
                        color = colorResource(
                            id = if (item.isSelected) R.color.neutral_coffee_Grey
                            else R.color.uma_tertiary_3
                        )
                    ),
                    shape = RoundedCornerShape(PDSGlobal.borderRadius200)
                )
                // Only unselected spots react to clicks
                .conditional(
                    !item.isSelected
                ) {
                    // value stays false because this modifier is attached only to unselected
                    // tiles. A tap passes this item to onItemClick, and the caller decides what
                    // becomes selected.
                    toggleable(
                        value = false,
                        onValueChange = {
                            onItemClick(item)
                        },
                        role = Role.Button
                    )
                }
                .clearAndSetSemantics {
                    // Replaces the child Text's semantics, so a screen reader hears this one
                    // description instead of the bare spot number.
                    contentDescription = spotItemContentDescription
                    role = Role.Button
                }
                .focusable(true),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item.selectedSpot.toString(),
                color = colorResource(id = R.color.neutral_coffee_Grey),
                fontSize = PDSGlobal.fontSize550,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.nunitoSans,
                lineHeight = PDSGlobal.fontSize600
            )
        }
    }
}

@Preview
@Composable
fun DescribeYourLocationComposablePreview() {
    // Three tiles with spot 2 selected, so the badge shows 2 and tiles 1 and 3 are tappable.
    // onItemClick does nothing here, so taps never change the preview.
    DugParkingSpotSelectionComposable(
        listOf(
            ParkingSpotItem(
                selectedSpot = "1",
                isSelected = false
            ),
            ParkingSpotItem(
                selectedSpot = "2",
                isSelected = true
            ),
            ParkingSpotItem(
                selectedSpot = "3",
                isSelected = false
            )
        ),
        onItemClick = {}
    )
}
