/*
 * Immutable customer record that Gson maps from snake_case JSON keys to Kotlin properties.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CreateCustomerResponseData(
    @SerializedName("customer_id")
    val customerId: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("middle_name")
    val middleName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null
)
