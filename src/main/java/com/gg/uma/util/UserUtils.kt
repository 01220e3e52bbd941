/*
 * Stores and reads per-install user state: one-shot flags for tutorials, tooltips, badges and
 * bottom sheets, tap counters, stored IDs and timestamps. It also has helpers for a 100-meter
 * distance check, a greeting line and picking seasonal awareness campaigns. Nearly every method
 * gets a preferences singleton for the given or application context and reads or writes one key.
 * Most UI flags come as a pair: a reader whose default is true and a disable method that writes
 * false, so the element shows until dismissed. Customer IDs and the selected store go to
 * UMASystemPreference, the referral code to OneTimePreferences, campaign lists come from
 * AEMSupportPreferences, and the rest lives in UmaAppPreferences. The dietary-preference A/B state
 * lives only in memory in two fields, so a setter must run in each process before
 * isShowProfilePrefNewLabel or isDietaryPrefEnabled reflect it.
 */
package com.gg.uma.util

import android.content.Context
import android.location.Location
import com.auth0.android.jwt.JWT
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.UmaAppPreferences
import com.gg.uma.feature.ism.configuration.AwarenessCampaignData
import com.gg.uma.feature.ism.configuration.isValid
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * The only state is the two dietary-preference fields. Every other method looks up its preferences
 * store on each call. Overloads without a context rely on Settings.GetSingltone().getAppContext()
 * to supply one.
 */
object UserUtils {

    /**
     * Last value passed to setDietaryPrefsMemberTabAbTestValue. It is held in memory only, is null
     * until first set and is not written to any preferences store.
     */
    private var dietaryPrefsMemberTabAbTestValue: String? = null
    /**
     * Set from the A/B value by setDietaryPrefsMemberTabAbTestValue, but setDietaryPrefEnabled can
     * overwrite it on its own, so the two fields may not match. It is false until either setter
     * runs.
     */
    private var isDietaryPrefEnabled: Boolean = false

    /**
     * Prefixes added in front of the GUID before it is stored. For example, guid "abc" is saved as
     * "loyaltyHub_abc", and the getters return that prefixed form, not the bare GUID.
     */
    const val LOYALTY_HUB_GUID = "loyaltyHub_"
    const val LOYALTY_HUB2_GUID = "loyaltyHub2_"
    private const val MIN_PASS_WORD_LENGTH = 8
    /**
     * Decodes the raw access token as a JWT and copies its "gid" and "aln" string claims into the
     * system preference store, under customerguid and customerClubCard.
     */
    fun setCustomerIdInPreferences(context: Context, token: OktaAccessToken) {
        // A null rawValue leaves jwt null, so neither claim is read and nothing is written.
        val jwt = token.rawValue?.let { JWT(it) }
        val customerGuid = jwt?.getClaim("gid")
            ?.asString()
        val clubCardNumber = jwt?.getClaim("aln")?.asString()

        // Each claim is written only when present. A missing claim leaves any earlier stored value
        // in place instead of clearing it.
        customerGuid?.let {
            UMASystemPreference.getInstance(context).writeString("customerguid", it)
        }
        clubCardNumber?.let {
            UMASystemPreference.getInstance(context)
                .writeString("customerClubCard", it)
        }
    }

    /**
     * Overwrites the selection under SelectedStore in the system store, not in UmaAppPreferences.
     * The string is stored as given, with no checks.
     */
    fun setUserShoppingModeInPreferences(context: Context, selectedStore: String) {
        UMASystemPreference.getInstance(context)
            .writeString("SelectedStore", selectedStore)
    }

    /**
     * Writes the dashboard tutorial flag exactly as passed, so it can both show and hide.
     */
    fun setShouldShowDashBoardTutorials(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_dash_board_tutorial", status)
    }

    /**
     * True when the location lies strictly within 100 meters of the DugObject's coordinates. A
     * null location gives false.
     */
    fun isIn100Meters(location: Location?, dug: DugObject): Boolean {
        var isInRadius = false
        // latitude is a non-null Double on a real Location, so this only rules out a null
        // location. A fix at latitude 0 still passes.
        if (location?.latitude != null) {
            // Location.distanceBetween writes the distance in meters into index 0 of this
            // one-element array.
            val distanceFromStore = FloatArray(1)
            Location.distanceBetween(
                location.latitude, location.longitude,
                dug.latitude,
                dug.longitude,
                distanceFromStore
            )
            // Strict comparison: 99.9 meters counts as inside, while exactly 100 meters does not.
            if (distanceFromStore[0] < 100) {
                isInRadius = true
            }
        }

        return isInRadius
    }

