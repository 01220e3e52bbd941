/*
 * Defines the app's fixed tracking vocabulary as top-level compile-time constants. These are page
 * and feature names, error-feature identifiers, action labels, keys with an sf. prefix, and a few
 * small integer codes. Nothing here keeps state or runs logic, so each value's meaning rests only
 * on the code that uses it. The file-level JvmName means Java code reads these as static fields of
 * OmnitureTagConstants. Several names share one string value, so code that compares values cannot
 * tell those names apart.
 */
@file:JvmName("OmnitureTagConstants")
package com.dornerel.client.android.util

/**
 * This value sits apart from ON_BOARDING_J4U (0) and ON_BOARDING_REWARD (1) further down, but
 * together they make the sequence 0, 1, 2, so the three onboarding codes are all distinct.
 */
const val ON_BOARDING_MYLIST = 2
const val OUR_STORY = "ourstory"
const val PRIVACY_POLICY = "privacypolicy"
const val TOOLTIP_ERROR = "getalltoolitips"
const val VIEWDOOR_COUPONID_ERROR = "getCouponIDValue"
/**
 * These start and resume strings are full phrases with spaces and capitals, unlike the lowercase
 * page names, so any exact string comparison against them must keep that case and spacing.
 */
const val APP_RESUME_FROM_NOTIFICATION = "App resumed from notification"
const val APP_RESUMED_NO_OMNITURE = "App resumed so no omniture"
const val APP_START_FROM_NOTIFICATION = "App started from notification"
const val APP_START_FROM_WEB = "App started from web"
const val APP_START_FROM_ICON = "App started from icon"


const val ABOUT = "about"
const val ALL_OFFERS = "seealloffers"
const val BOXTOP = "boxtop"
const val CATEGORIES_APPLAUNCH = "categoriesAppLaunch"
const val COMPANION_OFFERS_ERROR = "COMPANIONOFFER"
const val CUSTOMER_SAVINGS_ERROR = "customersavings"
const val AUTO_STORE_INFO_ERROR = "autostoreinfo"
const val EXPIRED_OFFERS = "expired offers"
const val GAS_LOCATOR = "gaslocator"
/**
 * This has the same string as GAS_LOCATOR, so a receiver given only "gaslocator" cannot tell
 * whether the page or the error feature was meant.
 */
const val GAS_LOCATOR_ERROR = "gaslocator"
const val GASSTORE_SELECTION = "gasstationdetails"
const val EMJO_SERVER_PREFERENCES_ERROR = "getemjocservicepref"
/**
 * This carries the same "personalizeddeals" string as PERSONALIZED_DEALS_ERROR, so the two are
 * interchangeable by value.
 */
const val EXCLUSICVE_OFFER = "personalizeddeals"
const val CATEGORIES_MASKING_ERROR = "getcategorymasking"
const val HAND_PICKED_JFU = "Handpicked just for U"

const val MY_LIST = "mylist"
/**
 * These values read as MY_LIST + ":" + a suffix, for example "mylist" + ":" + "addoverlay", but
 * they are written out literally. Editing MY_LIST or ADD_OVERLAY therefore does not update them.
 */
const val MY_LIST_ADD_OVERLAY = "mylist:addoverlay"
const val MY_LIST_ADDED_ITEM_DETAILS = "mylist:addedItemDetails"
const val MY_LIST_MULTI_LIST_SETTINGS = "mylistsettings"
const val MY_LIST_MULTI_LIST_PAGE_VIEW_ADDED_OFFERS = "addedoffers"
const val MY_LIST_MULTI_LIST_PAGE_VIEW_SHOPPING_LIST = "shoppinglist"

const val ADD_BUTTON_SETTINGS = "one-two-tap-select"
const val INSTANT_ALLOCATION_ERROR = "instantAllocation"
const val GEO_LOCATION_INFO_ERROR = "gaslocatorinfo"
const val NEARBY_STORE_INFO_ERROR = "getnearbystoreinfo"
const val GET_SECURITY_QUESTION_ERROR = "getsecurityquestion"
const val CHANGE_USERID_ERROR = "changeuserid"
const val CHANGE_PASSWORD_ERROR = "changepassword"
const val GET_SUBSCRIPTION_ERROR = "getsubscriptions"

