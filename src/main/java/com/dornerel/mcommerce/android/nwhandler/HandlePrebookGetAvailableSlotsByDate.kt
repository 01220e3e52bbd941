/*
 * Requests the available delivery slots of a store for one date. The query carries date, slot
 * plan, service type and delivery type, plus an optional VIP flag. When isPageSourceRequired is
 * set, a "pageSource: PREBOOK" header is added to the base headers. A response counts as valid
 * only when its availableSlots is non-null.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.Slots

class HandlePrebookGetAvailableSlotsByDate(
    delegate: Delegate<Slots>?, val date: String, val storeId: String,
    val serviceType: String, val deliveryType: String,
    val slotPlan: String, val isVIP: String? = null,
    val isPageSourceRequired: Boolean =false
) : ErumsHandlerBase<Slots>(delegate) {

    override fun getEndPoint(): String = "/slots/availableSlots/$storeId"

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            this.add(Pair("storeId", storeId))
            this.add(Pair("slotDate", date))
            this.add(Pair("slotPlan", slotPlan))
            this.add(Pair("serviceType", serviceType))
            this.add(Pair("deliveryType", deliveryType))
            // isVIP is sent only when it is non-null. Its string value is passed through exactly
            // as given.
            isVIP?.let {
                this.add(Pair(IS_VIP, it))
            }
        }
    }

    /**
     * A null body, or a body with null availableSlots, is rejected. An empty slot list is still
     * accepted.
     */
    override fun isValidResponse(response: Slots?): Boolean {
        return response?.availableSlots != null
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // The flag defaults to false, so by default only the base headers are sent.
        if(isPageSourceRequired){
            headers.add(Pair("pageSource", PREBOOK_HEADER_VALUE))
        }
        return headers
    }

    override fun getResponseType(): Class<Slots> {
        return Slots::class.java
    }

    override fun getService(): Int {
        return 3
    }
}

/**
 * This constant is public at the top level, so other files in the package can refer to IS_VIP.
 */
const val IS_VIP = "isVIP"
/**
 * Because it is private to this file, another file can declare the same name without a clash.
 */
private const val PREBOOK_HEADER_VALUE = "PREBOOK"
