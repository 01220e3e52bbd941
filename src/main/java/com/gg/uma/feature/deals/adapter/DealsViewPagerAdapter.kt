/*
 * Backs a ViewPager2 with one deals fragment per tab, where pagerList holds each page's tab-type
 * constant in display order. createFragment builds the fragment for a page's type and records it
 * in itemList by position. getInstance and shouldClearLocalSearchQuery later reach the created
 * fragment through that record.
 */
package com.gg.uma.feature.deals.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.feature.deals.ui.AllDealsFragment
import com.gg.uma.feature.deals.ui.viewpagerui.DealsCategoriesFragment
import com.gg.uma.feature.deals.ui.viewpagerui.DealsForYouFragment
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment
import com.gg.uma.feature.deals.viewpagerui.BogoDealsFragment
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment

class DealsViewPagerAdapter(
    private val pagerList: ArrayList<Int>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Keyed by page position, not by tab type; creating a fragment for a position again overwrites
     * its entry.
     */
    private val itemList = SparseArray<DealsBaseFragment>()

    companion object {
        //Constants related to Deals Categories Tabs.
        const val ALL_DEALS = 0
        const val CATEGORIES = 1
        const val CLIPPED_DEALS = 2
        const val FOR_YOU = 3
        const val PROMO = 4
        const val BOGO_DEALS = 5
    }

    override fun getItemCount(): Int = pagerList.size

    /**
     * A new fragment is created for this position each time and replaces any earlier one.
     */
    override fun createFragment(position: Int): Fragment =
        getDealsInstance(position)

    private fun getDealsInstance(position: Int): DealsBaseFragment {
        // Example: pagerList [0, 2, 5] puts all deals, clipped deals and BOGO deals at positions
        // 0, 1 and 2.
        val type = pagerList[position]
        val fragment: DealsBaseFragment = when (type) {
            ALL_DEALS -> {
                AllDealsFragment.newInstance(false)
            }
            CATEGORIES -> {
                DealsCategoriesFragment()
            }
            CLIPPED_DEALS -> {
                ClippedDealsFragment.newInstance(false)
            }
            FOR_YOU -> {
                DealsForYouFragment()
            }
            PROMO -> {
                PromoTabDetailsFragment()
            }
            BOGO_DEALS -> {
                BogoDealsFragment()
            }
            else -> {
                // Any unknown type constant falls back to the all-deals page.
                AllDealsFragment.newInstance(false)
            }
        }
        itemList.put(position, fragment)
        return fragment
    }

    /**
     * Returns null if no fragment has been created for this position yet.
     */
    fun getInstance(position: Int) = itemList[position]
    fun shouldClearLocalSearchQuery(position: Int?) {
        // A position with no created fragment yields null and is skipped below.
        if (position != null) {
            val fragment = itemList[position]
            // Only the all-deals page has a local search query to clear; other fragment types are
            // left alone.
            if (fragment is AllDealsFragment){
                fragment.setLocalSearchQuery()
            }
        }
    }
}
