/*
 * Supplies the two pages of a store-details ViewPager2: page 0 shows store hours and page 1 shows
 * contact details. Both pages are built from the same nullable store model given at construction.
 * The page count and the two position constants must stay in step, since createFragment has a
 * branch for each valid position.
 */
package com.gg.uma.feature.storedetails.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.gg.uma.feature.storedetails.view.StoreContactDetailFragment
import com.gg.uma.feature.storedetails.view.StoreHoursFragment

class StoreDetailViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val storeUiModel: StoreUiModel?
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Adding a page means raising SCREEN_COUNT and adding a branch to createFragment; otherwise
     * the new position falls into the throwing else branch.
     */
    companion object {
        const val SCREEN_COUNT = 2
        const val HOURS_SCREEN = 0
        const val CONTACT_SCREEN = 1
    }

    override fun getItemCount(): Int {
        return SCREEN_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // A null store model is passed on to the fragment unchanged.
            HOURS_SCREEN -> StoreHoursFragment(storeUiModel)
            CONTACT_SCREEN -> StoreContactDetailFragment(storeUiModel)
            else -> throw IllegalStateException("Invalid adapter position. Consider adding a new Fragment")
        }
    }
}
