package com.gg.uma.base.usecase

import android.content.DialogInterface
import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setIconForSwipeRefresh as setSwipeRefreshIcon
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils

/**
 * Base of the deals tabs (for you, all deals, categories, promotions, clipped deals): the deals
 * screen tells a tab when it becomes visible or hidden, and asks it to load its data again.
 */
abstract class DealsBaseFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    /** Whether the tab is the one shown, as last told by [screenVisible]. */
    @get:JvmName("screenVisibleValue")
    var isScreenVisible: Boolean = false
        private set

    /**
     * Whether the tab is on screen: errors are only shown in a dialog then. A tab may set it when
     * it is created (the first tab); the deals screen updates it through [screenVisible].
     */
    @get:JvmName("fragmentVisible")
    var isFragmentVisible: Boolean = false

    /** The deals screen shows ([isVisible]) or hides this tab. */
    open fun screenVisible(isVisible: Boolean) {
        isScreenVisible = isVisible
        isFragmentVisible = isVisible
    }

    // setIconForSwipeRefresh(swipeRefreshLayout) comes from BaseFragment.

    @JvmName("setIconForSwipeRefreshOf")
    protected fun SwipeRefreshLayout.setIconForSwipeRefresh() = setSwipeRefreshIcon()

    /** A "service problem" dialog with [errorMsg] and a button that only closes it. */
    fun showErrorAlertDialog(errorMsg: String) {
        val closeButton = DialogButton(getString(com.dornerel.andztp.R.string.cancel), DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
        Utils.showMessageDialog(getString(R.string.service_problem), errorMsg, closeButton, null, null, Gravity.CENTER)
    }

    /** Loads the tab's data again (the store or the user's clips changed). */
    abstract fun reloadData()
}
