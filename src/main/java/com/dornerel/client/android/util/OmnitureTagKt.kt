/*
 * Fills the fields of one shared AdobeTagAdaptorKt (pageName, channel, events, products, eVarN,
 * propN and context data) and sends them through the Adobe Mobile SDK as page views, link calls,
 * actions or states. These calls cover screens, offers, lists, searches, sign-in and app launch.
 * The class is a lazily created singleton, and init must run first: it creates the adaptor and
 * extends pagePrefix on a background thread, and until then every adaptor write and send is
 * skipped. Most public methods start their own IO coroutine, fill the fields, send, and then call
 * resetVars so the next call starts clean. The isSendOnFollowup flag lets one call leave its
 * fields for a later call, and companion state such as setOption, isRxDownloaded and the last
 * search term carries values between calls. Calls run independently on IO threads against the same
 * adaptor, so two overlapping calls can interleave their writes.
 */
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
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.DateFormat
import com.adobe.mobile.Visitor
import com.dornerel.client.android.R
import com.dornerel.client.android.db.CategoryDbManager
import com.dornerel.client.android.model.OfferUtil
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.net.ExternalNwTask
import com.dornerel.client.android.net.ExternalNwTaskScheduler
import com.dornerel.client.android.preferences.AnalyticsPreferences
import com.dornerel.client.android.preferences.GalleryPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.ui.SafewayMainActivity
import com.dornerel.client.android.ui.ViewManager
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Adobe Analytics tagging for UPC offer edits and offer detail page views.

// sendAppLaunch starts a background coroutine that records app-launch analytics.
// It uses these members of the class:
//   private fun startNewSession()
//   fun deviceId(): String
//   fun appVersion(): String
//   private fun resetVars()
//   private fun setUserprofileEvars(userProfilePref: UserProfilePreferences?)
//   object Companion
//   fun approximateTime(): String
//   fun deviceModel(): String
//   fun osVersion(): String

// This file shows one part of the OmnitureTagKt class: the sendPageViewOnly entry point, which
// launches a background coroutine that picks the Adobe page, channel and event values for a page
// name and then sends the tracking call. It uses these members declared in other parts:
//   private fun resetVars()
//   private fun setUserprofileEvars(userProfilePref: UserProfilePreferences?)
//   companion object Companion (holds setOption, SETTINGS and isRxDownloaded)
// channelPrefix is assigned in another part.

// Resets the tracking counters and the adobe tag adaptor's fields, and fills in the user profile evars.

// Sends analytics link and track calls on a background coroutine.

// Tracking helpers that send link calls for registration, sign-in trouble, service errors, filters and
// receipt sorting/filtering, each run on an IO coroutine.

// Builds Omniture context data and sends tracking calls (actions and states) on a coroutine.

// Sends list, aisle feedback and search analytics on a background coroutine.

/**
 * this is the class for all the Adobe Analytics related tags. The var declared here
 * will serve as analytics tags in most activity/fragment. If there is any var which
 * need to declared field specific please do that separately
 * This class also manage the interaction tags, which will be logged when the user
 * interact with the application.
 */
class OmnitureTagKt private constructor() {
    /**
     * Holds the singleton, the session id, the shared text and flags read by the tracking methods,
     * and the string constants callers pass in as page names, actions and error keys. The mutable
     * vars here last for the whole process; resetVars does not touch them, so the methods that
     * read them clear them on their own where needed.
     */
    companion object {

        private const val TAG = "OmnitureTag"

        /**
         * Backing field shared by getInstance and the instance property. Whichever of the two runs
         * first creates the object, and every later read from either one returns that same object.
         */
        private  var myinstance: OmnitureTagKt? = null

        /** session id  */
        private var session_id = ""
        const val STR_SF_CHANNEL = "sf.channel"
        const val SUCCESFUL_SIGNIN = "SUCCESFUL_SIGNIN"

        const val SIGNIN_ERROR = "signin:error"

        const val ACCOUNT = "account"

        /**
         * Set by the sendPageViewOnly overload that takes isRxDownloaded. The rxlink and
         * homeGroceryLink branches of the page view method read it to choose between open and
         * download wording. It keeps its last value until that overload is called again.
         */
        private var isRxDownloaded = false

        const val RENEW_TOKEN_ERROR = "SUCCESFUL_SIGNIN"

        // ***RECENT PURCHASE**//
        const val SORT_DATE_NEW_TO_OLD = "MyReceiptsSort:Date (New-Old)"
        /**
         * Receipt sort labels in the form MyReceiptsSort:<order>. The receipt sort and filter
         * trackers send whatever text the caller passes into eVar45, so these texts only reach the
         * adaptor through a caller.
         */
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

        /**
         * Together with search_term and prevViewType, this remembers the last search that
         * trackSearchCount sent, so that an identical repeat is skipped. The start values are -1
         * for the count and the view type and "" for the term.
         */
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
        /**
         * These two texts match the literals that trackActionForResetPassword writes into prop35
         * and uses as the link name for the new-password and reset-password taps.
         */
        const val SIGN_IN_RESET_PASSWORD_TAPPED = "sign in:resetyourpassword_icon_tapped"
        /**
         * Page names matched by sendPageViewOnly. troublesignin is placed under more:account with
         * section My Account. troublesigningin, securityprompt, newpassword and temppasswordsignin
         * are placed under account with prop3 signin.
         */
        const val TROUBLE_SIGNIN = "troublesignin"
        const val TROUBLE_SIGN_IN = "troublesigningin"
        const val TROUBLE_SIGN_IN_SEC_QA = "securityprompt"
        const val TROUBLE_SIGN_IN_CHANGE_PWD = "newpassword"
        const val SIGN_IN_WITH_TEMP_PWD = "temppasswordsignin"
        /**
         * logout is the sendPageViewOnly key that marks eVar16 as logged out and sends the logout
         * link call with event140. signout is a separate page view under more:account.
         */
        const val SIGNOUT = "logout"
        const val SIGNOUT_SCREEN = "signout"
        const val SIGN_OUT = "sign_out"

        /**
         * Same text as the coupon_clipped action name used by the clip trackers, although those
         * methods write the literal themselves. This is a var, not a const, so code can change it
         * at run time.
         */
        var ACTION_COUPON_CLIPPED = "coupon_clipped"

        var ACTION_REWARDS_REDEEMED = "reward_redeemed"
        var ACTION_PAGE_NAME_REWARDS = "Rewards"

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
        /**
         * Private var read into the more, mylistsettings, shoppinglist and addedoffers page names
         * or channels, and into prop3 for one-two-tap-select. With its value settings, the more
         * page becomes pagePrefix + settings:more.
         */
        private  var SETTINGS = "settings"

        const val RECENT_PURCHASES = "my purchases"
        const val STR_SF_CHANNEL_VALUE = "loyalty"

        const val SCAN = "scan"
        const val SCAN_RESULTS = "scanresults"
        /**
         * trackSearchCount splits scan search terms on the same ## literal. The part before the
         * divider goes to prop68, and the part after it becomes the term with a scan: prefix.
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
        /**
         * Sort codes. RecentSort (2), PurchaseSort (3) and SortByAisle (5) equal the sortType
         * values that trackOfferSort reports as recently added, purchases and sortbyaisle.
         * WithOffersSort (7) has no case there, so it leaves eVar45 unset.
         */
        const val PurchaseSort = 3
        const val SortByAisle = 5
        const val WithOffersSort = 7

        /** selected Sorting  */
        private var prevViewType = -1

        /**
         * Shared text set by callers. It is read by the omniture_error, signin:error and
         * categories branches of sendPageViewOnly and by the scan error text in trackSearchCount.
         * The page view, offer detail, clip, launch and search methods clear it to "" after a send
         * that is not a follow-up, so a value is meant for the next such call only.
         */
        var setOption = ""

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

        /**
         * Compared by trackActionffersClip together with the literal multiclip. Because it is a
         * var, changing it at run time changes which clip method is sent with the
         * MyPurchasesClipping page name.
         */
        var ACTION_SINGLE_CLIPPED_METHOD = "singleclip"

        /**
         * Read by trackSearchCount. For a scan with zero results and no setOption text, a value
         * above 0 selects the mismatch error text instead of the no-offers text, and on the scan
         * page view it is sent in prop70. trackSearchCount sets it back to 0, and
         * scanMissingOffers back to "", after each send.
         */
        private var scanServerOfferCount = 0
        private var scanMissingOffers: String = ""

        @JvmName("getOrCreateInstance")
        fun getInstance(): OmnitureTagKt? {
            if (myinstance == null) {
                myinstance = OmnitureTagKt()
            }
            return myinstance
        }

        private var mTagManager: OmnitureTagKt? = null
        /**
         * Clip type codes. trackStateForCouponClipping picks fixed weekly ad action names for 2, 3
         * and 4, and a page-path action for any other value, including 1.
         */
        val CLIP_TYPE_REGULAR = 1
        val CLIP_TYPE_MODAL = 2
        val CLIP_TYPE_ADDALL = 3
        val CLIP_TYPE_WEEKLYADPDF = 4

        @JvmStatic
        val instance: OmnitureTagKt?
            get() {
                // Locks on the class object while checking for and creating the singleton, so two
                // threads reading instance at the same moment get one object. getInstance above
                // does not take this lock.
                synchronized(OmnitureTagKt::class.java) {
                    if (myinstance == null)
                        myinstance = OmnitureTagKt()
                }
                return myinstance
            }

        // Generates a new session id and returns it
        @JvmStatic
        val guid: String
            get() {
                // Every read makes a new random UUID and stores it in session_id, so reading guid
                // twice gives two different ids. startNewSession reads it once and copies that
                // value to prop34 and eVar34.
                session_id = UUID.randomUUID().toString()
                return session_id
            }

        // Rounds the current time to the half hour (past 45 minutes goes to the next full hour)
        @JvmStatic
        fun approximateTime(): String {
            val date = Date()
            val mins = date.minutes
            // java.util.Date setters are lenient, so 23:50 becomes 00:00 of the next day. Worked
            // values: 10:50 gives 11:00, 10:45 and 10:14 give 10:30, and 10:13 gives 10:00.
            // Seconds are left as they are but do not appear in the output.
            if (mins > 45) {
                date.minutes = 0
                date.hours = date.hours + 1
            } else {
                if (date.minutes >= 14)
                    date.minutes = 30
                else
                    date.minutes = 0
            }
            // The result is the weekday, a bar and a 12-hour time with the AM or PM marker, for
            // example Monday|11:00AM. sendAppLaunch stores it in eVar15.
            val time = DateFormat.format("EEEE|hh:mma", date).toString()
            return time
        }

        @JvmStatic
        fun deviceModel(): String {
            // Manufacturer and model joined by one space. sendAppLaunch stores the result in
            // eVar58.
            return Build.MANUFACTURER + " " + Build.MODEL
        }

        @JvmStatic
        fun osVersion(): String {
            // The release text behind an AND- prefix, cut to at most 19 characters. Release 14
            // gives AND-14, while a longer release string keeps only its first 15 characters after
            // the prefix. sendAppLaunch stores the result in eVar59.
            var version = "AND-" + Build.VERSION.RELEASE
            try {
                if (version.length > 19) {
                    version = version.substring(0, 19)

                }
            } catch (e: Exception) {
                AnalyticsModuleHelper.appReportError(e)
            }

            return version
        }
    }
    /**
     * Alias for adobeTagAdaptor: its getter and setter read and write that field directly. As a
     * result, the adaptor that init assigns through adobeTag is the one every later
     * adobeTagAdaptor?. call sees.
     */
    private var adobeTag: AdobeTagAdaptorKt? get() = adobeTagAdaptor; set(value) { adobeTagAdaptor = value }

    /**
     * Starts as mobileand:, and init appends the lowercased brand and a colon on its background
     * thread, giving mobileand:<brand>:. Page names built before that thread runs get the short
     * form. A second init call appends the brand again, so init is meant to run once.
     */
    private var pagePrefix = "mobileand:"

    /**
     * Channel values are this prefix followed by a section name, for example mobile:mylist or
     * mobile:account.
     */
    private val channelPrefix = "mobile:"

    /**
     * Set by init from the global settings' app context. deviceId, appVersion, the preference
     * objects in sendAppLaunch and the GalleryPreferences lookups read it, and it stays null until
     * init's thread has run.
     */
    private var app_context: Context? = null

    /**
     * Set by the four-argument trackListAction and sent in products as event51 only for view
     * 20000001. resetVars sets it back to 0 after every send that resets.
     */
    private var countAddtoMylist = 0

    /**
     * Set by the six-argument sendPageViewOnly and sent by the mycard branch in products and
     * eVar44. resetVars zeroes it, so a reset from another call that runs before the mycard branch
     * makes that branch send 0.
     */
    private var countofOffers = 0

    /**
     * Set beside countofOffers and sent by the mycard branch in eVar45 as mycard:<sortType>.
     * resetVars does not clear it, so it keeps the last value passed in.
     */
    private var sortType = ""

    /**
     * Set by setOfferType and read by trackOfferDetailPageViewOnly: UPC selects the mylist:upctype
     * page name, and any other value selects offerdetails. resetVars leaves it as set.
     */
    private var offerType = Offer.OfferType.NONE

    /**
     * init the service, start thread.
     */
    fun init(app: Application?) {
        // Work runs on a new plain thread, so init returns before the adaptor exists. Tracking
        // calls made right after init may still find adobeTagAdaptor null and skip every write and
        // send.
        object : Thread() {
            override fun run() {
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "OmnitureTag: init", true)

                app_context = GlobalSettings.getSingleton().getAppContext()
                adobeTag = AdobeTagAdaptorKt()
                // prop6 and eVar4 carry the lowercased brand. resetVars writes the same pair back
                // after clearing, so the brand stays set between calls.
                adobeTag?.prop6 = NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.eVar4 = adobeTag?.prop6
                try {

                    // Wrapped in try so that a failure while reading the brand is reported and
                    // pagePrefix keeps its mobileand: start value.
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
            if (envType == 3) {
                adobeTag?.account = "sfsafewayprod1"
                Config.setDebugLogging(false)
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

    /**
     * Every write below goes through ?.let, so while this is null each tagging step is skipped
     * rather than failing.
     * While this is null, both methods leave the tag fields untouched. resetVars still zeroes the
     * counters.
     * While this is null, every safe call below does nothing.
     */
    /** AdobeTagAdaptor for Kotlin */
    // While this is null, every context-data and trackAction call below is skipped.
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null

    /**
     * Sends the sort state of an offer list. The page name comes from getPagenameByType, so view
     * 30000000 gives eVar5 mobileand:<brand>:mylist:mylist and channel mobile:mylist. With
     * isLaunchTime it sends a page view carrying event45,event51 and the offer count. Without it,
     * it clears the page fields and sends a link call named after the page, such as Mobile mylist
     * Sort Option Changed.
     */
    fun trackOfferSort(sortType: Int, viewType: Int, isLaunchTime: Boolean, from_view: Int, count: Int, storeId: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        val pageName = getPagenameByType(viewType)

        adobeTagAdaptor?.eVar5 = "$pagePrefix$pageName:$pageName"
        adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
        adobeTagAdaptor?.channel = "$channelPrefix$pageName"
        adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
        adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
        // An empty or null store id is sent as null rather than as an empty string.
        adobeTagAdaptor?.eVar13 = if (TextUtils.isEmpty(storeId)) null else storeId

        if (isLaunchTime) {
            // from_view 10000000 sets NavigationFrom:Home with prop27 Mobile:Home, and 5 sets
            // NavigationFrom:Drawer. Other values leave both unset here, though the view cases
            // further down may still set eVar61.
            when (from_view) {
                10000000 -> {
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:Home"
                    adobeTagAdaptor?.prop27 = "Mobile:Home"
                }
                5 -> adobeTagAdaptor?.eVar61 = "NavigationFrom:Drawer"
            }
            adobeTagAdaptor?.events = "event45,event51"
            // Four semicolons put the count into the fifth field of the products string, the
            // events field of an otherwise empty product entry. A count of 12 gives
            // ;;;;event51=12.
            adobeTagAdaptor?.products = ";;;;event51=$count"
        } else {
            adobeTagAdaptor?.events = "event45"
        }

        // Sort codes 0 to 6 become a <page>:<label> text in eVar45; for example, code 2 on mylist
        // gives mylist:recently added. Any other code leaves eVar45 unset.
        when (sortType) {
            0 -> adobeTagAdaptor?.eVar45 = "$pageName:category"
            1 -> adobeTagAdaptor?.eVar45 = "$pageName:about to expire"
            2 -> adobeTagAdaptor?.eVar45 = "$pageName:recently added"
            3 -> adobeTagAdaptor?.eVar45 = "$pageName:purchases"
            4 -> adobeTagAdaptor?.eVar45 = "$pageName:my view"
            5 -> adobeTagAdaptor?.eVar45 = "$pageName:sortbyaisle"
            6 -> adobeTagAdaptor?.eVar45 = "$pageName:frequently purchased"
        }

        // Each listed view sets its section name in prop18 and eVar50. At launch, some views add
        // one more event to the list, so Weekly Ad at launch sends event45,event51,event19.
        // Unlisted views add nothing here.
        when (viewType) {
            11000000 -> {
                adobeTagAdaptor?.prop18 = "Weekly Ad"
                adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                if (isLaunchTime) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event19"
                }
            }
            20000000 -> {
                adobeTagAdaptor?.prop18 = "My S"
                adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
            }
            70000000 -> {
                adobeTagAdaptor?.prop18 = "Just 4 U"
                adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                if (isLaunchTime) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event38"
                }
            }
            // Personalized deals and coupon center pages are placed under j4u. For example, view
            // 13000000 replaces eVar5 with
            // mobileand:<brand>:j4u:personalizeddeals:personalizeddeals and the channel with
            // mobile:j4u.
            13000000 -> {
                adobeTagAdaptor?.prop3 = "personalizeddeals"
                adobeTagAdaptor?.channel = "${channelPrefix}j4u"
                adobeTagAdaptor?.eVar5 = "${pagePrefix}j4u:$pageName:$pageName"
                adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                if (isLaunchTime) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event31"
                }
                adobeTagAdaptor?.prop18 = "Personalized Deals"
                adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
            }
            12000000 -> {
                adobeTagAdaptor?.channel = "${channelPrefix}j4u"
                adobeTagAdaptor?.prop3 = "couponcenter"
                adobeTagAdaptor?.eVar5 = "${pagePrefix}j4u:$pageName:$pageName"
                adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                adobeTagAdaptor?.prop18 = "Coupon Center"
                adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                if (isLaunchTime) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event32"
                }
            }
            15000000 -> {
                adobeTagAdaptor?.prop18 = "All Offers"
                adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                if (isLaunchTime) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event38"
                }
            }
            30000000 -> {
                adobeTagAdaptor?.prop18 = "My List"
                adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
            }
        }

