/*
 * Supplies the large-layout dimension set for screens without the service hub, so the service hub
 * height and its gap below global search are zero and the other header and contextual card gaps
 * get fixed design-token values. The store map flag picks the gap above the store navigation
 * tools. That flag also goes to a LargeStoreNavToolsDimensions built with the service hub off.
 * scale then multiplies a set of these values by one factor in place, capping each at its own
 * maximum.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

class LargeIsmDimensionsWithoutServiceHub(
    statusBarHeightDp: Dp,
    storeMapEnabled: Boolean,
) :
    LargeIsmDimensions(statusBarHeightDp, storeMapEnabled) {
    override var storeDetailsAndGlobalSearchSpacing: Dp = PDSGlobal.space700
    /**
     * Zero because no service hub sits below global search; scale multiplies it, so it stays zero
     * for any factor.
     */
    override var globalSearchAndServiceHubSpacing: Dp = PDSGlobal.space0
    override var serviceHubHeight: Dp = PDSGlobal.space0
    override var headerBottomPadding: Dp = PDSGlobal.space800
    override var heroCarouselContextualCardSpacing: Dp = PDSGlobal.space900
    override var firstRowContextualCardVerticalPadding: Dp = PDSGlobal.space200
    override var firstRowContextualCardVerticalSpacing: Dp = PDSGlobal.space200
    override var firstRowContextualCardHeight: Dp = IsmDimensions.dimen102
    override var secondRowContextualCardVerticalPadding: Dp = PDSGlobal.space400
    override var secondRowContextualCardVerticalSpacing: Dp = PDSGlobal.space200
    override var secondRowContextualCardHeight: Dp = IsmDimensions.dimen125
    /**
     * dimen38 when the store map is shown, dimen58 when it is not.
     */
    override var contextualCardStoreNavToolsSpacing: Dp = if (storeMapEnabled) {
        IsmDimensions.dimen38
    } else {
        IsmDimensions.dimen58
    }
    /**
     * Passes serviceHubEnabled = false so the nav tools use the bottom semicircle height meant for
     * layouts without the service hub.
     */
    override var storeNavToolsDimensions: StoreNavToolsDimensions =
        LargeStoreNavToolsDimensions(serviceHubEnabled = false, storeMapEnabled = storeMapEnabled)

    /**
     * Changes the fields in place, so a second call multiplies the already scaled values again.
     * Only an upper cap applies, so factors below 1 shrink values with no floor. serviceHubHeight,
     * both vertical spacing fields and contextualCardStoreNavToolsSpacing are left unscaled.
     */
    override fun scale(scaleFactor: Float) {
        this.storeLabelHeight =
            this.storeLabelHeight.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxStoreLabelHeight)
        this.storeLabelAndStoreDetailsSpacing =
            this.storeLabelAndStoreDetailsSpacing.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxStoreLabelStoreDetailsSpacing)
        this.storeDetailsHeight =
            this.storeDetailsHeight.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxStoreDetailsHeight)
        this.storeDetailsAndGlobalSearchSpacing =
            this.storeDetailsAndGlobalSearchSpacing.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxStoreDetailsAndGlobalSearchSpacing)
        this.globalSearchAndServiceHubSpacing =
            this.globalSearchAndServiceHubSpacing.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxGlobalSearchAndServiceHubSpacing)
        this.headerBottomPadding =
            this.headerBottomPadding.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxHeaderBottomPadding)
        this.heroCarouselContextualCardSpacing =
            this.heroCarouselContextualCardSpacing.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxHeroCarouselContextualCardSpacing)
        this.firstRowContextualCardVerticalPadding =
            this.firstRowContextualCardVerticalPadding.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxContextualCardVerticalPadding)
        this.firstRowContextualCardHeight =
            this.firstRowContextualCardHeight.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxFirstRowContextualCardHeight)
        // Uses the same vertical padding cap as the first row.
        this.secondRowContextualCardVerticalPadding =
            this.secondRowContextualCardVerticalPadding.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxContextualCardVerticalPadding)
        this.secondRowContextualCardHeight =
            this.secondRowContextualCardHeight.times(scaleFactor)
                .coerceAtMost(IsmDimensions.maxContextualCardHeight)
    }
}
