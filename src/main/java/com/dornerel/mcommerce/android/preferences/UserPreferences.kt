package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.model.account.Savings
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency

/**
 * What the program keeps about the signed-in user: profile, address, store, in-store mode and the
 * flags screens set once shown. Values survive restarts (shared preferences); clear() on sign-out.
 */
class UserPreferences(context: Context?) {

    private val store = PreferenceStore(context, "user_preferences")

    /** Household id of the signed-in user. */
    @get:JvmName("HHIDValue")
    var HHID: String?
        get() = store.stringOrNull("hhid", null)
        set(value) { store.put("hhid", value) }

    fun getHHID(): String? = store.stringOrNull("hhid", null)

    var hhid: String?
        get() = store.stringOrNull("hhid", null)
        set(value) { store.put("hhid", value) }

    /** Banner the account was created for. */
    var accountBrand: String?
        get() = store.stringOrNull("account_brand", null)
        set(value) { store.put("account_brand", value) }

    @get:JvmName("address1Value")
    var address1: String
        get() = store.string("address1", "")
        set(value) { store.put("address1", value) }

    fun getAddress1(): String = store.string("address1", "")

    var address2: String?
        get() = store.stringOrNull("address2", null)
        set(value) { store.put("address2", value) }

    var city: String?
        get() = store.stringOrNull("city", null)
        set(value) { store.put("city", value) }

    var state: String?
        get() = store.stringOrNull("state", null)
        set(value) { store.put("state", value) }

    @get:JvmName("postalCodeValue")
    var postalCode: String?
        get() = store.stringOrNull("postal_code", null)
        set(value) { store.put("postal_code", value) }

    fun getPostalCode(): String? = store.stringOrNull("postal_code", null)

    /** Store of the auto-replenish (save & schedule) orders. */
    @get:JvmName("arStoreIdValue")
    var arStoreId: String?
        get() = store.stringOrNull("ar_store_id", null)
        set(value) { store.put("ar_store_id", value) }

    fun getArStoreId(): String? = store.stringOrNull("ar_store_id", null)

    /** "true"/"false": whether the user has auto-replenish subscriptions. */
    @get:JvmName("arSubscribedUserValue")
    @set:JvmName("arSubscribedUserAssign")
    var arSubscribedUser: String?
        get() = store.stringOrNull("ar_subscribed_user", null)
        set(value) { store.put("ar_subscribed_user", value) }

    fun getArSubscribedUser(): String? = store.stringOrNull("ar_subscribed_user", null)

    fun setArSubscribedUser(value: String?) { store.put("ar_subscribed_user", value) }

    var autoClipABTestFlag: Boolean
        get() = store.boolean("auto_clip_a_b_test_flag", false)
        set(value) { store.put("auto_clip_a_b_test_flag", value) }

    /** The omni enhanced landing-page A/B test answered "B" (stored from the Adobe Target prefetch). */
    val omniEnhancedLPVariantAbTestValue: Boolean
        get() = store.boolean("omni_enhanced_lp_variant_ab_test_value", false)

    fun setOmniEnhancedLPVariantAbTestValue(value: Boolean) { store.put("omni_enhanced_lp_variant_ab_test_value", value) }

    /** The omni landing-page re-entry CTA A/B test answered "B" (stored from the Adobe Target prefetch). */
    val omniLPReEntryCtaAbTestValue: Boolean
        get() = store.boolean("omni_lp_re_entry_cta_ab_test_value", false)

    fun setOmniLPReEntryCtaAbTestValue(value: Boolean) { store.put("omni_lp_re_entry_cta_ab_test_value", value) }

    /** The in-store e-commerce cart A/B test variant: "a", "b" or "" (none). */
    val ecomMboxInstoreValue: String
        get() = store.stringOrNull("ecom_mbox_instore_value", null) ?: ""

    fun setEcomMboxInstoreValue(value: String) { store.put("ecom_mbox_instore_value", value) }

