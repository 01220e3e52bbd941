package com.gg.uma.feature.scheduleorder.util

import com.dornerel.mcommerce.android.model.profile.Purpose

/** Tells whether an address is already the user's replenishment (auto-replenishment delivery) address. */
object SNSPurposeARDeliveryUtil {

    private const val AR_DELIVERY = "AR_DELIVERY"

    @JvmStatic
    fun isPurposeARDelivery(purposes: List<Purpose>?): Boolean =
        purposes?.any { it.name.equals(AR_DELIVERY, ignoreCase = true) } == true
}
