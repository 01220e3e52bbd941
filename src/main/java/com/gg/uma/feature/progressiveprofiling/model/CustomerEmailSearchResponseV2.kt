package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * Result of the v2 e-mail search.
 * @property billingCustomerId id of the account that already uses the address (null or empty: none)
 */
data class CustomerEmailSearchResponseV2(
    @SerializedName("billingCustomerId")
    val billingCustomerId: String? = null,
)
