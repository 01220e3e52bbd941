package com.dornerel.pharmacy.model

/** The service types a service availability search matches. */
enum class D365ServiceType
