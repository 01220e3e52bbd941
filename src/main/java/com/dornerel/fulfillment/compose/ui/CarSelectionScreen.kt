/*
 * Renders a vehicle type and color picker with Jetpack Compose. CarSelectionScreen reads the
 * current CarSelectionState from the view model and passes it, with two view-model setters, to a
 * stateless content composable. Taps in either horizontal list go back to the view model, and any
 * new state it emits recomposes the screen with the new selection. The top card redraws the
 * selected vehicle tinted with the selected color, and the preview drives the same content
 * composable from a preview parameter provider.
 */
package com.dornerel.fulfillment.compose.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.createStyledDrawable
import com.dornerel.fulfillment.compose.viewmodel.CarSelectionState
import com.dornerel.fulfillment.compose.viewmodel.CarSelectionViewModel
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType

import compose.PDSGlobal

/**
 * Holds no state itself; it only binds the view model's state and setters to CarSelectionContent.
 */
@Composable
fun CarSelectionScreen(viewModel: CarSelectionViewModel) {
    // Reading value gives the latest collected state, and each new emission recomposes this
    // function and passes the fresh state down.
    val state = viewModel.uiState.collectAsState().value
    // Color taps go to setSelectedColorIndex, which receives the tapped VehicleSelectionType
    // itself, the same type the car callback gets.
    CarSelectionContent(
        state = state,
        onCarSelected = viewModel::setSelectedCar,
        onColorSelected = viewModel::setSelectedColorIndex
    )
}

/**
 * Everything shown comes from state, and selections leave only through the two callbacks, so it
 * can be previewed without a view model.
 */
@Composable
private fun CarSelectionContent(
    state: CarSelectionState,
    onCarSelected: (VehicleSelectionType) -> Unit,
    onColorSelected: (VehicleSelectionType) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DugScreenTitle(stringResource(R.string.car_selection_title))
        DugScreenDescription(stringResource(R.string.car_selection_sub_title))
        // weight(1f) gives this column all the height left after the title, description and
        // button, so only this middle section scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            // With no selected car, SelectedCard draws only its background graphic.
            SelectedCard(state.selectedCar, state.selectedColor)
            SubheadingText(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 30.dp, start = 20.dp),
                text = stringResource(R.string.type)
            )
            // No local selection is kept, so the highlight moves only after a new state with a
            // different selectedCar arrives.
            CarsList(
                modifier = Modifier.padding(top = PDSGlobal.space200),
                cars = state.cars,
                selectedCar = state.selectedCar,
                onCarSelected = onCarSelected
            )
            SubheadingText(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 30.dp, start = 20.dp),
                text = stringResource(R.string.color)
            )
            ColorsList(
                modifier = Modifier.padding(top = PDSGlobal.space200),
                colors = state.colors,
                selectedColor = state.selectedColor,
                onColorSelected = onColorSelected
            )
        }
        // Laid out after the weighted column, so the button stays below the scrolling area instead
        // of scrolling with it.
        DugPrimaryButton(
            text = stringResource(R.string.save),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400)
        ) { }
    }
}

/**
 * Layers the selected vehicle and a shadow over a full-width background graphic.
 */
@Composable
private fun SelectedCard(selectedCar: VehicleSelectionType?, selectedColor: VehicleSelectionType?) {
    val context: Context = LocalContext.current
    // Box draws children in declaration order, so the background is painted first and the vehicle
    // and shadow over it.
    Box(contentAlignment = Alignment.TopStart) {
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 18.dp),
            painter = painterResource(R.drawable.ic_car_selection_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        // The image passed in matches the color and the tint is that color's vehicleColor; with
        // selectedColor null the tint argument is null too.
        selectedCar?.let { car ->
            Box(modifier = Modifier.align(Alignment.BottomCenter), contentAlignment = Alignment.Center) {
                // Without a chosen color the white vehicle image is shown
                createStyledDrawable(context, car.getVehicleImage(selectedColor ?: VehicleSelectionType.WHITE), selectedColor?.vehicleColor)?.let {
                    // Shown only when createStyledDrawable returns a drawable; otherwise just the
                    // shadow is drawn over the background.
                    Image(
                        modifier = Modifier
                            .padding(bottom = PDSGlobal.space100)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        bitmap = it.toBitmap().asImageBitmap(),
                        contentDescription = null
                    )
                }
                // Declared after the vehicle, so the shadow is painted over its lower edge; both
                // are anchored to the bottom center.
                Image(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    painter = painterResource(R.drawable.ic_car_selection_shadow_bg),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Shared style for the Type and Color headings; callers supply alignment and spacing through
 * modifier.
 */
@Composable
private fun SubheadingText(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = colorResource(R.color.common_color_2A2928),
        fontSize = PDSGlobal.fontSize200,
        fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
    )
}

/**
 * An entry shows its selectedDrawable only when it equals selectedCar; with selectedCar null every
 * entry shows its normalDrawable.
 */
@Composable
private fun CarsList(
    modifier: Modifier = Modifier,
    cars: List<VehicleSelectionType>,
    selectedCar: VehicleSelectionType?,
    onCarSelected: (VehicleSelectionType) -> Unit
) {
    // With 16dp start padding and 18dp end padding on each image, the first image starts 16dp in,
    // neighbours sit 18dp apart, and the last ends 19dp from the row's end.
    LazyRow(
        reverseLayout = false,
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 1.dp)
    ) {
        // Each car becomes its own item with no key, so items are identified by their position in
        // cars.
        cars.forEach { car ->
            item {
                // remember keyed on the callback and the car keeps one click lambda per item until
                // either of them changes.
                Image(
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .clickable(onClick = remember(onCarSelected, car) { { onCarSelected(car) } }),
                    painter = painterResource(if (car == selectedCar) car.selectedDrawable else car.normalDrawable),
                    contentDescription = stringResource(car.contentDescription)
                )
            }
        }
    }
}

/**
 * Same layout, spacing and highlight rule as CarsList, applied to colors and selectedColor.
 */
@Composable
private fun ColorsList(
    modifier: Modifier = Modifier,
    colors: List<VehicleSelectionType>,
    selectedColor: VehicleSelectionType?,
    onColorSelected: (VehicleSelectionType) -> Unit
) {
    LazyRow(
        reverseLayout = false,
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 1.dp)
    ) {
        colors.forEach { color ->
            item {
                // The tapped color is passed whole to onColorSelected, and the highlighted swatch
                // is the one equal to selectedColor.
                Image(
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .clickable(onClick = remember(onColorSelected, color) { { onColorSelected(color) } }),
                    painter = painterResource(if (color == selectedColor) color.selectedDrawable else color.normalDrawable),
                    contentDescription = stringResource(color.contentDescription)
                )
            }
        }
    }
}

/**
 * Renders CarSelectionContent 412dp wide, once for each state that CarSelectionPreviewProvider
 * supplies.
 */
@Composable
@Preview(
    locale = "en-rUS",
    widthDp = 412,
    device = "spec:width=412dp,height=732dp,cutout=corner,isRound=false,chinSize=8dp",
    backgroundColor = 0xFFFFFFFF, showBackground = true
)
/**
 * Both callbacks are no-ops, so taps in the preview never change the highlighted entries.
 */
fun CarSelectionContentPreview(@PreviewParameter(CarSelectionPreviewProvider::class) state: CarSelectionState) {
    CarSelectionContent(
        state = state,
        onCarSelected = {},
        onColorSelected = {}
    )
}
