/*
 * Hosts the in-store purchase details screen in its own navigation graph, giving the base
 * container its layout, container view, graph and start screen, and adds deeplink navigation.
 * Callers reach the shown screen through getCurrentFragment and can ask it to refresh.
 */
package com.gg.uma.common.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.orderdetail.ui.InStorePurchaseDetailsFragment
import com.dornerel.mcommerce.android.R

class InStorePurchaseDetailContainerFragment : BaseContainerFragment(R.layout.fragment_order_details_container), DeeplinkProtocol {

    override val containerId: Int = R.id.order_details_fragment_container

    override val graphId: Int = R.navigation.nav_graph_instore_purchase_details

    override val startDestination: Int = R.id.instorePurchaseDetailsFragment

    override fun getPushSection(): String = "magicalPush"

    /**
     * The qualified super call picks the DeeplinkProtocol implementation of navigationTo.
     */
    override fun navigationTo(currentFragment: Fragment, resId: Int, bundle: Bundle?) =
        super<DeeplinkProtocol>.navigationTo(currentFragment, resId, bundle)

    companion object {
        @JvmStatic
        fun newInstance() = InStorePurchaseDetailContainerFragment()
        private const val TAG = "InStorePurchaseDetailContainerFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun getCurrentFragment(): Fragment? = getNavigator()?.currentFragment

    /**
     * Refreshes by replaying the fragment's on-shown path with onHiddenChanged(false). Returns
     * Unit when the current screen is an InStorePurchaseDetailsFragment and null otherwise, so a
     * caller can chain ?: to handle the no-refresh case.
     */
    fun refreshOrderDetailsFragment(): Unit? {
        val currentFragment = getCurrentFragment()
        if(currentFragment is InStorePurchaseDetailsFragment){
            currentFragment.onHiddenChanged(false)
            return Unit
        }
        return null
    }

}