const val LOCATOR = "locator"
const val LOCATOR_MAP = "locatormap"
const val DIRECTIONS = "directions"
const val J4U = "j4u"
const val JUST4U = "just4u"
const val NO_GAS_REWARDS = "nogasrewardsinarea"
const val AGGREGATE_CATEGORY_SORT_ERROR = "aggregatecategorysortorder"
const val EMAIL_SUBSCRIPTION = "emailsubscription"
const val OFFER_IMAGE_ERROR = "getofferimage"
const val OFFER_DETAILS = "offerdetails"
const val PRODUCT = "product"

const val NOTIFICATION = "notifications"
const val J4U_NOT_AVAILABLE = "j4unotavailable"
/**
 * This shares the value "mycard" with MY_CARD, declared further down.
 */
const val MYCARDOFFERS = "mycard"
const val MY_CARD_LANDING = "myaccount"
const val MY_STORE = "mystore"
const val MANUFACTURE_COUPON = "couponcenter"
/**
 * This is the same string as MANUFACTURE_COUPON, so the page and the error feature are not told
 * apart by value.
 */
const val MANUFACTURE_COUPON_ERROR = "couponcenter"
const val PHONE_CLUBCARD_VALIDATION_ERROR = "phoneorclubcardnumbervalidation"
const val MY_CARD_ACTIVE = "mycard:active:all"
const val PERSONALIZED_DEALS_ERROR = "personalizeddeals"
const val PERSONALIZED_CONTENT_ERROR = "personalizedcontent"
const val DELIVERY_APP = "delivery app"
const val PHARMACY_APP = "pharmacy app"

const val APP_INBOX = "appinbox"
const val FULL_SCREEN_AD = "fullscreenAd"
const val HOME_GROCERY_LINK = "homeGroceryLink"

const val CONFIGURATION_SERVICE_ERROR = "configurationservice"
const val IAAW_AUTHENTICATION_ERROR = "laawauthentication"

/**
 * Each of these keys starts with "sf." and no two share a string, so each one names a separate
 * entry wherever they are used as keys.
 */
const val OMNITURE_TAG_ACTION = "sf.action"
const val OMNITURE_TAG_ADA_FLAG = "sf.adaFlag"
const val OMNITURE_TAG_COLUMN_VIEW = "sf.columnview"
const val OMNITURE_TAG_ERROR_FEATURE = "sf.errorfeature"
const val OMNITURE_TAG_ERROR_ID = "sf.errorid"
const val OMNITURE_TAG_ERROR_MESSAGE = "sf.errormessage"
const val OMNITURE_TAG_HUB_PODS = "sf.hubPods"
const val OMNITURE_TAG_PAGE_NAME = "sf.pagename"
const val OMNITURE_TAG_PREVIOUS_PAGE = "sf.previouspage"
const val OMNITURE_TAG_SUBSECTION_1 = "sf.subsection1"
const val OMNITURE_TAG_TARGET_ERROR = "sf.targetError"


/**
 * The value ends with a colon, so it works as a prefix. For example, J4U_GR_MOBILE_ANDROID +
 * HOME_SCREEN gives "j4u:GR:mobileand:home".
 */
const val J4U_GR_MOBILE_ANDROID = "j4u:GR:mobileand:"
/**
 * This has exactly the same text as J4U_GR_MOBILE_ANDROID, so either name yields the same prefix.
 */
const val JFU_MOBILE_ANDROID = "j4u:GR:mobileand:"

const val HOME_SCREEN = "home"


/**
 * These sort codes are 0, 1, 6 and 4, not a run. A check such as value in 0..3 would reject
 * FrequentlyPurchased and MyView, so match each code by name instead.
 */
const val CategorySort = 0
const val ExpirationSort = 1
const val FrequentlyPurchased = 6
const val MyView = 4

/**
 * The three codes are 1, 2 and 3. None is 0, so an uninitialized Int field holding 0 matches none
 * of them.
 */
const val GEO_POP_PAGE_VIEW = 1
const val GEO_POP_PERMISSION_ALLOW = 2
const val GEO_POP_PERMISSION_DENY = 3
const val FORGOT_PASSWORD = "Forgot Password"

const val ACTION_SIGN_IN_SUCCESS = "sign_in"
const val ACTION_SIGN_IN_ERROR = "sign_in_error"
const val ACTION_FORGOT_PASSWORD_SUCCESS = "forgot_password_success"
const val ACTION_FORGOT_PASSWORD_ERROR = "forgot_password_error"

