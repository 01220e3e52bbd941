package com.dornerel.mcommerce.android.preferences

import android.content.Context

/**
 * The order being edited (modify-order mode) and the flash (fastest) slots the chosen store offers.
 */
class OrderPreferences(context: Context?) {

    private val store = PreferenceStore(context, "order_preferences")

    /** Whether the cart is an existing order being changed. */
    var isInModifyOrderMode: Boolean
        get() = store.boolean("is_in_modify_order_mode", false)
        set(value) { store.put("is_in_modify_order_mode", value) }

    /** Id of the order being changed. */
    var editModeOrderId: String?
        get() = store.stringOrNull("edit_mode_order_id", null)
        set(value) { store.put("edit_mode_order_id", value) }

    /** Delivery time of the order being changed, as shown. */
    var modifyDisplayDeliveryTime: String?
        get() = store.stringOrNull("modify_display_delivery_time", null)
        set(value) { store.put("modify_display_delivery_time", value) }

    var isFLASHSlotAvailable: Boolean
        get() = store.boolean("is_f_l_a_s_h_slot_available", false)
        set(value) { store.put("is_f_l_a_s_h_slot_available", value) }

    var isFLASHDUGSlotAvailable: Boolean
        get() = store.boolean("is_f_l_a_s_h_d_u_g_slot_available", false)
        set(value) { store.put("is_f_l_a_s_h_d_u_g_slot_available", value) }

    var flashDeliverySlotStartTime: String?
        get() = store.stringOrNull("flash_delivery_slot_start_time", null)
        set(value) { store.put("flash_delivery_slot_start_time", value) }

    var flashDugSlotStartTime: String?
        get() = store.stringOrNull("flash_dug_slot_start_time", null)
        set(value) { store.put("flash_dug_slot_start_time", value) }

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()

}
