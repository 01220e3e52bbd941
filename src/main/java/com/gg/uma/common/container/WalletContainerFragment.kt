package com.gg.uma.common.container

import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.gg.uma.common.BaseContainerFragment

/** The wallet tab of the dashboard: hosts the wallet graph (cards, orders, order details). */
class WalletContainerFragment : BaseContainerFragment(R.layout.fragment_wallet_container) {

    override val containerId: Int = R.id.wallet_fragment_container

    override val graphId: Int = R.navigation.nav_graph_wallet

    /** The screen the wallet tab shows now. */
    fun getCurrentFragment(): Fragment? = getNavigator()?.currentFragment
}
