package com.dornerel.fulfillment.dugarrivalV2.datamapper

import android.content.Context
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.Vehicles

/** A saved car as the saved-car screen shows it: its image, the style of its shade and its name. */
data class SavedVehicle(val vehicleId: Int, val vehicleColorThemeId: Int?, val selectedVehicleAndColor: String)

/** Maps a saved car of the order to what the saved-car screen shows ("Red Car"). */
class VehicleSelectionDataMapper(private val context: Context) {
    fun map(vehicle: Vehicles): SavedVehicle = SavedVehicle(
        vehicleId = vehicle.vehicleType?.vehicleType ?: vehicle.vehicleAssetForSpecialColor,
        vehicleColorThemeId = vehicle.vehicleColor?.vehicleColor?.takeUnless { vehicle.isSpecialColorType },
        selectedVehicleAndColor = context.getString(
            R.string.selected_vehicle_and_color,
            vehicle.vehicleColor?.displayName.orEmpty(),
            vehicle.vehicleType?.displayName.orEmpty()
        ).trim()
    )
}