    /** Whether the in-store mode was entered automatically. */
    var autoIsmSession: Boolean
        get() = store.boolean("auto_ism_session", false)
        set(value) { store.put("auto_ism_session", value) }

    /** Whether the user has a drive-up order under way; the in-store mode is not offered then. */
    val isActiveDugOrder: Boolean
        get() = store.boolean("active_dug_order", false)

    /** The user stopped the location tracking from its notification. */
    fun setCancelTrackingLocation() { store.put("cancel_tracking_location", true) }

    var contextualTouchPointUiShownTimestamp: Long
        get() = store.long("contextual_touch_point_ui_shown_timestamp", 0L)
        set(value) { store.put("contextual_touch_point_ui_shown_timestamp", value) }

    /** "first" or "returning", from the user's order history. */
    @get:JvmName("customerStatusBasedOnOrdersValue")
    var customerStatusBasedOnOrders: String
        get() = store.string("customer_status_based_on_orders", "")
        set(value) { store.put("customer_status_based_on_orders", value) }

    fun getCustomerStatusBasedOnOrders(): String = store.string("customer_status_based_on_orders", "")

    @get:JvmName("dateOfBirthValue")
    var dateOfBirth: String?
        get() = store.stringOrNull("date_of_birth", null)
        set(value) { store.put("date_of_birth", value) }

    fun getDateOfBirth(): String? = dateOfBirth

    /** Whether the deals tab already asked for the user's birthday (asked once). */
    fun isBirthdayPopupShown(): Boolean = store.boolean("birthday_popup_shown", false)

    fun setBirthdayPopupShown(shown: Boolean) {
        store.put("birthday_popup_shown", shown)
    }

    @get:JvmName("deliveryStoreIdValue")
    var deliveryStoreId: String?
        get() = store.stringOrNull("delivery_store_id", null)
        set(value) { store.put("delivery_store_id", value) }

    fun getDeliveryStoreId(): String? = store.stringOrNull("delivery_store_id", null)

    var ecomStore: Boolean
        get() = store.boolean("is_ecom_store", false)
        set(value) { store.put("is_ecom_store", value) }

    @set:JvmName("isEcomStoreAssign")
    var isEcomStore: Boolean
        get() = store.boolean("is_ecom_store", false)
        set(value) { store.put("is_ecom_store", value) }

    var elevatedUserMboxValue: String
        get() = store.string("elevated_user_mbox_value", "")
        set(value) { store.put("elevated_user_mbox_value", value) }

    /** Whether the user went through the elevated-user (upgrade) screens. */
    var userFromElevatedFlow: Boolean
        get() = store.boolean("user_from_elevated_flow", false)
        set(value) { store.put("user_from_elevated_flow", value) }

    var email: String
        get() = store.string("email", "")
        set(value) { store.put("email", value) }

    @get:JvmName("phoneNumberValue")
    var phoneNumber: String
        get() = store.string("phone_number", "")
        set(value) { store.put("phone_number", value) }

    fun getPhoneNumber(): String = store.string("phone_number", "")

    /** Number the user gave for order contact (texts about orders go there); may differ from the primary phone. */
    @get:JvmName("userContactNumberValue")
    var userContactNumber: String?
        get() = store.stringOrNull("user_contact_number", null)
        set(value) { store.put("user_contact_number", value) }

    fun getUserContactNumber(): String? = store.stringOrNull("user_contact_number", null)

    var existingCcToken: String?
        get() = store.stringOrNull("existing_cc_token", null)
        set(value) { store.put("existing_cc_token", value) }

    @get:JvmName("firstNameValue")
    var firstName: String?
        get() = store.stringOrNull("first_name", null)
        set(value) { store.put("first_name", value) }

    fun getFirstName(): String? = store.stringOrNull("first_name", null)

    fun getLastName(): String? = store.stringOrNull("last_name", null)

    fun setLastName(value: String?) { store.put("last_name", value) }

    fun getClubCard(): String? = store.stringOrNull("club_card", null)

