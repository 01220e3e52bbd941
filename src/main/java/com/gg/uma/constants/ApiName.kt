/*
 * Collects the API call names used across the app as string constants in one object. Each entry is
 * a const val, so its literal is inlined into callers at compile time. The string value is what
 * callers receive, so keeping a value unchanged matters more than keeping its constant name. Most
 * values are camel-case names, while a few are slash-separated paths.
 */
package com.gg.uma.constants

/**
 * Holds only constants and no state, so callers reference entries as ApiName.NAME without any
 * setup.
 */
object ApiName {
    const val PGM_SEARCH = "pgmSearch"
    const val SPONSORED_CAROUSEL = "sponsoredCarousel"
    const val PRODUCT_DETAILS = "productDetails"
    const val RELATED_PRODUCT = "relatedProducts"
    const val SHOP_PROFILE = "shopProfile"
    const val PURCHASE_HISTORY = "purchaseHistory"
    const val FEATURED_ITEMS = "featuredItems"
    const val REDEEMED_REWARDS = "redeemedRewards"
    const val POPULAR_SEARCHES_V2 = "popularSearchesV2"

    const val ZIPCODE_TO_ECOM = "zipcodeToEcom"
    const val REWARDS_SCORECARD = "rewardsScorecard"
    const val REWARDS_GALLERY = "rewardsGallery"
    /**
     * Constant name and value differ slightly here: REWARDS_CLIP yields rewardClip and
     * REWARDS_UNCLIP yields rewardUnclip, so search by value when tracing a call.
     */
    const val REWARDS_CLIP = "rewardClip"
    const val REWARDS_UNCLIP = "rewardUnclip"
    const val ECOM_GALLERY = "ecomGallery"
    const val OFFER_ECOM_GALLERY = "offerEComGallery"
    const val OFFER_CLIP = "offerClip"
    const val OFFER_DEFINITION = "offerDefinition"
    const val REVIEW_RATING_ELIGIBILITY = "reviewRatingEligibility"
    const val ALL_REVIEWS = "allReviews"
    /**
     * Slash-separated values such as aisles/products and aisles/store-hierarchy hold a prefixed
     * path, unlike the plain names above.
     */
    const val PRODUCTS = "aisles/products"
    const val STORE_HIERARCHY = "aisles/store-hierarchy"
    /**
     * Name and value share no words: DECOUPLE_PUSH_NOTIFICATION resolves to
     * ucaPatchPreferencesCommunication, and the GET variant below resolves to
     * ucaGetPreferencesCommunication.
     */
    const val DECOUPLE_PUSH_NOTIFICATION = "ucaPatchPreferencesCommunication"
    const val DECOUPLE_GET_PUSH_NOTIFICATION = "ucaGetPreferencesCommunication"
    const val PICKUP_STORE = "pickupStore"
    const val SELLER_SHIP_METHOD = "sellerAndShippingMethods"
    const val DELETE_CART = "deleteCart"
    const val ADD_TO_CART = "addToCart"
    const val STORE_RESOLVER_V2_ALL = "storeResolverV2All"
    const val EVALATTRS = "evalattrs"
    const val MERGE_ACCOUNT = "mergeAccount"
    const val SEND_EMAIL_OTP = "sendEmailOtp"
    const val OTP_VERIFICATION_RESET = "otpVerificationReset"

    /**
     * ADD_ITEMS_TO_LIST and MYLIST_ADD_ITEMS hold different strings, addItemToList and
     * myListAddItems, so each identifies its own call despite their similar names.
     */
    const val ADD_ITEMS_TO_LIST = "addItemToList"
    const val DELETE_ITEMS_FROM_LIST = "deleteItemFromList"
    const val MYLIST_ADD_ITEMS = "myListAddItems"
    const val MYLIST_DELETE_ITEMS = "myListDeleteItems"

