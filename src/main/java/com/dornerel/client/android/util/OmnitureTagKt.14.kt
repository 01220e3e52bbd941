package com.dornerel.client.android.util

import android.content.Context
import com.dornerel.client.android.preferences.GalleryPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Builds Omniture context data and sends tracking calls (actions and states) on a coroutine.
class OmnitureTagKt private constructor(context: Context?) {

    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null
    private var app_context: Context? = null

    /**
     * Joining the returned Job does not wait for the tracking call, because trackOmnitureCall
     * launches its own coroutine in a separate scope. The error fields are always null here.
     */
    fun omnitureTrackForMyList(
        isTrackAction: Boolean,
        subsection1: String?,
        subsection2: String?,
        subsection3: String?,
        subsection4: String?,
        viewType: Int,
        pageName: String?,
        actionString: String?,
        couponId: String?,
        couponName: String?,
        couponType: String?
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        trackOmnitureCall(
            isTrackAction,
            subsection1,
            subsection2,
            subsection3,
            subsection4,
            viewType,
            pageName,
            actionString,
            couponId,
            couponName,
            couponType,
            null,
            null,
            null
        )
    }

    @Synchronized
    fun trackOmnitureCall(
        isTrackAction: Boolean,
        subsection1: String?,
        subsection2: String?,
        subsection3: String?,
        subsection4: String?,
        viewType: Int,
        pageName: String?,
        actionString: String?,
        couponId: String?,
        couponName: String?,
        couponType: String?,
        errorId: String?,
        errorFeature: String?,
        errorMessage: String?
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        // Fall back to the page name for the view type when none is given
        val mypagename: String
        // Whitespace-only names count as missing, so " " also falls back to the view-type name.
        if (pageName != null)
            if (pageName.trim { it <= ' ' }.isEmpty())
                mypagename = getPagenameByType(viewType)
            else
                mypagename = pageName
        else
            mypagename = getPagenameByType(viewType)

        val contextData =
            createContextData(
                isTrackAction,
                subsection1,
                subsection2,
                subsection3,
                subsection4,
                mypagename,
                actionString,
                couponId,
                couponName,
                couponType,
                errorId,
                errorFeature,
                errorMessage
            )

        // If adobeTagAdaptor is null, nothing is sent for either kind of call.
        if (isTrackAction) {
            adobeTagAdaptor?.trackAction(
                contextData.trackActionString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        } else {
            adobeTagAdaptor?.trackState(
                contextData.trackStateString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        }
        // Runs only after the call has been handed to the adaptor.
        resetVars()
    }

    @Synchronized
    fun trackActionOrStateCall(
        trackAction: Boolean,
        contextData: OmnitureContextData
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        // Called before trackActionString or trackStateString is read for the call.
        contextData.build(trackAction)
        if (trackAction) {
            adobeTagAdaptor?.trackAction(
                contextData.trackActionString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        } else {
            adobeTagAdaptor?.trackState(
                contextData.trackStateString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        }
        resetVars()
    }

    private fun createContextData(
        isTrackAction: Boolean,
        subsection1: String? = "",
        subsection2: String? = "",
        subsection3: String? = "",
        subsection4: String? = "",
        pageName: String,
        actionString: String? = "",
        couponId: String? = "",
        couponName: String? = "",
        couponType: String? = "",
        errorId: String? = "",
        errorFeature: String? = "",
        errorMessage: String? = "",
        couponClipMethod: String? = "",
        couponCount: String? = "",
        couponCarouselSection: String? = ""
    ): OmnitureContextData {

        val contextData = OmnitureContextData()

        val pageFlowTracking = GalleryPreferences(app_context)
        val loginPreferences = LoginPreferences(GlobalSettings.getSingleton().appContext)
        val profilePreference = UserProfilePreferences(GlobalSettings.getSingleton().appContext)
        val storeInfoPreferences = StoreInfoPreferences(GlobalSettings.getSingleton().appContext)
        contextData.loginState =
            if (loginPreferences.getIsLoggedIn()) "logged in" else "logged out"
        contextData.householdId = profilePreference.getHHIDPreference()
        contextData.cardNumber = profilePreference.getCormaClubCard()
        contextData.customerId = profilePreference.getSafewayGUID()

        val pageNameBuilder = StringBuilder()
        pageNameBuilder.append("appand")
        pageNameBuilder.append(":")
        pageNameBuilder.append("safeway")
        pageNameBuilder.append(":")
        pageNameBuilder.append("loyalty")
        // Only null or "" subsections count as absent here. A whitespace-only subsection still
        // takes the else branch, so pageName is dropped and the blank part is skipped.
        if (subsection1.isNullOrEmpty() &&
            subsection2.isNullOrEmpty() &&
            subsection3.isNullOrEmpty() &&
            subsection4.isNullOrEmpty()
        ) {
            if (!pageName.isNullOrEmpty()) {
                pageNameBuilder.append(":").append(pageName)
            }
        } else {
            // Blank sections add no colon. For example, "deals", null, " " and "x" give
            // "appand:safeway:loyalty:deals:x".
            fun appendSection(section: String?) {
                if (section != null && section.trim { it <= ' ' }.isNotEmpty()) {
                    pageNameBuilder.append(":").append(section)
                }
            }
            appendSection(subsection1)
            appendSection(subsection2)
            appendSection(subsection3)
            appendSection(subsection4)
        }

        // Both trackStateString and pageName hold this same path.
        contextData.trackStateString = pageNameBuilder.toString()
        // Only state calls copy the subsections. Action calls leave them unset here.
        if (!isTrackAction) {
            contextData.subsection1 = subsection1
            contextData.subsection2 = subsection2
            contextData.subsection3 = subsection3
            contextData.subsection4 = subsection4
        }
        // For sign_in and sign_in_error the subsections are cleared, whatever the call type.
        if (actionString != null && (actionString.equals("sign_in_error") ||
                    actionString.equals("sign_in"))
        ) {
            contextData.subsection1 = null
            contextData.subsection2 = null
            contextData.subsection3 = null
            contextData.subsection4 = null
        }
        contextData.couponID = couponId
        contextData.couponName = couponName
        contextData.couponType = couponType
        contextData.errorFeature = errorFeature
        contextData.errorId = errorId
        contextData.errorMessage = errorMessage
        contextData.couponClipMethod = couponClipMethod
        contextData.numberOfCouponsClipped = couponCount
        contextData.couponCarouselSection = couponCarouselSection
        contextData.pageName = pageNameBuilder.toString()

        // This is left unset when logged out.
        if (loginPreferences.getIsLoggedIn()) {
            contextData.deliveryPreferences = "instore"
        }
        contextData.storeNum = Utils.getSelectedStoreId()
        // The profile zip wins. Without it, a selected store must exist.
        contextData.zipCode = profilePreference.getUserProfileZipCode() ?: storeInfoPreferences.getSelectedStore()!!.zipCode
        if (!isTrackAction) {
            // The previous page gets the shorter "appand:safeway:" prefix, without ":loyalty".
            contextData.previousPage = "appand:safeway:" + Utils.getPreviousPageName()
            contextData.action = "screenload"
        } else {
            // For actions, the action name is used both as the tracked string and as the action
            // value. State calls always report "screenload".
            contextData.trackActionString = actionString
            contextData.action = actionString

        }
        return contextData
    }
}
