package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The search facets a product is listed under (e.g. brand, diet), by facet name. */
data class ProductFacets(
    @SerializedName("facets") val facets: Map<String, List<String>>? = null
) : Serializable
