/*
 * Turns the extras Bundle of a received push notification into a string map of deep-link
 * parameters. When the app's MainActivity is in the foreground, that map is handed to umaDeepLink
 * on the UI thread. NotificationPreferences.dateCreated holds the pushTimeReceived of the last
 * push handled, so a repeat delivery of the same push is skipped, and the static
 * AppsFlyerWrapper.cameFromPharmacy flag is read and cleared along the way. Two separate entry
 * points report Adobe push tracking actions and the push's campaign, theme and offer details to
 * analytics.
 */
package com.dornerel.mcommerce.android.pushmessages

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.obdaria.core.analytics.analytics.trackPushAction
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.preferences.NotificationPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getPharmacyHealthURLMap
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap
import java.util.Locale

class PushNotificationDataMapper {

    /**
     * Synchronized on this mapper instance, so two calls on the same instance cannot both pass the
     * already-consumed check before either of them writes dateCreated further down.
     */
    @Synchronized
    fun checkForPushIntent(bundle: Bundle?, context: Context) {
        val pushPrefs = NotificationPreferences(context)
        bundle?.let {
            val map = HashMap<String, String>()
            // Pushes judged to be offers take the first branch and copy only the offer ID and
            // type. Every other push copies the individual routing keys in the else branch.
            val hasPushPayloadData = isUmaDeepLinkOfferPush(it)
            // Because && short-circuits, cameFromPharmacy() is only evaluated, and its flag only
            // cleared, when this push has not already been consumed.
            if (!isPushAlreadyConsumed(pushPrefs, it) && !cameFromPharmacy()) {
                if (hasPushPayloadData) {
                    it.getString("pushOfferID")?.let { value -> map["pushOfferID"] = value }
                    it.getString("pushOfferType")?.let { value -> map["pushOfferType"] = value }
                    // The lowercase "pushsection" key is what the foreground check below looks for
                    // before it navigates.
                    map["pushsection"] = "offer"
                } else {
                    it.getString("orderId")?.let { value ->
                        map["orderid"] = value
                    }
                    it.getString("q")?.let { value ->
                        map["q"] = value
                    }
                    it.getString("screentitle")?.let { value ->
                        map["screentitle"] = value
                    }
                    it.getString("androidSurveyId")?.let { value ->
                        map["androidSurveyId"] = value
                    }
                    it.getString("serviceLevel")?.let { value ->
                        map["serviceLevel"] = value
                    }

                    // The ship method is kept only when it equals PREMIUM ignoring case. For
                    // example "premium" is kept and "STANDARD" is dropped.
                    it.getString("shipMethod")?.let { value ->
                        if ("PREMIUM".equals(
                                it.getString("shipMethod"),
                                true
                            )
                        ) {
                            map["shipMethod"] = value
                        }
                    }
                    it.getString("isSubscription")?.let { value ->
                        map["isSubscription"] = value
                    }

                    // Whether an adobePush extra is present decides which bundle key supplies the
                    // fulfillment number. Both sources end up under the same map key.
                    if (it.getString("adobePush") != null) {
                        it.getString("fulfillmentOrderNumber")?.let { value ->
                            map["fulfillmentOrderNumber"] = value
                        }
                    } else {
                        it.getString("fulfillmentOrNo")?.let { value ->
                            map["fulfillmentOrderNumber"] = value
                        }
                    }

                    // Lowercasing with Locale.US keeps the result independent of the device
                    // locale.
                    it.getString("banner")?.let { value ->
                        map["banner"] = value.lowercase(Locale.US)
                    }

                    it.getString("storeId")?.let { value ->
                        map["storeId"] = value.lowercase(Locale.US)
                    }

                    it.getString("isSub")?.let { value ->
                        map["isSub"] = value
                    }

                    it.getString("isRTC")?.let { value ->
                        map["isRTC"] = value
                    }
                    // The raw pushSection is copied as it is. The checks further down may
                    // overwrite it with a normalized section name.
                    it.getString("pushSection")?.let { value ->
                        map["pushsection"] = value
                    }
                    it.getString("productId")?.let { value ->
                        map[PRODUCT_ID] = value
                    }
                    // CATEGORY_ID.lowercase() produces the key "categoryid", while the product key
                    // keeps its camel case.
                    it.getString("categoryId")?.let { value ->
                        map[CATEGORY_ID.lowercase()] = value
                    }
                }

                // This runs for offer pushes too. The campaign is read from the uppercased key
                // "CMPID" and defaults to an empty string when that key is absent.
                if ("g" == it.getString("psrc")) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.GOOGLE_DEEP_LINK,
                        hashMapOf<DataKeys, Any>(
                            DataKeys.PUSH_CAMPAIGN to (it.getString("cmpid".uppercase()) ?: "")
                        )
                    )
                }

                if (it.getString("psrc") == "fb") {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.FACEBOOK_DEEP_LINK,
                        hashMapOf<DataKeys, Any>(
                            DataKeys.PUSH_CAMPAIGN to (it.getString("cmpid".uppercase()) ?: "")
                        )
                    )
                }

