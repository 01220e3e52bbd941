/*
 * Builds analytics hits on one shared AdobeTagAdaptor. Each tracking method writes the page name,
 * the channel and numbered eVar and prop fields onto adobeTag, then calls track() for a page view
 * or trackLink(null, "o", name) for a link event, and usually clears everything through resetVars.
 * init must run first: its worker thread creates adobeTag and appends the lower-cased brand to
 * pagePrefix. sendPageViewOnly dispatches on a string page key, while trackSearchCount and
 * trackListAction turn numeric view types into page names through getPagenameByType. Static slots
 * such as setOption, scanMissingOffers and scanServerOfferCount carry values from other callers
 * into the next hit and are emptied after it. Most tracking methods, and trackListAction's worker
 * thread, lock the instance, so one hit is built at a time.
 */
package com.dornerel.client.android.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.adobe.mobile.Config;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;

import java.io.IOException;
import java.util.UUID;

/**
 * Holds the page keys and labels that callers pass in, plus the state for building hits. View
 * types are raw integers compared directly: 10000000 maps to home, 30000000 to my list and
 * 81000000 to scan in getPagenameByType. A new view type therefore has to be added to that switch
 * and to every other switch or if-chain that treats it specially.
 */
public class OmnitureTag {
    public static boolean isAppLaunch = false;
    /**
     * Onboarding view types compared in the ON_BOARDING branch of sendPageViewOnly.
     * ON_BOARDING_J4U has no initializer, so it starts at 0, and any view type that matches
     * neither of the first two also lands on the "j4u" page.
     */
    public static int ON_BOARDING_REWARD = 1;
    public static int ON_BOARDING_MYLIST = 2;
    public static int ON_BOARDING_J4U;
    /**
     * Last search term sent by trackSearchCount. With search_count and prevViewType it forms the
     * duplicate check that drops an identical repeat. All three are static, so every instance
     * shares one history, and resetVars leaves them alone.
     */
    public static String search_term = "";
    /**
     * Starts at -1, which no real result count equals, so the first search after start is never
     * taken for a duplicate.
     */
    public static int search_count = -1;
    private static final String TAG = "OmnitureTag";
    /**
     * Starts at -1, outside every view type used here. Only trackSearchCount updates it, and it
     * records the raw view type of the last search that got past the duplicate check.
     */
    public static int prevViewType = -1;
    public static final int CategorySort=0;
    public static final int ExpirationSort=1;
    public static final int RecentSort=2;
    public static final int PurchaseSort=3;
    public static final int MyView=4;
    public static final int SortByAisle=5;
    public static final int FrequentlyPurchased=6;
    public static final int WithOffersSort=7;
    /**
     * Sits between the scan code and the search term in a scan search string. String.split reads
     * it as a regular expression, and "##" holds no special characters, so it splits on the
     * literal pair.
     */
    public static String SCAN_SEARCH_TERM_DIVIDER = "##";
    /**
     * Overwritten by getGuid with a new random id on every call.
     */
    public static String session_id = "";
    /**
     * From here on the strings are page keys, labels and field values. sendPageViewOnly compares
     * pageKey to them with equals, so the value picks the branch, not the constant's name. Two
     * constants holding the same text reach the same branch.
     */
    public static String RX_LINK = "rxlink";
    public static String RX_FAQ = "rxfaq";
    public static String RX_TERMS_POLICIES = "rxtermspolicies";
    public static String HOME_GROCERY_LINK = "homeGroceryLink";
    public static String PRODUCT = "product";
    public static String SCAN_RESULTS = "scanresults";
    public static String SCAN = "scan";
    public static String ALL_OFFERS = "seealloffers";
    public static String WEEKLY_AD = "weeklyad";
    /**
     * Same text as WEEKLY_AD. getPagenameByType returns it for both 11000000 and 44400000, so
     * those two view types share one page name.
     */
    public static String WEEKLYSPECIAL = "weeklyad";
    public static String EXCLUSICVE_OFFER = "personalizeddeals";
    public static String MANUFACTURE_COUPON = "couponcenter";
    public static String J4U = "j4u";
    public static final String JUST4U = "just4u";
    /**
     * Same text as MY_CARD, so passing MYCARDOFFERS to sendPageViewOnly runs the MY_CARD branch
     * and its offer-count fields.
     */
    public static String MYCARDOFFERS = "mycard";
    public static String WELCOME = "welcome";
    public static String HOME_SCREEN = "home";
    public static String REGISTRATION = "register";
    public static String MY_LIST = "mylist";
    public static String MY_LIST_ADDED_ITEM_DETAILS = "mylist:addedItemDetails";
    public static String MY_LIST_ADD_OVERLAY = "mylist:addoverlay";
    public static String MY_LIST_MULTI_LIST_PAGE_VIEW_ADDED_OFFERS = "addedoffers";
    public static String MY_LIST_MULTI_LIST_PAGE_VIEW_SHOPPING_LIST = "shoppinglist";
    public static String MY_LIST_MULTI_LIST_SETTINGS = "mylistsettings";
    /**
     * Page keys for the add-to-card link events in sendPageViewOnly. They differ only in page
     * name, event number and section label: CC sends event22 under the coupon center, PD sends
     * event20 under personalized deals.
     */
    public static String ADD_TO_CARD_CC = "ADD_TO_CARD_CC";
    public static String ADD_TO_CARD_PD = "ADD_TO_CARD_PD";
    public static String MY_CARD = "mycard";
    public static String MY_CARD_ACTIVE = "mycard:active:all";
    public static String MY_CARD_CLUB_CARD_ENTRY = "cardnumberentry";
    public static String MY_CARD_LANDING = "myaccount";
    public static String MY_CARD_RECENT_PURCHASES = "mycard:recentpurchases:all";
    public static String MY_STORE = "mystore";
    public static String REWARDS = "rewards";
    public static String EMAIL_SUBSCRIPTION = "emailsubscription";
    public static String EMAIL_SUBSCRIPTION_PAGE_VIEW = "emailsub";
    public static String CHOOSE_WISELY = "choosewisely";
    public static String BROWSE_AS_GUEST = "browseasguest";
    public static String ON_BOARDING = "onboarding";
    public static String OFFER_DETAILS = "offerdetails";
    public static String RELATED_OFFERS = "Related Offers";
    public static String REDEEMED_OFFERS = "redeemed offers";
    public static String RECENT_PURCHASES = "my purchases";
    public static String SIGNIN_ERROR = "signin:error";
    public static String ADD_OVERLAY = "addoverlay";
    public static String OMNITURE_ERROR = "omniture_error";
    public static String STR_REGISTRATION_SUCCESS = "create-account-success";
    public static final String ACTION_SIGN_IN_SUCCESS = "sign-in";
    public static final String ACTION_SIGN_IN_ERROR = "sign_in_error";
    public static final String ACTION_FORGOT_PASSWORD_SUCCESS = "forgot_password_success";
    public static final String ACTION_FORGOT_PASSWORD_ERROR = "forgot_password_error";
    public static String SIGNIN = "signin";
    public static String SYNCALL = "syncall";
    public static final String ACTION_MORE_SIGNOUT_TAPPED = "Sign Out";
    public static final String ACTION_MORE_SYNC_ALL_TAPPED = "Sync all";
    public static final String ACTION_MY_PURCHASES_TAPPED="My Purchases";
    public static final String ACTION_MY_RECEIPTS_TAPPED="My Receipts";
    public static final String ACTION_MY_RECEIPTS_SETTINGS_ON="MyReceipts ON";
    public static final String ACTION_MY_RECEIPTS_SETTINGS_OFF="MyReceipts OFF";
    public static final String ACTION_ACCOUNT_FILTERTYPE="JFU Selection:Filter Type";
    public static final String ACTION_JFU_SELECTION_SORT_TYPE="JFU Selection:Sort Type";
    public static final String ACTION_JFU_SELECTION_FILTER_TYPE="JFU Selection:Filter Type";
    public static String MORE = "more";
    public static String SETTINGS = "settings";
    public static String SIGNOUT = "logout";
    public static String SIGNOUT_SCREEN = "signout";
    public static String SIGN_OUT = "ecom_logout_user";
    public static String SUCCESFUL_SIGNIN = "SUCCESFUL_SIGNIN";
    public static String NOTIFICATION_PREF = "notification-pref";
    public static String REGISTRATION_ACCOUNT_SIGNUP = "signup";
    public static String REGISTRATION_ERROR_FEATURE = "registration-error";
    public static String STR_APP_ERROR = "app-error";
    public static String TROUBLE_SIGNIN = "troublesignin";
    public static String THIRD_PARTY_OPEN_SOURCE = "thirdpartyopensource";
    public static String ABOUT = "about";
    public static String OUR_STORY = "ourstory";
    public static String FAQ = "faq";
    public static String FEEDBACK = "feedback";
    public static String THANK_YOU_FOR_FEEDBACK = "thankYouForFeedback";
    public static String TERMS_AND_POLICIES = "termspolicies";
    public static String TERMS_OF_USE = "termsofuse";
    public static String HELP_SUPPORT = "HELP_AND_SUPPORT";
    public static String DIRECTIONS = "directions";
    public static String STORE_LOCATOR = "storelocator";
    public static String RECENT_STORE_LOCATOR = "recentstorelocator";
    public static String NO_GAS_REWARDS = "nogasrewardsinarea";
    public static String GAS_LOCATOR = "gaslocator";
    public static String LOCATOR = "locator";
    public static String LOCATOR_MAP = "locatormap";
    public static String REWARDS_INFO = "rewardsinfo";
    public static String STORE_SELECTION = "storedetails";
    public static String RECENT_STORE_SELECTION = "recentstoredetails";
    public static String GASSTORE_SELECTION = "gasstationdetails";
    public static String FULL_SCREEN_AD = "fullscreenAd";
    public static final String SIGN_IN_RESET_PASSWORD_TAPPED = "sign in:resetyourpassword_icon_tapped";
    public static final String SIGN_IN_NEW_PASSWORD_TAPPED = "sign in:newpassword_icon_tapped";
    public static String  BOXTOP = "boxtop";
    public static String J4U_NOT_AVAILABLE = "j4unotavailable";
    public static String CATEGORIES_APPLAUNCH = "categoriesAppLaunch";
    public static String APP_START_FROM_ICON = "App started from icon";
    public static String APP_RESUMED_NO_OMNITURE = "App resumed so no omniture";
    public static String APP_START_FROM_NOTIFICATION = "App started from notification";
    public static String APP_RESUME_FROM_NOTIFICATION = "App resumed from notification";
    public static String APP_START_FROM_WEB = "App started from web";
    public static String FORGOT_PASSWORD = "Forgot Password";
    public static String APP_INBOX = "appinbox";
    public static String ACCOUNT_REGISTRATION_ERROR = "accountregistration";
    public static String ADD_ALL_OFFERS_ERROR = "addalltomylist";
    public static String AGGREGATE_CATEGORY_SORT_ERROR = "aggregatecategorysortorder";
    public static String AUTO_STORE_INFO_ERROR = "autostoreinfo";
    public static String AISLE_DATA_ERROR = "sortbyaisle";
    public static String AISLE_FEEDBACK_ERROR = "aislefeedbackerror";
    public static String CHANGE_PASSWORD_ERROR = "changepassword";
    public static String CHANGE_USERID_ERROR = "changeuserid";
    public static String COMPANION_OFFERS_ERROR = "COMPANIONOFFER";
    public static String COUPON_POLICIES = "couponpolicy";
    public static String CONFIGURATION_SERVICE_ERROR = "configurationservice";
    public static String CONTACTLESS_BARCODE = "contactless barcode";
    public static String CUSTOMER_SAVINGS_ERROR = "customersavings";
    public static String EMJO_SERVER_PREFERENCES_ERROR = "getemjocservicepref";
    public static String EXPIRED_OFFERS = "expired offers";
    /**
     * Same text as GAS_LOCATOR, so handing it to sendPageViewOnly sends the locator page view
     * rather than an error.
     */
    public static String GAS_LOCATOR_ERROR = "gaslocator";
    public static String GET_SUBSCRIPTION_ERROR = "getsubscriptions";
    public static String GET_SECURITY_QUESTION_ERROR = "getsecurityquestion";
    public static String GEO_LOCATION_INFO_ERROR = "gaslocatorinfo";
    public static int GEO_POP_PAGE_VIEW = 1;
    public static int GEO_POP_PERMISSION_ALLOW = 2;
    public static int GEO_POP_PERMISSION_DENY = 3;
    public static String GROCERY_REWARDS_GALLERY_ERROR = "groceryrewardsgallery";
    public static String HAND_PICKED_JFU = "Handpicked just for U";
    public static String INSTANT_ALLOCATION_ERROR = "instantAllocation";
    public static String IAAW_AUTHENTICATION_ERROR = "laawauthentication";
    /**
     * Same text as MANUFACTURE_COUPON, so it selects nothing of its own in sendPageViewOnly, which
     * has no branch for either key.
     */
    public static String MANUFACTURE_COUPON_ERROR = "couponcenter";
    public static String MYCARD_ERROR = "mycardsync";
    public static String MYLIST_DELETE_ITEMS_ISL_ERROR = "mylistdeleteitems";
    public static String MYLIST_SYNC_ERROR = "mylistsync";
    public static String MYLIST_UPDATE_ERROR = "mylistupdate";
    public static String MYLIST_DELETEALL_ERROR = "mylistdeleteall";
    public static String MYPURCHASES_CLIPPING_ERROR = "mypurchaseclipping";
    public static String NEARBY_STORE_INFO_ERROR = "getnearbystoreinfo";
    public static String NOTIFICATION = "notifications";
    public static String NOTIFICATION_URL = "notifications:URLiframe";
    public static String NOTIFICATION_SORRY_SCREEN = "notifications:sorry";
    public static String OFFER_IMAGE_ERROR = "getofferimage";
    public static String ONETAP_ERROR = "clipping";
    public static String PERSONALIZED_CONTENT_ERROR = "personalizedcontent";
    /**
     * Same text as EXCLUSICVE_OFFER, "personalizeddeals", so the two are indistinguishable
     * wherever they are compared by value.
     */
    public static String PERSONALIZED_DEALS_ERROR = "personalizeddeals";
    public static String PHONE_CLUBCARD_VALIDATION_ERROR = "phoneorclubcardnumbervalidation";
    public static String PURCHASE_HISTORY_ERROR = "purchasehistory";
    public static String QUOTIENT_PIXEL_TRACKING = "QuotientPixelTracking";
    public static String RECENTLY_SHOPPED_STORES_ERROR = "recentlyshoppedstores";
    /**
     * Holds the same text as SUCCESFUL_SIGNIN. Passing it to sendPageViewOnly runs the successful
     * sign-in branch, which loads profile fields and sets event18.
     */
    public static String RENEW_TOKEN_ERROR = "SUCCESFUL_SIGNIN";
    public static String RESET_PASSWORD_BY_EMAIL_ERROR = "resetpasswordbyemail";
    public static final String RESET_PASSWORD_ACTION = "screenLoad";
    public static final String RESET_PASSWORD_SUBSECTION2 = "reset-your-password";
    public static final String RESET_PASSWORD_SUB_SECTION = "password-reset";
    public static String STR_ACCOUNT = "account";
    public static String RESET_PASSWORD_BY_QA_ERROR = "resetpasswordbyque";
    public static String REWARDS_POINTS_ERROR = "rewardspoints";
    public static String SAVE_CUSTOMER_SUBSCRIPTION_ERROR = "savecustsubscription";
    public static String SCAN_SERVICE_ERROR = "scanservice";
    public static String SCAN_SIMILAR_OFFERS_ERROR = "scansimilaroffers";
    public static String SERVER_PULL_MESSAGE_ERROR = "pullmessage";
    public static final String SORT_DATE_NEW_TO_OLD="MyReceiptsSort:Date (New-Old)";
    public static final String SORT_DATE_OLD_TO_NEW="MyReceiptsSort:Date (Old-New)";
    public static final String SORT_TOTAL_HIGH_TO_LOW="MyReceiptsSort:Total (High-Low)";
    public static final String SORT_TOTAL_LOW_TO_HIGH="MyReceiptsSort:Total (Low-High)";
    public static final String SORT_SAVINGS_HIGH_TO_LOW="MyReceiptsSort:Savings (High-Low)";
    public static final String SORT_SAVINGS_LOW_TO_HIGH="MyReceiptsSort:Savings (Low-High)";
    public static final String FILTER_30_DAYS = "MyReceiptsFilter:30 Days";
    public static final String FILTER_60_DAYS = "MyReceiptsFilter:60 Days";
    public static final String FILTER_90_DAYS = "MyReceiptsFilter:90 Days";
    public static String SET_CATEGORY_MASKING_ERROR = "setcategorymasking";
    public static String SET_YCS_PREFERRED_STORE_ERROR = "ycspreferredstore";
    public static String STOREINFO_BY_STOREID_ERROR = "storeinfobystoreid";
    public static String SYNC_EACH_ADDED_ITEM_TO_ISL_ERROR = "synceachaddeditemtoisl";
    public static String UPDATE_ACCOUNT_PROFILE_ERROR = "updateaccountprofile";
    public static String UPDATE_CLUBCARD_ERROR = "updateclubcard";
    public static String UPDATE_CUSTOMER_SUBSCRIPTION_ERROR = "updatecustomersubscription";
    public static String UPDATE_PASSWORD_ERROR = "updatepassword";
    public static String UPDATE_USER_PROFILE_ERROR = "updateuserprofile";
    public static String CATEGORIES_MASKING_ERROR = "getcategorymasking";
    public static String USER_PROFILE_ERROR = "userprofile";
    public static String VALIDATE_SECURITY_QUESTION_ANSWER_ERROR = "validatesecquesanswer";
    public static String VALIDATE_EMAIL_ERROR = "validateemail";
    public static String WEEKLY_SPECIALS_ERROR = "weeklyspecials";
    public static String TARGET_ERROR = "targetError";
    public static String TARGET_ERROR_MESSAGE = "target server response failed";
    public static final String OMNITURE_TAG_ERROR_FEATURE = "sf.errorfeature";
    public static final String OMNITURE_TAG_ERROR_ID = "sf.errorid";
    public static final String OMNITURE_TAG_COLUMN_VIEW = "sf.columnview";
    public static final String OMNITURE_TAG_ERROR_MESSAGE = "sf.errormessage";
    public static final String OMNITURE_TAG_TARGET_ERROR = "sf.targetError";
    public static final String OMNITURE_TAG_ACTION = "sf.action";
    public static final String OMNITURE_TAG_PREVIOUS_PAGE = "sf.previouspage";
    public static final String OMNITURE_TAG_PAGE_NAME = "sf.pagename";
    public static final String OMNITURE_TAG_SUBSECTION_1 = "sf.subsection1";
    public static final String STR_SF_CHANNEL = "sf.channel";
    public static final String STR_SF_CHANNEL_VALUE = "loyalty";
    public static String PRIVACY_POLICY = "privacypolicy";
    public static final String OMNITURE_TAG_ADA_FLAG = "sf.adaFlag";
    public static String REGISTRATION_SIGN_UP_SUBSECTION_1 = "Sign Up";
    public static String REGISTRATION_PHONE_NO_FOR_CHECK_OUT = "phoneforcheckout";
    public static String TROUBLE_SIGN_IN = "troublesigningin";
    public static String TROUBLE_SIGN_IN_CHANGE_PWD = "newpassword";
    public static String TROUBLE_SIGN_IN_SEC_QA = "securityprompt";
    public static String SIGN_IN_WITH_TEMP_PWD = "temppasswordsignin";
    public static String ACCOUNT_UPDATE_CHANGE_PHONE = "changephone";
    public static String ACCOUNT_UPDATE_CHANGE_EMAIL = "changeemail";
    /**
     * Same text as CHANGE_PASSWORD_ERROR. Either constant passed as a page key sends the account
     * change-password page view with prop3 "profile".
     */
    public static String ACCOUNT_UPDATE_CHANGE_PWD = "changepassword";

