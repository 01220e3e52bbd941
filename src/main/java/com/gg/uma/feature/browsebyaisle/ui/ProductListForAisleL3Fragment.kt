package com.gg.uma.feature.browsebyaisle.ui

import com.gg.uma.base.ui.BaseFragment

/**
 * The products of a third-level aisle. "page_type" in the arguments names the page for analytics,
 * which MainActivity puts on products added from here ("aisles l3" by default).
 */
class ProductListForAisleL3Fragment : BaseFragment(0) {

    fun getPageTypeForAnalytics(): String = arguments?.getString(ARG_PAGE_TYPE) ?: DEFAULT_PAGE_TYPE

    companion object {
        const val ARG_PAGE_TYPE = "page_type"
        const val DEFAULT_PAGE_TYPE = "aisles l3"
    }
}