                // A pushSection containing "mealssdk" in any case is normalized to "mealssdk".
                // pushMeals receives whatever Util.substringAfter derives from the section with
                // that marker.
                @Suppress("IfThenToElvis")
                it.getString("pushSection")?.let { value ->
                    if (value.contains("mealssdk", true)) {
                        map["pushsection"] = "mealssdk"
                        map["pushMeals"] = Util.substringAfter(
                            "mealssdk",
                            it.getString("pushSection") ?: "",
                        )
                    }
                }
                // Order-detail sections also carry the event and the campaign, stored under the
                // map keys pushEvent and campaign.
                it.getString("pushSection")?.let { value ->
                    if (value.contains("orderDetails", true)) {
                        it.getString("event")?.let { value ->
                            map["pushEvent"] = value
                        }

                        it.getString("pushCampaign")?.let { value ->
                            map["campaign"] = value
                        }
                    }
                }
                // This check runs after the mealssdk one. A section that contains both markers
                // therefore ends up as "search". The searchterm key is always written, with an
                // empty string when searchTerm is missing.
                it.getString("pushSection")?.let { value ->
                    if (value.contains("search", true)) {
                        map["pushsection"] = "search"
                        val searchTerm = it.getString("searchTerm") ?: ""
                        map["searchterm"] = searchTerm
                    }
                }

