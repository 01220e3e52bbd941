package com.gg.uma.feature.shoppinglist.utils

import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel

/**
 * Closed set of clicks on the shopping-list screens (entry page, list details, change list),
 * letting a when match every case.
 */
sealed class ShoppingListClickAction {
    object OnBackPressed : ShoppingListClickAction()
    object NavigateToCart : ShoppingListClickAction()
    object OnCartClicked : ShoppingListClickAction()
    object NavigateToGlobalSearch : ShoppingListClickAction()
    object NavigateToEnhancedListSearch : ShoppingListClickAction()
    object NavigateToQuickList : ShoppingListClickAction()
    object NavigateToWeeklyAd : ShoppingListClickAction()
    object NavigateToMealsPlan : ShoppingListClickAction()
    object NavigateToMyDeals : ShoppingListClickAction()
    object NavigateToBuyItAgain : ShoppingListClickAction()
    object NavigateToImportList : ShoppingListClickAction()
    object NavigateToCreateList : ShoppingListClickAction()
    object NavigateToStoreMap : ShoppingListClickAction()
    object NavigateListToCartList : ShoppingListClickAction()
    object OnAddToListClicked : ShoppingListClickAction()
    object OnManageListClicked : ShoppingListClickAction()
    object OnSortTypeClicked : ShoppingListClickAction()
    object OnDeleteThisListClicked : ShoppingListClickAction()
    object SaveToList : ShoppingListClickAction()

    /** Opens the details of the list [dataModel]. */
    data class NavigateToProductList(val dataModel: ShoppingListDataModel?) : ShoppingListClickAction()

    /** Goes to the list chosen on the change-list page. */
    data class GoToList(val shoppingListDataModel: ShoppingListDataModel?) : ShoppingListClickAction()

    companion object {
        /** The change-list page's names for its back arrow and save button, which its screen reads as these. */
        val NavigateBack: ShoppingListClickAction get() = OnBackPressed
        val SaveChangedList: ShoppingListClickAction get() = SaveToList
    }
}
