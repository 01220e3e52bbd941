/*
 * Describes the deletion of one payment account to NWHandler as a DELETE whose JSON body pairs the
 * user's GUID from settings with the account id. The banner appears both in the URL and as a
 * header. The answer or the error goes to the delegate without any checks here.
 */
package com.dornerel.andztp.network.creditcard

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.creditcard.DeleteAccountRequest
import com.dornerel.andztp.model.creditcard.DeleteAccountResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/** Deletes one payment account of the user (DELETE with the account in the body). */
internal class HandleDeleteAccount(
    private val delegate: BaseNetworkDelegate<DeleteAccountResponse>,
    private val settings: ZTPSettings,
    private val accountId: String
) : NWHandler<DeleteAccountResponse>() {
    override fun getResponseType(): Class<DeleteAccountResponse> = DeleteAccountResponse::class.java

    override fun getUrl(): String = settings.environment.getDeleteAccount(settings.bannerName)

    override fun getHeaders(): MutableList<Pair<String, String>> =
        Utils.getGenericHeaders(settings).also {
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)
            // Unlike the profile and accounts calls, this one also sends the banner as a header,
            // in addition to using it in the URL.
            it.add("banner" to settings.bannerName)
        }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.DELETE

    /**
     * The GUID is read from settings when the body is built, not when the handler is constructed,
     * and both values are serialised by Gson.
     */
    override fun getRequestData(): String = Gson().toJson(DeleteAccountRequest(settings.guid, accountId))

    /**
     * The simple class name labels errors from this call apart from those of the other handlers.
     */
    override fun getErrorLabelName(): String = HandleDeleteAccount::class.java.simpleName

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<DeleteAccountResponse>) {
        // onSuccess accepts null, so a missing body still arrives as a success and the delegate
        // must check for it.
        delegate.onSuccess(res.outputContent)
    }
}
