/*
 * Mutable nullable uid, items and hhid strings that callers can set after construction.
 */
package com.dornerel.client.android.model

data class MultiClipRequestObject(
    var uid: String? = null,
    var items: String? = null,
    var hhid: String? = null
)