    /** Whether the user opted in to Box Tops offers (then no Box Tops prompt is shown). */
    fun isUserBoxTopOfferOptInFlag(): Boolean = store.boolean("user_box_top_offer_opt_in", false)

    @get:JvmName("hasAddressesValue")
    var hasAddresses: Boolean
        get() = store.boolean("has_addresses", false)
        set(value) { store.put("has_addresses", value) }

    fun getHasAddresses(): Boolean = store.boolean("has_addresses", false)

    var hasTwoWayChatToolTipShown: Boolean
        get() = store.boolean("has_two_way_chat_tool_tip_shown", false)
        set(value) { store.put("has_two_way_chat_tool_tip_shown", value) }

    var hasUsedChatBot: Boolean
        get() = store.boolean("has_used_chat_bot", false)
        set(value) { store.put("has_used_chat_bot", value) }

    var isEligibleForMerge: Boolean
        get() = store.boolean("is_eligible_for_merge", false)
        set(value) { store.put("is_eligible_for_merge", value) }

    @get:JvmName("isEmailFactorVerifiedValue")
    var isEmailFactorVerified: Boolean
        get() = store.boolean("is_email_factor_verified", false)
        set(value) { store.put("is_email_factor_verified", value) }

    fun isEmailFactorVerified(): Boolean = store.boolean("is_email_factor_verified", false)

    @get:JvmName("isPhoneFactorVerifiedValue")
    var isPhoneFactorVerified: Boolean
        get() = store.boolean("is_phone_factor_verified", false)
        set(value) { store.put("is_phone_factor_verified", value) }

    fun isPhoneFactorVerified(): Boolean = store.boolean("is_phone_factor_verified", false)

    var isMergeAccountPrompt: Boolean
        get() = store.boolean("is_merge_account_prompt", false)
        set(value) { store.put("is_merge_account_prompt", value) }

    var isMultiAccounts: Boolean
        get() = store.boolean("is_multi_accounts", false)
        set(value) { store.put("is_multi_accounts", value) }

    var isPaymentAddedFirst: Boolean
        get() = store.boolean("is_payment_added_first", false)
        set(value) { store.put("is_payment_added_first", value) }

    var isPersonalizedSorting: Boolean
        get() = store.boolean("is_personalized_sorting", false)
        set(value) { store.put("is_personalized_sorting", value) }

    /** Whether the bonus path's one-time snackbar was shown. */
    var isBonusPathToastViewed: Boolean
        get() = store.boolean("is_bonus_path_toast_viewed", false)
        set(value) { store.put("is_bonus_path_toast_viewed", value) }

    var isProgressiveProfilingShown: Boolean
        get() = store.boolean("is_progressive_profiling_shown", false)
        set(value) { store.put("is_progressive_profiling_shown", value) }

    /** Whether the user is in in-store mode. */
    @get:JvmName("ismStateValue")
    @set:JvmName("ismStateAssign")
    var ismState: Boolean
        get() = store.boolean("ism_state", false)
        set(value) { store.put("ism_state", value) }

    fun getIsmState(): Boolean = store.boolean("ism_state", false)

    fun setIsmState(value: Boolean) { store.put("ism_state", value) }

    var lastAbandonedSearch: String?
        get() = store.stringOrNull("last_abandoned_search", null)
        set(value) { store.put("last_abandoned_search", value) }

    var lastShownIsmBackgroundLocationOnBoardingTime: Long
        get() = store.long("last_shown_ism_background_location_on_boarding_time", 0L)
        set(value) { store.put("last_shown_ism_background_location_on_boarding_time", value) }

    var lastShownIsmLocationOnBoardingTime: Long
        get() = store.long("last_shown_ism_location_on_boarding_time", 0L)
        set(value) { store.put("last_shown_ism_location_on_boarding_time", value) }

    /** When the schedule-and-save intro sheet was last shown (ms since the epoch; 0 = never). */
    var lastShownSNSIntroSheetTime: Long
        get() = store.long("last_shown_sns_intro_sheet_time", 0L)
        set(value) { store.put("last_shown_sns_intro_sheet_time", value) }

