/*
 * Gathers analytics context values for Omniture tracking in one mutable object that callers fill
 * in and then finalize. Callers first set the page, sub-section and event fields through
 * setDefaultValues or its error and coupon-clip wrappers, then call build. build pulls login,
 * profile and store data from preferences and composes the state string, page name, previous page
 * and action. An action build also clears the sub sections, so the setters must run again before
 * the next build. Apart from the object's own fields, the only state it reads is preferences
 * reached through the global app context.
 */
package com.dornerel.client.android.util

import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.SortTypePreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings

data class OmnitureContextData(
    var banner: String? = null,
    var loginState: String? = null,
    var sdkVersion: String? = null,
    var appType: String? = null,
    var pageName: String? = null,
    var platform: String? = null,
    var visitorId: String? = null,
    var previousPage: String? = null,
    var zipCode: String? = null,
    var cardNumber: String? = null,
    var householdId: String? = null,
    var customerId: String? = null,
    var navigationSource: String? = null,
    var couponName: String? = null,
    var couponType: String? = null,
    var loyaltyStoreID: String? = null,
    var columnView: String? = null,
    var scannedUpc: String? = null,
    var appId: String? = null,
    var loyaltyZipCode: String? = null,
    var adaFlag: String? = null,
    var couponClipMethod: String? = null,
    var couponId: String? = null,
    var couponID: String? = null,
    var numberOfCouponsClipped: String? = null,
    // State tags
    var subsection1: String? = null,
    var subsection2: String? = null,
    var subsection3: String? = null,
    var subsection4: String? = null,
    // The state is appand:safeway:loyalty followed by all provided sub sections
    var trackStateString: String? = null,
    var trackActionString: String? = null,
    var errorMessage: String? = null,
    var errorId: String? = null,
    var errorFeature: String? = null,
    var couponCarouselSection: String? = null,
    var campaign: String? = null,
    var internalCampaign: String? = null,
    var campaignTheme: String? = null,
    var campaignHHID: String? = null,
    var deliveryPreferences: String? = null,
    var storeNum: String? = null,
    var action: String? = null,
    var viewType: Int = 0,
    var rewardsId: String? = null,
    var rewardsRedeemed: String? = null,
    var hubPods: String? = null
) {

    // Overwrites all seven page fields, so any argument left out resets that field to null rather
    // than keeping its earlier value. actionString goes into trackActionString, which build later
    // copies into action.
    fun setDefaultValues(
        pageName: String? = null,
        previousPage: String? = null,
        subsection1: String? = null,
        subsection2: String? = null,
        subsection3: String? = null,
        subsection4: String? = null,
        actionString: String? = null
    ) {
        this.pageName = pageName
        this.previousPage = previousPage
        this.subsection1 = subsection1
        this.subsection2 = subsection2
        this.subsection3 = subsection3
        this.subsection4 = subsection4
        trackActionString = actionString
    }

    /**
     * Sets the page values together with the error id, feature and message.
     */
    fun setErrorValues(
        pageName: String? = null,
        previousPage: String? = null,
        subsection1: String? = null,
        subsection2: String? = null,
        subsection3: String? = null,
        subsection4: String? = null,
        actionString: String? = null,
        errorId: String? = null,
        errorFeature: String? = null,
        errorMessage: String? = null
    ) {
        // The page fields are assigned through the shared setter, and then the three error fields
        // are set, again to null when omitted.
        setDefaultValues(pageName, previousPage, subsection1, subsection2, subsection3, subsection4, actionString)
        this.errorId = errorId
        this.errorFeature = errorFeature
        this.errorMessage = errorMessage
    }

    fun setCouponClipValues(
            pageName: String? = null,
            previousPage: String? = null,
            subsection1: String? = null,
            subsection2: String? = null,
            subsection3: String? = null,
            subsection4: String? = null,
            actionString: String? = null,
            viewType: Int = 0,
            couponID: String?,
            couponName: String?,
            couponType: String?,
            couponClipMethod: String?,
            numberOfCouponsClipped: Int = 0
    ) {
        // The view type picks the first sub section; for example, 12000000 yields "couponcenter".
        val pageNameByType: String = getPageNameByType(viewType)
        // The second sub section is the sort type stored in preferences, read through the global
        // app context, so the state string follows the user's current coupon sort.
        val sortType: String = SortTypePreferences(GlobalSettings.getSingleton().appContext).j4U
        // The view-type page name and the stored sort type take the first two sub-section slots,
        // while subsection3 and subsection4 come from the caller.
        setDefaultValues(pageName, previousPage, pageNameByType, sortType, subsection3, subsection4, actionString)
        this.couponID = couponID
        this.couponName = couponName
        this.couponType = couponType
        this.couponClipMethod = couponClipMethod
        // The count is kept as a string. A clip method equal to the single-clip constant, compared
        // ignoring case, reports "1" whatever count was passed; otherwise the Int is converted, so
        // the default 0 becomes "0".
        this.numberOfCouponsClipped = when {
            couponClipMethod.equals(OmnitureTagKt.ACTION_SINGLE_CLIPPED_METHOD, true) -> {
                "1"
            }
            else -> {
                numberOfCouponsClipped.toString()
            }
        }
    }

    /**
     * Builds the relevant fields for Omniture tracking.
     *
     * @param trackAction Flag to determine whether the intent of this tracking is for tracking an action.
     */
    fun build(trackAction: Boolean = false) {
        LogAdapter.verbose("OmnitureContextData", "Building Omniture context data")
        val trackStateStringBuilder = StringBuilder()
        // User fields are refreshed from preferences on every build, overwriting whatever the
        // caller set for login state, household, card, customer and zip code.
        loadUserData()

        // The state string is always appand:safeway:loyalty followed by all provided sub sections
        trackStateStringBuilder.apply {
            append("appand")
            append(":")
            append("safeway")
            append(":")
            append("loyalty")
            // Null or blank sub sections are skipped, and the rest are trimmed and joined with
            // colons; for example, " coupons ", "" and "clip" in the first three slots give
            // "appand:safeway:loyalty:coupons:clip".
            append(if (subsection1 != null && subsection1?.isNotBlank()!!) ":" + subsection1?.trim() else "")
            append(if (subsection2 != null && subsection2?.isNotBlank()!!) ":" + subsection2?.trim() else "")
            append(if (subsection3 != null && subsection3?.isNotBlank()!!) ":" + subsection3?.trim() else "")
            append(if (subsection4 != null && subsection4?.isNotBlank()!!) ":" + subsection4?.trim() else "")
        }
        trackStateString = trackStateStringBuilder.toString()

        // Actions clear the sub sections once the state string is built
        if (trackAction) {
            this.subsection1 = null
            this.subsection2 = null
            this.subsection3 = null
            this.subsection4 = null
        }
        // The page name is the full composed state string, the same value as trackStateString.
        pageName = trackStateStringBuilder.toString()
        storeNum = Utils.getSelectedStoreId()
        if (trackAction) {
            // For an action, action takes trackActionString as it is, which may be null, and
            // previousPage is left untouched.
            action = trackActionString
        } else {
            // A caller-set previous page takes precedence over the one Utils reports. A null or
            // empty result leaves previousPage unchanged; otherwise it gets the same base path as
            // the state string.
            val previousPageTemp: String? = previousPage ?: Utils.getPreviousPageName()
            if (!previousPageTemp.isNullOrEmpty()) {
                previousPage = "appand:safeway:loyalty:" + previousPageTemp
            }
            // Screen-state builds with no action string report the action "screenload".
            action = if (trackActionString != null) trackActionString else "screenload"
        }
    }

    // Builds new preference objects on each call from the global app context, so the values
    // reflect what is currently stored.
    private fun loadUserData() {
        val loginPreferences = LoginPreferences(GlobalSettings.getSingleton().appContext)
        val userProfilePreferences = UserProfilePreferences(GlobalSettings.getSingleton().appContext)
        val storeInfoPreferences = StoreInfoPreferences(GlobalSettings.getSingleton().appContext)

        loginState = if (loginPreferences.isLoggedIn) "logged in" else "logged out"
        householdId = userProfilePreferences.hhidPreference
        cardNumber = userProfilePreferences.cormaClubCard
        customerId = userProfilePreferences.safewayGUID
        // deliveryPreferences is assigned only when logged in; when logged out it keeps whatever
        // value it already had.
        if (loginPreferences.isLoggedIn) {
            deliveryPreferences = "instore"
        }
        // Only a null profile zip falls back to the selected store's zip; an empty string is kept
        // as it is.
        zipCode = userProfilePreferences.userProfileZipCode
                ?: storeInfoPreferences.selectedStore.zipCode
    }

    // Maps a view type to the page name used as the first sub section
    private fun getPageNameByType(mViewType: Int): String {
        // Two view types, 11000000 and 44400000, share "weeklyad". Any unmapped value, including
        // 0, yields an empty string, which build then drops from the state string as blank.
        return when (mViewType) {
            6 -> "mylistsettings"
            10000000 -> "home"
            10180000 -> "welcome"
            10190000 -> "storelocator"
            11000000, 44400000 -> "weeklyad"
            12000000 -> "couponcenter"
            13000000 -> "personalizeddeals"
            15000000 -> "seealloffers"
            20000000 -> "mycard"
            30000000 -> "mylist"
            70000000 -> "j4u"
            81000000 -> "scan"
            else -> ""
        }
    }
}
