/*
 * Formats a promotion as its uppercased code, empty when null, a newline, then description.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object PromoCodeDescription : (Promotion) -> String {
    override fun invoke(it: Promotion) = "${it.code?.uppercase().orEmpty()}\n${it.description}"
}
