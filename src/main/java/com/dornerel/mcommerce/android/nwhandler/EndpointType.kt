/*
 * Endpoint path fragments, where the HHID one is a format template that takes %s.
 */
package com.dornerel.mcommerce.android.nwhandler

enum class EndpointType(val urlType: String) {
    TYPE_PAST_PURCHASES("pastpurchases"),
    TYPE_LAST_ORDER_HHID("/purchases/purchasehistory/products/%s")
}
