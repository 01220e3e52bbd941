package com.gg.uma.feature.dashboard.home.ui

import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * Process LBC notification from current activity intent.
 */
internal fun HomeFragment.processLbcNotificationFromIntent() {
    (activity as? MainActivity)?.let { it.processLbcNotification(it.intent) }
}
