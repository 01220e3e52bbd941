package com.gg.uma.common.container

import com.dornerel.mcommerce.android.R
import com.gg.uma.common.BaseContainerFragment

/**
 * Hosts the aisle product-list graph (nav_graph_product_list): an aisle's products and the L3
 * aisles and product details opened from them.
 */
class ProductListContainerFragment : BaseContainerFragment(R.layout.fragment_product_list_container) {

    override val containerId: Int = R.id.product_list_fragment_container

    override val graphId: Int = R.navigation.nav_graph_product_list
}
