package com.dornerel.mcommerce.android.model.marketplace

import com.dornerel.mcommerce.android.model.GetCartResponse
import com.google.gson.annotations.SerializedName

/**
 * Answer of the cart calls when marketplace sellers are involved: one cart per seller, the
 * store's own cart included.
 */
data class MarketplaceCart(
    @SerializedName("marketPlaceCart") val marketPlaceCart: List<GetCartResponse>? = null
)
