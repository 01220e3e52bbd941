package com.dornerel.mcommerce.android.util

import androidx.lifecycle.LifecycleOwner
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.feature.salesforce.SalesforceWrapper

/** Services the main screen keeps in step with the user's notification choices. */
object ServiceUtils {

    /**
     * While [owner] lives: when the user answers the notification permission prompt, or the
     * push notification preference is found on, the marketing push service is switched to match
     * whether the app may post notifications.
     */
    @JvmStatic
    fun initiateNotificationObservers(owner: LifecycleOwner, viewModel: MainActivityViewModel) {
        viewModel.notificationPermission.observe(owner) {
            SalesforceWrapper.checkSalesforcePushNotificationStatus()
        }
        viewModel.notificationPreferenceStatus.observe(owner) { enabled ->
            if (enabled == true) SalesforceWrapper.checkSalesforcePushNotificationStatus()
        }
    }
}
