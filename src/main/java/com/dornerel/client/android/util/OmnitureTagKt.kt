package com.dornerel.client.android.util

import android.app.Application
import android.content.Context
import com.adobe.mobile.Config
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.model.Offer
import com.dornerel.client.android.settings.GlobalSettings
import java.io.IOException
import java.io.InputStream

class OmnitureTagKt
{

    companion object {

        private const val TAG = "OmnitureTag"

        /**
         * Holds the one instance handed out by getInstance.
         */
        private  var myinstance: OmnitureTagKt? = null

        /** session id  */
        private var session_id = ""
        const val STR_SF_CHANNEL = "sf.channel"
        const val SUCCESFUL_SIGNIN = "SUCCESFUL_SIGNIN"


        const val SIGNIN_ERROR = "signin:error"

        const val ACCOUNT = "account"

        private var isRxDownloaded = false

        const val RENEW_TOKEN_ERROR = "SUCCESFUL_SIGNIN"

        // ***RECENT PURCHASE**//
        const val SORT_DATE_NEW_TO_OLD = "MyReceiptsSort:Date (New-Old)"
        const val SORT_DATE_OLD_TO_NEW = "MyReceiptsSort:Date (Old-New)"
        const val SORT_TOTAL_HIGH_TO_LOW = "MyReceiptsSort:Total (High-Low)"
        const val SORT_TOTAL_LOW_TO_HIGH = "MyReceiptsSort:Total (Low-High)"
        const val SORT_SAVINGS_HIGH_TO_LOW = "MyReceiptsSort:Savings (High-Low)"
        const val SORT_SAVINGS_LOW_TO_HIGH = "MyReceiptsSort:Savings (Low-High)"
        const val PURCHASE_HISTORY_ERROR = "purchasehistory"
        const val RECENTLY_SHOPPED_STORES_ERROR = "recentlyshoppedstores"
        const val QUOTIENT_PIXEL_TRACKING = "QuotientPixelTracking"
        private const val ACTION_FB_LIKE = "Facebook like"
        private const val ACTION_TWITTER_TWEET = "Twitter Tweet"

        const val STOREINFO_BY_STOREID_ERROR = "storeinfobystoreid"
        const val ACTION_FB_SHARE = "Facebook share"
        const val ACTION_TWITTER_FRIEND = "Twitter share"
        const val ACTION_EMAIL = "eshare"
        private const val ACTION_SMS = "sms"
        const val ACTION_ADD_COUPON_TO_LIST = "add_to_buylist"
        const val ACTION_ADD_COUPON_TO_MY_LIST = "add_to_mylist"
        const val SAVE_CUSTOMER_SUBSCRIPTION_ERROR = "savecustsubscription"
        const val UPDATE_CLUBCARD_ERROR = "updateclubcard"
        const val SYNC_EACH_ADDED_ITEM_TO_ISL_ERROR = "synceachaddeditemtoisl"
        const val SYNCALL = "syncall"
        const val RESET_PASSWORD_BY_EMAIL_ERROR = "resetpasswordbyemail"
        const val RESET_PASSWORD_BY_QA_ERROR = "resetpasswordbyque"
        const val ACTION_REGISTRATION_MSG = "registrationmsg"
        const val ACTION_REGISTRATION_VALID = "registrationvalid"
        const val RESET_PASSWORD_SUCCESS_ACTION = "passwordResetSuccess"
        const val ACTION_CHANGE_PWD_MSG = "changepasswordmsg"
        const val SET_YCS_PREFERRED_STORE_ERROR = "ycspreferredstore"
        const val SET_CATEGORY_MASKING_ERROR = "setcategorymasking"
        const val ACTION_FIRSTNAMEDIFFOVER_FEATURED_ACTION = "mobileand:splash screen:featured screen"
        private const val ACTION_VIEW_WEEKLY_AD = "view_weekly_ad"
        const val VALIDATE_EMAIL_ERROR = "validateemail"
        const val VALIDATE_SECURITY_QUESTION_ANSWER_ERROR = "validatesecquesanswer"
        const val UPDATE_CUSTOMER_SUBSCRIPTION_ERROR = "updatecustomersubscription"
        const val UPDATE_ACCOUNT_PROFILE_ERROR = "updateaccountprofile"
        const val UPDATE_PASSWORD_ERROR = "updatepassword"
        const val UPDATE_USER_PROFILE_ERROR = "updateuserprofile"
        const val WELCOME = "welcome"
        const val SIGNIN = "signin"
        const val ACCOUNT_SIGNUP = "signup"

        const val USER_PROFILE_ERROR = "userprofile"
        const val REWARDS_POINTS_ERROR = "rewardspoints"
        const val TARGET_ERROR_MESSAGE = "target server response failed"
        const val TARGET_ERROR = "targetError"
        const val SEARCH_RESULTS = "search-results"
        /** search term and search count */
        private var search_term = ""

        private var search_count = -1
        /**
         * Related offers text.
         */
        const val RELATED_OFFERS = "Related Offers"
        /**
         * To Save the App Launch Flag.
         */
        private var isAppLaunch: Boolean = false

        const val ACTION_EMAIL_SAVING = "emailsavings"
        /**
         * Sign out events.
         */

        const val SIGN_IN_NEW_PASSWORD_TAPPED = "sign in:newpassword_icon_tapped"
        const val SIGN_IN_RESET_PASSWORD_TAPPED = "sign in:resetyourpassword_icon_tapped"
        const val TROUBLE_SIGNIN = "troublesignin"
        const val TROUBLE_SIGN_IN = "troublesigningin"
        const val TROUBLE_SIGN_IN_SEC_QA = "securityprompt"
        const val TROUBLE_SIGN_IN_CHANGE_PWD = "newpassword"
        const val SIGN_IN_WITH_TEMP_PWD = "temppasswordsignin"
        const val SIGNOUT = "logout"
        const val SIGNOUT_SCREEN = "signout"
        const val SIGN_OUT = "sign_out"

        private var ACTION_COUPON_CLIPPED = "coupon_clipped"

        private var ACTION_REWARDS_REDEEMED = "reward_redeemed"
        private var ACTION_PAGE_NAME_REWARDS = "Rewards"

        const val STR_ACCOUNT = "account"
        const val REWARDS = "rewards"
        const val REWARDS_INFO = "rewardsinfo"
        const val THIRD_PARTY_OPEN_SOURCE = "thirdpartyopensource"
        const val THANK_YOU_FOR_FEEDBACK = "thankYouForFeedback"
        /**
         * terms and policy actions.
         */
        const val TERMS_AND_POLICIES = "termspolicies"
        const val TERMS_OF_USE = "termsofuse"


        const val REDEEMED_OFFERS = "redeemed offers"
        const val STORE_LOCATOR = "storelocator"
        const val RECENT_STORE_LOCATOR = "recentstorelocator"
        const val STORE_SELECTION = "storedetails"
        const val RECENT_STORE_SELECTION = "recentstoredetails"
        private  var SETTINGS = "settings"

        const val RECENT_PURCHASES = "my purchases"
        const val STR_SF_CHANNEL_VALUE = "loyalty"

        const val SCAN = "scan"
        const val SCAN_RESULTS = "scanresults"
        /**
         * This two-character separator is a fixed constant shared with other code, so changing it
         * changes any value built or split with it.
         */
        const val SCAN_SEARCH_TERM_DIVIDER = "##"
        const val SCAN_SIMILAR_OFFERS_ERROR = "scansimilaroffers"
        const val SCAN_SERVICE_ERROR = "scanservice"

        /**
         * RX action tracking
         */


        const val RX_FAQ = "rxfaq"
        const val RX_LINK = "rxlink"
        const val RX_TERMS_POLICIES = "rxtermspolicies"

        /** Registration  */
        const val REGISTRATION = "register"

        const val REGISTRATION_PHONE_NO_FOR_CHECK_OUT = "phoneforcheckout"

        const val REGISTRATION_ACCOUNT_SIGNUP = "signup"

        /** List Sort  */
        const val RecentSort = 2
        const val PurchaseSort = 3
        const val SortByAisle = 5
        const val WithOffersSort = 7

        /** selected Sorting  */
        private var prevViewType = -1


        private var setOption = ""

        const val WEEKLY_AD = "weeklyad"
        const val WEEKLYSPECIAL = "weeklyad"
        const val WEEKLY_SPECIALS_ERROR = "weeklyspecials"
        const val SERVER_PULL_MESSAGE_ERROR = "pullmessage"

        /** My Receipts settings ON/OFF  */
        const val PROP_35_MY_RECEIPTS_TAPPED = "just4u:my_receipts_icon_tapped"

        const val PROP_35_MY_RECEIPTS_SETTINGS_ON_OFF_TAPPED =
                "the last setting that gets saved"

        const val PROP35_GR_REWARD_LIST_CATEGORY_FRRE_ITEMS_CLICKED = "free_items_icon_tapped"
        const val PROP35_GR_REWARD_LIST_CATEGORY_BASKET_OFFER_CLICKED =
            "basket_offers_icon_tapped"
        const val PROP35_GR_MY_GROCERY_REWARD__ADDED_ICON_TAPPED = "added_icon_tapped"
        const val PROP_35_GR_REWARDS_FAQ_ICON_TAPPED = "rewards_faq_icon_tapped"
        const val PROP_35_GR_VIEW_REWARD_OFFERS_ICON_TAPPED = "view_reward_offers_icon_tapped"
        const val PROP_35_GR_TELL_ME_MORE_ICON_TAPPED = "tell_me_more_icon_tapped"
        const val PROP_35_MY_PURCHASES_TAPPED = "just4u:my_purchases_icon_tapped"
        const val PROP_35_MORE_SIGNOUT_TAPPED = "just4u:sign_out_all_icon_tapped"
        const val PROP_35_MORE_SYNC_ALL_TAPPED = "just4u:sync_all_icon_tapped"

        private var ACTION_SINGLE_CLIPPED_METHOD = "singleclip"

        private var scanServerOfferCount = 0
        private var scanMissingOffers: String = ""

        /**
         * Creates the instance on first call. myinstance is never reset to null, so later calls
         * return that same object.
         */
        fun getInstance(): OmnitureTagKt? {
            if (myinstance == null) {
                myinstance = OmnitureTagKt()
            }
            return myinstance
        }
    }
    private var adobeTag: AdobeTagAdaptorKt? = null

