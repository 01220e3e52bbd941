package com.dornerel.mcommerce.android.model.order

/**
 * Which pharmacy note the order confirmation shows for an order holding pharmacy items: the one
 * for an order placed while the pharmacy is open ([isInHoursLayoutEnabled]) or the one for after
 * hours ([isOutHoursLayoutEnabled]); at most one of them.
 */
data class PharmacyLayoutInfo(
    val isInHoursLayoutEnabled: Boolean = false,
    val isOutHoursLayoutEnabled: Boolean = false
) {
    companion object {
        /** The note for an order with pharmacy items, by whether the pharmacy is open now. */
        @JvmStatic
        fun forOrder(hasPharmacyItems: Boolean, pharmacyOpen: Boolean): PharmacyLayoutInfo =
            PharmacyLayoutInfo(hasPharmacyItems && pharmacyOpen, hasPharmacyItems && !pharmacyOpen)
    }
}
