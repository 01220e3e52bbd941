package com.gg.uma.feature.loyaltyhub.deals.ui

import androidx.fragment.app.Fragment

/**
 * The loyalty hub's deals page, parent of the clipped deals tab; its tabs show or hide its bottom
 * sticky banner.
 */
class DealsFragment : Fragment() {

    var isBottomStickyBannerVisible = false
        private set

    fun updateBottomStickyBanner(isVisible: Boolean) {
        isBottomStickyBannerVisible = isVisible
    }
}
