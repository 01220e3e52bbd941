package com.dornerel.client.android.util

import android.content.Context
import com.adobe.mobile.Visitor
import com.dornerel.client.android.model.Offer
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.preferences.GalleryPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * this is the class for all the Adobe Analytics related tags. The var declared here
 * will serve as analytics tags in most activity/fragment. If there is any var which
 * need to declared field specific please do that separately
 * This class also manage the interaction tags, which will be logged when the user
 * interact with the application.
 */
class OmnitureTagKt {
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null
    private var app_context: Context? = null


    fun trackStateForCouponClipping(
        clipType: Int,
        context: Context,
        pageNameForContextData: String?,
        previousPage: String?,
        offerId: String?,
        offerType: String?,
        offerTitle: String?,
        upcId: String?,
        couponClipMethod: String?,
        couponCount: String?,
        couponCarouselSection: String?
    ): Job {
        // Each call starts its own IO coroutine and returns its Job, so tagging stays off the
        // calling thread and callers can join or cancel it.
        return CoroutineScope(Dispatchers.IO).launch {
            // A null page name never matches "weeklyad", so only a non-null, case-insensitive
            // match on an NAI banner takes the weekly ad branch.
            if (Utils.isNAIBanner() && pageNameForContextData.equals("weeklyad", ignoreCase = true)) {
                val action: String
                val contextData: OmnitureContextData
                // weekly ad PDF clips pick their action from the clip type
                when (clipType) {
                    2 -> action = "view_weekly_ad_pdf"
                    3 -> action = "weekly_ad_pdf_product_modal"
                    4 -> action = "coupon_clipped"
                    else -> action = "appand:" + AllURLs.getProperBannerName() + ":weeklyad:pdf"
                }
                // The page name here is always ":weeklyad:pdf", not the caller's value, and
                // couponClipMethod and couponCount are dropped, unlike the regular clip branch.
                contextData =
                    createContextData(
                        true,
                        null,
                        null,
                        null,
                        null,
                        ":weeklyad:pdf",
                        action,
                        offerId, offerTitle, offerType, null, null, null,
                        null, null, couponCarouselSection
                    )
                // Only set when a UPC is given, prefixed so "012345" is sent as "scan:012345".
                if (upcId != null) {
                    contextData.scannedUpc = "scan:$upcId"
                }
                if (adobeTagAdaptor != null) {
                    adobeTagAdaptor?.trackAction(action, adobeTagAdaptor
                            ?.addContextData(contextData))
                }
                // resetVars runs whether or not an adaptor was present to send the tag.
                resetVars()
            } else {
                val contextData = createContextData(
                    true,
                    null,
                    null,
                    null,
                    null,
                    pageNameForContextData,
                    "coupon_clipped",
                    offerId,
                    offerTitle,
                    offerType,
                    null,
                    null,
                    null,
                    couponClipMethod,
                    couponCount,
                    couponCarouselSection
                )
                if (upcId != null) {
                    contextData.scannedUpc = "scan:$upcId"
                }
                if (adobeTagAdaptor != null) {
                    adobeTagAdaptor?.trackAction(
                        "coupon_clipped",
                        adobeTagAdaptor?.addContextData(contextData)
                    )
                }
                resetVars()
            }
        }
    }

    /**
     * Read from the Adobe Visitor API on every access, so it is never cached here.
     */
    private val marketingVisitorId: String
        get() = Visitor.getMarketingCloudId()

    fun trackActionForOnBoardingScreen(
        context: Context,
        trackAction: String?,
        pageNameForContextData: String?,
        previousPage: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // With no adaptor the tag is skipped, but the vars are still reset below.
            if (adobeTagAdaptor != null) {
                val contextData = createContextData(
                    true,
                    null,
                    null,
                    null,
                    null,
                    pageNameForContextData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                adobeTagAdaptor?.trackAction(
                    trackAction, adobeTagAdaptor
                            ?.addContextData(contextData)
                )
            }
            resetVars()
        }
    }


    private fun createContextDataForCompanionOfferOnBoardingScreen(
        context: Context,
        pagename: String?,
        previousPage: String?
    ): OmnitureContextData{
        val contextData = OmnitureContextData()
        contextData.banner = "safeway"
        val loginpref = LoginPreferences(context.applicationContext)
        val userPref = UserProfilePreferences(context.applicationContext)
        // Only the two values "logged in" and "logged out" are ever sent.
        contextData.loginState = if (loginpref.isLoggedIn)
            "logged in" else "logged out"
        contextData.appType = "loyalty"
        contextData.appId = AdobeTagAdaptorKt.appID
        contextData.pageName = pagename
        contextData.platform = "appand"
        contextData.previousPage = previousPage
        contextData.loyaltyZipCode = userPref.userProfileZipCode
        contextData.loyaltyStoreID = Utils.getSelectedStoreId()
        contextData.householdId = userPref.hhidPreference
        contextData.cardNumber = userPref.cormaClubCard
        contextData.customerId = userPref.safewayGUID
        return contextData
    }

