/*
 * Builds analytics context data for personalization, coupon-clip and experiment actions and sends
 * it both as a tracked action and, for some actions, as a server-side tag event.
 * trackActionPersonalization is the central dispatcher: it fills a concurrent map with platform
 * properties, then, depending on the action name, adds "sf.*" keys taken from the caller's params,
 * the offer database, login state and AdobeAnalytics page state. It may rename the action and
 * always finishes by handing the map to trackAction, unless a branch returns early.
 * sendExperimentExposureLoadedToAnalytics turns experiment metrics into params for that
 * dispatcher, while the remaining helpers build page names or forward prebuilt data to
 * ServerSideTagAgent. The coupon branches read and then reset the shared
 * AdobeAnalytics.previousDealPage field, so the order of clip events affects the page names they
 * report.
 */
package com.gg.uma.feature.personalization.commons

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction as analyticsTrackAction
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getRecommendations
import com.dornerel.mcommerce.android.preferences.AnalyticsLocalStorage
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AdobeAnalyticsKt
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getAemZoneDrawerAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.model.UAEContextData
import java.util.HashMap
import java.util.Locale
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap

class PersonalizationAnalytics {

    companion object {
        private const val TAG = "PersonalizationAnalytics"

        /**
         * Public constant used both to replace hyphens in page names and as the customer status
         * and order count sent when the user is logged out.
         */
        const val EMPTY_STRING = ""

        /**
         * Tracks real time personalization actions
         */
        @JvmStatic
        fun trackActionPersonalization(action: String?, params: HashMap<DataKeys, Any?>) {
            // A null action is logged and dropped here, before any preferences or database objects
            // are created, so the later actionNameLocal!! cannot fail on a null.
            if (action == null) {
                Log.w(TAG, "Unable to track personalization analytics, actionName is null")
                return
            }
            // Everything below is wrapped in a catch of Throwable, so a failure in any lookup,
            // cast or !! logs an error and skips tracking for this call instead of reaching the
            // caller.
            try {
                // Starts as the incoming action and is replaced only by the splash-screen branch,
                // so it holds the name that is finally passed to trackAction.
                var actionNameLocal = action
                // ConcurrentHashMap rejects null values, which is why most writes below check for
                // null first; a null reaching a put throws, the catch at the end logs it and
                // nothing is tracked for this call.
                val context = ConcurrentHashMap<String, Any?>()
                // Both preference objects are built for every action but are read only by the
                // coupon and experiment branches, to decide whether customer status and order
                // count are sent.
                val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
                val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
                if (DealsUtils.getBatchCouponList().isNotEmpty()) {
                    val analyticsLocalStorage: AnalyticsLocalStorage =
                        AnalyticsLocalStorage(Settings.GetSingltone().appContext)
                    for (clipped in DealsUtils.getBatchCouponList()) {
                        val clipID: String? = clipped.clipID
                        if (clipID != null) {
                            analyticsLocalStorage.fetchAnalyticsEventId()?.compareTo(clipID)
                        }
                        // Runs once for each entry in the batch coupon list, so whenever that list
                        // is non-empty the stored analytics event id is cleared before the new
                        // action is built.
                        analyticsLocalStorage.clearAnalyticsEventId()
                    }
                }
                // Platform properties go into the map first, so any branch below that writes the
                // same key replaces them.
                addCommonParamsFromAdobeAnalytics(context, params)
                // Actions not listed in this when add nothing beyond the platform properties and
                // are still sent under their own name at the end.
                when (action) {
                    "splash-screen-deals-for-you", "splash-screen-deals-for-you|close", "splash-screen-deals-for-you|view" -> {
                        // The action name is only rewritten when params contain DataKeys.ACTION.
                        // For example, "splash-screen-deals-for-you|close" becomes "modalClick",
                        // the base splash action becomes "coupon_clipped" and "|view" becomes
                        // "modalView"; without that key each name is sent unchanged.
                        when (action) {
                            "splash-screen-deals-for-you", "splash-screen-deals-for-you|close" -> actionNameLocal =
                                if (params.containsKey(DataKeys.ACTION)) {
                                    // The comparison ignores case, but the outer when matches
                                    // exact strings, so only the lower-case form ever reaches this
                                    // point.
                                    if ("splash-screen-deals-for-you|close".equals(action, true)) "modalClick"
                                    else "coupon_clipped"
                                } else action
                            "splash-screen-deals-for-you|view" -> actionNameLocal =
                                if (params.containsKey(DataKeys.ACTION)) "modalView" else action
                            else -> {}
                        }
                        // The value is written without a null check, so a missing AB_TEST_DETAILS
                        // in params throws on the concurrent map and the splash event is not
                        // tracked.
                        context["sf.abtestdetails"] =
                            params[DataKeys.AB_TEST_DETAILS]
                        // Only the base splash action carries user messages; both the close and
                        // the view actions report the modal link instead.
                        if ("splash-screen-deals-for-you".equals(action, true)) {
                            context["sf.usermessages"] =
                                params[DataKeys.GR_USER_MESSAGES]
                        } else {
                            context["sf.modalLink"] =
                                params[DataKeys.MODAL_LINK]
                        }
                        // Only the view action gets a page name, built as "appand:" plus the
                        // lower-cased app label plus the caller's page, for example label "Store"
                        // with page "deals" giving "appand:store:deals".
                        if ("splash-screen-deals-for-you|view".equals(action, true)) {
                            val pageName: String = Settings.GetSingltone().appContext.getString(R.string.safeway)
                            context["sf.pagename"] =
                                "appand:" + pageName.lowercase(Locale.getDefault())
                                    .replace("-", EMPTY_STRING) + ":" +
                                        params[DataKeys.FROM_PAGE_NAME]
                        }
                    }
                    "coupon_clipped" -> {
                        // The offer details come from the local offer database, so every coupon
                        // field below depends on the offer with that id being stored there.
                        val offersDbManager: OffersDBManager = OffersDBManager()
                        var offerObject: OfferObject? = null
                        // Without an OFFER_ID in params, offerObject stays null and the whole
                        // coupon block is skipped, although carousel, AEM zone and customer fields
                        // are still added after it.
                        if (params.containsKey(DataKeys.OFFER_ID)) {
                            offerObject =
                                offersDbManager.getOfferDetailsById(params[DataKeys.OFFER_ID].toString())
                        }
                        // Every field in this block is optional except the clip method, which
                        // falls back to "singleclip" when params carry no CLIPPED_METHOD or a null
                        // one.
                        if (offerObject != null) {
                            val couponId: String? = offerObject.id
                            if (couponId != null) {
                                context["sf.couponID"] =
                                    couponId
                            }
                            context["sf.couponclipmethod"] =
                                params[DataKeys.CLIPPED_METHOD]
                                    ?: "singleclip"
                            if (params[DataKeys.PRODUCT_ID] != null) {
                                context["sf.productSKU"] =
                                    params[DataKeys.PRODUCT_ID]
                            }
                            if (params[DataKeys.SRCH_TYPE] != null) {
                                context["sf.searchType"] =
                                    params[DataKeys.SRCH_TYPE]
                            }
                            if (params[DataKeys.SRCH_TERM] != null) {
                                context["sf.searchTerm"] =
                                    params[DataKeys.SRCH_TERM]
                            }
                            // Clips from the offer screen named by this key take their page name
                            // from that param; every other clip uses the current tracked page.
                            if (params.containsKey(DataKeys.FOR_U_STAR_BUCKS_OFFER_SCREEN)) {
                                val pagename: String = AdobeAnalytics._context.getString(R.string.safeway)
                                context["sf.pagename"] =
                                    "appand:" + pagename.lowercase(Locale.getDefault())
                                        .replace("-", EMPTY_STRING) + ":" +
                                            params[DataKeys.FOR_U_STAR_BUCKS_OFFER_SCREEN]
                            } else {
                                // When the current page is the enter-email step, the page stored
                                // in previousDealPage is reported instead. For example, current
                                // "shop:progressive-profile:enter-email" with stored "deals:home"
                                // reports "deals:home".
                                var pageName: String = AdobeAnalytics.currentTrackState.page?.toString() ?: EMPTY_STRING
                                if (pageName.equals(
                                        "shop:progressive-profile:enter-email",
                                        true
                                    ) && !pageName.equals(AdobeAnalytics.previousDealPage)
                                ) {
                                    pageName = AdobeAnalytics.previousDealPage
                                }
                                // Reset on every clip that reaches this branch, so the stored deal
                                // page is used by at most one clip after it is set.
                                AdobeAnalytics.previousDealPage = EMPTY_STRING
                                val pageName1: String = AdobeAnalytics._context.getString(R.string.safeway)
                                context["sf.pagename"] =
                                    "appand:" + pageName1.lowercase(Locale.getDefault())
                                        .replace("-", EMPTY_STRING) + ":" + pageName
                            }
                            // Each call reports exactly one clipped coupon; batch counts are
                            // handled through DealsUtils below.
                            context["sf.numberofcouponsclipped"] =
                                1

                            // This value can be overwritten further down when CATEGORY_V2_DEAL is
                            // present, since both write "sf.usermessages".
                            if (params[DataKeys.CLIPPED_DEALS_POS] != null) {
                                context["sf.usermessages"] =
                                    params[DataKeys.CLIPPED_DEALS_POS]
                            }
                            val couponName: String? = offerObject.title
                            if (couponName != null) {
                                context["sf.couponName"] =
                                    couponName
                            }
                            val couponType: String? = offerObject.couponType
                            if (couponType != null) {
                                context["sf.couponType"] =
                                    couponType
                            }
                            val couponSavings: String? = offerObject.price
                            if (couponSavings != null) {
                                context["sf.couponSavings"] =
                                    couponSavings
                            }
                        }
                        // The carousel section is added even when no offer was found, because this
                        // block sits outside the offer check.
                        val carousel: Any? = params[DataKeys.CAROUSEL]
                        if (carousel != null) {
                            // Only a Boolean true counts here; any other value, or a missing key,
                            // takes the else path and stores the carousel value whole.
                            if (params[DataKeys.IS_WEEKLY_AD_DEALS_LANDING] == true) {
                                // Weekly-ad carousels are pipe-separated and only the third
                                // segment is kept. For example, "ad|deals|top-picks" yields
                                // "top-picks", while a value with fewer than three segments adds
                                // nothing.
                                val carouselAry: List<String> = carousel.toString().split("|")
                                if (carouselAry.size > 2) {
                                    context["sf.couponCarouselSection"] =
                                        carouselAry.get(2)
                                }
                            } else {
                                context["sf.couponCarouselSection"] =
                                    carousel
                            }
                        }
                        // Written after the clipped-deals position, so a category deal message
                        // wins whenever both are present.
                        if (params[DataKeys.CATEGORY_V2_DEAL] != null) {
                            context["sf.usermessages"] =
                                params[DataKeys.CATEGORY_V2_DEAL]
                        }
                        if (params.containsKey(DataKeys.XAPI_MODEL)) {
                            if (params[DataKeys.XAPI_MODEL] != null) {
                                context["sf.xapimodel"] =
                                    params[DataKeys.XAPI_MODEL]
                            }
                        }
                        // The AEM zone string receives a "coupon_clipped" sub-action and is
                        // reshaped for drawer clips before it is stored as the carousel.
                        if (params.containsKey(DataKeys.AEM_ZONE_ANALYTICS)) {
                            val aemZoneAnalytics: Any? =
                                params.get(DataKeys.AEM_ZONE_ANALYTICS)
                            // Only a non-empty String is used; any other type, or an empty string,
                            // leaves "sf.carousel" unset at this step.
                            if (aemZoneAnalytics is String && aemZoneAnalytics.length > 0) {
                                var aemZone: String?
                                aemZone = AdobeAnalytics.addSubActionOnAEMZoneAnalyticsAction(
                                    aemZoneAnalytics,
                                    "coupon_clipped"
                                )
                                if (params.containsKey(DataKeys.IS_FROM_DRAWER)) {
                                    val isFromDrawer: Any? =
                                        params.get(DataKeys.IS_FROM_DRAWER)
                                    if (isFromDrawer is Boolean
                                        && isFromDrawer
                                    ) {
                                        // If the sub-action helper returned null, the !! throws
                                        // and the catch at the end drops this event.
                                        aemZone = getAemZoneDrawerAnalytics(aemZone!!)
                                    }
                                }
                                context["sf.carousel"] =
                                    aemZone
                            }
                        }
                        // Logged-out users get EMPTY_STRING for both status and order count, so
                        // these keys are always written and never hold the preference values for a
                        // guest.
                        context["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) EMPTY_STRING else userPreferences.customerStatusBasedOnOrders
                        context["sf.ordercount"] =
                            if (!loginPreferences.isLoggedIn) EMPTY_STRING else userPreferences.orderCount
                        // Keeps the final tracked name equal to "coupon_clipped" for this branch.
                        actionNameLocal = action
                        // Sponsored fields are merged into the map and may replace keys set above;
                        // a null result from the helper throws on !! and cancels the event.
                        context.putAll(
                            AdobeAnalytics.getSponsoredMapByAction(
                                params,
                                action
                            )!!
                        )
                        // This second AEM zone value replaces the one from the drawer step above
                        // whenever it is non-empty, so the drawer form only survives when this
                        // edited value is empty.
                        val aemZone: String =
                            AdobeAnalytics.editAEMZoneAnalyticsAction(
                                AdobeAnalytics.getAemZoneAnalytics(params),
                                action, EMPTY_STRING
                            )!!
                        if (aemZone.length > 0) {
                            context["sf.carousel"] =
                                aemZone
                        }
                        // Runs after all coupon fields are in the map, so the coupon data
                        // DealsUtils prepares can see them.
                        DealsUtils.prepareCouponsData(context)
                        // A first-time home clip is sent as a batch immediately; every other clip
                        // starts the batch timer, so several clips in a row can be grouped. The
                        // page name cast throws if the stored value is not a String.
                        if (params.containsKey(DataKeys.HOME_FIRST_TIME_COUPON_CLIP) && params[DataKeys.HOME_FIRST_TIME_COUPON_CLIP] != null) {
                            DealsUtils.trackBatchCouponClip(
                                (AdobeAnalytics.getCurrentPageName()
                                    .getOrDefault("sf.pagename", EMPTY_STRING)) as String
                            )
                        } else {
                            DealsUtils.startTimerForBatchClipCoupons(
                                (AdobeAnalytics.getCurrentPageName()
                                    .getOrDefault("sf.pagename", EMPTY_STRING)) as String
                            )
                        }
                        // Written after the sponsored merge, so the action key cannot be replaced
                        // by sponsored data.
                        context["sf.action"] = action
                    }

                    "coupon-clipped-mto" -> {
                        // Made-to-order clips are marked by channel and follow the same offer
                        // lookup as ordinary clips, but without the search, carousel-position and
                        // sponsored fields.
                        context["sf.channel"] = "made-to-order"
                        val offersDbManager: OffersDBManager = OffersDBManager()
                        var offerObject: OfferObject? = null
                        if (params.containsKey(DataKeys.OFFER_ID)) {
                            offerObject =
                                offersDbManager.getOfferDetailsById(params[DataKeys.OFFER_ID].toString())
                        }
                        if (offerObject != null) {
                            val couponId: String? = offerObject.id
                            if (couponId != null) {
                                context["sf.couponID"] =
                                    couponId
                            }
                            // Falls back to "singleclip" when params carry no CLIPPED_METHOD or a
                            // null one.
                            context["sf.couponclipmethod"] =
                                params[DataKeys.CLIPPED_METHOD]
                                    ?: "singleclip"
                            // Uses the same enter-email page swap and previousDealPage reset as
                            // the ordinary coupon branch, so both clip types share that one stored
                            // page.
                            var pageName: String = AdobeAnalytics.currentTrackState.page?.toString() ?: EMPTY_STRING
                            if (pageName.equals(
                                    "shop:progressive-profile:enter-email",
                                    true
                                ) && !pageName.equals(AdobeAnalytics.previousDealPage)
                            ) {
                                pageName = AdobeAnalytics.previousDealPage
                            }
                            AdobeAnalytics.previousDealPage = EMPTY_STRING

                            // Lower-cases the app label with Locale.ROOT here, so this page name
                            // does not depend on the device locale, unlike the ordinary coupon
                            // branch.
                            context["sf.pagename"] =
                                "appand:" + AdobeAnalytics._context.getString(R.string.safeway)
                                    .lowercase(
                                        Locale.ROOT
                                    ).replace("-", EMPTY_STRING) + ":" + pageName

                            context["sf.numberofcouponsclipped"] =
                                1

                            val couponName: String? = offerObject.title
                            if (couponName != null) {
                                context["sf.couponName"] =
                                    couponName
                            }
                            val couponType: String? = offerObject.couponType
                            if (couponType != null) {
                                context["sf.couponType"] =
                                    couponType
                            }
                            val couponSavings: String? = offerObject.price
                            if (couponSavings != null) {
                                context["sf.couponSavings"] =
                                    couponSavings
                            }
                        }

                        // Only the customer status is sent for made-to-order clips; order count is
                        // not added in this branch.
                        context["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) EMPTY_STRING else
                                userPreferences.customerStatusBasedOnOrders

                        // The AEM zone string is split on the pipe character only to pull out its
                        // third segment as the carousel section.
                        val aemZoneAnalytics = AdobeAnalytics.getAemZoneAnalytics(params)
                        if (aemZoneAnalytics.isNotNullOrEmpty()) {
                            // Trailing empty segments are dropped, so "a|b|" gives two parts and
                            // no section, while "a|b|c" gives "c".
                            val carouselAry: Array<String> = aemZoneAnalytics.split(
                                "\\|".toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (carouselAry.size > 2 && carouselAry[2].isNotNullOrEmpty()) {
                                context["sf.couponCarouselSection"] =
                                    carouselAry[2]
                            }
                        }

                        // Only the part before the first colon is kept, so "shop:home:main" is
                        // reported as "shop".
                        if (AdobeAnalytics.getPreviousPage() != null) {
                            val previousPageAry: Array<String> = AdobeAnalytics.getPreviousPage().toString().split(
                                ":".toRegex(),
                                limit = 2
                            ).toTypedArray()
                            context["sf.previouspage"] =
                                previousPageAry[0]
                        }

                        context["sf.action"] = action
                        context["trackAction"] = action
                        // getOrDefault returns the default only when the key is absent; a
                        // SELLER_ID key mapped to null puts null into the map, which throws and
                        // cancels the event.
                        context["sf.sellerID"] =
                            params.getOrDefault(DataKeys.SELLER_ID, "33333333")
                    }

                    "deals-impressions" -> {
                        // Cart fields are optional and are added only when present and non-null.
                        if (params.containsKey(DataKeys.CART_TOTAL)) {
                            if (params[DataKeys.CART_TOTAL] != null) {
                                context["sf.cartTotal"] =
                                    params[DataKeys.CART_TOTAL]
                            }
                        }
                        if (params.containsKey(DataKeys.CART_ID)) {
                            if (params[DataKeys.CART_ID] != null) {
                                context["sf.cartID"] =
                                    params[DataKeys.CART_ID]
                            }
                        }
                        context["sf.action"] = action
                        // Both AB_TEST_DETAILS and COUPONS must be present and non-null, otherwise
                        // the method returns early and neither the server-side impression nor the
                        // tracked action is sent.
                        if (params.containsKey(DataKeys.AB_TEST_DETAILS)
                            && params.containsKey(DataKeys.COUPONS)
                            && params[DataKeys.AB_TEST_DETAILS] != null
                            && params[DataKeys.COUPONS] != null
                        ) {
                            context["sf.abtestdetails"] =
                                params[DataKeys.AB_TEST_DETAILS]
                            context["sf.dealscouponid"] =
                                params[DataKeys.COUPONS]
                            // The impression is sent server side before trackAction runs, with
                            // page name and seller ID read from whatever the platform properties
                            // step put into the map.
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.generateUAEContextDataForDealImpression(
                                    context["sf.pagename"]?.toString(),
                                    context["sf.sellerID"]?.toString(),
                                    context["sf.abtestdetails"].toString(),
                                    context["sf.dealscouponid"].toString()
                                )
                            )
                        } else {
                            return
                        }
                    }


                    /**
                     * A/B test tracking actions
                     */
                    "experiment-exposure-loaded",
                    "experiment-exposure-loaded-deals-splash-screen", "experiment-exposure-loaded-deals",
                    -> {
                            // Experiment exposure without AB test details is dropped before
                            // anything is sent.
                            if (params.get(DataKeys.AB_TEST_DETAILS) == null) {
                                return
                            }
                        context["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) EMPTY_STRING else
                                userPreferences.customerStatusBasedOnOrders
                        context["sf.ordercount"] =
                            if (!loginPreferences.isLoggedIn) EMPTY_STRING else
                                userPreferences.orderCount
                        context["sf.abtestdetails"] =
                            params[DataKeys.AB_TEST_DETAILS]
                        // The page name is set only when the caller passed a non-null
                        // FROM_PAGE_NAME; otherwise the server-side event gets whatever page name
                        // the platform properties step wrote.
                        if (params.containsKey(DataKeys.FROM_PAGE_NAME) && params[DataKeys.FROM_PAGE_NAME] != null) {
                            val pagename: String = Settings.GetSingltone().appContext.getString(R.string.safeway)
                            context["sf.pagename"] =
                                "appand:" + pagename.lowercase(Locale.ROOT)
                                    .replace("-", EMPTY_STRING) + ":" +
                                        params[DataKeys.FROM_PAGE_NAME]
                        }
                        context["sf.action"] = action
                        // Sent server side here, and the same map is then tracked as an action at
                        // the end, so each exposure produces two events.
                        trackOneTagExposureLoaded(context)
                    }

                    "experiment-exposure-loaded-banner", "experiment-exposure-loaded-banner-carousel",
                    "experiment-exposure-loaded-banner-personalized-collections",
                    -> {
                        // Banner exposures without AB test details return early and are not
                        // tracked at all.
                        if (params.get(DataKeys.AB_TEST_DETAILS) == null) {
                            return
                        }
                        context["sf.abtestdetails"] =
                            params[DataKeys.AB_TEST_DETAILS]
                        // Each banner variant sets "sf.action" to its own name and sends the
                        // server-side event; no page name is added in this branch.
                        when (action) {
                            "experiment-exposure-loaded-banner-personalized-collections" -> {
                                context["sf.action"] =
                                    "experiment-exposure-loaded-banner-personalized-collections"
                                actionNameLocal = action
                                trackOneTagExposureLoaded(context)
                            }
                            "experiment-exposure-loaded-banner-carousel" -> {
                                context["sf.action"] =
                                    "experiment-exposure-loaded-banner-carousel"
                                actionNameLocal = action
                                trackOneTagExposureLoaded(context)
                            }
                            "experiment-exposure-loaded-banner" -> {
                                context["sf.action"] =
                                    "experiment-exposure-loaded-banner"
                                actionNameLocal = action
                                trackOneTagExposureLoaded(context)
                            }
                        }
                    }
                }
                // Reached by every branch that did not return early, with the possibly renamed
                // action.
                trackAction(actionNameLocal!!, context)
            } catch (e: Throwable) {
                // Any failure while building the map ends here; the event is only logged and the
                // caller sees no error.
                Log.e(TAG, "Exception during trackAction $TAG", e)
            }
        }

        /**
         * Delegates to AdobeAnalyticsKt, which writes into cdata in place; the dispatcher relies
         * on this running before any branch sets its own keys.
         */
        @JvmStatic
        fun addCommonParamsFromAdobeAnalytics(cdata: ConcurrentHashMap<String, Any?>, params: HashMap<DataKeys, Any?>) {
            AdobeAnalyticsKt.getPlatformProperties(cdata, params)
        }

        /**
         * tracks [actionName] with [params]
         */
        @JvmStatic
        fun trackAction(actionName: String, params: ConcurrentHashMap<String, Any?>) {
            // Has its own catch, so failures in the analytics library are logged and not passed to
            // the caller.
            try {
                // toMap hands the analytics call a separate read-only map rather than the live
                // concurrent map.
                analyticsTrackAction(actionName, params.toMap())
            } catch (e: Throwable) {
                Log.e(TAG, "Exception during trackAction $TAG", e)
            }
        }

        /**
         * Handle personalization experiment data
         * @param data personalization metrics holding the experiment details
         * @param fromPageName from page name
         * @param action action to track, defaults to experiment-exposure-loaded
         * @param designType banner designs are tracked as experiment-exposure-loaded-banner
         */
        fun sendExperimentExposureLoadedToAnalytics(
            data: PersonalizationAdobeMetrics,
            fromPageName: String? = null,
            action: String? = null,
            designType: String? = null
        ) {
            // Nothing is tracked when msgExperiment is null or empty.
            data.msgExperiment?.let { msgExperiment ->
                if (msgExperiment.isNotEmpty()) {
                    val params = hashMapOf<DataKeys, Any?>(
                        DataKeys.AB_TEST_DETAILS to msgExperiment
                    )
                    // The page name is added only when non-empty, so the exposure branches keep
                    // the default page name otherwise.
                    if (fromPageName.isNotNullOrEmpty()) {
                        params[DataKeys.FROM_PAGE_NAME] = fromPageName ?: EMPTY_STRING
                    }

                    when {
                        // Medium and large banner designs, matched without regard to case, are
                        // always sent as "experiment-exposure-loaded-banner", whatever action was
                        // passed in.
                        designType?.contains("mediumBanner", true) == true
                                || designType?.contains("largeBanner", true) == true -> {
                            trackActionPersonalization(
                                "experiment-exposure-loaded-banner",
                                params
                            )
                            return
                        }
                    }
                    // Callers that pass no action get the plain exposure action.
                    val actionForExperiment = action ?: "experiment-exposure-loaded"

                    trackActionPersonalization(actionForExperiment, params)
                }
            }
        }

        /**
         * Builds the same "appand:" page name as the dispatcher branches, defaulting to
         * "shop:home". For example, a null page with label "Store" gives "appand:store:shop:home".
         */
        fun generatePageName(pageName: String?): String {
            return "appand:" + Settings.GetSingltone().appContext.getString(R.string.safeway)
                .lowercase(Locale.getDefault())
                .replace("-", EMPTY_STRING) + ":" + (pageName ?: "shop:home")
        }
        /**
         * Sends nothing when "sf.abtestdetails" is missing, so callers must put the test details
         * in the map first; segmentId is passed through and defaults to null.
         */
        fun trackOneTagExposureLoaded(cdata: ConcurrentHashMap<String, Any?>, segmentId: String? = null) {
            if(cdata["sf.abtestdetails"] != null) {
                ServerSideTagAgent.trackState(
                    ServerSideTrackingHelper.generateUAEContextDataForExperimentExposureLoaded(cdata["sf.pagename"]?.toString(),
                        cdata["sf.abtestdetails"].toString(),
                        cdata["sf.action"]?.toString(),
                        segmentId
                    )
                )
            }
        }

        /**
         * Joins its parts with "#". For example, page "p", carousel "c", row "2" and spot "5" give
         * "p#c#non-search#<recommendations>#r02#5", since "r0" is prefixed to the row as given.
         */
        private fun getEvar215(carouselName: String, spot: String, row: String,
                                   page: String, model: ProductModel): String {
            val evar215 =
                (page + "#" + carouselName
                        + "#non-search#" + getRecommendations(model)
                        + "#r0" + row
                        + "#" + spot)
            return evar215
        }

        /**
         * Forwards all arguments unchanged to the helper that builds the product impression and
         * sends it through ServerSideTagAgent.
         */
        fun trackOneTagProductImpression(action: String, oneTagPage: Any?,
                                         productInfo: SortedMap<String, ProductModel>, carouselTitle: String?, sellerId : Any?, mType: String? = null) {
            ServerSideTagAgent.trackState(
                ServerSideTrackingHelper.generateUAEContextDataForProductImpression(
                    action,
                    productInfo,
                    carouselTitle,
                    oneTagPage,
                    sellerId,
                    mType
                )
            )
        }

        /**
         * Returns the carousel name for dietary personalization
         * @param nameForPersonalization - preference type, classic or implicit
         * @param carouselName - preferences used to build the implicit carousel name
         * @return carousel name, or null for other preference types
         */
        private fun getDietaryCarouselNameAnalytics(nameForPersonalization: String?, carouselName: String): String? {
            // Matching ignores case, and a null preference type matches neither case and yields
            // null.
            return when {
                nameForPersonalization.equals("classic", true) -> {
                    "picked-for-you"
                }
                nameForPersonalization.equals("Implicit", true) -> {
                    // For example, "Gluten Free" becomes "gluten-free-picks-for-you".
                    carouselName.lowercase(Locale.getDefault()).replace(" ", "-")+"-picks-for-you"
                }
                else -> null
            }
        }

        /*
      This method will trigger One Tag metrics for the given context data
      */
        fun trackStateOneTag(uAEContextData: UAEContextData){
            // Sends prebuilt context data straight to the server-side agent, with no checks or
            // extra fields.
            ServerSideTagAgent.trackState(uAEContextData)
        }

        fun trackHeadlineComponent(msgDetail: String?){
            // A null message detail is sent as "generic".
            ServerSideTagAgent.trackState(ServerSideTrackingHelper.generateUAEContextDataForHeaderComponent(msgDetail ?: "generic"))
        }
    }
}
