package com.gg.uma.base.usecase

import androidx.annotation.LayoutRes
import com.gg.uma.base.ui.BaseFragment

/**
 * Base of the deals tabs (for you, all deals, categories, promotions, clipped deals): the deals
 * screen tells a tab when it becomes visible or hidden, and asks it to load its data again.
 */
abstract class DealsBaseFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    /** Whether the tab is the one shown, as last told by [screenVisible]. */
    var isScreenVisible: Boolean = false
        private set

    /** The deals screen shows ([isVisible]) or hides this tab. */
    open fun screenVisible(isVisible: Boolean) {
        isScreenVisible = isVisible
    }

    /** Loads the tab's data again (the store or the user's clips changed). */
    abstract fun reloadData()
}
