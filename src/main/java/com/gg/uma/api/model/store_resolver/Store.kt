/*
 * Models a store with address, distance, rewards, timezone and division data; nearly every field
 * is nullable and defaults to null.
 */
package com.gg.uma.api.model.store_resolver

import com.gg.uma.feature.storedetails.model.Division

data class Store(

    val address: Address? = null,
    val distance: Double? = null,
    val domainName: String? = null,
    val justForU: Boolean? = null,
    val locationId: String? = null,
    val polarisBannerName: String? = null,
    val storeRewards: StoreRewards? = null,
    val timezone: String? = null,
    val ecomStore: Boolean = false,
    var isKrogerStore: Boolean?=null,
    var isDivestitureStore: Boolean?=null,
    var division: Division?=null
)
