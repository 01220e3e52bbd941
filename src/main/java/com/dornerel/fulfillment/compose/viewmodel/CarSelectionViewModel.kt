package com.dornerel.fulfillment.compose.viewmodel

import androidx.lifecycle.ViewModel
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** What the car selection screen shows: the car types and colours, and the ones chosen. */
data class CarSelectionState(
    val cars: List<VehicleSelectionType> = VehicleSelectionType.cars,
    val colors: List<VehicleSelectionType> = VehicleSelectionType.colors,
    val selectedCar: VehicleSelectionType? = null,
    val selectedColor: VehicleSelectionType? = null
)

/** Holds the car selection screen's state: a tapped type or colour becomes the chosen one. */
class CarSelectionViewModel : ViewModel() {
    private val state = MutableStateFlow(CarSelectionState())
    val uiState: StateFlow<CarSelectionState> = state.asStateFlow()

    fun setSelectedCar(car: VehicleSelectionType) = state.update { it.copy(selectedCar = car) }

    fun setSelectedColorIndex(color: VehicleSelectionType) = state.update { it.copy(selectedColor = color) }
}
