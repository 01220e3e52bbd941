package com.dornerel.authenticator.forgotpassword.model

import com.google.gson.annotations.SerializedName

/** One detailed error of an account service answer: the field it concerns and its message. */
data class SubError(
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
