/*
 * Hands back the use case's Resource of all lists as shopping list entries, unchanged.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData

private suspend fun getAllListFromXApiResult(viewModel: ShoppingListViewModel): Resource<List<ShoppingListEntryData>> {
    return viewModel.myListSyncProductUseCaseImpl.getAllListAPIForShoppingListEntry()
}