                // For pharmacy sections the lowercase "pushsection" extra from the bundle replaces
                // any section set earlier, and the web, media and page fields are copied as well.
                if (AppsFlyerWrapper().isPushSectionPartOfPharmacyModule(it.getPharmacyHealthURLMap())) {
                    it.getString("pushsection")?.let { value ->
                        map["pushsection"] = value
                    }

                    it.getString("af_web_dp")?.let { value ->
                        map["af_web_dp"] = value
                    }

                    it.getString("mediaInfo")?.let { value ->
                        map["mediaInfo"] = value
                    }

                    it.getString("pageName")?.let { value ->
                        map["pageName"] = value
                    }
                }
                // The push is recorded as consumed before any navigation happens, so it counts as
                // handled even when the activity is not in the foreground. A missing
                // pushTimeReceived stores null, which makes both the later consumed check and the
                // navigation condition fail on the timestamp.
                pushPrefs.dateCreated = it.getString("pushTimeReceived")
                // When the UI context is not a MainActivity, or that activity is not in the
                // foreground, the map built above is dropped.
                val context = Settings.GetSingltone().uiContext as? MainActivity
                context?.takeIf { activity -> activity.isInForeground }?.run {
                    runOnUiThread {
                        // Navigation happens when a timestamp was stored and there is either a
                        // section or an offer payload. A paid-ad push from Google or Facebook
                        // navigates regardless of both conditions.
                        if ((pushPrefs.dateCreated.isNotNullOrEmpty()) && (map.containsKey("pushsection") || hasPushPayloadData)
                            || isFromPaidAds(it)
                        ) {
                            umaDeepLink(map)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when psrc is exactly "g" or "fb", which match the two deep-link sources
     * reported above.
     */
    private fun isFromPaidAds(bundle: Bundle?) =
        bundle != null && ("g" == bundle.getString("psrc") || "fb" == bundle.getString("psrc"))

    /**
     * Because && binds tighter than ||, a "CC" offer type needs a non-null offer ID, while a "PD"
     * type (in any case) qualifies even without an ID. For example pushOfferType "pd" with no
     * pushOfferID returns true.
     */
    private fun isUmaDeepLinkOfferPush(bundle: Bundle?): Boolean {
        val offerId = bundle?.getString("pushOfferID")
        val offerType = bundle?.getString("pushOfferType")
        return ((!offerId.isNull()) && (offerType != null) && (offerType.equals(
            "CC",
            true
        ))) || (offerType != null) && offerType.equals(
            "PD",
            true
        )
    }

    /**
     * Returns true only when a non-empty stored timestamp equals the bundle's pushTimeReceived. A
     * null bundle or a fresh timestamp gives false.
     */
    fun isPushAlreadyConsumed(
        pushPrefs: NotificationPreferences,
        bundle: Bundle?,
    ) = !TextUtils.isEmpty(pushPrefs.dateCreated) &&
            pushPrefs.dateCreated == bundle?.getString("pushTimeReceived")

    // Returns the flag and resets it once it has been read as set
    private fun cameFromPharmacy(): Boolean {
        return AppsFlyerWrapper.cameFromPharmacy.apply {
            if (this) AppsFlyerWrapper.cameFromPharmacy = false
        }
    }

    /**
     * Both tracking calls share the same map, with delivery and broadlog IDs taken from _dId and
     * _mId (null when absent). The action value is changed from "2" to "1" between the first call
     * and the second.
     */
    fun handleAdobePushNotificationActions(data: Bundle) {
        val pushDataOption = HashMap<String, String?>()
        val deliveryId = data.getString("_dId")
        val broadLogId = data.getString("_mId")

        pushDataOption["deliveryId"] = deliveryId
        pushDataOption["broadlogId"] = broadLogId
        pushDataOption["action"] = "2"
        trackPushAction(
            "tracking", pushDataOption
        )

        pushDataOption["action"] = "1"
        trackPushAction(
            "tracking", pushDataOption
        )
    }

    /**
     * Each of the four fields falls back to an empty string, so the tracked event always carries
     * all four keys.
     */
    fun collectAdobePushNotificationInfo(data: Bundle) {
        var value: String
        val collectPushInfo = HashMap<DataKeys, Any>()
        if (data.getString("pushCampaign") != null) {
            value = data.getString("pushCampaign")!!
            collectPushInfo[DataKeys.PUSH_CAMPAIGN] = value
        } else {
            collectPushInfo[DataKeys.PUSH_CAMPAIGN] = ""
        }
        if (data.getString("theme") != null) {
            value = data.getString("theme")!!
            collectPushInfo[DataKeys.PUSH_THEME] = value
        } else {
            collectPushInfo[DataKeys.PUSH_THEME] = ""
        }
        if (data.getString("pushOfferID") != null) {
            value = data.getString("pushOfferID")!!
            collectPushInfo[DataKeys.PUSH_OFFER_ID] = value
        } else {
            collectPushInfo[DataKeys.PUSH_OFFER_ID] = ""
        }
        if (data.getString("pushOfferType") != null) {
            value = data.getString("pushOfferType")!!
            collectPushInfo[DataKeys.PUSH_OFFER_TYPE] = value
        } else {
            collectPushInfo[DataKeys.PUSH_OFFER_TYPE] = ""
        }
        AdobeAnalytics.trackAction(
            "campaign|push-notification",
            collectPushInfo,
        )
    }

    /**
     * These are bundle and map keys used when copying product and category IDs in
     * checkForPushIntent.
     */
    companion object {
        const val CATEGORY_ID = "categoryId"
        const val PRODUCT_ID = "productId"
    }
}
