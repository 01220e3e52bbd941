package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.gg.uma.feature.mergeaccount.model.MergeAccountsRequest
import com.gg.uma.feature.mergeaccount.model.MergeAccountsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Merges the verified matching account [accountId] into the customer's account as [request] says. */
class HandleMergeAccounts(
    delegate: ExternalNWDelegate?,
    request: MergeAccountsRequest,
    customerId: String,
    accountId: String
) : HandleRepositoryCall<MergeAccountsResponse>(
    delegate, SERVICE_UCA, "/customers/$customerId/matching-profiles/$accountId/merge",
    MergeAccountsResponse::class.java, NetworkModuleHttpMethods.POST, request
)
