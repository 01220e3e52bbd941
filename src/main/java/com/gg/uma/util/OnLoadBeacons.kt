package com.gg.uma.util

import com.gg.uma.extension.beaconIdWithoutKey
import com.dornerel.mcommerce.android.model.ProductModel

/** The beacon key that precedes an on-load beacon's id. */
private const val ON_LOAD_BEACON_KEY = "rm?rm_e="

/**
 * The ids of the on-load beacons of the sponsored products of this list (the ad server is told
 * these were loaded); products without a beacon give none.
 */
fun List<ProductModel>?.getOnLoadBeaconsList(): List<String> =
    this.orEmpty()
        .filter { it.showSponsored }
        .mapNotNull { product ->
            product.eventTracking?.beacons?.onLoadBeacon
                ?.beaconIdWithoutKey(ON_LOAD_BEACON_KEY)
                ?.takeIf { it.isNotEmpty() }
        }
