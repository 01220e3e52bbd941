package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The preferences row of the product details list: the shopper's note for a made-to-order item. */
data class ProductDetailPreferenceUiModel(
    override val uiType: Int = R.layout.inflate_viewholder_pdp_preferences,
) : BaseUiModel
