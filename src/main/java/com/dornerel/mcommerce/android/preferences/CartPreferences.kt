package com.dornerel.mcommerce.android.preferences

import android.content.Context

/**
 * The user's cart as last read from the server: its id (-1 when there is none), item counts per
 * kind of cart, service type and the kind of store that fills it.
 */
class CartPreferences(context: Context?) {

    private val store = PreferenceStore(context, "cart_preferences")

    /** Id of the server cart; -1 when no cart exists. */
    @get:JvmName("cartIdValue")
    var cartId: Int
        get() = store.int("cart_id", -1)
        set(value) { store.put("cart_id", value) }

    var cartItemsCount: Int
        get() = store.int("cart_items_count", 0)
        set(value) { store.put("cart_items_count", value) }

    var marketplaceCartCount: Int
        get() = store.int("marketplace_cart_count", 0)
        set(value) { store.put("marketplace_cart_count", value) }

    /** Made-to-order items in the cart. */
    var mtoCartCount: Int
        get() = store.int("mto_cart_count", 0)
        set(value) { store.put("mto_cart_count", value) }

    var wineCartCount: Int
        get() = store.int("wine_cart_count", 0)
        set(value) { store.put("wine_cart_count", value) }

    /** Whether the cart holds an out-of-stock item. */
    var isCartHasOOSItem: Boolean
        get() = store.boolean("is_cart_has_o_o_s_item", false)
        set(value) { store.put("is_cart_has_o_o_s_item", value) }

    var autoClipActive: Boolean
        get() = store.boolean("auto_clip_active", false)
        set(value) { store.put("auto_clip_active", value) }

    /** Service type (delivery, pickup...) the server cart is set to. */
    @get:JvmName("serviceTypeValue")
    var serviceType: String?
        get() = store.stringOrNull("service_type", null)
        set(value) { store.put("service_type", value) }

    fun getCartId(): Int = cartId

    /** Id of the cart whose item substitutions were last sent; -1 before any. */
    val existingCartId: Int
        get() = store.int("existing_cart_id", -1)

    /** Records the current cart as the one whose substitutions were sent. */
    fun updateExistingCartId() { store.put("existing_cart_id", cartId) }

    fun getServiceType(): String? = serviceType

    /** Whether the store filling the cart is a micro-fulfillment center. */
    @set:JvmName("mfcAssign")
    var isMFC: Boolean
        get() = store.boolean("is_mfc", false)
        set(value) { store.put("is_mfc", value) }

    fun setMFC(value: Boolean) { isMFC = value }

    /** Kind of store filling the cart: 2 premium, 1 3PL, 0 hybrid, -1 none. */
    @set:JvmName("storeTypeAssign")
    var storeType: Int
        get() = store.int("store_type", -1)
        set(value) { store.put("store_type", value) }

    fun setStoreType(value: Int) { storeType = value }

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()

}
