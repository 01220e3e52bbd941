package com.gg.uma.base.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.navigateSafely

/**
 * Subclasses supply push section, destination id and arguments, which navigationTo uses to route a
 * deep link.
 */
abstract class DeepLinkBaseFragment(@LayoutRes contentLayoutId: Int) :
    BaseFragment(contentLayoutId) {

    /**
     * @return Push section this fragment belongs to
     */
    abstract fun getPushSection(): String?

    /**
     * @return Nav graph fragment id for navigation
     */
    abstract fun getNavigationID(): Int

    /**
     * @return Bundle of data needed for navigation
     */
    abstract fun getBundle(): Bundle?


    /**
     * Navigates to the next screen based on [getNavigationID] and [getBundle]
     */
    fun navigationTo(currentFragment: Fragment) {
        // The destination and arguments come from the subclass; the bundle may be null.
        currentFragment.navigateSafely(getNavigationID(), getBundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
