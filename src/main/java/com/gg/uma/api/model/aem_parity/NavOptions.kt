/*
 * Holds one navigation option read from JSON by Gson, with each mutable property bound to its
 * SerializedName key.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * position defaults to 0 rather than null, and newLabel defaults to false. newLabel is read from
 * the key newProgram, not newLabel.
 */
data class NavOptions (
    @SerializedName("name") var name: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("altText") var altText: String? = null,
    @SerializedName("pushSectionType") var pushSectionType: String? = null,
    @SerializedName("pushSection") var pushSection: String? = null,
    @SerializedName("pushSectionTitle") var pushSectionTitle: String? = null,
    @SerializedName("position") var position: Int? = 0,
    @SerializedName("newProgram") var newLabel: Boolean = false,
    @SerializedName("programType") var programType: String? = null
)