        // The launch case is a page view that keeps the page fields. The change case first nulls
        // prop3, channel, eVar5 and pageName, so its link call carries no page name or channel.
        if (isLaunchTime) {
            adobeTagAdaptor?.track()
        } else {
            adobeTagAdaptor?.prop3 = null
            adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
            adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
            adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
            adobeTagAdaptor?.trackLink(null, "o", "Mobile $pageName Sort Option Changed")
        }
        // The reset runs in both cases, clearing the fields and the two counters for the next
        // call.
        resetVars()
    }

    private fun startNewSession() {
        // guid is read once, so prop34 and eVar34 get the same new id. resetVars clears both, so
        // the id goes out only with calls made before the next reset.
        adobeTagAdaptor?.prop34 = guid
        adobeTagAdaptor?.eVar34 = adobeTagAdaptor?.prop34
    }

    /**
     * Converts the offer type with OfferUtil into eVar20 and hands the click to
     * trackStateForCouponClipping on the singleton, passing clickType as the clip type and eVar20
     * as the offer type. That method starts its own coroutine, so the Job returned here completes
     * once the handoff is made, not when the action is sent.
     */
    fun trackOfferClick(clickType: Int, isAddToMyCard: Boolean, offerId: String?, type: Offer.OfferType?, purchaseIndex: Boolean, viewType: Int, categoryName: String?, eventName: String?, offerDescription: String?, upcId: String?, couponClipMethod: String?, couponNumber: String?, couponCarouselSection: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        val pageName = getPagenameByType(viewType)

        adobeTagAdaptor?.eVar20 = OfferUtil.getOfferTypeForOmniture(type)
        // The fragment manager for the previous-page lookup is taken from the main activity only
        // when app_context is set, which happens after init has run. Before that, null is passed
        // to getPreviousPageName.
        instance?.trackStateForCouponClipping(
            clickType,
            GlobalSettings.getSingleton().appContext,
            pageName,
            ViewManager.getInstance().getPreviousPageName((if (app_context != null) GlobalSettings.getSingleton().mainActivity.getSupportFragmentManager() else null)),
            offerId,
            adobeTagAdaptor?.eVar20,
            offerDescription,
            upcId,
            couponClipMethod,
            couponNumber,
            couponCarouselSection
        )
    }

    /**
     * Must be called before trackOfferDetailPageViewOnly for the UPC page name to apply. The value
     * stays until setOfferType is called again.
     */
    fun setOfferType(type: Offer.OfferType) {
        offerType = type
    }

    /**
     * Tracks an edit of a UPC offer item as a link event.
     *
     * @param offerId
     */
    fun UpdateUPCOfferCount(offerId: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            adobeTagAdaptor?.let {
                // events is cleared so the link call carries only the products entry and the
                // fields already set. A null offerId is concatenated as the text null, giving
                // ;null. The link name has no separator, so offer 123 gives Edited UPC item123.
                it.events = null
            }
            adobeTagAdaptor?.let {
                it.products = ";" + offerId
            }
            adobeTagAdaptor?.let {
                it.trackLink(null, "o", "Edited UPC item" + offerId)
            }
            // reset property vars.
            resetVars()
        }
    }

    /**
     * Sends the offer detail page view, with the offer id in products and event61. Nothing is sent
     * unless the parent view maps to a page name and both categoryName and offerType are
     * non-empty. The reset at the end still runs when isSendOnFollowup is false, even if nothing
     * was sent.
     */
    fun trackOfferDetailPageViewOnly(
        parentView: Int,
        categoryName: String?, offerType: String?, offerId: String?,
        offerTitle: String?, isSendOnFollowup: Boolean
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val pageNameType = getPagenameByType(parentView)
            if (!TextUtils.isEmpty(pageNameType) && !TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(
                    offerType
                )
            ) {
                // Reloads the three profile ids (eVar27, eVar46 and eVar47) from stored
                // preferences before the page view, because a previous resetVars may have cleared
                // them.
                setUserprofileEvars(null)
                // this@OmnitureTagKt selects the field set by setOfferType, because inside this
                // method the offerType parameter, a String, shadows it.
                if (this@OmnitureTagKt.offerType != Offer.OfferType.UPC) {
                    adobeTagAdaptor?.let {
                        it.eVar5 = pagePrefix + "j4u:offerdetails"
                    }
                    adobeTagAdaptor?.let {
                        it.pageName = adobeTagAdaptor?.eVar5
                    }
                } else {
                    // UPC offers are tagged with their own page name
                    adobeTagAdaptor?.let {
                        it.eVar5 = pagePrefix + "j4u:mylist:upctype"
                    }
                    adobeTagAdaptor?.let {
                        it.pageName = adobeTagAdaptor?.eVar5
                    }
                }
                //channel
                adobeTagAdaptor?.let {
                    it.channel = channelPrefix + "j4u"
                }

                //Product Strings
                adobeTagAdaptor?.let {
                    // A null offerId gives ;null through string concatenation.
                    it.products = ";" + offerId
                }

                adobeTagAdaptor?.let {
                    it.events = "event61"
                }
                adobeTagAdaptor?.let {
                    it.eVar20 = offerType // offer type
                }
                adobeTagAdaptor?.let {
                    it.eVar21 = offerId // offerCode
                }
                adobeTagAdaptor?.let {
                    it.prop72 = offerTitle //offer name
                }
                // The parent view picks the section name in prop18 and eVar50, and 81000000 clears
                // both. Views not listed keep whatever prop18 and eVar50 already held.
                when (parentView) {
                    12000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "Coupon Center"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    13000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "Personalized Deals"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    30000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "My List"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    20000001 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "My Card"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    70000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "Just 4 U"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    15000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "All Offers"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    11000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "Weekly Ad"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    81000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = null //reset prop18
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                }
                adobeTagAdaptor?.let {
                    it.prop6 =
                        NetworkConnectionHttps.brandName
                            .lowercase(Locale.getDefault())
                }
                adobeTagAdaptor?.let {
                    it.eVar4 = adobeTagAdaptor?.prop6
                }
                //is HandPickedJFU
                if (categoryName == "Handpicked just for U") {
                    // For the handpicked category, eVar42 becomes <page>:Hand Picked JFU and
                    // eVar41 gets the literal text null rather than a null value. For example,
                    // parent view 13000000 gives personalizeddeals:Hand Picked JFU.
                    adobeTagAdaptor?.let {
                        it.eVar39 =
                            "Hand Picked JFU"
                    }
                    adobeTagAdaptor?.let {
                        it.eVar41 = "null"
                    }
                    adobeTagAdaptor?.let {
                        it.eVar42 =
                            pageNameType + ":Hand Picked JFU"
                    }
                } else if (categoryName == "Related Offers") {
                    // For related offers, eVar41 becomes <page>:related offers and eVar42 gets the
                    // literal text null.
                    adobeTagAdaptor?.let {
                        it.eVar39 = "Related Offers"
                    }
                    adobeTagAdaptor?.let {
                        it.eVar41 = pageNameType + ":related offers"
                    }
                    adobeTagAdaptor?.let {
                        it.eVar42 = "null"
                    }
                } else {
                    // For any other category, eVar39 and eVar42 get the text null and eVar41
                    // becomes <page>:<category>, so parent view 12000000 with Dairy gives
                    // couponcenter:Dairy. A category made of one space leaves eVar41 unset.
                    adobeTagAdaptor?.let {
                        it.eVar39 = "null"
                    }
                    if (!TextUtils.isEmpty(categoryName) && categoryName != " ") {
                        adobeTagAdaptor?.let {
                            it.eVar41 = "$pageNameType:$categoryName"
                        }
                    }
                    adobeTagAdaptor?.let {
                        it.eVar42 = "null"
                    }
                }
                adobeTagAdaptor?.let {
                    it.track()
                }
            }
            // With isSendOnFollowup true, the fields stay in place so a later call can send them.
            // Otherwise this clears the fields, the counters and setOption.
            if (!isSendOnFollowup) {
                resetVars()
                setOption = ""
                adobeTagAdaptor?.let {
                    it.prop18 = null
                }
                adobeTagAdaptor?.let {
                    it.eVar50 = adobeTagAdaptor?.prop18
                }
            }
        }
    }

    /**
     * Sends the clip tracking info for a coupon center or personalized deals offer.
     * @param isSendOnFollowup - when false, the tracking variables are reset afterwards.
     */
    fun sendClipInfo(
        parentView: Int,
        categoryName: String?,
        offerType: String?,
        offerId: String?, isSendOnFollowup: Boolean
    ) {
        // Runs on the caller's thread, unlike most methods here, which start a coroutine. Only
        // offer types ADD_TO_CARD_CC and ADD_TO_CARD_PD send anything. Other offer types, an
        // unmapped parent view or an empty category still reach the reset at the end.
        val pageName = getPagenameByType(parentView)
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(offerType)) {
            setUserprofileEvars(null)
            if (offerType == "ADD_TO_CARD_CC") {
                // The page fields are set here and then nulled again just before the link call. As
                // a result, the link carries products, event22, the brand, the section and the
                // category fields, but no page name or channel.
                adobeTag?.eVar5 = pagePrefix + "j4u:couponcenter:couponcenter"
                adobeTag?.pageName = adobeTag?.eVar5
                adobeTag?.channel = channelPrefix + "j4u"
                adobeTag?.products = ";$offerId"
                adobeTag?.events = "event22"
                adobeTag?.prop6 = NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.eVar4 = adobeTag?.prop6
                adobeTag?.prop18 = "Coupon Center"
                adobeTag?.eVar50 = adobeTag?.prop18
                adobeTag?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.prop30 = adobeTag?.eVar52
                // Same category rules as the offer detail page: the handpicked and related offers
                // texts, otherwise <page>:<category> in eVar41, with the literal text null in the
                // unused slots.
                if (categoryName == "Handpicked just for U"){
                    adobeTag?.eVar39 = "Hand Picked JFU"
                    adobeTag?.eVar41 = "null"
                    adobeTag?.eVar42 = "$pageName:Hand Picked JFU"
                }else if (categoryName == "Related Offers"){
                    adobeTag?.eVar39 = "Related Offers"
                    adobeTag?.eVar41 = "$pageName:related offers"
                    adobeTag?.eVar42 = "null"
                }else {
                    adobeTag?.eVar39 = "null"
                    if (!TextUtils.isEmpty(categoryName) && categoryName != " ") {
                        adobeTag?.eVar41 = "$pageName:$categoryName"
                    }
                    adobeTag?.eVar42 = "null"
                }

                adobeTag?.prop3 = null
                adobeTag?.channel = adobeTag?.prop3
                adobeTag?.eVar5 = adobeTag?.channel
                adobeTag?.pageName = adobeTag?.eVar5
                adobeTag?.trackLink(null, "o", "Mobile JFU Coupon Center Added")
            } else if (offerType == "ADD_TO_CARD_PD") {
                // Same sequence as the coupon center case, using the personalizeddeals names,
                // event20 and the Personal Deals link name.
                adobeTag?.eVar5 = pagePrefix + "j4u:personalizeddeals:personalizeddeals"
                adobeTag?.pageName = adobeTag?.eVar5
                adobeTag?.channel = channelPrefix + "j4u"
                adobeTag?.products = ";$offerId"
                adobeTag?.events = "event20"
                adobeTag?.prop6 = NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.eVar4 = adobeTag?.prop6
                adobeTag?.prop18 = "Personalized Deals"
                adobeTag?.eVar50 = adobeTag?.prop18
                adobeTag?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.prop30 = adobeTag?.eVar52
                if (categoryName == "Handpicked just for U"){
                    adobeTag?.eVar39 = "Hand Picked JFU"
                    adobeTag?.eVar41 = "null"
                    adobeTag?.eVar42 = "$pageName:Hand Picked JFU"
                }else if (categoryName == "Related Offers"){
                    adobeTag?.eVar39 = "Related Offers"
                    adobeTag?.eVar41 = "$pageName:related offers"
                    adobeTag?.eVar42 = "null"
                }else {
                    adobeTag?.eVar39 = "null"
                    if (!TextUtils.isEmpty(categoryName) && categoryName != " ") {
                        adobeTag?.eVar41 = "$pageName:$categoryName"
                    }
                    adobeTag?.eVar42 = "null"
                }

                adobeTag?.prop3 = null
                adobeTag?.channel = adobeTag?.prop3
                adobeTag?.eVar5 = adobeTag?.channel
                adobeTag?.pageName = adobeTag?.eVar5
                adobeTag?.trackLink(null, "o", "Mobile JFU Personal Deals Added")
            }
        }
        if (!isSendOnFollowup) {
            resetVars()
            setOption = ""
            adobeTag?.prop18 = null
            adobeTag?.eVar50 = adobeTag?.prop18
        }
    }

    /**
     * Stores the offer count and sort type, then sends the page view.
     */
    fun sendPageViewOnly(
        pageName: String?,
        offerId: String?,
        from_view: Int,
        isSendOnFollowup: Boolean,
        count: Int,
        sortType: String?
    ) {
        // Stored in instance fields for the mycard branch, which reads them later on an IO thread
        // inside the coroutine started by the four-argument overload.
        this.countofOffers = count
        // A null sort type becomes "", so the mycard branch sends eVar45 as mycard: with nothing
        // after the colon.
        this.sortType = sortType ?: ""
        sendPageViewOnly(pageName, offerId, from_view, isSendOnFollowup)
    }

    fun sendPageViewOnly(
        pageName: String?,
        offerId: String?,
        from_view: Int,
        isSendOnFollowup: Boolean,
        isRxDownloaded: Boolean
    ) {
        // Written to the companion flag before the page view coroutine starts. The rxlink and
        // homeGroceryLink branches of this call and of later calls use it.
        OmnitureTagKt.isRxDownloaded = isRxDownloaded
        sendPageViewOnly(pageName, offerId, from_view, isSendOnFollowup)
    }

    /**
     * Send Page Error Info on Page. Sends the Error msg in eVar33 variable
     */
    fun sendPageViewNotifError(
        pageName: String?,
        offerId: String?,
        from_view: Int,
        isSendOnFollowup: Boolean,
        notifErrorCode: Int,
        cloudPageURL: String?
    ) {
        // Codes of 0 or below skip the error text and send a plain page view.
        if (notifErrorCode > 0) {
            // The error text joins the code, the selected store id, the ET_ values kept on the
            // main activity class, the offer id in parentheses and the cloud page URL, separated
            // by bars and commas. Null values appear as the text null.
            val errorDetail =
                "OOPS:Error in " + notifErrorCode + " | store:" + Utils.getSelectedStoreId() + " | mETCampaignID=" + SafewayMainActivity.ET_CAMPAIGN_ID + ",mOfferId=" + SafewayMainActivity.ET_OFFER_ID +
                        "(" + offerId + ")," +
                        "mOfferType=" + SafewayMainActivity.ET_OFFER_TYPE + ",mUrl=" + SafewayMainActivity.ET_URL +
                        ",mETSection=" + SafewayMainActivity.ET_SECTION + ",mETCategory=" + SafewayMainActivity.ET_CATEGORY +
                        ",mCloudPageURL=" + cloudPageURL + ",mETSortBy=" + SafewayMainActivity.ET_SORT_BY
            LogAdapter.verbose(TAG, errorDetail)
            // eVar33 is set on the caller's thread before the page view coroutine starts. The page
            // view therefore carries it, unless a resetVars from another call runs in between.
            adobeTag?.eVar33 = errorDetail
        }
        sendPageViewOnly(pageName, offerId, from_view, isSendOnFollowup)
    }

    /**
     * Sends the app launch link call. The launch source, login state, first-launch flag and hidden
     * categories decide the eVars and the event list. With isToSend false the fields are filled
     * but nothing is sent, and with isSendOnFollowup true they are kept for a later call.
     */
    public fun sendAppLaunch(pageName: String?, data: String?, pushId: String?, campaignId: String?, from_view: Int, isSendOnFollowup: Boolean, isToSend: Boolean): kotlinx.coroutines.Job = CoroutineScope(Dispatchers.IO).launch {
        if(from_view == 10000000) {
            adobeTagAdaptor?.eVar61 = "NavigationFrom:Home"
        }
        else if (from_view == 5) {
            adobeTagAdaptor?.eVar61 = "NavigationFrom:Drawer"
        }
        // eVar23 and eVar61 are set even when pageName is empty. In that case nothing else is
        // filled, and only the reset below can run.
        adobeTagAdaptor?.eVar23 = "Content Traffic"
        if (!TextUtils.isEmpty(pageName)) {
            // Three launch sources are recognised: the icon, a web link with a campaign id, and a
            // notification start or resume with the push data, push id and campaign. Other
            // non-empty names fill the common fields without a source or channel.
            if (pageName == "App started from icon") {
                adobeTagAdaptor?.eVar25 = "App Icon Click"
                adobeTagAdaptor?.channel = null
            }
            else if (pageName == "App started from web") {
                adobeTagAdaptor?.eVar25 = "Web Link Click"
                adobeTagAdaptor?.channel = "mobile:link"
                adobeTagAdaptor?.campaign = campaignId
            }
            else if (pageName == "App started from notification" ||
                pageName == "App resumed from notification") {
                adobeTagAdaptor?.eVar25 = "Push Notifications"
                adobeTagAdaptor?.channel = "mobile:notifications"
                adobeTagAdaptor?.prop43 = data
                adobeTagAdaptor?.eVar62 = pushId
                adobeTagAdaptor?.campaign = campaignId
            }

            isAppLaunch = true
            // Read before any change, so the branch below sees the flag as it stood when the
            // launch began. That branch then sets the flag to false, so only the first launch
            // sends event68.
            val isFirstLaunch = GlobalSettings.getSingleton().getisAppFirstLaunch()
            adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.toLowerCase()
            adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
            adobeTagAdaptor?.eVar15 = approximateTime()
            adobeTagAdaptor?.eVar57 = deviceId()
            adobeTagAdaptor?.eVar58 = deviceModel()
            val preferences = AnalyticsPreferences(app_context)
            // The stored install referrer is sent once: after it is read into eVar87, the
            // preference is overwritten with an empty string.
            adobeTagAdaptor?.eVar87 = preferences.getInstallReferrer()
            preferences.setInstallReferrer("")

            // Passing null makes setUserprofileEvars load the profile from stored preferences.
            val userProfilePref : UserProfilePreferences? = null
            val loginPreferences = LoginPreferences(app_context)
            val isLogin = loginPreferences.getIsLoggedIn()
            if (isLogin) {
                setUserprofileEvars(userProfilePref)
                // When logged in, the profile ids go into eVar27, eVar46 and eVar47, and an
                // ExternalNwTask created with argument 1 is added to the scheduler.
                val externalNwTask = ExternalNwTask(1)
                ExternalNwTaskScheduler.getInstance().addTask(externalNwTask)
                adobeTagAdaptor?.eVar16 = "Logged in (JFU)"
            }
            else {
                // When logged out, the three profile eVars are sent as empty strings and event140
                // is added, starting the list if events is still null.
                adobeTagAdaptor?.eVar16 = "Not logged in (JFU)"
                adobeTagAdaptor?.eVar27 = ""
                adobeTagAdaptor?.eVar46 = ""
                adobeTagAdaptor?.eVar47 = ""
                if (adobeTagAdaptor?.events != null) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event140"
                }
                else{
                    adobeTagAdaptor?.events = "event140"
                }
            }
            // A fresh session id for each launch goes into prop34 and eVar34.
            startNewSession()
            adobeTagAdaptor?.eVar59 = osVersion()
            adobeTagAdaptor?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.toLowerCase()
            adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52
            adobeTagAdaptor?.eVar53 = appVersion()
            // The event list grows in check order: event140 if logged out, then event68 on first
            // launch, or event67 otherwise unless resuming from a notification, then event76 for a
            // notification start or resume. A logged-out first launch from a notification, with
            // events null on entry, ends as event140,event68,event76.
            if (isFirstLaunch) {
                if (adobeTagAdaptor?.events != null) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event68"
                }
                else {
                    adobeTagAdaptor?.events = "event68"
                }
                GlobalSettings.getSingleton().setIsAppFirstLaunch(false)
                // eVar66 records the first-launch day as month, day and four-digit year separated
                // by dashes.
                adobeTagAdaptor?.eVar66 = DateFormat.format("MM-dd-yyyy", Date()).toString()
            }
            else if (pageName != "App resumed from notification") {
                if (adobeTagAdaptor?.events != null) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event67"
                }
                else{
                    adobeTagAdaptor?.events = "event67"
                }
            }
            if (pageName == "App started from notification" ||
                pageName == "App resumed from notification") {
                if (adobeTagAdaptor?.events != null) {
                    adobeTagAdaptor?.events = adobeTagAdaptor?.events + ",event76"
                }
                else {
                    adobeTagAdaptor?.events = "event76"
                }
            }
            if (loginPreferences.getIsLoggedIn()) {
                try {
                    // The hidden category ids are turned into text and cleaned: commas become
                    // underscores, and brackets and double quotes are dropped, so ["12","34"]
                    // becomes 12_34. An empty result, or any exception while reading, sends no
                    // hidden categories.
                    var hiddenCatString = CategoryDbManager().getHiddenCategoryIDs().toString()
                    hiddenCatString =
                            hiddenCatString.replace(",".toRegex(), "_").replace("[", "").replace("]", "").replace("\"", "")
                    if (TextUtils.isEmpty(hiddenCatString)) {
                        adobeTagAdaptor?.eVar22 = "no hidden categories"
                    }
                    else{
                        adobeTagAdaptor?.eVar22 = hiddenCatString
                    }
                }
                catch (ex: Exception) {
                    adobeTagAdaptor?.eVar22 = "no hidden categories"
                }
            }
            // The page fields are cleared so the launch link call carries no page name.
            adobeTagAdaptor?.prop3 = null
            adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.prop3
            adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
            if (isToSend) {
                adobeTagAdaptor?.trackLink(null, "o", "Android : Mobile Application Launched")
            }
        }
        // Runs inside the coroutine whether or not pageName was empty. Without a follow-up it
        // clears the fields, the counters and setOption.
        if (!isSendOnFollowup) {
            resetVars()
            setOption = ""
            adobeTagAdaptor?.prop18 = null
            adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
        }
    }

    /**
     * Maps a page name to its fields and sends either a page view (track) or a link call
     * (trackLink). The navigation source and the selected store are set first for every name, and
     * an empty, null or unknown name sends nothing. Several branches read shared state set
     * earlier: countofOffers and sortType for mycard, setOption for the error and category cases,
     * and isRxDownloaded for the app links.
     */
    fun sendPageViewOnly(pageName: String?, offerId: String?, from_view: Int, isSendOnFollowup: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (from_view == 10000000) {
                adobeTagAdaptor?.eVar61 = "NavigationFrom:Home"
            } else if (from_view == 5) {
                adobeTagAdaptor?.eVar61 = "NavigationFrom:Drawer"
            }

            val selectedStoreID = Utils.getSelectedStoreId()
            // An empty store id is sent as null.
            adobeTagAdaptor?.eVar13 = if (TextUtils.isEmpty(selectedStoreID)) null else selectedStoreID

            if (!TextUtils.isEmpty(pageName)) {
                if (pageName == "mycard") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "mycard:active:all"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    // mycard sends three events and puts the offer count from the six-argument
                    // overload into products and eVar44. A count of 8 gives ,,,,event51=8 and
                    // mycard:active:8.
                    adobeTagAdaptor?.events = "event56,event45,event44"
                    adobeTagAdaptor?.products = ",,,,event51=$countofOffers"
                    adobeTagAdaptor?.channel = channelPrefix + "mycard"
                    adobeTagAdaptor?.eVar42 = "mycard:active:all"
                    adobeTagAdaptor?.eVar41 = adobeTagAdaptor?.eVar42
                    adobeTagAdaptor?.eVar34 = adobeTagAdaptor?.eVar34
                    adobeTagAdaptor?.eVar44 = "mycard:active:$countofOffers"
                    adobeTagAdaptor?.eVar45 = "mycard:$sortType"
                    adobeTagAdaptor?.prop22 = null
                    adobeTagAdaptor?.eVar50 = "My Card"
                    adobeTagAdaptor?.track()
                } else if (pageName == "mystore") {
                    // mystore, rewards, weeklyad, j4u and nogasrewardsinarea are page views that
                    // set prop3 to home and eVar61 to NavigationFrom:bottomNavBar, each with its
                    // own page name and channel.
                    adobeTagAdaptor?.eVar5 = pagePrefix + ":home:mystore"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "home"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.track()
                } else if (pageName == "rewards") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()) + ":" + "home" + ":" + "rewards"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "rewards"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.track()
                } else if (pageName == "weeklyad") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()) + ":" + "weeklyad" + ":" + "weeklyad"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "weeklyad"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.track()
                } else if (pageName == "j4u") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()) + ":" + "j4u" + ":" + "j4u"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "rewards"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.track()
                } else if (pageName == "nogasrewardsinarea") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault()) + ":" + "home" + ":" + "nogasrewardsinarea"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "nogasrewardsinarea"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = "home"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:bottomNavBar"
                    adobeTagAdaptor?.track()
                } else if (pageName == "myaccount") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + ":account:myaccount"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "account"

                    adobeTagAdaptor?.prop3 = "myaccount"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                } else if (pageName == "home") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "home:home"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "home"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "onboarding") {
                    var onboard = "j4u"
                    // from_view 1 selects reward, 2 selects mylist, and any other value selects
                    // j4u. With reward, eVar5 becomes pagePrefix + reward:onboardingreward and
                    // prop3 becomes reward.
                    if(from_view == 1) {
                        onboard = "reward"
                    } else if (from_view == 2) {
                        onboard = "mylist"
                    }

                    adobeTagAdaptor?.eVar5 = pagePrefix + onboard + ":onboarding" + onboard
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "onboarding"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = onboard
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:Home"
                    adobeTagAdaptor?.track()
                } else if (pageName == "choosewisely") {
                    //Onboarding
                    adobeTagAdaptor?.eVar5 = pagePrefix + "onboarding:register:choosewisely"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "onboarding"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if(pageName == "browseasguest" ) {
                    // browseasguest and emailsubscription are link calls, so the page fields are
                    // nulled before sending.
                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Browse as Guest")
                } else if(pageName == "emailsubscription" ) {
                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    // Here offerId is sent as prop35 and is appended to the link name after
                    // AMACTION:Mobile:.
                    adobeTagAdaptor?.prop35 = offerId
                    adobeTagAdaptor?.trackLink(null, "o", "AMACTION:Mobile:" + offerId)
                } else if (pageName == "emailsub") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + ":account:emailsub"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "emailsub"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "welcome") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"home:welcome"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"welcome"
                    adobeTagAdaptor?.prop3= "welcome"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "fullscreenAd") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":Full Screen Ad For Delivery"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"Full Screen Ad For Delivery"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if(pageName == "offerdetails") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"j4u:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"j4u"
                    adobeTagAdaptor?.products=";"+offerId
                    adobeTagAdaptor?.events="event61"

                    // The source view picks the section name. Other views leave prop18 and eVar50
                    // as they are.
                    if (from_view == 12000000) {
                        adobeTagAdaptor?.prop18 = "Coupon Center"
                        adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    }else if (from_view == 13000000) {
                        adobeTagAdaptor?.prop18 = "Personalized Deals"
                        adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    } else if (from_view == 30000000) {
                        adobeTagAdaptor?.prop18 = "My List"
                        adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    }else if (from_view == 20000001) {
                        adobeTagAdaptor?.prop18 = "My Card"
                        adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    }

                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "ADD_TO_CARD_CC") {
                    // Same fields and link names as the two cases in sendClipInfo, but sent from
                    // this coroutine and without the category fields.
                    adobeTagAdaptor?.eVar5= pagePrefix+"j4u:couponcenter:couponcenter"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"j4u"
                    adobeTagAdaptor?.products=";"+offerId
                    adobeTagAdaptor?.events="event22"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop18 = "Coupon Center"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile JFU Coupon Center Added")
                }
                else if (pageName == "ADD_TO_CARD_PD") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"j4u:personalizeddeals:personalizeddeals"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"j4u"
                    adobeTagAdaptor?.products=";"+offerId
                    adobeTagAdaptor?.events="event20"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop18 = "Personalized Deals"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile JFU Personal Deals Added")
                }
                else if (pageName == "mylist") {
                    adobeTagAdaptor?.eVar5= pagePrefix+pageName+":"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+pageName
                    adobeTagAdaptor?.prop18 = "My List"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "scan") {
                    adobeTagAdaptor?.eVar5= pagePrefix+pageName+":"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+pageName
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "scanresults") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"scan:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"scan"
                    adobeTagAdaptor?.events = "event1"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "appinbox") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"j4u:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    // For appinbox, offerId is sent in prop64, and the page name is pagePrefix +
                    // j4u:appinbox.
                    adobeTagAdaptor?.prop64=offerId
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "omniture_error") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // The error text comes from the shared setOption. With an empty setOption, the
                    // error event goes out with an empty eVar33 and prop17.
                    adobeTagAdaptor?.eVar33=setOption
                    adobeTagAdaptor?.prop17=adobeTagAdaptor?.eVar33
                    adobeTagAdaptor?.events= "event33"
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile Error Event")
                }
                else if (pageName == "signin:error") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // The error text is prefixed with signin:, so a setOption of timeout gives
                    // signin:timeout in eVar33 and prop17.
                    adobeTagAdaptor?.eVar33="signin:"+setOption
                    adobeTagAdaptor?.prop17=adobeTagAdaptor?.eVar33
                    adobeTagAdaptor?.events= "event33"
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile Signin Error Event")
                }
                else if (pageName == "signin") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"more"
                    adobeTagAdaptor?.prop3 = "account"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "troublesignin") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "more" + ":" + "account" + ":" + pageName
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "more"

                    adobeTagAdaptor?.eVar50 = "My Account"
                    adobeTagAdaptor?.prop18 = adobeTagAdaptor?.eVar50

                    adobeTagAdaptor?.prop3 = "account"
                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "register") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "more" + ":" + "account" + ":" + pageName
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "more"
                    adobeTagAdaptor?.prop3 = "account"

                    adobeTagAdaptor?.eVar50 = "My Account"
                    adobeTagAdaptor?.prop18 = adobeTagAdaptor?.eVar50

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "signout") {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "more" + ":" + "account" + ":" + pageName

                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "more"
                    adobeTagAdaptor?.eVar50 = "My Account"
                    adobeTagAdaptor?.prop18 = adobeTagAdaptor?.eVar50
                    adobeTagAdaptor?.prop3 = "account"

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                } else if (pageName == "syncall") {

                    adobeTagAdaptor?.eVar5 = pagePrefix + "more" + ":" + "account" + ":" + pageName
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel = channelPrefix + "more"
                    adobeTagAdaptor?.prop3 = "account"
                    adobeTagAdaptor?.eVar50 = "My Account"
                    adobeTagAdaptor?.prop18 = adobeTagAdaptor?.eVar50

                    adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "notification-pref") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:settings:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"

                    adobeTagAdaptor?.prop3= "settings"

                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "categories") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:settings:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // For categories, offerId carries a position number. A missing or non-numeric
                    // offerId leaves position at -1, because the null assertion or the parse
                    // throws and the catch drops the exception.
                    var position = -1
                    try{
                        position = offerId?.toInt()!!
                    }catch (ex : Exception){}

                    // Positions 1 and 3 add the stored category sort as prop45: sort 1 gives
                    // mostpurchased, 2 gives a-zsort and 3 gives custom. Other sort values leave
                    // prop45 unset.
                    if(position == 1 || position == 3) {
                        val categorySort = GalleryPreferences(GlobalSettings.getSingleton().getAppContext()).getCategorySort()
                        when (categorySort) {
                            1 -> {
                                adobeTagAdaptor?.prop45="hiddencategories:mostpurchased"
                            }
                            2 -> {
                                adobeTagAdaptor?.prop45="hiddencategories:a-zsort"
                            }
                            3 -> {
                                adobeTagAdaptor?.prop45="hiddencategories:custom"
                            }
                        }
                    }

                    // Without a follow-up, this sends the settings page view. With a follow-up
                    // nothing is sent; for positions other than 1, the hidden category text from
                    // setOption, or no hidden categories when setOption is empty, is left in
                    // eVar22 for the next call.
                    if(!isSendOnFollowup) {
                        adobeTagAdaptor?.prop3= "settings"
                        adobeTagAdaptor?.track()
                    }else{
                        if(position != 1) {
                            if(TextUtils.isEmpty(setOption)){
                                adobeTagAdaptor?.eVar22="no hidden categories"
                                adobeTagAdaptor?.prop22 = null
                            }else{
                                adobeTagAdaptor?.eVar22=setOption
                                adobeTagAdaptor?.prop22 = null
                            }
                        }
                    }
                }
                else if (pageName == "categoriesAppLaunch") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:settings:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6

                    // Same follow-up split as the categories case, but without the position check
                    // or the sort tracking.
                    if(!isSendOnFollowup) {
                        adobeTagAdaptor?.prop3= "settings"
                        adobeTagAdaptor?.track()
                    }else{
                        if(TextUtils.isEmpty(setOption)){
                            adobeTagAdaptor?.eVar22="no hidden categories"
                        }else{
                            adobeTagAdaptor?.eVar22=setOption
                        }
                    }
                }
                else if (pageName == "logout") {
                    // eVar16 is set in both cases. With a follow-up it is left for the next call;
                    // otherwise the logout link is sent with event140 added to the event list.
                    adobeTagAdaptor?.eVar16="Logged out (JFU)"
                    if(!isSendOnFollowup) {
                        adobeTagAdaptor?.prop3= null
                        adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                        adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                        adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                        if (adobeTagAdaptor?.events != null) {
                            adobeTagAdaptor?.events = adobeTagAdaptor?.events+",event140"
                        } else {
                            adobeTagAdaptor?.events="event140"
                        }

                        adobeTagAdaptor?.trackLink(null, "o", "Mobile Successful Logout Event")
                    }
                }
                else if (pageName == "SUCCESFUL_SIGNIN") {

                    // A successful sign-in reloads the profile ids, clears the hidden category
                    // fields and sets event18. With a follow-up, these fields wait for a later
                    // send.
                    setUserprofileEvars(null)
                    adobeTagAdaptor?.eVar16="Logged in (JFU)"
                    adobeTagAdaptor?.eVar22=null
                    adobeTagAdaptor?.prop22=null
                    adobeTagAdaptor?.events= "event18"

                    if(!isSendOnFollowup) {
                        adobeTagAdaptor?.prop3= null
                        adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                        adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                        adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                        adobeTagAdaptor?.trackLink(null, "o", "Mobile Successful Login Event")
                    }
                }
                else if (pageName == "Forgot Password") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.events= "event63"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar52="Mobile Application|"+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.prop30=adobeTagAdaptor?.eVar52
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", "Mobile Forgot Password Event")
                }
                else if (pageName == "more") {
                    // SETTINGS holds settings, so this gives pagePrefix + settings:more with
                    // channel mobile:more.
                    adobeTagAdaptor?.eVar5= pagePrefix+ SETTINGS +":"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + pageName

                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6

                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"

                    adobeTagAdaptor?.track()
                }
                else if (pageName == "directions") {
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStoreSecondary"
                    adobeTagAdaptor?.trackLink(null, "o", " Click On Directions")
                }
                else if (pageName == "storelocator") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStoreSecondary"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "recentstorelocator") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "gaslocator") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "locatormap") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "rewardsinfo") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"mycard:rewards:rewardsinfo"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "mycard"
                    adobeTagAdaptor?.prop18="My Card"
                    adobeTagAdaptor?.eVar50=adobeTagAdaptor?.prop18
                    if (from_view == 10000000) {
                        // from_view 10000000 and 20000001 name the banner that led here in prop27.
                        // Other values leave prop27 unset.
                        adobeTagAdaptor?.prop27="Mobile Rewards Banner:home"
                    } else if(from_view == 20000001) {
                        adobeTagAdaptor?.prop27="Mobile Rewards Banner:mycard"
                    }
                    adobeTagAdaptor?.prop3= "rewardsinfo"
                    adobeTagAdaptor?.events= "event52"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "storedetails") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event66"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "recentstoredetails") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event66"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "gasstationdetails") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"locator:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "locator"
                    adobeTagAdaptor?.events= "event66"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "faq") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:help:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "feedback") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:help:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"

                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStoreSecondary"

                    adobeTagAdaptor?.track()
                }
                else if (pageName == "thankYouForFeedback") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:help:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "about") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "ourstory") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "termspolicies") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "privacypolicy") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "termsofuse") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "couponpolicy") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "thirdpartyopensource") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:about:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3="about"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "one-two-tap-select") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:settings:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more"
                    adobeTagAdaptor?.prop3=SETTINGS
                    adobeTagAdaptor?.track()
                }
                else if(pageName == "rxlink") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar61="NavigationFrom:MyStorePrimary"
                    // isRxDownloaded selects open or download wording, for example open <brand>
                    // pharmacy app. The same text is used as prop35 and as the link name.
                    if(isRxDownloaded){
                        adobeTagAdaptor?.prop35= "open "+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())+" "+"pharmacy app"
                    }else{
                        adobeTagAdaptor?.prop35= "download "+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())+" "+"pharmacy app"
                    }
                    adobeTagAdaptor?.prop74="pharmacy app clicked from j4u app"
                    adobeTagAdaptor?.eVar74=adobeTagAdaptor?.prop74
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", adobeTagAdaptor?.prop35)
                }
                else if(pageName == "homeGroceryLink") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar61="NavigationFrom:MyStorePrimary"
                    // Same flag and pattern as rxlink, with delivery app wording and its own
                    // prop74 text.
                    if(isRxDownloaded){
                        adobeTagAdaptor?.prop35= "open "+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())+" "+"delivery app"
                    }else{
                        adobeTagAdaptor?.prop35= "download "+NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())+" "+"delivery app"
                    }
                    adobeTagAdaptor?.prop74="delivery app clicked from  j4u app"
                    adobeTagAdaptor?.eVar74=adobeTagAdaptor?.prop74
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", adobeTagAdaptor?.prop35)
                }
                else if(pageName == "boxtop") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.prop35="Sign in / Register to General Mills Boxtop from mobile"
                    adobeTagAdaptor?.prop3= null
                    adobeTagAdaptor?.channel= adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5= adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", adobeTagAdaptor?.prop35)
                }
                else if(pageName == "j4unotavailable") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // offerId is sent in eVar13 here, with an empty or null value turned into "",
                    // replacing the store id set at the top.
                    adobeTagAdaptor?.eVar13= if (TextUtils.isEmpty(offerId)) "" else offerId
                    adobeTagAdaptor?.eVar13= adobeTagAdaptor?.eVar13
                    adobeTagAdaptor?.eVar5= pagePrefix+":j4u:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(null, "o", adobeTagAdaptor?.prop35)
                }
                else if (pageName == "my purchases") {
                    // Uses the literal channel mobile:phpl rather than channelPrefix, and sets
                    // both section fields to phpl.
                    adobeTagAdaptor?.eVar5= pagePrefix+"phpl:"+"my purchases"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= "mobile:phpl"
                    adobeTagAdaptor?.eVar50="phpl"
                    adobeTagAdaptor?.prop18=adobeTagAdaptor?.eVar50
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "cardnumberentry") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"phpl:"+"cardnumberentry"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "mycard"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "mylist:addoverlay") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"mylist:addoverlay"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "mylist"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "mylist:addedItemDetails") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"mylist:addedItemDetails"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "mylist"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "notifications:sorry") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"notifications:sorry"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "notifications"
                    // A null offerId gives ;null in products.
                    adobeTagAdaptor?.products=";"+offerId
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "notifications:URLiframe") {
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.eVar5= pagePrefix+"notifications:URLiframe"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "notifications"
                    // For notifications:URLiframe, offerId is sent in prop19.
                    adobeTagAdaptor?.prop19=offerId
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "phoneforcheckout") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="register"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "myreceipts") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":"+"myreceipts"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="myreceipts"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "myreceiptsupdate") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":"+"myreceiptsupdate"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="myreceipts"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "myreceiptsonoff") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":"+"myreceiptsonoff"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="myreceiptsonoff"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "noreceiptsavailable") {
                    adobeTagAdaptor?.eVar5= pagePrefix+":"+"noreceiptsavailable"
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="noreceiptsavailable"
                    adobeTagAdaptor?.eVar61 = "NavigationFrom:MyStorePrimary"
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "signup") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="register"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "troublesigningin") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="signin"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "securityprompt") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="signin"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "newpassword") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="signin"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "temppasswordsignin") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="signin"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "changephone") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="profile"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "changeemail") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="profile"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "changepassword") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"account:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "account"
                    adobeTagAdaptor?.prop3="profile"
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "mylistsettings") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"more:"+ SETTINGS +":"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix+"more:"+ SETTINGS
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    // from_view 6 and 7 name the screen that opened the list settings in eVar61.
                    // Other values leave eVar61 as set at the top of the method.
                    if (from_view == 6) {
                        adobeTagAdaptor?.eVar61 = "NavigationFrom:Mylist:mylistsetting"
                    } else if (from_view == 7) {
                        adobeTagAdaptor?.eVar61 = "NavigationFrom:Setting:mylistsetting"
                    }
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "shoppinglist") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"mylist:mylist:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more:"+ SETTINGS
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
                else if (pageName == "addedoffers") {
                    adobeTagAdaptor?.eVar5= pagePrefix+"mylist:mylist:"+pageName
                    adobeTagAdaptor?.pageName= adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.channel= channelPrefix + "more:"+ SETTINGS
                    adobeTagAdaptor?.prop6= NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                    adobeTagAdaptor?.eVar4= adobeTagAdaptor?.prop6
                    adobeTagAdaptor?.track()
                }
            }
             // Without a follow-up, this clears the fields, the counters and setOption. It runs
             // for unknown or empty page names as well.
             if(!isSendOnFollowup){
                 resetVars()
                 setOption=""
                 adobeTagAdaptor?.prop18=null
                 adobeTagAdaptor?.eVar50=adobeTagAdaptor?.prop18
             }
        }
    }

    /**
     * The fully qualified name calls the package-level setRxOption. An unqualified call here would
     * resolve to this member first.
     */
    fun setRxOption(setOption: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            com.dornerel.client.android.util.setRxOption(setOption)
        }
    }

    /**
     * Stores the count, then calls the three-argument overload, which starts its own coroutine.
     * The count is read there only for view 20000001, and it is 0 again if any resetVars runs
     * first.
     */
    fun trackListAction(action: ListAction, viewType: Int, offerId: String?, count: Int): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            countAddtoMylist = count
            trackListAction(action, viewType, offerId)
        }
    }

    /**
     * Sends a list change: event64, the action text in eVar63 and the product. The link name
     * depends on the view. Views other than 11000000, 12000000, 13000000, 20000001 and 30000000
     * send nothing, but the reset still runs.
     */
    fun trackListAction(action: ListAction, viewType: Int, offerId: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val context = getPagenameByType(viewType)
            // With view 30000000 the context is mylist, and eVar5 becomes pagePrefix +
            // mylist:mylist. An unmapped view gives an empty context, so eVar5 is pagePrefix
            // followed by a lone colon.
            adobeTagAdaptor?.eVar5 = pagePrefix + context + ":" + context
            adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
            adobeTagAdaptor?.channel = channelPrefix + context
            adobeTagAdaptor?.events = "event64"

            setUserprofileEvars(null)
            when (action) {
                ListAction.Add -> adobeTagAdaptor?.eVar63 = "add"
                ListAction.Remove -> adobeTagAdaptor?.eVar63 = "remove"
                ListAction.Check -> adobeTagAdaptor?.eVar63 = "check"
                ListAction.Uncheck -> adobeTagAdaptor?.eVar63 = "uncheck"
                ListAction.FreeText -> adobeTagAdaptor?.eVar63 = "free text"
                ListAction.UncheckAll -> adobeTagAdaptor?.eVar63 = "uncheck all"
                ListAction.RemoveAll -> adobeTagAdaptor?.eVar63 = "remove all"
                else -> {}
            }
            adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
            adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
            adobeTagAdaptor?.eVar52 =
                "Mobile Application|" + NetworkConnectionHttps.brandName
                    .lowercase(Locale.getDefault())
            adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52

            // Items on view 30000000 are sent as ;custom, and other views as ;<offerId>. A null or
            // empty offerId leaves products unset.
            if (offerId?.isNotEmpty() == true) {
                if (viewType == 30000000) adobeTagAdaptor?.products = ";custom" else adobeTagAdaptor?.products =
                    ";$offerId"
            }
            when (viewType) {
                11000000 -> {
                    // The weekly ad view adds event54, giving event64,event54. Its link name stays
                    // the same whatever the action.
                    adobeTagAdaptor?.events =
                        adobeTagAdaptor?.events + "," + "event54"
                    adobeTagAdaptor?.prop18 = "Weekly Ad"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    adobeTagAdaptor?.trackLink(
                        null,
                        "o", "Mobile JFU Your Club Specials Added"
                    )
                }

                12000000 -> {
                    adobeTagAdaptor?.prop18 = "Coupon Center"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5

                    // Add gets the item-added link name, and any other action gets the
                    // interact-with-list link name.
                    if (action == ListAction.Add)
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile My List Item Added"
                        )
                    else
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile Interact with List Event"
                        )
                }

                13000000 -> {
                    adobeTagAdaptor?.prop18 = "Personalized Deals"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5


                    if (action == ListAction.Add)
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile My List Item Added"
                        )
                    else
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile Interact with List Event"
                        )
                }

                // Here events is set back to event64 and the count from the four-argument overload
                // goes into products. The page fields are not nulled in this case, so the link
                // call carries the eVar5 and pageName set above.
                20000001 -> {
                    adobeTagAdaptor?.events = "event64"
                    adobeTagAdaptor?.products = ",,,," + "event51" + "=" + countAddtoMylist
                    adobeTagAdaptor?.eVar34 = adobeTagAdaptor?.eVar34

                    if (action == ListAction.Add)
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile My List Item Added"
                        )
                    else
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o", "Mobile Interact with List Event"
                        )
                }

                30000000 -> {
                    adobeTagAdaptor?.prop18 = "My List"
                    adobeTagAdaptor?.eVar50 = adobeTagAdaptor?.prop18
                    adobeTagAdaptor?.prop3 = null
                    adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                    adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                    if (action == ListAction.Add) {
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o",
                            "Mobile My List Item Added"
                        )
                    } else {
                        adobeTagAdaptor?.trackLink(
                            null,
                            "o",
                            "Mobile Interact with List Event"
                        )
                    }
                }
            }
            resetVars()
        }
    }

    /**
     * Feeds eVar57 in sendAppLaunch. Any failure, including a denied permission or a null context,
     * is reported and gives an empty string.
     */
    fun deviceId(): String {
        try {
            // A missing context or service fails the cast and is reported below
            val telephonyManager = app_context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return telephonyManager.deviceId
        } catch (e: Exception) {
            AnalyticsModuleHelper.appReportError(e)
            return ""
        }
    }

    fun appVersion(): String {
        try {
            // Reads versionName for this package. A null context or a null versionName gives an
            // empty string, and an exception gives the fixed unknown-version text.
            val version =
                app_context?.applicationContext?.packageManager?.getPackageInfo(
                    app_context?.packageName,
                    0
                )?.versionName
            return version ?: return ""
        } catch (ex: Exception) {
            AnalyticsModuleHelper.appReportError(ex)
            return "Android Unknown (error getting appversion)"
        }
    }

    /**
     * Each value maps to one eVar63 text in trackListAction; for example, UncheckAll gives uncheck
     * all.
     */
    enum class ListAction {
        Add, Remove, Check, Uncheck, FreeText, UncheckAll, RemoveAll
    }

    /**
     * Clears events, pageName, channel, products, campaign, eVar1 to eVar75, eVar87, eVar89 and
     * prop1 to prop75, and zeroes the two counters. Adaptor fields not named here keep their
     * values. Companion state such as setOption is not touched, so callers clear it themselves.
     */
    private fun resetVars() {
        countAddtoMylist = 0
        countofOffers = 0
        adobeTagAdaptor?.let {
            it.events = null
            it.pageName = null
            it.channel = null
            it.products = null
            it.campaign = null
            it.eVar1 = null
            it.eVar2 = null
            it.eVar3 = null
            it.eVar4 = null
            it.eVar5 = null
            it.eVar6 = null
            it.eVar7 = null
            it.eVar8 = null
            it.eVar9 = null
            it.eVar10 = null
            it.eVar11 = null
            it.eVar12 = null
            it.eVar13 = null
            it.eVar14 = null
            it.eVar15 = null
            it.eVar16 = null
            it.eVar17 = null
            it.eVar18 = null
            it.eVar19 = null
            it.eVar20 = null
            it.eVar21 = null
            it.eVar22 = null
            it.eVar23 = null
            it.eVar24 = null
            it.eVar25 = null
            it.eVar26 = null
            it.eVar27 = null
            it.eVar28 = null
            it.eVar29 = null
            it.eVar30 = null
            it.eVar31 = null
            it.eVar32 = null
            it.eVar33 = null
            it.eVar34 = null
            it.eVar35 = null
            it.eVar36 = null
            it.eVar37 = null
            it.eVar38 = null
            it.eVar39 = null
            it.eVar40 = null
            it.eVar41 = null
            it.eVar42 = null
            it.eVar43 = null
            it.eVar44 = null
            it.eVar45 = null
            it.eVar46 = null
            it.eVar47 = null
            it.eVar48 = null
            it.eVar49 = null
            it.eVar50 = null
            it.eVar51 = null
            it.eVar52 = null
            it.eVar53 = null
            it.eVar54 = null
            it.eVar55 = null
            it.eVar56 = null
            it.eVar57 = null
            it.eVar58 = null
            it.eVar59 = null
            it.eVar60 = null
            it.eVar61 = null
            it.eVar62 = null
            it.eVar63 = null
            it.eVar64 = null
            it.eVar65 = null
            it.eVar66 = null
            it.eVar67 = null
            it.eVar68 = null
            it.eVar69 = null
            it.eVar70 = null
            it.eVar71 = null
            it.eVar72 = null
            it.eVar73 = null
            it.eVar74 = null
            it.eVar75 = null
            it.eVar87 = null
            it.eVar89 = null
            it.prop1 = null
            it.prop2 = null
            it.prop3 = null
            it.prop4 = null
            it.prop5 = null
            it.prop6 = null
            it.prop7 = null
            it.prop8 = null
            it.prop9 = null
            it.prop10 = null
            it.prop11 = null
            it.prop12 = null
            it.prop13 = null
            it.prop14 = null
            it.prop15 = null
            it.prop16 = null
            it.prop17 = null
            it.prop18 = null
            it.prop19 = null
            it.prop20 = null
            it.prop21 = null
            it.prop22 = null
            it.prop23 = null
            it.prop24 = null
            it.prop25 = null
            it.prop26 = null
            it.prop27 = null
            it.prop28 = null
            it.prop29 = null
            it.prop30 = null
            it.prop31 = null
            it.prop32 = null
            it.prop33 = null
            it.prop34 = null
            it.prop35 = null
            it.prop36 = null
            it.prop37 = null
            it.prop38 = null
            it.prop39 = null
            it.prop40 = null
            it.prop41 = null
            it.prop42 = null
            it.prop43 = null
            it.prop44 = null
            it.prop45 = null
            it.prop46 = null
            it.prop47 = null
            it.prop48 = null
            it.prop49 = null
            it.prop50 = null
            it.prop51 = null
            it.prop52 = null
            it.prop53 = null
            it.prop54 = null
            it.prop55 = null
            it.prop56 = null
            it.prop57 = null
            it.prop58 = null
            it.prop59 = null
            it.prop60 = null
            it.prop61 = null
            it.prop62 = null
            it.prop63 = null
            it.prop64 = null
            it.prop65 = null
            it.prop66 = null
            it.prop67 = null
            it.prop68 = null
            it.prop69 = null
            it.prop70 = null
            it.prop71 = null
            it.prop72 = null
            it.prop73 = null
            it.prop74 = null
            it.prop75 = null

            // The brand pair is written back after clearing, so later calls carry the lowercased
            // brand in prop6 and eVar4 without setting it again.
            it.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
            it.eVar4 = it.prop6
        }
    }

    /**
     * A null argument makes a fresh UserProfilePreferences from the global app context; a given
     * one is used as is. The three ids are copied to eVar27, eVar47 and eVar46 and stay there
     * until the next resetVars.
     */
    private fun setUserprofileEvars(userProfilePref: UserProfilePreferences?) {
        var userProfile : UserProfilePreferences? = userProfilePref
        if (userProfilePref == null) {
            val globalSettings = GlobalSettings.getSingleton()
            userProfile = UserProfilePreferences(globalSettings.getAppContext())
        }
        adobeTagAdaptor?.let {
            it.eVar27 = userProfile?.safewayGUID
            it.eVar47 = userProfile?.hhidPreference
            it.eVar46 = userProfile?.cormaClubCard
        }


    }

    fun trackLinkForAccountUpdate(
        pageName: String?,
        isErrorState: Boolean,
        errorMessage: String?
    ): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {

                // The page name is pagePrefix + account:<pageName>, so changeemail gives
                // pagePrefix + account:changeemail with channel mobile:account.
                adobeTagAdaptor?.eVar5 = pagePrefix + "account" + ":" + pageName
                adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                adobeTagAdaptor?.channel = channelPrefix + "account"

                // isErrorState adds event33 and the error text, while the link name below depends
                // only on whether errorMessage is empty.
                if (isErrorState) {
                    adobeTagAdaptor?.events = "event33"
                    adobeTagAdaptor?.prop17 = errorMessage
                    adobeTagAdaptor?.eVar33 = adobeTagAdaptor?.prop17
                }

                when {
                    // Page names are compared ignoring case. Names other than the three listed
                    // send nothing, but the fields are still reset.
                    pageName.equals(
                        "changephone",
                        true
                    ) -> if (!TextUtils.isEmpty(errorMessage)) adobeTagAdaptor?.trackLink(
                        null,
                        "o",
                        "Account update error (Phone)"
                    ) else adobeTagAdaptor?.trackLink(null, "o", "Phone number updated")

                    pageName.equals(
                        "changeemail",
                        true
                    ) -> if (!TextUtils.isEmpty(errorMessage)) adobeTagAdaptor?.trackLink(
                        null,
                        "o",
                        "Account update error (Email)"
                    ) else adobeTagAdaptor?.trackLink(null, "o", "Email address updated")

                    pageName.equals(
                        "changepassword",
                        true
                    ) -> if (!TextUtils.isEmpty(errorMessage)) adobeTagAdaptor?.trackLink(
                        null,
                        "o",
                        "Account update error (Password)"
                    ) else adobeTagAdaptor?.trackLink(null, "o", "Password updated")
                }

                resetVars()

            } catch (e: Exception) {
                // Failures are reported, and no reset runs in that case.
                AnalyticsModuleHelper.appReportError(e)
            }
        }

    fun trackLinkForUPCImageError(upcId: String?): Job =
        CoroutineScope(Dispatchers.IO).launch {
            var upc = upcId
            try {
                // The UPC is the text between the last slash and the first underscore, so
                // img/012345_front.png gives 012345. A name without an underscore, or with its
                // first underscore before the last slash, makes substring throw; the catch drops
                // the exception, so nothing is sent and no reset runs.
                if (upc != null) {
                    upc = upc.substring(
                        upc.lastIndexOf("/") + 1,
                        upc.indexOf("_")
                    )
                }
                adobeTagAdaptor?.products = ";$upc"
                adobeTagAdaptor?.events = "event127"

                adobeTagAdaptor?.trackLink(null, "o", "UPC item display")

                resetVars()
            } catch (e: Exception) {
            }
        }

    fun trackLinkForFilterAndView(data: String?, isFilterCall: Boolean): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // data follows a Filter: or View: prefix, so a filter call with Dairy sends
                // Filter:Dairy both as eVar56 and as the link name.
                val oneSelection = if (isFilterCall) "Filter:" else "View:"

                adobeTagAdaptor?.eVar56 = oneSelection + data
                adobeTagAdaptor?.trackLink(null, "o", oneSelection + data)

                resetVars()
            } catch (e: Exception) {
            }
        }

    fun trackLocalyticsInboxCount(count: Int): Job =
        CoroutineScope(Dispatchers.IO).launch {
            // Negative counts send nothing. This method does not reset, so prop64 stays on the
            // adaptor until the next resetVars.
            if (count >= 0) {
                try {
                    adobeTagAdaptor?.prop64 = "" + count.toString()
                    adobeTagAdaptor?.track()
                } catch (e: Exception) {
                }
            }
        }

    fun trackLocalyticsInboxMessgeClickEvent(): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A page view carrying event113 together with whatever fields are already set,
                // followed by a reset.
                adobeTagAdaptor?.events = "event113"
                adobeTagAdaptor?.track()

                resetVars()
            } catch (e: Exception) {
            }
        }

    fun trackLocalyticsInboxMessgeCTAClickEvent(): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                adobeTagAdaptor?.events = "event116"
                adobeTagAdaptor?.track()
                resetVars()
            } catch (e: Exception) {
            }
        }

    /**
     * Track GeoFencing
     *
     */
    fun trackLinkForGeoFencingPopup(status: Int): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Status 1 sends event121, 2 sends event122 and 3 sends event123, each with its
                // own link name. Other statuses send nothing but still reset.
                when (status) {
                    1 -> {
                        adobeTagAdaptor?.events = "event121"
                        adobeTagAdaptor?.trackLink(null, "o", "geo offer permission screen")
                    }
                    2 -> {
                        adobeTagAdaptor?.events = "event122"
                        adobeTagAdaptor?.trackLink(null, "o", "Allow on geo offer permission screen")
                    }
                    3 -> {
                        adobeTagAdaptor?.events = "event123"
                        adobeTagAdaptor?.trackLink(null, "o", "Deny on location permission screen")
                    }
                }
                resetVars()
            } catch (e: Exception) {
            }
        }

	fun trackLinkCallForRegistration(
		pageName: String?,
		isErrorState: Boolean,
		errorMessage: String?,
		storeId: String?,
		ynCardless: String?,
		emailOptIn: Boolean
	) = CoroutineScope(Dispatchers.IO).launch {
		// An error sends event33 with the message, or "" when it is missing, in prop17 and eVar33.
		// Success sends event34 with the store id, the cardless flag and the email opt-in text.
		// The page name is pagePrefix + account:<pageName>, and a null pageName is concatenated as
		// null.
		try {
			adobeTagAdaptor?.eVar5 = "$pagePrefix" + "account:" + pageName
			adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
			adobeTagAdaptor?.channel = "${channelPrefix}account"

			if (isErrorState) {
				adobeTagAdaptor?.events = "event33"
				adobeTagAdaptor?.prop17 = if (!TextUtils.isEmpty(errorMessage)) errorMessage else ""
				adobeTagAdaptor?.eVar33 = adobeTagAdaptor?.prop17
				adobeTagAdaptor?.trackLink(
					null,
					"o",
					"Unsuccessful registration submissions"
				);
			} else {
				adobeTagAdaptor?.events = "event34"
				adobeTagAdaptor?.eVar13 = if (TextUtils.isEmpty(storeId)) "" else storeId
				adobeTagAdaptor?.eVar19 = if (!TextUtils.isEmpty(ynCardless)) ynCardless else ""
				adobeTagAdaptor?.prop37 =
					if (emailOptIn) "Email opt-in selected" else "Email opt-in not selected"
				adobeTagAdaptor?.trackLink(null, "o", "Successful registration");
			}
			resetVars()
		} catch (ex: Exception) {
		}
	}

	fun trackLinkCallForTroubleSignIn(
		pageName: String?,
		isErrorState: Boolean,
		errorMessage: String?
	) = CoroutineScope(Dispatchers.IO).launch {
		// Same page fields as registration. An error sends event33 with the message and the
		// failure link name, and success sends only the changed-password link name.
		try {
			adobeTagAdaptor?.eVar5 = "$pagePrefix" + "account:" + pageName
			adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
			adobeTagAdaptor?.channel = "${channelPrefix}account"

			if (isErrorState) {
				adobeTagAdaptor?.events = "event33"
				adobeTagAdaptor?.prop17 = if (TextUtils.isEmpty(errorMessage)) "" else errorMessage
				adobeTagAdaptor?.eVar33 = adobeTagAdaptor?.prop17
				adobeTagAdaptor?.trackLink(null, "o", "Password change failure");
			} else {
				adobeTagAdaptor?.trackLink(null, "o", "Password changed after trouble signing in");
			}
			resetVars()
		} catch (ex: Exception) {
		}
	}

	/**
	 * Null until init has created the adaptor.
	 */
	val currentContextData: MutableMap<String, Any?>?
		get() = adobeTagAdaptor?.getContextData()

	fun trackLinkCallForServiceCallError(
		pageName: String?,
		errorCode: String?, errorMessage: String?
	) = CoroutineScope(Dispatchers.IO).launch {
		try {
			// Code 500 with message Timeout gives 500:Timeout, and a message without a code is
			// used as is. A code without a message gives "", which cancels the call. The local
			// value shadows the errorMessage parameter.
			val errorMessage = if (TextUtils.isEmpty(errorCode)) {
				if (!TextUtils.isEmpty(errorMessage)) errorMessage else ""
			} else {
				if (!TextUtils.isEmpty(errorMessage)) "${errorCode}:${errorMessage}" else ""
			}


			// Cancels this coroutine and returns when there is no error text, so nothing below runs
			if (TextUtils.isEmpty(errorMessage)) {
				cancel()
				return@launch
			}
			// The page name repeats the given name, so pageName signin gives pagePrefix +
			// signin:signin, while the channel is fixed to mobile:account.
			adobeTagAdaptor?.eVar5 = pagePrefix + pageName + ":" + pageName
			adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
			adobeTagAdaptor?.channel = "${channelPrefix}account"
			adobeTagAdaptor?.events = "event33"
			adobeTagAdaptor?.prop17 = if (TextUtils.isEmpty(errorMessage)) "" else errorMessage
			adobeTagAdaptor?.eVar33 = adobeTagAdaptor?.prop17
			adobeTagAdaptor?.trackLink(null, "o", "Mobile Error");
			resetVars()

		} catch (ex: Exception) {
		}
	}

	fun trackLinks(action: String?, prop35: String?) = CoroutineScope(Dispatchers.IO).launch {
		// prop35 is pagePrefix followed by the given text, so a null prop35 is written as
		// pagePrefix plus the text null. The action text becomes the link name.
		adobeTagAdaptor?.prop35 = "${pagePrefix + prop35}"
		adobeTagAdaptor?.trackLink(null, "o", action);
		resetVars()
	}

	fun trackLinkFiltersType(evar56: String?) = CoroutineScope(Dispatchers.IO).launch {
		// eVar56 carries the filter type, and the link name is fixed.
		adobeTagAdaptor?.eVar56 = evar56
		adobeTagAdaptor?.trackLink(null, "o", "JFU Selection:Filter Type");
		resetVars()
	}

	fun trackLinkForReceiptsSort(action: String?, filter: String?) = CoroutineScope(Dispatchers.IO).launch {
		// Both receipt methods put their second argument into eVar45 and use the action as the
		// link name; their parameter names differ, but the fields are the same.
		adobeTagAdaptor?.eVar45=filter
		adobeTagAdaptor?.trackLink(null,"o",action)
		resetVars()
	}
	fun trackLinkForReceiptsFilter(action: String?, sort: String?) = CoroutineScope(Dispatchers.IO).launch {
		adobeTagAdaptor?.eVar45=sort
		adobeTagAdaptor?.trackLink(null,"o",action)
		resetVars()
	}

    /**
     * Second alias for adobeTagAdaptor, used by the grocery methods below; reads and writes go
     * straight to that field.
     */
    private var s: AdobeTagAdaptorKt? get() = adobeTagAdaptor; set(value) { adobeTagAdaptor = value }

    /**
     * Lowercased with the default locale, like the prop6 value set elsewhere.
     */
    val brandName: String
        get() = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())

    /**
     * For a brand shop this gives shop:j4u:GR:mobileand:, which the grocery methods put in front
     * of a page name.
     */
    fun getGRPagePrefix(): String = "$brandName:j4u:GR:mobileand:"

    /**
     * Page name prefix for Grocery Rewards, chosen by the store's grocery and gas settings.
     */

    val pageNamePrefixForGrocery: String
        get() {
            // Grocery and gas together wins over grocery only. When neither check passes, the gas
            // rewards name is returned.
            val globalSettings = GlobalSettings.getSingleton()
            val context = globalSettings.appContext
            val storeInfoPreferences = StoreInfoPreferences(context)
            val aemPageNamePrefix = if (storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
                "groceryandgasrewards"
            } else if (storeInfoPreferences.isStoreGroceryEnabledOnly()) {
                "groceryrewards"
            } else {
                "gasrewardsnew"
            }
            return aemPageNamePrefix
        }

    fun trackGroceryPages(
        pageName: String?, context: Context, pageNameForContextData: String?, previousPage: String?
    ) = CoroutineScope(Dispatchers.IO).launch {
        // An empty or null pageName returns at once, before any reset.
        if (TextUtils.isEmpty(pageName)) return@launch
        // s.pageName mirrors s.eVar5
        if (pageNameForContextData != null && pageNameForContextData.isNotEmpty()) {
            // Context data is added only in the GR-enabled flavor, with the navigation source
            // j4u:GR:<previousPage>. In other flavors, only the page name and channel are set.
            if (Utils.isGrEnabledFlavor()) {
                val omnitureContextData = createContextData(false, pageName = pageNameForContextData)
                omnitureContextData.navigationSource = "j4u:GR:$previousPage"
                s?.addContextData(omnitureContextData)
            }
            // A given context page name is used directly as eVar5 and pageName, and the channel
            // becomes mobile: followed by that name.
            s?.eVar5 = pageNameForContextData
            s?.pageName = s?.eVar5
            s?.channel = channelPrefix + pageNameForContextData
        } else {
            // Otherwise the GR prefix is put in front: pageName rewards with brand shop gives
            // shop:j4u:GR:mobileand:rewards and channel mobile:rewards.
            s?.eVar5 = "${getGRPagePrefix()}$pageName"
            s?.pageName = s?.eVar5
            s?.channel = channelPrefix + pageName
        }
        s?.prop6 = brandName
        s?.eVar4 = s?.prop6
        // The debug line is written only when LogAdapter.DEVELOPING is set.
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(
                "OmnitureTag", "GR: trackGroceryPages: \n s.pageName = ${s?.pageName}"
                        + ", s.channel = ${s?.channel}" + ", s.eVar4 = s.prop6 = ${s?.eVar4 ?: null}"
            )
        }
        s?.track()
        resetVars()
    }

    /**
     * Builds GR context data from the login and profile preferences of the given context, with a
     * fixed banner, app type loyalty, platform mobileand and an empty visitor id. The navigation
     * source repeats the previous page after j4u:GR:.
     */
    private fun createContextDataForGR(activity: Context, aemPageName: String?, previousPname: String?): OmnitureContextData {
        val contextData = OmnitureContextData()
        contextData.banner = "examplegrocer"
        val loginPreferences = LoginPreferences(activity.applicationContext)
        val userProfilePreferences = UserProfilePreferences(activity.applicationContext)
        val isLoggedIn = loginPreferences.getIsLoggedIn()
        contextData.loginState = if (isLoggedIn) "logged in" else "logged out"
        contextData.appType = "loyalty"
        contextData.pageName = aemPageName
        contextData.platform = "mobileand"
        contextData.visitorId = ""
        contextData.previousPage = previousPname
        contextData.zipCode = userProfilePreferences.getUserProfileZipCode()
        contextData.cardNumber = userProfilePreferences.getCormaClubCard()
        contextData.householdId = userProfilePreferences.getHHIDPreference()
        contextData.customerId = userProfilePreferences.getSafewayGUID()
        contextData.navigationSource = "j4u:GR:${previousPname}"
        return contextData
    }

    /**
     * Builds the context data for a coupon clip.
     */

    private fun createContextDataForCouponClip(
        activity: Context, aemPageName: String?, previousPname: String?, couponId: String?, couponType: String?, couponName: String?,
        upc: String?, couponClipMethod: String?, numberOfCouponsClipped: String?, couponCarouselSection: String?
    ): OmnitureContextData {
        // The column view comes from the two-column toggle: on gives 2-column, and off gives
        // 1-column.
        val contextData = OmnitureContextData()
        val gridToggle = GalleryPreferences(app_context).getTwoColumnTogglePreference()
        val columnView = if (gridToggle) "2-column" else "1-column"
        contextData.banner = "examplegrocer"
        val loginPreferences = LoginPreferences(activity.applicationContext)
        val userProfilePreferences = UserProfilePreferences(activity.applicationContext)
        val isLoggedIn = loginPreferences.getIsLoggedIn()
        contextData.loginState = if (isLoggedIn) "logged in" else "logged out"
        contextData.appType = "loyalty" //loyalty
        contextData.pageName = aemPageName
        contextData.platform = "appand"
        contextData.previousPage = previousPname
        contextData.zipCode = userProfilePreferences.getUserProfileZipCode()
        contextData.cardNumber = userProfilePreferences.getCormaClubCard()
        contextData.householdId = userProfilePreferences.getHHIDPreference()
        contextData.customerId = userProfilePreferences.getSafewayGUID()
        contextData.couponId = couponId
        contextData.appId = AdobeTagAdaptorKt.appID
        contextData.couponType = couponType
        contextData.couponName = couponName
        contextData.loyaltyStoreID = Utils.getSelectedStoreId()
        contextData.columnView = columnView
        contextData.couponName = couponName
        contextData.couponClipMethod = couponClipMethod
        contextData.numberOfCouponsClipped = numberOfCouponsClipped
        contextData.couponCarouselSection = couponCarouselSection
        // adaFlag is yes only for the NAI banner, on the weeklyad page in any letter case, with
        // accessibility enabled; in every other case it is no.
        if (Utils.isNAIBanner() && aemPageName.equals("weeklyad", ignoreCase = true)
        ) {
            contextData.adaFlag =
                if (Utils.isAccessibilityEnabled(GlobalSettings.getSingleton().appContext)) "yes" else "no"
        } else {
            contextData.adaFlag = "no"
        }
        // A scanned UPC is sent with a scan: prefix, so 012345 gives scan:012345.
        if (upc != null) {
            contextData.scannedUpc = "scan:$upc"
        }
        return contextData
    }

    fun trackGroceryLinks(action: String?, prop35: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        // Delegates with no page name and no eVar45. The overload starts its own coroutine, so
        // this Job does not wait for the link call.
        trackGroceryLinks(null, action, prop35, null)
    }

    @JvmOverloads
    fun trackGroceryLinks(
        pageName: String?, action: String?, prop35: String?, eVar45: String?,
        prop72: String? = null
    ) = CoroutineScope(Dispatchers.IO).launch {
        if (!TextUtils.isEmpty(pageName)) {
            // s.pageName mirrors s.eVar5
            s?.eVar5 = getGRPagePrefix() + pageName
            s?.pageName = s?.eVar5
        }
        s?.prop6 = brandName
        s?.eVar4 = s?.prop6
        if (!TextUtils.isEmpty(prop35)) {
            s?.prop35 = prop35
        }
        if (!TextUtils.isEmpty(eVar45)) {
            s?.eVar45 = eVar45
        }
        if (!TextUtils.isEmpty(prop72)) {
            s?.prop72 = prop72
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(
                "OmnitureTag", "GR: trackGroceryLinks:\n" +
                        "Action: ${action}\n" +
                        " s.pageName = ${s?.pageName}," +
                        " s.channel = ${s?.channel}," +
                        " s.eVar4 = s.prop6 = ${s?.eVar4}," +
                        " s.prop35 = ${s?.prop35}," +
                        " s.eVar45 = ${s?.eVar45}," +
                        " s.prop72 = ${s?.prop72}"
            )
        }
        if (!TextUtils.isEmpty(action)) {
            s?.trackLink(null, "o", action)
        }
        resetVars()
    }

    fun trackActionForSyncAllGroceryRewardsCheckBoxSelection(): Job {
        return CoroutineScope(Dispatchers.IO).launch {

            // prop37 names the rewards checkbox, and the link name is fixed.
            adobeTagAdaptor?.prop37 = "Rewards: Grocery Rewards"
            LogAdapter.debug("OmnitureTag", "GR: trackGroceryLinks: \nAction: Checkbox selection \n s.prop37 = ${adobeTagAdaptor?.prop37}")

            adobeTagAdaptor?.trackLink(null, "o", "Checkbox selection")

            resetVars()
        }

    }

    /**
     * Runs on the caller's thread. The link name includes the count, so 3 gives 3 Grocery Rewards
     * Clipped, and events is set to event118 after the adaptor records the per-count event.
     */
    fun trackNumberOfGrRewardsClipped(rewardsRequired: Int) {
        adobeTagAdaptor?.putEventForGr("event118", "event_${rewardsRequired}_grocery_rewards_clipped")
        adobeTagAdaptor?.events = "event118"
        adobeTagAdaptor?.trackLink(null, "o", "${rewardsRequired} Grocery Rewards Clipped")

        resetVars()
    }

    /** Track State MyList Event */
    fun trackMyListState(isFromMonopoly: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // The adaptor fills its own My List state fields before the page view, and resetVars
            // then clears the eVars and props.
            adobeTagAdaptor?.addDataOnMyListTrackState(isFromMonopoly)
            adobeTagAdaptor?.track()
            resetVars()
        }
    }

    /**set omniture tracking Ad banner click events
     * @param isFromMonopoly
     */
    fun trackAdBannersClickEvents(isFromMonopoly: Boolean, isCallingFromWeeklyAd: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Copying the field to a local lets the compiler treat it as non-null. With no
            // adaptor, nothing is sent and no reset runs.
            val adaptor = adobeTagAdaptor
            if (adaptor != null) {
                adaptor.addDataOnAdBannerTrackClickEvent(isFromMonopoly, isCallingFromWeeklyAd)
                adaptor.trackAction("ad_click", adaptor.getContextData())
                resetVars()
            }
        }
    }

    /**
     * Reset password omniture tag
     * @param isNewPasswordLinkTapped - if tapped on the new password link
     */
    fun trackActionForResetPassword(isNewPasswordLinkTapped: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // pageName is the brand followed by :mobileand:Sign In, with event106.
            adobeTagAdaptor?.pageName = brandName + ":mobileand:Sign In"
            adobeTagAdaptor?.events = "event106"

            // For a given flag, prop35 and the link name get the same text: true gives the
            // new-password text, and false gives the reset-password text.
            adobeTagAdaptor?.prop35 = if (isNewPasswordLinkTapped) "sign in:newpassword_icon_tapped" else "sign in:resetyourpassword_icon_tapped"

            adobeTagAdaptor?.trackLink(null, "o", if (!isNewPasswordLinkTapped) "sign in:resetyourpassword_icon_tapped" else "sign in:newpassword_icon_tapped")

            resetVars()
        }
    }

    fun trackStateForGR(context: Context, pageNameForContextData: String?, previousPage: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Only the GR-enabled flavor builds the context data and sends it. In other flavors
            // the call does nothing, not even a reset.
            if (Utils.isGrEnabledFlavor()) {
                var contextData = createContextData(
                    isTrackAction = false,
                    pageName = pageNameForContextData
                )
                contextData.navigationSource = "j4u:GR:$previousPage"
                adobeTagAdaptor?.addContextData(contextData)
                adobeTagAdaptor?.track()

                resetVars()
            }
        }
    }

    /**
     * Adds the GR context data without sending or resetting, so the data goes out with the next
     * track call. It starts its own coroutine, so a caller that sends right after must wait for
     * the returned Job to be sure the data is in place.
     */
    fun addContextDataForGRTrackState(context: Context, pageNameForContextData: String?, previousPage: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (Utils.isGrEnabledFlavor()) {
                var contextData = createContextData(
                    isTrackAction = false,
                    pageName = pageNameForContextData
                )
                contextData.navigationSource = "j4u:GR:$previousPage"
                adobeTagAdaptor?.addContextData(contextData)
            }
        }
    }

    private fun addActionContextData(actionContextData: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            adobeTagAdaptor?.addActionContextData(actionContextData)
        }
    }

    fun trackRewardsActionContextDataWithTrackLink(action: String?, actionContext: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (Utils.isGrEnabledFlavor()) {
                // join waits for the context-data coroutine to finish before trackLink, so the
                // link call includes the action context.
                addActionContextData(actionContext).join()

                adobeTagAdaptor?.trackLink(null, "o", action)
                resetVars()
            }
        }
    }

    fun trackRewardsActionForOfferDetailsPopupOnScreenNotification(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (Utils.isGrEnabledFlavor()) {
                adobeTagAdaptor?.addContextDataForOnscreenNotification()
                adobeTagAdaptor?.trackLink(null, "o", "Onscreen Notification")

                resetVars()
            }
        }
    }

    fun trackStateForCouponClipping(
        clipType: Int,
        context: Context,
        pageNameForContextData: String?,
        previousPage: String?,
        offerId: String?,
        offerType: String?,
        offerTitle: String?,
        upcId: String?,
        couponClipMethod: String?,
        couponCount: String?,
        couponCarouselSection: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // On the NAI banner's weekly ad page, the action is picked by clip type and the page
            // name is :weeklyad:pdf. Every other page sends coupon_clipped with the given page,
            // clip method and count.
            if (Utils.isNAIBanner() && pageNameForContextData.equals("weeklyad", ignoreCase = true)) {
                val action: String
                val contextData: OmnitureContextData
                // weekly ad PDF clips pick their action from the clip type
                when (clipType) {
                    // Clip types 2, 3 and 4 give fixed action names. Any other type, including 1,
                    // gives appand:<proper banner name>:weeklyad:pdf.
                    2 -> action = "view_weekly_ad_pdf"
                    3 -> action = "weekly_ad_pdf_product_modal"
                    4 -> action = "coupon_clipped"
                    else -> action = "appand:" + AllURLs.getProperBannerName() + ":weeklyad:pdf"
                }
                // All four subsections are null, so the context page path is the fixed prefix
                // followed by ::weeklyad:pdf, because the builder adds its own colon before the
                // page name. offerTitle fills couponName and offerType fills couponType, while the
                // clip method and count stay null in this case.
                contextData =
                    createContextData(
                        true,
                        null,
                        null,
                        null,
                        null,
                        ":weeklyad:pdf",
                        action,
                        offerId, offerTitle, offerType, null, null, null,
                        null, null, couponCarouselSection
                    )
                if (upcId != null) {
                    contextData.scannedUpc = "scan:$upcId"
                }
                // The action is sent with the map returned by addContextData. resetVars runs even
                // when there is no adaptor.
                if (adobeTagAdaptor != null) {
                    adobeTagAdaptor?.trackAction(action, adobeTagAdaptor
                            ?.addContextData(contextData))
                }
                resetVars()
            } else {
                // Positional arguments: offerTitle fills couponName, offerType fills couponType,
                // and the clip method, count and carousel section fill the last three slots.
                val contextData = createContextData(
                    true,
                    null,
                    null,
                    null,
                    null,
                    pageNameForContextData,
                    "coupon_clipped",
                    offerId,
                    offerTitle,
                    offerType,
                    null,
                    null,
                    null,
                    couponClipMethod,
                    couponCount,
                    couponCarouselSection
                )
                if (upcId != null) {
                    contextData.scannedUpc = "scan:$upcId"
                }
                if (adobeTagAdaptor != null) {
                    adobeTagAdaptor?.trackAction(
                        "coupon_clipped",
                        adobeTagAdaptor?.addContextData(contextData)
                    )
                }
                resetVars()
            }
        }
    }

    /**
     * Read from the Adobe Visitor API on each access; the add-all clip builder stores it as
     * visitorId.
     */
    private val marketingVisitorId: String
        get() = Visitor.getMarketingCloudId()

    fun trackActionForOnBoardingScreen(
        context: Context,
        trackAction: String?,
        pageNameForContextData: String?,
        previousPage: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Builds context data with only the page name filled. The action name sent is the
            // caller's trackAction; the trackActionString in the data is null here because no
            // action string is passed. The reset runs even without an adaptor.
            if (adobeTagAdaptor != null) {
                val contextData = createContextData(
                    true,
                    null,
                    null,
                    null,
                    null,
                    pageNameForContextData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                adobeTagAdaptor?.trackAction(
                    trackAction, adobeTagAdaptor
                            ?.addContextData(contextData)
                )
            }
            resetVars()
        }
    }

    /**
     * Fixed banner, app type loyalty, platform appand, and the zip, store, household, card and
     * customer ids from the given context's preferences.
     */
    private fun createContextDataForCompanionOfferOnBoardingScreen(
        context: Context,
        pagename: String?,
        previousPage: String?
    ): OmnitureContextData{
        val contextData = OmnitureContextData()
        contextData.banner = "safeway"
        val loginpref = LoginPreferences(context.applicationContext)
        val userPref = UserProfilePreferences(context.applicationContext)
        contextData.loginState = if (loginpref.isLoggedIn)
            "logged in" else "logged out"
        contextData.appType = "loyalty"
        contextData.appId = AdobeTagAdaptorKt.appID
        contextData.pageName = pagename
        contextData.platform = "appand"
        contextData.previousPage = previousPage
        contextData.loyaltyZipCode = userPref.userProfileZipCode
        contextData.loyaltyStoreID = Utils.getSelectedStoreId()
        contextData.householdId = userPref.hhidPreference
        contextData.cardNumber = userPref.cormaClubCard
        contextData.customerId = userPref.safewayGUID
        return contextData
    }

    fun trackStateForStackAndSaveCompanion(
        context: Context,
        trackState: String?,
        pageNameForContextData: String?,
        previousPage: String?): Job {
        // Sends a state whose name is the page path built by createContextData, that is, the fixed
        // prefix followed by the given page name, and then resets.
        return CoroutineScope(Dispatchers.IO).launch{
            val contextData =createContextData(
                false,
                null,
                null,
                null,
                null,
                pageNameForContextData,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null)
            if (adobeTagAdaptor != null) {
                adobeTagAdaptor?.trackState(
                    contextData.trackStateString,
                    adobeTagAdaptor?.addContextData(contextData)
                )
            }
            resetVars()
        }
    }

    /**
     * Same fields as the companion onboarding builder, plus adaFlag, which is yes when
     * accessibility is enabled for the given context and no otherwise.
     */
    private fun createContextDataForStackAndSave(
        context: Context,
        pagename: String?,
        previousPage: String?): OmnitureContextData {
        val contextData = OmnitureContextData()
        contextData.banner = "safeway"
        val loginpref = LoginPreferences(context.applicationContext)
        val userPref = UserProfilePreferences(context.applicationContext)
        contextData.loginState = if (loginpref.isLoggedIn)
            "logged in" else "logged out"
        contextData.appType = "loyalty"
        contextData.appId = AdobeTagAdaptorKt.appID
        contextData.pageName = pagename
        contextData.platform = "appand"
        contextData.previousPage = previousPage
        contextData.loyaltyZipCode = userPref.userProfileZipCode
        contextData.loyaltyStoreID = Utils.getSelectedStoreId()
        contextData.cardNumber = userPref.cormaClubCard
        contextData.householdId = userPref.hhidPreference
        contextData.customerId = userPref.safewayGUID
        contextData.adaFlag = if (Utils.isAccessibilityEnabled(context)) "yes"  else "no"
        return contextData
    }

    fun trackActionForAddAllClip(
        context: Context,
        trackAction: String?,
        pageNameForContextData: String?,
        previousPageName: String?,
        offerId: String?,
        offerType: Offer.OfferType?,
        offerTitle: String?,
        couponClipMethod: String?,
        numberOfClippedCoupon: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // The enum name, or "" for null, goes into eVar20 and from there into the coupon type
            // of the context data.
            if (offerType != null) {
                adobeTagAdaptor?.eVar20 = offerType.name
            } else {
                adobeTagAdaptor?.eVar20 = ""
            }
            val contextData = createContextData(
                true,
                null,
                null,
                null,
                null,
                pageNameForContextData,
                null,
                offerId,
                offerTitle,
                adobeTagAdaptor?.eVar20,
                null,
                null,
                null,
                couponClipMethod,
                null,
                null
            )
            // The clipped count is set after building, because this call passes null in the count
            // slot.
            contextData.numberOfCouponsClipped = numberOfClippedCoupon
            if (adobeTagAdaptor != null) {
                adobeTagAdaptor?.trackAction(
                    trackAction, adobeTagAdaptor
                            ?.addContextData(contextData)
                )
            }
            resetVars()
        }
    }

    private fun createContextDataForAddAllOffersClip(
        context: Context,
        pagename: String?,
        previousPage: String?,
        offerId: String?,
        couponType: String?,
        couponName: String?,
        couponClipMethod: String?,
        numberOfClippedCoupon: String?
    ):OmnitureContextData {
        val contextData = OmnitureContextData()
        val galleryPreferences = GalleryPreferences(app_context)
        contextData.banner = "safeway"
        val loginpref = LoginPreferences((context.applicationContext))
        val userPref = UserProfilePreferences(context.applicationContext)
        contextData.loginState = if (loginpref.isLoggedIn)
            "logged in" else "logged out"
        contextData.appType = "loyalty"
        contextData.appId = AdobeTagAdaptorKt.appID
        contextData.pageName = pagename
        contextData.platform = "appand"
        // visitorId comes from the singleton's marketing cloud id, and columnView comes from the
        // same two-column toggle as the coupon clip builder.
        contextData.visitorId = getInstance()?.marketingVisitorId
        contextData.previousPage = previousPage
        contextData.loyaltyZipCode = userPref.userProfileZipCode
        contextData.householdId = userPref.hhidPreference
        contextData.cardNumber = userPref.cormaClubCard
        contextData.customerId = userPref.safewayGUID
        contextData.couponClipMethod = couponClipMethod
        contextData.couponID = offerId
        contextData.numberOfCouponsClipped = numberOfClippedCoupon
        contextData.couponType = couponType
        contextData.couponName = couponName
        contextData.loyaltyStoreID = Utils.getSelectedStoreId()
        contextData.columnView = if (galleryPreferences.twoColumnTogglePreference) {
            "2-column"
        } else {
            "1-column"
        }
        return contextData
    }

    fun omnitureTrackForMyList(
        isTrackAction: Boolean,
        subsection1: String?,
        subsection2: String?,
        subsection3: String?,
        subsection4: String?,
        viewType: Int,
        pageName: String?,
        actionString: String?,
        couponId: String?,
        couponName: String?,
        couponType: String?
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        // Passes the arguments on with no error fields. trackOmnitureCall starts a second
        // coroutine, so this Job completes before the call is sent.
        trackOmnitureCall(
            isTrackAction,
            subsection1,
            subsection2,
            subsection3,
            subsection4,
            viewType,
            pageName,
            actionString,
            couponId,
            couponName,
            couponType,
            null,
            null,
            null
        )
    }

    @Synchronized
    fun trackOmnitureCall(
        isTrackAction: Boolean,
        subsection1: String?,
        subsection2: String?,
        subsection3: String?,
        subsection4: String?,
        viewType: Int,
        pageName: String?,
        actionString: String?,
        couponId: String?,
        couponName: String?,
        couponType: String?,
        errorId: String?,
        errorFeature: String?,
        errorMessage: String?
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        // Fall back to the page name for the view type when none is given
        val mypagename: String
        // A name made only of spaces or control characters also falls back to the view's page
        // name, so a blank name with view 12000000 gives couponcenter.
        if (pageName != null)
            if (pageName.trim { it <= ' ' }.isEmpty())
                mypagename = getPagenameByType(viewType)
            else
                mypagename = pageName
        else
            mypagename = getPagenameByType(viewType)

        val contextData =
            createContextData(
                isTrackAction,
                subsection1,
                subsection2,
                subsection3,
                subsection4,
                mypagename,
                actionString,
                couponId,
                couponName,
                couponType,
                errorId,
                errorFeature,
                errorMessage
            )

        if (isTrackAction) {
            adobeTagAdaptor?.trackAction(
                contextData.trackActionString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        } else {
            adobeTagAdaptor?.trackState(
                contextData.trackStateString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        }
        resetVars()
    }

    @Synchronized
    fun trackActionOrStateCall(
        trackAction: Boolean,
        contextData: OmnitureContextData
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        // build finishes the caller's data for the chosen call type before its action or state
        // string is read. The map returned by addContextData is what the call sends.
        contextData.build(trackAction)
        if (trackAction) {
            adobeTagAdaptor?.trackAction(
                contextData.trackActionString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        } else {
            adobeTagAdaptor?.trackState(
                contextData.trackStateString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        }
        resetVars()
    }

    /**
     * Builds the context data shared by the action and state calls: login state, profile ids,
     * store, zip and a page path. The path starts with three fixed colon-separated segments,
     * beginning with appand and ending with loyalty. Omitted arguments default to "", while
     * callers that pass null positionally get null in those fields.
     */
    private fun createContextData(
        isTrackAction: Boolean,
        subsection1: String? = "",
        subsection2: String? = "",
        subsection3: String? = "",
        subsection4: String? = "",
        pageName: String?,
        actionString: String? = "",
        couponId: String? = "",
        couponName: String? = "",
        couponType: String? = "",
        errorId: String? = "",
        errorFeature: String? = "",
        errorMessage: String? = "",
        couponClipMethod: String? = "",
        couponCount: String? = "",
        couponCarouselSection: String? = ""
    ): OmnitureContextData {

        val contextData = OmnitureContextData()

        val pageFlowTracking = GalleryPreferences(app_context)
        val loginPreferences = LoginPreferences(GlobalSettings.getSingleton().appContext)
        val profilePreference = UserProfilePreferences(GlobalSettings.getSingleton().appContext)
        val storeInfoPreferences = StoreInfoPreferences(GlobalSettings.getSingleton().appContext)
        contextData.loginState =
            if (loginPreferences.getIsLoggedIn()) "logged in" else "logged out"
        contextData.householdId = profilePreference.getHHIDPreference()
        contextData.cardNumber = profilePreference.getCormaClubCard()
        contextData.customerId = profilePreference.getSafewayGUID()

        val pageNameBuilder = StringBuilder()
        pageNameBuilder.append("appand")
        pageNameBuilder.append(":")
        pageNameBuilder.append("safeway")
        pageNameBuilder.append(":")
        pageNameBuilder.append("loyalty")
        // Subsections take over the path as soon as any one is non-empty, and the page name is
        // then left out. Subsections mylist, null, offers and null give a path ending in
        // :mylist:offers. A subsection of only spaces passes this test but is skipped below,
        // leaving just the fixed prefix.
        if (subsection1.isNullOrEmpty() &&
            subsection2.isNullOrEmpty() &&
            subsection3.isNullOrEmpty() &&
            subsection4.isNullOrEmpty()
        ) {
            if (!pageName.isNullOrEmpty()) {
                pageNameBuilder.append(":").append(pageName)
            }
        } else {
            fun appendSection(section: String?) {
                if (section != null && section.trim { it <= ' ' }.isNotEmpty()) {
                    pageNameBuilder.append(":").append(section)
                }
            }
            appendSection(subsection1)
            appendSection(subsection2)
            appendSection(subsection3)
            appendSection(subsection4)
        }

        contextData.trackStateString = pageNameBuilder.toString()
        // Subsections are stored as fields only for state calls.
        if (!isTrackAction) {
            contextData.subsection1 = subsection1
            contextData.subsection2 = subsection2
            contextData.subsection3 = subsection3
            contextData.subsection4 = subsection4
        }
        // The sign_in and sign_in_error actions clear the subsection fields, whatever the call
        // type.
        if (actionString != null && (actionString.equals("sign_in_error") ||
                    actionString.equals("sign_in"))
        ) {
            contextData.subsection1 = null
            contextData.subsection2 = null
            contextData.subsection3 = null
            contextData.subsection4 = null
        }
        contextData.couponID = couponId
        contextData.couponName = couponName
        contextData.couponType = couponType
        contextData.errorFeature = errorFeature
        contextData.errorId = errorId
        contextData.errorMessage = errorMessage
        contextData.couponClipMethod = couponClipMethod
        contextData.numberOfCouponsClipped = couponCount
        contextData.couponCarouselSection = couponCarouselSection
        // pageName and trackStateString hold the same path.
        contextData.pageName = pageNameBuilder.toString()

        // deliveryPreferences is set to instore only for logged-in users and is left unset
        // otherwise.
        if (loginPreferences.getIsLoggedIn()) {
            contextData.deliveryPreferences = "instore"
        }
        contextData.storeNum = Utils.getSelectedStoreId()
        // The profile zip wins. Without it, the selected store's zip is used, if a store is selected.
        contextData.zipCode = profilePreference.getUserProfileZipCode() ?: storeInfoPreferences.getSelectedStore()?.zipCode
        // State calls get the previous page with an appand: prefix and the fixed action
        // screenload. Action calls use actionString both as the action and as the action name.
        if (!isTrackAction) {
            contextData.previousPage = "appand:safeway:" + Utils.getPreviousPageName()
            contextData.action = "screenload"
        } else {
            contextData.trackActionString = actionString
            contextData.action = actionString

        }
        return contextData
    }

    /**
     * Stores three display strings in public fields: the item count, the items-plus-coupons count
     * and the price cut to two decimals. For example, 3 items, 2 coupons and price 12.345 give 3,
     * 5 and 12.34. A zero or negative item count gives "".
     */
    fun calculateAmountSaved(totalItemsCount: Int, coupons: Int, price: String){
        var itemSum = 0
        if(totalItemsCount > 0){
            _totalItemCount = ""+totalItemsCount
            itemSum += totalItemsCount
        }else{
            _totalItemCount = ""
        }
        // The cart count is set only when coupons is above zero, and then equals coupons plus the
        // items when items are positive. With zero or negative coupons it is "", even when items
        // are present.
        if(coupons > 0){
            itemSum += coupons
            if(itemSum > 0){
                _simpleCheckoutItemsInCartCount = ""+itemSum
            }
        }else{
            _simpleCheckoutItemsInCartCount = ""
        }

        var formattedAmount: String
        formattedAmount = "0.00"

        if (price != null && price.isNotEmpty()) {
            val value = price
            var hasBrokenNumber = false
            var i = 0
            // Any character other than a digit or a dot, such as $, a minus sign or a comma, makes
            // the whole price 0.00. An empty price also gives 0.00.
            while (i < value.length) {
                if (!('0' <= value[i] && value[i] <= '9') && value[i] != '.') {
                    hasBrokenNumber = true
                    break
                }
                i++
            }
            if (hasBrokenNumber) {
                formattedAmount = "0.00"
            } else {
                // Padding and cutting: 5. gives 5.00, 5 gives 5.00, .567 gives 0.56 and 12.345
                // gives 12.34. Extra decimals are cut rather than rounded, and a single decimal is
                // not padded, so 12.3 stays 12.3.
                if (price.indexOf('.') == price.length - 1) {
                    formattedAmount = "" + price + "00"
                } else {
                    if (!price.contains('.')) {
                        formattedAmount = "" + price + ".00"
                    } else {
                        if (0 == price.indexOf('.')) {
                            formattedAmount = "0$price"
                            if (2 < price.length - 1) {
                                formattedAmount = formattedAmount.substring(0, formattedAmount.length - (price.length - 1 - 2))
                            }
                        } else {
                            formattedAmount = price
                            if (2 < price.length - 1 - price.indexOf('.')) {
                                formattedAmount = formattedAmount.substring(0, formattedAmount.length - (price.length - 1 - price.indexOf('.') - 2))
                            }
                        }
                    }
                }
            }
        }

        _amountSaved = formattedAmount
    }

    /**
     * Results of calculateAmountSaved: 0.00 and empty strings until it runs, then its latest
     * output.
     */
    var _amountSaved: String = "0.00"
    var _totalItemCount: String = ""
    var _simpleCheckoutItemsInCartCount: String = ""
    var _profileState: String = ""
    var _profileStoreDetails: StoreDetails = StoreDetails(0,"", "", "", "", "", "", "", "","", "", "", "A",917,"")

    fun trackActionffersClip(couponclipmethod: String?, type: String?, upcId: String?, offerId: String?,
                             offerTitle: String?, numberOfClippedCoupon: String?): Job =
            CoroutineScope(Dispatchers.IO).launch {
        var pagename = ""
        val fm = if (GlobalSettings.getSingleton().mainActivity!=null) {
            GlobalSettings.getSingleton().mainActivity.supportFragmentManager
        }else{null}
        // The previous page name is looked up but not used
        fm?.let { ViewManager.getInstance().getPreviousPageName(it) }
        // barcodescan gives the scan page, and the single and multi clip methods give
        // MyPurchasesClipping. Any other method leaves the page name empty, so the path is the
        // fixed prefix alone.
        if(couponclipmethod == "barcodescan"){
            pagename = getPagenameByType(81000000)
        }else {
            if (couponclipmethod == ACTION_SINGLE_CLIPPED_METHOD ||
                    couponclipmethod == "multiclip") {
                pagename = "MyPurchasesClipping"
            }
        }

        val data = createContextData(isTrackAction = true, pageName = pagename, couponId = offerId,
                couponClipMethod = couponclipmethod)
        // A count of exactly 0 is sent as an empty clipped count. Any other text, including null,
        // is kept as is.
        data.numberOfCouponsClipped = if (numberOfClippedCoupon != "0") numberOfClippedCoupon else ""
        val contextData = adobeTagAdaptor?.addContextData(data)

        // The scanned UPC key is written into the map returned by addContextData, so a null upcId
        // is sent as scan:null.
        if (couponclipmethod == "barcodescan" && null != contextData) {
            contextData.put("sf.scannedUpc", "scan:$upcId")
        }

        // A count of "0" is sent as add_item_to_list, and any other count as coupon_clipped with
        // the offer type. Both carry the offer title.
        if (adobeTagAdaptor != null) {
            contextData?.put("sf.couponName", offerTitle)
            if (numberOfClippedCoupon == "0") {
                adobeTagAdaptor?.trackAction("add_item_to_list", contextData)
            } else {
                contextData?.put("sf.couponType", type)
                adobeTagAdaptor?.trackAction("coupon_clipped",
                        contextData)
            }
        }
        resetVars()
    }

    fun trackAddToListButtonClip(pageName: String?, type: String?, upcId: String?, offerId: String?, offerTitle: String?,
                            numberOfClippedCoupon: String?): Job =
        CoroutineScope(Dispatchers.IO).launch {
            val fm = if (GlobalSettings.getSingleton().mainActivity != null) {
                GlobalSettings.getSingleton().mainActivity.supportFragmentManager
            } else {
                null
            }
            // The previous page name is looked up but not used
            fm?.let { ViewManager.getInstance().getPreviousPageName(it) }

            // The count decides the action: exactly 1 sends add_item_to_list, and anything else
            // sends coupon_clipped. No coupon type is added here.
            val data = createContextData(isTrackAction = true, pageName = pageName, couponId = offerId, couponName = offerTitle)
            data.numberOfCouponsClipped = numberOfClippedCoupon
            val contextData = adobeTagAdaptor?.addContextData(data)

            val eventName = if (numberOfClippedCoupon == "1"){
                    "add_item_to_list"
                }
                else{
                    "coupon_clipped"
                }

            adobeTagAdaptor?.trackAction(eventName, contextData)
            resetVars()
    }

    fun trackStateForMobileHub(trackState: String?, isZTPAvailable: Boolean): Job = CoroutineScope(Dispatchers.IO).launch {
        resetVars()
    }

    fun trackActionForMobileHub(trackAction: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        resetVars()
    }

    /**
     * Tracks an error of the mobile hub
     * errorStatusCode: error status code
     * errorMessage: error message
     */
    fun trackActionForMobileHubError(errorStatusCode: String?, errorMessage: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        // subsection1 Mobile Hub replaces the page name in the path, giving the fixed prefix
        // followed by :Mobile Hub. The sf.columnview key is removed from the map before the
        // app-error action is sent.
        var contextData = adobeTagAdaptor?.addContextData(createContextData(isTrackAction = true, subsection1 = "Mobile Hub", pageName = Utils.getCurrentPageName(), actionString = OmnitureTag.STR_APP_ERROR, errorId = errorStatusCode, errorFeature = "Mobile Hub Error", errorMessage = errorMessage))

        contextData?.remove("sf.columnview")
        adobeTagAdaptor?.trackAction("app-error", contextData)
        resetVars()
    }

    /**
     * Tracks a failed target server response
     *  trackAction: the action name to track
     */
    fun trackActionForMobileHubTargetError(trackAction: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        // The path uses the current page name, and sf.targetError gets the same text as
        // TARGET_ERROR_MESSAGE.
        var contextData = adobeTagAdaptor?.addContextData(createContextData(isTrackAction = true, pageName = Utils.getCurrentPageName()))

        contextData?.remove("sf.columnview")
        contextData?.put("sf.targetError","target server response failed")
        adobeTagAdaptor?.trackAction(trackAction, contextData)
        resetVars()
    }

    fun trackActionForInstantAllocationPopup(): Job = CoroutineScope(Dispatchers.IO).launch {
        val fm = if (GlobalSettings.getSingleton().mainActivity != null) {
            GlobalSettings.getSingleton().mainActivity.supportFragmentManager
        } else {
            null
        }
        // The previous page name is looked up but not used
        fm?.let { ViewManager.getInstance().getPreviousPageName(it) }
        // The page name is the nav_just4u string resource read through the main activity. The
        // action name sent is modalview, with sf.modalLink set to welcome-modal|view.
        var contextData = adobeTagAdaptor?.addContextData(createContextData(isTrackAction = true, pageName = GlobalSettings.getSingleton().getMainActivity().applicationContext.getString(R.string.nav_just4u), actionString = "modelview"))
        contextData?.put("sf.modalLink", "welcome-modal|view")
        adobeTagAdaptor?.trackAction("modalview", contextData)
        resetVars()
    }

    /**
     * Maps view codes to the page names used across the class; both 11000000 and 44400000 give
     * weeklyad. Any other code, such as 20000001, gives "", which some callers treat as no page
     * and others build into an empty page name.
     */
    private fun getPagenameByType(viewType: Int): String {
        when (viewType) {
            11000000, 44400000 -> return "weeklyad"
            20000000 -> return "mycard"
            10180000 -> return "welcome"
            10000000 -> return "home"
            10190000 -> return "storelocator"
            15000000 -> return "seealloffers"
            12000000 -> return "couponcenter"
            13000000 -> return "personalizeddeals"
            30000000 -> return "mylist"
            6 -> return "mylistsettings"
            70000000 -> return "j4u"
            81000000 -> return "scan"
        }
        return ""
    }

    fun trackActionForAppsFlyer(
        campaign: String?,
        internalCampaign: String?,
        campaignTheme: String?,
        campaignHHID: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Sends a deepLink action for the current page with the four campaign fields set on
            // the context data. This method does not call resetVars.
            val contextData = createContextData(
                true,
                null,
                null,
                null,
                null,
                Utils.getCurrentPageName(),
                "deepLink"
            )

            contextData.campaign = campaign
            contextData.internalCampaign = internalCampaign
            contextData.campaignTheme = campaignTheme
            contextData.campaignHHID = campaignHHID

            adobeTagAdaptor?.trackAction(
                contextData.trackActionString,
                adobeTagAdaptor?.addContextData(contextData)
            )
        }
    }

    /**
     * Returns an event suffix with a leading comma, ready to append to an events list. Coupon
     * center, manufacturer and store coupons give ,event22, personalized deals gives ,event20, and
     * other types give an empty string.
     */
    private fun getEventForEachType(type: Offer.OfferType): String {
        return if (type == Offer.OfferType.CouponCenter || type == Offer.OfferType.ManufactureCoupon || type == Offer.OfferType.StoreCoupon) {
            ",event22"
        } else if (type == Offer.OfferType.PersonalizedDeals) {
            ",event20"
        } else ""
    }

    fun trackListEmail() = CoroutineScope(Dispatchers.IO).launch {
        // The page fields are set and then nulled before the link. The Mobile Email List link
        // therefore carries event26, the brand and the application name, but no page name or
        // channel.
        adobeTagAdaptor?.eVar5 = pagePrefix + "mylist"
        adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
        adobeTagAdaptor?.channel = channelPrefix + "mylist"
        adobeTagAdaptor?.events = "event26"
        adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
        adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
        adobeTagAdaptor?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
        adobeTagAdaptor?.prop30 = adobeTagAdaptor?.eVar52
        adobeTagAdaptor?.prop3 = null
        adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
        adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
        adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
        adobeTagAdaptor?.trackLink(null, "o", "Mobile Email List")
        resetVars()
    }

    fun trackAisleFeedback(feedback: String?, isWrongAisle: Boolean) = CoroutineScope(Dispatchers.IO).launch {
        // Empty feedback sends an empty prop36 and still sends the link. With isWrongAisle and
        // feedback Aisle 5, the text is Aisle Feedback : Wrong Aisle : Item should be in Aisle 5.
        var err_msg = ""
        if (!TextUtils.isEmpty(feedback)) {
            err_msg = "Aisle Feedback : " + if(isWrongAisle) "Wrong Aisle : Item should be in " else ""
            err_msg += feedback
        }
        adobeTagAdaptor?.prop36 = (err_msg)
        adobeTagAdaptor?.trackLink(null, "o", "Aisle Feedback")
        resetVars()
    }

    fun trackSearchCount(
        viewType: Int,
        searchTerm: String?,
        count: Int,
        from_view: Int
    ) = CoroutineScope(Dispatchers.IO).launch {
        try {
            var term = searchTerm
            // Skip a search that was already tracked with the same term, count and view
            if (search_term == searchTerm && search_count == count
                && viewType == prevViewType && count != 0 && viewType != 81000000
            ) {
                cancel()
                return@launch
            }

            // On the scan view the term is split on ##: 012345##milk gives prop68 012345 and term
            // scan:milk. A term without the divider makes the second index throw; the catch
            // reports it, and nothing is sent or reset.
            var scan_value = ""
            if (viewType == 81000000) {
                val tokens =
                    searchTerm?.split("##")?.toTypedArray()
                scan_value = tokens?.get(0) ?: ""
                term = "scan:" + (tokens?.get(1) ?: "")
            }
            prevViewType = viewType
            search_term = term ?: ""
            search_count = count
            val pageName = getPagenameByType(viewType)
            adobeTagAdaptor?.eVar5 = pagePrefix + pageName + ":" + pageName
            adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
            adobeTagAdaptor?.channel = channelPrefix + pageName
            if (from_view == 10000000) {
                adobeTagAdaptor?.eVar61 = "NavigationFrom:Home"
                adobeTagAdaptor?.prop27 = "Mobile:Home"
            } else if (from_view == 5) {
                adobeTagAdaptor?.eVar61 = "NavigationFrom:Drawer"
            }
            var hasScanError = false
            // Zero results send prop2 as zero and add event8. On the scan view, the error text
            // comes from setOption when it is set, and otherwise from scanServerOfferCount, and
            // event33 is added.
            if (count == 0) {
                adobeTagAdaptor?.eVar1 = term
                adobeTagAdaptor?.prop1 = term
                adobeTagAdaptor?.prop2 = "zero"
                adobeTagAdaptor?.prop68 = scan_value
                if (viewType == 81000000) {
                    if (TextUtils.isEmpty(setOption)) {
                        adobeTagAdaptor?.eVar33 = ("Scan Error: " + (if (scanServerOfferCount > 0) "mismatch between offers returned and local database" else "no offers returned"))
                    } else {
                        adobeTagAdaptor?.eVar33 = "Scan Error: $setOption"
                        hasScanError = true
                    }
                    adobeTagAdaptor?.prop17 = adobeTagAdaptor?.eVar33
                    adobeTagAdaptor?.events = "event1,event8,event33"
                } else {
                    adobeTagAdaptor?.events = "event1,event8"
                }
            } else {
                adobeTagAdaptor?.eVar1 = term
                adobeTagAdaptor?.prop1 = term
                adobeTagAdaptor?.prop2 = "$count"
                adobeTagAdaptor?.events = "event1"
                adobeTagAdaptor?.prop68 = scan_value
            }
            // Scan results without a setOption error go out as a page view named
            // scanresultsproduct for zero results or scanresultsoffers otherwise. Other searches,
            // and scan errors taken from setOption, go out as the Mobile JFU Search link with the
            // page fields nulled.
            if (viewType == 81000000 && !hasScanError) {
                adobeTagAdaptor?.prop70 = (scanServerOfferCount.toString())
                adobeTagAdaptor?.prop71 = (if (TextUtils.isEmpty(scanMissingOffers)) null else scanMissingOffers)
                adobeTagAdaptor?.channel = channelPrefix + "scan"
                adobeTagAdaptor?.eVar1 = term
                adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                adobeTagAdaptor?.prop68 = scan_value
                if (count == 0) {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "scan:scanresultsproduct"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5?:null
                } else {
                    adobeTagAdaptor?.eVar5 = pagePrefix + "scan:scanresultsoffers"
                    adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5?:null
                }
                adobeTagAdaptor?.track()
            } else {
                adobeTagAdaptor?.prop6 = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())
                adobeTagAdaptor?.eVar4 = adobeTagAdaptor?.prop6
                adobeTagAdaptor?.prop3 = null
                adobeTagAdaptor?.channel = adobeTagAdaptor?.prop3
                adobeTagAdaptor?.eVar5 = adobeTagAdaptor?.channel
                adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
                adobeTagAdaptor?.trackLink(null, "o", "Mobile JFU Search")
            }
            // After sending, the fields, setOption and the scan values are cleared. The last term,
            // count and view are kept for the repeat check.
            resetVars()
            setOption = ""
            scanMissingOffers = ""
            scanServerOfferCount = 0
        } catch (e: Exception) {
            AnalyticsModuleHelper.appReportError(e)
        }
    }

}
