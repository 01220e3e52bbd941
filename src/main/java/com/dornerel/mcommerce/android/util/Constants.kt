/*
 * Holds the app's shared keys, codes and defaults in the companion object of Constants, plus small
 * enums, and a set of process-wide mutable flags. Most members are const values, which the
 * compiler copies into each caller, so reading one does not load the class. The non-const vals and
 * the vars live in the static state of Constants. The first read of any of those runs the
 * companion initialiser, which calls Settings.GetSingltone() and reads string resources to build
 * the web URLs. So the singleton's banner and context must be ready before then. The vars hold
 * in-memory state that any code in the process can read and overwrite until the process ends.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.R

/**
 * Holds no instance state: every member sits in the companion object or is a nested enum, so
 * callers use it by class name.
 */
class Constants {

    companion object {

        // Banner host used to build the web URLs below; must be initialised before them
        private val BANNER_HOSTNAME: String = Settings.GetSingltone().appBanner.hostName
        /**
         * Shared, writable page name that starts empty; it is one value for the whole process, so
         * the last write wins for every later reader.
         */
        var PAGE_NAME: String = ""

        /**
         * Each formatted URL is built once, when the companion initialises. The resource string is
         * read from appContext and passed to String.format with BANNER_HOSTNAME as its only
         * argument. A resource such as '%s/faq' with host 'h' gives 'h/faq'. A resource with no
         * placeholder comes back unchanged, since extra arguments are ignored. One with two
         * placeholders throws MissingFormatArgumentException and fails the whole class
         * initialisation. The text is captured at that moment, so a later configuration change
         * does not update it.
         */
        @JvmField
        val URL_FAQ: String = String.format(Settings.GetSingltone().appContext.getString(R.string.faq_url), BANNER_HOSTNAME)
        @JvmField
        val URL_FAQ_DELIVERY_SUBSCRIPTION: String = String.format(Settings.GetSingltone().appContext.getString(R.string.delivery_subscription_faq), BANNER_HOSTNAME)
        @JvmField
        val URL_CONTACT_US: String = String.format(Settings.GetSingltone().appContext.getString(R.string.contact_us), BANNER_HOSTNAME)
        val URL_CONTACT_US_FORM: String = String.format(Settings.GetSingltone().appContext.getString(R.string.contact_us_form), BANNER_HOSTNAME)
        /**
         * This URL and the terms, third-party and deletion-form URLs below take the resource text
         * as it is, with no String.format call, so the banner host is not inserted and any '%s' in
         * those resources stays literal.
         */
        @JvmField
        val FULL_URL_PRODUCT_RECALL: String = Settings.GetSingltone().appContext.getString(R.string.product_recalls_url)
        @JvmField
        val URL_TERMS_AND_CONDITIONS: String = Settings.GetSingltone().appContext.getString(R.string.terms_of_use_url)
        @JvmField
        val URL_TERMS_CONDITIONS_DELIVERY_SUBSCRIPTION: String = String.format(Settings.GetSingltone().appContext.getString(R.string.delivery_subscription_terms_conditions), BANNER_HOSTNAME)
        @JvmField
        val URL_THIRD_PARTY_POLICY: String = Settings.GetSingltone().appContext.getString(R.string.third_party_policy_url)
        val URL_ACCOUNT_DELETION_ONE_TRUST_FORM: String = Settings.GetSingltone().appContext.getString(R.string.account_deletion_one_trust_form_url)

        /**
         * Default session length: 1800000 ms is 1800 s, or 30 minutes. It is a var, so any code
         * may replace it at run time, and every later reader sees the new value.
         */
        @JvmField
        var DEFAULT_LOGIN_SESSION_TIME_IN_MILLISEC: Long = 1800000L

        /**
         * Despite the INT prefix these three are Short constants (3, 4 and 10 converted with
         * toShort). Kotlin rejects == between them and Int values such as THREE, so callers need
         * toInt() first.
         */
        const val INT_THREE = 3.toShort()
        const val INT_FOUR = 4.toShort()
        const val INT_TEN = 10.toShort()
        const val DRIVER_TIP_ROUNDING = "driverTipRounding"
        /**
         * Spot, zone and row keys share one pattern, a short prefix followed by a two-digit index:
         * KEY_SPOT plus '00' equals KEY_SPOT_ZERO, and PREFIX_ROW plus '00' equals KEY_Row_ZERO.
         */
        const val KEY_SPOT = "sp"
        const val KEY_SPOT_ZERO = "sp00"
        const val KEY_SPOT_ONE = "sp01"
        const val KEY_ZONE_ONE = "z01"
        const val KEY_Row_ZERO = "r00"
        const val AEM_ZONE_ANALYTICS = "aemZoneAnalytics"
        const val LOWEST_RATED = "LowestRating"
        const val HIGHEST_RATED = "HighestRating"
        const val MOST_HELPFUL = "MostHelpful"
        const val NEWEST = "Newest"
        const val OLDEST = "Oldest"
        const val HELPFUL_VOTE_TYPE = "helpful"
        const val NOT_A_PRODUCT_REVIEW = "not_review"
        const val BY_DIET = "by-diet"

        /**
         * 'email' is also the text of BUNDLE_EMAIL and EMAIL_FACTOR_TYPE, so a value equal to
         * 'email' cannot show which of these constants produced it.
         */
        const val REGISTRATION_METHOD_EMAIL = "email"
        const val REGISTRATION_METHOD_PHONE = "phone"

        // MCMID
        const val MCMID = "|MCMID|"

        const val IS_PACKAGE_EXIST = "isPackageExist"

        //App D
        const val APP_D_TRANSACTION_COMPLETE = "transaction_complete"
        const val APP_D_USER_ID = "UserId"
        const val APP_D_STORE_ID = "Store ID"
        /**
         * These labels are capitalised, so 'Pickup' and 'Delivery' here are not equal to
         * FULFILMENT_TYPE_PICKUP and FULFILMENT_TYPE_DELIVERY further down, unless the comparison
         * ignores case.
         */
        const val APP_D_FULFILLMENT_TYPE = "Fulfillment Type"
        const val APP_D_FULFILLMENT_TYPE_INSTORE = "In-Store"
        const val APP_D_FULFILLMENT_TYPE_PICKUP = "Pickup"
        const val APP_D_FULFILLMENT_TYPE_DELIVERY = "Delivery"
        const val APP_D_ORDER_ID = "sf.orderId"

        const val UUID = "uuid"
        const val GUID = "guid"

        // Address types
        const val ADDRESS_TYPE_RESIDENTIAL = "Residential"
        const val ADDRESS_TYPE_BUSINESS = "Business"

        // Bundle Data Keys
        const val BUNDLE_HHID = "hhid"
        const val BUNDLE_EMAIL = "email"
        const val BUNDLE_TEMP_PKEY = "temppwd"
        const val MAX_EMAIL_SIGNUP_REMIND_COUNT = 3
        const val MAX_FLASH_MARKETING_REMIND_COUNT = 3

        //Frag Arg
        const val CART_FLOW_ARG = "cart_flow_arg"
        const val CART_PREVIEW_COUNT = 5
        const val CART_PREVIEW_COUNT_ONE = 1

        // Bundle Customer Type
        const val BUNDLE_RESIDENTIAL = "1"
        /**
         * Customer types travel as the strings '1' and '2', not as Ints, so comparing them with
         * the number 1 or 2 is false; parse with toInt() first.
         */
        const val BUNDLE_BUSSINESS = "2"

        // Extension values
        const val APP_BAR_TITLE = "appBarTitle"
        const val SHIP_METHOD_PREMIUM = "PREMIUM"
        const val SERVICE_LEVEL_IN_HOUSE = "INHOUSE"
        const val MEMBER = "Member"

        // SIGN UP
        const val SIGN_UP_DATA = "sign_up_data"
        const val SCHEDULE_AND_SAVE_FROM_ORDER_CONF = "ScheduleAndSaveFromOrderConf"

        // Navigation Data
        const val NAV_DATA = "NAV_DATA"
        /**
         * List view types. A new type needs a number distinct from 0, 1, 2 and 4, because view
         * types are told apart only by this Int value.
         */
        const val TYPE_HEADER = 0
        const val TYPE_SUB_HEADER = 1
        const val TYPE_ITEM = 2
        const val TYPE_EMPTY_SPACE = 4
        /**
         * 10 * 1024 * 1024 = 10485760 bytes, worked out at compile time. The product fits in an
         * Int, so nothing overflows before it is stored as a Long.
         */
        const val HTTP_CACHE_SIZE: Long = 10 * 1024 * 1024  // 10 MB

        // URL ENDPOINTS
        const val URL_END_POINT_BANNER_COM = ".com"
        /**
         * Path parts start with '/', so they join directly after a host that has no trailing
         * slash; a host ending in '/' would give '//'.
         */
        const val URL_END_POINT_ORDERS = "/order-account/orders"
        const val URL_BOXTOP_PATH = "/ShopStores/Box-Tops-Education.page"

        const val ORDERS = "ORDERS"
        const val ORDER_UPDATES = "ORDER_UPDATES"
        const val ORDERS_CHANNEL_DESCRIPTION = "Push, Email, Text Message"
        const val RECEIPTS_CATEGORY = "RECEIPT"
        const val RECEIPTS_SUB_CATEGORY = "DIGITAL"
        const val RECEIPTS_CHANNEL_TYPE = "STORE_RECEIPT"

        // Extension values
        const val TITLE = "TITLE"
        const val URL = "URL"
        const val VERIFIED = "Verified"
        const val UNVERIFIED = "Unverified"
        const val PROFANITY = "profane"
        const val COPYRIGHT_VIOLATION = "copyright"
        const val WRONG_PRODUCT = "wrong_product"
        const val OTHER = "other"
        const val DUPLICATE = "duplicate"
        const val SAME_SIZE = "MC"
        const val SAME_BRAND = "TS"
        /**
         * Header name sent in this exact form. The HTTP standard treats header names as
         * case-insensitive, so a server may match it in any case.
         */
        const val TOKEN_HEADER_J4U = "X-swyConsumerDirectoryPro"
        const val API_KEY = "YOUR_API_KEY"

        // Api Versions
        const val SUBSCRIPTION_API_VERSION = "subscription-api-version"
        /**
         * Header names and their values come in pairs: SUBSCRIPTION_API_VERSION goes with V2 or
         * V4, and X_API_VERSION goes with X_API_VERSION_V2. The two 'v2' constants hold the same
         * text.
         */
        const val SUBSCRIPTION_API_VERSION_V2 = "v2"
        const val SUBSCRIPTION_API_VERSION_V4 = "v4"
        const val X_API_VERSION = "x-api-version"
        const val X_API_VERSION_V2 = "v2"
        const val API_HEADER_IN_STORE_PROMO = "inStorePromo"
        const val ORDER_TYPE_KEY = "orderType"
        const val ORDER_TYPE_VALUE = "grocerydug"
        /**
         * Fragment tags. FragmentManager.findFragmentByTag matches the exact string, so two
         * screens given the same tag would find each other's fragment.
         */
        const val STOREFRONT_FRAGMENT = "storefrontfragment"
        const val SIMILAR_PRDUCTS_FRAGMENT = "similarproductfragment"
        const val RELATED_PRDUCTS_FRAGMENT = "relatedproductfragment"
        const val ALL_REVIEWS_FRAGMENT = "allreviewsfragment"
        const val ITEM_RETAIL_SECT = "itemRetailSect"
        const val FREE_TRIAL_TEXT = "free_trial_text"
        const val IS_AUTO_ALLOCATE = "isAutoAllocate"
        /**
         * THREE is an Int, while INT_THREE above is a Short. Kotlin reports THREE == INT_THREE as
         * a compile error rather than comparing them.
         */
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
        const val THIRTY = 30
        const val MAX_ROW_COUNT = 5

        // Url parameters
        const val FEATURED_ITEMS = "featured items"
        /**
         * Some pairs differ only in form. FEATURED_ITEMS holds 'featured items' with a space,
         * while FEATURED_ITEMS_TEXT holds 'featured-items' with a hyphen. The spaced form must be
         * encoded if it goes into a URL.
         */
        const val CUSTOMERS_ALSO_BOUGHT = "Customers also bought"
        const val RELATED_ITEMS_TEXT = "related items"
        const val PRODUCT_GRID_TEXT = "product-grid"
        const val FEATURED_ITEMS_TEXT = "featured-items"
        const val OFFER_DETAILS_TEXT = "offer-details"
        const val CUSTOMERS_ALSO_BOUGHT_TEXT = "customers-also-bought"
        const val PAST_PURCHASE_TEXT = "past-purchase"
        const val RECS_TEXT = "recs"
        const val SPONSORED_TEXT = "sponsored"
        const val NON_SEARCH_TEXT = "non-search"
        const val RECIPE_RECOMMENDATION_TEXT = "meals"
        const val NOT_RECOMMENDATION_TEXT = "not-recommended"

        /**
         * Int codes: DUG is 0 and DELIVERY is 1. The 1PL and 3PL values below are Strings, so they
         * cannot stand in for these.
         */
        const val DUG = 0
        const val DELIVERY = 1
        const val DELIVERY_1PL = "1PL"
        const val DELIVERY_3PL = "3PL"
        const val DELIVERY_INSTRUCTIONS = "DELIVERY_INSTRUCTIONS"

        //DataStore Keys
        const val IS_CONFIRM_SCREEN_FIRST_LAUNCH = "confirm_screen_first_launch"

        // Request Type
        const val CATALOG_UPC_REQUEST_TYPE = "UPC"
        const val CATALOG_BPN_REQUEST_TYPE = "BPN"

        // Error Code
        const val NO_FP_SUBSCRIPTION_ERROR_CODE = "OSMS-SUBSCRIPTION-00015"

        /**
         * Same text as OPT_IN_STATUS_ACTIVE, so either constant matches an 'ACTIVE' value.
         */
        const val ACTIVE = "ACTIVE"
        /**
         * SLOT_TYPE_* are upper-case codes, while the SLOT_* strings below are lower-case
         * hyphenated forms. Converting between them needs an explicit mapping: no case change
         * turns 'ONEHR' into '1-hours'. SLOT_TYPE_HALF_AN_HR holds 'FLASH_MLP', which contains no
         * 'HR' at all.
         */
        const val SLOT_TYPE_ZERO_HR = "ZEROHR"
        const val SLOT_TYPE_ONE_HR = "ONEHR"
        const val SLOT_TYPE_TWO_HR = "TWOHR"
        const val SLOT_TYPE_FOUR_HR = "FOURHR"
        const val SLOT_TYPE_HALF_AN_HR = "FLASH_MLP"

        // Home Delivery Strings
        const val SLOT_ZERO_HR = "0-hours"
        const val SLOT_ONE_HR = "1-hours"
        /**
         * Two forms exist for one hour, '1-hours' and '1-hour' without the s; each matches only
         * text spelled the same way.
         */
        const val SLOT_ONE_HR_NO_S = "1-hour"
        const val SLOT_TWO_HR = "2-hours"
        const val SLOT_FOUR_HR = "4-hours"
        const val SLOT_THIRTY_MINS = "30-minutes"
        const val SLOT_BEST_VALUE = "best-value"
        const val SLOT_FLASH = "flash"

        /**
         * An alias that holds 'best-value', the same text as SLOT_BEST_VALUE, so a value cannot
         * show which of the two names was used.
         */
        const val SLOT_FASTEST = SLOT_BEST_VALUE

        // Home Fullfillment Slot Type
        const val SELECTION_TYPE_NONE = -1
        /**
         * Selection types use -1 for none and 0, 2 and 3 here, plus SELECTION_TYPE_DRIVE_UP_AND_GO
         * = 6 further down. A new type must avoid all five values.
         */
        const val SELECTION_TYPE_UNATTENDED = 0
        const val SELECTION_TYPE_ATTENDED = 2
        const val SELECTION_TYPE_IN_STORE = 3
        /**
         * Environment numbers 0 to 5 in declaration order. An environment stored as an Int keeps
         * its meaning only while these numbers stay fixed.
         */
        const val MCOMM_ENV_PROD = 0
        const val MCOMM_ENV_QA1 = 1
        const val MCOMM_ENV_QA2 = 2
        const val MCOMM_ENV_QA3 = 3
        const val MCOMM_ENV_STAGING = 4
        const val MCOMM_ENV_PREVIEW = 5
        const val TERMS_POLICES = "termsandpolices"
        const val THIRD_PARTY = "thirdpartyandopensources"

        // Events
        const val ACTION_UPDATE_CART_COUNT = "com.dornerel.UPDATE_CART_COUNT"

        // Deep link sections
        const val SECTION_CART = "cart"
        /**
         * Several section names differ only by case: SECTION_WEEKLY_ADS 'weeklyad' vs
         * SECTION_WEEKLY_ADS_FOR_HALO 'weeklyAd', and SECTION_FRESH_PASS 'freshpass' vs
         * SECTION_FRESH_PASS_FOR_HALO 'freshPass'. An exact comparison tells each pair apart;
         * equals(other, ignoreCase = true) does not.
         */
        const val SECTION_PTS_HISTORY = "ptshistory"
        const val SECTION_ALL_REWARDS = "allrewards"
        const val SECTION_REDEEMED_REWARDS = "rdrewards"
        const val SECTION_PRODUCT_DETAILS = "productdetails"
        const val SECTION_ACCOUNT = "account"
        const val SECTION_RESET_PW = "resetpwd"
        const val SECTION_WEEKLY_ADS = "weeklyad"
        const val SECTION_WEEKLY_ADS_FOR_HALO = "weeklyAd"
        const val SECTION_WEEKLY_AD_SAVINGS = "seweeklyad"
        const val SECTION_COMMUNITY = "community"
        const val SECTION_CLUB_CARD = "clubcard"
        const val SECTION_VACCINE_SCHEDULER = "vaccineScheduler"
        const val SECTION_PHARMACY = "pharmacy"
        const val SECTION_PHARMACY_LANDING = "pharmacyLanding"
        const val SECTION_J4U = "j4u"
        const val SECTION_ORDERS = "orders"
        const val SECTION_MY_PURCHASE = "mypurchases"
        const val SECTION_DEALS = "deals"
        const val SECTION_AEM_LANDING_PAGE = "aemlandingpage"
        /**
         * 'aisles' and 'aisle' are one letter apart and count as separate sections.
         * CTA_LINK_TYPE_AISLES further down also holds 'aisles'.
         */
        const val SECTION_AISLES = "aisles"
        const val SECTION_AISLE_CATEGORIES = "aisle"
        /**
         * Same text as MTO_LANDING further down, while MTO_LANDING_CAMEL_CASE holds 'mtoLanding';
         * only the all-lower-case pair compare equal.
         */
        const val SECTION_MTO_LANDING = "mtolanding"
        const val SECTION_CLIP_DEALS = "clipDeals"
        const val SECTION_MY_LIST = "prodlist"
        const val SECTION_LAST_ORDER = "lastorder"
        const val SECTION_WALLET = "wallet"
        const val SECTION_EDIT_ORDER_RESCHEDULE_TIME = "editorderreservetime"
        const val SECTION_EDIT_ORDER_CART = "editordercart"
        const val SECTION_ORDER_DETAILS = "orderdetails"
        const val SECTION_REFUND_ORDER = "refundorder"
        const val SECTION_RESCHEDULE_ORDER = "rescheduleorder"
        const val SECTION_ZTP_ADD_PAYMENT = "ztpaddpayment"
        /**
         * Several section names share text with NAV_FLOW_* keys: 'home', 'prebook', 'account',
         * 'refundorder' and 'fulfillment' appear in both sets. A bare string therefore cannot tell
         * a section from a navigation flow.
         */
        const val SECTION_HOME = "home"
        const val SECTION_OFFERS = "offer"
        const val SECTION_REWARDS = "rewards"
        const val SECTION_PRE_BOOK = "prebook"
        const val SECTION_SEARCH = "search"
        const val SECTION_WINE_SHOP = "wineshop"
        const val SECTION_WINE_PDP = "winepdp"
        const val SECTION_FRESH_PASS = "freshpass"
        const val SECTION_FRESH_PASS_WALLET = "fpwallet"
        const val SECTION_FRESH_PASS_FOR_HALO = "freshPass"
        const val SECTION_FRESH_PASS_MANAGE = "fpmanage"
        const val SECTION_REAL_TIME_SUBS_MESSAGE = "realtimesubschat"
        const val SECTION_DUG_ARRIVAL = "dugarrival"
        const val SECTION_ALT_PICKUP = "altPickup"
        const val SECTION_IN_STORE_MODE = "instoremode"
        const val SECTION_PROFILE_PREF = "profilepref"
        const val SECTION_LEGAL = "legal-and-about"
        const val SECTION_HELP_AND_SUPPORT = "help-and-support"
        const val SECTION_PROJECT_MENU = "projectMenu"
        const val SECTION_SCHEDULE_AND_SAVE_MSI_PAGE = "scheduleandsavemsipage"

        const val SECTION_MARKETPLACE = "marketplace"
        const val SECTION_REWARDS_SAVINGS = "rewardsevent"
        const val SECTION_COMM_PREF = "commpref"
        const val SECTION_UDC = "unlimiteddeliveryaccount"
        const val SECTION_CC_UDC = "ccunlimiteddeliveryaccount"
        const val SECTION_REFERRAL_OFFER = "referraloffer"
        const val SECTION_FULFILLMENT = "fulfillment"
        const val SECTION_STATION_FINDER = "stationfinder"
        const val SECTION_ISM_DEALS = "ismdeals"

        // WINE SEARCH
        const val SECTION_WINE_PDP_PRODUCTID = "productid"
        const val WINE_ELIGIBLE_ACROSS_STORES = "ALL"
        const val WINE_ELIGIBLE_EXCLUSIVE = "WE"

        const val FP_ONE_CAMPAIGN_ERROR_MSG = "fp_one_campaign_error_msg"

        // Product IDs
        const val PROD_PRODUCT_ID = "101011676"
        /**
         * One product id for production and one for QA, going by their names. Both are Strings, so
         * they are used as written without number parsing.
         */
        const val QA_PRODUCT_ID = "102010546"

        // Search Constants
        const val SELECTION_ARGUMENT = "selectionarg"
        const val SELECTION_ARGUMENT_1 = "selectionarg1"
        const val KEYWORD_REDIRECT_PROTECTED = "keywordRedirectProtected"
        const val DEPARTMENT_ID = "departmentId"
        const val HAS_ALCOHOL = "hasAlcohol"

        const val RECALL = "productrecall"
        const val PRODUCT_RECALL_WEB_VIEW = "productrecallwebview"
        const val BRAND_MISMATCH_TITLE_TEXT = "brandMismatchTitleText"
        const val BRAND_MISMATCH_BUTTON_TEXT = "buttontext"
        const val BRAND_MISMATCH_TEXT = "bodytext"
        const val BRAND_MISMATCH_NEW_BANNER = "newBanner"

        // DYNAMIC FILTER VARIANT TILE
        const val DYNAMIC_FILTER_TILE_VARIANT = "variantTile"
        const val MIDATLANTIC = "2023MIDATLANTIC01"

        const val MODULE_EDIT_CART = "EDITCART"
        const val MODULE_EDIT_CHECKOUT = "EDITCHECKOUT"

        /**
         * Writable Int shared across the process, starting at 0. Any code may change it, and
         * readers see the latest write.
         */
        @JvmField
        var BUILD_TYPE = 0
        const val CURR_APP_VERSION = "cusAppVer"
        // Visitor Instance creation
        const val ABS_VARIANT = "variant"
        const val ABS_VISITOR_ID = "visitorId"
        const val VIEW_SIMILAR_ITEM = "viewsimilaritem"
        const val NAV_FLOW_SIGN_AGAIN = "signAgain"

        /**
         * Result codes 102 and 110 must stay distinct from each other, and from permission codes
         * 3, 4 and 5 further down, wherever they reach the same result callback. AndroidX
         * fragments also require request codes to fit in the lower 16 bits, which all five do.
         */
        const val UPDATE_PAYMENT_REQUEST_CODE = 102
        const val CONFIRM_CVV_REQUEST_CODE = 110
        const val UPDATE_PAYMENT_STATUS = "update_payment_status"
        /** The update-payment web page's name (its fragment tag and back-stack entry). */
        const val UPDATE_PAYMENT = "update_payment"
        const val RESERVATION_REMINDER_TAG = "RESERVATION_REMINDER_TAG"
        /**
         * Process-wide flag held only in memory. It starts false and is false again after a
         * process restart, whatever was set before.
         */
        @JvmField
        var isDealsOfferDetailsOrSponsoredAdIsVisible = false
        /** Set when the store phone number was verified, for the profile details to show it changed. */
        @JvmField
        var storePhoneNoUpdated = false

        // Flash Constants
        const val FLASH_RESERVATION_SLOT_REMINDER_TIME_REMAINING = -4

        // Banner Value
        const val BANNER = "banner"
        const val DEBUG_BUILD_TYPE = "debug"

        /**
         * Variant letters 'a' to 'd' in lower case. A variant string must match one of these
         * single letters exactly, so 'B' matches none of them.
         */
        const val CHANG_NEW_UI = "b"
        const val NO_CHANG_OLD_UI = "a"
        const val OLD_UI = "c"
        const val SHOW_NEW_UI = "d"
        const val CHANNEL_EMAIL = "EMAIL"
        const val CHANNEL_SMS = "SMS"
        const val GCM = "gcm"
        const val PUSH_PLATFORM = "pushPlatform"
        const val PUSH_SECTION = "pushsection"

        const val ORDER_STATUS_SECTION_POSITION = 2
        const val ZERO = 0
        const val ZERO_DELAY: Long = 0
        /**
         * TRUE and VAL_TRUE both hold 'true', and VAL_FALSE holds 'false'. They are Strings, so
         * compare them with strings or convert with toBoolean(); a Boolean value never equals
         * them.
         */
        const val TRUE = "true"
        const val VAL_FALSE = "false"
        const val VAL_TRUE = "true"
        const val IS_NOT_APPLICABLE = "NA"
        /**
         * Names shared with page JavaScript for chat: an interface name, a method key and the
         * dotted function path 'Inq.fireCustomEvent'. The page script has to use the same spelling
         * and case.
         */
        const val ANDROID_JS_INTERFACE_FOR_CHAT = "ABSShopApp"
        const val ANDROID_JS_KEY_GET_TOKEN = "getToken"
        const val ANDROID_JS_INJECT_METHOD = "Inq.fireCustomEvent"
        const val CAROUSEL = "carousel"
        const val PERSONALIZED_SHOP_BY_CATEGORY = "Personalized Shop By Category"
        const val ANDROID_SURVEY_ID = "androidSurveyId"

        // WEBVIEW
        const val MESSAGE_EXP_WEB_VIEW = "msgexpwebview"
        const val PROP_WARNING = "Prop 65 WARNING"
        const val PROP65 = "PROP65"

        // Product details sections
        const val PRODUCT_DETAILS = "Product Details"
        const val INGREDIENTS = "Ingredients"
        const val NUTRIENTS = "Ingredients"
        const val DISCLAIMER = "Disclaimer"
        const val MARKET_COPY = "Market Copy"
        const val SCORES = "Scores"
        /**
         * Hyphenated labels such as 'See-All' and 'Prop-65-Warning' differ from spaced titles such
         * as PROP_WARNING's 'Prop 65 WARNING', so each form matches only values written the same
         * way.
         */
        const val PDP_DETAILS = "Details"
        const val PDP_INGREDIENTS = "Ingredients"
        const val PDP_MORE = "More"
        const val PDP_SEE_ALL = "See-All"
        const val PDP_VIEW_ALL = "View-All"
        const val PDP_PROP_65_WARNING = "Prop-65-Warning"
        const val PDP_CHEMICAL_DISCLOSURE_WARNING = "Chemical-disclosure-Warning"

        const val DELI_PICKUP = "Deli pickup"

        // Shop By Health Constants
        const val HEALTH_NUTRITION_INSIGHTS = "healthNutritionInsights"
        const val MEAL_PLANS = "Meal Plans"

        // Driver Tip
        const val API_HEADER_DRIVER_TIP_ENABLED = "driver-tip-enabled"

        const val SUPPORT_CONTACT = "+15555550100"

        const val CART_SNS_FREQ_VIEW = "CartScheduleAndSaveFrequencyView"
        const val CANCEL_CONFIRMATION_OBJECT = "cancel_confirmation_object"
        const val ORDER_DETAILS_FROM_PUSH = "ORDER_DETAILS_FROM_PUSH"
        const val ORDER_OBJECT = "order_object"

        const val MTO_DEEPLINK_STORE_ID = "mtoDeepLinkStoreId"
        const val ENTER_ISM_HOME_FROM_MARCOM_DEEPLINK = "ismhomepage"
        const val ENTER_ISM_FROM_CLOUD_FOR_WI_DEEPLINK = "instoremodelink"
        const val ORDER_INFO_RESCHEDULE = "orderdetailsinforeschedule"
        const val CUSTOMER_GUID = "customerguid"
        const val DISPLAY_START_TS_KEY = "displayStartTS"
        const val DISPLAY_END_TS_KEY = "displayEndTS"
        const val DISPLAY_L3_PRODUCT_CATEGORIES = "displayL3ProductCategories"
        const val APP_LAUNCH_TIME = "AppLaunchTime"
        const val BEST_AVAILABLE = "Best Available"
        /**
         * Substitution choices come in several forms: 'dont-substitute' is hyphenated lower case,
         * DONOT_SUBSTITUTE is a spaced title, and NO_SUBSTITUTION further down holds 'NS'. All
         * three are distinct strings.
         */
        const val DONT_SUBSTITUTE = "dont-substitute"
        const val DONOT_SUBSTITUTE = "Do Not Substitute"
        const val CONFIRM_SUBSTITUTION = "Substitute With"
        const val OFFER_TYPE = "offerType"
        /**
         * Single upper-case letters for offer state, 'C' and 'U'; a lower-case 'c' matches
         * neither.
         */
        const val OFFER_CLIPPED = "C"
        const val OFFER_UN_CLIPPED = "U"
        /** Error code of a clip refused because the clip limit is reached (chosen name; the tree names none). */
        const val CLIPPING_LIMIT_EXCEEDED_CODE = "CLIP_LIMIT_EXCEEDED"
        /** Reward type reported for a clipped dollar-off deal. */
        const val VIRTUAL_COUPON = "virtual-coupon"
        /** List item type of a catalogue product ("PRD", as MyListSyncProductUseCaseImpl.ItemType). */
        const val PRODUCT = "PRD"
        /** Application source reported for a product offer, and for any other clip. */
        const val PRODUCT_SOURCE = "product"
        const val APP_SOURCE = "app"
        /** List offer-clip actions reported: a redeemed reward, a clipped offer. */
        const val REDEEMED = "redeemed"
        const val CLIPPED = "clipped"
        /**
         * One-character separators held as Strings, not Chars. They work with split and
         * joinToString, but Kotlin will not compile a Char compared with them, such as c ==
         * CHAR_DOT.
         */
        const val COMMA = ","
        const val CHAR_DOT = "."
        const val CHAR_HYPHEN = "-"
        const val CHAR_UNDERSCORE = "_"
        const val PLAN_PRICE = "plan_price"
        const val PLAN_DURATION = "plan_duration"
        const val PLAN_TYPE = "plan_type"
        const val REGULAR_PLAN_PRICE = "regular_plan_price"
        const val PLAN_PRICE_DETAIL = "planPriceDetail"
        const val PLAN_SUB_TEXT = "plan_sub_text"
        const val SUB_PLAN_PRICE = "sub_plan_price"
        const val SUBSCRIPTION_PLAN_ID = "subscriptionPlanId"
        const val SUBSCRIPTION_EXPIRY_DATE = "subscription_expiry_date"
        const val SUBSCRIPTION_RENEWEL_DATE = "subscription_renewel_date"
        const val DELIVERY_SUB_DETAILS_RES = "delivery_sub_details_res"
        const val FRESHPASS = "Freshpass"
        const val EPISODIC_GAMEPLAY = "EPISODIC_GAMEPLAY"
        const val EPISODIC_GAMEPLAY_2023_01 = "EPISODIC_GAMEPLAY_2023_01"
        const val PRODUCT_DETAILS_PAGE_DETAIL_LINK = "productdetailspagedetaillink"

        const val MONTHLY_COST = "monthly_cost"
        const val MONTHLY_SAVINGS_PERCENT = "monthly_savings_percent"
        const val AUTO_REWARD = "Auto Reward"
        const val DISCOUNT_CODE = "discount_code"
        const val IS_FREE_TRIAL_ELIGIBLE = "is_free_trial_eligible"
        const val IS_DISCOUNTED_PRICE_USER = "is_discounted_price_user"
        const val IS_NO_FREE_TRIAL = "is_no_free_trial"
        const val DISCOUNTED_END_DATE = "discounted_end_date"
        const val BENEFITS_DATA = "benefits_data"
        const val IS_USER_ON_TRIAL = "is_user_on_trial"
        const val TRIAL_DURATION = "trialDuration"
        const val IS_DIVERSTITURE_STORE = "isDivestitureStore"
        const val LAST_TIME_SHOWN_DIVESTURE_BOTTOM_SHEET = "lastTimeShownDivestureBottomSheet"
        const val SHOW_DIVESTURE_BOTTOM_SHEET_FOR_1P = "ShowDivestureBottomSheetFor1P"
        const val IS_ONE_CAMPAIGN_AVAILABLE = "is_one_campaign_available"
        const val IS_ANNUAL_DISCOUNTED_USER = "is_annual_discounted_user"
        const val IS_ANNUAL_OR_MONTHLY_DISCOUNTED = "is_annual_or_monthly_discounted"
        const val IS_EXTENDED_TRIAL_DURATION = "is_extended_trial_duration"
        const val GAME_ON = "2023NORCAL02"
        const val NORCAL_GIANTS_2023 = "NORCAL_GIANTS_2023"
        const val CHANNEL_ID = "zM3V9Yr"

        /**
         * English screen titles held in code rather than in string resources, so the resource
         * system does not translate them; the same holds for the wine sheet texts further down.
         */
        const val TITLE_HELP_FAQ = "Help/FAQs"
        const val TITLE_THIRD_PARTY = "Third Party & Open Source"
        const val TITLE_TERMS_AND_POLICIES = "Terms & Policies"
        const val TITLE_CONATCT_US_MESSAGE = "Message"
        const val TITLE_FEEDBACK = "Feedback"
        const val TITLE_PRODUCT_RECALLS = "Product Recalls"
        const val MANUFACTURER_OR_DISTRIBUTOR = "Manufacturer/Distributor"

        // Sign Again
        const val CUSTOMER_IMAGE = "customer_image"

        // Sign in Menu Redirection
        const val OPEN_MENU = "openmenu"
        const val MENU = "menu"

        // Switch User
        const val RETURNING_CUSTOMER = "returning_customer"
        const val TEXT_RETURNING_CUSTOMER = "returning"
        const val TEXT_FIRST_TIME_CUSTOMER = "first"
        const val IS_FROM_MTO = "isFromMTO"
        const val IS_FROM_SIGNUP = "isFromSignUp"
        const val IS_FROM_DELI_PICKUP_EASY_ACCESS_TO_MTO_LANDING = "isFromEasyAccessToMtoLanding"
        const val IS_FROM_DELI_PICKUP_SHOP_TO_MTO_LANDING = "isFromshopDeliPickToMtoLanding"
        const val IS_FROM_SHOP_YOUR_OWN_WAY_TO_MTO_LANDING = "isFromShopYourOwnWayToMtoLanding"

        const val MIN_PKEY_LENGTH = 8
        const val ADD_BDAY = "ADD_BDAY"
        const val IS_SHEER_VERIFIED = "isSheerVerified"

        //Menu Item navigation (BUNDLE KEYS)
        const val SELECTION_ARGUMENT_SUBSECTIONS = "subsections"
        const val SELECTION_ARGUMENT_SEARCH_TERM = "searchterm"
        const val SELECTION_ARGUMENT_SEARCH_FILTER_DATA = "search_filter_data"
        /**
         * Several bundle keys share text with section names: 'deals' matches SECTION_DEALS,
         * 'clubcard' (CLUB_CARD) matches SECTION_CLUB_CARD, and 'searchterm' matches
         * SECTION_WINE_SERARCH_TERM.
         */
        const val SELECTION_DEALS = "deals"
        const val SELECTION_BRAND = "brand"
        const val SELECTION_CATEGORY_ID = "categoryid"
        const val SELECTION_SCREEN_TITLE = "screentitle"
        const val SELECTION_DEPARTMENT = "department"
        const val SELECTION_NUTRITION = "nutrition"
        const val CLUB_CARD = "clubcard"

        // Account
        const val MAX_ADDRESS_ERROR = "IAUC0090"

        // Deals
        const val SPECIALS_BOGO_DETAILS = "bogodetails"
        const val SPECIALS_CLUB_CARD_DETAILS = "clubcarddetails"
        const val SPECIALS_PROMO_LIST_DETAILS = "promolistdetails"

        const val MAX_LIMIT_ERROR_CODE = "OSMS-CART-0019"

        /**
         * Three constants hold 'storeId': STORE_ID, the constant after it and STORE_ID_KEY further
         * down. Writing two of them into one Bundle or map uses the same key, so the second write
         * replaces the first.
         */
        const val STORE_ID = "storeId"
        const val MEDALLIA_STORE_ID = "storeId"
        const val MEDALLIA_SURVEY_BANNER = "banner"

        const val CART_QUICK_ADD_MODULE_TYPE = 1
        const val PRODUCT_LIST_QUICK_ADD_MODULE_TYPE = 2
        const val PRODUCT_LIST_QUICK_ADD_MAX_QUANTITY_FOR_BPN = 20

        // Add to cart tracking
        const val BEFORE_ADD_CART_API_CALL = "Before Add To Cart"
        const val AFTER_ADD_CART_API_CALL = "After Add To Cart Success"
        const val AFTER_ADD_CART_API_CALL_ERROR = "After Add To Cart Error"
        const val AFTER_ADD_CART_API_CALL_ERROR_MSG = "Add to cart API failed"
        /**
         * Shared values for add-to-cart tracking: an error text that starts empty and a quantity
         * that starts at 0. Both are plain static fields, so the last writer anywhere in the
         * process decides what the next reader sees.
         */
        @JvmField
        var ERROR_TRACKING_UPDATE_CART = ""
        @JvmField
        var GET_CURRENT_QTY = 0

        /**
         * These confirmation delays, 5000 here, 2000 for the current plan and 10000 for
         * pre-booking, are vars. Any code may change them at run time, and later readers get the
         * new value.
         */
        @JvmField
        var FP_CONFIRMATION_DELAY_TIME: Long = 5000
        @JvmField
        var CURRENT_FP_CONFIRMATION_DELAY_TIME: Long = 2000

        //FP Pre Booking
        @JvmField
        var FP_PREBOOK_CONFIRMATION_DELAY_TIME: Long = 10000

        // Analytics
        const val MEDALLIA_TRIGGER = "medalliaTrigger"
        const val MEDALLIA_DELIORDER = "deliOrder"
        const val MEDALLIA_IS_SUBSCRIPTION = "isSubscription"
        const val MEDALLIA_IS_SUB = "isSub"
        const val MEDALLIA_IS_RTC = "isRTC"
        const val MEDALLIA_SHIP_METHOD = "shipMethod"
        const val MEDALLIA_SERVICE_LEVEL = "serviceLevel"

        const val SUBBED_USER_OPT_IN_CHOICE = "subbedUserOptInChoice"
        const val OPT_IN_STATUS_ACTIVE = "ACTIVE"
        const val OPT_IN_STATUS_INACTIVE = "INACTIVE"

        // Cross Sell
        const val SEARCH_CROSS_SELL_CAROUSEL_SECTION_TAG = "cross-sell-carousel"

        // Defaults
        const val EMPTY = ""
        const val PAGE_ACTION = "page_action"
        const val PAGE_SOURCE_FULFILLMENT = "Fulfillmentmodal-UMA"
        const val PAGE_SOURCE_ACCOUNT = "Account-UMA"
        const val PAGE_SOURCE_PREEBOOK = "Prebook-UMA"
        const val PAGE_SOURCE_CHECKOUT = "Checkout-UMA"

        // NOTIFICATION TYPE
        const val PUSH = "PUSH"

        // MEAL CHANNEL CONSTANT
        @JvmField
        var MEAL_CAROUSEL_POSITION = 0

        const val CREATE_SUBSCRIPTION_RES = "create_subscription_res"
        const val FP_FLOW_TYPE = "fpFlowType"

        const val IS_SALES_AISLE = "isSalesAisle"
        /**
         * Navigation origin keys mix styles ('is_from_bia', 'isfromcart', 'FROM_DEALS'). The code
         * that reads a key must use the same constant as the code that wrote it, rather than
         * retyping the text.
         */
        const val IS_FROM_BIA = "is_from_bia"
        const val FROM_ACCOUNT = "FROM_ACCOUNT"
        const val IS_FROM_CART = "isfromcart"
        const val IS_FROM_AISLES = "isfromaisles"
        const val IS_TO_PERSIST_BACK_STACK = "is_to_persist_back_stack"
        const val IS_FROM_FULFILLMENT_BAR = "isFromFulfillmentBar"
        const val FROM_DEALS = "FROM_DEALS"
        const val FROM_FOR_U_SCREEN = "FROM_FOR_U_SCREEN"
        const val IS_FROM_HOME_SHOP_BY_AISLE = "isFromHomeShopByAisle"
        const val IS_FROM_L2_AISLES = "isFromL2Aisles"
        const val IS_FROM_CATEGORIES_V2_BOTTOM_SHEET = "isFromCategoriesV2BottomSheet"
        const val IS_FROM_HALO_NAV_CAROUSEL = "isFromHaloNavCarousel"
        const val IS_FROM_INSTORE_PURCHASE_DETAILS = "isFromInStorePurchaseDetails"
        const val IS_FROM_LIST_OOS_VIEW_SIMILAR = "isFromListOOSViewSimilar"
        const val IS_FROM_OMNI_ISM_LANDING_CTA = "isFromOmniIsmLandingCta"

        /**
         * Unlike its neighbours this key is a var, so the key text itself can be reassigned. A
         * value written under the old text is not found under the new one.
         */
        @JvmField
        var MODULE_CONFIG: String = "module_config"
        const val INITIAL_PRODUCT_QTY = 1
        /**
         * Writable delay of 30000, shared by every reader; a change made at run time affects every
         * later read.
         */
        @JvmField
        var ORDER_COUNT_API_CALL_DELAY_TIME: Long = 30000

        const val KEY_LOGIN_FROM_INSIDE_APP = "KEY_INSIDE_APP"
        const val KEY_LOGIN_AFTER_SIGNOUT = "KEY_SIGNOUT_FROM"
        const val BOGO = "bogo"
        const val PREFIX_ROW = "r"
        const val SPOTLIGHT_BANNER_ANALYTICS_TAG = "spotlight-banner"

        const val MAX_DISPLAY_CART_COUNT = 99

        // NAV FLOW KEYS
        const val NAV_FLOW_INFO = "NAV_FLOW_INFO"
        const val NAV_FLOW_INFO_WEBVIEW = "NAV_FLOW_INFO_WEBVIEW"
        const val NAV_FLOW_ACCOUNT = "account"
        const val NAV_FLOW_ACCOUNT_CHECKOUT_DELIVERY_ADDRESS_FORM = "accountCheckoutDeliveryAddressForm"
        const val NAV_FLOW_ACCOUNT_CONTACT_EDIT = "accountContactEdit"
        const val NAV_FLOW_ADDRESS_BOOK = "addressBook"
        const val NAV_FLOW_BONUS_PATH_DETAIL = "bonuspathdetail"
        const val NAV_FLOW_CANCEL_REASON = "cancel_reasons_screen"
        const val NAV_FLOW_CART_REDIRECT = "cartRedirect"
        const val NAV_FLOW_CHECKOUT = "checkout"
        const val NAV_FLOW_CHECKOUT_CONFIRM_CVV = "checkoutConfirmCVV"
        const val NAV_FLOW_CHECKOUT_CONTACT_EDIT = "checkoutContactEdit"
        const val NAV_FLOW_CHECKOUT_CREDITCARD_WEBVIEW = "checkoutCreditCardWebView"
        const val NAV_FLOW_CHECKOUT_CREDIT_ON_ACCOUNT = "checkoutCreditOnAccount"
        const val NAV_FLOW_CHECKOUT_EXPIRING_OFFERS = "checkoutExpiringOffers"
        const val NAV_FLOW_CHECKOUT_INFO_BUG = "infoBug"
        const val NAV_FLOW_CHECKOUT_MARKETPLACE = "checkoutMarketPlace"
        const val NAV_FLOW_CHECKOUT_MTO = "checkoutMTO"
        const val NAV_FLOW_CHECKOUT_ORDER_CONFIRMATION = "checkoutOrderConfirmation"
        const val NAV_FLOW_CHECKOUT_ORDER_INFO = "checkoutOrderInfoUpdate"
        const val NAV_FLOW_CHECKOUT_SHOPPING_CART = "checkoutshoppingcart"
        const val NAV_FLOW_CHECKOUT_STORE_SELECTOR = "checkoutStoreSelector"
        const val NAV_FLOW_CHECKOUT_WINE = "checkoutWine"
        const val NAV_FLOW_CONTACT_US = "contactus"
        const val NAV_FLOW_DELIVERY = "delivary"
        const val NAV_FLOW_DELIVERY_STORE_SEARCH_ADDRESS_FORM = "deliveryStoreSearchAddressForm"
        const val NAV_FLOW_DELIVERY_SUBSCRIPTION_FAQ = "deliverySubscriptionFaq"
        const val NAV_FLOW_DELIVERY_SUBSCRIPTION_PLAN = "deliverySubscriptionPlan"
        const val NAV_FLOW_DELIVERY_SUBSCRIPTION_TERMS_AND_CONDITIONS = "deliverySubscriptionTermsAndConditions"
        const val NAV_FLOW_DELIVERY_SUB_LANDING = "deliverySubscriptionLanding"
        const val NAV_FLOW_DELIVERY_SUB_SIGN_UP = "deliverySubscriptionSignUp"
        const val NAV_FLOW_DETAIL_TO_SCHEDULE_AND_SAVE = "productDetailsToScheduleAndSave"
        const val NAV_FLOW_DEVELOPER_SELECTION_SETTINGS = "developerSettingsSelection"
        const val NAV_FLOW_DEVELOPER_SETTINGS = "developerSettings"
        const val NAV_FLOW_DEVELOPER_SETTINGS_EOT = "developerSettingsEot"
        const val NAV_FLOW_EDIT_CART = "editCart"
        const val NAV_FLOW_EDIT_CHECKOUT_EBT = "editCheckoutEBT"
        const val NAV_FLOW_EDIT_ORDER_CONTACT = "editOrderContact"
        const val NAV_FLOW_EDIT_ORDER_PROMO = "editorderPromo"
        const val NAV_FLOW_FLYER_LISTING = "flyerlisting"
        const val NAV_FLOW_FORGOT_PKEY = "FORGOT_PASSWORD"
        const val NAV_FLOW_FROM_SEARCH_CONTAINER_TO_CART = "fromSearchToCart"
        /**
         * 'fulfillment' and 'fulfilment' (the next constant) are two different keys. A lookup with
         * one spelling never finds an entry stored under the other.
         */
        const val NAV_FLOW_FULFILLMENT = "fulfillment"
        const val NAV_FLOW_FULFILMENT = "fulfilment"
        const val NAV_FLOW_HOME = "home"
        const val NAV_FLOW_HOME_PICK_UP_DELIVERY = "pickupDelivery"
        const val NAV_FLOW_HOME_SHOP_BY_AISLE = "shopByAisle"
        const val NAV_FLOW_HOME_SHOP_BY_HISTORY = "shopbyhistory"
        const val NAV_FLOW_MARKET_PLACE_LANDING = "marketPlaceLanding"
        const val NAV_FLOW_MEMBER_FP = "memberFreshPass"
        const val NAV_FLOW_MORE = "more"
        const val NAV_FLOW_MULTI_OFFERS = "multioffers_fragment"
        const val NAV_FLOW_MY_ORDERS = "myorder"
        const val NAV_FLOW_MY_ORDERS_EDIT_DATE_TIME = "myorderEditDateTime"
        const val NAV_FLOW_NATIVE_FORGOT_PW = "nativeForgotPassword"
        const val NAV_FLOW_NEW_TO_SAFEWAY_FROM_SIGN = "NEW_TO_SAFEWAY"
        const val NAV_FLOW_NON_SNAP_CART = "nonSnapCart"
        const val NAV_FLOW_OFFER_DETAIL = "offerdetail"
        const val NAV_FLOW_ORDER = "order"
        const val NAV_FLOW_ORDER_CONFIRMATION = "orderconfirmation"
        const val NAV_FLOW_ORDER_UPDATE_TIME = "orderupdatetime"
        const val NAV_FLOW_PDP_CART_MTO = "mtoCartFromPDP"
        const val NAV_FLOW_PKEY_CHANGE = "ChangePassword"
        const val NAV_FLOW_PREBOOK = "prebook"
        const val NAV_FLOW_PRODUCT_DETAIL = "productdetail"
        const val NAV_FLOW_PRODUCT_RECALLS = "productrecalls"
        const val NAV_FLOW_PW_RESET_SENT_EMAIL = "passwordResetSentEmail"
        const val NAV_FLOW_REFUND_ORDER = "refundorder"
        const val NAV_FLOW_REFUND_ORDER_CONFIRMATION = "refundorderconfirmation"
        const val NAV_FLOW_REFUND_ORDER_DETAILS = "refundorderdetails"
        const val NAV_FLOW_RESCHEDULE_EXPIRE_LINK = "rescheduleExpireLink"
        const val NAV_FLOW_RESCHEDULE_ORDER_INFO = "rescheduleOrderInfoUpdate"
        const val NAV_FLOW_SAVINGS = "savings"
        const val NAV_FLOW_SCAN = "scan"
        const val NAV_FLOW_SCAN_RESULTS = "scan_results"
        const val NAV_FLOW_SEARCH_FLOW = "searchflow"
        const val NAV_FLOW_SEARCH_FLOW_NARROW_RESULTS = "searchflownarrow"
        const val NAV_FLOW_SECURITY_QA = "SecurityQA"
        const val NAV_FLOW_SELECT_SERVICE_TYPE = "SelectServiceType"
        const val NAV_FLOW_SELLER_LANDING = "sellerLanding"
        const val NAV_FLOW_SELLER_SEARCH = "sellerSearch"
        const val NAV_FLOW_SHOPPING_CART = "shoppingcart"
        const val NAV_FLOW_SIGNIN_TO_CONTINUE = "signInToContinue"
        const val NAV_FLOW_SIGN_IN_ROOT = "SIGN_IN_ROOT"
        const val NAV_FLOW_SIGN_UP = "SIGN_UP"
        const val NAV_FLOW_SIGN_UP_COMPLETE = "SIGN_UP_COMPLETE"
        const val NAV_FLOW_STARTUP = "startup"
        const val NAV_FLOW_TESTING = "testing"
        const val NAV_FLOW_UPDATE_PKEY = "updatePassword"
        const val NAV_FLOW_WINE_LANDING = "wineLanding"
        const val NAV_FLOW_WINE_SEARCH = "winesearch"
        const val NAV_FLOW__ORDER_HISTORY = "OrderHistory"

        //DUG
        const val DUG_POLL_TIME_SECONDS = 15L
        const val INITIAL_PRODUCT_WEIGHT = "1.0"
        /**
         * The trailing ' :' is part of the text, so appending content gives for example 'From our
         * Expert :' followed by that content.
         */
        const val FROM_OUR_EXPERT = "From our Expert :"

        // CUSTOM SUB STITUTION BOTTOM SHEET
        const val KEY_GLOBAL_SUBSTITUTION_CHECKED_STATUS = "KEY_SUBSTITUTION_CHECKED_STATUS"
        const val NO_SUBSTITUTION = "NS"
        const val ARG_COME_FROM = "ARG_COME_FROM"

        // Product Quantity Type
        const val PRODUCT_QUANTITY_TYPE_LB = "LB"
        const val PRODUCT_QUANTITY_TYPE_WEIGHTED = "WEIGHTED"

        // nutrients new unit
        const val NEW_NURIRENT_VALUE = "gram"
        /**
         * Unit spellings 'g' and 'grm' sit beside the new 'gram'. Replacing a bare 'g' inside text
         * would also hit the g in 'gram' and 'grm', so a whole-value match is needed.
         */
        const val OLD_NURIRENT_VALUE = "g"
        const val OLD_NURIRENT_VALUE1 = "grm"
        /**
         * Starts with a space and a hyphen, so it can follow a value directly: 'Iron' + this gives
         * 'Iron - Nutirent Value unavailable'.
         */
        const val NUTIRENT_UNAVAILABLE = " - Nutirent Value unavailable"
        const val NUTIRENT_UNAVAILABLE_SIGN = "(-)"

        // Product Quantity Type
        const val PRODUCT_DISPLAY_TYPE_WEIGHT = 3

        // Cart Key
        const val MY_LIST_SYNC_IS_DELETED_STATUS = 1

        // Product List
        const val PRODUCT_LIST_MAX_LIMIT = 100
        const val QUICK_LIST_SCREEN_FETCH_COUNT = 50
        const val QUICK_LIST_ITEM_SCREEN_ITEM_COUNT = 14

        const val HALO_NAV_POSITION = 0
        /**
         * Sponsored-product defaults are Strings, ready for query parameters: category id '1', two
         * widths joined by a comma in one value, and a result cap '14' that must be parsed before
         * any numeric use.
         */
        const val SPONSORED_PRODUCTS_DEFAULT_CATEGORY_ID = "1"
        const val SPONSORED_PRODUCTS_DEFAULT_SCREEN_WIDTH = "1440,768"
        const val SPONSORED_PRODUCTS_MAX_RESULTS = "14"

        //Pharmacy Health campaign Contants
        const val PHARMACY_HEALTH_DEEP_BUNDLE = "pharmacyHealthBundle"

        /**
         * Day count kept as the String '7'. It needs toInt() or toLong() before arithmetic; for
         * example 7 days is 7 * 24 * 60 * 60 * 1000 = 604800000 ms.
         */
        const val NO_OF_DAYS_AFTER_BOTTOM_SHEET_TO_SHOW = "7"
        const val BOTTOM_SHEET_HEIGHT_95 = 95
        const val BOTTOM_SHEET_VIEW_DELAY = 2000L
        const val SELECTED_POSITION = "selectedPosition"

        const val STORE_ID_KEY = "storeId"
        const val ORDER_ID_KEY = "orderId"
        const val DEFAULT_LOCATION_NAME = "DRIVEUP"
        const val LIST_SCREEN_NAVIGATION_DELAY = 150L

        // Prebook
        const val SPOTLIGHT_HEADER_PRODUCT_ID = "SPOTLIGHT_HEADER_PRODUCT_ID"
        const val MERCH_BANNER_PRODUCT_ID = "MERCH_BANNER_PRODUCT_ID"

        // Order History
        const val SEARCH_TO_EDIT_CART_REQUEST_KEY = "searchToEditCartRequestKey"
        /**
         * The request key and the bundle key are separate strings: one names the result exchange
         * and the other the entry inside its Bundle. Both must match on the sending and the
         * receiving side.
         */
        const val SEARCH_TO_EDIT_CART_BUNDLE_KEY = "searchToEditCartBundleKey"

        // OrderConfirmation
        const val ACCESSIBILITY_DELAY = 100L
        const val CHECKOUT_PLACE_ORDER = "checkout_place_order"
        const val CHECKOUT_TOTAL_COUPONS_TAG = "checkout_total_coupons_tag"
        const val CLIENT_ID_AR = "AR"
        const val CLIENT_ID_CC = "CC"
        const val CLIENT_ID_OMS_RESCHEDULED = "OMS-RESCHEDULED"
        const val FULFILLMENT_TYPE = "fulfillmentType"
        const val FULFILLMENT_OR_NO = "fulfillmentOrNo"

        const val SECTION_MEMBER = "member"

        const val BR_PATH_WAY_TEXT = "br"

        const val NAV_FLOW_ARRIVED_LANDING_FLOW = "ArrivedLandingFlow"
        const val IS_INITIAL_ISM_EXPERIENCE = "isInitialISMExperience"

        // ISM Launch
        const val IS_ISM_ENABLE = "isISMEnable"
        const val IS_ISM_ENABLE_FROM_STORE_PICKER = "isISMEnableFromStorePicker"
        const val IS_ISM_FLOW_EXIT = "ismFlowExit"

        const val AR_DELIVERY = "AR_DELIVERY"
        const val AWARDS = "Awards"

        //MTO Item Limits
        const val MTO_ITEM_LIMIT = 5

        const val MTO_LANDING_CAMEL_CASE = "mtoLanding"

        // Fullfillment Bar
        const val EDIT_CART_TO_SEARCH = "editCartToSearch"

        const val DELAY = 400L

        const val SATURDAY = "Saturday"
        const val SUNDAY = "Sunday"
        const val HYPHEN_DAY = "-day"
        /**
         * Holds '%@' rather than a Java '%s', so String.format would throw
         * UnknownFormatConversionException on it. The placeholder is swapped with replace instead:
         * replace("%@", "3") gives '3-day', the same as '3' + HYPHEN_DAY.
         */
        const val REPLACE_DAYS = "%@-day"

        // AEM OMNISTORE PRODUCT LIST
        const val CATEGORY_NAME = "category-name"
        const val CATEGORY_ID = "category-id"
        const val MORE_DELIVERY_TIMES = "more-delivery-times"
        const val MODULE = "module"
        const val GRID = "grid"
        const val VIDEO_GRID = "video-grid"
        const val MINIMUM_AEM_CATEGORY_TILES = 4
        const val MINIMUM_BASKETS_TO_SHOW = 2

        //myDeliv Insta bug
        const val STORE_ID_INSTABUG = "StoreId"
        /**
         * Same text as APP_D_USER_ID. STORE_ID_INSTABUG 'StoreId', by contrast, differs from
         * APP_D_STORE_ID 'Store ID' by a space.
         */
        const val USER_ID_INSTABUG = "UserId"
        const val FULFILLMENT_TYPE_INSTABUG = "FulfillmentType"

        // PaperLess
        const val PAPERLESS = "PAPERLESS"

        /**
         * A const, so false is copied into each caller at compile time. Changing it takes effect
         * only in code compiled afterwards, and branches guarded by a false const can be dropped
         * by the compiler. USE_PROXY below behaves the same way.
         */
        const val IS_DEVELOPING = false
        /** Connections go through the office proxy (NetworkConnection) only when on. */
        const val USE_PROXY = false

        var IS_SELECTED_STORE_CHANGED = false

        const val CAS_SHARED_PREF_FILE_NAME = "casSharedPrefFileName"
        const val CAS_ALREADY_FINISHED_ORDERS = "casAlreadyFinishedOrders"
        const val RX_PHARMACY_DUG = "pharmacyDug"

        // SponsoredProduct
        const val URL_FIELD_APP_VERSION = "appversion"

        const val VISITOR_ID_CALL_TIME = 1000L

        const val SINGLE_STAR = "*"
        const val DOUBLE_STAR = "**"
        /**
         * Three numeric types: WEIGHT_HALF is a Float 0.5, TWENTY_PERCENT a Double 0.2, and
         * VIEW_PERCENTAGE an Int 40 on a 0 to 100 scale. So 50 * TWENTY_PERCENT = 10.0, while 40
         * percent of 50 is 50 * VIEW_PERCENTAGE / 100 = 20.
         */
        const val WEIGHT_HALF = 0.5f
        const val TWENTY_PERCENT = 0.2
        const val VIEW_PERCENTAGE = 40
        const val BATCH_COUPON_DELAY = 15000L

        // Payment cards and modes
        const val AMEX = "amex"
        /**
         * This and AMEX are two spellings for one card kind. A check written against one of them
         * does not match the other.
         */
        const val AMERICAN_EXPRESS = "american-express"
        const val PAYMENT_MOD_SHOP = "SHOP"
        const val PAYMENT_MOD_DEL_SUB = "DELIVERY_SUBSCRIPTION"
        /**
         * Same text as SNS_AUTO_REPLENISHMENT below, so a value cannot show whether it came from
         * the payment or the schedule-and-save constant.
         */
        const val PAYMENT_AUTO_REPLENISHMENT = "AUTO_REPLENISHMENT"

        // Schedule and save
        const val SNS_AUTO_REPLENISHMENT = "AUTO_REPLENISHMENT"
        /**
         * Same text as APP_D_FULFILLMENT_TYPE_DELIVERY, 'Delivery', but not equal to the
         * lower-case FULFILMENT_TYPE_DELIVERY.
         */
        const val SNS_DELIVERY = "Delivery"
        const val SNS_DUG = "Dug"
        const val SNS_PREFERRED = "Preferred"
        const val TEXT_SS_UNCHECKED = "ssunchecked"

        //KROGER
        const val SHOW_WALLET_RESPONSE = "showWalletResponse"
        const val IS_KROGER_STORE ="isKrogerStore"
        /**
         * The parentheses around these two values change nothing; each constant is the plain
         * string inside them.
         */
        const val PROGRESSIVE_FLOW_EXITED = ("ProgressiveFlowExited")
        const val FULFILLMENT_FLOW_EXITED = ("FulfillmentFlowExited")

        // ACCESS CAMERA
        const val ACCESS_CAMERA_PERMISSION_CODE = 3

        // ACCESS LOCATION / PHONE CALL
        const val ACCESS_LOCATION_PERMISSION_CODE = 4
        const val ACCESS_PHONE_CALL_PERMISSION_CODE = 5
        /**
         * Two flags for the scan permission. Both start false and live only in memory, so after a
         * process restart they read false even if the user already answered the system prompt.
         */
        @JvmField
        var SCAN_PERMISSION_ASKED = false
        @JvmField
        var SCAN_PERMISSION_DENIED = false

        const val MTO_LANDING = "mtolanding"

        //For ISM
        const val BACK_PRESS_FROM_CHAT_ORDER_DETAILS = "BACK_PRESS_FROM_CHAT_ORDER_DETAILS"
        const val BACK_PRESS_FROM_CHAT_ITEM_DETAILS = "BACK_PRESS_FROM_CHAT_ITEM_DETAILS"

        // ISM Deep Link
        const val MTO_ISM = "mto-ism"

        /**
         * Entry-point flags shared through static fields. Each keeps its last written value until
         * code writes it again, so a value left true is still true on any later read, not only the
         * next one.
         */
        @JvmField
        var isFromCloudForWiEnterIsmDeepLink = false
        @JvmField
        var isFromMarComEnterIsmHomeDeepLink = false
        @JvmField
        var needToShowIsmBottomSheet = false
        @JvmField
        var isFromISMDeals = false
        @JvmField
        var isFromISMScanTools = false
        @JvmField
        var isFromISMSearchScanTools = false
        @JvmField
        var isFromWayFinderFragment = false
        @JvmField
        var isPersistentSoldByBannerSelected = false
        @JvmField
        var isPersistentInStockSelected = false
        @JvmField
        var isReviewMediaGridClick = false
        @JvmField
        var isFromMealPlanSDK = false

        //EOT
        const val SHOP_BY_AISLE_POD_TAG = "shopbyaislepod"
        const val NAV_FLOW_CUSTOMDIALOG = "customdialog"

        // App launched from Notification for InAppFeedBack
        const val NAVIGATE_FROM_FOREGROUND_SERVICE = "navigateFromForegroundService"
        @JvmField
        var navigateToInAppSettingsFromForegroundNotification = false

        // Two way communication
        const val IS_FROM_TWO_WAY_PUSH = "IS_FROM_TWO_WAY_PUSH"

        //accountmenu keys
        const val HIDE_MENU = "HIDE_MENU"

        const val SPOTLIGHT_EXPAND_COLLAPSE_DELAY_DURATION = 100L
        const val SCHEDULE_AND_SAVE_FIRST_VIEW = "ScheduleAndSaveSignUp"
        const val SCHEDULE_AND_SAVE_FIRST_CONTINUE_CLICK = "ScheduleAndSaveContinueClick"
        const val SCHEDULE_AND_SAVE_FIRST_LEARN_MORE_CLICK = "ScheduleAndSaveLearnMoreClick"
        const val SCHEDULE_AND_SAVE_FREQ_VIEW = "ScheduleAndSaveFrequencyView"
        const val SCHEDULE_AND_SAVE_FREQ_CONTINUE_CLICK = "ScheduleAndSaveFrequencyContinueClick"
        const val SCHEDULE_AND_SAVE_FROM_DEEP_LINK = "ScheduleAndSaveFromDeepLink"

        //DIETARY PREFERENCE
        const val DIETARY_PREFERENCE = "DIETARY_PREFERENCE"
        const val DIETARY_RESTRICTION = "DIETARY_RESTRICTION"

        //account menu navigation
        const val NAV_FLOW_MORE_CUSTOMIZE_AISE = "customize_aisle"
        const val NAV_FLOW_MORE_NOTIFICATIONS = "notifications"
        const val NAV_FLOW_ACCOUNT_CHECKOUT_DELIVERY_ADD_ADDRESS_FORM = "accountAddCheckoutDeliveryAddressForm"
        const val NAV_FLOW_ACCOUNT_CHECKOUT_DELIVERY_EDIT_ADDRESS_FORM = "accountEditCheckoutDeliveryAddressForm"


        @JvmField
        var isFromStoreDetailsPage = false

        /**
         * A line feed alone, with no carriage return before it.
         */
        const val NEWLINE = "\n"

        const val IS_UMA = "uma"

        const val PRODUCT_COUNT = "productCount"
        const val TWO_WAY_COMM_BREADCRUMBS_TAG = "two_way_comm_breadcrumbs"
        const val TWO_WAY_COMM_CHAT_TIME = "two_way_comm_chat_time"

        const val PROJECT_MENU_FRAGMENT = "projectMenuFragment"
        /**
         * Same text as SECTION_PROJECT_MENU, 'projectMenu', while PROJECT_MENU_FRAGMENT above adds
         * 'Fragment'.
         */
        const val CTA_LINK_PROJECT_MENU = "projectMenu"
        const val CTA_LINK_FOOD_TRUCKS = "foodTrucks"
        /**
         * CTA link types mix forms: 'landing-page' is hyphenated, 'productDetails' is camel case,
         * and 'aisles' shares its text with SECTION_AISLES.
         */
        const val CTA_LINK_LANDING_PAGE_TYPE = "landing-page"
        const val CTA_LINK_SHEET_TYPE = "sheet"
        const val CTA_LINK_TYPE_AISLES = "aisles"
        const val CTA_LINK_TYPE_NONE = "none"
        const val CTA_LINK_TYPE_PRODUCT_DETAILS = "productDetails"
        const val CTA_LINK_TYPE_SEARCH = "search"
        const val SPACE = " "
        const val DUMMY = "dummy"

        // NEW LANDING PAGE
        enum class DugPickupHours(val status: String) {
            /**
             * Declared inside the companion, so Java names it Constants.Companion.DugPickupHours.
             * status holds 'Open' or 'Closed', while name gives 'OPEN' or 'CLOSED'.
             */
            OPEN("Open"),
            CLOSED("Closed")
        }

        /**
         * value is a var, and each enum entry is one shared instance, so assigning SINGLE.value
         * anywhere changes it for every reader. As declared, the values 0, 1 and 2 equal each
         * entry's ordinal.
         */
        enum class OFFERS_STATUS(var value: Int){
            NONE(0),
            SINGLE(1),
            MULTIPLE(2)
        }

        const val PHARMACY_HEALTH_DEEP_PARAM_LINK_TYPE = "linkType"
        const val NAV_FLOW_DUG_PICKUP_LANDING = "DugPickupLanding"
        const val NAV_FLOW_LOCATION_DISABLE_FLOW = "LocationDisableFlow"
        const val NAV_FLOW_DRIVE_UP_AND_GO = "driveUpAndGo"

        // WINE WELCOME SCREEN
        const val SECTION_WINE_SERARCH_TERM = "searchterm"

        /**
         * Upper case, unlike the lower-case section names above, so it matches only 'GAMEDETAIL'
         * written the same way.
         */
        const val GAME_DETAIL_PUSH_SECTION = "GAMEDETAIL"
        const val GAMES_PILL_NAV = "gamesPillNav"

        const val NAV_FLOW_GAMES_REDEEM_PERKS_POINTS = "gamesRedeemPerksPoints"
        const val NAV_FLOW_MANUAL_ETA_SHARING = "NavFlowLManualETASharingFlow"
        const val NAV_FLOW_CHAT_BOT = "chatBot"

        const val FULFILLMENT_ORDER_NO = "fulfillmentOrderNumber"

        // SCAN ERROR CATEGORY STRING
        const val NAV_FLOW_NO_SCAN_RESULT = "scanNoResult"

        // WINE SEARCH
        const val WINE_SHOP_SELLER_ID_DEFAULT = "22222222"
        const val WINE_SEARCH_START_INDEX = 0
        const val WINE_SEARCH_LIMIT = 15
        const val WINE_SEARCH_TOTAL_COUNT = 0
        /**
         * Takes one String argument: String.format(WINE_SHOP_BOTTOM_SHEET_TITLE, "Store") gives
         * 'Added to Store order'. With no argument, format throws MissingFormatArgumentException.
         */
        const val WINE_SHOP_BOTTOM_SHEET_TITLE = "Added to %s order"
        /**
         * Contains <b> tags, so it shows bold only when parsed as HTML, for example with
         * HtmlCompat.fromHtml; set as plain text, the tags appear literally.
         */
        const val WINE_SHOP_BOTTOM_SHEET_SUB_TITLE = "Shipping fee <b>calculated at checkout</b>"
        const val WINE_SHOP_BOTTOM_SHEET_GO_TO_CART_BUTTON_TEXT = "Go to cart"
        const val WINE_SHOP_BOTTOM_SHEET_CONTINUE_BUTTON_TEXT = "Continue shopping"

        const val CHEMICAL_WARN = "AB1200"

        const val MORE_WEB_VIEWS = "morewebviews"

        // LOGIN OVER CHROME
        const val URL_PARAMS_KEY = "urlParamsKey"

        const val SESSION_ID = "sessionId"

        @JvmField
        var LAUNCH_ZIPCODE_BG_TO_FG = false

        const val NAV_FLOW_GLOBAL_TO_UMA_DELAY = 300L

        // IBOTTA
        const val I_BOTTA = "IBOTTA"

        //Actual Price Details
        const val PRICING_DETAIL_LINE1 = "pricing_detail_line1"

        /**
         * More in-memory origin flags, all starting false. They are independent fields, so setting
         * one does not clear the others.
         */
        @JvmField
        var isFromMtoBannerCTA = false

        @JvmField
        var isFromHomeClippedDealsToBuyItAgain = false
        @JvmField
        var isFromMtoDeepLink = false

        @JvmField
        var isFromMtoHomeOnboarding = false

        @JvmField
        var isFromMtoLandingFragment = false


        /**
         * These toast flags start true, unlike the origin flags above. A false written here lasts
         * until code writes true again or the process ends.
         */
        @JvmField
        var isShowFlashToast: Boolean = true
        @JvmField
        var isShowMTOToast: Boolean = true
        private var toDisplayDivestitureStorePopUpInHome: Boolean = true

        /**
         * Returns the stored flag, which is true until the setter below is called with false.
         */
        @JvmStatic
        fun isToDisplayDivestitureStorePopUpInHome(): Boolean = toDisplayDivestitureStorePopUpInHome

        @JvmStatic
        fun setToDisplayDivestitureStorePopUpInHome(value: Boolean) {
            toDisplayDivestitureStorePopUpInHome = value
        }
        @JvmField
        var isShowMTOToastOnProductCard: Boolean = true
        @JvmField
        var FOCUS_TOOLTIP_AFTER_TOAST_DELAY_TIME: Long = 500
        @JvmField
        var OPEN_KEYBOARD_DELAY_TIME: Long = 100

        // Toasts and snackbars
        const val TOAST_DURATION = 8000
        /**
         * TOAST_DURATION is an Int while this is a Long, so code mixing the two needs a
         * conversion.
         */
        const val SNACK_BAR_DURATION = 10L
        const val SNACKBAR_ADA_FOCUS_DELAY = 6000
        const val ANIMATION_DURATION_HALFS = 500

        // Seller Central
        const val IS_FROM_MARKET_PLACE = "isFromMarketPlace"
        @JvmField
        var MtoCtaBannerAemZoneAnalytics = EMPTY
        const val NAV_LETS_CONFIRM_PHARMACY = "letsConfirm"

        var CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID: String = EMPTY
        @JvmField
        var isFromReferralDeeplink = false

        // Tile Click Analytic
        const val FULFILMENT_TYPE_INSTORE = "instore"
        const val FULFILMENT_TYPE_PICKUP = "pickup"
        const val FULFILMENT_TYPE_DELIVERY = "delivery"
        const val FULFILMENT_TYPE_DUG = "dug"
        const val FULFILMENT_TYPE_WUG = "wug"
        /**
         * Both channel values repeat FULFILMENT_TYPE_PICKUP and FULFILMENT_TYPE_DELIVERY, so equal
         * text cannot show which constant produced it.
         */
        const val FULFILMENT_UNAVAILABLE_ITEM_CHANNEL_PICKUP = "pickup"
        const val FULFILMENT_UNAVAILABLE_ITEM_CHANNEL_DELIVERY = "delivery"

        // CHANGE EMAIL
        var EMAIL_FACTOR_TYPE = "email"


        /**
         * These four are plain vals, not const. They are not copied into callers, Java reaches
         * them through Companion getters, and reading one runs the companion initialiser, which
         * calls Settings.GetSingltone() and loads the URL resources first.
         */
        val PREFERENCE_TYPE = "GLOBAL"
        val MARKETING_CONSENT = "marketCommunicationConsent"
        val MARKETING_CONSENT_ACCEPT = "A"
        val MARKETING_CONSENT_DECLINE = "D"

        /**
         * Declared var, so the key text itself can be reassigned at run time. A Bundle entry
         * written under the old text is not found under the new one.
         */
        var IS_FROM = "is_from"
        var ISM_HOME = "ism_home"

        // AEM CHANNELS CONSTANTS
        const val SELECTION_TYPE_DRIVE_UP_AND_GO = 6
        const val IS_ENTER_MTO_FROM_EXTERNAL_DEEPLINK = "isEnterMtoFromExternalDeepLink"

        const val IS_FROM_WELCOME = "isFromWelcome"

        const val IS_FROM_WINE = "isFromWine"

        /**
         * Starts true, unlike most flags here; it stays true until code writes false.
         */
        @JvmField
        var isBackFromMtoScreen = true

        //SHOPPING LIST LITE

        const val CHANGE_PLAN = "CHANGE_PLAN"

        var IS_FROM_SHOPPING_LIST_DETAIL = false
        var IS_FROM_SHOPPING_LIST = false
        /**
         * Both start in the 'a' state: the B-or-C flag is false and the stored variant letter is
         * 'a'. They are separate fields, so changing the letter does not update the flag, nor the
         * other way round.
         */
        @JvmField
        var IS_MULTI_LIST_EXP_B_OR_C_ENABLED = false
        @JvmField
        var MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "a"
        /**
         * Filter strings are 'rating:' plus a star count, so 4 stars gives 'rating:4'. The five
         * constants cover counts 1 to 5 only.
         */
        const val REFINE_REVIEW_FIVE_STAR_RATING = "rating:5"
        const val REFINE_REVIEW_FOUR_STAR_RATING = "rating:4"
        const val REFINE_REVIEW_THREE_STAR_RATING = "rating:3"
        const val REFINE_REVIEW_TWO_STAR_RATING = "rating:2"
        const val REFINE_REVIEW_ONE_STAR_RATING = "rating:1"
        var IS_FROM_WINE_SCREEN = false
        const val X_SID = "X-SID"
        const val X_QA_TEST_MOBL_HEADER = "X-QA-TEST-MOBL"
        const val X_QA_TEST_MOBL_HEADER_VALUE = "YOUR_QA_TEST_HEADER_VALUE"
        const val RESPONSE_SUCCESS = "success"
        const val YEAR_END_REVIEW_ID = "yearEndReviewId_1"
        var elevatedUserMboxExperience = false
        var isClickOfStoreModeFromBrowseTab = false
        var show200PointsInProfileCompletionFlow = false

        @JvmField
        var updateNewStoreAddress = false
        /**
         * Writable id that starts with the value of EMPTY and is shared by every reader in the
         * process.
         */
        var xAPIShoppingListId = EMPTY
        const val CHANGE_SHOPPING_LIST = "changeShoppingList"
        const val SHOPPING_COMPLETE_GOT_IT = "SHOPPING_COMPLETE_GOT_IT"
        const val FREQUENCY_OF_STORE_FENCE_NOTIFICATION = 2L

        const val personalized = "personalized"
        @JvmField
        var isFromDeepLinkMapISMDeals = false
        @JvmField
        var isStoreNotFoundVisible = false
        /**
         * Nullable, unlike storePhoneNoUpdated above, so it has three states. Test it with ==
         * true, because null is neither true nor false. The two fields are separate, so writing
         * one leaves the other unchanged.
         */
        var isStorePhoneNoUpdated: Boolean? = false

        //Fullfillment Bar
        const val IS_ZIP_CODE_CHANGED = "isZipCodeChanged"
        const val ZIPCODE_PARTIAL = "PARTIAL"

        const val IS_POSTAL_CODE_STORE_BANNER_MISMATCH = "isPostalCodeStoreBannerMatch"
        const val POSTAL_CODE_STORE_MISMATCH_BUNDLE = "postalCodeStoreMisMatchBundle"


         // Wallet constants
        const val FP_MANAGE_PLAN_FLOW: String = "fpManagePlanFlow"
        const val FP_SUBSCRIPTION_STATUS: String = "fp_subscription_status"
        const val FP_PRE_BOOK_FLOW: String = "fp_pre_book_flow"
        const val FP_SUBSCRIPTION_TYPE: String = "fp_subscription_type"
        const val FP_CREATE_ISSUE_BREADCRUMB: String = "create_api_issue_appd"
        const val FP_REINSTATE_ISSUE_BREADCRUMB: String = "reinstate_api_issue_appd"
        const val FP_CANCEL_PLAN_REASON_ITEM: String = "fpCancelPlanReasonItem"
        const val FP_CANCEL_PLAN_RENEWAL_DATE: String = "fpCancelPlanRenewalDate"
        const val FP_USER_ON_TRIAL: String = "fpUserOnTrial"
        const val FP_PLAN_ID: String = "fpPlanId"

        /**
         * The only var among these wallet constants: a shared Boolean that starts false rather
         * than a key string.
         */
        @JvmField
        var FP_CANCEL_SUBSCRIPTION: Boolean = false
        const val FP_CANCEL_PLAN_ELIGIBLE_FOR_REFUND: String = "fpCancelPlanEligibleForRefund"

        // Millis
        const val ANIMATION_DURATION_3S = 3000L
        /**
         * 3000 ms is 3 s and 1000 ms is 1 s; both are Long, ready for delay calls that take
         * milliseconds.
         */
        const val DELAY_TIME_1S = 1000L

        const val NAV_FLOW_ADD_DELIVERY_ADDRESS_FORM = "addDeliveryAddressForm"
        const val NAV_FLOW_EDIT_DELIVERY_ADDRESS_FORM = "editDeliveryAddressForm"

    }

