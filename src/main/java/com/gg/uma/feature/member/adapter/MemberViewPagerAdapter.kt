/*
 * Supplies the pages for the member screen's ViewPager2 and picks a layout per banner. Normally
 * there are four slots (for-you, FP, wallet, account). When either banner check in Utils is true
 * there are three (for-you, wallet, account). In both layouts the account page is counted only
 * while the my-account feature is enabled. createFragment builds each page once and keeps it in
 * itemList by position, so later calls and getInstance return that same instance. reloadDataAndUI
 * looks at the stored fragment's type to refresh the page the caller names.
 */
package com.gg.uma.feature.member.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.member.ui.FPFragment
import com.gg.uma.feature.member.ui.MemberForYouFragment
import com.gg.uma.feature.myaccount.MyAccountFragment
import com.gg.uma.feature.wallet.WalletFragment

class MemberViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object {
        /**
         * Page counts for the full layout: 3 covers for-you, FP and wallet, and 4 adds the account
         * page at index ACCOUNT_PREFERENCES.
         */
        const val PAGER_ITEM_COUNT_MY_ACCOUNT_DISABLED = 3
        const val PAGER_ITEM_COUNT_MY_ACCOUNT_ENABLED = 4
        /*For u/Freshpass/wallet/account tabs */
        const val FOR_YOU = 0
        const val FRESH_PASS = 1
        const val WALLET = 2

        /*For u/wallet/account tabs for haggen and andronicos banners*/
        const val FOR_YOU_HA = 0
        const val WALLET_HA = 1
        /**
         * ACCOUNT_PREFERENCES follows WALLET = 2 in the full layout. ACCOUNT_PREFERENCES_HA
         * follows WALLET_HA = 1 in the three-slot layout.
         */
        const val ACCOUNT_PREFERENCES = 3
        const val ACCOUNT_PREFERENCES_HA = 2

        /*Tab counts for haggen and andronicos banners*/
        const val PAGER_ITEM_COUNT_MY_ACCOUNT_DISABLED_HA = 2
        const val PAGER_ITEM_COUNT_MY_ACCOUNT_ENABLED_HA = 3
    }

    /**
     * Cache of created pages keyed by position. Only the two factory methods fill it, and
     * createFragment, getInstance and reloadDataAndUI read it.
     */
    private val itemList = SparseArray<Fragment>()

    /**
     * Example: with no banner and the account feature on this is 4; with a banner and the feature
     * off it is 2.
     */
    override fun getItemCount(): Int =
        if (!Utils.isHaggenBanner() && !Utils.isAndronicosBanner()) countWithFreshPass else countWithoutFreshPass

    private val countWithoutFreshPass: Int
        get() = if (com.dornerel.mcommerce.android.util.Utils.isMyAccountFeatureEnabled()) PAGER_ITEM_COUNT_MY_ACCOUNT_ENABLED_HA else PAGER_ITEM_COUNT_MY_ACCOUNT_DISABLED_HA

    private val countWithFreshPass: Int
        get() = if (com.dornerel.mcommerce.android.util.Utils.isMyAccountFeatureEnabled()) PAGER_ITEM_COUNT_MY_ACCOUNT_ENABLED else PAGER_ITEM_COUNT_MY_ACCOUNT_DISABLED

    /**
     * A cached fragment for the position wins over building a new one, so repeated calls for one
     * position return the same instance.
     */
    override fun createFragment(position: Int): Fragment {
        return if (!Utils.isHaggenBanner() && !Utils.isAndronicosBanner()) {
            itemList[position] ?: getDealsInstanceWithFreshPash(position)
        } else {
            itemList[position] ?: getDealsInstanceWithoutFreshPash(position)
        }
    }

    /**
     * Maps a full-layout position to a new page and caches it; any position outside 0..3 gets a
     * wallet page.
     */
    private fun getDealsInstanceWithFreshPash(position: Int): Fragment {
        return when (position) {
            FOR_YOU -> MemberForYouFragment()
            FRESH_PASS -> FPFragment()
            WALLET -> WalletFragment()
            ACCOUNT_PREFERENCES -> MyAccountFragment()
            else -> WalletFragment()
        }.also { itemList.put(position, it) }
    }

    /**
     * Same as above for the three-slot layout; any position outside 0..2 gets a wallet page.
     */
    private fun getDealsInstanceWithoutFreshPash(position: Int): Fragment {
        return when (position) {
            FOR_YOU_HA -> MemberForYouFragment()
            WALLET_HA -> WalletFragment()
            ACCOUNT_PREFERENCES_HA -> MyAccountFragment()
            else -> WalletFragment()
        }.also { itemList.put(position, it) }
    }

    /**
     * Returns null until createFragment has run for that position.
     */
    fun getInstance(position: Int): Fragment? {
        return itemList[position]
    }

    fun reloadDataAndUI(position: Int?) {
        // Returns for null or for a position not below the tab count; a position
        // with no cached fragment matches no branch below.
        if (position == null || position >= itemCount) return

        // Each page type is refreshed through its own method. The account page also records its
        // screen tracking call before reloading.
        val currentFragment =  itemList[position]
        when (currentFragment) {
            is FPFragment -> {
                currentFragment.reloadDataAndUI()
            }

            is WalletFragment -> {
                currentFragment.reloadWalletDataAndUI()
            }

            is MemberForYouFragment -> {
                currentFragment.loadForYouMemberScreenData()
            }

            is MyAccountFragment -> {
                currentFragment.trackAccountScreen()
                currentFragment.reloadDataAndUI()
            }
        }
    }

}
