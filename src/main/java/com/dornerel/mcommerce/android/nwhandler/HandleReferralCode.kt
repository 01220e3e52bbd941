package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.model.ReferralRequest
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Asks for the customer's referral code of the offer and program [referralRequest] names. */
class HandleReferralCode(referralRequest: ReferralRequest, delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<ReferralDataResponse>(
        delegate, SERVICE_UCA, "/referrals/code", ReferralDataResponse::class.java,
        NetworkModuleHttpMethods.POST, referralRequest
    )
