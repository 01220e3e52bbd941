package com.dornerel.client.android.util

import android.text.TextUtils
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.model.Offer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

// Sends list, aisle feedback and search analytics on a background coroutine.
class OmnitureTagKt {
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null
    private val channelPrefix: String
    private var pagePrefix = "mobileand:"

    /**
     * The leading comma lets the result be appended to an existing events list. Any other type
     * adds nothing.
     */
    private fun getEventForEachType(type: Offer.OfferType): String {
        return if (type == Offer.OfferType.CouponCenter || type == Offer.OfferType.ManufactureCoupon || type == Offer.OfferType.StoreCoupon) {
            ",event22"
        } else if (type == Offer.OfferType.PersonalizedDeals) {
            ",event20"
        } else ""
    }

    /**
     * Each call starts its own IO coroutine. Concurrent calls write the same shared adaptor
     * fields.
     */
    fun trackListEmail() = CoroutineScope(Dispatchers.IO).launch {
        adobeTagAdaptor?.eVar5 = pagePrefix + "mylist"
        adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
        adobeTagAdaptor?.setChannel(channelPrefix + "mylist")
        adobeTagAdaptor?.events = "event26"
        adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
        adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
        adobeTagAdaptor?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
        adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52
        adobeTagAdaptor?.prop3 = null
        adobeTagAdaptor?.setChannel(adobeTagAdaptor?.prop3)
        // eVar5 and pageName are taken from the channel just set from prop3, replacing the values
        // assigned above.
        adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
        adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
        adobeTagAdaptor?.trackLink(null, "o", "Mobile Email List")
        // Clears the adaptor so this hit's variables do not carry into the next one.
        resetVars()
    }

    fun trackAisleFeedback(feedback: String?, isWrongAisle: Boolean) = CoroutineScope(Dispatchers.IO).launch {
        var err_msg = ""
        if (!TextUtils.isEmpty(feedback)) {
            // Empty or null feedback sends an empty prop36. With feedback "B3" and isWrongAisle,
            // the message is "Aisle Feedback : Wrong Aisle : Item should be in B3".
            err_msg = "Aisle Feedback : " + if(isWrongAisle) "Wrong Aisle : Item should be in " else ""
            err_msg += feedback
        }
        adobeTagAdaptor?.prop36 = (err_msg)
        adobeTagAdaptor?.trackLink(null, "o", "Aisle Feedback")
        resetVars()
    }

    fun trackSearchCount(
        viewType: Int,
        searchTerm: String?,
        count: Int,
        from_view: Int
    ) = CoroutineScope(Dispatchers.IO).launch {
        try {
            var term = searchTerm
            // Skip a search that was already tracked with the same term, count and view
            if (search_term == searchTerm && search_count == count
                && viewType == prevViewType && count != 0 && viewType != 81000000
            ) {
                // A repeat of the last tracked term, count and view type is dropped. Zero-result
                // searches and scans (view type 81000000) are never deduplicated.
                cancel()
                return@launch
            }

            var scan_value = ""
            if (viewType == 81000000) {
                // A scan term has the form "value##term". For example, "A##B" gives scan_value "A"
                // and term "scan:B".
                val tokens =
                    searchTerm?.split("##")?.toTypedArray()
                scan_value = tokens?.get(0) ?: ""
                term = "scan:" + (tokens?.get(1) ?: "")
            }
            // These are stored before the hit is sent, so the next call compares against this one
            // even if sending fails.
            prevViewType = viewType
            search_term = term ?: ""
            search_count = count
            val pageName = getPagenameByType(viewType)
            // A page name "p" yields "mobileand:p:p".
            adobeTagAdaptor?.eVar5 = pagePrefix + pageName + ":" + pageName
            adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
            adobeTagAdaptor?.setChannel(channelPrefix + pageName)
            // Any other from_view leaves eVar61 and prop27 as they were.
            if (from_view == 10000000) {
                adobeTagAdaptor?.eVar61 = "NavigationFrom:Home"
                adobeTagAdaptor?.prop27 = "Mobile:Home"
            } else if (from_view == 5) {
                adobeTagAdaptor?.eVar61 = "NavigationFrom:Drawer"
            }
            var hasScanError = false
            if (count == 0) {
                adobeTagAdaptor?.eVar1 = term
                adobeTagAdaptor?.prop1 = term
                adobeTagAdaptor?.prop2 = "zero"
                adobeTagAdaptor?.prop68 = scan_value
                if (viewType == 81000000) {
                    if (TextUtils.isEmpty(setOption)) {
                        adobeTagAdaptor?.eVar33 = ("Scan Error: " + (if (scanServerOfferCount > 0) "mismatch between offers returned and local database" else "no offers returned"))
                    } else {
                        adobeTagAdaptor?.eVar33 = "Scan Error: $setOption"
                        // A non-empty setOption marks the scan as an error. The hit then goes
                        // through trackLink below instead of the scan page view.
                        hasScanError = true
                    }
                    adobeTagAdaptor?.prop17 = adobeTagAdaptor?.eVar33
                    adobeTagAdaptor?.events = "event1,event8,event33"
                } else {
                    adobeTagAdaptor?.events = "event1,event8"
                }
            } else {
                adobeTagAdaptor?.eVar1 = term
                adobeTagAdaptor?.prop1 = term
                adobeTagAdaptor?.prop2 = "$count"
                adobeTagAdaptor?.events = "event1"
                adobeTagAdaptor?.prop68 = scan_value
            }
            // Successful scans are sent as a page view with track(). Every other search is sent as
            // a link event.
            if (viewType == 81000000 && !hasScanError) {
                adobeTagAdaptor?.prop70 = (scanServerOfferCount.toString())
                adobeTagAdaptor?.prop71 = (if (TextUtils.isEmpty(scanMissingOffers)) null else scanMissingOffers)
                adobeTagAdaptor?.setChannel(channelPrefix + "scan")
                adobeTagAdaptor?.eVar1 = term
                adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                adobeTagAdaptor?.prop68 = scan_value
                if (count == 0) {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "scan:scanresultsproduct"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5?:null
                } else {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "scan:scanresultsoffers"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5?:null
                }
                adobeTagAdaptor?.track()
            } else {
                adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                adobeTagAdaptor?.prop3 = null
                adobeTagAdaptor?.setChannel(adobeTagAdaptor?.prop3)
                adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                adobeTagAdaptor?.trackLink(null, "o", "Mobile JFU Search")
            }
            resetVars()
            // Scan state is cleared after every send, so the next scan does not report this one's
            // error or offer counts.
            setOption = ""
            scanMissingOffers = ""
            scanServerOfferCount = 0
        } catch (e: Exception) {
            // Errors are reported rather than rethrown, and the coroutine simply ends.
            AnalyticsModuleHelper.appReportError(e)
        }
    }

}
