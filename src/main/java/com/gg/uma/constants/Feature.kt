/*
 * Holds string keys that name app features and user actions, such as carousels, cart and list
 * changes, search, reviews and store details, as const vals in one object that are inlined into
 * callers at compile time. The values mix camelCase, hyphen and underscore forms, and some differ
 * from others only by that separator, so each must be matched character for character.
 */
package com.gg.uma.constants

object Feature {
    const val CAROUSEL = "carousel"
    const val WEEKLY_AD_FLYER_LIST = "weeklyAdFlyerList"
    const val WEEKLY_AD_PZN_DEALS_CAROUSEL = "weeklyAdPZNDealsCarousel"
    const val WEEKLY_AD_PZN_DEALS_GRID = "weeklyAdPZNDealsGrid"
    const val ADD_CART = "cart_add"
    const val REMOVE_CART = "remove_cart"
    /**
     * Ends in a colon so an identifier can follow, e.g. COUPON_CLIPPED + "123" gives
     * "coupon-clipped:123"; ALL_REVIEWS below ends the same way.
     */
    const val COUPON_CLIPPED ="coupon-clipped:"
    const val DEALS = "deals"
    const val ADD_TO_LIST = "add-to-list"
    const val DELETE_FROM_LIST = "delete-from-list"
    const val FEATURED_ITEMS = "featured-items"
    const val SELECTED_STORE_DETAILS = "selected-store-details"
    /**
     * These use underscores, unlike their PDP forms at the end of the object.
     */
    const val ADD_QUANTITY = "add_quantity"
    const val REMOVE_QUANTITY = "remove_quantity"
    const val SEARCH = "search"
    const val LAUNCHPAD = "launchpad"
    const val LOAD = "load"
    const val AEMZONES = "aem-zones"
    const val PROFILE = "profile"
    const val AUTOSUGGEST = "autosuggest"
    const val FULFILLMENT_GEO_PHASE2 = "fulfillmentGeoPhase2"
    const val FP_PLANS = "fpPlans"
    const val FP_SUBSCRIPTION = "fpSubscription"
    const val FP_CANCEL = "fpCancelPlan"
    const val FP_CANCEL_REASON = "fpCancelReason"
    const val FP_USER_SUBSCRIPTION = "fpUserSubscription"
    const val FP_USER_ENROLLMENT_DETAILS = "fpUserEnrollmentDetails"
    const val PARTNER_OFFER = "partner-offer"
    const val SEARCH_RECIPES_TAB = "search-recipesTab"
    const val ESFF = "esff"
    const val USER = "user"
    const val APP_FRESH_PASS = "appFreshpass"
    const val BIA: String = "bia"
    const val REVIEW: String = "reviews"
    const val GR_CLIP: String = "grClip"
    const val GR_UNCLIP="grUnclip"
    const val GR_OFFERS="grOffers"
    const val GR_REDEEMED="grRedeemed"
    const val FEATURE_ZIP_CODE_SELECTION = "ZipcodeSelection"
    const val ALL_REVIEWS = "allreviews:"
    const val HALONAV = "halo-nav"
    const val RECIPLE_CAROUSEL_PDP = "recipe-carousel"
    const val RELATED_PRODUCT_PDP = "relatedproducts-carousel"
    const val PRODUCTINFO = "product-info"
    const val PRODUCT_GRID_LOAD = "productGridload"
    const val RESERVED_SLOT="reserved-slot"
    const val RS_SCORE_CARD = "rsScoreCard"
    const val CATEGORY_CAROUSEL: String = "categoryCarousal"
    const val SEARCH_PAGINATION = "search-pagination"

    /** cart screen constants for actions performed from PDP page **/
    const val ADD_QUANTITY_PDP: String = "add-quantity"
    const val REMOVE_QUANTITY_PDP: String = "remove-quantity"
    const val REMOVE_CART_PDP: String = "remove-cart"
}
