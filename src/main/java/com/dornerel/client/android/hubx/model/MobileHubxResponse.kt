/*
 * Gson wrapper whose only field, under key mobilehubResponse, holds the MobileHubResponse.
 */
package com.dornerel.client.android.hubx.model

import com.google.gson.annotations.SerializedName

data class MobileHubxResponse (
    @SerializedName("mobilehubResponse") val mobilehubResponse : MobileHubResponse? = null
)
