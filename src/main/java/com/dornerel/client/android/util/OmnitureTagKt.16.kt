package com.dornerel.client.android.util

import android.os.Build
import android.text.format.DateFormat
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OmnitureTagKt {
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null

    private fun getPagenameByType(viewType: Int): String {
        when (viewType) {
            11000000, 44400000 -> return "weeklyad"
            20000000 -> return "mycard"
            10180000 -> return "welcome"
            10000000 -> return "home"
            10190000 -> return "storelocator"
            15000000 -> return "seealloffers"
            12000000 -> return "couponcenter"
            13000000 -> return "personalizeddeals"
            30000000 -> return "mylist"
            6 -> return "mylistsettings"
            70000000 -> return "j4u"
            81000000 -> return "scan"
        }
        // View types not listed map to an empty page name.
        return ""
    }

    fun trackActionForAppsFlyer(
        campaign: String?,
        internalCampaign: String?,
        campaignTheme: String?,
        campaignHHID: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val contextData = createContextData(
                true,
                null,
                null,
                null,
                null,
                Utils.getCurrentPageName(),
                "deepLink"
            )

            // The campaign fields are set before addContextData reads the context data.
            contextData.campaign = campaign
            contextData.internalCampaign = internalCampaign
            contextData.campaignTheme = campaignTheme
            contextData.campaignHHID = campaignHHID

            adobeTagAdaptor?.trackAction(
                contextData.trackActionString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        }
    }

    enum class ListAction {
        Add, Remove, Check, Uncheck, FreeText, UncheckAll, RemoveAll
    }

    companion object {

        var SETTINGS = "settings"
        var session_id = ""

        var isRxDownloaded: Boolean = false
        var search_term = ""
        var search_count = -1

        var prevViewType = -1

        private var myinstance: OmnitureTagKt? = null

        var ACTION_COUPON_CLIPPED = "coupon_clipped"
        var ACTION_SINGLE_CLIPPED_METHOD = "singleclip"
        var ACTION_PAGE_NAME_REWARDS = "Rewards"
        var ACTION_REWARDS_REDEEMED = "reward_redeemed"

        var setOption = ""

        var scanMissingOffers = ""

        var isAppLaunch: Boolean = false

        var scanServerOfferCount = 0

        @JvmStatic
        val instance: OmnitureTagKt?
            get() {
                // The instance is created lazily under the class lock so concurrent callers share
                // one object.
                synchronized(OmnitureTagKt::class.java) {
                    if (myinstance == null)
                        myinstance = OmnitureTagKt()
                }
                return myinstance
            }

        // Generates a new session id and returns it
        @JvmStatic
        val guid: String
            get() {
                // Every read makes a new UUID and overwrites session_id, so read this only to
                // start a session.
                session_id = UUID.randomUUID().toString()
                return session_id
            }

        // Rounds the current time to the half hour (past 45 minutes goes to the next full hour)
        @JvmStatic
        fun approximateTime(): String {
            val date = Date()
            val mins = date.minutes
            // Minutes 46-59 go to the next full hour, 14-45 go to :30 and 0-13 go to :00, e.g.
            // 10:50 -> 11:00, 10:14 -> 10:30, 10:13 -> 10:00.
            if (mins > 45) {
                date.minutes = 0
                // Date's setters are lenient, so 23:50 becomes 00:00 of the next day and the
                // weekday follows.
                date.hours = date.hours + 1
            } else {
                if (date.minutes >= 14)
                    date.minutes = 30
                else
                    date.minutes = 0
            }
            // Only weekday, hour, minute and AM/PM are printed, e.g. "Monday|11:00AM", so the
            // seconds left in the date do not show.
            val time = DateFormat.format("EEEE|hh:mma", date).toString()
            return time
        }

        @JvmStatic
        fun deviceModel(): String {
            return Build.MANUFACTURER + " " + Build.MODEL
        }

        @JvmStatic
        fun osVersion(): String {
            var version = "AND-" + Build.VERSION.RELEASE
            try {
                // The result is capped at 19 characters: "AND-" plus at most 15 characters of the
                // release string.
                if (version.length > 19) {
                    version = version.substring(0, 19)

                }
            } catch (e: Exception) {
                AnalyticsModuleHelper.appReportError(e)
            }

            return version
        }
    }
}