/**
 * Most click-event values in this group begin with "j4u:GR:". The stack-and-save ones (help and
 * the two modals) do not, so a filter on that prefix would skip them.
 */
const val ACTION_CONTEXT_DATA_CLICK_EVENT_BACK_BUTTON = "j4u:GR:button:previous(<)"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_LINK_FAQ = "j4u:GR:link:Faq"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_LINK_TERMS_AND_CONDITION = "j4u:GR:link:Terms&Condition"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_STACK_AND_SAVE_HELP = "stackandsave_help"
const val ACTION_CONTEXT_DATA_LINK_VISIT_PARTICIPATING_STATIONS_TAPPED = "j4u:GR:link:ParticipatingStations"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_STATION_DETAILS_MAP_IT = "j4u:GR:button:MapIt"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_STATION_DETAILS_MAKE_CALL = "j4u:GR:link:MakeCall"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_AISLE_FEEDBACK = "j4u:GR:link:AisleFeedback"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_REWARDS_STATION_SELECT = "j4u:GR:StationSelect"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_REWARDS_VIEW_PROGRAM_DETAILS = "j4u:GR:link:ViewProgramDetails"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_INFO_ICON_OFFER_DETAILS = "j4u:GR:info_icon:OfferDetails"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_INFO_ICON_PROGRAM_DETAILS = "j4u:GR:info_icon:ProgramDetails"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_REWARDS_FAQ = "j4u:GR:button:RewardsFaq"
const val ACTION_CONTEXT_DATA_GAS_REWARDS_MAP_INTERACTION = "j4u:GR:MapInteraction"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_ON_BOARDING_SCREEN_MODAL_1 = "stackandsave_modal_1"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_ON_BOARDING_SCREEN_MODAL_2 = "stackandsave_modal_2"


/**
 * Unlike the Title Case grocery action labels that follow, this value is lowercase with
 * underscores.
 */
const val PROP35_GR_MY_GROCERY_REWARD_ADD_TO_LIST_ICON_TAPPED = "add_to_list_icon_tapped"

const val ACTION_GROCERY_CLICK_ON_FREE_ITEMS = "Free Items"
const val ACTION_GROCERY_CLICK_ON_BASKET_OFFERS = "Basket Offers"
const val ACTION_GROCERY_VIEW_REWARD_OFFERS = "View Reward Offers"
const val ACTION_GROCERY_OFFER_TITLE_SELECTED = "Offer Title Selected"
const val ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_REWARDS_COMPASS = "j4u:GR:button:Compass"

const val ACTION_MAP_INTERACTION = "map_interactions"

const val FAQ = "faq"
const val FEEDBACK = "feedback"
const val COUPON_POLICIES = "couponpolicy"

const val ACTION_BUTTON_CLICK = "button_click"

const val CONTACTLESS_BARCODE = "contactless barcode"

const val EMAIL_SUBSCRIPTION_PAGE_VIEW = "emailsub"

/**
 * EVAR_56_EMAIL and EVAR_56_CHECKOUT end in a colon, so they take a trailing detail. For example,
 * EVAR_56_CHECKOUT + "2" gives "MyAccountAccount:Checkout #:2". The other EVAR_56 values are
 * complete as written.
 */
const val EVAR_56_CHANGE_PASSWORD = "MyAccountAccount:Change Password"
const val EVAR_56_EMAIL = "MyAccountAccount:Email:"
const val EVAR_56_CHECKOUT = "MyAccountAccount:Checkout #:"
const val EVAR_56_EMAIL_SUBSCRIPTION = "MyAccountAccount:Email Subscriptions"

const val EVAR_56_CUSTOMIZE_CATEGORIES = "SettingsPreferences:Customize Categories"
const val EVAR_56_SCAN = "SettingsPreferences:Scan"
const val EVAR_56_MY_RECEIPTS = "SettingsPreferences:My Receipts"
const val EVAR_56_MYLIST = "SettingsPreferences:My List"
const val EVAR_56_NOTIFICATIONS = "SettingsPreferences:Notifications"

const val ACTION_SEARCH_RESULTS = "search_results_page"
const val ACTION_BARCODE_CLIPPED_METHOD = "barcodescan"
const val ACTION_MULTI_CLIPPED_METHOD = "multiclip"

