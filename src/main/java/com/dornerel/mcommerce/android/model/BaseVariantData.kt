package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The product variants of the app configuration: [testList] maps a product id to the name of its
 * variant group, [variantDetails] maps that name to the group (filled after parsing from the
 * configuration's top-level key of the same name).
 */
data class BaseVariantData(
    @SerializedName("testList")
    var testList: HashMap<Int?, String>? = null,
    var variantDetails: HashMap<String?, VariantDetailsData>? = null
)
