package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Deletes one of the customer's saved delivery addresses; the answer is a bare acknowledgement. */
class HandleDeleteDeliveryAddress(delegate: ExternalNWDelegate?, customerId: String, address: Address?) :
    HandleRepositoryCall<Any>(
        delegate, SERVICE_UCA, "/customers/$customerId/addresses/${address?.addressId.orEmpty()}",
        Any::class.java, NetworkModuleHttpMethods.DELETE
    )
