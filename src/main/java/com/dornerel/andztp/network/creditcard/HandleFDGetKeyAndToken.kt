/*
 * Describes the key-and-token fetch to NWHandler, using a URL chosen by banner, the subscription
 * key and a banner header. There is no request body. The parsed answer or the error goes straight
 * to the delegate, so any encryption of card fields happens after this call returns.
 */
package com.dornerel.andztp.network.creditcard

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.creditcard.FDTokenAndKeyResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/** Gets the card processor's token, customer id and the public key that card fields are encrypted with. */
internal class HandleFDGetKeyAndToken(
    private val delegate: BaseNetworkDelegate<FDTokenAndKeyResponse>,
    private val settings: ZTPSettings
) : NWHandler<FDTokenAndKeyResponse>() {
    override fun getResponseType(): Class<FDTokenAndKeyResponse> = FDTokenAndKeyResponse::class.java

    /**
     * The environment builds the URL from the banner name, so each banner gets its own processor
     * credentials.
     */
    override fun getUrl(): String = settings.environment.getFDKeyAndToken(settings.bannerName)

    override fun getHeaders(): MutableList<Pair<String, String>> =
        Utils.getGenericHeaders(settings).also {
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)
            // Sent in addition to the banner in the URL, matching the other card calls in this
            // package.
            it.add("banner" to settings.bannerName)
        }

    override fun getErrorLabelName(): String = HandleFDGetKeyAndToken::class.java.simpleName

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<FDTokenAndKeyResponse>) {
        // onSuccess accepts null, so the caller must check the body before using the token or key.
        delegate.onSuccess(res.outputContent)
    }
}
