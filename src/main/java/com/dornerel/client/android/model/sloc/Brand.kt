/*
 * Holds a brand's identifier and name, both nullable.
 */
package com.dornerel.client.android.model.sloc

data class Brand(
    val brandId: String?,
    val name: String?
)
