/*
 * Holds the endpoint paths and query-parameter keys for the open-dates request in one place.
 */
package com.dornerel.pharmacy.repository.api

object GetOpenDates {
    const val END_POINT: String = "/Appointments/GetOpenDates"
    const val X_API_END_POINT: String = "/getAvailableDates"
    const val STORE_ID_KEY: String = "storeId"
    const val SIZE_KEY: String = "size"
}
