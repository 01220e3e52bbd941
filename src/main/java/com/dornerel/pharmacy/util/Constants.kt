package com.dornerel.pharmacy.util

/** Addresses of the health web app that the pharmacy screens open. */
object Constants {

    /** Origin of the health web app, with a trailing slash; set from the module's network config. */
    @JvmStatic
    var baseUrl: String = ""

    /**
     * Path that signs the customer in and then opens the (encoded) path appended to it; used for
     * the prescriptions of a pickup order.
     */
    const val DUG_URL = "health/users/signin?redirectTo="

    /** Deep link parameters that may be passed on to a health web page. */
    @JvmField
    val ACCEPTED_URL_PARAMS: Set<String> = setOf("orderType", "storeId", "orderId")
}
