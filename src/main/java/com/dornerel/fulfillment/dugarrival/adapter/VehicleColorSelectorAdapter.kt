/*
 * Shows a fixed list of either vehicle kinds or vehicle colors, depending on the Type passed in,
 * and reports which one the user taps. Each row binds one VehicleProperties object to the item
 * layout. A tap sends that item's localized text to the listener and sets the selection flag on
 * every item in itemList, so only the tapped one stays selected. It then moves accessibility focus
 * to the tapped row. Selection lives in the ObservableBoolean of each properties object, not in
 * the view holders, so it survives view recycling.
 */
package com.dornerel.fulfillment.dugarrival.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.horizontalProgressStepBar.px
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.databinding.ItemVehicleSelectionBinding
import com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter.Type.COLOR
import com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter.Type.VEHICLE

/**
 * The listener receives the resolved string of the tapped item's text resource, not the resource
 * id or the position.
 */
class VehicleColorSelectorAdapter(
    private val type: Type,
    private val listener: (String) -> Unit,
) : RecyclerView.Adapter<VehicleColorSelectorAdapter.VehicleColorSelectorViewHolder>() {
    /**
     * Built once, on first access from getItemCount or onBindViewHolder, and then reused. Reusing
     * the same objects is what keeps each isSelected flag across rebinds.
     */
    private val itemList by lazy {
        if (type == VEHICLE) {
            // Five vehicle entries. They keep the default type VEHICLE. The SUV entry is the only
            // one whose content description resource differs from its text resource.
            listOf(
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_car_uma,
                    R.drawable.ic_vehicle_with_text_car_selected_uma,
                    R.string.car,
                    R.string.car,
                    ),
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_suv_uma,
                    R.drawable.ic_vehicle_with_text_suv_selected_uma,
                    R.string.suv_description,
                    R.string.suv
                ),
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_van_uma,
                    R.drawable.ic_vehicle_with_text_van_selected_uma,
                    R.string.van,
                    R.string.van
                ),
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_truck_uma,
                    R.drawable.ic_vehicle_with_text_truck_selected_uma,
                    R.string.truck,
                    R.string.truck,
                ),
                VehicleProperties(
                    R.drawable.ic_vehicle_with_text_other_uma,
                    R.drawable.ic_vehicle_with_text_other_selected_uma,
                    R.string.other_vehicle,
                    R.string.other_vehicle
                )
            )
        } else {
            // Nine color entries, each with type COLOR. Any Type other than VEHICLE picks this
            // list.
            listOf(
                VehicleProperties(
                    R.drawable.ic_round_black,
                    R.drawable.ic_round_black_selected_uma,
                    R.string.black,
                    R.string.black,
                    COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_grey,
                    R.drawable.ic_round_grey_selected_uma,
                    R.string.grey,
                    R.string.grey,
                    COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_silver,
                    R.drawable.ic_round_silver_selected_uma,
                    R.string.silver,
                    R.string.silver,
                    COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_white,
                    R.drawable.ic_round_white_selected_uma,
                    R.string.white,
                    R.string.white,
                    COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_beige,
                    R.drawable.ic_round_beige_selected_uma,
                    R.string.beige,
                    R.string.beige,
                    COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_blue,
                    R.drawable.ic_round_blue_selected_uma,
                    R.string.blue,
                    R.string.blue,
                    COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_red,
                    R.drawable.ic_round_red_selected_uma,
                    R.string.red,
                    R.string.red,
                    COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_green,
                    R.drawable.ic_round_green_selected_uma,
                    R.string.green,
                    R.string.green,
                    COLOR
                ),
                VehicleProperties(
                    R.drawable.ic_round_other_color,
                    R.drawable.ic_round_other_color_selected_uma,
                    R.string.other_color,
                    R.string.other_color,
                    COLOR
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleColorSelectorViewHolder {
        return VehicleColorSelectorViewHolder(
            ItemVehicleSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Rebinds the click handler and the image size on every bind, because recycled holders keep
     * whatever the last position set.
     */
    override fun onBindViewHolder(holder: VehicleColorSelectorViewHolder, position: Int) {
        holder.binding.properties = itemList[position]
        with(holder.binding.vehicleColorLayout) {
            setOnClickListener {
                // Uses the text resource as it is. The -1 default is never reached here, since
                // every entry in both lists sets text.
                listener(context.getString(itemList[position].text))
                // Selection is matched by normalState drawable id, and each entry's drawable is
                // distinct, so exactly one flag ends up true. For example, tapping the SUV at
                // position 1 sets the car to false, the SUV to true, and van, truck and other to
                // false.
                itemList.forEach {
                    it.isSelected.set(it.normalState == itemList[position].normalState)
                }
                // Sets the view's own selected state as well as the bound ObservableBoolean.
                isSelected = true
                // Requests focus, then sends the focus event and performs the focus action, so
                // accessibility services move to and announce the tapped row.
                requestFocus()
                sendAccessibilityEvent(TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                performAccessibilityAction(ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
        // Image size is 100 for vehicles and 48 for colors, converted with the px extension.
        holder.binding.ivColor.layoutParams = LinearLayout.LayoutParams(
            (if (type == VEHICLE) 100 else 48).px,
            (if (type == VEHICLE) 100 else 48).px,
        )
    }

    /**
     * Returns 5 for VEHICLE and 9 for COLOR.
     */
    override fun getItemCount() = itemList.size

    enum class Type {
        VEHICLE, COLOR
    }

    /**
     * normalState and pressedState are the unselected and selected drawables. Equality covers
     * every field, including the ObservableBoolean instance.
     */
    data class VehicleProperties(
        val normalState: Int,
        val pressedState: Int,
        val contentDescription: Int = -1,
        val text: Int = -1,
        var type: Type = VEHICLE,
        val isSelected: ObservableBoolean = ObservableBoolean(false),
    )

    /**
     * Keeps the binding so onBindViewHolder can set properties and reach child views directly.
     */
    class VehicleColorSelectorViewHolder(val binding: ItemVehicleSelectionBinding): RecyclerView.ViewHolder(binding.root)
}
