/*
 * Holds one app's details as read from JSON by Gson, with each property bound to the key named in
 * its SerializedName annotation.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that value null.
 */
data class MergerApplications(
    @SerializedName("krogerStoreName")
    val krogerStoreName: String? = null,
    @SerializedName("androidAppName")
    val androidAppName: String? = null,
    @SerializedName("androidID")
    val androidID: String? = null,
    @SerializedName("androidBundleID")
    val androidBundleID: String? = null,
    @SerializedName("playStoreURL")
    val playStoreURL: String? = null,
    @SerializedName("logoURL")
    val logoURL: String? = null
)
