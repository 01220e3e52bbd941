package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.checkout.TypeAheadResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** The account service's address suggestions for the partly typed [address] (as AddressBookRepository asks them). */
class HandleCheckoutAddressTypeAhead(delegate: ExternalNWDelegate?, address: String?) :
    HandleRepositoryCall<TypeAheadResponse>(
        delegate, SERVICE_UCA, "/addresses/typeahead", TypeAheadResponse::class.java,
        queryParameters = listOf("address" to address.orEmpty())
    )
