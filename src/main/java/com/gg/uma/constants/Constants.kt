/*
 * Gathers the app's shared fixed values in one Kotlin object: preference and argument keys, type
 * and request-code numbers, asset file names, label strings and small enums that pair each entry
 * with a string or number. Almost every member is a const val, which Kotlin inlines into each
 * caller at compile time, so a changed value only reaches code recompiled with it. Apart from the
 * nested enums, the two Boolean vars and DAYS_OF_WEEK are the only members that are not const, and
 * the vars are mutable state shared by the whole process.
 */
package com.gg.uma.constants

object Constants {
    const val CACHE = "cache"

    const val BONUS_PATH_UNIT_TYPE_DOLLARS = "Dollars"
    const val BONUS_PATH_UNIT_TYPE_POUNDS = "Weight/Volume"
    const val BONUS_PATH_UNIT_TYPE_ITEMS = "Items"

    /**
     * which equals each entry's ordinal (MORNING 0, AFTERNOON 1, EVENING 2); reordering the
     * entries would move the ordinals while which stays fixed.
     */
    enum class PartOfDay(val which: Int) {
        MORNING(0),
        AFTERNOON(1),
        EVENING(2)
    }

    /**
     * The which text differs in case from the entry name, e.g. MESSAGEWITHNAME.name is
     * "MESSAGEWITHNAME" but its which is "messageWithName", so mapping a string back to an entry
     * must compare with which, not call valueOf.
     */
    enum class GreetingMessageType(val which: String) {
        MESSAGEONLY("messageOnly"),
        MESSAGEWITHNAME("messageWithName"),
        DEFAULT("default")
    }
    /**
     * Entry names are upper snake case while scopes are camelCase or lower case, e.g.
     * SCHEDULE_SAVE has scope "scheduleSave".
     */
    enum class Partner(val scope: String) {
        KHOROS("khoros"),
        EPISODIC("episodic"),
        SCHEDULE_SAVE("scheduleSave"),
        STUDENT_DISCOUNT("studentDiscount"),
        FP_SHEER("fpSheer")
    }

    /**
     * These type numbers are plain Ints and some repeat: TYPE_IN_STORE and TYPE_HEADER are both 3,
     * TYPE_PICKUP and TYPE_HEADER_OFFER_DETAILS are both 6, so a when on the number alone takes
     * whichever matching branch comes first.
     */
    const val TYPE_ITEM = 1
    const val TYPE_DELIVERY = 2
    const val TYPE_IN_STORE = 3
    const val TYPE_PICKUP = 6
    const val TYPE_HEADER = 3
    const val TYPE_FOOTER = 4
    const val TYPE_HEADER_PROMO_DETAILS = 5
    const val TYPE_HEADER_OFFER_DETAILS = 6
    /**
     * Each offer-type string from here to ADDITIONAL_POINTS equals its constant's name, e.g.
     * WEEKLY_COUPON holds "WEEKLY_COUPON".
     */
    const val WEEKLY_COUPON: String = "WEEKLY_COUPON"
    const val EXCLUSIVE_DEALS: String = "EXCLUSIVE_DEALS"
    const val SAVINGS_EVENT = "SAVINGS_EVENT"
    const val PERSONALIZED_DEALS = "PERSONALIZED_DEALS"
    const val VENDOR = "VENDOR"
    const val REWARD = "REWARD"
    const val B4U_OFFER = "B4U_OFFER"
    const val DIGITAL_COUPON: String = "DIGITAL_COUPON"
    const val ASSOCIATE_OFFERS = "ASSOCIATE_OFFERS"
    const val SWEEPSTAKES = "SWEEPSTAKES"
    const val ADDITIONAL_POINTS = "ADDITIONAL_POINTS"
    const val EMPTY_STR = ""

    //Shimmer Animation
    const val SHIMMER_WIDTH_PERCENT = 3.0f
    const val SHIMMER_ANIM_DURATION = 1000

