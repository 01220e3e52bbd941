/*
 * Limits String values annotated with SelectionType to these three lowercase constants, as Android
 * lint checks.
 */
package com.gg.uma.feature.checkout.model

import androidx.annotation.StringDef

@StringDef(SelectionType.DELIVERY, SelectionType.PICKUP, SelectionType.STORE)
annotation class SelectionType {
    companion object {
        const val DELIVERY = "delivery"
        const val PICKUP = "pickup"
        const val STORE = "store"
    }
}
