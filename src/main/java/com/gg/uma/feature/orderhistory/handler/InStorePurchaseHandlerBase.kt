/*
 * Base for purchase-history network handlers. Subclasses supply TAG and an endpoint. The base
 * builds the URL from the purchase-history environment, offers a shared header set, and forwards
 * results and errors to the optional delegate. Headers read settings, the stored household id and
 * the user session each time a request is built, and nothing is delivered when delegate is null.
 */
package com.gg.uma.feature.orderhistory.handler

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

import java.util.Locale

abstract class InStorePurchaseHandlerBase<T : Any?>(var delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null) : NWHandler<T>() {

    companion object {
        const val KEY_CLUB_CARD = "clubcard"
        const val KEY_SWY_COREMA_CLUBCARD = "swycoremaclubcard"
        const val KEY_CLIENT_SECTION = "client-section"
        private const val SUBSCRIPTION_KEY = "ocp-apim-subscription-key"
        private const val VAL_X_SWY_CLIENT_ID = "ztp"
        private const val KEY_SWY_HOUSEHOLD_ID = "swyhouseholdid"
        private const val KEY_X_SAFEWAY_BANNER = "x-safeway-banner"
        private const val KEY_X_SWY_CLIENT_ID = "x-swy-client-id"
        const val CLIENT_PURCHASE="purchase"
    }

    abstract override fun getTAG(): String

    abstract override fun setTAG(tag: String)

    abstract fun getEndPoint(): String

    override fun getUrl(): String {
        // The base URL and the endpoint are resolved on each call, so a change of server
        // environment applies to later requests.
        val url = Settings.getServerEnv().purchaseHistoryEnv.getBaseUrl().plus(getEndPoint())
        return url
    }

    fun getCommonHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = ArrayList()
        headers.add(
            Pair(
                SUBSCRIPTION_KEY,
                Settings.getServerEnv().purchaseHistoryEnv.getSubscriptionKey()
            )
        )
        headers.add(Pair(KEY_X_SWY_CLIENT_ID, VAL_X_SWY_CLIENT_ID))

        // A missing household id is sent as an empty header value instead of dropping the header.
        headers.add(Pair(KEY_SWY_HOUSEHOLD_ID, UserPreferences(Settings.GetSingltone().appContext).getHHID()?:""))
        headers.add(
            Pair(
                KEY_X_SAFEWAY_BANNER,
                Settings.GetSingltone().appBanner.getHostName().lowercase(Locale.ROOT)
            )
        )
        // The auth header is added only when a session token exists; its name and value both come
        // from the token.
        UserSession.getToken()?.let {
            headers.add(Pair(it.headerName, it.headerValue))
        }
        return headers
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        // A result with null outputContent returns early, so the delegate is not called at all.
        delegate?.onSuccess(res.outputContent?:return)
    }

    override fun getErrorLabelName(): String {
        return getTAG()
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        // A null error yields the string "null" rather than a null return, because toString is
        // applied to the nullable value.
        return error?.httpStatus.toString()
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return error?.errorString.toString()
    }

    override fun returnError(error: BaseNetworkError) {
        // The status is passed as text, and a missing cause message becomes an empty string.
        delegate?.onError(NetworkError(error.httpStatus.toString(), error.errorString, error.cause?.message?:""))
    }
}
