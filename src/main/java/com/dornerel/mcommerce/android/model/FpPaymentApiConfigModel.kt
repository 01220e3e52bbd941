package com.dornerel.mcommerce.android.model

import com.dornerel.android.network.api.NetworkModuleHttpMethods

/**
 * How to call the payment wallet for the delivery subscription: for which user and store, with
 * which access-token category (program) and HTTP method.
 */
data class FpPaymentApiConfigModel(
    val userId: String? = null,
    val storeId: String? = null,
    val accessTokenCategory: String? = null,
    val method: NetworkModuleHttpMethods? = null
)
