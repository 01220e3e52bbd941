/*
 * A plain option record whose fields default to false or empty strings, not null.
 */
package com.dornerel.mcommerce.android.model

data class OptionsItem(
    val isAvailable: Boolean = false,
    val isRequired: Boolean = false,
    val upcId: String = "",
    val price: String = "",
    val name: String = ""
)
