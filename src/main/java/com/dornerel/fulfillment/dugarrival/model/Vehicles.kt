package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcelable
import com.dornerel.fulfillment.R
import kotlinx.parcelize.Parcelize

/** The customer part of an arrival order: the cars the customer picked up with before. */
@Parcelize
data class CustomerDetails(
    val vehicles: List<Vehicles>? = null
) : Parcelable

/**
 * A saved car: its type and colour ("CAR", "RED" in the server's answer) and whether it is the one
 * used last. A colour with no shade of its own (other) shows the type's plain image, untinted.
 */
@Parcelize
data class Vehicles(
    val vehicleType: VehicleTypes? = null,
    val vehicleColor: VehicleColor? = null,
    val lastUsed: Boolean? = null
) : Parcelable {
    val isSpecialColorType: Boolean get() = vehicleColor == null || vehicleColor == VehicleColor.OTHER
    val vehicleAssetForSpecialColor: Int get() = vehicleType?.vehicleType ?: R.drawable.ic_vehicle_with_text_other_uma
}

/** A car type: its name and its image. */
enum class VehicleTypes(val displayName: String, val vehicleType: Int) {
    CAR("Car", R.drawable.ic_vehicle_with_text_car_uma),
    SUV("SUV", R.drawable.ic_vehicle_with_text_suv_uma),
    VAN("Van", R.drawable.ic_vehicle_with_text_van_uma),
    TRUCK("Truck", R.drawable.ic_vehicle_with_text_truck_uma),
    OTHER("Other", R.drawable.ic_vehicle_with_text_other_uma)
}

/** A car colour: its name and the style holding its shade (attr dugVehicleColor). */
enum class VehicleColor(val displayName: String, val vehicleColor: Int) {
    BLACK("Black", R.style.DugVehicleColor_Black),
    GREY("Grey", R.style.DugVehicleColor_Grey),
    SILVER("Silver", R.style.DugVehicleColor_Silver),
    WHITE("White", R.style.DugVehicleColor_White),
    BEIGE("Beige", R.style.DugVehicleColor_Beige),
    BLUE("Blue", R.style.DugVehicleColor_Blue),
    RED("Red", R.style.DugVehicleColor_Red),
    GREEN("Green", R.style.DugVehicleColor_Green),
    OTHER("Other", R.style.DugVehicleColor_White)
}
