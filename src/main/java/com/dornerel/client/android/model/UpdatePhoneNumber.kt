/*
 * Pairs a phone number with its purpose label, both optional.
 */
package com.dornerel.client.android.model

data class UpdatePhoneNumber (val purpose: String? = null, val number: String? = null)
