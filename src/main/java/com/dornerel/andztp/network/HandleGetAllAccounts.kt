/*
 * Describes one accounts call to NWHandler: the class to parse into, a URL chosen by banner, and
 * the headers. Both outcomes are passed to the delegate unchanged.
 */
package com.dornerel.andztp.network

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.AllAccountsResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/** Gets the user's payment accounts (GET) for the banner. */
internal class HandleGetAllAccounts(
    private val delegate: BaseNetworkDelegate<AllAccountsResponse>,
    private val settings: ZTPSettings
) : NWHandler<AllAccountsResponse>() {
    override fun getResponseType(): Class<AllAccountsResponse> = AllAccountsResponse::class.java

    /**
     * The environment builds the URL from the banner name, so each banner reaches its own accounts
     * endpoint.
     */
    override fun getUrl(): String = settings.environment.getAllAccounts(settings.bannerName)

    override fun getHeaders(): MutableList<Pair<String, String>> =
        Utils.getGenericHeaders(settings).also {
            // also returns the same generic list, so the subscription key is sent together with
            // the generic headers.
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)
        }

    override fun getErrorLabelName(): String = HandleGetAllAccounts::class.java.simpleName

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<AllAccountsResponse>) {
        // onSuccess accepts null, so a missing body still arrives as a success and the delegate
        // must check for it.
        delegate.onSuccess(res.outputContent)
    }
}
