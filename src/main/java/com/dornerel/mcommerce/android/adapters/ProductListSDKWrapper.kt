package com.dornerel.mcommerce.android.adapters

/**
 * The row kinds of the product lists ([ProductAdapter]'s view types): a ProductModel's itemType.
 * The numbers the rest of the program tests directly: 0 a product, 1 a cart item and 2 a
 * department heading (cart list), 17 the cross-sell carousel, 18 the spotlight carousel and 25
 * the spotlight (video ad) item of the search results. 3 (a cart department group) and 24 (the
 * sponsored carousel) are taken by other lists.
 */
object ProductListSDKWrapper {
    const val ITEM = 0
    const val CART_ITEM = 1
    const val CATEGORY_HEADER = 2
    const val LOADING_ITEM = 4
    const val SUB_CATEGORY_HEADER = 5
    const val BOGO_RECOMMENDED_SEE_ALL_CARD = 6
    const val WS_NO_PRODUCTS_FOUND = 7
    const val MARKETPLACE_SELLER_GLOBAL_SEARCH_RESULT = 8
    const val MARKETPLACE_SKINNY_BANNER = 9
    const val ENHANCE_LIST_SEARCH = 10
    const val WINE_SHOP_GLOBAL_SEARCH_RESULT = 11
    const val BUY_IT_AGAIN_CARD = 12
    const val AEMZONE_ULTRA_SKINNY_BANNER_GOOGLE = 13
    const val ELIGIBLE_ITEM = 14
    const val ELIGIBLE_ITEM_SEE_ALL_CARD = 15
    const val LOADING_PLACEHOLDER_ITEM = 16
    const val CROSSSELL_CAROUSEL_WIDGET = 17
    const val SPOTLIGHT_CAROUSEL = 18
    const val SEARCH_PRODUCT_COUNT = 19
    const val AEM_PRODUCT_CAROUSEL_VIEW_MORE_CARD = 20
    const val AEMZONE_PRODUCT_CAROUSEL_MARKETING_CARD = 21
    const val SPOTLIGHT_ITEM_SEARCH_RESULTS = 25
}
