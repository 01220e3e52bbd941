/*
 * Gson error model in which code, detail and message stay null when their JSON keys are absent.
 */
package com.dornerel.client.android.hubx.model

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("code")
    val code:String?=null,
    @SerializedName("detail")
    val detail:String?=null,
    @SerializedName("message")
    val message:String?=null
){


}