    //Location File Access Manager watch folder name
    const val LBD_LOGGING_FOLDER: String = "LBD_LOGS"
    /**
     * A plain val because Kotlin allows const only for primitives and String; it starts at Monday,
     * so index i pairs with java.time.DayOfWeek value i + 1, e.g. index 2 is "Wednesday" and
     * DayOfWeek.WEDNESDAY.value is 3.
     */
    val DAYS_OF_WEEK = listOf(
        "Monday",
        "Tuesday",
        "Wednesday",
        "Thursday",
        "Friday",
        "Saturday",
        "Sunday"
    )

    // Disclosure code for offer type
    const val DISCLOSURE_CODE_SWEEPSTAKES = "sweepstakes"
    const val DISCLOSURE_CODE_SAMPLING = "sampling"

    // Extras : Deals Fragment and Deals Detail Fragment
    const val IS_FROM_GAMES_DETAILS = "isFromGamesDetails"
    const val IS_FROM_BROWSE_TAB = "isFromBrowseTab"
    const val IS_REDEEM_PERKS_POINTS = "isRedeemPerksPoints"
    const val NO_LOG = "nolog"

    //Games Add address fragment and Planned purchase recycler adapter
    const val GAMES_DATA_ADDRESS_CALLBACK = "GAMES_DATA_ADDRESS_CALLBACK"
    const val POINTS_HISTORY = "Points history"
    const val HOW_IT_WORKS_DETAILS = "howItWorksDetails"

    /**
     * An IANA zone ID, so it can be passed to ZoneId.of or TimeZone.getTimeZone; the region form
     * follows daylight-saving changes, unlike a fixed offset.
     */
    const val DEFAULT_PST_TIMEZONE = "America/Los_Angeles"

    const val DEFAULT_CAROUSEL_VIEW_HOLDER = "DEFAULT_CAROUSEL_VIEW_HOLDER"
    const val DEALS_MODULE_CARD = "DEALS_MODULE_CARD"
    const val ITEMS_YOU_BUY = "ITEMS_YOU_BUY"
    const val ITEMS_YOU_MAY_LIKE = "ITEMS_YOU_MAY_LIKE"
    const val CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY = "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY"
    const val CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE = "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE"


    //Preferences key
    const val ONBOARDING_SHARE_LOCATION_VISITED = "ONBOARDING_SHARE_LOCATION_VISITED"
    const val ONBOARDING_AISLE_SCREEN_VISITED = "ONBOARDING_AISLE_SCREEN_VISITED"
    const val SAVE_AT_PUMP = "Save at the pump"

    /**
     * The stored key adds a _KEY suffix to the constant's name, so entries live under
     * "LOCATION_PERMISSION_REQUESTED_KEY".
     */
    const val LOCATION_PERMISSION_REQUESTED: String ="LOCATION_PERMISSION_REQUESTED_KEY"

    // In-app review
    const val IN_APP_REVIEW_OS_DIALOG = "inAppReviewOSDialog"
    const val IN_APP_REVIEW_LOVE_DIALOG = "inAppReviewLoveDialog"

    const val FIFTY = 50
    const val ZERO = 0
    const val ONE = 1


    const val HUNDRED = 100
    const val NINETY = 90

    // Location Permission
    const val LOCATION_NORMAL_UPDATE_INTERVAL = 10000L
    const val LOCATION_FAST_UPDATE_INTERVAL = 5000L
    const val SMALLEST_DISPLACEMENT = 200.0F
    /**
     * The codes 4, 5 and NOTIFICATION_PERMISSION_REQUEST_CODE 102 all differ, which lets a result
     * callback tell which request returned.
     */
    const val LOCATION_PERMISSION_REQUEST_CODE = 4
    const val GMS_LOCATION_ENABLE_REQUEST_CODE = 5
    /**
     * With a maximum of 1, a Geocoder lookup yields a list of at most one address.
     */
    const val GEOCODER_MAX_RESULTS = 1
    /**
     * Each event is written as a name=value pair with the value 1 rather than a bare name.
     */
    const val EVENT_234 = "event234=1"
    const val EVENT_235 = "event235=1"
    const val IS_BEHAVIORAL_ACCOUNT_SETTING_NAVIGATION = "IsBehavioralAccountSettingNavigation"
    const val ALLERGIES_RESTRICTIONS_PREF = "ALLERGIES_RESTRICTIONS_PREF"
    const val DIETARY_PREF_FOR_YOU ="DIETARY_PREF_FOR_YOU"

