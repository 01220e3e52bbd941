package com.gg.uma.feature.inappmarketing.listener

import androidx.fragment.app.Fragment
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.util.DeepLinkMap

/**
 * Taps on a sticky banner. By default the banner's link type is routed like a deep link from the
 * fragment that shows it; a screen overrides [defaultOnClick] for the types it handles itself.
 */
interface StickyBannerListener {

    fun defaultOnClick(dataModel: StickyBannerUiModel) {
        val fragment = this as? Fragment ?: return
        val linkType = dataModel.ctaLinkType ?: return
        DeepLinkMap.deepLinkNavigation(
            linkType,
            fragment.view,
            fragment,
            null,
            mapOf("productModel" to dataModel.convertAsAEMZoneUiModel())
        )
    }
}
