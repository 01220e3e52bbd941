/*
 * Renders SlotSectionInfoComponent from the stored slot-section data, passing the fragment's slot
 * action and address action.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import com.gg.uma.feature.checkout.compose.slotsection.SlotSectionInfoComponent
import com.gg.uma.feature.checkout.compose.slotsection.SlotSectionInfoUiData

internal class SlotSectionInfoContent(
    private val data: SlotSectionInfoUiData,
    private val fragment: CheckoutFragment
) {
    /**
     * Both actions are passed positionally, so their order must match SlotSectionInfoComponent's
     * parameters.
     */
    @Composable
    fun invoke() =
        SlotSectionInfoComponent(
            data,
            fragment.SlotAction(),
            fragment.AddressAction()
        )
}