    // Store Search
    const val STORE_SELECTED_FROM_MAP = 0
    const val STORE_SELECTED_FROM_LIST = 1
    const val STORE_SELECTED_FROM_STORE_CARD = 2

    //Deals
    const val DEALS_FOR_YOU = "uma_add_for_you"
    const val DEALS_ALL_COUPONS = "uma_add_all_coupons"

    //Search Term Types
    const val TYPE_ROW_HEADER = 2
    const val TYPE_LOADING = 7
    const val TYPE_NO_RESULTS = 8
    const val TYPE_ADD_LAST_ORDER = 9

    //Constants for Route
    const val DELIVERY = "delivery"
    const val PACKAGE = "package"

    const val PLUS_BUTTON_ADD_NEW_ADDRESS_FOR_GAMES = "plusButtonAddNewAddressForGames"

    /**
     * -1 lies below every zero-based index, so it cannot be mistaken for a valid position.
     */
    const val DEFAULT = -1
    /**
     * This prefix puts "//" after the scheme, while PHONE_DAILER_NUMBER below formats "tel:%s"
     * without it; the two give different strings for the same number.
     */
    const val PHONE_NUMBER_PREFIX = "tel://"

    const val ITEM = "item"
    const val CATEGORY = "category"
    const val ENVIRONMENT = "environment"

    // Variables for AEM zone URLs on the Make it easy landing page
    const val EXTERNAL_LINK_TYPE = "external"
    const val PAGE_ID = "page-id"
    const val PAGE_UID = "page-uid"
    const val QUANTITY = "quantity"
    const val AVAILABILITY = "availability"
    const val PRICE = "price"
    const val CRITEO_PARTNER_ID = "criteo-partner-id"
    const val RETAILER_VISITOR_ID = "retailer-visitor-id"
    const val TRANSACTION_ID = "transaction-id"
    const val EVENT_TYPE = "event-type"
    const val TARGET_PREFETCH_INITIAL_DELAY_TIME = 1000L

    /**
     * These hold only a file name with extension, no folder or path.
     */
    const val AEM_PROMO_DEALS_BANNER_FILE_NAME = "promo_deals_banner_data.json"
    const val AEM_HALONAV_JSON_FILE_NAME = "aem_halonav_guest_list.json"
    const val CLIP_MESSAGE = "CLIP_MESSAGE"
    const val UNCLIP_MESSAGE = "UNCLIP_MESSAGE"
    const val RECLAIM_MESSAGE = "RECLAIM_MESSAGE"

    const val EXCLUSIVE_BLURRED_IMAGE = "exclusive_blurred_image.png"

    //Rewards AEM LANDING PAGE
    const val REWARDS_AEM_LANDING_QUERY = "foru/rewards/grocery-rewards"
    const val REWARDS_AEM_LANDING_TITLE = "Rewards Program Details"
    const val PROMO_SMALL_CARD_IMG_VALUE = "https://www.grocer.example"

    const val SEARCH_CONTAINER_FRAGMENT = "searchContainerFragment"
    /**
     * Being 0.0 rather than null, a coordinate set to it can only be recognised by comparing
     * values.
     */
    const val DEFAULT_LATITUDE_LONGITUDE = 0.0

    const val PROGRAM_CODE = "programCode"
    const val SNS_CTA_JSON_FILE_NAME = "SnsCTATextData.json"
    const val AEM_SNS_LEARN_MORE_JSON_FILE_NAME = "sns_learn_more_data.json"