    var mergeRequestStatusValue: String?
        get() = store.stringOrNull("merge_request_status_value", null)
        set(value) { store.put("merge_request_status_value", value) }

    var mtoHomeStoreId: String?
        get() = store.stringOrNull("mto_home_store_id", null)
        set(value) { store.put("mto_home_store_id", value) }

    @get:JvmName("multiListFoundationAbTestValueValue")
    @set:JvmName("multiListFoundationAbTestValueAssign")
    var multiListFoundationAbTestValue: String?
        get() = store.stringOrNull("multi_list_foundation_ab_test_value", null)
        set(value) { store.put("multi_list_foundation_ab_test_value", value) }

    fun getMultiListFoundationAbTestValue(): String? = store.stringOrNull("multi_list_foundation_ab_test_value", null)

    fun setMultiListFoundationAbTestValue(value: String?) { store.put("multi_list_foundation_ab_test_value", value) }

    @get:JvmName("orderCountValue")
    var orderCount: String
        get() = store.string("order_count", "")
        set(value) { store.put("order_count", value) }

    fun getOrderCount(): String = store.string("order_count", "")

    /** Fulfillment type the account prefers (same codes as DeliveryTypePreferences.selectedDeliveryPreferenceType). */
    var primaryDeliveryPrefs: Int
        get() = store.int("primary_delivery_prefs", -1)
        set(value) { store.put("primary_delivery_prefs", value) }

    /** Time (ms) of the last shopping-list sync. */
    var productsListSyncInterval: Long
        get() = store.long("products_list_sync_interval", 0L)
        set(value) { store.put("products_list_sync_interval", value) }

    @get:JvmName("safeCustGuIDValue")
    var safeCustGuID: String?
        get() = store.stringOrNull("safe_cust_gu_i_d", null)
        set(value) { store.put("safe_cust_gu_i_d", value) }

    fun getSafeCustGuID(): String? = store.stringOrNull("safe_cust_gu_i_d", null)

    /** Whether the user has an account (a customer id is held), as opposed to a guest. */
    fun isRegistered(): Boolean = !getSafeCustGuID().isNullOrEmpty()

    @get:JvmName("safeCustUuIDValue")
    var safeCustUuID: String?
        get() = store.stringOrNull("safe_cust_uu_i_d", null)
        set(value) { store.put("safe_cust_uu_i_d", value) }

    fun getSafeCustUuID(): String? = store.stringOrNull("safe_cust_uu_i_d", null)

    /** Whether the order details' pick-up instructions nudge was shown to the customer [custUuid]. */
    fun getOrderDetailsPickUpInstructionsNudgeEffectDisplayed(custUuid: String): Boolean =
        store.boolean("order_details_pick_up_instructions_nudge_displayed_$custUuid", false)

    fun setOrderDetailsPickUpInstructionsNudgeEffectDisplayed(custUuid: String, displayed: Boolean) {
        store.put("order_details_pick_up_instructions_nudge_displayed_$custUuid", displayed)
    }

    /** The shopping list's chosen sort: the index of MyListTypes (0 category, 1 store aisles, 2 most recent). */
    var shoppingListSelectedSortType: Int
        get() = store.int("shopping_list_selected_sort_type", 0)
        set(value) { store.put("shopping_list_selected_sort_type", value) }

    var shouldShowMergeAccountPrompt: Boolean
        get() = store.boolean("should_show_merge_account_prompt", false)
        set(value) { store.put("should_show_merge_account_prompt", value) }

    @get:JvmName("storeIdValue")
    @set:JvmName("storeIdAssign")
    var storeId: String?
        get() = store.stringOrNull("store_id", null)
        set(value) { store.put("store_id", value) }

    fun getStoreId(): String? = store.stringOrNull("store_id", null)

    fun setStoreId(value: String?) { store.put("store_id", value) }

