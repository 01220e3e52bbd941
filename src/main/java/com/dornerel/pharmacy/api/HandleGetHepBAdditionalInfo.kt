/*
 * Describes one network request to the network layer: where to send it, which headers to use and
 * which type to parse the answer into. It then passes a parsed answer or a failure straight to the
 * delegate.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.HepBVaccineQuestion

/** GET of the Hepatitis B additional question on the vaccine content service; the outcome goes to [delegate]. */
class HandleGetHepBAdditionalInfo(
    private val config: NetworkConfig<Parcelable>,
    private val delegate: BaseDelegate<HepBVaccineQuestion>
) : NWHandler<HepBVaccineQuestion>() {

    /**
     * orEmpty makes a null base an empty string. trimEnd drops every trailing slash before one is
     * added. For example, both "base/v1/" and "base/v1//" give "base/v1/hepb-additional-info".
     */
    override fun getUrl(): String = config.baseUrl.orEmpty().trimEnd('/') + "/hepb-additional-info"

    override fun getResponseType(): Class<HepBVaccineQuestion> = HepBVaccineQuestion::class.java

    /**
     * Null service headers become an empty list, so the request goes out with no extra headers.
     */
    override fun getHeaders(): List<Pair<String, String>> = config.serviceHeaders.orEmpty()

    override fun returnResult(res: BaseNetworkResult<HepBVaccineQuestion>) {
        // The parsed body is forwarded as-is, with no checks here.
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }
}
