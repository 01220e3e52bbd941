/*
 * Gathers a single Kotlin object of read-only constants: one list of 34 distinct name strings,
 * many string keys, two -1 defaults, three web addresses, a database file name and several Int
 * limits of 2. The object runs no logic and keeps no state that changes. Callers read the values
 * directly, and any order of access is fine. Because `const val` values are inlined where they are
 * used, changing one means rebuilding every module that reads it.
 */
package com.gg.uma.constants

/**
 * A Kotlin object is created once, on first access. Every member here is read-only, so sharing it
 * between threads needs no locking.
 */
object PrefConstants {
    /**
     * This is a plain `val` because a `List` cannot be `const`. The list is built once, when the
     * object starts, and keeps the order written. The entries are case-sensitive and mix styles,
     * such as "accountpref", "AppPreferences" and "prefs_ztp", so each must be copied exactly. The
     * trailing comma is legal Kotlin, so a new entry can be added on a new line.
     */
    val preferenceList = listOf(
        "LOG_ANA_PREF",
        "ADB_PREF",
        "AppPreferences",
        "AUTO_STOREINFO_PREF",
        "SHOW_CCPA_ALERT_PREF",
        "SHOW_ONBOARDING_PREF",
        "ERROR_PREF",
        "GALLERY_PREF",
        "GALLERY_TIMESTAMP_PREF",
        "SHOW_INSTANT_ALLOCATION_PREF",
        "accountpref",
        "mycard_expired_state",
        "mycard_state",
        "mycard_redeemed_state",
        "MY_LIST_ORDER_PREF",
        "NavigationPrefs",
        "PERMISSION_PREF",
        "REWARDS_TIME_STAMP_PREF",
        "REWARDS_PREF",
        "REWARDS_USER_SELECTION_PREF",
        "SAVINGS_TIME_STAMP_PREF",
        "SCAN_PREF",
        "SERVER_PULL_MESSAGING_PREF",
        "SHOW_TIPS_PREF",
        "SHUTDOWN_MESSAGING_PREF",
        "SORT_TYPE_PREF",
        "STOREINFO_PREF",
        "prefs_store_resolver",
        "SUBSCRIPTIONS",
        "LOG_USER_ID_PREF",
        "URL_SWITCHING_MAP",
        "USER_PROFILE_PREF",
        "prefs_ztp",
        "PUSH_NOTIFICATION_PREF",
    )

    /*******Location Preferences start*********/
    const val BACKGROUND_LOCATION_ENABLED = "BackGroundLocationEnabled"
    /**
     * The string values here do not follow the constant names. Search by the literal text when you
     * trace where a key is stored or read.
     */
    const val IS_BACKGROUND_LOCATION_BOTTOM_SHEET_ENABLED = "should_show_background_location_onboarding_bottom_sheet"
    const val IS_LOCATION_BOTTOM_SHEET_ENABLED = "should_show_location_onboarding_bottom_sheet"
    /**
     * Only the string value matters at runtime. Renaming the Kotlin constant is harmless, but
     * editing the text would read and write a different entry.
     */
    const val SHOULD_REVERT_OLD_STORE_AND_EXIT_ISM = "RevertToOldStoreAndExitIsm"
    const val SHOULD_MTO_EASY_ACCESS_ISM_TUTORIAL = "should_mto_easy_access_ism_tutorial"
    /**
     * The value "should_show_bottom_sheet" is generic and shares no words with the constant's
     * name, so check its users before editing it.
     */
    const val IS_ISM_ENABLED = "should_show_bottom_sheet"
    /**
     * This key string differs from the "SHOW_ONBOARDING_PREF" entry in the list above, so the two
     * never collide.
     */
    const val SHOW_ONBOARDING_UI = "SHOW_ONBOARDING_UI"

    /*******Location Preferences end*********/

    /******* Others start *********/

    const val GUID = "guid"
    /**
     * These keys share the "ztp" prefix with the "prefs_ztp" list entry, but as strings they are
     * separate values.
     */
    const val ZTP_STORE = "ztpStore"
    const val ZTP_PAYMENT = "ztpPayment"
    const val CUSTOMER_NAME = "customername"
    const val CUSTOMER_CLUB_CARD = "customerClubCard"
    /**
     * "customerguid" differs from "guid" and from "randomuuid" below, so these three keys can
     * never overwrite each other.
     */
    const val CUSTOMER_GUID = "customerguid"
    const val SHOW_PAPER_LESS_TOOL_TIP = "show_paper_less_tool_tip"