    /**
     * value equals each entry's name, so LandingStatus.valueOf(value) finds the entry. An unknown
     * string makes valueOf throw IllegalArgumentException.
     */
    enum class LandingStatus(val value: String) {
        NEW_LANDING("NEW_LANDING"),
        OLD_LANDING("OLD_LANDING")
    }

    /**
     * No value field, so callers use name ('EXP_A') or ordinal (0 for EXP_A). valueOf with a
     * string outside EXP_A to EXP_C throws IllegalArgumentException; 'EXP_D', valid for the next
     * enum, fails here.
     */
    enum class DynamicFilterTilesExperience {
        EXP_A,
        EXP_B,
        EXP_C
    }

    /**
     * Four entries, one more than the three-way experiments around it, with ordinals 0 to 3.
     */
    enum class CategoryAndBrandInAutoSuggest {
        EXP_A,
        EXP_B,
        EXP_C,
        EXP_D
    }

    /**
     * A single entry whose value matches its name, 'FLASH'.
     */
    enum class CartSlotInfoType(val value: String) {
        FLASH("FLASH")
    }

    /**
     * Each value equals its entry name, so valueOf on a received value finds the entry or throws
     * IllegalArgumentException.
     */
    enum class SubstitutionStatus(val value: String) {
        SUBSTITUTION_AVAILABLE("SUBSTITUTION_AVAILABLE"),
        CONFIRM_SUB("CONFIRM_SUB"),
        DONT_SUB_ALL("DONT_SUB_ALL"),
        SUBSTITUTION_CLOSE("SUBSTITUTION_CLOSE")
    }