    public static final String EVAR_56_CHANGE_PASSWORD = "MyAccountAccount:Change Password";
    public static final String EVAR_56_CHECKOUT = "MyAccountAccount:Checkout #:";
    public static final String EVAR_56_CUSTOMIZE_CATEGORIES = "SettingsPreferences:Customize Categories";
    public static final String EVAR_56_EMAIL = "MyAccountAccount:Email:";
    public static final String EVAR_56_EMAIL_SUBSCRIPTION = "MyAccountAccount:Email Subscriptions";
    public static final String EVAR_56_MYLIST = "SettingsPreferences:My List";
    public static final String EVAR_56_MY_RECEIPTS = "SettingsPreferences:My Receipts";
    public static final String EVAR_56_NOTIFICATIONS = "SettingsPreferences:Notifications";
    public static final String EVAR_56_SCAN = "SettingsPreferences:Scan";

    public static String MY_RECEIPT_DETAILS_LANDING = "myreceiptsupdate";
    public static String MY_RECEIPT_LANDING = "myreceipts";
    public static String MY_RECEIPT_NO_RESULT = "noreceiptsavailable";
    public static String MY_RECEIPT_SETTINGS_LANDING = "myreceiptsonoff";

    public static String MOBILE_HUB = "Mobile Hub";
    public static String MOBILE_HUB_BARCODE_CLICK = "Mobile Hub-Barcode";
    public static String MOBILE_HUB_BOTTOM_TAB_CLICK = "Mobile Hub-Tab";
    public static String MOBILE_HUB_COUPONS_LINK_CLICK = "Mobile Hub-Coupons";
    public static String MOBILE_HUB_DELIVERY_GET_THE_APP_CLICK = "Mobile Hub-Get App";
    public static String MOBILE_HUB_DELIVERY_OPEN_THE_APP_CLICK = "Mobile Hub-Open App";
    public static String MOBILE_HUB_MYSTORE_AND_ACCOUNT_CLICK = "Mobile Hub-My Store";
    public static String MOBILE_HUB_REWARDS_CLICK = "Mobile Hub-Rewards";
    public static String MOBILE_HUB_SHOP_AVAILABLE = "Mobile Hub-Shop Available";
    public static String MOBILE_HUB_SHOP_NOT_AVAILABLE = "Mobile Hub-Shop Not Available";
    public static String MOBILE_HUB_STORE_CHANGE_SELECTOR_CLICK = "Mobile Hub-Store Selector";