    /**
     * (0).toLong() is a constant expression, so const is allowed here; the value is 0L.
     */
    const val REWARD_ERROR_CODE: Long = (0).toLong()
    const val REFERRAL_PROGRAM_JSON_FILE_NAME = "ReferralProgram.json"
    const val MARKETPLACE_LANDING_JSON_FILE_NAME = "MKPLanding.json"
    const val CUSTOM_CAKE_JSON_FILE_NAME = "CustomCake.json"
    const val MARKETPLACE_FAQ_DATA = "MKPFaqData.json"

    /**
     * DEALS_TAB_LOYALTY_HUB begins with the whole of DEALS_TAB, so a startsWith("DEALS") check
     * matches both and only an exact equals tells them apart.
     */
    const val DEALS_TAB = "DEALS"
    const val DEALS_TAB_LOYALTY_HUB = "DEALS+"

    //mkp product status
    const val PRODUCT_STATUS_INACTIVE = "inactive"
    /**
     * Splitting on this tag pair turns "<p>A</p>\r\n<p>B</p>" into "<p>A" and "B</p>", leaving the
     * outer tags on the first and last pieces; paragraphs joined by a bare \n are not split.
     */
    const val MKP_SELLER_LIST_DELIMITERS = "</p>\r\n<p>"

    //BEHAVIORAL STATE
    const val BEHAVIORAL_STATUS_COMPLETED = "Completed"
    const val GET_YOUR_REWARD = "Get your reward"
    const val HOW_IT_WORKS = "How it works"
    const val NO = "No"
    const val YES = "Yes"
    const val OFFERS_PROMOTIONS_COMMUNICATION_FRAGMENT = "Offers & Promotions"
    const val AEM_SNS_FREQUENCY_JSON_FILE_NAME = "snsFrequency.json"
    const val PUSH_SECTION_MTO_LANDING = "mtoLanding"

    const val GUARANTEED_FRESH_TAG = "guaranteedfreshtag"

    //Refresh token flow constants
    const val NOT_RESTRICTED = "not-restricted"
    const val RESTRICTED = "restricted"

    const val MULTIPLE_DIVISIONS_2023 ="MULTIPLE_DIVISIONS_2023"

    const val MARKETPLACE_CROSS_SELLER_JSON_FILE_NAME = "MKPCrossSellerData.json"
    const val MARKETPLACE_PDP_BANNER = "MKPPDPBannerData.json"
    const val IS_FROM_HOW_IT_WORKS_GAMES = "isFromHowItWorksGames"
    const val GAME_PRIZE_DATA_MODEL = "gamePrizeDataModel"
    const val OFFICIAL_RULES_URL = "officialRulesURL"

    /**
     * Unlike the const values, these vars are shared mutable state for every reader in the
     * process; they start false when the object loads and nothing here saves them, so a dismissal
     * lasts only until the process ends.
     */
    var FLASH_DELIVERY_BANNER_DISMISSED: Boolean = false
    var FLASH_DUG_BANNER_DISMISSED: Boolean = false
    const val DEFAULT_COOKBOOK_ID = "COOKBK01HD4EFKPSAZ753M72P22WHSDC"
    const val CLIP_REWARD_POPUP = "CLIP_REWARD_POPUP"
    const val GENERIC_ERROR_ACTION = "Generic Error Action"
    const val ALL_REVIEW_MEDIA_TYPE_IMAGE = "image"
    const val ALL_REVIEW_MEDIA_TYPE_VIDEO = "video"
    const val RISE_SHINE_SAVE_DEALS = "Rise.Shine.Save"
    const val DEFAULT_FLASH_CTA_LANDING_PAGE_TITLE = "flashmode"

    /**
     * Each entry's string equals its own name, e.g. SHOP_FRESH_PASS gives "SHOP_FRESH_PASS" both
     * ways; renaming an entry would split the two apart.
     */
    enum class PaymentMethodContextValue(val paymentMethodContextValue: String) {
        MY_ACCOUNT("MY_ACCOUNT"),
        FRESH_PASS("FRESH_PASS"),
        SHOP("SHOP"),
        SHOP_FRESH_PASS("SHOP_FRESH_PASS")
    }

