package com.dornerel.pharmacy.model

/** The outcome of a grocery token request: the token on success, else the error message. */
data class GroceryTokenData(
    val isSuccess: Boolean,
    val data: String
)