    // A var because init extends it with the brand. channelPrefix never changes.
    private var pagePrefix = "mobileand:"

    private val channelPrefix = "mobile:"

    private var app_context: Context? = null

    // Both counters start at zero for each instance. They live on the instance, not in the
    // companion.
    private var countAddtoMylist = 0

    private var countofOffers = 0

    private var sortType = ""

    // NONE until an offer type is recorded.
    private var offerType = Offer.OfferType.NONE

    /**
     * init the service, start thread.
     */
    fun init(app: Application?) {
        // The body runs on a new thread, so init returns before adobeTag exists and before
        // pagePrefix gains its brand segment. Until that thread finishes, adobeTag is null and
        // every adobeTag?. call does nothing.
        object : Thread() {
            override fun run() {
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "OmnitureTag: init", true)

                // The context comes from GlobalSettings, not from the app argument, and is read on
                // the background thread.
                app_context = GlobalSettings.getSingleton().getAppContext()
                adobeTag = AdobeTagAdaptorKt()
                adobeTag?.prop6 = NetworkConnectionHttps.brandName.toLowerCase()
                // eVar4 carries the same lowercased brand value as prop6.
                adobeTag?.eVar4 = adobeTag?.prop6
                try {

                    // Appends rather than assigns. With brand "abc" one run gives
                    // "mobileand:abc:", and each further run adds another "abc:".
                    pagePrefix =
                        pagePrefix + NetworkConnectionHttps.brandName.toLowerCase() + ":"
                } catch (e: Exception) {
                    AnalyticsModuleHelper.appReportError(e)
                }

                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "OmnitureTag: init end", true)
            }
        }.start()

    }

    // used to apply switching logic
    private fun switchingOmnitureEnv() {

        var istr: InputStream? = null

        try {
            val envType = DebugUtils.getEnvironment(app_context)
            // Only 3 selects the prod account, turns debug logging off and loads the prod config.
            // Every other value, including an unrecognised one, takes the QA branch.
            if (envType == 3) {
                adobeTag?.account = "sfsafewayprod1"
                Config.setDebugLogging(false)
                // The account is set before the asset is opened. If opening throws IOException,
                // the catch swallows it, so the new account stays but the config stream is not
                // overridden.
                istr = app_context?.assets?.open("ADBMobileConfig_prod.json")
                Config.overrideConfigStream(istr)

            } else {

                adobeTag?.account = "sfsafewayqa"
                Config.setDebugLogging(true)
                istr = app_context?.assets?.open("ADBMobileConfig_qa.json")
                Config.overrideConfigStream(istr)
            }
        } catch (e: IOException) {
        }

    }

}
