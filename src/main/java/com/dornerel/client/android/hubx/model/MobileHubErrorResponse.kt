/*
 * Gson model of an error body whose six fields are all nullable strings defaulting to null, so
 * even status is held as text rather than a number.
 */
package com.dornerel.client.android.hubx.model

import com.google.gson.annotations.SerializedName

data class MobileHubErrorResponse(
    @SerializedName("timestamp")
    val timestamp:String?=null,
    @SerializedName("path")
    val path:String?=null,
    @SerializedName("status")
    val status:String?=null,
    @SerializedName("error")
    val error:String?=null,
    @SerializedName("message")
    val message:String?=null,
    @SerializedName("requestId")
    val requestId:String?=null

){
}
