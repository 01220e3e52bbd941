package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A store of the customer's profile at a banner and how it is used ([storePreference], e.g.
 * "DriveUp" or "Preferred"), whether it delivers / offers pickup, and its address.
 */
data class Store(
    @SerializedName("id") val id: String? = null,
    @SerializedName("storePreference") val storePreference: String? = null,
    @SerializedName("isDelivery") val isDelivery: Boolean? = null,
    @SerializedName("isPickup") val isPickup: Boolean? = null,
    @SerializedName("address") val address: StoreAddress? = null,
    @SerializedName("banner") val banner: String? = null,
    /** The wine shop's store serving this store's area, when it has one. */
    @SerializedName("wfcStoreId") val wfcStoreId: String? = null
) : Serializable {
    /** Whether the store is one of the divested stores (served by another company). */
    @SerializedName("isDivestitureStore") var isDivestitureStore: Boolean? = null

    /** A store named by its id, with how it is used, its address and banner. */
    constructor(storeId: String?, storePreference: String? = null, address: StoreAddress? = null, banner: String? = null) :
        this(id = storeId, storePreference = storePreference, address = address, banner = banner)

    /** The store's id. */
    val storeId: String?
        get() = id
}
