/*
 * Replaces the navigation graph of the dashboard's child nav host with a new graph inflated from
 * the given resource id.
 */
package com.gg.uma.feature.dashboard

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.dornerel.mcommerce.android.R

fun DashBoardFragment.changeChildNavigationGraph(graphId: Int) {
    // The cast throws if the container holds no NavHostFragment.
    val navHostFragment = childFragmentManager.findFragmentById(R.id.fragment_navigation_container) as NavHostFragment
    val inflateGraph = navHostFragment.findNavController().let {
        val inflater = it.navInflater
        inflater.inflate(graphId)
    }
    navHostFragment.navController.graph = inflateGraph
}
