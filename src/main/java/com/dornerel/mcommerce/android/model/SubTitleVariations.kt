package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Birthday variants of a benefit's subtitle. birthdayMonthName holds a "%@" placeholder for the
 * member's first name.
 */
data class SubTitleVariations(
    @SerializedName("noBirthdayAvailable") val noBirthdayAvailable: String? = null,
    @SerializedName("birthdayAvailable") val birthdayAvailable: String? = null,
    @SerializedName("birthdayMonthName") val birthdayMonthName: String? = null,
    @SerializedName("birthdayMonthNoName") val birthdayMonthNoName: String? = null
)
