package com.gg.uma.feature.wallet.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.mylist.usecase.IShoppingListUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import kotlinx.coroutines.flow.Flow

/**
 * The shopping list's side of the clipped deals screen: the store comes from the shopping list
 * ([shoppingListUseCase]), the clipped deals of that store, grouped by category, from the deals
 * store ([dealsUseCase]).
 */
class ClippedDealsShoppingListUseCase(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val dealsUseCase: DealsUseCase
) : IShoppingListUseCase {

    override fun fetchLastSyncedStoreId(): String? = shoppingListUseCase.fetchLastSyncedStoreId()

    override suspend fun fetchCategoryClippedDeals(storeId: String): Flow<Resource<List<BaseUiModel>>> =
        dealsUseCase.getClippedDealsUiData(storeId, false)
}