    const val FIRST_OFFER_CLIPPED = "firstOfferClipped"
    const val LOYALTY_HUB_GUID = "LOYALTY_HUB_GUID"
    const val LOYALTY_HUB2_GUID = "LOYALTY_HUB2_GUID"
    /**
     * A default of -1 stays apart from every zero or positive number. A value read back can
     * therefore be told apart from a stored 0, as long as no real value is ever -1.
     */
    const val DEFAULT_PREF_INT_VALUE = -1
    /**
     * This is the Long version of the -1 default. The trailing semicolon is allowed in Kotlin and
     * changes nothing.
     */
    const val DEFAULT_PREF_LONG_VALUE = -1L;
    const val SHOW_POINTS_TOOL_TIP = "show_points_tool_tip"
    const val SHOW_NEW_CLIPPED_UI_TOOL_TIP = "show_new_clipped_ui_tool_tip"
    /**
     * The value is wrapped onto the next line only for length. It is still a single compile-time
     * string.
     */
    const val SHOULD_SHOW_ELEVATED_OVERLAY_ON_MEMBER_OPTION =
        "should_show_elevated_overlay_on_member_option"
    const val SHOW_MERGE_ACCOUNT_COMPLETED_PROMPT = "showMergeAccountCompletedPrompt"
    const val USER_CLIPPED_COUPON = "user_clipped_coupon"

    /******* Shopping List preferences *********/
    const val SHOW_MY_LIST_OCR_INSTRUCTIONS_SCREEN = "showMyListOcrInstructionsScreen"
    const val SHOW_SCAN_OCR_TERMS_CONDITIONS = "showScanOcrTermsAndConditions"
    /**
     * This and the next two constants hold full web page addresses, not keys. Changing them
     * changes the page opened rather than any stored entry.
     */
    const val SCAN_OCR_INFO_FAQ_URL =
        "https://www.shop.example/mobile/disclaimers/optical-character-recognition.html"
    const val SCAN_OCR_TERMS_LINK =
        "https://www.corp.example/policies-and-disclosures/user-generated-content-terms/default.aspx"
    const val SCAN_OCR_PRIVACY_LINK =
        "https://www.corp.example/policies-and-disclosures/privacy-policy/default.aspx"
    /**
     * These keys mix camelCase and snake_case values. Each one must match exactly what an earlier
     * write used, or that stored time is not found again.
     */
    const val SHOPPING_LIST_LAST_SYNC_TIME = "shoppingListLastSyncTime"
    const val WEEKLY_SPECIAL_LAST_SYNC_TIME = "weeklySpecialLastSyncTime"
    const val COMPANION_GALLERY_LAST_SYNC_TIME = "companionGalleryLastSyncTime"
    const val PROMO_DETAIL_LAST_SYNC_TIME = "promo_detail_last_sync_time"
    const val BOGO_LAST_SYNC_TIME = "bogo_last_sync_time"
    const val LAST_SHOWN_LIST_SUGGESTIONS_TIME_STAMP = "last_shown_list_suggestions_time_stamp"


    /******* Shopping List preferences ends *********/

    /**
     * Deep link tooltip preference constants
     */
    const val SHOULD_SHOW_MY_LIST_TUTORIAL = "should_show_my_list_tutorial"
    /**
     * Each tutorial flag has its own distinct string, so showing one tutorial never touches
     * another flag.
     */
    const val SHOULD_SHOW_HOME_TUTORIAL = "should_show_home_tutorial"
    const val SHOULD_SHOW_DEALS_TUTORIAL = "should_show_deals_tutorial"
    const val SHOULD_SHOW_PRODUCT_LIST_TUTORIAL = "should_show_product_list_tutorial"
    const val SHOULD_SHOW_PRODUCT_LIST_MAP_LINK_TUTORIAL = "should_show_product_list_map_link_tutorial"
    const val SHOULD_SHOW_PDP_TUTORIAL = "should_show_pdp_tutorial"
    const val SHOULD_SHOW_PDP_PRODUCT_LIST_ICON_TUTORIAL = "should_show_pdp_product_list_icon_tutorial"
    const val SHOULD_SHOW_PRODUCT_CARDS_LIST_ICON_TUTORIAL = "should_show_product_cards_list_icon_tutorial"
    /**
     * This group uses capitalised and camelCase values, such as "IsGlobalScanTutorialShown". Keep
     * the case exactly as written, because string keys are compared by exact value.
     */
    const val IS_CAMERA_ACCESS_PERMISSION_SHOWN = "isCameraAccessPermissionShown"
    const val IS_GLOBAL_SCAN_TUTORIAL_SHOWN = "IsGlobalScanTutorialShown"
    const val IS_HAPTIC_AND_VIBRATION_ENABLED = "IsVibrationAndHapticEnabled"

    /**
     * Database USER GUID tab constants
     */
    const val RANDOM_UUID = "randomuuid"

    /**
     * This key string is longer and more specific than the plain "customerguid" key, so the two
     * are stored separately.
     */
    const val SAVE_CUSTOMER_GUID_IS_PROGRESSIVE_PROFILE = "save_customer_guid_is_progressive_profile"

