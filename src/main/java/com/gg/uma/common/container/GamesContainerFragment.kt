/*
 * Hosts the games navigation graph in the fragment_games_container layout and gives
 * BaseContainerFragment its container and graph ids through property overrides. It also turns off
 * the bottom navigation and logs a debug message when its view is created.
 */
package com.gg.uma.common.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * Container fragment that hosts the games navigation graph.
 */
class GamesContainerFragment: BaseContainerFragment(
    R.layout.fragment_games_container) {

    companion object {
        private  const val TAG = "GamesContainerFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, including after onDestroyView, so the message can repeat
        // for one fragment instance.
        LogAdapter.debug(TAG, "AccessGamesFragment", true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun shouldShowBottomNavigation() = false

    override val containerId: Int get() = R.id.games_fragment_container

    override val graphId: Int get() = R.navigation.nav_graph_games

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
