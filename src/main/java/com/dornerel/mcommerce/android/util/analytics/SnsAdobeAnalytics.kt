/*
 * Builds analytics context-data maps for schedule-and-save actions and hands them to the analytics
 * engine through engineTrackAction. trackAction is the entry point: it seeds a ConcurrentHashMap
 * with platform properties, then picks a branch by action name and fills "sf.*" keys, a "products"
 * string and a customer status read from LoginPreferences and UserPreferences. Most branches then
 * rename the action to the generic "modalClick" or "modalView" before sending.
 * processItemScheduledAction writes into the caller's map, while addCartSNSMap returns a fresh map
 * that the caller merges. getMSITrackAction and trackSnsActionToMSI produce the MSI action names
 * and parameters that loop back into trackAction.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log

import com.obdaria.core.analytics.analytics.trackAction as engineTrackAction
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object SnsAdobeAnalytics {
    /**
     * Log tag used by both the null-name warning and the exception log in trackAction.
     */
    private val TAG = "CartAdobeAnalytics"

    /**
     * Keys written by a branch replace any platform property of the same name. An action name with
     * no branch is sent under its own name, carrying only the platform properties. params is only
     * read here, never modified.
     */
    fun trackAction(
        actionName: String?,
        params: HashMap<DataKeys, Any>
    ) {
        // Shadows the parameter so branches can reassign it; the name engineTrackAction receives
        // is this variable's final value, not necessarily the caller's name.
        var actionName = actionName
        // A null name returns before any map is built, so nothing reaches the engine.
        if (actionName == null) {
            Log.w(TAG, "Unable to track cart analytics, actionName is null")
            return
        }
        try {
            // ConcurrentHashMap rejects null values, so a put of null, or a failed !! on params,
            // throws; the catch below logs it and the whole event is dropped. Values passed
            // through toString() never throw here, because a missing key becomes the text "null".
            val cdata = ConcurrentHashMap<String, Any>()
            val loginPreferences =
                LoginPreferences(Settings.GetSingltone().getAppContext())
            val userPreferences =
                UserPreferences(Settings.GetSingltone().getAppContext())
            // Runs before the when, so any key a branch writes afterwards wins over a platform
            // property with the same name.
            AdobeAnalyticsKt.getPlatformProperties(cdata, params)
            // Modal actions are reported under the generic "modalClick"/"modalView" name;
            // all other actions keep their own name.
            when (actionName) {
                "ar:frequency|close" -> {
                    // The merged map carries sf.action "modalClick", but actionName is not
                    // reassigned here, so the engine still receives "ar:frequency|close" as the
                    // action name.
                    cdata.putAll(addCartSNSMap("modalClick", "ar:frequency|close", params))
                }
                "ar:subscribe-schedule-and-save", "ar:unsubscribe-schedule-and-save" -> {
                    // Matches only a Boolean true; the string "true" is not equal to true and
                    // falls to the else branch. The cart path passes the action name as both
                    // arguments, and addCartSNSMap leaves out sf.modalLink for these two names.
                    if (params.containsKey(DataKeys.FROM_CART) && params[DataKeys.FROM_CART] == true) {
                        cdata.putAll(addCartSNSMap(actionName, actionName, params))
                    } else {
                        // Both stay empty when RESTRICTED_ITEM is absent, so the products string
                        // then has neither segment. A non-Boolean value makes the cast throw, and
                        // the event is dropped by the catch.
                        var atrStore = ""
                        var evar234 = ""
                        if (params[DataKeys.RESTRICTED_ITEM] != null) {
                            val restrictedItem = params[DataKeys.RESTRICTED_ITEM] as Boolean
                            atrStore = "|" + Util.getEvent234_235Value(
                                restrictedItem
                            ) + ";"
                            evar234 = "|eVar234=" + Util.getEvar234(
                                restrictedItem
                            ) + ";"
                        }
                        // A missing ACTION key yields the text "null" for both keys rather than an
                        // omitted entry.
                        cdata["sf.action"] = params[DataKeys.ACTION].toString()
                        cdata["trackAction"] = params[DataKeys.ACTION].toString()
                        cdata["sf.arStore"] =
                            UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                        // The placeholder word is swapped for the ID, so product 123 gives
                        // ";123;;;;".
                        var products = ";products;;;;"
                        products = products.replace("products", params[DataKeys.PRODUCT_ID].toString())
                        val subscribed = params[DataKeys.FP_SUBSCRIPTION_STATUS]
                        val every = AdobeAnalytics._context.getString(R.string.every_txt)
                        val frequency = params[DataKeys.PDP_FREQUENCY]
                        // Example with product 123, no restricted flag, status "S", frequency "F"
                        // and resource text E: ";123;;;;eVar69=pdp#S#EF". With the flag, "|<event
                        // value>;" follows the semicolons and "|eVar234=<value>;" ends the string.
                        cdata["products"] =
                            products + atrStore + "eVar69=pdp#" + subscribed + "#" + every + frequency + evar234
                        // Logged-out users are reported as "first"; logged-in users get the
                        // order-based status from UserPreferences.
                        cdata["sf.sscustomerstatus"] =
                            if (loginPreferences.isLoggedIn) userPreferences.getCustomerStatusBasedOnOrders() else "first"
                    }
                }
                "ar:learn-more|view" -> {
                    // The branch chosen decides the key set: the first writes sf.sscustomerstatus
                    // only, while the second sets trackAction and writes sf.customerstatus plus
                    // sf.ordercount instead.
                    if (params[DataKeys.IS_FROM] == AdobeAnalytics._context.getString(R.string.about_schedule_save_text)) {
                        // "subscribe" only when SUBSCRIBED's string form is exactly "true", which
                        // holds for Boolean true or the string "true"; everything else, including
                        // absent, is "unsubscribe".
                        val subStatus =
                            if (params[DataKeys.SUBSCRIBED] != null && params[DataKeys.SUBSCRIBED].toString() == "true") "subscribe" else "unsubscribe"
                        var screen = ""
                        cdata["sf.action"] = "modalView"
                        cdata["sf.arStore"] =
                            UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                        cdata["sf.modalLink"] = "ar:learn-more|view"
                        if (params[DataKeys.SCREEN_NAME] != null) {
                            screen = params[DataKeys.SCREEN_NAME].toString()
                        }
                        // Only PRODUCT_ID is checked, so a missing PDP_FREQUENCY produces the
                        // frequency text "null".
                        if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
                            var products = ";products;;;;"
                            products =
                                products.replace(
                                    "products",
                                    params[DataKeys.PRODUCT_ID].toString()
                                )
                            // Example: "Repeat Every 2 Weeks" becomes "repeat every 2 weeks", then
                            // "every 2 weeks", then "every-2-weeks".
                            val frequencyCap =
                                params[DataKeys.PDP_FREQUENCY].toString()
                                    .lowercase(Locale.getDefault())
                                    .replace("repeat ", "")
                                    .replace(" ", "-")
                            // With product 123, screen "pdp", subscribed and the frequency above:
                            // ";123;;;;eVar69=pdp#subscribe#every-2-weeks". With no SCREEN_NAME,
                            // the segment starts "eVar69=#".
                            cdata["products"] =
                                "${products}eVar69=$screen#$subStatus#$frequencyCap"
                        }
                        cdata["sf.sscustomerstatus"] =
                            if (loginPreferences.isLoggedIn) userPreferences.getCustomerStatusBasedOnOrders() else "first"
                        actionName = "modalView"
                    } else {
                        cdata["sf.action"] = "modalView"
                        cdata["trackAction"] = "modalView"
                        cdata["sf.modalLink"] = "ar:learn-more|view"
                        if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
                            cdata["products"] =
                                ";products;;;;".replace(
                                    "products",
                                    params[DataKeys.PRODUCT_ID].toString()
                                )
                        }
                        cdata["sf.arStore"] =
                            UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                        // Logged-out users get an empty customer status here, unlike
                        // sf.sscustomerstatus, which uses "first".
                        cdata["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) "" else userPreferences.getCustomerStatusBasedOnOrders()
                        cdata["sf.ordercount"] =
                            if (loginPreferences.isLoggedIn) userPreferences.getOrderCount() else ""
                        actionName = "modalView"
                    }
                }
                "set_your_frequency_close" -> {
                    // Reports the same modal link as the "ar:frequency|close" case, but builds the
                    // map inline and sets no "trackAction" key.
                    val subStatus =
                        if (params[DataKeys.SUBSCRIBED] != null && params[DataKeys.SUBSCRIBED].toString() == "true") "subscribe" else "unsubscribe"
                    var screen = ""
                    if (params.containsKey(DataKeys.SCREEN_NAME) && params[DataKeys.SCREEN_NAME] != null) {
                        screen = params[DataKeys.SCREEN_NAME].toString()
                    }
                    cdata["sf.action"] = "modalClick"
                    cdata["sf.arStore"] =
                        UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                    cdata["sf.modalLink"] = "ar:frequency|close"
                    // The products string is written only when both the product ID and the
                    // frequency are present; otherwise the key is absent.
                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null
                        && params.containsKey(DataKeys.PDP_FREQUENCY) && params[DataKeys.PDP_FREQUENCY] != null
                    ) {
                        var products = ";products;;;;"
                        products =
                            products.replace("products", params[DataKeys.PRODUCT_ID].toString())
                        val frequencyCap =
                            params[DataKeys.PDP_FREQUENCY].toString().lowercase(Locale.getDefault()).replace("repeat ", "")
                                .replace(" ", "-")
                        cdata["products"] =
                            "${products}eVar69=$screen#$subStatus#$frequencyCap"
                    }
                    cdata["sf.sscustomerstatus"] =
                        if (loginPreferences.isLoggedIn) userPreferences.getCustomerStatusBasedOnOrders() else "first"
                    actionName = "modalClick"
                }
                "ar:frequency|save" -> {
                    cdata.putAll(addCartSNSMap("modalClick", "ar:frequency|save", params))
                }
                "ar:add-to-schedule-order|continue" -> {
                    // The key set matches the non-about branch of the learn-more view, but as a
                    // click: products carries only the ID, with no eVar69 segment.
                    cdata["sf.action"] = "modalClick"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.modalLink"] = "ar:add-to-schedule-order|continue"
                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
                        cdata["products"] =
                            ";products;;;;".replace(
                                "products",
                                params[DataKeys.PRODUCT_ID].toString()
                            )
                    }
                    cdata["sf.arStore"] =
                        UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                    cdata["sf.customerstatus"] =
                        if (!loginPreferences.isLoggedIn) "" else userPreferences.getCustomerStatusBasedOnOrders()
                    cdata["sf.ordercount"] =
                        if (loginPreferences.isLoggedIn) userPreferences.getOrderCount() else ""
                    actionName = "modalClick"
                }
                "ar:item-scheduled|continue-shopping" -> {
                    // processItemScheduledAction reads MODAL_LINK with !!, so a missing link
                    // throws and this event is dropped by the catch.
                    processItemScheduledAction(
                        "modalClick",
                        params,
                        cdata,
                        loginPreferences,
                        userPreferences
                    )
                    actionName = "modalClick"
                }
                "CartScheduleAndSaveFrequencyView" -> {
                    // sf.action is "modalView", but the engine receives the original name
                    // "CartScheduleAndSaveFrequencyView".
                    cdata.putAll(addCartSNSMap("modalView", "ar:frequency|view", params))
                }
                "ar:renew-this-item|continue" -> {
                    cdata["sf.action"] = "modalClick"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.modalLink"] = "ar:renew-this-item|continue"
                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
                        cdata["products"] =
                            ";products;;;;".replace(
                                "products",
                                params[DataKeys.PRODUCT_ID].toString()
                            )
                    }
                    cdata["sf.arStore"] =
                        UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                    cdata["sf.customerstatus"] =
                        if (!loginPreferences.isLoggedIn) "" else userPreferences.getCustomerStatusBasedOnOrders()
                    cdata["sf.ordercount"] =
                        if (loginPreferences.isLoggedIn) userPreferences.getOrderCount() else ""
                    actionName = "modalClick"
                }
                "you-will-be-saving-5-percent|got-it" -> {
                    // The savings-modal branches write only the link and two action keys on top of
                    // the platform properties; no store, product or customer status is added.
                    cdata["sf.modalLink"] =
                        "you-will-be-saving-5-percent|got-it"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.action"] = "modalClick"
                    actionName = "modalClick"
                }
                "you-will-be-saving-5-percent|close" -> {
                    cdata["sf.modalLink"] =
                        "you-will-be-saving-5-percent|close"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.action"] = "modalClick"
                    actionName = "modalClick"
                }
                "ar:learn-more|got-it", "ar:learn-more|close" -> {
                    // Unlike the other eVar69 branches, the screen segment is fixed to "pdp"
                    // rather than taken from SCREEN_NAME.
                    val subStatus =
                        if (params[DataKeys.SUBSCRIBED] != null && params[DataKeys.SUBSCRIBED].toString() == "true") "subscribe" else "unsubscribe"
                    cdata["sf.action"] = "modalClick"
                    cdata["sf.arStore"] =
                        UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null
                        && params.containsKey(DataKeys.PDP_FREQUENCY) && params[DataKeys.PDP_FREQUENCY] != null
                    ) {
                        var products = ";products;;;;"
                        products =
                            products.replace("products", params[DataKeys.PRODUCT_ID].toString())
                        val frequencyCap =
                            params[DataKeys.PDP_FREQUENCY].toString().lowercase(Locale.getDefault()).replace("repeat ", "")
                                .replace(" ", "-")
                        cdata["products"] =
                            products + "eVar69=pdp#" + subStatus + "#" + frequencyCap
                    }
                    cdata["sf.sscustomerstatus"] =
                        if (loginPreferences.isLoggedIn) userPreferences.getCustomerStatusBasedOnOrders() else "first"
                    actionName = "modalClick"
                }
                "modalView", "modalClick" -> {
                    // Generic pass-through that copies optional values from params. A key present
                    // with a null value fails the !! and drops the event. Products go under
                    // "&&products", not "products", and actionName stays unchanged.
                    cdata["sf.action"] = actionName
                    cdata["sf.arStore"] =
                        UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                    if (params.containsKey(DataKeys.MODAL_LINK)) {
                        cdata["sf.modalLink"] = params[DataKeys.MODAL_LINK]!!
                    }
                    if (params.containsKey(DataKeys.USER_MESSAGES)) {
                        cdata["sf.usermessages"] = params[DataKeys.USER_MESSAGES]!!
                    }
                    if (params.containsKey(DataKeys.SSCUSTOMER_STATUS)) {
                        cdata["sf.sscustomerstatus"] = params[DataKeys.SSCUSTOMER_STATUS]!!
                    }
                    if (params.containsKey(DataKeys.PRODUCTS)) {
                        cdata["&&products"] = params[DataKeys.PRODUCTS]!!
                    }
                }
                "you-will-be-saving-5-percent|view" -> {
                    cdata["sf.modalLink"] =
                        "you-will-be-saving-5-percent|view"
                    cdata["trackAction"] = "modalView"
                    cdata["sf.action"] = "modalView"
                    actionName = "modalView"
                }
                "ar:item-scheduled|close" -> {
                    processItemScheduledAction(
                        "modalClick",
                        params,
                        cdata,
                        loginPreferences,
                        userPreferences
                    )
                    actionName = "modalClick"
                }
                "ar:item-scheduled|view" -> {
                    processItemScheduledAction(
                        "modalView",
                        params,
                        cdata,
                        loginPreferences,
                        userPreferences
                    )
                    actionName = "modalView"
                }
                "ar:item-scheduled|manage-schedule-and-save" -> {
                    processItemScheduledAction(
                        "modalClick",
                        params,
                        cdata,
                        loginPreferences,
                        userPreferences
                    )
                    actionName = "modalClick"
                }
                "pdp|ar-manage" -> {
                    // Passes the name through unchanged and copies only the customer status when
                    // the caller supplied it.
                    cdata["sf.action"] = actionName
                    if (params.containsKey(DataKeys.SSCUSTOMER_STATUS)) {
                        cdata["sf.sscustomerstatus"] = params[DataKeys.SSCUSTOMER_STATUS]!!
                    }
                }
                "ar:learn-more|learn-more-about-schedule-and-save" -> {
                    // This branch writes both sf.customerstatus and sf.sscustomerstatus; logged
                    // out, they are "" and "first".
                    val subStatus =
                        if (params[DataKeys.SUBSCRIBED] != null && params[DataKeys.SUBSCRIBED].toString() == "true") "subscribe" else "unsubscribe"
                    var screen = ""
                    if (params.containsKey(DataKeys.SCREEN_NAME) && params[DataKeys.SCREEN_NAME] != null) {
                        screen = params[DataKeys.SCREEN_NAME].toString()
                    }
                    cdata["sf.action"] = "modalClick"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.modalLink"] = "ar:learn-more|learn-more-about-schedule-and-save"
                    if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null
                        && params.containsKey(DataKeys.PDP_FREQUENCY) && params[DataKeys.PDP_FREQUENCY] != null
                    ) {
                        var products = ";products;;;;"
                        products =
                            products.replace("products", params[DataKeys.PRODUCT_ID].toString())
                        val frequencyCap =
                            params[DataKeys.PDP_FREQUENCY].toString().lowercase(Locale.getDefault())
                                .replace("repeat ", "")
                                .replace(" ", "-")
                        cdata["products"] =
                            "${products}eVar69=$screen#$subStatus#$frequencyCap"
                    }
                    cdata["sf.arStore"] =
                        UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                    cdata["sf.customerstatus"] =
                        if (!loginPreferences.isLoggedIn) "" else userPreferences.getCustomerStatusBasedOnOrders()
                    cdata["sf.ordercount"] =
                        if (loginPreferences.isLoggedIn) userPreferences.getOrderCount() else ""
                    cdata["sf.sscustomerstatus"] =
                        if (loginPreferences.isLoggedIn) userPreferences.getCustomerStatusBasedOnOrders() else "first"
                    actionName = "modalClick"
                }
                "msi-webview|delivery", "msi-webview|pickup" -> {
                    // Filled from the parameters trackSnsActionToMSI builds; NAV is present only
                    // for these two names.
                    cdata["sf.action"] = actionName
                    cdata["sf.arStore"] =
                        UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().orEmpty()
                    if (params[DataKeys.NAV] != null) {
                        cdata["sf.nav"] = params[DataKeys.NAV]!!
                    }
                    if (params[DataKeys.SSCUSTOMER_STATUS] != null) {
                        cdata["sf.sscustomerstatus"] = params[DataKeys.SSCUSTOMER_STATUS]!!
                    }
                }
                "you-will-be-saving-5-percent|faq" -> {
                    cdata["sf.modalLink"] =
                        "you-will-be-saving-5-percent|faq"
                    cdata["trackAction"] = "modalClick"
                    cdata["sf.action"] = "modalClick"
                    actionName = "modalClick"
                }
            }
            // Sends a read-only snapshot of the accumulated map.
            engineTrackAction(actionName, cdata.toMap())
        } catch (e: Throwable) {
            // Catches Throwable, so errors as well as exceptions are logged here and never reach
            // the caller.
            Log.e(
                TAG,
                "Exception during trackAction " + TAG,
                e
            )
        }
    }

    /**
     * Writes into the caller's map instead of returning one; the caller sets its own local action
     * name separately. MODAL_LINK must be present and non-null. When product ID and frequency are
     * set, PRODUCT_TRACKING must be a non-null Boolean, or the cast or !! throws.
     */
    private fun processItemScheduledAction(
        actionName: String,
        params: HashMap<DataKeys, Any>,
        cdata: ConcurrentHashMap<String, Any>,
        loginPreferences: LoginPreferences,
        userPreferences: UserPreferences
    ) {
        cdata["sf.action"] = actionName
        cdata["sf.modalLink"] = params[DataKeys.MODAL_LINK]!!
        // Checks PRODUCT_ID and PDP_FREQUENCY but not PRODUCT_TRACKING; a missing tracking flag
        // throws in the lines below.
        if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null
            && params[DataKeys.PDP_FREQUENCY] != null
        ) {
            val productId = params[DataKeys.PRODUCT_ID].toString()
            val atrStore =
                Util.getEvent234_235Value((params[DataKeys.PRODUCT_TRACKING] as Boolean?)!!)
            val subscribed = params[DataKeys.FP_SUBSCRIPTION_STATUS]
            val frequency = params[DataKeys.PDP_FREQUENCY]
            val evar234 =
                Util.getEvar234((params[DataKeys.PRODUCT_TRACKING] as Boolean?)!!)
            // Example with ID 123, event value X, status S, frequency F and eVar value Y:
            // ";123;;;X;eVar69=pdp#S#F|eVar234=Y;". Unlike the PDP subscribe branch, the frequency
            // has no "every" text in front.
            cdata["products"] =
                ";$productId;;;" + atrStore + ";eVar69=pdp#" + subscribed + "#" + frequency + "|eVar234=" + evar234 + ";"
        }
        cdata["sf.sscustomerstatus"] =
            if (!loginPreferences.isLoggedIn) "first" else userPreferences.getCustomerStatusBasedOnOrders()
    }

    /**
     * Reads preferences through AdobeAnalytics._context rather than Settings, and sets both
     * sf.action and trackAction to actionName. FP_SUBSCRIPTION_STATUS only gates the products
     * string; the status written comes from SUBSCRIBED.
     */
    fun addCartSNSMap(
        actionName: String,
        modalLink: String,
        params: HashMap<DataKeys, Any>
    ): ConcurrentHashMap<String, Any> {
        val loginPreferences = LoginPreferences(AdobeAnalytics._context)
        val userPreferences = UserPreferences(AdobeAnalytics._context)
        val cdata = ConcurrentHashMap<String, Any>()
        cdata["sf.action"] = actionName
        cdata["trackAction"] = actionName
        // Only the two subscribe names skip the modal link; every other caller's link is recorded.
        if (actionName != "ar:subscribe-schedule-and-save" && actionName != "ar:unsubscribe-schedule-and-save") {
            cdata["sf.modalLink"] = modalLink
        }
        val subStatus =
            if (params[DataKeys.SUBSCRIBED] != null && params[DataKeys.SUBSCRIBED].toString() == "true") "subscribe" else "unsubscribe"
        cdata["sf.sscustomerstatus"] =
            if (!loginPreferences.isLoggedIn) "first" else userPreferences.getCustomerStatusBasedOnOrders()
        if (params.containsKey(DataKeys.USER_MESSAGES) && params[DataKeys.USER_MESSAGES] != null) {
            cdata["sf.usermessages"] = params[DataKeys.USER_MESSAGES].toString()
        }
        var productId = ""
        // productId stays empty without an ID, so a products string can still be built as
        // ";;;;;eVar69=...".
        if (params.containsKey(DataKeys.PRODUCT_ID) && params[DataKeys.PRODUCT_ID] != null) {
            productId = params[DataKeys.PRODUCT_ID].toString()
        }
        if (params.containsKey(DataKeys.SCREEN_NAME) && params[DataKeys.SCREEN_NAME] != null &&
            params.containsKey(DataKeys.FP_SUBSCRIPTION_STATUS) && params[DataKeys.FP_SUBSCRIPTION_STATUS] != null &&
            params.containsKey(DataKeys.PDP_FREQUENCY) && params[DataKeys.PDP_FREQUENCY] != null
        ) {
            val screen = params[DataKeys.SCREEN_NAME]
            val every = AdobeAnalytics._context.getString(R.string.every_txt)
            val frequency = params[DataKeys.PDP_FREQUENCY]
            // Example with product 123, screen "cart", SUBSCRIBED true, resource text E and
            // frequency "2 weeks": ";123;;;;eVar69=cart#subscribe#E2 weeks".
            cdata["products"] =
                ";" + productId + ";;;;eVar69=" + screen + "#" + subStatus + "#" + every + frequency
        }
        return cdata
    }

    /**
     * Exact, case-sensitive match against the lowercased delivery and pickup strings, so the
     * caller must pass lowercase text. Any other input returns the empty_str resource instead of
     * an MSI action name.
     */
    fun getMSITrackAction(fulfilmentType: String): String {
        val delivery =
            Settings.GetSingltone().getAppContext().resources.getString(R.string.delivery)
        return if (fulfilmentType == delivery.lowercase()) {
            "msi-webview|delivery"
        } else if (fulfilmentType == Settings.GetSingltone().getAppContext().resources.getString(R.string.pickup).lowercase()) {
            "msi-webview|pickup"
        } else {
            Settings.GetSingltone().getAppContext().resources
                .getString(R.string.empty_str)
        }
    }

    /**
     * Maps the new-user flag to "first" or "returning" and sends through trackAction, whose MSI
     * branch copies NAV and the status. For any modelaction other than the two MSI names, no NAV
     * is added.
     */
    fun trackSnsActionToMSI(
        isNewSnsUser: Boolean,
        product: ProductModel,
        modelaction: String,
        pagePath: String
    ) {
        val custStatus = if (isNewSnsUser) "first" else "returning"
        SnsAdobeAnalytics.trackAction(modelaction, java.util.HashMap<DataKeys, Any>().apply {
            put(DataKeys.SSCUSTOMER_STATUS, custStatus)
            put(DataKeys.ACTION, modelaction)
            if (modelaction == "msi-webview|pickup") {
                // Example: pagePath "pdp" and product id 123 give
                // "cta:pdp|link|web-view-123-pick-up".
                put(
                    DataKeys.NAV,
                    "cta:$pagePath|link|web-view-" + product.id + "-pick-up"
                )
            }
            // Same pattern, ending in "-delivery", for example
            // "cta:pdp|link|web-view-123-delivery".
            if (modelaction == "msi-webview|delivery") {
                put(
                    DataKeys.NAV,
                    "cta:$pagePath|link|web-view-" + product.id + "-delivery"
                )
            }
        })
    }
}
