package com.gg.uma.feature.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gg.uma.feature.search.ui.ProductsSearchResultFragment

/**
 * The result pages of a search, one per tab, in [SearchPage] order. Only pages whose screen the
 * app holds are built: the products results (the deals and recipe result screens are not part
 * of this app), so the pager shows the products tab.
 */
class SearchResultViewPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The tabs of the search results; a tab's position is its ordinal. */
    enum class SearchPage { PRODUCTS, DEALS, RECIPE }

    private val pageBuilders: List<() -> Fragment> = listOf({ ProductsSearchResultFragment() })

    /** The fragments this adapter created, by position. */
    private val createdFragments = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = pageBuilders.size

    override fun createFragment(position: Int): Fragment =
        pageBuilders[position]().also { createdFragments[position] = it }

    /**
     * The fragment at [position], or null before it was created. After the screen was recreated,
     * the pager restored it under its own tag ("f" and the item id).
     */
    fun getInstance(position: Int): Fragment? =
        if (position !in 0 until itemCount) null
        else fragmentManager.findFragmentByTag("f${getItemId(position)}") ?: createdFragments[position]
}
