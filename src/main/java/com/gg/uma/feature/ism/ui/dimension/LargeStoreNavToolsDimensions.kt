/*
 * Fixes the large store navigation tool measurements once, at construction, from the service hub
 * and store map flags.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

class LargeStoreNavToolsDimensions(serviceHubEnabled: Boolean, storeMapEnabled: Boolean) :
    StoreNavToolsDimensions {
    override val bottomCircleHeight: Dp
    override val storeNavToolCenterIconMarginBottom: Dp
    override val storeNavToolNonCenterIconMarginBottom: Dp
    override val storeMapEnabled: Boolean

    init {
        this.storeMapEnabled = storeMapEnabled
        // With the service hub on this is bottomSemiCircleHeightLarge; with it off it is the
        // variant for layouts without the service hub.
        bottomCircleHeight =
            if (serviceHubEnabled) {
                IsmDimensions.bottomSemiCircleHeightLarge
            } else IsmDimensions.bottomSemiCircleHeightLargeWithoutServiceHub

        // Both icon margins get an extra space100 when the store map is off and nothing when it is
        // on; the non-center margin below follows the same rule.
        storeNavToolCenterIconMarginBottom = (IsmDimensions.storeNavToolCenterIconMarginBottomLarge +
                if (storeMapEnabled) {
                    PDSGlobal.space0
                } else {
                    PDSGlobal.space100
                })

        storeNavToolNonCenterIconMarginBottom = (
                IsmDimensions.storeNavToolNonCenterIconMarginBottomLarge + if (storeMapEnabled) {
                    PDSGlobal.space0
                } else {
                    PDSGlobal.space100
                }
                )
    }
}
