package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.mergeaccount.model.MergeAccountStatusResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Fetches where the customer's account merge stands (offered, skipped, done). */
class HandleMergeAccountStatus(delegate: ExternalNWDelegate?, customerId: String) :
    HandleRepositoryCall<MergeAccountStatusResponse>(
        delegate, SERVICE_UCA, "/customers/$customerId/merge-status", MergeAccountStatusResponse::class.java
    )