    // Deals For You Tooltip
    const val SHOULD_SHOW_DEALS_FOR_YOU_TOOLTIP = "SHOULD_SHOW_DEALS_FOR_YOU_TOOLTIP"
    const val SHOULD_SHOW_WAY_FINDER_TUTORIAL = "should_show_way_finder_tutorial"

    // SNS FREQUENCY PDP TUTORIAL
    const val SHOULD_SHOW_SNS_FREQUENCY_PDP_TUTORIAL = "should_show_sns_frequency_pdp_tutorial"
    /**
     * This value is a file name ending in ".db", not a flag key, so it names a database file
     * rather than an entry.
     */
    const val JUST_FOR_YOU_DB = "JustForUDataBase.db"

    /**
     * The name suggests a time, but the code gives no format. Check what its users store before
     * you compare the value.
     */
    const val DECLINE_CLV_SPLASH_SHOWED_TIME = "DECLINE_CLV_SPLASH_SHOWED_TIME"
    const val SHOULD_ASK_PHONE_CALL_PERMISSION = "should_ask_phone_call_permission"

    const val SHOULD_SHOW_ISM_TOOL_TIP = "should_show_ism_tool_tip"

    //ISM serach tooltip
    const val SHOULD_SHOW_SHOPPING_TOOLS_TOOL_TIP = "should_show_shopping_tools_tool_tip"

    const val SHOULD_SHOW_STORE_MAP_TOOL_TIP = "should_show_store_map_tool_tip"
    const val SHOULD_SHOW_ENTER_ISM_TOOL_TIP = "should_show_enter_ism_tool_tip"
    const val SHOULD_SHOW_EXIT_ISM_TOOL_TIP = "should_show_exit_ism_tool_tip"
    const val SHOULD_SHOW_LOCATE_USER_TOOL_TIP = "should_show_locate_user_tool_tip"
    const val SHOULD_SHOW_WEEKLY_AD_TOOL_TIP = "should_show_weekly_ad_tool_tip"
    const val SHOULD_SHOW_CART_SEARCH_ICON_TOOL_TIP = "should_show_cart_search_icon_tool_tip"
    const val SHOULD_SHOW_ADD_ITEM_PLUS_ICON_TOOL_TIP =
        "should_show_add_item_plus_icon_tool_tip"
    const val SHOULD_SHOW_DEALS_IN_LIST_TOOL_TIPS = "should_show_deals_in_list_tool_tips"
    const val SHOULD_SHOW_GEOFENCE_ISM_TOOL_TIP = "should_show_geofence_ism_tool_tip"
    const val SHOW_AGAIN_FP_BONUSPATH_WELCOME_MSG = "show_again_fp_bonuspath_welcome_msg"
    const val SHOULD_SHOW_MY_LIST_VIEW_MAP_TOOLTIP = "should_show_my_list_view_map_tooltip"
    const val SHOULD_SHOW_SHOP_BROWSE_TUTORIAL = "should_show_shop_browse_tutorial"
    const val SHOULD_SHOW_UPDATED_SHOP_BROWSE_TUTORIAL = "should_show_updated_shop_browse_tutorial"
    const val SHOULD_SHOW_ISM_ENHANCEMENT_MISMATCH_BANNER = "should_show_ism_enhancement_mismatch_banner"
    /**
     * This holds the key text for a version value only. It is not a version number itself.
     */
    const val UMA_DB_VERSION = "umaDbVersion"
    const val SHOULD_SHOW_CLIPPED_DEALS_TOOL_TIPS = "should_show_clipped_deals_tool_tips"
    const val IS_ADD_OFFER_SETTING_ENABLED = "IsAddOfferSetting"

    const val IS_WELCOME_OFFER_AVAILABLE = "is_welcome_offer_available"
    const val IS_CHALLENGES_ONBOARDING_SHOWN = "is_challenges_oboarding_shown"

    const val SHOULD_SHOW_SNS_TOOLTIP = "should_show_sns_tooltip"
    const val SHOULD_SHOW_SNS_TOOLTIP_CHECK_OUT = "should_show_sns_tooltip_checkout"

    //ISM Enhancement
    const val SHOULD_SHOW_HAMBURGER_OVERLAY = "should_show_hamburger_overlay"
    const val SHOULD_SHOW_HAMBURGER_OVERLAY_MEMBER_CLICK = "should_show_hamburger_overlay_member_click"

    //Clip Deals Tip
    const val SHOULD_SHOW_CLIP_DEALS_TIP = "should_show_clip_deals_tip"

