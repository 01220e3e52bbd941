package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName
import com.gg.uma.feature.search.uimodel.MiscInfo

/**
 * The result part of a product search answer: how many products match ([numFound]), the offset of
 * this page ([start]) and its products. [disableTracking] tells that sponsored-product beacons must
 * not be sent; [miscInfo] carries the attribution token of the search.
 */
data class Response(
    @SerializedName("numFound") var numFound: Int? = null,
    @SerializedName("start") var start: Int? = null,
    @SerializedName("docs") var bloomreachProducts: List<BloomreachProduct>? = null,
    @SerializedName("disableTracking") var disableTracking: Boolean? = null,
    @SerializedName("miscInfo") var miscInfo: MiscInfo? = null
)
