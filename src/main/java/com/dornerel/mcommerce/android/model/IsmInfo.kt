/*
 * Gson-mapped holder for a single mutable, nullable integer read from the key exitDuration.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class IsmInfo(
        @SerializedName("exitDuration")
        var exitDuration: Int? = null)
