package com.dornerel.mcommerce.android.model

import androidx.annotation.StringDef

/** The ways a product can be bought that differ from the plain cart purchase. */
object ProductException {
    const val PURCHASE_TYPE_REGULAR = "REGULAR"
    const val PURCHASE_TYPE_PRE_ORDER = "PRE_ORDER"
    const val PURCHASE_TYPE_MADE_TO_ORDER = "MADE_TO_ORDER"

    /** A purchase type value is one of the constants above. */
    @StringDef(PURCHASE_TYPE_REGULAR, PURCHASE_TYPE_PRE_ORDER, PURCHASE_TYPE_MADE_TO_ORDER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Purchase_Type
}
