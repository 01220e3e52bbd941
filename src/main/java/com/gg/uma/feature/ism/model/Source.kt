/*
 * Where an event comes from, given as its sub-source in the event header.
 */
package com.gg.uma.feature.ism.model

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("subSource")
    val subSource: String? = null
)
