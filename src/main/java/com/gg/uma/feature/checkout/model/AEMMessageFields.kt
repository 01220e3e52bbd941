package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/** One message of the app content: its title, text and the label of its action. */
data class AEMMessageFields(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("action")
    val action: String? = null
)
