/*
 * Accepts only promotions whose canBeApplied is exactly false; null is rejected.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object ExpiredPromoFilter : (Promotion) -> Boolean {
    override fun invoke(it: Promotion): Boolean = it.canBeApplied == false
}
