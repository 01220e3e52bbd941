/*
 * Holds page-name strings, one const val per screen, in a single object whose values are inlined
 * into callers at compile time. Names follow several styles, camelCase, hyphenated and one
 * beginning with a capital letter, so each is used exactly as written.
 */
package com.gg.uma.constants

object PageName {

    /**
     *
     * Page names used for Adobe Analytics
     */

    const val HOME = "home"
    const val APP_LAUNCH = "appLaunch"
    const val FULFILLMENT_SELECTION_GEO_PHASE2 = "fulfillmentSelectionGeoPhase2"
    const val FULLFILEMENT_SELECTION = "fullfilementSelection"
    const val SHOPPING_LIST = "shoppingList"
    const val SHOP_TAB = "shopTab"
    /**
     * Each deeper shop-tab level appends its own level to the previous name with a hyphen, so
     * SHOP_TAB_L4 is "shopTab-L2-L3-L4" and a startsWith("shopTab-L2") check matches L2, L3 and L4
     * alike.
     */
    const val SHOP_TAB_L2 = "shopTab-L2"
    const val SHOP_TAB_L3 = "shopTab-L2-L3"
    const val SHOP_TAB_L4 = "shopTab-L2-L3-L4"
    const val SEARCH_RESULTS = "search-results"
    const val SEARCH_LANDING = "search-landing"
    const val PROMO = "promo"
    const val DEALS_CATEGORIES = "dealsCategories"
    const val ALL_DEALS = "allDeals"
    const val OFFER_DETAIL = "offerDetail"
    const val MEMBER_WALLET = "memberWallet"
    const val MEMBER_REWARD = "memberReward"
    const val MEMBER_REWARD_DETAIL = "memberRewardDetail"
    const val MY_LIST = "myList"
    /**
     * Every FP_ page name starts with "fp" followed by camelCase words, e.g. FP_CANCEL_REASONS is
     * "fpCancelReasons".
     */
    const val FP_LANDING = "fpLanding"
    const val FP_SUBSCRIBED = "fpSubscribed"
    const val FP_UNSUBSCRIBED = "fpUnsubscribed"
    /**
     * PageName.FP_CANCEL is "fpCancel" while Feature.FP_CANCEL is "fpCancelPlan", so the object
     * qualifier decides which text is used.
     */
    const val FP_CANCEL = "fpCancel"
    const val FP_SETTINGS = "fpSettings"
    const val FP_CANCEL_REASONS = "fpCancelReasons"
    const val PLAY_AND_EARN = "playAndEarn"
    const val WEEKLY_AD_LISTING = "weeklyAdListing"
    const val WEEKLY_AD_PDF = "weeklyAdPdf"
    const val DEALS_CLIPPED = "dealsClipped"
    const val DEALS_DETAILS = "dealsDetail"
    const val USER_ELEVATED_SEND_EMAIL_OTP = "userElevatedSendEmailOtp"
    const val ZIPCODE_LANDING = "ZipcodeLanding"
    const val FP_PREBOOK_PLANS = "fpPrebookPlans"
    const val FP_CHANGE_PLANS_COMPLETE = "fpChangePlanComplete"
    const val CHECKOUT_FP = "checkoutFP"
    const val MEMBER_TAB_LANDING = "memberTabLanding"
    const val GET_YOUR_REWARDS = "getYourRewards"
    const val SEE_ALL_REWARDS = "seeAllRewards"
    const val RS_HISTORY = "rsHistory"
    const val DEALS_EVENTS = "dealsEvents"
    const val MERGE_ACCOUNT_REVIEW = "mergeAccountReview"
    const val PP_OTP_VERIFICATION = "ppOtpVerification"
    const val PRODUCT_DETAIL = "product-details"

}
