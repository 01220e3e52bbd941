package com.dornerel.mcommerce.android.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Which orders the customer-approved-substitution (CAS) screen was already shown for: their order
 * numbers, comma-separated under [KEY_SHOWN_ORDERS].
 */
class CasSharedPrefWrapper(context: Context) {

    val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun shownOrders(): List<String> =
        prefs.getString(KEY_SHOWN_ORDERS, "").orEmpty().split(",").filter { it.isNotEmpty() }

    fun wasCasShownBefore(orderNumber: String?): Boolean =
        !orderNumber.isNullOrEmpty() && shownOrders().contains(orderNumber)

    /** Records that the screen was shown for the order (once). */
    fun markCasShown(orderNumber: String) {
        if (wasCasShownBefore(orderNumber)) return
        prefs.edit().putString(KEY_SHOWN_ORDERS, (shownOrders() + orderNumber).joinToString(",")).apply()
    }

    /** Forgets the given orders (e.g. those no longer current). */
    fun deleteOrderFromCasShownListData(orders: MutableList<String>) {
        val remaining = shownOrders().filterNot { orders.contains(it) }
        prefs.edit().putString(KEY_SHOWN_ORDERS, remaining.joinToString(",")).apply()
    }

    companion object {
        private const val PREFS_NAME = "cas_preferences"
        const val KEY_SHOWN_ORDERS = "casAlreadyFinishedOrders"
    }
}
