package com.gg.uma.feature.cartv2.uimodel

import androidx.annotation.StyleRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The cart's summary row: the items' price ([cartItemsPrice], already formatted), the tax, and
 * the savings: [estimatedSavings] when the amount is labelled as a subtotal ([enableWYSIWYG1B]),
 * else the club-card savings [estimatedClubCardSavings]. The savings line shows only when some
 * savings apply, in the text appearance [savingsStyle].
 */
data class CartSummaryV2UiModel(
    val cartItemsPrice: String? = null,
    val taxTotal: Double? = null,
    val estimatedSavings: Double? = null,
    val estimatedClubCardSavings: Double? = null,
    val enableWYSIWYG1B: Boolean = false,
    @StyleRes val savingsStyle: Int = android.R.style.TextAppearance_Material_Body2,
    override val uiType: Int = R.layout.viewholder_cart_summary_v2
) : BaseUiModel {

    /** Whether the savings shown (see the class comment) are above zero. */
    val isAnySavingsEnabled: Boolean
        get() = ((if (enableWYSIWYG1B) estimatedSavings else estimatedClubCardSavings) ?: 0.0) > 0.0
}
