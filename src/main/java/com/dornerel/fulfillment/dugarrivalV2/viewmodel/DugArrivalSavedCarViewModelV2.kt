/*
 * Loads the customer's saved car once, when the view model is created, and exposes it as Compose
 * state that the screen reads. Button taps go to the host through a LiveData of action strings.
 * Until loading ends, or when no car is saved, the state keeps its defaults of 0 and null.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerel.fulfillment.dugarrivalV2.usecase.VehicleSelectionUseCase
import kotlinx.coroutines.launch

/**
 * The saved-car screen's state: the saved car (image, shade, name) once loaded, and the button tapped
 * last ("confirm_selected_vehicle", "update_selected_vehicle") for the screen's host.
 */
class DugArrivalSavedCarViewModelV2(private val useCase: VehicleSelectionUseCase) : ViewModel() {
    var vehicleId by mutableIntStateOf(0)
        private set
    var vehicleColorThemeId by mutableStateOf<Int?>(null)
        private set
    var selectedVehicleAndColor by mutableStateOf<String?>(null)
        private set
    val clickAction = MutableLiveData<String>()

    init {
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            useCase.getSavedVehicle()?.let {
                vehicleId = it.vehicleId
                vehicleColorThemeId = it.vehicleColorThemeId
                selectedVehicleAndColor = it.selectedVehicleAndColor
            }
        }
    }

    fun onClick(view: View?, action: String) {
        // LiveData.setValue must run on the main thread, and observers are notified even when the
        // action repeats.
        clickAction.value = action
    }
}
