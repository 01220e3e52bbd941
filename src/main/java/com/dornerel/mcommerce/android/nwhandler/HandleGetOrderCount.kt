package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_ERUMS

/** Fetches how many orders the customer [customerId] has placed. */
class HandleGetOrderCount(delegate: ExternalNWDelegate?, customerId: String) :
    HandleRepositoryCall<OrderCountResponse>(
        delegate, SERVICE_ERUMS, "/orders/customer/$customerId/count", OrderCountResponse::class.java
    )
