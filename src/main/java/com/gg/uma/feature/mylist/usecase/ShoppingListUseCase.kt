package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.obdaria.listservices.repo.MyListRepository

/**
 * The shopping list's work for the screens (home, wallet, list): the list's local data source,
 * the list service's repository and the mapper to the list's sections.
 */
class ShoppingListUseCase(
    private val shoppingListDataSource: ShoppingListRepository,
    private val myListDataSource: MyListRepository,
    private val shoppingListDataMapper: ShoppingListDataMapper
) {

    /** The store the list was last synced for; null before any store is chosen. */
    fun fetchLastSyncedStoreId(): String? = shoppingListDataSource.fetchLastSyncedStoreId()

    /** The zip code of the user's store. */
    fun fetchStoreZipCode(): String? = shoppingListDataSource.fetchStoreZipCode()
}
