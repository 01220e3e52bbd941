package com.gg.uma.feature.shoppinglist.utils

/**
 * The screens of the shopping-list tab that can be opened directly (from a deep link, another
 * tab or a sub screen) or that a back press returns from.
 */
enum class ShoppingListScreens {
    SHOPPING_LIST_LANDING_SCREEN,
    SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN,
    SHOPPING_LIST_CLIPPED_DEALS_SCREEN,
    SHOPPING_LIST_BIA_SCREEN,
    SHOPPING_LIST_CHANGE_LIST_SCREEN,
    SHOPPING_LIST_SEARCH_CONTAINER_SCREEN,
    SHOPPING_LIST_FFT_EDIT_SCREEN,
    SHOPPING_LIST_FFT_SWAP_SCREEN,
    SHOPPING_LIST_VIEW_SIMILAR_SCREEN,
}
