package com.gg.uma.common.container

import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.gg.uma.common.BaseContainerFragment

/** Hosts the weekly-ad deals graph; back on its screens pops the owning stack. */
class WeeklyAdDealsContainerFrag : BaseContainerFragment(R.layout.fragment_weekly_ad_deals_container) {

    override val containerId: Int = R.id.weekly_ad_deals_fragment_container

    override val graphId: Int = R.navigation.nav_graph_weekly_ad_deals
}
