package com.gg.uma.feature.newmember.viewmodel

import com.dornerel.mcommerce.android.model.SavingsObject

/** State of the member tab's savings breakdown: the savings it shows (null: none loaded). */
data class SavingsDetailBreakdownViewStateFlow(
    val savingsObject: SavingsObject? = null
)
