/*
 * Gson-mapped pair of nullable flags, ecomEBTCash and ecomEBTSNAP, which stay null when their keys
 * are absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BinResults(
    @SerializedName("ecomEBTCash")
    val ecomEBTCash: Boolean? = null,

    @SerializedName("ecomEBTSNAP")
    val ecomEBTSNAP: Boolean? = null
)
