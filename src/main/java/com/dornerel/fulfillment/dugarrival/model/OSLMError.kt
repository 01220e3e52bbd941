package com.dornerel.fulfillment.dugarrival.model

/** The error body of the fulfilment services: a message and a code, each may be missing. */
data class OSLMError(
    val errorMessage: String? = null,
    val errorCode: String? = null
)
