/*
 * Gson model for one phone purpose, read from the JSON "name" key.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class Purposes(
    @SerializedName("name") var name: String? = null
)