    /** Ids of the stores on the account. */
    var stores: Set<String>?
        get() = store.stringSet("stores", null)
        set(value) { store.put("stores", value) }

    @set:JvmName("subscrptionsApiCallrequiredAssign")
    var subscrptionsApiCallrequired: Boolean
        get() = store.boolean("subscrptions_api_callrequired", false)
        set(value) { store.put("subscrptions_api_callrequired", value) }

    fun setSubscrptionsApiCallrequired(value: Boolean) { store.put("subscrptions_api_callrequired", value) }

    /** Zip code entered by a user without an address. */
    @get:JvmName("temporaryZipValue")
    @set:JvmName("temporaryZipAssign")
    var temporaryZip: String?
        get() = store.stringOrNull("temporary_zip", null)
        set(value) { store.put("temporary_zip", value) }

    fun getTemporaryZip(): String? = store.stringOrNull("temporary_zip", null)

    fun setTemporaryZip(value: String?) { store.put("temporary_zip", value) }

    var weeklyAdPznAbTestValue: String?
        get() = store.stringOrNull("weekly_ad_pzn_ab_test_value", null)
        set(value) { store.put("weekly_ad_pzn_ab_test_value", value) }

    /** The A/B test values the Adobe Target prefetch stored for the eligible items, deals sorting, all-deals filter chips and deals search tests. */
    var eligibleItemsAbTestValue: String?
        get() = store.stringOrNull("eligible_items_ab_test_value", null)
        set(value) { store.put("eligible_items_ab_test_value", value) }

    var dealsSortingAbTestValue: String?
        get() = store.stringOrNull("deals_sorting_ab_test_value", null)
        set(value) { store.put("deals_sorting_ab_test_value", value) }

    var allDealsFilterChipsAbTestValue: String?
        get() = store.stringOrNull("all_deals_filter_chips_ab_test_value", null)
        set(value) { store.put("all_deals_filter_chips_ab_test_value", value) }

    var dealsSearchAbTestValue: String?
        get() = store.stringOrNull("deals_search_ab_test_value", null)
        set(value) { store.put("deals_search_ab_test_value", value) }

    var wineStoreId: String?
        get() = store.stringOrNull("wine_store_id", null)
        set(value) { store.put("wine_store_id", value) }

    fun setCoremaClubCardNumber(value: String?) { store.put("corema_club_card_number", value) }

    /** The club card number of the customer's profile (the member QR code carries it). */
    val coremaClubCardNumber: String?
        get() = store.stringOrNull("corema_club_card_number", null)

    fun setElevatedNewUser(value: Boolean) { store.put("elevated_new_user", value) }

    /** The FreshPass header style with the title on a background (set when a FreshPass deep link opens it). */
    var setHeaderTitleBackground: Boolean
        get() = store.boolean("set_header_title_background", false)
        set(value) { store.put("set_header_title_background", value) }

    @set:JvmName("fpSubscriptionStatusAssign")
    var fpSubscriptionStatus: String?
        get() = store.stringOrNull("fp_subscription_status", null)
        set(value) { store.put("fp_subscription_status", value) }

    fun setFpSubscriptionStatus(value: String?) { store.put("fp_subscription_status", value) }

    fun setFromCheckoutStoreInISM(value: Boolean) { store.put("from_checkout_store_in_i_s_m", value) }

    fun setLastHomeZoneUpdatedTime(value: Long) { store.put("last_home_zone_updated_time", value) }

    /** When the last in-store geofence promotion was shown (epoch millis; 0 never). */
    fun getLastIsmGeoPromotionalNotificationDate(): Long = store.long("last_ism_geo_promotional_notification_date", 0L)

    fun setLastIsmGeoPromotionalNotificationDate(value: Long) { store.put("last_ism_geo_promotional_notification_date", value) }

    fun setManualEnterISM(value: Boolean) { store.put("manual_enter_i_s_m", value) }

    fun setSafeWayCard(value: String?) { store.put("safe_way_card", value) }

