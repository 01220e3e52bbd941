/*
 * Wraps Content benefit cards read from the JSON key v1.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

data class TopBenefits(
    @SerializedName("v1") val v1: List<Content>
)
