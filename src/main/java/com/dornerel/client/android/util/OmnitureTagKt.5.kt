package com.dornerel.client.android.util

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import com.dornerel.client.android.db.CategoryDbManager
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.net.ExternalNwTask
import com.dornerel.client.android.net.ExternalNwTaskScheduler
import com.dornerel.client.android.preferences.AnalyticsPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// sendAppLaunch starts a background coroutine that records app-launch analytics.
// It uses these members of the class:
//   private fun startNewSession()
//   fun deviceId(): String
//   fun appVersion(): String
//   private fun resetVars()
//   private fun setUserprofileEvars(userProfilePref: UserProfilePreferences?)
//   object Companion
//   fun approximateTime(): String
//   fun deviceModel(): String
//   fun osVersion(): String

class OmnitureTagKt {

    private var app_context: Context? = null

    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null

    /**
     * Runs on a fresh IO-dispatcher scope, so the caller never blocks; the returned Job is the
     * only handle for waiting or cancelling. Every adaptor call is a no-op while adobeTagAdaptor
     * is null.
     */
    public fun sendAppLaunch(pageName: String?, data: String?, pushId: String?, campaignId: String?, from_view: Int, isSendOnFollowup: Boolean, isToSend: Boolean): kotlinx.coroutines.Job = CoroutineScope(Dispatchers.IO).launch {
        // Only 10000000 and 5 set eVar61; any other value leaves its previous value in place.
        if(from_view == 10000000) {
            adobeTagAdaptor?.setEVar61("NavigationFrom:Home")
        }
        else if (from_view == 5) {
            adobeTagAdaptor?.setEVar61("NavigationFrom:Drawer")
        }
        adobeTagAdaptor?.setEVar23("Content Traffic")
        // A null or empty pageName skips all launch tagging and sends nothing; only the reset at
        // the end can still run.
        if (!TextUtils.isEmpty(pageName)) {
            if (pageName == "App started from icon") {
                adobeTagAdaptor?.setEVar25("App Icon Click")
                adobeTagAdaptor?.setChannel(null)
            }
            else if (pageName == "App started from web") {
                adobeTagAdaptor?.setEVar25("Web Link Click")
                adobeTagAdaptor?.setChannel("mobile:link")
                adobeTagAdaptor?.setCampaign(campaignId)
            }
            else if (pageName == "App started from notification" ||
                pageName == "App resumed from notification") {
                adobeTagAdaptor?.setEVar25("Push Notifications")
                adobeTagAdaptor?.setChannel("mobile:notifications")
                adobeTagAdaptor?.setProp43(data)
                adobeTagAdaptor?.setEVar62(pushId)
                adobeTagAdaptor?.setCampaign(campaignId)
            }

            setAppLaunch(true)
            // Read before line 110 clears the flag, so only this call sees the first launch.
            val isFirstLaunch = GlobalSettings.getSingleton().getisAppFirstLaunch()
            adobeTagAdaptor?.setProp6(NetworkConnectionHttps.brandName.toLowerCase())
            // Copies prop6, so it must follow line 68.
            adobeTagAdaptor?.setEVar4(adobeTagAdaptor?.getProp6())
            adobeTagAdaptor?.setEVar15(approximateTime())
            adobeTagAdaptor?.setEVar57(deviceId())
            adobeTagAdaptor?.setEVar58(deviceModel())
            val preferences = AnalyticsPreferences(app_context)
            adobeTagAdaptor?.setEVar87(preferences.getInstallReferrer())
            // Cleared after reading, so a referrer is reported on one launch only.
            preferences.setInstallReferrer("")

            val userProfilePref : UserProfilePreferences? = null
            val loginPreferences = LoginPreferences(app_context)
            val isLogin = loginPreferences.getIsLoggedIn()
            if (isLogin) {
                setUserprofileEvars(userProfilePref)
                val externalNwTask = ExternalNwTask(1)
                ExternalNwTaskScheduler.getInstance().addTask(externalNwTask)
                adobeTagAdaptor?.setEVar16("Logged in (JFU)")
            }
            else {
                adobeTagAdaptor?.setEVar16("Not logged in (JFU)")
                adobeTagAdaptor?.setEVar27("")
                adobeTagAdaptor?.setEVar46("")
                adobeTagAdaptor?.setEVar47("")
                // Events accumulate as a comma list, e.g. "event140" then "event67" gives
                // "event140,event67".
                if (adobeTagAdaptor?.getEvents() != null) {
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.getEvents() + ",event140")
                }
                else{
                    adobeTagAdaptor?.setEvents("event140")
                }
            }
            startNewSession()
            adobeTagAdaptor?.setEVar59(osVersion())
            adobeTagAdaptor?.setEVar52("Mobile Application|" + NetworkConnectionHttps.brandName.toLowerCase())
            adobeTagAdaptor?.setProp30(adobeTagAdaptor?.getEVar52())
            adobeTagAdaptor?.setEVar53(appVersion())
            // A first launch adds event68. Later launches add event67, except a resume from
            // notification, which gets neither.
            if (isFirstLaunch) {
                if (adobeTagAdaptor?.getEvents() != null) {
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.getEvents() + ",event68")
                }
                else {
                    adobeTagAdaptor?.setEvents("event68")
                }
                GlobalSettings.getSingleton().setIsAppFirstLaunch(false)
                adobeTagAdaptor?.setEVar66(DateFormat.format("MM-dd-yyyy", Date()).toString())
            }
            else if (pageName != "App resumed from notification") {
                if (adobeTagAdaptor?.getEvents() != null) {
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.getEvents() + ",event67")
                }
                else{
                    adobeTagAdaptor?.setEvents("event67")
                }
            }
            // Added after event68/event67, so it comes after them in the list.
            if (pageName == "App started from notification" ||
                pageName == "App resumed from notification") {
                if (adobeTagAdaptor?.getEvents() != null) {
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.getEvents() + ",event76")
                }
                else {
                    adobeTagAdaptor?.setEvents("event76")
                }
            }
            if (loginPreferences.getIsLoggedIn()) {
                try {
                    var hiddenCatString = CategoryDbManager().getHiddenCategoryIDs().toString()
                    // A string like ["12","34"] becomes 12_34, and "[]" becomes empty.
                    hiddenCatString =
                            hiddenCatString.replace(",".toRegex(), "_").replace("[", "").replace("]", "").replace("\"", "")
                    if (TextUtils.isEmpty(hiddenCatString)) {
                        adobeTagAdaptor?.setEVar22("no hidden categories")
                    }
                    else{
                        adobeTagAdaptor?.setEVar22(hiddenCatString)
                    }
                }
                catch (ex: Exception) {
                    // Any failure is reported the same as having no hidden categories.
                    adobeTagAdaptor?.setEVar22("no hidden categories")
                }
            }
            // eVar5 and the page name copy prop3, so both end up null.
            adobeTagAdaptor?.setProp3(null)
            adobeTagAdaptor?.setEVar5(adobeTagAdaptor?.getProp3())
            adobeTagAdaptor?.setPageName(adobeTagAdaptor?.getEVar5())
            // With isToSend false the variables are still set, but no hit is sent.
            if (isToSend) {
                adobeTagAdaptor?.trackLink(null, "o", "Android : Mobile Application Launched")
            }
        }
        // When isSendOnFollowup is true, the variables are kept for a later call to send.
        if (!isSendOnFollowup) {
            resetVars()
            setSetOption("")
            adobeTagAdaptor?.setProp18(null)
            adobeTagAdaptor?.setEVar50(adobeTagAdaptor?.getProp18())
        }
    }

}
