package com.gg.uma.common.container

import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.gg.uma.common.BaseContainerFragment

/** Hosts the weekly-ad (Flipp) flyer graph; its screens open product lists like the other containers. */
class FlippContainerFragment : BaseContainerFragment(R.layout.fragment_flipp_container) {

    override val containerId: Int = R.id.flipp_fragment_container

    override val graphId: Int = R.navigation.nav_graph_flipp
}
