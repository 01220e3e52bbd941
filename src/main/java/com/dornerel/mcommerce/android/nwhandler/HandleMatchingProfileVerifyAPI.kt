package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIRequest
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Sends the code that proves the customer owns the matching account [accountId]. */
class HandleMatchingProfileVerifyAPI(
    delegate: ExternalNWDelegate?,
    request: MatchingProfileVerifyAPIRequest,
    customerId: String,
    accountId: String
) : HandleRepositoryCall<MatchingProfileVerifyAPIResponse>(
    delegate, SERVICE_UCA, "/customers/$customerId/matching-profiles/$accountId/verify",
    MatchingProfileVerifyAPIResponse::class.java, NetworkModuleHttpMethods.POST, request
)
