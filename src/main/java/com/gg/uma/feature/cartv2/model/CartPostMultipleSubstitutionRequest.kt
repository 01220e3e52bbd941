package com.gg.uma.feature.cartv2.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.ProductRequest

/** Substitution choices of several cart items, posted together as the cart's items. */
data class CartPostMultipleSubstitutionRequest(
    @SerializedName("cartItemsList")
    val cartItemsList: List<ProductRequest>
)