    /**
     * Values equal entry names here too, so valueOf works on them directly.
     */
    enum class SubstitutionItemStatus(val value: String) {
        APPROVED("APPROVED"),
        REJECTED("REJECTED"),
        REQUESTED("REQUESTED")
    }

    enum class OmniQuickStartCartExperience {
        EXP_A,
        EXP_B,
        EXP_C
    }

    /**
     * Only two entries, so valueOf("EXP_C") throws here even though the neighbouring experiments
     * accept it.
     */
    enum class GridComponentExperience {
        EXP_A,
        EXP_B
    }
    /**
     * Here value differs from the entry name, so a received value cannot go through valueOf. Match
     * it instead, e.g. values().firstOrNull { it.value == s }, which gives null when nothing
     * matches.
     */
    enum class OwnedBoostBrandExperience(val value: String) {
        EXP_A("ACIP226468_a"),
        EXP_B("ACIP226468_b")
    }

    /**
     * Three entries, EXP_A to EXP_C, with ordinals 0 to 2. valueOf throws IllegalArgumentException
     * for any other name.
     */
    enum class ExpressCheckoutExperience {
        EXP_A,
        EXP_B,
        EXP_C
    }

    /**
     * Same three-entry shape as the experiment enum above; names and ordinals line up the same
     * way.
     */
    enum class NewShoppingListFoundationUiExperience {
        EXP_A,
        EXP_B,
        EXP_C
    }
}
