package com.dornerel.fulfillment.dugarrivalV2.model

import com.dornerel.fulfillment.R

/**
 * A car type or a car colour of the car selection screen: its image, plain and chosen, and its name;
 * a colour also names the style of its shade (attr dugVehicleColor), none for a colour with no shade.
 */
enum class VehicleSelectionType(
    val normalDrawable: Int,
    val selectedDrawable: Int,
    val contentDescription: Int,
    val vehicleColor: Int? = null
) {
    CAR(R.drawable.ic_vehicle_with_text_car_uma, R.drawable.ic_vehicle_with_text_car_selected_uma, R.string.car),
    SUV(R.drawable.ic_vehicle_with_text_suv_uma, R.drawable.ic_vehicle_with_text_suv_selected_uma, R.string.suv_description),
    VAN(R.drawable.ic_vehicle_with_text_van_uma, R.drawable.ic_vehicle_with_text_van_selected_uma, R.string.van),
    TRUCK(R.drawable.ic_vehicle_with_text_truck_uma, R.drawable.ic_vehicle_with_text_truck_selected_uma, R.string.truck),
    OTHER_VEHICLE(R.drawable.ic_vehicle_with_text_other_uma, R.drawable.ic_vehicle_with_text_other_selected_uma, R.string.other_vehicle),
    BLACK(R.drawable.ic_round_black, R.drawable.ic_round_black_selected_uma, R.string.black, R.style.DugVehicleColor_Black),
    GREY(R.drawable.ic_round_grey, R.drawable.ic_round_grey_selected_uma, R.string.grey, R.style.DugVehicleColor_Grey),
    SILVER(R.drawable.ic_round_silver, R.drawable.ic_round_silver_selected_uma, R.string.silver, R.style.DugVehicleColor_Silver),
    WHITE(R.drawable.ic_round_white, R.drawable.ic_round_white_selected_uma, R.string.white, R.style.DugVehicleColor_White),
    BEIGE(R.drawable.ic_round_beige, R.drawable.ic_round_beige_selected_uma, R.string.beige, R.style.DugVehicleColor_Beige),
    BLUE(R.drawable.ic_round_blue, R.drawable.ic_round_blue_selected_uma, R.string.blue, R.style.DugVehicleColor_Blue),
    RED(R.drawable.ic_round_red, R.drawable.ic_round_red_selected_uma, R.string.red, R.style.DugVehicleColor_Red),
    GREEN(R.drawable.ic_round_green, R.drawable.ic_round_green_selected_uma, R.string.green, R.style.DugVehicleColor_Green),
    OTHER_COLOR(R.drawable.ic_round_other_color, R.drawable.ic_round_other_color_selected_uma, R.string.other_color);

    /** This car type's image, which [color]'s style shades (a colour with no shade leaves it plain). */
    @Suppress("UNUSED_PARAMETER")
    fun getVehicleImage(color: VehicleSelectionType): Int = normalDrawable

    companion object {
        val cars = listOf(CAR, SUV, VAN, TRUCK, OTHER_VEHICLE)
        val colors = listOf(BLACK, GREY, SILVER, WHITE, BEIGE, BLUE, RED, GREEN, OTHER_COLOR)
    }
}
