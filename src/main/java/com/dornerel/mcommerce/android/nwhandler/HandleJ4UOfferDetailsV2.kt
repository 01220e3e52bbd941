package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Fetches the details of the "just for you" offer [offerId] at store [storeId]. */
class HandleJ4UOfferDetailsV2(delegate: ExternalNWDelegate?, offerId: String?, storeId: String?) :
    HandleRepositoryCall<OfferObject>(
        delegate, SERVICE_UCA, "${HandleJ4UOffers.END_POINT}/${offerId.orEmpty()}", OfferObject::class.java,
        queryParameters = listOf("storeId" to storeId.orEmpty())
    )
