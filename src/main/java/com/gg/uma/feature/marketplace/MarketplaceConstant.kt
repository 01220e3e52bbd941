/*
 * Gathers the marketplace feature's shared constants in one object: keys for navigation arguments
 * and fragment results, component type identifiers, search filter field names and query parameter
 * names, plus a few URLs and bits of display text. Because these are const vals, each value is
 * inlined where it is used, so a changed value takes effect only in recompiled callers.
 */
package com.gg.uma.feature.marketplace

object MarketplaceConstant {

    const val CART_RESULT_REQUEST_KEY = "cart_result_request_key"
    const val GO_TO_SELLER_LIST_KEY = "go_to_seller_list_key"
    const val SELLER_INFO_RESULT = "sellerInfoResult"
    const val IS_FROM_CART = "isFromCart"
    const val IS_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS = "isFromCartToPDPOrOrderItemDetails"
    const val IS_FROM_ISM_HOME = "isFromIsmHome"
    const val CATEGORY_NAME = "categoryName"
    const val CATEGORY_ID = "categoryId"
    const val AISLE_NAME = "aisleName"
    const val AISLE_ID = "aisleId"
    const val IS_GO_CART_CLICK = "is_go_cart"
    const val GO_TO_SELLER_LIST_CLICK = "go_to_seller_list_click"
    const val IS_FROM_SEARCH = "isFromSearch"
    const val IS_FROM_MKP_REDESIGN = "is_from_mkp_redesign"
    const val IS_FROM_GLOBAL_SEARCH = "isFromGlobalSearch"
    const val IS_FROM_CROSS_SELLER_SEARCH = "isFromCrossSellerSearch"
    const val IS_FROM_GLOBAL_CROSS_SELLER_SEARCH = "isFromGlobalCrossSellerSearch"
    const val SELLER_ID = "sellerId"
    /**
     * Unlike the camelCase argument keys, these values are lowercase hyphenated identifiers;
     * string matches against them are exact and case-sensitive.
     */
    const val MKP_MOBILE_BANNER_UNIT = "mobile-banner-unit"
    const val SELLERS_ITEM = "marketplace-seller"
    const val FAQ = "freqAskedQuestions"
    const val SELLER_LISTING_HEADER_ITEM = "marketplace-seller-listing"
    const val SELLER_LISTING_FAQ_HEADER_ITEM = "marketplace-seller-listing-faq-heading"
    const val SELLER_LISTING_FAQ_ITEMS = "marketplace-seller-listing-faq-content"
    const val SELLER_LISTING_SEE_ALL_FAQ_BUTTON = "marketplace-seller-listing-see-all-faq"
    /**
     * This value is display text with a space and capitals, not a lookup key.
     */
    const val MORE_INFO = "More info"
    const val MKP_WALLED_GARDEN_FLOW = "MKPWalledGardenFlow"
    const val MKP_NAV_DATA = "nav_data"
    const val MKP_TEXT = "mkp"
    const val MARKETPLACE = "Marketplace"
    const val IS_FROM_SELLER_LIST = "isFromSellerList"
    const val IS_FROM_GLOBAL_SEARCH_TO_SELLER_LANDING = "isFromGlobalSearchToSellerLanding"
    const val IS_FROM_SELLER_LANDING = "isFromSellerLanding"
    const val IS_MKP_SELLER_LANDING_DEEPLINK = "isMkpSellerLandingFromDeepLink"
    const val IS_MKP_PDP_FLOW_FROM_DEEPLINK = "isMkpPDPFlowFromDeepLink"
    /**
     * "categoryid" differs from CATEGORY_ID ("categoryId") only by case, so the two name separate
     * keys and cannot stand in for each other.
     */
    const val MKP_CATEGORY_ID = "categoryid"
    const val REPORT_ISSUE = "reportAnIssue"
    /**
     * These lowercase filter names differ in case from the colon-terminated prefixes below (for
     * example "departmentname" against "departmentName:"), so one set cannot be matched against
     * the other by plain equality.
     */
    const val FILTER_FQ_PRICE = "price"
    const val FILTER_FQ_BRAND = "brand"
    const val FILTER_FQ_OFFER_TYPE = "offertype"
    const val FILTER_FQ_OUT_OF_STOCK_TYPE = "outofstock"
    const val FILTER_FQ_DEPT_NAME = "departmentname"
    const val FILTER_FQ_SELLER_NAME = "sellername"
    /**
     * Each prefix is a field name followed by ':'; FILTER_FQ0, the brand prefix, is declared
     * further down with the wine filter names.
     */
    const val FILTER_FQ1 = "departmentName:"
    const val FILTER_FQ2 = "nutrition:"
    const val FILTER_FQ3 = "price:"
    const val FILTER_FQ4 = "offerType:"
    const val FILTER_FQ6 = "sellerName:"
    const val FILTER_FQ7 = "nutritionContent:"
    const val FILTER_FQ8 = "diet:"
    const val FILTER_FQ9 = "dietaryRestriction:"
    /**
     * Ten parameter names from "fq_0" to "fq_9", differing only in their index suffix.
     */
    const val PARAM_FQ0 = "fq_0"
    const val PARAM_FQ1 = "fq_1"
    const val PARAM_FQ2 = "fq_2"
    const val PARAM_FQ3 = "fq_3"
    const val PARAM_FQ4 = "fq_4"
    const val PARAM_FQ5 = "fq_5"
    const val PARAM_FQ6 = "fq_6"
    const val PARAM_FQ7 = "fq_7"
    const val PARAM_FQ8 = "fq_8"
    const val PARAM_FQ9 = "fq_9"
    const val IS_FRAGMENT_HANDLE_CHANGE_REQUIRE = "isFragmentHandleChangeRequire"
    const val IS_FILTER_FROM_DEEPLINK = "isFilterFromDeepLink"
    const val DELIMITER_PIPE = "|"
    const val DNF_EXPRESS_CHECKOUT_ACTION = "DNFExpressCheckoutAction"
    const val IS_FROM_EXPRESS_CHECKOUT = "isFromCartExpressCheckout"
    const val DEEP_LINK_PUSH_SECTION = "pushsection"
    const val MKP_WALLED_SEARCH = "mkpwalledsearch"
    const val IS_AEM_ZONE_CLICK = "isAEMZoneClick"
    const val IS_AEM_ZONE_BANNER_CLICK = "isAEMZoneBannerClick"
    const val IS_FROM_AEM_LANDING = "isFromLandingPage"
    const val SEARCH_QUERY = "searchQuery"
    const val FILTER_FQ0 = "brand:"
    const val FILTER_FQ_WINE_REGION = "wineregion"
    const val FILTER_FQ_WINE_VARIETAL = "winevarietal"
    const val IS_FROM_HOME_TO_PDP = "isFromHomeToPdp"
    const val IS_FROM_HOME_TO_WINE_LANDING = "isFromHomeToWineLandingFlow"
    const val ORDERS = "orders"
    const val PROGRAM_TYPE = "program_type"
    const val IS_FROM_DEALS = "isFromDeals"
    const val IS_FROM_PRODUCT_CARD = "isFromProductCard"
    const val TEXT_HYPHEN = "-"
    const val FULL_STOP = "."


