/*
 * Routes each incoming Firebase push to one handler according to fields in its data map.
 * Payment-result categories go only to the ZTP QR flow and stop there. Geofence clip-deal Adobe
 * pushes go either to the Adobe notifier or to the app's background handler. Other pushes go to
 * Adobe, Salesforce Marketing Cloud or MSD365 in that order of checks. New FCM tokens are
 * forwarded to Marketing Cloud.
 */
package com.dornerel.mcommerce.android.pushmessages

import android.os.Bundle
import android.util.Log

import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.extensions.AdobePushNotificationUtil
import com.gg.uma.util.extensions.MSD365PushNotificationUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.measurement.MeasurementConstants
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import java.util.Calendar

class EcommFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Throwing the push notification while the app is in Background or Foreground
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        //Resetting the appLaunchTimer value for MeasurementConstants.
        if(Settings.GetSingltone().appContext != null &&
            Settings.GetSingltone().appContext is DeliveryAndroidApp){
            // The launch timer is reset only when the app context is this app's Application class.
            MeasurementConstants.setAppLaunchTimer(0)
        }
        val data = remoteMessage.data
        // Stamps the current epoch milliseconds as a string into the data map, so every later
        // handler that reads the data sees when it arrived.
        data["pushTimeReceived"] = "" + Calendar.getInstance().timeInMillis
        // Cleared on every message; only the MSD365 branch below can set it back to true.
        AppsFlyerWrapper.cameFromPharmacy = false

        // A missing category becomes the string "null" through toString, which matches neither
        // payment value and falls through.
        val serviceResponse = data["category"].toString()

        // Payment results are never shown as notifications: the method returns here whether or not
        // the QR screen was visible.
        if (serviceResponse == "payment_success" || serviceResponse == "payment_failed") {
            if (Settings.GetSingltone().appContext != null) {
                if (com.dornerel.andztp.util.Utils.isQRCodeScreenVisible(Settings.GetSingltone().appContext)) {
                    val userPreferences = UserPreferences(this)
                    // A missing session token is passed as an empty string.
                    ConnectedExperiencesUtil.navigateToZTP(
                        this,
                        userPreferences.getSafeCustGuID(),
                        userPreferences.getClubCard(),
                        userPreferences.getStoreId(),
                        userPreferences.getPostalCode(),
                        UserSession.getToken()?.rawValue.orEmpty(),
                        null,
                        serviceResponse
                    )
                }
            }
            return
        }
        val isMarketingPush = isMarketingPush(data)
        if (isMarketingPush) {
            // With geofence notifications disabled, a marketing push is dropped without any
            // handling.
            if (Utils.isGeoFenceNotificationEnabled()) {
                val app = DeliveryAndroidApp.isAppInBackground()
                //checking threshold days passed for geofence notification
                if (app && DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(Settings.GetSingltone().appContext)) {
                    UserPreferences(Settings.GetSingltone().appContext!!).apply { setLastIsmGeoPromotionalNotificationDate(System.currentTimeMillis()) }
                    AdobePushNotificationUtil().sendNotification(this, remoteMessage)

                } else {
                    (this.application as? DeliveryAndroidApp)?.pushNotificationWhenAppIsInBackground(
                        data
                    )
                }
            }
        } else {
            // Matches only the exact lowercase "true"; a missing key gives false.
            if (data["adobePush"].equals("true", ignoreCase = false)) {
                val bundle = Bundle()
                for ((key, value) in data) {
                    bundle.putString(key, value)
                    LogAdapter.verbose(TAG, "KEY : $key VALUE : $value")
                }
                AdobePushNotificationUtil().sendNotification(this, remoteMessage)


            } else if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
                // The SDK is delivered in a callback, so handling happens after onMessageReceived
                // may already have returned.
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp {
                        // Do not handle as Marketing cloud push
                        // if foreground real time subs push is coming
                        if (!this.isForegroundRealTimeSubsPush(data)) {
                            it.pushMessageManager.handleMessage(remoteMessage)
                        }
                    }
                }
            } else {
                // Marks the push as pharmacy when the body key is missing or blank. For example,
                // body "" sets the flag, while body "Order ready" leaves it false.
                if (remoteMessage.data.containsKey("body")) {

                    val isMessageBodyNotBlank = remoteMessage.data["body"]
                    //If value of body key is blank then the payload came for pharmacy scenario
                    if (isMessageBodyNotBlank != null && isMessageBodyNotBlank.isBlank()) AppsFlyerWrapper.cameFromPharmacy = true
                } else {
                    //The payload didn't have body key so it came for pharmacy scenario
                    AppsFlyerWrapper.cameFromPharmacy = true
                }
                // Every push not claimed by an earlier branch ends up here.
                MSD365PushNotificationUtil().sendNotification(this, remoteMessage)
            }
        }
    }

    /**
     * New Token Generation and Registering with SFMC
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Registers the refreshed token with Marketing Cloud once its SDK is available.
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { it.pushMessageManager.setPushToken(token) }
        }
        Log.d("EcFCMInstanceIDService", "Refreshed token")

    }

    /**
     * True only when event, pushSection and adobePush all match exactly, with case counted.
     */
    private fun isMarketingPush(pushData: Map<String, String?>): Boolean {

        if (pushData["event"] == "GeoFencePushNotification" && pushData["pushSection"] == "clipDeals") {
            if (pushData["adobePush"].equals("true", ignoreCase = false)) {
                return true
            }
        }
        return false
    }

    companion object{
        private const val TAG = "EcFirebaseMessaging"
    }

    /**
     * Applies only when MainActivity is the current UI context and is in the foreground with the
     * two-way communication flag on. A compareTo result of 0 with ignoreCase means a
     * case-insensitive match, so "RealTimeSubsChat" qualifies. A missing field yields null, which
     * is not 0.
     */
    private fun isForegroundRealTimeSubsPush(data: Map<String, String>): Boolean {
        val activity = Settings.GetSingltone().uiContext
        return if (activity is MainActivity &&
            UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled() &&
            activity.isInForeground()
        ) {
            data["pushSection"]?.compareTo(
                "realtimesubschat",
                ignoreCase = true
            ) == 0 || data["event"]?.compareTo("reviewRealTimeSubs", ignoreCase = true) == 0
        } else {
            false
        }
    }
}
