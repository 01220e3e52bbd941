package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/** Clips [offer] for the signed-in user at store [storeId]; the answer tells the clip's outcome. */
class HandleClipOffer(delegate: ExternalNWDelegate?, offer: OfferObject?, storeId: String) :
    HandleRepositoryCall<ClipOfferResponse>(
        delegate, SERVICE_UCA, "/offers/${offer?.id.orEmpty()}/clip", ClipOfferResponse::class.java,
        NetworkModuleHttpMethods.POST, null, listOf("storeId" to storeId)
    )
