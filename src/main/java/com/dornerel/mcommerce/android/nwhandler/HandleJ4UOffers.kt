package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.J4UOffersResponse

/**
 * Fetches the "just for you" offers of store [storeId]: the user's personalized offers, or for a
 * guest ([isGuestUser]) the store's public ones. Same end point as
 * OfferRepository.fetchJ4UOffersV2.
 */
class HandleJ4UOffers(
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

    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf("storeId" to storeId, "guest" to isGuestUser.toString())

    override fun getResponseType(): Class<J4UOffersResponse> = J4UOffersResponse::class.java

    companion object {
        const val TAG = "HandleJ4UOffers"
        const val END_POINT = "/offers/j4u/v2"
    }
}
