/*
 * Collects the string constants used as tracking keys, event names and click labels for
 * personalization components. Most values are built from segments split by pipes and colons, as in
 * "cta:<page>|<element type>|<label>". Some, such as the full CTA_BIA_* strings, are complete and
 * used as they stand. Others are only pieces: prefixes, suffixes or format patterns that need a
 * value added before they form a whole label.
 */
package com.gg.uma.feature.personalization.commons.p13nconstants

const val ZONES = "zones"
const val MODELCONFIGID = "modelconfigid"
const val BANNER = "banner"
const val ARROW = "arrow"
const val BIA_EMPTY_STATE = "bia-empt"
const val FRAGMENT_ID = "fragmentid"
const val THEMES_NAV = "lp:personalized-theme"
const val NUMBER_OF_COUPONS_CLIPPED = "sf.numberofcouponsclipped"
const val USER_MESSAGES = "sf.usermessages"
const val SUBSECTION_1_KEY = "sf.subsection1"
const val PERSONALIZED_THEME = "personalized-theme"
const val DATASOURCE: String = "datasource"
const val CTA_TYPE_P13n = "p13n"
/**
 * Ends with a colon, so it is a prefix: appending a page name "x" gives "cta:lp:x".
 */
const val CTA_WITH_LP = "cta:lp:"
const val CTA_SMART_BASKET_CARD_ON_HP_TO_BIA_LP = "cta:home|link|view-all-your-bia-items"
const val CTA_SMART_BASKET_LP_TO_BIA_LP = "cta:my-items:buy-it-again:quick-add|link|view-all-your-bia-items"
const val CTA_BIA_BACK_ARROW = "cta:lp-my-list:bia-list|button|back-arrow"
const val CTA_BIA_CART_ICON = "cta:lp-my-list:bia-list|icon|cart"
const val CTA_BIA_SEARCH_ICON = "cta:lp-my-list:bia-list|search-bar|input"
const val CTA_BIA_TO_PDP = "cta:lp-my-list:bia-list|button|product"
const val CTA_BIA_TO_QUICK_ADD = "cta:lp-my-list:bia-list|button|view-all"
const val CTA_BIA_ADD_TO_MY_LIST = "cta:lp-my-list:bia-list|toast-link|my-list"
/**
 * Unlike the full CTA_ strings, this and SEARCH_BAR_INPUT have neither the "cta:" prefix nor a
 * leading pipe, so they form a label only once joined to a page part.
 */
const val ICON_CART = "icon|cart"
const val SEARCH_BAR_INPUT = "search-bar|input"
/**
 * Starts with a pipe, so it joins straight onto a prefix: "cta:x" plus this gives
 * "cta:x|button|back-arrow".
 */
const val BUTTON_WITH_BACK_ARROW = "|button|back-arrow"
const val CTA_BIA_FEATURED_VIEW_ALL = "cta:lp-my-list:bia-list|linkclick|view-all"
const val CTA_BIA_REFINE_FILTER_APPLY = "list-refine|continue"
const val CTA_QSC_SELECT_ALL = "qsc|select-all"
const val CTA_QSC_UNSELECT_ALL = "qsc|unselect-all"
const val GRID_LANDING_PAGE: String = "gridlanding"
const val COUPON_CLIPPED_MTO: String = "coupon-clipped-mto"
const val SINGLE_CLIP: String = "singleclip"
const val EXPERIMENT_EXPOSURE_LOADED_PRODUCTS: String = "experiment-exposure-loaded"
const val EXPERIMENT_EXPOSURE_LOADED_DEALS: String = "experiment-exposure-loaded-deals"
const val IMP_DEALS: String = "impdeals"
/**
 * Format pattern: String.format(CTA_GRID_TO_PDP, "x") gives "cta:x|link|product"; used without
 * formatting, the %s stays in the text.
 */
const val CTA_GRID_TO_PDP: String = "cta:%s|link|product"
const val EXPERIMENT_EXPOSURE_LOADED_RECIPE = "experiment-exposure-loaded-recipe"
const val RECIPE_IMPRESSIONS: String = "recipes-impression"
const val COUPON_CAROUSEL_SECTION: String = "sf.couponCarouselSection"
const val DEALS_PRODUCT_IMPRESSIONS: String = "deals-impressions"
const val DEALS_COUPON_ID: String = "sf.dealscouponid"
/**
 * Also a format pattern; filling %s with "added" gives "toast-message|added".
 */
const val CTA_ADD_TO_LIST_USER_MESSAGES: String = "toast-message|%s"
const val SPLASH_SCREEN_DEALS_FOR_YOU = "splash-screen-deals-for-you"
const val SPLASH_SCREEN_DEALS_FOR_YOU_ON_X = "splash-screen-deals-for-you|close"
const val SPLASH_SCREEN_DEALS_FOR_YOU_VIEW = "splash-screen-deals-for-you|view"
const val EXPERIMENT_EXPOSURE_LOADED_DEALS_SPLASH_SCREEN = "experiment-exposure-loaded-deals-splash-screen"
const val PRODUCT_IMPRESSIONS = "product-impressions"
const val EXPERIMENT_EXPOSURE_LOADED_BANNER = "experiment-exposure-loaded-banner"
const val EXPERIMENT_EXPOSURE_LOADED_BANNER_CAROUSEL = "experiment-exposure-loaded-banner-carousel"
const val EXPERIMENT_EXPOSURE_LOADED_HEADLINE = "experiment-exposure-loaded-headline"
const val EXPERIMENT_EXPOSURE_LOADED_THEMED_COLLECTION = "experiment-exposure-loaded-banner-personalized-collections"
const val HEADLINE_DESIGN_TYPE_IDENTIFIER = "headline"
const val HERO_DESIGN_TYPE_IDENTIFIER = "hero"
const val CARD_1 = "card-1"
const val CARD_2 = "card-2"
const val CARD_3 = "card-3"
const val CARD_4 = "card-4"
const val MODEL_TYPE_BIRTHDAY = "birthday"