const val CHOOSE_WISELY = "choosewisely"
const val BROWSE_AS_GUEST = "browseasguest"
const val FORGOT_PASSWORD_ACTION = "passwordReset"
const val ONETAP_ERROR = "clipping"
const val ADD_ALL_OFFERS_ERROR = "addalltomylist"
const val AISLE_DATA_ERROR = "sortbyaisle"
const val ACCOUNT_REGISTRATION_ERROR = "accountregistration"
/**
 * This is the same "changepassword" string as CHANGE_PASSWORD_ERROR.
 */
const val ACCOUNT_UPDATE_CHANGE_PWD = "changepassword"
const val ACCOUNT_UPDATE_CHANGE_PHONE = "changephone"
const val ACCOUNT_UPDATE_CHANGE_EMAIL = "changeemail"
const val MOBILE_HUB_ERROR = "Mobile Hub Error"
const val MOBILE_HUB_APP_ERROR = "app-error"
const val MOBILE_HUB = "Mobile Hub"
const val MOBILE_HUB_STORE_CHANGE_SELECTOR_CLICK = "Mobile Hub-Store Selector"
const val MOBILE_HUB_SHOP_AVAILABLE = "Mobile Hub-Shop Available"
const val MOBILE_HUB_SHOP_NOT_AVAILABLE = "Mobile Hub-Shop Not Available"
const val MOBILE_HUB_COUPONS_LINK_CLICK = "Mobile Hub-Coupons"
const val MOBILE_HUB_BARCODE_CLICK = "Mobile Hub-Barcode"
const val MOBILE_HUB_BOTTOM_TAB_CLICK = "Mobile Hub-Tab"
const val MOBILE_HUB_REWARDS_CLICK = "Mobile Hub-Rewards"
const val MOBILE_HUB_MYSTORE_AND_ACCOUNT_CLICK = "Mobile Hub-My Store"
const val MOBILE_HUB_DELIVERY_OPEN_THE_APP_CLICK = "Mobile Hub-Open App"
const val MOBILE_HUB_DELIVERY_GET_THE_APP_CLICK = "Mobile Hub-Get App"
const val MOBILE_HUB_ZTP_POD_CLICK_OPEN = "Mobile Hub-ZTP-open"
const val MOBILE_HUB_ZTP_POD_CLICK_SCAN = "Mobile Hub-ZTP-scan"
const val MOBILE_HUB_ZTP_POD_OPEN = "ZTP-open"
const val MOBILE_HUB_ZTP_POD_SCAN = "ZTP-scan"

const val ADD_OVERLAY = "addoverlay"

/**
 * The one-tap and two-tap codes differ, so the two add-button modes stay distinguishable.
 * ADD_BUTTON_SETTINGS holds a different, longer value for the settings choice itself.
 */
const val ADD_BUTTON_ACTION_ONE_TAP = "LC"
const val ADD_BUTTON_ACTION_TWO_TAP = "CO"
const val ADD_TO_CARD_CC = "ADD_TO_CARD_CC"
const val ADD_TO_CARD_PD = "ADD_TO_CARD_PD"
const val MY_CARD = "mycard"
const val MY_CARD_CLUB_CARD_ENTRY = "cardnumberentry"
const val MY_CARD_RECENT_PURCHASES = "mycard:recentpurchases:all"

const val OMNITURE_ERROR = "omniture_error"

const val MORE = "more"
const val HELP_SUPPORT = "HELP_AND_SUPPORT"

/**
 * These action labels are Title Case phrases with spaces. "MyReceipts ON" and "MyReceipts OFF"
 * differ only in their last word.
 */
const val ACTION_MORE_SYNC_ALL_TAPPED = "Sync all"
const val ACTION_MORE_SIGNOUT_TAPPED = "Sign Out"
const val ACTION_MY_PURCHASES_TAPPED = "My Purchases"
const val ACTION_MY_RECEIPTS_TAPPED = "My Receipts"
const val ACTION_MY_RECEIPTS_SETTINGS_OFF = "MyReceipts OFF"
const val ACTION_MY_RECEIPTS_SETTINGS_ON = "MyReceipts ON"
const val MY_RECEIPT_LANDING = "myreceipts"
const val MY_RECEIPT_NO_RESULT = "noreceiptsavailable"
const val MY_RECEIPT_DETAILS_LANDING = "myreceiptsupdate"

