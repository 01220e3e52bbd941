/*
 * Holds a store's name, two identifiers, state and zip as mutable, nullable text.
 */
package com.dornerel.pharmacy.model

import androidx.annotation.Keep

@Keep
data class Store(
    var storeName: String?=null,
    var storeNcpdpId: String?=null,
    var storeNhinId: String?=null,
    var storeState: String?=null,
    var storeZip: String?=null
)
