package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.J4UOffersResponse

/**
 * Fetches the store-wide ("static") "just for you" offers of store [storeId]: the offers every
 * shopper of the store sees, without the user's personal ones. A guest ([isGuestUser]) calls it
 * without the user's token.
 */
class HandleJ4UOffersStaticData(
    suspendedDelegate: SuspendedDelegate<J4UOffersResponse>?,
    private val storeId: String,
    private val isGuestUser: Boolean,
    delegate: ExternalNWDelegate?
) : NWHandlerBaseNetworkModule<J4UOffersResponse>(delegate, suspendedDelegate) {

    init {
        isAuthenticationEnabled = !isGuestUser
    }

    override fun getService(): Int = SERVICE_UCA

    override fun getEndPoint(): String = END_POINT

    override fun getQueryParameters(): List<Pair<String, String>> = listOf("storeId" to storeId)

    override fun getResponseType(): Class<J4UOffersResponse> = J4UOffersResponse::class.java

    companion object {
        const val END_POINT = "/offers/j4u/v2/static"
    }
}
