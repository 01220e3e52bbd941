package com.dornerel.client.android.util

import android.text.TextUtils
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Sends analytics link and track calls on a background coroutine.
class OmnitureTagKt private constructor() {
    /**
     * While this is null, every safe call below does nothing.
     */
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null
    private var pagePrefix: String = "mobileand:"
    private val channelPrefix = "mobileandroid"

    /**
     * Each call starts its own IO coroutine that no caller scope cancels, so separate calls can
     * run concurrently and interleave setters on the shared adaptor.
     */
    fun trackLinkForAccountUpdate(
        pageName: String?,
        isErrorState: Boolean,
        errorMessage: String?
    ): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {

                adobeTagAdaptor?.setEVar5(pagePrefix + "account" + ":" + pageName)
                // Copies eVar5, so it must follow setEVar5.
                adobeTagAdaptor?.setPageName(adobeTagAdaptor?.getEVar5())
                adobeTagAdaptor?.setChannel(channelPrefix + "account")

                if (isErrorState) {
                    adobeTagAdaptor?.setEvents("event33")
                    adobeTagAdaptor?.setProp17(errorMessage)
                    // Copies prop17, so it must follow setProp17.
                    adobeTagAdaptor?.setEVar33(adobeTagAdaptor?.getProp17())
                }

                when {
                    // Matching ignores case. The success or error link depends on errorMessage
                    // being empty, not on isErrorState. A null or unmatched pageName sends no
                    // link, but the variables are still reset.
                    pageName.equals(
                        "changephone",
                        true
                    ) -> if (!TextUtils.isEmpty(errorMessage)) adobeTagAdaptor?.trackLink(
                        null,
                        "o",
                        "Account update error (Phone)"
                    ) else adobeTagAdaptor?.trackLink(null, "o", "Phone number updated")

                    pageName.equals(
                        "changeemail",
                        true
                    ) -> if (!TextUtils.isEmpty(errorMessage)) adobeTagAdaptor?.trackLink(
                        null,
                        "o",
                        "Account update error (Email)"
                    ) else adobeTagAdaptor?.trackLink(null, "o", "Email address updated")

                    pageName.equals(
                        "changepassword",
                        true
                    ) -> if (!TextUtils.isEmpty(errorMessage)) adobeTagAdaptor?.trackLink(
                        null,
                        "o",
                        "Account update error (Password)"
                    ) else adobeTagAdaptor?.trackLink(null, "o", "Password updated")
                }

                // Clears the values set above so they do not carry into the next call. An
                // exception skips this reset.
                resetVars()

            } catch (e: Exception) {
                AnalyticsModuleHelper.appReportError(e)
            }
        }


    fun trackLinkForUPCImageError(upcId: String?): Job =
        CoroutineScope(Dispatchers.IO).launch {
            var upc = upcId
            try {
                if (upc != null) {
                    // Keeps the text between the last "/" and the first "_". For example,
                    // "img/012345_200.jpg" gives "012345". With no "_", or an "_" before the last
                    // "/", this throws, and nothing is tracked.
                    upc = upc.substring(
                        upc.lastIndexOf("/") + 1,
                        upc.indexOf("_")
                    )
                }
                // With a null upcId, the products value becomes ";null".
                adobeTagAdaptor?.setProducts(";$upc")
                adobeTagAdaptor?.setEvents("event127")

                adobeTagAdaptor?.trackLink(null, "o", "UPC item display")

                resetVars()
            } catch (e: Exception) {
            }
        }



    fun trackLinkForFilterAndView(data: String?, isFilterCall: Boolean): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // For example, a filter call with "Price" sends "Filter:Price".
                val oneSelection = if (isFilterCall) "Filter:" else "View:"

                adobeTagAdaptor?.setEVar56(oneSelection + data)
                adobeTagAdaptor?.trackLink(null, "o", oneSelection + data)

                resetVars()
            } catch (e: Exception) {
            }
        }


    fun trackLocalyticsInboxCount(count: Int): Job =
        CoroutineScope(Dispatchers.IO).launch {
            // Negative counts are dropped without tracking.
            if (count >= 0) {
                try {
                    adobeTagAdaptor?.setProp64("" + count.toString())
                    adobeTagAdaptor?.track()
                } catch (e: Exception) {
                }
            }
        }


    fun trackLocalyticsInboxMessgeClickEvent(): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                adobeTagAdaptor?.setEvents("event113")
                adobeTagAdaptor?.track()

                resetVars()
            } catch (e: Exception) {
            }
        }


    fun trackLocalyticsInboxMessgeCTAClickEvent(): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                adobeTagAdaptor?.setEvents("event116")
                adobeTagAdaptor?.track()
                resetVars()
            } catch (e: Exception) {
            }
        }


    /**
     * Track GeoFencing
     *
     */
    fun trackLinkForGeoFencingPopup(status: Int): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Any status other than 1–3 sends nothing.
                when (status) {
                    1 -> {
                        adobeTagAdaptor?.setEvents("event121")
                        adobeTagAdaptor?.trackLink(null, "o", "geo offer permission screen")
                    }
                    2 -> {
                        adobeTagAdaptor?.setEvents("event122")
                        adobeTagAdaptor?.trackLink(null, "o", "Allow on geo offer permission screen")
                    }
                    3 -> {
                        adobeTagAdaptor?.setEvents("event123")
                        adobeTagAdaptor?.trackLink(null, "o", "Deny on location permission screen")
                    }
                }
                resetVars()
            } catch (e: Exception) {
            }
        }


}
