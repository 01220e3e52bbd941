/*
 * Stores one boolean under delivery_dug in the prefs_store_resolver file. It offers separate
 * accessors for the value and for whether it has been written at all.
 */
package com.dornerel.client.android.preferences

import android.content.Context
import android.content.SharedPreferences

class StoreResolverPreferences(context: Context) {
    var mContext: Context? = null

    var settings: SharedPreferences? = null


    init {
        mContext = context
        settings =
            mContext!!.getSharedPreferences(PREFERENCE_STORE_RESOLVER, Context.MODE_PRIVATE)


    }

    fun setDeliveryOrDug(deliveryOrDug: Boolean) {
        val editor = settings?.edit()
        editor?.putBoolean(DELIVERY_DUG, deliveryOrDug)
        editor?.apply()
    }

    val deliveryOrDug: Boolean
        get() {
            return settings?.getBoolean(DELIVERY_DUG, false) ?: false
        }

    /**
     * Assigning false removes the key, so later reads return false; assigning true changes
     * nothing.
     */
    var deliveryDugValueExists: Boolean
        get() = settings?.contains(DELIVERY_DUG) ?: false
        set(isReset) {
            val editor = settings?.edit()
            if (!isReset) {
                editor?.remove(DELIVERY_DUG)
                editor?.apply()
            }
        }
}
