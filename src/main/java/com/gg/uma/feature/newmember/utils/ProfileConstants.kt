/*
 * Provides integer ids for profile screen rows, string constants for communication-preference
 * types and definition ids, and helper checks built on them. The helpers decide which rows show a
 * verified status or an "add" label, whether the primary phone's factor is active, and whether
 * address purposes mean delivery. The merge-account checks build UserPreferences from the app
 * context held by Settings and return false when that context is null. showMergeAccountsPrompt
 * calls isSelfMergeAccountAvailable, so the prompt needs every condition of that check plus its
 * own flag.
 */
package com.gg.uma.feature.newmember.utils

import com.dornerel.mcommerce.android.model.profile.Phone
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object ProfileConstants {
    /**
     * Row ids run from 0 to 27 with no gaps; the list checks below compare by value, so two ids
     * sharing a number would both match.
     */
    const val PERSONAL_INFO     = 0
    const val ADDRESSES         = 1
    const val COMM_PREF         = 2
    const val DISCOUNT          = 3
    const val MY_PETS           = 4
    const val APP_SETTINGS      = 5
    const val LEGAL_AND_ABOUT   = 6
    const val HELP_AND_SUPPORT  = 7
    const val CHAT_WITH_US      = 8
    const val DELETE_ACCOUNT    = 9
    const val DEVELOPER_SETTINGS    = 10
    const val ORDER_UPDATES     = 11
    const val OFFERS_AND_PROMOTIONS = 12
    const val FEEDBACK_AND_SURVEYS = 13
    const val SUBSCRIBE = 14
    const val DELIVERY_ADDRESS = 15
    const val PICK_STORE = 16
    const val FULL_NAME = 17
    const val EMAIL_ADDRESS = 18
    const val PRIMARY_PHONE_NUMBER = 19
    const val CONTACT_NUMBER = 20
    const val BIRTHDAY = 21
    const val BIRTHDAY_INFO = 22
    const val MERGE_ACCOUNTS = 23
    const val IN_STORE_RECEIPTS = 24
    const val DIETARY_PREF = 25
    const val PRIVACY_POLICY = 26
    const val REFER_AND_EARN = 27

    const val STORE_RECEIPTS_TYPE = "STORE_RECEIPTS"
    const val ORDERS_TYPE = "ORDER_UPDATES"
    const val OFFERS_PROMOTIONS_TYPE = "OFRS_PRMNS"
    const val OFFERS = "OFFERS"
    const val FEEDBACK_SURVEY_TYPE = "FDBK_SRVY"

    const val ORDER_UPDATES_PREFERENCE_DEF_ID = "ebf2fb90-a494-11eb-bcbc-0242ac130002"
    const val OFFERS_PROMOTIONS_PREFERENCE_DEF_ID = "dd0b3039-0cc2-4315-ab39-1f5d7ee26a07"
    const val FEEDBACK_SURVEY_PREFERENCE_DEF_ID = "cdbf1ceb-af90-4f40-9255-83d6166cca30"

    const val COMMUNICATION = "COMMUNICATION"
    const val PORT = "PORT"
    const val PROMOTIONS = "PROMOTIONAL"
    const val PRIMARY_PHONE = "PRIMARY"

    const val ALL_COMMUNICATION_PREFERENCES = "all"
    const val MERGE_STATUS_COMPLETED = "COMPLETED"
    const val MERGE_STATUS_PENDING = "PENDING"

    private const val DELIVERY_ADDRESS_PURPOSE = "DELIVERY"

    /**
     * Plain membership test: 19 (PRIMARY_PHONE_NUMBER) gives true and 17 (FULL_NAME) gives false.
     */
    fun isVerifiedStatusItem(index: Int) = listOf(PRIMARY_PHONE_NUMBER, EMAIL_ADDRESS).contains(index)
    fun isCategoryForShowingAddLabel(index: Int) = listOf(FULL_NAME, EMAIL_ADDRESS, PRIMARY_PHONE_NUMBER, BIRTHDAY, DELIVERY_ADDRESS).contains(index)
    /**
     * A phone whose purposes list is null does not count, because `any` on null yields null and
     * fails the `== true` check.
     */
    fun isPhoneFactorVerified(phones: List<Phone>) : Boolean {
        val primaryNumber = phones.filter { it.purposes?.any { purpose -> purpose.name == PRIMARY_PHONE } == true}
        // Only the first phone with the "PRIMARY" purpose is read. A missing phone, factor or
        // status becomes an empty string, so the result is false.
        val factorStatus = primaryNumber.firstOrNull()?.factor?.status.orEmpty()
        // Case-sensitive: a status of "active" in lower case returns false.
        return factorStatus == "ACTIVE"
    }

    fun containsDeliveryPurpose(purposes: List<Purpose>?) : Boolean {
        // A null list gives false. A purpose with a null name turns into null.equals(...), which
        // is false, so the search moves on to the next purpose.
        return purposes?.any { it.name?.lowercase().equals(DELIVERY_ADDRESS_PURPOSE.lowercase()) } == true
    }

    fun isPurposeDelivery(purposes: List<Any>?): Boolean {
        // Only the first element is checked, through its toString, as a substring match that
        // ignores case. A null or empty list turns into the string "null", which does not contain
        // "DELIVERY", so the result is false.
        return purposes?.firstOrNull().toString().contains(DELIVERY_ADDRESS_PURPOSE, true)
    }


    fun isSelfMergeAccountAvailable(): Boolean {
        // The return inside let ends the function when the context exists. The elvis branch runs
        // only when appContext is null.
        Settings.GetSingltone().appContext?.let { context ->
            val userPreferences= UserPreferences(context)
            return UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() && userPreferences.isMultiAccounts &&
                    userPreferences.isMergeAccountPrompt
        }?: return false
    }

    /**
     * Requires the feature flag, isMultiAccounts and isMergeAccountPrompt, all through
     * isSelfMergeAccountAvailable, and then shouldShowMergeAccountPrompt on a second
     * UserPreferences instance.
     */
    fun showMergeAccountsPrompt(): Boolean {
        Settings.GetSingltone().appContext?.let { context ->
            val userPreferences= UserPreferences(context)
            return isSelfMergeAccountAvailable() && userPreferences.shouldShowMergeAccountPrompt
        }?: return false
    }

    /**
     * Does not depend on the prompt flags. It needs the feature flag, test-group membership and
     * merge eligibility.
     */
    fun showMergeAccountsSection(): Boolean {
        Settings.GetSingltone().appContext?.let { context ->
            val userPreferences = UserPreferences(context)
            return UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() && userPreferences.isMergeAccountTestGroupUser
                    && userPreferences.isEligibleForMerge
        } ?: return false
    }
}
