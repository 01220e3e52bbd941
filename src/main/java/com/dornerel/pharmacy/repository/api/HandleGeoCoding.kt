/*
 * Builds a GET geocoding request for a free-text address or a US ZIP code and returns a
 * GeoCoderResponse. The query parameters start from the config's own list. A ZIP-shaped input
 * rewrites the existing components entry, and any other input appends an address entry.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.GeoCoderResponse

class HandleGeoCoding(
    private val address: String,
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<GeoCoderResponse>,
) :
    PharmacyHandlerBase<GeoCoderResponse>(networkConfig, suspendedDelegate) {

    override fun getResponseType(): Class<GeoCoderResponse> = GeoCoderResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters: MutableList<Pair<String, String>> =
            mutableListOf<Pair<String, String>>().apply {
                // A null queryParams list is treated as empty, so the result then holds only what
                // this method adds.
                addAll(networkConfig.queryParams ?: emptyList<Pair<String, String>>())
            }
        // Matches only a whole five-digit ZIP or ZIP+4: "12345" and "12345-6789" pass, while
        // "1234" and "12345 6789" do not.
        val countryZipCodeRegex: Regex = "(^[0-9]{5}$)|(^[0-9]{5}-[0-9]{4}$)".toRegex()
        if (address.matches(countryZipCodeRegex))
            // Every pair already keyed components is replaced, so "12345" gives
            // "country:US|postal_code:12345". With no such pair, a ZIP input leaves the list
            // unchanged and adds no address.
            queryParameters.forEachIndexed { index: Int, pair: Pair<String, String> ->
                if (pair.first == "components")
                    queryParameters[index] =
                        Pair(
                            "components",
                            "country:US|postal_code:$address"
                        )
            }
        else queryParameters.add(Pair("address", address))
        return queryParameters
    }

    override fun getEndPoint(): String = ""

}
