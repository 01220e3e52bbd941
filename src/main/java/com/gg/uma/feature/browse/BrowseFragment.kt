package com.gg.uma.feature.browse

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel

/**
 * The browse (shop by aisle) tab. It keeps the list its aisle adapter shows, so analytics can
 * give the position of a product within it, and opens the product list of an aisle.
 */
open class BrowseFragment : BaseFragment(0) {

    /** The items the aisle list currently shows, in order. */
    protected val aisleAdapterDataList: MutableList<BaseUiModel> = mutableListOf()

    fun getAisleAdapterDataListForAnalytics(): List<BaseUiModel> = aisleAdapterDataList.toList()

    override fun onResume() {
        super.onResume()
        // An aisle asked for from another tab (e.g. buy it again's aisle label) opens once this tab shows.
        generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<com.gg.uma.feature.dashboard.DashBoardFragment>().firstOrNull()
            ?.takeScreenUiItemAction()
            ?.let { launchProductView(AisleObject(it.id, it.name)) }
    }

    /**
     * Opens the product list of [aisleObject]; the bundle carries what the product list reads
     * (aisle id and name, the CTA's bundle, where it was opened from).
     */
    fun launchProductView(
        aisleObject: AisleObject,
        aemCtaLinkModel: AEMCTALinkModel? = null,
        isAisleCtaNavigationEnabled: Boolean = false,
        aemZoneAnalytics: String? = null,
        isFromDrawer: Boolean = false
    ) {
        val bundle = aemCtaLinkModel?.getAislesBundle() ?: Bundle()
        bundle.putString("selectionarg", aisleObject.id)
        bundle.putString("selectionarg1", aisleObject.name)
        bundle.putBoolean("isfromaisles", true)
        bundle.putBoolean("isFromHomeShopByAisle", isAisleCtaNavigationEnabled)
        aemZoneAnalytics?.let { bundle.putString("AEM_ZONE_ANALYTICS", it) }
        bundle.putBoolean("IS_FROM_DRAWER", isFromDrawer)
        findNavController().navigate(R.id.action_browseFragment_to_product_list_container, bundle)
    }
}
