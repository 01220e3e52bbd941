package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.mergeaccount.model.MatchingProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Fetches the other accounts that match the customer's profile (candidates for a merge). */
class HandleMatchingProfile(delegate: ExternalNWDelegate?, customerId: String) :
    HandleRepositoryCall<MatchingProfileResponse>(
        delegate, SERVICE_UCA, "/customers/$customerId/matching-profiles", MatchingProfileResponse::class.java
    )