    /**
     * MKP_PDP_SELLER_ID ("sellerid") and SELLER_ID ("sellerId") differ only by case, so a value
     * stored under one is not found under the other.
     */
    const val MKP_PDP_BPN = "bpn"
    const val SHELF_ID = "shelfId"
    const val SHELF_NAME = "shelfName"
    const val MKP_PDP_SELLER_ID = "sellerid"
    const val MKP_PDP_PRODUCT_ID = "productid"
    const val MKP_PDP_STORE_ID = "storeid"
    const val MKP_MASTER_PRODUCT_CAROUSEL = "master-product-carousel"

    /**
     * Both URLs are fixed here, and the second carries its inquiry type as a query parameter.
     */
    const val SELLER_MORE_INFO_FAQ_URL = "https://www.grocer.example/mobile/marketplace-faqs.html"
    const val SELLER_MORE_INFO_FRAGMENT_TAG = "SellerMoreInfoFragment"
    const val SELLER_MORE_INFO_REPORT_URL =
        "https://www.grocer.example/inquiry/contact-us.html?inquiry=delivery-pickup"

    const val AISLES_TEXT = "aisles"
    /**
     * In Kotlin a '$' followed by a digit is not a string template, so this is the literal text
     * "$0.00".
     */
    const val PRICE_ZERO_TEXT = "$0.00"
    const val COUNT_ONE = 1

    const val IS_FROM_WAY_FINDER = "isFromWayFinder"
    const val EMPTY_STRING = ""
    const val TEXT_TO = "to"
    const val IS_MKP_AISLE_FLOW_FROM_DEEPLINK = "isMkpAisleFlowFromDeepLink"
    const val IS_MKP_LANDING_AISLE_CTA = "isMkpLandingAisleCta"
    const val AISLE_TAXONOMY = "aisleTaxonomy"
    const val CONTENT_BLOCK_ITEM = "stacked-content-block"
    const val IS_MKP_FAQ = "is_mkp_faq"
    const val L3_AISLE_POSITION = "l3_aisle_position"
}
