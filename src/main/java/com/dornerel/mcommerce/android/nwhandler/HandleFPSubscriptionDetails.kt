/*
 * Fetches a customer's subscription details by customer id, with an empty query list. A plain
 * listener, a suspended delegate, or both can be given. Alongside the request the handler supplies
 * a logger config and an error-tracking config, and it types the response both by TypeToken and by
 * class.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.util.Settings

import java.lang.reflect.Type

class HandleFPSubscriptionDetails(
    requestListener: Delegate<SubscriptionsDetails>? = null,
    val customerId: String
) : ErumsHandlerBase<SubscriptionsDetails>(requestListener) {

    constructor(
        suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<SubscriptionsDetails>?,
        requestListener: Delegate<SubscriptionsDetails>? = null,
        customerId: String
    ) : this(requestListener, customerId) {
        // This runs after this(...), so the suspended delegate is set on an already built handler,
        // and passing null still calls the setter with null.
        setSuspendedDelegate(suspendedDelegate)
    }

    override fun getEndPoint(): String =
        "/subscription/user/get/${customerId}"

    override fun getTypeToken(): Type = object : TypeToken<SubscriptionsDetails>() {}.type

    override fun getQueryParameters() = listOf<Pair<String, String>>()

    override fun getService(): Int = 8

    /**
     * The logger ignores 404 replies. Each call reads the error text from app resources through
     * the Settings singleton, so that context has to be available whenever this config is built.
     */
    override fun getApiLoggerConfig() = ApiLoggerConfig(
        pageName = pageName,
        loggingMode = "ALERT",
        apiName = "fpCheckSubscription",
        displayLoggerText = Settings.GetSingltone().getAppContext()
            .getString(com.dornerel.mcommerce.android.R.string.fp_error_msg),
        ignoredErrorCodes = listOf(404), serviceType = "Loyalty"
    )

    /**
     * Unlike the logger config, this tracking level is fixed at silent, and no error codes are
     * excluded here.
     */
    override fun getAdobeGlobalErrorConfig() = AdobeGlobalErrorTracking(
        pageName =  pageName,
        serviceName = "fpUserSubscription",
        appSection = "fpCheckSubscription",
        level = "silent"
    )

    override fun getResponseType(): Class<SubscriptionsDetails> = SubscriptionsDetails::class.java
}
