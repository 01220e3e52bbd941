/*
 * Lists the 28 kinds of product card interaction, so one click callback can tell apart quantity
 * changes, cart and list actions, coupons, banners, carousels and navigation taps.
 */
package com.gg.uma.ui.compose.productcard

enum class ClickType {
    PLUS,
    MINUS,
    ADD_TO_CART,
    ADD_TO_LIST,
    CUSTOMIZE,
    AISLE_TAG,
    SINGLE_COUPON_CLICKED,
    COUPON_CLIPPED,
    MULTI_COUPON_CLICKED,
    SELECT_WEIGHT,
    SIMILAR_ITEM,
    ITEM_CLICK,
    MKP_SELLER,
    WINE_CAROUSAL_CLICK,
    EXPLORE_WINE_CELLAR_CLICK,
    SKINNY_BANNER_CLICK,
    SNS_LINK_CLICK,
    VIEW_ALL_PRODUCTS,
    ADD_TO_CART_BOTTOM_SHEET,
    MEALS_CAROUSEL_CLICK,
    PRODUCT_VARIANT_CLICK,
    SPOTLIGHT_HEADER_CLICK,
    NO_DEALS_CAROUSEL_CLICK,
    MARKETING_TILE_CLICK,
    VIEW_MORE_CARD_CLICK,
    MERCH_BANNER_CLICK,
    MERCH_DISCLAIMER_CLICK,
    SHOW_SIGNUP_PAGE,
}
