package com.dornerel.twowaycomm.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * What the order chat remembers per order number: whether the shopper finished shopping, whether
 * the customer acknowledged that (got it), and whether the chat's privacy notice was dismissed.
 * A null order number reads as false and is never stored.
 */
class TwoWayPreferences(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getIsShoppingComplete(orderId: String?): Boolean = read(KEY_SHOPPING_COMPLETE, orderId)

    fun setIsShoppingComplete(orderNumber: String?, isComplete: Boolean) =
        write(KEY_SHOPPING_COMPLETE, orderNumber, isComplete)

    fun getIsGotItClicked(orderNumber: String?): Boolean = read(KEY_GOT_IT_CLICKED, orderNumber)

    fun setIsGotItClicked(orderNumber: String?, isClicked: Boolean) =
        write(KEY_GOT_IT_CLICKED, orderNumber, isClicked)

    fun getIsPrivacyPolicyDismissed(orderNumber: String?): Boolean =
        read(KEY_PRIVACY_POLICY_DISMISSED, orderNumber)

    fun setIsPrivacyPolicyDismissed(orderId: String?, dismissed: Boolean) =
        write(KEY_PRIVACY_POLICY_DISMISSED, orderId, dismissed)

    private fun read(key: String, orderNumber: String?): Boolean =
        orderNumber != null && prefs.getBoolean("$key:$orderNumber", false)

    private fun write(key: String, orderNumber: String?, value: Boolean) {
        if (orderNumber == null) return
        prefs.edit().putBoolean("$key:$orderNumber", value).apply()
    }

    private companion object {
        const val PREFS_NAME = "two_way_comm_preferences"
        const val KEY_SHOPPING_COMPLETE = "shopping_complete"
        const val KEY_GOT_IT_CLICKED = "got_it_clicked"
        const val KEY_PRIVACY_POLICY_DISMISSED = "privacy_policy_dismissed"
    }
}
