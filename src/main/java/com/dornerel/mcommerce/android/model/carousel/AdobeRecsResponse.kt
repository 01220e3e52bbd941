/*
 * Gson model for a recommendations response; "productsinfo" maps to a nullable product list.
 */
package com.dornerel.mcommerce.android.model.carousel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct

data class AdobeRecsResponse(
    @SerializedName("productsinfo")
    val products: List<BloomreachProduct>? = null
)
