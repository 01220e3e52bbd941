package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.model.OrderObject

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

    /** Start (yyyy-MM-dd'T'HH:mm:ss) and window (ONEHR...) of the store's first open slot. */
    var nextAvailableDeliverySlotStartTime: String?
        get() = store.stringOrNull("next_available_delivery_slot_start_time", null)
        set(value) { store.put("next_available_delivery_slot_start_time", value) }

    var nextAvailableDeliverySlotWindow: String?
        get() = store.stringOrNull("next_available_delivery_slot_window", null)
        set(value) { store.put("next_available_delivery_slot_window", value) }

    var nextAvailableDugSlotStartTime: String?
        get() = store.stringOrNull("next_available_dug_slot_start_time", null)
        set(value) { store.put("next_available_dug_slot_start_time", value) }

    /** The next delivery and pickup slots as shown (HandleNextAvailableDeliverySlots). */
    var nextAvailableDeliverySlotDisplayTime: String?
        get() = store.stringOrNull("next_available_delivery_slot_display_time", null)
        set(value) { store.put("next_available_delivery_slot_display_time", value) }

    var nextAvailableDugSlotDisplayTime: String?
        get() = store.stringOrNull("next_available_dug_slot_display_time", null)
        set(value) { store.put("next_available_dug_slot_display_time", value) }

    /** Number and store of the order being changed. */
    var modifyOrderNumber: String?
        get() = store.stringOrNull("modify_order_number", null)
        set(value) { store.put("modify_order_number", value) }

    var modifyOrderStoreId: String?
        get() = store.stringOrNull("modify_order_store_id", null)
        set(value) { store.put("modify_order_store_id", value) }

    /** Starts changing [orderObject] (or, with [modifyMode] false, keeps it without the mode). */
    fun setModifyOrder(orderObject: OrderObject, modifyMode: Boolean) {
        isInModifyOrderMode = modifyMode
        val orderNumber = orderObject.orderNumber.toString()
        editModeOrderId = orderNumber
        modifyOrderNumber = orderNumber
        modifyOrderStoreId = orderObject.storeId
        store.put(KEY_ORDER_DELIVERY_TYPE, orderObject.deliveryType)
    }

    /** Id of the order whose item substitutions were last sent (modify-order mode). */
    val existingOrderId: String?
        get() = store.stringOrNull("existing_order_id", null)

    /** Records the order being changed as the one whose substitutions were sent. */
    fun updateExistingOrderId() { store.put("existing_order_id", editModeOrderId) }

    /** Delivery type of the order being changed ("Attended", "Unattended"...), as the order gives it. */
    fun getOrderDeliveryType(): String? = store.stringOrNull(KEY_ORDER_DELIVERY_TYPE, null)

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()

    /**
     * With [modifyOrderOnly], forgets only the order being changed (before another one is set)
     * and keeps the store's flash slots; otherwise forgets everything, as [clear] does.
     */
    fun clear(modifyOrderOnly: Boolean) {
        if (!modifyOrderOnly) {
            clear()
            return
        }
        isInModifyOrderMode = false
        editModeOrderId = null
        modifyDisplayDeliveryTime = null
        modifyOrderNumber = null
        modifyOrderStoreId = null
        store.put(KEY_ORDER_DELIVERY_TYPE, null as String?)
    }

    private companion object {
        const val KEY_ORDER_DELIVERY_TYPE = "order_delivery_type"
    }

}
