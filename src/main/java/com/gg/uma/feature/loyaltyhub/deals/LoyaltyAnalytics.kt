/*
 * Turns loyalty, deals and subscription UI events into analytics calls. trackActionLoyalty copies
 * platform properties and a few DataKeys entries into a string-keyed context map, then adds keys
 * chosen by the action name and passes the map to the private trackAction, which forwards a
 * read-only copy to the imported trackAction. loyaltyTrackStateWithMap resolves a screen string to
 * an AnalyticsScreen value through a fixed lookup and reports it with AnalyticsReporter.
 * generatePageName builds every page-name value written here by prefixing "appand:" and the
 * lowercased, hyphen-free banner string.
 */
package com.gg.uma.feature.loyaltyhub.deals

import android.util.Log

import com.obdaria.core.analytics.analytics.trackAction
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.analytics.AdobeAnalyticsKt
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Loyalty-specific Adobe Analytics action tracking.
 */
class LoyaltyAnalytics {
    companion object {

        /**
         * Log tag for every warning and error written by this companion.
         */
        private val TAG = "LoyaltyAnalytics"

        /**
         * Builds and sends the context data for one action. A null action is logged and dropped.
         * Keys present in params but mapped to null are skipped, and any Throwable thrown while
         * building or sending is caught and logged, so callers never see a failure.
         */
        @JvmStatic
        fun trackActionLoyalty(action: String?, params: HashMap<DataKeys, Any?>) {
            if (action == null) {
                Log.w(TAG, "Unable to track loyalty analytics, actionName is null")
                return
            }
            try {
                // ConcurrentHashMap rejects null keys and values, which is why each put below is
                // guarded by a null check; an unguarded null put would throw and be caught at the
                // bottom, losing the whole event.
                val cdata = ConcurrentHashMap<String, Any>()
                LoginPreferences(Settings.GetSingltone().getAppContext())
                UserPreferences(Settings.GetSingltone().getAppContext())
                // Runs before the action-specific puts, so any key written later replaces the
                // common value. The add-to-list branch reads "sf.usermessages" from cdata, and no
                // line here writes that key, so that branch depends on this call.
                addCommonParamsFromAdobeAnalytics(cdata, params)
                // "sf.action" holds the ACTION param, not the action argument; the weekly-ad check
                // further down compares against this value.
                if (params.containsKey(DataKeys.ACTION) && params.get(DataKeys.ACTION) !== null)
                    cdata.put("sf.action", params.get(DataKeys.ACTION)!!)

                // The add-to-list branch overwrites this with the constant "shop".
                if (params.containsKey(DataKeys.CHANNEL_KEY) && params.get(DataKeys.CHANNEL_KEY) !== null)
                    cdata.put("sf.channel", params.get(DataKeys.CHANNEL_KEY)!!)

                // Action names not listed here are sent with only the common keys, "sf.action" and
                // "sf.channel".
                when (action) {
                    "games-track-action" -> {
                        // The equality checks go through equals on Any?, so the close flag must be
                        // the Boolean true; a String "true" does not match.
                        if ((params.containsKey(DataKeys.ACTION) && params.get(DataKeys.ACTION) == "modalClick") || (params.containsKey(DataKeys.IS_EPISODIC_ALMOST_THERE_CLOSE) && params.get(DataKeys.IS_EPISODIC_ALMOST_THERE_CLOSE) == true)) {
                            cdata.put("sf.pagename", generatePageName("shop:flavoradventure:almost-there"))
                        }
                    }
                    "cta:deals:promo|promocode-copy" -> {
                        if (params.containsKey(DataKeys.PROMO_CODE) && params.get(DataKeys.PROMO_CODE) !== null)
                            cdata.put("sf.promoCode", params.get(DataKeys.PROMO_CODE)!!)
                    }
                    "reward_redeemed" -> {
                        if (params.containsKey(DataKeys.REWARD_ID) && params.get(DataKeys.REWARD_ID) !== null) {
                            cdata.put("sf.rewardsID", params.get(DataKeys.REWARD_ID)!!)
                        }
                        if (params.containsKey(DataKeys.NO_OF_REWARDS) && params.get(DataKeys.NO_OF_REWARDS) !== null) {
                            cdata.put("sf.rewardsRedeemed", params.get(DataKeys.NO_OF_REWARDS)!!)
                        }
                    }
                    "fp|get-started" -> {
                        // Both the get-started and start-free-trial actions report the same funnel
                        // step.
                        cdata.put("sf.subscriptionfunnel", "freshpass-choose-plan")
                    }
                    "fp|start-free-trial" -> {
                        cdata.put("sf.subscriptionfunnel", "freshpass-choose-plan")
                    }
                    "deals-search" -> {
                        // Only the key's presence is checked. A key mapped to null becomes the
                        // text "null", giving a page name ending in ":null".
                        if (params.containsKey(DataKeys.SCREEN_NAME)) {
                            cdata.put(
                                "sf.pagename",
                                generatePageName(params.get(DataKeys.SCREEN_NAME).toString())
                            )
                        }
                    }
                    "weekly-ad|add_item_to_list",
                    "weekly-ad|my_list",
                    "weekly-ad|remove_from_list",
                    "add_item_to_list" -> {
                        // Banner text is the R.string.safeway resource lowercased with hyphens
                        // removed; for example, a value "Ab-Cd" becomes "abcd". It is read through
                        // AdobeAnalytics._context, while generatePageName uses the Settings app
                        // context.
                        cdata.put("sf.banner", AdobeAnalytics._context.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", ""))
                        cdata.put("sf.channel", "shop")
                        if (cdata.get("sf.usermessages") == "my-items|recently-viewed-carousel" || cdata.get("sf.usermessages") == "my-items|popular-picks") {
                            cdata.put("sf.previouspage", generatePageName("my-items:search-landing"))
                        }
                        // Applies only when the ACTION param was exactly
                        // "weekly-ad|add_item_to_list" and the weekly-ad landing flag is the
                        // Boolean true.
                        if (cdata.get("sf.action") !== null && cdata.get("sf.action") == "weekly-ad|add_item_to_list"
                            && !params.get(DataKeys.IS_WEEKLY_AD_DEALS_LANDING).isNull() && params.get(DataKeys.IS_WEEKLY_AD_DEALS_LANDING) == true
                        ) {
                            cdata.put("sf.pagename", generatePageName("shop:weekly-ad:your-deals"))
                        }
                        // Runs after the weekly-ad check, so either page name set here replaces
                        // the one set just above.
                        if (params.get(DataKeys.USER_MESSAGES) == "my-items|weekly-ad") {
                            cdata.put("sf.pagename", generatePageName("shop:my-items:products"))
                        } else {
                            // No page name is set when "sf.usermessages" is absent, is one of the
                            // two carousel values handled above, or contains "my-items|fft".
                            if (cdata.get("sf.usermessages") !== null
                                && cdata.get("sf.usermessages") != "my-items|recently-viewed-carousel"
                                && cdata.get("sf.usermessages") != "my-items|popular-picks"
                                && !cdata.get("sf.usermessages").toString().contains("my-items|fft")
                            ) {
                                cdata.put("sf.pagename", generatePageName("shop:my-items:list:add-manual-item"))
                            }
                        }
                    }
                    "all_deals_chips_filter_selection" -> {
                        // The page name is built from the subsections joined by a colon. With
                        // SUBSECTION1 "deals" and SUBSECTION2 "coupons" it is "deals:coupons".
                        // With only SUBSECTION2 "coupons" it starts with a colon: ":coupons".
                        var filetrSelection = ""
                        if (params.containsKey(DataKeys.FILTER_SELECTION) && params.get(DataKeys.FILTER_SELECTION) !== null)
                            cdata.put("sf.filterSelection", params.get(DataKeys.FILTER_SELECTION)!!)
                        if (params.containsKey(DataKeys.SUBSECTION1) && params.get(DataKeys.SUBSECTION1) !== null)
                            filetrSelection = params.get(DataKeys.SUBSECTION1).toString()
                        if (params.containsKey(DataKeys.SUBSECTION2) && params.get(DataKeys.SUBSECTION2) !== null)
                            filetrSelection += ":" + params.get(DataKeys.SUBSECTION2)
                        cdata.put("sf.pagename", generatePageName(filetrSelection))
                        cdata.put("sf.previouspage", generatePageName("shop:deals:all-coupons:all"))
                    }
                }
                // Sent through the private overload, which has its own catch.
                trackAction(action, cdata)
            } catch (e: Throwable) {
                Log.e(TAG, "Exception during trackAction " + TAG, e)
            }
        }

        /**
         * Reports a screen state for a known screen key together with dataMap. A key not in the
         * table below sends nothing and logs nothing.
         */
        fun loyaltyTrackStateWithMap(screen: String, dataMap: Map<DataKeys, Any?>) {
            // The lookup table is rebuilt on every call. Some keys share one AnalyticsScreen
            // value, for example both pre-book trial keys, so those screens report identically.
            val state = mapOf(
                "episodic-games-web-view" to AnalyticsScreen.EPISODIC_GAMES_WEB_VIEW,
                "uma-weekly-ad" to AnalyticsScreen.UMA_WEEKLY_AD,
                "offer-detail" to AnalyticsScreen.OFFER_DETAIL,
                "checkout-fp-plans-screen" to AnalyticsScreen.CHECKOUT_FP_PLANS_SCREEN,
                "fresh-pass-un-subscribed-member-landing-page" to AnalyticsScreen.FRESH_PASS_UN_SUBSCRIBED_MEMBER_LANDING_PAGE,
                "fp-confirm-cvv-payment" to AnalyticsScreen.FRESH_PASS_UN_SUBSCRIBED_MEMBER_LANDING_PAGE,
                "fp-pre-book-trial" to AnalyticsScreen.FP_PRE_BOOK_TRIAL,
                "fp-pre-book-non-trial" to AnalyticsScreen.FP_PRE_BOOK_TRIAL,
                "reward-use-points-page" to AnalyticsScreen.REWARD_USE_POINTS_PAGE,
                "deals-screen" to AnalyticsScreen.DEALS_SCREEN,
                "fp-manage-your-plan" to AnalyticsScreen.FP_MANAGE_YOUR_PLAN,
                "fresh-pass-pre-book-confirmation-plan-annual" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL,
                "fresh-pass-pre-book-confirmation-plan-annual-trial" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL_TRIAL,
                "fresh-pass-pre-book-confirmation-plan-monthly" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY,
                "fresh-pass-pre-book-confirmation-plan-monthly-trial" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY_TRIAL,
                "fresh-pass-pre-book-subscription-choose-plan-annual" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL,
                "fresh-pass-pre-book-subscription-choose-plan-annual-trial" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL_TRIAL,
                "fresh-pass-pre-book-subscription-choose-plan-monthly" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY,
                "fresh-pass-pre-book-subscription-choose-plan-monthly-trial" to AnalyticsScreen.FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY_TRIAL,
                "fresh-pass-subscribed-member-landing-page" to AnalyticsScreen.FRESH_PASS_SUBSCRIBED_MEMBER_LANDING_PAGE,
                "fresh-pass-subscription-choose-plan" to AnalyticsScreen.FRESH_PASS_SUBSCRIPTION_CHOOSE_PLAN,
                "fresh-pass-subscription-cancel-confirmation" to AnalyticsScreen.FRESH_PASS_SUBSCRIPTION_CANCEL_CONFIRMATION,
                "fresh-pass-changed-plan-confirmation-success" to AnalyticsScreen.FRESH_PASS_CHANGED_PLAN_CONFIRMATION_SUCCESS,
                "fresh-pass-subscription-confirmation" to AnalyticsScreen.FRESH_PASS_SUBSCRIPTION_CONFIRMATION,
                "uma-rewards-visit" to AnalyticsScreen.UMA_REWARDS_VISIT,
                "partner-offers" to AnalyticsScreen.PARTNER_OFFERS
            )[screen]

            state?.let {
                AnalyticsReporter.trackState(it, dataMap)
            }
        }


        /**
         * Passes the path segments straight to AdobeAnalytics.trackState without any lookup.
         */
        fun loyaltyTrackState(vararg pagePath: String) {
            AdobeAnalytics.trackState(*pagePath)
        }
        /**
         * Sends the action with an empty params map, so only the common keys and any constant
         * branch keys are included.
         */
        fun trackActionLoyalty(action: String?) {
            trackActionLoyalty(action, HashMap<DataKeys, Any?>())
        }

        /**
         * Tracks the action
         *
         * @param actionName name of the action
         * @param params     context data sent with the action
         */
        @JvmStatic
        private fun trackAction(actionName: String, params: ConcurrentHashMap<String, Any>) {
            // toMap makes a new read-only Map, so the call resolves to the imported trackAction
            // rather than this overload, and later changes to params do not affect what was sent.
            try {
                trackAction(actionName, params.toMap())
            } catch (e: Throwable) {
                Log.e(TAG, "Exception during trackAction " + TAG, e)
            }
        }

        /**
         * Generates a page name prefixed with the platform and the banner.
         *
         * @param pageName the tokened pageName for the page name, "shop:home" when null
         * @return the generated page name
         */

        fun generatePageName(pageName: String?): String {
            // A null pageName falls back to "shop:home". For example, "shop:deals" becomes
            // "appand:" plus the banner, a colon, then "shop:deals".
            var pname=pageName
            if(pname == null)
            pname="shop:home"
            return "appand:" + Settings.GetSingltone().getAppContext().getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "") + ":" + pname
        }

        private fun getEvar215(
            carouselName: String,
            spot: String,
            row: String,
            page: String,
            model: ProductModel
        ): String {
            return page + "#" + carouselName + "#non-search#" + model.recommendations + "#r0" + row + "#" + spot
        }

        /**
         * Fills cdata with platform properties taken from params; trackActionLoyalty calls this
         * before any of its own puts.
         */
        @JvmStatic
        fun addCommonParamsFromAdobeAnalytics(cdata: ConcurrentHashMap<String, Any>, params: HashMap<DataKeys, Any?>) {
            AdobeAnalyticsKt.getPlatformProperties(cdata, params)
        }
    }

}
