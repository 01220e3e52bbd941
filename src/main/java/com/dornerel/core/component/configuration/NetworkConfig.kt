package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * Network settings a module is given for one service.
 *
 * @param baseUrl        base URL of the service
 * @param serviceHeaders headers sent with every request to it
 * @param requestBody    service-specific data the module's requests are built from
 * @param queryParams    query parameters sent with every request to it
 */
class NetworkConfig<T : Parcelable>(
    val baseUrl: String? = null,
    val serviceHeaders: List<Pair<String, String>>? = null,
    val requestBody: T? = null,
    val queryParams: List<Pair<String, String>>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseUrl)
        writePairs(dest, serviceHeaders)
        dest.writeParcelable(requestBody, flags)
        writePairs(dest, queryParams)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "NetworkConfig(baseUrl=$baseUrl, serviceHeaders=$serviceHeaders, requestBody=$requestBody, queryParams=$queryParams)"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NetworkConfig<Parcelable>> =
            object : Parcelable.Creator<NetworkConfig<Parcelable>> {
                @Suppress("DEPRECATION")
                override fun createFromParcel(source: Parcel): NetworkConfig<Parcelable> =
                    NetworkConfig(
                        source.readString(),
                        readPairs(source),
                        source.readParcelable<Parcelable>(NetworkConfig::class.java.classLoader),
                        readPairs(source),
                    )

                override fun newArray(size: Int): Array<NetworkConfig<Parcelable>?> = arrayOfNulls(size)
            }

        private fun writePairs(dest: Parcel, pairs: List<Pair<String, String>>?) {
            if (pairs == null) {
                dest.writeInt(-1)
                return
            }
            dest.writeInt(pairs.size)
            pairs.forEach {
                dest.writeString(it.first)
                dest.writeString(it.second)
            }
        }

        private fun readPairs(source: Parcel): List<Pair<String, String>>? {
            val size = source.readInt()
            if (size < 0) {
                return null
            }
            return List(size) { Pair(source.readString() ?: "", source.readString() ?: "") }
        }
    }
}
