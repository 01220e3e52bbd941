/*
 * Gson-mapped, mutable notification settings: two nullable integers, frequency and distance, plus
 * title and description text. Every field defaults to null, so missing keys stay null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class InStoreNotification(
        @SerializedName("frequency")
        var frequency: Int? = null,
        @SerializedName("distance")
        var distance: Int? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("description")
        var description: String? = null)
