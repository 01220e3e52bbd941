package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.gg.uma.feature.mergeaccount.model.MergeAccountSkipStatusResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Records that the customer skipped the offered account merge. */
class HandleMergeAccountSkipStatus(delegate: ExternalNWDelegate?, customerId: String) :
    HandleRepositoryCall<MergeAccountSkipStatusResponse>(
        delegate, SERVICE_UCA, "/customers/$customerId/merge-status/skip", MergeAccountSkipStatusResponse::class.java,
        NetworkModuleHttpMethods.PUT
    )