    /**
     * these constant will be using for AdobeSdk tracking
     */
    enum class ShoppingMode(val mode: String){
        /**
         * Entries come in the same order as ShoppingModeAnalytics, so DELIVERY is "Delivery" here
         * and "delivery-run" there.
         */
        DELIVERY("Delivery"),
        PICKUP("Pickup"),
        IN_STORE("In-Store")
    }

    /**
     * these constant will be using for AdobeSdk event tracking
     */
    enum class ShoppingModeAnalytics(val mode: String){
        /**
         * PICKUP's value is "dug-run", so the text does not follow the entry name.
         */
        DELIVERY("delivery-run"),
        PICKUP("dug-run"),
        IN_STORE("instore-run")
    }

    /**
     * Both messages end in a space so a mode can be appended directly, e.g.
     * SHOPPING_PREFERENCE_SWITCHED + ShoppingMode.PICKUP.mode gives "Shopping preference switched
     * to Pickup".
     */
    const val SHOPPING_PREFERENCE_SWITCHED = "Shopping preference switched to "
    const val SHOPPING_PREFERENCE_SWITCHED_ERROR = "Error: Shopping preference was not switched to "

    /**
     * ACTION_SMS_TYPE is a MIME type string, and ACTION_TEL is a URI scheme name without its
     * colon.
     */
    const val ACTION_SMS_BODY = "sms_body"
    const val ACTION_SMS_TYPE = "vnd.android-dir/mms-sms"
    const val ACTION_ADDRESS = "address"
    const val ACTION_TEL = "tel"
    /**
     * A String.format pattern: String.format(PHONE_DAILER_NUMBER, "123") gives "tel:123".
     */
    const val PHONE_DAILER_NUMBER = "tel:%s"
    /**
     * "v1" also appears as CURRENT_BROWSE_PAGE_FEATURED_SECTION and EPISODIC_GAMES_CAROUSEL_V1, so
     * equal version text does not mean the same section.
     */
    const val HOME_PAGE_HALO_CAROUSAL_SECTION_V3 = "v3"
    const val HOME_PAGE_HALO_CAROUSAL_SECTION_V4 = "v4"
    const val HOME_PAGE_HALO_CAROUSAL_SECTION_V5 = "v5"
    /**
     * Carousel labels are mixed case and some contain spaces, e.g. "Meal Plans", so they must be
     * compared exactly as written.
     */
    const val HALO_CAROUSAL_FRESHPASS = "FreshPass"
    const val HALO_CAROUSAL_PHARMACY = "Pharmacy"
    const val HALO_CAROUSAL_DEALS = "Deals"
    const val HALO_CAROUSAL_REWARDS = "Rewards"
    const val HALO_CAROUSAL_MKP = "Asian Mart"
    const val HALO_CAROUSAL_MEAL_PLANS = "Meal Plans"
    const val HALO_CAROUSAL_WEEKLYAD = "Weekly Ad"
    const val HALO_CAROUSAL_HEALTH = "Health"
    const val HALO_CAROUSAL_COMMUNITY = "Community"
    const val HALO_CAROUSAL_IN_STORE_MODE = "Store Mode"
    const val CURRENT_BROWSE_PAGE_FEATURED_SECTION = "v1"

    const val MAX_LINE = 2

    //Episodic Game Carousel Version
    const val EPISODIC_GAMES_CAROUSEL_V1 = "v1"

    //Notification permission request code
    const val NOTIFICATION_PERMISSION_REQUEST_CODE = 102

    // Waiting room events
    const val WAITING_ROOM_SCREEN_SHOW = "waitingRoomScreenShow"
    const val WAITING_ROOM_SCREEN_DISMISS = "waitingRoomScreenDismiss"
    const val WAITING_ROOM_MAINTENANCE_SHOW = "waitingRoomMaintenanceShow"
    const val WAITING_ROOM_MAINTENANCE_DISMISS = "waitingRoomMaintenanceDismiss"
    const val WAITING_ROOM_POLLING_START = "waitingRoomPollingStart"
    const val WAITING_ROOM_FETCH_ERROR = "waitingRoomFetchError"
}