    fun setShouldShowAccountInfoCheckPrompt(value: Boolean) { store.put("should_show_account_info_check_prompt", value) }

    fun setUserAlreadyRedirectedToZipCodePage(value: Boolean) { store.put("user_already_redirected_to_zip_code_page", value) }

    fun isUserAlreadyRedirectedToZipCodePage(): Boolean = store.boolean("user_already_redirected_to_zip_code_page", false)

    /** Whether the signed-in user has just created the account (elevated first-time user). */
    fun getElevatedNewUser(): Boolean = store.boolean("elevated_new_user", false)

    /** Which sign-in landing screen to open at launch (a Constants.LandingStatus name), or null. */
    fun getLaunchLanding(): String? = store.stringOrNull("launch_landing", null)

    /** Whether the made-to-order landing screen opened the current screen. */
    fun isFromMtoLandingFragment(): Boolean = store.boolean("from_mto_landing_fragment", false)

    /** Set once the user went through the made-to-order onboarding; later MTO links open the landing. */
    var notFirstTimeMTOUser: Boolean
        get() = store.boolean("not_first_time_mto_user", false)
        set(value) { store.put("not_first_time_mto_user", value) }

    val isNotFirstTimeMTOUser: Boolean
        get() = notFirstTimeMTOUser

    /** The font scale the user's device used when the app last started. */
    fun setUserFontScalePreference(value: Float) { store.put("user_font_scale_preference", value) }

    /** Forget when the in-store background-location sheet, the way-finder tooltip and the Wi-Fi sheet were last shown (sign-out), so they show again. */
    fun clearLastShownIsmBackgroundLocationTime() { store.put("last_shown_ism_background_location_time", null) }

    fun clearWayfinderDirectionCtaTooltipFrequency() { store.put("wayfinder_direction_cta_tooltip_frequency", null) }

    fun clearLastShownWifiSheetTime() { store.put("last_shown_wifi_sheet_time", null) }

    /** When the in-store Wi-Fi sheet was last shown (ms since the epoch). */
    fun setLastShownIsmWifiSheetTime(value: Long) { store.put("last_shown_wifi_sheet_time", value) }

    /** Savings of the user as last read. */
    var getSavings: Savings?
        get() = store.json("get_savings", object : com.google.gson.reflect.TypeToken<Savings>() {}.type)
        set(value) { store.putJson("get_savings", value) }

    @get:JvmName("snSAllSubscriptionListValue")
    var snSAllSubscriptionList: SnSAllSubscriptionsRes?
        get() = store.json("sn_s_all_subscription_list", object : com.google.gson.reflect.TypeToken<SnSAllSubscriptionsRes>() {}.type)
        set(value) { store.putJson("sn_s_all_subscription_list", value) }

    fun getSnSAllSubscriptionList(): SnSAllSubscriptionsRes? = store.json("sn_s_all_subscription_list", object : com.google.gson.reflect.TypeToken<SnSAllSubscriptionsRes>() {}.type)

    fun getSnSFrequencyList(): List<SnsFrequency>? = store.json("sn_s_frequency_list", object : com.google.gson.reflect.TypeToken<List<SnsFrequency>>() {}.type)

    var saveScheduleSubscriptionList: SaveScheduleSubscriptionsRes?
        get() = store.json("save_schedule_subscription_list", object : com.google.gson.reflect.TypeToken<SaveScheduleSubscriptionsRes>() {}.type)
        set(value) { store.putJson("save_schedule_subscription_list", value) }

    /** Save & schedule state per product id, with the page it was set on. */
    @get:JvmName("scheduleAndSaveStatusHashMapValue")
    @set:JvmName("scheduleAndSaveStatusHashMapAssign")
    var scheduleAndSaveStatusHashMap: HashMap<String, ScheduleAndSaveStatus>?
        get() = store.json("schedule_and_save_status_hash_map", object : com.google.gson.reflect.TypeToken<HashMap<String, ScheduleAndSaveStatus>>() {}.type)
        set(value) { store.putJson("schedule_and_save_status_hash_map", value) }

