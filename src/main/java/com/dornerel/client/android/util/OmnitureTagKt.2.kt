package com.dornerel.client.android.util

import android.content.Context
import android.text.TextUtils
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.model.Offer
import com.dornerel.client.android.model.OfferUtil
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class OmnitureTagKt {
    private var pagePrefix = "mobileand:"
    private val channelPrefix: String?

    private var app_context: Context? = null
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null

    fun trackOfferSort(sortType: Int, viewType: Int, isLaunchTime: Boolean, from_view: Int, count: Int, storeId: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        val pageName = getPagenameByType(viewType)

        adobeTagAdaptor?.setEVar5("$pagePrefix$pageName:$pageName")
        // The page name is copied from eVar5, so eVar5 must be set first; for page "p" both read
        // "mobileand:p:p".
        adobeTagAdaptor?.setPageName(adobeTagAdaptor?.eVar5)
        adobeTagAdaptor?.setChannel("$channelPrefix$pageName")
        adobeTagAdaptor?.setProp6(NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()))
        adobeTagAdaptor?.setEVar4(adobeTagAdaptor?.prop6)
        // A null or empty store id is sent as null rather than as an empty string.
        adobeTagAdaptor?.setEVar13(if (TextUtils.isEmpty(storeId)) null else storeId)

        if (isLaunchTime) {
            when (from_view) {
                10000000 -> {
                    adobeTagAdaptor?.setEVar61("NavigationFrom:Home")
                    adobeTagAdaptor?.setProp27("Mobile:Home")
                }
                5 -> adobeTagAdaptor?.setEVar61("NavigationFrom:Drawer")
            }
            adobeTagAdaptor?.setEvents("event45,event51")
            // For example, a count of 12 sends ";;;;event51=12".
            adobeTagAdaptor?.setProducts(";;;;event51=$count")
        } else {
            adobeTagAdaptor?.setEvents("event45")
        }

        // A sortType outside 0..6 leaves eVar45 unchanged.
        when (sortType) {
            0 -> adobeTagAdaptor?.setEVar45("$pageName:category")
            1 -> adobeTagAdaptor?.setEVar45("$pageName:about to expire")
            2 -> adobeTagAdaptor?.setEVar45("$pageName:recently added")
            3 -> adobeTagAdaptor?.setEVar45("$pageName:purchases")
            4 -> adobeTagAdaptor?.setEVar45("$pageName:my view")
            5 -> adobeTagAdaptor?.setEVar45("$pageName:sortbyaisle")
            6 -> adobeTagAdaptor?.setEVar45("$pageName:frequently purchased")
        }

        when (viewType) {
            11000000 -> {
                adobeTagAdaptor?.setProp18("Weekly Ad")
                adobeTagAdaptor?.setEVar50(adobeTagAdaptor?.prop18)
                adobeTagAdaptor?.setEVar61("NavigationFrom:bottomNavBar")
                if (isLaunchTime) {
                    // Appends to the list set above, so on launch this gives
                    // "event45,event51,event19". The same pattern is used in the branches below.
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.events + ",event19")
                }
            }
            20000000 -> {
                adobeTagAdaptor?.setProp18("My S")
                adobeTagAdaptor?.setEVar50(adobeTagAdaptor?.prop18)
            }
            70000000 -> {
                adobeTagAdaptor?.setProp18("Just 4 U")
                adobeTagAdaptor?.setEVar50(adobeTagAdaptor?.prop18)
                adobeTagAdaptor?.setEVar61("NavigationFrom:bottomNavBar")
                if (isLaunchTime) {
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.events + ",event38")
                }
            }
            13000000 -> {
                adobeTagAdaptor?.setProp3("personalizeddeals")
                adobeTagAdaptor?.setChannel("${channelPrefix}j4u")
                // Replaces the eVar5 and page name set at the top with a "j4u" path, e.g.
                // "mobileand:j4u:p:p". The page name must be copied again afterwards.
                adobeTagAdaptor?.setEVar5("${pagePrefix}j4u:$pageName:$pageName")
                adobeTagAdaptor?.setPageName(adobeTagAdaptor?.eVar5)
                if (isLaunchTime) {
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.events + ",event31")
                }
                adobeTagAdaptor?.setProp18("Personalized Deals")
                adobeTagAdaptor?.setEVar50(adobeTagAdaptor?.prop18)
            }
            12000000 -> {
                adobeTagAdaptor?.setChannel("${channelPrefix}j4u")
                adobeTagAdaptor?.setProp3("couponcenter")
                adobeTagAdaptor?.setEVar5("${pagePrefix}j4u:$pageName:$pageName")
                adobeTagAdaptor?.setPageName(adobeTagAdaptor?.eVar5)
                adobeTagAdaptor?.setProp18("Coupon Center")
                adobeTagAdaptor?.setEVar50(adobeTagAdaptor?.prop18)
                if (isLaunchTime) {
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.events + ",event32")
                }
            }
            15000000 -> {
                adobeTagAdaptor?.setProp18("All Offers")
                adobeTagAdaptor?.setEVar50(adobeTagAdaptor?.prop18)
                if (isLaunchTime) {
                    adobeTagAdaptor?.setEvents(adobeTagAdaptor?.events + ",event38")
                }
            }
            30000000 -> {
                adobeTagAdaptor?.setProp18("My List")
                adobeTagAdaptor?.setEVar50(adobeTagAdaptor?.prop18)
                adobeTagAdaptor?.setEVar61("NavigationFrom:bottomNavBar")
            }
        }

        if (isLaunchTime) {
            // A launch sends a page-state hit. A sort change sends a link hit instead.
            adobeTagAdaptor?.track()
        } else {
            // Each value is copied from the one before it, so this order sets channel, eVar5 and
            // page name all to null.
            adobeTagAdaptor?.setProp3(null)
            adobeTagAdaptor?.setChannel(adobeTagAdaptor?.prop3)
            adobeTagAdaptor?.setEVar5(adobeTagAdaptor?.channel)
            adobeTagAdaptor?.setPageName(adobeTagAdaptor?.eVar5)
            adobeTagAdaptor?.trackLink(null, "o", "Mobile $pageName Sort Option Changed")
        }
        // Runs on both branches, after the hit has been sent.
        resetVars()
    }

    private fun startNewSession() {
        adobeTagAdaptor?.setProp34(guid)
        adobeTagAdaptor?.setEVar34(adobeTagAdaptor?.prop34)
    }

    fun trackOfferClick(clickType: Int, isAddToMyCard: Boolean, offerId: String?, type: Offer.OfferType?, purchaseIndex: Boolean, viewType: Int, categoryName: String?, eventName: String?, offerDescription: String?, upcId: String?, couponClipMethod: String?, couponNumber: String?, couponCarouselSection: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        val pageName = getPagenameByType(viewType)

        // eVar20 is set here so the call below can read it back.
        adobeTagAdaptor?.setEVar20(OfferUtil.getOfferTypeForOmniture(type))
        instance?.trackStateForCouponClipping(
            clickType,
            GlobalSettings.getSingleton().appContext,
            pageName,
            ViewManager.getInstance().getPreviousPageName((if (app_context != null) GlobalSettings.getSingleton().mainActivity.getSupportFragmentManager() else null)),
            offerId,
            adobeTagAdaptor?.eVar20,
            offerDescription,
            upcId,
            couponClipMethod,
            couponNumber,
            couponCarouselSection
        )
    }
}
