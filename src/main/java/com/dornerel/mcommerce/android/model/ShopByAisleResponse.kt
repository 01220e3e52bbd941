package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Answer of the shop-by-aisle call: the store's departments. */
data class ShopByAisleResponse(
    @SerializedName("departments") val departments: List<AisleObject>? = null
)
