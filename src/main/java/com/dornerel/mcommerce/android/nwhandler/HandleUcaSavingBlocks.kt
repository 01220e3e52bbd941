package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Fetches the customer's savings blocks (what the customer saved, by period). */
class HandleUcaSavingBlocks(delegate: ExternalNWDelegate?, customerId: String) :
    HandleRepositoryCall<Savings>(delegate, SERVICE_UCA, "/customers/$customerId/savings", Savings::class.java)