    fun trackStateForStackAndSaveCompanion(
        context: Context,
        trackState: String?,
        pageNameForContextData: String?,
        previousPage: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch{
            // This is the only tracking call here that passes false as the first argument. The
            // others, which send actions, pass true.
            val contextData =createContextData(
                false,
                null,
                null,
                null,
                null,
                pageNameForContextData,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null)
            if (adobeTagAdaptor != null) {
                adobeTagAdaptor?.trackState(
                    contextData.getTrackStateString(),
                    adobeTagAdaptor?.addContextData(contextData)
                )
            }
            resetVars()
        }
    }

    /**
     * Same profile fields as the companion offer builder, plus adaFlag ("yes" or "no") from the
     * accessibility state.
     */
    private fun createContextDataForStackAndSave(
        context: Context,
        pagename: String?,
        previousPage: String?): OmnitureContextData {
        val contextData = OmnitureContextData()
        contextData.banner = "safeway"
        val loginpref = LoginPreferences(context.applicationContext)
        val userPref = UserProfilePreferences(context.applicationContext)
        contextData.loginState = if (loginpref.isLoggedIn)
            "logged in" else "logged out"
        contextData.appType = "loyalty"
        contextData.appId = AdobeTagAdaptorKt.appID
        contextData.pageName = pagename
        contextData.platform = "appand"
        contextData.previousPage = previousPage
        contextData.loyaltyZipCode = userPref.userProfileZipCode
        contextData.loyaltyStoreID = Utils.getSelectedStoreId()
        contextData.cardNumber = userPref.cormaClubCard
        contextData.householdId = userPref.hhidPreference
        contextData.customerId = userPref.safewayGUID
        contextData.adaFlag = if (Utils.isAccessibilityEnabled(context)) "yes"  else "no"
        return contextData
    }


    fun trackActionForAddAllClip(
        context: Context,
        trackAction: String?,
        pageNameForContextData: String?,
        previousPageName: String?,
        offerId: String?,
        offerType: Offer.OfferType?,
        offerTitle: String?,
        couponClipMethod: String?,
        numberOfClippedCoupon: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // eVar20 is set first because its value also becomes the coupon type in the context
            // data. A null offer type gives an empty string, and if the adaptor is null the coupon
            // type is null.
            if (offerType != null) {
                adobeTagAdaptor?.eVar20 = offerType.name
            } else {
                adobeTagAdaptor?.eVar20 = ""
            }
            val contextData = createContextData(
                true,
                null,
                null,
                null,
                null,
                pageNameForContextData,
                null,
                offerId,
                offerTitle,
                adobeTagAdaptor?.eVar20,
                null,
                null,
                null,
                couponClipMethod,
                null,
                null
            )
            // Set after creation because the count argument of createContextData is passed as null
            // here.
            contextData.numberOfCouponsClipped = numberOfClippedCoupon
            if (adobeTagAdaptor != null) {
                adobeTagAdaptor?.trackAction(
                    trackAction, adobeTagAdaptor
                            ?.addContextData(contextData)
                )
            }
            resetVars()
        }
    }


    private fun createContextDataForAddAllOffersClip(
        context: Context,
        pagename: String?,
        previousPage: String?,
        offerId: String?,
        couponType: String?,
        couponName: String?,
        couponClipMethod: String?,
        numberOfClippedCoupon: String?
    ):OmnitureContextData {
        val contextData = OmnitureContextData()
        // Gallery settings are read through app_context, while login and profile settings use the
        // context argument.
        val galleryPreferences = GalleryPreferences(app_context)
        contextData.banner = "safeway"
        val loginpref = LoginPreferences((context.applicationContext))
        val userPref = UserProfilePreferences(context.applicationContext)
        contextData.loginState = if (loginpref.isLoggedIn)
            "logged in" else "logged out"
        contextData.appType = "loyalty"
        contextData.appId = AdobeTagAdaptorKt.appID
        contextData.pageName = pagename
        contextData.platform = "appand"
        // This stays null when getInstance() returns null.
        contextData.visitorId = getInstance()?.marketingVisitorId
        contextData.previousPage = previousPage
        contextData.loyaltyZipCode = userPref.userProfileZipCode
        contextData.householdId = userPref.hhidPreference
        contextData.cardNumber = userPref.cormaClubCard
        contextData.customerId = userPref.safewayGUID
        contextData.couponClipMethod = couponClipMethod
        contextData.couponID = offerId
        contextData.numberOfCouponsClipped = numberOfClippedCoupon
        contextData.couponType = couponType
        contextData.couponName = couponName
        contextData.loyaltyStoreID = Utils.getSelectedStoreId()
        // The two-column toggle becomes "2-column" when on, otherwise "1-column".
        contextData.columnView = if (galleryPreferences.twoColumnTogglePreference) {
            "2-column"
        } else {
            "1-column"
        }
        return contextData
    }

    companion object {
        private var mTagManager: OmnitureTagKt? = null
        /**
         * The weekly ad branch compares clipType with the literals 2, 3 and 4, not these names, so
         * changing these values does not change which action is sent there.
         */
        val CLIP_TYPE_REGULAR = 1
        val CLIP_TYPE_MODAL = 2
        val CLIP_TYPE_ADDALL = 3
        val CLIP_TYPE_WEEKLYADPDF = 4
    }
}
