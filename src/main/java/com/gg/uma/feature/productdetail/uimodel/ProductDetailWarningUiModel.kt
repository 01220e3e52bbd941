package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductDetails

/**
 * The warnings row of the product details list: the product's warnings and disclaimer texts
 * (empty when the product has none; the row is listed only when one of them is set).
 */
data class ProductDetailWarningUiModel(
    val details: ProductDetails? = null,
    override val uiType: Int = R.layout.viewholder_pdp_warnings,
) : BaseUiModel {
    val warningsDesc: String
        get() = details?.warningsDesc.orEmpty()

    val disclaimerDesc: String
        get() = details?.disclaimerDesc.orEmpty()
}
