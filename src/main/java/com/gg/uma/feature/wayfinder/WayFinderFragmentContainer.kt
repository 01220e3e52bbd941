package com.gg.uma.feature.wayfinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gg.uma.base.ui.BaseFragment
import com.dornerel.mcommerce.android.R

/**
 * Holds the in-store map (way finder) screen in the activity's container. Opening the map again
 * while it is shown reloads it with the new arguments (e.g. another product to find) instead of
 * stacking a second map.
 */
class WayFinderFragmentContainer : BaseFragment(0) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context).apply {
        id = R.id.child_fragment_container
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) showWayFinder(arguments)
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    /** Shows the map again for [bundle], replacing the one shown. */
    fun reload(bundle: Bundle?) {
        arguments = bundle
        if (view != null) showWayFinder(bundle)
    }

    private fun showWayFinder(bundle: Bundle?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, WayFinderFragment::class.java, bundle, WAY_FINDER_TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        private const val WAY_FINDER_TAG = "WayFinderFragment"
    }
}
