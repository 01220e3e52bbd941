package com.dornerel.fulfillment.compose.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.dornerel.fulfillment.compose.viewmodel.CarSelectionState
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType

/** The car selection screen's previews: nothing chosen, and a red car chosen. */
class CarSelectionPreviewProvider : PreviewParameterProvider<CarSelectionState> {
    override val values = sequenceOf(
        CarSelectionState(),
        CarSelectionState(selectedCar = VehicleSelectionType.CAR, selectedColor = VehicleSelectionType.RED)
    )
}
