package com.dornerel.client.android.model

/**
 * One phone entry of a customer profile reply; only the number is read.
 */
data class Phone(val number: String? = null)
