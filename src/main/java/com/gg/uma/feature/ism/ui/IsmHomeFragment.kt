package com.gg.uma.feature.ism.ui

import com.gg.uma.base.ui.BaseFragment

/**
 * Home screen of the in-store mode (ISM). The host activity hides it again through the
 * [IsmToHomeBridge] it was given, e.g. when an ad opens another screen.
 */
open class IsmHomeFragment : BaseFragment(0) {

    /** Lets the host activity send the user from the in-store home back to the regular home. */
    interface IsmToHomeBridge {
        fun hideIsmHomeFragment()
    }

    /** Called when the in-store Wi-Fi sheet shown over this screen is closed; the in-store home has nothing more to do then. */
    open fun wifiConnectionFlowComplete() {
    }

    companion object {
        /** Set while the store details page was opened from the in-store home (its store picker returns there). */
        var navFromIsmToStoreDetails = false
    }
}
