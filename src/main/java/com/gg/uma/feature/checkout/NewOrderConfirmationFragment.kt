package com.gg.uma.feature.checkout

import com.dornerel.pharmacy.listener.PharmacyDeepLinking
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment

/**
 * Shown once an order is placed. Links from it into the pharmacy come back to the shopping program
 * through the host activity's deep-link handler.
 */
class NewOrderConfirmationFragment : BaseFragment(0) {

    val pharmacyDeepLinking: PharmacyDeepLinking?
        get() = (activity as? BaseActivity)?.pharmacyDeepLinking

    override fun shouldShowBottomNavigation(): Boolean = false
}