    const val DIETS_AND_RESTRICTIONS_PREFERENCES = "dietAndRestrictionsPreferences"
    const val WEEKLY_AD_PZN_DEALS_CAROUSEL = "weeklyAdPZNDealsCarousel"
    const val WEEKLY_AD_PZN_DEALS_GRID = "weeklyAdPZNDealsGrid"
    const val WEEKLY_AD_FLYER = "weeklyAdFlyer"
    const val WEEKLY_AD_FLYERS_LIST = "weeklyAdFlyersList"
    const val HOME_ZONE_HALO_NAV = "zoneHaloNav"
    const val HOME_GET_ZONE = "getZone"
    /**
     * Each L2 variant adds a contentServiceAisles/ prefix, so getZone becomes
     * contentServiceAisles/getZone. The active-zone pair also drops the plural, going from
     * getActiveZones to contentServiceAisles/getActiveZone.
     */
    const val HOME_GET_ZONE_L2 = "contentServiceAisles/getZone"
    const val HOME_GET_ACTIVE_ZONE = "getActiveZones"
    const val HOME_GET_ACTIVE_ZONE_L2 = "contentServiceAisles/getActiveZone"
    const val LIST_SYNC_ADD_ITEMS = "addItems"
    const val LIST_SYNC_DELETE_ITEMS = "deleteItems"
    const val LIST_SYNC_GET_ALL_LIST = "getAllLists"
    const val LIST_SYNC_UPDATE_ITEMS = "updateItems"
    const val LIST_SYNC_MOVE_ITEMS = "customListMoveItems"

    const val LIST_SYNC_SCAN_OCR_STATUS = "listScanOcrStatus"
    const val LIST_SYNC_SCAN_OCR_UPLOAD = "listScanOcrUpload"
    const val QUICK_LIST = "quickList"
    const val MERGE_ACCOUNT_EMAIL_OR_PHONE_VERIFY = "mergeAccountEmailOrPhoneVerify"
    const val MERGE_ACCOUNT_SKIP = "mergeAccountSkip"
    const val MERGE_ACCOUNT_STATUS = "mergeAccountsStatus"
    const val REFERRAL_CODE_GENERATE = "referralCodeGenerate"


    const val SEARCH_AUTOSUGGEST = "search/autosuggest"

    const val RECIPE_CAROUSEL = "recipeCarousel"
    const val STORE_LOCATOR = "storeLocator"

    const val LOYALTY_HUB_CONFIG = "loyaltyHubConfig"
    const val RECIPE_SEARCH_BY_COOKBOOK = "recipe-discovery/by-cookbook"
    const val RECIPE_DISCOVERY_SEARCH = "recipe-discovery/search"
    const val FETCH_ORDERS = "fetchOrders"
    const val CART_SERVICE = "cartService"
    const val REMOVE_FROM_CART = "removeFromCart"

    const val FRESH_PASS_CHECKOUT_SUBSCRIPTION = "freshPassCheckoutSubscription"

    const val RESERVATION_DETAILS = "reservationDetails"

    // Fresh Pass
    const val FP_SUBSCRIPTION_CONFIG = "fpSubscribe"
    const val FP_PLANS_CONFIG = "fpPlans"
    const val FP_ENROLLMENT_CONFIG = "fpEnrollment"
    const val FP_PAYMENT = "fpPayment"
    const val FP_ADD_INTENT = "fpAddIntent"
    /**
     * The _CONFIG suffix is not part of the string: FP_CHECK_SUBSCRIPTION_CONFIG yields
     * fpCheckSubscription, just as FP_CANCEL_PLAN_CONFIG below yields fpCancelPlan.
     */
    const val FP_CHECK_SUBSCRIPTION_CONFIG = "fpCheckSubscription"

    const val FP_CANCEL_PLAN_CONFIG = "fpCancelPlan"
    const val FP_CANCEL_REASONS = "fpCancelReason"
    const val RS_HISTORY_API = "rsHistory"
    const val UCA_STORES = "ucaStores"

    const val PROMOS = "promos"

}
