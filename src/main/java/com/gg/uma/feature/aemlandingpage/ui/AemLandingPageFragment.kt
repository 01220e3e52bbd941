package com.gg.uma.feature.aemlandingpage.ui

import androidx.fragment.app.Fragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * A landing page built from a home (AEM) zone: the zone comes in the arguments under
 * "aem_landing_page_data"; "is_for_marketplace" marks a marketplace landing page.
 */
class AemLandingPageFragment : Fragment() {

    /** The zone this landing page shows, or null without one. */
    fun getDataModel(): AEMZoneUiModel? = arguments?.getParcelable(ARG_DATA)

    val isForMarketPlace: Boolean get() = arguments?.getBoolean(ARG_IS_FOR_MARKETPLACE) ?: false

    companion object {
        const val ARG_DATA = "aem_landing_page_data"
        const val ARG_IS_FOR_MARKETPLACE = "is_for_marketplace"
    }
}
