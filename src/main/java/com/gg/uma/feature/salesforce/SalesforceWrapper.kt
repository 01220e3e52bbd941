package com.gg.uma.feature.salesforce

import androidx.core.app.NotificationManagerCompat
import com.dornerel.mcommerce.android.util.Settings
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * The app's calls into the marketing-cloud push SDK: who the device belongs to, and whether it may
 * receive marketing pushes (it follows the system's notification setting for the app).
 */
object SalesforceWrapper {

    /** Ties the device to the signed-in customer; a missing id leaves the device anonymous. */
    @JvmStatic
    fun setContactKeyForSalesforceSDK(contactKey: String?) {
        if (contactKey.isNullOrBlank()) return
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileId(contactKey)
        }
    }

    /** Turns marketing pushes on or off to match whether the user allows the app's notifications. */
    @JvmStatic
    fun checkSalesforcePushNotificationStatus() {
        val context = Settings.GetSingltone().appContext ?: return
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule ->
                val pushMessageManager = pushModule.pushMessageManager
                if (notificationsEnabled != pushMessageManager.isPushEnabled) {
                    if (notificationsEnabled) pushMessageManager.enablePush() else pushMessageManager.disablePush()
                }
            }
        }
    }
}
