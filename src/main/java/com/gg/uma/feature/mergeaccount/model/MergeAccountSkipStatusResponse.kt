package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/** The user chose not to merge accounts now. */
data class MergeAccountSkipStatusResponse(
    @SerializedName("skipped") val skipped: Boolean? = null
)
