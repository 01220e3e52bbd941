package com.dornerel.client.android.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OmnitureTagKt {

    /** AdobeTagAdaptor for Kotlin */
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null

    fun trackActionForSyncAllGroceryRewardsCheckBoxSelection(): Job {
        // Each call makes a fresh scope not tied to any lifecycle; the returned Job is the only
        // handle to join or cancel it.
        return CoroutineScope(Dispatchers.IO).launch {

            adobeTagAdaptor?.prop37 = "Rewards: Grocery Rewards"
            LogAdapter.debug("OmnitureTag", "GR: trackGroceryLinks: \nAction: Checkbox selection \n s.prop37 = ${adobeTagAdaptor?.getProp37()}")

            adobeTagAdaptor?.trackLink(null, "o", "Checkbox selection")

            resetVars()
        }

    }

    /**
     * Unlike the other trackers this runs on the caller's thread. For rewardsRequired = 3 it sends
     * "event_3_grocery_rewards_clipped" with link name "3 Grocery Rewards Clipped".
     */
    fun trackNumberOfGrRewardsClipped(rewardsRequired: Int) {
        adobeTagAdaptor?.putEventForGr("event118", "event_${rewardsRequired}_grocery_rewards_clipped")
        adobeTagAdaptor?.setEvents("event118")
        adobeTagAdaptor?.trackLink(null, "o", "${rewardsRequired} Grocery Rewards Clipped")

        resetVars()
    }

    /** Track State MyList Event */
    fun trackMyListState(isFromMonopoly: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            adobeTagAdaptor?.addDataOnMyListTrackState(isFromMonopoly)
            adobeTagAdaptor?.track()
            resetVars()
        }
    }

    /**set omniture tracking Ad banner click events
     * @param isFromMonopoly
     */
    fun trackAdBannersClickEvents(isFromMonopoly: Boolean, isCallingFromWeeklyAd: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // A local copy allows the smart cast and keeps the check and the calls on one
            // reference.
            val adaptor = adobeTagAdaptor
            if (adaptor != null) {
                adaptor.addDataOnAdBannerTrackClickEvent(isFromMonopoly, isCallingFromWeeklyAd)
                adaptor.trackAction("ad_click", adaptor.getContextData())
                resetVars()
            }
        }
    }

    /**
     * Reset password omniture tag
     * @param isNewPasswordLinkTapped - if tapped on the new password link
     */
    fun trackActionForResetPassword(isNewPasswordLinkTapped: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            adobeTagAdaptor?.setPageName(getBrandName() + ":mobileand:Sign In")
            adobeTagAdaptor?.setEvents("event106")

            adobeTagAdaptor?.setProp35(if (isNewPasswordLinkTapped) "sign in:newpassword_icon_tapped" else "sign in:resetyourpassword_icon_tapped")

            // The condition is inverted from the one above but picks the same string, so prop35
            // and the link name always match.
            adobeTagAdaptor?.trackLink(null, "o", if (!isNewPasswordLinkTapped) "sign in:resetyourpassword_icon_tapped" else "sign in:newpassword_icon_tapped")

            resetVars()
        }
    }

    fun trackStateForGR(context: Context, pageNameForContextData: String?, previousPage: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (Utils.isGrEnabledFlavor()) {
                var contextData = createContextData(
                    isLogin = false,
                    pageNameForContextData = pageNameForContextData
                )
                // A null previousPage becomes "j4u:GR:null" through the string template.
                contextData.setNavigationSource("j4u:GR:$previousPage")
                adobeTagAdaptor?.addContextData(contextData)
                adobeTagAdaptor?.track()

                resetVars()
            }
        }
    }

    /**
     * Same data as trackStateForGR but with no track() or resetVars(), so it stays staged for a
     * later hit.
     */
    fun addContextDataForGRTrackState(context: Context, pageNameForContextData: String?, previousPage: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (Utils.isGrEnabledFlavor()) {
                var contextData = createContextData(
                    isLogin = false,
                    pageNameForContextData = pageNameForContextData
                )
                contextData.setNavigationSource("j4u:GR:$previousPage")
                adobeTagAdaptor?.addContextData(contextData)
            }
        }
    }


    private fun addActionContextData(actionContextData: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            adobeTagAdaptor?.addActionContextData(actionContextData)
        }
    }

    fun trackRewardsActionContextDataWithTrackLink(action: String?, actionContext: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (Utils.isGrEnabledFlavor()) {
                addActionContextData(actionContext)

                adobeTagAdaptor?.trackLink(null, "o", action)
                resetVars()
            }
        }
    }


    fun trackRewardsActionForOfferDetailsPopupOnScreenNotification(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (Utils.isGrEnabledFlavor()) {
                adobeTagAdaptor?.addContextDataForOnscreenNotification()
                adobeTagAdaptor?.trackLink(null, "o", "Onscreen Notification")

                resetVars()
            }
        }
    }


}
