package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Fetches the payment tenders the customer's delivery subscription is charged to. */
class HandleDeliverySubscriptionPaymentDetails(delegate: ExternalNWDelegate?, customerId: String) :
    HandleRepositoryCall<SubscriptionPaymentDetails>(
        delegate, SERVICE_UCA, "/customers/$customerId/subscriptions/payment", SubscriptionPaymentDetails::class.java
    )