const val PAGE_NAME_GROCERY_REWARDS = "groceryrewards"
const val PAGE_NAME_GROCERY_REWARDS_GROCERY_AND_GAS = "groceryandgasrewards"
const val PAGE_NAME_GAS_REWARDS_NEW = "gasrewardsnew"
const val PAGE_NAME_MY_GROCERY_REWARDS = "mygroceryrewards"
const val MY_RECEIPT_SETTINGS_LANDING = "myreceiptsonoff"
const val GROCERY_REWARDS_GALLERY_ERROR = "groceryrewardsgallery"
const val ACTION_MY_GROCERY_REWARD_ADD_TO_LIST_BUTTON_TAP = "Add to List"
const val ACTION_MY_GROCERY_REWARD_ADDED_BUTTON_TAP = "Added"

/**
 * This is a string, while ON_BOARDING_J4U and ON_BOARDING_REWARD below are Int codes, so the name
 * and the codes cannot be mixed in one comparison.
 */
const val ON_BOARDING = "onboarding"
const val ON_BOARDING_J4U = 0
const val ON_BOARDING_REWARD = 1

const val ACTION_GROCERY_TELL_ME_MORE = "Tell me More"
const val ACTION_GROCERY_REWARDS_FAQ = "Rewards FAQ"

const val PAGE_NAME_PURCHASE_CLIPPING = "MyPurchasesClipping"
const val MYPURCHASES_CLIPPING_ERROR = "mypurchaseclipping"

/**
 * The sync, update and delete error values all share the "mylist" prefix without a separator,
 * unlike the colon-separated page values higher up.
 */
const val MYCARD_ERROR = "mycardsync"
const val MYLIST_SYNC_ERROR = "mylistsync"
const val MYLIST_UPDATE_ERROR = "mylistupdate"
const val MYLIST_DELETEALL_ERROR = "mylistdeleteall"
const val MYLIST_DELETE_ITEMS_ISL_ERROR = "mylistdeleteitems"
const val AISLE_FEEDBACK_ERROR = "aislefeedbackerror"

/**
 * These two notification values use the "notifications:" prefix, but NOTIFICATION_PREF uses
 * "notification-" with a hyphen and no trailing "s".
 */
const val NOTIFICATION_SORRY_SCREEN = "notifications:sorry"
const val NOTIFICATION_URL = "notifications:URLiframe"
const val NOTIFICATION_PREF = "notification-pref"

const val CONTEXT_DATA_PAGE_NAME_REWARDS_LANDING = "rewardslanding"
const val CONTEXT_DATA_PAGE_NAME_REWARDS_INFO_DETAILS = "rewardsinfodetails"
const val CONTEXT_DATA_PAGE_NAME_OFFER_DETAILS_POP_UP = "offerdetails_popup"
const val CONTEXT_DATA_PAGE_NAME_TERM_N_CONDITIONS = "termsandcondition"
const val CONTEXT_DATA_PAGE_NAME_REWARDS_FAQ = "rewardsfaq"
const val CONTEXT_DATA_PAGE_NAME_GAS_REWARDS = "rewardsummary"

const val ACTION_JFU_SELECTION_FILTER_TYPE = "JFU Selection:Filter Type"
const val ACTION_JFU_SELECTION_SORT_TYPE = "JFU Selection:Sort Type"
/**
 * This has the same text as ACTION_JFU_SELECTION_FILTER_TYPE, so either name yields "JFU
 * Selection:Filter Type".
 */
const val ACTION_ACCOUNT_FILTERTYPE = "JFU Selection:Filter Type"

/**
 * The three filters share the prefix "MyReceiptsFilter:" and differ only in the day count (30, 60
 * or 90).
 */
const val FILTER_30_DAYS = "MyReceiptsFilter:30 Days"
const val FILTER_60_DAYS = "MyReceiptsFilter:60 Days"
const val FILTER_90_DAYS = "MyReceiptsFilter:90 Days"
/**
 * Cancel and confirm share "j4u:GR:notification:" and differ only in their final segment, so they
 * must be matched on the full string.
 */
const val ACTION_CONTEXT_DATA_CONFIRMATION_POP_UP_CLICK_ON_CANCEL = "j4u:GR:notification:cancel_button"
const val ACTION_CONTEXT_DATA_CONFIRMATION_POP_UP_CLICK_ON_CONFIRM = "j4u:GR:notification:confirm_button"
