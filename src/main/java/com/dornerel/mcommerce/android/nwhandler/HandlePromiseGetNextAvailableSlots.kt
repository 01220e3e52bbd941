/*
 * Builds the request for a store's first available delivery slots, with the store id in the path.
 * It adds query parameters from the delivery zipcode and from each non-null field of the optional
 * MTO model. When flash delivery is enabled, it adds a pageSource header. A response counts as
 * valid only when it carries an availableSlots value.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse

/**
 * Sent as the pageSource header value, and only when isFlashDeliveryEnabled is true.
 */
const val HEADER_FIRST_SLOT = "FIRSTSLOT"

/**
 * Network request handler for the first available slots of a store.
 * Derived from [PromiseHandlerBase]
 * This will provide a [NextAvailableSlotsResponse] based on the request values --
 * [storeId], [deliveryZipcode], the optional [mtoRequestModel] values & optional use of flash slots (disabled by default).
 */
class HandlePromiseGetNextAvailableSlots(delegate: Delegate<NextAvailableSlotsResponse>?, val storeId: String, val deliveryZipcode: String? = null,
                                         val isFlashDeliveryEnabled: Boolean = false, val mtoRequestModel: MtoRequestModel? = null) :
        PromiseHandlerBase<NextAvailableSlotsResponse>(delegate) {

    /**
     * The store id goes into the path as given, e.g. storeId "42" gives "/firstSlots/42".
     */
    override fun getEndPoint(): String = "/firstSlots/$storeId"

    /**
     * Only a null availableSlots fails this check; an empty slot list still counts as valid.
     */
    override fun isValidResponse(response: NextAvailableSlotsResponse?): Boolean = response?.availableSlots != null

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Copies the base parameters into a new mutable list, so the additions below do not change
        // the list the base returned.
        val params: MutableList<Pair<String, String>> = super.getQueryParameters().toMutableList()

        // Adds the zipcode only when it is non-null and has at least one character, so the !!
        // below never sees null; a blank " " still has length 1 and is sent.
        if ((deliveryZipcode?.count() ?: 0) > 0) {
            params.add(Pair("deliveryZipCode", deliveryZipcode!!))
        }
        // Each MTO field is added on its own, only when non-null, as its toString text; a model
        // with only itemCount 3 adds just itemCount=3.
        mtoRequestModel?.let {
            mtoRequestModel.isMtoOrder?.let { isMtoOrder ->
                params.add(Pair("isMTOOrder", isMtoOrder.toString()))
            }
            mtoRequestModel.mtoMaxPrepTime?.let { mtoMaxPrepTime ->
                params.add(Pair("mtoMaxPrepTime", mtoMaxPrepTime.toString()))
            }
            mtoRequestModel.itemCount?.let { itemCount ->
                params.add(Pair("itemCount", itemCount.toString()))
            }
            mtoRequestModel.lat?.let { lat ->
                params.add(Pair("lat", lat.toString()))
            }
            mtoRequestModel.long?.let { long ->
                params.add(Pair("long", long.toString()))
            }
        }

        return params
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()

        // With the flag left at its default of false, no extra header is added.
        if (isFlashDeliveryEnabled) {
            headers.add(Pair("pageSource", HEADER_FIRST_SLOT))
        }

        return headers
    }

    override fun getResponseType(): Class<NextAvailableSlotsResponse> {
        return NextAvailableSlotsResponse::class.java
    }
}