    /**
     * Same strict 100-meter test on raw coordinates. Distance is symmetric, so swapping the store
     * and user pairs gives the same answer.
     */
    fun isIn100Meters(
        storeLatitude: Double,
        storeLongitude: Double,
        userLatitude: Double,
        userLongitude: Double,
    ): Boolean {
        val distanceFromStore = FloatArray(1)
        Location.distanceBetween(
            storeLatitude, storeLongitude,
            userLatitude,
            userLongitude,
            distanceFromStore
        )
        return distanceFromStore[0] < 100


    }

    /**
     * Deals tutorial flag, true until disableShowTutorials writes false to
     * should_show_deals_tutorial.
     */
    fun shouldShowTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_deals_tutorial", true)
    }

    /**
     * Returns the first AEM awareness campaign whose date range covers now. It returns null while
     * a stored expiry timestamp has not yet passed, or when no campaign matches.
     */
    fun getCurrentHolidayAwarenessCampaignData(): AwarenessCampaignData? {
        var currentAwarenessData: AwarenessCampaignData? = null
        val awarenessDataList = AEMSupportPreferences.getInstance(
            Settings.GetSingltone().getAppContext()
        ).awarenessCampaignDataAemData
        // The expiry timestamp acts as a snooze. While it is set and not yet passed, the campaign
        // list is never checked.
        val preferenceString: String? = UmaAppPreferences.getInstance(
            Settings.GetSingltone()
                .getAppContext()
        )
            .getString("HolidayAwarenessCampaignExpiryTimestamp")
        // A missing or blank timestamp, or one whose time has passed, both mean no snooze is
        // active.
        if (preferenceString.isNullOrBlank() || DateConversionUtils.isCurrentTimeAfterTheDateForHolidayAwareness(
                preferenceString
            )
        ) {
            // The timestamp is removed before the search, even if no campaign then matches. Later
            // calls then skip straight to the search.
            UmaAppPreferences.getInstance(
                Settings.GetSingltone().getAppContext()
            )
                .removePreference("HolidayAwarenessCampaignExpiryTimestamp")
            // orEmpty treats a missing AEM list as empty, which yields null. Campaigns are checked
            // in list order and the first match wins, so when ranges overlap the earlier entry is
            // returned.
            for (awarenessData in awarenessDataList.orEmpty()) {
                if (DateConversionUtils.isCurrentTimeInRangeForHolidayAwareness(
                        awarenessData.startDate,
                        awarenessData.endDate
                    )
                ) {
                    currentAwarenessData = awarenessData
                    break
                }
            }
        }
        return currentAwarenessData
    }

    /**
     * Builds a new list of campaigns that pass isValid, have both dates parsing as MM/dd/yyyy, and
     * whose range is ordered and not yet over. Input order is kept and the input list is not
     * changed.
     */
    fun filterAwarenessData(awarenessData: List<AwarenessCampaignData>): List<AwarenessCampaignData> {
        val filteredList = mutableListOf<AwarenessCampaignData>()
        for (data in awarenessData) {
            // isValid runs first, so entries it rejects are never parsed.
            if (data.isValid()) {
                // Dates must match the MM/dd/yyyy pattern. A null from either parse drops the
                // entry with no error.
                val startDate = DateConversionUtils.parseDate("MM/dd/yyyy", data.startDate)
                val endDate = DateConversionUtils.parseDate("MM/dd/yyyy", data.endDate)
                if (startDate != null && endDate != null) {
                    // Keeps a range if start is on or before end and the end has not passed, so a
                    // campaign that has not started yet is still kept. A range whose start is
                    // after its end, or whose end is behind the current time, is dropped.
                    if (startDate <= endDate && !DateConversionUtils.isCurrentTimeAfterTheDateForHolidayAwareness(
                            endDate
                        )
                    ) {
                        filteredList.add(data)
                    }
                }
            }

        }
        return filteredList
    }

    /**
     * Clipped-deals tooltip flag. The reader defaults to true, and disableShowClippedDealsToolTips
     * is the only writer of the key here, so once cleared it stays cleared.
     */
    fun shouldShowClippedDealsToolTips(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_clipped_deals_tool_tips", true)
    }

    fun disableShowClippedDealsToolTips(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_clipped_deals_tool_tips", false)
    }

    /**
     * Hamburger overlay flag, cleared by disableHamburgerTutorial. The member-click variant below
     * uses a separate key, so each is dismissed on its own.
     */
    fun shouldShowHamburgerCoachOverLay(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_hamburger_overlay", true)
    }
    fun shouldShowHamburgerCoachOverLayMemberClick(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_hamburger_overlay_member_click", true)
    }

    /**
     * Unlike most flags, this one has a two-way setter, enableDisableElevatedTutorialOnMember, so
     * it can be turned back on.
     */
    fun shouldShowElevatedCoachOverlayMemberOption(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_elevated_overlay_on_member_option", true)
    }

    /**
     * The updated shop browse tutorial has its own key. disableShowShopBrowseTutorial writes a
     * different key and does not affect this reader.
     */
    fun shouldShowUpdatedShopBrowseTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_updated_shop_browse_tutorial", true)
    }

    fun disableShowUpdatedShopBrowseTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_updated_shop_browse_tutorial", false)
    }

    /**
     * My List tutorial flag: true until disableShowMyListTutorial writes false.
     */
    fun shouldShowMyListTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_my_list_tutorial", true)
    }

    fun disableShowMyListTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_my_list_tutorial", false)
    }

    /**
     * setShouldShowSnsTooltip and disableShowSnsTooltip write the same key. Passing true
     * re-enables the tooltip, and the disable method is the same as passing false.
     */
    fun setShouldShowSnsTooltip(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_sns_tooltip", status)
    }

    fun shouldShowSnsTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("should_show_sns_tooltip", true)
    }

    fun disableShowSnsTooltip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_sns_tooltip", false)
    }

    /**
     * For You removal tooltip flag, shown until disableShowForYouRemovalTooltip writes false.
     */
    fun shouldShowForYouRemovalTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("should_show_for_you_removal_tooltip", true)
    }

    fun disableShowForYouRemovalTooltip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_for_you_removal_tooltip", false)
    }

    /**
     * The checkout-return SNS tooltip uses its own key. Unlike most flags its reader defaults to
     * false, so it shows only after setShowSnsTooltipBackFromCart(true).
     */
    fun setShowSnsTooltipBackFromCart(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_sns_tooltip_checkout", status)
    }

    fun shouldShowSnsTooltipBackFromCart(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("should_show_sns_tooltip_checkout", false)
    }

    fun disableShowSnsTooltipBackFromCart(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_sns_tooltip_checkout", false)
    }

    /**
     * Shares its key with shouldShowMarketplaceTutorial and disableMarketplaceTutorial, so
     * dismissing either tutorial hides both.
     */
    fun shouldMtoEasyAccessIsmTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_mto_easy_access_ism_tutorial", true)
    }

    fun disableShowShopBrowseTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_shop_browse_tutorial", false)
    }

    fun disableShowMtoEasyAccessIsmTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_mto_easy_access_ism_tutorial", false)
    }

    /**
     * Clears only the deals tutorial key read by shouldShowTutorial. Every other tutorial keeps
     * its own flag.
     */
    fun disableShowTutorials(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_deals_tutorial", false)
    }

    fun disableHamburgerTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_hamburger_overlay", false)
    }

    fun disableHamburgerTutorialOnMemberClick(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_hamburger_overlay_member_click", false)
    }

    /**
     * Writes status as given, so true brings back the overlay that
     * shouldShowElevatedCoachOverlayMemberOption reads.
     */
    fun enableDisableElevatedTutorialOnMember(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_elevated_overlay_on_member_option", status)
    }

    /**
     * The SNS frequency PDP tutorial and the plain PDP tutorial below have separate keys, cleared
     * by disableShowSNSFrequencyPdpTutorials and disableShowPdpTutorials.
     */
    fun shouldShowSNSFrequencyPdpTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_sns_frequency_pdp_tutorial", true)
    }

    fun shouldShowPdpTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_pdp_tutorial", true)
    }

    fun disableShowPdpTutorials(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_pdp_tutorial", false)
    }

    fun disableShowSNSFrequencyPdpTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_sns_frequency_pdp_tutorial", false)
    }

    /**
     * Way finder tutorial flag: true until disableShowWayFinderTutorials writes false.
     */
    fun shouldShowWayFinderTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_way_finder_tutorial", true)
    }

    fun disableShowWayFinderTutorials(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_way_finder_tutorial", false)

    }

    /**
     * The product list tutorial and its map link tutorial below use separate keys, so each is
     * dismissed independently.
     */
    fun shouldShowProductListTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_product_list_tutorial", true)
    }

    fun disableShowProductListTutorials(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_product_list_tutorial", false)

    }

    fun shouldShowProductListMapLinkTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_product_list_map_link_tutorial", true)
    }

    fun disableShowProductListMapLinkTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_product_list_map_link_tutorial", false)
    }

    /**
     * The welcome card flag has a two-way setter, setShouldShowDealsWelcomeCard, so status true
     * restores the card.
     */
    fun shouldShowDealsWelcomeCard(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_for_you_deals_welcome_card", true)
    }

    fun setShouldShowDealsWelcomeCard(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_for_you_deals_welcome_card", status)
    }

    /**
     * The PDP list-icon tutorial and the product-card list-icon tutorial below keep separate keys.
     */
    fun shouldShowPdpProductListIconTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_pdp_product_list_icon_tutorial", true)
    }

    fun disableShowPdpProductListIconTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_pdp_product_list_icon_tutorial", false)
    }

    fun shouldShowProductCardsListIconTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_product_cards_list_icon_tutorial", true)
    }

    fun disableShowProductCardsListIconTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_product_cards_list_icon_tutorial", false)
    }

    /**
     * Builds the greeting from Util.getGreetingMessage for the current Calendar instance, then
     * appends the name when one is given.
     */
    fun getUserGreeting(context: Context, userName: String?): String {
        var greetingMessage = Util.getGreetingMessage(context, Calendar.getInstance())
        // A null or empty name returns just the greeting, with no trailing comma.
        if (!userName.isNullOrEmpty()) {
            // Lowercases in the default locale, then uppercases only the first character. For
            // example, "aBC" becomes "Abc" and "ABC DEF" becomes "Abc def".
            greetingMessage += ", ${userName.lowercase(Locale.getDefault()).capitalize()}"
        }
        return greetingMessage
    }

    /**
     * The clip-deals, weekly-ad and gas-rewards tips below each pair a reader defaulting to true
     * with a disable method on their own key.
     */
    fun shouldShowClipDealsTip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_clip_deals_tip", true)
    }

    fun disableClipDealsTip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_clip_deals_tip", false)
    }

    fun shouldShowWeeklyAdToolTip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_weekly_ad_tool_tip", true)
    }

    fun disableWeeklyAdToolTip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_weekly_ad_tool_tip", false)
    }

    fun shouldShowGasRewardsToolTip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_gas_rewards_tool_tip", true)
    }

    fun disableGasRewardsToolTip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_gas_rewards_tool_tip", false)
    }

    /**
     * ISM bottom sheet flag under the key should_show_bottom_sheet, cleared by
     * disableISMBottomSheet.
     */
    fun shouldShowISMBottomSheet(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_bottom_sheet", true)
    }

    fun disableISMBottomSheet(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_bottom_sheet", false)
    }

    /**
     * Returns whether the location onboarding bottom sheet should be shown; true unless it has been disabled.
     */
    fun shouldShowLocationOnboardingBottomSheet(context: Context = Settings.GetSingltone().getAppContext()): Boolean {
        // With no argument, the default parameter uses the application context from Settings.
        return UmaAppPreferences.getInstance(context).getBoolean("should_show_location_onboarding_bottom_sheet", true)
    }

    /**
     * Hides the sheet. resetLocationOnBoardingNeverDisplayFlag is the only method here that writes
     * true back.
     */
    fun disableLocationOnboardingBottomSheet(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_location_onboarding_bottom_sheet", false)
    }

    /**
     * Re-enables the location onboarding bottom sheet flag.
     */
    fun resetLocationOnBoardingNeverDisplayFlag(context: Context) {
        // Writing true matches the reader's default, so afterwards the sheet behaves as if it had
        // never been disabled.
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_location_onboarding_bottom_sheet", true)
    }

    /**
     * ISM enhancement mismatch banner flag: true until disableISMEnhanceMismatchBanner writes
     * false.
     */
    fun shouldShowISMEnhanceMismatchBanner(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_ism_enhancement_mismatch_banner", true)
    }

    fun disableISMEnhanceMismatchBanner(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_ism_enhancement_mismatch_banner", false)
    }

    /**
     * The ISM exit tooltip uses the key should_show_exit_ism_tool_tip, which only
     * disableISMExitTutorial changes.
     */
    fun shouldShowISMExitTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_exit_ism_tool_tip", true)
    }

    fun disableISMExitTutorial(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_exit_ism_tool_tip", false)
    }

    /**
     * This reader and the store map, locate user and My List map readers below can be called
     * without a context and fall back to the Settings application context. Their disable
     * counterparts still need one.
     */
    fun shouldShowShoppingToolsTutorial(context: Context = Settings.GetSingltone().getAppContext()): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_shopping_tools_tool_tip", true)
    }

    fun disableShoppingToolsTutorial(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_shopping_tools_tool_tip", false)
    }

    fun shouldShowStoreMapTutorial(context: Context = Settings.GetSingltone().getAppContext()): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_store_map_tool_tip", true)
    }

    fun disableStoreMapTutorial(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_store_map_tool_tip", false)
    }

    fun shouldShowLocateUserTutorial(context: Context = Settings.GetSingltone().getAppContext()): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_locate_user_tool_tip", true)
    }

    fun disableLocateUserTutorial(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_locate_user_tool_tip", false)
    }

    fun shouldShowMyListViewMapTutorial(context: Context = Settings.GetSingltone().getAppContext()): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_my_list_view_map_tooltip", true)
    }

    fun disableMyListViewMapTutorial(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_my_list_view_map_tooltip", false)
    }


    /**
     * True, the default, means the challenges tooltip should show. disableChallengesTooltip writes
     * false, and nothing here sets it back.
     */
    fun shouldShowChallengesTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("is_challenges_oboarding_shown", true)
    }

    fun disableChallengesTooltip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("is_challenges_oboarding_shown", false)
    }

    /**
     * Defaults to true, so callers keep checking for challenge data until
     * disableCheckChallengeData writes false. No method here writes true again.
     */
    fun shouldCheckChallengeData(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("is_challenges_data_available", true)
    }

    fun disableCheckChallengeData(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("is_challenges_data_available", false)
    }

    /**
     * Defaults to false, so the bonus-path message counts as eligible only after
     * setFPBonusPathCongratsEligibility(true).
     */
    fun getFPBonusPathCongratsEligibility(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean(
            "should_show_fp_bonuspath_welcome_msg",
            false
        )
    }


    fun setFPBonusPathCongratsEligibility(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_fp_bonuspath_welcome_msg", status)
    }

    /**
     * No method in this object writes show_again_fp_bonuspath_welcome_msg. With nothing stored it
     * returns true.
     */
    fun showAgainFPBonusPathWelcomeMSG(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean(
            "show_again_fp_bonuspath_welcome_msg",
            true
        )
    }

    /**
     * The welcome offer check runs while this is true. disableCheckWelcomeOfferData is the only
     * writer here and sets false.
     */
    fun shouldCheckWelcomeOfferData(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean(
            "is_welcome_offer_available",
            true
        )
    }

    fun disableCheckWelcomeOfferData(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("is_welcome_offer_available", false)
    }

    /**
     * Add-item plus-icon tooltip flag: true until disableAddItemPlusIconTooltip writes false.
     */
    fun shouldShowAddItemPlusIconTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_add_item_plus_icon_tool_tip", true)
    }

    fun disableAddItemPlusIconTooltip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_add_item_plus_icon_tool_tip", false)
    }

    /**
     * Phone call permission prompt flag. Once disableAskPhoneCallUserPermission writes false, the
     * prompt is not asked again.
     */
    fun shouldAskPhoneCallUserPermission(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_ask_phone_call_permission", true)
    }

    fun disableAskPhoneCallUserPermission(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_ask_phone_call_permission", false)
    }

    @JvmStatic
    fun shouldShowNewBadgeOnStoreMapCta(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_new_badge_on_store_map_cta", true)
    }

    fun disableNewBadgeOnStoreMapCta(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_new_badge_on_store_map_cta", false)
    }

    /**
     * Deli pickup CTA badge flag, also static for Java callers. disableNewBadgeOnDeliPickupCta
     * clears it.
     */
    @JvmStatic
    fun shouldShowNewBadgeOnDeliPickupCta(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_new_badge_on_deli_pickup_cta", true)
    }

    fun disableNewBadgeOnDeliPickupCta(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_new_badge_on_deli_pickup_cta", false)
    }

    /**
     * Same key as shouldMtoEasyAccessIsmTutorial, so the marketplace and MTO easy access tutorials
     * are shown and dismissed together.
     */
    fun shouldShowMarketplaceTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_mto_easy_access_ism_tutorial", true)
    }

    fun disableMarketplaceTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_mto_easy_access_ism_tutorial", false)
    }

    /**
     * Merges the given map into the stored progressive-profile map and writes the result back
     * under one key.
     */
    fun saveCustomerGUIDIsProgressiveProfileStatus(context : Context, map : HashMap<String, Boolean>){
        // Read first so that entries saved before are kept when new ones are added.
        var listOfSavedMap = getCustomerGUIDIsProgressiveProfileMap(context)
        // A null or empty stored map leaves nothing to merge, so the incoming map is written as
        // is.
        if(listOfSavedMap!=null){
            if(listOfSavedMap.isEmpty()){
                callWriteMapInPreference(context, map)
            }
            else{
                // Incoming entries overwrite matching keys. For example, stored {a=true} plus
                // incoming {a=false, b=true} is saved as {a=false, b=true}.
                listOfSavedMap?.putAll(map)
                callWriteMapInPreference(context, listOfSavedMap)
            }
        }
        else{
            callWriteMapInPreference(context, map)
        }
    }

    /**
     * Single writer for the progressive-profile map key, shared by every branch of the merge.
     */
    private fun callWriteMapInPreference(context: Context,  map : HashMap<String, Boolean>){
        UmaAppPreferences.getInstance(context).writeHashMap("save_customer_guid_is_progressive_profile",
            map)
    }

    /**
     * May return null when nothing is stored. saveCustomerGUIDIsProgressiveProfileStatus handles
     * that case.
     */
    fun getCustomerGUIDIsProgressiveProfileMap(context: Context): HashMap<String, Boolean>? {
        return UmaAppPreferences.getInstance(context).getMapValues("save_customer_guid_is_progressive_profile")
    }

    fun shouldShowDealsInListToolTips(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_deals_in_list_tool_tips", true)
    }

    fun disableShowDealsInListToolTips(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("should_show_deals_in_list_tool_tips", false)
    }

    /**
     * Records whether the user clipped a coupon. getUserClippedCoupon reads false until this is
     * called.
     */
    fun setUserClippedCoupon(context: Context, clipped: Boolean) {
        UmaAppPreferences.getInstance(context).writeBoolean("user_clipped_coupon", clipped)
    }

    fun getUserClippedCoupon(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("user_clipped_coupon", false)
    }

    /**
     * Stores the guid with the LOYALTY_HUB_GUID prefix. The preference key is the literal text
     * LOYALTY_HUB_GUID, not the constant's value.
     */
    fun setLoyaltyHubGuid(context: Context, guid: String) {
        UmaAppPreferences.getInstance(context)
            .writeString("LOYALTY_HUB_GUID", LOYALTY_HUB_GUID + guid)
    }

    /**
     * Returns the prefixed GUID, or an empty string when none was saved.
     */
    fun getLoyaltyHubGuid(context: Context): String {
        return UmaAppPreferences.getInstance(context).getString("LOYALTY_HUB_GUID", "")
    }

    /**
     * Same pattern as setLoyaltyHubGuid, using the LOYALTY_HUB2_GUID prefix and its own key.
     */
    fun setLoyaltyHub2Guid(context: Context, guid: String) {
        UmaAppPreferences.getInstance(context)
            .writeString("LOYALTY_HUB2_GUID", LOYALTY_HUB2_GUID + guid)
    }

    fun getLoyaltyHub2Guid(context: Context): String {
        return UmaAppPreferences.getInstance(context).getString("LOYALTY_HUB2_GUID", "")
    }

    /**
     * Writes the onboarding flag as given. The reader below defaults to true.
     */
    fun setShouldShowMyListOnboardingScreen(context: Context, shouldShow: Boolean) {
        UmaAppPreferences.getInstance(context).writeBoolean("MY_LIST_ONBOARDING", shouldShow)
    }

    fun shouldShowMyListOnboardingScreen(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("MY_LIST_ONBOARDING", true)
    }

    fun shouldShowCartSearchIconTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("should_show_cart_search_icon_tool_tip", true)
    }

    fun disableShowCartSearchIconTooltip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_cart_search_icon_tool_tip", false)
    }


    /**
     * Points tooltip flag: true until hidePointsTooltip writes false.
     */
    fun showPointsTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("show_points_tool_tip", true)
    }

    fun hidePointsTooltip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("show_points_tool_tip", false)
    }



    /**
     * Returns an empty string when never set. The timestamp format is whatever the caller stored,
     * and nothing here parses it.
     */
    fun getLastShownListSuggestionsTimeStamp(context: Context): String {
        return UmaAppPreferences.getInstance(context).getString("last_shown_list_suggestions_time_stamp", "")
    }

    /**
     * Returns the Unit result of writeString, so callers get nothing back.
     */
    fun setLastShownListSuggestionsTimeStamp(context: Context, timeStamp : String) {
        return UmaAppPreferences.getInstance(context).writeString("last_shown_list_suggestions_time_stamp",timeStamp)
    }


    /**
     * The OCR instructions screen and the scan terms sheet below each default to true and are
     * cleared by their disable methods.
     */
    fun shouldShowMyListOcrInstructionsScreen(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean(
            "showMyListOcrInstructionsScreen",
            true
        )
    }

    fun disableShowMyListOcrInstructionsScreen(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("showMyListOcrInstructionsScreen", false)
    }

    fun shouldShowTermsConditionsBottomSheet(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean(
            "showScanOcrTermsAndConditions",
            true
        )
    }

    fun disableTermsConditionsBottomSheet(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("showScanOcrTermsAndConditions", false)
    }

    /**
     * This getter and setFirstTimeDivestureBottomSheetShownDate share one key, so the value the
     * setter writes is what this returns. An empty string means it was never set.
     */
    @JvmStatic
    fun getLastTimeDivestureBottomSheetShownDate(context: Context): String {
        return UmaAppPreferences.getInstance(context).getString("lastTimeShownDivestureBottomSheet", "")
    }

    @JvmStatic
    fun setFirstTimeDivestureBottomSheetShownDate(context: Context,timeStamp : String) {
        UmaAppPreferences.getInstance(context).writeString("lastTimeShownDivestureBottomSheet",timeStamp)
    }

    /**
     * Defaults to false until setDivestureBottomSheetShownFor1P stores true.
     */
    @JvmStatic
    fun getDivestureBottomSheetShownFor1P(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("ShowDivestureBottomSheetFor1P", false)
    }

    @JvmStatic
    fun setDivestureBottomSheetShownFor1P(context: Context,shownFor1P: Boolean) {
        UmaAppPreferences.getInstance(context).writeBoolean("ShowDivestureBottomSheetFor1P",shownFor1P)
    }

    /**
     * The paperless, new clipped UI and merge-account prompts below each pair a reader defaulting
     * to true with a hide method writing false.
     */
    fun showPaperLessTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("show_paper_less_tool_tip", true)
    }

    fun hidePaperLessTooltip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("show_paper_less_tool_tip", false)
    }

    fun showNewClippedUiTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("show_new_clipped_ui_tool_tip", true)
    }

    fun hideNewClippedUiTooltip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("show_new_clipped_ui_tool_tip", false)
    }

    fun showMergeAccountCompletedPrompt(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context).getBoolean("showMergeAccountCompletedPrompt", true)
    }

    fun hideMergeAccountCompletedPrompt(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("showMergeAccountCompletedPrompt", false)
    }

    /**
     * Counts are stored as given, and this object never increments them, so callers read, add and
     * write back.
     */
    fun setInStoreReceiptsTapCount(count : Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext())
            .writeInt("in_store_receipt_taps_count", count)
    }

    /**
     * The elvis operator turns a null from getInt into 0. With no stored value the default 0
     * applies.
     */
    fun getInStoreReceiptsTapCount() : Int {
        return UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext())
            .getInt("in_store_receipt_taps_count", 0) ?: 0
    }

    fun setDietaryPrefTapsCount(count : Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext())
            .writeInt("dietary_pref_taps_count", count)
    }

    fun getDietaryPrefTapsCount() : Int {
        return UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext())
            .getInt("dietary_pref_taps_count", 0) ?: 0
    }

    fun setReferAndEarnTapsCount(count : Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext())
            .writeInt("refer_and_earn_taps_count", count)
    }

    fun getReferAndEarnTapsCount() : Int {
        return UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext())
            .getInt("refer_and_earn_taps_count", 0) ?: 0
    }

    /**
     * Reached at two or more taps: a count of 1 gives false, 2 gives true, and any higher count
     * stays true.
     */
    fun isInStoreReceiptsTapCountReached(): Boolean {
        return getInStoreReceiptsTapCount() >= 2
    }

    fun isDietaryPrefTapsCountReached(): Boolean {
        return getDietaryPrefTapsCount() >= 2
    }

    fun isReferAndEarnTapsCountReached(): Boolean {
        return getReferAndEarnTapsCount() >= 2
    }

    /**
     * Stores the A/B value and recomputes isDietaryPrefEnabled from it. This overwrites any
     * earlier setDietaryPrefEnabled call.
     */
    fun setDietaryPrefsMemberTabAbTestValue(value: String?) {
        dietaryPrefsMemberTabAbTestValue = value
        // Case-insensitive comparison with the mbox_content_b string resource. Null or any other
        // text gives false, while the same text in different case gives true.
        isDietaryPrefEnabled =
            value != null && value.equals(BannerUtils.getString(R.string.mbox_content_b), true)
    }

    fun setPasskeysTapsCount(count: Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext())
            .writeInt("passkeys_taps_count", count)
    }

    fun getPasskeysTapsCount(): Int {
        return UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext())
            .getInt("passkeys_taps_count", 0) ?: 0
    }

    /**
     * Same two-tap threshold as the other counters, applied to the passkeys count.
     */
    fun isPasskeysTapsCountReached(): Boolean {
        return getPasskeysTapsCount() >= 2
    }

    /**
     * True while either "new" cue is still owed: the dietary preference is enabled and tapped
     * fewer than two times, or the referral program flag is on and refer-and-earn was tapped fewer
     * than two times.
     */
    fun isShowProfilePrefNewLabel(): Boolean {
        return (isDietaryPrefEnabled && !isDietaryPrefTapsCountReached()) ||
                (UtilFeatureFlagRetriever.isEnableReferralProgram() && !isReferAndEarnTapsCountReached())
    }

    /**
     * Saves an incoming referral code in OneTimePreferences, or clears it when code is null.
     */
    fun saveReferralCode(code: String?) {
        val context = Settings.GetSingltone().getAppContext()
        val oneTimePreferences = OneTimePreferences(context)
        if (code != null) {
            // A non-null code is stored only when the referral program flag is on and no user is
            // logged in. Otherwise it is dropped and any earlier code stays.
            if (UtilFeatureFlagRetriever.isEnableReferralProgram() && !LoginPreferences(context).isLoggedIn()) {
                oneTimePreferences.setReferralCode(code)
            }
        } else {
            // Null always clears the stored code, whatever the feature flag or login state.
            oneTimePreferences.setReferralCode(null)
        }
    }

    fun getDietaryPrefsMemberTabAbTestValue(): String? {
        return dietaryPrefsMemberTabAbTestValue
    }

    /**
     * Returns the in-memory value, which is false when neither setter has run in this process.
     */
    fun isDietaryPrefEnabled(): Boolean {
        return isDietaryPrefEnabled
    }

    /**
     * This method is to set [isDietaryPrefEnabled] to true or false.
     * @param isDietaryPrefEnabled is the boolean of parameterized dietaryPrefEnabled field.
     */
    fun setDietaryPrefEnabled(isDietaryPrefEnabled: Boolean) {
        // The UserUtils qualifier targets the object's field, because the parameter has the same
        // name and would otherwise shadow it.
        UserUtils.isDietaryPrefEnabled = isDietaryPrefEnabled
    }
}
