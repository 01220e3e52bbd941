package com.gg.uma.feature.mylist.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the My Items screen: one per entry of [pages] (page constant to the builder of its
 * fragment), in the map's order. The usual pages are Products ([MY_PRODUCTS]), the deals of the
 * user's lists ([MY_LISTS]) and Buy it again ([BUY_IT_AGAIN]); [CLIPPED_DEALS] and [LAST_ORDER]
 * are pages of earlier screen versions that the fragment takes out or checks for.
 */
class MyListViewPagerAdapter(
    pages: Map<Int, () -> Fragment>,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pageBuilders: List<() -> Fragment> = pages.values.toList()

    /** The fragments this adapter created, by page position. */
    private val createdFragments = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = pageBuilders.size

    override fun createFragment(position: Int): Fragment =
        pageBuilders[position]().also { createdFragments[position] = it }

    /**
     * The fragment shown at [position], or null before it was created. After the screen was
     * recreated the pager restored it under its own tag ("f" and the item id).
     */
    fun getInstance(position: Int): Fragment? =
        fragmentManager.findFragmentByTag("f${getItemId(position)}") ?: createdFragments[position]

    companion object {
        val MY_PRODUCTS = 0
        val MY_LISTS = 1
        val BUY_IT_AGAIN = 2
        val CLIPPED_DEALS = 3
        val LAST_ORDER = 4
    }
}
