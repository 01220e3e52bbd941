package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Browse screen settings of the app configuration: the featured entries by version ("v1"). */
data class BrowsePage(
    @SerializedName("featured") val featured: HashMap<String, ArrayList<Any>>? = null
)