    fun getScheduleAndSaveStatusHashMap(): HashMap<String, ScheduleAndSaveStatus>? = store.json("schedule_and_save_status_hash_map", object : com.google.gson.reflect.TypeToken<HashMap<String, ScheduleAndSaveStatus>>() {}.type)

    fun setScheduleAndSaveStatusHashMap(value: HashMap<String, ScheduleAndSaveStatus>?) { store.putJson("schedule_and_save_status_hash_map", value) }

    /** Stores the user's save & schedule subscriptions as last read. */
    fun setSaveScheduleSubscriptionsList(value: SaveScheduleSubscriptionsRes?) {
        saveScheduleSubscriptionList = value
    }

    /**
     * Push opt-ins the user asked for while the device's notifications were off (settings opened); kept until
     * the server has the choice. One flag per push preference: order updates, offers & promotions, feedback & surveys.
     */
    fun getInitiatePushOn(): Boolean = store.boolean("initiate_push_on", false)

    fun setInitiatePushOn(value: Boolean) { store.put("initiate_push_on", value) }

    fun getInitiateOffersPromotionsPushOn(): Boolean = store.boolean("initiate_offers_promotions_push_on", false)

    fun setInitiateOffersPromotionsPushOn(value: Boolean) { store.put("initiate_offers_promotions_push_on", value) }

    fun getInitiateFeedbackSurveyPushOn(): Boolean = store.boolean("initiate_feedback_survey_push_on", false)

    fun setInitiateFeedbackSurveyPushOn(value: Boolean) { store.put("initiate_feedback_survey_push_on", value) }

    /** The PUSH opt choice (OPT_IN / OPT_OUT) the server last gave for each push preference; null when unknown. */
    fun getPushPrefNotificationInfo(): String? = store.stringOrNull("push_pref_notification_info", null)

    fun setPushPrefNotificationInfo(value: String?) { store.put("push_pref_notification_info", value) }

    fun getPushPrefOffersPromotionsInfo(): String? = store.stringOrNull("push_pref_offers_promotions_info", null)

    fun setPushPrefOffersPromotionsInfo(value: String?) { store.put("push_pref_offers_promotions_info", value) }

    fun getPushPrefFeedbackSurveyInfo(): String? = store.stringOrNull("push_pref_feedback_survey_info", null)

    fun setPushPrefFeedbackSurveyInfo(value: String?) { store.put("push_pref_feedback_survey_info", value) }

    /** The merge-account progress bar's value in percent (MergerProgressPercentage steps; 0 = not started). */
    val mergeAccountProgress: Int
        get() = store.int("merge_account_progress", 0)

    fun setMergeAccountProgress(value: Int) = store.put("merge_account_progress", value)

    /** Whether the merge-account A/B test put this user in its test group. */
    val isMergeAccountTestGroupUser: Boolean
        get() = store.boolean("is_merge_account_test_group_user", false)

    fun setMergeAccountTestGroupUser(value: Boolean) = store.put("is_merge_account_test_group_user", value)

    /** Whether the user closed the member tab's birthday celebration tile. */
    val birthdayCelebrationDismissed: Boolean
        get() = store.boolean("birthday_celebration_dismissed", false)

    fun setBirthdayCelebrationDismissed(value: Boolean) = store.put("birthday_celebration_dismissed", value)

    /** Whether the user closed the member tab's work-anniversary celebration tile. */
    val anniversaryCelebrationDismissed: Boolean
        get() = store.boolean("anniversary_celebration_dismissed", false)

    fun setAnniversaryCelebrationDismissed(value: Boolean) = store.put("anniversary_celebration_dismissed", value)

    /** Whether the profile holds an address with a delivery purpose. */
    var isUserDeliveryAddressAvailable: Boolean
        get() = store.boolean("is_user_delivery_address_available", false)
        set(value) { store.put("is_user_delivery_address_available", value) }

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()

}