    // Deli Bottom Sheet Constant
    const val SHOULD_SHOW_NEW_BADGE_ON_STORE_MAP_CTA = "should_show_new_badge_on_store_map_cta"
    /**
     * These badge and bottom-sheet keys use the "should_show_" prefix like most of the flags in
     * this object.
     */
    const val SHOULD_SHOW_NEW_BADGE_ON_DELI_PICKUP_CTA = "should_show_new_badge_on_deli_pickup_cta"
    const val SHOULD_SHOW_DELI_CLOSING_BOTTOM_SHEET = "should_show_deli_closing_bottom_sheet"

    // FP BonusPath welcome txt
    const val SHOULD_SHOW_FP_BONUSPATH_WELCOME_MSG = "should_show_fp_bonuspath_welcome_msg"

    //Deals order changes
    const val DEALS_METRICS = "DEALS_METRICS"

    //For you Deals Welcome card msg
    const val SHOULD_SHOW_FOR_YOU_DEALS_WELCOME_CARD = "should_show_for_you_deals_welcome_card"

    // Gas Rewards Tool Tip
    const val SHOULD_SHOW_GAS_REWARDS_TOOL_TIP = "should_show_gas_rewards_tool_tip"

    /**
     * The "is_" prefix sets this key apart from the "should_show_" flags. It is still just a
     * string key.
     */
    const val IS_CHALLENGES_DATA_AVAILABLE = "is_challenges_data_available"

    //Wine Shop onboarding screen
    const val SHOULD_SHOW_WINE_SHOP_ONBOARDING_SCREEN = "should_show_wine_shop_onboarding"

    //MKP Bulk Buy onboarding screen
    const val SHOULD_SHOW_MKP_ONBOARDING_SCREEN = "should_show_mkp_onboarding"

    /**
     * "dash_board" is written with an underscore, so it must not be merged with the "dashboard"
     * spellings further down.
     */
    const val SHOULD_SHOW_DASH_BOARD_TUTORIAL = "should_show_dash_board_tutorial"

    /**
     * The value repeats the constant name in upper case, like "DEALS_METRICS" above.
     */
    const val MY_LIST_ONBOARDING = "MY_LIST_ONBOARDING"
    /**
     * This key's value is camelCase, unlike its snake_case neighbours.
     */
    const val MONOPOLY_BANNER_LAST_SHOWN = "monopolyBannerLastShown"

    // In-store receipt tap count
    const val IN_STORE_RECEIPT_TAPS_COUNT = "in_store_receipt_taps_count"
    /**
     * This Int limit sits next to its counter key above. Because it is `const`, callers copy the
     * value 2 when they are compiled.
     */
    const val IN_STORE_RECEIPT_MAX_TAP_COUNT = 2

    //Dietary preference onboarding
    const val DIETARY_PREF_TAPS_COUNT = "dietary_pref_taps_count"
    /**
     * The dietary limit is set to the same value of 2 as the receipt limit.
     */
    const val DIETARY_PREF_MAX_TAP_COUNT = 2

    // Refer and Earn - Rewards Hub
    const val REFER_AND_EARN_MAX_TAP_COUNT = 2
    /**
     * Here the limit is declared before its key, the reverse of the two pairs above. Order within
     * the object does not matter.
     */
    const val REFER_AND_EARN_TAPS_COUNT = "refer_and_earn_taps_count"

    /**
     * The passkeys limit and key follow the same pairing: an Int 2 and its counter key.
     */
    const val PASSKEYS_MAX_TAP_COUNT = 2
    /**
     * The counter key is distinct from the other "_taps_count" keys, so each feature keeps its own
     * count.
     */
    const val PASSKEYS_TAPS_COUNT = "passkeys_taps_count"

    // Dashboard help preference keys
    const val DASHBOARD_HELP_API_TIME_STAMP = "dashboardHelpLastAPITimeStamp"
    /**
     * The key text is "dashboardHelpdata", with a lower-case "d" in "data". Readers and writers
     * must use exactly this spelling.
     */
    const val DASHBOARD_HELP_DATA = "dashboardHelpdata"
    /**
     * "lastSelectedStoreId" differs from "selectedStoreId" at the end of this object, so each
     * keeps its own value.
     */
    const val DASHBOARD_HELP_LAST_SELECTED_STORE_ID = "lastSelectedStoreId"
    const val SHOULD_SHOW_CI_BOTTOMSHEET = "should_show_ci_bottomsheet"

    //Active/AllInclusive Holiday Awareness campaign toast
    const val HOLIDAY_AWARENESS_CAMPAIGN_EXPIRY_TIMESTAMP = "HolidayAwarenessCampaignExpiryTimestamp"

    /**
     * "SelectedStore" starts with a capital letter. It is separate from "selectedStoreId" below,
     * because string keys are case-sensitive.
     */
    const val KEY_SELECTED_STORE = "SelectedStore"
    /**
     * This key is a different string from the dashboard's "lastSelectedStoreId" key, even though
     * both hold store identifiers.
     */
    const val SELECTED_STORE_ID = "selectedStoreId"
}
