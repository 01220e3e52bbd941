/*
 * Gson model of an email address and its purpose.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("emailAddress")
    var emailAddress: String? = null,
    @SerializedName("purpose")
    var purpose: String? = null
)
