/*
 * Request body fields, serialized to JSON by Gson for the zone call.
 */
package com.gg.uma.feature.dfta.api.request

data class DftaRequestData(
    val zone: String?=null,
    val screenName: String?=null,
    val banner: String?=null,
    val storeId: String?=null,
    val channel: String?=null
)
