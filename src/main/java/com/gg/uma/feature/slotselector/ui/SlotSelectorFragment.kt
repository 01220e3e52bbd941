package com.gg.uma.feature.slotselector.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment

/**
 * The delivery/pickup slot picker, a step of the progressive (checkout, prebook, reschedule) flow
 * hosted by [ProgressiveFlowContainerFragment]; its arguments are those [prepareBundle] builds.
 */
class SlotSelectorFragment : BaseFragment(0) {

    companion object {
        private const val TAG = "SlotSelectorFragment"

        /** The flow's step tag of this screen. */
        fun getTAG(): String = TAG

        /**
         * The arguments of the slot step: [buttonText] of the confirm button, the slot reserved so
         * far ([reservedSlotId]), the flow [mode] (4: rescheduling an order), whether it runs as a
         * step of the progressive flow, whether a deep link opened it, and the order's id, store,
         * address, service type and zip code.
         */
        @JvmStatic
        fun prepareBundle(
            buttonText: String?,
            reservedSlotId: String?,
            mode: Int,
            isProgressiveFlow: Boolean,
            isFromDeepLink: Boolean,
            orderId: String?,
            storeId: String?,
            address: String?,
            serviceType: String?,
            zipCode: String?
        ): Bundle = bundleOf(
            "ARG_BUTTON_TEXT" to buttonText,
            "ARG_RESERVED_SLOT_ID" to reservedSlotId,
            "ARG_MODE" to mode,
            ProgressiveFlowContainerFragment.ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
            "ARG_IS_FROM_DEEP_LINK" to isFromDeepLink,
            "ARG_ORDER_ID" to orderId,
            "ARG_INITIAL_STORE_ID" to storeId,
            "ARG_INITIAL_CHECKOUT_ADDRESS" to address,
            "ARG_INITIAL_SERVICE_TYPE" to serviceType,
            "ARG_ZIP_CODE" to zipCode
        )
    }
}
