package com.gg.uma.common.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory

/**
 * The home tab of the dashboard: hosts the home graph (nav_graph_home), whose first screen is the
 * home screen.
 */
class HomeContainerFragment : BaseContainerFragment(R.layout.fragment_home_container) {

    override val containerId: Int = R.id.home_fragment_container

    override val graphId: Int = R.navigation.nav_graph_home

    /** The screen the home tab shows now. */
    fun getCurrentFragment(): Fragment? = getNavigator()?.currentFragment

    /**
     * The member view model the home tab's screens share (rewards and FreshPass opened from the
     * in-store home), or null while this tab is not attached.
     */
    fun getMemberViewModel(): MemberViewModel? {
        if (!isAdded) return null
        return ViewModelProvider(this, MemberViewModelFactory(requireContext()))[MemberViewModel::class.java]
    }
}
