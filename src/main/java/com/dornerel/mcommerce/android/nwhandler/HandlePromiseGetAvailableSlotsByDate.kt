package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.Slots

/**
 * The slots of one day ([slotDate], yyyy-MM-dd) of store [storeId] at the promise service, for
 * [serviceType] (DELIVERY or DUG) and a cart of [itemCount] items; [twoWeeks] asks for the longer
 * range a rescheduled order may use, and [mtoRequestModel] describes made-to-order items.
 */
class HandlePromiseGetAvailableSlotsByDate(
    delegate: Delegate<Slots>?,
    val storeId: String,
    val slotDate: String,
    val itemCount: String,
    val serviceType: String,
    val twoWeeks: Boolean = false,
    val mtoRequestModel: MtoRequestModel? = null
) : PromiseHandlerBase<Slots>(delegate) {

    override fun getEndPoint(): String = "/slots/$storeId"

    override fun getQueryParameters(): List<Pair<String, String>> {
        val params = super.getQueryParameters().toMutableList()
        params.add(Pair("slotDate", slotDate))
        params.add(Pair("itemCount", itemCount))
        params.add(Pair("serviceType", serviceType))
        if (twoWeeks) params.add(Pair("twoWeeks", "true"))
        mtoRequestModel?.isMtoOrder?.let { params.add(Pair("isMTOOrder", it.toString())) }
        mtoRequestModel?.mtoMaxPrepTime?.let { params.add(Pair("mtoMaxPrepTime", it.toString())) }
        return params
    }

    override fun isValidResponse(response: Slots?): Boolean = response?.availableSlots != null

    override fun getResponseType(): Class<Slots> = Slots::class.java
}
