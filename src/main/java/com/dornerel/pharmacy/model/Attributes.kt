/*
 * Gson fills these three nullable, mutable strings from matching JSON keys, and absent keys stay
 * null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("AppVersion")
    var AppVersion: String? = null,
    @SerializedName("Banner")
    var Banner: String? = null,
    @SerializedName("Store")
    var Store: String? = null
)
