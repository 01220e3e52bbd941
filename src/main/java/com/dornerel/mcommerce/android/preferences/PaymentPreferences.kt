/*
 * Holds payment details, CVV and related values as one process-wide mutable instance, read and
 * written through the companion's getInstance and setInstance. The instance is swapped out
 * wholesale rather than having its fields reset, so clear discards every field at once.
 */
package com.dornerel.mcommerce.android.preferences

import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails

/**
 * Singleton class for user secured payment related details.
 */
class PaymentPreferences private constructor() {

    var checkoutPaymentDetails: Payment? = null
    var subscriptionPaymentDetails: SubscriptionPaymentDetails? = null
    var cvv: String? = null
    var prand: String? = null
    var tid: String = ""
    var isV2:Boolean? = null

    /**
     * Compares in lowercase but returns uppercase, so "American-Express" becomes "AMEX" and "Visa"
     * becomes "VISA"; a null type returns null.
     */
    fun formatCardType(type:String?): String? {
        return type?.lowercase()?.let {
            if (it == "american-express") "amex".uppercase() else type.uppercase()
        } ?: type?.uppercase()
    }

    /**
     * clear PaymentPreferences instance
     */
    fun clear() {
        // Callers that kept a reference from getInstance still see the old values; only later
        // getInstance calls get the empty instance.
        instance = PaymentPreferences()
    }

    companion object {
        private var instance: PaymentPreferences = PaymentPreferences()

        @JvmStatic
        fun getInstance(): PaymentPreferences {
            return instance
        }

        @JvmStatic
        fun setInstance(preferences: PaymentPreferences) {
            instance = preferences
        }
    }
}