    public static final String ADD_BUTTON_ACTION_ONE_TAP = "LC";
    public static final String ADD_BUTTON_ACTION_TWO_TAP = "CO";
    public static final String ADD_BUTTON_SETTINGS = "one-two-tap-select";

    /**
     * Both constants hold the same text. getGRPagePrefix builds the same suffix with the brand in
     * front, for example "xyz:j4u:GR:mobileand:".
     */
    public static final String J4U_GR_MOBILE_ANDROID = "j4u:GR:mobileand:";
    public static final String JFU_MOBILE_ANDROID = "j4u:GR:mobileand:";

    public static final String PAGE_NAME_GAS_REWARDS_NEW = "gasrewardsnew";
    public static final String CONTEXT_DATA_PAGE_NAME_GAS_REWARDS = "rewardsummary";
    public static final String CONTEXT_DATA_PAGE_NAME_TERM_N_CONDITIONS = "termsandcondition";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_LINK_FAQ = "j4u:GR:link:Faq";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_REWARDS_COMPASS = "j4u:GR:button:Compass";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_INFO_ICON_OFFER_DETAILS = "j4u:GR:info_icon:OfferDetails";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_REWARDS_VIEW_PROGRAM_DETAILS = "j4u:GR:link:ViewProgramDetails";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_INFO_ICON_PROGRAM_DETAILS = "j4u:GR:info_icon:ProgramDetails";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_LINK_TERMS_AND_CONDITION = "j4u:GR:link:Terms&Condition";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_REWARDS_FAQ = "j4u:GR:button:RewardsFaq";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_REWARDS_STATION_SELECT = "j4u:GR:StationSelect";
    public static final String ACTION_CONTEXT_DATA_GAS_REWARDS_MAP_INTERACTION = "j4u:GR:MapInteraction";
    public static final String ACTION_CONTEXT_DATA_LINK_VISIT_PARTICIPATING_STATIONS_TAPPED = "j4u:GR:link:ParticipatingStations";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_AISLE_FEEDBACK = "j4u:GR:link:AisleFeedback";
    public static final String ACTION_CONTEXT_DATA_CONFIRMATION_POP_UP_CLICK_ON_CANCEL = "j4u:GR:notification:cancel_button";
    public static final String ACTION_CONTEXT_DATA_CONFIRMATION_POP_UP_CLICK_ON_CONFIRM = "j4u:GR:notification:confirm_button";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_ON_BOARDING_SCREEN_MODAL_1 = "stackandsave_modal_1";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_ON_BOARDING_SCREEN_MODAL_2 = "stackandsave_modal_2";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_STACK_AND_SAVE_HELP = "stackandsave_help";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_STATION_DETAILS_MAKE_CALL = "j4u:GR:link:MakeCall";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_GAS_STATION_DETAILS_MAP_IT = "j4u:GR:button:MapIt";

    public static final String CONTEXT_DATA_PAGE_NAME_OFFER_DETAILS_POP_UP = "offerdetails_popup";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_BACK_BUTTON = "j4u:GR:button:previous(<)";
    public static final String ACTION_CONTEXT_DATA_CLICK_EVENT_ADD_ALL_COUPON_CLIP = "coupon_clipped";
    public static final String ACTION_BUTTON_CLICK = "button_click";
    public static final String ACTION_BARCODE_CLIPPED_METHOD = "barcodescan";
    public static final String ACTION_MULTI_CLIPPED_METHOD = "multiclip";
    public static final String ACTION_SINGLE_CLIPPED_METHOD = "singleclip";
    public static final String ACTION_MAP_INTERACTION = "map_interactions";

    public static final String PAGE_NAME_PURCHASE_CLIPPING="MyPurchasesClipping";
    public static final String DELIVERY_APP = "delivery app";
    public static final String PHARMACY_APP = "pharmacy app";

    public static final String PAGE_NAME_GROCERY_REWARDS_GROCERY_AND_GAS = "groceryandgasrewards";
    public static final String CONTEXT_DATA_PAGE_NAME_REWARDS_FAQ = "rewardsfaq";
    public static final String CONTEXT_DATA_PAGE_NAME_REWARDS_LANDING = "rewardslanding";
    public static final String CONTEXT_DATA_PAGE_NAME_REWARDS_INFO_DETAILS = "rewardsinfodetails";

    public static final String ACTION_GROCERY_CLICK_ON_BASKET_OFFERS = "Basket Offers";
    public static final String ACTION_GROCERY_CLICK_ON_FREE_ITEMS = "Free Items";
    public static final String ACTION_GROCERY_REWARDS_FAQ = "Rewards FAQ";
    public static final String ACTION_GROCERY_TELL_ME_MORE = "Tell me More";
    public static final String ACTION_GROCERY_VIEW_REWARD_OFFERS = "View Reward Offers";
    public static final String ACTION_GROCERY_OFFER_TITLE_SELECTED = "Offer Title Selected";

    public static final String PAGE_NAME_GROCERY_REWARDS = "groceryrewards";
    public static final String PAGE_NAME_MY_GROCERY_REWARDS = "mygroceryrewards";

    public static final String PROP_35_GR_TELL_ME_MORE_ICON_TAPPED = "tell_me_more_icon_tapped";
    public static final String PROP_35_GR_VIEW_REWARD_OFFERS_ICON_TAPPED = "view_reward_offers_icon_tapped";
    public static final String PROP_35_GR_REWARDS_FAQ_ICON_TAPPED = "rewards_faq_icon_tapped";
    public static final String PROP35_GR_REWARD_LIST_CATEGORY_BASKET_OFFER_CLICKED = "basket_offers_icon_tapped";
    public static final String PROP35_GR_REWARD_LIST_CATEGORY_FRRE_ITEMS_CLICKED = "free_items_icon_tapped";
    public static final String PROP35_GR_MY_GROCERY_REWARD__ADDED_ICON_TAPPED = "added_icon_tapped";
    public static final String PROP35_GR_MY_GROCERY_REWARD_ADD_TO_LIST_ICON_TAPPED = "add_to_list_icon_tapped";
    public static final String PROP_35_MY_RECEIPTS_SETTINGS_ON_OFF_TAPPED = "the last setting that gets saved";

    // Button Add actions
    public static final String ACTION_MY_GROCERY_REWARD_ADDED_BUTTON_TAP = "Added";
    public static final String ACTION_MY_GROCERY_REWARD_ADD_TO_LIST_BUTTON_TAP = "Add to List";

    public static final String PROP_35_MY_RECEIPTS_TAPPED = "just4u:my_receipts_icon_tapped";
    public static final String PROP_35_MORE_SYNC_ALL_TAPPED = "just4u:sync_all_icon_tapped";
    public static final String PROP_35_MY_PURCHASES_TAPPED = "just4u:my_purchases_icon_tapped";
    public static final String PROP_35_MORE_SIGNOUT_TAPPED = "just4u:sign_out_all_icon_tapped";

    /**
     * Package-private, so only classes in this package can construct it. Every tracking method
     * needs adobeTag, which exists only after init's thread has run on the same instance.
     */
    OmnitureTag(){
    }
    private static OmnitureTag myinstance;

    /**
     * Written by the five-argument sendPageViewOnly. The RX_LINK and HOME_GROCERY_LINK branches
     * read it to choose "open" or "download" wording. resetVars does not clear it, so the last
     * value stays until that overload is called again.
     */
    public static boolean isRxDownloaded = false;
    /**
     * Filled by scan callers before trackSearchCount runs. A scan page view reports it in prop71,
     * and prop71 is null when it is empty.
     */
    public static String scanMissingOffers = "";
    /**
     * Reported in prop70 as text, and it chooses the scan error wording. trackSearchCount puts it
     * back to 0, and scanMissingOffers back to "", after each call that passes the duplicate check
     * without throwing.
     */
    public static int scanServerOfferCount = 0;

    /**
     * Starts as "mobileand:" and init appends the lower-cased brand and a colon; with brand "xyz"
     * it becomes "mobileand:xyz:". Every page name begins with it. Branches that add their own ":"
     * after it give names such as "mobileand:xyz::account:myaccount".
     */
    private String pagePrefix = "mobileand:";
    /**
     * Prefix for the channel field: "mobile:" plus a section, for example "mobile:mylist".
     */
    private String channelPrefix = "mobile:";
    /**
     * The single hit builder every method writes to. It is null until init's thread creates it.
     * Fields one call leaves on it go out with the next track or trackLink unless resetVars runs
     * in between.
     */
    private AdobeTagAdaptor adobeTag;
    /**
     * Set by init from GlobalSettings, not from the Application argument. switchingOmnitureEnv
     * reads it for the environment check and to open the config assets.
     */
    private Context app_context;
    /**
     * Offer count for the MY_CARD page view, set by the six-argument sendPageViewOnly. resetVars
     * zeroes it, so it covers only the next hit.
     */
    private int countofOffers = 0;
    /**
     * Item count for the 20000001 list action. It is copied before trackListAction's worker
     * starts, because resetVars zeroes it afterwards.
     */
    private int countAddtoMylist = 0;
    /**
     * Sort label appended to eVar45 in the MY_CARD branch. resetVars does not clear it, so it
     * keeps the last value passed to the six-argument overload.
     */
    private String sortType = "";
    private Offer.OfferType offerType = Offer.OfferType.NONE;

