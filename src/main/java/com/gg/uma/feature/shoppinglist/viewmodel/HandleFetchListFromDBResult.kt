/*
 * Turns a database read of the synced list into display data. A missing or empty result posts an
 * empty list and dismisses the progress dialog. Otherwise offers are requested for the product
 * rows, and the full list is routed by selectedMyListType.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel

suspend fun ShoppingListViewModel.handleFetchListFromDBResult(listSyncGetAllList: Resource<MyListDataModel>) {

    var localProductList: List<BaseUiModel> = listSyncGetAllList.data?.uiModelList ?: emptyList()

    if (localProductList.isEmpty()) {
        _myProductListLiveData.postValue(emptyList())
        dismissMyListProgressDialog()
        return
    }

    val myPRoductList = localProductList.filterIsInstance<MyProductListUiModel>()

    // The callback writes casOffer onto the same MyProductListUiModel instances held in
    // localProductList, matched by productId. A product with no entry in offersMap gets null.
    fetchProductOffersV2(myPRoductList) { offersMap ->
        localProductList.forEach {
            if (it is MyProductListUiModel) {
                it.casOffer = offersMap[it.productId]
            }
        }
    }

    // STORE_AISLES hands the list to the aisle loader. CATEGORY passes it unchanged with a fresh
    // filter-pill model. Any other type does nothing after the offer request.
    when (selectedMyListType) {
        ShoppingListViewModel.MyListTypes.STORE_AISLES -> {
            fetchProductListStoreAisleDataV2(localProductList)
        }

        ShoppingListViewModel.MyListTypes.CATEGORY -> {
            returnMyListSyncProductData(
                Resource.success(MyListDataModel(filterPillsUiModel = MyListFilterPillsUiModel(), uiModelList = localProductList)),
                false
            )
        }
        // Most recent view sorts the products before returning them.
        ShoppingListViewModel.MyListTypes.MOST_RECENT -> {
            returnMyListSyncProductData(myListSyncProductUseCaseImpl.sortProductsByMostRecent(localProductList, emptyList()), true)
        }

        else -> {}
    }

}
