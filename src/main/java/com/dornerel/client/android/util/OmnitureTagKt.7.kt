package com.dornerel.client.android.util

import android.content.Context
import android.telephony.TelephonyManager
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class OmnitureTagKt private constructor() {
    private var app_context: Context? = null
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null

    private var pagePrefix = "mobileand:"
    /**
     * Evaluated once when the instance is built, so a later change to brandName does not change
     * this prefix.
     */
    private val channelPrefix =
        if (NetworkConnectionHttps.brandName
                .equals("examplemart", ignoreCase = true)
        ) "mobile:my list:" else ""

    private var countAddtoMylist = 0
    /**
     * Each call starts its own IO coroutine. The returned Job lets the caller wait for or cancel
     * the work.
     */
    fun setRxOption(setOption: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            setRxOptionTask(setOption)
        }
    }

    fun trackListAction(action: ListAction, viewType: Int, offerId: String?, count: Int): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // The count is kept in a field rather than passed along because the inner call reads
            // it only in its 20000001 branch, after its own coroutine starts.
            countAddtoMylist = count
            trackListAction(action, viewType, offerId)
        }
    }

    fun trackListAction(action: ListAction, viewType: Int, offerId: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val context = getPagenameByType(viewType)
            // The context appears twice after the prefix, so a context "x" gives "mobileand:x:x".
            adobeTagAdaptor?.eVar5 = pagePrefix + context + ":" + context
            adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
            adobeTagAdaptor?.channel = channelPrefix + context
            adobeTagAdaptor?.events = "event64"

            setUserprofileEvars(null)
            when (action) {
                ListAction.Add -> adobeTagAdaptor?.eVar63 = "add"
                ListAction.Remove -> adobeTagAdaptor?.eVar63 = "remove"
                ListAction.Check -> adobeTagAdaptor?.eVar63 = "check"
                ListAction.Uncheck -> adobeTagAdaptor?.eVar63 = "uncheck"
                ListAction.FreeText -> adobeTagAdaptor?.eVar63 = "free text"
                ListAction.UncheckAll -> adobeTagAdaptor?.eVar63 = "uncheck all"
                ListAction.RemoveAll -> adobeTagAdaptor?.eVar63 = "remove all"
                else -> {}
            }
            adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
            adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
            adobeTagAdaptor?.eVar52 =
                "Mobile Application|" + NetworkConnectionHttps.brandName
                    .lowercase(Locale.getDefault())
            adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52

            if (offerId?.isNotEmpty() == true) {
                // Products is set only for a non-empty offer id, so null or "" leaves it
                // unchanged. View type 30000000 always sends ";custom" in place of the id.
                if (viewType == 30000000) adobeTagAdaptor?.products = ";custom" else adobeTagAdaptor?.products =
                    ";$offerId"
            }
            // View types not listed here send no link. Their variables are still set and then
            // passed to resetVars.
            when (viewType) {
                11000000 -> {
                    adobeTagAdaptor?.events =
                        adobeTagAdaptor?.events + "," + "event54"
                    adobeTagAdaptor?.prop18 = "Weekly Ad"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    // Clearing prop3 and copying it down clears the channel, eVar5 and page name
                    // set at the top, so these links go out without them.
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(
                        null,
                        "o", "Mobile JFU Your Club Specials Added"
                    )
                }

                12000000 -> {
                    adobeTagAdaptor?.prop18 = "Coupon Center"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5

                    if (action == ListAction.Add)
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile My List Item Added"
                        )
                    else
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile Interact with List Event"
                        )
                }

                13000000 -> {
                    adobeTagAdaptor?.prop18 = "Personalized Deals"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5


                    if (action == ListAction.Add)
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile My List Item Added"
                        )
                    else
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile Interact with List Event"
                        )
                }

                20000001 -> {
                    adobeTagAdaptor?.events = "event64"
                    // The count is appended to an empty product slot, so a count of 3 gives
                    // ",,,,event51=3". The value comes from countAddtoMylist, which only the
                    // four-argument overload sets.
                    adobeTagAdaptor?.products = ",,,," + "event51" + "=" + countAddtoMylist
                    adobeTagAdaptor?.eVar34 = adobeTagAdaptor?.eVar34

                    if (action == ListAction.Add)
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile My List Item Added"
                        )
                    else
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile Interact with List Event"
                        )
                }

                30000000 -> {
                    adobeTagAdaptor?.prop18 = "My List"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    if (action == ListAction.Add) {
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o",
                            "Mobile My List Item Added"
                        )
                    } else {
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o",
                            "Mobile Interact with List Event"
                        )
                    }
                }
            }
            // This runs after every branch, including unmatched view types.
            resetVars()
        }
    }

    fun deviceId(): String {
        try {
            // A missing context or service fails the cast and is reported below
            val telephonyManager = app_context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Any failure, including a missing permission, is reported and yields "".
            return telephonyManager.deviceId
        } catch (e: Exception) {
            AnalyticsModuleHelper.appReportError(e)
            return ""
        }
    }

    fun appVersion(): String {
        try {
            val version =
                app_context?.applicationContext?.packageManager?.getPackageInfo(
                    app_context?.packageName,
                    0
                )?.versionName
            // A null versionName gives "", while a thrown error gives the fixed text below, so
            // callers can tell the two cases apart.
            return version ?: return ""
        } catch (ex: Exception) {
            AnalyticsModuleHelper.appReportError(ex)
            return "Android Unknown (error getting appversion)"
        }
    }

    enum class ListAction {
        Add, Remove, Check, Uncheck, FreeText, UncheckAll, RemoveAll
    }
}