    /**
     * Returns at once and does its setup on a new thread. adobeTag and the branded pagePrefix
     * exist only after that thread finishes, so a tracking call made earlier finds adobeTag null
     * and throws.
     */
    public void init(Application application) {
        new Thread() {
            @Override
            public void run() {
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "OmnitureTag: init", true);
                // Takes the context held by GlobalSettings; the application parameter is not read.
                app_context = GlobalSettings.getSingleton().getAppContext();
                adobeTag = new AdobeTagAdaptor();

                // Writes the brand into eVar4 and prop6 before any hit. resetVars writes the same
                // value back after every clear, so the brand is on every hit.
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                try {
                    // Appends on each run, so a second init would give "mobileand:xyz:xyz:". If
                    // this throws, pagePrefix stays "mobileand:" and the error is reported.
                    pagePrefix = pagePrefix + NetworkConnectionHttps.brandName.toLowerCase() + ":";
                } catch (Exception e) {
                    AnalyticsModuleHelper.appReportError(e);
                }
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "OmnitureTag: init end", true);
            }
        }.start();
    }

    /**
     * Chooses the report suite and the Adobe Mobile Config settings from
     * DebugUtils.getEnvironment. A return of 3 selects the production account, turns debug logging
     * off and reads the production config asset. Any other value selects QA with debug logging on.
     * If opening the asset throws IOException, overrideConfigStream is never called and the
     * exception is dropped silently.
     */
    private void switchingOmnitureEnv() {
        int currentEnv = DebugUtils.getEnvironment(app_context);
        if (currentEnv == 3) {
            // SET PRD
            adobeTag.account = "YOUR_PROD_REPORT_SUITE";
            Config.setDebugLogging(false);
            try {
                Config.overrideConfigStream(app_context.getAssets().open("ADBMobileConfig_prod.json"));
            } catch (IOException e) {
            }

        } else {
            // SET QA
            adobeTag.account = "YOUR_QA_REPORT_SUITE";
            Config.setDebugLogging(true);
            try {
                Config.overrideConfigStream(app_context.getAssets().open("ADBMobileConfig_qa.json"));
            } catch (IOException e) {
            }

        }

    }


    /**
     * Returns the OmnitureTagKt singleton, not an OmnitureTag. Static callers reach that type's
     * instance through here.
     */
    public static OmnitureTagKt getInstance(){
        return OmnitureTagKt.getInstance();
    }

    /**
     * Makes a new random UUID on every call and stores it in the static session_id, so session_id
     * always holds the most recently issued id.
     */
    public static String getGuid(){
        session_id = UUID.randomUUID().toString();
        return session_id;
    }

    private void startNewSession(){
        // Sends the same new id in both eVar34 and prop34. Like every other field, the next
        // resetVars clears it.
        adobeTag.eVar34 = adobeTag.prop34 = getGuid();
    }

    // Maps a view type id to its page name
    private String getPagenameByType(int viewType) {
        // Unknown view types return "". A caller then builds "mobileand:xyz::" as page name and
        // "mobile:" as channel. View type 6 maps to the list-settings page, and 11000000 and
        // 44400000 both give "weeklyad".
        String pageName = "";
        switch (viewType){
            case 6:
                pageName = MY_LIST_MULTI_LIST_SETTINGS;
                break;
            case 10000000:
                pageName = HOME_SCREEN;
                break;
            case 10180000:
                pageName = WELCOME;
                break;
            case 10190000:
                pageName = STORE_LOCATOR;
                break;
            case 11000000:
                pageName = WEEKLYSPECIAL;
                break;
            case 12000000:
                pageName = MANUFACTURE_COUPON;
                break;
            case 13000000:
                pageName = EXCLUSICVE_OFFER;
                break;
            case 15000000:
                pageName = ALL_OFFERS;
                break;
            case 20000000:
                pageName = MYCARDOFFERS;
                break;
            case 30000000:
                pageName = MY_LIST;
                break;
            case 44400000:
                pageName = WEEKLYSPECIAL;
                break;
            case 70000000:
                pageName = J4U;
                break;
            case 81000000:
                pageName = SCAN;
                break;
            default:
                break;

        }
        return pageName;
    }

    /**
     * Reports one search or scan result. The parameters shadow the static fields of the same
     * names, so "this." reads the stored history. Scan searches, view type 81000000, arrive as
     * code, "##" and term; other view types send the term as given. The body sits in one try, so
     * an exception, such as a scan string without the divider, goes to appReportError and the
     * remaining steps, including the reset, are skipped.
     */
    public synchronized void trackSearchCount(int prevViewType, String search_term, int search_count ,int fromView){
        try {
            // Drops an exact repeat: same term, same count and same view type as the last call.
            // Zero-result searches and all scans are always sent again. For example "milk", 5,
            // 30000000 twice in a row sends only the first call.
            if (this.search_term.equals(search_term) && this.search_count == search_count && prevViewType == this.prevViewType && search_count != 0 && prevViewType != 81000000) {
                return;
            }

            // Scan View
            boolean noOfferReturn = false;
            String scanCode = "";
            // Example: "012345##milk" gives scanCode "012345" and search term "scan:milk". Any
            // text after a second divider is ignored, because only elements 0 and 1 are read.
            if (prevViewType == 81000000) {  //Scan event.
                // the part before the divider is the scan code, the part after it the search term
                String[] scan_search_item = search_term.split(SCAN_SEARCH_TERM_DIVIDER);
                scanCode = scan_search_item[0];
                search_term = SCAN + ":" + scan_search_item[1];
            }

            // The history is stored before anything is sent. For a scan it holds the rewritten
            // "scan:..." term, which never matters because scans skip the duplicate check.
            this.prevViewType = prevViewType;
            this.search_term = search_term;
            this.search_count = search_count;

            // Scan Error
            if (search_count == 0 && prevViewType == 81000000) {
                // Only a zero-result scan builds an error text. With setOption empty, the text
                // reports a mismatch when scanServerOfferCount is above 0 and "no offers returned"
                // otherwise. A non-empty setOption is reported as given after "Scan Error: ".
                String thisErrorStr = null;
                if (TextUtils.isEmpty(setOption)) {
                    if (scanServerOfferCount>0){
                        thisErrorStr = "Scan Error: " + "mismatch between offers returned and local database";
                    }else {
                        thisErrorStr = "Scan Error: " + "no offers returned";
                    }
                }else {
                    noOfferReturn = true;
                    thisErrorStr = "Scan Error: " + setOption;
                }
                // The same error text goes into both eVar33 and prop17.
                adobeTag.eVar33 = thisErrorStr;
                adobeTag.prop17 = thisErrorStr;

            }

            // Page name repeats the section under the prefix. For example 30000000 gives
            // "mobileand:xyz:mylist:mylist" and channel "mobile:mylist". The scan path replaces
            // these values and the link path clears them.
            String pagenameByType = getPagenameByType(prevViewType);
            adobeTag.pageName = pagePrefix + pagenameByType + ":" +pagenameByType;
            adobeTag.eVar5 = adobeTag.pageName;
            adobeTag.channel = channelPrefix + pagenameByType;
            // Only 10000000 (home) and 5 (drawer) record a navigation source, and only home also
            // sets prop27. Other values leave eVar61 as it already was.
            if(fromView== 10000000) {
                adobeTag.eVar61 = "NavigationFrom:Home";
                adobeTag.prop27="Mobile:Home";
            } else if(fromView== 5){
                adobeTag.eVar61 = "NavigationFrom:Drawer";
            }

            // A zero count goes out as the text "zero" in prop2 with event1 and event8; a
            // zero-result scan also carries event33. A non-zero count is sent as its decimal text,
            // for example 7 becomes "7", with event1 only.
            if (search_count == 0) {
                adobeTag.eVar1 = search_term;
                adobeTag.prop1 = search_term;
                adobeTag.prop2 = "zero";
                adobeTag.prop68= scanCode;

                if (prevViewType == 81000000)
                    adobeTag.events = "event1,event8,event33";
                else
                    adobeTag.events = "event1,event8";

            } else {
                adobeTag.eVar1 = search_term;
                adobeTag.prop1 = search_term;
                adobeTag.prop2 = search_count + "";
                adobeTag.events = "event1";
                adobeTag.prop68= scanCode;

            }

            // A scan whose failure did not come from setOption becomes a page view. The name ends
            // in "scanresultsproduct" when nothing matched, otherwise in "scanresultsoffers", for
            // example "mobileand:xyz:scan:scanresultsoffers". The channel is always "mobile:scan".
            if (prevViewType == 81000000 && !noOfferReturn) {
                // The server's offer count, sent as text: 4 becomes "4".
                adobeTag.prop70 = Integer.toString(scanServerOfferCount);
                String trimmedScanMissingOffer = null;
                if (!TextUtils.isEmpty(scanMissingOffers)) {
                    adobeTag.prop71 = scanMissingOffers;
                }else {
                    adobeTag.prop71 = trimmedScanMissingOffer;
                }
                adobeTag.channel = channelPrefix + SCAN;
                adobeTag.eVar1 = search_term;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                adobeTag.prop68 = scanCode;

                if (search_count == 0) {
                    adobeTag.pageName = pagePrefix + SCAN + ":" + SCAN_RESULTS + PRODUCT;
                    adobeTag.eVar5 = adobeTag.pageName;
                }else {
                    adobeTag.pageName = pagePrefix + SCAN + ":" + SCAN_RESULTS + "offers";
                    adobeTag.eVar5 = adobeTag.pageName;
                }
                adobeTag.track();

            } else {
                // Every non-scan search, and every scan whose failure came from setOption, goes
                // out as the link event "Mobile JFU Search".
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // Clearing prop3, channel, eVar5 and pageName before trackLink keeps a page name
                // off the link event. Only the search fields, events and brand travel with it. The
                // same chain appears before most trackLink calls below.
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null, "o", "Mobile JFU Search");
            }

            // Clears the hit and the static scan inputs, so the next search starts empty. The
            // duplicate-check history is kept.
            resetVars();
            setOption = "";
            scanMissingOffers = "";
            scanServerOfferCount = 0;

        }catch (Exception e){
            AnalyticsModuleHelper.appReportError(e);
        }

    }

    public void setOfferType(Offer.OfferType type){
        offerType =type;
    }


    /**
     * Stores the offer count and sort type for the MY_CARD branch, then runs the common overload.
     * resetVars zeroes the count, while sortType keeps its value until this overload is called
     * again.
     */
    public synchronized void sendPageViewOnly(String pageKey,String prodid, int viewType, boolean newView, int countofOffers ,String sortType){
        this.countofOffers = countofOffers;
        this.sortType = sortType;
        sendPageViewOnly(pageKey, prodid, viewType, newView);
    }
    /**
     * Shared text slot, written through setRxOption. It is read as the scan-failure message, as
     * the OMNITURE_ERROR and SIGNIN_ERROR error text, and as the hidden-categories value.
     * trackSearchCount empties it, and so does sendPageViewOnly with newView false, so it must be
     * set just before the call that reports it.
     */
    public static String setOption = "";

    /**
     * Only fills the shared setOption slot. Nothing is sent until a tracking call reads it.
     */
    public void setRxOption(String RxApplicationStatus){
        setOption = RxApplicationStatus;
    }

    /**
     * Stores the flag in isRxDownloaded before the common overload runs, so the RX_LINK and
     * HOME_GROCERY_LINK branches pick their wording from this call's value.
     */
    public void sendPageViewOnly(String pageKey,String prop35, int viewType, boolean isNew,boolean RxApplicationStatus){
        isRxDownloaded = RxApplicationStatus;
        sendPageViewOnly(pageKey, prop35, viewType, isNew);
    }

    /**
     * Builds and sends the hit for one page key. The navigation source and selected store are
     * written first, then the single matching branch fills the rest and calls track() or
     * trackLink. A null, empty or unknown key matches no branch and sends nothing. The prop35
     * argument means something different per branch: product id, link label, message or
     * calling-page number. With newView true no fields are cleared, so they join the next hit.
     */
    public synchronized void sendPageViewOnly(String pageKey, String prop35, int viewType, boolean newView) {
        // Later branches may overwrite this source; MY_STORE, for example, sets
        // "NavigationFrom:bottomNavBar".
        if(viewType == 10000000) {
            adobeTag.eVar61 = "NavigationFrom:Home";
        } else if(viewType == 5){
            adobeTag.eVar61 = "NavigationFrom:Drawer";
        }
        String storeId = Utils.getSelectedStoreId();
        // An empty store id is sent as null, so no store goes out. J4U_NOT_AVAILABLE replaces this
        // value with its own.
        adobeTag.eVar13 = (TextUtils.isEmpty(storeId))?null:storeId;

        if (!TextUtils.isEmpty(pageKey)) {
            // With countofOffers 12 this sends products ",,,,event51=12", eVar44
            // "mycard:active:12" and eVar45 "mycard:" plus sortType. The page name is
            // "mobileand:xyz:mycard:active:all".
            if (pageKey.equals(MY_CARD)) {
                adobeTag.pageName = pagePrefix + MY_CARD + ":active:all";
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.events = "event56,event45,event44";
                adobeTag.products =  ",,,,"+"event51="+countofOffers;
                adobeTag.channel = channelPrefix + MY_CARD;
                adobeTag.eVar41 = adobeTag.eVar42 = MY_CARD + ":active:all";
                adobeTag.eVar34=adobeTag.eVar34;
                adobeTag.eVar44 = MY_CARD + ":active:" + countofOffers;
                adobeTag.eVar45 = MY_CARD + ":" + sortType;
                adobeTag.prop22 = null;
                adobeTag.eVar50 = "My Card";
                adobeTag.track();
            }
            else if(pageKey.equals(MY_STORE)){
                // Gives "mobileand:xyz::home:mystore": pagePrefix already ends in ":", so the
                // added ":" leaves an empty segment.
                adobeTag.pageName = pagePrefix + ":" + HOME_SCREEN + ":" + MY_STORE;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + HOME_SCREEN;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.eVar61 = "NavigationFrom:bottomNavBar";
                adobeTag.prop3 = HOME_SCREEN;
                adobeTag.track();

            }else if(pageKey.equals(REWARDS)){
                // The brand is added again after pagePrefix, so with brand "xyz" the name is
                // "mobileand:xyz:xyz:home:rewards". The weekly ad, J4U and no-gas branches below
                // follow the same pattern.
                adobeTag.pageName = pagePrefix + NetworkConnectionHttps.brandName.toLowerCase()+":" + HOME_SCREEN + ":" + REWARDS;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + REWARDS;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.eVar61 = "NavigationFrom:bottomNavBar";
                adobeTag.prop3 = HOME_SCREEN;
                adobeTag.track();

            }else if(pageKey.equals(WEEKLY_AD)){
                adobeTag.pageName = pagePrefix + NetworkConnectionHttps.brandName.toLowerCase()+":" + WEEKLY_AD + ":" + WEEKLY_AD;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + WEEKLY_AD;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.eVar61 = "NavigationFrom:bottomNavBar";
                adobeTag.prop3 = HOME_SCREEN;
                adobeTag.track();

            }else if(pageKey.equals(J4U)){
                // The page name uses "j4u" but the channel is "mobile:rewards", the same channel
                // the rewards branch sends.
                adobeTag.pageName = pagePrefix + NetworkConnectionHttps.brandName.toLowerCase()+":" + J4U + ":" + J4U;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + REWARDS;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.eVar61 = "NavigationFrom:bottomNavBar";
                adobeTag.prop3 = HOME_SCREEN;
                adobeTag.track();

            }else if(pageKey.equals(NO_GAS_REWARDS)){
                adobeTag.pageName = pagePrefix + NetworkConnectionHttps.brandName.toLowerCase()+":" + HOME_SCREEN + ":" + NO_GAS_REWARDS;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + NO_GAS_REWARDS;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.eVar61 = "NavigationFrom:bottomNavBar";
                adobeTag.prop3 = HOME_SCREEN;
                adobeTag.track();

            }else if(pageKey.equals(MY_CARD_LANDING)){
                // Gives "mobileand:xyz::account:myaccount" with channel "mobile:account".
                adobeTag.pageName = pagePrefix + ":" + STR_ACCOUNT + ":" + MY_CARD_LANDING;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = MY_CARD_LANDING;
                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                adobeTag.track();

            }else if (pageKey.equals(HOME_SCREEN)) {
                adobeTag.pageName = pagePrefix + HOME_SCREEN + ":" + HOME_SCREEN;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + HOME_SCREEN;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(ON_BOARDING)) {
                String pageName = "";
                // viewType 1 maps to "reward", 2 to "mylist" and anything else to "j4u".
                // "onboarding" and the name are joined with no colon, so 1 gives
                // "mobileand:xyz:reward:onboardingreward".
                if (viewType == ON_BOARDING_REWARD) {
                    pageName = "reward";
                } else if (viewType == ON_BOARDING_MYLIST) {
                    pageName = "mylist";
                } else if (viewType == ON_BOARDING_J4U) {
                    pageName = "j4u";
                } else {
                    pageName = "j4u";
                }
                adobeTag.pageName = pagePrefix + pageName + ":" + ON_BOARDING + pageName;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + ON_BOARDING;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.prop3 = pageName;
                adobeTag.eVar61 = "NavigationFrom:Home";
                adobeTag.track();
            }
            else if (pageKey.equals(CHOOSE_WISELY)) {
                // Gives "mobileand:xyz:onboarding:register:choosewisely" under the onboarding
                // channel.
                adobeTag.pageName = pagePrefix + ON_BOARDING + ":" + REGISTRATION + ":" + CHOOSE_WISELY;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + ON_BOARDING;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(BROWSE_AS_GUEST)) {
                // Sends only the brand, the navigation source, the store and whatever earlier
                // calls staged, under the link name "Browse as Guest".
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null, "o", "Browse as Guest");
            }
            else if (pageKey.equals(EMAIL_SUBSCRIPTION)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                // prop35 is both sent and built into the link name: "optin" gives
                // "AMACTION:Mobile:optin".
                adobeTag.prop35 = prop35;
                adobeTag.trackLink(null, "o", "AMACTION:Mobile:" + prop35);
            }
            else if (pageKey.equals(EMAIL_SUBSCRIPTION_PAGE_VIEW)) {
                // Gives "mobileand:xyz::account:emailsub" with channel "mobile:emailsub".
                adobeTag.pageName = pagePrefix + ":account:" + EMAIL_SUBSCRIPTION_PAGE_VIEW;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + EMAIL_SUBSCRIPTION_PAGE_VIEW;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(WELCOME)) {
                adobeTag.pageName = pagePrefix + HOME_SCREEN + ":" + WELCOME;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + WELCOME;
                adobeTag.prop3 = WELCOME;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(FULL_SCREEN_AD)) {
                // Gives "mobileand:xyz::Full Screen Ad For Delivery". The channel uses the same
                // text after "mobile:".
                adobeTag.pageName = pagePrefix + ":"+ "Full Screen Ad For Delivery";
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + "Full Screen Ad For Delivery";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(OFFER_DETAILS)) {
                // Products is ";" plus prop35, so "123" gives ";123", with event61. View types
                // 12000000, 13000000, 30000000 and 20000001 name the section in prop18 and eVar50;
                // other types leave those fields as they were.
                adobeTag.pageName = pagePrefix + J4U + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + J4U;
                adobeTag.products= ";"+prop35;
                adobeTag.events = "event61";
                if(viewType == 12000000){
                    adobeTag.prop18 = "Coupon Center";
                    adobeTag.eVar50 = "Coupon Center";
                }else if(viewType == 13000000){
                    adobeTag.prop18 = "Personalized Deals";

                    adobeTag.eVar50 = "Personalized Deals";
                }else if(viewType == 30000000){
                    adobeTag.prop18 = "My List";

                    adobeTag.eVar50 = "My List";
                }else if(viewType == 20000001){

                    adobeTag.prop18 = "My Card";

                    adobeTag.eVar50 = "My Card";
                }
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(ADD_TO_CARD_CC)) {
                // Builds the coupon-center page name and then clears it before trackLink. The
                // event carries event22, the product, "Coupon Center" and "Mobile Application|xyz"
                // in prop30 and eVar52.
                adobeTag.pageName = pagePrefix + J4U + ":" + MANUFACTURE_COUPON + ":" +MANUFACTURE_COUPON;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + J4U;
                adobeTag.products= ";"+prop35;
                adobeTag.events = "event22";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.prop18 = "Coupon Center";
                adobeTag.eVar50 = "Coupon Center";
                adobeTag.prop30 = adobeTag.eVar52="Mobile Application"+ "|" +NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null, "o", "Mobile JFU Coupon Center Added");
            }
            else if (pageKey.equals(ADD_TO_CARD_PD)) {
                // Same shape as the coupon-center event, but with event20 and the "Personalized
                // Deals" section.
                adobeTag.pageName = pagePrefix + J4U + ":" + EXCLUSICVE_OFFER + ":" + EXCLUSICVE_OFFER;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + J4U;
                adobeTag.products= ";"+prop35;
                adobeTag.events = "event20";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.prop18 = "Personalized Deals";
                adobeTag.eVar50 = "Personalized Deals";
                adobeTag.prop30 = adobeTag.eVar52="Mobile Application"+ "|" +NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null, "o", "Mobile JFU Personal Deals Added");
            }
            else if (pageKey.equals(MY_LIST)) {
                // The key is used twice, giving "mobileand:xyz:mylist:mylist", and the section is
                // "My List".
                adobeTag.pageName = pagePrefix + pageKey + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + pageKey;
                adobeTag.prop18 = "My List";
                adobeTag.eVar50 = "My List";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(SCAN)) {
                adobeTag.pageName = pagePrefix + pageKey + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + pageKey;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(SCAN_RESULTS)) {
                // Gives "mobileand:xyz:scan:scanresults" with event1, under channel "mobile:scan".
                adobeTag.pageName = pagePrefix + SCAN + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + SCAN;
                adobeTag.events = "event1";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if(pageKey.equals(APP_INBOX)){
                // Gives "mobileand:xyz:j4u:appinbox" and puts prop35 in prop64. No channel is set
                // here, so any staged channel is sent.
                adobeTag.pageName = pagePrefix + J4U + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                adobeTag.prop64 = prop35;
                adobeTag.track();
            }
            else if (pageKey.equals(OMNITURE_ERROR)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // The error text is whatever setOption holds, "" if nothing was set, and it goes
                // out with event33.
                adobeTag.prop17=adobeTag.eVar33 = setOption;
                adobeTag.events = "event33";
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null, "o", "Mobile Error Event");
            }
            else if (pageKey.equals(SIGNIN_ERROR)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // Prefixes the shared error text with "signin:", so setOption "timeout" gives
                // "signin:timeout".
                adobeTag.prop17=adobeTag.eVar33 = SIGNIN+":"+setOption;
                adobeTag.events = "event33";
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null, "o", "Mobile Signin Error Event");
            }
            else if (pageKey.equals(SIGNIN)) {
                // Gives "mobileand:xyz:more:account:signin". The trouble-signin, registration,
                // signout and sync-all branches use the same path with their own keys, and all but
                // sign-in also add "My Account".
                adobeTag.pageName = pagePrefix + "more:"+"account:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = STR_ACCOUNT;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(TROUBLE_SIGNIN)) {
                adobeTag.pageName = pagePrefix + "more:"+"account:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;

                adobeTag.eVar50 = "My Account";

                adobeTag.prop18 = "My Account";

                adobeTag.prop3 = STR_ACCOUNT;

                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(REGISTRATION)) {
                adobeTag.pageName = pagePrefix + "more:account:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = STR_ACCOUNT;
                adobeTag.eVar50 = "My Account";

                adobeTag.prop18 = "My Account";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(SIGNOUT_SCREEN)) {
                adobeTag.pageName = pagePrefix + "more:"+"account:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;

                adobeTag.eVar50 = "My Account";

                adobeTag.prop18 = "My Account";

                adobeTag.prop3 = STR_ACCOUNT;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(SYNCALL)) {
                adobeTag.pageName = pagePrefix + "more:"+"account:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = STR_ACCOUNT;

                adobeTag.eVar50 = "My Account";

                adobeTag.prop18 = "My Account";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }

            else if (pageKey.equals(NOTIFICATION_PREF)) {
                // Settings pages use "mobileand:xyz:more:settings:" plus the key, under channel
                // "mobile:more".
                adobeTag.pageName = pagePrefix + "more:"+"settings:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = SETTINGS;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }

            else if (pageKey.equals("categories")) {

                adobeTag.pageName = pagePrefix + "more:"+"settings:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                // prop35 carries a calling-page number as text. A value that does not parse leaves
                // it at -1, which skips both checks that follow.
                int callingPage = -1;
                try {
                    callingPage = Integer.parseInt(prop35);
                } catch (Exception e) {
                }
                // For calling pages 1 and 3 the stored category sort is reported: 3 is custom, 1
                // most purchased, 2 a-z. Any other stored value leaves prop45 unset.
                if (callingPage == 1 || callingPage == 3) {
                    GalleryPreferences pref = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
                    int sortcategory = pref.getCategorySort();
                    switch (sortcategory) {
                        case 3:
                            adobeTag.prop45 = "hiddencategories:custom";
                            break;
                        case 1:
                            adobeTag.prop45 = "hiddencategories:mostpurchased";
                            break;
                        case 2:
                            adobeTag.prop45 = "hiddencategories:a-zsort";
                            break;
                        default:
                            break;
                    }
                }
                // With newView false the page view is sent. With newView true nothing is sent; for
                // calling pages other than 1, eVar22 is staged from setOption, or "no hidden
                // categories" when it is empty, and rides on the next hit.
                if (!newView) {
                    adobeTag.prop3 = SETTINGS;
                    adobeTag.track();
                }else {
                    if (callingPage != 1) {
                        if (TextUtils.isEmpty(setOption)) {
                            adobeTag.eVar22 = "no hidden categories";
                            adobeTag.prop22 = null;
                        } else {
                            adobeTag.eVar22 = setOption;
                            adobeTag.prop22 = null;
                        }
                    }
                }
            }

            else if (pageKey.equals(CATEGORIES_APPLAUNCH)) {
                adobeTag.pageName = pagePrefix + "more:"+"settings:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;

                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // Same as the categories branch, but without prop45 or the calling-page check.
                // With newView true only eVar22 is staged.
                if (!newView) {
                    adobeTag.prop3 = SETTINGS;
                    adobeTag.track();
                }else {

                    if (TextUtils.isEmpty(setOption)) {
                        adobeTag.eVar22 = "no hidden categories";

                    }else {
                        adobeTag.eVar22 = setOption;
                    }
                }
            }

            else if (pageKey.equals(SIGNOUT)) {
                // eVar16 is staged on every call, but the event is sent only when newView is
                // false. event140 is appended to staged events, so "event18" becomes
                // "event18,event140".
                adobeTag.eVar16 = "Logged out (JFU)";
                if (!newView) {
                    adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                    if(adobeTag.events!=null ){
                        adobeTag.events = adobeTag.events+",event140";
                    }else{
                        adobeTag.events = "event140";
                    }
                    adobeTag.trackLink(null, "o", "Mobile Successful Logout Event");
                }

            }
            else if (pageKey.equals(SUCCESFUL_SIGNIN)) {
                // Loads the profile values into eVar27, eVar47 and eVar46, and sets event18. With
                // newView true these stay staged and go out on the next hit.
                setUserprofileEvars(null);
                adobeTag.eVar16 = "Logged in (JFU)";
                adobeTag.eVar22 = null;
                adobeTag.prop22 = null;
                adobeTag.events = "event18";
                if (!newView) {
                    adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                    adobeTag.trackLink(null, "o", "Mobile Successful Login Event");
                }

            }
            else if (pageKey.equals(FORGOT_PASSWORD)) {

                // The channel and page fields are cleared before trackLink, so the event carries
                // event63, the brand and the "Mobile Application|xyz" value.
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.channel = channelPrefix + MORE;

                adobeTag.events = "event63";

                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                adobeTag.prop30 = adobeTag.eVar52="Mobile Application"+ "|" +NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null, "o", "Mobile Forgot Password Event");
            }
            else if (pageKey.equals(MORE)) {
                // Gives "mobileand:xyz:settings:more" with channel "mobile:more".
                adobeTag.pageName = pagePrefix + SETTINGS + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + pageKey;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                adobeTag.track();
            }
            else if (pageKey.equals(DIRECTIONS)) {
                // Only the navigation source and any staged fields go out with this link event;
                // the brand is not written here.
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.eVar61 = "NavigationFrom:MyStoreSecondary";
                adobeTag.trackLink(null, "o"," Click On Directions");
            }

            else if (pageKey.equals(STORE_LOCATOR)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // The locator pages use "mobileand:xyz:locator:" plus the key, with event52. Only
                // STORE_LOCATOR records the MyStoreSecondary source.
                adobeTag.pageName = pagePrefix + LOCATOR + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + LOCATOR;
                adobeTag.eVar61 = "NavigationFrom:MyStoreSecondary";
                adobeTag.events = "event52";
                adobeTag.track();
            }
            else if (pageKey.equals(RECENT_STORE_LOCATOR)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + LOCATOR + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + LOCATOR;
                adobeTag.events = "event52";
                adobeTag.track();
            }
            else if (pageKey.equals(GAS_LOCATOR)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + LOCATOR + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + LOCATOR;
                adobeTag.events = "event52";
                adobeTag.track();
            }
            else if (pageKey.equals(LOCATOR_MAP)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + LOCATOR + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + LOCATOR;
                adobeTag.events = "event52";
                adobeTag.track();
            }

            else if (pageKey.equals(REWARDS_INFO)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // Gives "mobileand:xyz:mycard:rewards:rewardsinfo". prop27 names the banner's
                // source only for 10000000 (home) and 20000001 (mycard).
                adobeTag.pageName = pagePrefix + "mycard" + ":" + "rewards" + ":" + REWARDS_INFO;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MYCARDOFFERS;
                adobeTag.prop18 = "My Card";
                adobeTag.eVar50 = "My Card";
                if (10000000 == viewType) {
                    adobeTag.prop27 = "Mobile" + " Rewards Banner" + ":" + HOME_SCREEN;
                } else if (20000001 == viewType) {
                    adobeTag.prop27 = "Mobile" + " Rewards Banner" + ":" + MYCARDOFFERS;
                }

                adobeTag.prop3 = REWARDS_INFO;
                adobeTag.events = "event52";
                adobeTag.track();
            }

            else if (pageKey.equals(STORE_SELECTION)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // The three store-selection pages share this shape and send event66 instead of the
                // locators' event52.
                adobeTag.pageName = pagePrefix + LOCATOR + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + LOCATOR;
                adobeTag.events = "event66";
                adobeTag.track();
            }

            else if (pageKey.equals(RECENT_STORE_SELECTION)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + LOCATOR + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + LOCATOR;
                adobeTag.events = "event66";
                adobeTag.track();
            }

            else if (pageKey.equals(GASSTORE_SELECTION)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + LOCATOR + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + LOCATOR;
                adobeTag.events = "event66";
                adobeTag.track();
            }

            else if (pageKey.equals(FAQ)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // The help pages use "mobileand:xyz:more:help:" plus the key. Only FEEDBACK also
                // records a navigation source.
                adobeTag.pageName = pagePrefix + "more:"+"help:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.track();
            }
            else if (pageKey.equals(FEEDBACK)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + "more:"+"help:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.eVar61 = "NavigationFrom:MyStoreSecondary";

                adobeTag.track();
            }
            else if (pageKey.equals(THANK_YOU_FOR_FEEDBACK)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + "more:"+"help:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.track();
            }
            else if (pageKey.equals(ABOUT)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // The about pages use "mobileand:xyz:more:about:" plus the key. Terms, privacy,
                // terms of use, coupon policy and third-party pages also set prop3 "about"; about
                // and our story do not.
                adobeTag.pageName = pagePrefix + "more:"+"about:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.track();
            }
            else if (pageKey.equals(OUR_STORY)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + "more:"+"about:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.track();
            }
            else if (pageKey.equals(TERMS_AND_POLICIES)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + "more:"+"about:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = ABOUT;
                adobeTag.track();
            }
            else if (pageKey.equals(PRIVACY_POLICY)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + "more:"+"about:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = ABOUT;
                adobeTag.track();
            }
            else if (pageKey.equals(TERMS_OF_USE)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + "more:"+"about:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = ABOUT;
                adobeTag.track();
            }
            else if (pageKey.equals(COUPON_POLICIES)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + "more:"+"about:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = ABOUT;
                adobeTag.track();
            }

            else if (pageKey.equals(THIRD_PARTY_OPEN_SOURCE)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + "more:"+"about:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = ABOUT;
                adobeTag.track();
            }

            else if (pageKey.equals(ADD_BUTTON_SETTINGS)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // Gives "mobileand:xyz:more:settings:one-two-tap-select" with prop3 "settings".
                adobeTag.pageName = pagePrefix + "more:"+"settings:" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE;
                adobeTag.prop3 = SETTINGS;
                adobeTag.track();
            }

            else if (pageKey.equals(RX_LINK)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                // With brand "xyz" the label is "open xyz pharmacy app" or "download xyz pharmacy
                // app". The same text is sent as prop35 and as the link name.
                if(isRxDownloaded) {
                    adobeTag.prop35="open "+NetworkConnectionHttps.brandName.toLowerCase()+" pharmacy app";
                } else {
                    adobeTag.prop35="download "+NetworkConnectionHttps.brandName.toLowerCase()+" pharmacy app";
                }

                adobeTag.eVar74 = adobeTag.prop74 ="pharmacy app clicked from "+J4U+" app";

                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null,"o",adobeTag.prop35);
            }

            else if (pageKey.equals(HOME_GROCERY_LINK)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                // Reads the same isRxDownloaded flag as RX_LINK to choose "open" or "download"
                // delivery-app wording.
                if(isRxDownloaded) {
                    adobeTag.prop35="open "+NetworkConnectionHttps.brandName.toLowerCase()+" delivery app";
                } else {
                    adobeTag.prop35="download "+NetworkConnectionHttps.brandName.toLowerCase()+" delivery app";
                }

                adobeTag.eVar74 = adobeTag.prop74 ="delivery app clicked from  "+J4U+" app";

                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null,"o",adobeTag.prop35);
            }

            else if (pageKey.equals(BOXTOP)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                // A fixed label is used as both prop35 and the link name.
                adobeTag.prop35 = "Sign in / Register to General Mills Boxtop from mobile";
                adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                adobeTag.trackLink(null,"o",adobeTag.prop35);
            }

            else if (pageKey.equals(J4U_NOT_AVAILABLE)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                // Replaces the store id set earlier with prop35, or "" when it is empty. The link
                // name is adobeTag.prop35, which this branch does not set, so it is whatever was
                // staged or null. The page name is not cleared before trackLink.
                adobeTag.eVar13 = (TextUtils.isEmpty(prop35))?"":prop35;
                adobeTag.eVar13 = (TextUtils.isEmpty(prop35))?"":prop35;

                adobeTag.pageName = pagePrefix + ":" + J4U + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.trackLink(null,"o",adobeTag.prop35);
            }
            else if (pageKey.equals(RECENT_PURCHASES)) {
                // Gives "mobileand:xyz:phpl:my purchases"; the channel is written out as
                // "mobile:phpl".
                adobeTag.pageName = pagePrefix + "phpl:" + RECENT_PURCHASES;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = "mobile:"+"phpl";
                adobeTag.eVar50 = "phpl";
                adobeTag.prop18 = "phpl";
                adobeTag.track();
            }
            else if (pageKey.equals(MY_CARD_CLUB_CARD_ENTRY)) {
                adobeTag.pageName = pagePrefix +"phpl" + ":" + MY_CARD_CLUB_CARD_ENTRY;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix +MY_CARD;
                adobeTag.track();
            }
            else if (pageKey.equals(MY_LIST_ADD_OVERLAY)) {
                // The key already contains "mylist:", giving "mobileand:xyz:mylist:addoverlay"
                // under channel "mobile:mylist".
                adobeTag.pageName = pagePrefix + MY_LIST_ADD_OVERLAY;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MY_LIST;
                adobeTag.track();
            }
            else if (pageKey.equals(MY_LIST_ADDED_ITEM_DETAILS)) {
                adobeTag.pageName = pagePrefix + MY_LIST_ADDED_ITEM_DETAILS;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix +MY_LIST;
                adobeTag.track();
            }
            else if (pageKey.equals(NOTIFICATION_SORRY_SCREEN)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + NOTIFICATION_SORRY_SCREEN;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix +NOTIFICATION;
                // prop35 becomes the product, so "55" gives ";55".
                adobeTag.products = ";"+prop35;
                adobeTag.track();
            }
            else if (pageKey.equals(NOTIFICATION_URL)) {
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.pageName = pagePrefix + NOTIFICATION_URL;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix +NOTIFICATION;
                // prop35 is sent in prop19.
                adobeTag.prop19 = prop35;
                adobeTag.track();
            }
            else if (pageKey.equals(REGISTRATION_PHONE_NO_FOR_CHECK_OUT)) {
                // The account pages use "mobileand:xyz:account:" plus the key. prop3 is "register"
                // for the registration keys, "signin" for the sign-in recovery keys and "profile"
                // for the change keys.
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "register";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(REGISTRATION_ACCOUNT_SIGNUP)) {
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "register";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(TROUBLE_SIGN_IN)) {
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "signin";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }

            else if (pageKey.equals(TROUBLE_SIGN_IN_SEC_QA)) {
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "signin";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(TROUBLE_SIGN_IN_CHANGE_PWD)) {
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "signin";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(SIGN_IN_WITH_TEMP_PWD)) {
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "signin";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(ACCOUNT_UPDATE_CHANGE_PHONE)) {
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "profile";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(ACCOUNT_UPDATE_CHANGE_EMAIL)) {
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "profile";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(ACCOUNT_UPDATE_CHANGE_PWD)) {
                adobeTag.pageName = pagePrefix + STR_ACCOUNT + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = "profile";
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(MY_LIST_MULTI_LIST_SETTINGS)) {
                adobeTag.pageName = pagePrefix + MORE + ":" + SETTINGS + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE + ":" + SETTINGS;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                // 7 records the settings screen and 6 the list as the source. Other view types
                // keep any source set at the top, such as 5 for drawer.
                if (viewType == 7) {
                    adobeTag.eVar61 = "NavigationFrom:Setting:mylistsetting";
                } else if (viewType == 6) {
                    adobeTag.eVar61 = "NavigationFrom:Mylist:mylistsetting";
                }
                adobeTag.track();
            }
            else if (pageKey.equals(MY_LIST_MULTI_LIST_PAGE_VIEW_SHOPPING_LIST)) {
                // Gives "mobileand:xyz:mylist:mylist:shoppinglist". The channel is
                // "mobile:more:settings", as in the added-offers branch.
                adobeTag.pageName = pagePrefix + MY_LIST + ":" + MY_LIST + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE + ":" + SETTINGS;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
                adobeTag.track();
            }
            else if (pageKey.equals(MY_LIST_MULTI_LIST_PAGE_VIEW_ADDED_OFFERS)) {
                adobeTag.pageName = pagePrefix + MY_LIST + ":" + MY_LIST + ":" + pageKey;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + MORE + ":" + SETTINGS;
                adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

                adobeTag.track();
            }
            else if (pageKey.equals(MY_RECEIPT_LANDING)) {
                // Gives "mobileand:xyz::myreceipts". The details page sends prop3 "myreceipts" as
                // well, while the settings and no-result pages send their own key.
                adobeTag.pageName = pagePrefix + ":" + MY_RECEIPT_LANDING;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = MY_RECEIPT_LANDING;
                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                adobeTag.track();
            }
            else if (pageKey.equals(MY_RECEIPT_DETAILS_LANDING)) {
                adobeTag.pageName = pagePrefix + ":" + MY_RECEIPT_DETAILS_LANDING;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = MY_RECEIPT_LANDING;
                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                adobeTag.track();
            }
            else if (pageKey.equals(MY_RECEIPT_SETTINGS_LANDING)) {
                adobeTag.pageName = pagePrefix + ":" + MY_RECEIPT_SETTINGS_LANDING;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = MY_RECEIPT_SETTINGS_LANDING;
                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                adobeTag.track();
            }
            else if (pageKey.equals(MY_RECEIPT_NO_RESULT)) {
                adobeTag.pageName = pagePrefix + ":" + MY_RECEIPT_NO_RESULT;
                adobeTag.eVar5 = adobeTag.pageName;
                adobeTag.channel = channelPrefix + STR_ACCOUNT;
                adobeTag.prop3 = MY_RECEIPT_NO_RESULT;
                adobeTag.eVar61 = "NavigationFrom:MyStorePrimary";
                adobeTag.track();
            }

        }
        // Only newView false clears the hit and setOption here. With newView true every field set
        // above stays on adobeTag for the next hit.
        if(!newView) {
            resetVars();
            setOption ="";
            adobeTag.prop18 = null;
            adobeTag.eVar50 = null;
        }
    }


    /**
     * Each value becomes an eVar63 text in trackListAction: add, remove, check, uncheck, free
     * text, uncheck all or remove all.
     */
    public enum ListAction {
        Add,
        Remove,
        Check,
        Uncheck,
        FreeText,
        UncheckAll,
        RemoveAll
    }

    /**
     * Stores the count for the 20000001 case. The value is taken before the worker thread starts,
     * and resetVars on that thread sets the field back to 0.
     */
    public synchronized void trackListAction(final ListAction action, final int viewType, final String prodList, final int countAddtoMylist){
        this.countAddtoMylist =countAddtoMylist;
        trackListAction(action, viewType, prodList);
    }

    /**
     * Builds a list-interaction link event on a new thread, so the caller returns before the hit
     * is built. The worker locks the instance, so it starts only after the calling synchronized
     * method returns and never overlaps another tracking call.
     */
    public synchronized void trackListAction(final ListAction action, final int viewType, final String prodList) {
        // Copied under the caller's lock. A later call can overwrite countAddtoMylist before this
        // worker runs, and resetVars zeroes it, so each worker keeps its own count.
        final int addCount = countAddtoMylist;
        new Thread(() -> {
            synchronized (OmnitureTag.this) {
            String pageName = getPagenameByType(viewType);
            // Page fields come from the view type, for example "mobileand:xyz:mylist:mylist". They
            // are cleared before the link for 30000000, 11000000, 12000000 and 13000000, but kept
            // for 20000001.
            adobeTag.pageName = pagePrefix + pageName + ":" + pageName;
            adobeTag.eVar5 = adobeTag.pageName;
            adobeTag.channel = channelPrefix + pageName;
            // Every list action starts with event64; 11000000 adds event54 below.
            adobeTag.events = "event64";
            setUserprofileEvars(null);
            switch (action) {
                case Add:
                    adobeTag.eVar63 = "add";
                    break;
                case Remove:
                    adobeTag.eVar63 = "remove";
                    break;
                case Check:
                    adobeTag.eVar63 = "check";
                    break;
                case Uncheck:
                    adobeTag.eVar63 = "uncheck";
                    break;
                case FreeText:
                    adobeTag.eVar63 = "free text";
                    break;
                case UncheckAll:
                    adobeTag.eVar63 = "uncheck all";
                    break;
                case RemoveAll:
                    adobeTag.eVar63 = "remove all";
                    break;
            }

            adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();

            adobeTag.prop30 = adobeTag.eVar52 = "Mobile Application" + "|" + NetworkConnectionHttps.brandName.toLowerCase();

            // An empty or null list leaves products unset. 30000000 always sends ";custom". Other
            // types send ";" plus the list, so "A,B" gives ";A,B".
            if (prodList != null && prodList.length() > 0) {
                if(viewType == 30000000){
                    adobeTag.products = ";"+"custom";
                }else {
                    adobeTag.products = ";" + prodList;
                }
            }

            // View types not listed here send nothing, but resetVars still clears the fields set
            // above.
            switch (viewType){
                case 30000000:
                    adobeTag.prop18 = "My List";
                    adobeTag.eVar50 = "My List";
                    adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                    if (action.equals(ListAction.Add)) {
                        adobeTag.trackLink(null, "o", "Mobile My List Item Added");
                    } else {
                        adobeTag.trackLink(null, "o", "Mobile Interact with List Event");
                    }
                    break;
                case 11000000:
                    // Gives "event64,event54".
                    adobeTag.events = adobeTag.events+",event54";
                    adobeTag.prop18 = "Weekly Ad";
                    adobeTag.eVar50= "Weekly Ad";
                    adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                    adobeTag.trackLink(null,"o","Mobile JFU Your Club Specials Added");
                    break;
                case 12000000:
                    adobeTag.prop18 = "Coupon Center";
                    adobeTag.eVar50 = "Coupon Center";
                    adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                    if (action.equals(ListAction.Add)) {
                        adobeTag.trackLink(null, "o", "Mobile My List Item Added");
                    } else {
                        adobeTag.trackLink(null, "o", "Mobile Interact with List Event");
                    }
                    break;
                case 13000000:
                    adobeTag.prop18 = "Personalized Deals";
                    adobeTag.eVar50 = "Personalized Deals";
                    adobeTag.prop3=adobeTag.channel=adobeTag.eVar5 = adobeTag.pageName = null;
                    if (action.equals(ListAction.Add)) {
                        adobeTag.trackLink(null, "o", "Mobile My List Item Added");
                    } else {
                        adobeTag.trackLink(null, "o", "Mobile Interact with List Event");
                    }
                    break;
                case 20000001:

                    adobeTag.events = "event64";
                    // Overwrites any product list with the count: addCount 3 gives
                    // ",,,,event51=3".
                    adobeTag.products = ",,,,"+"event51="+addCount;
                    adobeTag.eVar34=adobeTag.eVar34;
                    if (action.equals(ListAction.Add)) {
                        adobeTag.trackLink(null, "o", "Mobile My List Item Added");
                    } else {
                        adobeTag.trackLink(null, "o", "Mobile Interact with List Event");
                    }
                    break;
            }

            resetVars();
            }
        }).start();
    }

    /**
     * Clears every field listed below, including both counters. The brand is then written back to
     * eVar4 and prop6, so after a reset the brand is the only value left. sortType,
     * isRxDownloaded, setOption and the static search history are not touched here.
     */
    private void resetVars() {
        countAddtoMylist = 0;
        countofOffers = 0;
        adobeTag.events = null;
        adobeTag.pageName = null;
        adobeTag.channel = null;
        adobeTag.products = null;
        adobeTag.campaign = null;
        adobeTag.eVar1 = null;
        adobeTag.eVar2 = null;
        adobeTag.eVar3 = null;
        adobeTag.eVar4 = null;
        adobeTag.eVar5 = null;
        adobeTag.eVar6 = null;
        adobeTag.eVar7 = null;
        adobeTag.eVar8 = null;
        adobeTag.eVar9 = null;
        adobeTag.eVar10 = null;
        adobeTag.eVar11 = null;
        adobeTag.eVar12 = null;
        adobeTag.eVar13 = null;
        adobeTag.eVar14 = null;
        adobeTag.eVar15 = null;
        adobeTag.eVar16 = null;
        adobeTag.eVar17 = null;
        adobeTag.eVar18 = null;
        adobeTag.eVar19 = null;
        adobeTag.eVar20 = null;
        adobeTag.eVar21 = null;
        adobeTag.eVar22 = null;
        adobeTag.eVar23 = null;
        adobeTag.eVar24 = null;
        adobeTag.eVar25 = null;
        adobeTag.eVar26 = null;
        adobeTag.eVar27 = null;
        adobeTag.eVar28 = null;
        adobeTag.eVar29 = null;
        adobeTag.eVar30 = null;
        adobeTag.eVar31 = null;
        adobeTag.eVar32 = null;
        adobeTag.eVar33 = null;
        adobeTag.eVar34 = null;
        adobeTag.eVar35 = null;
        adobeTag.eVar36 = null;
        adobeTag.eVar37 = null;
        adobeTag.eVar38 = null;
        adobeTag.eVar39 = null;
        adobeTag.eVar40 = null;
        adobeTag.eVar41 = null;
        adobeTag.eVar42 = null;
        adobeTag.eVar43 = null;
        adobeTag.eVar44 = null;
        adobeTag.eVar45 = null;
        adobeTag.eVar46 = null;
        adobeTag.eVar47 = null;
        adobeTag.eVar48 = null;
        adobeTag.eVar49 = null;
        adobeTag.eVar50 = null;
        adobeTag.eVar51 = null;
        adobeTag.eVar52 = null;
        adobeTag.eVar53 = null;
        adobeTag.eVar54 = null;
        adobeTag.eVar55 = null;
        adobeTag.eVar56 = null;
        adobeTag.eVar57 = null;
        adobeTag.eVar58 = null;
        adobeTag.eVar59 = null;
        adobeTag.eVar60 = null;
        adobeTag.eVar61 = null;
        adobeTag.eVar62 = null;
        adobeTag.eVar63 = null;
        adobeTag.eVar64 = null;
        adobeTag.eVar65 = null;
        adobeTag.eVar66 = null;
        adobeTag.eVar67 = null;
        adobeTag.eVar68 = null;
        adobeTag.eVar69 = null;
        adobeTag.eVar70 = null;
        adobeTag.eVar71 = null;
        adobeTag.eVar72 = null;
        adobeTag.eVar73 = null;
        adobeTag.eVar74 = null;
        adobeTag.eVar75 = null;
        adobeTag.eVar87 = null;
        adobeTag.eVar89 = null;
        adobeTag.prop1 = null;
        adobeTag.prop2 = null;
        adobeTag.prop3 = null;
        adobeTag.prop4 = null;
        adobeTag.prop5 = null;
        adobeTag.prop6 = null;
        adobeTag.prop7 = null;
        adobeTag.prop8 = null;
        adobeTag.prop9 = null;
        adobeTag.prop10 = null;
        adobeTag.prop11 = null;
        adobeTag.prop12 = null;
        adobeTag.prop13 = null;
        adobeTag.prop14 = null;
        adobeTag.prop15 = null;
        adobeTag.prop16 = null;
        adobeTag.prop17 = null;
        adobeTag.prop18 = null;
        adobeTag.prop19 = null;
        adobeTag.prop20 = null;
        adobeTag.prop21 = null;
        adobeTag.prop22 = null;
        adobeTag.prop23 = null;
        adobeTag.prop24 = null;
        adobeTag.prop25 = null;
        adobeTag.prop26 = null;
        adobeTag.prop27 = null;
        adobeTag.prop28 = null;
        adobeTag.prop29 = null;
        adobeTag.prop30 = null;
        adobeTag.prop31 = null;
        adobeTag.prop32 = null;
        adobeTag.prop33 = null;
        adobeTag.prop34 = null;
        adobeTag.prop35 = null;
        adobeTag.prop36 = null;
        adobeTag.prop37 = null;
        adobeTag.prop38 = null;
        adobeTag.prop39 = null;
        adobeTag.prop40 = null;
        adobeTag.prop41 = null;
        adobeTag.prop42 = null;
        adobeTag.prop43 = null;
        adobeTag.prop44 = null;
        adobeTag.prop45 = null;
        adobeTag.prop46 = null;
        adobeTag.prop47 = null;
        adobeTag.prop48 = null;
        adobeTag.prop49 = null;
        adobeTag.prop50 = null;
        adobeTag.prop51 = null;
        adobeTag.prop52 = null;
        adobeTag.prop53 = null;
        adobeTag.prop54 = null;
        adobeTag.prop55 = null;
        adobeTag.prop56 = null;
        adobeTag.prop57 = null;
        adobeTag.prop58 = null;
        adobeTag.prop59 = null;
        adobeTag.prop60 = null;
        adobeTag.prop61 = null;
        adobeTag.prop62 = null;
        adobeTag.prop63 = null;
        adobeTag.prop64 = null;
        adobeTag.prop65 = null;
        adobeTag.prop66 = null;
        adobeTag.prop67 = null;
        adobeTag.prop68 = null;
        adobeTag.prop69 = null;
        adobeTag.prop70 = null;
        adobeTag.prop71 = null;
        adobeTag.prop72 = null;
        adobeTag.prop73 = null;
        adobeTag.prop74 = null;
        adobeTag.prop75 = null;
        // Puts the brand back after the clear, so every later hit carries it even when a branch
        // forgets to set it.
        adobeTag.eVar4 = adobeTag.prop6 = NetworkConnectionHttps.brandName.toLowerCase();
    }

    /**
     * With a null argument the values are read from a new UserProfilePreferences built on the
     * GlobalSettings context. Each of the three values overwrites its eVar.
     */
    private void setUserprofileEvars(UserProfilePreferences profile){
        UserProfilePreferences pref = profile!=null?profile:new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        adobeTag.eVar27 = pref.getSafewayGUID();
        adobeTag.eVar47 = pref.getHHIDPreference();
        adobeTag.eVar46 = pref.getCormaClubCard();
    }

    /**
     * Sends "Mobile Error" with event33. The error text is prop35Var, ":" and eventVal, or
     * eventVal alone when prop35Var is empty; an empty eventVal sends nothing. Examples:
     * ("signin","401") gives "signin:401", ("","401") gives "401", ("signin","") sends nothing.
     * The channel is always "mobile:account", and exceptions are dropped without a report.
     */
    public synchronized void trackLinkCallForServiceCallError(String pageType, String prop35Var, String eventVal) {

        try {
            if (TextUtils.isEmpty(prop35Var)) {
                eventVal = TextUtils.isEmpty(eventVal) ? "" : eventVal;
            } else {
                eventVal = (TextUtils.isEmpty(eventVal)) ? "" : prop35Var + ":" + eventVal;
            }
            if (TextUtils.isEmpty(eventVal)) return;

            adobeTag.pageName = pagePrefix + pageType + ":" + pageType;
            adobeTag.eVar5 = adobeTag.pageName;
            adobeTag.channel = channelPrefix + STR_ACCOUNT;
            adobeTag.events = "event33";

            adobeTag.prop17 = eventVal;
            adobeTag.eVar33 = eventVal;

            adobeTag.trackLink(null, "o", "Mobile Error");

            resetVars();
        } catch (Exception e) {

        }


    }

    /**
     * prop35 becomes pagePrefix plus pagename, for example "mobileand:xyz:faq", and prop35Val is
     * the link name. Page fields are not cleared first, so any staged page name is sent too.
     */
    public synchronized void trackLinks(String prop35Val, String pagename) {
        adobeTag.prop35 = pagePrefix + pagename;
        adobeTag.trackLink(null, "o", prop35Val);
        resetVars();
    }

    public String getBrandName() {
        return NetworkConnectionHttps.brandName.toLowerCase();
    }

    /**
     * With brand "xyz" this gives "xyz:j4u:GR:mobileand:".
     */
    public String getGRPagePrefix() {
        return getBrandName() + ":j4u:GR:mobileand:";
    }

    /**
     * Hands the value to adobeTag, so it joins the next hit's context data.
     */
    private void addActionContextData(String contextDataValue) {
        adobeTag.addActionContextData(contextDataValue);
    }
    /**
     * Only GR-enabled flavors send anything. Otherwise the value is not added and fields staged
     * earlier stay on adobeTag.
     */
    public synchronized void trackRewardsActionContextDataWithTrackLink(String prop35value, String contextDataValue) {
        if(Utils.isGrEnabledFlavor()) {
            addActionContextData(contextDataValue);
            adobeTag.trackLink(null,"o",prop35value);
            resetVars();
        }
    }
}
