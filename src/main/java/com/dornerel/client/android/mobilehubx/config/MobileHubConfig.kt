/*
 * Holds optional connection and store settings (base URL, header pairs, store ID, zip code and two
 * flags) and makes them Parcelable so they can travel in an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and CREATOR rebuilds them through the Parcel constructor, which
 * reads them in that same order.
 */
package com.dornerel.client.android.mobilehubx.config

import android.os.Parcel
import android.os.Parcelable

data class MobileHubConfig(
    val baseUrl: String? = null,
    val serviceHeaders: List<Pair<String, String>>? = null,
    val storeId: String? = null,
    val zipCode: String? = null,
    val logging: Boolean = false,
    val isPullToRefresh: Boolean = false
) : Parcelable {
    /**
     * A null string read back becomes "", so a null baseUrl, storeId or zipCode comes back as an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(List::class.java.classLoader) as MutableList<Pair<String, String>>?,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readBoolean(),
        parcel.readBoolean()
    )

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        parcel.writeValue(serviceHeaders)
        parcel.writeString(storeId)
        parcel.writeString(zipCode)
        parcel.writeBoolean(logging)
        parcel.writeBoolean(isPullToRefresh)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileHubConfig> {
        override fun createFromParcel(parcel: Parcel): MobileHubConfig {
            return MobileHubConfig(parcel)
        }

        override fun newArray(size: Int): Array<MobileHubConfig?> {
            return arrayOfNulls(size)
        }
    }
}
