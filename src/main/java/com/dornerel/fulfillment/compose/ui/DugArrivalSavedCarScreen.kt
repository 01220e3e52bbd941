/*
 * Renders a full-screen view that shows the user's saved car and lets them confirm it or choose to
 * update it. A ConstraintLayout places a title and description at the top, a packed vertical chain
 * of a backdrop image and a vehicle label in the middle, and two buttons pinned to the bottom. The
 * car picture is built during composition from the view model's vehicle id and color theme id, and
 * is drawn over the backdrop together with a shadow. Both buttons call the view model's onClick
 * with their own string key, and the preview builds a real use case chain to supply that view
 * model.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import com.dornerel.fulfillment.compose.common.createStyledDrawable
import com.dornerel.fulfillment.dugarrivalV2.datamapper.VehicleSelectionDataMapper
import com.dornerel.fulfillment.dugarrivalV2.usecase.VehicleSelectionUseCase
import com.dornerel.fulfillment.dugarrivalV2.usecase.VehicleSelectionUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2
import compose.PDSGlobal

/**
 * The opt-in is required for invisibleToUser, which hides the decorative images from accessibility
 * services.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DugArrivalSavedCarScreen(viewModel: DugArrivalSavedCarViewModelV2) {
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bottom_sheet_bg_color))
    ) {

        // One reference per constrained child; shadowImage is laid over carImage and is not part
        // of the chain.
        val (titleView, subTitleView, carImage, shadowImage, carTitle, btnUpdate, btnText)
        = createRefs()

        DugScreenTitle(
            stringResource(R.string.car_selection_title),
            Modifier.constrainAs(titleView) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        DugScreenDescription(
            text = stringResource(id = R.string.car_selection_sub_title),
            modifier = Modifier.constrainAs(subTitleView) {
                top.linkTo(titleView.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // Keeps the car image and the vehicle text packed together vertically
        createVerticalChain(carImage, carTitle, chainStyle = ChainStyle.Packed)

        // Decorative backdrop behind the car; its top and bottom links make it the first link of
        // the packed chain, between the description and the vehicle label.
        Image(
            painter = painterResource(id = R.drawable.ic_car_selection_bg),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(carImage) {
                    top.linkTo(subTitleView.bottom)
                    bottom.linkTo(carTitle.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .semantics {
                    invisibleToUser()
                }
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillBounds
        )

        // Overlay that spans the backdrop's vertical bounds and the full parent width, so the car
        // and its shadow sit centered on the backdrop.
        Box(contentAlignment = Alignment.Center,
            modifier = Modifier.constrainAs(shadowImage) {
                top.linkTo(carImage.top)
                bottom.linkTo(carImage.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            // Recomputed on each recomposition of this Box from the view model's current vehicle
            // id and color theme id.
            val createCarDrawable =
                createStyledDrawable( LocalContext.current, viewModel.vehicleId, viewModel.vehicleColorThemeId)

            // When the drawable is null, no car picture is shown and only the backdrop and shadow
            // remain.
            createCarDrawable?.let {
                Image(
                    modifier = Modifier
                        .padding(bottom = PDSGlobal.space100)
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    bitmap = it.toBitmap().asImageBitmap(),
                    contentDescription = null,
                )
            }

            // Composed after the car, so the Box draws it on top of the car, anchored to its
            // bottom edge.
            Image(
                painter = painterResource(id = R.drawable.ic_car_selection_shadow_bg),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .semantics {
                        invisibleToUser()
                    }
                    .fillMaxWidth()
                    .wrapContentHeight()
            )

        }

        // A null label becomes an empty string, so the carTitle reference still has content and
        // the chain keeps resolving.
        Text(
            text = viewModel.selectedVehicleAndColor ?: "",
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(carTitle) {
                    top.linkTo(carImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking to the confirm button's top closes the lower end of the chain. This
                    // centers the image and label in the space between the description and the
                    // buttons.
                    bottom.linkTo(btnText.top)
                }
                .padding(top = 30.dp)
                .wrapContentHeight()
                .wrapContentHeight(),
            fontSize = PDSGlobal.fontSize300,
            fontWeight = TextToken.Weight.Regular.weight,
            fontFamily = FontFamily.nunitoSans,
            lineHeight = PDSGlobal.fontSize550,
        )

        // Pinned above the update button, which is itself pinned to the parent bottom, so the two
        // buttons stack upward from the bottom edge. Its click passes a null first argument and
        // the key confirm_selected_vehicle; in this code the key is what tells the two actions
        // apart.
        DugPrimaryButton(
            text = stringResource(id = R.string.confirm),
            modifier = Modifier.constrainAs(btnText) {
                bottom.linkTo(btnUpdate.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {
                viewModel.onClick(null, "confirm_selected_vehicle")
            }
        )

        // Uses the same onClick entry point as the confirm button, but with the key
        // update_selected_vehicle.
        DugTextButton(
            text = stringResource(id = R.string.update),
            onClick = {
                viewModel.onClick(null, "update_selected_vehicle")
            },
            modifier = Modifier.constrainAs(btnUpdate) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            } .padding(bottom = 30.dp)
        )
    }
}


/**
 * Builds the real data mapper, use case and view model from the preview context instead of a fake,
 * so the preview shows whatever a fresh view model exposes.
 */
@Preview
@Composable
fun DugArrivalSavedCarScreenPreview() {
    val context = LocalContext.current
    val dataMapper = VehicleSelectionDataMapper(context)
    val useCase: VehicleSelectionUseCase = VehicleSelectionUseCaseImpl(dataMapper)
    val viewModel = DugArrivalSavedCarViewModelV2(useCase)
    DugArrivalSavedCarScreen(viewModel)
}
