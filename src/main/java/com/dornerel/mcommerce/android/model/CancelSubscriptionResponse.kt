/*
 * Wraps a cancellation result that Gson reads from the "Data" key, null when absent, and
 * implements Java Serializable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CancelSubscriptionResponse (

    @SerializedName("Data") val cancelSubscriptionData : CancelSubscriptionData?  = null
): Serializable
